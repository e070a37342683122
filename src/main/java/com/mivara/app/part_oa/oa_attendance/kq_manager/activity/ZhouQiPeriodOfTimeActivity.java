/*
 * Edits the punch schedule of one attendance shift: 2, 4 or 6 punch times alternating clock-in and
 * clock-out, plus earliest and latest punch bounds, a forced overtime time, rest durations and an
 * optional free period. initView reads the intent, initUseData loads the incoming data into one of
 * three per-count holders and makes it curWeek, and updatePeroidTime builds the list with a header
 * and footer that bind the views the dialogs later update. Each dialog's commit writes straight
 * into curWeek or its rows, storing times as HH:mm plus a status flag that changTimeState2Str
 * turns into next-day-prefixed text. Confirming either returns curWeek to the caller or, for a
 * cycle shift, sends it to the server first.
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
import com.mivara.app.part_oa.oa_attendance.dialog.LastDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkFinishDurationTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.WorkIndexTimeDialog;
import com.mivara.app.part_oa.oa_attendance.dialog.ZhouQiKqRestTimeDialog;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ResetTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ZhouQiPeroidOfTimeAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.RelaxTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiPeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.part_oa.oa_log_book.dialog.DefineDurationDialog;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置时段
 */
public class ZhouQiPeriodOfTimeActivity extends MBaseActivity {
    /**
     * Extra hours stacked on the one hour already added in showOpenFreePeriodDialog, so the check
     * in its positive handler compares the last punch plus 4 hours with the earliest start time;
     * with a last punch of 18:00 that is 22:00.
     */
    private static int FREE_MIN_HOUR = 3;//自由时段最小多长时间
    /**
     * Deep copy of curWeek made by a serialize-and-read round trip in showRestDialog and handed to
     * the rest dialog, so the dialog reads a snapshot while curWeek itself changes only when a
     * selection is committed.
     */
    private ZhouQiWeekDetailVo copyWeek;
    /**
     * Shared by showOpenFreePeriodDialog, checkFreeTime and setFreeTime, each of which resets it
     * with setTime before use. The free-period dialog's positive handler instead continues from
     * the value left when that dialog was built, so nothing else should reset it while that dialog
     * is open.
     */
    private Calendar freePeriodCalendar;//自由时段的calendar
    /**
     * Today's date string from YqDateUtil.currentTime, filled lazily and then reused; it is the
     * base date for times whose status marks the same day.
     */
    private String curDate;//当前日期
    /**
     * Tomorrow's date string, filled lazily; times whose status marks the next day are anchored to
     * it so comparisons across midnight come out in the right order.
     */
    private String nextDate;//明天日期
    /**
     * Punch-count code for a cycle shift: "1", "2" or "3" for 2, 4 or 6 punches. It comes from the
     * intent, gets a default in initUseData, follows the radio group, and is written into curWeek
     * on confirm.
     */
    private String cardTimes;//周期班次的打卡次数
    @BindView(R.id.rcl_peroid_time)
    RecyclerView rclPeroidTime;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.msgActionBarTextPlus)
    TextView tvCommit;
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private ZhouQiPeroidOfTimeAdapter timeAdapter;
    private TextView tv_setting_day_time_title;
    private TextView ban_ci_name;

    /**
     * Defaults to true when the extra is absent; in weekday mode (false) getWeek must be supplied,
     * because its week code is read without a null check.
     */
    private boolean isALL;//是否是全局,false为智能是星期一到星期日的时段
    /**
     * Cycle-shift mode changes the titles, shows the name field, and makes confirm save through
     * the server rather than return a result.
     */
    private boolean isZhouQi;//是否是周期班次
    /**
     * Title passed to the interval dialog; set only in the global and weekday branches of
     * initView, so in cycle-shift mode it stays null.
     */
    private String durationTimeTitleStr;//时段打卡时间间隔标题
    /**
     * Each holder keeps its own schedule, so switching the punch count and back returns to the
     * earlier edits instead of regenerating defaults; the init methods rebuild a holder only while
     * it has no rows.
     */
    private ZhouQiWeekDetailVo firstVo;//两个时段的智能对象
    private ZhouQiWeekDetailVo secondVo;//四个时段的智能对象
    private ZhouQiWeekDetailVo thirdVo;//六个时段的智能对象
    /**
     * The schedule that every list row, dialog and confirm action works on; the init methods and
     * the radio group swap it between the three holders.
     */
    private ZhouQiWeekDetailVo curWeek;//通用的一套数据
    /**
     * Intent data as received, or a fresh default object from initUseData; its week code and shift
     * id are copied into generated holders, and its schedule name fills the name field.
     */
    private ZhouQiWeekDetailVo getWeek; //初始化传来的数据
    /**
     * Set when a cycle shift arrives with data, so confirm goes through the toUpdatePre check
     * before saving.
     */
    private boolean isZhouQiEdit = false;

    /**
     * Bound in initHeaderView; showFirstGoWorkDialog reads which one is checked to pick its fixed
     * gaps and lead time.
     */
    private RadioButton rbTwo, rbFour, rbSix;//切换班次的三个按钮
    private View rlFreeStartTime, rlFreeEndTime;
    /**
     * tvEarlyTime lives in the header and tvLateTime in the footer, so each stays null until its
     * view is inflated.
     */
    private TextView tvEarlyTime, tvLateTime;//最早上班打卡时间 ，最晚下班打卡时间
    private TextView tvHardWorkTime;//强制加班时间
    private TextView tvRestTime;//休息时长
    /**
     * Free-period switch in the footer; on confirm its checked state, not the stored flag, decides
     * whether the free-period fields are kept or cleared.
     */
    private CheckBox cbFreeAtten;//自由时段开关
    private TextView tvFreeStartTime;
    private TextView tvFreeEndTime;
    /**
     * Built on first use; its title, message and listener are set only at that time and the same
     * instance is shown again later.
     */
    private AlertDialog restartDialog;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private EarliestTimeDialog earliestTimeDialog;
    private FirstGoWorkTimeDialog firstGoWorkTimeDialog;
    private WorkDurationTimeDialog offWorkTimeDialog;
    private ZhouQiKqRestTimeDialog restDialog;
    private WorkFinishDurationTimeDialog goWorkFinishTimeDialog;
    private WorkFinishDurationTimeDialog offWorkFinishTimeDialog;
    private LastDurationTimeDialog lastestTimeDialog;
    private WorkDurationTimeDialog goWorkExceptFirstTimeDialog;
    private DefineDurationDialog durationTimedialog;//两次打卡间隔时间
    private WorkIndexTimeDialog workIndexDialog;
    /**
     * Rest entries from index 1 onward of curWeek's rest list, held in a separate ArrayList of the
     * same objects. Adapter position p therefore maps to rest-list index p+1, and any add or
     * remove must be applied to both lists to keep them aligned.
     */
    private ArrayList<RelaxTime> fromSecondRestList;
    private RecyclerView rvResetTime;
    private ResetTimeAdapter resetTimeAdapter;
    /**
     * Created once; each showOpenFreePeriodDialog call replaces its message and listener.
     */
    private AlertDialog freePeriodOpenDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kq_peroid_of_time;
    }

    /**
     * No presenter; the two network calls are made directly through YqApiClient.
     */
    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }


    /**
     * Order matters: intent values and titles first, then initUseData chooses curWeek, then
     * updatePeroidTime builds the adapter whose header and footer bind the remaining views.
     */
    @Override
    protected void initView() {
        tvCommit.setText("确定");
        rlSave.setVisibility(View.VISIBLE);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        isALL = intent.getBooleanExtra("isALL", true);//true 设置全时段
        isZhouQi = intent.getBooleanExtra("isZhouQi", false);
        cardTimes = intent.getStringExtra("cardTimes");
        // The incoming schedule; its row count (2, 4 or 6) later picks the matching holder.
        getWeek = (ZhouQiWeekDetailVo) intent.getSerializableExtra("curWeek");//当前星期对象

        // Cycle-shift titles depend only on whether data was passed in; the global and weekday
        // branches also set durationTimeTitleStr.
        if (isZhouQi) {
            if (getWeek != null) {
                isZhouQiEdit = true;
                tvTitle.setText("编辑班次");
            } else {
                tvTitle.setText("新建班次");
            }
        } else if (isALL) {
            tvTitle.setText(R.string.title_qjsd);
            durationTimeTitleStr = "全局时段班次打卡间隔时间";
        } else {
            // Weekday codes "1" to "7" map Monday to Sunday; any other code leaves both the title
            // and the interval-dialog title unset.
            String week = getWeek.getWeek();
            if (week != null) {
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
                }
            }
        }
        // When initUseData falls back to the six-punch defaults it has already called
        // updatePeroidTime, so this call then only refreshes the existing adapter.
        initUseData();
        updatePeroidTime();
    }

    private void initUseData() {
        // No incoming data: a blank object with default bounds (earliest 05:00 same day, latest
        // 05:00 next day, forced overtime 05:30 next day) but no punch rows. Outside cycle-shift
        // mode it goes into no holder, so curWeek stays null and the six-punch defaults are used
        // below.
        if (getWeek == null) {
            getWeek = new ZhouQiWeekDetailVo();
            getWeek.setAllowStartTime("05:00");
            getWeek.setAllowStartTimeStatus("0");
            getWeek.setAllowEndTime("05:00");
            getWeek.setAllowEndTimeStatus("1");
            getWeek.setWorkHardTimeStatus("1");
            getWeek.setWorkHardTime("05:30");
            if (isZhouQi) {
                // The blank object goes into the holder named by cardTimes, and a missing code
                // becomes "1" (two punches). A code outside 1 to 3 leaves every holder null, and
                // the blank object itself becomes curWeek.
                if (cardTimes != null) {
                    switch (cardTimes) {
                        case "1":
                            firstVo = getWeek;
                            break;
                        case "2":
                            secondVo = getWeek;
                            break;
                        case "3":
                            thirdVo = getWeek;
                            break;
                    }
                } else {
                    cardTimes = "1";
                    firstVo = getWeek;
                }
                if (firstVo != null) {
                    curWeek = firstVo;
                } else if (secondVo != null) {
                    curWeek = secondVo;
                } else if (thirdVo != null) {
                    curWeek = thirdVo;
                } else {
                    curWeek = getWeek;
                }
            }
        } else {
            // Existing data: the holder is chosen by row count. A count other than 2, 4 or 6
            // leaves all holders null, so curWeek becomes null and the six-punch defaults replace
            // it.
            int size = getWeek.getDetails().size();
            switch (size) {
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
            } else if (secondVo != null) {
                curWeek = secondVo;
            } else {
                curWeek = thirdVo;
            }
        }
        // Returns early because initThirdTime already gives the new holder a rest list and
        // refreshes the view.
        if (curWeek == null) {
            cardTimes = "3";
            initThirdTime();
            return;
        }

        //防止没有时段，自动生成
        if (null == curWeek.getRestList() || curWeek.getRestList().size() == 0) {
            // The rest handling indexes into the rest list, so an empty one gets a single
            // zero-minute entry starting and ending at the first punch; a schedule without rows
            // gets nothing.
            if (null != curWeek.getDetails() && curWeek.getDetails().size() > 0) {
                ArrayList<RelaxTime> relaxTimes = new ArrayList<>();
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(curWeek.getDetails().get(0).getStartTime());
                relaxTime.setRelaxEndTime(curWeek.getDetails().get(0).getStartTime());
                relaxTimes.add(relaxTime);
                curWeek.setRestList(relaxTimes);
            }
        }
    }

    /**
     * Rebuilds or refreshes the punch list from curWeek and pushes curWeek's values into the
     * header and footer labels. It runs on every holder switch and after several dialogs, so it is
     * built to repeat: the adapter is created once and later calls only swap its data.
     */
    private void updatePeroidTime() {
        if (curWeek == null) return;
        // timeAdapter is assigned before the header is added, and initHeaderView calls an init
        // method that calls back here; that nested call therefore takes the setNewData branch
        // instead of building a second adapter.
        if (timeAdapter == null) {
            rclPeroidTime.setLayoutManager(new LinearLayoutManager(this));
            timeAdapter = new ZhouQiPeroidOfTimeAdapter(curWeek.getDetails(), curWeek.getWeek(), !isALL,"isZhouQiDay" );
            timeAdapter.bindToRecyclerView(rclPeroidTime);
            // Rows alternate clock-in (even index) and clock-out (odd index). Each case gathers
            // the neighbouring punches as bounds, formats them with changTimeState2Str and opens
            // the matching dialog.
            timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();
                ZhouQiPeroidOfTimeVo vo = details.get(position);
                String startTime, endTime, curStartTime;
                switch (view.getId()) {
                    // Index 0 opens the first clock-in dialog, which regenerates the whole day.
                    // Other rows are bounded by their neighbours, and a final clock-out by the
                    // latest clock-out time. With 08:00, 12:00, 13:00, 17:00 and latest 次日03:00,
                    // tapping 12:00 gives 08:00 to 13:00 and tapping 17:00 gives 13:00 to 次日03:00.
                    case R.id.rl_work_time:
                        if (position == 0) {//第一次时间需要选择日期时间
                            curStartTime = details.get(0).getStartTime();
                            showFirstGoWorkDialog(changTimeState2Str(curStartTime, vo.getStartTimeStatus()));
                        } else if ((position & 1) == 1) {//下班时间
                            startTime = details.get(position - 1).getStartTime();//前一个时间
                            endTime = changTimeState2Str(curWeek.getAllowEndTime(), curWeek.getAllowEndTimeStatus());//最晚下班打卡时间
                            if (position < details.size() - 1) {
                                //不是最后一班班次
                                endTime = changTimeState2Str(details.get(position + 1).getStartTime(), details.get(position + 1).getStartTimeStatus());//后一个时间
                            }
                            curStartTime = vo.getStartTime();
                            showOffWorkDialog(position, changTimeState2Str(startTime, details.get(position - 1).getStartTimeStatus()), endTime, changTimeState2Str(curStartTime, vo.getStartTimeStatus()));
                        } else {//上班时间
                            startTime = details.get(position - 1).getStartTime();//前一个时间
                            // An even index above 0 always has a following clock-out, because
                            // every schedule built here has an even row count.
                            endTime = details.get(position + 1).getStartTime();//后一个时间
                            curStartTime = vo.getStartTime();
                            showGoWorkExceptFirstDialog(position, changTimeState2Str(startTime, details.get(position - 1).getStartTimeStatus()), changTimeState2Str(endTime, details.get(position + 1).getStartTimeStatus()), changTimeState2Str(curStartTime, vo.getStartTimeStatus()));
                        }
                        break;
                    case R.id.rl_finish_work_time://班次工时设置
                        //不提示
                        if ("1".equals(vo.getIntervalSwitch())) {
                            // IntervalSwitch "1" turns working-hours editing off for this row.
                            return;
                        }
                        //两次打卡时间间隔大于等于30分钟
                        ZhouQiPeroidOfTimeVo nextVo = details.get(position + 1);
                        // Reads the row after the tapped one, so this case relies on the tapped
                        // row not being the last. The pair must be at least 30 minutes apart; the
                        // two branches differ only in which dialog instance they open.
                        String startTimeStr = changTimeState2Str(vo.getStartTime(), vo.getStartTimeStatus());
                        String nextStartTimeStr = changTimeState2Str(nextVo.getStartTime(), nextVo.getStartTimeStatus());
                        if ((position & 1) == 1) {
                            if(YqDateUtil.isOver30Minute(startTimeStr, nextStartTimeStr)){
                                showOffWorkFinishDialog(position);
                            }else{
                                showWarning("上下班时间间隔小于30分钟",1);
                            }
                        } else {
                            if(YqDateUtil.isOver30Minute(startTimeStr, nextStartTimeStr)){
                                showGoWorkFinishDialog(position);
                            }else{
                                showWarning("上下班时间间隔小于30分钟",1);
                            }
                        }
                        break;

                    case R.id.rl_duration_time:
                        // The interval shown on a row belongs to the next punch, so the last row
                        // has nothing to edit.
                        if (position + 1 <= details.size() - 1) {
                            showSeconedScoreBdialog(details.get(position + 1));//两次打卡间隔时间
                        }
                        break;
                }
            });
            timeAdapter.addHeaderView(initHeaderView());
            timeAdapter.addFooterView(initLaterFooterView());
        } else {
            timeAdapter.setNewData(curWeek.getDetails());
        }
        // Header and footer labels are null until their views are inflated; the nested call from
        // initHeaderView runs before the footer exists and skips these updates.
        if (tvHardWorkTime != null) {
            // The earliest clock-in shows a previous-day prefix for any status other than "0".
            tvEarlyTime.setText("0".equals(curWeek.getAllowStartTimeStatus()) ? curWeek.getAllowStartTime() : "昨日" + curWeek.getAllowStartTime());
        }
        if (tvHardWorkTime != null) {
            tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkHardTime(), curWeek.getWorkHardTimeStatus()));
        }
        if (tvLateTime != null) {
            tvLateTime.setText(changTimeState2Str(curWeek.getAllowEndTime(), curWeek.getAllowEndTimeStatus()));
        }
        // The first rest entry is shown in tvRestTime and entries from index 1 become
        // fromSecondRestList. Hours come from DisplayUtil.formatFloat of minutes/60, and the
        // minutes shown are whatever remains after subtracting hours*60.
        if (tvRestTime != null) {
            if (curWeek.getRestList() != null && curWeek.getRestList().size() > 1) {
                // 这里要处理多条设置
                int hour = DisplayUtil.formatFloat(curWeek.getRestList().get(0).getRelaxTime() / 60f).intValue();
                int min = curWeek.getRestList().get(0).getRelaxTime() - hour * 60;
                tvRestTime.setText(hour + "小时" + min + "分钟");
                fromSecondRestList = new ArrayList<>();
                for (int i = 1; i < curWeek.getRestList().size(); i++) {
                    fromSecondRestList.add(curWeek.getRestList().get(i));
                }

                initRestList();
            }else{
                // Exactly one entry: the extra list is reset to empty. With no rest list at all,
                // the week-level relaxTime is shown instead and the extra list is left as it was.
                if (curWeek.getRestList() != null && curWeek.getRestList().size() > 0) {
                    // 这里要处理多条设置
                    fromSecondRestList = new ArrayList<>();
                    int hour = DisplayUtil.formatFloat(curWeek.getRestList().get(0).getRelaxTime() / 60f).intValue();
                    int min = curWeek.getRestList().get(0).getRelaxTime() - hour * 60;
                    tvRestTime.setText(hour + "小时" + min + "分钟");
                    initRestList();
                } else {
                    int hour = DisplayUtil.formatFloat(curWeek.getRelaxTime() / 60f).intValue();
                    int min = curWeek.getRelaxTime() - hour * 60;
                    tvRestTime.setText(hour + "小时" + min + "分钟");
                    initRestList();
                }
            }

        }
        // The listener is removed while the checked state is set from data, so restoring a saved
        // "on" state does not open the confirmation dialog; it is attached again afterwards.
        if (cbFreeAtten != null) {
            cbFreeAtten.setOnCheckedChangeListener(null);
            if ("1".equals(curWeek.getFreePeriodOpen())) {
                cbFreeAtten.setChecked(true);
                rlFreeStartTime.setVisibility(View.VISIBLE);
                rlFreeEndTime.setVisibility(View.VISIBLE);
            } else {
                cbFreeAtten.setChecked(false);
                rlFreeStartTime.setVisibility(View.GONE);
                rlFreeEndTime.setVisibility(View.GONE);
            }
            // Turning the switch off only hides the rows; the stored free-period fields are
            // cleared on confirm. Turning it on asks for confirmation, and a rejected or failed
            // confirmation unchecks the switch, which lands in the off branch here.
            checkedChangeListener = (buttonView, isChecked) -> {
                if (isChecked) {//打开自由时段
                    showOpenFreePeriodDialog();
                } else {//关闭自由时段
                    rlFreeStartTime.setVisibility(View.GONE);
                    rlFreeEndTime.setVisibility(View.GONE);
                }
            };
            cbFreeAtten.setOnCheckedChangeListener(checkedChangeListener);
            // Free times are written only while the switch is on; when it is off the rows are
            // hidden anyway.
            if (tvFreeStartTime != null && cbFreeAtten.isChecked()) {
                tvFreeStartTime.setText(changTimeState2Str(curWeek.getFreePeriodStartTime(), curWeek.getFreePeriodStartTimeStatus()));
            }
            if (tvFreeEndTime != null && cbFreeAtten.isChecked()) {
                tvFreeEndTime.setText(changTimeState2Str(curWeek.getFreePeriodEndTime(), curWeek.getFreePeriodEndTimeStatus()));
            }
        }
    }

    /**
     * Builds a new rest adapter over fromSecondRestList on each call. Taps edit the entry one
     * index further in curWeek's rest list, since index 0 is edited through the main rest row.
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
                case R.id.rl_root:
                    showRestDialog(position + 1);
                    break;
                case R.id.img_del:
                    // Removing from both lists keeps them aligned: adapter position p is rest-list
                    // index p+1.
                    fromSecondRestList.remove(position);
                    resetTimeAdapter.notifyDataSetChanged();
                    curWeek.getRestList().remove(position + 1);
                    break;
            }
        });
    }

    /**
     * The interval is stored in seconds and shown in whole minutes: 1800 shows "30分钟", and a
     * selection of 45 is stored as 2700. The new value goes into the next punch's row, then
     * updatePeroidTime refreshes the list.
     */
    private void showSeconedScoreBdialog(ZhouQiPeroidOfTimeVo curVo) {
        int curSec = curVo.getInterval();
        DefineDurationDialog dialog = new DefineDurationDialog(ZhouQiPeriodOfTimeActivity.this, String.valueOf(curSec / 60).concat("分钟"), "分钟", durationTimeTitleStr, 0, 1, 4, getResources().getColor(R.color.themcolor));
        dialog.setListener(score -> {
            dialog.dismiss();
            //改变时间
            curVo.setInterval(score * 60);
            updatePeroidTime();
        });
        dialog.show();
    }

    /**
     * Edits a clock-in other than the first. The dialog is reused across taps, but the commit
     * listener is set again each time because it captures this call's position and current time.
     */
    private void showGoWorkExceptFirstDialog(int position, String startTime, String endTime, String curTime) {
        if (goWorkExceptFirstTimeDialog == null) {
            goWorkExceptFirstTimeDialog = new WorkDurationTimeDialog(ZhouQiPeriodOfTimeActivity.this, startTime, endTime, curTime);
        } else {
            goWorkExceptFirstTimeDialog.setNewTime(startTime, endTime, curTime);
        }
        goWorkExceptFirstTimeDialog.setCommitDateListener((hourStr, minute) -> {
            // An unchanged choice is ignored. The dialog's hour may carry the next-day prefix, so
            // "次日01" and "30" give "次日01:30", the same form changTimeState2Str produces for
            // curTime.
            if (hourStr.concat(":").concat(minute).equals(curTime)) return;
            // Moving a punch resets the week-level rest fields and the rest label, and marks
            // noticeTheTime "1".
            curWeek.setRelaxTime(0);
            curWeek.setRelaxEndTime(null);
            curWeek.setRelaxStartTime(null);
            curWeek.setNoticeTheTime("1");
            tvRestTime.setText("0小时0分钟");
            ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
            ZhouQiPeroidOfTimeVo lastVo = curList.get(position);
            ZhouQiPeroidOfTimeVo nextVo = curList.get(position + 1);
            //修改当前班次时间和状态
            lastVo.setStartTimeStatus(hourStr.contains("次日") ? "1" : "0");
            lastVo.setStartTime((hourStr.contains("次日") ? hourStr.split("次日")[1] : hourStr) + ":" + minute);
            // The edited punch opens a pair with the next row, so that pair's middle time is
            // recomputed with YqDateUtil.ageraveTime; a null result keeps the old value.
            String ageraveTime = YqDateUtil.ageraveTime(changTimeState2Str(lastVo.getStartTime(), lastVo.getStartTimeStatus()), changTimeState2Str(nextVo.getStartTime(), nextVo.getStartTimeStatus()));
            if (ageraveTime != null) {
                if (ageraveTime.contains("次日")) {
                    lastVo.setMiddleTimeStatus("1");
                    lastVo.setMiddleTime(ageraveTime.split("次日")[1]);
                } else {
                    lastVo.setMiddleTimeStatus("0");
                    lastVo.setMiddleTime(ageraveTime);
                }
            }
            // The previous pair ends at this punch, so its middle time changes too. From the click
            // handler the position is even and above 0, so this branch always runs there.
            if (position - 1 >= 0) {
                ZhouQiPeroidOfTimeVo beforeVo = curList.get(position - 1);
                String timeStr = YqDateUtil.ageraveTime(changTimeState2Str(beforeVo.getStartTime(), beforeVo.getStartTimeStatus()), changTimeState2Str(lastVo.getStartTime(), lastVo.getStartTimeStatus()));
                if (timeStr != null) {
                    if (timeStr.contains("次日")) {
                        beforeVo.setMiddleTimeStatus("1");
                        beforeVo.setMiddleTime(timeStr.split("次日")[1]);
                    } else {
                        beforeVo.setMiddleTimeStatus("0");
                        beforeVo.setMiddleTime(timeStr);
                    }
                }
            }
            timeAdapter.notifyDataSetChanged();
        });
        goWorkExceptFirstTimeDialog.show();
    }

    /**
     * Adds the next-day prefix for any status other than "0", including "2" and null: ("01:30",
     * "1") gives "次日01:30" and ("08:00", "0") gives "08:00". Callers that treat "2" as the
     * previous day build their own text instead.
     */
    private String changTimeState2Str(String endTime, String endTimestatus) {
        return !"0".equals(endTimestatus) ? "次日" + endTime : endTime;
    }


    /**
     * 初始化最后脚
     */
    private View initLaterFooterView() {
        // Inflates the footer and binds its views to fields, so the rest list, forced-overtime,
        // latest-time and free-period controls exist only after this runs. Inflating with a null
        // parent means the layout root's params are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.header_kq_peroid_later_time, null);
        View rlLateWork = view.findViewById(R.id.rl_late_work);
        View rlHardWorkTime = view.findViewById(R.id.rl_hard_work_time);
        View rlReSetTime = view.findViewById(R.id.rl_reset_time);
        View addResetTime = view.findViewById(R.id.add_reset_time);
        rvResetTime = view.findViewById(R.id.rv_reset_time);
        tvLateTime = view.findViewById(R.id.tv_late_time);
        tvHardWorkTime = view.findViewById(R.id.tv_hard_work_time);
        tvRestTime = view.findViewById(R.id.tv_rest_time);
        cbFreeAtten = view.findViewById(R.id.cb_free_atten);
        rlFreeStartTime = view.findViewById(R.id.rl_free_start_time);
        tvFreeStartTime = view.findViewById(R.id.tv_free_start_time);
        rlFreeEndTime = view.findViewById(R.id.rl_free_end_time);
        tvFreeEndTime = view.findViewById(R.id.tv_free_end_time);

        // The main rest row always edits rest-list entry 0.
        rlReSetTime.setOnClickListener(v -> {
            showRestDialog(0);
        });
        addResetTime.setOnClickListener(v -> {
            // Two extra entries at most, so three rest entries in total.
            if (null != fromSecondRestList && fromSecondRestList.size() >= 2) {
                showWarning("最多设置3个打卡时段休息时长！", 1);
                return;
            }

            // The new zero-minute entry starts and ends where the current last rest entry ends.
            // Index fromSecondRestList.size() is that last entry because the rest list holds one
            // element more: with one extra entry it reads index 1. The same object goes into both
            // lists.
            RelaxTime relaxTime = new RelaxTime();
            relaxTime.setRelaxTime(0);
            relaxTime.setRelaxStartTime(curWeek.getRestList().get(fromSecondRestList.size()).getRelaxEndTime());
            relaxTime.setRelaxEndTime(curWeek.getRestList().get(fromSecondRestList.size()).getRelaxEndTime());
            fromSecondRestList.add(relaxTime);
            resetTimeAdapter.notifyDataSetChanged();
            curWeek.getRestList().add(relaxTime);
        });

        rlLateWork.setOnClickListener(v -> {
            showLatestDialog();
        });
        rlHardWorkTime.setOnClickListener(v -> {
            showHardWorkIndexDialog();
        });

        return view;
    }

    /**
     * 打开自由时段
     */
    private void showOpenFreePeriodDialog() {
        // Proposes a free-period start one hour after the last punch and asks for confirmation. A
        // last punch of 18:00 gives 19:00 same day; 23:30 gives 00:30, and because the day of
        // month changed the status becomes "1" and the text reads 次日00:30.
        String freePeriodStartTime, freePeriodStartTimeStatus;
        ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
        ZhouQiPeroidOfTimeVo zhouQiPeroidOfTimeVo = curList.get(curList.size() - 1);
        freePeriodStartTime = zhouQiPeroidOfTimeVo.getStartTime();
        freePeriodStartTimeStatus = zhouQiPeroidOfTimeVo.getStartTimeStatus();
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        // A punch with status "1" is anchored to tomorrow's date and any other to today's, so
        // adding an hour rolls the date correctly.
        Date startDate = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(freePeriodStartTimeStatus) ? nextDate : curDate) + " " + freePeriodStartTime);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(startDate);
        int startDay = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        freePeriodCalendar.add(Calendar.HOUR_OF_DAY, 1);
        int endDay = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        int endHour = freePeriodCalendar.get(Calendar.HOUR_OF_DAY);
        int endMinute = freePeriodCalendar.get(Calendar.MINUTE);
        if (startDay != endDay) {
            freePeriodStartTimeStatus = "1";
        }
        // newTime is zero-padded HH:mm for storage; newTimeStr adds the next-day prefix for
        // display.
        String newTime = (endHour < 10 ? "0" + endHour : endHour + "") + (endMinute < 10 ? ":0" + endMinute : ":" + endMinute);
        String newTimeStr = ("1".equals(freePeriodStartTimeStatus) ? "次日" : "") + (endHour < 10 ? "0" + endHour : endHour + "") + (endMinute < 10 ? ":0" + endMinute : ":" + endMinute);
        if (freePeriodOpenDialog == null) {
            freePeriodOpenDialog = new AlertDialog(ZhouQiPeriodOfTimeActivity.this);
            freePeriodOpenDialog.setTextGravity(Gravity.LEFT);
        }
        String msg = "最晚下班打卡时间默认为自由时段开始时间，最早上班打卡时间默认为自由时段结束时间。开启自由时段后，系统默认将最晚下班打卡时间调整为" + newTimeStr + "，此时间可再自行调整。确定开启自由时段吗？";
        // Copied into a local because the anonymous listener below needs a value that is not
        // reassigned.
        String newStaus = freePeriodStartTimeStatus;
        freePeriodOpenDialog.setMessage(msg);
        freePeriodOpenDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                // Continues from the calendar left at last punch plus 1 hour and adds
                // FREE_MIN_HOUR, giving last punch plus 4 hours. The earliest clock-in is anchored
                // to today when its status is "2" and to tomorrow otherwise. A last punch of 18:00
                // gives 22:00 today, before a 04:00 earliest start tomorrow, so opening succeeds.
                freePeriodCalendar.add(Calendar.HOUR_OF_DAY, FREE_MIN_HOUR);
                Date newAllowStartData = null;
                if ("2".equals(curWeek.getAllowStartTimeStatus())) {
                    newAllowStartData = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + curWeek.getAllowStartTime());
                } else {
                    newAllowStartData = YqDateUtil.getDateFromServiceTimeFormat(nextDate + " " + curWeek.getAllowStartTime());
                }
                if (freePeriodCalendar.getTime().getTime() > newAllowStartData.getTime()) {
                    showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                    cbFreeAtten.setChecked(false);
                } else {
                    // Accepted: the free period runs from the proposed time to the earliest
                    // clock-in, whose status "2" becomes free-end status "0" and any other becomes
                    // "1". The latest clock-out moves to the free-period start and the forced
                    // overtime time resets to the last punch.
                    curWeek.setFreePeriodStartTimeStatus(newStaus);
                    curWeek.setFreePeriodOpen("1");
                    curWeek.setFreePeriodStartTime(newTime);
                    if (tvFreeStartTime != null) {
                        tvFreeStartTime.setText(newTimeStr);
                    }
                    if ("2".equals(curWeek.getAllowStartTimeStatus())) {
                        curWeek.setFreePeriodEndTimeStatus("0");
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText(curWeek.getAllowStartTime());
                        }
                    } else {
                        curWeek.setFreePeriodEndTimeStatus("1");
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText("次日" + curWeek.getAllowStartTime());
                        }
                    }
                    curWeek.setFreePeriodEndTime(curWeek.getAllowStartTime());
                    curWeek.setAllowEndTimeStatus(newStaus);
                    curWeek.setAllowEndTime(newTime);
                    if (tvLateTime != null) {
                        tvLateTime.setText(newTimeStr);
                    }
                    rlFreeStartTime.setVisibility(View.VISIBLE);
                    rlFreeEndTime.setVisibility(View.VISIBLE);
                    curWeek.setWorkHardTimeStatus(curList.get(curList.size() - 1).getStartTimeStatus());
                    curWeek.setWorkHardTime(curList.get(curList.size() - 1).getStartTime());
                    tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkHardTime(), curWeek.getWorkHardTimeStatus()));
                }
                freePeriodOpenDialog.dismiss();
            }

            @Override
            public void onNegative() {
                // Cancelling unchecks the switch; the listener's off branch then hides the rows.
                freePeriodOpenDialog.dismiss();
                cbFreeAtten.setChecked(false);
            }
        });
        freePeriodOpenDialog.show();
    }

    /**
     * 检查自由时段的时间是否超过至少时长
     *
     * @param lastPeroidTime
     * @param lastPeroidTimestatus
     * @param lastTime
     * @param lastStatus
     * @param addHour
     * @return
     */
    private boolean checkFreeTime(String lastPeroidTime, String lastPeroidTimestatus, String lastTime, String lastStatus, int addHour) {
        // Returns true when the start time plus addHour is no later than the end time. The start
        // is anchored to tomorrow for status "1", the end to today for status "0" and tomorrow
        // otherwise. Start 22:00 "0" plus 3 hours is 01:00 tomorrow; an end of 04:00 "1" is 04:00
        // tomorrow, so it returns true. It overwrites freePeriodCalendar.
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        Date freepeoriodDate = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(lastPeroidTimestatus) ? nextDate : curDate) + " " + lastPeroidTime);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(freepeoriodDate);
        freePeriodCalendar.add(Calendar.HOUR_OF_DAY, addHour);
        Date lastAllowDate = null;
        if ("0".equals(lastStatus)) {
            lastAllowDate = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + lastTime);
        } else {
            lastAllowDate = YqDateUtil.getDateFromServiceTimeFormat(nextDate + " " + lastTime);
        }
        return freePeriodCalendar.getTime().getTime() <= lastAllowDate.getTime();
    }

    /**
     * 设置休息时长
     *
     * @param pos 休息时段的位置
     */
    private void showRestDialog(final int pos) {
        // 这里deep 一份之前基本数据
        ZhouQiWeekDetailVo clone = curWeek;
        // The copy requires ZhouQiWeekDetailVo and everything it holds to be Serializable; any I/O
        // or class error is printed and copyWeek is not reassigned.
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(clone);// 将对象写入内存
            out.flush();
            ObjectInputStream oin = new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray()));
            try {
                copyWeek = (ZhouQiWeekDetailVo) oin.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Without a copy the dialog cannot be built, so nothing happens.
        if (copyWeek == null) {
            return;
        }
        // At least one clock-in/clock-out pair must span two hours or more, as measured by
        // checkHasFourHour.
        if (!checkHasFourHour()) {
            showWarning("各时段打卡时间少于2小时，无需设置休息时长", 3);
            return;
        }
        // A new dialog on every call, pointed at rest-list index pos.
        restDialog = new ZhouQiKqRestTimeDialog(ZhouQiPeriodOfTimeActivity.this, copyWeek, pos);
        restDialog.setCommitRelaxTimeListener(new ZhouQiKqRestTimeDialog.ICommitRelaxTimeListener() {
            @Override
            public void commitDate(String relaxStartTime, String relaxEndTime, int interval, String intervalStr) {
                // Commits are checked against neighbouring rest entries before anything is
                // written. Times are parsed as HH:mm only, so the comparison ignores which day an
                // entry falls on, and a parse failure leaves a value null and skips that check.
                // The local nextDate shadows the field of the same name.
                Date curStarTime = null;
                Date curEndTime = null;
                Date preDate = null;
                Date nextDate = null;
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                if (pos == 0) {
                    // Entry 0 is compared only with a following entry, if one exists: an end of
                    // 12:30 against a next start of 12:00 is a conflict, and nothing is saved.
                    if (pos < curWeek.getRestList().size() - 1) {
                        try {
                            // 时间不可重复判定
                            curStarTime = format.parse(relaxEndTime);
                            // 拿到下一条数据的开始时间
                            nextDate = format.parse(curWeek.getRestList().get(1).getRelaxStartTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (nextDate != null && curStarTime != null) {
                            if (nextDate.getTime() < curStarTime.getTime()) {
                                showWarning("所选时间与其他时间有冲突", 1);
                                return;
                            }
                        }
                    }

                    // Entry 0 is written straight into curWeek's rest list and shown in the main
                    // rest label.
                    curWeek.getRestList().get(0).setRelaxTime(interval);
                    curWeek.getRestList().get(0).setRelaxStartTime(relaxStartTime);
                    curWeek.getRestList().get(0).setRelaxEndTime(relaxEndTime);
                    tvRestTime.setText(intervalStr);
                } else {
                    // Later entries must start no earlier than the previous entry ends and, when
                    // another entry follows, end no later than it starts.
                    try {
                        // 拿当前开始时间
                        curStarTime = format.parse(relaxStartTime);
                        // 拿到上一条数据的結束时间
                        preDate = format.parse(curWeek.getRestList().get(pos - 1).getRelaxEndTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (preDate != null && curStarTime != null) {
                        if (curStarTime.getTime() < preDate.getTime()) {
                            showWarning("所选时间与其他时间有冲突", 1);
                            return;
                        }
                    }
                    if (pos < curWeek.getRestList().size() - 1) {
                        try {
                            // 时间不可重复判定
                            curEndTime = format.parse(relaxEndTime);
                            nextDate = format.parse(curWeek.getRestList().get(pos + 1).getRelaxStartTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (nextDate != null && curEndTime != null) {
                            if (nextDate.getTime() < curEndTime.getTime()) {
                                showWarning("所选时间与其他时间有冲突", 1);
                                return;
                            }
                        }
                    }
                    // Written through fromSecondRestList at pos-1; those are the same objects as
                    // rest-list index pos, so curWeek sees the change.
                    fromSecondRestList.get(pos - 1).setRelaxTime(interval);
                    fromSecondRestList.get(pos - 1).setRelaxStartTime(relaxStartTime);
                    fromSecondRestList.get(pos - 1).setRelaxEndTime(relaxEndTime);
                    resetTimeAdapter.notifyDataSetChanged();
                }
            }
        });
        restDialog.show();
    }

    /**
     * 只能选最后一班下班到第二天开班的时间,最小单位30分钟
     */
    private void showHardWorkIndexDialog() {
        // Passes the last punch and the latest clock-out as the dialog's bounds, with the current
        // forced overtime time as its starting value.
        String allowEndTime = changTimeState2Str(curWeek.getAllowEndTime(), curWeek.getAllowEndTimeStatus());//最晚下班打卡时间
        ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();
        ZhouQiPeroidOfTimeVo vo = details.get(details.size() - 1);
        String fromTime = changTimeState2Str(vo.getStartTime(), vo.getStartTimeStatus());//最后一班
        String hardWorkTimeStatus = changTimeState2Str(curWeek.getWorkHardTime(), curWeek.getWorkHardTimeStatus());//强制加班设置时间
        // Built once together with its listener; later calls only pass new bounds. The listener
        // reaches curWeek and the label through fields, so it stays valid after a holder switch.
        if (workIndexDialog == null) {
            workIndexDialog = new WorkIndexTimeDialog(ZhouQiPeriodOfTimeActivity.this, fromTime, allowEndTime, hardWorkTimeStatus);
            workIndexDialog.setCommitDateListener((hour, minute) -> {
                // A prefixed hour such as "次日02" with "00" stores "02:00" with status "1"; the
                // label shows the value exactly as returned, prefix included.
                if (hour.contains("次日")) {
                    curWeek.setWorkHardTimeStatus("1");

                    curWeek.setWorkHardTime(hour.split("次日")[1] + ":" + minute);
                } else {
                    curWeek.setWorkHardTimeStatus("0");
                    curWeek.setWorkHardTime(hour + ":" + minute);
                }
                tvHardWorkTime.setText(hour + ":" + minute);
            });
        } else {
            workIndexDialog.setNewTime(fromTime, allowEndTime, hardWorkTimeStatus);
        }
        workIndexDialog.show();
    }

    /**
     * 设置最晚下班设置时间
     */
    private void showLatestDialog() {
        // Re-expresses the earliest clock-in relative to the latest clock-out: a status "2" time
        // such as 23:00 becomes a plain "23:00", while any other status gets the next-day prefix,
        // so 04:00 "0" becomes "次日04:00".
        String allowStartTime = "2".equals(curWeek.getAllowStartTimeStatus()) ? "前日" + curWeek.getAllowStartTime() : curWeek.getAllowStartTime();//最早上班打卡时间

        allowStartTime = allowStartTime.contains("前日") ? allowStartTime.split("前日")[1] : "次日" + allowStartTime;
        String allowEndTime = changTimeState2Str(curWeek.getAllowEndTime(), curWeek.getAllowEndTimeStatus());//最晚下班打卡时间
        ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();
        ZhouQiPeroidOfTimeVo vo = details.get(details.size() - 1);
        String fromTime = changTimeState2Str(vo.getStartTime(), vo.getStartTimeStatus());//最后一班

        // The dialog is reused with new bounds, but its listener is set again on every call.
        if (lastestTimeDialog == null) {
            lastestTimeDialog = new LastDurationTimeDialog(ZhouQiPeriodOfTimeActivity.this, fromTime, allowStartTime, allowEndTime, true);
        } else {
            lastestTimeDialog.setNewTime(fromTime, allowStartTime, allowEndTime);

        }
        lastestTimeDialog.setCommitDateListener((hour, minute) -> {//最晚下班设置时间
            String hourStr;
            String status;
            if (hour.contains("次日")) {
                hourStr = hour.split("次日")[1] + ":" + minute;
                status = "1";
            } else {
                hourStr = hour + ":" + minute;
                status = "0";
            }
            String newTime = ("1".equals(status) ? "次日" : "") + hourStr;
            // With the free period on, the new latest clock-out becomes the free-period start and
            // must leave three hours before the earliest clock-in, whose status "2" maps to today
            // ("0") and any other to tomorrow ("1"). 次日01:00 plus 3 hours is 04:00 tomorrow, which
            // a 04:00 earliest start still allows.
            if (cbFreeAtten.isChecked()) {
                //两次间隔时间最小为3小时
                String lastPeroidTime = hourStr;
                String lastPeroidTimestatus = status;
                String lastTime = curWeek.getAllowStartTime();
                String lastStatus = "2".equals(curWeek.getAllowStartTimeStatus()) ? "0" : "1";
                if (!checkFreeTime(lastPeroidTime, lastPeroidTimestatus, lastTime, lastStatus, 3)) {
                    showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                    return;
                }
                // Accepted: the free start follows the new time and the free end follows the
                // earliest clock-in, with the same "2" to "0" mapping used when the free period is
                // opened.
                curWeek.setFreePeriodStartTimeStatus(status);
                curWeek.setFreePeriodOpen("1");
                curWeek.setFreePeriodStartTime(hourStr);
                if (tvFreeStartTime != null) {
                    tvFreeStartTime.setText(newTime);
                }
                if ("2".equals(curWeek.getAllowStartTimeStatus())) {
                    curWeek.setFreePeriodEndTimeStatus("0");
                    if (tvFreeEndTime != null) {
                        tvFreeEndTime.setText(curWeek.getAllowStartTime());
                    }
                } else {
                    curWeek.setFreePeriodEndTimeStatus("1");
                    if (tvFreeEndTime != null) {
                        tvFreeEndTime.setText("次日" + curWeek.getAllowStartTime());
                    }
                }
                curWeek.setFreePeriodEndTime(curWeek.getAllowStartTime());
            }
            // The latest clock-out is updated whether or not the free period is on, unless the
            // check above returned early.
            curWeek.setAllowEndTimeStatus(status);
            curWeek.setAllowEndTime(hourStr);
            if (tvLateTime != null) {
                tvLateTime.setText(newTime);
            }
        });
        lastestTimeDialog.show();
    }

    /**
     * 中间的下班时间
     *
     * @param position 当前班次位置
     */
    private void showOffWorkDialog(int position, String startTime, String endTime, String curTime) {
        // Edits a clock-out row (odd position). The listener is set again on each call because it
        // captures position and curTime.
        if (null == offWorkTimeDialog) {
            offWorkTimeDialog = new WorkDurationTimeDialog(ZhouQiPeriodOfTimeActivity.this, startTime, endTime, curTime);
        } else {
            offWorkTimeDialog.setNewTime(startTime, endTime, curTime);
        }
        offWorkTimeDialog.setCommitDateListener((hour, minute) -> {
            if (hour.concat(":").concat(minute).equals(curTime)) return;
            // The stored form drops the next-day prefix, which becomes the status instead.
            String curTimeStr = hour.contains("次日") ? hour.split("次日")[1] + ":" + minute : hour + ":" + minute;
            ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
            // beforeVo is the clock-in of this pair and nextVo is the clock-out being edited.
            ZhouQiPeroidOfTimeVo beforeVo = curList.get(position - 1);
            ZhouQiPeroidOfTimeVo nextVo = curList.get(position);
            // Moving the final clock-out also derives a new earliest clock-in. First punch 09:00
            // and new last 18:00 are 540 minutes apart, (1440-540)/3 = 300, so 09:00 minus 5 hours
            // gives 04:00 same day. First 02:00 and last 10:00 give 320 minutes back, 20:40 on the
            // previous day, so diffDay is true and the text is "前日20:40".
            if (position + 1 >= curList.size()) {//最后一班,需要调整强制加班时间
                //最早上班打卡时间为第一班前移（一天减去第一班到最后一班的时长）的1/3
                Date tempDate = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + curList.get(0).getStartTime());
                Calendar resultCalendar = Calendar.getInstance();
                resultCalendar.setTime(tempDate);
                int zeroDay = resultCalendar.get(Calendar.DAY_OF_MONTH);
                Calendar otherCalendar = Calendar.getInstance();
                Date currentDateFromServiceTimeFormat = YqDateUtil.getDateFromServiceTimeFormat(TimeUtil.getYearMonthDay(new Date()) + " " + curTimeStr);
                if (hour.contains("次日")) {
                    otherCalendar.setTime(currentDateFromServiceTimeFormat);
                    otherCalendar.add(Calendar.DAY_OF_MONTH, 1);
                } else {
                    otherCalendar.setTime(currentDateFromServiceTimeFormat);
                }
                long dateDifferenceMinute = TimeUtil.getDateDifferenceMinute(tempDate, otherCalendar.getTime());
                resultCalendar.add(Calendar.MINUTE, -(int) ((1440 - Math.abs(dateDifferenceMinute)) / 3));
                int hourOfDay = resultCalendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = resultCalendar.get(Calendar.MINUTE);
                // Comparing the day of month tells whether stepping back crossed midnight.
                boolean diffDay = resultCalendar.get(Calendar.DAY_OF_MONTH) != zeroDay;
                String newHourStr = (diffDay ? "前日" : "") + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute1 < 10 ? "0" + minute1 : minute1 + "");
                // With the free period on, the new last clock-out must sit at least four hours
                // before the derived earliest clock-in, which is compared on today when it falls
                // on the previous day and on tomorrow otherwise. On success the earliest clock-in
                // is saved ("2" for previous day) and setFreeTime places the free start and latest
                // clock-out one hour after the last punch.
                if (cbFreeAtten.isChecked()) {
                    //两次间隔时间最小为4小时
                    String lastPeroidTime = diffDay ? newHourStr.split("前日")[1] : newHourStr;
                    String lastPeroidTimestatus = diffDay ? "0" : "1";
                    String lastTime = curTimeStr;
                    String lastStatus = hour.contains("次日") ? "1" : "0";
                    if (!checkFreeTime(lastTime, lastStatus, lastPeroidTime, lastPeroidTimestatus, 4)) {
                        showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                        return;
                    }
                    curWeek.setAllowStartTimeStatus(diffDay ? "2" : "0");
                    curWeek.setAllowStartTime(lastPeroidTime);
                    setFreeTime(lastTime, lastStatus);
                } else {
                    // Free period off: the latest clock-out takes the same clock time as the new
                    // earliest clock-in, one day later. Earliest 04:00 same day gives 次日04:00
                    // (status "1"); a previous-day earliest gives a same-day latest (status "0").
                    String weigeTime = diffDay ? newHourStr.split("前日")[1] : "次日" + newHourStr;
                    if (diffDay) {
                        curWeek.setAllowEndTimeStatus("0");
                        curWeek.setAllowEndTime(newHourStr.split("前日")[1]);
                    } else {
                        curWeek.setAllowEndTimeStatus("1");
                        curWeek.setAllowEndTime(newHourStr);
                    }
                    if (tvLateTime != null) {
                        tvLateTime.setText(weigeTime);
                    }
                    curWeek.setAllowStartTimeStatus(diffDay ? "2" : "0");//最早上班打卡时间
                    curWeek.setAllowStartTime(diffDay ? newHourStr.split("前日")[1] : newHourStr);
                }
                //最后一班
                nextVo.setStartTimeStatus(hour.contains("次日") ? "1" : "0");
                nextVo.setStartTime(curTimeStr);
                String timeStr1 = YqDateUtil.ageraveTime(changTimeState2Str(beforeVo.getStartTime(), beforeVo.getStartTimeStatus()), changTimeState2Str(nextVo.getStartTime(), nextVo.getStartTimeStatus()));
                if (timeStr1 != null) {
                    if (timeStr1.contains("次日")) {
                        beforeVo.setMiddleTimeStatus("1");
                        beforeVo.setMiddleTime(timeStr1.split("次日")[1]);
                    } else {
                        beforeVo.setMiddleTimeStatus("0");
                        beforeVo.setMiddleTime(timeStr1);
                    }

                }
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(newHourStr);//最早上班打卡时间
                }
                curWeek.setWorkHardTimeStatus(hour.contains("次日") ? "1" : "0");//强制工作时间
                curWeek.setWorkHardTime(curTimeStr);
                tvHardWorkTime.setText(hour + ":" + minute);
            } else {
                // A middle clock-out ends one pair and starts the gap to the next clock-in, so
                // both middle times are recomputed; befBeforeVo is the following row.
                nextVo.setStartTimeStatus(hour.contains("次日") ? "1" : "0");//当前班次
                nextVo.setStartTime(curTimeStr);
                String timeStr1 = YqDateUtil.ageraveTime(changTimeState2Str(beforeVo.getStartTime(), beforeVo.getStartTimeStatus()), changTimeState2Str(nextVo.getStartTime(), nextVo.getStartTimeStatus()));//上班到下班的时长
                if (timeStr1 != null) {
                    if (timeStr1.contains("次日")) {
                        beforeVo.setMiddleTimeStatus("1");
                        beforeVo.setMiddleTime(timeStr1.split("次日")[1]);
                    } else {
                        beforeVo.setMiddleTimeStatus("0");
                        beforeVo.setMiddleTime(timeStr1);
                    }
                }
                ZhouQiPeroidOfTimeVo befBeforeVo = curList.get(position + 1);//后一班次
                String timeStr2 = YqDateUtil.ageraveTime(changTimeState2Str(befBeforeVo.getStartTime(), befBeforeVo.getStartTimeStatus()), changTimeState2Str(nextVo.getStartTime(), nextVo.getStartTimeStatus()));
                if (timeStr2 != null) {
                    if (timeStr2.contains("次日")) {
                        nextVo.setMiddleTimeStatus("1");
                        nextVo.setMiddleTime(timeStr2.split("次日")[1]);
                    } else {
                        nextVo.setMiddleTimeStatus("0");
                        nextVo.setMiddleTime(timeStr2);
                    }
                }
            }
            // Any committed clock-out change resets the week-level rest fields and label and marks
            // noticeTheTime "1".
            curWeek.setRelaxTime(0);
            curWeek.setRelaxEndTime(null);
            curWeek.setRelaxStartTime(null);
            curWeek.setNoticeTheTime("1");
            tvRestTime.setText("0小时0分钟");
            timeAdapter.notifyDataSetChanged();
        });
        offWorkTimeDialog.show();
    }

    /**
     * Places the free-period start and the latest clock-out one hour after the given punch, and
     * the free-period end at the earliest clock-in. 23:30 "0" becomes 00:30 on the next day of
     * month, so the status turns "1" and the labels read 次日00:30. It asks nothing and checks no
     * length, so any such check is up to the caller.
     */
    private void setFreeTime(String lastPeroidTime, String lastPeroidTimestatus) {
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        Date freepeoriodDate = YqDateUtil.getDateFromServiceTimeFormat(("1".equals(lastPeroidTimestatus) ? nextDate : curDate) + " " + lastPeroidTime);
        if (freePeriodCalendar == null) {
            freePeriodCalendar = Calendar.getInstance();
        }
        freePeriodCalendar.setTime(freepeoriodDate);
        int startDay = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        freePeriodCalendar.add(Calendar.HOUR_OF_DAY, 1);
        int endDay = freePeriodCalendar.get(Calendar.DAY_OF_MONTH);
        int endHour = freePeriodCalendar.get(Calendar.HOUR_OF_DAY);
        int endMinute = freePeriodCalendar.get(Calendar.MINUTE);
        if (startDay != endDay) {
            lastPeroidTimestatus = "1";
        }
        String endTime = (endHour < 10 ? "0" + endHour : endHour + "") + (endMinute < 10 ? ":0" + endMinute : ":" + endMinute);
        String newTime = ("1".equals(lastPeroidTimestatus) ? "次日" : "") + (endHour < 10 ? "0" + endHour : endHour + "") + (endMinute < 10 ? ":0" + endMinute : ":" + endMinute);
        curWeek.setFreePeriodStartTimeStatus(lastPeroidTimestatus);
        curWeek.setFreePeriodOpen("1");
        curWeek.setFreePeriodStartTime(endTime);
        if (tvFreeStartTime != null) {
            tvFreeStartTime.setText(newTime);
        }
        // Earliest status "2" maps to free-end status "0" and any other to "1", as in the other
        // free-period writers.
        if ("2".equals(curWeek.getAllowStartTimeStatus())) {
            curWeek.setFreePeriodEndTimeStatus("0");
            if (tvFreeEndTime != null) {
                tvFreeEndTime.setText(curWeek.getAllowStartTime());
            }
        } else {
            curWeek.setFreePeriodEndTimeStatus("1");
            if (tvFreeEndTime != null) {
                tvFreeEndTime.setText("次日" + curWeek.getAllowStartTime());
            }
        }
        curWeek.setFreePeriodEndTime(curWeek.getAllowStartTime());
        curWeek.setAllowEndTimeStatus(lastPeroidTimestatus);
        curWeek.setAllowEndTime(endTime);
        if (tvLateTime != null) {
            tvLateTime.setText(newTime);
        }
    }

    /**
     * 班次工时 设置 不包含休息时长
     *
     * @param position
     */
    private void showGoWorkFinishDialog(int position) {
        // Edits the working-hours value stored as the clock-in row's middle time, bounded by the
        // pair's two punches. The listener is set again on each call because it captures this row
        // and its current value.
        ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
        ZhouQiPeroidOfTimeVo startVo = curList.get(position);
        ZhouQiPeroidOfTimeVo endVo = curList.get(position + 1);
        String startTime = changTimeState2Str(startVo.getStartTime(), startVo.getStartTimeStatus());//开始打卡时间
        String endTime = changTimeState2Str(endVo.getStartTime(), endVo.getStartTimeStatus());//下班打卡时间
        String fromTime = changTimeState2Str(startVo.getMiddleTime(), startVo.getMiddleTimeStatus());//班次工时
        if (null == goWorkFinishTimeDialog) {
            goWorkFinishTimeDialog = new WorkFinishDurationTimeDialog(ZhouQiPeriodOfTimeActivity.this, startTime, endTime, fromTime);
        } else {
            goWorkFinishTimeDialog.setNewTime(startTime, endTime, fromTime);
        }
        goWorkFinishTimeDialog.setCommitDateListener((hour, minute) -> {
            // The returned hour may carry the next-day prefix; an unchanged value is ignored,
            // otherwise the prefix becomes the status and is stripped from the stored time.
            if (hour.concat(":").concat(minute).equals(fromTime)) return;
            String curtime = hour.contains("次日") ? hour.split("次日")[1] + ":" + minute : hour + ":" + minute;
            if (hour.contains("次日")) {
                startVo.setMiddleTimeStatus("1");
                startVo.setMiddleTime(curtime);
            } else {
                startVo.setMiddleTimeStatus("0");
                startVo.setMiddleTime(curtime);
            }
            timeAdapter.notifyDataSetChanged();
        });
        goWorkFinishTimeDialog.show();
    }

    /**
     * 班次工时 下班 设置 不包含休息时长
     *
     * @param position
     */
    private void showOffWorkFinishDialog(int position) {
        // Same flow as showGoWorkFinishDialog but for a clock-out row, whose middle time belongs
        // to the gap before the next clock-in; this one also marks noticeTheTime "1".
        ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
        ZhouQiPeroidOfTimeVo startVo = curList.get(position);
        ZhouQiPeroidOfTimeVo endVo = curList.get(position + 1);

        String startTime = changTimeState2Str(startVo.getStartTime(), startVo.getStartTimeStatus());//开始打卡时间
        String endTime = changTimeState2Str(endVo.getStartTime(), endVo.getStartTimeStatus());//下班打卡时间
        String fromTime = changTimeState2Str(startVo.getMiddleTime(), startVo.getMiddleTimeStatus());//班次工时
        if (null == offWorkFinishTimeDialog) {
            offWorkFinishTimeDialog = new WorkFinishDurationTimeDialog(ZhouQiPeriodOfTimeActivity.this, startTime, endTime, fromTime);
        } else {
            offWorkFinishTimeDialog.setNewTime(startTime, endTime, fromTime);
        }
        offWorkFinishTimeDialog.setCommitDateListener((hour, minute) -> {
            if (hour.concat(":").concat(minute).equals(fromTime)) return;
            String curtime = hour.contains("次日") ? hour.split("次日")[1] + ":" + minute : hour + ":" + minute;
            if (hour.contains("次日")) {
                startVo.setMiddleTimeStatus("1");
                startVo.setMiddleTime(curtime);
            } else {
                startVo.setMiddleTimeStatus("0");
                startVo.setMiddleTime(curtime);
            }
            curWeek.setNoticeTheTime("1");
            timeAdapter.notifyDataSetChanged();
        });
        offWorkFinishTimeDialog.show();
    }

    /**
     * 班次工时 上班第一次设置
     *
     * @param time
     */
    private void showFirstGoWorkDialog(String time) {
        // Choosing the first clock-in regenerates the whole day with fixed whole-hour gaps: two
        // punches +9h; four punches +4, +1, +4; six punches +4, +2, +4, +1, +2. From 08:00, six
        // punches give 12:00, 14:00, 18:00, 19:00, 21:00, the same as the initThirdTime defaults.
        // The dialog and its listener are built once; later calls only reset the shown time.
        if (firstGoWorkTimeDialog == null) {
            firstGoWorkTimeDialog = new FirstGoWorkTimeDialog(ZhouQiPeriodOfTimeActivity.this, time);
            firstGoWorkTimeDialog.setCommitDateListener((hourStr, minute) -> {
                // Regenerating resets the week-level rest fields and the rest label.
                curWeek.setRelaxTime(0);
                curWeek.setRelaxEndTime(null);
                curWeek.setRelaxStartTime(null);
                tvRestTime.setText("0小时0分钟");
                ArrayList<ZhouQiPeroidOfTimeVo> curList = curWeek.getDetails();
                //按打卡次数确定最早打卡时间的提前时长
                Date firstGotoworkDate = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.currentTime() + " " + hourStr + ":" + minute);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(firstGotoworkDate);
                // dayOfWeek holds the first punch's day of month and is the reference for every
                // day-crossing check below.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_MONTH);
                // Earliest clock-in lead: 5 hours for two or four punches, 11/3 hours (220
                // minutes) for six. 09:00 with two punches gives 04:00, 08:00 with four gives
                // 03:00 and 08:00 with six gives 04:20, each matching that count's defaults.
                float hour;
                if (rbTwo.isChecked() || rbFour.isChecked()) {
                    hour = 5f;
                } else if (rbSix.isChecked()) {
                    hour = 11f / 3;
                } else {
                    hour = 0f;
                }
                calendar.add(Calendar.MINUTE, (int) (-hour * 60));
                int afterHour = calendar.get(Calendar.HOUR_OF_DAY);
                int afterMin = calendar.get(Calendar.MINUTE);
                boolean isnextDay = false;
                // Stepping back past midnight sets isnextDay, which here marks the previous day:
                // status "2" and a "前日" prefix. A 02:00 first punch with two punches gives
                // 前日21:00.
                if (calendar.get(Calendar.DAY_OF_MONTH) != dayOfWeek) {
                    isnextDay = true;
                }
                String newHourMin = (isnextDay ? "前日" : "") + (afterHour < 10 ? "0" + afterHour : afterHour + "") + ":" + (afterMin < 10 ? "0" + afterMin : afterMin + "");
                curWeek.setAllowStartTimeStatus(isnextDay ? "2" : "0");//最早打卡时间
                curWeek.setAllowStartTime((afterHour < 10 ? "0" + afterHour : afterHour + "") + ":" + (afterMin < 10 ? "0" + afterMin : afterMin + ""));
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(isnextDay ? newHourMin : newHourMin);
                }
                // Undoes the lead so the calendar is back on the first punch before the gaps are
                // added.
                calendar.add(Calendar.MINUTE, (int) (hour * 60));
                //第一次打卡时间设置
                ZhouQiPeroidOfTimeVo firstVo = curList.get(0);
                firstVo.setStartTime(hourStr + ":" + minute);
                // The first punch is always stored as same-day.
                firstVo.setStartTimeStatus("0");
                //第二次打卡
                int lastTimeHour;
                boolean hourNextDay;
                // Only whole hours are added, so every later punch keeps the chosen minute string
                // and only its hour is read from the calendar.
                calendar.add(Calendar.HOUR_OF_DAY, rbTwo.isChecked() ? 9 : 4);
                hourNextDay = dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                ZhouQiPeroidOfTimeVo lastVoww;
                if (hourNextDay) {
                    lastVoww = curList.get(1);
                    lastVoww.setStartTimeStatus("1");
                    lastVoww.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                } else {
                    lastVoww = curList.get(1);
                    lastVoww.setStartTimeStatus("0");
                    lastVoww.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                }
                //第一班的班次工时
                String timeStr = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(0).getStartTime(), curList.get(0).getStartTimeStatus()), changTimeState2Str(curList.get(1).getStartTime(), curList.get(1).getStartTimeStatus()));
                // Each pair's middle time is recomputed with YqDateUtil.ageraveTime right after
                // both of its punches are set.
                if (timeStr != null) {
                    if (timeStr.contains("次日")) {
                        curList.get(0).setMiddleTimeStatus("1");
                        curList.get(0).setMiddleTime(timeStr.split("次日")[1]);
                    } else {
                        curList.get(0).setMiddleTimeStatus("0");
                        curList.get(0).setMiddleTime(timeStr);
                    }
                }
                // The row count picks this branch while the radio button picked the first gap;
                // they agree because each radio button swaps curWeek to the holder with that
                // count.
                if (curList.size() == 4) {//四次打卡
                    calendar.add(Calendar.HOUR_OF_DAY, 1);//再加1小时
                    // hourNextDay is sticky: once a punch has crossed midnight, every later punch
                    // is marked next-day.
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo vo2 = curList.get(2);
                    if (hourNextDay) {
                        vo2.setStartTimeStatus("1");
                        vo2.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    } else {
                        vo2.setStartTimeStatus("0");
                        vo2.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    }
                    String timeStr1 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(2).getStartTime(), curList.get(2).getStartTimeStatus()), changTimeState2Str(curList.get(1).getStartTime(), curList.get(1).getStartTimeStatus()));
                    if (timeStr1 != null) {
                        if (timeStr1.contains("次日")) {
                            curList.get(1).setMiddleTimeStatus("1");
                            curList.get(1).setMiddleTime(timeStr1.split("次日")[1]);
                        } else {
                            curList.get(1).setMiddleTimeStatus("0");
                            curList.get(1).setMiddleTime(timeStr1);
                        }
                    }
                    //第4次打卡时间
                    calendar.add(Calendar.HOUR_OF_DAY, 4);//再加
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo lastTime = curList.get(3);
                    lastTime.setStartTimeStatus(hourNextDay ? "1" : "0");
                    lastTime.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    String lastStr = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(3).getStartTime(), curList.get(3).getStartTimeStatus()), changTimeState2Str(curList.get(2).getStartTime(), curList.get(2).getStartTimeStatus()));
                    if (lastStr != null) {
                        if (lastStr.contains("次日")) {
                            curList.get(2).setMiddleTimeStatus("1");
                            curList.get(2).setMiddleTime(lastStr.split("次日")[1]);
                        } else {
                            curList.get(2).setMiddleTimeStatus("0");
                            curList.get(2).setMiddleTime(lastStr);
                        }
                    }

                } else if (curList.size() == 6) {//六次打卡
                    calendar.add(Calendar.HOUR_OF_DAY, 2);
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH);
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo lastThree = curList.get(2);
                    if (hourNextDay) {
                        lastThree.setStartTimeStatus("1");
                        lastThree.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    } else {
                        lastThree.setStartTimeStatus("0");
                        lastThree.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    }
                    String timeStr1 = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(2).getStartTime(), curList.get(2).getStartTimeStatus()), changTimeState2Str(curList.get(1).getStartTime(), curList.get(1).getStartTimeStatus()));
                    if (timeStr1 != null) {
                        if (timeStr1.contains("次日")) {
                            curList.get(1).setMiddleTimeStatus("1");
                            curList.get(1).setMiddleTime(timeStr1.split("次日")[1]);
                        } else {
                            curList.get(1).setMiddleTimeStatus("0");
                            curList.get(1).setMiddleTime(timeStr1);
                        }
                    }
                    //第4次打卡时间
                    calendar.add(Calendar.HOUR_OF_DAY, 4);//再加
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo threeVo = curList.get(3);
                    threeVo.setStartTimeStatus(hourNextDay ? "1" : "0");
                    threeVo.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    String threeTimeStr = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(3).getStartTime(), curList.get(3).getStartTimeStatus()), changTimeState2Str(curList.get(2).getStartTime(), curList.get(2).getStartTimeStatus()));
                    if (threeTimeStr != null) {
                        if (threeTimeStr.contains("次日")) {
                            curList.get(2).setMiddleTimeStatus("1");
                            curList.get(2).setMiddleTime(threeTimeStr.split("次日")[1]);
                        } else {
                            curList.get(2).setMiddleTimeStatus("0");
                            curList.get(2).setMiddleTime(threeTimeStr);
                        }
                    }
                    //第5次打卡
                    calendar.add(Calendar.HOUR_OF_DAY, 1);//再加
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo fourVo = curList.get(4);
                    fourVo.setStartTimeStatus(hourNextDay ? "1" : "0");
                    fourVo.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    String fourTimeStr = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(4).getStartTime(), curList.get(4).getStartTimeStatus()), changTimeState2Str(curList.get(3).getStartTime(), curList.get(3).getStartTimeStatus()));
                    if (fourTimeStr != null) {
                        if (fourTimeStr.contains("次日")) {
                            curList.get(3).setMiddleTimeStatus("1");
                            curList.get(3).setMiddleTime(fourTimeStr.split("次日")[1]);
                        } else {
                            curList.get(3).setMiddleTimeStatus("0");
                            curList.get(3).setMiddleTime(fourTimeStr);
                        }
                    }
                    //第6次打卡
                    calendar.add(Calendar.HOUR_OF_DAY, 2);//再加
                    hourNextDay = hourNextDay || dayOfWeek != calendar.get(Calendar.DAY_OF_MONTH); //是否跨天
                    lastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
                    ZhouQiPeroidOfTimeVo fiveVo = curList.get(5);
                    fiveVo.setStartTimeStatus(hourNextDay ? "1" : "0");
                    fiveVo.setStartTime((lastTimeHour < 10 ? "0" + lastTimeHour : lastTimeHour + "") + ":" + minute);
                    String fiveTimeStr = YqDateUtil.ageraveTime(changTimeState2Str(curList.get(4).getStartTime(), curList.get(4).getStartTimeStatus()), changTimeState2Str(curList.get(5).getStartTime(), curList.get(5).getStartTimeStatus()));
                    if (fiveTimeStr != null) {
                        if (fiveTimeStr.contains("次日")) {
                            curList.get(4).setMiddleTimeStatus("1");
                            curList.get(4).setMiddleTime(fiveTimeStr.split("次日")[1]);
                        } else {
                            curList.get(4).setMiddleTimeStatus("0");
                            curList.get(4).setMiddleTime(fiveTimeStr);
                        }
                    }
                }
                // With the free period on, its start and the latest clock-out move to one hour
                // after the new last punch; otherwise the latest clock-out mirrors the new
                // earliest clock-in one day later, as in showOffWorkDialog.
                if (cbFreeAtten.isChecked()) {
                    ZhouQiPeroidOfTimeVo zhouQiPeroidOfTimeVo = curList.get(curList.size() - 1);
                    String lastPeroidTime = zhouQiPeroidOfTimeVo.getStartTime();
                    String lastPeroidTimestatus = zhouQiPeroidOfTimeVo.getStartTimeStatus();
                    setFreeTime(lastPeroidTime, lastPeroidTimestatus);
                } else {
                    String weigeTime = isnextDay ? newHourMin.split("前日")[1] : "次日" + newHourMin;
                    if (isnextDay) {
                        curWeek.setAllowEndTimeStatus("0");
                        curWeek.setAllowEndTime(newHourMin.split("前日")[1]);
                    } else {
                        curWeek.setAllowEndTimeStatus("1");
                        curWeek.setAllowEndTime(newHourMin);
                    }
                    if (tvLateTime != null) {
                        tvLateTime.setText(weigeTime);
                    }
                }
                timeAdapter.notifyDataSetChanged();
                // The forced overtime time is reset to the new last punch.
                curWeek.setWorkHardTimeStatus(curList.get(curList.size() - 1).getStartTimeStatus());//强制工作时间
                curWeek.setWorkHardTime(curList.get(curList.size() - 1).getStartTime());
                tvHardWorkTime.setText(changTimeState2Str(curWeek.getWorkHardTime(), curWeek.getWorkHardTimeStatus()));
            });
        } else {
            firstGoWorkTimeDialog.setDateAndTime("", time);
        }
        firstGoWorkTimeDialog.show();
    }

    /**
     * 展示最早的打卡时间对话框
     */
    private void showEarliestDialog() {
        // The earliest clock-in dialog gets the YqDateUtil.diffTime value for the first and last
        // punch, the first punch, and the current earliest time with a "前日" prefix for any status
        // other than "0". It is built once with its listener; later calls only pass new values.
        ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();

        // 对话框展示上班班次第一个的开始时间 和时段最后一个班次的打卡时间计算
        String allowStartTime;
        if (curWeek.getAllowStartTimeStatus().equals("0")) {
            allowStartTime = curWeek.getAllowStartTime();
        } else {
            allowStartTime = "前日" + curWeek.getAllowStartTime();
        }
        String startTime = changTimeState2Str(details.get(0).getStartTime(), details.get(0).getStartTimeStatus());
        ZhouQiPeroidOfTimeVo zhouQiPeroidOfTimeVo = details.get(details.size() - 1);
        String endTime = changTimeState2Str(zhouQiPeroidOfTimeVo.getStartTime(), zhouQiPeroidOfTimeVo.getStartTimeStatus());
        String diffTime = YqDateUtil.diffTime(startTime, endTime);

        if (earliestTimeDialog == null) {
            earliestTimeDialog = new EarliestTimeDialog(ZhouQiPeriodOfTimeActivity.this, diffTime, startTime, allowStartTime);
            earliestTimeDialog.setCommitDateListener((hour, minute) -> {
                String hourStr = hour + ":" + minute;
                // A "前日" prefix in the returned hour marks the previous day. With the free period
                // on, the free start plus three hours must not pass the new earliest time, which
                // counts as today when it is previous-day and as tomorrow otherwise.
                boolean hasNextDay = hourStr.contains("前日");
                //两次间隔时间最小为3小时
                if (cbFreeAtten.isChecked() && !checkFreeTime(curWeek.getFreePeriodStartTime(), curWeek.getFreePeriodStartTimeStatus(), hasNextDay ? hourStr.split("前日")[1] : hourStr, hasNextDay ? "0" : "1", 3)) {
                    showWarning("自由时段系统记录2次间隔时间最长的打卡，自由时段低于3小时会导致参与考勤人员错过时间无法打卡，请调整最晚或最早打卡时间。");
                    return;
                }
                if (tvEarlyTime != null) {
                    tvEarlyTime.setText(hourStr);
                }
                // Previous-day choices are stored with status "2". With the free period on only
                // the free-period end follows the new time; otherwise the latest clock-out takes
                // the same clock time a day later, so 04:00 same day gives 次日04:00 and 前日23:00
                // gives 23:00 same day.
                if (hasNextDay) {
                    curWeek.setAllowStartTimeStatus("2");
                    curWeek.setAllowStartTime(hourStr.split("前日")[1]);
                    if (cbFreeAtten.isChecked()) {
                        curWeek.setFreePeriodEndTimeStatus("0");
                        curWeek.setFreePeriodEndTime(curWeek.getAllowStartTime());
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText(curWeek.getAllowStartTime());
                        }
                    } else {
                        curWeek.setAllowEndTimeStatus("0");
                        curWeek.setAllowEndTime(hourStr.split("前日")[1]);
                        if (tvLateTime != null) {
                            tvLateTime.setText(hourStr.split("前日")[1]);
                        }
                    }
                } else {
                    curWeek.setAllowStartTimeStatus("0");
                    curWeek.setAllowStartTime(hourStr);
                    if (cbFreeAtten.isChecked()) {
                        curWeek.setFreePeriodEndTimeStatus("1");
                        curWeek.setFreePeriodEndTime(curWeek.getAllowStartTime());
                        if (tvFreeEndTime != null) {
                            tvFreeEndTime.setText("次日" + curWeek.getAllowStartTime());
                        }
                    } else {
                        curWeek.setAllowEndTimeStatus("1");
                        curWeek.setAllowEndTime(hourStr);
                        if (tvLateTime != null) {
                            tvLateTime.setText("次日" + hourStr);
                        }
                    }
                }
            });
        } else {
            earliestTimeDialog.setNewTime(diffTime, startTime, allowStartTime);
        }
        earliestTimeDialog.show();
    }

    /**
     * 初始化头部
     *
     * @return
     */
    private View initHeaderView() {
        // Inflates the header, binds the punch-count radio buttons and the earliest-time row, sets
        // the title for the current mode and selects the starting holder.
        View view = LayoutInflater.from(this).inflate(R.layout.header_kq_peroid_of_work, null);
        rbTwo = view.findViewById(R.id.rb_two);
        tv_setting_day_time_title = view.findViewById(R.id.tv_setting_day_time_title);
        ban_ci_name = view.findViewById(R.id.ban_ci_name);
        rbFour = view.findViewById(R.id.rb_four);
        rbSix = view.findViewById(R.id.rb_six);
        View rlEarlyWork = view.findViewById(R.id.rl_early_work);
        tvEarlyTime = view.findViewById(R.id.tv_early_time);

        if (isZhouQi) {
            tv_setting_day_time_title.setText("班次名称");
            ban_ci_name.setVisibility(View.VISIBLE);
            // The name field is prefilled only when the incoming data has a schedule name; confirm
            // rejects an empty one.
            if (null != getWeek && !TextUtils.isEmpty(getWeek.getSchedulingName())) {
                ban_ci_name.setText(getWeek.getSchedulingName());
            }
        } else {
            ban_ci_name.setVisibility(View.GONE);
            // Weekday mode uses the same "1" to "7" codes as initView; global mode keeps the
            // layout's title.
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
                    }
                }
            }
        }
        //初始化数据
        if (firstVo != null) {
            // The first filled holder wins, in the order two, four, six, and six is used when
            // neither of the others is set. The button is checked before the group listener is
            // attached, so the init method is called directly, and it re-enters updatePeroidTime
            // while the footer is not yet built.
            rbTwo.setChecked(true);
            initFirstTime();
        } else if (secondVo != null) {
            rbFour.setChecked(true);
            initSecondTime();
        } else {
            rbSix.setChecked(true);
            initThirdTime();
        }
        RadioGroup radioGroup = view.findViewById(R.id.rg_times);
        // Switching count makes that holder curWeek, creating its defaults on first use and
        // keeping earlier edits otherwise. In cycle-shift mode the new count code is recorded and
        // noticeTheTime is set to "1".
        radioGroup.setOnCheckedChangeListener((rg, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_two:
                    initFirstTime();
                    if (isZhouQi) {
                        cardTimes = "1";
                        curWeek.setNoticeTheTime("1");
                    }
                    break;
                case R.id.rb_four:
                    initSecondTime();
                    if (isZhouQi) {
                        cardTimes = "2";
                        curWeek.setNoticeTheTime("1");
                    }
                    break;
                case R.id.rb_six:
                    initThirdTime();
                    if (isZhouQi) {
                        cardTimes = "3";
                        curWeek.setNoticeTheTime("1");
                    }

                    break;
            }
        });
        rlEarlyWork.setOnClickListener(v -> {
            showEarliestDialog();
        });
        return view;
    }

    /**
     * 六个打卡的默认时段
     */
    private void initThirdTime() {
        // Builds the six-punch defaults only when the holder has no rows; a holder with rows is
        // kept as edited. Defaults: 08:00–12:00, 14:00–18:00, 19:00–21:00, earliest 04:20, latest
        // 次日04:20, forced overtime 21:00.
        if (thirdVo == null || thirdVo.getDetails() == null || thirdVo.getDetails().size() == 0) {
            if (thirdVo == null) {
                thirdVo = new ZhouQiWeekDetailVo();
            }

            ArrayList<ZhouQiPeroidOfTimeVo> list = new ArrayList<>();
            thirdVo.setAllowStartTime("04:20");
            thirdVo.setAllowStartTimeStatus("0");
            thirdVo.setAllowEndTime("04:20");
            thirdVo.setAllowEndTimeStatus("1");
            thirdVo.setWorkHardTimeStatus("0");
            thirdVo.setWorkHardTime("21:00");

            // Each default middle time sits halfway between a punch and the next one (08:00 and
            // 12:00 give 10:00, 18:00 and 19:00 give 18:30); the last row has none. Rows 3 and 5
            // set IntervalSwitch "0".
            ZhouQiPeroidOfTimeVo vo1 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo2 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo3 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo4 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo5 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo6 = new ZhouQiPeroidOfTimeVo();
            vo1.setStartTime("08:00");
            vo1.setStartTimeStatus("0");
            vo1.setMiddleTime("10:00");
            vo1.setMiddleTimeStatus("0");
            vo1.setPeriod("1");

            vo2.setStartTime("12:00");
            vo2.setStartTimeStatus("0");
            vo2.setMiddleTime("13:00");
            vo2.setMiddleTimeStatus("0");
            vo2.setPeriod("2");

            vo3.setStartTime("14:00");
            vo3.setStartTimeStatus("0");
            vo3.setMiddleTime("16:00");
            vo3.setMiddleTimeStatus("0");
            vo3.setPeriod("3");
            vo3.setIntervalSwitch("0");

            vo4.setStartTime("18:00");
            vo4.setStartTimeStatus("0");
            vo4.setMiddleTime("18:30");
            vo4.setMiddleTimeStatus("0");
            vo4.setPeriod("4");

            vo5.setStartTime("19:00");
            vo5.setStartTimeStatus("0");
            vo5.setMiddleTime("20:00");
            vo5.setMiddleTimeStatus("0");
            vo5.setPeriod("5");
            vo5.setIntervalSwitch("0");

            vo6.setStartTime("21:00");
            vo6.setStartTimeStatus("0");
            vo6.setPeriod("6");

            list.add(vo1);
            list.add(vo2);
            list.add(vo3);
            list.add(vo4);
            list.add(vo5);
            list.add(vo6);
            thirdVo.setDetails(list);
            // The week code and shift id are copied from getWeek so the generated schedule still
            // belongs to the same day and shift.
            if (getWeek != null) {
                thirdVo.setWeek(getWeek.getWeek());
                thirdVo.setSchedulingShiftId(getWeek.getSchedulingShiftId());
            }

            // A single zero-minute rest entry at the first punch, so the rest controls always find
            // index 0.
            if (null == thirdVo.getRestList() || thirdVo.getRestList().size() == 0) {
                ArrayList<RelaxTime> relaxTimes = new ArrayList<>();
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(thirdVo.getDetails().get(0).getStartTime());
                relaxTime.setRelaxEndTime(thirdVo.getDetails().get(0).getStartTime());
                relaxTimes.add(relaxTime);
                thirdVo.setRestList(relaxTimes);
            }
        }
        // The holder becomes curWeek whether or not it was just built, then the list and labels
        // are refreshed.
        curWeek = thirdVo;
        updatePeroidTime();
    }

    /**
     * 四个打卡的默认时段
     */
    private void initSecondTime() {
        // Same pattern for four punches: 08:00–12:00 and 13:00–17:00, earliest 03:00, latest
        // 次日03:00, forced overtime 17:00; the middle times again sit halfway, 12:30 for the
        // one-hour break.
        if (secondVo == null || secondVo.getDetails() == null || secondVo.getDetails().size() == 0) {
            if (secondVo == null) {
                secondVo = new ZhouQiWeekDetailVo();
            }

            ArrayList<ZhouQiPeroidOfTimeVo> list = new ArrayList<>();
            secondVo.setAllowStartTime("03:00");
            secondVo.setAllowStartTimeStatus("0");
            secondVo.setAllowEndTime("03:00");
            secondVo.setAllowEndTimeStatus("1");
            secondVo.setWorkHardTimeStatus("0");
            secondVo.setWorkHardTime("17:00");

            ZhouQiPeroidOfTimeVo vo1 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo2 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo3 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo4 = new ZhouQiPeroidOfTimeVo();
            vo1.setStartTime("08:00");
            vo1.setStartTimeStatus("0");
            vo1.setMiddleTime("10:00");
            vo1.setMiddleTimeStatus("0");
            vo1.setPeriod("1");

            vo2.setStartTime("12:00");
            vo2.setStartTimeStatus("0");
            vo2.setMiddleTime("12:30");
            vo2.setMiddleTimeStatus("0");
            vo2.setPeriod("2");

            vo3.setStartTime("13:00");
            vo3.setStartTimeStatus("0");
            vo3.setMiddleTime("15:00");
            vo3.setMiddleTimeStatus("0");
            vo3.setPeriod("3");
            vo3.setIntervalSwitch("0");

            vo4.setStartTime("17:00");
            vo4.setStartTimeStatus("0");
            vo4.setPeriod("4");

            list.add(vo1);
            list.add(vo2);
            list.add(vo3);
            list.add(vo4);
            secondVo.setDetails(list);
            if (getWeek != null) {
                secondVo.setWeek(getWeek.getWeek());
                secondVo.setSchedulingShiftId(getWeek.getSchedulingShiftId());

            }

            if (null == secondVo.getRestList() || secondVo.getRestList().size() == 0) {
                ArrayList<RelaxTime> relaxTimes = new ArrayList<>();
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(secondVo.getDetails().get(0).getStartTime());
                relaxTime.setRelaxEndTime(secondVo.getDetails().get(0).getStartTime());
                relaxTimes.add(relaxTime);
                secondVo.setRestList(relaxTimes);
            }
        }
        curWeek = secondVo;
        updatePeroidTime();
    }

    /**
     * 两个打卡的默认时段
     */
    private void initFirstTime() {
        // Same pattern for two punches: 09:00–18:00 with a 13:30 middle time, earliest 04:00,
        // latest 次日04:00, forced overtime 18:00.
        if (firstVo == null || firstVo.getDetails() == null || firstVo.getDetails().size() == 0) {
            if (firstVo == null) {
                firstVo = new ZhouQiWeekDetailVo();
            }
            firstVo.setAllowStartTime("04:00");
            firstVo.setAllowStartTimeStatus("0");
            firstVo.setAllowEndTime("04:00");
            firstVo.setAllowEndTimeStatus("1");
            firstVo.setWorkHardTimeStatus("0");
            firstVo.setWorkHardTime("18:00");
            ArrayList<ZhouQiPeroidOfTimeVo> list = new ArrayList<>();
            ZhouQiPeroidOfTimeVo vo1 = new ZhouQiPeroidOfTimeVo();
            ZhouQiPeroidOfTimeVo vo2 = new ZhouQiPeroidOfTimeVo();
            vo1.setStartTime("09:00");
            vo1.setStartTimeStatus("0");
            vo1.setMiddleTime("13:30");
            vo1.setMiddleTimeStatus("0");
            vo1.setPeriod("1");
            vo2.setStartTime("18:00");
            vo2.setStartTimeStatus("0");
            vo2.setPeriod("2");
            list.add(vo1);
            list.add(vo2);

            if (getWeek != null) {
                firstVo.setWeek(getWeek.getWeek());
                firstVo.setSchedulingShiftId(getWeek.getSchedulingShiftId());

            }
            firstVo.setDetails(list);

            if (null == firstVo.getRestList() || firstVo.getRestList().size() == 0) {
                ArrayList<RelaxTime> relaxTimes = new ArrayList<>();
                RelaxTime relaxTime = new RelaxTime();
                relaxTime.setRelaxTime(0);
                relaxTime.setRelaxStartTime(firstVo.getDetails().get(0).getStartTime());
                relaxTime.setRelaxEndTime(firstVo.getDetails().get(0).getStartTime());
                relaxTimes.add(relaxTime);
                firstVo.setRestList(relaxTimes);
            }
        }
        curWeek = firstVo;
        updatePeroidTime();
    }

    /**
     * Back closes without a result. The save button serializes the schedule and either returns it
     * or, for a cycle shift, sends it to the server.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();
                StringBuffer stringBuffer = new StringBuffer();
                // Builds the summary text: even rows end with "-" and odd rows with ";", keeping
                // next-day prefixes. 08:00, 12:00, 13:00, 17:00 give "08:00-12:00;13:00-17:00;".
                for (int i = 0; i < details.size(); i++) {
                    ZhouQiPeroidOfTimeVo zhouQiPeroidOfTimeVo = details.get(i);
                    String peroidTime = changTimeState2Str(zhouQiPeroidOfTimeVo.getStartTime(), zhouQiPeroidOfTimeVo.getStartTimeStatus());
                    if ((i & 1) == 1) {
                        stringBuffer.append(peroidTime);
                        stringBuffer.append(";");
                    } else {
                        stringBuffer.append(peroidTime);
                        stringBuffer.append("-");
                    }
                }
                curWeek.setTimestr(stringBuffer.toString());
                // The switch decides: off clears all four free-period fields to empty strings and
                // sets the flag "0", even if dialogs had filled them.
                if (!cbFreeAtten.isChecked()) {
                    curWeek.setFreePeriodStartTime("");
                    curWeek.setFreePeriodStartTimeStatus("");
                    curWeek.setFreePeriodEndTime("");
                    curWeek.setFreePeriodEndTimeStatus("");
                    curWeek.setFreePeriodOpen("0");
                } else {
                    curWeek.setFreePeriodOpen("1");
                }

                if(isZhouQi){
                    // An empty shift name stops the save with a toast.
                    if (TextUtils.isEmpty(ban_ci_name.getText().toString())) {
                        showToast("请输入班次名称");
                        return;
                    }
                    curWeek.setCardTimes(cardTimes);
                    curWeek.setSchedulingName(ban_ci_name.getText().toString());
                    // noticeTheTime is flipped at save: "1" is sent as "0", and any other value,
                    // including null, as "1".
                    curWeek.setNoticeTheTime("1".equals(curWeek.getNoticeTheTime())?"0":"1");
                    // Editing an existing shift asks the server first through toUpdatePre; a new
                    // one is saved directly.
                    if(isZhouQiEdit){
                        toUpdatePre(curWeek);
                    }else{
                        toAddOrUpdateCycleShift(curWeek);
                    }
                }else{
                    // Global and weekday modes return the edited object with result code 6 or 5
                    // respectively; it travels as a Serializable extra.
                    Intent intent = new Intent();
                    intent.putExtra("curWeek", curWeek);
                    if (isALL) {
                        setResult(6, intent);
                    } else {
                        setResult(5, intent);
                    }
                    finish();
                }
                break;
        }
    }

    private void toUpdatePre(ZhouQiWeekDetailVo curWeek) {
        // Pre-check before saving an edited shift. The request sends the field curWeek while the
        // callbacks use the parameter of the same name; from onViewClicked both are the same
        // object. Status 0 with no message saves at once, status 0 with a message asks for
        // confirmation, and any other status or a transport failure goes to the shared error
        // handlers.
        showLoading();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getAPIService().toUpdatePre(YqApplication.getToken().getToken(), this.curWeek, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                dismissLoading();
                if (vo.getStatusCode() == 0) {
                    if (TextUtils.isEmpty(vo.getMessage())) {
                        toAddOrUpdateCycleShift(curWeek);
                    } else {
                        showPreDialog(curWeek, vo.getMessage());
                    }
                } else {
                    getNetErrorCode(vo.getStatusCode(), vo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    private void showPreDialog(ZhouQiWeekDetailVo curWeek, String message) {
        // Created once, so its message and the shift its positive button saves are those of the
        // first call.
        if (restartDialog == null) {
            restartDialog = new AlertDialog(ZhouQiPeriodOfTimeActivity.this);
            restartDialog.setTitle("提示");
            restartDialog.setMessage(message);
            restartDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            restartDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    restartDialog.dismiss();
                    toAddOrUpdateCycleShift(curWeek);
                }

                @Override
                public void onNegative() {
                    restartDialog.dismiss();
                }
            });
        }
        restartDialog.show();
    }


    private void toAddOrUpdateCycleShift(ZhouQiWeekDetailVo curWeek) {
        // Saves the shift; status 0 ends the screen with result code 7, and any other status shows
        // the server's error.
        showLoading();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getAPIService().addOrUpdateCycleShift(YqApplication.getToken().getToken(), curWeek, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                dismissLoading();
                if (vo.getStatusCode() == 0) {
                    Intent intent = new Intent();
                    setResult(7, intent);
                    finish();
                } else {
                    getNetErrorCode(vo.getStatusCode(), vo.getMessage());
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
     * Returns true as soon as any clock-in/clock-out pair spans two hours or more by
     * YqDateUtil.dateDiffHour. The loop advances two rows per pass, so the list must have an even
     * length. The clock-in is placed on today and the clock-out on today when both share a status,
     * otherwise on tomorrow. 08:00 "0" to 12:00 "0" gives 4, so the result is true.
     */
    private boolean checkHasFourHour() {
        ArrayList<ZhouQiPeroidOfTimeVo> details = curWeek.getDetails();
        if (curDate == null) {
            curDate = YqDateUtil.currentTime();
        }
        if (nextDate == null) {
            nextDate = YqDateUtil.nextDateStr();
        }
        boolean special = false;
        // 上下班打卡成对比较
        for (int i = 0; i < details.size(); i++) {
            ZhouQiPeroidOfTimeVo before = details.get(i);
            i++;
            ZhouQiPeroidOfTimeVo behind = details.get(i);
            String startTimeStatus = before.getStartTimeStatus();
            String beforeStartTime = before.getStartTime();
            String behindStartTime = behind.getStartTime();
            String startDate = startTimeStatus.equals(behind.getStartTimeStatus()) ? curDate + " " + behindStartTime : nextDate + " " + behindStartTime;
            if (YqDateUtil.dateDiffHour(YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + beforeStartTime), YqDateUtil.getDateFromServiceTimeFormat(startDate)) >= 2) {
                special = true;
                break;
            }
        }
        return special;
    }

    /**
     * Listeners are attached while building the adapter, header and footer, so nothing is done
     * here.
     */
    @Override
    protected void initListener() {
    }

    /**
     * Data comes from the intent in initView, so nothing is loaded here.
     */
    @Override
    protected void initData() {

    }

}
