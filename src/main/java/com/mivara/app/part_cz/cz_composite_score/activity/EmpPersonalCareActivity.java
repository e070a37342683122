/*
 * Shows one employee's composite-score summary for a month: avatar, name, group, a monthly
 * percentage, two money figures with selectable status icons, the average score, the scored count
 * out of the total, and a list of item scores with a footer. The group id, month and employee id
 * arrive as Intent extras in initView, which starts the first query. queryMixScore sends them
 * through MsMineScorePresent. The presenter answers through IMsMineView, either with
 * getMsPersonalScoreVo, which fills the header and hands the item list to updateListView, or with
 * one of two error callbacks. Pulling down the list and picking a month in the dialog both rerun
 * the same query with the current fields.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.adapter.MineMixScoreAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsMineView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsMineScorePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EmpPersonalCareActivity extends MBaseActivity<IMsMineView, MsMineScorePresent> implements IMsMineView {

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_month_percent)
    TextView tvMonthPercent;
    @BindView(R.id.tv_month_cz)
    TextView tvMonthCz;
    @BindView(R.id.tv_hour_cz)
    TextView tvHourCz;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvDate;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.iv_percent)
    ImageView ivPercent;
    @BindView(R.id.iv_month_cz)
    ImageView ivMonthCz;
    @BindView(R.id.iv_hour_cz)
    ImageView ivHourCz;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Query inputs read from the Intent in initView. month is replaced whenever a date is picked
     * in the dialog.
     */
    private String groupId, month, empId;
    /**
     * Item rows shown by the adapter; each response replaces this list.
     */
    private List<ModleItemVo> list = new ArrayList<>();
    /**
     * Request parameters, created on the first query and reused. Each query overwrites the same
     * three keys, so the map always carries the latest month.
     */
    private HashMap<String, String> map;
    private MineMixScoreAdapter adapter;
    private PreMonthPickerDialog dateDialog;
    /**
     * Formats the current time passed to the pull-to-refresh header when a response arrives, e.g.
     * "03-07 14:05".
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Gives one decimal place and at least one integer digit: 12.34 formats as "12.3", 0.5 as
     * "0.5" and 3 as "3.0".
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        month = intent.getStringExtra("month");
        empId = intent.getStringExtra("empId");
        isFullScreenLL(rlTitle);
        queryMixScore();
    }

    private void queryMixScore() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("month", month);
        map.put("groupid", groupId);
        map.put("empid", empId);
        persenter.requestMsPersonalVo(map);
        // The loading indicator is dismissed by whichever callback answers: the success callback
        // or either error callback.
        showLoading();
    }

    private void updateListView() {
        // A null list counts as empty, so the list area is hidden and the no-data layout is shown
        // instead.
        if (list != null && list.size() != 0) {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        } else {
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }
        // The adapter and footer are created only on the first response. Later responses pass the
        // new list through setNewData, so the footer is added only once.
        if (adapter == null) {
            adapter = new MineMixScoreAdapter(this, list);
            listView.setAdapter(adapter);
            listView.addFooterView(initFooterView());
        } else {
            adapter.setNewData(list);
        }
    }

    private View initFooterView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mView = mInflater.inflate(R.layout.footer_mix_score_warning, null);
        return mView;
    }

    @Override
    protected void initListener() {
        ptr.setOnHeaderRefreshListener(view -> {
            queryMixScore();
        });
        // A footer pull loads nothing more; the footer state is reset at once.
        ptr.setOnFooterRefreshListener(view -> {
            ptr.onFooterRefreshComplete();
        });
    }

    @Override
    protected MsMineScorePresent oncreatPersenter() {
        return new MsMineScorePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_my;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.rlFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rlFilter:
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        // The dialog is built once and reused, so its starting month and listener are set only on
        // the first open.
        if (dateDialog == null) {
            dateDialog = new PreMonthPickerDialog(EmpPersonalCareActivity.this);
            // The starting month is set only when month differs from TimeUtil's previous-month
            // value formatted the same way; otherwise the dialog keeps its own default.
            if (!TimeUtil.getYearMonth(TimeUtil.getPreMonth()).equals(month)) {
                dateDialog.setCurDate(month);
            }
            dateDialog.setOnDatePicListener(date -> {
                // The picked date becomes the new month, and the screen reloads with it.
                month = TimeUtil.getYearMonth(date);
                queryMixScore();
            });
        }
        dateDialog.show();
    }

    @Override
    public void getMsPersonalScoreVo(MsPersonalScoreVo vo) {
        dismissLoading();
        // Completes the pull-down refresh and stamps it with the current time.
        ptr.onHeaderRefreshComplete(formatter.format(new Date()));
        MsEmpVo empvo = vo.getEmpvo();
        ImageUtil.setCircleImg(EmpPersonalCareActivity.this, empvo.getEmployeename(), empvo.getImagepath(), tvAvator, empvo.getSex(), civHead);
        tvName.setText(empvo.getEmployeename());
        tvGroupName.setText(vo.getGroupname());
        tvMonthPercent.setText(vo.getMonthxs().concat("%"));
        // An empty or null cznumb shows "0元"; any other value gets the same suffix unchanged.
        tvMonthCz.setText(TextUtils.isEmpty(vo.getCznumb()) ? "0元" : vo.getCznumb() + "元");
        // hournumb is parsed as a float and rounded through fnum, so "12.34" shows "12.3元" and ""
        // shows "0元". Text that is not a number makes Float.valueOf throw NumberFormatException.
        tvHourCz.setText(!TextUtils.isEmpty(vo.getHournumb()) ? getDecimalNumber(Float.valueOf(vo.getHournumb())) + "元" : "0元");
        tvScore.setText(empvo.getAveragescore().concat("分"));
        // Each icon is selected only when its status field is exactly "2"; any other value,
        // including null, leaves it unselected.
        ivScore.setSelected("2".equals(vo.getMonthxs_sta()));
        ivPercent.setSelected("2".equals(vo.getMonthxs_sta()));
        ivMonthCz.setSelected("2".equals(vo.getCznumb_sta()));
        ivHourCz.setSelected("2".equals(vo.getHournumb_sta()));
        // list is replaced before updateListView so that both the visibility check and the adapter
        // see the new rows.
        list = vo.getList();
        //日期处理
        tvDate.setText(TextUtils.isEmpty(month) ? TimeUtil.getMERGE_YM_8(TimeUtil.getPreMonth()) : YqDateUtil.appToWithTimeM(month));
        //评分人数
        tvCommentNumber.setText(empvo.getCountednumb() + "人已评/" + empvo.getCountnumb() + "人");
        updateListView();
    }

    /**
     * Rounds through fnum, e.g. 12.34f becomes "12.3".
     */
    public String getDecimalNumber(float number) {
        return fnum.format(number);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Both error paths end the pull-down refresh and hide the loading indicator before
        // reporting, so the screen does not stay in a loading state.
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(error, 1);
    }

}
