/*
 * Edits an attendance group's working-time rules and hands them back to the screen that opened it
 * as an activity result. One screen holds two layouts: a fixed weekly schedule, where a toggle
 * switches the day list between static time periods and elastic daily hours, and a repeating
 * cycle, where chosen shifts are assigned to each day of a cycle of 2 to 31 days. Starting values
 * come from intent extras or, for the cycle, from a request keyed by the group id. Child screens
 * for editing periods and choosing shifts report back through onActivityResult, and dialogs update
 * the shared fields in place. The confirm button packs the active layout's fields into a result
 * intent, with result code 8 for the fixed layout and 10 for the cycle.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_project.view.StartDateAndTimeDialog;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_attendance.dialog.LateOrQuickDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.PeriodTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.RestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqElasticTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqStaticTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqZhouqiTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttendanceCycleScheduling;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KaoQinTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.PeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.DateTime;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 编辑考勤时间
 */
public class KqTimeSettingActivity extends MBaseActivity
{

    private static final Log log = LogFactory.getLog(KqTimeSettingActivity.class);
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_ban_ci)
    RecyclerView rvBanCi;
    @BindView(R.id.ll_zhouqi)
    LinearLayout llZhouqi;
    @BindView(R.id.ll_guding)
    LinearLayout llGuding;
    @BindView(R.id.rb_guding)
    RadioButton rbGuding;
    @BindView(R.id.rb_zhouqi)
    RadioButton rbZhouqi;
    @BindView(R.id.rl_tab)
    RadioGroup rlTab;
    @BindView(R.id.rcl_time)
    RecyclerView rclTime;
    @BindView(R.id.iv_right_5_zhouqi)
    ImageView ivRight5Zhouqi;
    @BindView(R.id.tv_early_quick_info_zhouqi)
    TextView tvEarlyQuickInfoZhouqi;
    @BindView(R.id.rl_early_quick_zhouqi)
    RelativeLayout rlEarlyQuickZhouqi;
    @BindView(R.id.iv_right_6_zhouqi)
    ImageView ivRight6Zhouqi;
    @BindView(R.id.tv_late_info_zhouqi)
    TextView tvLateInfoZhouqi;
    @BindView(R.id.rl_late_zhouqi)
    RelativeLayout rlLateZhouqi;
    @BindView(R.id.rl_zhouqi_tianshu)
    RelativeLayout rlZhouqiTianshu;
    @BindView(R.id.tv_zhouqi_tianshu)
    TextView tvZhouqiTianshu;
    @BindView(R.id.iv_right_zhouqi_tianshu)
    ImageView ivRightZhouqiTianshu;
    @BindView(R.id.iv_right_pai_ban_start)
    ImageView ivRightPaiBanStart;
    @BindView(R.id.rl_pai_ban_start)
    RelativeLayout rlPaiBanStart;
    @BindView(R.id.iv_right_paiban_banci)
    ImageView ivRightPaibanBanci;
    @BindView(R.id.rl_paiban_banci)
    RelativeLayout rlPaibanBanci;
    @BindView(R.id.iv_right_pai_ban_startt_history)
    ImageView ivRightPaiBanStarttHistory;
    @BindView(R.id.rl_pai_ban_start_history)
    RelativeLayout rlPaiBanStartHistory;
    @BindView(com.heiko.scan.R.id.line)
    View line;
    @BindView(R.id.tv_pai_ban_start)
    TextView tvPaiBanStart;
    @BindView(R.id.tv_paiban_banci)
    TextView tvPaibanBanci;
    @BindView(R.id.tv_pai_ban_startt_history)
    TextView tvPaiBanStarttHistory;
    @BindView(R.id.msgActionBarconfirm)
    View rlSave;
    @BindView(R.id.wbt_static)
    WithBlueRightBt wbtStatic;
    @BindView(R.id.wbt_elastic)
    WithBlueRightBt wbtElastic;
    @BindView(R.id.rl_late)
    View rlLate;
    @BindView(R.id.tv_late_info)
    TextView tvLateTime;
    @BindView(R.id.rl_early_quick)
    View rlEarlyQuick;
    @BindView(R.id.tv_early_quick_info)
    TextView tvEarlyQuickInfo;
    @BindView(R.id.tv_quan_qin)
    AlignWithIvTextView tvQuanQin;
    @BindView(R.id.rl_attend_duration)
    RelativeLayout rlAttendDuration;
    @BindView(R.id.tv_allow_time)
    TextView tvAllowTime;
    @BindView(R.id.rl_rest_time)
    RelativeLayout rlRestTime;
    @BindView(R.id.tv_rest_time)
    TextView tvRestTime;
    @BindView(R.id.tv_time_globle)
    TextView tvTimeGloble;
    /**
     * Both adapters are rebuilt and bound to the same rclTime list each time the static/elastic
     * toggle switches, so only the one bound last receives row clicks.
     */
    private KqStaticTimeAdapter staticAdapter;
    private KqElasticTimeAdapter elasticAdapter;
    private String groupId;
    /**
     * Per-day rows for the fixed layout, one WeekDetailVo per weekday; status "1" marks a working
     * day and "2" a day off, and tapping a row flips between them.
     */
    private ArrayList<WeekDetailVo> weekListStatic;
    /**
     * Elastic counterpart of weekListStatic with the same status rule, where each day's time holds
     * its hours as number text such as "8".
     */
    private ArrayList<WeekDetailVo> weekListElatic;
    /**
     * Choices offered for the cycle length, filled in initData with "2天" up to "31天".
     */
    private String[] zhouQiTianShu;
    private TimePickerHoursDialog allTimedialog;
    private TimePickerHoursDialog itemTimedialog;
    /**
     * Index of the static row sent to PeriodOfTimeActivity with request 5, so that the returned
     * week replaces the same row; -1 until a row is edited.
     */
    private int changeItem = -1;
    private String unifiedTimeElastic = "8小时";
    /**
     * Template week sent when all static days are edited at once; it starts as the first static
     * day and is replaced by the week returned for request 6.
     */
    private WeekDetailVo unifiedWeek;
    private CommonDialog commonDialog;
    private LateOrQuickDialog lateSettingDialog;
    private LateOrQuickDialog earlySettingDialog;
    /**
     * Cycle length in days, parsed from tvZhouqiTianshu in initRecycleView; haveSetShifts is
     * resized to match it.
     */
    private int zhouQiNum;
    /**
     * Late and early grace minutes kept as bare number text, "0" when the intent gives none; the
     * fixed and cycle panels share both values.
     */
    private String latecontrol;
    private String leavecontrol;
    private StartDateAndTimeDialog startDateDialog;
    /**
     * Tomorrow's date, worked out in initData and passed to the start-date picker together with
     * the current start.
     */
    private DateTime unClickBeforeDate;
    private AttendanceCycleScheduling attendanceCycleScheduling;
    private String unifiedTimeStatic;
    /**
     * Result of comparing the length of haveSetShifts with zhouQiNum: -1 when equal, 0 when the
     * list is shorter and days must be added, 1 when it is longer and days must be dropped.
     */
    private int addType = -1;
    /**
     * True only when initRecycleView found haveSetShifts still null on the current pass.
     */
    private boolean isNew;
    /**
     * One Shift per cycle day in order; an id of "0" marks a rest day and an empty id a day not
     * yet assigned, which confirm rejects.
     */
    private ArrayList<Shift> haveSetShifts;
    private KqZhouqiTimeAdapter kqZhouqiTimeAdapter;
    private int paiBanType;
    /**
     * Shifts chosen on BanCiSettingActivity; their names are the only shifts offered when a cycle
     * day is assigned.
     */
    private ArrayList<Shift> selectedShiftIds;
    /**
     * Cycle start date as a date string; empty until chosen, and the value written into the
     * scheduling on confirm.
     */
    private String sleStartDateStr;
    /**
     * Elastic rest hours as number text, such as "1", returned as REST_TIME.
     */
    private String restTime = "1";
    /**
     * Window for the first punch in elastic mode, returned joined with "-" as ALLOW_KQ_TIME.
     */
    private String allowStartTime = "07:00";
    private String allowEndTime = "12:00";
    private PeriodTimeDialog elastaticTimeDialog;
    private RestTimeDialog restTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_kq_group_time_seting;
    }

    @Override
    protected void initListener()
    {
    }

    @Override
    protected BasePersenter oncreatPersenter()
    {
        return null;
    }

    /**
     * Reads the starting state from the intent extras and opens the fixed layout with static hours
     * selected. Missing late and early minutes become "0", a missing unified static time
     * "09:00-18:00" and a missing elastic time "8小时". ALLOW_KQ_TIME is taken only when it splits
     * on "-" into exactly two parts, so "07:00-12:00" gives start "07:00" and end "12:00";
     * otherwise the field defaults stay and the label keeps its layout text.
     */
    @Override
    protected void initView()
    {
        tvTitle.setText(R.string.title_kqsj);
        isFullScreen(rlTitle);
        rlSave.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        weekListStatic = (ArrayList<WeekDetailVo>) intent.getSerializableExtra("SLE_WEEK_STATIC");
        weekListElatic = (ArrayList<WeekDetailVo>) intent.getSerializableExtra("SLE_WEEK_ELATIC");
        latecontrol = intent.getStringExtra("latecontrol");
        leavecontrol = intent.getStringExtra("leavecontrol");
        // A missing paiBanType extra means 1, the fixed layout.
        paiBanType = intent.getIntExtra("paiBanType", 1);
        attendanceCycleScheduling = (AttendanceCycleScheduling) intent.getSerializableExtra("attendanceCycleScheduling");
        if (TextUtils.isEmpty(latecontrol))
        {
            latecontrol = "0";
        }
        if (TextUtils.isEmpty(leavecontrol))
        {
            leavecontrol = "0";
        }
        tvLateTime.setText("迟到".concat(latecontrol).concat("分钟内不扣考勤"));
        tvEarlyQuickInfo.setText("早退".concat(leavecontrol).concat("分钟内不扣考勤"));
        tvLateInfoZhouqi.setText("迟到".concat(latecontrol).concat("分钟内不扣考勤"));
        tvEarlyQuickInfoZhouqi.setText("早退".concat(leavecontrol).concat("分钟内不扣考勤"));
        String allowKqTime = intent.getStringExtra("ALLOW_KQ_TIME");
        String restTimeStr = intent.getStringExtra("REST_TIME");
        if (!TextUtils.isEmpty(allowKqTime))
        {
            String[] times = allowKqTime.split("-");
            if (times.length == 2)
            {
                allowStartTime = times[0];
                allowEndTime = times[1];
                tvAllowTime.setText("允许上班时间".concat(allowStartTime).concat(" - ").concat(allowEndTime).concat("打上班卡"));
            }
        }
        if (!TextUtils.isEmpty(restTimeStr))
        {
            restTime = restTimeStr;
            tvRestTime.setText("每天正常休息时间".concat(restTimeStr).concat("小时"));
        }
        unifiedTimeStatic = intent.getStringExtra("unifiedTimeStatic");
        unifiedTimeElastic = intent.getStringExtra("unifiedTimeElastic");
        if (TextUtils.isEmpty(unifiedTimeStatic))
        {
            unifiedTimeStatic = "09:00-18:00";
        }
        if (TextUtils.isEmpty(unifiedTimeElastic))
        {
            unifiedTimeElastic = "8小时";
        }
        if (weekListStatic != null && weekListStatic.size() > 0)
        {
            // The first static day serves as the template for the edit-all screen until a template
            // comes back from it.
            unifiedWeek = weekListStatic.get(0);
        }
        wbtStatic.setSelectTrue();
        wbtElastic.setUnSelect();
        tvTimeGloble.setText(unifiedTimeStatic);
        updateStaticAdapter();
        rlLate.setVisibility(View.VISIBLE);
        rlEarlyQuick.setVisibility(View.VISIBLE);
        initTabBar();
        // Passing true reshapes the cycle from what is on screen, so with no shifts chosen yet
        // every day starts blank.
        initRecycleView(true);
    }

    /**
     * Brings haveSetShifts in line with the cycle length shown on screen and binds a fresh cycle
     * adapter. With changeStart false the day list is taken from the loaded scheduling as it is.
     * With true it is reshaped against the current list and the chosen shifts: padded with blank
     * Shifts, cut to the first zhouQiNum entries, or, when the length already matches, reconciled
     * so that each day points at a shift still chosen.
     */
    private void initRecycleView(boolean changeStart)
    {
        //考勤组首次设置循环天数
        if (TextUtils.isEmpty(tvZhouqiTianshu.getText().toString()))
        {
            // A blank label means no cycle has been loaded yet, so the cycle starts at 2 days.
            zhouQiNum = 2;
        }else {
            // Strips the day unit and parses the rest, so "7天" gives 7.
            zhouQiNum = Integer.valueOf(tvZhouqiTianshu.getText().toString().replace("天",""));
        }
        // Rewrites the label so the next call parses the same number.
        tvZhouqiTianshu.setText(zhouQiNum + "天");
        isNew = false;
        addType = -1;
        if (haveSetShifts == null)
        {
            haveSetShifts = new ArrayList<>();
            isNew = true;
        }
        // For a 5-day list and a 3-day cycle addType becomes 1; for a 3-day list and a 5-day cycle
        // it becomes 0.
        if (haveSetShifts.size() == zhouQiNum)
        {
            addType = -1;
        }
        else if (haveSetShifts.size() < zhouQiNum)
        {
            addType = 0;
        }
        else if (haveSetShifts.size() > zhouQiNum)
        {
            addType = 1;
        }
        if (changeStart)
        {
            if (selectedShiftIds != null && selectedShiftIds.size() > 0)
            {
                // A list created on this pass is filled with zhouQiNum blank Shifts, whose empty
                // ids mark the days as unassigned.
                if (isNew)
                {
                    for (int i = 0; i < zhouQiNum; i++)
                    {
                        haveSetShifts.add(new Shift());
                    }
                }
                else
                {
                    if (addType == -1)
                    {
                        // Same length: a day whose id matches a chosen shift takes that chosen
                        // Shift object, a rest day with id "0" is kept, and any other day has its
                        // id and times cleared so confirm asks for it again.
                        for (int i = 0; i < haveSetShifts.size(); i++)
                        {
                            boolean isContain = false;
                            for (int j = 0; j < selectedShiftIds.size(); j++)
                            {
                                if (haveSetShifts.get(i) != null && "0".equals(haveSetShifts.get(i).getId()))
                                {
                                    isContain = true;
                                    break;
                                }
                                else if (haveSetShifts.get(i) != null && haveSetShifts.get(i).getId() != null && haveSetShifts.get(i).getId().equals(selectedShiftIds.get(j).getId()))
                                {
                                    isContain = true;
                                    haveSetShifts.set(i, selectedShiftIds.get(j));
                                    break;
                                }
                            }
                            if (!isContain)
                            {
                                haveSetShifts.get(i).setId(null);
                                haveSetShifts.get(i).setCardTimes("");
                                haveSetShifts.get(i).setTimes("");
                            }
                        }
                    }
                    else if (addType == 0)
                    {
                        //增加循环天数
                        for (int i = haveSetShifts.size(); i < zhouQiNum; i++)
                        {
                            // Growing from 3 days to 5 adds two blank Shifts at the end, while the
                            // existing days keep their shifts.
                            haveSetShifts.add(new Shift());
                        }
                    }
                    else if (addType == 1)
                    {
                        //减少循环天数
                        ArrayList<Shift> shiftIds = new ArrayList<>();
                        // Keeps the first zhouQiNum days in order and drops the rest, so shrinking
                        // from 5 days to 3 keeps days 1 to 3.
                        for (int i = 0; i < zhouQiNum; i++)
                        {
                            shiftIds.add(haveSetShifts.get(i));
                        }
                        haveSetShifts = shiftIds;
                    }
                }
            }
            else
            {
                // With no shifts chosen, any earlier assignment is discarded and every day starts
                // blank.
                haveSetShifts = new ArrayList<>();
                for (int i = 0; i < zhouQiNum; i++)
                {
                    haveSetShifts.add(new Shift());
                }
            }
        }
        else
        {
            // Loaded data is used as it is, so the adapter shows the stored assignment without
            // checking it against zhouQiNum.
            if (attendanceCycleScheduling != null && attendanceCycleScheduling.getHaveSetShifts() != null)
            {
                haveSetShifts = attendanceCycleScheduling.getHaveSetShifts();
            }
            else
            {
                haveSetShifts = new ArrayList<>();
                for (int i = 0; i < zhouQiNum; i++)
                {
                    haveSetShifts.add(new Shift());
                }
            }
        }
        // The adapter receives both the day assignments and the chosen shifts.
        kqZhouqiTimeAdapter = new KqZhouqiTimeAdapter(haveSetShifts, selectedShiftIds);
        rvBanCi.setLayoutManager(new LinearLayoutManager(this));
        rvBanCi.setAdapter(kqZhouqiTimeAdapter);
        kqZhouqiTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A day can only be assigned after shifts are chosen, because its choices come
                // from that list.
                if (selectedShiftIds == null || selectedShiftIds.size() == 0)
                {
                    showToast("请先选择排班班次");
                    return;
                }
                // Choices are the chosen shift names in order with "休息" (rest) appended last, so
                // two chosen shifts give three choices.
                String[] str = new String[selectedShiftIds.size() + 1];
                for (int i = 0; i < selectedShiftIds.size(); i++)
                {
                    str[i] = selectedShiftIds.get(i).getName();
                }
                str[str.length - 1] = "休息";
                // Preselects the day's shift name, or "休息" when the day's id is "0".
                showCommonDialog(str, 1, !"0".equals(haveSetShifts.get(position).getId())?haveSetShifts.get(position).getName():"休息",position);
            }
        });
    }

    /**
     * Links the radio tabs to paiBanType and to which panel is shown: 1 shows the fixed panel and
     * 2 the cycle panel. The listener is registered before the initial check so that checking the
     * button runs it and sets the panels to match the value from the intent; any value other than
     * 1 opens the cycle tab.
     */
    private void initTabBar()
    {
        rlTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId)
            {
                case R.id.rb_guding:
                    paiBanType = 1;
                    llGuding.setVisibility(View.VISIBLE);
                    llZhouqi.setVisibility(View.GONE);
                    break;
                case R.id.rb_zhouqi:
                    paiBanType = 2;
                    llGuding.setVisibility(View.GONE);
                    llZhouqi.setVisibility(View.VISIBLE);
                    break;
            }
        });
        if (paiBanType == 1)
        {
            rbGuding.setChecked(true);
        }
        else
        {
            rbZhouqi.setChecked(true);
        }
    }

    /**
     * Binds the static day list to rclTime, first filling seven default days when the list is null
     * or empty. Tapping a row's edit area opens PeriodOfTimeActivity for that day with request 5
     * and stores the position in changeItem; tapping the row itself toggles the day's status.
     */
    private void updateStaticAdapter()
    {
        if (weekListStatic == null || weekListStatic.size() == 0)
        {
            weekListStatic = new ArrayList<>();
            initDefaultTime();
        }
        rclTime.setLayoutManager(new LinearLayoutManager(this));
        staticAdapter = new KqStaticTimeAdapter(weekListStatic);
        staticAdapter.bindToRecyclerView(rclTime);
        staticAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WeekDetailVo week = weekListStatic.get(position);
            switch (view.getId())
            {
                case R.id.rl_edit:
                    changeItem = position;
                    Intent intent = new Intent(KqTimeSettingActivity.this, PeriodOfTimeActivity.class);
                    intent.putExtra("curWeek", week);
                    intent.putExtra("isALL", false);
                    startActivityForResult(intent, 5);
                    break;
                case R.id.rl_root:
                    // "1" becomes "2" and any other status becomes "1", so a day with an
                    // unexpected status turns into a working day.
                    week.setStatus("1".equals(week.getStatus()) ? "2" : "1");
                    staticAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Merges the results of three child screens. Request 5 with result 5 replaces the edited
     * static day, request 6 with result 6 applies a template week to every static day, and request
     * 1 with RESULT_OK stores the shifts chosen on BanCiSettingActivity and reshapes the cycle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 5)
        {
            WeekDetailVo curWeek = (WeekDetailVo) data.getSerializableExtra("curWeek");
            // An edited day is always marked as working, even if it was off before the edit.
            curWeek.setStatus("1");
            weekListStatic.set(changeItem, curWeek);
            staticAdapter.notifyDataSetChanged();
        }
        else if (requestCode == 6 && resultCode == 6)
        {
            unifiedWeek = (WeekDetailVo) data.getSerializableExtra("curWeek");
            // Copies every time field of the template onto each day but leaves week and status
            // alone, so days off stay off.
            for (int i = 0; i < staticAdapter.getData().size(); i++)
            {
                WeekDetailVo week = staticAdapter.getData().get(i);
                week.setAllow_start_time(unifiedWeek.getAllow_start_time());
                week.setAllow_start_time_status(unifiedWeek.getAllow_start_time_status());
                week.setAllow_end_time(unifiedWeek.getAllow_end_time());
                week.setAllow_end_time_status(unifiedWeek.getAllow_end_time_status());
                week.setTimestr(unifiedWeek.getTimestr());
                week.setDetaillist(unifiedWeek.getDetaillist());
                week.setWorkhard(unifiedWeek.getWorkhard());
                week.setRelaxtime(unifiedWeek.getRelaxtime());
                week.setRelax_starttime(unifiedWeek.getRelax_starttime());
                week.setRelax_endtime(unifiedWeek.getRelax_endtime());
                week.setWorkhard_status(unifiedWeek.getWorkhard_status());
                week.setRestList(unifiedWeek.getRestList());
                week.setFree_period_open(unifiedWeek.getFree_period_open());
                week.setFree_period_end_time(unifiedWeek.getFree_period_end_time());
                week.setFree_period_end_time_status(unifiedWeek.getFree_period_end_time_status());
                week.setFree_period_start_time(unifiedWeek.getFree_period_start_time());
                week.setFree_period_start_time_status(unifiedWeek.getFree_period_start_time_status());
            }
            // The unified static time and its label follow the template's time string.
            unifiedTimeStatic = unifiedWeek.getTimestr();
            tvTimeGloble.setText(unifiedWeek.getTimestr());
            staticAdapter.notifyDataSetChanged();
        }
        else if (requestCode == 1 && resultCode == RESULT_OK)
        {
            if (attendanceCycleScheduling == null)
            {
                // A new scheduling object lets a group without cycle data keep the shifts just
                // chosen.
                attendanceCycleScheduling = new AttendanceCycleScheduling();
            }
            selectedShiftIds = (ArrayList<Shift>) data.getSerializableExtra("selectedShiftIds");
            attendanceCycleScheduling.setSelectedShiftIds(selectedShiftIds);
            tvPaibanBanci.setText("已选择" + selectedShiftIds.size() + "个班次");
            // Reshapes with changeStart true, so days whose shift is no longer chosen are blanked.
            initRecycleView(true);
        }
    }

    /**
     * 固定工时默认数据：周一到周五 09:00-18:00，周六、周日不排班
     */
    private void initDefaultTime()
    {
        // Weekdays are numbered "1" to "7"; the i < 6 check makes days 1 to 5 working with status
        // "1" and days 6 and 7 off with status "2".
        for (int i = 1; i < 8; i++)
        {
            WeekDetailVo vo = new WeekDetailVo();
            vo.setWeek(i + "");
            vo.setTimestr("09:00-18:00");
            vo.setAllow_start_time("04:00");
            vo.setAllow_start_time_status("0");
            vo.setAllow_end_time("04:00");
            vo.setAllow_end_time_status("1");

            ArrayList<PeroidOfTimeVo> vos = new ArrayList<>();
            PeroidOfTimeVo peroidOfTimeVo = new PeroidOfTimeVo();
            PeroidOfTimeVo peroidOfTimeVo2 = new PeroidOfTimeVo();
            // Period 1 starts at 09:00 with a middle time of 13:30, and period 2 holds only 18:00
            // as its start time.
            peroidOfTimeVo.setStart_time("09:00");
            peroidOfTimeVo.setStart_time_status("0");
            peroidOfTimeVo.setMiddle_time("13:30");
            peroidOfTimeVo.setMiddle_time_status("0");
            peroidOfTimeVo.setWeek_day(i + "");
            peroidOfTimeVo.setPeriod("1");
            peroidOfTimeVo2.setStart_time("18:00");
            peroidOfTimeVo2.setStart_time_status("0");
            peroidOfTimeVo2.setPeriod("2");
            peroidOfTimeVo2.setWeek_day(i + "");

            vos.add(peroidOfTimeVo);
            vos.add(peroidOfTimeVo2);
            if (i < 6)
            {
                vo.setStatus("1");
            }
            else
            {
                vo.setStatus("2");
            }
            vo.setWorkhard_status("0");
            vo.setWorkhard("18:00");
            vo.setDetaillist(vos);
            weekListStatic.add(vo);
        }
        // The template for editing all days is the default for day 1.
        unifiedWeek = weekListStatic.get(0);
    }

    /**
     * Binds the elastic day list to rclTime, first creating seven days of 8 hours with days 1 to 5
     * working when the list is null or empty. Tapping a row's edit area opens an hours picker for
     * that day, and tapping the row itself toggles its status as in the static list.
     */
    private void updateElasticAdapter()
    {
        if (weekListElatic == null)
        {
            weekListElatic = new ArrayList<>();
        }
        if (weekListElatic.size() == 0)
        {
            for (int i = 1; i < 8; i++)
            {
                WeekDetailVo vo = new WeekDetailVo();
                vo.setWeek(i + "");
                vo.setTime("8");
                if (i < 6)
                {
                    vo.setStatus("1");
                }
                else
                {
                    vo.setStatus("2");
                }
                weekListElatic.add(vo);
            }
        }
        rclTime.setLayoutManager(new LinearLayoutManager(this));
        elasticAdapter = new KqElasticTimeAdapter(weekListElatic);
        elasticAdapter.bindToRecyclerView(rclTime);
        elasticAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WeekDetailVo week = weekListElatic.get(position);
            switch (view.getId())
            {
                case R.id.rl_edit:
                    showItemHoursDialog(position);
                    break;
                case R.id.rl_root:
                    week.setStatus("1".equals(week.getStatus()) ? "2" : "1");
                    elasticAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Sets the unified elastic hours from the picker and copies them to every working day with
     * status "1"; days off keep their own hours. The dialog is built once, but its listener is set
     * again on each open.
     */
    private void showAllHoursDialog()
    {
        if (allTimedialog == null)
        {
            allTimedialog = new TimePickerHoursDialog(this);
        }
        allTimedialog.setOnDatePicListener(date -> {
            String hours = getHours(date);
            unifiedTimeElastic = hours + "小时";
            tvTimeGloble.setText(unifiedTimeElastic);
            //修改全局弹性工时之后，修改所有选中的时间
            if (weekListElatic != null)
            {
                for (WeekDetailVo vo : weekListElatic)
                {
                    if ("1".equals(vo.getStatus()))
                    {
                        vo.setTime(hours);
                    }
                }
                if (elasticAdapter != null)
                {
                    // Hands the same list back to the adapter so the changed rows redraw.
                    elasticAdapter.setNewData(weekListElatic);
                }
            }
        });
        allTimedialog.show();
    }

    /**
     * Reuses one picker for every elastic day and sets a new listener on each open, so the chosen
     * hours go to the row that opened it.
     */
    private void showItemHoursDialog(int position)
    {
        if (itemTimedialog == null)
        {
            itemTimedialog = new TimePickerHoursDialog(this);
        }
        itemTimedialog.setOnDatePicListener(date -> {
            String hours = getHours(date);
            weekListElatic.get(position).setTime(hours);
            elasticAdapter.notifyDataSetChanged();
        });
        itemTimedialog.show();
    }

    /**
     * Fills the cycle length choices and loads cycle data. With a scheduling from the intent, its
     * shifts, length and start date fill the cycle panel; a start date before tomorrow is moved to
     * the history row and the new start defaults to tomorrow. Without one, the group's cycle is
     * fetched when groupId is present; otherwise the start is left as "待设定" (to be set).
     */
    @Override
    protected void initData()
    {
        android.util.Log.e("activity:---", "initData: start");
        // Thirty entries, where i + 2 gives "2天" for i = 0 up to "31天" for i = 29.
        zhouQiTianShu = new String[30];
        for (int i = 0; i < zhouQiTianShu.length; i++)
        {
            zhouQiTianShu[i] = i + 2 + "天";
        }
        if (attendanceCycleScheduling != null)
        {
            selectedShiftIds = attendanceCycleScheduling.getSelectedShiftIds();
            tvZhouqiTianshu.setText(attendanceCycleScheduling.getCycle() + "天");
            try
            {
                // Compares the timestamps of the stored start and of the next day's date; a
                // ParseException skips both branches and leaves the start label and
                // sleStartDateStr unchanged.
                if (YqDateUtil.dateToStamp(attendanceCycleScheduling.getStartDate()) < YqDateUtil.dateToStamp(YqDateUtil.nextDateStr()))
                {
                    rlPaiBanStartHistory.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    tvPaiBanStarttHistory.setText(YqDateUtil.getDate2Week(attendanceCycleScheduling.getStartDate()));
                    // The current time plus 86,400,000 ms, exactly one day ahead, formatted as a
                    // date string.
                    sleStartDateStr = YqDateUtil.stampToDate(System.currentTimeMillis() + 24 * 60 * 60 * 1000 + "");
                    tvPaiBanStart.setText(YqDateUtil.getDate2Week(sleStartDateStr));
                }
                else
                {
                    tvPaiBanStart.setText(YqDateUtil.getDate2Week(attendanceCycleScheduling.getStartDate()));
                    sleStartDateStr = attendanceCycleScheduling.getStartDate();
                }
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            // Days stored without an id become "0", so they show and count as rest days instead of
            // unassigned days that confirm would reject.
            for (int i = 0; i < attendanceCycleScheduling.getHaveSetShifts().size(); i++)
            {
                if (TextUtils.isEmpty(attendanceCycleScheduling.getHaveSetShifts().get(i).getId()))
                {
                    attendanceCycleScheduling.getHaveSetShifts().get(i).setId("0");
                }
            }
            tvPaibanBanci.setText("已选择" + attendanceCycleScheduling.getSelectedShiftIds().size() + "个班次");
            // false keeps the loaded day list exactly as it came.
            initRecycleView(false);
        }else {
            if (!TextUtils.isEmpty(groupId)) {
                getZhouQiTime();
            }else {
                sleStartDateStr = "";
                tvPaiBanStart.setText("待设定");
                android.util.Log.e("activity:---", "initData: null 222");
            }
        }

        try
        {
            // Tomorrow's date string turned back into a timestamp, which drops the time of day,
            // then wrapped as a DateTime for the date picker.
            unClickBeforeDate = new DateTime(YqDateUtil.dateToStamp(YqDateUtil.stampToDate(System.currentTimeMillis() + 24 * 60 * 60 * 1000 + "")));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests the group's cycle scheduling with the user token and groupid while a loading
     * indicator shows, which both callbacks dismiss. A status code other than 0 goes to the shared
     * error handler. On success the cycle panel is filled as in initData, except that the stored
     * start date is shown unchanged, without the history row or the move to tomorrow; a null
     * scheduling leaves the start as "待设定".
     */
    private void getZhouQiTime() {
        showLoading();
        HashMap<String, String> options = new HashMap<>();
        options.put("groupid", groupId);
        YqApiClient.getAPIService().getZhouQiTimeDetail(YqApplication.getToken().getToken(), options, new retrofit.Callback<ReturnVo<KaoQinTime>>() {
            @Override
            public void success(ReturnVo<KaoQinTime> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() != 0) {
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    attendanceCycleScheduling = returnVo.getData().getAttendanceCycleScheduling();
                    if (attendanceCycleScheduling!=null) {
                        selectedShiftIds = attendanceCycleScheduling.getSelectedShiftIds();
                        tvZhouqiTianshu.setText(attendanceCycleScheduling.getCycle() + "天");
                        tvPaiBanStart.setText(YqDateUtil.getDate2Week(attendanceCycleScheduling.getStartDate()));
                        sleStartDateStr = attendanceCycleScheduling.getStartDate();
                        tvPaibanBanci.setText("已选择" + attendanceCycleScheduling.getSelectedShiftIds().size() + "个班次");
                        for (int i = 0; i < attendanceCycleScheduling.getHaveSetShifts().size(); i++) {
                            if (TextUtils.isEmpty(attendanceCycleScheduling.getHaveSetShifts().get(i).getId())) {
                                attendanceCycleScheduling.getHaveSetShifts().get(i).setId("0");
                            }
                        }
                        initRecycleView(false);
                    }else {
                        sleStartDateStr = "";
                        tvPaiBanStart.setText("待设定");
                        android.util.Log.e("activity:---", "initData: null 333");
                    }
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
     * Handles every view bound through ButterKnife. The late and early rows exist once per layout
     * and pass 1 for the fixed panel or 2 for the cycle panel, so only the tapped panel's label
     * changes.
     */
    @OnClick({R.id.rl_late, R.id.rl_late_zhouqi, R.id.rl_early_quick, R.id.rl_early_quick_zhouqi, R.id.rl_zhouqi_tianshu, R.id.rl_pai_ban_start, R.id.rl_paiban_banci, R.id.wbt_static, R.id.wbt_elastic, R.id.msgActionBarBoxBack, R.id.rl_global_time, R.id.rl_attend_duration, R.id.rl_rest_time, R.id.msgActionBarconfirm})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_attend_duration:
                showPeroidDialog();
                break;
            // Mode 1 returns the static days, or with elastic hours chosen the elastic days, punch
            // window and rest time, and the late/early minutes, with result 8. Mode 2 validates the
            // cycle and returns it with result 10.
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent();
                if (paiBanType == 1)
                {
                    // The caller takes a missing static list as elastic hours.
                    if (wbtElastic.isSlelect())
                    {
                        intent.putExtra("SLE_WEEK_ELATIC", weekListElatic);
                        intent.putExtra("UNIFIED_TIME_ELASTATIC", unifiedTimeElastic);
                        intent.putExtra("ALLOW_KQ_TIME", allowStartTime + "-" + allowEndTime);
                        intent.putExtra("REST_TIME", restTime);
                    }
                    else
                    {
                        intent.putExtra("SLE_WEEK_STATIC", weekListStatic);
                        intent.putExtra("UNIFIED_TIME_STATIC", unifiedTimeStatic);
                    }
                    intent.putExtra("latecontrol", latecontrol);
                    intent.putExtra("leavecontrol", leavecontrol);
                    setResult(8, intent);
                    finish();
                }
                else
                {
                    // Checks run in order and stop at the first failure with a toast: shifts
                    // chosen, every day assigned, a start date set, and both grace labels present.
                    if (selectedShiftIds == null || selectedShiftIds.size() == 0)
                    {
                        showToast("请选择排班班次");
                        return;
                    }
                    if (attendanceCycleScheduling == null)
                    {
                        attendanceCycleScheduling = new AttendanceCycleScheduling();
                    }
                    for (int i = 0; i < haveSetShifts.size(); i++)
                    {
                        // Rest days pass this check because their id is "0"; only days never
                        // assigned have an empty id.
                        if (TextUtils.isEmpty(haveSetShifts.get(i).getId()))
                        {
                            showToast("请设置好所有的排版班次");
                            return;
                        }
                    }
                    // Cycle length, chosen shifts and days are written into the scheduling before
                    // the start-date checks, so they stay on the object even when a later check
                    // returns.
                    attendanceCycleScheduling.setCycle(tvZhouqiTianshu.getText().toString().replace("天", ""));
                    attendanceCycleScheduling.setSelectedShiftIds(selectedShiftIds);
                    attendanceCycleScheduling.setHaveSetShifts(haveSetShifts);
                    if (TextUtils.isEmpty(tvPaiBanStart.getText().toString()))
                    {
                        showToast("请选择排班启始时间");
                        return;
                    }
                    if (tvPaiBanStart.getText().toString().equals("待设定"))
                    {
                        showToast("请选择排班启始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tvLateInfoZhouqi.getText().toString()))
                    {
                        showToast("请设置迟到");
                        return;
                    }
                    if (TextUtils.isEmpty(tvEarlyQuickInfoZhouqi.getText().toString()))
                    {
                        showToast("请设置早退");
                        return;
                    }
                    try
                    {
                        // When a start date is already stored and the new one falls after it, the
                        // user must confirm in showChangeDialog first; a new start on or before
                        // the stored one is returned at once. A ParseException leaves the screen
                        // open without a result.
                        if (!TextUtils.isEmpty(attendanceCycleScheduling.getStartDate()) && YqDateUtil.dateToStamp(sleStartDateStr) > YqDateUtil.dateToStamp(attendanceCycleScheduling.getStartDate()))
                        {
                            showChangeDialog(attendanceCycleScheduling);
                            return;
                        }
                        attendanceCycleScheduling.setStartDate(sleStartDateStr);
                        intent.putExtra("attendanceCycleScheduling", attendanceCycleScheduling);
                        intent.putExtra("latecontrol", latecontrol);
                        intent.putExtra("leavecontrol", leavecontrol);
                        setResult(10, intent);
                        finish();
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_rest_time:
                showRestTime();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.wbt_elastic:
                // Returns at once when elastic hours are already selected, so nothing is rebound.
                if (wbtElastic.isSlelect())
                {
                    return;
                }
                else
                {
                    // Elastic mode hides the late and early rows, shows the punch window and rest
                    // time rows, and the unified label shows hours instead of a time range.
                    wbtStatic.setUnSelect();
                    wbtElastic.setSelectTrue();
                    rlLate.setVisibility(View.GONE);
                    rlEarlyQuick.setVisibility(View.GONE);
                    rlAttendDuration.setVisibility(View.VISIBLE);
                    rlRestTime.setVisibility(View.VISIBLE);
                    tvTimeGloble.setText(unifiedTimeElastic);
                    updateElasticAdapter();
                }
                break;
            case R.id.wbt_static:
                if (wbtStatic.isSlelect())
                {
                    return;
                }
                else
                {
                    // Static mode reverses the elastic layout and rebinds rclTime to the static
                    // list, whose edits are kept in weekListStatic.
                    wbtElastic.setUnSelect();
                    wbtStatic.setSelectTrue();
                    rlAttendDuration.setVisibility(View.GONE);
                    rlRestTime.setVisibility(View.GONE);
                    rlLate.setVisibility(View.VISIBLE);
                    rlEarlyQuick.setVisibility(View.VISIBLE);
                    tvTimeGloble.setText(unifiedTimeStatic);
                    updateStaticAdapter();
                }
                break;
            case R.id.rl_global_time:
                // In elastic mode the unified row opens the all-days hours picker; in static mode
                // it sends the template week to PeriodOfTimeActivity with request 6 and isALL set
                // to true.
                if (wbtElastic.isSlelect())
                {
                    showAllHoursDialog();
                    break;
                }
                Intent intent2 = new Intent(KqTimeSettingActivity.this, PeriodOfTimeActivity.class);
                intent2.putExtra("curWeek", unifiedWeek);
                intent2.putExtra("isALL", true);
                startActivityForResult(intent2, 6);
                break;
            case R.id.rl_late:
                showLaterSettingDialog(1);
                break;
            case R.id.rl_late_zhouqi:
                showLaterSettingDialog(2);
                break;
            case R.id.rl_early_quick:
                showEarlyQuickSettingDialog(1);
                break;
            case R.id.rl_early_quick_zhouqi:
                showEarlyQuickSettingDialog(2);
                break;
            case R.id.rl_zhouqi_tianshu:
                // Type 0 has no preset and no day position; the dialog preselects the current
                // length label.
                showCommonDialog(zhouQiTianShu, 0, null,-1);
                break;
            case R.id.rl_pai_ban_start:
                showSetDateDialog();
                break;
            case R.id.rl_paiban_banci:
                Intent intent1 = new Intent(this, BanCiSettingActivity.class);
                // Sends the shifts already chosen so the picker opens with them; without a
                // scheduling no selection is sent.
                if (attendanceCycleScheduling != null)
                {
                    intent1.putExtra("selectedShiftIds", attendanceCycleScheduling.getSelectedShiftIds());
                }
                startActivityForResult(intent1, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Asks before saving a start date later than the stored one and, on confirm, returns the same
     * result 10 extras as the direct confirm path. The message tells the user that schedules
     * before the new date keep the old rules.
     */
    private void showChangeDialog(AttendanceCycleScheduling attendanceCycleScheduling)
    {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setMessage("当前考勤组周期排班起始日期已设置为" + YqDateUtil.changeDateFormat(sleStartDateStr) + "，此日期前的排班仍按原设定规则执行，确定按当前设置修改该考勤组排班吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            attendanceCycleScheduling.setStartDate(sleStartDateStr);
            intent.putExtra("attendanceCycleScheduling", attendanceCycleScheduling);
            intent.putExtra("latecontrol", latecontrol);
            intent.putExtra("leavecontrol", leavecontrol);
            setResult(10, intent);
            finish();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    /**
     * Builds the date picker once, seeded with the current start and unClickBeforeDate when a
     * start exists, and hides its time part. The default date is set 400 ms later through a post
     * on the start label, guarded against a null dialog. The commit listener is set on each open;
     * it stores the date string and shows it with its weekday.
     */
    private void showSetDateDialog()
    {
        if (startDateDialog == null)
        {
            if (TextUtils.isEmpty(sleStartDateStr))
            {
                startDateDialog = new StartDateAndTimeDialog(KqTimeSettingActivity.this);
            }
            else
            {
                startDateDialog = new StartDateAndTimeDialog(KqTimeSettingActivity.this, YqDateUtil.changeDateToTime2(sleStartDateStr), unClickBeforeDate);
                tvPaiBanStart.postDelayed(() -> {
                    if (startDateDialog != null)
                    {
                        startDateDialog.setDefaultDate(YqDateUtil.appTimeToWithDate(sleStartDateStr + " 00:00"));
                    }
                }, 400);
            }
        }
        startDateDialog.setTimeVisibility(View.GONE);
        startDateDialog.setCommitDateListener((date, time) -> {
            sleStartDateStr = date;
            tvPaiBanStart.setText(YqDateUtil.getDate2Week(date));
            startDateDialog.dismiss();
        });
        startDateDialog.show();
    }

    /**
     * Shows a new single-choice dialog, either for the cycle length (type 0) or for one day's
     * shift (type 1, with the day's position). Choosing a length writes the label and reshapes the
     * cycle through initRecycleView(true), so "5天" makes 5 days. Choosing a name sets the first
     * chosen shift with that name on the day; a name with no match, such as "休息", stores a new
     * Shift with id "0" as a rest day.
     */
    private void showCommonDialog(String[] strings, int type, String showSelected,int position)
    {
        String value = "", title = "";
        switch (type)
        {
            case 0:
                value = tvZhouqiTianshu.getText().toString();
                title = "周期天数";
                break;
            case 1:
                value = showSelected == null ? "" : showSelected;
                title = "当天班次";
                break;
        }
        commonDialog = new CommonDialog(KqTimeSettingActivity.this, value, strings, title);
        commonDialog.setListener(value1 -> {
            switch (type)
            {
                case 0:
                    tvZhouqiTianshu.setText(value1);
                    initRecycleView(true);
                    break;
                case 1:
                    boolean isNowExit = true;
                    for (int i = 0; i < selectedShiftIds.size(); i++) {
                        if (value1.equals(selectedShiftIds.get(i).getName())) {
                            haveSetShifts.set(position,selectedShiftIds.get(i));
                            isNowExit = false;
                            break;
                        }
                    }
                    if (isNowExit) {
                        Shift s = new Shift();
                        s.setId("0");
                        haveSetShifts.set(position, s);
                    }
                    kqZhouqiTimeAdapter.notifyDataSetChanged();
                    break;
            }
            commonDialog.dismiss();
        });
        commonDialog.show();
    }

    /**
     * Builds the late dialog once, seeded with the minutes at first open, and sets its listener on
     * each open so that type picks the label to update. The picked text loses its last two
     * characters to give the number, so "5分钟" gives "5", a value shared by both layouts.
     */
    private void showLaterSettingDialog(int type)
    {
        if (lateSettingDialog == null)
        {
            lateSettingDialog = new LateOrQuickDialog(this, latecontrol + "分钟");
        }
        lateSettingDialog.setListener(time -> {
            latecontrol = time.substring(0, time.length() - 2);
            if (type == 1)
            {
                tvLateTime.setText("迟到".concat(time).concat("内不扣考勤"));
            }
            else
            {
                tvLateInfoZhouqi.setText("迟到".concat(time).concat("内不扣考勤"));
            }
        });
        lateSettingDialog.show();
    }

    /**
     * Works like the late dialog but for early leave; leavecontrol is shared by both layouts even
     * though only the tapped panel's label changes.
     */
    private void showEarlyQuickSettingDialog(int type)
    {
        if (earlySettingDialog == null)
        {
            earlySettingDialog = new LateOrQuickDialog(this, leavecontrol + "分钟");
        }
        earlySettingDialog.setListener(time -> {
            leavecontrol = time.substring(0, time.length() - 2);
            if (type == 1)
            {
                tvEarlyQuickInfo.setText("早退".concat(time).concat("内不扣考勤"));
            }
            else
            {
                tvEarlyQuickInfoZhouqi.setText("早退".concat(time).concat("内不扣考勤"));
            }
        });
        earlySettingDialog.show();
    }

    /**
     * Dialog and listener are created once; the rest hours are the text before the first "小", so
     * "1小时" gives "1".
     */
    private void showRestTime()
    {
        if (restTimeDialog == null)
        {
            restTimeDialog = new RestTimeDialog(this);
            restTimeDialog.setListener(time -> {
                restTime = time.substring(0, time.indexOf("小"));
                tvRestTime.setText("每天正常休息时间".concat(time));
            });
        }
        restTimeDialog.show();
    }

    /**
     * Built once with the window as it was at first open; each commit joins hour and minute with
     * ":" into allowStartTime and allowEndTime, which confirm returns as ALLOW_KQ_TIME.
     */
    private void showPeroidDialog()
    {
        if (elastaticTimeDialog == null)
        {
            elastaticTimeDialog = new PeriodTimeDialog(this, allowStartTime, allowEndTime);
            elastaticTimeDialog.setCommitDateListener((startHour, startMin, endHour, endMin) -> {
                tvAllowTime.setText("允许" + startHour + ":" + startMin + " - " + endHour + ":" + endMin + "打上班卡");
                allowStartTime = startHour + ":" + startMin;
                allowEndTime = endHour + ":" + endMin;
            });
        }
        elastaticTimeDialog.show();
    }

    /**
     * Turns the picker's hour and minute texts into decimal hours with one digit after the point.
     * The text before "小时" is taken as whole hours and the text before "分" as minutes divided by
     * 60; a text without its unit counts as 0. For example "8小时" with "30分" gives 8 + 0.5,
     * formatted as "8.5", and "7小时" with no minutes gives "7.0".
     */
    private String getHours(WeekHoursBean dateTime)
    {
        DecimalFormat df = new DecimalFormat("##0.0");
        String mimute = dateTime.getMimute();
        String hour = dateTime.getHour();
        String h = "0", m = "0";
        if (mimute != null && mimute.contains("分"))
        {
            h = mimute.substring(0, mimute.indexOf("分"));
        }
        if (hour != null && hour.contains("小时"))
        {
            m = hour.substring(0, hour.indexOf("小"));
        }
        float hhh = Float.parseFloat(h) / 60;
        return df.format(Integer.parseInt(m) + hhh);
    }

}
