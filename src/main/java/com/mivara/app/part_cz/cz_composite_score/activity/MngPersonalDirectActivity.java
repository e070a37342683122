/*
 * Shows one employee's composite score detail for a month. It reads the group, month and employee
 * ids from the launching Intent, asks the presenter for the detail, and fills the header views and
 * the list when the presenter calls back getMsPersonalDetailVo. The first load, a pull-down
 * refresh and a month picked in the dialog all go through queryMixScore. Each request therefore
 * reads the month, group and employee fields at the time it is sent. The success callback and both
 * error callbacks all close the loading indicator and end the header refresh.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.adapter.ScoreDetailAdapter;
import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPeronalSonVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsPersonalScoreView;
import com.mivara.app.part_cz.cz_composite_score.net.present.MsPersonalScorePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PreMonthPickerDialog;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MngPersonalDirectActivity extends MBaseActivity<IMsPersonalScoreView, MsPersonalScorePresent> implements IMsPersonalScoreView {

    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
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
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ptr)
    PullToRefreshView ptr;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.iv_percent)
    ImageView ivPercent;
    @BindView(R.id.iv_month_cz)
    ImageView ivMonthCz;
    @BindView(R.id.iv_hour_cz)
    ImageView ivHourCz;
    @BindView(R.id.tv_time)
    TextView tvDate;
    @BindView(R.id.tv_avator)
    TextView tvAvator;

    /**
     * Request parameters, created on the first query and reused afterwards. Each query overwrites
     * the same three keys before sending.
     */
    private HashMap<String, String> map;

    //页面标题
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tvtitle)
    TextView tvtitle;


    /**
     * Only month changes after start-up, when a date is picked. The group and employee ids stay as
     * the Intent gave them.
     */
    private String month, groupId, empId;
    private List<MsPeronalSonVo> list = new ArrayList<>();
    private ScoreDetailAdapter adapter;

    /**
     * Formats the time shown by the pull-to-refresh header after a successful load, for example
     * "03-14 09:05".
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    private PreMonthPickerDialog dateDialog;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        month = intent.getStringExtra("month");
        empId = intent.getStringExtra("empId");
        isFullScreenLL(rlTitle);

        // The first request is sent from initView, after the bound views exist, so the callback
        // can fill them.
        queryMixScore();
    }

    /**
     * 综合评分我的评分接口
     */
    private void queryMixScore() {
        if (null == map)
            map = new HashMap<>();
        map.put("month", month);
        map.put("groupid", groupId);
        map.put("empid", empId);
        // The reply arrives in getMsPersonalDetailVo, getNetResultCode or getNetError. Each of
        // these dismisses the loading indicator opened on the next line.
        persenter.queryMsPersonalDetail(map);
        showLoading();
    }

    /**
     * 更新listview
     */
    private void updateListView() {
        // A null or empty list hides the pull-to-refresh container and shows the empty-state
        // layout instead.
        if (null == list || list.size() == 0) {
            ptr.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }

        // The adapter and the footer are created only on the first result. Later results just hand
        // the new list to the adapter, so the footer is not added a second time.
        if (adapter == null) {
            adapter = new ScoreDetailAdapter(this, list, false);
            listView.setAdapter(adapter);
            listView.addFooterView(initFooterView());
        } else {
            adapter.setNewData(list);
        }
    }

    private View initFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.footer_mix_score_warning, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        ptr.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                queryMixScore();
            }
        });

        ptr.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // No extra page is loaded; the footer gesture is closed straight away.
                ptr.onFooterRefreshComplete();
            }
        });
    }

    @Override
    protected MsPersonalScorePresent oncreatPersenter() {
        return new MsPersonalScorePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_my;
    }

    @Override
    public void getMsPersonalScoreVo(MsPersonalScoreVo msPersonalScoreVo) {

    }

    @Override
    public void getMsPersonalDetailVo(MsPersonalDetailVo msPersonal) {
        dismissLoading();
        // Ends the header refresh and stamps it with the current time, formatted as above.
        ptr.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));

        // The employee object is used without a null check, so the detail must include it.
        MsEmpVo empvo = msPersonal.getEmpvo();
        ImageUtil.setCircleImg(this, empvo.getEmployeename(), empvo.getImagepath(), tvAvator, empvo.getSex(), civHead);
        tvName.setText(empvo.getEmployeename());
        tvGroupName.setText(msPersonal.getGroupname() + "评分组");
        tvMonthPercent.setText(msPersonal.getMonthxs() + "%");
        // A null or empty amount shows "0元". Otherwise the value gets the yuan suffix, so "35"
        // becomes "35元".
        tvMonthCz.setText(TextUtils.isEmpty(msPersonal.getCznumb()) ? "0元" : msPersonal.getCznumb() + "元");
        tvHourCz.setText(TextUtils.isEmpty(msPersonal.getHournumb()) ? "0元" : msPersonal.getHournumb() + "元");
        tvScore.setText(empvo.getAveragescore() + "分");

        // A status string equal to "2" puts the icon into its selected state. Any other value,
        // including null, clears it.
        ivScore.setSelected("2".equals(msPersonal.getCznumb_sta()));
        ivPercent.setSelected("2".equals(msPersonal.getMonthxs_sta()));
        ivMonthCz.setSelected("2".equals(msPersonal.getCznumb_sta()));
        ivHourCz.setSelected("2".equals(msPersonal.getHournumb_sta()));

        // The field now points at the response's list, which updateListView passes to the adapter.
        list = msPersonal.getAveragelist();

        // With no month from the Intent or the picker, the current month is shown. Otherwise the
        // stored month is converted for display.
        tvDate.setText(TextUtils.isEmpty(month) ? YqDateUtil.currentDateMonth() : YqDateUtil.appToWithTimeM(month));
        updateListView();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        ptr.onHeaderRefreshComplete();
        dismissLoading();
        showWarning(error, 1);
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rlFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlFilter:
                showDateDialog();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    private void showDateDialog() {
        if (null == dateDialog) {
            dateDialog = new PreMonthPickerDialog(this);
            // The dialog is given the month only when it differs from the previous month's
            // year-month string.
            if (!(TimeUtil.getYearMonth(TimeUtil.getPreMonth())).equals(month)) {
                dateDialog.setCurDate(month);
            }
            // The dialog and its listener are built once. Later opens reuse this listener, which
            // stores the picked month and queries again.
            dateDialog.setOnDatePicListener(selectDate -> {
                month = TimeUtil.getYearMonth(selectDate);
                queryMixScore();
            });
        }
        dateDialog.show();
    }
}
