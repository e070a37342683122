/*
 * Lets the user pick a sort order and whether to filter by a start-to-end date range, then hands
 * the choice back to the caller. onCreate reads the previous choice from the launch intent, and
 * initView preselects the matching rows through setOrderSeletor and setTimeSeletor, which keep the
 * fields order and timeType in step with the highlighted rows. The start and end labels themselves
 * hold the range: showDateDialog writes a picked day into one of them. On submit, onClick converts
 * both labels and returns them with the order in a RESULT_OK intent, the dates only when timeType
 * is "1".
 */
package com.mivara.app.part_cz.cz_audit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import org.joda.time.DateTime;

/**
 * 产值事件查询的筛选页
 */
public class ProductionFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each option row pairs a clickable RelativeLayout with a TextView label and an ImageView
     * mark, which the selector methods recolor, select or show.
     */
    @BindView(R.id.type_inverted_order)
    RelativeLayout type_inverted_order;
    @BindView(R.id.type_positive)
    RelativeLayout type_positive;
    @BindView(R.id.type_incident_own)
    RelativeLayout type_incident_own;
    @BindView(R.id.type_incident_stage)
    RelativeLayout type_incident_stage;
    @BindView(R.id.scoSearchStartTime)
    RelativeLayout scoSearchStartTime;
    @BindView(R.id.scoSearchEndTime)
    RelativeLayout scoSearchEndTime;
    @BindView(R.id.inverted_text)
    TextView inverted_text;
    @BindView(R.id.positive_text)
    TextView positive_text;
    @BindView(R.id.incident_own_text)
    TextView incident_own_text;
    @BindView(R.id.incident_stage_text)
    TextView incident_stage_text;
    @BindView(R.id.scoSearchStartTimeTv)
    TextView scoSearchStartTimeTv;
    @BindView(R.id.scoSearchEndTimeTv)
    TextView scoSearchEndTimeTv;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;
    @BindView(R.id.inverted_selector)
    ImageView inverted_selector;
    @BindView(R.id.positive_selector)
    ImageView positive_selector;
    @BindView(R.id.incident_own_selector)
    ImageView incident_own_selector;
    @BindView(R.id.incident_stage_selector)
    ImageView incident_stage_selector;
    @BindView(R.id.stage_linear)
    LinearLayout stage_linear;
    /**
     * Bound to the scoSearchRank view and hidden in onCreate, so it never shows on this screen.
     */
    @BindView(R.id.scoSearchRank)
    View rlDuration;
    private String order;//正序是1，倒序是2
    private String timeType;//为1时按阶段时间筛选，提交起止时间
    /**
     * Holds the incoming "order" extra; only the exact string "1" preselects ascending order, and
     * anything else, null included, preselects descending.
     */
    private String desc;
    /**
     * The range passed in by the caller; a non-empty starttime preselects the stage-time filter
     * and both values are shown through getDate2Week.
     */
    private String starttime;
    private String endtime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_filter);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // before this call every bound field is null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        desc = intent.getStringExtra("order");
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");
        rlDuration.setVisibility(View.GONE);
        configActionBar();
        // Runs after the extras are stored, since initView branches on desc and starttime.
        initView();
    }

    private void initView() {
        // When no range came in, both labels get today's date, so the labels always hold a date
        // that the dialog and submit can convert with appToWithTime.
        String currentDate = YqDateUtil.currentDateWithWeekday();
        if (starttime != null && !starttime.equals("")) {
            scoSearchStartTimeTv.setText(YqDateUtil.getDate2Week(starttime));
            scoSearchEndTimeTv.setText(YqDateUtil.getDate2Week(endtime));
            setTimeSeletor(1);
        } else {
            scoSearchStartTimeTv.setText(currentDate);
            scoSearchEndTimeTv.setText(currentDate);
            setTimeSeletor(0);
        }
        // Calling equals on the literal avoids a NullPointerException when the extra was absent.
        if ("1".equals(desc)) {
            setOrderSeletor(1);
        } else {
            setOrderSeletor(0);
        }
        // All rows, the submit button and both date rows share this activity's onClick, which
        // dispatches on the view id.
        type_inverted_order.setOnClickListener(this);
        type_positive.setOnClickListener(this);
        type_incident_own.setOnClickListener(this);
        type_incident_stage.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
        scoSearchStartTime.setOnClickListener(this);
        scoSearchEndTime.setOnClickListener(this);
    }

    private void configActionBar() {
        TextView textView = (TextView) this.findViewById(R.id.msgActionBarLabTitle);
        textView.setText("产值事件查询");
        // The back button also goes to onClick, which finishes without setResult, so the caller
        // receives RESULT_CANCELED and no data.
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Resets both order rows to grey and unselected, then highlights one: 0 marks descending and
     * sets order to "2", any other value marks ascending and sets "1". For example, desc "1" leads
     * to setOrderSeletor(1) and order "1".
     */
    private void setOrderSeletor(int taskFrag) {
        //都设置成默认样式
        inverted_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_inverted_order.setSelected(false);
        inverted_selector.setVisibility(View.INVISIBLE);
        positive_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_positive.setSelected(false);
        positive_selector.setVisibility(View.INVISIBLE);

        switch (taskFrag) {
            case 0:
                //倒序
                inverted_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_inverted_order.setSelected(true);
                inverted_selector.setVisibility(View.VISIBLE);
                order = "2";
                break;
            default:
                //正序
                positive_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_positive.setSelected(true);
                positive_selector.setVisibility(View.VISIBLE);
                order = "1";
                break;
        }
    }

    /**
     * Same reset-then-highlight pattern for the time filter: 0 sets timeType "0" and hides
     * stage_linear with the date rows; any other value sets "1" and shows them, so the dates are
     * only editable when they will be submitted.
     */
    private void setTimeSeletor(int taskFrag) {
        //都设置成默认样式
        incident_own_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_incident_own.setSelected(false);
        incident_own_selector.setVisibility(View.INVISIBLE);
        incident_stage_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_incident_stage.setSelected(false);
        incident_stage_selector.setVisibility(View.INVISIBLE);

        switch (taskFrag) {
            case 0:
                incident_own_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_incident_own.setSelected(true);
                incident_own_selector.setVisibility(View.VISIBLE);
                timeType = "0";
                stage_linear.setVisibility(View.GONE);
                break;
            default:
                incident_stage_text.setTextColor(getResources().getColor(R.color.themcolor));
                type_incident_stage.setSelected(true);
                incident_stage_selector.setVisibility(View.VISIBLE);
                timeType = "1";
                stage_linear.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * A date of 0 edits the start label and any other value edits the end label. tv_date mirrors
     * the calendar's current day, and the complete button checks that value and copies it into the
     * label.
     */
    private void showDateDialog(final int date) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar monthCalendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        final TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        LinearLayout change_time = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);

        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // Hides the change_time part of the shared dialog layout, so only a day is picked here.
        change_time.setVisibility(View.GONE);

        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime date) {
                // Formats the day as the ISO date followed by the full weekday name; the complete
                // handler reads this text back from tv_date.
                String date_string = date.toLocalDate().toString("yyyy-MM-dd EEEE");
                tv_date.setText(date_string);
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date is checked against the other. If the start would be later than the
                // end, a toast is shown and the field keeps its old value. The dialog is dismissed
                // in either case.
                if (date == 0) {
                    // Compares the candidate start with the end label after appToWithTime converts
                    // it; a true result means the start would fall after the end.
                    if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()))) {
                        showToast(R.string.txt_kssjbnwy);
                    } else {
                        scoSearchStartTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }
                } else {
                    // Compares the other way: the current start against the candidate end.
                    boolean isDate = YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()),
                            tv_date.getText().toString());
                    if (isDate) {
                        showToast(R.string.txt_kssjbnwy);
                    } else {
                        scoSearchEndTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }
                }
                dialog.dismiss();
            }
        });

        // Sets the calendar when the dialog appears, so the picker opens on the date already shown
        // in the label being edited.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_inverted_order:
                setOrderSeletor(0);
                break;
            case R.id.type_positive:
                setOrderSeletor(1);
                break;
            case R.id.type_incident_own:
                setTimeSeletor(0);
                break;
            case R.id.type_incident_stage:
                setTimeSeletor(1);
                break;
            case R.id.issTaskBtnSubmit:
                // Both labels are converted even when the time filter is off; they are sent only
                // in the stage-time case.
                String start = YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString());
                String end = YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("order", order);
                // With timeType "0" the result carries only the order, and it has no start or end
                // extras.
                if (timeType.equals("1")) {
                    intent.putExtra("start", start);
                    intent.putExtra("end", end);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.scoSearchEndTime:
                showDateDialog(1);
                break;
            case R.id.scoSearchStartTime:
                showDateDialog(0);
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

}
