/*
 * Shows one absence request passed in through the launching Intent and lets an auditor approve or
 * reject it. onCreate sets up the action bar, reads the request and an "auditable" flag, hides the
 * audit controls when that flag is false, then fills every view from the request in setTextView.
 * onClick handles the back box and both decision buttons. Each decision needs a non-empty audit
 * suggestion, writes it and a status code into the shared request object, and sends it through
 * YqApiClient. A server status of 0 returns RESULT_OK and closes the screen, 999 asks the user to
 * log in again, and anything else shows a failure toast.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener, so the back box in the custom action bar and both
 * decision buttons all go through onClick and are told apart by view id.
 */
public class AbsenceApplyAuditActivity extends BaseActivity implements View.OnClickListener{
    
    /**
     * The request being shown, taken from the Intent in onCreate. setTextView reads it, and the
     * decision handlers write the auditor's text and a status into this same object before sending
     * it.
     */
    private DoNotPostApply applyInfo;

    /**
     * The requester's reason. It is disabled in setTextView so it can only be read, while
     * auditSuggest stays editable for the auditor.
     */
    private EditText reasonTv;
    private EditText auditSuggest;

    private TextView applyTime;
    private TextView startTime;
    private TextView end_time;
    private TextView reward_task;
    private TextView targetNameTv;
    private TextView auditorTv;
    private TextView leave_time;
    private TextView dimissiontime;
    private TextView tv_dis_yes;
    private TextView tv_dis_no;
    private TextView tv_evection;
    private TextView tv_section;
    private TextView item_contcats_avator;
    private TextView taskDeparmentText;

