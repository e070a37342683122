/*
 * Lists one employee's records for one month in a pinned-header list grouped by date label.
 * initView reads empId and month from the intent and calls queryApplyEvent, which sends them to
 * the presenter and shows a loading indicator. The presenter answers through getApplyEvent, which
 * rebuilds listItems and calls updateListView, or through getNetResultCode or getNetError on
 * failure. Pull-down refresh, search submission and clearing the search all rerun the same query,
 * and searchStr is handed only to the adapter. Tapping an item of type "7" opens ApplyKqActivity
 * for that record.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_apply.adapter.ApplyHomeAdapter;
import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyKqHistoryView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyKqHistoryPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ApplyKqHistoryActivity extends MBaseActivity<IApplyKqHistoryView, ApplyKqHistoryPresent> implements IApplyKqHistoryView {

    /**
     * Formats the pull-to-refresh completion label as month-day hour:minute followed by a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;
    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * empId and month come from the launching intent and are sent with every query.
     */
    private String empId;
    private String month;
    private ApplyHomeAdapter applyAdapter;
    /**
     * Section currently being filled while getApplyEvent groups items; it holds no meaning outside
     * that loop.
     */
    private PinnedItem<ApplyItemVo> item;
    /**
     * The adapter is given this same list instance on first creation, and the click listener
     * indexes into it by section and position, so it must stay in step with what the adapter
     * shows.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();
    private String searchStr;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        empId = intent.getStringExtra("empId");
        month = intent.getStringExtra("month");
        tvTitle.setText("补卡记录");
        prvApply.setOnFooterRefreshListener(view -> {// 最后一条
          prvApply.onFooterRefreshComplete();
        });
        // Pull-down reruns the full query rather than loading only newer items.
        prvApply.setOnHeaderRefreshListener(view -> queryApplyEvent());
        queryApplyEvent();
    }
    /*获取异动申请列表*/
    private void queryApplyEvent() {
        // A missing intent extra is put as a null value, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("empid",empId);
        map.put("month",month);
        persenter.queryApplyEvent(map);
        // Shown after the request is sent; each of the three response callbacks dismisses it.
        showLoading();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves their default handling in place.
            if(actionId==EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                //处理事件
                String ss =editSearch.getText().toString().trim();
                // Blank or whitespace-only input becomes null, which the adapter receives as no
                // search text.
                if(TextUtils.isEmpty(ss)){
                    searchStr=null;
                }else {
                    searchStr=ss;
                }
                queryApplyEvent();
                return true;
            }
            return false;
        });
    }

    @Override
    protected ApplyKqHistoryPresent oncreatPersenter() {
        return new ApplyKqHistoryPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_kq_history;
    }

    /**
     * Switches between the list and the empty-state layout, then creates the adapter once and
     * afterwards only pushes new data into it.
     */
    private void updateListView() {
        if (listItems.size() == 0) {
            prvApply.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prvApply.setVisibility(View.VISIBLE);
        }
        if (applyAdapter == null) {
            applyAdapter = new ApplyHomeAdapter(listItems,searchStr);
            lvApply.setAdapter(applyAdapter);
            lvApply.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section indexes listItems and position indexes that section's own list,
                    // matching how getApplyEvent built them.
                    ApplyItemVo vo = listItems.get(section).getList().get(position);
                    String type =  vo.getType();
                    // Only type "7" opens a detail screen; every other type falls to default and
                    // the tap does nothing.
                    switch (type){
                        case "7":
                            // 补卡详情
                            Intent intent = new Intent(ApplyKqHistoryActivity.this, ApplyKqActivity.class);
                            intent.putExtra("applyid",vo.getId());
                            // The detail screen is told not to show its history entry, and request
                            // code 5 tags its result.
                            intent.putExtra("isShowHistory",false);
                            startActivityForResult(intent,5);
                            break;
                        default:break;
                    }
                }
                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
                }
            });
        } else {
            applyAdapter.setNewData(listItems,searchStr);
        }
    }

    @OnClick({R.id.table_before_search, R.id.text_search_cancel, R.id.msgActionBarBoxBack, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table_before_search:
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(editSearch);
                break;
            case R.id.text_search_cancel:
                tableBeforeSearch.setVisibility(View.VISIBLE);
                // The field is cleared only if it holds visible text, so a blank field is not
                // reset.
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                queryApplyEvent();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // The clear icon resets the search the same way as cancel but keeps the search bar
            // open.
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals("")) {
                    editSearch.setText("");
                }
                closeKeyboard();
                searchStr=null;
                queryApplyEvent();
                break;
        }
    }
    /**
     * Groups consecutive items by label: labels A, A, B give two sections holding 2 and 1 items,
     * while A, B, A give three sections, because only a change from the previous label starts a
     * new section.
     */
    @Override
    public void getApplyEvent(List<ApplyItemVo> data) {

        //没有数据则新建空列表
        if(data==null){
            // A null response is treated as empty, which leads updateListView to show the
            // empty-state layout.
            data=new ArrayList<>();
        }
        dismissLoading();
        /*数据处理*/
        prvApply.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        // Each response replaces the whole list rather than appending to it.
        listItems.clear();
        String dates = null;//定义类型比较标识变量初始化为null
        if(listItems.size()>0){
            dates = listItems.get(listItems.size()-1).getTitle();
        }
        for(int i = 0 ;i<data.size();i++){
            ApplyItemVo oItem = data.get(i);
            String datec;
            // The label comes from YqDateUtil.appToSignWithDate; an item without an add time gets
            // the empty label, so consecutive such items share one section.
            if(oItem.getAddtime()!=null){
                datec =YqDateUtil.appToSignWithDate(oItem.getAddtime());
            }else {
                datec="";
            }
            if(!datec.equals(dates)){
                dates = datec;
                item = new PinnedItem<>();
                item.setTitle(datec);
                listItems.add(item);
            }
            // dates starts as null, so the first item always opens a section and item is set
            // before anything is added to it.
            item.getList().add(oItem);
        }
        updateListView();
    }

    /**
     * Status and code are passed to the base class's getNetErrorCode; loading and the header
     * refresh are ended so the screen does not stay busy.
     */
    @Override
    public void getNetResultCode(int status, String code) {
        dismissLoading();
        getNetErrorCode(status, code);
        prvApply.onHeaderRefreshComplete();
    }

    /**
     * A plain error message is shown through showWarning with the same cleanup as a result-code
     * failure.
     */
    @Override
    public void getNetError(String msg) {
        showWarning(msg, 1);
        dismissLoading();
        prvApply.onHeaderRefreshComplete();
    }
}
