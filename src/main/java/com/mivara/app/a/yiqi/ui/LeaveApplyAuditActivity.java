/*
 * Shows one leave application passed in the launching Intent and lets the viewer either audit it
 * or, if they are its applicant, edit or delete it. onCreate reads the VacationApply from the
 * "applyInfo" extra, and that object feeds every other step: the read-only form in setTextView,
 * the action bar edit button, and each request sent through YqApiClient. An audit sets the
 * suggestion and status on the object and posts it with leaveApplyAudit. An edit first enables the
 * form through setEdit, then editApply merges the changed values back into the same object and
 * posts it with leaveApplyAdd. The deduction score fetched once in getApplyScore is used only when
 * the leave length is re-picked.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.score.jkapply.ArrangerChooseActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.mivara.app.a.yiqi.widgets.LeaveDialog;
import com.mivara.app.a.yiqi.widgets.LeaveTimePickerDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 请假申请审核
 */
public class LeaveApplyAuditActivity extends BaseActivity implements View.OnClickListener {
    private TextView targetNameTv, applyTime, leaveAppDay, leaveAppKind, startTime;
    private TextView deductPoint1, deductPoint2, auditorTv;    //B分以及全勤奖项
    private EditText reasonTv;
    private ImageView img_dis_yes, img_dis_no;
    private TextView tv_dis_yes, tv_dis_no;
    private TextView tv_pass, tv_reject;
    private ImageView img_pass, img_reject, imageView5, imageView6, imageView7;
    private TextView item_contcats_avator;
    /**
     * applyInfo is the application being shown and the object every request sends; applyInfoScore
     * holds the deduction rules from getApplyScore and stays null until that call succeeds.
     */
    private VacationApply applyInfo, applyInfoScore;
    private TextView taskDeparmentText;
    private HintDialog dialog;
    private ActionBar actionbar;
    private EditText auditSuggest;
    private CustomCircleImageView img_avator;
    /**
     * "1" means the pass option is selected and "0" means reject; it starts at "1", so confirming
     * without touching either row submits a pass.
     */
    private String is_pass = "1";
    private TableRow tab_pass, tab_reject;

