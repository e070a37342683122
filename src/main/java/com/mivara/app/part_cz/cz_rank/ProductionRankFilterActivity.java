/*
 * Shows the filter screen for a production ranking and returns the chosen filter to the caller.
 * onCreate reads the previous filter from intent extras, restores the time mode through
 * setSeletor, and starts two requests that fill the category grid and the department grid. The
 * screen content stays hidden until both requests have succeeded. The user picks one of five time
 * modes, a period or a start/end date, and either departments or a custom range chosen in
 * RewardTargetChooseActivity, which comes back through onActivityResult. The confirm branch of
 * onClick writes the single active time criterion and the comma-joined selections into the
 * ProductionRank, then returns it with the other state through setResult.
 */
package com.mivara.app.part_cz.cz_rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_rank.adapter.RankQueryByGroupAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.view.TimePickerQuarterDialog;
import com.mivara.app.yiqi.view.TimePickerYearDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Every clickable view on the screen, including the action bar back and reset items, routes to the
 * single onClick dispatcher below. Fields hold both the widgets and the filter state that is
 * returned on confirm.
 */
public class ProductionRankFilterActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Time-mode label taken from the "stage" extra and sent back on confirm. It is one of "阶段",
     * "月度", "年度", "季度" or "总产值", and onCreate switches on exactly these labels.
     */
    private String stage;
    private TextView month_text, year_text, stage_text, quarter_text,total_text, custom_time_text, custom_text, custom_range_text;
    private TextView range_reset_condition, type_reset_condition;
    /**
     * Row containers for each option; their selected state drives the highlighted look, and
     * type_custom.isSelected() is read on confirm to decide whether a custom range is active.
     */
    private RelativeLayout type_month, type_stage, type_year, type_custom,type_total,type_quarter, type_custom_time, type_custom_range;
    /**
     * Check-mark images; setSeletor toggles their visibility so that only the active time mode
     * shows one.
     */
    private ImageView month_selector, year_selector, stage_selector,total_selector, custom_range_selector,quarter_selector, custom_time_selector, custom_selector;
    private LinearLayout stage_linear;
    private TextView stage_starttime_text, stage_endtime_text;
    /**
     * Mode label written only by setSeletor for codes 0 to 4; the confirm branch of onClick
     * switches on it to decide which rank field to fill.
     */
    private String timeTitle;
    /**
     * Query object received in the "rank" extra and handed back on confirm; onCreate replaces a
     * missing extra with an empty instance, so later code never sees null here.
     */
    private ProductionRank rank;
    /**
     * Year string, taken from the first dash-separated part of TimeUtil.getYearMonth, or later
     * replaced by the year picker or by rank.getYear().
     */
    private String year;
    /**
     * Year-month text from TimeUtil.getYearMonth; on confirm it gets "-01" appended before being
     * stored in the rank.
     */
    private String month;
    /**
     * Quarter text of the form year-N, with N from 1 to 4; setSeletor reads the part after the
     * dash to build the quarter label.
     */
    private String quarter;
    /**
     * Human-readable period shown in custom_time_text and returned to the caller; in stage mode it
     * is start + "-" + end.
     */
    private String timeDetail;
    /**
     * Picker dialogs are created on first use and then reused, so the initial value they are built
     * with is applied only once.
     */
    private TimePickerDialog monthDialog;
    private TimePickerQuarterDialog xunDialog;
    private TimePickerYearDialog yearDialog;
    private GridView gv_range, gv_type;
    private RankQueryByGroupAdapter rangeAdapter;
    private RankQueryByGroupAdapter typeAdapter;
    /**
     * Grid backing lists. Index 0 always holds the synthetic "all" entry with orgid "null", and
     * server items follow at index 1 onward.
     */
    private ArrayList<DepartmentBean> rangeList = new ArrayList<>();
    private ArrayList<DepartmentBean> typeList = new ArrayList<>();
    /**
     * Display names of the selected entries. They come in from the intent, are cleared and rebuilt
     * on confirm, and are matched by name when the grids load so earlier choices are re-selected.
     */
    private ArrayList<String> depart = new ArrayList<>();
    private ArrayList<String> bigtype = new ArrayList<>();
    /**
     * Stay hidden until both grid requests have succeeded; see the isTypeSuccess and isDeptSuccess
     * checks.
     */
    private View scrollViewRank, llCommit;
    private boolean isTypeSuccess, isDeptSuccess;
    /**
     * Id and label of a custom range returned by RewardTargetChooseActivity; a non-empty shareId
     * marks the custom range as chosen when the screen opens.
     */
    private String shareId;
    private String target;
    /**
     * Custom-range selection grouped by department, rebuilt in onActivityResult and passed back
     * unchanged on confirm.
     */
    private ArrayList<DepartmentEmployee> orgList=new ArrayList<>();
    /**
     * Numeric mode that mirrors the argument last given to setSeletor: 0 month, 1 total, 2 year, 3
     * stage, 4 quarter. onClick uses it to choose which picker custom_time_text opens.
     */
    private int  queryTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cz_rank_filter);
        isFullScreen(findViewById(R.id.rl_title));
        // Restore the state the caller handed in; these are the same extra keys that the confirm
        // branch writes, so a returned result can be passed straight back in.
        rank = (ProductionRank) getIntent().getSerializableExtra("rank");
        stage = getIntent().getStringExtra("stage");
        shareId = getIntent().getStringExtra("shareId");
        target = getIntent().getStringExtra("target");
        timeDetail = getIntent().getStringExtra("timeDetail");
        depart = getIntent().getStringArrayListExtra("depart");
        bigtype = getIntent().getStringArrayListExtra("bigtype");
        orgList= (ArrayList<DepartmentEmployee>) getIntent().getSerializableExtra("orgList");
        if (rank == null) rank = new ProductionRank();

        //当前时间
        String curDate = YqDateUtil.currentDate();
        // The two stage dates open the calendar dialog, with argument 0 for the start and 1 for
        // the end.
        stage_starttime_text = (TextView) findViewById(R.id.stage_starttime_text);
        stage_starttime_text.setOnClickListener(this);
        stage_endtime_text = (TextView) findViewById(R.id.stage_endtime_text);
        stage_endtime_text.setOnClickListener(this);
        stage_linear = (LinearLayout) findViewById(R.id.stage_linear);
        type_month = (RelativeLayout) findViewById(R.id.type_month);
        type_year = (RelativeLayout) findViewById(R.id.type_year);
        type_stage = (RelativeLayout) findViewById(R.id.type_stage);
        type_total = (RelativeLayout)findViewById(R.id.type_total);
        type_quarter = (RelativeLayout) findViewById(R.id.type_quarter);
        type_custom = (RelativeLayout) findViewById(R.id.type_custom);
        month_text = (TextView) findViewById(R.id.month_text);
        year_text = (TextView) findViewById(R.id.year_text);
        stage_text = (TextView) findViewById(R.id.stage_text);
        total_text = (TextView) findViewById(R.id.total_text);
        quarter_text = (TextView) findViewById(R.id.quarter_text);
        custom_text = (TextView) findViewById(R.id.custom_text);
        month_selector = (ImageView) findViewById(R.id.month_selector);
        year_selector = (ImageView) findViewById(R.id.year_selector);
        stage_selector = (ImageView) findViewById(R.id.stage_selector);
        total_selector = (ImageView) findViewById(R.id.total_selector);
        quarter_selector = (ImageView) findViewById(R.id.quarter_selector);
        custom_time_selector = (ImageView) findViewById(R.id.custom_time_selector);
        custom_selector = (ImageView) findViewById(R.id.custom_selector);
        custom_range_selector = (ImageView) findViewById(R.id.custom_range_selector);
        scrollViewRank =  findViewById(R.id.scrollView_rank);
        llCommit =  findViewById(R.id.confirmBt_linear);
        type_month.setOnClickListener(this);
        type_year.setOnClickListener(this);
        type_stage.setOnClickListener(this);
        type_total.setOnClickListener(this);
        type_quarter.setOnClickListener(this);
        type_custom.setOnClickListener(this);
        // The total-output row gets its label from a string resource here rather than from the
        // layout.
        total_text.setText(R.string.title_zczpm);
        custom_time_text = (TextView) findViewById(R.id.custom_time_text);
        custom_range_text = (TextView) findViewById(R.id.custom_range_text);
        type_custom_time = (RelativeLayout) findViewById(R.id.type_custom_time);
        type_custom_range = (RelativeLayout) findViewById(R.id.type_custom_range);
        range_reset_condition = (TextView) findViewById(R.id.range_reset_condition);
        type_reset_condition = (TextView) findViewById(R.id.type_reset_condition);
        gv_range = (GridView) findViewById(R.id.gv_range);
        gv_type = (GridView) findViewById(R.id.gv_type);
        custom_time_text.setOnClickListener(this);
        custom_range_text.setOnClickListener(this);
        range_reset_condition.setOnClickListener(this);
        type_reset_condition.setOnClickListener(this);
        type_custom_range.setOnClickListener(this);
        type_custom_time.setOnClickListener(this);
        //默认阶段开始日期为 当前时间   默认结束日期为 当前时间
        stage_starttime_text.setText(curDate);
        // Both stage dates start as today, so the start is never after the end before the user
        // edits them.
        stage_endtime_text.setText(curDate);


        // Derive defaults from the current date. The month text is split on "-", the first part
        // becomes year and the second is parsed to pick a quarter.
        month = TimeUtil.getYearMonth(new Date());
        String[] detail = month.split("-");
        year = detail[0];
        int monthj = Integer.parseInt(detail[1]);
        // Quarter from month number: 1 to 3 gives -1, 4 to 6 gives -2, 7 to 9 gives -3, and
        // anything else gives -4. For example, a month part of 05 parses to 5, fails the test for
        // less than 4, passes the test for less than 7 and yields suffix -2.
        if (monthj < 4) {
            quarter = TimeUtil.getYear(new Date()) + "-1";
        } else if (monthj < 7) {
            quarter = TimeUtil.getYear(new Date()) + "-2";
        } else if (monthj < 10) {
            quarter = TimeUtil.getYear(new Date()) + "-3";
        } else {
            quarter = TimeUtil.getYear(new Date()) + "-4";
        }

        // Restore the earlier time mode. setSeletor overwrites custom_time_text with a
        // current-period label, so each branch then sets timeDetail afterwards to show the period
        // the caller actually had.
        if (!StringUtil.isEmpty(stage)) {
            switch (stage) {
                case "阶段":
                    queryTime=3;
                    setSeletor(3);
                    // Relies on timeDetail having the start-dash-end form built on confirm;
                    // times[0] and times[1] are the two dates only if neither date text contains a
                    // dash itself.
                    String[] times = timeDetail.split("-");
                    stage_starttime_text.setText(times[0]);
                    stage_endtime_text.setText(times[1]);
                    break;
                case "月度":
                    queryTime=0;
                    setSeletor(0);
                    custom_time_text.setText(timeDetail);
                    // Confirm stores the month with "-01" appended, so dropping the last three
                    // characters gives back the year-month form that the picker and confirm use.
                    if (rank.getMonth() != null && rank.getMonth().endsWith("-01")) {
                        month = rank.getMonth().substring(0, rank.getMonth().length() - 3);
                    }
                    break;
                case "年度":
                    queryTime=2;
                    setSeletor(2);
                    custom_time_text.setText(timeDetail);
                    // Year and quarter are restored from the rank after setSeletor has run, so the
                    // label set by setSeletor is built from the current quarter and is then
                    // replaced by timeDetail.
                    year = rank.getYear();
                    break;
                case "季度":
                    queryTime=4;
                    setSeletor(4);
                    custom_time_text.setText(timeDetail);
                    quarter = rank.getQuarter();
                    break;
                case "总产值":
                    queryTime=1;
                    setSeletor(1);
                    custom_time_text.setText(timeDetail);
                    break;
            }
        } else {
            // With no stage passed in, the screen opens in monthly mode for the current month.
            queryTime=0;
            setSeletor(0);//默认是月度统计
        }

        // A custom range was chosen earlier: mark the custom rows selected and show the returned
        // target label instead of the default text.
        if (!StringUtil.isEmpty(shareId)) {
            custom_text.setSelected(true);
            custom_selector.setVisibility(View.VISIBLE);
            type_custom.setSelected(true);
            custom_range_selector.setSelected(true);
            type_custom_range.setSelected(true);
            custom_range_text.setSelected(true);
            custom_range_text.setText(target);
        }
        // Loading stays visible until both initType and initRange succeed; the two requests run in
        // parallel, and whichever finishes second reveals the content.
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        configActionBar();
        //开启加载界面
        showLoading();
        initType();
        initRange();
    }

    /**
     * Sets the title and makes the reset text visible; back and reset both go to onClick.
     */
    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_pmtj);
        findViewById(R.id.resetActionBarText).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.resetActionBarText).setOnClickListener(this);
    }

    /**
     * 设置选择器
     *
     * @param taskFrag 0 月度  1 总产值  2 年度  3 阶段  4 季度
     */
    private void setSeletor(int taskFrag) {
        // Clear all five time rows first so exactly one stays highlighted after the branch below
        // runs; an unknown code leaves all of them cleared and timeTitle unchanged.
        month_text.setSelected(false);
        type_month.setSelected(false);
        month_selector.setVisibility(View.INVISIBLE);
        year_text.setSelected(false);
        type_year.setSelected(false);
        year_selector.setVisibility(View.INVISIBLE);
        stage_text.setSelected(false);
        type_stage.setSelected(false);
        stage_selector.setVisibility(View.INVISIBLE);
        total_text.setSelected(false);
        type_total.setSelected(false);
        total_selector.setVisibility(View.INVISIBLE);
        quarter_text.setSelected(false);
        type_quarter.setSelected(false);
        quarter_selector.setVisibility(View.INVISIBLE);

        if (taskFrag == 0) {
            month_text.setSelected(true);
            type_month.setSelected(true);
            month_selector.setVisibility(View.VISIBLE);
            timeTitle = "月度";
            custom_time_text.setVisibility(View.VISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the stage date row's space in the layout, so the
            // screen does not shift between modes.
            stage_linear.setVisibility(View.INVISIBLE);
            // Monthly mode always shows the current month here; a restored or picked month is
            // written afterwards by the caller or the picker.
            custom_time_text.setText(YqDateUtil.currentDateMonth());
        } else if (taskFrag == 2) {
            year_text.setSelected(true);
            type_year.setSelected(true);
            year_selector.setVisibility(View.VISIBLE);
            timeTitle = "年度";
            custom_time_selector.setVisibility(View.VISIBLE);
            custom_time_text.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            custom_time_text.setText(YqDateUtil.currentWithYearText());
        } else if (taskFrag == 3) {
            stage_text.setSelected(true);
            type_stage.setSelected(true);
            stage_selector.setVisibility(View.VISIBLE);
            timeTitle = "阶段";
            // Stage mode replaces the single period label with the start/end date row; the picker
            // arrow is GONE because onClick opens no picker for queryTime 3.
            custom_time_text.setVisibility(View.INVISIBLE);
            custom_time_selector.setVisibility(View.GONE);
            stage_linear.setVisibility(View.VISIBLE);
        } else if (taskFrag == 1) {
            total_text.setSelected(true);
            type_total.setSelected(true);
            total_selector.setVisibility(View.VISIBLE);
            timeTitle = "总产值";
            custom_time_text.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            // Total output has no period to choose, so the arrow is removed and the label is fixed
            // text.
            custom_time_selector.setVisibility(View.GONE);
            custom_time_text.setText("总产值排名");
        }else if (taskFrag==4){
            quarter_text.setSelected(true);
            type_quarter.setSelected(true);
            quarter_selector.setVisibility(View.VISIBLE);
            timeTitle = "季度";
            custom_time_text.setVisibility(View.VISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            // Build the quarter label from the suffix of quarter. For example, a suffix of "3"
            // maps to 第三季度; a null quarter, one without a dash, or any other suffix keeps the
            // default 第一季度.
            String content = "第一季度";
            if (quarter != null) {
                String[] parts = quarter.split("-");
                if (parts.length > 1) {
                    String qu = parts[1];
                    switch (qu) {
                        case "1":
                            content = "第一季度";
                            break;
                        case "2":
                            content = "第二季度";
                            break;
                        case "3":
                            content = "第三季度";
                            break;
                        case "4":
                            content = "第四季度";
                            break;

                    }
                }
            }
            // The year part comes from the current date, not from the year inside quarter.
            custom_time_text.setText(YqDateUtil.currentWithYearText().concat(content));
        }
    }

    /**
     * 选择日期的弹出框
     */
    private void showDateDialog(final int date) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar monthCalendar = (MonthCalendar) contentView.findViewById(R.id.monthcalendar);
        TextView tv_date = (TextView) contentView.findViewById(R.id.tv_date);
        LinearLayout change_time = (LinearLayout) contentView.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) contentView.findViewById(R.id.dialog_complete);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, contentView);
        // The time-of-day section of the shared dialog layout is hidden because only the day
        // matters here.
        change_time.setVisibility(View.GONE);

        // Each calendar change writes the day as yyyy-MM-dd into tv_date, which the complete
        // button later reads.
        monthCalendar.setOnMonthCalendarChangedListener(datetime -> {
            String dateString = datetime.toLocalDate().toString("yyyy-MM-dd");
            tv_date.setText(dateString);
        });

        dialog_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog_complete.setOnClickListener(v -> {
            if (date == 0) {
                // A new start is rejected with a toast if it is later than the current end; the
                // end text is first converted with appToWithTime so both sides use the same
                // format.
                if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(stage_endtime_text.getText().toString()))) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    stage_starttime_text.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                }
            } else {
                // Mirror check for the end: rejected when the existing start is later than the
                // picked day. The same toast string is used for both cases.
                if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(stage_starttime_text.getText().toString()), tv_date.getText().toString())) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    stage_endtime_text.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                }

            }

            // The dialog closes whether the pick was accepted or rejected.
            dialog.dismiss();
        });

        // On show, the calendar jumps to the date currently in the field being edited.
        dialog.setOnShowListener(dialog12 -> {
            if (date == 0) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(stage_starttime_text.getText().toString()));
            } else {
                monthCalendar.setDate(YqDateUtil.appToWithTime(stage_endtime_text.getText().toString()));
            }
        });

        dialog.show();
    }

    /**
     * Month picker, built once with the month held at that moment. Later opens keep the dialog's
     * own state rather than re-reading month.
     */
    private void showMonthTimeDialog() {
        if (monthDialog == null) {
            monthDialog = new TimePickerDialog(this);
            monthDialog.setCurDate(month);
            monthDialog.setOnDatePicListener(date -> {
                // Dates after now are refused with a toast, and neither the label nor month
                // changes.
                if(date.getTime() > new Date().getTime()){
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    custom_time_text.setText(TimeUtil.getMERGE_YM_8(date));
                    // month keeps the year-month form that confirm extends with "-01".
                    month = TimeUtil.getYearMonth(date);
                }
            });
        }
        monthDialog.show();
    }

    /**
     * Quarter picker, built once with the quarter held at that moment. The callback gives a date
     * and a quarter label, and the label is mapped back to the year-N form.
     */
    private void showQuarterTimeDialog() {
        if (xunDialog == null) {
            xunDialog = new TimePickerQuarterDialog(this, quarter);
            xunDialog.setOnDatePicListener((date, xun) -> {
                // The label is updated even when the quarter label matches none of the four cases,
                // in which case quarter keeps its old value. Unlike the month and year pickers,
                // this one has no future-date check.
                custom_time_text.setText(TimeUtil.getMERGE(date).concat(xun));
                switch (xun) {
                    case "第一季度":
                        quarter = TimeUtil.getYear(date) + "-1";
                        break;
                    case "第二季度":
                        quarter = TimeUtil.getYear(date) + "-2";
                        break;
                    case "第三季度":
                        quarter = TimeUtil.getYear(date) + "-3";
                        break;
                    case "第四季度":
                        quarter = TimeUtil.getYear(date) + "-4";
                        break;
                }
            });
        }
        xunDialog.show();
    }

    private void showYearTimeDialog() {
        if (yearDialog == null) {
            // The picker is seeded with the year followed by 年, or with an empty string when no
            // year is known.
            yearDialog = new TimePickerYearDialog(this, TextUtils.isEmpty(year) ? "" : year.concat("年"));
            yearDialog.setOnDatePicListener(date -> {
                if(date.getTime() > new Date().getTime()){
                    showToast(R.string.txt_xzridydqrr);
                } else {
                    custom_time_text.setText(TimeUtil.getMERGE(date));
                    // Future years are refused above; an accepted year replaces year, which
                    // confirm copies into the rank.
                    year = TimeUtil.getYear(date);
                }
            });
        }
        yearDialog.show();
    }

    /**
     * Single dispatcher for every registered view; it switches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                Intent intent = new Intent();
                // Fill only the rank field for the active mode and set the other time fields to
                // null, so the returned rank carries exactly one time criterion.
                switch (timeTitle) {
                    case "阶段":
                        stage = "阶段";
                        // The rank gets the dates converted by appToWithTime, while timeDetail
                        // keeps the displayed texts joined by a dash; onCreate splits on that
                        // dash.
                        String startTime = YqDateUtil.appToWithTime(stage_starttime_text.getText().toString());
                        String endTime = YqDateUtil.appToWithTime(stage_endtime_text.getText().toString());
                        String start = stage_starttime_text.getText().toString();
                        String end = stage_endtime_text.getText().toString();
                        rank.setStarttime(startTime);
                        rank.setEndtime(endTime);
                        timeDetail = start + "-" + end;
                        rank.setMonth(null);
                        rank.setYear(null);
                        rank.setQuarter(null);
                        break;
                    case "月度":
                        stage = "月度";
                        timeDetail = custom_time_text.getText().toString();
                        // Store the month as its first day by appending -01; onCreate strips this
                        // suffix again.
                        String m = month + "-01";
                        rank.setMonth(m);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setYear(null);
                        rank.setQuarter(null);
                        break;
                    case "年度":
                        stage = "年度";
                        timeDetail = custom_time_text.getText().toString();
                        rank.setYear(year);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setMonth(null);
                        rank.setQuarter(null);
                        break;
                    case "总产值":
                        stage = "总产值";
                        timeDetail = "总产值排名";
                        rank.setYear(null);
                        rank.setMonth(null);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setQuarter(null);
                        break;
                    case "季度":
                        stage = "季度";
                        timeDetail = custom_time_text.getText().toString();
                        rank.setQuarter(quarter);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setMonth(null);
                        rank.setYear(null);
                        break;
                }

                // Join the selected ids with commas. A comma is written before every id and the
                // first character is then removed: for example, ids A and B give ",A,B", which
                // becomes "A,B", and no selection gives an empty string. Selecting only the all
                // entry yields the text null.
                StringBuilder sb = new StringBuilder();
                StringBuilder sbRange = new StringBuilder();
                // The name lists are rebuilt from the grids so that a later reopening can
                // re-select the same entries by name.
                bigtype.clear();
                depart.clear();
                for (int i = 0; i < rangeList.size(); i++) {
                    if (rangeList.get(i).getSelectedstatus()) {
                        sbRange.append(",");
                        sbRange.append(rangeList.get(i).getOrgid());
                        depart.add(rangeList.get(i).getDepartment());
                    }
                }
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getSelectedstatus()) {
                        sb.append(",");
                        sb.append(typeList.get(i).getOrgid());
                        bigtype.add(typeList.get(i).getDepartment());
                    }
                }
                if (sb.length() > 0) sb.deleteCharAt(0);
                if (sbRange.length() > 0) sbRange.deleteCharAt(0);
                rank.setJktypename(sb.toString());
                rank.setDepartment(sbRange.toString());
                // 选定了自定义组合范围时必须已选择范围，未选定时清空自定义范围
                if (type_custom.isSelected()) {
                    // Returning here leaves the screen open; the time fields of the rank set above
                    // are already changed.
                    if(StringUtil.isEmpty(shareId)){
                        showToast("请选择自定义组合范围");
                        return;
                    }
                } else {
                    // Without a custom range, the id and the rank's employee filter are cleared;
                    // target is not touched here.
                    shareId = "";
                    rank.setEmpid("");
                }

                // Returned under the same keys that onCreate reads.
                intent.putExtra("rank", rank);
                intent.putExtra("timeDetail", timeDetail);
                intent.putExtra("stage", stage);
                intent.putExtra("depart", depart);
                intent.putExtra("bigtype", bigtype);
                intent.putExtra("shareId", shareId);
                intent.putExtra("target", target);
                intent.putExtra("orgList",orgList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.type_month:
                queryTime=0;
                setSeletor(0);
                break;
            // Choosing the custom range deselects every department, because the two kinds of range
            // are exclusive; this row only marks the choice and does not open the chooser.
            case R.id.type_custom:
                custom_text.setSelected(true);
                custom_selector.setVisibility(View.VISIBLE);
                type_custom.setSelected(true);
                custom_range_selector.setSelected(true);
                type_custom_range.setSelected(true);
                custom_range_text.setSelected(true);
                range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                for (int i = 0; i < rangeList.size(); i++) {
                    rangeList.get(i).setSelectedstatus(false);
                }
                rangeAdapter.notifyDataSetChanged();
                break;
            case R.id.type_quarter:
                queryTime=4;
                setSeletor(4);
                break;
            case R.id.type_year:
                queryTime=2;
                setSeletor(2);
                break;
            case R.id.type_stage:
                queryTime=3;
                setSeletor(3);
                break;
            case R.id.type_total:
                queryTime=1;
                setSeletor(1);
                break;
            // Finishing without setResult gives the caller RESULT_CANCELED, so nothing chosen here
            // is returned.
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Department reset: only the all entry stays selected, and the custom range with its
            // target and employee filter is cleared.
            case R.id.range_reset_condition:
                for (int i = 0; i < rangeList.size(); i++) {
                    if (i == 0) {
                        rangeList.get(i).setSelectedstatus(true);
                    } else {
                        rangeList.get(i).setSelectedstatus(false);
                    }
                }
                rangeAdapter.notifyDataSetChanged();
                custom_text.setSelected(false);
                custom_selector.setVisibility(View.INVISIBLE);
                type_custom.setSelected(false);
                custom_range_selector.setSelected(false);
                type_custom_range.setSelected(false);
                custom_range_text.setSelected(false);
                custom_range_text.setText(R.string.txt_zdypmfw);
                rank.setEmpid("");
                target="";
                range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                break;
            // Category reset: only the all entry stays selected.
            case R.id.type_reset_condition:
                for (int i = 0; i < typeList.size(); i++) {
                    if (i == 0) {
                        typeList.get(i).setSelectedstatus(true);
                    } else {
                        typeList.get(i).setSelectedstatus(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
                type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                break;
            case R.id.stage_starttime_text:
                showDateDialog(0);
                break;
            case R.id.stage_endtime_text:
                showDateDialog(1);
                break;
            // The period label opens the picker that matches queryTime; for total (1) and stage
            // (3) nothing opens.
            case R.id.custom_time_text:
            case R.id.type_custom_time:
                if(queryTime==0) {
                    showMonthTimeDialog();
                }else if (queryTime==2){
                    showYearTimeDialog();
                }else if (queryTime==4){
                    showQuarterTimeDialog();
                }
                break;
            // Same selection changes as the custom row, and then the chooser opens.
            // type_custom_range was just marked selected, so the chooser opens on every tap, with
            // the result handled under request code 11.
            case R.id.custom_range_text:
            case R.id.type_custom_range:
                custom_text.setSelected(true);
                custom_selector.setVisibility(View.VISIBLE);
                type_custom.setSelected(true);
                custom_range_selector.setSelected(true);
                type_custom_range.setSelected(true);
                custom_range_text.setSelected(true);
                range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                for (int i = 0; i < rangeList.size(); i++) {
                    rangeList.get(i).setSelectedstatus(false);
                }
                rangeAdapter.notifyDataSetChanged();
                if (type_custom_range.isSelected()) {
                    Intent in = new Intent(this, RewardTargetChooseActivity.class);
                    in.putExtra("title", "排名范围");
                    in.putExtra("model", 1);
                    in.putExtra("isall", 0);
                    in.putExtra("conference", 1);
                    // The current employee filter is passed as targetId only when it is non-empty.
                    if(StringUtil.isNotEmpty(rank.getEmpid())) in.putExtra("targetId", rank.getEmpid());
                    startActivityForResult(in, 11);
                }
                break;
            case R.id.resetActionBarText:
                // A full reset needs both grids loaded; before that it does nothing. Otherwise it
                // restores the defaults the screen opens with: all entries, no custom range and
                // monthly mode.
                if (rangeAdapter != null && typeAdapter != null) {
                    for (int i = 0; i < rangeList.size(); i++) {
                        if (i == 0) {
                            rangeList.get(i).setSelectedstatus(true);
                        } else {
                            rangeList.get(i).setSelectedstatus(false);
                        }
                    }
                    rangeAdapter.notifyDataSetChanged();
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == 0) {
                            typeList.get(i).setSelectedstatus(true);
                        } else {
                            typeList.get(i).setSelectedstatus(false);
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    custom_text.setSelected(false);
                    custom_selector.setVisibility(View.INVISIBLE);
                    type_custom.setSelected(false);
                    custom_range_selector.setSelected(false);
                    type_custom_range.setSelected(false);
                    custom_range_text.setSelected(false);
                    custom_range_text.setText(R.string.txt_zdypmfw);
                    rank.setEmpid("");
                    target="";
                    queryTime=0;
                    setSeletor(0);//默认是月度统计
                    range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                    type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                } else {
                    return;
                }
                break;
        }
    }


    /**
     * 初始化数据
     */
    public void initType() {
        YqApiClient client = new YqApiClient();
        // Asynchronous request for the production categories. Status 999 shows the login dialog,
        // 1999 clears the stored token, 0 builds the grid, and any other status or a transport
        // failure goes to getNetError.
        client.getCztype(new retrofit.Callback<ReturnVo<List<ProductionType>>>() {
            @Override
            public void success(final ReturnVo<List<ProductionType>> result, Response response) {
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionRankFilterActivity.this, result.getMessage());
                } else if (result.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), ProductionRankFilterActivity.this);
                } else if (result.getStatusCode() == 0) {
                    isTypeSuccess = true;
                    // One more entry than the server returned: index 0 is the synthetic 所有大类 entry
                    // and entry i copies item i - 1. For example, three categories give four grid
                    // entries.
                    for (int i = 0; i < result.getData().size() + 1; i++) {
                        DepartmentBean e = new DepartmentBean();
                        if (i == 0) {
                            e.setDepartment("所有大类");
                            e.setOrgid("null");
                            // The all entry starts selected only when no category names came in
                            // from the caller.
                            if(bigtype.size()>0){
                                e.setSelectedstatus(false);
                            }else {
                                e.setSelectedstatus(true);
                            }

                        } else {
                            e.setDepartment(result.getData().get(i - 1).getCzname());
                            // Both the display name and the id are the category name, so the comma
                            // list sent on confirm contains names.
                            e.setOrgid(result.getData().get(i - 1).getCzname());
                        }
                        typeList.add(e);
                    }
                    // Re-select earlier choices by comparing display names. The reset text turns
                    // to the theme colour when a specific category matched, and to the normal
                    // colour when the all entry matched.
                    for (int j = 0; j < bigtype.size(); j++) {
                        for (int k = 0; k < typeList.size(); k++) {
                            if (typeList.get(k).getDepartment().equals(bigtype.get(j))) {
                                typeList.get(k).setSelectedstatus(true);
                                if ("所有大类".equals(typeList.get(k).getDepartment())) {
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                } else {
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                }
                            }
                        }
                    }
                    typeAdapter = new RankQueryByGroupAdapter(ProductionRankFilterActivity.this, typeList);
                    typeAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            // Tapping the all entry clears every entry, while tapping a specific
                            // entry clears only the all entry, so the all entry and specific
                            // categories are not left selected together.
                            if (pos == 0) { //所有大类被点击 则先清空全部选中状态
                                for (int j = 0; j < typeList.size(); j++) {
                                    if (j == 0) {
                                        typeList.get(j).setSelectedstatus(false);
                                    } else {
                                        typeList.get(j).setSelectedstatus(false);
                                    }
                                }
                                typeAdapter.notifyDataSetChanged();
                            } else {
                                typeList.get(0).setSelectedstatus(false);
                                typeAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onItemFinish(int pos) {
                            // After a tap, the reset text takes the theme colour if any entry is
                            // selected and the normal colour otherwise; a tap on the all entry
                            // always gives the normal colour.
                            if (pos != 0) { //排除所有大类选中
                                boolean isSelected = false;
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (typeList.get(i).getSelectedstatus()) { //只要有一个被选中,则退出循环 且为true
                                        isSelected = true;
                                        type_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                        break;
                                    }
                                }
                                if (!isSelected) { //没有任何选中时恢复默认颜色
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                }
                            } else {
                                type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                            }
                        }
                    });
                    gv_type.setAdapter(typeAdapter);
                    // isTypeSuccess was set before this point, so whichever of the two requests
                    // finishes second reveals the content and closes the loading view.
                    if (isDeptSuccess) {
                        dismissLoading();
                        scrollViewRank.setVisibility(View.VISIBLE);
                        llCommit.setVisibility(View.VISIBLE);
                    }
                } else {
                    getNetError(result.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Loads the smallest departments into the range grid. It uses the same status handling and
     * index-0 all entry as initType, but takes the id from getId and the name from getText.
     */
    public void initRange() {
        YqApiClient client = new YqApiClient();
        client.getMinDepartment(new retrofit.Callback<ReturnVo<List<MinDepartment>>>() {
            @Override
            public void success(final ReturnVo<List<MinDepartment>> result, Response response) {
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionRankFilterActivity.this, result.getMessage());
                } else if (result.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), ProductionRankFilterActivity.this);
                } else if (result.getStatusCode() == 0) {
                    for (int i = 0; i < result.getData().size() + 1; i++) {
                        DepartmentBean e = new DepartmentBean();
                        if (i == 0) {
                            e.setDepartment("所有部门");
                            e.setOrgid("null");
                            // The all department starts selected only when no department names
                            // came in and no custom range is active; a custom range and
                            // departments never start selected together.
                            if(depart.size()>0){
                                e.setSelectedstatus(false);
                            }else if(StringUtil.isEmpty(shareId)){
                                e.setSelectedstatus(true);
                            }else {
                                e.setSelectedstatus(false);
                            }

                        } else {
                            e.setDepartment(result.getData().get(i - 1).getText());
                            e.setOrgid(result.getData().get(i - 1).getId());
                        }
                        rangeList.add(e);
                    }
                    // Re-select earlier departments by display name, colouring the reset text the
                    // same way as the category grid does.
                    for (int j = 0; j < depart.size(); j++) {
                        for (int k = 0; k < rangeList.size(); k++) {
                            if (rangeList.get(k).getDepartment().equals(depart.get(j))) {
                                rangeList.get(k).setSelectedstatus(true);
                                if ("所有部门".equals(rangeList.get(k).getDepartment())) {
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                } else {
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                }
                            }
                        }
                    }
                    rangeAdapter = new RankQueryByGroupAdapter(ProductionRankFilterActivity.this, rangeList);
                    rangeAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            if (pos == 0) { //所有部门被点击 则先清空全部选中状态
                                for (int j = 0; j < rangeList.size(); j++) {
                                    if (j == 0) {
                                        rangeList.get(j).setSelectedstatus(false);
                                    } else {
                                        rangeList.get(j).setSelectedstatus(false);
                                    }
                                }
                                rangeAdapter.notifyDataSetChanged();
                            } else {
                                rangeList.get(0).setSelectedstatus(false);
                                rangeAdapter.notifyDataSetChanged();
                            }
                            //在选择部门的时候 清空自定义范围
                            custom_text.setSelected(false);
                            custom_selector.setVisibility(View.INVISIBLE);
                            type_custom.setSelected(false);
                            custom_range_selector.setSelected(false);
                            type_custom_range.setSelected(false);
                            custom_range_text.setSelected(false);
                            custom_range_text.setText(R.string.txt_zdypmfw);
                            rank.setEmpid("");
                            target="";
                        }

                        @Override
                        public void onItemFinish(int pos) {
                            // The reset text takes the theme colour while any department entry is
                            // selected, and the normal colour when none is selected or the all
                            // entry was tapped.
                            if (pos != 0) { //排除所有部门选中
                                boolean isSelected = false;
                                for (int i = 0; i < rangeList.size(); i++) {
                                    if (rangeList.get(i).getSelectedstatus()) { //只要有一个被选中,则退出循环 且为true
                                        isSelected = true;
                                        range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                        break;
                                    }
                                }
                                if (!isSelected) { //没有任何选中时恢复默认颜色
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                }
                            } else { //所有部门被点击 则恢复默认颜色
                                range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                            }
                        }

                    });
                    gv_range.setAdapter(rangeAdapter);
                    // The flag is set only after the adapter is installed, and the content is
                    // revealed only if the category grid has already loaded.
                    isDeptSuccess = true;
                    if (isTypeSuccess) {
                        dismissLoading();
                        scrollViewRank.setVisibility(View.VISIBLE);
                        llCommit.setVisibility(View.VISIBLE);
                    }
                } else {
                    getNetError(result.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the custom-range chooser started with request code 11; cancelled or empty
        // results leave the current selection unchanged.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            shareId = data.getStringExtra("shareId");
            target = data.getStringExtra("target");
            ArrayList<String> selectDepartmentName = data.getStringArrayListExtra("depart");
            ArrayList<EmployeeInfo> selectPeoples = (ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos");
            custom_range_text.setText(target);
            // The returned shareId becomes the rank's employee filter, and target becomes the
            // visible label.
            rank.setEmpid(shareId);

            // Rebuild orgList by grouping the returned employees under each returned department
            // name. For example, names X and Y with employees in X, X and Y give two entries
            // holding two employees and one employee. Employees whose department matches no name
            // are left out.
            orgList.clear();
            for (int i = 0; i < selectDepartmentName.size(); i++) {
                DepartmentEmployee departmentEmployee = new DepartmentEmployee();
                departmentEmployee.setDepartmentname(selectDepartmentName.get(i));
                ArrayList<EmployeeInfo> employeeInfo = new ArrayList<>();
                for (int j = 0; j < selectPeoples.size(); j++) {
                    if (selectPeoples.get(j).getDepartmentname().equals(selectDepartmentName.get(i))) {
                        employeeInfo.add(selectPeoples.get(j));
                    }
                }
                departmentEmployee.setList(employeeInfo);
                orgList.add(departmentEmployee);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
