/*
 * Drives a screen that either creates a log group or loads, edits and deletes an existing one,
 * depending on whether the launching intent carries a group id. Member, manager, reviewer,
 * template, weekday and rule choices come from child screens started for a result.
 * onActivityResult folds them back into comma-joined id strings and list fields. Time choices come
 * from dialogs that also recompute the times that depend on them. On save, addOrUpdateGroup checks
 * those fields and hands one LogGroupVo to the presenter, whose replies arrive through the view
 * callbacks at the end. In edit mode the form starts empty and getLogGroupDetail fills it from the
 * server reply.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_log_book.dialog.CommitStartTimeDialog;
import com.mivara.app.part_oa.oa_log_book.dialog.CommitStopTimeDialog;
import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
import com.mivara.app.part_oa.oa_log_book.dialog.LogWarningTimeDialog;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupRuleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogWeekVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogGroupCreateView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogGroupCreatePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Requests go out through persenter, and the presenter answers through the ILogGroupCreateView
 * methods at the bottom; each answer dismisses the loading state that the request showed.
 */
public class LogGroupCreateActivity extends MBaseActivity<ILogGroupCreateView, LogGroupCreatePresent> implements ILogGroupCreateView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_group_member)
    RelativeLayout rlGroupMember;
    @BindView(R.id.tv_group_member_hint)
    TextView tvGroupMemberHint;
    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;
    @BindView(R.id.tv_group_member_number)
    TextView tvGroupMemberNumber;
    @BindView(R.id.rl_log_mng_power)
    RelativeLayout rlLogMngPower;
    @BindView(R.id.tv_mng_power_hint)
    TextView tvMngPowerHint;
    @BindView(R.id.rcl_mng_power_member)
    RecyclerView rclMngPowerMember;
    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;
    @BindView(R.id.rl_default_read_power)
    RelativeLayout rlDefaultReadPower;
    @BindView(R.id.tv_read_power_hint)
    TextView tvReadMemberHint;
    @BindView(R.id.rcl_read_power_member)
    RecyclerView rclReadMemberMember;
    @BindView(R.id.tv_read_power_number)
    TextView tvReadMemberNumber;
    @BindView(R.id.tv_modle)
    TextView tvModle;
    @BindView(R.id.cb_create_ticket)
    CheckBox cbCreateTicket;
    /**
     * Each show list holds at most the first three selected people and is the same instance its
     * ThreeMemberAdapter was built with, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<EmploeeyVo> groupMemberShowList = new ArrayList<>();//用于显示的日志组人员的3个
    private ArrayList<EmploeeyVo> mngMemberShowList = new ArrayList<>();//用于显示的日志管理人员的3个
    private ArrayList<EmploeeyVo> readMemberShowList = new ArrayList<>();//用于显示默认评阅人员的3个
    private ThreeMemberAdapter mngMemberAdapter;
    private ThreeMemberAdapter groupMemberAdapter;
    private ThreeMemberAdapter readMemberAdapter;
    /**
     * Null or empty when creating and non-empty when editing; it decides whether the delete button
     * appears, which member screen opens, and the isCreateLog flag.
     */
    private String groupId;

    @BindView(R.id.rl_edit_time) RelativeLayout rlEditTime;//编辑信息
    @BindView(R.id.rl_edit_name) RelativeLayout rlEditName;
    @BindView(R.id.tv_edit_time) TextView tvEditTime;
    @BindView(R.id.ll_edit_name) View llEditName;
    @BindView(R.id.msgActionBarBoxMore) View rlEdit;
    @BindView(R.id.tv_edit_name) TextView tvEditName;
    @BindView(R.id.tv_create_name) TextView tvCreateName;
    @BindView(R.id.tv_create_time) TextView tvCreateTime;
    @BindView(R.id.rl_create_time) RelativeLayout rlCreateTime;
    @BindView(R.id.rl_create_name) RelativeLayout rlCreateName;
    @BindView(R.id.rl_commit_week) RelativeLayout rlCommitWeek;
    @BindView(R.id.tv_commit_week) TextView tvCommitWeek;

    /**
     * Comma-joined employee ids built by the update*Member methods. Each is null until a selection
     * or the detail arrives and "" after an empty selection, and addOrUpdateGroup refuses to save
     * while any is empty.
     */
    private String mngMemeberId;
    private String groupMemberId;
    private String readMemeberId;
    /**
     * Comma-joined template ids from updateModle; it keeps its previous value when the template
     * list has no entries.
     */
    private String modleId;

    /**
     * Seven entries in Monday-to-Sunday order, because updateCommitDay maps list position to the
     * weekday label; in edit mode this stays null until getLogGroupDetail assigns it.
     */
    private ArrayList<LogWeekVo> logCommitDatelist;//选择的日志提交周期
    private ArrayList<LogModleVo> modleList;
    /**
     * Sent whole with the group and round-tripped through LogReadRuleActivity under request code
     * 10.
     */
    private LogGroupRuleVo ruleVo;

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.cb_warning)
    CheckBox cbWarning;
    @BindView(R.id.rl_min_count)
    RelativeLayout rlMinCount;
    @BindView(R.id.tv_min_number)
    TextView tvMinNumber;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_commit_start)
    RelativeLayout rlCommitStart;
    @BindView(R.id.tv_commit_start)
    TextView tvCommitStart;
    @BindView(R.id.tv_commit_stop)
    TextView tvCommitStop;
    @BindView(R.id.rl_warning_time)
    RelativeLayout rlWarningTime;
    @BindView(R.id.tv_warning_time)
    TextView tvWarningTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private PersonalWagesEditDialog editDialog;
    private AlertDialog deleteDialog;
    private CommitStartTimeDialog startTimeDialog;
    private CommitStopTimeDialog stopTimeDialog;
    private LogWarningTimeDialog warningTimeDialog;
    private DefineDurationDialog everyDayCommitTimesDialog;
    /**
     * Shared by the start and stop dialogs and created on first use; every use first resets it
     * with setTime, so no earlier state carries over.
     */
    private Calendar calendar;
    /**
     * Always four per enabled weekday, recomputed by updateCommitDay; the default of 20 matches
     * the five weekdays enabled by initLogCommitDate.
     */
    private int maxCommitTimes = 20;//最多的提交次数
    private String selectCommitTimesStr = "20次";//用日志提醒最小次数的显示内容
    private int selectCommitTimes = 20;//用于日志提醒最小次数的选取数字

    /**
     * The day flags below use "0" for the specified day (指定日) and "1" for the next day (次日),
     * matching the label prefixes the dialogs return.
     */
    private String warningTime = "08:00";//提醒时间
    private String warningDay = "1";//周期
    private String finishTime = "09:00";//截止时间
    private String finishDay = "1";//截止周期
    private String startTime = "18:00";//开始时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_group_create;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);

        groupId = getIntent().getStringExtra("groupId");
        // The flag defaults to true, so a missing extra means create; edit mode starts when the
        // flag is false or when a group id is present, either one alone.
        boolean isCreate = getIntent().getBooleanExtra("create", true);
        if (!isCreate || !TextUtils.isEmpty(groupId)) {
            tvTitle.setText(R.string.title_xgrzz);

            // A screen opened with create=false but no group id loads the detail without offering
            // delete.
            if (!TextUtils.isEmpty(groupId)) {
                rlEdit.setVisibility(View.VISIBLE);
            }

            HashMap<String, String> parmsMap = new HashMap<>();
            parmsMap.put("groupId", groupId);
            // Nothing else is filled here; the form, weekday list and rule stay empty until
            // getLogGroupDetail runs.
            persenter.requestLogGroupDetail(parmsMap);//请求详情

            showLoading();
        } else {
            // Only new groups get local defaults; edit mode takes both the weekday list and the
            // rule from the server.
            initLogCommitDate();//初始化周一到周日
            initDefaultRule();
            tvTitle.setText(R.string.title_xjrzz);
        }
    }

    /**
     * Seeds the rule a new group carries until LogReadRuleActivity returns an edited one; all
     * values are strings, as LogGroupRuleVo stores them.
     */
    private void initDefaultRule() {
        ruleVo = new LogGroupRuleVo();
        //默认规则
        ruleVo.setOneStarB("5");
        ruleVo.setNoSubA("0");
        ruleVo.setNoSubB("15");
        ruleVo.setMinTimeA("0");
        ruleVo.setMinTimeB("20");
        ruleVo.setAutoReadB("5");
        ruleVo.setOneStar("1");
        ruleVo.setNoSub("1");
        ruleVo.setMinTime("1");
        ruleVo.setAutoRead("1");
        ruleVo.setAutoCZ("0");
        ruleVo.setAutoCZrule("1");
        ruleVo.setAutoCZscore("5");
        ruleVo.setIslook("20");
    }

    /**
     * Builds Monday to Sunday with the first five enabled, so updateCommitDay later shows Monday
     * to Friday and sets maxCommitTimes to 20.
     */
    private void initLogCommitDate() {
        logCommitDatelist = new ArrayList<>();
        //状态 1开启（默认周一至周五开启）
        LogWeekVo logWeekVo1 = new LogWeekVo("1", "周一", "1");
        LogWeekVo logWeekVo2 = new LogWeekVo("2", "周二", "1");
        LogWeekVo logWeekVo3 = new LogWeekVo("3", "周三", "1");
        LogWeekVo logWeekVo4 = new LogWeekVo("4", "周四", "1");
        LogWeekVo logWeekVo5 = new LogWeekVo("5", "周五", "1");
        LogWeekVo logWeekVo6 = new LogWeekVo("6", "周六", "0");
        LogWeekVo logWeekVo7 = new LogWeekVo("7", "周日", "0");

        logCommitDatelist.add(logWeekVo1);
        logCommitDatelist.add(logWeekVo2);
        logCommitDatelist.add(logWeekVo3);
        logCommitDatelist.add(logWeekVo4);
        logCommitDatelist.add(logWeekVo5);
        logCommitDatelist.add(logWeekVo6);
        logCommitDatelist.add(logWeekVo7);
    }

    @Override
    protected void initListener() {
        // Caps the group name at seven characters: pasting ten keeps the first seven, moves the
        // cursor to the end and warns. The setText call fires onTextChanged again, but with
        // exactly seven characters, so the branch does not repeat.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 7) {
                    etGroupName.setText(s.toString().substring(0, 7));
                    etGroupName.setSelection(etGroupName.getText().toString().length());
                    showWarning("日志组名称最多可输入7个字符", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etGroupName.removeTextChangedListener(mTextWatcher);
        etGroupName.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected LogGroupCreatePresent oncreatPersenter() {
        return new LogGroupCreatePresent();
    }

    @OnClick({R.id.rl_group_member, R.id.rl_log_mng_power, R.id.rl_default_read_power, R.id.rl_modle,
            R.id.rl_rule, R.id.ll_commit, R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore,
            R.id.rl_commit_start, R.id.rl_commit_stop, R.id.rl_commit_week, R.id.rl_warning_time, R.id.rl_min_count})
    public void onViewClicked(View view) {
        // Each selector row opens a child screen under its own request code (3 weekdays, 10 rule,
        // 9 template, 7 managers, 8 reviewers, 4 or 2 group members) that onActivityResult
        // switches on; the time rows open dialogs instead.
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_warning_time://选择每日提交提醒时间
                showWarningTimeDialog();
                break;
            case R.id.rl_min_count://选择每日成功提交的最小次数
                showCommitEveryDayTimesDialog();
                break;
            case R.id.rl_commit_stop://选择每日提交截止时间
                showCommitStopDialog();
                break;
            case R.id.rl_commit_start://选择每日提交开始时间
                showCommitStartDialog();
                break;
            case R.id.ll_commit:
                addOrUpdateGroup();
                break;
            case R.id.msgActionBarBoxMore:
                showDeleteDialog();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_commit_week:
                intent = new Intent(LogGroupCreateActivity.this, LogCommitWeekActivity.class);
                // The current list is passed so the weekday screen starts from the present choice;
                // in edit mode it is null until the detail has loaded.
                intent.putExtra("logCommitDatelist", logCommitDatelist);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_rule:
                intent = new Intent(LogGroupCreateActivity.this, LogReadRuleActivity.class);
                intent.putExtra("ruleVo", ruleVo);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_modle:
                intent = new Intent(LogGroupCreateActivity.this, LogModleSelectActivity.class);
                intent.putExtra("modleList", modleList);
                startActivityForResult(intent, 9);
                break;
            case R.id.rl_log_mng_power:
                intent = new Intent(LogGroupCreateActivity.this, KqGroupMemberActivity.class);
                intent.putExtra("title", "日志组管理权限");
                intent.putExtra("sleId", mngMemeberId);
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_default_read_power:
                intent = new Intent(LogGroupCreateActivity.this, KqGroupMemberActivity.class);
                intent.putExtra("title", "日志默认评阅人");
                // True only when there is no group id and no group member has been chosen yet.
                intent.putExtra("isCreateLog", TextUtils.isEmpty(
                        groupId) && TextUtils.isEmpty(
                        groupMemberId));
                intent.putExtra("sleId", readMemeberId);
                startActivityForResult(intent, 8);
                break;
            case R.id.rl_group_member:
                // Creating opens the generic picker under code 4, which returns an EmploeeyVo
                // list. Editing opens GroupDetailMemberActivity under code 2, whose
                // SlelectContactBean reply onActivityResult converts first.
                if (TextUtils.isEmpty(groupId)) {
                    intent = new Intent(this, KqGroupMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("title", "日志组人员");
                    intent.putExtra("sleId", groupMemberId);
                    startActivityForResult(intent, 4);
                } else {
                    intent = new Intent(this, GroupDetailMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("sleId", groupMemberId);
                    intent.putExtra("type", "3");
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    /**
     * Deletion takes two confirmations: this first dialog's positive button only opens
     * showDeleteCommit's alert.
     */
    private void showDeleteDialog() {
        // Built and given its listener once, then reused on each later tap.
        if (editDialog == null) {
            editDialog = new PersonalWagesEditDialog(this);
            editDialog.setFirstText("删除日志组", getResources().getColor(R.color.red));
            editDialog.setEditListener(
                    new PersonalWagesEditDialog.IEditListener() {
                        @Override
                        public void onPositive() {
                            editDialog.dismiss();
                            showDeleteCommit();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
        editDialog.show();
    }

    /**
     * Confirming sends the current groupId to the presenter and shows loading; deleteResult
     * handles the reply.
     */
    private void showDeleteCommit() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("确定删除该日志组？");
            deleteDialog.setPositiveButton("确定", true, v -> {
                deleteDialog.dismiss();
                showLoading();
                HashMap<String, String> parmsMap = new HashMap<>();
                parmsMap.put("groupId", groupId);
                persenter.deleteLogGroup(parmsMap);//删除
            });
            deleteDialog.setNegativeButton("取消", true, v -> deleteDialog.dismiss());
        }
        deleteDialog.show();
    }

    /**
     * 添加或更新日志组
     */
    private void addOrUpdateGroup() {
        // The checks run in this order and stop at the first missing value with its warning. The
        // same presenter call serves both modes, and groupId stays null or empty for a new group.
        String groupName = etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            showWarning("请填写日志组名称", 1);
        } else if (TextUtils.isEmpty(groupMemberId)) {
            showWarning("请选择日志组人员");
        } else if (TextUtils.isEmpty(mngMemeberId)) {
            showWarning("请选择日志组管理人员", 1);
        } else if (TextUtils.isEmpty(readMemeberId)) {
            showWarning("请选择日志组评阅人员", 1);
        } else if (TextUtils.isEmpty(modleId)) {
            showWarning("请选择日志模板", 1);
        } else {
            LogGroupVo vo = new LogGroupVo();
            vo.setGroupId(groupId);
            vo.setGroupName(groupName);
            vo.setManagerempliststr(mngMemeberId);
            vo.setLogempliststr(groupMemberId);
            vo.setReadempliststr(readMemeberId);
            // The whole weekday list is sent, including disabled days with status "0".
            vo.setWeeklist(logCommitDatelist);
            vo.setTempid(modleId);
            vo.setMintime(selectCommitTimes);
            vo.setBeginTime(startTime);
            vo.setEndTime(finishTime);
            vo.setEndTime_status(finishDay);
            vo.setRemind(cbWarning.isChecked() ? "1" : "0");
            vo.setRemindTime_status(warningDay);
            vo.setRemindTime(warningTime);
            vo.setRule(ruleVo);
            vo.setIslook(cbCreateTicket.isChecked() ? "1" : "0");
            persenter.addOrUpdateLogGroup(vo);

            // Loading stays up until createSuccessResult or one of the error callbacks dismisses
            // it.
            showLoading();
        }
    }

    /**
     * 获取日志组详情
     *
     * @param vo
     */
    @Override
    public void getLogGroupDetail(LogGroupVo vo) {
        // The lists must be assigned before updateModle and updateCommitDay read them, and
        // updateCommitDay also recomputes maxCommitTimes from the loaded weekdays. The member
        // methods need non-null lists, because they call size() directly.
        dismissLoading();
        //日志组名称
        etGroupName.setText(vo.getGroupName());
        //提交周期、模板、规则及人员
        logCommitDatelist = vo.getWeeklist();
        modleList = vo.getTemplist();
        ruleVo = vo.getRule();
        updateModle();
        updateCommitDay();
        updateGroupMember(vo.getLogemplist());
        updateDefaultReadMember(vo.getReademplist());
        updateManagerMember(vo.getManageremplist());
        //创建工单
        cbCreateTicket.setChecked("1".equals(vo.getIslook()));
        //日志提醒
        cbWarning.setChecked("1".equals(vo.getRemind()));
        //日志提醒最少提交次数
        selectCommitTimesStr = String.valueOf(selectCommitTimes = vo.getMintime()) + "次";
        // The assignment inside the expression stores the server count as well: a mintime of 12
        // gives "12次". It is not limited to maxCommitTimes here.
        tvMinNumber.setText(selectCommitTimesStr);

        //每日提交开始时间
        startTime = vo.getBeginTime();
        tvCommitStart.setText("指定日" + startTime);
        //每日提交截止时间
        finishDay = vo.getEndTime_status();
        finishTime = vo.getEndTime();
        // Only "0" shows the 指定日 prefix; any other flag value shows 次日.
        if ("0".equals(finishDay)) tvCommitStop.setText("指定日" + finishTime);
        else tvCommitStop.setText("次日" + finishTime);
        //每日提交提醒时间
        warningTime = vo.getRemindTime();
        warningDay = vo.getRemindTime_status();
        if ("0".equals(warningDay)) tvWarningTime.setText("指定日" + warningTime);
        else tvWarningTime.setText("次日" + warningTime);

        // The editor and creator rows are hidden when the server sends no name for them; otherwise
        // they show the name and time.
        if (TextUtils.isEmpty(vo.getUpdateName())) {
            rlEditName.setVisibility(View.GONE);
            rlEditTime.setVisibility(View.GONE);
        } else {
            tvEditName.setText(vo.getUpdateName());
            tvEditTime.setText(vo.getUpdateTime());
            llEditName.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(vo.getAddName())) {
            rlCreateName.setVisibility(View.GONE);
            rlCreateTime.setVisibility(View.GONE);
        } else {
            tvCreateName.setText(vo.getAddName());
            tvCreateTime.setText(vo.getAddTime());
            llEditName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picking a start time overwrites both the deadline and the reminder, whatever was chosen
     * before. The deadline is always 16 hours after the start, and the reminder is one hour before
     * the deadline.
     */
    private void showCommitStartDialog() {
        if (startTimeDialog == null) {
            // Built once with the start time of that moment; later opens reuse the same dialog
            // without handing it new data.
            startTimeDialog = new CommitStartTimeDialog(this, startTime);
            startTimeDialog.setCommitDateListener((hours, mins) -> {
                startTime = hours + ":" + mins;
                if (calendar == null) calendar = Calendar.getInstance();
                // Anchoring on today's date lets DAY_OF_YEAR show whether adding hours crossed
                // midnight. Only equality is tested, so a crossing from the last day of a year
                // still counts as a different day.
                Date date = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + startTime);
                calendar.setTime(date);
                int dayStart = calendar.get(Calendar.DAY_OF_YEAR);
                // Example: a start of 18:00 plus 16 hours gives 10:00 on the next day, so the
                // deadline shows "次日10:00" with finishDay "1"; a start of 07:30 gives 23:30 on the
                // same day, with flag "0".
                calendar.add(Calendar.HOUR_OF_DAY, 16);
                int dayStop = calendar.get(Calendar.DAY_OF_YEAR);
                int hourStop = calendar.get(Calendar.HOUR_OF_DAY);
                int minStop = calendar.get(Calendar.MINUTE);
                //设置显示
                finishTime = (hourStop < 10 ? "0" : "") + hourStop + ":" + (minStop < 10 ?
                        "0" + minStop : minStop + "");
                if (dayStart == dayStop) {//同一天
                    tvCommitStop.setText("指定日" + finishTime);
                    finishDay = "0";
                } else {
                    tvCommitStop.setText("次日" + finishTime);
                    finishDay = "1";
                }
                //提醒时间为截止时间前一个小时
                calendar.add(Calendar.HOUR_OF_DAY, -1);
                int dayWarning = calendar.get(Calendar.DAY_OF_YEAR);
                int hourWarning = calendar.get(Calendar.HOUR_OF_DAY);
                int minWarning = calendar.get(Calendar.MINUTE);
                //设置显示
                warningTime = (hourWarning < 10 ? "0" : "") + hourWarning + ":" + (minWarning < 10 ?
                        "0" + minWarning : minWarning + "");
                if (dayStart == dayWarning) {//同一天
                    tvWarningTime.setText("指定日" + warningTime);
                    warningDay = "0";
                } else {
                    tvWarningTime.setText("次日" + warningTime);
                    warningDay = "1";
                }
                tvCommitStart.setText("指定日" + startTime);
            });
        }
        startTimeDialog.show();
    }

    private void showCommitStopDialog() {
        // Built once; later opens pass it the current deadline and start time through setNewData.
        if (stopTimeDialog == null) {
            stopTimeDialog = new CommitStopTimeDialog(this, finishTime, startTime);
            stopTimeDialog.setListener(time -> {
                // The dialog returns a label made of a 指定日 or 次日 prefix followed by the time.
                // Splitting on the prefix leaves an empty string at index 0 and the time at index
                // 1, so "次日09:00" gives "09:00" and flag "1".
                if (time.contains("指定日")) {
                    finishDay = "0";
                    finishTime = time.split("指定日")[1];
                } else {
                    finishDay = "1";
                    finishTime = time.split("次日")[1];
                }
                tvCommitStop.setText(time);
                if (calendar == null) calendar = Calendar.getInstance();
                // Only the time is parsed against today and the day flag is not applied, so
                // comparing days here only shows whether going back one hour crosses back over
                // midnight.
                Date date = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + finishTime);
                calendar.setTime(date);
                int dayStop = calendar.get(Calendar.DAY_OF_YEAR);
                //提醒时间为截止时间前一个小时---------------------------------------------
                calendar.add(Calendar.HOUR_OF_DAY, -1);
                int dayWarning = calendar.get(Calendar.DAY_OF_YEAR);
                int hourWarning = calendar.get(Calendar.HOUR_OF_DAY);
                int minWarning = calendar.get(Calendar.MINUTE);
                //设置显示
                warningTime = (hourWarning < 10 ? "0" : "") + hourWarning + ":" + (minWarning < 10 ?
                        "0" + minWarning : minWarning + "");

                // If the reminder stays on the deadline's day, it inherits the deadline's flag:
                // 次日09:00 gives 次日08:00. If it crosses back, as with 次日00:30, it becomes 23:30
                // flagged "0" and shown with 指定日.
                if (dayStop == dayWarning) {//同一天
                    warningDay = finishDay;
                    if ("0".equals(warningDay)) tvWarningTime.setText("指定日" + warningTime);
                    else tvWarningTime.setText("次日" + warningTime);
                } else {
                    warningDay = "0";
                    tvWarningTime.setText("指定日" + warningTime);
                }
            });
        } else stopTimeDialog.setNewData(finishTime, startTime);
        stopTimeDialog.show();
    }

    private void showWarningTimeDialog() {
        // Receives the current reminder, the deadline, whether the deadline falls on the next day,
        // and the start time. It is built once and refreshed through setNewData on each later
        // open.
        if (warningTimeDialog == null) {
            warningTimeDialog = new LogWarningTimeDialog(this, "日志提交提醒时间", warningTime, finishTime, "1".equals(finishDay), startTime);
            warningTimeDialog.setListener(time -> {
                // Parsed like the stop dialog's label; choosing a reminder changes no other time.
                if (time.contains("指定日")) {
                    warningDay = "0";
                    warningTime = time.split("指定日")[1];
                } else {
                    warningDay = "1";
                    warningTime = time.split("次日")[1];
                }
                tvWarningTime.setText(time);
            });
        } else
            warningTimeDialog.setNewData(warningTime, finishTime, "1".equals(finishDay), startTime);
        warningTimeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 is handled. Any other result, such as backing out of a child screen,
        // leaves every field unchanged, and data is read without a null check.
        if (resultCode == 8) {
            switch (requestCode) {
                case 2: //编辑日志组
                    // The edit-mode member screen returns salary contacts. Each is converted to an
                    // EmploeeyVo with salaryempid as the empid, so updateGroupMember builds the
                    // submitted ids from it.
                    SlelectContactBean bean = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");
                    ArrayList<OaSalaryOne> list = bean.getContactList();

                    ArrayList<EmploeeyVo> emploeeyVos = new ArrayList<>();
                    for (OaSalaryOne contactVo : list) {
                        EmploeeyVo emploeeyVo = new EmploeeyVo();
                        emploeeyVo.setEmpname(contactVo.getEmpname());
                        emploeeyVo.setEmpid(contactVo.getSalaryempid());
                        emploeeyVo.setSex(contactVo.getSex());
                        emploeeyVo.setImagePath(contactVo.getImgpath());
                        emploeeyVos.add(emploeeyVo);
                    }
                    updateGroupMember(emploeeyVos);
                    // The result is set at once, so the launcher receives 6 even if this screen is
                    // then left through back without saving.
                    setResult(6);
                    break;
                case 4://创建日志组
                    updateGroupMember((ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT"));
                    break;
                case 7: //管理权限
                    updateManagerMember((ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT"));
                    break;
                case 8: //默认评阅人员
                    updateDefaultReadMember((ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT"));
                    break;
                case 3:// 提交日期
                    logCommitDatelist = (ArrayList<LogWeekVo>) data.getSerializableExtra("logCommitDatelist");
                    // updateCommitDay must run first, because it recomputes maxCommitTimes; the
                    // minimum count is then reset to that new maximum, so three enabled days give
                    // "12次".
                    updateCommitDay();

                    selectCommitTimesStr = String.valueOf(
                            selectCommitTimes = maxCommitTimes) + "次";
                    tvMinNumber.setText(selectCommitTimesStr);
                    break;
                case 9://日志模板
                    modleList = (ArrayList<LogModleVo>) data.getSerializableExtra("modleList");
                    updateModle();
                    break;
                case 10:
                    // Only stored; no label on this screen shows the rule.
                    ruleVo = (LogGroupRuleVo) data.getSerializableExtra("ruleVo");
                    break;
            }
        }
    }

    /**
     * Joins template names with "、" for display and ids with "," for saving, skipping null
     * entries, then drops the trailing separator: templates with ids 3 and 7 give modleId "3,7".
     */
    private void updateModle() {
        StringBuilder sbName = new StringBuilder();
        StringBuilder sbId = new StringBuilder();

        if (modleList == null) modleList = new ArrayList<>();
        for (LogModleVo vo : modleList) {
            if (vo != null) {
                sbName.append(vo.getTempName()).append("、");
                sbId.append(vo.getId()).append(",");
            }
        }
        // With no non-null entries, both the label and modleId keep their previous values.
        if (sbName.length() > 0) {
            String name = sbName.deleteCharAt(sbName.length() - 1).toString();
            modleId = sbId.deleteCharAt(sbId.length() - 1).toString();
            tvModle.setText(name);
        }
    }

    /**
     * Builds the weekday label from enabled positions and counts them. Positions past the seventh
     * add no label but still count.
     */
    private void updateCommitDay() {
        StringBuilder sb = new StringBuilder();
        int dayCount = 0;
        sb.append("每周");
        for (int i = 0; i < logCommitDatelist.size(); i++) {
            if ("1".equals(logCommitDatelist.get(i).getStatus())) {//状态 1开启
                switch (i) {
                    case 0:
                        sb.append("一、");
                        break;
                    case 1:
                        sb.append("二、");
                        break;
                    case 2:
                        sb.append("三、");
                        break;
                    case 3:
                        sb.append("四、");
                        break;
                    case 4:
                        sb.append("五、");
                        break;
                    case 5:
                        sb.append("六、");
                        break;
                    case 6:
                        sb.append("日、");
                        break;
                }
                dayCount++;
            }
        }
        // Four submissions per enabled day: Monday to Friday gives 20, and a list with no enabled
        // day gives 0.
        maxCommitTimes = dayCount * 4;
        // "每周" is two characters, so a longer string means at least one day was appended; the
        // trailing "、" is dropped, giving "每周一、二、三、四、五".
        tvCommitWeek.setText(sb.length() > 2 ? sb.substring(0, sb.length() - 1) : "");
    }

    /**
     * 更新默认评阅人员
     *
     * @param sleList
     */
    private void updateDefaultReadMember(ArrayList<EmploeeyVo> sleList) {
        // sleList must be non-null. An empty list shows the hint and clears the id string, which
        // blocks saving until a reviewer is chosen again.
        if (sleList.size() == 0) {
            tvReadMemberNumber.setVisibility(View.INVISIBLE);
            tvReadMemberHint.setVisibility(View.VISIBLE);
            rclReadMemberMember.setVisibility(View.INVISIBLE);
            readMemeberId = "";
        } else {
            readMemberShowList.clear();
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < sleList.size(); i++) {
                // Indices 0 to 2, so only the first three people reach the avatar row, while the
                // count label shows everyone.
                if (i <= 2) readMemberShowList.add(sleList.get(i));
                idBuilder.append(",");
                nameBuilder.append(",");

                idBuilder.append(sleList.get(i).getEmpid());//用于提交给服务器
                nameBuilder.append(sleList.get(i).getEmpname());
            }

            // The adapter and its horizontal layout manager are created on the first non-empty
            // selection; later calls pass it the same refilled list.
            if (readMemberAdapter == null) {
                rclReadMemberMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                readMemberAdapter = new ThreeMemberAdapter(readMemberShowList);
                readMemberAdapter.bindToRecyclerView(rclReadMemberMember);
            } else readMemberAdapter.setNewData(readMemberShowList);

            // Every id was prefixed with a comma, so dropping the first character leaves a clean
            // list: ids 11 and 12 build ",11,12" and give "11,12".
            readMemeberId = idBuilder.substring(1, idBuilder.toString().length());

            tvReadMemberNumber.setVisibility(View.VISIBLE);
            tvReadMemberNumber.setText(sleList.size() + "人");
            tvReadMemberHint.setVisibility(View.INVISIBLE);
            rclReadMemberMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新日志组管理人员
     *
     * @param sleList
     */
    private void updateManagerMember(ArrayList<EmploeeyVo> sleList) {
        // Same flow as updateDefaultReadMember for managers: the first three are shown, all ids
        // are joined into mngMemeberId, and an empty list clears it.
        if (sleList.size() == 0) {
            tvMngPowerNumber.setVisibility(View.INVISIBLE);
            tvMngPowerHint.setVisibility(View.VISIBLE);
            rclMngPowerMember.setVisibility(View.INVISIBLE);
            mngMemeberId = "";
        } else {
            mngMemberShowList.clear();
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < sleList.size(); i++) {
                if (i <= 2) mngMemberShowList.add(sleList.get(i));
                idBuilder.append(",");
                nameBuilder.append(",");

                idBuilder.append(sleList.get(i).getEmpid());//用于提交给服务器
                nameBuilder.append(sleList.get(i).getEmpname());
            }

            if (mngMemberAdapter == null) {
                rclMngPowerMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                mngMemberAdapter = new ThreeMemberAdapter(mngMemberShowList);
                mngMemberAdapter.bindToRecyclerView(rclMngPowerMember);
            } else mngMemberAdapter.setNewData(mngMemberShowList);

            mngMemeberId = idBuilder.substring(1, idBuilder.toString().length());

            tvMngPowerNumber.setVisibility(View.VISIBLE);
            tvMngPowerNumber.setText(sleList.size() + "人");
            tvMngPowerHint.setVisibility(View.INVISIBLE);
            rclMngPowerMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新日志组成员
     *
     * @param sleList
     */
    private void updateGroupMember(ArrayList<EmploeeyVo> sleList) {
        // Same flow for group members. The ids joined here come from EmploeeyVo.getEmpid, which
        // for edit-mode results holds the converted salaryempid.
        if (sleList.size() == 0) {
            tvGroupMemberNumber.setVisibility(View.INVISIBLE);
            tvGroupMemberHint.setVisibility(View.VISIBLE);
            rclGroupMember.setVisibility(View.INVISIBLE);
            groupMemberId = "";
        } else {
            groupMemberShowList.clear();

            StringBuilder idBuilder = new StringBuilder();
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < sleList.size(); i++) {
                if (i <= 2) groupMemberShowList.add(sleList.get(i));
                idBuilder.append(",");
                nameBuilder.append(",");

                idBuilder.append(sleList.get(i).getEmpid());//用于提交给服务器
                nameBuilder.append(sleList.get(i).getEmpid());
            }

            if (groupMemberAdapter == null) {
                rclGroupMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                groupMemberAdapter = new ThreeMemberAdapter(groupMemberShowList);
                groupMemberAdapter.bindToRecyclerView(rclGroupMember);
            } else groupMemberAdapter.setNewData(groupMemberShowList);

            groupMemberId = idBuilder.substring(1, idBuilder.toString().length());

            tvGroupMemberNumber.setVisibility(View.VISIBLE);
            tvGroupMemberNumber.setText(sleList.size() + "人");
            tvGroupMemberHint.setVisibility(View.INVISIBLE);
            rclGroupMember.setVisibility(View.VISIBLE);
        }
    }

    private void showCommitEveryDayTimesDialog() {
        // Splits maxCommitTimes into two parts, with the larger one going to dataBury when the
        // total is odd: 20 gives 10 and 10, passing 11; 15 gives 7 and 8, passing 9.
        int mName = maxCommitTimes / 2;
        int dataBury = maxCommitTimes - mName;
        // Built once; later opens hand it the current selection and the recomputed values, so
        // weekday changes made since then reach it.
        if (everyDayCommitTimesDialog == null) {
            everyDayCommitTimesDialog = new DefineDurationDialog(this, selectCommitTimes + "次", "次", "每月最少提交次数",
                    mName, 1, dataBury + 1, -1);
            everyDayCommitTimesDialog.setListener(selectTime -> {
                everyDayCommitTimesDialog.dismiss();
                // The chosen number is stored and shown as-is, and it is sent as mintime on save.
                selectCommitTimesStr = selectTime + "次";
                selectCommitTimes = selectTime;
                tvMinNumber.setText(selectCommitTimesStr);
            });
        } else
            everyDayCommitTimesDialog.setNewData(selectCommitTimes + "次", mName, dataBury + 1);
        everyDayCommitTimesDialog.show();
    }

    /**
     * 创建成功
     *
     * @param msgId
     */
    @Override
    public void createSuccessResult(String msgId) {
        // Result 6, the same code set after an edit-mode member change, tells the launcher that
        // the group changed before the screen closes.
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void deleteResult(String s) {
        // A successful delete also returns 6 and closes, so the launcher sees the same code as for
        // a save.
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void getNetResultCode(int errorCode, String errorMsg) {
        // Error handling is delegated to the base class first, then loading is dismissed so the
        // form can be used again.
        getNetErrorCode(errorCode, errorMsg);
        dismissLoading();
    }

    @Override
    public void getNetError(String errorCode) {
        // The string passed in is shown directly as the warning text.
        showWarning(errorCode, 1);
        dismissLoading();
    }
}
