/*
 * Shows a filter screen where the user picks a sort order, a time mode with an optional start and
 * end date, and a target scope, then returns those choices to the calling activity. initView seeds
 * the selections from the launching intent's extras. The two selector methods keep the highlighted
 * option and the order and timeType fields in step. showDateDialog checks picked dates against
 * today and against each other. onClick handles every tap: the scope row opens
 * RewardTargetChooseActivity with request code 11, which onActivityResult handles, and the submit
 * button packs order, auditId, target and, in the ranged time mode only, start and end into a
 * RESULT_OK intent.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

public class JkFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife-bound fields cannot be private, because JkFilterActivity_ViewBinding assigns
     * them directly; they stay null until ButterKnife.bind runs in onCreate.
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
    @BindView(R.id.scoSearchRankTv)
    TextView scoSearchRankTv;
    @BindView(R.id.rl_title)
    View rl_title;
    @BindView(R.id.scoSearchRank)
    RelativeLayout scoSearchRank;
    /**
     * Sort code passed in and out: "2" while the inverted option is highlighted, "1" while the
     * positive one is; every setOrderSeletor call rewrites it.
     */
    private String order;
    /**
     * "0" for the own-time option, "1" for the staged range, and only "1" makes the submit result
     * carry start and end. initView always sets it before any click can happen, so submit never
     * reads it as null.
     */
    private String timeType;
    private String target;
    /**
     * Id of the chosen scope: read from the launching intent, replaced by the chooser's shareId
     * extra, and sent back as targetId when the chooser is reopened.
     */
    private String auditId;
    /**
     * Holds the incoming range first; on submit it is overwritten with the displayed date
     * converted by appToWithTime.
     */
    private String startTime;
    private String endTime;
    private String titleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jk_audit_filter);
        // Binding must come after setContentView, so that the generated binding finds the views in
        // the window's decor view.
        ButterKnife.bind(this);
        isFullScreen(rl_title);
        initView();
        // Runs after initView because it reads titleName, which initView fills from the intent; in
        // the other order the default title would always show.
        configActionBar();
    }

    private void initView() {
        // When the caller passed no start, this value fills both date fields, giving a one-day
        // range on today.
        String currentTime = YqDateUtil.currentDateWithWeekday();

        order = getIntent().getStringExtra("order");
        startTime = getIntent().getStringExtra("start");
        endTime = getIntent().getStringExtra("end");
        auditId = getIntent().getStringExtra("auditId");
        target = getIntent().getStringExtra("target");
        titleName = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(target)) {
            scoSearchRankTv.setText(target);
        }
        // A null or empty start selects own-time mode and hides the range row. Any other start
        // selects staged mode and shows both passed dates after format conversion.
        if (startTime == null || startTime.equals("")) {
            scoSearchStartTimeTv.setText(currentTime);
            scoSearchEndTimeTv.setText(currentTime);
            setTimeSeletor(0);
        } else {
            scoSearchStartTimeTv.setText(YqDateUtil.changeDateFormat(startTime));
            scoSearchEndTimeTv.setText(YqDateUtil.changeDateFormat(endTime));
            setTimeSeletor(1);
        }
        // Only an incoming "1" selects the positive option; null or any other value falls to the
        // inverted option, which sets order to "2".
        if (order != null && order.equals("1")) {
            setOrderSeletor(1);
        } else {
            setOrderSeletor(0);
        }

        type_inverted_order.setOnClickListener(this);
        type_positive.setOnClickListener(this);
        type_incident_own.setOnClickListener(this);
        type_incident_stage.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
        scoSearchStartTime.setOnClickListener(this);
        scoSearchEndTime.setOnClickListener(this);
        scoSearchRank.setOnClickListener(this);
    }

    private void configActionBar() {
        TextView tvTitle = findViewById(R.id.msgActionBarLabTitle);
        if (TextUtils.isEmpty(titleName)) {
            // Default title used when the caller supplied none.
            tvTitle.setText("奖扣事件查询");
        } else {
            tvTitle.setText(titleName);
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Clears both order options to the unselected colour and a hidden marker, then highlights one,
     * so exactly one appears selected. 0 highlights the inverted option and stores "2"; any other
     * value highlights the positive option and stores "1".
     */
    private void setOrderSeletor(int taskFrag) {
        inverted_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_inverted_order.setSelected(false);
        inverted_selector.setVisibility(View.INVISIBLE);

        positive_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_positive.setSelected(false);
        positive_selector.setVisibility(View.INVISIBLE);

        if (taskFrag == 0) {
            inverted_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_inverted_order.setSelected(true);
            inverted_selector.setVisibility(View.VISIBLE);
            order = "2";
        } else {
            positive_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_positive.setSelected(true);
            positive_selector.setVisibility(View.VISIBLE);
            order = "1";
        }
    }

    /**
     * Same reset-then-highlight pattern as the order selector. 0 picks own-time, stores "0" and
     * hides stage_linear; any other value picks staged, stores "1" and shows stage_linear.
     */
    private void setTimeSeletor(int taskFrag) {
        incident_own_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_incident_own.setSelected(false);
        incident_own_selector.setVisibility(View.INVISIBLE);

        incident_stage_text.setTextColor(getResources().getColor(R.color.bcbcbc));
        type_incident_stage.setSelected(false);
        incident_stage_selector.setVisibility(View.INVISIBLE);

        if (taskFrag == 0) {
            incident_own_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_incident_own.setSelected(true);
            incident_own_selector.setVisibility(View.VISIBLE);
            timeType = "0";
            stage_linear.setVisibility(View.GONE);
        } else {
            incident_stage_text.setTextColor(getResources().getColor(R.color.themcolor));
            type_incident_stage.setSelected(true);
            incident_stage_selector.setVisibility(View.VISIBLE);
            timeType = "1";
            stage_linear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a month-calendar dialog for the start date when date is 0, and for the end date
     * otherwise. tv_date follows the calendar, and confirming writes the picked day back to that
     * field only if it passes the checks.
     */
    private void showDateDialog(final int date) {
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        MonthCalendar monthCalendar = view.findViewById(R.id.monthcalendar);
        TextView tv_date = view.findViewById(R.id.tv_date);
        LinearLayout change_time = view.findViewById(R.id.change_time);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = view.findViewById(R.id.dialog_complete);
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        // Hides change_time, so the dialog shows only the calendar and its buttons.
        change_time.setVisibility(View.GONE);

        //监听日历每月变化
        monthCalendar.setOnMonthCalendarChangedListener(dateTime ->
                tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd EEEE")));
        dialog_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog_complete.setOnClickListener(v -> {

            // A day later than today returns early and keeps the dialog open. The order checks
            // below show a toast but still fall through to dismiss.
            if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                showToast("所选时间超出当前时间");
                return;
            }
            if (date == 0) {
                // The field holds a display format, so appToWithTime converts it before comparing
                // with tv_date's text. Example: picking the 20th while the end field shows the
                // 15th shows the toast and leaves the start unchanged.
                if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()))) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    scoSearchStartTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                }
            } else {
                //结束日期不能小时开始日期，否则提示
                if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()), tv_date.getText().toString())) {
                    showToast(R.string.txt_kssjbnwy);
                } else {
                    scoSearchEndTimeTv.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                }
            }
            dialog.dismiss();
        });

        // The calendar is positioned when the dialog is shown rather than when it is built, using
        // the field's text converted back by appToWithTime.
        dialog.setOnShowListener(v -> {
            if (date == 0) {
                monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString()));
            } else {
                monthCalendar.setDate(YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString()));
            }

        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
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
            case R.id.scoSearchStartTime:
                showDateDialog(0);
                break;
            case R.id.scoSearchEndTime:
                showDateDialog(1);
                break;
            case R.id.scoSearchRank:
                // Request code 11 is the one onActivityResult matches to take the chosen scope.
                Intent intent = new Intent(this, RewardTargetChooseActivity.class);
                intent.putExtra("title", "奖扣范围");
                intent.putExtra("title", !TextUtils.isEmpty(titleName) ? "补卡记录查询".equals(titleName) ? "补卡范围" : "人员范围" : "奖扣范围");
                intent.putExtra("model", 1);
                intent.putExtra("isall", 1);
                intent.putExtra("singel", 1);
                intent.putExtra("conference", 1);
                // The current scope id is forwarded only when one is set.
                if (StringUtil.isNotEmpty(auditId)) {
                    intent.putExtra("targetId", auditId);
                }
                startActivityForResult(intent, 11);
                break;
            case R.id.issTaskBtnSubmit:
                // Dates are re-read from the displayed text, so the result carries whatever the
                // dialog last accepted.
                startTime = YqDateUtil.appToWithTime(scoSearchStartTimeTv.getText().toString());
                endTime = YqDateUtil.appToWithTime(scoSearchEndTimeTv.getText().toString());

                Intent resultInt = new Intent();
                resultInt.putExtra("order", order);
                resultInt.putExtra("auditId", auditId);
                resultInt.putExtra("target", target);
                // In own-time mode no start or end extras are sent, even though the date fields
                // still show dates.
                if (timeType.equals("1")) {
                    resultInt.putExtra("start", startTime);
                    resultInt.putExtra("end", endTime);
                }
                setResult(Activity.RESULT_OK, resultInt);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results leave auditId, target and the label unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                auditId = data.getStringExtra("shareId");
                target = data.getStringExtra("target");
                scoSearchRankTv.setText(target);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
