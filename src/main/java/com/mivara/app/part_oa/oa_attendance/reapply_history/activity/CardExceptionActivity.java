/*
 * Screen that lists employees with missing punches for the month passed in the intent, lets the
 * user pick some, and sends them a reminder. Pages come from CardExceptionPresent through
 * queryCardException. getCardExceptionList merges each page into listException, preselects heavy
 * cases, recounts the selections and calls updateCardLv to refresh visibility and the adapter.
 * selectCount, the per-item selected flags and the select-all icon are kept in step by the item
 * click, the select-all click and page loading. The commit button joins the selected employee ids
 * and, after confirmation in a dialog, sends them with the month.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.reapply_history.adapter.CardExceptionAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.ICardExceptoinView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent.CardExceptionPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 异常缺卡人员列表
 */
public class CardExceptionActivity extends MBaseActivity<ICardExceptoinView,CardExceptionPresent> implements ICardExceptoinView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_exception_info)
    TextView tvExceptionInfo;
    @BindView(R.id.rl_nodate)
     RelativeLayout rlNodate;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * Next page to request. It starts at 1 and is reset to 1 on pull-down. It advances only after
     * a page that returned at least one row, so an empty page is requested again on the next
     * pull-up.
     */
    private int page=1;
    private String month;
    private CardExceptionAdapter adapter;
    private HashMap<String, String> queryMap;
    private List<CardExceptionVo> listException=new ArrayList<>();
    /**
     * Number of items in listException whose selected flag is set; the select-all icon is on only
     * when this equals the list size and is not zero.
     */
    private int selectCount=0;
    private AlertDialog warningDailog;
    /**
     * Stamps the pull-down header with the time of the last successful first-page load.
     */
    private SimpleDateFormat formatter=new SimpleDateFormat("MM-dd HH:mm ");


    @Override
    protected void initView() {
        tvTitle.setText("异常缺卡人员");
        isFullScreen(rlTitle);

        month=getIntent().getStringExtra("month");

        queryCardException();
    }



    private void queryCardException() {
        if (queryMap==null) {
            queryMap = new HashMap<>();
        }
        queryMap.put("month",month);
        queryMap.put("page",String.valueOf(page));
        persenter.queryCardException(queryMap);
        showLoading();
    }

    /**
     * Shows the empty placeholder instead of the list and commit bar when nothing is loaded. The
     * adapter is built once over listException itself, so later calls only need setNewData.
     */
    private void updateCardLv() {
        if(listException.isEmpty()){
            ptr.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else{
            rlNodate.setVisibility(View.GONE);
            llCommit.setVisibility(View.VISIBLE);
            ptr.setVisibility(View.VISIBLE);
        }
        if (adapter==null) {
            adapter = new CardExceptionAdapter(this,listException);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {//点击切换选中状态
                CardExceptionVo cardExceptionVo = listException.get(position);

                cardExceptionVo.setSelected(!cardExceptionVo.isSelected());
                adapter.notifyDataSetChanged();
                // Keeps selectCount in step with the flag just toggled, then lights the select-all
                // icon only if every row is now selected.
                if (cardExceptionVo.isSelected()) {
                    selectCount++;
                }else{
                    selectCount--;
                }
                if (selectCount==0||selectCount!=listException.size()) {
                    ivSelect.setSelected(false);
                }else{
                    ivSelect.setSelected(true);
                }
            });
        }else{
            adapter.setNewData(listException);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ptr.setOnHeaderRefreshListener(view -> {
            page=1;
            queryCardException();
        });
        ptr.setOnFooterRefreshListener(view -> {
            queryCardException();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_card_exception;
    }

    @Override
    protected CardExceptionPresent oncreatPersenter() {
        return new CardExceptionPresent();
    }
    @OnClick({R.id.msgActionBarBoxBack,R.id.ll_commit,R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit://提交消息
                // Builds the ids as "a,b," with a trailing comma, which sendExecptionMsg strips.
                StringBuilder sbSelectEmpids = new StringBuilder();
                for (CardExceptionVo cardExceptionVo : listException) {
                    if (cardExceptionVo.isSelected()){
                        sbSelectEmpids.append(cardExceptionVo.getEmployeeid());
                        sbSelectEmpids.append(",");
                    }
                }
                if(sbSelectEmpids.length()==0){
                    showWarning("请选择缺卡特别提醒人员",1);
                    return;
                }
                showWarningDialog(sbSelectEmpids);
                break;
            case R.id.iv_select:
                if (adapter==null||listException.size()==0) {
                    return;
                }
                // The icon's current state decides the direction. If it is on, every row is
                // cleared and selectCount drops to 0; otherwise every row is selected and
                // selectCount becomes the list size.
                boolean selected = ivSelect.isSelected();
                for (CardExceptionVo cardExceptionVo : listException) {
                    cardExceptionVo.setSelected(!selected);

                }
                adapter.notifyDataSetChanged();

                ivSelect.setSelected(!selected);
                if (selected) {
                    selectCount=0;
                }else{
                    selectCount=listException.size();
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    private void sendExecptionMsg(StringBuilder sbEmpIds) {
        // Drops the trailing comma, so "12,34," becomes "12,34". The builder is not empty here,
        // because the commit handler returns early when nothing is selected.
        String empids = sbEmpIds.substring(0, sbEmpIds.length() - 1);
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("month", month);
        queryMap.put("empids", empids);
        persenter.sendCardExceptionMsg(queryMap);
        showLoading();
    }
    private void showWarningDialog(StringBuilder sbEmpIds) {
        if (warningDailog == null) {
            warningDailog = new AlertDialog(this);
            warningDailog.setTitle("提示");
            warningDailog.setMessage("确定发送缺卡特别提醒？");
            warningDailog.setNegativeButton("取消", true, v -> warningDailog.dismiss());
        } else {
            warningDailog.show();
        }
        // The positive button is rebound on every call, so it sends the id list from this click
        // rather than the one captured when the dialog was first built.
        warningDailog.setPositiveButton("确定", true, v -> {
            sendExecptionMsg(sbEmpIds);//提交消息
            warningDailog.dismiss();
        });
    }

    @Override
    public void sendKqMsgSuccess(String s) {
        finish();
        dismissLoading();
    }

    @Override
    public void getCardExceptionList(List<CardExceptionVo> list,String exceptionCount) {
        dismissLoading();
        tvExceptionInfo.setText(exceptionCount);
        // Page 1 means a fresh load or pull-down, so the old rows and the count are dropped. Any
        // later page is appended and only ends the footer spinner.
        if (page==1) {
            ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listException.clear();
            selectCount=0;
        }else{
            ptr.onFooterRefreshComplete();
        }
        for (CardExceptionVo cardExceptionVo : list) {
            // Rows with four or more missing punches arrive preselected. For example, a first page
            // of three rows with counts 5, 4 and 1 sets selectCount to 2 and leaves the select-all
            // icon off.
            if(cardExceptionVo.getNocardtime()>=4){
                cardExceptionVo.setSelected(true);
                selectCount++;
            }
            listException.add(cardExceptionVo);
        }
        if (selectCount==0||selectCount!=listException.size()) {
            ivSelect.setSelected(false);
        }else{
            ivSelect.setSelected(true);
        }
        if(list.size()>0){
            page++;
        }
        updateCardLv();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        getNetErrorCode(code,msg);
        dismissLoading();
        // Stops whichever spinner matches the failed request; page is left unchanged, so a pull-up
        // asks for the same page again.
        if (page==1) {
            ptr.onHeaderRefreshComplete();
        }else{
            ptr.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        showWarning(error,1);
        dismissLoading();
        if (page==1) {
            ptr.onHeaderRefreshComplete();
        }else{
            ptr.onFooterRefreshComplete();
        }
    }
}
