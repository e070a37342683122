/*
 * Shows one employee's score summary and a second table tab for a chosen month, with arrows, a
 * month picker and a filter screen that change the month. initView reads the stored permissions
 * and decides whether a member selector is shown and whether empid is fixed to the signed-in
 * employee. Each month or member change updates calendar, dateStr, startTime and endTime, then
 * calls initData to query the presenter. The presenter's reply arrives in getNetInfo, which fills
 * the header and refreshes both fragments. ivRight is enabled only while the shown month is
 * earlier than stopDate's month.
 */
package com.mivara.app.part_score.score_search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.view.ViewPagerNoScroller;
import com.mivara.app.part_cz.cz_salary.network.persent.ScoreHomePersent;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_search.adapter.ScoreTabAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;
import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.part_score.score_search.fragment.JkTableFragment;
import com.mivara.app.part_score.score_search.fragment.MonthScoreFragment;
import com.mivara.app.part_score.score_search.network.iview.IScoreHomeView;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements IScoreHomeView, so the presenter reports back through getNetInfo, getNetResultCode
 * and getNetError.
 */
public class ScoreHomeActivity extends MBaseActivity<IScoreHomeView, ScoreHomePersent> implements IScoreHomeView {

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.civ_head)
    CustomCircleImageView civHead;
    @BindView(R.id.tv_avator)
    TextView tvAvator;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.vp_socre)
    ViewPagerNoScroller vpSocre;
    @BindView(R.id.tab_score)
    TabLayout tabScore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_root_title)
    View rlRootTitle;
    @BindView(R.id.iv_slelect_member)
    ImageView ivSlelectMember;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_year)
    LinearLayout leftYear;

    /**
     * Both fragments are created once in initView. The page listener, onActivityResult and
     * getNetInfo call them directly, so initView must run before any of those.
     */
    private MonthScoreFragment monthScoreFragment;
    private JkTableFragment jkTableFragment;
    /**
     * The last month returned by the filter screen. It is passed back to that screen when it is
     * reopened and passed to jkTableFragment.
     */
    private String month;
    /**
     * Employee whose scores are queried. It is null until the self-only permission, a member
     * selection or the first reply sets it, and getNetInfo overwrites it with the returned
     * employee id.
     */
    private String empid;
    /**
     * One map is reused for every query, and both of its keys are overwritten on each call.
     */
    private HashMap<String, String> map;
    /**
     * Month currently shown. The arrows step it one month at a time, and the picker and the filter
     * result set it directly.
     */
    private Calendar calendar = Calendar.getInstance();
    // 今天的日期 终止日期
    private Date stopDate = new Date();

    /**
     * Created lazily by showDateDialog, so its date listener is attached only once.
     */
    private TimePickerDialog dateDialog;

    //日期查询是 的起始时间 终止时间

    private String startTime;
    /**
     * Only the filter screen's result sets these two values. Every month change clears them to
     * null before the next refresh.
     */
    private String endTime;
    /**
     * Year-month string sent as "dateStr". When it is null or empty, initData sends the current
     * month instead.
     */
    private String dateStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_search;
    }

    @Override
    protected void initView() {
        isFullScreenLL(rlTitle);
        // headHeight comes from the base class. When it is positive, the header root grows to
        // headHeight plus 200dp; for example, 60 px plus 400 px at density 2 gives 460 px.
        if (headHeight > 0) {
            ViewGroup.LayoutParams layoutParams = rlRootTitle.getLayoutParams();
            layoutParams.height = headHeight + DisplayUtil.dp2px(this, 200);
            rlRootTitle.setLayoutParams(layoutParams);
        }

        //判断权限
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        // Employee and permission records are read from the local database.
        AppPermission appPermission = DbManager.getInstance().getPermission(true);
        //只能查看自己的积分 隐藏成员选择按钮
        if (appPermission.isScore_myScorekt() && appPermission.isScore_myScore()) {
            ivSlelectMember.setVisibility(View.GONE);
            tvtitle.setText(R.string.title_wdjf);
            empid = employeeInfo.getEmployeeid();
        } else {
            //可以查询其他成员 显示成员选择按钮
            if (appPermission.isScore_querykt() && appPermission.isScore_query()) {
                ivSlelectMember.setVisibility(View.VISIBLE);
                tvtitle.setText(R.string.title_jfcx);
            }
        }


        monthScoreFragment = new MonthScoreFragment();
        jkTableFragment = new JkTableFragment();
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(monthScoreFragment);
        fragmentArrayList.add(jkTableFragment);
        ScoreTabAdapter scoreTabAdapter = new ScoreTabAdapter(getSupportFragmentManager(), this, fragmentArrayList);
        vpSocre.setAdapter(scoreTabAdapter);
        tabScore.setupWithViewPager(vpSocre);
        // 设置自定义 tab 视图, 默认选中第一个
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tabAt = tabScore.getTabAt(i);
            if (tabAt == null) {
                return;
            }
            tabAt.setCustomView(scoreTabAdapter.getCustomView(i));
            if (i == 0 && tabAt.getCustomView() != null) {
                // Highlights the first tab's icon and text to match page 0, which is shown first.
                tabAt.getCustomView().findViewById(R.id.tab_iv).setSelected(true);
                tabAt.getCustomView().findViewById(R.id.tab_tv).setSelected(true);
            }
        }
        // calendar starts at the current month, so the label shows that month and forward
        // navigation starts disabled.
        detailTime.setText(YqDateUtil.currentDateMonth());
        ivRight.setEnabled(false);
    }

    @Override
    protected void initListener() {
        vpSocre.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 refreshes only the table, and only once empid is known. Page 0 reruns the
                // full query, whose reply refreshes both fragments.
                if (position == 1) {
                    if (empid == null) {
                        return;
                    }
                    jkTableFragment.refreshDate(dateStr, empid, startTime, endTime);
                } else if (position == 0) {
                    initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initData() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("dateStr", TextUtils.isEmpty(dateStr) ? YqDateUtil.currentTimeMonth() : dateStr);
        map.put("empid", empid);
        // The query runs asynchronously. Each of the three callbacks calls dismissLoading to close
        // this indicator.
        persenter.queryScoreVo(map);
        showLoading();
    }

    @Override
    protected ScoreHomePersent oncreatPersenter() {
        return new ScoreHomePersent();
    }

    @OnClick({R.id.left_year, R.id.right_year, R.id.iv_slelect_member, R.id.rl_filter, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The current empid is passed as "selectId". onActivityResult accepts this request
            // (code 0) only when the result code is 0.
            case R.id.iv_slelect_member:
                Intent selectIntent = new Intent(this, SelectEmployeeActivity.class);
                selectIntent.putExtra("selectId", empid);
                startActivityForResult(selectIntent, 0);
                break;
            case R.id.rl_filter:
                // On page 0 the filter opens the month picker. On page 1 it opens
                // ScoreDateFilterActivity with the current range and month, using request code 5.
                if (vpSocre.getCurrentItem() == 0) {
                    showDateDialog();
                } else {
                    Intent scoreFilter = new Intent(this, ScoreDateFilterActivity.class);
                    scoreFilter.putExtra("start", startTime);
                    scoreFilter.putExtra("end", endTime);
                    scoreFilter.putExtra("month", month);
                    startActivityForResult(scoreFilter, 5);
                }

                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.left_year:
                // Steps back one month and compares with stopDate. For example, if stopDate's
                // month index is 2 and calendar is at 2, the step gives 1 in the same year, so
                // ivRight is enabled. A result later than the current month is undone, and the
                // method returns without a query.
                calendar.add(Calendar.MONTH, -1);
                Date date1 = calendar.getTime();
                if (date1.getYear() == stopDate.getYear()) {
                    if (date1.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date1.getMonth() == stopDate.getMonth()) {
                        //等于现在的月份
                        ivRight.setEnabled(false);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                        ivRight.setEnabled(false);
                        return;
                    }
                } else if (date1.getYear() < stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    calendar.add(Calendar.MONTH, 1);
                    ivRight.setEnabled(false);
                    return;
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                dateStr = TimeUtil.getYearMonth(calendar.getTime());
                String time = TimeUtil.getMERGE_YM_8(calendar.getTime());
                detailTime.setText(time);
                // The back controls are disabled when the label equals the fixed earliest-month
                // label, which makes that month the lower limit. Only the views are disabled;
                // calendar itself is not checked.
                ivLeft.setEnabled(!"2016年01月".equals(time));
                leftYear.setEnabled(!"2016年01月".equals(time));
                // Clearing the custom range makes the next table refresh use dateStr alone.
                startTime = null;
                endTime = null;
                initData();
                break;
            case R.id.right_year:
                // Steps forward one month. Going past the current month undoes the step and
                // returns, and landing on the current month disables ivRight. Moving forward
                // always leaves the lower limit, so the back controls are re-enabled.
                calendar.add(Calendar.MONTH, +1);
                Date date2 = calendar.getTime();
                if (date2.getYear() == stopDate.getYear()) {
                    if (date2.getMonth() > stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                        calendar.add(Calendar.MONTH, -1);
                        return;
                    } else if (date2.getMonth() == stopDate.getMonth()) {
                        //等于现在的月份
                        ivRight.setEnabled(false);
                    } else {
                        ivRight.setEnabled(true);
                    }
                } else if (date2.getYear() > stopDate.getYear()) {
                    calendar.add(Calendar.MONTH, -1);
                    ivRight.setEnabled(false);
                    return;
                } else {
                    ivRight.setEnabled(true);
                }
                detailTime.setText(TimeUtil.getMERGE_YM_8(calendar.getTime()));
                dateStr = TimeUtil.getYearMonth(calendar.getTime());
                ivLeft.setEnabled(true);
                leftYear.setEnabled(true);
                startTime = null;
                endTime = null;
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member selection needs result code 0 and non-null data. The "employeeid" extra replaces
        // empid, and the full query reruns.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                empid = data.getStringExtra("employeeid");
                initData();
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Filter results are ignored until empid is known.
            if (TextUtils.isEmpty(empid)) {
                return;
            }
            month = data.getStringExtra("month");
            // A non-empty "month" moves the label, calendar and arrows to that month. The range is
            // read in every case, but only the table is refreshed here; initData is not called, so
            // the summary is not queried again.
            if (!TextUtils.isEmpty(month)) {
                Date monthDate = YqDateUtil.getDateFromMonth(month);
                dateStr = month;
                String time = TimeUtil.getMERGE_YM_8(monthDate);
                detailTime.setText(time);
                ivLeft.setEnabled(!"2016年01月".equals(time));
                leftYear.setEnabled(!"2016年01月".equals(time));
                calendar.setTime(monthDate);
                // ivRight rule: an earlier month in the same year enables it, and the same or a
                // later month disables it. An earlier year enables it, and a later year disables
                // it.
                if (monthDate.getYear() == stopDate.getYear()) {
                    if (monthDate.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (monthDate.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    }
                } else if (monthDate.getYear() <= stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                }
            }
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            jkTableFragment.refreshDate(month, empid, startTime, endTime);
        }
    }


    private void showDateDialog() {
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            // A picked date updates the label, back controls, dateStr and range, then queries.
            // calendar and ivRight are synced after initData, which is safe because the query
            // reads only dateStr and empid.
            dateDialog.setOnDatePicListener(date -> {
                String time = TimeUtil.getMERGE_YM_8(date);
                detailTime.setText(time);
                ivLeft.setEnabled(!"2016年01月".equals(time));
                leftYear.setEnabled(!"2016年01月".equals(time));
                dateStr = TimeUtil.getYearMonth(date);
                startTime = null;
                endTime = null;
                initData();
                calendar.setTime(date);
                if (date.getYear() == stopDate.getYear()) {
                    if (date.getMonth() < stopDate.getMonth()) {
                        ivRight.setEnabled(true);
                    } else if (date.getMonth() >= stopDate.getMonth()) {
                        ivRight.setEnabled(false);
                    }
                } else if (date.getYear() <= stopDate.getYear()) {
                    ivRight.setEnabled(true);
                } else {
                    ivRight.setEnabled(false);
                }
            });
        }
        dateDialog.show();
    }

    @Override
    public void getNetInfo(ScoreHomeVo socreHomeVo) {
        // empid is replaced by the employee in the reply, so later queries and table refreshes
        // follow that employee.
        dismissLoading();
        EmployeeInfo employeeinfo = socreHomeVo.getEmployeeinfo();
        empid = employeeinfo.getEmployeeid();
        ImageUtil.setCircleImg(this, employeeinfo.getEmployeename(), employeeinfo.getImagepath(), tvAvator, employeeinfo.getSex(), civHead);
        tvDept.setText(employeeinfo.getDepartmentname().concat("-").concat(employeeinfo.getEmployeename()));
        ArrayList<ScoreKindVo> scoreKindVos = new ArrayList<>();
        // Eight categories are built in a fixed order. The first value falls back to 0 when it is
        // null.
        scoreKindVos.add(new ScoreKindVo("奖扣申请", socreHomeVo.getJkapplyscore() == null ? 0 : socreHomeVo.getJkapplyscore().intValue()));
        scoreKindVos.add(new ScoreKindVo("奖扣下达", socreHomeVo.getJktransmit().intValue()));
        scoreKindVos.add(new ScoreKindVo("全勤积分", socreHomeVo.getQuanjinfen().intValue()));
        scoreKindVos.add(new ScoreKindVo("责任积分", socreHomeVo.getZrjfassage().intValue()));
        scoreKindVos.add(new ScoreKindVo(getString(R.string.title_nllh), socreHomeVo.getGudingfen().intValue()));
        scoreKindVos.add(new ScoreKindVo("产值积分", socreHomeVo.getChanzhiassage().intValue()));
        scoreKindVos.add(new ScoreKindVo("本月奖分", socreHomeVo.getBenyuejfen().intValue()));
        scoreKindVos.add(new ScoreKindVo("本月扣分", socreHomeVo.getBenyuekfen().intValue()));

        monthScoreFragment.setListData(scoreKindVos);
        // Total, rank and month score are sent as strings, and each becomes "0" when null.
        monthScoreFragment.setScoreAndRank(socreHomeVo.isIshaverank(),
                socreHomeVo.getZongfen() == null ? "0" : socreHomeVo.getZongfen().toString(),
                socreHomeVo.getRowno() == null ? "0" : socreHomeVo.getRowno().toString(),
                socreHomeVo.getBenyuefen() != null ? socreHomeVo.getBenyuefen().toString() : "0");
        // The month fragment receives the reply's employee id, and the table receives empid (the
        // same value after the assignment above) plus the current range.
        monthScoreFragment.refreshDate(dateStr, employeeinfo.getEmployeeid());
        jkTableFragment.refreshDate(dateStr, empid, startTime, endTime);
        jkTableFragment.refreshDate(dateStr, empid, startTime, endTime);


    }


    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // The base class's getNetErrorCode handles the code and message, and then the loading
        // indicator is closed.
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        super.getNetError(error);
        dismissLoading();
    }
}
