/*
 * Lets the user pick a time filter by day, by ten-day period (上旬, 中旬, 下旬) or by month, then
 * returns it to the calling activity. init starts in period mode with the current month and
 * period. Each radio button listener resets the shared fields result, xinxun and showtime to the
 * current day, period or month. The picker dialogs then overwrite those fields with a chosen
 * value, after refusing choices later than now. The confirm button puts the three fields into the
 * result intent with RESULT_OK, while the action bar back box finishes without setting a result.
 */
package com.mivara.app.a.score.jktask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.TimePickerDialog;
import com.mivara.app.a.yiqi.view.TimePickerXunDialog;
import com.mivara.app.a.yiqi.widgets.DateTimePickerDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the click listener for the action bar back box, the confirm button and the time row, all
 * routed through onClick by view id.
 */
public class RewardTaskFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 选择时间
     */
    private RelativeLayout scoSearchTime;

    private Button confirmBtn;

    /**
     * 时间文本框
     */
    private TextView scoSearchTimeTv;

    /**
     * 时间标题
     */
    private TextView timetitle;
    /**
     * 单选按钮
     */
    private RadioGroup scoSearchRgpRank;
    private RadioButton filter_date_audit;
    private RadioButton filter_xun_audit;
    private RadioButton filter_month_audit;
    /**
     * Set to the current year-month in init and to the picked month by the month picker, both
     * through TimeUtil.getYearMonth.
     */
    private String month;
    /**
     * Launch extra "type", defaulting to 1; the value 3 hides the radio group so only the default
     * period mode can be used.
     */
    private int type;
    /**
     * Replaced by the day picker with each accepted date.
     */
    private Date startDate = new Date();
    /**
     * Calendar taken when the activity is built; its year, month and day serve as "now" for the
     * default period and the period picker's checks, while the future-date checks compare against
     * a fresh Date.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Period of the current day: 上旬 for days 1–10, 中旬 for 11–20, 下旬 from day 21 on.
     */
    private String xun = "";
    /**
     * Query time sent back as extra "time": "yyyy-MM-dd" from the day picker and "yyyy-MM" from
     * the month and period pickers; the mode defaults come from YqDateUtil.
     */
    private String result;
    /**
     * Mode code sent back as extra "xun": "1", "2" and "3" for the three periods, "4" for month,
     * "5" for day.
     */
    private String xinxun = "";
    /**
     * Text shown in scoSearchTimeTv and sent back as extra "showtime", so the caller can display
     * the same label.
     */
    private String showtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_task_filter);

        configActionBar();
        init();
    }

    private void init() {
        type = getIntent().getIntExtra("type", 1);
        scoSearchTime = (RelativeLayout) findViewById(R.id.scoSearchTime);
        scoSearchTimeTv = (TextView) findViewById(R.id.scoSearchTimeTv);
        timetitle = (TextView) findViewById(R.id.timetitle);
        filter_date_audit = (RadioButton) findViewById(R.id.filter_date_audit);
        filter_xun_audit = (RadioButton) findViewById(R.id.filter_xun_audit);
        filter_month_audit = (RadioButton) findViewById(R.id.filter_month_audit);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        scoSearchRgpRank = (RadioGroup) findViewById(R.id.scoSearchRgpRank);
        //默认选中旬
        if (c.get(Calendar.DAY_OF_MONTH) <= 10) {
            xun = "上旬";
        } else if (c.get(Calendar.DAY_OF_MONTH) >= 21) {
            xun = "下旬";
        } else {
            xun = "中旬";
        }

        if (type == 3) {
            scoSearchRgpRank.setVisibility(View.GONE);
        }

        // Checked before any listener is attached, so no listener fires here; that is why the
        // lines below set result, xinxun and showtime by hand to what the period listener would
        // set.
        filter_xun_audit.setChecked(true);
        result = YqDateUtil.currentTimeMonth();
        timetitle.setText("按旬查询");
        // Maps the period to its code, e.g. day 15 gives 中旬 and so xinxun "2".
        if (xun.equals("上旬")) {
            xinxun = "1";
        } else if (xun.equals("中旬")) {
            xinxun = "2";
        } else {
            xinxun = "3";
        }
        showtime = YqDateUtil.currentDateMonth() + xun;
        scoSearchTimeTv.setText(showtime);
        scoSearchTime.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        month = TimeUtil.getYearMonth(new Date());

        filter_date_audit
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // RadioGroup also calls this with false on the button being unchecked;
                        // only the newly checked button resets the fields.
                        if (isChecked) {
                            scoSearchTimeTv
                                    .setText(YqDateUtil.currentDate());
                            timetitle.setText("按日查询");
                            result = YqDateUtil.currentTime();
                            xinxun = "5";
                            showtime = YqDateUtil.currentDate();
                        }

                    }

                });
        filter_xun_audit
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            // Uses the field xun, the current period, so a period picked earlier
                            // is dropped when the user leaves this mode and returns.
                            scoSearchTimeTv.setText(YqDateUtil.currentDateMonth() + xun);
                            timetitle.setText("按旬查询");
                            result = YqDateUtil.currentTimeMonth();
                            if (xun.equals("上旬")) {
                                xinxun = "1";
                            } else if (xun.equals("中旬")) {
                                xinxun = "2";
                            } else {
                                xinxun = "3";
                            }
                            showtime = YqDateUtil.currentDateMonth() + xun;
                        }

                    }

                });
        filter_month_audit
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Month and period modes share the same default result from
                        // currentTimeMonth; only xinxun, "4" here, tells them apart.
                        if (isChecked) {
                            scoSearchTimeTv.setText(YqDateUtil.currentDateMonth());
                            timetitle.setText("按月查询");
                            result = YqDateUtil.currentTimeMonth();
                            xinxun = "4";
                            showtime = YqDateUtil.currentDateMonth();
                        }

                    }

                });

    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        // Replaces the standard title with the custom action_bar_message layout, whose title label
        // and back box are wired below.
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView actionbarTitle = ((TextView) actionbar.getCustomView()
                .findViewById(R.id.msgActionBarLabTitle));
        actionbarTitle.setText("奖扣任务查询");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // Finishes without setResult, so the caller receives the default RESULT_CANCELED
                // and none of the extras.
                finish();
                break;
            case R.id.confirmBtn:
                // Sends whatever the last listener or picker stored; if no picker was confirmed,
                // these are the defaults of the checked mode.
                Intent intent = new Intent();
                intent.putExtra("time", result);
                intent.putExtra("xun", xinxun);
                intent.putExtra("showtime", showtime);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.scoSearchTime:
                // Chooses the dialog from the checked mode, because each dialog writes a different
                // format into result and a different code into xinxun.
                if (filter_date_audit.isChecked()) {
                    showDatePicDialog();
                } else if (filter_xun_audit.isChecked()) {
                    showXunTimeDialog();
                } else if (filter_month_audit.isChecked()) {
                    showMonthTimeDialog();
                }
                break;
            default:
                break;
        }
    }


    // 按日查询
    private void showDatePicDialog() {

        DateTimePickerDialog dialog = new DateTimePickerDialog(this);
        dialog.setOnDatePicListener(new DateTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                // Two formats of the same date: the Chinese one for the label and showtime, the
                // dashed one for result.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd");
                // Dates later than this moment are refused with a toast and leave every field as
                // it was.
                if (date.getTime() > (new Date()).getTime()) {
                    showToast("选择日期大于当前日期，请重新选择");
                } else {
                    scoSearchTimeTv.setText(sdf.format(date));
                    showtime = sdf.format(date);
                    // Kept as the accepted date; result and showtime are the values actually
                    // returned.
                    startDate = date;
                    result = sdfparse.format(date);
                    xinxun = "5";
                }
            }
        });
        dialog.show();
        // Uses a transparent color resource from the zxing library module as the dialog window's
        // background.
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);


    }


    /**
     * 按月查询
     */
    private void showMonthTimeDialog() {
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                // Only year and month are kept, so any day inside the picked month yields the same
                // result.
                SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM");
                if (date.getTime() > (new Date()).getTime()) {
                    showToast("选择日期大于当前日期，请重新选择");
                } else {
                    scoSearchTimeTv
                            .setText(TimeUtil.getMERGE_YM_8(date));
                    showtime = TimeUtil.getMERGE_YM_8(date);
                    month = TimeUtil.getYearMonth(date);

                    result = sdfparse.format(date);
                    xinxun = "4";
                }
            }
        });

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }


    /**
     * 按旬查询
     */
    private void showXunTimeDialog(){
        TimePickerXunDialog dialog = new TimePickerXunDialog(this);
        dialog.setOnDatePicListener(new TimePickerXunDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date, String xun) {
                // The callback parameter xun shadows the field, so each xun in this callback is
                // the picked period, not the current one.
                SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM");
                result = sdfparse.format(date);
                // Reads the month digits of "yyyy-MM" at index 5 and 6, e.g. "03" parses to 3;
                // Calendar.MONTH counts from 0, hence the +1 in the comparison below.
                int mon = Integer.parseInt(result.substring(5, 7));
                Log.i("mon",+mon +"++"+ c.get(Calendar.MONTH));
                // The whole-date check runs first, but a date inside the current month is not
                // later than now even when its period still lies ahead; the period checks below
                // catch that case. For example, on day 15 of the current month, 下旬 is refused
                // while 上旬 and 中旬 pass.
                if (date.getTime() > (new Date()).getTime()) {
                    showToast("选择日期大于当前日期，请重新选择");
                } else {
                    // When the picked month number equals the current one, periods that have not
                    // begun are refused. Days 1–10 allow only 上旬, and days 11–20 allow 上旬 and 中旬.
                    // Both the year and the month number are compared.
                    if (c.get(Calendar.MONTH) + 1 == mon
                            && c.get(Calendar.YEAR) == Integer.parseInt(result.substring(0, 4))) {
                        if (c.get(Calendar.DAY_OF_MONTH) <= 10) {
                            if (xun.equals("中旬") || xun.equals("下旬")) {
                                showToast("选择日期大于当前日期，请重新选择");
                                return;
                            }
                        } else if (c.get(Calendar.DAY_OF_MONTH) >= 11 && c.get(Calendar.DAY_OF_MONTH) <= 20) {

                            if (xun.equals("下旬")) {
                                showToast("选择日期大于当前日期，请重新选择");
                                return;
                            }
                        }
                    }
                    // Reached only for accepted picks; the label and code follow the picked
                    // period, e.g. 下旬 gives xinxun "3".
                    scoSearchTimeTv.setText(TimeUtil.getMERGE_YM_8(date) + xun);
                    showtime = TimeUtil.getMERGE_YM_8(date) + xun;
                    if (xun.equals("上旬")){
                        xinxun =  "1";
                    } else if (xun.equals("中旬")){
                        xinxun =  "2";
                    } else {
                        xinxun =  "3";
                    }
                    result = sdfparse.format(date);
                }
            }
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }
}
