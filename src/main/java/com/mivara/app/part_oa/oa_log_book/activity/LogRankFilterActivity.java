/*
 * Lets the user pick the filter for a log score ranking and returns it to the calling screen as
 * intent extras. initData reads the previous filter from the launching intent, selects one of five
 * period buttons through setProidText, and asks the presenter for the department and log-team
 * lists. The form is revealed once both getDeptList and getGroupList have arrived. Period,
 * department and team choices live in fields and in the selectedstatus flags of deptList and
 * logGroupList, and commitData turns them into comma-joined ids under result code 5. Department
 * scope is either tiles from the grid or a custom combination picked in
 * RewardTargetChooseActivity, and choosing one clears the other.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRankFilterView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogRankFilterPresent;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_rank.adapter.RankQueryByGroupAdapter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.DateDialog;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerXunDialog;
import com.mivara.app.yiqi.view.TimePickerYearDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the ILogRankFilterView callback target for LogRankFilterPresent, which oncreatPersenter
 * supplies and initData drives through the persenter field.
 */
public class LogRankFilterActivity extends MBaseActivity<ILogRankFilterView, LogRankFilterPresent>
        implements ILogRankFilterView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    /**
     * Bound to the wbt_day view but used throughout as the button for dateType 1, the period that
     * splits a month into thirds.
     */
    @BindView(R.id.wbt_day)
    WithBlueRightBt wbtXun;
    @BindView(R.id.wbt_month)
    WithBlueRightBt wbtMonth;
    @BindView(R.id.wbt_year)
    WithBlueRightBt wbtYear;
    @BindView(R.id.wbt_totle)
    WithBlueRightBt wbtTotle;
    @BindView(R.id.wbt_proid)
    WithBlueRightBt wbtProid;
    @BindView(R.id.confirmBt_linear)
    View llCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.resetActionBarText)
    View rlReset;
    @BindView(R.id.gv_range)
    ShowAllGridView gvDept;
    @BindView(R.id.gv_group)
    ShowAllGridView gvGroup;
    @BindView(R.id.rl_define_dept)
    View rlDefineDept;
    @BindView(R.id.tv_define_dept)
    TextView tvDefineDept;
    @BindView(R.id.rl_define_dept_area)
    View rlDefineDeptArea;
    @BindView(R.id.iv_define_dept)
    View ivDefineDept;
    @BindView(R.id.tv_define_dept_area)
    TextView tvDefineDeptArea;
    @BindView(R.id.iv_area_dept)
    View ivAreaDept;
    @BindView(R.id.scrollView)
    View scrollView;
    @BindView(R.id.tv_rest_area)
    TextView tvClearDept;
    @BindView(R.id.tv_rest_group)
    TextView tvClearGroup;
    //选择日期
    @BindView(R.id.custom_time_selector)
    View custom_time_selector;
    @BindView(R.id.custom_time_text)
    TextView tvDate;

    //开始时间
    @BindView(R.id.stage_starttime_text)
    TextView tvDurationStart;
    @BindView(R.id.stage_endtime_text)
    TextView tvDurationEnd;
    //选择日期区间
    @BindView(R.id.stage_linear)
    View llDateDuration;

    /**
     * Department tiles shown in gvDept; index 0 is the synthetic all-departments entry with orgid
     * "null", and real departments follow in server order.
     */
    private ArrayList<DepartmentBean> deptList = new ArrayList<>();
    private RankQueryByGroupAdapter deptAdapter;
    /**
     * Log-team tiles for gvGroup, built the same way with an all-teams entry at index 0.
     */
    private ArrayList<DepartmentBean> logGroupList = new ArrayList<>();
    private RankQueryByGroupAdapter groupAdapter;

    /**
     * Set by initDeptList and initLogGroup so that whichever list arrives second dismisses the
     * loading indicator.
     */
    private boolean groupSuccess;
    private boolean deptSuccess;
    /**
     * Comes from the launching intent and is only read while building deptList to preselect tiles;
     * clearDept sets it to null.
     */
    private String sleDepts;//选择部门id
    private String sleLogGroups;//选择日志团队id

    /**
     * One of "1" to "5", rewritten by setProidText, so after initData it holds a value that
     * commitData can switch on.
     */
    private String dateType;
    private String sleXun;//旬
    /**
     * Month for the thirds period in the yyyy-MM form produced by sdfparse or
     * YqDateUtil.currentTimeMonth, sent back as the month extra; dateXunMonthStr holds the display
     * form.
     */
    private String dateXunMonth;
    private TimePickerYearDialog yearDialog;
    private TimePickerDialog montDialog;
    private TimePickerXunDialog xunDialog;
    private String year;//年份
    private String dateMonth;//月份
    /**
     * Start and end of the custom range, kept as strings from DateDialog or YqDateUtil.currentTime
     * and compared as strings by the date dialogs.
     */
    private String startDate;
    private String endDate;
    private DateDialog startDateDialog;
    private DateDialog endDateDialog;
    /**
     * Label text for the month period; dateMonth holds the value returned in the month extra.
     */
    private String dateMonthStr;
    private SimpleDateFormat sdfparse;
    private String dateXunMonthStr;
    /**
     * Name and id of the custom combination chosen in RewardTargetChooseActivity; an empty id
     * while the custom row is selected makes commitData refuse to finish.
     */
    private String sleShareName;
    private String sleShareId;
    /**
     * Set by getDeptList and getGroupList; the form and confirm button are shown only when both
     * are true.
     */
    private boolean isDeptSuccess;
    private boolean isGroupSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_rank_filter;
    }

    @Override
    protected void initView() {
        // rlDefineDeptArea starts unselected so the custom-combination row opens in its idle look
        // until initDeptList or a tap selects it.
        tvTitle.setText(R.string.title_rztj);
        isFullScreen(rlTitle);
        rlReset.setVisibility(View.VISIBLE);
        rlDefineDeptArea.setSelected(false);
    }

    @Override
    protected void initData() {
        // Restores the previous filter from the launching intent, whose keys match the extras
        // commitData returns, then starts both list requests.
        Intent intent = getIntent();
        dateType = intent.getStringExtra("dateType");//旬 月 年 总排名 时间段 1 2 3 4 5
        sleDepts = intent.getStringExtra("departmentids");
        sleLogGroups = intent.getStringExtra("groupids");
        sleXun = intent.getStringExtra("xun");
        dateMonth = intent.getStringExtra("month");
        year = intent.getStringExtra("year");
        startDate = intent.getStringExtra("begintime");
        endDate = intent.getStringExtra("endtime");
        sleShareName = intent.getStringExtra("sleEmpName");
        sleShareId = intent.getStringExtra("empids");

        // With no period given, the thirds period is chosen and setProidText(0) fills in the
        // current month and third through getCurXun.
        if (TextUtils.isEmpty(dateType)) {//无
            wbtXun.setSelect();
            setProidText(0);
        } else {
            switch (dateType) {
                case "1":
                    wbtXun.setSelect();
                    // The incoming month is reused for the thirds period; if it is empty,
                    // dateXunMonthStr stays null and setProidText falls back to getCurXun, which
                    // also overwrites sleXun.
                    if (!TextUtils.isEmpty(dateMonth)) {
                        dateXunMonth = dateMonth;
                        dateXunMonthStr = YqDateUtil.appToWithTimeM(dateMonth);
                    }
                    setProidText(0);
                    break;
                case "2":
                    wbtMonth.setSelect();
                    // Only the label text is filled here; setProidText(1) fills dateMonth with the
                    // current month when it is empty.
                    if (TextUtils.isEmpty(dateMonth)) {
                        dateMonthStr = YqDateUtil.currentDateMonth();
                    } else {
                        dateMonthStr = YqDateUtil.appToWithTimeM(dateMonth);
                    }
                    setProidText(1);
                    break;
                case "3":
                    wbtYear.setSelect();
                    setProidText(2);
                    break;
                case "4":
                    wbtTotle.setSelect();
                    setProidText(3);
                    break;
                case "5":
                    wbtProid.setSelect();
                    setProidText(4);
                    break;
            }
        }


        // Both requests run at once; the loading indicator stays until both answers arrive or one
        // fails.
        showLoading();
        persenter.queryDeptList();
        persenter.queryLogGroupList();

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected LogRankFilterPresent oncreatPersenter() {
        return new LogRankFilterPresent();
    }

    @Override
    public void getDeptList(List<MinDepartment> body) {
        // Whichever of this and getGroupList finishes second reveals the scroll view and confirm
        // button, once both lists are built.
        isDeptSuccess = true;
        initDeptList(body);
        if (isGroupSuccess) {
            dismissLoading();
            scrollView.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGroupList(List<MinDepartment> body) {
        // Mirror of getDeptList with the two flags swapped.
        isGroupSuccess = true;
        initLogGroup(body);
        if (isDeptSuccess) {
            dismissLoading();
            scrollView.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Failures only dismiss the loading indicator; the scroll view and confirm button are not
        // made visible here.
        dismissLoading();
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String failStr) {
        dismissLoading();
        showWarning(failStr, 1);
    }

    @OnClick({R.id.resetActionBarText, R.id.confirmBt_linear, R.id.msgActionBarBoxBack, R.id.tv_rest_area, R.id.tv_rest_group,
            R.id.wbt_day, R.id.wbt_month, R.id.wbt_year, R.id.wbt_totle, R.id.wbt_proid, R.id.rl_define_dept, R.id.rl_define_dept_area,
            R.id.type_custom_time, R.id.stage_starttime_text, R.id.stage_endtime_text
    })
    public void onViewClicked(View view) {
        // Single handler for every clickable view; the period buttons act as a radio group kept in
        // step by hand, each case unselecting the other four.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.resetActionBarText:
                // Reset returns to the thirds period and to the all-departments and all-teams
                // tiles, and also drops any custom combination through clearDept.
                if (!wbtXun.isSlelect()) {//点击重置  保证至少有一个选中
                    wbtXun.setSelect();
                }
                wbtProid.setUnSelect();
                wbtMonth.setUnSelect();
                wbtYear.setUnSelect();
                wbtTotle.setUnSelect();
                setProidText(0);
                clearDept();
                resetLogGroup();
                break;
            case R.id.wbt_proid:
                // Tapping the already active period returns early, so its label and stored values
                // are left untouched.
                if (wbtProid.isSlelect()) return;
                wbtProid.setSelect();
                wbtXun.setUnSelect();
                wbtTotle.setUnSelect();
                wbtMonth.setUnSelect();
                wbtYear.setUnSelect();
                setProidText(4);
                break;
            case R.id.wbt_day:
                if (wbtXun.isSlelect()) return;
                wbtProid.setUnSelect();
                wbtXun.setSelect();
                wbtMonth.setUnSelect();
                wbtYear.setUnSelect();
                wbtTotle.setUnSelect();
                setProidText(0);
                break;
            case R.id.wbt_month:
                if (wbtMonth.isSlelect()) return;
                wbtProid.setUnSelect();
                wbtMonth.setSelect();
                wbtXun.setUnSelect();
                wbtYear.setUnSelect();
                wbtTotle.setUnSelect();
                setProidText(1);
                break;
            case R.id.wbt_year:
                if (wbtYear.isSlelect()) return;
                wbtProid.setUnSelect();
                wbtYear.setSelect();
                wbtXun.setUnSelect();
                wbtMonth.setUnSelect();
                wbtTotle.setUnSelect();
                setProidText(2);
                break;
            case R.id.wbt_totle:
                if (wbtTotle.isSlelect()) return;
                wbtProid.setUnSelect();
                wbtTotle.setSelect();
                wbtXun.setUnSelect();
                wbtMonth.setUnSelect();
                wbtYear.setUnSelect();
                setProidText(3);
                break;
            case R.id.tv_rest_area:
                clearDept();
                break;
            case R.id.tv_rest_group:
                resetLogGroup();
                break;
            case R.id.type_custom_time:
                // Opens the picker matching the active period; for the total ranking and the
                // custom range nothing opens here, since the range uses its own start and end
                // views.
                if (wbtXun.isSlelect()) {
                    showXunTimeDialog();
                } else if (wbtMonth.isSlelect()) {
                    showMonthDialog();
                } else if (wbtYear.isSlelect()) {
                    showYearTimeDialog();
                }
                break;
            case R.id.confirmBt_linear:
                commitData();
                break;
            case R.id.rl_define_dept:
                tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                // Switches department scope to the custom combination: every tile, including
                // all-departments, is unselected so commitData takes the empids branch.
                setSelected(true);
                for (int i = 0; i < deptList.size(); i++) {
                    deptList.get(i).setSelectedstatus(false);
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.rl_define_dept_area:
                tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                setSelected(true);
                for (int i = 0; i < deptList.size(); i++) {
                    deptList.get(i).setSelectedstatus(false);
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
                // setSelected(true) above has just marked tvDefineDept selected, so this check
                // passes and the picker opens on each tap; request code 11 is matched in
                // onActivityResult.
                if (tvDefineDept.isSelected()) {
                    Intent intent = new Intent(this, RewardTargetChooseActivity.class);
                    intent.putExtra("title", "排名范围");
                    intent.putExtra("model", 1);
                    intent.putExtra("isall", 0);
                    intent.putExtra("conference", 1);
                    if (StringUtil.isNotEmpty(sleShareId)) {
                        intent.putExtra("targetId", sleShareId);
                    }
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.stage_starttime_text:
                showStartDateDialog();
                break;
            case R.id.stage_endtime_text:
                showEndDateDialog();
                break;

        }

    }

    private void commitData() {
        // Builds the result: period extras chosen by dateType, then either the custom combination
        // or the chosen department ids, then the chosen team ids.
        Intent intent = new Intent();
        // dateType "4" adds no period extras; only the dateType extra below marks it.
        switch (dateType) {
            case "1":
                intent.putExtra("xun", sleXun);
                intent.putExtra("month", dateXunMonth);
                break;
            case "2":
                // Guards against an empty month, although setProidText(1) normally fills it
                // already.
                if (TextUtils.isEmpty(dateMonth)) {
                    dateMonth = YqDateUtil.currentTimeMonth();
                }
                intent.putExtra("month", dateMonth);
                break;
            case "3":
                intent.putExtra("year", year);
                break;
            case "5":
                intent.putExtra("begintime", startDate);
                intent.putExtra("endtime", endDate);
                break;
        }
        intent.putExtra("dateType", dateType);
        // In custom-combination mode a missing combination blocks the commit with a toast and
        // keeps the screen open; department ids are then left out entirely.
        if (rlDefineDept.isSelected()) {
            if (StringUtil.isEmpty(sleShareId)) {
                showToast("请选择自定义组合范围");
                return;
            }
            intent.putExtra("empids", sleShareId);
            intent.putExtra("sleEmpName", sleShareName);
        } else {
            // When the all-departments tile is selected no departmentids extra is sent, so the
            // caller gets no department filter; the loop starts at 1 to skip that placeholder and
            // its "null" orgid.
            if (deptList != null && deptList.size() > 0 && !deptList.get(0).getSelectedstatus()) {
                StringBuilder b = new StringBuilder();
                StringBuilder c = new StringBuilder();
                for (int i = 1; i < deptList.size(); i++) {
                    if (deptList.get(i).getSelectedstatus()) {
                        // Each id is written with a leading comma and the first comma is stripped
                        // afterwards; for selected orgids 7 and 9 the builder holds ",7,9" and
                        // sends "7,9".
                        b.append(",").append(deptList.get(i).getOrgid());
                        c.append(",").append(deptList.get(i).getDepartment());
                    }
                }

                // If no tile is selected at all, the builder stays empty and no department extras
                // are sent.
                if (b.length() > 0) {
                    b.deleteCharAt(0);//删除第一个多余的逗号
                    c.deleteCharAt(0);
                    intent.putExtra("departmentids", b.toString());//选择其他部门
                    intent.putExtra("departmentNames", c.toString());//选择部门
                }
            }
        }
        // Team ids follow the same rule as departments and are sent in both scope modes.
        if (logGroupList != null && logGroupList.size() > 0 && !logGroupList.get(0).getSelectedstatus()) {
            StringBuilder b = new StringBuilder();
            StringBuilder c = new StringBuilder();
            for (int i = 1; i < logGroupList.size(); i++) {
                if (logGroupList.get(i).getSelectedstatus()) {
                    b.append(",").append(logGroupList.get(i).getOrgid());
                    c.append(",").append(logGroupList.get(i).getDepartment());
                }
            }

            if (b.length() > 0) {
                b.deleteCharAt(0);//删除第一个多余的逗号
                intent.putExtra("groupids", b.toString());//选择其他日志团队
                c.deleteCharAt(0);
                intent.putExtra("groupNames", c.toString());//选择其他日志团队
            }
        }
        // Result code 5 rather than RESULT_OK, so the caller has to match on 5 to read these
        // extras.
        setResult(5, intent);
        finish();
    }

    private void resetLogGroup() {
        // Selects the all-teams tile and unselects every other, then drops the incoming ids; an
        // empty list is left as it is.
        tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
        for (int i = 0; i < logGroupList.size(); i++) {
            if (i == 0) {
                logGroupList.get(i).setSelectedstatus(true);
            } else {
                logGroupList.get(i).setSelectedstatus(false);
            }
        }
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
        sleLogGroups = null;
    }

    private void clearDept() {
        // Returns department scope to all departments: leaves custom-combination mode, selects
        // tile 0 only and wipes both the custom combination and the incoming department ids.
        tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
        setSelected(false);
        for (int i = 0; i < deptList.size(); i++) {
            if (i == 0) {
                deptList.get(i).setSelectedstatus(true);
            } else {
                deptList.get(i).setSelectedstatus(false);
            }
        }
        if (deptAdapter != null) {
            deptAdapter.notifyDataSetChanged();
        }
        tvDefineDeptArea.setText("");
        sleShareId = "";
        sleShareName = "";
        sleDepts = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with request code 11 and answering RESULT_OK is read; a null
        // data intent leaves the current combination unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            //选择范围回调
            sleShareId = data.getStringExtra("shareId");
            sleShareName = data.getStringExtra("target");
            tvDefineDeptArea.setText(sleShareName);
        }
    }

    // 部门列表，第一项为“所有部门”
    private void initDeptList(List<MinDepartment> body) {
        // Builds deptList from the server answer, deciding which tiles start selected from
        // sleDepts and sleShareId, then attaches the adapter to gvDept.
        deptSuccess = true;
        if (groupSuccess) {
            dismissLoading();
        }
        // Runs body.size() + 1 times so index 0 holds the placeholder and index i maps to body
        // entry i - 1; an empty body still yields the all-departments tile.
        for (int i = 0; i < body.size() + 1; i++) {
            DepartmentBean d = new DepartmentBean();
            if (i == 0) {
                d.setDepartment("所有部门");
                d.setOrgid("null");
                //当前有选中的其它部门 或者 自定义组合则 所有部门不为选中状态
                if (!StringUtil.isEmpty(sleDepts)) {
                    d.setSelectedstatus(false);
                    tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                } else {
                    //没有选其它部门时 有自定义组合则显示自定义组合
                    if (StringUtil.isEmpty(sleShareId)) {
                        d.setSelectedstatus(true);
                        tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                    } else {
                        tvDefineDeptArea.setText(sleShareName);
                        d.setSelectedstatus(false);
                        // Puts the row into custom mode so commitData later sends empids instead
                        // of department ids.
                        setSelected(true);
                        tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                    }
                }
            } else {
                d.setDepartment(body.get(i - 1).getText());
                d.setOrgid(body.get(i - 1).getId());
                // Both sides are wrapped in commas so ids match whole; with sleDepts "3,12", orgid
                // 2 tests ",3,12," for ",2," and fails, where a plain contains("2") would match.
                if (!TextUtils.isEmpty(sleDepts) && ("," + sleDepts + ",").contains("," + d.getOrgid() + ",")) {
                    d.setSelectedstatus(true);
                }
            }
            deptList.add(d);
        }
        deptAdapter = new RankQueryByGroupAdapter(this, deptList);
        // onItemClick clears any custom combination and leaves custom mode on every tile tap, and
        // onItemFinish recolours the clear link.
        deptAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvDefineDeptArea.setText("");
                sleShareId="";
                sleShareName="";
                // Tapping all-departments clears every flag, while tapping a real department only
                // unselects the all-departments tile so the placeholder is not combined with
                // specific departments.
                if (position == 0) {
                    for (int i = 0; i < deptList.size(); i++) {
                        if (i == 0) {
                            deptList.get(i).setSelectedstatus(false);
                        } else {
                            deptList.get(i).setSelectedstatus(false);
                        }
                    }
                    deptAdapter.notifyDataSetChanged();
                } else {
                    deptList.get(0).setSelectedstatus(false);
                    deptAdapter.notifyDataSetChanged();
                }
                setSelected(false);
            }

            @Override
            public void onItemFinish(int position) {
                // After a real department is tapped the clear link takes the theme colour while
                // any tile is selected and the normal colour once none is; after the
                // all-departments tile it is always normal.
                if (position != 0) {
                    boolean select = false;
                    for (int i = 0; i < deptList.size(); i++) {
                        if (deptList.get(i).getSelectedstatus()) {
                            tvClearDept.setTextColor(getResources().getColor(R.color.themcolor));
                            select = true;
                            break;
                        }
                    }
                    if (!select) {
                        tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                    }
                } else {
                    tvClearDept.setTextColor(getResources().getColor(R.color.normal_font));
                }
            }
        });
        gvDept.setAdapter(deptAdapter);
    }

    // 日志团队列表，第一项为“所有组”
    private void initLogGroup(List<MinDepartment> body) {
        // Same construction as initDeptList for teams, without a custom-combination mode.
        groupSuccess = true;
        if (deptSuccess) {
            dismissLoading();
        }
        for (int i = 0; i < body.size() + 1; i++) {
            DepartmentBean d = new DepartmentBean();
            if (i == 0) {
                d.setDepartment("所有组");
                d.setOrgid("null");
                if (!StringUtil.isEmpty(sleLogGroups)) {
                    d.setSelectedstatus(false);
                    tvClearGroup.setTextColor(getResources().getColor(R.color.themcolor));
                } else {
                    d.setSelectedstatus(true);
                    tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                }
            } else {
                d.setDepartment(body.get(i - 1).getText());
                d.setOrgid(body.get(i - 1).getId());
                // Same whole-id comma match as for departments.
                if (!TextUtils.isEmpty(sleLogGroups) && ("," + sleLogGroups + ",").contains("," + d.getOrgid() + ",")) {
                    d.setSelectedstatus(true);
                }
            }
            logGroupList.add(d);
        }
        groupAdapter = new RankQueryByGroupAdapter(this, logGroupList);
        // Unlike the department grid, team taps do not touch the custom combination.
        groupAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    for (int i = 0; i < logGroupList.size(); i++) {
                        if (i == 0) {
                            logGroupList.get(i).setSelectedstatus(false);
                        } else {
                            logGroupList.get(i).setSelectedstatus(false);
                        }
                    }
                    groupAdapter.notifyDataSetChanged();
                } else {
                    logGroupList.get(0).setSelectedstatus(false);
                    groupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemFinish(int position) {
                if (position != 0) {
                    boolean select = false;
                    for (int i = 0; i < logGroupList.size(); i++) {
                        if (logGroupList.get(i).getSelectedstatus()) {
                            tvClearGroup.setTextColor(getResources().getColor(R.color.themcolor));
                            select = true;
                            break;
                        }
                    }
                    if (!select) {
                        tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                    }
                } else {
                    tvClearGroup.setTextColor(getResources().getColor(R.color.normal_font));
                }
            }
        });
        gvGroup.setAdapter(groupAdapter);
    }

    private void showStartDateDialog() {
        // Creates the start picker once and reuses it, so later opens keep the dialog's own state.
        if (startDateDialog == null) {
            startDateDialog = new DateDialog(this);
            if (!TextUtils.isEmpty(startDate)) {
                // When a start date exists it is applied again 300 ms later, which falls after the
                // show() call below has run.
                tvDurationStart.postDelayed(() -> {
                    if (startDateDialog != null) {
                        startDateDialog.setDefaultDate(startDate);
                    }
                }, 300);
            }
            startDateDialog.setDefaultDate(startDate);
            startDateDialog.setOnDateSelectListener(dateStr -> {
                // Dates are compared as strings, which follows date order only while both share
                // the same zero-padded layout; a start after the end keeps the dialog open with a
                // warning, and equal dates pass.
                if (!TextUtils.isEmpty(endDate) && dateStr.compareTo(endDate) > 0) {
                    showWarning("开始时间不能大于截止时间", 1);
                } else {
                    startDate = dateStr;
                    tvDurationStart.setText(YqDateUtil.changeDateFormat(dateStr));
                    startDateDialog.dismiss();
                }
            });

        }
        startDateDialog.show();
    }

    private void showEndDateDialog() {
        // Mirrors the start picker but sets its default only through the delayed call.
        if (endDateDialog == null) {
            endDateDialog = new DateDialog(this);
            if (!TextUtils.isEmpty(endDate)) {
                tvDurationEnd.postDelayed(() -> {
                    endDateDialog.setDefaultDate(endDate);
                }, 300);

            }
            endDateDialog.setOnDateSelectListener(dateStr -> {
                // An end before the start is refused with a warning and the dialog stays open;
                // equal dates are accepted.
                if (!TextUtils.isEmpty(startDate) && dateStr.compareTo(startDate) < 0) {
                    showWarning("截止时间不能小于开始时间", 1);
                } else {
                    endDate = dateStr;
                    tvDurationEnd.setText(YqDateUtil.changeDateFormat(dateStr));
                    endDateDialog.dismiss();
                }
            });

        }
        endDateDialog.show();
    }

    private void setProidText(int i) {
        // Maps button index 0 to 4 onto dateType "1" to "5", switches between the single label and
        // the start/end row, and fills a missing period value with the current one so the label
        // and commitData have a value.
        if (i == 0) {
            dateType = "1";
            tvDate.setVisibility(View.VISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            llDateDuration.setVisibility(View.INVISIBLE);
            // getCurXun fills both month fields and sleXun together, so the label reads as the
            // month text followed by the third.
            if (TextUtils.isEmpty(dateXunMonthStr)) getCurXun();
            tvDate.setText(dateXunMonthStr.concat(sleXun));
        } else if (i == 1) {
            dateType = "2";
            tvDate.setVisibility(View.VISIBLE);
            llDateDuration.setVisibility(View.INVISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dateMonthStr)) {
                dateMonthStr = YqDateUtil.currentDateMonth();
            }
            if (TextUtils.isEmpty(dateMonth)) {
                dateMonth = YqDateUtil.currentTimeMonth();
            }
            tvDate.setText(dateMonthStr);
        } else if (i == 2) {
            dateType = "3";
            custom_time_selector.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            llDateDuration.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(year)) {
                year = YqDateUtil.currentWithYear();
            }
            tvDate.setText(year.concat("年"));
        } else if (i == 3) {
            dateType = "4";
            tvDate.setVisibility(View.VISIBLE);
            llDateDuration.setVisibility(View.INVISIBLE);
            // The total ranking has no date to pick, so the picker trigger is hidden while the
            // label shows the ranking name.
            custom_time_selector.setVisibility(View.INVISIBLE);
            tvDate.setText("日志总分排名");
        } else if (i == 4) {
            dateType = "5";
            // INVISIBLE rather than GONE keeps each hidden view's space, so the layout does not
            // shift as periods switch.
            llDateDuration.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.INVISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            // Both range ends default to the current date, giving a one-day range.
            if (TextUtils.isEmpty(startDate)) {
                startDate = YqDateUtil.currentTime();
            }
            if (TextUtils.isEmpty(endDate)) {
                endDate = YqDateUtil.currentTime();
            }
            tvDurationStart.setText(YqDateUtil.changeDateFormat(startDate));
            tvDurationEnd.setText(YqDateUtil.changeDateFormat(endDate));
        }
    }

    private void showYearTimeDialog() {
        // Creates the year picker once, seeded with the current year label; year and label change
        // only for picks not in the future.
        if (yearDialog == null) {
            yearDialog = new TimePickerYearDialog(this, TextUtils.isEmpty(year) ? "" : year.concat("年"));
            yearDialog.setOnDatePicListener(date -> {
                // A future pick shows a toast and returns without changing year; the dialog is not
                // dismissed here.
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                    return;
                }
                year = TimeUtil.getYear(date);
                tvDate.setText(year.concat("年"));
            });
        }
        yearDialog.show();
    }

    private void showMonthDialog() {
        // Created once and seeded with dateMonth; unlike the year and thirds pickers it has no
        // future-date check.
        if (montDialog == null) {
            montDialog = new TimePickerDialog(this);
            if (!TextUtils.isEmpty(dateMonth)) {
                montDialog.setCurDate(dateMonth);
            }
            montDialog.setOnDatePicListener(date -> {
                // dateMonth is the value sent back in the month extra, dateMonthStr only the label
                // text.
                dateMonth = TimeUtil.getYearMonth(date);
                dateMonthStr = TimeUtil.getMERGE_YM_8(date);
                tvDate.setText(dateMonthStr);
            });
        }
        montDialog.show();
    }

    private void showXunTimeDialog() {
        // On first open the dialog is built from dateXunMonth and sleXun; on later opens
        // setCurDate re-seeds it from the last confirmed values.
        if (xunDialog == null) {
            xunDialog = new TimePickerXunDialog(this, dateXunMonth, sleXun);
            xunDialog.setOnDatePicListener((date, xun) -> {
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    // The formatter is built lazily once and reused; it yields the yyyy-MM month
                    // sent back in the month extra.
                    if (sdfparse == null) {
                        sdfparse = new SimpleDateFormat("yyyy-MM");
                    }
                    dateXunMonth = sdfparse.format(date);
                    sleXun = xun;
                    xunDialog.dismiss();
                    dateXunMonthStr = TimeUtil.getMERGE_YM_8(date);
                    tvDate.setText(dateXunMonthStr.concat(xun));
                }
            });
        } else {
            xunDialog.setCurDate(dateXunMonth, sleXun);
        }
        xunDialog.show();
    }

    private void getCurXun() {
        // Splits the month by day: days 1 to 10 give 上旬, 21 onward give 下旬, and 11 to 20 give 中旬,
        // so day 10 takes the first branch and day 21 the second; both month fields are then set
        // to the current month.
        Calendar date = Calendar.getInstance();
        if (date.get(Calendar.DAY_OF_MONTH) <= 10) {
            sleXun = "上旬";
        } else if (date.get(Calendar.DAY_OF_MONTH) >= 21) {
            sleXun = "下旬";
        } else {
            sleXun = "中旬";
        }
        dateXunMonthStr = YqDateUtil.currentDateMonth();
        dateXunMonth = YqDateUtil.currentTimeMonth();
    }

    private void setSelected(boolean isSelect) {
        // Applies one selected state to every view of the custom-combination row; the area icon is
        // hidden with INVISIBLE so the row keeps its size.
        ivDefineDept.setSelected(isSelect);
        tvDefineDeptArea.setSelected(isSelect);
        rlDefineDeptArea.setSelected(isSelect);
        rlDefineDept.setSelected(isSelect);
        tvDefineDept.setSelected(isSelect);
        ivAreaDept.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }


}
