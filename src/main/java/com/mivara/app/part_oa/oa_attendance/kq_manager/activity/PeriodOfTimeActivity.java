/*
 * Lets the user edit one day's attendance schedule and returns the edited WeekDetailVo to the
 * calling screen as the activity result. The schedule is two, four or six alternating clock-in and
 * clock-out times, plus the earliest and latest punch times, a hard clock-in time, up to three
 * rest durations and an optional free period. The incoming week from the intent is sorted by list
 * size into one of three holders, and the radio choice in the header decides which holder becomes
 * curWeek. The dialog callbacks change curWeek or its items in place, then refresh the list
 * adapter or the footer text views. Each time is kept as an HH:mm string plus a status string: "0"
 * is the same day, "1" the next day, and "2" on the earliest punch means the previous day.
 * Changing the first clock-in or the last clock-out also re-derives the earliest and latest punch
 * times, and runs the free-period check when that switch is on.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.dialog.EarliestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.FirstGoWorkTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.KqRestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.LastDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkFinishDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkIndexTimeDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.PeroidOfTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ResetTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.PeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.RelaxTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PeriodOfTimeActivity extends MBaseActivity {


    /**
     * List of the clock-in and clock-out rows; the adapter gets a header for the count choice and
     * earliest punch, and a footer for the latest punch, hard clock-in, rests and free period.
     */
    @BindView(R.id.rcl_peroid_time)
    RecyclerView rclPeroidTime;

    /**
     * Read from the "isALL" extra, which defaults to true. When false, the screen edits a single
     * weekday, and the title code reads that weekday from getWeek.
     */
    private boolean isALL;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.msgActionBarTextPlus)
    TextView tvCommit;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Created once in updatePeroidTime; later refreshes only hand it the current detail list.
     */
    private PeroidOfTimeAdapter timeAdapter;

    /**
     * The dialog objects below are built on first use and reused; most methods give them new
     * bounds with setNewTime before showing them again.
     */
    private WorkFinishDurationTimeDialog goWorkFinishTimeDialog;

    private WorkFinishDurationTimeDialog offWorkFinishTimeDialog;

    private WorkDurationTimeDialog offWorkTimeDialog;

    private WorkDurationTimeDialog goWorkExceptFirstTimeDialog;

    private FirstGoWorkTimeDialog firstGoWorkTimeDialog;

    /**
     * Count choices in the header. showFirstGoWorkDialog reads them to choose the offsets it uses
     * to rebuild the rows.
     */
    private RadioButton rbTwo;
    private RadioButton rbFour;
    private RadioButton rbSix;
    /**
     * These footer and header views stay null until their header or footer is inflated, so refresh
     * code checks them before writing text.
     */
    private TextView tvEarlyTime;
    private TextView tvLateTime;
    private TextView tvHardWorkTime;
    private TextView tvRestTime;


    /**
     * Rebuilt on every showRestDialog call, around a fresh serialized copy of curWeek.
     */
    private KqRestTimeDialog restDialog;
    /**
     * The schedule being edited and saved. It points at firstVo, secondVo or thirdVo, depending on
     * the count radio.
     */
    private WeekDetailVo curWeek;
    /**
     * The week passed in through the "curWeek" extra. When that extra is absent, initUseData
     * builds a default one.
     */
    private WeekDetailVo getWeek;
    /**
     * Holders for the two-, four- and six-entry layouts. Each keeps its own edits, so switching
     * the radio back and forth does not lose them.
     */
    private WeekDetailVo firstVo;
    private WeekDetailVo secondVo;
    private WeekDetailVo thirdVo;
    private EarliestTimeDialog earliestTimeDialog;
    private WorkIndexTimeDialog workIndexDialog;
    private LastDurationTimeDialog lastestTimeDialog;
    private AlertDialog freePeriodOpenDialog;
    /**
     * Shared by showOpenFreePeriodDialog, checkFreeTime and setFreeTime. Each of them resets it
     * with setTime before use. The open-dialog confirm step goes on from the value the dialog left
     * in it, so no other of these calls may run in between.
     */
    private Calendar freePeriodCalendar;
    /**
     * Deep copy of curWeek made by serialization in showRestDialog, so the rest dialog can work
     * without touching the live schedule.
     */
    private WeekDetailVo copyWeek;
    private CheckBox cbFreeAtten;
    private View rlFreeStartTime;
    private TextView tvFreeStartTime;
    private View rlFreeEndTime;
    private TextView tvFreeEndTime;
    /**
     * Minimum free-period length in hours, used by the free-period checks. showOffWorkDialog adds
     * one more hour to it when it checks.
     */
    private static int FREE_MIN_HOUR = 3;
    /**
     * Read from the "isZhouQi" extra. When true, the screen edits a named shift instead of a
     * weekday, and saving requires a name and returns result code 7.
     */
    private boolean isZhouQi;
    private ResetTimeAdapter resetTimeAdapter;
    /**
     * Rest entries from index 1 onward, shown in the footer list. They are the same RelaxTime
     * objects held in curWeek.getRestList(), so an edit made through this list also changes
     * curWeek's entry at index + 1.
     */
    private ArrayList<RelaxTime> fromSecondRestList;
    private RecyclerView rvResetTime;
    /**
     * Title passed to the interval-minutes dialog. It is set only for the global and weekday
     * modes, so in shift mode it stays null.
     */
    private String durationTimeTitleStr;
    private DefineDurationDialog durationTimedialog;
    private TextView tv_setting_day_time_title;
    private TextView ban_ci_name;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Date strings cached on first use from YqDateUtil. Every "today" or "next day" Date built in
     * this class uses one of them.
     */
    private String nextDate;
    private String curDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_peroid_of_time;
    }

    /**
     * Reads the mode extras and sets the title. It then prepares the data and builds the list. In
     * weekday mode the incoming week must be present, because its week code is read here.
     */
    @Override
    protected void initView() {
        tvCommit.setText("确定");
        rlSave.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        isALL = intent.getBooleanExtra("isALL", true);
        isZhouQi = intent.getBooleanExtra("isZhouQi", false);
        getWeek = (WeekDetailVo) intent.getSerializableExtra("curWeek");
        if (isZhouQi) {
            if (getWeek != null) {
                tvTitle.setText("编辑班次");
            } else {
                tvTitle.setText("新建班次");
            }
        } else {
            if (isALL) {
                tvTitle.setText(R.string.title_qjsd);
                durationTimeTitleStr = "全局时段班次打卡间隔时间";
            } else {
                String week = getWeek.getWeek();
                if (week != null) {
                    // Week codes "1" to "7" map Monday to Sunday in both the title and the dialog
                    // title. Any other code leaves the default title and a null interval title.
                    switch (week) {
                        case "1":
                            tvTitle.setText("周一时段");
                            durationTimeTitleStr = "周一时段班次打卡间隔时间";
                            break;
                        case "2":
                            tvTitle.setText("周二时段");
                            durationTimeTitleStr = "周二时段班次打卡间隔时间";
                            break;
                        case "3":
                            tvTitle.setText("周三时段");
                            durationTimeTitleStr = "周三时段班次打卡间隔时间";
                            break;
                        case "4":
                            tvTitle.setText("周四时段");
                            durationTimeTitleStr = "周四时段班次打卡间隔时间";
                            break;
                        case "5":
                            tvTitle.setText("周五时段");
                            durationTimeTitleStr = "周五时段班次打卡间隔时间";
                            break;
                        case "6":
                            tvTitle.setText("周六时段");
                            durationTimeTitleStr = "周六时段班次打卡间隔时间";
                            break;
                        case "7":
                            tvTitle.setText("周日时段");
                            durationTimeTitleStr = "周日时段班次打卡间隔时间";
                            break;

                        default:
                            break;
                    }
                }
            }
        }
        // initUseData must run first, so that curWeek or a holder exists before updatePeroidTime
        // builds the adapter and its header.
        initUseData();
        updatePeroidTime();
    }

    /**
     * Picks the starting schedule. Without an incoming week it builds a bare default, which
     * becomes curWeek only in shift mode. With one, it puts the week into the holder that matches
     * its list size.
     */
    private void initUseData() {
        // The default has no detail list. Outside shift mode curWeek stays null, so the six-entry
        // layout is built further down.
        if (getWeek == null) {
            getWeek = new WeekDetailVo();
            getWeek.setAllow_start_time("05:00");
            getWeek.setAllow_start_time_status("0");
            getWeek.setAllow_end_time("05:00");
            getWeek.setAllow_end_time_status("1");
            getWeek.setWorkhard_status("1");
            getWeek.setWorkhard("05:30");
            if (isZhouQi) {
                curWeek = getWeek;
            }

        } else {
            // The incoming week must carry a detail list. A size other than 2, 4 or 6 fills no
            // holder and falls through to the six-entry default.
            switch (getWeek.getDetaillist().size()) {
                case 2:
                    firstVo = getWeek;
                    break;
                case 4:
                    secondVo = getWeek;
                    break;
                case 6:
                    thirdVo = getWeek;
                    break;
            }

            if (firstVo != null) {
                curWeek = firstVo;
            } else {
                if (secondVo != null) {
                    curWeek = secondVo;
                } else {

                    curWeek = thirdVo;
                }

            }
        }
        // initThirdTime sets curWeek and refreshes the list itself, so this method stops here.
        if (curWeek == null) {
            initThirdTime();
            return;
        }
        // Makes sure index 0 of the rest list exists. It is seeded with zero minutes, starting and
        // ending at the first clock-in, because the footer and rest dialog read that entry
        // directly.
        if (curWeek.getRestList() == null || curWeek.getRestList().size() == 0) {
            if (curWeek.getDetaillist() != null && curWeek.getDetaillist().size() > 0) {
                curWeek.setRestList(new ArrayList<RelaxTime>());
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(curWeek.getDetaillist().get(0).getStart_time());
                relaxTime.setRelaxEndTime(curWeek.getDetaillist().get(0).getStart_time());
                curWeek.getRestList().add(relaxTime);
            }
        }
    }

    /**
     * Pushes curWeek into the list and footer. It does nothing while curWeek is null. The first
     * call creates the adapter, its click handling, the header and the footer; later calls only
     * replace the adapter data and rewrite the footer texts.
     */
    private void updatePeroidTime() {
        if (curWeek == null) {
            return;
        }
        if (timeAdapter == null) {
            rclPeroidTime.setLayoutManager(new LinearLayoutManager(this));
            // The third argument is true when editing a single weekday rather than the global
            // schedule.
            timeAdapter = new PeroidOfTimeAdapter(curWeek.getDetaillist(), curWeek.getWeek(), !isALL);
            timeAdapter.bindToRecyclerView(rclPeroidTime);
            // Even list positions are clock-ins and odd positions are clock-outs. The handler
            // reads curWeek at click time, so it follows whichever holder the radio has made
            // current.
            timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
                PeroidOfTimeVo curPeroidTimeVo = curList.get(position);
                switch (view.getId()) {
                    case R.id.rl_duration_time://打卡间隔
                        // Tapping a row's interval opens the interval dialog for the next row. The
                        // last row has no next row, so nothing happens for it.
                        if (position + 1 > curList.size() - 1) {
                            return;
                        }
                        showSeconedScoreBdialog(curList.get(position + 1));
                        break;
                    case R.id.rl_finish_work_time:
                        if (("1").equals(curPeroidTimeVo.getIntervalSwitch())) {
                            //已关闭间隔选项
                            return;
                        }
                        // Middle-time editing needs the next row, so it is reached only from rows
                        // that have one. Both clock-in and clock-out rows first require that
                        // YqDateUtil.isOver30Minute accepts the gap to the next row.
                        PeroidOfTimeVo endPeroidTimeVo = curList.get(position + 1);
                        String curTime = changTimeState2Str(curPeroidTimeVo.getStart_time(), curPeroidTimeVo.getStart_time_status());
                        String endTime = changTimeState2Str(endPeroidTimeVo.getStart_time(), endPeroidTimeVo.getStart_time_status());
                        if ((position & 1) == 1) {
                            //下班时间
                            if (!YqDateUtil.isOver30Minute(curTime, endTime)) {
                                showWarning("上下班时间间隔小于30分钟", 1);
                                return;
                            }
                            showOffWorkFinishDialog(position);
                        } else {
                            if (!YqDateUtil.isOver30Minute(curTime, endTime)) {
                                showWarning("上下班时间间隔小于30分钟", 1);
                                return;
                            }
                            //上班时间
                            showGoWorkFinishDialog(position);
                        }
                        break;
                    case R.id.rl_work_time:
                        // The first clock-in has its own dialog, because changing it moves every
                        // later row and the earliest and latest punch times too.
                        if (position == 0) {
                            //上班时间
                            String curTIme = changTimeState2Str(curPeroidTimeVo.getStart_time(), curPeroidTimeVo.getStart_time_status());
                            showFirstGoWorkDialog(curTIme);
                        } else if ((position & 1) == 1) {
                            //下班时间
                            PeroidOfTimeVo startPeroidTimeVo = curList.get(position - 1);
                            String startStr = changTimeState2Str(startPeroidTimeVo.getStart_time(), startPeroidTimeVo.getStart_time_status());
                            // A clock-out is bounded by the previous row and by the next clock-in.
                            // The last clock-out is bounded instead by the latest allowed punch.
                            // For example, the last of two rows with a latest punch of "04:00" and
                            // status "1" gets the bound "次日04:00".
                            String closeStr = changTimeState2Str(curWeek.getAllow_end_time(), curWeek.getAllow_end_time_status());
                            String nextStr = "";
                            if (position < curList.size() - 1) {
                                PeroidOfTimeVo nextPeroidTimeVo = curList.get(position + 1);
                                nextStr = changTimeState2Str(nextPeroidTimeVo.getStart_time(), nextPeroidTimeVo.getStart_time_status());
                            }
                            String curStr = changTimeState2Str(curPeroidTimeVo.getStart_time(), curPeroidTimeVo.getStart_time_status());
                            showOffWorkDialog(position, startStr, position == (curList.size() - 1) ? closeStr : nextStr, curStr);
                        } else {
                            //上班时间
                            PeroidOfTimeVo startPeroidTimeVo = curList.get(position - 1);
                            PeroidOfTimeVo nextPeroidTimeVo = curList.get(position + 1);
                            String startStr = changTimeState2Str(startPeroidTimeVo.getStart_time(), startPeroidTimeVo.getStart_time_status());
                            String endStr = changTimeState2Str(nextPeroidTimeVo.getStart_time(), nextPeroidTimeVo.getStart_time_status());
                            String curStr = changTimeState2Str(curPeroidTimeVo.getStart_time(), curPeroidTimeVo.getStart_time_status());
                            showGoWorkExceptFirstDialog(position, startStr, endStr, curStr);
                        }
                }
            });


            // The header is added before the footer. While the header is built, the radio's init
            // method calls updatePeroidTime again; at that point the footer views are still null
            // and get skipped, and initView's later call fills them.
            timeAdapter.addHeaderView(initHeaderView());
            timeAdapter.addFooterView(initLaterFooterView());
        } else {
            timeAdapter.setNewData(curWeek.getDetaillist());
        }
        // The earliest punch text is written only once the footer exists. Status "0" shows the
        // time as is; any other status gets a 昨日 prefix.
        if (tvHardWorkTime != null) {
            tvEarlyTime.setText(
                    "0".equals(curWeek.getAllow_start_time_status()) ? curWeek.getAllow_start_time() : "昨日" + curWeek.getAllow_start_time());
        }
        if (tvHardWorkTime != null) {
            tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkhard(), curWeek.getWorkhard_status()));
        }
        if (tvLateTime != null) {

            tvLateTime.setText(changTimeState2Str(curWeek.getAllow_end_time(), curWeek.getAllow_end_time_status()));
        }

        if (tvRestTime != null) {
            //显示休息时长
            if (curWeek.getRestList() != null && curWeek.getRestList().size() > 1) {
                int hour = DisplayUtil.formatFloat(curWeek.getRestList().get(0).getRelaxTime() / 60f).intValue();
                int m = curWeek.getRestList().get(0).getRelaxTime() - hour * 60;
                String hourStr = hour + "小时";
                String mStr = m + "分钟";
                tvRestTime.setText(hourStr + mStr);
                fromSecondRestList = new ArrayList<>();
                for (int i = 1; i < curWeek.getRestList().size(); i++) {
                    fromSecondRestList.add(curWeek.getRestList().get(i));
                }
                initRestList();
            } else if (curWeek.getRestList() != null && curWeek.getRestList().size() > 0) {
                fromSecondRestList = new ArrayList<>();
                int hour = DisplayUtil.formatFloat(curWeek.getRestList().get(0).getRelaxTime() / 60f).intValue();
                int m = curWeek.getRestList().get(0).getRelaxTime() - hour * 60;
                String hourStr = hour + "小时";
                String mStr = m + "分钟";
                tvRestTime.setText(hourStr + mStr);
                initRestList();
            } else {
                int hour = DisplayUtil.formatFloat(curWeek.getRelaxtime() / 60f).intValue();
                int m = curWeek.getRelaxtime() - hour * 60;
                String hourStr = hour + "小时";
                String mStr = m + "分钟";
                tvRestTime.setText(hourStr + mStr);
                initRestList();

            }

        }

        if (cbFreeAtten != null) {
            // The listener is removed while the stored free-period flag is put back on the
            // checkbox. Otherwise restoring a checked state would open the confirm dialog again.
            cbFreeAtten.setOnCheckedChangeListener(null);
            if ("1".equals(curWeek.getFree_period_open())) {
                cbFreeAtten.setChecked(true);
                rlFreeStartTime.setVisibility(View.VISIBLE);
                rlFreeEndTime.setVisibility(View.VISIBLE);
            } else {
                cbFreeAtten.setChecked(false);
                rlFreeStartTime.setVisibility(View.GONE);
                rlFreeEndTime.setVisibility(View.GONE);
            }
            // Checking the box only opens the confirm dialog; the free-period fields change on
            // confirm. Unchecking only hides the two rows here, and the free-period fields are
            // cleared at save time.
            checkedChangeListener = (buttonView, isChecked) -> {
                if (isChecked) {
                    showOpenFreePeriodDialog();
                } else {
                    rlFreeStartTime.setVisibility(View.GONE);
                    rlFreeEndTime.setVisibility(View.GONE);
                }
            };
            cbFreeAtten.setOnCheckedChangeListener(checkedChangeListener);
            // The free-period times are shown only while the box is checked, using the same
            // day-prefix rule as the other times.
            if (tvFreeStartTime != null && cbFreeAtten.isChecked()) {
                tvFreeStartTime
                        .setText(changTimeState2Str(curWeek.getFree_period_start_time(), curWeek.getFree_period_start_time_status()));
            }
            if (tvFreeEndTime != null && cbFreeAtten.isChecked()) {
                tvFreeEndTime
                        .setText(changTimeState2Str(curWeek.getFree_period_end_time(), curWeek.getFree_period_end_time_status()));
            }

        }

    }

    /**
     * Builds a new ResetTimeAdapter on every refresh, over fromSecondRestList. Adapter position p
     * here is rest list index p + 1.
     */
    private void initRestList() {
        if (fromSecondRestList == null) {
            fromSecondRestList = new ArrayList<>();

        }
        rvResetTime.setLayoutManager(new LinearLayoutManager(this));
        resetTimeAdapter = new ResetTimeAdapter(fromSecondRestList);
        resetTimeAdapter.bindToRecyclerView(rvResetTime);
        resetTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_del:
                    //删除第position条数据
                    fromSecondRestList.remove(position);
                    resetTimeAdapter.notifyDataSetChanged();
                    curWeek.getRestList().remove(position + 1);
                    break;
                case R.id.rl_root:
                    // Opens the rest dialog for rest-list index p + 1, because index 0 is edited
                    // from the single footer row instead.
                    showRestDialog(position + 1);
                    break;

            }
        });

    }

    /**
     * The interval is stored in seconds and shown in whole minutes. For example, 300 becomes
     * "5分钟", and picking 10 in the dialog stores 600. The dialog is built fresh on each call, and
     * on commit the list is redrawn through updatePeroidTime.
     */
    private void showSeconedScoreBdialog(PeroidOfTimeVo peroidOfTimeVo) {
        DefineDurationDialog durationTimeDialog = new DefineDurationDialog(this, String.valueOf(peroidOfTimeVo.getInterval() / 60).concat("分钟"), "分钟", durationTimeTitleStr, 0, 1, 4, getResources().getColor(R.color.themcolor));
        durationTimeDialog.setListener(score -> {
            durationTimeDialog.dismiss();
            peroidOfTimeVo.setInterval(score * 60);
            updatePeroidTime();
        });
        durationTimeDialog.show();
    }

    /**
     * Edits a clock-in at an even position of 2 or more. The dialog is reused, but the commit
     * listener is replaced on each call so that it holds the current position and the old value.
     */
    private void showGoWorkExceptFirstDialog(int position, String startTime, String endTime, String curTime) {
        if (goWorkExceptFirstTimeDialog == null) {
            goWorkExceptFirstTimeDialog = new WorkDurationTimeDialog(this, startTime, endTime, curTime);
        } else {
            goWorkExceptFirstTimeDialog.setNewTime(startTime, endTime, curTime);
        }
        goWorkExceptFirstTimeDialog.setCommitDateListener((hour, min) -> {
            //时间是否更改 没有更改不需要重新计算
            String showTimeStr = hour.concat(":").concat(min);
            // The dialog returns the hour with any 次日 prefix, and curTime carries the same prefix,
            // so an unchanged pick compares equal and nothing is recalculated.
            if (showTimeStr.equals(curTime)) {
                return;
            }
            // Any real change clears the week's relaxtime and relax start and end fields, and
            // resets the shown rest duration to zero.
            curWeek.setRelaxtime(0);
            curWeek.setRelax_endtime(null);
            curWeek.setRelax_starttime(null);
            tvRestTime.setText("0小时0分钟");
            ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
            PeroidOfTimeVo beforCurMonByChina = curList.get(position);
            PeroidOfTimeVo nextMonByCurMoth = curList.get(position + 1);
            // A 次日 prefix in the picked hour means the time is on the next day. The prefix is
            // stripped, and its presence is kept as status "1".
            boolean isBeforeMonth = hour.contains("次日");
            beforCurMonByChina.setStart_time_status(isBeforeMonth ? "1" : "0");
            beforCurMonByChina.setStart_time((!isBeforeMonth) ? hour + ":" + min : hour.split("次日")[1] + ":" + min);
            //取此上班时间与下一个下班时间的平均值作为中间时间
            String average_time = YqDateUtil.ageraveTime(changTimeState2Str(beforCurMonByChina.getStart_time(), beforCurMonByChina.getStart_time_status()), changTimeState2Str(nextMonByCurMoth.getStart_time(), nextMonByCurMoth.getStart_time_status()));
            if (average_time != null) {
                if (average_time.contains("次日")) {
                    beforCurMonByChina.setMiddle_time_status("1");
                    beforCurMonByChina.setMiddle_time(average_time.split("次日")[1]);
                } else {
                    beforCurMonByChina.setMiddle_time_status("0");
                    beforCurMonByChina.setMiddle_time(average_time);
                }
            }
            // The row before this one has its middle time computed again, because the clock-in it
            // ends against has moved.
            if (position - 1 >= 0) {
                PeroidOfTimeVo beforeBeforeCurMonByChina = curList.get(position - 1);
                String beforeAverage = YqDateUtil.ageraveTime(changTimeState2Str(beforeBeforeCurMonByChina.getStart_time(), beforeBeforeCurMonByChina.getStart_time_status()), changTimeState2Str(beforCurMonByChina.getStart_time(), beforCurMonByChina.getStart_time_status()));
                if (beforeAverage != null) {
                    if (beforeAverage.contains("次日")) {
                        beforeBeforeCurMonByChina.setMiddle_time_status("1");
                        beforeBeforeCurMonByChina.setMiddle_time(beforeAverage.split("次日")[1]);
                    } else {
                        beforeBeforeCurMonByChina.setMiddle_time_status("0");
                        beforeBeforeCurMonByChina.setMiddle_time(beforeAverage);
                    }
                }
            }
            timeAdapter.notifyDataSetChanged();

        });
        goWorkExceptFirstTimeDialog.show();
    }

    /**
     * Turns a time and status into the form the dialogs take. For example, ("08:00","0") gives
     * "08:00" and ("01:00","1") gives "次日01:00". Any status other than "0", null included, gets
     * the 次日 prefix.
     */
    private String changTimeState2Str(String time, String state) {
        return ("0".equals(state) ? time : "次日" + time);
    }

    /**
     * Inflates the footer, binds its views to fields for later refreshes, and wires its rows to
     * the latest-punch, hard clock-in and rest dialogs.
     */
    private View initLaterFooterView() {
        View ly = LayoutInflater.from(this).inflate(R.layout.header_kq_peroid_later_time, null);
        View llLateWork = ly.findViewById(R.id.rl_late_work);
        View rlHardWork = ly.findViewById(R.id.rl_hard_work_time);
        View rlResetTime = ly.findViewById(R.id.rl_reset_time);
        View addResetTime = ly.findViewById(R.id.add_reset_time);
        rvResetTime = ly.findViewById(R.id.rv_reset_time);
        tvLateTime = ly.findViewById(R.id.tv_late_time);
        tvHardWorkTime = ly.findViewById(R.id.tv_hard_work_time);
        tvRestTime = ly.findViewById(R.id.tv_rest_time);
        cbFreeAtten = ly.findViewById(R.id.cb_free_atten);

        rlFreeStartTime = ly.findViewById(R.id.rl_free_start_time);
        tvFreeStartTime = ly.findViewById(R.id.tv_free_start_time);
        rlFreeEndTime = ly.findViewById(R.id.rl_free_end_time);
        tvFreeEndTime = ly.findViewById(R.id.tv_free_end_time);


        // The main rest row always edits rest-list index 0.
        rlResetTime.setOnClickListener(view -> showRestDialog(0));
        addResetTime.setOnClickListener(view -> {
            // At most two extra rests are allowed on top of the main one, three in total.
            if (fromSecondRestList != null && fromSecondRestList.size() >= 2) {
                showWarning("最多设置3个打卡时段休息时长！", 1);
                return;
            }
            RelaxTime relaxTime = new RelaxTime();
            relaxTime.setRelaxTime(0);
            // The new rest starts and ends where the last existing rest ends, with zero minutes.
            // Index fromSecondRestList.size() is that last entry, because curWeek's list is one
            // longer than the extra list. The same object is added to both lists, so later edits
            // reach curWeek.
            relaxTime.setRelaxStartTime(curWeek.getRestList().get(fromSecondRestList.size()).getRelaxEndTime());
            relaxTime.setRelaxEndTime(curWeek.getRestList().get(fromSecondRestList.size()).getRelaxEndTime());
            fromSecondRestList.add(relaxTime);
            resetTimeAdapter.notifyDataSetChanged();
            curWeek.getRestList().add(relaxTime);


        });

        llLateWork.setOnClickListener(view -> showLatestDialog());
        rlHardWork.setOnClickListener(view -> showHardWorkIndexDialog());
        return ly;
    }

    /**
     * Works out the free-period start as one hour after the last clock-out and asks the user to
     * confirm. On confirm, it also checks that this start plus FREE_MIN_HOUR more hours does not
     * pass the earliest punch.
     */
    private void showOpenFreePeriodDialog() {
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        PeroidOfTimeVo hardGo = curList.get(curList.size() - 1);
        String s = hardGo.getStart_time();
        String start_time_status = hardGo.getStart_time_status();
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        // The last clock-out is set on the next day when its status is "1", and on today
        // otherwise, so adding time to it crosses midnight correctly.
        Date endTime = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(start_time_status) ? nextDate : curDate) + " " + s);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(endTime);
        int hard_work_start_day = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        freePeriodCalendar.add(Calendar.HOUR, 1);
        int hard_work_start_day_more_one = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = freePeriodCalendar.get(Calendar.HOUR_OF_DAY);
        int min = freePeriodCalendar.get(Calendar.MINUTE);
        // If adding the hour moves to a new day of month, the start becomes next-day. For example,
        // a 23:30 same-day clock-out gives 00:30 with status "1", shown as "次日00:30". Otherwise
        // the clock-out's own status is kept.
        String pre_start_time_status = hard_work_start_day != hard_work_start_day_more_one ? "1" : start_time_status;
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minStr = min < 10 ? ":0" + min : ":" + min;
        String pre_start_time = hourStr + minStr;
        String s_start_time = ("1".equals(pre_start_time_status) ? "次日" : "") + hourStr + minStr;
        if (freePeriodOpenDialog == null) {
            freePeriodOpenDialog = new AlertDialog(PeriodOfTimeActivity.this);
            freePeriodOpenDialog.setTextGravity(Gravity.LEFT);
        }
        String message = "最晚下班打卡时间默认为自由时段开始时间，最早上班打卡时间默认为自由时段结束时间。开启自由时段后，系统默认将最晚下班打卡时间调整为"
                + s_start_time + "，此时间可再自行调整。确定开启自由时段吗？";
        freePeriodOpenDialog.setMessage(message);
        String finalPre_start_time_status = pre_start_time_status;
        freePeriodOpenDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                // The calendar still holds the start time from above. Adding three hours gives
                // four hours after the last clock-out. For example, 18:00 gives 22:00 today, which
                // is compared with the earliest punch.
                freePeriodCalendar.add(Calendar.HOUR, FREE_MIN_HOUR);
                // An earliest punch with status "2" is placed today, and any other status puts it
                // on the next day. This compares it as the next workday's earliest punch.
                Date lastDateTime = ("2".equals(curWeek.getAllow_start_time_status()) ? YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + curWeek.getAllow_start_time()) : YqDateUtil.getDateFromServiceTimeFormat(nextDate + " " + curWeek.getAllow_start_time()));
                if (freePeriodCalendar.getTime().getTime() > lastDateTime.getTime()) {
                    showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                    // Unchecking fires the checkbox listener, which hides the free-period rows
                    // again.
                    cbFreeAtten.setChecked(false);
                    freePeriodOpenDialog.dismiss();
                    return;

                }
                // Free-period start takes the computed time, and free-period end takes the
                // earliest punch time. That end is same-day when the earliest punch was marked
                // previous-day ("2"), and next-day otherwise.
                curWeek.setFree_period_start_time_status(pre_start_time_status);
                curWeek.setFree_period_open("1");
                curWeek.setFree_period_start_time(pre_start_time);
                if (tvFreeStartTime != null) {
                    tvFreeStartTime.setText(s_start_time);
                }
                //自由结束时段
                if ("2".equals(curWeek.getAllow_start_time_status())) {
                    curWeek.setFree_period_end_time_status("0");
                    if (tvFreeEndTime != null) {
                        tvFreeEndTime.setText(curWeek.getAllow_start_time());
                    }
                } else {
                    curWeek.setFree_period_end_time_status("1");
                    if (tvFreeEndTime != null) {
                        tvFreeEndTime.setText("次日" + curWeek.getAllow_start_time());
                    }
                }
                curWeek.setFree_period_end_time(curWeek.getAllow_start_time());
                //同时更改最晚打卡时间
                curWeek.setAllow_end_time_status(finalPre_start_time_status);
                curWeek.setAllow_end_time(pre_start_time);
                if (tvLateTime != null) {
                    tvLateTime.setText(s_start_time);
                }
                //显示自由时段
                rlFreeStartTime.setVisibility(View.VISIBLE);
                rlFreeEndTime.setVisibility(View.VISIBLE);

                // The hard clock-in time is reset to the last clock-out row.
                curWeek.setWorkhard_status(curList.get(curList.size() - 1).getStart_time_status());
                curWeek.setWorkhard(curList.get(curList.size() - 1).getStart_time());
                tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkhard(), curWeek.getWorkhard_status()));
                freePeriodOpenDialog.dismiss();

            }

            @Override
            public void onNegative() {
                // Cancelling puts the box back to unchecked, and its listener hides the
                // free-period rows.
                freePeriodOpenDialog.dismiss();
                cbFreeAtten.setChecked(false);
            }
        });


        freePeriodOpenDialog.show();


    }

    /**
     * Returns true when the given clock-out time plus addHour hours is not later than the given
     * limit time. The clock-out is placed on the next day for status "1". The limit is placed
     * today for status "0" and on the next day otherwise. Example: "20:00","0" plus 3 hours is
     * 23:00 today, which is within a "05:00","1" limit at 05:00 tomorrow.
     */
    private boolean checkFreeTime(String lastPeroidTime, String lastPeroidTimestatus, String lastTime, String lastStatus, int
            addHour) {
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        Date endTime = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(lastPeroidTimestatus) ? nextDate : curDate) + " " + lastPeroidTime);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(endTime);
        freePeriodCalendar.add(Calendar.HOUR, addHour);
        Date lastDateTime = ("0".equals(lastStatus) ? YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + lastTime) : YqDateUtil.getDateFromServiceTimeFormat(nextDate + " " + lastTime));
        if (freePeriodCalendar.getTime().getTime() > lastDateTime.getTime()) {

            return false;
        }
        return true;


    }

    /**
     * Opens the rest editor for rest-list index position. It first makes a serialized deep copy of
     * curWeek so the dialog can work on its own schedule without touching the live one. The commit
     * callback checks for overlap with neighbouring rests, then writes the accepted times back
     * into curWeek's entries.
     */
    private void showRestDialog(final int position) {

        ObjectOutputStream objectOut;
        ObjectInputStream in;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            objectOut = new ObjectOutputStream(byteOut);
            objectOut.writeObject(curWeek);
            objectOut.flush();
            in = new ObjectInputStream(new ByteArrayInputStream(byteOut
                    .toByteArray()));
            try {
                copyWeek = (WeekDetailVo) in.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When serialization fails, nothing is assigned here and copyWeek keeps any earlier value;
        // with no copy at all, the dialog is not shown.
        if (copyWeek == null) {
            return;
        }
        // A rest can be set only if at least one clock-in and clock-out pair spans two hours or
        // more.
        if (!checkHasFourHour()) {
            showWarning("各时段打卡时间少于2小时，无需设置休息时长", 3);
            return;
        }
        restDialog = new KqRestTimeDialog(this, copyWeek, position);

        restDialog.setCommitRelaxTimeListener(new KqRestTimeDialog.ICommitRelaxTimeListener() {
            @Override
            public void commitDate(String startTime, String endTime, int count, String time_str) {
                // Overlap checks parse plain HH:mm text, so they compare clock times within a
                // single day. A parse failure leaves a null value, and that check is skipped.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                if (position == 0) {
                    // The main rest may not end after the next rest starts. For example, a new end
                    // of 13:00 against a next start of 12:30 is rejected as a conflict.
                    if (position < curWeek.getRestList().size() - 1) {
                        Date seconedEnd = null;
                        Date firstStart = null;
                        try {
                            firstStart = simpleDateFormat.parse(endTime);
                            seconedEnd = simpleDateFormat.parse(curWeek.getRestList().get(1).getRelaxStartTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (seconedEnd != null && firstStart != null) {
                            if (seconedEnd.getTime() < firstStart.getTime()) {
                                showWarning("所选时间与其他时间有冲突", 1);
                                return;
                            }
                        }
                    }
                    curWeek.getRestList().get(0).setRelaxTime(count);
                    curWeek.getRestList().get(0).setRelaxStartTime(startTime);
                    curWeek.getRestList().get(0).setRelaxEndTime(endTime);
                    tvRestTime.setText(time_str);
                } else {
                    // An extra rest may not start before the previous rest ends, nor end after the
                    // next one starts. The upper check runs only when a next rest exists.
                    Date crossStart = null, crossEnd = null, curStart = null, curEnd = null;
                    //判断是否和前一个和后一个交叉
                    try {
                        crossStart = simpleDateFormat.parse(startTime);
                        crossEnd = simpleDateFormat.parse(curWeek.getRestList().get(position - 1).getRelaxEndTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (crossStart != null && crossEnd != null) {
                        if (crossStart.getTime() < crossEnd.getTime()) {
                            showWarning("所选时间与其他时间有冲突", 1);
                            return;
                        }
                    }
                    if (position < curWeek.getRestList().size() - 1) {
                        try {
                            curStart = simpleDateFormat.parse(endTime);
                            curEnd = simpleDateFormat.parse(curWeek.getRestList().get(position + 1).getRelaxStartTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (curEnd != null && curStart != null) {
                            if (curEnd.getTime() < curStart.getTime()) {

                                showWarning("所选时间与其他时间有冲突", 1);
                                return;
                            }
                        }
                    }

                    // Writing through fromSecondRestList at position - 1 updates the same object
                    // held at rest-list index position in curWeek.
                    fromSecondRestList.get(position - 1).setRelaxTime(count);
                    fromSecondRestList.get(position - 1).setRelaxStartTime(startTime);
                    fromSecondRestList.get(position - 1).setRelaxEndTime(endTime);
                    resetTimeAdapter.notifyDataSetChanged();


                }


            }
        });
        restDialog.show();

    }

    /**
     * Edits the hard clock-in time, bounded by the last clock-out and the latest allowed punch.
     * The commit listener is attached only when the dialog is first built, and it writes to the
     * curWeek field current at commit time.
     */
    private void showHardWorkIndexDialog() {
        String hourEndStr = changTimeState2Str(curWeek.getAllow_end_time(), curWeek.getAllow_end_time_status());
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        PeroidOfTimeVo hardGoTimeVo = curList.get(curList.size() - 1);
        String hourStartToStr = changTimeState2Str(hardGoTimeVo.getStart_time(), hardGoTimeVo.getStart_time_status());
        String hardWorkstr = changTimeState2Str(curWeek.getWorkhard(), curWeek.getWorkhard_status());
        if (workIndexDialog == null) {
            workIndexDialog = new WorkIndexTimeDialog(this, hourStartToStr, hourEndStr, hardWorkstr);
            workIndexDialog.setCommitDateListener((hour, min) -> {//处理赋值
                // A 次日 prefix sets status "1" and is stripped from the stored time. The footer
                // then shows the picked text with the prefix kept.
                if (hour.contains("次日")) {
                    curWeek.setWorkhard_status("1");

                    curWeek.setWorkhard(hour.split("次日")[1] + ":" + min);
                } else {
                    curWeek.setWorkhard_status("0");
                    curWeek.setWorkhard(hour + ":" + min);
                }
                tvHardWorkTime.setText(hour + ":" + min);
            });
        } else {
            workIndexDialog.setNewTime(hourStartToStr, hourEndStr, hardWorkstr);
        }
        workIndexDialog.show();
    }

    /**
     * Edits the latest allowed punch. It passes the dialog the last clock-out, the earliest punch
     * seen from today's side, and the current latest punch.
     */
    private void showLatestDialog() {
        String hourStartByChinaStr;
        if ("2".equals(curWeek.getAllow_start_time_status())) {
            hourStartByChinaStr = "前日" + curWeek.getAllow_start_time();
        } else {
            hourStartByChinaStr = curWeek.getAllow_start_time();
        }
        // An earliest punch with status "2" is shown without a prefix, and any other status with
        // 次日. This matches how the earliest punch is placed relative to the latest punch.
        String hourStartToStr = hourStartByChinaStr.contains("前日") ? hourStartByChinaStr.split("前日")[1] : "次日" + hourStartByChinaStr;
        String hourEndStr = changTimeState2Str(curWeek.getAllow_end_time(), curWeek.getAllow_end_time_status());
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        PeroidOfTimeVo hardGoTimeVo = curList.get(curList.size() - 1);
        String hardGoStartToStr = changTimeState2Str(hardGoTimeVo.getStart_time(), hardGoTimeVo.getStart_time_status());
        if (lastestTimeDialog == null) {
            lastestTimeDialog = new LastDurationTimeDialog(this, hardGoStartToStr, hourStartToStr, hourEndStr, true);
        } else {
            lastestTimeDialog.setNewTime(hardGoStartToStr, hourStartToStr, hourEndStr);
        }
        // The listener is replaced on each call. The picked hour's 次日 prefix becomes status "1",
        // and the prefix is removed from the stored time.
        lastestTimeDialog.setCommitDateListener((hour, min) -> {
            //处理赋值

            String time;
            String status;
            if (hour.contains("次日")) {
                time = hour.split("次日")[1] + ":" + min;
                status = "1";
            } else {
                time = hour + ":" + min;
                status = "0";
            }
            String s_time = ("1".equals(status) ? "次日" : "") + time;
            // Without a free period, the pick becomes the latest punch directly.
            if (!cbFreeAtten.isChecked()) {
                curWeek.setAllow_end_time_status(status);
                curWeek.setAllow_end_time(time);
                if (tvLateTime != null) {
                    tvLateTime.setText(s_time);
                }
            } else {//校验与自由时段的关系：最晚打卡时间后推3小时不能晚于最早打卡时间

                // With a free period, the pick plus three hours must not pass the earliest punch,
                // whose status is mapped from "2" to "0" and from anything else to "1". On
                // success, the free-period start becomes the pick itself, and the free-period end
                // and latest punch are updated to match.
                if (checkFreeTime(time, status, curWeek.getAllow_start_time(), ("2".equals(curWeek.getAllow_start_time_status()) ? "0" : "1"), FREE_MIN_HOUR)) {
                    curWeek.setFree_period_start_time_status(status);
                    curWeek.setFree_period_open("1");
                    curWeek.setFree_period_start_time(time);
                    if (tvFreeStartTime != null) {
                        tvFreeStartTime.setText(s_time);
                    }
                    //自由结束时段
                    if ("2".equals(curWeek.getAllow_start_time_status())) {
                        curWeek.setFree_period_end_time_status("0");
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText(curWeek.getAllow_start_time());
                        }
                    } else {
                        curWeek.setFree_period_end_time_status("1");
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText("次日" + curWeek.getAllow_start_time());
                        }
                    }
                    curWeek.setFree_period_end_time(curWeek.getAllow_start_time());
                    curWeek.setAllow_end_time_status(status);
                    curWeek.setAllow_end_time(time);
                    if (tvLateTime != null) {
                        tvLateTime.setText(s_time);
                    }


                } else {
                    // A rejected pick leaves curWeek unchanged.
                    showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                    return;
                }
            }


        });
        lastestTimeDialog.show();
    }

    /**
     * Edits a clock-out at an odd position. For the last clock-out it also re-derives the earliest
     * and latest punch times and the hard clock-in time. For other clock-outs it recomputes the
     * middle times on both sides.
     */
    private void showOffWorkDialog(final int position, String lastTime, String nextTime, String lastCur) {
        if (offWorkTimeDialog == null) {
            offWorkTimeDialog = new WorkDurationTimeDialog(this, lastTime, nextTime, lastCur);
        } else {
            offWorkTimeDialog.setNewTime(lastTime, nextTime, lastCur);
        }
        offWorkTimeDialog.setCommitDateListener((hour, min) -> {
            //处理赋值
            //时间是否更改 没有更改不需要重新计算
            String showTimeStr = hour.concat(":").concat(min);
            // lastCur carries the same day prefix as the picked hour, so an unchanged pick ends
            // the callback without any recalculation.
            if (showTimeStr.equals(lastCur)) {

                return;
            }
            String time;
            String status;
            if (hour.contains("次日")) {
                status = "1";
                time = hour.split("次日")[1] + ":" + min;


            } else {
                status = "0";
                time = hour + ":" + min;
            }

            ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
            PeroidOfTimeVo beforCurMonByChina = curList.get(position - 1);
            PeroidOfTimeVo curMonByChina = curList.get(position);
            // Last clock-out: the minutes left in a 24-hour day after the span from the first
            // clock-in to this clock-out are divided by three, and the earliest punch is moved
            // back that far from the first clock-in. Example: 09:00 to 18:00 is 540 minutes, (1440
            // - 540) / 3 = 300, giving 04:00. From 08:00 to 21:00, the result is 04:20.
            if (position + 1 >= curList.size()) {
                //最后一个下班时间：以第一个上班时间为基准推算最早打卡时间
                Date beforeHardWorkTime = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + curList.get(0).getStart_time());
                Calendar beforeHardWorkCalendar = Calendar.getInstance();
                beforeHardWorkCalendar.setTime(beforeHardWorkTime);
                int hard_work_start_day = beforeHardWorkCalendar.get(Calendar.DAY_OF_MONTH);
                int closeDay = hard_work_start_day;
                Calendar curMonCalendar = Calendar.getInstance();
                Date lastTimeDate = YqDateUtil.getDateFromServiceTimeFormat(TimeUtil.getYearMonthDay(new Date()) + " " + time);
                // A next-day clock-out is moved one calendar day forward, so the span it measures
                // runs across midnight.
                if (status.equals("1")) {
                    //是明天
                    curMonCalendar.setTime(lastTimeDate);
                    //处理跨夜 加一日
                    curMonCalendar.add(Calendar.DATE, 1);
                } else {
                    curMonCalendar.setTime(lastTimeDate);
                }
                //一天的分钟数减去两者相隔分钟数，取三分之一
                long countDay = Math.abs(TimeUtil.getDateDifferenceMinute(beforeHardWorkTime, curMonCalendar.getTime()));
                long ageDay = (1440L - countDay) / 3L;
                //第一个上班时间前推平均时间
                beforeHardWorkCalendar.add(Calendar.MINUTE, -(int) ageDay);

                //取值
                int hard_work_min = beforeHardWorkCalendar.get(Calendar.MINUTE);
                int hard_work_hour = beforeHardWorkCalendar.get(Calendar.HOUR_OF_DAY);
                int hard_work_start_day_before_one = beforeHardWorkCalendar.get(Calendar.DAY_OF_MONTH);
                // If moving back crosses into the previous day of month, the earliest punch is
                // marked previous-day and shown with a 前日 prefix.
                boolean isBeforeDate = hard_work_start_day_before_one != closeDay;
                String showHourTime = ((isBeforeDate ? "前日" : "") + (hard_work_hour < 10 ? "0" + hard_work_hour : hard_work_hour) + ":" + (hard_work_min < 10 ? "0" + hard_work_min : hard_work_min));
                // Without a free period, the latest punch is set to the same clock time as the
                // earliest punch. It is same-day when the earliest punch falls on the previous
                // day, and next-day otherwise; for example 04:00 gives a latest punch of
                // "次日04:00".
                if (!cbFreeAtten.isChecked()) {
                    String showNextTime = ((!isBeforeDate ? "次日" : "") + (hard_work_hour < 10 ? "0" + hard_work_hour : hard_work_hour) + ":" + (hard_work_min < 10 ? "0" + hard_work_min : hard_work_min));
                    if (isBeforeDate) {
                        curWeek.setAllow_end_time_status("0");
                        curWeek.setAllow_end_time(showHourTime.split("前日")[1]);
                    } else {
                        curWeek.setAllow_end_time_status("1");
                        curWeek.setAllow_end_time(showHourTime);
                    }
                    if (tvLateTime != null) {
                        tvLateTime.setText(showNextTime);
                    }
                    curWeek.setAllow_start_time_status(isBeforeDate ? "2" : "0");
                    curWeek.setAllow_start_time(isBeforeDate ? showHourTime.split("前日")[1] : showHourTime);

                } else {//后推4小时与最早打卡时间比较
                    String time1 = showHourTime;
                    String status1;
                    if (isBeforeDate) {
                        time1 = showHourTime.split("前日")[1];
                        status1 = "0";
                    } else {
                        status1 = "1";
                    }
                    if (checkFreeTime(time, status, time1, status1, FREE_MIN_HOUR + 1)) {
                        curWeek.setAllow_start_time_status(isBeforeDate ? "2" : "0");
                        curWeek.setAllow_start_time(time1);
                        setFreeTime(time, status);

                    } else {
                        showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                        return;
                    }

                }

                // The clock-out row itself is written only after the punch limits are settled. The
                // middle time of the previous row is then recomputed against it.
                if (status.equals("1")) {
                    curMonByChina.setStart_time_status("1");
                } else {
                    curMonByChina.setStart_time_status("0");
                }
                curMonByChina.setStart_time(time);

                String startLastTime = YqDateUtil
                        .ageraveTime(changTimeState2Str(beforCurMonByChina.getStart_time(), beforCurMonByChina.getStart_time_status()), changTimeState2Str(curMonByChina.getStart_time(), curMonByChina.getStart_time_status()));
                if (startLastTime != null) {
                    if (startLastTime.contains("次日")) {
                        beforCurMonByChina.setMiddle_time_status("1");
                        beforCurMonByChina.setMiddle_time(startLastTime.split("次日")[1]);
                    } else {
                        beforCurMonByChina.setMiddle_time_status("0");
                        beforCurMonByChina.setMiddle_time(startLastTime);
                    }
                }
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(showHourTime);
                }
                //处理硬上班
                if (status.equals("1")) {
                    curWeek.setWorkhard_status("1");
                } else {
                    curWeek.setWorkhard_status("0");
                }
                curWeek.setWorkhard(time);

                tvHardWorkTime.setText(hour + ":" + min);
            } else {
                // For a clock-out that is not the last, the previous row's middle time is
                // recomputed against the new time, and so is this row's middle time against the
                // next clock-in.
                if (status.equals("1")) {
                    curMonByChina.setStart_time_status("1");
                } else {
                    curMonByChina.setStart_time_status("0");
                }
                curMonByChina.setStart_time(time);

                String startLastTime = YqDateUtil
                        .ageraveTime(changTimeState2Str(beforCurMonByChina.getStart_time(), beforCurMonByChina.getStart_time_status()), changTimeState2Str(curMonByChina.getStart_time(), curMonByChina.getStart_time_status()));
                if (startLastTime != null) {
                    if (startLastTime.contains("次日")) {
                        beforCurMonByChina.setMiddle_time_status("1");
                        beforCurMonByChina.setMiddle_time(startLastTime.split("次日")[1]);
                    } else {
                        beforCurMonByChina.setMiddle_time_status("0");
                        beforCurMonByChina.setMiddle_time(startLastTime);
                    }
                }
                PeroidOfTimeVo nextMonByCurMoth = curList.get(position + 1);
                String endAverage = YqDateUtil
                        .ageraveTime(changTimeState2Str(nextMonByCurMoth.getStart_time(), nextMonByCurMoth.getStart_time_status()), changTimeState2Str(curMonByChina.getStart_time(), curMonByChina.getStart_time_status()));
                if (endAverage != null) {
                    if (endAverage.contains("次日")) {
                        curMonByChina.setMiddle_time_status("1");
                        curMonByChina.setMiddle_time(endAverage.split("次日")[1]);
                    } else {
                        curMonByChina.setMiddle_time_status("0");
                        curMonByChina.setMiddle_time(endAverage);
                    }
                }

            }
            // Every accepted clock-out edit clears the stored relax fields and shows zero rest
            // duration.
            curWeek.setRelaxtime(0);
            curWeek.setRelax_endtime(null);
            curWeek.setRelax_starttime(null);
            tvRestTime.setText("0小时0分钟");
            timeAdapter.notifyDataSetChanged();
        });
        offWorkTimeDialog.show();

    }

    /**
     * Sets the free-period start to one hour after the given clock-out, using the same
     * day-rollover rule as showOpenFreePeriodDialog. It then copies the earliest punch into the
     * free-period end and moves the latest punch to the free-period start. It does no length
     * check, so callers run checkFreeTime first.
     */
    private void setFreeTime(String lastPeroidTime, String lastPeroidTimestatus) {
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        Date endTime = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(lastPeroidTimestatus) ? nextDate : curDate) + " " + lastPeroidTime);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(endTime);
        int hard_work_start_day = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        freePeriodCalendar.add(Calendar.HOUR, 1);
        int hard_work_start_day_more_one = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = freePeriodCalendar.get(Calendar.HOUR_OF_DAY);
        int min = freePeriodCalendar.get(Calendar.MINUTE);
        String pre_start_time_status = hard_work_start_day != hard_work_start_day_more_one ? "1" : lastPeroidTimestatus;
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minStr = min < 10 ? ":0" + min : ":" + min;
        String pre_start_time = hourStr + minStr;
        String s_start_time = ("1".equals(pre_start_time_status) ? "次日" : "") + hourStr + minStr;
        curWeek.setFree_period_start_time_status(pre_start_time_status);
        curWeek.setFree_period_open("1");
        curWeek.setFree_period_start_time(pre_start_time);
        if (tvFreeStartTime != null) {
            tvFreeStartTime.setText(s_start_time);
        }
        //自由结束时段
        if ("2".equals(curWeek.getAllow_start_time_status())) {
            curWeek.setFree_period_end_time_status("0");
            if (tvFreeEndTime != null) {
                tvFreeEndTime.setText(curWeek.getAllow_start_time());
            }
        } else {
            curWeek.setFree_period_end_time_status("1");
            if (tvFreeEndTime != null) {
                tvFreeEndTime.setText("次日" + curWeek.getAllow_start_time());
            }
        }
        curWeek.setFree_period_end_time(curWeek.getAllow_start_time());
        //同时更改最晚打卡时间
        curWeek.setAllow_end_time_status(pre_start_time_status);
        curWeek.setAllow_end_time(pre_start_time);
        if (tvLateTime != null) {
            tvLateTime.setText(s_start_time);
        }

    }


    /**
     * Edits the middle time stored on a clock-in row, bounded by that clock-in and the following
     * clock-out. The listener is replaced on each call and writes to the row object captured when
     * the dialog opened.
     */
    private void showGoWorkFinishDialog(int position) {
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        PeroidOfTimeVo startGo = curList.get(position);
        PeroidOfTimeVo endGo = curList.get(position + 1);
        //上班时间
        String hourStrToStartTime = changTimeState2Str(startGo.getStart_time(), startGo.getStart_time_status());
        //下班时间
        String hourStrToEndTime = changTimeState2Str(endGo.getStart_time(), endGo.getStart_time_status());

        String curTime = changTimeState2Str(startGo.getMiddle_time(), startGo.getMiddle_time_status());
        if (goWorkFinishTimeDialog == null) {
            goWorkFinishTimeDialog = new WorkFinishDurationTimeDialog(this, hourStrToStartTime, hourStrToEndTime, curTime);
        } else {
            goWorkFinishTimeDialog.setNewTime(hourStrToStartTime, hourStrToEndTime, curTime);
        }
        goWorkFinishTimeDialog.setCommitDateListener((hour, min) -> {
            //时间是否更改 没有更改不需要重新计算
            String timeStr = hour.concat(":").concat(min);
            // curTime is the old middle time with its day prefix, so an unchanged pick returns
            // without redrawing.
            if (timeStr.equals(curTime)) {

                return;
            }
            //处理赋值
            if (hour.contains("次日")) {
                startGo.setMiddle_time_status("1");


                startGo.setMiddle_time(hour.split("次日")[1] + ":" + min);

            } else {
                startGo.setMiddle_time_status("0");
                startGo.setMiddle_time(hour + ":" + min);
            }
            timeAdapter.notifyDataSetChanged();
        });
        goWorkFinishTimeDialog.show();
    }

    /**
     * Same as the clock-in variant, but for a clock-out row, whose middle time lies between it and
     * the next clock-in. It uses its own dialog instance.
     */
    private void showOffWorkFinishDialog(int position) {
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        PeroidOfTimeVo startGo = curList.get(position);
        PeroidOfTimeVo endGo = curList.get(position + 1);
        //下班时间
        String hourStrToStartTime = changTimeState2Str(startGo.getStart_time(), startGo.getStart_time_status());
        //上班时间
        String hourStrToEndTime = changTimeState2Str(endGo.getStart_time(), endGo.getStart_time_status());

        String curTime = changTimeState2Str(startGo.getMiddle_time(), startGo.getMiddle_time_status());
        if (offWorkFinishTimeDialog == null) {
            offWorkFinishTimeDialog = new WorkFinishDurationTimeDialog(this, hourStrToStartTime, hourStrToEndTime, curTime);
        } else {
            offWorkFinishTimeDialog.setNewTime(hourStrToStartTime, hourStrToEndTime, curTime);
        }
        offWorkFinishTimeDialog.setCommitDateListener((hour, min) -> {
            //时间是否更改 没有更改不需要重新计算
            String timeStr = hour.concat(":").concat(min);
            if (timeStr.equals(curTime)) {

                return;
            }
            //处理赋值
            if (hour.contains("次日")) {
                startGo.setMiddle_time_status("1");


                startGo.setMiddle_time(hour.split("次日")[1] + ":" + min);

            } else {
                startGo.setMiddle_time_status("0");
                startGo.setMiddle_time(hour + ":" + min);
            }
            timeAdapter.notifyDataSetChanged();


        });
        offWorkFinishTimeDialog.show();

    }

    /**
     * Edits the first clock-in and rebuilds all later rows from it at fixed offsets, keeping the
     * picked minutes on every row. It also re-derives the earliest punch, the latest punch or free
     * period, the middle times and the hard clock-in. The listener is attached only when the
     * dialog is first built, and it reads the radio state and curWeek at commit time.
     */
    private void showFirstGoWorkDialog(String curTIme) {
        if (firstGoWorkTimeDialog == null) {
            firstGoWorkTimeDialog = new FirstGoWorkTimeDialog(this, curTIme);
            firstGoWorkTimeDialog.setCommitDateListener((hour, min) -> {
                curWeek.setRelaxtime(0);
                curWeek.setRelax_endtime(null);
                curWeek.setRelax_starttime(null);
                tvRestTime.setText("0小时0分钟");
                //上班时间处理结果
                ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
                Date curTime1 = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + hour + ":" + min);
                Calendar curCalendar = Calendar.getInstance();
                curCalendar.setTime(curTime1);
                int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
                // Lead hours before the first clock-in: 5 for the two- and four-entry layouts,
                // about 3.67 for six. Converted to whole minutes, these are 300 and 220, so a
                // 09:00 start gives an earliest punch of 04:00 and an 08:00 six-entry start gives
                // 04:20.
                float needHear = rbTwo.isChecked() ? 5 : (rbFour.isChecked() ? 5 : (rbSix.isChecked() ? 3.6666667f : 0));
                curCalendar.add(Calendar.MINUTE, -(int) (needHear * 60));
                int hour1 = curCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = curCalendar.get(Calendar.MINUTE);

                // Moving back past midnight gives the earliest punch status "2", shown with a 前日
                // prefix. Otherwise its status is "0".
                boolean isYesterday = curCalendar.get(Calendar.DAY_OF_MONTH) != curDay;
                String ahead_time_str = (isYesterday ? "前日" : "") + (hour1 < 10 ? "0" + hour1 : hour1) + ":" + (minute < 10 ? "0" + minute : minute);
                //更改最早上班时间
                curWeek.setAllow_start_time_status(isYesterday ? "2" : "0");
                curWeek.setAllow_start_time((hour1 < 10 ? "0" + hour1 : hour1) + ":" + (minute < 10 ? "0" + minute : minute));
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(ahead_time_str);
                }
                // The calendar is moved back to the first clock-in before the forward offsets are
                // added. The first row is always stored as same-day.
                curCalendar.add(Calendar.MINUTE, (int) (needHear * 60));
                //第一个上班时间
                curList.get(0).setStart_time(hour + ":" + min);
                curList.get(0).setStart_time_status("0");
                // The first clock-out is 9 hours after the first clock-in in the two-entry layout
                // and 4 hours after it otherwise. It is marked next-day if the day of month has
                // changed.
                curCalendar.add(Calendar.HOUR, rbTwo.isChecked() ? 9 : 4);
                int hour2 = curCalendar.get(Calendar.HOUR_OF_DAY);
                boolean isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                //第一个下班时间
                if (isToday) {
                    curList.get(1).setStart_time((hour2 < 10 ? "0" + hour2 : hour2) + ":" + min);
                    curList.get(1).setStart_time_status("0");

                } else {
                    curList.get(1).setStart_time((hour2 < 10 ? "0" + hour2 : hour2) + ":" + min);
                    curList.get(1).setStart_time_status("1");
                }
                String average_time = YqDateUtil
                        .ageraveTime(changTimeState2Str(curList.get(0).getStart_time(), curList.get(0).getStart_time_status()), changTimeState2Str(curList.get(1).getStart_time(), curList.get(1).getStart_time_status()));
                if (average_time != null) {
                    if (average_time.contains("次日")) {
                        curList.get(0).setMiddle_time_status("1");
                        curList.get(0).setMiddle_time(average_time.split("次日")[1]);
                    } else {
                        curList.get(0).setMiddle_time_status("0");
                        curList.get(0).setMiddle_time(average_time);
                    }
                }
                // Four-entry layout: the next clock-in is one hour later and the last clock-out
                // four hours after that. From 08:00 this gives 12:00, 13:00 and 17:00. isToday is
                // only ever turned false here, so once a row rolls over, every later row is
                // next-day.
                if (curList.size() == 4) {
                    curCalendar.add(Calendar.HOUR, 1);
                    int hour3 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }

                    if (!isToday) {
                        curList.get(2).setStart_time_status("1");
                        curList.get(2).setStart_time((hour3 < 10 ? "0" + hour3 : hour3) + ":" + min);
                    } else {
                        curList.get(2).setStart_time_status("0");
                        curList.get(2).setStart_time((hour3 < 10 ? "0" + hour3 : hour3) + ":" + min);
                    }
                    String average_time1 = YqDateUtil
                            .ageraveTime(changTimeState2Str(curList.get(2).getStart_time(), curList.get(2).getStart_time_status()), changTimeState2Str(curList.get(1).getStart_time(), curList.get(1).getStart_time_status()));
                    if (average_time1 != null) {
                        if (average_time1.contains("次日")) {
                            curList.get(1).setMiddle_time_status("1");
                            curList.get(1).setMiddle_time(average_time1.split("次日")[1]);
                        } else {
                            curList.get(1).setMiddle_time_status("0");
                            curList.get(1).setMiddle_time(average_time1);
                        }
                    }
                    curCalendar.add(Calendar.HOUR, 4);
                    int hour5 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                    curList.get(3).setStart_time_status(isToday ? "0" : "1");
                    curList.get(3).setStart_time((hour5 < 10 ? "0" + hour5 : hour5) + ":" + min);
                    String average_time2 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(3).getStart_time(), curList.get(3).getStart_time_status()), changTimeState2Str(curList.get(2).getStart_time(), curList.get(2).getStart_time_status()));
                    if (average_time2 != null) {
                        if (average_time2.contains("次日")) {
                            curList.get(2).setMiddle_time_status("1");
                            curList.get(2).setMiddle_time(average_time2.split("次日")[1]);
                        } else {
                            curList.get(2).setMiddle_time_status("0");
                            curList.get(2).setMiddle_time(average_time2);
                        }
                    }

                } else if (curList.size() == 6) {
                    curCalendar.add(Calendar.HOUR, 2);
                    int hour3 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }

                    if (!isToday) {
                        curList.get(2).setStart_time_status("1");
                        curList.get(2).setStart_time((hour3 < 10 ? "0" + hour3 : hour3) + ":" + min);
                    } else {
                        curList.get(2).setStart_time_status("0");
                        curList.get(2).setStart_time((hour3 < 10 ? "0" + hour3 : hour3) + ":" + min);
                    }
                    String average_time3 = YqDateUtil
                            .ageraveTime(changTimeState2Str(curList.get(2).getStart_time(), curList.get(2).getStart_time_status()), changTimeState2Str(curList.get(1).getStart_time(), curList.get(1).getStart_time_status()));
                    if (average_time3 != null) {
                        if (average_time3.contains("次日")) {
                            curList.get(1).setMiddle_time_status("1");
                            curList.get(1).setMiddle_time(average_time3.split("次日")[1]);
                        } else {
                            curList.get(1).setMiddle_time_status("0");
                            curList.get(1).setMiddle_time(average_time3);
                        }
                    }
                    curCalendar.add(Calendar.HOUR, 4);
                    int hour5 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                    curList.get(3).setStart_time_status(isToday ? "0" : "1");
                    curList.get(3).setStart_time((hour5 < 10 ? "0" + hour5 : hour5) + ":" + min);
                    String average_time4 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(3).getStart_time(), curList.get(3).getStart_time_status()), changTimeState2Str(curList.get(2).getStart_time(), curList.get(2).getStart_time_status()));
                    if (average_time4 != null) {
                        if (average_time4.contains("次日")) {
                            curList.get(2).setMiddle_time_status("1");
                            curList.get(2).setMiddle_time(average_time4.split("次日")[1]);
                        } else {
                            curList.get(2).setMiddle_time_status("0");
                            curList.get(2).setMiddle_time(average_time4);
                        }
                    }
                    curCalendar.add(Calendar.HOUR, 1);
                    int hour6 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                    curList.get(4).setStart_time_status(isToday ? "0" : "1");
                    curList.get(4).setStart_time((hour6 < 10 ? "0" + hour6 : hour6) + ":" + min);
                    String average_time5 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(4).getStart_time(), curList.get(4).getStart_time_status()), changTimeState2Str(curList.get(3).getStart_time(), curList.get(3).getStart_time_status()));
                    if (average_time5 != null) {
                        if (average_time5.contains("次日")) {
                            curList.get(3).setMiddle_time_status("1");
                            curList.get(3).setMiddle_time(average_time5.split("次日")[1]);
                        } else {
                            curList.get(3).setMiddle_time_status("0");
                            curList.get(3).setMiddle_time(average_time5);
                        }
                    }
                    curCalendar.add(Calendar.HOUR, 2);
                    int hour7 = curCalendar.get(Calendar.HOUR_OF_DAY);
                    if (isToday) {
                        isToday = curDay == curCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                    curList.get(5).setStart_time_status(isToday ? "0" : "1");
                    curList.get(5).setStart_time((hour7 < 10 ? "0" + hour7 : hour7) + ":" + min);
                    String average_time6 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(4).getStart_time(), curList.get(4).getStart_time_status()), changTimeState2Str(curList.get(5).getStart_time(), curList.get(5).getStart_time_status()));
                    if (average_time6 != null) {
                        if (average_time6.contains("次日")) {
                            curList.get(4).setMiddle_time_status("1");
                            curList.get(4).setMiddle_time(average_time6.split("次日")[1]);
                        } else {
                            curList.get(4).setMiddle_time_status("0");
                            curList.get(4).setMiddle_time(average_time6);
                        }
                    }
                }
                // With a free period, the free start and latest punch are re-derived from the new
                // last clock-out. Without one, the latest punch mirrors the earliest punch:
                // same-day when the earliest punch was previous-day, next-day otherwise.
                if (cbFreeAtten.isChecked()) {
                    setFreeTime(curList.get(curList.size() - 1).getStart_time(), curList.get(curList.size() - 1).getStart_time_status());
                } else {
                    String String_hour = isYesterday ? ahead_time_str.split("前日")[1] : "次日" + ahead_time_str;
                    if (isYesterday) {
                        curWeek.setAllow_end_time_status("0");
                        curWeek.setAllow_end_time(ahead_time_str.split("前日")[1]);
                    } else {
                        curWeek.setAllow_end_time_status("1");
                        curWeek.setAllow_end_time(ahead_time_str);
                    }
                    if (tvLateTime != null) {
                        tvLateTime.setText(String_hour);
                    }
                }

                timeAdapter.notifyDataSetChanged();
                // The hard clock-in time follows the rebuilt last clock-out.
                curWeek.setWorkhard_status(curList.get(curList.size() - 1).getStart_time_status());
                curWeek.setWorkhard(curList.get(curList.size() - 1).getStart_time());
                tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkhard(), curWeek.getWorkhard_status()));


            });
        } else {
            //需要更改默认选项
            firstGoWorkTimeDialog.setDateAndTime("", curTIme);
        }
        firstGoWorkTimeDialog.show();

    }

    /**
     * Edits the earliest punch. The dialog gets a difference computed by YqDateUtil.diffTime from
     * the first clock-in to the last clock-out, the first clock-in, and the current earliest
     * punch, which carries a 前日 prefix for any status other than "0". The listener is attached
     * only when the dialog is first built.
     */
    private void showEarliestDialog() {
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        String hourStartToStr = (curWeek.getAllow_start_time_status().equals("0") ? curWeek.getAllow_start_time() : "前日" + curWeek.getAllow_start_time());
        String hardGoTimeVo = changTimeState2Str(curList.get(0).getStart_time(), curList.get(0).getStart_time_status());
        PeroidOfTimeVo hardWorkTimeVo = curList.get(curList.size() - 1);
        String hardWorkStr = changTimeState2Str(hardWorkTimeVo.getStart_time(), hardWorkTimeVo.getStart_time_status());
        String diffHourStr = YqDateUtil.diffTime(hardGoTimeVo, hardWorkStr);
        if (earliestTimeDialog == null) {
            earliestTimeDialog = new EarliestTimeDialog(this, diffHourStr, hardGoTimeVo, hourStartToStr);
            earliestTimeDialog.setCommitDateListener((hour, min) -> {
                //处理赋值
                String time = hour + ":" + min;

                // A 前日 prefix in the picked hour marks the earliest punch as previous-day.
                boolean isYesterday = time.contains("前日");

                // With a free period, the free start plus three hours must not pass the new
                // earliest punch. A previous-day pick is checked as today, and anything else as
                // next day.
                if (cbFreeAtten.isChecked()) {
                    //检验自由时段
                    if (!checkFreeTime(curWeek.getFree_period_start_time(), curWeek.getFree_period_start_time_status(), (isYesterday ? time.split("前日")[1] : time), (isYesterday ? "0" : "1"), FREE_MIN_HOUR)) {
                        showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                        return;
                    }
                }
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(time);
                }



                // With a free period, the free-period end follows the new earliest punch. Without
                // one, the latest punch takes the same clock time: same-day for a previous-day
                // pick, next-day otherwise.
                if (isYesterday) {
                    curWeek.setAllow_start_time_status("2");
                    curWeek.setAllow_start_time(time.split("前日")[1]);
                    //同时更改自由时段
                    if (cbFreeAtten.isChecked()) {
                        curWeek.setFree_period_end_time_status("0");
                        curWeek.setFree_period_end_time(curWeek.getAllow_start_time());
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText(curWeek.getAllow_start_time());
                        }
                    } else {
                        curWeek.setAllow_end_time_status("0");
                        curWeek.setAllow_end_time(time.split("前日")[1]);
                        if (tvLateTime != null) {
                            tvLateTime.setText(time.split("前日")[1]);
                        }
                    }

                } else {
                    curWeek.setAllow_start_time_status("0");
                    curWeek.setAllow_start_time(time);
                    //同时更改自由时段
                    if (cbFreeAtten.isChecked()) {
                        curWeek.setFree_period_end_time_status("1");
                        curWeek.setFree_period_end_time(curWeek.getAllow_start_time());
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText("次日" + curWeek.getAllow_start_time());
                        }
                    } else {
                        curWeek.setAllow_end_time_status("1");
                        curWeek.setAllow_end_time(time);
                        if (tvLateTime != null) {
                            tvLateTime.setText("次日" + time);
                        }
                    }


                }


            });
        } else {
            earliestTimeDialog.setNewTime(diffHourStr, hardGoTimeVo, hourStartToStr);
        }

        earliestTimeDialog.show();

    }

    /**
     * Inflates the header and sets its title for shift, global or weekday mode. It then checks the
     * radio that matches the loaded holder and builds that holder's rows.
     */
    private View initHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.header_kq_peroid_of_work, null);
        rbTwo = inflate.findViewById(R.id.rb_two);
        tv_setting_day_time_title = inflate.findViewById(R.id.tv_setting_day_time_title);
        ban_ci_name = inflate.findViewById(R.id.ban_ci_name);
        rbFour = inflate.findViewById(R.id.rb_four);
        rbSix = inflate.findViewById(R.id.rb_six);
        View rlEarlyWork = inflate.findViewById(R.id.rl_early_work);
        tvEarlyTime = inflate.findViewById(R.id.tv_early_time);
        if (isZhouQi) {//班次
            tv_setting_day_time_title.setText("班次名称");
            ban_ci_name.setVisibility(View.VISIBLE);
            if (getWeek != null && !TextUtils.isEmpty(getWeek.getBan_ci_name())) {
                ban_ci_name.setText(getWeek.getBan_ci_name());
            }
        } else {
            ban_ci_name.setVisibility(View.GONE);
            if (!isALL) {
                String week = getWeek.getWeek();
                if (week != null) {
                    switch (week) {
                        case "1":
                            tv_setting_day_time_title.setText("设置周一上下班时间");
                            break;
                        case "2":
                            tv_setting_day_time_title.setText("设置周二上下班时间");
                            break;
                        case "3":
                            tv_setting_day_time_title.setText("设置周三上下班时间");
                            break;
                        case "4":
                            tv_setting_day_time_title.setText("设置周四上下班时间");
                            break;
                        case "5":
                            tv_setting_day_time_title.setText("设置周五上下班时间");
                            break;
                        case "6":
                            tv_setting_day_time_title.setText("设置周六上下班时间");
                            break;
                        case "7":
                            tv_setting_day_time_title.setText("设置周日上下班时间");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The radio is checked before the group listener is attached, so the matching init method
        // is called here directly and is not triggered twice.
        if (firstVo != null) {
            rbTwo.setChecked(true);
            initFirstTime();
        } else if (secondVo != null) {
            rbFour.setChecked(true);
            initSecondTime();
        } else {
            rbSix.setChecked(true);
            initThirdTime();
        }
        RadioGroup rg = inflate.findViewById(R.id.rg_times);
        // Switching the count runs that holder's init method, which builds default rows only when
        // the holder has none. Edits already made in a holder are kept.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_two:
                    initFirstTime();
                    break;
                case R.id.rb_four:
                    initSecondTime();
                    break;
                case R.id.rb_six:
                    initThirdTime();
                    break;


            }
        });
        rlEarlyWork.setOnClickListener(view -> showEarliestDialog());
        return inflate;
    }

    /**
     * Makes thirdVo current. When it has no rows, it is first filled with six default rows from
     * 08:00 to 21:00, earliest punch 04:20, latest punch 04:20 next day and hard clock-in 21:00.
     * The week code and id come from the incoming week, and a zero-minute rest is seeded at the
     * first clock-in.
     */
    private void initThirdTime() {
        if (thirdVo == null || thirdVo.getDetaillist() == null || thirdVo.getDetaillist().size() == 0) {
            if (thirdVo == null) {
                thirdVo = new WeekDetailVo();
            }

            ArrayList<PeroidOfTimeVo> dataList = new ArrayList<>();
            thirdVo.setAllow_start_time("04:20");
            thirdVo.setAllow_start_time_status("0");
            thirdVo.setAllow_end_time("04:20");
            thirdVo.setAllow_end_time_status("1");
            thirdVo.setWorkhard_status("0");
            thirdVo.setWorkhard("21:00");

            PeroidOfTimeVo periodOfTimeVo1 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo2 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo3 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo4 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo5 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo6 = new PeroidOfTimeVo();

            periodOfTimeVo1.setStart_time("08:00");
            periodOfTimeVo1.setStart_time_status("0");
            periodOfTimeVo1.setMiddle_time("10:00");
            periodOfTimeVo1.setMiddle_time_status("0");
            periodOfTimeVo1.setPeriod("1");
            periodOfTimeVo2.setStart_time("12:00");
            periodOfTimeVo2.setStart_time_status("0");
            periodOfTimeVo2.setMiddle_time("13:00");
            periodOfTimeVo2.setMiddle_time_status("0");
            periodOfTimeVo2.setPeriod("2");
            periodOfTimeVo3.setStart_time("14:00");
            periodOfTimeVo3.setStart_time_status("0");
            periodOfTimeVo3.setMiddle_time("16:00");
            periodOfTimeVo3.setMiddle_time_status("0");
            periodOfTimeVo3.setPeriod("3");
            // An interval switch of "0" is set only on the third and fifth rows of this default.
            // The row handler blocks middle-time editing only for a value of "1".
            periodOfTimeVo3.setIntervalSwitch("0");

            periodOfTimeVo4.setStart_time("18:00");
            periodOfTimeVo4.setStart_time_status("0");
            periodOfTimeVo4.setMiddle_time("18:30");
            periodOfTimeVo4.setMiddle_time_status("0");
            periodOfTimeVo4.setPeriod("4");
            periodOfTimeVo5.setStart_time("19:00");
            periodOfTimeVo5.setStart_time_status("0");
            periodOfTimeVo5.setMiddle_time("20:00");
            periodOfTimeVo5.setMiddle_time_status("0");
            periodOfTimeVo5.setPeriod("5");
            periodOfTimeVo5.setIntervalSwitch("0");
            periodOfTimeVo6.setStart_time("21:00");
            periodOfTimeVo6.setStart_time_status("0");
            periodOfTimeVo6.setPeriod("6");
            dataList.add(periodOfTimeVo1);
            dataList.add(periodOfTimeVo2);
            dataList.add(periodOfTimeVo3);
            dataList.add(periodOfTimeVo4);
            dataList.add(periodOfTimeVo5);
            dataList.add(periodOfTimeVo6);
            thirdVo.setDetaillist(dataList);
            if (getWeek != null) {
                thirdVo.setWeek(getWeek.getWeek());
                thirdVo.setId(getWeek.getId());
            }
            if (thirdVo.getRestList() == null || thirdVo.getRestList().size() == 0) {
                thirdVo.setRestList(new ArrayList<RelaxTime>());
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(thirdVo.getDetaillist().get(0).getStart_time());
                relaxTime.setRelaxEndTime(thirdVo.getDetaillist().get(0).getStart_time());
                thirdVo.getRestList().add(relaxTime);

            }
        }
        curWeek = thirdVo;
        updatePeroidTime();
    }

    /**
     * Makes secondVo current. When it has no rows, it is first filled with four default rows from
     * 08:00 to 17:00, earliest and latest punch 03:00 and hard clock-in 17:00. The seeding is the
     * same as in initThirdTime.
     */
    private void initSecondTime() {
        if (secondVo == null || secondVo.getDetaillist() == null || secondVo.getDetaillist().size() == 0) {
            if (secondVo == null) {
                secondVo = new WeekDetailVo();
            }
            ArrayList<PeroidOfTimeVo> dataList = new ArrayList<>();
            secondVo.setAllow_start_time("03:00");
            secondVo.setAllow_start_time_status("0");
            secondVo.setAllow_end_time("03:00");
            secondVo.setAllow_end_time_status("1");
            secondVo.setWorkhard_status("0");
            secondVo.setWorkhard("17:00");

            PeroidOfTimeVo periodOfTimeVo1 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo2 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo3 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo4 = new PeroidOfTimeVo();

            periodOfTimeVo1.setStart_time("08:00");
            periodOfTimeVo1.setStart_time_status("0");
            periodOfTimeVo1.setMiddle_time("10:00");
            periodOfTimeVo1.setMiddle_time_status("0");
            periodOfTimeVo1.setPeriod("1");
            periodOfTimeVo2.setStart_time("12:00");
            periodOfTimeVo2.setStart_time_status("0");
            periodOfTimeVo2.setMiddle_time("12:30");
            periodOfTimeVo2.setMiddle_time_status("0");
            periodOfTimeVo2.setPeriod("2");
            periodOfTimeVo3.setStart_time("13:00");
            periodOfTimeVo3.setStart_time_status("0");
            periodOfTimeVo3.setMiddle_time("15:00");
            periodOfTimeVo3.setMiddle_time_status("0");
            periodOfTimeVo3.setPeriod("3");
            periodOfTimeVo3.setIntervalSwitch("0");

            periodOfTimeVo4.setStart_time("17:00");
            periodOfTimeVo4.setStart_time_status("0");
            periodOfTimeVo4.setPeriod("4");
            dataList.add(periodOfTimeVo1);
            dataList.add(periodOfTimeVo2);
            dataList.add(periodOfTimeVo3);
            dataList.add(periodOfTimeVo4);
            secondVo.setDetaillist(dataList);
            if (getWeek != null) {
                secondVo.setWeek(getWeek.getWeek());
                secondVo.setId(getWeek.getId());
            }
            if (secondVo.getRestList() == null || secondVo.getRestList().size() == 0) {
                secondVo.setRestList(new ArrayList<RelaxTime>());
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(secondVo.getDetaillist().get(0).getStart_time());
                relaxTime.setRelaxEndTime(secondVo.getDetaillist().get(0).getStart_time());
                secondVo.getRestList().add(relaxTime);

            }
        }
        curWeek = secondVo;
        updatePeroidTime();
    }

    /**
     * Makes firstVo current. When it has no rows, it is first filled with two default rows, 09:00
     * and 18:00, earliest and latest punch 04:00 and hard clock-in 18:00. Only for this layout are
     * the week code and id copied before the rows are attached.
     */
    private void initFirstTime() {
        if (firstVo == null || firstVo.getDetaillist() == null || firstVo.getDetaillist().size() == 0) {
            if (firstVo == null) {
                firstVo = new WeekDetailVo();
            }
            firstVo.setAllow_start_time("04:00");
            firstVo.setAllow_start_time_status("0");
            firstVo.setAllow_end_time("04:00");
            firstVo.setAllow_end_time_status("1");
            firstVo.setWorkhard_status("0");
            firstVo.setWorkhard("18:00");
            ArrayList<PeroidOfTimeVo> dataList = new ArrayList<>();
            PeroidOfTimeVo periodOfTimeVo1 = new PeroidOfTimeVo();
            PeroidOfTimeVo periodOfTimeVo2 = new PeroidOfTimeVo();
            periodOfTimeVo1.setStart_time("09:00");
            periodOfTimeVo1.setStart_time_status("0");
            periodOfTimeVo1.setMiddle_time("13:30");
            periodOfTimeVo1.setMiddle_time_status("0");
            periodOfTimeVo1.setPeriod("1");

            periodOfTimeVo2.setStart_time("18:00");
            periodOfTimeVo2.setStart_time_status("0");
            periodOfTimeVo2.setPeriod("2");
            dataList.add(periodOfTimeVo1);
            dataList.add(periodOfTimeVo2);
            if (getWeek != null) {
                firstVo.setWeek(getWeek.getWeek());
                firstVo.setId(getWeek.getId());
            }
            firstVo.setDetaillist(dataList);
            if (firstVo.getRestList() == null || firstVo.getRestList().size() == 0) {
                firstVo.setRestList(new ArrayList<RelaxTime>());
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(firstVo.getDetaillist().get(0).getStart_time());
                relaxTime.setRelaxEndTime(firstVo.getDetaillist().get(0).getStart_time());
                firstVo.getRestList().add(relaxTime);

            }
        }
        curWeek = firstVo;
        updatePeroidTime();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * No presenter is created for this screen; all edits stay local until the result is returned.
     */
    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }


    /**
     * Back closes the screen without setting a result. Confirm turns the current rows into a
     * summary string, clears or keeps the free period, and returns curWeek.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:

                ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
                StringBuffer stringBuffer = new StringBuffer();
                // Even rows are followed by "-" and odd rows by ";". Two rows 09:00 and 18:00 give
                // "09:00-18:00;", and a next-day row keeps its 次日 prefix.
                for (int i = 0; i < curList.size(); i++) {
                    PeroidOfTimeVo periodOfTimeVo = curList.get(i);
                    String curMonByChina = changTimeState2Str(periodOfTimeVo.getStart_time(), periodOfTimeVo.getStart_time_status());
                    if ((i & 1) == 1) {//下班
                        stringBuffer.append(curMonByChina).append(";");
                    } else {
                        stringBuffer.append(curMonByChina).append("-");
                    }
                }
                String timestr = stringBuffer.toString();
                curWeek.setTimestr(timestr);
                // An unchecked free period clears all four free-period fields and sets the flag to
                // "0". The flag therefore follows the checkbox, not the values stored earlier.
                if (!cbFreeAtten.isChecked()) {
                    curWeek.setFree_period_start_time("");
                    curWeek.setFree_period_start_time_status("");
                    curWeek.setFree_period_end_time("");
                    curWeek.setFree_period_end_time_status("");
                    curWeek.setFree_period_open("0");
                } else {
                    curWeek.setFree_period_open("1");
                }

                // Shift mode requires a non-empty name and returns code 7. Otherwise the code is 6
                // for the global schedule and 5 for a single weekday.
                if (isZhouQi) {
                    //班次时间
                    String content = ban_ci_name.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入班次名称");
                        return;

                    }
                    Intent intent = new Intent();
                    curWeek.setBan_ci_name(ban_ci_name.getText().toString());
                    intent.putExtra("curWeek", curWeek);
                    setResult(7, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("curWeek", curWeek);
                    if (isALL) {
                        setResult(6, intent);
                    } else {

                        setResult(5, intent);
                    }
                }

                finish();
                break;

        }
    }

    /**
     * Returns true if any clock-in and clock-out pair spans at least two hours, as
     * YqDateUtil.dateDiffHour measures it. The loop steps two rows per pass, through the i++
     * inside the body.
     */
    private boolean checkHasFourHour() {
        ArrayList<PeroidOfTimeVo> curList = curWeek.getDetaillist();
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        //任一上下班时段间隔不少于2小时即可设置休息时长
        boolean isHaveEightHour = false;
        for (int i = 0; i < curList.size(); i++) {
            PeroidOfTimeVo timeOne = curList.get(i);
            i++;
            PeroidOfTimeVo timeTwo = curList.get(i);
            String timeOneStatus = timeOne.getStart_time_status();
            String oneTime = timeOne.getStart_time();
            String twoTIme = timeTwo.getStart_time();
            String twoTimeStatus = timeTwo.getStart_time_status();
            //日期
            String twoDate = timeOneStatus.equals(twoTimeStatus) ? curDate + " " + twoTIme : nextDate + " " + twoTIme;
            int distanceHour = YqDateUtil.dateDiffHour(YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + oneTime), YqDateUtil.getDateFromServiceTimeFormat(twoDate));
            if (distanceHour >= 2) {
                isHaveEightHour = true;
                break;
            }
        }

        return isHaveEightHour;
    }
}
