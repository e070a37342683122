/*
 * Lets the user pick the period for a reward chart and returns it to the calling activity as a
 * result. There are two modes: a stage range with a start day and an end day, or a single month.
 * init binds the views, configures the action bar and starts in stage mode. onClick switches
 * modes, opens picker dialogs, or finishes the activity. The fields starttime, endtime and month
 * are shared by the pickers, the mode switches and the confirm handler, and each mode switch
 * clears the other mode's values.
 */
package com.mivara.app.a.score.myscore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.view.TimePickerDialog;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.ralledor.app.R;

import java.util.Date;

public class RewardChartCycleActivity extends BaseActivity implements View.OnClickListener
{

    private LinearLayout ll_stage_prize_chart;
    private LinearLayout ll_monthly_reward_chart;
    private LinearLayout ll_stageprize;

    private RelativeLayout rl_monthsearchlable;
    private RelativeLayout rl_starttime;
    private RelativeLayout rl_endtime;
    private RelativeLayout rl_monthsearch;

    private Button btn_cancel;
    private Button btn_confirm;

    private TextView tv_starttime;
    private TextView tv_endtime;
    private TextView tv_month;
    private TextView tv_stage_prize_chart;
    private TextView tv_monthly_reward_chart;

    private ImageView iv_stage_prize_chart;
    private ImageView iv_monthly_reward_chart;

