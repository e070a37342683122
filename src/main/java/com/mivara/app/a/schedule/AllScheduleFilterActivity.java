/*
 * Lets the user pick a schedule item category and a start and end day, then returns them to the
 * calling screen as a result. The caller's "type" extra preselects one of four category rows.
 * Tapping a row calls setSeletor, which repaints the rows and records the choice in type. Tapping
 * either time box opens a month calendar dialog, and the picked day updates the matching label and
 * the startDate or endDate field. Confirm formats both dates as yyyy-MM-dd and finishes with
 * RESULT_OK carrying type, start and end.
 */
package com.mivara.app.a.schedule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.app.a.schedule.ncalendar.calendar.MonthCalendar;
import com.mivara.app.a.schedule.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class AllScheduleFilterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout type_all, type_schedule, type_conference, type_Todo,change_time;
    private ImageView all_selector, schedule_selector, conference_selector, Todo_selector;
    private TextView all_text, schedule_text, conference_text, Todo_text, tv_date;
    private Button confirmBtn;
    private ViewGroup scoSearchStartTime, scoSearchEndTime;
    private TextView scoSearchStartTimeTv, scoSearchEndTimeTv;
    /**
     * Both bounds start as the moment the activity is created, so confirming without picking
     * returns today as both start and end.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Category code as a string, "0" to "3"; confirm sends this value back under "type".
     */
    private String type;
    private MonthCalendar monthCalendar;
    /**
     * ISO yyyy-MM-dd day last reported by a dialog calendar's month-change callback; the Complete
     * button reads it.
     */
    private String seleDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up its views by id.
        setContentView(R.layout.activity_allschedule_filter);
        initView();
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        View mActionBarView = actionbar.getCustomView();
        TextView labTitle = (TextView) mActionBarView.findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("查询");
        mActionBarView.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void initView() {
        // Both time labels start with today's date, so the dialogs can parse an initial calendar
        // position from them.
        String currentDate = YqDateUtil.currentDate();
        type = getIntent().getStringExtra("type");
        // 容器
        type_all = (LinearLayout) findViewById(R.id.type_all);
        type_schedule = (LinearLayout) findViewById(R.id.type_schedule);
        type_conference = (LinearLayout) findViewById(R.id.type_conference);
        type_Todo = (LinearLayout) findViewById(R.id.type_Todo);

        // ImageView 选择器
        all_selector = (ImageView) findViewById(R.id.all_selector);
        schedule_selector = (ImageView) findViewById(R.id.schedule_selector);
        conference_selector = (ImageView) findViewById(R.id.conference_selector);
        Todo_selector = (ImageView) findViewById(R.id.Todo_selector);
        // 文本
        Todo_text = (TextView) findViewById(R.id.Todo_text);
        conference_text = (TextView) findViewById(R.id.conference_text);
        schedule_text = (TextView) findViewById(R.id.schedule_text);
        all_text = (TextView) findViewById(R.id.all_text);
        // 确认
        confirmBtn = (Button) findViewById(R.id.confirmBtn);

        scoSearchStartTime = (ViewGroup) findViewById(R.id.scoSearchStartTime);
        scoSearchStartTime.setOnClickListener(this);
        scoSearchStartTimeTv = (TextView) findViewById(R.id.scoSearchStartTimeTv);
        scoSearchStartTimeTv.setText(currentDate);
        scoSearchEndTime = (ViewGroup) findViewById(R.id.scoSearchEndTime);
        scoSearchEndTime.setOnClickListener(this);
        scoSearchEndTimeTv = (TextView) findViewById(R.id.scoSearchEndTimeTv);
        scoSearchEndTimeTv.setText(currentDate);

        confirmBtn.setOnClickListener(this);
        type_all.setOnClickListener(this);
        type_schedule.setOnClickListener(this);
        type_conference.setOnClickListener(this);
        type_Todo.setOnClickListener(this);
        // The "type" extra must hold a decimal integer, because parseInt throws on null or
        // non-numeric text. Values other than 0 to 3 leave every row unselected and type
        // unchanged.
        setSeletor(Integer.parseInt(type));
    }

    /**
     * 设置选中状态
     */

    private void setSeletor(int taskFrag) {
        // Every row is reset to black and unselected first, so after a call at most one row is
        // highlighted.
        all_text.setTextColor(getResources().getColor(R.color.black));
        all_selector.setSelected(false);
        conference_text.setTextColor(getResources().getColor(R.color.black));
        conference_selector.setSelected(false);
        schedule_text.setTextColor(getResources().getColor(R.color.black));
        schedule_selector.setSelected(false);
        Todo_text.setTextColor(getResources().getColor(R.color.black));
        Todo_selector.setSelected(false);
        // Codes map 0 to all, 1 to to-do, 2 to schedule and 3 to conference, and type is rewritten
        // to the same code as a string.
        if (taskFrag == 0) {
            all_text.setTextColor(getResources().getColor(R.color.themcolor));
            all_selector.setSelected(true);
            type = 0 + "";
        } else if (taskFrag == 2) {
            schedule_text.setTextColor(getResources().getColor(R.color.themcolor));
            schedule_selector.setSelected(true);
            type = 2 + "";
        } else if (taskFrag == 3) {
            conference_text.setTextColor(getResources().getColor(R.color.themcolor));
            conference_selector.setSelected(true);
            type = 3 + "";
        } else if (taskFrag == 1) {
            Todo_text.setTextColor(getResources().getColor(R.color.themcolor));
            Todo_selector.setSelected(true);
            type = 1 + "";
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.confirmBtn:
            // Only the calendar day survives formatting; the time of day held in startDate or
            // endDate is dropped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String startTime = dateFormat.format(startDate);
            String endTime = dateFormat.format(endDate);
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("start", startTime);
            intent.putExtra("end", endTime);
            // This is the only path that sets RESULT_OK. The back button finishes without setting
            // a result, so the caller gets Android's default cancel.
            AllScheduleFilterActivity.this.setResult(RESULT_OK, intent);
            this.finish();
            break;

            // Row ids map to codes 0, 2, 3 and 1; the to-do row uses 1, not 3.
            case R.id.type_all:
                setSeletor(0);
                break;
            case R.id.type_schedule:
                setSeletor(2);
                break;
            case R.id.type_conference:
                setSeletor(3);
                break;
            case R.id.type_Todo:
                setSeletor(1);
                break;
            case R.id.scoSearchStartTime:
                // Argument 0 edits the start day; any other value, 1 here, edits the end day.
                showDateDialog(0);
                break;
            case R.id.scoSearchEndTime:
                showDateDialog(1);
                break;
        }
    }


    private void showDatePicDialog() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(AllScheduleFilterActivity.this);
        dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                if (date.getTime() > new Date().getTime()) {
                    showToast("选择日期大于当前日期，请重新选择");
                } else {
                    scoSearchEndTimeTv.setText(sdf.format(date));
                    endDate = date;
                }
            }
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    /**
     * 选择日期
     */
    private void showDateDialog( final int  date) {
        // A new dialog view is inflated on each call, and the monthCalendar, tv_date and
        // change_time fields are repointed to it, so they always refer to the most recently opened
        // dialog.
        View view = LayoutInflater.from(AllScheduleFilterActivity.this).inflate(R.layout.schedule_date_dialog, null);
        monthCalendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        change_time = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);

        final MyDialog dialog = new MyDialog(AllScheduleFilterActivity.this, R.style.MyDialog, view);
        // The time-changing strip of the dialog layout is hidden, so only a day is picked here.
        change_time.setVisibility(View.GONE);
        // 月份切换监听回调
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime date) {
                // Joda's LocalDate.toString() gives ISO yyyy-MM-dd, a form that new
                // DateTime(String) below can parse.
                tv_date.setText(date.toLocalDate().toString("yyyy-MM-dd EEEE"));
                seleDate = date.toLocalDate().toString();
            }
        });
        // 取消
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 完成
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the start day, the pick is accepted without comparing it to the current end
                // day.
                if(date==0){
                    scoSearchStartTimeTv.setText(YqDateUtil.changeDateFormat(seleDate));
                    // new DateTime(seleDate) parses the ISO day as midnight in the default time
                    // zone.
                    startDate = new DateTime(seleDate).toDate();
                }else {
                    // The end pick is compared with the date in the start label. When
                    // isDateOneBigger reports the start as later, the end label and endDate stay
                    // unchanged and a toast explains why.
                    if(YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()),seleDate)){
                        showToast("开始时间不能晚于结束时间");
                    }else{
                        scoSearchEndTimeTv.setText(YqDateUtil.changeDateFormat(seleDate));
                        endDate = new DateTime(seleDate).toDate();
                    }
                }
                // The dialog closes in every branch, including after a rejected end day.
                dialog.dismiss();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Each time the dialog shows, the calendar moves to the day currently in the
                // matching label, parsed back by appToWithTime.
                if (date==0){
                    monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()));
                }else{
                    monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()));
                }
            }
        });
        dialog.show();
    }
}