    private Context context;
    private RelativeLayout rl_edit_employee;
    /**
     * The new start time in sdf's server format; it stays null unless the start-time picker was
     * confirmed, and editApply then keeps the old start date.
     */
    private String startimetv;
    /**
     * appDay and appHour hold the length originally applied for, while applyDay and applyHour hold
     * the length re-picked in edit mode; a 0/0 pair in the latter means nothing was re-picked.
     */
    private int appDay;
    private int appHour;
    private int applyDay = 0;
    private int applyHour = 0;
    private String aduit_reson;
    /**
     * isShow tracks whether the edit/delete panel is visible, and submitable is not read anywhere
     * in this class.
     */
    private boolean isShow, submitable = true;
    private TextView leave_time;
    /**
     * display, allkf and leavekf stay null until the user changes the leave type or re-picks the
     * length; editApply treats null as "keep the stored value".
     */
    private String display;
    private String allkf;
    private String leavekf;
    private RelativeLayout time_changeRea;
    private TextView timechangeTv;
    private TextView change_hint;
    private TextView change_line;
    private boolean timeC, auditorC;
    /**
     * The pattern letters give year, month, day and hour, and the ":00:00" is literal text, so
     * minutes and seconds are always sent as zero (a pick at 09:45 becomes "…09:00:00").
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply_audit);
        context = this;
        dialog = new HintDialog(this);
        Intent intent = getIntent();
        // applyInfo must be present; every later step dereferences it without a null check.
        applyInfo = (VacationApply) intent.getSerializableExtra("applyInfo");
        rl_edit_employee = (RelativeLayout) findViewById(R.id.rl_edit_employee);
        time_changeRea = (RelativeLayout) findViewById(R.id.time_changeRea);
        timechangeTv = (TextView) findViewById(R.id.timechangeTv);
        change_hint = (TextView) findViewById(R.id.change_hint);
        change_line = (TextView) findViewById(R.id.change_line);
        // Viewers who cannot audit still see the record, but the audit choice row and suggestion
        // box are hidden below.
        boolean canAudit = intent.getBooleanExtra("auditable", false);
        if (canAudit) {
            // A vacdatep or vactimep other than -1 means an actual leave time is recorded, and the
            // two visibility flips that follow depend on whether this viewer can audit.
            if (applyInfo.getVacdatep() != -1 || applyInfo.getVactimep() != -1) {

                change_hint.setVisibility(View.VISIBLE);
                change_line.setVisibility(View.GONE);
            }
        } else {

            if (applyInfo.getVacdatep() != -1 || applyInfo.getVactimep() != -1) {
                change_hint.setVisibility(View.GONE);
                change_line.setVisibility(View.VISIBLE);

            }
            findViewById(R.id.exeTaskBoxBottom).setVisibility(View.INVISIBLE);
            findViewById(R.id.auditorSuggestBox).setVisibility(View.GONE);
        }
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.edit_employee).setOnClickListener(this);
        findViewById(R.id.del_employee).setOnClickListener(this);
        // configActionBar and setTextView both read applyInfo, so it must be loaded first;
        // getApplyScore only starts an asynchronous request, so applyInfoScore may still be null
        // when the form is first shown.
        isShow = false;
        configActionBar();

        getApplyScore();
        setTextView();
    }

    private void setTextView() {
        targetNameTv = (TextView) findViewById(R.id.targetNameTv);
        item_contcats_avator = (TextView) findViewById(R.id.item_contcats_avator);
        taskDeparmentText = (TextView) findViewById(R.id.taskDeparmentText);
        leaveAppDay = (TextView) findViewById(R.id.leaveAppDay);
        leave_time = (TextView) findViewById(R.id.leave_time);
        applyTime = (TextView) findViewById(R.id.applytime_tv);
        startTime = (TextView) findViewById(R.id.startTime);
        deductPoint1 = (TextView) findViewById(R.id.deductPoint1);
        deductPoint2 = (TextView) findViewById(R.id.deductPoint2);
        reasonTv = (EditText) findViewById(R.id.TextViewReason);
        auditorTv = (TextView) findViewById(R.id.auditorTv);
        tv_dis_yes = (TextView) findViewById(R.id.tv_dis_yes);
        tv_dis_no = (TextView) findViewById(R.id.tv_dis_no);
        auditSuggest = (EditText) findViewById(R.id.auditSuggest);
        img_dis_yes = (ImageView) findViewById(R.id.img_dis_yes);
        img_dis_no = (ImageView) findViewById(R.id.img_dis_no);
        imageView5 = (ImageView) findViewById(R.id.imageView5);
        imageView6 = (ImageView) findViewById(R.id.imageView6);
        imageView7 = (ImageView) findViewById(R.id.imageView7);
        img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);

        tv_pass = (TextView) findViewById(R.id.tv_pass);
        tv_reject = (TextView) findViewById(R.id.tv_reject);
        img_pass = (ImageView) findViewById(R.id.img_pass);
        img_reject = (ImageView) findViewById(R.id.img_reject);

        tab_pass = (TableRow) findViewById(R.id.tab_pass);
        tab_reject = (TableRow) findViewById(R.id.tab_reject);

        tab_pass.setOnClickListener(this);
        tab_reject.setOnClickListener(this);


        targetNameTv.setText(applyInfo.getEmployeename());
        taskDeparmentText.setText(applyInfo.getDepartname() + "|" + applyInfo.getDutiesName());
        // A vactype of "1" lights the option that tab_sick_leave also selects, and any other value
        // lights the tab_casual_leave option, matching the "1" and "2" that setDisplayRadioButton
        // stores.
        if (applyInfo.getVactype().equals("1")) {
            img_dis_no.setBackgroundResource(R.drawable.check_on);
            tv_dis_no.setTextColor(getResources().getColor(R.color.themcolor));
        } else {
            img_dis_yes.setBackgroundResource(R.drawable.check_on);
            tv_dis_yes.setTextColor(getResources().getColor(R.color.themcolor));
        }
        reasonTv.setEnabled(false);
        reasonTv.setText(applyInfo.getReason());
        auditorTv.setText(applyInfo.getUsername());
        // Both lines show the stored values as they are; deductPoint1 is recomputed only after the
        // leave length is re-picked.
        deductPoint1.setText("B分" + applyInfo.getSubscoren() + "分");
        deductPoint2.setText("当月请假累计时长大于" + applyInfo.getQuanqingtime() + "小时扣全勤奖分");
        Log.i("STARTTIME", applyInfo.getStartdate());
        applyTime.setText(applyInfo.getApplydate() != null ? YqDateUtil.currentTime(applyInfo.getApplydate()) : "");

        startTime.setText(applyInfo.getStartdateNew() != null ? YqDateUtil.serviceToAppFormatWithTime(applyInfo.getStartdateNew()) : "");//该申请开始时间进行格式化

        appDay = applyInfo.getVacdate();
        appHour = applyInfo.getVactime();

        // A zero day count is left out of the text, so 0 days and 5 hours reads as 5 hours and 2
        // days and 3 hours reads as 2 days 3 hours.
        if (appDay == 0) {

            leaveAppDay.setText(appHour + "小时");
            leave_time.setText(appHour + "小时");
        } else {
            leaveAppDay.setText(appDay + "天" + appHour + "小时");
            leave_time.setText(appDay + "天" + appHour + "小时");
        }

        // When an actual time is recorded, it replaces the applied time in leave_time, while
        // leaveAppDay keeps the applied time.
        if (applyInfo.getVacdatep() != -1 || applyInfo.getVactimep() != -1) {

            time_changeRea.setVisibility(View.VISIBLE);
            if (applyInfo.getVacdatep() == 0) {
                timechangeTv.setText("实际请假时间为" + applyInfo.getVactimep() + "小时");
                leave_time.setText(applyInfo.getVactimep() + "小时");
            } else {
                timechangeTv.setText("实际请假时间为" + applyInfo.getVacdatep() + "天" + applyInfo.getVactimep() + "小时");
                leave_time.setText(applyInfo.getVacdatep() + "天" + applyInfo.getVactimep() + "小时");
            }

        }

        // With no image path the avatar label shows at most the last two characters of the name;
        // for a three-character name, the last two are shown. With an image path the label is
        // cleared so the picture shows.
        if (applyInfo.getEmployeename().length() > 2) {
            if (applyInfo.getImagePath() != null && !applyInfo.getImagePath().equals("")) {
                item_contcats_avator.setText("");
            } else {
                item_contcats_avator.setText(applyInfo.getEmployeename().substring(applyInfo.getEmployeename().length() - 2));
            }

        } else {
            if (applyInfo.getImagePath() != null && !applyInfo.getImagePath().equals("")) {
                item_contcats_avator.setText("");
            } else {
                item_contcats_avator.setText(applyInfo.getEmployeename());
            }
        }
        // Each branch decodes at 480x480 in RGB_565; the sex field picks the placeholder only when
        // there is no image path.
        if (applyInfo.getImagePath() != null && !applyInfo.getImagePath().equals("")) {
            if (applyInfo.getSex().equals("1")) {
                Picasso.with(this).load(YqConstants.IMAGE_URL + applyInfo.getImagePath()).resize(480, 480).placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
            } else {
                Picasso.with(this).load(YqConstants.IMAGE_URL + applyInfo.getImagePath()).resize(480, 480).placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
            }
        } else {
            if (applyInfo.getSex().equals("1")) {
                Picasso.with(this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(img_avator);
            } else {
                Picasso.with(this).load("www.baidu.com").resize(480, 480).placeholder(getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(img_avator);
            }
        }
    }

    private void configActionBar() {
        actionbar = (ActionBar) getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView textView = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        textView.setText("请假申请");
        //  编辑按钮
        if (applyInfo.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid()) && applyInfo.getVacdatep() == -1 && applyInfo.getVactimep() == -1) {
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.VISIBLE);
        }
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setOnClickListener(this);
    }

    /**
     * Shows or hides the panel that holds the edit, delete and cancel buttons.
     */
    private void setShow(boolean isShow) {
        if (isShow) {
            rl_edit_employee.setVisibility(View.VISIBLE);
        } else {
            rl_edit_employee.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // This case and the two cancel buttons all flip isShow, so each press toggles the
            // panel.
            case R.id.msgActionBarBoxMore:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.msgActionBarText:
                // This button gets its listener only in the edit case below, so it only ever
                // submits edits. It refuses to submit if the length, auditor or reason text is
                // empty.
                if (StringUtil.isEmpty(leaveAppDay.getText().toString()) || (StringUtil.isEmpty(auditorTv.getText().toString()) || (StringUtil.isEmpty(reasonTv.getText().toString())))) {
                    Toast.makeText(this, "请先完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    applyInfo.setReason(reasonTv.getText().toString());
                    editApply();
                }
                break;
            // The listeners for this case and the next four are set only in setEdit, so the
            // pickers and the auditor chooser stay inactive until edit mode.
            case R.id.tab_casual_leave:
                setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, true);
                break;
            case R.id.tab_sick_leave:
                setDisplayRadioButton(tv_dis_yes, tv_dis_no, img_dis_yes, img_dis_no, false);
                break;
            case R.id.absAppBoxStartTime:
                showDatePicDialog();
                break;
            case R.id.absAppBoxLeaveTime:
                showTimePicDialog();
                break;
            case R.id.absAppBoxCheck:
                Intent intent = new Intent(this, ArrangerChooseActivity.class);
                intent.putExtra("title", "审核人");
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;
            // An empty suggestion is replaced with a default word that matches the choice: "同意"
            // (approve) for pass and "驳回" (reject) for reject.
            case R.id.confirmBtn:
                if (StringUtil.isEmpty(auditSuggest.getText().toString())) {
                    if (is_pass.equals("1")) {
                        aduit_reson = "同意";
                    } else {
                        aduit_reson = "驳回";
                    }
                } else {
                    aduit_reson = auditSuggest.getText().toString();
                }

                dialog.setText("提交中...");
                dialog.show();
                YqApiClient apiClient = new YqApiClient();
                applyInfo.setSuggest(aduit_reson);
                // Pass is sent as status "2" and reject as status "3".
                if (is_pass.equals("1")) {
                    applyInfo.setStatus("2");
                } else {
                    applyInfo.setStatus("3");
                }
                apiClient.leaveApplyAudit(applyInfo, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        dialog.dismiss();
                        // Code 999 asks the user to log in again. Code 1999 clears the stored
                        // token, resets the in-memory token and calls setNotWork. Code 0 returns
                        // RESULT_OK to the caller and closes the screen, and any other code shows
                        // the server message.
                        if (returnVo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(LeaveApplyAuditActivity.this, returnVo.getMessage());
                        } else if (returnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(returnVo.getMessage(), LeaveApplyAuditActivity.this);
                        } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                            Toast.makeText(LeaveApplyAuditActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(LeaveApplyAuditActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.dismiss();
                        Toast.makeText(LeaveApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btn_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            //编辑
            case R.id.edit_employee:
                isShow = false;
                setShow(isShow);
                setEdit();
                actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
                actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
                actionbar.getCustomView().findViewById(R.id.msgActionBarBoxMore).setVisibility(View.GONE);
                break;
            //删除
            case R.id.del_employee:
                showDialog();
                break;
            case R.id.tv_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            // The pass and reject rows share one radio helper, which keeps is_pass in step with
            // the visible check.
            case R.id.tab_pass:
                setDapartRadioButton(tv_pass, tv_reject, img_pass, img_reject, true);
                break;
            case R.id.tab_reject:
                setDapartRadioButton(tv_pass, tv_reject, img_pass, img_reject, false);
                break;
            default:
                break;
        }
    }

    private void showDatePicDialog() {
        LeaveTimePickerDialog dialog = new LeaveTimePickerDialog(this);
        dialog.setOnDatePicListener(new LeaveTimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {
                // Two formats are applied to the same date: startimetv gets sdf's server form and
                // the label gets a Chinese year/month/day/hour form. For example, one pick yields
                // "2020-03-05 14:00:00" for the server and "2020年03月05日14:00" for the label.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:00");
                startimetv = sdf.format(date);
                startTime.setText(simpleDateFormat.format(date));
            }
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    private void showTimePicDialog() {
        LeaveDialog dialog = new LeaveDialog(this);
        dialog.setOnDatePicListener(new LeaveDialog.DatePicListener() {
            @Override
            public void confirmDate(final int days, final int hours) {
                // A 0-day, 0-hour pick is refused and leaves every field unchanged, so a 0/0
                // applyDay/applyHour pair can only mean no re-pick.
                if (days == 0 && hours == 0) {
                    showToast("请假时间不能为0天0小时");
                } else {
                    applyDay = days;
                    applyHour = hours;
                    if (applyDay == 0) {

                        leaveAppDay.setText(hours + "小时");
                        leave_time.setText(hours + "小时");
                    } else {
                        leaveAppDay.setText(days + "天" + hours + "小时");
                        leave_time.setText(days + "天" + hours + "小时");
                    }

                    // The deductions are recomputed only when the score rules have arrived;
                    // otherwise the new length is shown, but leavekf and allkf stay null.
                    if (applyInfoScore != null) {

                        int quanqingtime = applyInfoScore.getQuanqingtime();
                        int quanqingfen = applyInfoScore.getQuanqing();
                        // The month's accumulated hours minus this application's original hours,
                        // counting a day as 8 hours. Example: 20 accumulated hours and an original
                        // 1 day 2 hours gives 20 - 10 = 10.
                        int leijitime = applyInfoScore.getVactime() - (appDay * 8 + appHour);
                        BigDecimal koufen8 = new BigDecimal(applyInfoScore.getKoufen().intValue());
                        BigDecimal int8 = new BigDecimal(8);
                        // The per-day deduction is divided by 8 and rounded half-up to a whole
                        // number, then multiplied by the new length in hours. Example: koufen 20
                        // gives 2.5, rounded to 3, and 1 day 2 hours gives 3 × 10 = 30.
                        BigDecimal fenzhi = koufen8.divide(int8, 0, BigDecimal.ROUND_HALF_UP);
                        BigDecimal zongkoufen = fenzhi.multiply(new BigDecimal(days * 8 + hours));

                        // The attendance deduction is waived only for an hours-only leave whose
                        // total stays within the limit. Example: 10 hours already used plus 5 new
                        // hours gives 15, which is within a limit of 16, so allkf is "0"; any
                        // leave that includes whole days takes the full quanqing value.
                        if (days == 0 && (leijitime + hours) <= quanqingtime) {

                            allkf = "0";
                        } else {
                            allkf = String.valueOf(quanqingfen);
                        }
                        leavekf = zongkoufen.toString();
                        deductPoint1.setText("B分" + zongkoufen.toString() + "分");
                    }
                }
            }
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    /**
     * 请假修改申请获取分数
     */
    private void getApplyScore() {
        // Fills applyInfoScore on success; a non-zero status or missing data leaves it null
        // without any message, while a network failure shows a toast.
        YqApiClient apiClient = new YqApiClient();
        apiClient.getLeaveApplyScore(new Callback<ReturnVo<VacationApply>>() {

            @Override
            public void success(ReturnVo<VacationApply> returnVo, retrofit.client.Response response) {
                // The data is kept only when the status is 0 and data is present.
                if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    applyInfoScore = returnVo.getData();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(LeaveApplyAuditActivity.this, "请假扣分获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The apply time is reset to the current clock on screen, and the edit arrows appear. The
     * click listeners for the start time, auditor, length and leave-type rows are attached here
     * only.
     */
    private void setEdit() {
        reasonTv.setEnabled(true);
        applyTime.setText(YqDateUtil.currentclock());
        imageView7.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.VISIBLE);
        imageView5.setVisibility(View.VISIBLE);
        findViewById(R.id.absAppBoxStartTime).setOnClickListener(this);
        findViewById(R.id.absAppBoxCheck).setOnClickListener(this);
        findViewById(R.id.absAppBoxLeaveTime).setOnClickListener(this);
        findViewById(R.id.tab_casual_leave).setOnClickListener(this);
        findViewById(R.id.tab_sick_leave).setOnClickListener(this);
    }

    /**
     * The first option stores display "2" and the second stores "1", and both the check images and
     * the text colours are swapped to match.
     */
    private void setDisplayRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y, ImageView img_n, boolean b) {
        if (b) {
            display = "2";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            display = "1";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

    private void showDialog() {
        // Builds the confirmation dialog with its title, message and two buttons.
        final AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该条请假申请吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is closed before the request, so a failed delete leaves only the
                // toast as feedback.
                deleteApply(applyInfo);
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Handles the same 999 and 1999 codes as the audit submit. On code 0 it closes the screen
     * without calling setResult, and a network failure shows the error's own message.
     */
    private void deleteApply(VacationApply applyInfo) {
        YqApiClient apiClient = new YqApiClient();
        apiClient.leaveApplyDelete(applyInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(LeaveApplyAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), LeaveApplyAuditActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Toast.makeText(LeaveApplyAuditActivity.this, "成功删除", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(LeaveApplyAuditActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {

                Toast.makeText(LeaveApplyAuditActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void editApply() {

        // Each pair of branches that follows either applies the edited value or writes back the
        // value already stored, so a field the user never touched is sent unchanged.
        if (leavekf == null) {
            applyInfo.setSubscoren(applyInfo.getSubscoren());
        } else {
            applyInfo.setSubscoren(leavekf);
        }

        if (allkf == null) {
            applyInfo.setSubscorem(applyInfo.getSubscorem());
        }
        else

        {
            applyInfo.setSubscorem(allkf);
        }

        // Only a re-picked length replaces the stored days and hours; 0/0 means the picker was
        // never confirmed.
        if (applyDay == 0 && applyHour == 0) {

            applyInfo.setVacdate(applyInfo.getVacdate());
            applyInfo.setVactime(applyInfo.getVactime());

        } else {
            applyInfo.setVacdate(applyDay);
            applyInfo.setVactime(applyHour);
        }

        if (display == null) {
            applyInfo.setVactype(applyInfo.getVactype());
        } else {
            applyInfo.setVactype(display);
        }
        if (startimetv == null) {
            applyInfo.setStartdate(applyInfo.getStartdate());

        } else {
            applyInfo.setStartdate(startimetv);
        }
        // The apply date is always reset to now before sending, even when nothing else changed.
        applyInfo.setApplydate(YqDateUtil.currentInTime());

        YqApiClient apiClient = new YqApiClient();
        // The edited application is sent with the same add call used for new applications, and the
        // full applyInfo is passed, including any auditor chosen in onActivityResult.
        apiClient.leaveApplyAdd(applyInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, retrofit.client.Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(LeaveApplyAuditActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), LeaveApplyAuditActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Toast.makeText(LeaveApplyAuditActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(LeaveApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(LeaveApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, the auditor chooser started in onClick, is handled; other results
        // go straight to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    EmployeeInfo auditor = (EmployeeInfo) data.getSerializableExtra("auditor");
                    // Choosing yourself as auditor is refused with a toast, and applyInfo keeps
                    // its previous auditor.
                    if (auditor != null && auditor.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                        Toast.makeText(this, "审核人不能为自己", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    auditorTv.setText(auditor.getEmployeename());
                    // The new auditor's id and name go into applyInfo, so the next editApply sends
                    // them.
                    applyInfo.setUserid(auditor.getEmployeeid());
                    applyInfo.setUsername(auditor.getEmployeename());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works like setDisplayRadioButton, but sets is_pass: "1" with the pass row checked and "0"
     * with the reject row checked.
     */
    private void setDapartRadioButton(TextView tv_yes, TextView tv_no, ImageView img_y, ImageView img_n, boolean b) {
        if (b) {
            is_pass = "1";
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        } else {
            is_pass = "0";
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }
}
