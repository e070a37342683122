/*
 * Lets the user pick a time filter either as a start-to-end date range or as a single month, then
 * hands the choice back to the calling screen. initView reads the "start", "end" and "month"
 * extras, fills the labels and calls setTimeSeletor, which sets timeType and shows the matching
 * input rows. The range dialog writes display-formatted dates into the start and end labels, and
 * the month wheel writes both its label and the month field. On done, onViewClicked reads those
 * labels back through YqDateUtil.appToWithTime. It then returns RESULT_OK with either start and
 * end or month, chosen by timeType.
 */
package com.mivara.app.part_score.score_search.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

/**
 * 团队积分  日期筛选
 *
 */

public class ScoreDateFilterActivity extends MBaseActivity {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_duration)
    ImageView ivDuration;
    @BindView(R.id.rl_duration)
    RelativeLayout rlDuration;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.ll_time)
    View llTime;
    @BindView(R.id.tv_month_date)
    TextView tvMonthDate;
    @BindView(R.id.rl_month_search)
    RelativeLayout rlMonthSearch;
    /**
     * Holds "0" for range mode or "1" for month mode. It is set only by setTimeSeletor, and the
     * done branch treats any other value, including null, as month mode.
     */
    private String timeType;
    /**
     * startTime and endTime start from the extras but are overwritten from the labels on done.
     * month holds the passed-in month or the wheel's getYearMonth value.
     */
    private String startTime;
    private String endTime;
    private String month;
    /**
     * Created on first use by showDateDialog() and then reused, so its date listener is registered
     * only once.
     */
    private TimePickerDialog dateDialog; // 列表选择日期
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_duration_filter;
    }


    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_jktbzq);
        // Today's date with its weekday, used as the default text for both range labels.
        String text = YqDateUtil.currentDateWithWeekday();
        startTime= getIntent().getStringExtra("start");
        month= getIntent().getStringExtra("month");
        endTime= getIntent().getStringExtra("end");
        // With no month extra, the screen opens in range mode. If a start extra exists, both start
        // and end are shown through changeDateFormat; otherwise both labels show today.
        if(TextUtils.isEmpty(month)){
            if(!TextUtils.isEmpty(startTime)){
                tvStartTime.setText(YqDateUtil.changeDateFormat(startTime));
                tvEndTime.setText(YqDateUtil.changeDateFormat(endTime));
            }else{
                tvStartTime.setText(text);
                tvEndTime.setText(text);
            }
            // The month label still shows the current month, so switching to month mode displays
            // something.
            tvMonthDate.setText(YqDateUtil.currentDateMonth());
            setTimeSeletor(0);
        }else{
            tvStartTime.setText(text);
            tvEndTime.setText(text);
            tvMonthDate.setText(YqDateUtil.appToWithTimeM(month));

            setTimeSeletor(1);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles every clickable view on the screen. The tab rows switch modes, the date rows open
     * pickers, and done builds the result.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_duration, R.id.rl_month, R.id.rl_start, R.id.rl_end,
    R.id.issTasklinear,R.id.rl_month_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://点击取消按钮，关闭页面
                finish();
                break;
            case R.id.rl_duration://时间段
                setTimeSeletor(0);
                break;
            case R.id.rl_month://按月
                setTimeSeletor(1);
                break;
            case R.id.rl_start://开始日期
                showDateDialog(0);
                break;
            case R.id.rl_end://结束日期
                showDateDialog(1);
                break;
            case R.id.rl_month_search://弹出弹窗选择月份
                showDateDialog();
                break;
            case R.id.issTasklinear://点击完成按钮
                // The result dates are read from the labels, not from the fields, so whatever the
                // range dialog last wrote is what gets returned, converted back with
                // appToWithTime.
                startTime=YqDateUtil.appToWithTime(tvStartTime.getText().toString());
                endTime=YqDateUtil.appToWithTime(tvEndTime.getText().toString());
                Intent intent = new Intent();
                // In range mode only start and end are returned. Any other timeType returns month
                // alone, and a null timeType also takes that branch.
                if (timeType != null && timeType.equals("0")) {//时间段搜索
                    intent.putExtra("start", startTime);
                    intent.putExtra("end", endTime);
                } else {
                    // If no month was passed in or picked, the current month is returned instead
                    // of an empty value.
                    if(TextUtils.isEmpty(month)){
                        month=YqDateUtil.currentTimeMonth();
                    }
                    intent.putExtra("month", month);
                }
                // The result must be set before finish so the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 选择月份滚轮
     */
    private void showDateDialog() {
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog(this);
            // The label gets the display form from getMERGE_YM_8, while month keeps the
            // getYearMonth form that goes into the result.
            dateDialog.setOnDatePicListener(date -> {
                tvMonthDate.setText(TimeUtil.getMERGE_YM_8(date));
                month=TimeUtil.getYearMonth(date);
            });
        }
        dateDialog.show();
    }

    /**
     * 选择日期弹窗
     * @param date 0-开始 1-结束
     */
    private void showDateDialog(final int date) {
        // A new view and dialog are built on every call, unlike the month wheel, which is reused.
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar monthCalendar = (MonthCalendar) view.findViewById(R.id.monthcalendar);
        TextView timeTv = (TextView) view.findViewById(R.id.tv_date);
        LinearLayout change = (LinearLayout) view.findViewById(R.id.change_time);
        // 选择时间弹窗
        MyDialog myDialog = new MyDialog(this, R.style.MyDialog, view);
        TextView dialog_cancel = (TextView)view. findViewById(R.id.dialog_cancel);//日期弹窗取消
        TextView dialog_complete = (TextView)view. findViewById(R.id.dialog_complete);//日期弹窗完成
        // Hides the time-of-day part of the shared layout, since only dates are chosen here.
        change.setVisibility(View.GONE);//隐藏时分秒
        // 选择日期回调
        monthCalendar.setOnMonthCalendarChangedListener(date1 -> {
            timeTv.setText(date1.toLocalDate().toString("yyyy-MM-dd EEEE"));
        });


        dialog_cancel.setOnClickListener(v -> myDialog.dismiss());
        // A picked date that isDateOneBigger ranks above the current time shows a toast and
        // returns early, leaving the dialog open. An order failure shows a toast but still
        // dismisses.
        dialog_complete.setOnClickListener(v -> {
            String text = timeTv.getText().toString();
            if( YqDateUtil.isDateOneBigger(text,YqDateUtil.currentTime())){
                showToast("所选时间超出当前时间");
                return;
            }
            // For the start date, the pick is refused if it ranks above the current end label. For
            // the end date, it is refused if the current start ranks above it. Either way the
            // labels stay start-not-after-end.
            if (date == 0) {
                if (YqDateUtil.isDateOneBigger(text, YqDateUtil.appToWithTime(tvEndTime.getText().toString()))) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    tvStartTime.setText(YqDateUtil.changeWeekFormat(text));
                }
            } else {
                if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tvStartTime.getText().toString()), text)) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    tvEndTime.setText(YqDateUtil.changeWeekFormat(text));
                }
            }

            myDialog.dismiss();
        });
        // When the dialog opens, the calendar is moved to the date shown on the label being
        // edited, so the picker starts at the current choice.
        myDialog.setOnShowListener(dialogInterface -> {
            if (date == 0) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(tvStartTime.getText().toString()));
            } else {
                monthCalendar.setDate(YqDateUtil.appToWithTime(tvEndTime.getText().toString()));
            }
        });
        myDialog.show();
    }

    /**
     * 时间类型选择 0-时间段 1-按月
     * @param taskFrag
     */
    private void setTimeSeletor(int taskFrag) {
        // Both tabs are reset first so that exactly one ends up highlighted. Any value other than
        // 0 selects month mode.
        tvDuration.setTextColor(getResources().getColor(R.color.bcbcbc));
        rlDuration.setSelected(false);
        ivDuration.setVisibility(View.INVISIBLE);
        tvMonth.setTextColor(getResources().getColor(R.color.bcbcbc));
        rlMonth.setSelected(false);
        ivMonth.setVisibility(View.INVISIBLE);
        if (taskFrag == 0) {
            tvDuration.setTextColor(getResources().getColor(R.color.themcolor));
            rlDuration.setSelected(true);
            ivDuration.setVisibility(View.VISIBLE);
            timeType = "0";
            // Range mode shows the start and end rows and hides the month row; month mode does the
            // opposite.
            llTime.setVisibility(View.VISIBLE);
            rlMonthSearch.setVisibility(View.GONE);
        } else {
            tvMonth.setTextColor(getResources().getColor(R.color.themcolor));
            rlMonth.setSelected(true);
            ivMonth.setVisibility(View.VISIBLE);
            timeType = "1";
            llTime.setVisibility(View.GONE);
            rlMonthSearch.setVisibility(View.VISIBLE);
        }
    }


}
