/*
 * Lets the user pick one of four item types and a start and end date, then hands them back to the
 * caller as an activity result. The type arrives as the string extra "type"; setSeletor highlights
 * the matching row and writes the code "0" to "3" back into the type field, which is what gets
 * returned. Each date row opens a calendar dialog whose listener mirrors the picked day into
 * tv_date, and the dialog's complete button checks that day against the other bound before copying
 * it into the label. On confirm, both labels are converted with appToWithTime and returned with
 * RESULT_OK under "type", "start" and "end".
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class AllScheduleFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Selected filter as a string code; starts as the intent extra and is rewritten by setSeletor
     * on every valid pick.
     */
    private String type;
    private RelativeLayout type_all, type_schedule, type_Todo, type_conference;
    private TextView all_text, schedule_text, conference_text, Todo_text;
    private ImageView all_selector, schedule_selector, conference_selector, Todo_selector;
    /**
     * The two search labels are the only place the chosen dates are kept. tv_date and
     * monthCalendar are reassigned on each showDateDialog call, so they point into the most
     * recently opened dialog.
     */
    private TextView tv_date, scoSearchEndTimeTv, scoSearchStartTimeTv;
    private MonthCalendar monthCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allschedule_filter);
        isFullScreen(findViewById(R.id.rl_title));
        initView();
        configActionBar();
    }

    private void configActionBar() { 
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(R.string.title_cx);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    private void initView() {
        // Both labels start at today with its weekday, in the format currentDateWithWeekday
        // produces. appToWithTime later reads this display text back.
        String currentTime = YqDateUtil.currentDateWithWeekday();
        type = getIntent().getStringExtra("type");
        type_all = (RelativeLayout) findViewById(R.id.type_all);
        type_schedule = (RelativeLayout) findViewById(R.id.type_schedule);
        type_conference = (RelativeLayout) findViewById(R.id.type_conference);
        type_Todo = (RelativeLayout) findViewById(R.id.type_Todo);

        all_selector = (ImageView) findViewById(R.id.all_selector);
        schedule_selector = (ImageView) findViewById(R.id.schedule_selector);
        conference_selector = (ImageView) findViewById(R.id.conference_selector);
        Todo_selector = (ImageView) findViewById(R.id.Todo_selector);

        Todo_text = (TextView) findViewById(R.id.Todo_text);
        conference_text = (TextView) findViewById(R.id.conference_text);
        schedule_text = (TextView) findViewById(R.id.schedule_text);
        all_text = (TextView) findViewById(R.id.all_text);
        TextView confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        ((ViewGroup) findViewById(R.id.scoSearchStartTime)).setOnClickListener(this);
        scoSearchStartTimeTv = (TextView) findViewById(R.id.scoSearchStartTimeTv);
        scoSearchStartTimeTv.setText(currentTime);
        ((ViewGroup) findViewById(R.id.scoSearchEndTime)).setOnClickListener(this);
        scoSearchEndTimeTv = (TextView) findViewById(R.id.scoSearchEndTimeTv);
        scoSearchEndTimeTv.setText(currentTime);
        confirmBtn.setOnClickListener(this);
        type_all.setOnClickListener(this);
        type_schedule.setOnClickListener(this);
        type_conference.setOnClickListener(this);
        type_Todo.setOnClickListener(this);

        // The extra must be a numeric string for parseInt. A value outside 0 to 3 hits the default
        // branch, which leaves every row unselected and keeps type as passed.
        setSeletor(Integer.parseInt(type));

    }

    /**
     * Greys out, deselects and hides the marker of all four rows first, then highlights only the
     * row for i, so exactly one row stays marked after any click. The mapping is 0 all, 1 to-do, 2
     * schedule, 3 conference. For example, tapping type_schedule calls setSeletor(2), which sets
     * type to "2".
     */
    private void setSeletor(int i) {

        all_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_all.setSelected(false);
        all_selector.setVisibility(View.INVISIBLE);

        conference_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_conference.setSelected(false);
        conference_selector.setVisibility(View.INVISIBLE);

        schedule_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_schedule.setSelected(false);
        schedule_selector.setVisibility(View.INVISIBLE);

        Todo_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_Todo.setSelected(false);
        Todo_selector.setVisibility(View.INVISIBLE);

        switch (i) {

            case 0:
                all_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_all.setSelected(true);
                all_selector.setVisibility(View.VISIBLE);
                type = "0";
                break;
            case 1:
                Todo_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_Todo.setSelected(true);
                Todo_selector.setVisibility(View.VISIBLE);
                type = "1";
                break;
            case 2:
                schedule_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_schedule.setSelected(true);
                schedule_selector.setVisibility(View.VISIBLE);
                type = "2";
                break;
            case 3:
                conference_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_conference.setSelected(true);
                conference_selector.setVisibility(View.VISIBLE);
                type = "3";
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.type_all:
                setSeletor(0);
                break;
            case R.id.type_Todo:
                setSeletor(1);
                break;
            case R.id.type_schedule:
                setSeletor(2);
                break;
            case R.id.type_conference:
                setSeletor(3);
                break;
            // Start and end share one dialog method. The int argument is 0 for the start label and
            // 1 for the end label.
            case R.id.scoSearchStartTime://开始时间
                showDateDialog(0);
                break;
            case R.id.scoSearchEndTime://结束时间
                showDateDialog(1);
                break;
            case R.id.confirmBtn:
                // The labels hold display text with a weekday, so each is converted with
                // appToWithTime before it is returned.
                String start = YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString());
                String end = YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Builds a new dialog each time it is called. date is 0 to edit the start label; any other
     * value edits the end label.
     */
    private void showDateDialog(final int date) {
        final View mydialog = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        monthCalendar = mydialog.findViewById(R.id.monthcalendar);
        tv_date = mydialog.findViewById(R.id.tv_date);
        LinearLayout change_time = mydialog.findViewById(R.id.change_time);
        TextView cancel = mydialog.findViewById(R.id.dialog_cancel);
        TextView complete = mydialog.findViewById(R.id.dialog_complete);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, mydialog);
        // The time-of-day row is hidden, so only a day is chosen here.
        change_time.setVisibility(View.GONE);
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                LocalDate mSelectedDate = dateTime.toLocalDate();
                // tv_date gets the day plus its weekday name in Joda's "yyyy-MM-dd EEEE" pattern.
                // The complete handler reads this text, not the calendar.
                tv_date.setText(mSelectedDate.toString("yyyy-MM-dd EEEE"));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (date == 0) {//用的开始时间
                    // For the start, the picked day is compared with the current end converted by
                    // appToWithTime. If isDateOneBigger reports the pick as later, a toast is
                    // shown and the start label is left as it was.
                    if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()))) {
                        showToast(R.string.txt_kssjbnwy);
                    } else {
                        // changeWeekFormat turns the tv_date text back into the label's display
                        // format.
                        scoSearchStartTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }
                } else {
                    // For the end, the comparison is reversed: the current start is tested against
                    // the picked day.
                    String starttime = YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString());
                    if(YqDateUtil.isDateOneBigger(starttime,tv_date.getText().toString())){
                        showToast(R.string.txt_kssjbnwy);
                    }else{
                        scoSearchEndTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }

                }

                // Runs on both the accepted and the rejected path, so a rejected pick still closes
                // the dialog.
                dialog.dismiss();
            }
        });
        // The date is applied in onShow so the calendar opens on the day currently shown in the
        // label being edited.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (date == 0) {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()));
                } else {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()));
                }

            }
        });

        dialog.show();
    }

}
