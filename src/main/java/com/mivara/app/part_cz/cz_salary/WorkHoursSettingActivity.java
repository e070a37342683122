/*
 * Edits the per-day working hours of one group for one month and submits them. initView reads the
 * date and group from the Intent and asks the presenter for the month with type "2".
 * getWorkHourModle stores the returned WorkMonthModle and shows its totals. It also splits the
 * standard hours into whole hours and a quarter-hour step for the picker, then fills the list
 * through updateRcl. Edits from the adapter or the picker call changeTimeCount, which recomputes
 * the month's hours and attended days and writes them back into monthModle. Commit sends
 * monthModle with type "1"; a successful update sets result 5 and closes the screen.
 */
package com.mivara.app.part_cz.cz_salary;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.WorkHoursSettingAdapter;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.part_cz.cz_salary.entity.WorkDayModle;
import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.part_cz.cz_salary.network.iview.IWorkHoursSetView;
import com.mivara.app.part_cz.cz_salary.network.persent.WorkHoursSetPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WorkHoursSettingActivity extends MBaseActivity<IWorkHoursSetView, WorkHoursSetPersent> implements IWorkHoursSetView {
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rcl_month)
    RecyclerView rclMonth;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_all_hours)
    TextView tvAllHours;
    private String date;
    private String groupId;
    private WorkMonthModle monthModle;
    private WorkHoursSettingAdapter adapter;
    private List<WorkDayModle> list;
    private TimePickerHoursDialog timeDialog;
    private String commitHours;
    /**
     * Days of 8 hours or more found by the latest changeTimeCount; cleared and refilled on each
     * run.
     */
    private ArrayList<WorkDayModle> maxList = new ArrayList<>();
    /**
     * Whole hours and minutes (0, 15, 30 or 45) of the standard daily time, derived in
     * getWorkHourModle and used only to preset the picker.
     */
    private int allHours;
    private int allMinute;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        String dateStr = intent.getStringExtra("dateStr");
        tvDate.setText(dateStr);
        groupId = intent.getStringExtra("groupId");
        String groupName = intent.getStringExtra("groupName");
        tvTitle.setText(groupName);
        date = YqDateUtil.strYearMonthChange(dateStr);
        list = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        hashMap.put("id", groupId);
        hashMap.put("checkdate", date);
        persenter.requestWorkHourSet(hashMap);
    }


    @Override
    protected WorkHoursSetPersent oncreatPersenter() {
        return new WorkHoursSetPersent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_days_setting;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                //提交后台
                if (monthModle == null || adapter == null) {
                    return;
                }
                List<WorkDayModle> data = adapter.getData();
                // The adapter's current rows, with any edits, replace the loaded day list. The
                // totals changeTimeCount wrote are sent along with the fields set here.
                monthModle.setDaylist(data);
                monthModle.setType("1");
                monthModle.setId(groupId);
                monthModle.setCheckdate(date);
                persenter.updateWorkHour(monthModle);
                showLoading();
                break;
            case R.id.rl_more:
                showTimeDialog();
                break;
        }
    }

    /**
     * 时间选择框
     */
    private void showTimeDialog() {
        // The dialog is built once, so its starting values come from the first load only; a
        // standard time of 0 opens at 8 hours.
        if (timeDialog == null) {
            timeDialog = new TimePickerHoursDialog(this);
            String hourStr = allHours==0?"8小时":allHours+"小时";
            timeDialog.setCurrentDate(hourStr, allMinute+"分钟");
        }
        timeDialog.show();
        timeDialog.setOnDatePicListener(weekHoursBean -> {
            timeDialog.dismiss();
            //更新所有日期的时间  并更新自定义时间
            String all = getHours(weekHoursBean);
            commitHours = all;
            // monthModle comes from getWorkHourModle; while it is null the call is skipped. This
            // comes before the adapter check.
            if (monthModle != null) {
                monthModle.setOktime(Float.parseFloat(all));
            }
            tvAllHours.setText(commitHours + "小时");
            if (adapter != null) {
                List<WorkDayModle> data = adapter.getData();
                for (WorkDayModle timeModle : data) {
                    // Days with 0 hours are left alone, so only worked days take the new standard
                    // time. For example, picking 9 hours 30 minutes sets each non-zero day to 9.5.
                    if (timeModle.getHours() != 0) {
                        timeModle.setHours(Float.valueOf(commitHours));
                    }
                }
                adapter.setAllTime(weekHoursBean.getHour(), weekHoursBean.getMimute());
                changeTimeCount();
            }
        });

    }

    void updateRcl() {
        if (adapter == null) {
            rclMonth.setLayoutManager(new LinearLayoutManager(this));
            adapter = new WorkHoursSettingAdapter(list);
            adapter.bindToRecyclerView(rclMonth);
        } else {
            adapter.setNewData(list);
        }
        // Registered again after each load; any per-day change recounts the totals.
        adapter.setOnChangeHourListener((perHour, sleHour) -> changeTimeCount());
    }

    /**
     * Sums the adapter's days and splits them at 8 hours. Example: days of 8, 9, 4 and 0 hours
     * give a total of 21 and two full days averaging 8.5. The short hours add 4/8.5 ≈ 0.47, so 2.5
     * days are shown after rounding.
     */
    private void changeTimeCount() {
        float allHour = 0;
        float leImapHour = 0;
        float moreImapHour = 0;
        List<WorkDayModle> data = adapter.getData();
        maxList.clear();
        for (WorkDayModle modle : data) {
            allHour += modle.getHours();
            if (modle.getHours() >= 8) {
                maxList.add(modle);
                moreImapHour += modle.getHours();
            } else {
                leImapHour += modle.getHours();
            }
        }
        //实际出勤天数：不足8小时的工时按正常出勤日的平均工时折算成天数，再加上正常出勤天数
        float allDays = 0;
        if (maxList.size() != 0) {
            //有正常出勤天数，先算正常出勤日的平均工时
            float averageDay = moreImapHour / maxList.size();
            float moreDays = leImapHour / averageDay;
            allDays = formatDouble(moreDays + maxList.size());
        } else {
            // With no day of 8 hours or more, the short hours are divided by a fixed 8; for
            // example, 4 and 2 hours give 0.75, shown as 0.8.
            allDays = formatDouble(leImapHour / 8);
        }
        tvDays.setText(allDays + "天");
        allHour = formatDouble(allHour);
        tvHours.setText(allHour + "小时");
        //将最新的值放入实体类中
        monthModle.setYuehours(allHour);
        monthModle.setYingdaysj(allDays + "");
        adapter.notifyDataSetChanged();
    }

    /**
     * 将小时和分钟拼接为 0.0 格式的小时数
     */
    private String getHours(WeekHoursBean bean) {
        // Locale.US keeps '.' as the decimal point, which the later Float.parseFloat and
        // Float.valueOf on this string need. The pattern always gives one decimal, rounded
        // half-even.
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        String mimute = bean.getMimute();
        String hour = bean.getHour();
        String fen;
        // Example: "9小时" and "30分钟" give 9 + 30/60, returned as "9.5". A missing or unit-less part
        // counts as 0, and the text before the unit must parse as a number (an integer for hours).
        if (mimute != null && mimute.contains("分")) {
            fen = mimute.substring(0, mimute.indexOf("分"));
        } else {
            fen = "0";
        }
        String xiaohour;
        if (hour != null && hour.contains("小时")) {
            xiaohour = hour.substring(0, hour.indexOf("小"));
        } else {
            xiaohour = "0";
        }
        float fenF = Float.parseFloat(fen) / 60f;
        float pX = Integer.parseInt(xiaohour) + fenF;
        return decimalFormat.format(pX);
    }

    @Override
    public void getWorkHourModle(WorkMonthModle monthModle) {
        //更新月历  需要更新月历当月实际出勤工时
        this.monthModle = monthModle;
        list = monthModle.getDaylist();
        tvDays.setText(monthModle.getYingdaysj() + "天");
        tvHours.setText(monthModle.getYuehours() + "小时");
        Float oktime = monthModle.getOktime();
        tvAllHours.setText(oktime + "小时");
        // Example: oktime 7.5 gives 7 hours and a fraction of 0.5, so 30 minutes. 8.2 leaves about
        // 0.2, below 0.5, and becomes 15, while 8.8 leaves 0.8 and becomes 45. Rounding the
        // fraction to one decimal first removes float noise from the subtraction.
        allHours = (int) oktime.floatValue();
        float formatDouble = formatDouble(oktime - allHours);
        if (formatDouble == 0) {
            allMinute = 0;
        } else if (formatDouble > 0 && formatDouble < 0.5f) {
            allMinute = 15;
        } else if (formatDouble == 0.5f) {
            allMinute = 30;
        } else {
            allMinute = 45;
        }
        commitHours = oktime + "";
        updateRcl();
    }

    @Override
    public void getUpdateResult(String result) {
        dismissLoading();
        // Result code 5 is what WorkHoursQueryActivity checks before reloading its group list.
        setResult(5);
        finish();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        getNetErrorCode(resultCode, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showToast(error);
    }

    /**
     * 保留一位小数
     */
    private float formatDouble(float price) {
        // Multiplies by 10, rounds to the nearest integer and divides back, so 2.4705 becomes
        // 24.705, then 25, then 2.5.
        return (float) Math.round(price * 10) / 10;
    }

}
