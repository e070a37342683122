/*
 * Lets the user choose the conditions for a score ranking and hands them back to the calling
 * screen. The conditions are a time mode (month, year, stage range, total or quarter),
 * departments, categories and an optional custom member range. onCreate restores an earlier choice
 * from intent extras, then starts two server requests that fill the category and department grids;
 * the content appears once both have succeeded. onClick switches the time mode through setSeletor,
 * opens the pickers or resets choices, and on confirm writes the selections into the JfQueryRank
 * object. That object and the display strings are returned under the same extra keys onCreate
 * reads; the custom range comes back from RewardTargetChooseActivity through onActivityResult.
 */
package com.mivara.app.part_score.score_rank.activity;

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
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_rank.adapter.RankQueryByGroupAdapter;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.DepartmentBean;
import com.mivara.app.yiqi.entity.MinDepartment;
import com.mivara.app.yiqi.entity.RankTypeBean;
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

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A single OnClickListener serves every clickable view. Selection state is kept in two places, the
 * selected flag of each view and the fields below, and the handlers must update both together.
 */
public class ScoreRankFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Time mode code: 0 month, 1 total, 2 year, 3 stage range, 4 quarter. onClick reads it to
     * decide which picker the time row opens.
     */
    private int queryTime;
    private ImageView month_selector, year_selector, stage_selector, total_selector, quarter_selector, custom_time_selector;
    private TextView month_text, year_text, stage_text, total_text, quarter_text, custom_text;
    private ImageView custom_selector;
    private RelativeLayout type_year, type_month, type_stage, type_total, type_quarter, type_custom, type_custom_range;
    private TextView custom_time_text, custom_range_text;
    private ImageView  custom_range_selector;
    private TextView range_reset_condition, type_reset_condition;
    private GridView gv_range, gv_type;
    private ArrayList<DepartmentBean> rangeList = new ArrayList<>();
    private ArrayList<DepartmentBean> typeList = new ArrayList<>();
    private RankQueryByGroupAdapter rangeAdapter;
    private RankQueryByGroupAdapter typeAdapter;
    private boolean isTypeSuccess;
    private boolean isDeptSuccess;
    private LinearLayout stage_linear;
    private TextView stage_starttime_text, stage_endtime_text;
    /**
     * Set only by setSeletor. The confirm branch of onClick switches on this text, not on
     * queryTime, to decide which JfQueryRank time fields to fill and which to null.
     */
    private String timeTitle;//记录具体按的是;月度，年度，阶段，总分，季度
    private String timeDetail;//记录选完之后的时间

    /**
     * Held as year, hyphen, quarter number (1 to 4). setSeletor reads the suffix to build the
     * label, and it is sent as is through rank.setQuarter.
     */
    private String quarter;

    /**
     * Made visible only after both the category and the department requests have succeeded.
     */
    private View scrollViewRank, llCommit;
    /**
     * Query object that is filled and returned on confirm. It is read from the "rank" extra, or
     * created empty when no earlier conditions were passed.
     */
    private JfQueryRank rank;
    /**
     * Holds one of the five time-mode labels and is returned so that onCreate can reselect the
     * same mode next time.
     */
    private String stage;
    private String target;//自定义排名范围显示的名称
    private ArrayList<String> depart = new ArrayList<>();//记录选中部门
    private ArrayList<String> bigtype = new ArrayList<>();//记录选中大类
    /**
     * Id of the custom range chosen in RewardTargetChooseActivity. When it is non-empty, the
     * custom option is highlighted. Confirm refuses to finish if the custom option is selected
     * while this is empty.
     */
    private String shareId;
    private ArrayList<DepartmentEmployee> orgList = new ArrayList<>();//记录有那些组合


    /**
     * year is the plain year text. month is year and month joined by a hyphen, as split in
     * onCreate; confirm appends "-01" to month before setting it on rank.
     */
    private String year, month;
    /**
     * The three picker dialogs are created once, on first use, and reused afterwards. Each gets
     * its start value from the field at the time it is created.
     */
    private TimePickerDialog monthDialog;
    private TimePickerQuarterDialog xunDialog;
    private TimePickerYearDialog yearDialog;

    /**
     * Reads the earlier conditions from the intent, binds the views and seeds the time fields from
     * the current date. It then reselects the earlier time mode and custom range, and starts
     * loading both grids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank_filter);
        isFullScreen(findViewById(R.id.rl_title));
        rank = (JfQueryRank) getIntent().getSerializableExtra("rank");
        stage = getIntent().getStringExtra("stage");
        shareId = getIntent().getStringExtra("shareId");
        target = getIntent().getStringExtra("target");
        timeDetail = getIntent().getStringExtra("timeDetail");
        // depart and bigtype hold display names, not ids. initRange and initType match them
        // against the grid labels to restore which entries are selected.
        depart = getIntent().getStringArrayListExtra("depart");
        bigtype = getIntent().getStringArrayListExtra("bigtype");
        orgList = (ArrayList<DepartmentEmployee>) getIntent().getSerializableExtra("orgList");
        if (rank == null) rank = new JfQueryRank();//如果接收类为空，则新建接受对象，表明上级页面没有查询条件
        String current = YqDateUtil.currentDate();//获取当前日期

        stage_starttime_text = (TextView) findViewById(R.id.stage_starttime_text);
        stage_starttime_text.setOnClickListener(this);
        stage_endtime_text = (TextView) findViewById(R.id.stage_endtime_text);
        stage_endtime_text.setOnClickListener(this);
        stage_linear = (LinearLayout) findViewById(R.id.stage_linear);
        type_month = (RelativeLayout) findViewById(R.id.type_month);
        type_year = (RelativeLayout) findViewById(R.id.type_year);
        type_stage = (RelativeLayout) findViewById(R.id.type_stage);
        type_total = (RelativeLayout) findViewById(R.id.type_total);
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

        scrollViewRank = findViewById(R.id.scrollView_rank);
        llCommit = findViewById(R.id.confirmBt_linear);



        type_month.setOnClickListener(this);
        type_year.setOnClickListener(this);
        type_stage.setOnClickListener(this);
        type_total.setOnClickListener(this);
        type_quarter.setOnClickListener(this);
        type_custom.setOnClickListener(this);

        custom_time_text = (TextView) findViewById(R.id.custom_time_text);
        custom_range_text = (TextView) findViewById(R.id.custom_range_text);

        type_custom_range = (RelativeLayout) findViewById(R.id.type_custom_range);

        RelativeLayout range_custom = (RelativeLayout) findViewById(R.id.type_custom_time);
        range_reset_condition = (TextView) findViewById(R.id.range_reset_condition);
        type_reset_condition = (TextView) findViewById(R.id.type_reset_condition);
        gv_range = (GridView) findViewById(R.id.gv_range);
        gv_type = (GridView) findViewById(R.id.gv_type);
        custom_time_text.setOnClickListener(this);
        custom_range_text.setOnClickListener(this);
        range_reset_condition.setOnClickListener(this);
        type_reset_condition.setOnClickListener(this);
        type_custom_range.setOnClickListener(this);
        range_custom.setOnClickListener(this);

        // Both ends of the stage range start at the current date, so the default stage range is a
        // single day.
        stage_starttime_text.setText(current);
        stage_endtime_text.setText(current);

        month = TimeUtil.getYearMonth(new Date());
        month = TimeUtil.getYearMonth(new Date());
        // split[0] is the year and split[1] the month number, which the quarter calculation below
        // relies on.
        String[] split = month.split("-");
        year = split[0];

        // Maps the month to its quarter by upper bound. For example, month "05" parses to 5; it
        // fails the < 4 test and passes the < 7 test, so the suffix is "2".
        if (Integer.parseInt(split[1]) < 4) {
            quarter = TimeUtil.getYear(new Date()) + "-" + "1";
        } else if (Integer.parseInt(split[1]) < 7) {
            quarter = TimeUtil.getYear(new Date()) + "-" + "2";
        } else if (Integer.parseInt(split[1]) < 10) {
            quarter = TimeUtil.getYear(new Date()) + "-" + "3";
        } else {
            quarter = TimeUtil.getYear(new Date()) + "-" + "4";
        }


        // With no earlier stage, the screen opens in monthly mode.
        if (StringUtil.isEmpty(stage)) {
            setSeletor(0);
        } else {
            // setSeletor overwrites custom_time_text and, for monthly mode, month with
            // current-date values. That is why each case restores timeDetail and the stored field
            // only after calling it.
            switch (stage) {
                case "月度":
                    queryTime = 0;
                    setSeletor(queryTime);
                    custom_time_text.setText(timeDetail);
                    // Drops the last hyphen segment, the "-01" day that confirm appended, so month
                    // goes back to year-month form for the picker.
                    month=rank.getMounth().substring(0, rank.getMounth().lastIndexOf("-"));
                    break;
                case "年度":
                    queryTime = 2;
                    setSeletor(queryTime);
                    custom_time_text.setText(timeDetail);
                    year=rank.getYear();
                    break;
                case "阶段":
                    queryTime = 3;
                    setSeletor(queryTime);
                    // Reverses confirm, which joined the start and end texts with a hyphen.
                    // time[0] and time[1] are correct only when neither displayed text contains a
                    // hyphen of its own.
                    String[] time = timeDetail.split("-");
                    stage_starttime_text.setText(time[0]);
                    stage_endtime_text.setText(time[1]);
                    break;
                case "总分":
                    queryTime = 1;
                    setSeletor(queryTime);
                    custom_time_text.setText(timeDetail);
                    break;
                case "季度":
                    queryTime = 4;
                    setSeletor(queryTime);
                    custom_time_text.setText(timeDetail);
                    // setSeletor(4) built the quarter label from the current quarter. The text was
                    // then replaced by timeDetail, and here the field is restored to the earlier
                    // quarter.
                    quarter=rank.getQuarter();
                    break;

            }
        }


        // Restores the highlighted custom range and its label. The department grid leaves "all
        // departments" unselected when shareId is set (see initRange).
        if (!StringUtil.isEmpty(shareId)) {//表明需要选中自定义选项
            custom_text.setSelected(true);
            custom_selector.setVisibility(View.VISIBLE);
            type_custom.setSelected(true);
            custom_range_selector.setSelected(true);
            type_custom_range.setSelected(true);
            custom_range_text.setSelected(true);
            custom_range_text.setText(target);

        }


        findViewById(R.id.confirmBtn).setOnClickListener(this);
        configActionBar();

        // The two requests run in parallel. Each success handler sets its own flag, and whichever
        // finishes second hides the loading indicator.
        showLoading();
        initType();
        initRange();
    }

    /**
     * The back box finishes the screen without a result. The reset text clears every condition in
     * onClick.
     */
    private void configActionBar() {
        TextView msgActionBarLabTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        msgActionBarLabTitle.setText(R.string.title_pmtj);//排名条件
        findViewById(R.id.resetActionBarText).setVisibility(View.VISIBLE);//重置按钮
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        findViewById(R.id.resetActionBarText).setOnClickListener(this);
    }

    /**
     * First clears the highlight on all five time options, then highlights the one for the given
     * code, sets timeTitle and shows either the single time row or the stage start/end row. The
     * custom range option is not touched here.
     */
    private void setSeletor(int queryTime) {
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
        // Monthly mode resets both the label and month to the current month, so leaving and
        // reselecting monthly discards an earlier month pick.
        if (queryTime == 0) {
            month_text.setSelected(true);
            type_month.setSelected(true);
            month_selector.setVisibility(View.VISIBLE);
            timeTitle = "月度";
            custom_time_text.setVisibility(View.VISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            custom_time_text.setText(YqDateUtil.currentDateMonth());
            month = TimeUtil.getYearMonth(new Date());
        } else if (queryTime == 2) {
            year_text.setSelected(true);
            type_year.setSelected(true);
            year_selector.setVisibility(View.VISIBLE);
            timeTitle = "年度";
            custom_time_selector.setVisibility(View.VISIBLE);
            custom_time_text.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            // Yearly mode changes only the label; the year field keeps any value picked earlier.
            custom_time_text.setText(YqDateUtil.currentWithYearText());
        } else if (queryTime == 3) {
            stage_text.setSelected(true);
            type_stage.setSelected(true);
            stage_selector.setVisibility(View.VISIBLE);
            timeTitle = "阶段";
            custom_time_text.setVisibility(View.INVISIBLE);
            custom_time_selector.setVisibility(View.GONE);
            stage_linear.setVisibility(View.VISIBLE);
        } else if (queryTime == 1) {
            total_text.setSelected(true);
            type_total.setSelected(true);
            total_selector.setVisibility(View.VISIBLE);
            timeTitle = "总分";
            custom_time_text.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            custom_time_selector.setVisibility(View.GONE);
            // Total mode hides the picker arrow. onClick opens no picker for code 1, so the row is
            // display only.
            custom_time_text.setText("总分排名");
        }else if (queryTime == 4) {
            quarter_text.setSelected(true);
            type_quarter.setSelected(true);
            quarter_selector.setVisibility(View.VISIBLE);
            timeTitle = "季度";
            custom_time_text.setVisibility(View.VISIBLE);
            custom_time_selector.setVisibility(View.VISIBLE);
            stage_linear.setVisibility(View.INVISIBLE);
            // The label defaults to the first quarter and changes only when quarter has a hyphen
            // suffix of 1 to 4. For example, a suffix of "3" gives "第三季度".
            String detail = "第一季度";
            if (quarter != null) {
                String[] split = quarter.split("-");
                if (split.length > 1) {
                    switch (split[1]) {
                        case "1":
                            detail = "第一季度";
                            break;
                        case "2":
                            detail = "第二季度";
                            break;
                        case "3":
                            detail = "第三季度";
                            break;
                        case "4":
                            detail = "第四季度";
                            break;
                    }
                }
            }

            // The quarter label is appended to the current year's text, so the year shown comes
            // from the current date, not from the year part of quarter.
            custom_time_text.setText(YqDateUtil.currentWithYearText().concat(detail));
        }
    }

    /**
     * flag 0 edits the stage start, and any other value edits the end. The calendar opens on the
     * date already shown for that end.
     */
    private void showDateDialog(int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar calendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        LinearLayout changeTime = (LinearLayout) view.findViewById(R.id.change_time);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // Hides the time part of the shared layout, since the stage range uses whole days.
        changeTime.setVisibility(View.GONE);
        // tv_date holds the calendar's date as yyyy-MM-dd, and the completion check below compares
        // that text.
        calendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd"));
            }
        });
        dialog_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog_complete.setOnClickListener(v -> {
            // A start later than the current end is refused with a toast and the old text is kept.
            // The end branch makes the mirror check against the current start, so start never
            // passes end.
            if (flag == 0) {
                if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(stage_endtime_text.getText().toString()))) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    stage_starttime_text.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                }
            } else {
                if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(stage_starttime_text.getText().toString()), tv_date.getText().toString())) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    stage_endtime_text.setText(YqDateUtil.changeDateFormat(tv_date.getText().toString()));
                }
            }
            // The dialog closes after either outcome, including a refused pick.
            dialog.dismiss();
        });
        // The calendar is set when the dialog is shown, not when it is built, so it reflects the
        // text current at that moment.
        dialog.setOnShowListener(dialog1 -> {
            if (flag == 0) {
                calendar.setDate(YqDateUtil.appToWithTime(stage_starttime_text.getText().toString()));
            } else {
                calendar.setDate(YqDateUtil.appToWithTime(stage_endtime_text.getText().toString()));
            }
        });
        dialog.show();
    }


    /**
     * A new MonthCalendar dialog is not built here; the TimePickerDialog is kept and reused. Its
     * start value is month as it was on first opening.
     */
    private void showMonthTimeDialog() {
        if (monthDialog == null) {
            monthDialog = new TimePickerDialog(this);
            monthDialog.setCurDate(month);
            monthDialog.setOnDatePicListener(date -> {
                // Compares epoch milliseconds, so any pick later than now is refused and neither
                // the label nor month changes.
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);//您选择的日期已大于当前日
                } else {
                    custom_time_text.setText(TimeUtil.getMERGE_YM_8(date));
                    // month is the value confirm later sends, with "-01" appended.
                    month = TimeUtil.getYearMonth(date);
                }
            });
        }
        monthDialog.show();
    }

    private void showQuarterTimeDialog() {
        if (xunDialog == null) {
            // The quarter dialog takes the current quarter only at creation; later picks update
            // quarter through the listener.
            xunDialog = new TimePickerQuarterDialog(this, quarter);
            xunDialog.setOnDatePicListener((date, detail) -> {
                custom_time_text.setText(TimeUtil.getMERGE(date).concat(detail));
                // Rebuilds quarter as the picked year, a hyphen and the number for the chosen
                // quarter label. An unknown label leaves quarter as it was, while the displayed
                // text still changes.
                switch (detail) {
                    case "第一季度":
                        quarter = TimeUtil.getYear(date) + "-" + "1";
                        break;
                    case "第二季度":
                        quarter = TimeUtil.getYear(date) + "-" + "2";
                        break;
                    case "第三季度":
                        quarter = TimeUtil.getYear(date) + "-" + "3";
                        break;
                    case "第四季度":
                        quarter = TimeUtil.getYear(date) + "-" + "4";
                        break;
                }
            });
        }
        xunDialog.show();
    }

    private void showYearTimeDialog() {
        if (yearDialog == null) {
            // Passes the year with "年" appended, or an empty string when year is empty.
            yearDialog = new TimePickerYearDialog(this, TextUtils.isEmpty(year)?"":year.concat("年"));
            yearDialog.setOnDatePicListener((date) -> {
                if (date.getTime() > new Date().getTime()) {
                    showToast(R.string.txt_xzridydqrr);//您选择的日期已大于当前日
                } else {
                    custom_time_text.setText(TimeUtil.getMERGE(date));
                    // A refused future year leaves year unchanged; otherwise year becomes the
                    // picked year, which confirm sends through rank.setYear.
                    year = TimeUtil.getYear(date);
                }
            });
        }
        yearDialog.show();
    }

    /**
     * Routes every click. It updates the view highlights, the selection flags in rangeList and
     * typeList, and the custom range fields together.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack: {
                finish();
                break;
            }
            // Full reset: selects entry 0 ("all") in both grids, clears the custom range and
            // returns to monthly mode. It changes the on-screen state only; nothing is sent back
            // until confirm.
            case R.id.resetActionBarText:
                // Both adapters exist only after their requests succeed. Before that the lists are
                // empty and reset does nothing.
                if (rangeAdapter == null || typeAdapter == null) return;
                for (int i = 0; i < rangeList.size(); i++) {//部门
                    if (i == 0) {
                        rangeList.get(i).setSelectedstatus(true);
                    } else {
                        rangeList.get(i).setSelectedstatus(false);
                    }
                }
                rangeAdapter.notifyDataSetChanged();
                for (int i = 0; i < typeList.size(); i++) {//大类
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

                // Clearing empid, target, shareId and orgList makes the custom-range check in
                // confirm skip, and no earlier member range is sent.
                rank.setEmpid("");
                target = "";
                shareId = "";
                orgList.clear();
                queryTime = 0;
                setSeletor(0);
                range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                break;
            // Each time option sets queryTime and the view state together; the two must agree,
            // because the time row uses queryTime while confirm uses timeTitle.
            case R.id.type_month:
                queryTime = 0;
                //按月度查询
                setSeletor(0);
                break;
            case R.id.type_year:
                queryTime = 2;
                // 按年查询
                setSeletor(2);
                break;
            case R.id.type_stage:
                queryTime = 3;
                // 按阶段查询
                setSeletor(3);
                break;
            case R.id.type_total:
                queryTime = 1;
                // 按总分查询
                setSeletor(1);
                break;
            case R.id.type_quarter:
                queryTime = 4;
                // 按季度查询
                setSeletor(4);
                break;
            // The time row opens the picker for the current mode. Stage and total modes (3 and 1)
            // have no picker here; stage uses its own start and end texts.
            case R.id.custom_time_text:
            case R.id.type_custom_time:
                if (queryTime == 0) {//月度时间
                    showMonthTimeDialog();
                } else if (queryTime == 2) {//年度时间
                    showYearTimeDialog();
                } else if (queryTime == 4) {
                    showQuarterTimeDialog();
                }
                break;
            case R.id.stage_starttime_text:
                showDateDialog(0);
                break;
            case R.id.stage_endtime_text:
                showDateDialog(1);
                break;
            // Marks the custom range as selected and deselects every department without opening
            // the chooser. Confirm then rejects the choice until a shareId is returned.
            case R.id.type_custom:
                range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                custom_text.setSelected(true);
                custom_selector.setVisibility(View.VISIBLE);
                type_custom.setSelected(true);

                custom_range_selector.setSelected(true);
                type_custom_range.setSelected(true);
                custom_range_text.setSelected(true);
                for (int i = 0; i < rangeList.size(); i++) {
                    rangeList.get(i).setSelectedstatus(false);
                }
                rangeAdapter.notifyDataSetChanged();
                break;
            // Writes the time fields for the chosen mode, joins the selected department and
            // category ids, checks the custom range, then returns everything with RESULT_OK.
            case R.id.confirmBtn:
                Intent intent = new Intent();
                // Each case sets its own time field and nulls the others, so rank carries only the
                // active mode's time condition.
                switch (timeTitle) {
                    case "月度"://日期选择的时候——-选月度，点击获取选中的时间，没选就是当前月
                        stage = "月度";
                        rank.setYear(null);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setQuarter(null);
                        timeDetail = custom_time_text.getText().toString();
                        // Appends a day so that rank gets a full date built from the picked or
                        // current month.
                        String date = month + "-01";
                        rank.setMounth(date);
                        break;
                    case "季度":
                        stage = "季度";
                        rank.setYear(null);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setMounth(null);
                        timeDetail = custom_time_text.getText().toString();
                        rank.setQuarter(quarter);
                        break;
                    case "年度"://日期选择的时候——-选年度，点击获取选中的时间，没选就是当前年
                        stage = "年度";
                        timeDetail = custom_time_text.getText().toString();
                        rank.setYear(year);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        rank.setMounth(null);
                        rank.setQuarter(null);
                        break;
                    case "阶段"://日期选择的时候——-选阶段，点击获取选中的起止时间
                        stage = "阶段";
                        // The query gets the converted start and end values, while timeDetail
                        // keeps the displayed texts so that onCreate can restore them.
                        String start = YqDateUtil.appToWithTime(stage_starttime_text.getText().toString());
                        String end = YqDateUtil.appToWithTime(stage_endtime_text.getText().toString());
                        String startText = stage_starttime_text.getText().toString();
                        String endText = stage_endtime_text.getText().toString();
                        rank.setStarttime(start);
                        rank.setEndtime(end);
                        timeDetail = startText + "-" + endText;
                        rank.setMounth(null);
                        rank.setYear(null);
                        rank.setQuarter(null);
                        break;
                    case "总分":
                        stage = "总分";
                        rank.setYear(null);
                        rank.setStarttime(null);
                        rank.setEndtime(null);
                        timeDetail = "总分排名";
                        rank.setMounth(null);
                        rank.setQuarter(null);
                        break;
                }
                // Each selected entry is prefixed with a comma and the first comma is removed
                // afterwards. For example, selected ids 7 and 9 give ",7,9", which becomes "7,9".
                StringBuilder bigtypes = new StringBuilder();
                StringBuilder departs = new StringBuilder();

                // The name lists are rebuilt from the current grid state, so they match the ids
                // sent in rank.
                bigtype.clear();
                depart.clear();

                // The "all" entry at index 0 has orgid "null", so when it alone is selected the
                // joined value is the text null.
                for (int i = 0; i < rangeList.size(); i++) {//部门
                    if (rangeList.get(i).getSelectedstatus()) {
                        departs.append(",");
                        departs.append(rangeList.get(i).getOrgid());

                        depart.add(rangeList.get(i).getDepartment());
                    }
                }

                for (int i = 0; i < typeList.size(); i++) {//大类
                    if (typeList.get(i).getSelectedstatus()) {
                        bigtypes.append(",");
                        bigtypes.append(typeList.get(i).getOrgid());

                        bigtype.add(typeList.get(i).getDepartment());

                    }
                }

                if (bigtypes.length() > 0) bigtypes.deleteCharAt(0);
                if (departs.length() > 0) departs.deleteCharAt(0);


                // Categories use the category name as their id (see initType), so Jktypename
                // receives names.
                rank.setJktypename(bigtypes.toString());
                rank.setDepartment(departs.toString());

                // If the custom option is selected without a chosen range, a toast is shown and
                // the screen stays open. The time and grid fields written above remain on rank.
                if (type_custom.isSelected()) {
                    if (StringUtil.isEmpty(shareId)) {
                        showToast("请选择自定义组合范围");
                        return;
                    }
                } else {
                    // Without the custom option, the member range is dropped so that rank sends no
                    // earlier empid.
                    shareId = "";
                    rank.setEmpid("");
                }

                // These keys match those read in onCreate.
                intent.putExtra("rank", rank);
                intent.putExtra("timeDetail", timeDetail);
                intent.putExtra("stage", stage);
                intent.putExtra("depart", depart);
                intent.putExtra("bigtype", bigtype);
                intent.putExtra("shareId", shareId);
                intent.putExtra("target", target);
                intent.putExtra("orgList", orgList);

                setResult(RESULT_OK, intent);
                finish();

                break;

            // Department reset selects "all departments" and clears the custom range in full,
            // including orgList, like the full reset but leaving categories and time alone.
            case R.id.range_reset_condition:

                for (int i = 0; i < rangeList.size(); i++) {//部门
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
                target = "";
                shareId = "";
                orgList.clear();
                range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                break;
            // Category reset selects "all categories" and also clears the custom range label,
            // empid, target and shareId. The custom highlight flags and orgList are left as they
            // are.
            case R.id.type_reset_condition:
                for (int i = 0; i < typeList.size(); i++) {//大类
                    if (i == 0) {
                        typeList.get(i).setSelectedstatus(true);
                    } else {
                        typeList.get(i).setSelectedstatus(false);
                    }
                }

                if (typeAdapter != null) typeAdapter.notifyDataSetChanged();

                custom_range_text.setText(R.string.txt_zdypmfw);
                rank.setEmpid("");
                target = "";
                shareId = "";
                type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                break;
            // Highlights the custom range, deselects every department and opens the member chooser
            // with request code 11. The result arrives in onActivityResult.
            case R.id.type_custom_range:
            case R.id.custom_range_text: {
                range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));

                custom_text.setSelected(true);
                custom_selector.setVisibility(View.VISIBLE);
                type_custom.setSelected(true);
                custom_range_selector.setSelected(true);
                type_custom_range.setSelected(true);
                custom_range_text.setSelected(true);
                for (int i = 0; i < rangeList.size(); i++) {
                    rangeList.get(i).setSelectedstatus(false);
                }
                rangeAdapter.notifyDataSetChanged();

                if (type_custom_range.isSelected()) {
                    Intent custom_intent = new Intent(this, RewardTargetChooseActivity.class);
                    custom_intent.putExtra("title", "排名范围");
                    custom_intent.putExtra("model", 1);
                    custom_intent.putExtra("isall", 0);
                    custom_intent.putExtra("conference", 1);
                    // Passes the current empid so that the chooser can start from the earlier
                    // selection.
                    if (StringUtil.isNotEmpty(rank.getEmpid())) {
                        custom_intent.putExtra("targetId", rank.getEmpid());
                    }
                    startActivityForResult(custom_intent, 11);
                }
                break;
            }
        }
    }

    /**
     * Loads the category list. On status 0 it builds typeList with a synthetic "所有大类" entry at
     * index 0 followed by one entry per category, restores earlier selections by name and attaches
     * the adapter.
     */
    public void initType() {
        new YqApiClient().getRankTypeList(new Callback<ReturnVo<List<RankTypeBean>>>() {
            @Override
            public void success(ReturnVo<List<RankTypeBean>> listReturnVo, Response response) {
                // Status 999 opens the login-again dialog, and 1999 clears the stored token and
                // shows the not-working message. Any other non-zero code goes to getNetError, and
                // in these cases the content stays hidden.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ScoreRankFilterActivity.this, listReturnVo.getMessage());
                } else
                if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), ScoreRankFilterActivity.this);
                } else if (listReturnVo.getStatusCode() == 0) {
                    // Runs size + 1 times: index 0 is the synthetic entry, and index i maps to
                    // server item i - 1. An empty server list yields only the "all" entry.
                    for (int i = 0; i < listReturnVo.getData().size() + 1; i++) {
                        DepartmentBean entity = new DepartmentBean();
                        if (i == 0) {
                            entity.setDepartment("所有大类");
                            // The "all" entry starts selected only when no earlier category names
                            // were passed.
                            entity.setOrgid("null");
                            if (bigtype.size() > 0) {
                                entity.setSelectedstatus(false);
                            } else {
                                entity.setSelectedstatus(true);
                            }
                        } else {
                            entity.setDepartment(listReturnVo.getData().get(i - 1).getJkname());
                            // Both name and id come from getJkname, so matching by name and
                            // sending ids give the same strings.
                            entity.setOrgid(listReturnVo.getData().get(i - 1).getJkname());
                        }
                        typeList.add(entity);
                    }
                    // Matches each earlier name against every entry, so duplicate labels are all
                    // selected. The reset label turns theme colour when a specific category
                    // matches and normal colour when "所有大类" matches.
                    for (int i = 0; i < bigtype.size(); i++) {
                        for (int j = 0; j < typeList.size(); j++) {
                            if (typeList.get(j).getDepartment().equals(bigtype.get(i))) {
                                typeList.get(j).setSelectedstatus(true);
                                if ("所有大类".equals(typeList.get(j).getDepartment())){
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));

                                }else{
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));

                                }
                            }
                        }
                    }

                    typeAdapter = new RankQueryByGroupAdapter(ScoreRankFilterActivity.this, typeList);
                    typeAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // Makes "all" and specific entries exclusive. Clicking entry 0
                            // deselects every entry, and clicking any other entry deselects entry
                            // 0.
                            if (postion == 0) {
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (i == 0) {
                                        typeList.get(i).setSelectedstatus(false);
                                    } else {
                                        typeList.get(i).setSelectedstatus(false);
                                    }
                                }
                            } else {
                                typeList.get(0).setSelectedstatus(false);
                            }
                        }

                        @Override
                        public void onItemFinish(int postion) {
                           // After a click on a specific entry, the reset label is theme colour if
                           // any entry is selected and normal colour if none is. A click on entry
                           // 0 always gives normal colour.
                           if (postion!=0){
                               boolean b=false;
                               for (int i = 0; i <typeList.size() ; i++) {
                                   if (typeList.get(i).getSelectedstatus()){
                                       type_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                       b=true;
                                       break;
                                   }
                               }
                                if (!b){
                                    type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                }
                           }else{
                               type_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                           }
                        }
                    });
                    gv_type.setAdapter(typeAdapter);

                    // Whichever of the two requests finishes second reveals the content, because
                    // each handler checks the other's flag.
                    isTypeSuccess = true;//成功
                    if (isDeptSuccess) {
                        dismissLoading();
                        scrollViewRank.setVisibility(View.VISIBLE);
                        llCommit.setVisibility(View.VISIBLE);
                    }
                }else {
                    getNetError(listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }


    /**
     * Loads the department list in the same way as initType, with a synthetic "所有部门" entry at
     * index 0 and ids taken from getId. Department clicks also clear the custom range.
     */
    public void initRange() {
        new YqApiClient().getMinDepartment(new Callback<ReturnVo<List<MinDepartment>>>() {
            @Override
            public void success(ReturnVo<List<MinDepartment>> list, Response response) {
                if (list.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ScoreRankFilterActivity.this, list.getMessage());
                } else
                if (list.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(list.getMessage(), ScoreRankFilterActivity.this);
                } else if (list.getStatusCode() == 0) {
                    for (int i = 0; i < list.getData().size() + 1; i++) {
                        DepartmentBean entity = new DepartmentBean();
                        if (i == 0) {
                            entity.setDepartment("所有部门");
                            entity.setOrgid("null");
                            // "All departments" starts selected only when no earlier departments
                            // and no shareId were passed, so a restored custom range leaves every
                            // department unselected.
                            if (depart.size() > 0) {
                                entity.setSelectedstatus(false);
                            } else if (StringUtil.isEmpty(shareId)) {
                                entity.setSelectedstatus(true);
                            } else {
                                entity.setSelectedstatus(false);
                            }
                        } else {
                            entity.setDepartment(list.getData().get(i - 1).getText());
                            // Unlike categories, departments send getId as the id while the name
                            // is used for display and for restoring the selection.
                            entity.setOrgid(list.getData().get(i - 1).getId());
                        }
                        rangeList.add(entity);
                    }

                    // Restores earlier departments by display name, colouring the reset label as
                    // initType does for categories.
                    for (int i = 0; i < depart.size(); i++) {
                        for (int j = 0; j < rangeList.size(); j++) {
                            if (rangeList.get(j).getDepartment().equals(depart.get(i))) {
                                rangeList.get(j).setSelectedstatus(true);
                                if ("所有部门".equals(rangeList.get(j).getDepartment())){
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));

                                }else{
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));

                                }
                            }
                        }
                    }
                    rangeAdapter = new RankQueryByGroupAdapter(ScoreRankFilterActivity.this, rangeList);
                    rangeAdapter.setIClickPosion(new RankQueryByGroupAdapter.IItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // Entry 0 deselects every department and any other entry deselects
                            // entry 0, so "all" and specific departments are exclusive.
                            if (postion == 0) {
                                for (int i = 0; i < rangeList.size(); i++) {
                                    if (i == 0) {
                                        rangeList.get(i).setSelectedstatus(false);
                                    } else {
                                        rangeList.get(i).setSelectedstatus(false);
                                    }
                                }
                            } else {
                                rangeList.get(0).setSelectedstatus(false);
                            }
                            //清除自定义数据
                            custom_text.setSelected(false);
                            // Picking any department drops the custom range highlight and label.
                            // Its shareId is cleared only later, when confirm sees type_custom
                            // unselected.
                            custom_selector.setVisibility(View.INVISIBLE);
                            type_custom.setSelected(false);
                            custom_range_selector.setSelected(false);
                            type_custom_range.setSelected(false);
                            custom_range_text.setSelected(false);
                            custom_range_text.setText(R.string.txt_zdypmfw);

                            // Clears empid and target, so a later trip to the chooser starts with
                            // no earlier member selection.
                            rank.setEmpid("");
                            target = "";
                        }

                        @Override
                        public void onItemFinish(int postion) {
                            // Same colouring rule as the category grid: theme colour while any
                            // department is selected after a specific click, otherwise normal.
                            if (postion!=0){
                                boolean b=false;
                                for (int i = 0; i <rangeList.size() ; i++) {
                                    if (rangeList.get(i).getSelectedstatus()){
                                        range_reset_condition.setTextColor(getResources().getColor(R.color.themcolor));
                                        b=true;
                                        break;
                                    }
                                }
                                if (!b){
                                    range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                                }
                            }else{
                                range_reset_condition.setTextColor(getResources().getColor(R.color.normal_font));
                            }
                        }
                    });
                    gv_range.setAdapter(rangeAdapter);

                    // Set before checking the category flag, so the order in which the two
                    // responses arrive does not matter.
                    isDeptSuccess = true;//成功
                    if (isTypeSuccess) {
                        dismissLoading();
                        scrollViewRank.setVisibility(View.VISIBLE);
                        llCommit.setVisibility(View.VISIBLE);

                    }
                }else {
                    getNetError(list.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * Handles the member chooser started with request code 11. It stores the chosen range and
     * groups the returned employees by department into orgList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (data != null) {
                // shareId becomes rank's empid, and target is shown as the custom range label and
                // returned on confirm.
                shareId = data.getStringExtra("shareId");
                target = data.getStringExtra("target");
                ArrayList<String> test = data.getStringArrayListExtra("depart");
                ArrayList<EmployeeInfo> employeeInfos = (ArrayList<EmployeeInfo>) data.getSerializableExtra("employeeInfos");
                custom_range_text.setText(target);
                rank.setEmpid(shareId);
                // orgList is cleared first, so it holds only the latest choice.
                orgList.clear();
                // Builds one group per returned department name, with the employees whose
                // department name equals it. For example, names A and B, with two employees in A
                // and one in B, give two groups holding 2 and 1 employees.
                for (int i = 0; i < test.size(); i++) {
                    DepartmentEmployee employeeInfo = new DepartmentEmployee();
                    employeeInfo.setDepartmentname(test.get(i));
                    ArrayList<EmployeeInfo> stringList = new ArrayList<>();
                    for (int k = 0; k < employeeInfos.size(); k++) {
                        if (employeeInfos.get(k).getDepartmentname().equals(test.get(i))) {
                            stringList.add(employeeInfos.get(k));
                        }
                    }
                    employeeInfo.setList(stringList);
                    orgList.add(employeeInfo);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
