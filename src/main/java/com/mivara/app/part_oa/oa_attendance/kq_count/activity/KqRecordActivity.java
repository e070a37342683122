/*
 * Shows one employee's attendance punches for a selected day beside a month calendar, acting as
 * the view that the KqRecordPresent presenter calls back. If the launch intent carries
 * applyStartDate, the calendar is hidden and that day is queried directly. Otherwise the month's
 * schedule is fetched first: getKqRecordDate pads it, picks selectDay and triggers queryKqRecord.
 * getKqRecord fills the header once, draws the calendar once per schedule load, adds free-period
 * rows, trims today's rows and calls updateKqRecord. That call then requests the manager check,
 * which attaches the edit listener. Fields such as selectDay, month, dateList,
 * requestRecordSuccess and groupid carry state between these callbacks.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_attendance.activity.KqRuleInfoActivity;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.KqRecordAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttenFreeVo;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqRecordView;
import com.mivara.app.part_oa.oa_attendance.net.persent.KqRecordPresent;
import com.mivara.app.part_oa.oa_attendance.widget.RecordCalendarView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.ui.SinglePhotoPreViewActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KqRecordActivity extends MBaseActivity<IKqRecordView, KqRecordPresent> implements IKqRecordView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rcl_record)
    RecyclerView rclRecord;

    @BindView(R.id.calendarView)
    RecordCalendarView calendarView;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.non_avator)
    TextView nonAvator;

    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.tv_dept)
    TextView tvDept;

    @BindView(R.id.rl_title_info)
    View rlTitleInfo;

    private KqRecordAdapter recordAdapter;
    /**
     * Captured once when the activity is built and used as the latest day the calendar may select;
     * it is not refreshed while the screen stays open.
     */
    private String curDate = YqDateUtil.currentTime();
    private String empId;
    private String month;
    private String selectDay;
    /**
     * Kept across queryKqRecord calls, so each call overwrites the same three keys rather than
     * building a new request.
     */
    private HashMap<String, String> map;
    private List<KqRecordDateVo> dateList;
    /**
     * Set once the schedule list arrives and cleared by the next getKqRecord, so the calendar is
     * redrawn only once per schedule load, not on every day change.
     */
    private boolean requestRecordSuccess;
    private ArrayList<AttendanceItem> attendanceItems;
    /**
     * Empty until the first record response, so it marks whether the header is filled and gates
     * opening the rule screen.
     */
    private String groupid;
    private String schedulingMethod;
    private String url;
    private String name;
    private String sex;
    private String dept;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.actiity_kq_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        // This local variable hides the intent field, which is only written by the edit-click
        // listener.
        Intent intent = getIntent();
        empId = intent.getStringExtra("empId");
        month = intent.getStringExtra("month");
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        dept = intent.getStringExtra("dept");

        String applyStartDate = intent.getStringExtra("applyStartDate");
        // For the direct-day path month is never defaulted, but requestRecordSuccess stays false,
        // so getKqRecord never parses month here.
        if (!TextUtils.isEmpty(applyStartDate)) {
            selectDay = YqDateUtil.appTimeToWithDate(applyStartDate);
            calendarView.setVisibility(View.GONE);
            queryKqRecord();
        } else {
            if (TextUtils.isEmpty(month)) {
                month = YqDateUtil.currentTimeMonth();
            }
            queryRecordDate();
        }


        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_cqxq);
    }

    /**
     * Sends an empty parameter map; the answer arrives in getKqCheckAttendance, which dismisses
     * the loading shown here.
     */
    private void requstKqCheckAttendance() {

        HashMap<String, String> map1 = new HashMap<>();
        persenter.queryKqCheckAttendance(map1);
        showLoading();

    }

    /**
     * The schedule for month and empId comes back through getKqRecordDate.
     */
    private void queryRecordDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("month", month);
        map.put("empid", empId);
        persenter.queryRecordDate(map);
        showLoading();
    }

    /**
     * Needs selectDay and empId set beforehand; nowtime carries the device's current time
     * alongside the chosen day.
     */
    private void queryKqRecord() {
        if (map == null) {
            map = new HashMap<>();
        }

        map.put("empid", empId);
        map.put("create_time", selectDay);
        map.put("nowtime", YqDateUtil.currentInTime());
        persenter.queryKqRecord(map);
        showLoading();
    }


    @Override
    protected void initListener() {
        calendarView.setOnDateChangeClickListener(new RecordCalendarView.OnDateChangeClickListener() {

            @Override
            public void onDateChange(KqRecordDateVo vo) {
                // A day after curDate only raises a warning, leaving selectDay and the list
                // unchanged.
                if (YqDateUtil.isDateOneBigger(vo.getDay(), curDate)) {
                    showWarning("选择日期不能大于当前时间", 1);
                } else {
                    selectDay = vo.getDay();
                    tvTime.setText(selectDay);
                    queryKqRecord();
                }
            }
        });

    }

    /**
     * The first call sets up the list and adapter with click handling; later calls only swap in
     * the new rows and day. Each call requests the manager check again, so the edit listener is
     * re-attached after every refresh.
     */
    private void updateKqRecord() {

        if (recordAdapter == null) {
            rclRecord.setNestedScrollingEnabled(false);
            rclRecord.setLayoutManager(new LinearLayoutManager(this));
            recordAdapter = new KqRecordAdapter(attendanceItems, selectDay,schedulingMethod);
            recordAdapter.bindToRecyclerView(rclRecord);
            recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The photo button opens a preview of the row's image URL; the apply-state
                    // area opens the apply screen for the row's applyid, using request code 6.
                    int viewId = view.getId();
                    switch (viewId) {
                        case R.id.iv_reapply:
                            Intent intent = new Intent(KqRecordActivity.this, SinglePhotoPreViewActivity.class);
                            intent.putExtra("photoUrl", recordAdapter.getData().get(position).getImgUrl());
                            startActivity(intent);
                            break;
                        case R.id.rl_apply_state:
                            Intent intent1 = new Intent(KqRecordActivity.this, ApplyKqActivity.class);
                            intent1.putExtra("applyid", recordAdapter.getData().get(position).getApplyid());
                            intent1.putExtra("isFormDaKa", true);
                            startActivityForResult(intent1, 6);
                            break;
                    }
                }
            });
        } else {
            recordAdapter.setNewData(attendanceItems, selectDay);
        }
        requstKqCheckAttendance();


    }

    @Override
    protected KqRecordPresent oncreatPersenter() {
        return new KqRecordPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_rule:
                // Before the first record response groupid is empty, so tapping the rule label
                // does nothing.
                if (!TextUtils.isEmpty(groupid)) {
                    Intent intent = new Intent(this, KqRuleInfoActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("url", url);
                    intent.putExtra("sex", sex);
                    intent.putExtra("dept", dept);
                    intent.putExtra("empId", empId);
                    intent.putExtra("groupId", groupid);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void getKqRecord(AttendanceVo vo) {
        dismissLoading();
        // A false flag shows the warning and stops here, so the header, calendar and list keep
        // their previous contents.
        if (!vo.isFlag()) {
            showWarning("您的手机时间与本地标准时间相差过大", 1);
            return;
        }

        // On the first response dept and name from the intent must be non-null, since concat is
        // called on dept and with name; the group id stored here makes later responses update only
        // the group label.
        if (TextUtils.isEmpty(groupid)) {
            tvName.setText(dept.concat("-").concat(name));
            ImageUtil.setCircleImg(this, name, url, nonAvator, sex, nonImg);
            groupid = vo.getGroupid();
            tvTime.setText(selectDay);
            tvDept.setText("考勤组: ".concat(vo.getGroupname()));
            rlTitleInfo.setVisibility(View.VISIBLE);
        } else {
            tvDept.setText("考勤组: ".concat(vo.getGroupname()));
        }
        if (requestRecordSuccess) {
            // month must look like "YYYY-MM": it is split on '-' into the year and month numbers
            // passed to the calendar.
            calendarView.setCurMonthPlan(dateList, Integer.parseInt(month.split("-")[0]), Integer.parseInt(month.split("-")[1]));
            requestRecordSuccess = false;
        }
        // The list object from the response is used directly, so free-period rows are appended to
        // it in place.
        attendanceItems = vo.getCardlist();
        schedulingMethod = vo.getSchedulingMethod();
        if (vo.getFree_period() != null) {
            // When free_open is "1", two extra rows are appended, one for clock-in and one for
            // clock-out. The clock-in row uses the clock-in time as its start time, between
            // clock_in_start_time and clock_out_start_time. The clock-out row uses the clock-out
            // time and takes clock_in_time as its allowed start.
            if ("1".equals(vo.getFree_period().getFree_open())) {
                AttenFreeVo free_period = vo.getFree_period();
                AttendanceItem item = new AttendanceItem();
                item.setShould_start_time(free_period.getClock_in_start_time());
                item.setShould_start_time_status(free_period.getClock_in_start_time_status());
                item.setStartTime(free_period.getClock_in_time());
                item.setAllow_start_time(free_period.getClock_in_start_time());
                item.setAllow_start_time_status(free_period.getClock_in_start_time_status());
                item.setMiddle_time(free_period.getClock_out_start_time());
                item.setMiddle_time_status(free_period.getClock_out_start_time_status());
                item.setDakanameone(free_period.getClock_in_clock_name());
                item.setImgUrl(free_period.getClock_in_img_url());
                item.setRemark(free_period.getClock_in_remark());
                item.setFreePeriod(true);
                attendanceItems.add(item);

                AttenFreeVo free_period2 = vo.getFree_period();
                AttendanceItem item2 = new AttendanceItem();
                item2.setShould_start_time(free_period.getClock_out_start_time());
                item2.setShould_start_time_status(free_period.getClock_out_start_time_status());
                item2.setStartTime(free_period2.getClock_out_time());
                item2.setAllow_start_time(free_period2.getClock_in_time());
                item2.setAllow_start_time_status(free_period2.getClock_in_start_time_status());
                item2.setMiddle_time(free_period2.getClock_out_start_time());
                item2.setMiddle_time_status(free_period2.getClock_out_start_time_status());

                item2.setDakanameone(free_period.getClock_out_clock_name());
                item2.setImgUrl(free_period.getClock_out_img_url());
                item2.setRemark(free_period.getClock_out_remark());
                item2.setFreePeriod(true);
                attendanceItems.add(item2);
            }
        }
        // Only for today, unpunched rows are checked in order. When compTimePeriod is true, i
        // becomes isAdd. When it is false and compTimeIsOverTime is also false, rows after the
        // last isAdd are removed, and i-- keeps the loop on the shifted element. For example, in
        // [punched, empty in window, empty not over], index 1 sets isAdd=1 and index 2 is removed.
        // Because isAdd starts at -1, such a row before any in-window row is removed too.
        if (selectDay.equals(YqDateUtil.currentTime())) {
            int isAdd = -1;
            for (int i = 0; i < attendanceItems.size(); i++) {
                AttendanceItem item = attendanceItems.get(i);
                if (TextUtils.isEmpty(item.getStartTime())) {
                    if (YqDateUtil.compTimePeriod(item.getAllow_start_time(), item.getAllow_start_time_status(), item.getMiddle_time(), item.getMiddle_time_status(), selectDay, item.getPeriod())) {
                        isAdd = i;
                    } else {
                        if (!YqDateUtil.compTimeIsOverTime(item.getMiddle_time(), item.getMiddle_time_status(), selectDay)) {
                            if (i > isAdd) {
                                attendanceItems.remove(i);
                                i--;
                            }
                        }

                    }
                }
            }
        }

        updateKqRecord();
    }

    @Override
    public void getKqRecordDate(List<KqRecordDateVo> dateList) {
        // Stored by reference, so the padding rows inserted below are what the calendar later
        // receives.
        this.dateList = dateList;
        if (dateList != null && dateList.size() > 0) {
            // pad the days of the month before the first scheduled day
            int startday = Integer.valueOf(dateList.get(0).getDay().split("-")[2]);
            if (startday > 1) {
                for (int i = 1; i < startday; i++) {
                    KqRecordDateVo vo = new KqRecordDateVo();
                    if (i < 10) {
                        vo.setDay(dateList.get(0).getDay().split("-")[0] + "-" + dateList.get(0).getDay().split("-")[1] + "-0" + i);
                    } else {
                        vo.setDay(dateList.get(0).getDay().split("-")[0] + "-" + dateList.get(0).getDay().split("-")[1] + "-" + i);
                    }

                    vo.setSchedulingShiftId("0");
                    vo.setSchedulingShiftName("");
                    vo.setStatus("2");
                    try {
                        // Statype becomes "1" when the padded day's timestamp is earlier than
                        // today's and "2" otherwise. A ParseException is only printed, leaving
                        // statype unset.
                        if (YqDateUtil.dateToStamp(YqDateUtil.getNowTime("yyyy-MM-dd")) > YqDateUtil.dateToStamp(vo.getDay())) {
                            vo.setStatype("1");
                        } else {
                            vo.setStatype("2");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Inserting at i-1 keeps the padded days in ascending order ahead of the
                    // original first entry.
                    dateList.add(i - 1, vo);
                }
            }
        }

        // Set even for an empty list; in that case no record query follows, so the flag waits for
        // a later load.
        requestRecordSuccess = true;
        if (dateList != null && dateList.size() > 0) {

            // The current month opens on today; any other month opens on the first listed day,
            // which after padding is the 1st.
            if (YqDateUtil.currentTimeMonth().equals(month)) {
                selectDay = YqDateUtil.currentTime();
            } else {
                selectDay = dateList.get(0).getDay();
            }

            queryKqRecord();
        } else {
            // With no schedule no record query is sent, so the loading indicator must be dismissed
            // here.
            showWarning("暂无出勤排班", 1);
            dismissLoading();
        }

    }

    @Override
    public void getKqCheckAttendance(KqChangeCheckResult vo) {
        dismissLoading();
        // recordAdapter is non-null here because this request is only sent from updateKqRecord
        // after the adapter exists.
        recordAdapter.setManage(vo.getManager(), new KqRecordAdapter.MangerListener() {
            @Override
            public void click(AttendanceItem item) {
                intent = new Intent(KqRecordActivity.this, KqClockChangeActivity.class);
                intent.putExtra("modifiedEmpId", empId);     // 修改记录的被申请人員工ID
                intent.putExtra("period", item.getPeriod());         // 修改记录时间段
                intent.putExtra("cardDate", selectDay);
                // The reported old status puts patch_status first: "1" maps to late and "2" to
                // leave_early. Otherwise a c_status of "0" or empty maps to lack_of_card, and
                // anything else maps to normal.
                if ("1".equals(item.getPatch_status())) {
                    intent.putExtra("old_status", "late");
                } else if ("2".equals(item.getPatch_status())) {
                    intent.putExtra("old_status", "leave_early");
                } else if ("0".equals(item.getC_status()) || TextUtils.isEmpty(item.getC_status())) {
                    intent.putExtra("old_status", "lack_of_card");
                } else {
                    intent.putExtra("old_status", "normal");
                }
                // Uses the same request code 6 as the apply screen, so either return reloads the
                // day.
                startActivityForResult(intent, 6);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return, whatever the request or result code, re-queries the selected day, so edits
        // made in child screens show up.
        queryKqRecord();

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Server result codes go to the base class handling once loading is dismissed.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        // Transport failures only dismiss loading and show the message; no state is reset, so the
        // screen keeps its last data.
        showWarning(error,1);
    }
}