    /**
     * The picked period as returned to the caller. starttime and endtime use
     * TimeUtil.getYearMonthDay and month uses TimeUtil.getYearMonth. An empty string marks a value
     * the current mode does not use. The empty initial values are replaced when init calls
     * stageShow.
     */
    private String starttime = "";
    private String endtime = "";
    private String month = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_chart_cycle);
        init();
    }

    /**
     * Views must be looked up before listeners and texts are set on them. stageShow runs last, so
     * the screen always opens in stage mode with today's dates in the fields.
     */
    public void init()
    {
        ll_stage_prize_chart = (LinearLayout) findViewById(R.id.ll_stage_prize_chart);
        ll_monthly_reward_chart = (LinearLayout) findViewById(R.id.ll_monthly_reward_chart);
        ll_stageprize = (LinearLayout) findViewById(R.id.ll_stageprize);
        rl_monthsearchlable = (RelativeLayout) findViewById(R.id.rl_monthsearchlable);
        rl_starttime = (RelativeLayout) findViewById(R.id.rl_starttime);
        rl_endtime = (RelativeLayout) findViewById(R.id.rl_endtime);
        rl_monthsearch = (RelativeLayout) findViewById(R.id.rl_monthsearch);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        tv_starttime = (TextView) findViewById(R.id.tv_starttime);
        tv_endtime = (TextView) findViewById(R.id.tv_endtime);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_stage_prize_chart = (TextView) findViewById(R.id.tv_stage_prize_chart);
        tv_monthly_reward_chart = (TextView) findViewById(R.id.tv_monthly_reward_chart);
        iv_stage_prize_chart = (ImageView) findViewById(R.id.iv_stage_prize_chart);
        iv_monthly_reward_chart = (ImageView) findViewById(R.id.iv_monthly_reward_chart);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        rl_starttime.setOnClickListener(this);
        rl_endtime.setOnClickListener(this);
        rl_monthsearch.setOnClickListener(this);
        ll_stage_prize_chart.setOnClickListener(this);
        ll_monthly_reward_chart.setOnClickListener(this);
        // stageShow writes the start and end labels again right after. The month label set here is
        // reset again whenever monthShow runs.
        tv_starttime.setText( TimeUtil.getCHNDateWithWeek(new Date()) );
        tv_endtime.setText( TimeUtil.getCHNDateWithWeek(new Date()) );
        tv_month.setText( TimeUtil.getMERGE_YM_8(new Date()) );
        configActionBar();
        stageShow();
    }

    /**
     * Replaces the default title with a custom layout and hides its plus box. The back box is
     * routed to this activity's onClick, which handles the msgActionBarBoxBack id.
     */
    private void configActionBar()
    {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView tit = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        tit.setText("奖扣图表周期");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    /**
     * Opens a day picker for the range start. confirmDate compares epoch milliseconds with the
     * current time. A date later than now only shows a toast and leaves the label and starttime
     * unchanged. For example, picking tomorrow is rejected, while picking yesterday updates both
     * the label and starttime.
     */
    private void showStartTimeDialog()
    {
        final DateTimePickerDialog pickerDialog = new DateTimePickerDialog(RewardChartCycleActivity.this);
        pickerDialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener()
        {
            @Override
            public void confirmDate(Date date)
            {
                if (date.getTime() > new Date().getTime())
                {
                    showToast("选择日期大于当前日期，请重新选择");
                }
                else
                {
                    tv_starttime.setText(TimeUtil.getCHNDateWithWeek(date));
                    starttime =  TimeUtil.getYearMonthDay(date);
                }
            }
        });
        pickerDialog.show();
        // The dialog window's background is set to the transparent colour, so only the dialog's
        // own layout is drawn.
        pickerDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Same as showStartTimeDialog but for the range end. An accepted date updates tv_endtime and
     * endtime.
     */
    private void showEndTimeDialog()
    {
        final DateTimePickerDialog pickerDialog = new DateTimePickerDialog(RewardChartCycleActivity.this);
        pickerDialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener()
        {
            @Override
            public void confirmDate(Date date)
            {
                if (date.getTime() > new Date().getTime())
                {
                    showToast("选择日期大于当前日期，请重新选择");
                }
                else
                {
                    tv_endtime.setText(TimeUtil.getCHNDateWithWeek(date));
                    endtime =  TimeUtil.getYearMonthDay(date);
                }
            }
        });
        pickerDialog.show();
        pickerDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Uses the month-style TimePickerDialog with the same future-date rejection. An accepted date
     * sets the label with getMERGE_YM_8 and the month field with getYearMonth.
     */
    private void showMonthTimeDialog()
    {
        final TimePickerDialog pickerDialog = new TimePickerDialog(RewardChartCycleActivity.this);
        pickerDialog.setOnDatePicListener(new TimePickerDialog.DatePicListener()
        {
            @Override
            public void confirmDate(Date date)
            {
                if (date.getTime() > new Date().getTime())
                {
                    showToast("选择日期大于当前日期，请重新选择");
                }
                else
                {
                    tv_month.setText(TimeUtil.getMERGE_YM_8(date));
                    month =  TimeUtil.getYearMonth(date);
                }
            }
        });
        pickerDialog.show();
        pickerDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }


    @Override
    public void onClick(View v)
    {
        // Dispatch is by view id. Only views registered in init and configActionBar reach this
        // method, and any other id falls through to default.
        switch (v.getId())
        {
            // Tapping a mode tab resets that mode's values to today, even when that mode is
            // already selected.
            case R.id.ll_stage_prize_chart:
                stageShow();
                break;
            case R.id.ll_monthly_reward_chart:
                monthShow();
                break;
            case R.id.rl_starttime:
                showStartTimeDialog();
                break;
            case R.id.rl_endtime:
                showEndTimeDialog();
                break;
            case R.id.rl_monthsearch:
                showMonthTimeDialog();
                break;
            // Result code 0 carries all three extras. The unused mode's extras are empty strings.
            // For example, in month mode after no picks, starttime and endtime are empty and month
            // is the current year-month.
            case R.id.btn_confirm:
                Intent it0 = new Intent(RewardChartCycleActivity.this, RewardChartActivity.class);
                it0.putExtra("starttime",starttime);
                it0.putExtra("endtime",endtime);
                it0.putExtra("month",month);
                // Code 0 has the same value as Activity.RESULT_CANCELED, so the caller tells
                // confirm from cancel by the codes 0 and 1 set here.
                setResult(0,it0);
                finish();
                break;
            // Cancel returns result code 1 with no extras, so the caller receives no period.
            case R.id.btn_cancel:
                Intent it1 = new Intent(RewardChartCycleActivity.this, RewardChartActivity.class);
                setResult(1,it1);
                finish();
                break;
            // The action bar back box behaves exactly like cancel.
            case R.id.msgActionBarBoxBack:
                Intent it2 = new Intent(RewardChartCycleActivity.this, RewardChartActivity.class);
                setResult(1,it2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Switches to stage mode. Start and end are reset to today and month is cleared, so any
     * earlier picks are discarded. The stage tab is highlighted with the theme colour and
     * check_on, and the month row is hidden.
     */
    private void stageShow()
    {
        starttime = TimeUtil.getYearMonthDay(new Date());
        endtime = TimeUtil.getYearMonthDay(new Date());
        tv_starttime.setText( TimeUtil.getCHNDateWithWeek(new Date()) );
        tv_endtime.setText( TimeUtil.getCHNDateWithWeek(new Date()) );
        month = "";
        ll_stageprize.setVisibility(View.VISIBLE);
        rl_monthsearchlable.setVisibility(View.GONE);
        tv_stage_prize_chart.setTextColor(getResources().getColor(R.color.themcolor));
        tv_monthly_reward_chart.setTextColor(getResources().getColor(R.color.black));
        iv_stage_prize_chart.setBackground(getResources().getDrawable(R.drawable.check_on));
        iv_monthly_reward_chart.setBackground(getResources().getDrawable(R.drawable.check_off));
    }

    /**
     * The mirror of stageShow. The range values are cleared and month is reset to the current
     * year-month. The month row is shown, the stage range area is hidden, and the highlight moves
     * to the monthly tab.
     */
    private void monthShow()
    {
        starttime = "";
        endtime = "";
        month = TimeUtil.getYearMonth(new Date());
        tv_month.setText( TimeUtil.getMERGE_YM_8(new Date()) );
        ll_stageprize.setVisibility(View.GONE);
        rl_monthsearchlable.setVisibility(View.VISIBLE);
        tv_stage_prize_chart.setTextColor(getResources().getColor(R.color.black));
        tv_monthly_reward_chart.setTextColor(getResources().getColor(R.color.themcolor));
        iv_stage_prize_chart.setBackground(getResources().getDrawable(R.drawable.check_off));
        iv_monthly_reward_chart.setBackground(getResources().getDrawable(R.drawable.check_on));
    }
}