    private ImageView img_dis_yes;
    private ImageView img_dis_no;
    private ImageView img_evection;
    private ImageView img_section;
    private CustomCircleImageView img_avator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absence_apply_audit);

        configActionBar();

        // configActionBar runs before the Intent is read. setTextView must run after applyInfo is
        // assigned, because it dereferences applyInfo without a null check.
        Intent intent = getIntent();
        applyInfo = (DoNotPostApply)intent.getSerializableExtra("applyInfo");
        // The flag defaults to false when the extra is absent, so a caller that omits it gets a
        // read-only view.
        boolean auditable = intent.getBooleanExtra("auditable", false);
        if (!auditable) {
          // INVISIBLE keeps the bottom button bar's space in the layout, while GONE removes the
          // suggestion box entirely. The click listeners below are attached either way.
          findViewById(R.id.exeTaskBoxBottom).setVisibility(View.INVISIBLE);
          findViewById(R.id.auditorSuggestBox).setVisibility(View.GONE);
        }
        findViewById(R.id.rejectBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        setTextView();
    }

    /**
     * Binds every view and fills it from applyInfo. Several fields are parsed or compared
     * directly, so a null name, request type or sex, or a day count that is not an integer, ends
     * in an exception here.
     */
    private void setTextView() {

        targetNameTv = (TextView)findViewById(R.id.targetNameTv);
        item_contcats_avator= (TextView)findViewById(R.id.item_contcats_avator);
        taskDeparmentText= (TextView)findViewById(R.id.taskDeparmentText);
        dimissiontime = (TextView) findViewById(R.id.dimissiontime);
        leave_time = (TextView) findViewById(R.id.leave_time);
        applyTime = (TextView) findViewById(R.id.applytime_tv);
        startTime = (TextView) findViewById(R.id.startTime);
        end_time = (TextView) findViewById(R.id.end_time);
        reward_task = (TextView) findViewById(R.id.reward_task);
        reasonTv = (EditText) findViewById(R.id.TextViewReason);
        auditorTv = (TextView)findViewById(R.id.auditorTv);
        auditSuggest = (EditText)findViewById(R.id.auditSuggest);
        img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);
        tv_dis_yes = (TextView) findViewById(R.id.tv_dis_yes);
        tv_dis_no = (TextView) findViewById(R.id.tv_dis_no);
        tv_evection = (TextView) findViewById(R.id.tv_evection);
        tv_section = (TextView) findViewById(R.id.tv_section);
        img_dis_yes = (ImageView) findViewById(R.id.img_dis_yes);
        img_dis_no = (ImageView) findViewById(R.id.img_dis_no);
        img_evection = (ImageView) findViewById(R.id.img_evection);
        img_section = (ImageView) findViewById(R.id.img_section);
        targetNameTv.setText(applyInfo.getEmployeename());
        // Department and duty are joined with a pipe, for example "Sales|Manager".
        taskDeparmentText.setText(applyInfo.getDepartmentname()+"|"+applyInfo.getDutiesName());
        //选择不在岗的类型
        String applymode = applyInfo.getApplyresc();
        // Exactly one of the four type options gets the checked drawable and theme colour. The
        // first three match sick leave, personal leave and business trip, and any other value,
        // including an unexpected one, marks the fourth option.
        if (applymode.equals("病假")) {
            img_dis_no.setBackgroundResource(R.drawable.check_on);
            tv_dis_no.setTextColor(getResources().getColor(R.color.themcolor));
        }else if (applymode.equals("事假")) {
            img_dis_yes.setBackgroundResource(R.drawable.check_on);
            tv_dis_yes.setTextColor(getResources().getColor(R.color.themcolor));
        }else if (applymode.equals("出差")) {
            img_evection.setBackgroundResource(R.drawable.check_on);
            tv_evection.setTextColor(getResources().getColor(R.color.themcolor));
        }else {
            img_section.setBackgroundResource(R.drawable.check_on);
            tv_section.setTextColor(getResources().getColor(R.color.themcolor));
        }
        // The reason box is disabled before its text is set, so the requester's reason cannot be
        // edited on this screen.
        reasonTv.setEnabled(false);
        reasonTv.setText(applyInfo.getDesc());
        auditorTv.setText(applyInfo.getAuitname());
        // The applied day count is parsed as an integer and passed to getrewardtask, and the
        // result is shown with a percent sign.
        reward_task.setText("奖惩任务下降到"+getrewardtask(Integer.parseInt(applyInfo.getApplyday()))+"%");
        Log.i("STARTTIME",String.valueOf(applyInfo.getStartdate()));
        // Each date falls back to an empty string when null. The request time and the start and
        // end dates go through different YqDateUtil formatters.
        applyTime.setText(applyInfo.getPostapplydate()!=null?YqDateUtil.currentTime(applyInfo.getPostapplydate()):"");
        startTime.setText(applyInfo.getStartdate()!=null?YqDateUtil.changeDateFormat(applyInfo.getStartdate()):"");
        end_time.setText(applyInfo.getEnddate()!=null?YqDateUtil.changeDateFormat(applyInfo.getEnddate()):"");
        // The same day count fills both duration fields with a day suffix, for example 3 becomes
        // "3天".
        int appDay =Integer.parseInt(applyInfo.getApplyday());
        dimissiontime.setText(appDay+"天");
        leave_time.setText(appDay+"天");
        // The text avatar is shown only when there is no image path. Names longer than two
        // characters show their last two, so "ABCDE" gives "DE", and shorter names are shown
        // whole.
        if(applyInfo.getEmployeename().length()>2){
            if(applyInfo.getImagePath()==null||applyInfo.getImagePath().equals("")){
                item_contcats_avator.setText(applyInfo.getEmployeename().substring(applyInfo.getEmployeename().length() - 2));
            }else{
                item_contcats_avator.setText("");
            }
        }else{
            if(applyInfo.getImagePath()==null||applyInfo.getImagePath().equals("")){
                item_contcats_avator.setText(applyInfo.getEmployeename());
            }else{
                item_contcats_avator.setText("");
            }

        }
        // Without an image path, the placeholder drawable is chosen by sex, where "1" selects the
        // male background and any other value the female one. With a path, the image is loaded
        // from YqConstants.IMAGE_URL plus the path, and the generic no-photo placeholder is used
        // for both sexes.
        if(applyInfo.getImagePath()==null||applyInfo.getImagePath().equals("")){
            if(applyInfo.getSex().equals("1")){
                // Every avatar load is resized to 480 by 480 and decoded as RGB_565, which uses
                // half the memory per pixel of ARGB_8888 and has no alpha channel.
                Picasso.with(this)
                        .load("www.baidu.com")
                        .resize(480, 480)
                        .placeholder( getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565)
                        .into(img_avator);
            }else{
                Picasso.with(this)
                        .load("www.baidu.com")
                        .resize(480, 480)
                        .placeholder( getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565)
                        .into(img_avator);
            }
        }else{
            if(applyInfo.getSex().equals("1")){
                Picasso.with(this).load(YqConstants.IMAGE_URL+applyInfo.getImagePath()).resize(480, 480) .placeholder(R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
            }else{
                Picasso.with(this).load(YqConstants.IMAGE_URL+applyInfo.getImagePath()).resize(480, 480).placeholder( R.drawable.no_photo).config(Bitmap.Config.RGB_565).into(img_avator);
            }
        }

    }

    /**
     * Replaces the default title and home display with a custom action bar layout. Its back box is
     * wired to this activity and handled in onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("不在岗申请");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * The two decision branches differ only in the status they send: "3" for reject and "2" for
     * confirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rejectBtn:
                // An empty suggestion shows a prompt and leaves the branch through break, so
                // nothing is sent and applyInfo is left unchanged.
                if (StringUtil.isEmpty(auditSuggest.getText().toString())) {
                    Toast.makeText(this, "请填写审核意见", Toast.LENGTH_SHORT).show();
                    break;
                }
                YqApiClient apiClient = new YqApiClient();
                // These fields are written into applyInfo before the call. If the request fails,
                // the object keeps them, and a later attempt overwrites them.
                applyInfo.setAuitdesc(auditSuggest.getText().toString());
                applyInfo.setStatus("3");

                apiClient.absenceApplyAudit(applyInfo, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        // A null response and any status other than 999 or 0 fall through to the
                        // failure toast.
                        if(returnVo!=null && returnVo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(AbsenceApplyAuditActivity.this, returnVo.getMessage());
                        } else if(returnVo!=null && returnVo.getStatusCode() == 0) {
                            Toast.makeText(AbsenceApplyAuditActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // RESULT_OK is set before finish so the caller receives it. It is set
                            // only on status 0, so other outcomes leave the default result.
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            Toast.makeText(AbsenceApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Network or conversion errors from Retrofit only show a toast. The screen
                        // stays open, so the auditor can try again.
                        Toast.makeText(AbsenceApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.confirmBtn:
                if (StringUtil.isEmpty(auditSuggest.getText().toString())) {
                    Toast.makeText(this, "请填写审核意见", Toast.LENGTH_SHORT).show();
                    break;
                }
                YqApiClient apiClient2 = new YqApiClient();
                applyInfo.setAuitdesc(auditSuggest.getText().toString());
                // Confirm sends status "2". The validation, the send and the response handling are
                // the same as in the reject branch above.
                applyInfo.setStatus("2");
                apiClient2.absenceApplyAudit(applyInfo, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if(returnVo!=null && returnVo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(AbsenceApplyAuditActivity.this, returnVo.getMessage());
                        } else if(returnVo!=null && returnVo.getStatusCode() == 0) {
                            Toast.makeText(AbsenceApplyAuditActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            Toast.makeText(AbsenceApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        Toast.makeText(AbsenceApplyAuditActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }


}
