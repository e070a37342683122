/*
 * Screen where the user picks a sort order and a search scope (all, or a start/end date range) and
 * returns them to the calling screen. initView restores both choices from the launching intent and
 * sets both date rows to today. Clicks on the paired options flip the state strings and the button
 * selection, showing or hiding the date rows. Each date row opens a calendar dialog that writes
 * back a new date only if start stays no later than end. Confirm packs sort, scope and the
 * converted dates into a result intent with code 5 and closes.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class CzSearchTypeActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.wbt_desc)
    WithBlueRightBt wbtDesc;
    @BindView(R.id.wbt_asc)
    WithBlueRightBt wbtAsc;
    @BindView(R.id.wbt_all)
    WithBlueRightBt wbtAll;
    @BindView(R.id.wbt_dur)
    WithBlueRightBt wbtDuration;
    @BindView(R.id.scoSearchStartTimeTv)
    TextView tvStartTime;
    @BindView(R.id.scoSearchEndTimeTv)
    TextView tvEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.end_line)
    View endLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * The initial values are replaced in initView by the intent extras, or reset to "0" there when
     * an extra is missing or empty.
     */
    private String sort = "0";      //0倒序 1正序
    private String scope = "0";       //0全部 1按時間
    /**
     * Both fields are reassigned each time a date dialog opens; the dialog's listeners read them,
     * so they always refer to the latest dialog.
     */
    private MonthCalendar monthCalendar;
    private TextView tv_date;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_search_setting;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("项目查询");

        isFullScreen(rlTitle);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which falls to the default branch
        // below.
        sort = intent.getStringExtra("sort");
        scope = intent.getStringExtra("scope");
        if (!TextUtils.isEmpty(sort)) {
            // Any non-empty value other than "0" selects ascending; for example "2" selects wbtAsc
            // while sort keeps "2" until a sort button is clicked.
            if (sort.equals("0")) {
                wbtDesc.setSelect();
            } else {
                wbtAsc.setSelect();
            }
        } else {
            sort = "0";
            wbtDesc.setSelect();
        }

        if (!TextUtils.isEmpty(scope)) {
            if (scope.equals("0")) {
                wbtAll.setSelect();
            } else {
                // A non-"0" scope means a date range, so the start and end rows and their divider
                // are shown.
                wbtDuration.setSelect();
                rlStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                endLine.setVisibility(View.VISIBLE);
            }
        } else {
            scope = "0";
            wbtAll.setSelect();
        }
        // Both rows start at today's date in display form whatever the scope, so a range chosen
        // earlier is not restored.
        String date = YqDateUtil.currentDateWithWeekday();
        tvStartTime.setText(date);
        tvEndTime.setText(date);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.wbt_desc, R.id.wbt_asc, R.id.wbt_all,
            R.id.wbt_dur, R.id.rl_start_time, R.id.rl_end_time, R.id.confirmBtn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.wbt_desc:
                // Clicking the already selected option returns at once, leaving the buttons
                // unchanged.
                if (sort.equals("0")) {
                    return;
                }
                sort = "0";
                wbtAsc.setUnSelect();
                wbtDesc.setSelectTrue();
                break;
            case R.id.wbt_asc:
                if (sort.equals("1")) {
                    return;
                }
                sort = "1";
                wbtDesc.setUnSelect();
                wbtAsc.setSelectTrue();
                break;
            case R.id.wbt_all:
                if (scope.equals("0")) {
                    return;
                }
                scope = "0";
                wbtDuration.setUnSelect();
                wbtAll.setSelectTrue();

                // Hiding the rows keeps their text, so switching back to a range shows the
                // previously chosen dates.
                endLine.setVisibility(View.GONE);
                rlStartTime.setVisibility(View.GONE);
                rlEndTime.setVisibility(View.GONE);

                break;
            case R.id.wbt_dur:
                if (scope.equals("1")) {
                    return;
                }
                scope = "1";
                wbtAll.setUnSelect();
                wbtDuration.setSelectTrue();
                endLine.setVisibility(View.VISIBLE);
                rlStartTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_start_time:
                showDateDialog(0);
                break;
            case R.id.rl_end_time:
                showDateDialog(1);
                break;
            case R.id.confirmBtn:

                // The row texts are in display form and are converted with appToWithTime before
                // being returned.
                String startZt = tvStartTime.getText().toString();
                String stopZt = tvEndTime.getText().toString();

                String startT = YqDateUtil.appToWithTime(startZt);
                String stopT = YqDateUtil.appToWithTime(stopZt);

                intent = new Intent();
                // The returned sort and scope come from the buttons' selection, not from the sort
                // and scope strings.
                intent.putExtra("sort", wbtDesc.isSlelect() ? "0" : "1");
                intent.putExtra("scope", wbtAll.isSlelect() ? "0" : "1");
                // With scope "all" both dates are sent as null, so the caller gets no range even
                // though the rows still hold dates.
                intent.putExtra("startT", wbtDuration.isSlelect() ? startT : null);
                intent.putExtra("stopT", wbtDuration.isSlelect() ? stopT : null);
                // Result code 5 is what the calling activity must check for in its result
                // handling.
                setResult(5, intent);
                finish();
                break;
        }
    }


    /**
     * 显示日期选择对话框，0为开始时间，1为结束时间
     */
    private void showDateDialog(final int date) {

        // Inflated with no parent because the view is handed to MyDialog as its content.
        View view = LayoutInflater.from(this).inflate(R.layout.schedule_date_dialog, null);
        monthCalendar = view.findViewById(R.id.monthcalendar);

        tv_date = view.findViewById(R.id.tv_date);
        LinearLayout changeTime = view.findViewById(R.id.change_time);
        TextView cancleBtn = view.findViewById(R.id.dialog_cancel);

        TextView completeBtn = view.findViewById(R.id.dialog_complete);

        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);

        // The change_time section of the shared dialog layout is hidden for this screen.
        changeTime.setVisibility(View.GONE);

        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                LocalDate localDate = dateTime.toLocalDate();
                tv_date.setText(localDate.toString("yyyy-MM-dd EEEE"));
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date 0 means the start row: the picked date is checked against the end row's
                // converted value before the start row is updated.
                if (date == 0) {
                    if (YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.appToWithTime(tvEndTime.getText().toString()))) {
                        showToast(R.string.txt_kssjbnwy);
                    } else {
                        // changeWeekFormat turns the picked text back into the row's display form,
                        // the same form appToWithTime converts from.
                        tvStartTime.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }
                } else {
                    // An end date earlier than the current start date is rejected with a toast,
                    // and the end row keeps its old value; a start date later than the end is
                    // refused the same way above.
                    if (YqDateUtil.isDateOneBigger(YqDateUtil.appToWithTime(tvStartTime.getText().toString())
                            , tv_date.getText().toString())) {
                        showToast(R.string.txt_kssjbnwy);
                    } else {
                        tvEndTime.setText(YqDateUtil.changeWeekFormat(tv_date.getText().toString()));
                    }
                }
                // The dialog closes whether the date was accepted or refused with a toast.
                dialog.dismiss();
            }
        });
        // On show, the calendar is set to the date already in the row being edited, so the dialog
        // opens on the current start or end date.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (date == 0) {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tvStartTime.getText().toString()));
                } else {
                    monthCalendar.setDate(YqDateUtil.appToWithTime(tvEndTime.getText().toString()));
                }
            }
        });

        dialog.show();

    }
}
