/*
 * Loads the organization's check settings from the server and shows them in a form. The user edits
 * two percentages, two on/off switches and two monthly cutoff days through dialogs, and the edited
 * values are then posted back. initView fetches the settings and fills the views, keeping the
 * returned bean and the two day strings handleDay and checkStopDay as shared state. The dialogs
 * update those strings or the percent labels, and requestCheckSet reads everything back from the
 * views and fields. Saving needs a successful load first, and server status codes other than 0 on
 * save go to getNetErrorCode.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.CheckPercentDialog;
import com.mivara.app.part_cz.cz_salary.dialog.MonthCheckStopDateDialog;
import com.mivara.app.part_cz.cz_salary.dialog.MonthHandleStopDateDialog;
import com.mivara.app.part_cz.cz_salary.entity.CheckSettingBean;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PerformanceSettingActivity extends BaseActivity {

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.cb_base_check)
    CheckBox cbBaseCheck;
    @BindView(R.id.cb_hour_check)
    CheckBox cbHourCheck;
    @BindView(R.id.tv_base_percent)
    TextView tvBasePercent;
    @BindView(R.id.tv_hour_percent)
    TextView tvHourPercent;
    @BindView(R.id.tv_handle_stop_date)
    TextView tvHandleStopDate;
    @BindView(R.id.tv_check_stop_date)
    TextView tvCheckStopDate;
    @BindView(R.id.rl_month_percent)
    RelativeLayout rlMonthPercent;
    @BindView(R.id.rl_hour_percent)
    RelativeLayout rlHourPercent;
    @BindView(R.id.rl_handle_stop)
    RelativeLayout rlHandleStop;
    @BindView(R.id.start_base_line)
    View startBaseLine;
    @BindView(R.id.start_hour_line)
    View startHourLine;
    @BindView(R.id.rl_toolbar)
    View titlebar;

    /**
     * Set only by a successful load; while it is null, onViewClicked skips saving and the date
     * dialogs are not seeded with an hour.
     */
    private CheckSettingBean checkSettingBean;
    private MonthCheckStopDateDialog checkDateDialog;
    private MonthHandleStopDateDialog handleDateDialog;
    private CheckPercentDialog hourPercent;
    private CheckPercentDialog monthPercent;
    /**
     * Day strings carry the day suffix, e.g. "25日"; requestCheckSet cuts at that suffix to send
     * "25", so values assigned here are expected to contain it.
     */
    public String handleDay;
    public String checkStopDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_setting);
        // Binding must run before initListener, which dereferences the bound view fields.
        ButterKnife.bind(this);
        isFullScreen(titlebar);
        // Listeners are attached before initView starts the load, so the setChecked calls in the
        // load callback fire them and show or hide the percent rows to match the loaded flags.
        initListener();
        initView();
    }

    /**
     * Each checkbox shows its percent row and divider line while checked, and hides them with
     * GONE, so they take no space, while unchecked.
     */
    private void initListener() {
        cbHourCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rlHourPercent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            startHourLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        cbBaseCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rlMonthPercent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            startBaseLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    private void initView() {
        msgActionBarBoxBack.setOnClickListener(v -> finish());

        // The settings are queried for the logged-in employee's enterprise id, sent as "orgid";
        // the callback receives either the parsed response or the network error.
        HashMap<String, String> map = new HashMap<>();
        map.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        YqApiClient.getAPIService()
                .queryCheckSetting(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo<CheckSettingBean>>() {
                    @Override
                    public void success(ReturnVo<CheckSettingBean> returnVo, Response response) {
                        // Status 0 means the data is usable; a flag equal to "1" checks its box,
                        // and any other value leaves it unchecked.
                        if (returnVo.getStatusCode() == 0) {
                            checkSettingBean = returnVo.getData();
                            cbHourCheck.setChecked(checkSettingBean.getIshour().equals("1"));
                            cbBaseCheck.setChecked(checkSettingBean.getIsbaodi().equals("1"));
                            // Percent labels end in "%", which requestCheckSet later strips; e.g.
                            // baodi 30 shows "30%" and is sent back as "30".
                            tvBasePercent.setText(checkSettingBean.getBaodi() + "%");
                            tvHourPercent.setText(checkSettingBean.getHours() + "%");
                            tvCheckStopDate.setText("每月" + checkSettingBean.getEndhechaday() + "日24:00");
                            tvHandleStopDate.setText("每月" + checkSettingBean.getEndshenday() + "日24:00");
                            // The field copies get the day suffix appended so they match the
                            // format the date dialogs return, e.g. endshenday 25 gives "25日".
                            handleDay = checkSettingBean.getEndshenday() + "日";
                            checkStopDay = checkSettingBean.getEndhechaday() + "日";
                        } else {
                            // A nonzero status shows the code and message in one toast; no view is
                            // filled and checkSettingBean stays null, so saving stays disabled.
                            showToast(returnVo.getStatusCode() + returnVo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getNetError(error.toString());
                    }
                });
    }

    @OnClick({R.id.rl_check_stop, R.id.rl_save, R.id.rl_handle_stop, R.id.rl_hour_percent, R.id.rl_month_percent,
            R.id.cb_base_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_stop:
                showCheckDialog();
                break;
            case R.id.rl_handle_stop:
                showHandleDialog();
                break;
            case R.id.rl_hour_percent:
                showHourPercentDialog();
                break;
            case R.id.rl_month_percent:
                showMonthPercentDialog();
                break;
            case R.id.rl_save:
                // Without loaded settings nothing is sent, so during a pending or failed load the
                // save button does nothing.
                if (checkSettingBean != null) {
                    requestCheckSet();
                }
                break;
        }
    }

    private void showCheckDialog() {
        // The check cutoff dialog is built from the handling day, so it can't open until a load or
        // the handling dialog has set handleDay.
        if (handleDay == null) {
            showToast("请选择经办日期");
            return;
        }
        // A new dialog is created on each open, unlike the other three dialogs, so it always
        // receives the current handleDay.
        checkDateDialog = new MonthCheckStopDateDialog(this, handleDay);
        checkDateDialog.setOnDatePicListener(new MonthCheckStopDateDialog.DatePicListener() {
            @Override
            public void confirmDate(String day) {
                checkStopDay = day;
                // The label puts the time directly after the chosen day, so day is expected to
                // already carry its suffix.
                tvCheckStopDate.setText("每月" + day + "24:00");
            }
        });
        if (checkDateDialog != null && checkSettingBean != null) {
            // Seeds the dialog with the current check day and the hour value from the loaded bean.
            checkDateDialog.setCurrentPercent(checkStopDay, checkSettingBean.getEndhechahour());
        }
        checkDateDialog.show();
    }

    private void showHandleDialog() {
        // The handling dialog and its listener are created once and reused on later clicks.
        if (handleDateDialog == null) {
            handleDateDialog = new MonthHandleStopDateDialog(this, "产值申报下达截止时间");
            handleDateDialog.setOnDatePicListener(new MonthHandleStopDateDialog.DatePicListener() {
                @Override
                public void confirmDate(String day) {
                    handleDay = day;
                    tvHandleStopDate.setText("每月" + day + "24:00");
                }
            });
        }
        // Before a load succeeds the dialog opens without a preset day or hour.
        if (checkSettingBean != null) {
            handleDateDialog.setCurrentPercent(handleDay, checkSettingBean.getEndshenhour());
        }
        handleDateDialog.show();
    }

    /**
     * Both percent dialogs are cached and reseeded from their label's current text, e.g. "30%",
     * each time they open; a confirmed value replaces the label text exactly as returned.
     */
    private void showHourPercentDialog() {
        if (hourPercent == null) {
            hourPercent = new CheckPercentDialog(this);
            hourPercent.setOnDatePicListener(new CheckPercentDialog.PercentPicListener() {
                @Override
                public void confirmDate(String day) {
                    tvHourPercent.setText(day);
                }
            });
        }
        hourPercent.setCurrentPercent(tvHourPercent.getText().toString().trim());
        hourPercent.show();
    }

    private void showMonthPercentDialog() {
        if (monthPercent == null) {
            monthPercent = new CheckPercentDialog(this);
            monthPercent.setOnDatePicListener(new CheckPercentDialog.PercentPicListener() {
                @Override
                public void confirmDate(String day) {
                    tvBasePercent.setText(day);
                }
            });
        }
        monthPercent.setCurrentPercent(tvBasePercent.getText().toString().trim());
        monthPercent.show();
    }

    /**
     * Builds the save request from what the views and day fields hold, not from checkSettingBean,
     * so the user's edits are what gets sent.
     */
    void requestCheckSet() {
        HashMap<String, String> map = new HashMap<>();
        // The bean's orgid only decides whether the key is sent; the value comes from the
        // logged-in employee's enterprise id.
        if (checkSettingBean.getOrgid() != null) {
            map.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        }
        String message = tvBasePercent.getText().toString();
        // A label without "%" leaves its key out of the request; with it, the text before the
        // first "%" is sent, e.g. "30%" becomes "30".
        if (message.contains("%")) {
            String s = message.substring(0, message.indexOf("%"));
            map.put("baodi", s);
        }
        String hours = tvHourPercent.getText().toString();
        if (hours.contains("%")) {
            String s = hours.substring(0, hours.indexOf("%"));
            map.put("hours", s);
        }
        // "1" = enabled, "2" = disabled
        map.put("ishour", cbHourCheck.isChecked() ? "1" : "2");
        map.put("username", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        map.put("isbaodi", cbBaseCheck.isChecked() ? "1" : "2");
        // A missing day is sent as "0"; otherwise the text before the first day suffix is sent,
        // e.g. "25日" becomes "25".
        map.put("endshenday", handleDay == null ? "0" : handleDay.substring(0, handleDay.indexOf("日")));
        map.put("endhechaday", checkStopDay != null ? checkStopDay.substring(0, checkStopDay.indexOf("日")) : "0");

        YqApiClient.getAPIService()
                .checkSetting(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
                    @Override
                    public void success(ReturnVo returnVo, Response response) {
                        // A nonzero status shows the raw code and message, then getNetErrorCode
                        // may add a re-login dialog, a token reset or a second, generic toast.
                        if (returnVo.getStatusCode() != 0) {
                            showToast(returnVo.getStatusCode() + returnVo.getMessage());
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            showToast("修改成功");
                            // A caller that started this screen for a result receives code 5, and
                            // only after a successful save.
                            setResult(5);
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * 999 opens a re-login dialog; 1999 clears the stored token table and replaces the in-memory
     * token with an empty SysToken before calling setNotWork; any other nonzero code shows a
     * generic connection error; 0 does nothing.
     */
    public void getNetErrorCode(int errorCode, String errorMsg) {
        if (errorCode == 999) {
            YqBizHelper.loginAgainDialog(this, errorMsg);
        } else if (errorCode == 1999) {
            clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(errorMsg, this);
        } else if (errorCode != 0) {
            Toast.makeText(this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
        }
    }
}
