/*
 * Lets a user create an attendance group or edit an existing one, then submits it through the
 * presenter. The settings are the group name, its members, manager and patch-card reviewer lists,
 * outside-attendance members, clock-in modes, a fixed weekly or cycle schedule, and reward/penalty
 * rules. Each setting is edited on a sub-screen started with startActivityForResult. Its result
 * comes back through onActivityResult, which refreshes the fields, summary texts and member strips
 * via the update helpers. In edit mode the loaded group fills both the live fields and a parallel
 * set of cache fields, and isEdit compares the two so finish can offer to save unsaved changes.
 * The presenter callbacks hide the loading indicator and either finish the screen, prompt for the
 * effective month, or show the error.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttendanceCycleScheduling;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.DeviceVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KaoQinTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.PeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupMngView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqGroupMngPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements IKqGroupMngView so the presenter can hand detail, save, delete, pre-commit and error
 * results back to the overridden callbacks further down. All network work except the schedule
 * lookup in getZhouQiTime goes through persenter.
 */
public class KqGroupCreateActivity extends MBaseActivity<IKqGroupMngView, KqGroupMngPersent> implements IKqGroupMngView {
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlEdit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.tv_commit_week)
    TextView tvCommitWeek;
    @BindView(R.id.tv_kq_type_hint)
    TextView tvKqTypeHint;
    @BindView(R.id.tv_kq_type_wifi)
    TextView tvKqTypeWifi;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_kq_type_location)
    TextView tvKqTypeLocation;
    @BindView(R.id.cb_holiday)
    CheckBox cbHoliday;
    @BindView(R.id.cb_start_print)
    CheckBox cbStartPrint;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.tv_out_number)
    TextView tvOutNumber;
    /**
     * Cycle schedule currently chosen; set from the time screen's cycle result or loaded in
     * getZhouQiTime. updateZhouQiTime, the rule button and the cycle branch of
     * toCreateOrUpdateCommit all read its shift list, so it must be non-null whenever paiBanType
     * is 2.
     */
    private AttendanceCycleScheduling attendanceCycleScheduling;
    /**
     * Cycle schedule as returned by the server for an existing group, kept only so isEdit can
     * compare shift ids against the current choice.
     */
    private AttendanceCycleScheduling cacheAttendanceCycleScheduling;

    @BindView(R.id.view_th)
    View viewTh;
    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_sle_member_hint)
    TextView tvNoMemberHint;

    //管理权限
    @BindView(R.id.rl_kq_mng_power)
    RelativeLayout rlKqMngPower;
    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;
    @BindView(R.id.tv_mng_power_hint)
    TextView tvMngPowerHint;
    @BindView(R.id.rcl_mng_power_member)
    RecyclerView rclMngPowerMember;
    private ThreeMemberAdapter mngMemberAdapter;
    private ThreeMemberAdapter checkMemberAdapter;
    private ThreeMemberAdapter sleMemberAdapter;
    private ThreeMemberAdapter outAttenMemberAdapter;

    //补卡审核权限
    @BindView(R.id.tv_check_power_number)
    TextView tvCheckPowerNumber;
    @BindView(R.id.tv_check_power_hint)
    TextView tvCheckPowerHint;
    @BindView(R.id.rcl_check_power_member)
    RecyclerView rclCheckPowerMember;
    @BindView(R.id.rcl_out_member)
    RecyclerView rclOutMember;
    @BindView(R.id.cb_outside)
    CheckBox cbOutside;
    @BindView(R.id.cb_fast_atten)
    CheckBox cbFastAtten;

    @BindView(R.id.rl_th)
    RelativeLayout rlTh;

    @BindView(R.id.rl_kq_time)
    View rlKqTime;

    @BindView(R.id.rl_gourp_member)
    RelativeLayout rlGourpMember;

    /**
     * Late and early-leave allowances, round-tripped through the time-setting screen and sent
     * unchanged; isEdit treats an empty value with a cached "0" as unchanged.
     */
    private String latecontrol = "0";
    private String leavecontrol = "0";
    /**
     * Set once the group was saved or deleted, or the user chose to discard changes, so the
     * overridden finish closes without asking again.
     */
    private boolean isSave;
    /**
     * Records which kind of schedule change was made in this session: 0 none, 1 fixed schedule
     * from the time screen, 2 cycle schedule. Value 1 makes saving an existing group ask the
     * server first (toCommitBefore); value 2 makes the update month come from the cycle start
     * date.
     */
    private int isBeforeCommit;

    /**
     * Per-weekday fixed schedule; when it is null or empty the elastic list below is used instead,
     * both for the summary text and for the saved group type.
     */
    private ArrayList<WeekDetailVo> weekListStatic = new ArrayList<>();
    private ArrayList<WeekDetailVo> weekListElatic = new ArrayList<>();
    /**
     * Semicolon-separated working periods of the fixed schedule, passed to and returned from the
     * time-setting screen.
     */
    private String unifiedTimeStatic = "09:00-18:00";
    private String unifiedTimeElastic = "8小时";
    /**
     * Read from the intent with a default of true; true means a new group, which also makes isEdit
     * report no changes and makes rules mandatory.
     */
    private boolean create;
    private String groupId;
    //缓存的考勤组名称
    private String cacheGroupName;
    /**
     * Snapshots filled by getKqGroupDetail and getZhouQiTime, compared element by element in
     * isEdit to decide whether leaving needs a save prompt.
     */
    private ArrayList<EmploeeyVo> cachePeoplelist = new ArrayList<>();
    private ArrayList<EmploeeyVo> cacheChecklist = new ArrayList<>();
    private ArrayList<EmploeeyVo> cacheManagerlist = new ArrayList<>();
    private ArrayList<WeekDetailVo> cacheDetaillist = new ArrayList<>();
    private ArrayList<KqModeVo> cacheTypelist = new ArrayList<>();
    private String cacheRestTime;
    private String cache_allow_kq_time;
    private String cache_leavecontrol = "0";
    private String cache_latecontrol = "0";
    private boolean cacheOutSide = true;
    private boolean cacheHolidays = true;
    private boolean cachePrint = true;
    private boolean cacheFastAtten = false;
    /**
     * Scheduling kind; updateKqTime sets it to 1 and updateZhouQiTime to 2. It selects the branch
     * used when deriving the rule screen's period count and when building the saved group.
     */
    private int paiBanType = 1;

    //保留上一页传过来的考勤组人员
    private ArrayList<EmploeeyVo> selectMemberList = new ArrayList<>();
    /**
     * Display lists for the horizontal strips; each update helper refills them with at most the
     * first three people of its selection.
     */
    private ArrayList<EmploeeyVo> selectShowList = new ArrayList<>();
    private ArrayList<EmploeeyVo> mngShowList = new ArrayList<>();
    private ArrayList<EmploeeyVo> checkShowList = new ArrayList<>();
    private ArrayList<EmploeeyVo> outShowList = new ArrayList<>();

    private ArrayList<EmploeeyVo> selectOutShowList = new ArrayList<>();

    /**
     * Comma-joined ids and names rebuilt by the update helpers. An empty string means nobody is
     * selected, which createOrUpdate rejects for members, managers and reviewers. The id strings
     * are also compared with the cached lists in isEdit.
     */
    private String mngMemeberId = "";
    private String checkMemeberId = "";
    private String sleMemeberId = "";
    private String sleOutAttenId = "";
    private String mngMemeberName = "";
    private String checkMemeberName = "";
    /**
     * Outside-attendance members as loaded for an existing group; assigned only in
     * getKqGroupDetail.
     */
    private ArrayList<EmploeeyVo> cacheOutEmplist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Picks one of three entry modes from the intent. With create false and a groupId, the detail
     * is requested from the server and the delete action is shown only if createPower was passed.
     * With create true, a default Monday-to-Friday schedule is built. Otherwise a serialized
     * KqGroupVo from the intent is shown immediately, with the default week list substituted for
     * its week view.
     */
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Starts with no pending schedule change, so an untouched existing group saves without the
        // effective-month prompt.
        isBeforeCommit = 0;
        groupId = getIntent().getStringExtra("groupId");
        create = getIntent().getBooleanExtra("create", true);
        if (!create && !TextUtils.isEmpty(groupId)) {
            HashMap<String, String> parPams = new HashMap<>();
            parPams.put("groupid", groupId);
            showLoading();
            persenter.requestGroupDetail(parPams);
            tvTitle.setText(R.string.title_xgkqz);
            boolean createPower = getIntent().getBooleanExtra("createPower", false);
            rlEdit.setVisibility(createPower ? View.VISIBLE : View.GONE);
        } else if (create) {
            tvTitle.setText(R.string.title_xjkqz);
            initDefaultTime();
        } else {
            tvTitle.setText(R.string.title_xgkqz);
            initDefaultTime();
            // The groupInfo extra must be present on this path; its week view is replaced before
            // getKqGroupDetail fills the screen from it.
            KqGroupVo groupInfo = (KqGroupVo) getIntent().getSerializableExtra("groupInfo");
            groupInfo.setWeekview(weekListStatic);
            getKqGroupDetail(groupInfo);
        }
    }

    /**
     * 初始化默认考勤组
     */
    private void initDefaultTime() {
        for (int i = 1; i < 8; i++) {
            WeekDetailVo vo = new WeekDetailVo();
            vo.setWeek(i + "");
            vo.setTimestr("09:00-18:00");
            vo.setAllow_start_time("04:00");
            vo.setAllow_start_time_status("0");
            vo.setAllow_end_time("04:00");
            vo.setAllow_end_time_status("1");
            ArrayList<PeroidOfTimeVo> temlist = new ArrayList<>();
            PeroidOfTimeVo vo1 = new PeroidOfTimeVo();
            PeroidOfTimeVo vo2 = new PeroidOfTimeVo();
            vo1.setStart_time("09:00");
            vo1.setStart_time_status("0");
            vo1.setMiddle_time("13:30");
            vo1.setMiddle_time_status("0");
            vo1.setWeek_day(i + "");
            vo1.setPeriod("1");
            vo2.setStart_time("18:00");
            vo2.setStart_time_status("0");
            vo2.setPeriod("2");
            vo2.setWeek_day(i + "");
            temlist.add(vo1);
            temlist.add(vo2);
            // For example i = 5 gives status "1" (Friday works) and i = 6 gives status "2".
            if (i < 6) {
                vo.setStatus("1");
            } else {
                vo.setStatus("2");
            }
            vo.setWorkhard_status("0");
            vo.setWorkhard("18:00");
            vo.setDetaillist(temlist);
            weekListStatic.add(vo);

        }
    }

    @Override
    protected void initListener() {
        TextWatcher tw = new TextWatcher() {//考勤组名称最多7个字符
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the truncated text calls this watcher again with exactly 7 characters,
                // which fails this check and ends the recursion; the cursor is then moved to the
                // end of the shortened text.
                if (s.toString().length() > 7) {//超出时截断并提示
                    etGroupName.setText(s.toString().substring(0, 7));
                    etGroupName.setSelection(etGroupName.getText().toString().length());
                    showWarning("考勤组名称最多可输入7个字符", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etGroupName.removeTextChangedListener(tw);
        etGroupName.addTextChangedListener(tw);

    }


    @Override
    protected KqGroupMngPersent oncreatPersenter() {
        return new KqGroupMngPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_group_create;
    }


    /**
     * Request codes pair each sub-screen with its branch in onActivityResult: 4 and 10 pick
     * members, 7 managers, 8 reviewers, 11 outside members, 5 schedule. Code 9 is shared by the
     * clock-mode screen and the rule screen, which are told apart by result code (8 for mode, 5
     * for rule).
     */
    @OnClick({R.id.ll_commit, R.id.msgActionBarBoxBack, R.id.rl_gourp_member, R.id.rl_kq_mng_power,
            R.id.rl_read_power, R.id.rl_kq_time, R.id.rl_kq_type, R.id.tv_holidy_info, R.id.msgActionBarBoxMore,
            R.id.rl_rule, R.id.rl_out_member, 2131296913})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                createOrUpdate();
                break;
            case R.id.rl_gourp_member:
                // A group without an id picks from contacts and returns EmploeeyVo items (request
                // 4). An existing group uses GroupDetailMemberActivity, which returns a
                // SlelectContactBean converted in the request-10 branch.
                if (TextUtils.isEmpty(groupId)) {
                    intent = new Intent(this, KqGroupMemberActivity.class);
                    intent.putExtra("title", "考勤组人员");
                    intent.putExtra("type", "6");
                    intent.putExtra("sleId", sleMemeberId);
                    startActivityForResult(intent, 4);
                } else {
                    intent = new Intent(this, GroupDetailMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("sleId", sleMemeberId);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 10);

                }
                break;
            case R.id.rl_kq_mng_power:
                intent = new Intent(this, CheckPowerSelectActivity.class);
                intent.putExtra("title", "考勤组管理权限");
                intent.putExtra("type", "5");
                // Treated as creation either when the create flag is set or when no group id
                // exists yet.
                intent.putExtra("create", create || TextUtils.isEmpty(groupId));
                intent.putExtra("sleId", mngMemeberId);
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_out_member:
                // Outside-attendance members are chosen from the group's own members, so the
                // current member list is passed along and must not be empty.
                if (selectMemberList == null || selectMemberList.size() == 0) {
                    showWarning("请选择考勤组人员", 1);
                    return;
                }
                intent = new Intent(this, OutsideAttendMemberActivity.class);
                intent.putExtra("title", "外勤打卡管理");
                intent.putExtra("sleId", sleOutAttenId);
                intent.putExtra("outAttenMember", selectMemberList);
                startActivityForResult(intent, 11);
                break;
            case R.id.rl_read_power:
                intent = new Intent(this, CheckPowerSelectActivity.class);
                intent.putExtra("title", "补卡审核权限");
                intent.putExtra("type", "5");
                intent.putExtra("sleId", checkMemeberId);
                startActivityForResult(intent, 8);
                break;
            case R.id.rl_kq_type://打卡方式
                intent = new Intent(this, KqModeActivity.class);
                intent.putExtra("SELECT_TYPE", kqModeList);
                intent.putExtra("deviceList", deviceList);
                startActivityForResult(intent, 9);
                break;
            case R.id.rl_kq_time://打卡日期与时间
                intent = new Intent(this, KqTimeSettingActivity.class);
                intent.putExtra("latecontrol", latecontrol);
                intent.putExtra("leavecontrol", leavecontrol);
                intent.putExtra("SLE_WEEK_ELATIC", weekListElatic);
                intent.putExtra("SLE_WEEK_STATIC", weekListStatic);
                intent.putExtra("unifiedTimeStatic", unifiedTimeStatic);
                intent.putExtra("unifiedTimeElastic", unifiedTimeElastic);
                intent.putExtra("ALLOW_KQ_TIME", allow_kq_time);
                intent.putExtra("REST_TIME", restTime);
                intent.putExtra("groupId", groupId);
                intent.putExtra("attendanceCycleScheduling", attendanceCycleScheduling);
                // Both the fixed and cycle schedule state are passed, so the time screen can
                // return either kind; a fixed result arrives with result code 8 and a cycle result
                // with result code 10.
                intent.putExtra("paiBanType", paiBanType);// 1 固定时间排班 2 周期排班
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_holidy_info:
                startActivity(new Intent(this, HolidayInLawActivity.class));
                break;
            case R.id.msgActionBarBoxMore:
                showDeleteDialog();
                break;
            case R.id.rl_rule://奖惩规则
                intent = new Intent(this, KqRuleHomeActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("ruleList", ruleList);
                // The rule screen needs a period count. A server value of attendance_times
                // (clock-ins per day) is halved with integer division, so "4" becomes "2". That
                // value is cleared after any schedule change, and then the count is derived from
                // the current schedule instead.
                if (!TextUtils.isEmpty(attendance_times)) {
                    intent.putExtra("peroid", "" + Integer.valueOf(attendance_times) / 2);
                } else if (paiBanType == 2) {
                    // Cycle schedule: the largest numeric cardTimes across all shifts, never below
                    // 1. Shifts with "2", "3" and an empty value give 3.
                    int max = 1;
                    for (int i = 0; i < attendanceCycleScheduling.getHaveSetShifts().size(); i++) {
                        if (!TextUtils.isEmpty(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes())
                                && Integer.valueOf(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes()) > max) {
                            max = Integer.valueOf(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes());
                        }
                    }
                    intent.putExtra("peroid", String.valueOf(max));
                } else {
                    if (weekListStatic == null || weekListStatic.size() == 0) {
                        intent.putExtra("peroid", "1");
                    } else {
                        // Fixed schedule: the largest number of period pairs on any day, never
                        // below 1. The default days have two periods each, giving 1.
                        int max = 1;
                        for (WeekDetailVo weekDetailVo : weekListStatic) {
                            if (max < (weekDetailVo.getDetaillist().size() / 2)) {
                                max = weekDetailVo.getDetaillist().size() / 2;
                            }
                            // The scan stops as soon as a day with three pairs is found and does
                            // not look for more.
                            if (max == 3) {
                                break;
                            }
                        }
                        intent.putExtra("peroid", String.valueOf(max));
                    }
                }
                startActivityForResult(intent, 9);
                break;
        }
    }

    private boolean wifiType;
    private boolean locationType;
    private ArrayList<KqRuleVo> ruleList;
    private boolean isRuleEdit;
    private ArrayList<KqModeVo> kqModeList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 covers the member pickers, the clock-mode screen and a fixed-schedule
        // result; the else branch handles the rule screen (5) and a cycle-schedule result (10).
        if (resultCode == 8) {
            switch (requestCode) {
                case 7:
                    updateManagerMember((ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT"));
                    break;
                case 8:
                    updateCheckMember((ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT"));
                    break;
                case 4:
                    ArrayList<EmploeeyVo> selectmember = (ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT");
                    updateSelectMember(selectmember);
                    //更新考勤组外勤人员

                    ArrayList<EmploeeyVo> tempOutList = new ArrayList<>();
                    for (int i = 0; i < selectOutShowList.size(); i++) {
                        for (int y = 0; y < selectmember.size(); y++) {
                            if (selectmember.get(y).getEmpid().equals(selectOutShowList.get(i).getEmpid())) {
                                tempOutList.add(selectOutShowList.get(i));
                                break;
                            }
                        }
                    }
                    updateOutAttenMember(tempOutList);
                    break;
                case 5:
                    // A fixed or elastic schedule came back. updateKqTime switches paiBanType to
                    // 1, clearing attendance_times makes the rule screen derive its count from the
                    // new week list, and isBeforeCommit = 1 makes saving an existing group ask for
                    // the effective month.
                    weekListStatic = (ArrayList<WeekDetailVo>) data.getSerializableExtra("SLE_WEEK_STATIC");
                    unifiedTimeStatic = data.getStringExtra("UNIFIED_TIME_STATIC");
                    leavecontrol = data.getStringExtra("leavecontrol");
                    latecontrol = data.getStringExtra("latecontrol");
                    weekListElatic = (ArrayList<WeekDetailVo>) data.getSerializableExtra("SLE_WEEK_ELATIC");
                    unifiedTimeElastic = data.getStringExtra("UNIFIED_TIME_ELASTATIC");
                    restTime = data.getStringExtra("REST_TIME");
                    allow_kq_time = data.getStringExtra("ALLOW_KQ_TIME");
                    updateKqTime();
                    attendance_times = "";
                    isBeforeCommit = 1;
                    break;
                case 9://打卡方式
                    kqModeList = (ArrayList<KqModeVo>) data.getSerializableExtra("SELECT_TYPE");
                    // The hint is shown only when neither Wi-Fi nor location is chosen. When both
                    // badges are visible, the Wi-Fi badge gets a 75dp right margin so it sits
                    // clear of the location badge; otherwise 20dp. This cast requires the badge's
                    // parent to be a TableRow.
                    wifiType = data.getBooleanExtra("WIFI", false);
                    locationType = data.getBooleanExtra("LOCATION", false);
                    tvKqTypeHint.setVisibility(wifiType || locationType ? View.GONE : View.VISIBLE);
                    tvKqTypeLocation.setVisibility(locationType ? View.VISIBLE : View.GONE);
                    tvKqTypeWifi.setVisibility(wifiType ? View.VISIBLE : View.GONE);
                    if (wifiType) {
                        TableRow.LayoutParams layoutParams = (TableRow.LayoutParams)
                                tvKqTypeWifi.getLayoutParams();
                        layoutParams.rightMargin = DisplayUtil.dp2px(this, locationType ? 75 : 20);
                        tvKqTypeWifi.setLayoutParams(layoutParams);
                    }
                    break;
                case 10://考情组成员选择
                    SlelectContactBean bean1 = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");
                    // Converts the salary-contact entries into EmploeeyVo, taking the employee id
                    // from getSalaryempid, so the member helpers and the outside filter below can
                    // treat both picker paths alike.
                    ArrayList<OaSalaryOne> beans = bean1.getContactList();

                    ArrayList<EmploeeyVo> selectmember1 = new ArrayList<>();
                    for (OaSalaryOne bean : beans) {
                        EmploeeyVo emploeeyVo = new EmploeeyVo();
                        emploeeyVo.setEmpname(bean.getEmpname());
                        emploeeyVo.setEmpid(bean.getSalaryempid());
                        emploeeyVo.setSex(bean.getSex());
                        emploeeyVo.setImagePath(bean.getImgpath());
                        selectmember1.add(emploeeyVo);
                    }

                    updateSelectMember(selectmember1);
                    //更新考勤组外勤人员

                    ArrayList<EmploeeyVo> tempOutList1 = new ArrayList<>();
                    for (int i = 0; i < selectOutShowList.size(); i++) {
                        for (int y = 0; y < selectmember1.size(); y++) {
                            if (selectmember1.get(y).getEmpid().equals(selectOutShowList.get(i).getEmpid())) {
                                tempOutList1.add(selectOutShowList.get(i));
                                break;
                            }
                        }
                    }
                    updateOutAttenMember(tempOutList1);
                    break;
                case 11://外勤打卡人员选择
                    ArrayList<EmploeeyVo> selectOutAttendanceList = (ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT");
                    updateOutAttenMember(selectOutAttendanceList);
                    break;
            }
        } else {
            if (requestCode == 9 && resultCode == 5) {
                // The rule screen returned; isRuleEdit is required before a new group may be saved
                // and counts as an unsaved change in isEdit.
                ruleList = (ArrayList<KqRuleVo>) data.getSerializableExtra("ruleList");
                isRuleEdit = data.getBooleanExtra("isEdit", false);
            }
            if (requestCode == 5 && resultCode == 10) {
                // A cycle schedule came back. isBeforeCommit = 2 makes an existing group's update
                // month come from the cycle start date instead of from the prompt.
                attendanceCycleScheduling = (AttendanceCycleScheduling) data.getSerializableExtra("attendanceCycleScheduling");
                leavecontrol = data.getStringExtra("leavecontrol");
                latecontrol = data.getStringExtra("latecontrol");
                updateZhouQiTime();
                attendance_times = "";
                isBeforeCommit = 2;
            }
        }
    }

    /**
     * First step of deletion: an action sheet whose positive item leads to a confirmation dialog;
     * cancelling the sheet does nothing.
     */
    private void showDeleteDialog() {
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setFirstText("删除考勤组", getResources().getColor(R.color.red));
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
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


    /**
     * After confirmation, the delete request is sent for the current groupId; the presenter
     * answers through deleteKqGourp or an error callback.
     */
    private void showDeleteCommit() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定移除该考勤组？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            showLoading();
            HashMap<String, String> parPams = new HashMap<>();
            parPams.put("groupid", groupId);
            persenter.deleteKqGroup(parPams);
        });
        alertDialog.setNegativeButton("取消", true, v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Switches the screen to cycle mode. The summary shows the cycle length as the number of
     * shifts, for example 7 shifts gives a 7-day cycle. The holiday row is hidden and unchecked
     * because that option is accepted only for the Monday-to-Friday fixed pattern checked in
     * updateKqTime.
     */
    private void updateZhouQiTime() {
        paiBanType = 2;
        tvCommitWeek.setText("周期排班  每" + attendanceCycleScheduling.getHaveSetShifts().size() + "天循环排班");
        rlTh.setVisibility(View.GONE);
        viewTh.setVisibility(View.GONE);
        cbHoliday.setChecked(false);

    }

    /**
     * 更新考勤时间
     */
    private void updateKqTime() {
        paiBanType = 1;
        StringBuilder sbWeek = new StringBuilder();
        sbWeek.append("固定排班  周");
        ArrayList<WeekDetailVo> weekList = null;

        // An empty static list means the elastic schedule is in use, so its days supply the
        // working-day statuses.
        if (weekListStatic == null || weekListStatic.size() == 0) {
            weekList = weekListElatic;
        } else {
            weekList = weekListStatic;
        }


        for (int i = 0; i < weekList.size(); i++) {
            if ("1".equals(weekList.get(i).getStatus())) {
                switch (i) {
                    case 0:
                        sbWeek.append("一、");
                        break;
                    case 1:
                        sbWeek.append("二、");
                        break;
                    case 2:
                        sbWeek.append("三、");
                        break;
                    case 3:
                        sbWeek.append("四、");
                        break;
                    case 4:
                        sbWeek.append("五、");
                        break;
                    case 5:
                        sbWeek.append("六、");
                        break;
                    case 6:
                        sbWeek.append("日、");
                        break;
                }
            }
        }
        sbWeek.deleteCharAt(sbWeek.length() - 1);
        tvCommitWeek.setText(sbWeek.toString());
        rlTh.setVisibility(View.VISIBLE);
        viewTh.setVisibility(View.VISIBLE);
        // Only the exact Monday-to-Friday summary allows the holiday option; any other pattern
        // clears it here.
        if (!"固定排班  周一、二、三、四、五".equals(sbWeek.toString())) {
            cbHoliday.setChecked(false);
        }
        // A new listener is attached on every call and captures this call's builder, so the check
        // always uses the latest summary and rejects turning the option on for other patterns.
        cbHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !"固定排班  周一、二、三、四、五".equals(sbWeek.toString())) {
                    showWarning("当前考勤组排班未按『周一至周五上班，周六周日休息』的规则设置，无法使用『遵循法定节假日』功能，如需开启此功能，请调整考勤组排班", 1);
                    cbHoliday.setChecked(false);
                }
            }
        });
    }

    /**
     * 创建或更改
     */
    private void createOrUpdate() {
        if (TextUtils.isEmpty(etGroupName.getText().toString().trim())) {
            showWarning("请填写考勤组名称", 1);
            return;
        }
        if (TextUtils.isEmpty(sleMemeberId)) {
            showWarning("请选择考勤组人员", 1);
            return;
        }
        if (TextUtils.isEmpty(mngMemeberName)) {
            showWarning("请选择考勤管理权限人员", 1);
            return;
        }

        if (TextUtils.isEmpty(checkMemeberName)) {
            showWarning("请选择补卡审核权限人员", 1);
            return;
        }
        if (!wifiType && !locationType) {
            showWarning("请至少选择一种考勤方式", 1);
            return;
        }
        if (create && !isRuleEdit) {
            showWarning("请设置奖扣规则", 1);
            return;
        }

        if (!TextUtils.isEmpty(groupId) && isBeforeCommit == 1) {
            toCommitBefore();
        } else {
            toCreateOrUpdateCommit("");
        }
    }

    /**
     * Asks the server what applying the schedule change would mean; the answer text arrives in
     * getCommitBeforeResult, which lets the user pick the effective month.
     */
    private void toCommitBefore() {
        showLoading();
        HashMap<String, String> parPams = new HashMap<>();
        parPams.put("groupId", groupId);
        persenter.toCommitBefore(parPams);

    }

    /**
     * Copies the screen state into a KqGroupVo and submits it. The update month is either the one
     * chosen in the effective-month prompt, or for an edited cycle schedule the first seven
     * characters of the cycle start date; a new group gets neither.
     */
    private void toCreateOrUpdateCommit(String updateMonth) {
        KqGroupVo createParPams = new KqGroupVo();
        createParPams.setGroupid(groupId);
        createParPams.setRulelist(ruleList);
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(updateMonth)) {
            createParPams.setUpdateMonth(updateMonth);
        } else if (!TextUtils.isEmpty(groupId) && isBeforeCommit == 2) {
            createParPams.setUpdateMonth(attendanceCycleScheduling.getStartDate().substring(0, 7));
        }
        createParPams.setGroup_name(etGroupName.getText().toString().trim());
        // Flag encodings differ by field: Wi-Fi, location and holidays use "0" for on, while print
        // and shortcut use "1" for on. getKqGroupDetail parses them with the same conventions, so
        // both sides must change together.
        createParPams.setWifi_style(wifiType ? "0" : "1");
        createParPams.setLocate_style(locationType ? "0" : "1");
        createParPams.setDevice_style("1");
        createParPams.setHolidays(cbHoliday.isChecked() ? "0" : "1");
        createParPams.setIsprint(cbStartPrint.isChecked() ? "1" : "0");
        // Managers and reviewers are sent as the comma-joined names, a pipe, then the comma-joined
        // ids in the same order.
        createParPams.setRule_manager_ids(mngMemeberName + "|" + mngMemeberId);
        createParPams.setPatch_checked_id(checkMemeberName + "|" + checkMemeberId);
        createParPams.setEmp_ids(sleMemeberId);
        createParPams.setTypelist(kqModeList);
        createParPams.setLatecontrol(latecontrol);
        createParPams.setLeavecontrol(leavecontrol);

        if (!TextUtils.isEmpty(unifiedTimeStatic)) {
            String temArrays[] = unifiedTimeStatic.split(";");
            createParPams.setAttendance_times(temArrays.length == 1 ? "0" : temArrays.length == 2 ? "1" : "2");
        }

        if (paiBanType == 2) {
            // Shifts whose id is "0" are replaced by an empty Shift in the shared schedule object
            // itself, so the change persists in attendanceCycleScheduling after sending.
            for (int i = 0; i < attendanceCycleScheduling.getHaveSetShifts().size(); i++) {
                if ("0".equals(attendanceCycleScheduling.getHaveSetShifts().get(i).getId())) {
                    attendanceCycleScheduling.getHaveSetShifts().set(i, new Shift());
                }
            }

            createParPams.setAttendanceCycleScheduling(attendanceCycleScheduling);
            createParPams.setGroup_type("0");
            // Clock-ins per day are twice the largest shift cardTimes (minimum 1), for example a
            // maximum of 2 gives "4". The rule button halves this value again when it comes back
            // from the server.
            int max = 1;
            for (int i = 0; i < attendanceCycleScheduling.getHaveSetShifts().size(); i++) {
                if (!TextUtils.isEmpty(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes())
                        && Integer.valueOf(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes()) > max) {
                    max = Integer.valueOf(attendanceCycleScheduling.getHaveSetShifts().get(i).getCardTimes());
                }
            }
            createParPams.setAttendance_times(String.valueOf(max * 2));
            createParPams.setSchedulingStr("周期排班  每" + attendanceCycleScheduling.getHaveSetShifts().size() + "天循环排班");
        } else {
            // An elastic schedule is sent as group type "1" with two clock-ins and the elastic
            // allowances. A fixed one is group type "0" with the first day's period count, which
            // is 2 for the defaults.
            if (weekListStatic == null || weekListStatic.size() == 0) {
                createParPams.setGroup_type("1");
                createParPams.setAttendance_times("2");
                createParPams.setAllow_early_time(restTime);
                createParPams.setAllow_later_time(allow_kq_time);
                createParPams.setWeekview(weekListElatic);
            } else {
                createParPams.setGroup_type("0");
                createParPams.setAttendance_times("" + weekListStatic.get(0).getDetaillist().size());
                createParPams.setWeekview(weekListStatic);
            }
            createParPams.setSchedulingStr(null);
        }
        // Outside attendance is flagged "0" when at least one outside member is selected and "1"
        // otherwise, with an empty id list.
        if (!TextUtils.isEmpty(sleOutAttenId)) {
            createParPams.setOutAttendanceEmp(sleOutAttenId);
            createParPams.setOut_attendance("0");
        } else {
            createParPams.setOutAttendanceEmp("");
            createParPams.setOut_attendance("1");
        }

        createParPams.setShortcut_card(cbFastAtten.isChecked() ? "1" : "0");

        showLoading();
        persenter.createKqGroup(createParPams);
    }

    /**
     * isSave is set before finish so the overridden finish closes without asking to save; result
     * code 8 tells the caller the group changed.
     */
    @Override
    public void deleteKqGourp() {
        dismissLoading();
        isSave = true;
        setResult(8);
        finish();
    }

    /**
     * Loads the schedule directly through YqApiClient. Which part of the reply is used depends on
     * the schedulingStr text: one containing the fixed-schedule marker takes the week view, one
     * containing the cycle marker takes the cycle object. Anything else leaves the summary
     * prompting the user to set times. The loaded value is also stored in the matching cache field
     * for isEdit.
     */
    private void getZhouQiTime(String group_type, String schedulingStr) {
        showLoading();
        HashMap<String, String> parPams = new HashMap<>();
        parPams.put("groupid", groupId);
        YqApiClient.getAPIService().getZhouQiTimeDetail(YqApplication.getToken().getToken(),
                parPams, new retrofit.Callback<ReturnVo<KaoQinTime>>() {
                    @Override
                    public void success(ReturnVo<KaoQinTime> returnVo, Response response) {
                        dismissLoading();
                        if (returnVo.getStatusCode() == 0) {
                            //当前固定排班
                            if (!TextUtils.isEmpty(schedulingStr) && schedulingStr.contains("固定排班")) {
                                // The unified time comes from the first working day (status "1");
                                // if no day works, the previous value stays.
                                weekListStatic = returnVo.getData().getWeekview();
                                if (weekListStatic.size() > 0) {
                                    for (WeekDetailVo vo : weekListStatic) {
                                        if ("1".equals(vo.getStatus())) {
                                            unifiedTimeStatic = vo.getTimestr();
                                            break;
                                        }
                                    }
                                }
                                updateKqTime();
                                cacheDetaillist = returnVo.getData().getWeekview();
                            } else if (!TextUtils.isEmpty(schedulingStr) && schedulingStr.contains("周期排班")) {
                                attendanceCycleScheduling = returnVo.getData().getAttendanceCycleScheduling();
                                if (attendanceCycleScheduling != null) {
                                    updateZhouQiTime();
                                } else {
                                    tvCommitWeek.setText("请设置考勤时间");
                                }
                                cacheAttendanceCycleScheduling = returnVo.getData().getAttendanceCycleScheduling();
                            } else {
                                tvCommitWeek.setText("请设置考勤时间");
                            }
                        } else {
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismissLoading();
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * Fills the screen from a loaded group, then records the same values in the cache fields that
     * isEdit compares against. The schedule is fetched separately in getZhouQiTime, so the
     * schedule summary and its caches arrive after this method returns. attendance_times is kept
     * for the rule screen's period count.
     */
    @Override
    public void getKqGroupDetail(KqGroupVo bean) {
        dismissLoading();
        etGroupName.setText(bean.getGroup_name());
        etGroupName.setSelection(etGroupName.getText().toString().length());
        updateSelectMember(bean.getPeoplelist());
        updateCheckMember(bean.getChecklist());
        updateManagerMember(bean.getManagerlist());

        updateOutAttenMember(bean.getOutAttendanceEmpList());

        leavecontrol = bean.getLeavecontrol();
        cache_leavecontrol = bean.getLeavecontrol();
        latecontrol = bean.getLatecontrol();
        cache_latecontrol = bean.getLatecontrol();
        ruleList = bean.getRulelist();
        restTime = bean.getAllow_early_time();
        allow_kq_time = bean.getAllow_later_time();
        getZhouQiTime(bean.getGroup_type(), bean.getSchedulingStr());
        cache_schedulingStr = bean.getSchedulingStr();
        wifiType = "0".equals(bean.getWifi_style());
        locationType = "0".equals(bean.getLocate_style());

        deviceList = bean.getDeviceList();

        // The mode hint disappears if Wi-Fi, location or any device is configured.
        tvKqTypeHint.setVisibility(wifiType || locationType || (deviceList != null && deviceList.size() > 0) ? View.GONE : View.VISIBLE);
        tvKqTypeLocation.setVisibility(locationType ? View.VISIBLE : View.GONE);
        tvKqTypeWifi.setVisibility(wifiType ? View.VISIBLE : View.GONE);

        // The device badge turns grey if any device has status "1" and stays blue otherwise.
        if (deviceList != null && deviceList.size() > 0) {
            tvDevice.setVisibility(View.VISIBLE);
            boolean isClose = false;
            for (int i = 0; i < deviceList.size(); i++) {
                if ("1".equals(deviceList.get(i).getStatus())) {
                    isClose = true;
                }
            }
            if (isClose) {
                tvDevice.setTextColor(getResources().getColor(R.color.c999999));
                tvDevice.setBackground(getResources().getDrawable(R.drawable.box_gray_border));
            } else {
                tvDevice.setTextColor(getResources().getColor(R.color.themcolor));
                tvDevice.setBackground(getResources().getDrawable(R.drawable.box_blue_border));
            }
        } else {
            tvDevice.setVisibility(View.GONE);
        }

        kqModeList = bean.getTypelist();

        cbHoliday.setChecked("0".equals(bean.getHolidays()));
        cbStartPrint.setChecked("1".equals(bean.getIsprint()));
        cbFastAtten.setChecked("1".equals(bean.getShortcut_card()));


        //缓存的数据
        cacheGroupName = bean.getGroup_name();
        cachePeoplelist = bean.getPeoplelist();
        cacheOutEmplist = bean.getOutAttendanceEmpList();
        cacheChecklist = bean.getChecklist();
        cacheManagerlist = bean.getManagerlist();
        cacheTypelist = bean.getTypelist();
        cacheRestTime = bean.getAllow_early_time();
        cache_allow_kq_time = bean.getAllow_later_time();
        cachePrint = "1".equals(bean.getIsprint());
        cacheHolidays = "0".equals(bean.getHolidays());
        cacheFastAtten = "1".equals(bean.getShortcut_card());
        attendance_times = bean.getAttendance_times();
    }


    /**
     * Result code 8 signals a change to the caller, and isSave lets finish close without a prompt.
     * The toast reads as created or modified depending on whether a groupId exists.
     */
    @Override
    public void getCreateGroupResult() {
        dismissLoading();
        setResult(8);
        isSave = true;
        finish();
        showToast(TextUtils.isEmpty(groupId) ? "创建成功" : "修改成功");
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    /**
     * Shows the server's explanation and offers two effective months: the positive button uses the
     * month after today and the negative button the current month. Both then submit through
     * toCreateOrUpdateCommit.
     */
    @Override
    public void getCommitBeforeResult(String returnVo) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(returnVo);
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setPositiveButton("次月生效", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String nextMonth = YqDateUtil.getMonthAfter(new Date());
                toCreateOrUpdateCommit(nextMonth);
            }
        });
        alertDialog.setNegativeButton("立即生效", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String nowMonth = YqDateUtil.currentTimeMonth();
                toCreateOrUpdateCommit(nowMonth);
            }
        });
    }

    /**
     * Closes immediately when isEdit reports no differences (always so for new groups) or when
     * isSave is set; otherwise asks whether to save first.
     */
    @Override
    public void finish() {
        if (isEdit()) {
            super.finish();
        } else {
            if (isSave) {
                super.finish();
            } else {
                showEditDialog();
            }
        }
    }


    private String attendance_times;
    private String allow_kq_time;
    private String restTime;
    private String cache_schedulingStr;

    /**
     * Returns true when nothing differs from the loaded group and false at the first difference
     * found; new groups always return true. An emptied name field does not count as a change.
     * Member, reviewer, manager and outside id strings are compared position by position with the
     * cached lists, so reordering counts as a change, while an empty id string skips its
     * comparison.
     */
    private boolean isEdit() {
        if (create) {
            return true;
        } else {
            //编辑
            if (cacheGroupName == null || !etGroupName.getText().toString().equals(cacheGroupName)) {
                if (!TextUtils.isEmpty(etGroupName.getText().toString())) {
                    return false;
                }
            }
            //参与考勤组的人
            if (!TextUtils.isEmpty(sleMemeberId)) {
                String empIds[] = sleMemeberId.split(",");
                if (cachePeoplelist.size() != empIds.length) {
                    return false;
                } else {
                    for (int i = 0; i < empIds.length; i++) {
                        if (!cachePeoplelist.get(i).getEmpid().equals(empIds[i])) {
                            return false;
                        }
                    }
                }
            }
            //补卡审核权限人员
            if (!TextUtils.isEmpty(checkMemeberId)) {
                String checkIds[] = checkMemeberId.split(",");
                if (cacheChecklist.size() != checkIds.length) {
                    return false;
                } else {
                    for (int i = 0; i < checkIds.length; i++) {
                        if (!cacheChecklist.get(i).getEmpid().equals(checkIds[i])) {
                            return false;
                        }
                    }
                }
            }
            //考勤组管理权限人员
            if (!TextUtils.isEmpty(mngMemeberId)) {
                String mngIds[] = mngMemeberId.split(",");
                if (cacheManagerlist.size() != mngIds.length) {
                    return false;
                } else {
                    for (int i = 0; i < mngIds.length; i++) {
                        if (!cacheManagerlist.get(i).getEmpid().equals(mngIds[i])) {
                            return false;
                        }
                    }
                }
            }
            //外勤打卡人员
            if (!TextUtils.isEmpty(sleOutAttenId)) {
                String ids[] = sleOutAttenId.split(",");
                if (cacheOutEmplist.size() != ids.length) {
                    return false;
                } else {
                    for (int i = 0; i < ids.length; i++) {
                        if (!cacheOutEmplist.get(i).getEmpid().equals(ids[i])) {
                            return false;
                        }
                    }
                }
            }

            //考勤时间
            if (!TextUtils.isEmpty(cache_schedulingStr) && cache_schedulingStr.contains("周期") &&
                    tvCommitWeek.getText().toString().contains("周期")) {
                if (attendanceCycleScheduling != null && cacheAttendanceCycleScheduling != null) {
                    if (attendanceCycleScheduling.getHaveSetShifts().size() != cacheAttendanceCycleScheduling.getHaveSetShifts().size()) {
                        return false;
                    } else {
                        for (int i = 0; i < cacheAttendanceCycleScheduling.getHaveSetShifts().size(); i++) {
                            if ((cacheAttendanceCycleScheduling.getHaveSetShifts().get(i) == null
                                    && attendanceCycleScheduling.getHaveSetShifts().get(i) != null)
                                    || (cacheAttendanceCycleScheduling.getHaveSetShifts().get(i) != null && attendanceCycleScheduling.getHaveSetShifts().get(i) == null)
                                    || (cacheAttendanceCycleScheduling.getHaveSetShifts().get(i) != null && cacheAttendanceCycleScheduling.getHaveSetShifts().get(i).getId() != null
                                    && !cacheAttendanceCycleScheduling.getHaveSetShifts().get(i).getId().equals(attendanceCycleScheduling.getHaveSetShifts().get(i).getId()))
                                    || (cacheAttendanceCycleScheduling.getHaveSetShifts().get(i) != null && cacheAttendanceCycleScheduling.getHaveSetShifts().get(i).getId() == null
                                    && attendanceCycleScheduling.getHaveSetShifts().get(i).getId() != null)) {
                                return false;
                            }
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(cache_schedulingStr) && cache_schedulingStr.contains("固定")
                    && tvCommitWeek.getText().toString().contains("固定")) {
                if (weekListStatic == null || weekListStatic.size() == 0) {
                    if (weekListElatic != null) {
                        if (cacheDetaillist.size() != weekListElatic.size()) {
                            return false;
                        } else {
                            for (int i = 0; i < cacheDetaillist.size(); i++) {
                                if (!TextUtils.equals(cacheDetaillist.get(i).getTime(), weekListElatic.get(i).getTime())) {
                                    return false;
                                }
                            }
                        }
                    }
                } else {
                    if (cacheDetaillist.size() != weekListStatic.size()) {
                        return false;
                    } else {
                        for (int i = 0; i < cacheDetaillist.size(); i++) {
                            WeekDetailVo vo = cacheDetaillist.get(i);
                            if (!weekListStatic.get(i).getAllow_start_time().equals(vo.getAllow_start_time())) {
                                return false;
                            }
                            if (vo.getDetaillist().size() != weekListStatic.get(i).getDetaillist().size()) {
                                return false;
                            }
                            for (int j = 0; j < vo.getDetaillist().size(); j++) {
                                PeroidOfTimeVo tempVo = vo.getDetaillist().get(j);
                                PeroidOfTimeVo tempVo2 = weekListStatic.get(i).getDetaillist().get(j);
                                if (!tempVo.getStart_time().equals(tempVo2.getStart_time())) {
                                    return false;
                                }
                                if (!tempVo.getStart_time_status().equals(tempVo2.getStart_time_status())) {
                                    return false;
                                }
                                if (tempVo.getMiddle_time() == null) {
                                    if (tempVo2.getMiddle_time() != null) {
                                        return false;
                                    }
                                } else {
                                    if (!tempVo.getMiddle_time().equals(tempVo2.getMiddle_time())) {
                                        return false;
                                    }
                                    if (!tempVo.getMiddle_time_status().equals(tempVo2.getMiddle_time_status())) {
                                        return false;
                                    }
                                }

                            }
                        }
                    }
                }
            }
            //打卡方式
            if (kqModeList != null) {
                if (cacheTypelist.size() != kqModeList.size()) {
                    return false;
                } else {
                    for (int i = 0; i < kqModeList.size(); i++) {
                        if (!cacheTypelist.get(i).getAttendance_ip().equals(kqModeList.get(i).getAttendance_ip())) {
                            return false;
                        }
                    }
                }
            }
            //弹性上下班
            if (!TextUtils.isEmpty(restTime)) {
                if (!restTime.equals(cacheRestTime)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(cacheRestTime)) {
                return false;
            }
            //弹性下班
            if (!TextUtils.isEmpty(allow_kq_time)) {
                if (!allow_kq_time.equals(cache_allow_kq_time)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(cache_allow_kq_time)) {
                return false;
            }

            //上下班豁免时长
            if (!TextUtils.isEmpty(latecontrol)) {
                if (!latecontrol.equals(cache_latecontrol)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(cache_latecontrol) && !"0".equals(cache_latecontrol)) {
                return false;
            }

            if (!TextUtils.isEmpty(leavecontrol)) {
                if (!leavecontrol.equals(cache_leavecontrol)) {
                    return false;
                }
            } else if (!TextUtils.isEmpty(cache_leavecontrol) && !"0".equals(cache_leavecontrol)) {
                return false;
            }
            if (cbStartPrint.isChecked() != cachePrint) {
                return false;
            }
            if (cbHoliday.isChecked() != cacheHolidays) {
                return false;
            }
            // Any rule result from the rule screen counts as a change, whether or not the rules
            // actually differ.
            if (isRuleEdit) { //修改了规则
                return false;
            }
            if (cbFastAtten.isChecked() != cacheFastAtten) {
                return false;
            }
        }
        return true;
    }

    /**
     * Confirming runs the normal save path, which either warns and stays or saves and finishes via
     * getCreateGroupResult. Cancelling sets isSave so the following finish closes without asking
     * again.
     */
    private void showEditDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setMessage("您已对考勤组编辑修改，是否保存？");
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            createOrUpdate();
        });

        alertDialog.setNegativeButton("取消", true, v -> {
            alertDialog.dismiss();
            isSave = true;
            finish();
        });
    }

    /**
     * Rebuilds the reviewer state from a picked or loaded list. An empty list clears the ids and
     * names, which blocks saving. Otherwise each id and name is prefixed with a comma and the
     * leading comma is cut off, so ids 11, 12, 13, 14 give "11,12,13,14", a strip of the first
     * three and the label "4人". The adapter is created once with a horizontal layout manager and
     * refreshed afterwards.
     */
    private void updateCheckMember(ArrayList<EmploeeyVo> checkMemberList) {
        if (checkMemberList.size() == 0) {
            tvCheckPowerNumber.setVisibility(View.INVISIBLE);
            tvCheckPowerHint.setVisibility(View.VISIBLE);
            rclCheckPowerMember.setVisibility(View.INVISIBLE);
            checkMemeberId = "";
            checkMemeberName = "";
        } else {
            checkShowList.clear();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderName = new StringBuilder();
            for (int i = 0; i < checkMemberList.size(); i++) {
                if (i <= 2) {
                    checkShowList.add(checkMemberList.get(i));
                }
                stringBuilder.append(",");
                stringBuilderName.append(",");
                stringBuilder.append(checkMemberList.get(i).getEmpid());
                stringBuilderName.append(checkMemberList.get(i).getEmpname());
            }

            if (checkMemberAdapter == null) {
                rclCheckPowerMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                checkMemberAdapter = new ThreeMemberAdapter(checkShowList);
                checkMemberAdapter.bindToRecyclerView(rclCheckPowerMember);
            } else {
                checkMemberAdapter.setNewData(checkShowList);
            }

            checkMemeberId = stringBuilder.substring(1, stringBuilder.toString().length());
            checkMemeberName = stringBuilderName.substring(1, stringBuilderName.toString().length());
            tvCheckPowerNumber.setVisibility(View.VISIBLE);
            tvCheckPowerNumber.setText(String.valueOf(checkMemberList.size()).
                    concat("人"));
            tvCheckPowerHint.setVisibility(View.INVISIBLE);
            rclCheckPowerMember.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same pattern as updateCheckMember for the manager list; the names feed the required-field
     * check in createOrUpdate and the name|id value sent on save.
     */
    private void updateManagerMember(ArrayList<EmploeeyVo> mngMemberList) {
        if (mngMemberList.size() == 0) {
            tvMngPowerNumber.setVisibility(View.INVISIBLE);
            tvMngPowerHint.setVisibility(View.VISIBLE);
            rclMngPowerMember.setVisibility(View.INVISIBLE);
            mngMemeberId = "";
            mngMemeberName = "";
        } else {
            mngShowList.clear();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderName = new StringBuilder();
            for (int i = 0; i < mngMemberList.size(); i++) {
                if (i <= 2) {
                    mngShowList.add(mngMemberList.get(i));
                }
                stringBuilder.append(",");
                stringBuilderName.append(",");
                stringBuilder.append(mngMemberList.get(i).getEmpid());
                stringBuilderName.append(mngMemberList.get(i).getEmpname());
            }

            if (mngMemberAdapter == null) {
                rclMngPowerMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                mngMemberAdapter = new ThreeMemberAdapter(mngShowList);
                mngMemberAdapter.bindToRecyclerView(rclMngPowerMember);
            } else {
                mngMemberAdapter.setNewData(mngShowList);
            }

            mngMemeberId = stringBuilder.substring(1, stringBuilder.toString().length());
            mngMemeberName = stringBuilderName.substring(1, stringBuilderName.toString().length());
            tvMngPowerNumber.setVisibility(View.VISIBLE);
            tvMngPowerNumber.setText(String.valueOf(mngMemberList.size()).
                    concat("人"));
            tvMngPowerHint.setVisibility(View.INVISIBLE);
            rclMngPowerMember.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Keeps the list itself for the outside-attendance picker and the filtering in
     * onActivityResult. Only ids are collected here, joined by commas as in the other helpers.
     */
    private void updateSelectMember(ArrayList<EmploeeyVo> selectMemberList) {
        this.selectMemberList = selectMemberList;
        if (selectMemberList.size() == 0) {
            tvGroupNumber.setVisibility(View.INVISIBLE);
            tvNoMemberHint.setVisibility(View.VISIBLE);
            rclGroupMember.setVisibility(View.INVISIBLE);
            sleMemeberId = "";
        } else {
            selectShowList.clear();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectMemberList.size(); i++) {
                if (i <= 2) {
                    selectShowList.add(selectMemberList.get(i));
                }
                stringBuilder.append(",");
                stringBuilder.append(selectMemberList.get(i).getEmpid());
            }

            if (sleMemberAdapter == null) {
                rclGroupMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                sleMemberAdapter = new ThreeMemberAdapter(selectShowList);
                sleMemberAdapter.bindToRecyclerView(rclGroupMember);
            } else {
                sleMemberAdapter.setNewData(selectShowList);
            }

            sleMemeberId = stringBuilder.substring(1, stringBuilder.toString().length());
            tvGroupNumber.setVisibility(View.VISIBLE);
            tvGroupNumber.setText(String.valueOf(selectMemberList.size()).
                    concat("人"));
            tvNoMemberHint.setVisibility(View.INVISIBLE);
            rclGroupMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the outside selection. The display list is cleared before the empty check, and an
     * empty selection hides the strip, clears the ids and shows "0人". Otherwise the ids are
     * comma-joined and the first three people are shown.
     */
    private void updateOutAttenMember(ArrayList<EmploeeyVo> selectOutAttendanceList) {
        this.selectOutShowList = selectOutAttendanceList;
        outShowList.clear();
        if (selectOutAttendanceList.size() == 0) {
            rclOutMember.setVisibility(View.INVISIBLE);
            sleOutAttenId = "";
            tvOutNumber.setText("0人");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderName = new StringBuilder();
            for (int i = 0; i < selectOutAttendanceList.size(); i++) {
                if (i <= 2) {
                    outShowList.add(selectOutAttendanceList.get(i));
                }
                stringBuilder.append(",");
                stringBuilderName.append(",");
                stringBuilder.append(selectOutAttendanceList.get(i).getEmpid());
                stringBuilderName.append(selectOutAttendanceList.get(i).getEmpname());
            }

            if (outAttenMemberAdapter == null) {
                rclOutMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                outAttenMemberAdapter = new ThreeMemberAdapter(outShowList);
                outAttenMemberAdapter.bindToRecyclerView(rclOutMember);
            } else {
                outAttenMemberAdapter.setNewData(outShowList);
            }

            sleOutAttenId = stringBuilder.substring(1, stringBuilder.toString().length());
            tvOutNumber.setVisibility(View.VISIBLE);
            tvOutNumber.setText(String.valueOf(selectOutAttendanceList.size()).
                    concat("人"));
            rclOutMember.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Devices from the loaded group; passed to the clock-mode screen and used for the device
     * badge. It is assigned only in getKqGroupDetail.
     */
    private ArrayList<DeviceVo> deviceList;
}
