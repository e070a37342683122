/*
 * Lets the user add a duty or edit an existing duty's name and description, then submits it to the
 * server. The launching intent's "type" extra picks the mode: 1 means add with empty fields, and
 * any other value pre-fills both fields from the "dutiesno", "dutyname" and "dutydesc" extras.
 * Tapping commit runs addDuty, which validates the input, builds a Duty, shows hintDialog and
 * calls YqApiClient.addDuty. The callback dismisses the dialog and maps the status code to a
 * re-login prompt, a token reset, a message, an error, or, on 0, an OK result with "success" set
 * to true before finishing.
 */
package com.mivara.app.home.part_contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Duty;
import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 改名/添加职务
 */
public class AddOrRenameDuityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the duty being edited, read from the intent only when type is not 1; addDuty requires
     * it only when type is 2.
     */
    private String dutiesno;
    /**
     * Holds the intent's initial value at first, then is overwritten with the field contents at
     * each commit attempt.
     */
    private String dutyname;
    private String dutydesc;
    /**
     * Mode from the intent's "type" extra, 0 if absent: 1 selects the add title and empty fields,
     * and 2 also sends dutiesno with the request.
     */
    private int type;
    private Context context;
    private PerformanceUselessDialog dytpDescDialog;
    private EditText et_duty_name;
    private EditText etDutyDesc;
    /**
     * Progress dialog kept visible for the duration of the addDuty request.
     */
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_rename_duity);
        isFullScreen(findViewById(R.id.rl_title));
        initView();
    }

    private void initView() {
        context = this;
        TextView tv_add_duty = (TextView) findViewById(R.id.tv_add_duty);
        et_duty_name = (EditText) findViewById(R.id.et_duty_name);
        etDutyDesc = (EditText) findViewById(R.id.et_duty_desc);
        View view = findViewById(R.id.ll_commit);
        view.setOnClickListener(this);


        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Any mode other than add pre-fills both fields from the intent extras.
            if (type != 1) {
                dutiesno = intent.getStringExtra("dutiesno");
                dutyname = intent.getStringExtra("dutyname");
                dutydesc = intent.getStringExtra("dutydesc");
                et_duty_name.setText(dutyname);
                etDutyDesc.setText(dutydesc);
				// Puts the cursor after the last character of the pre-filled name so that typing
				// appends to it.
				Editable text = et_duty_name.getText();
				Selection.setSelection(text, text.length());
            }
        }
        hintDialog = new HintDialog(this);
        configActionBar();

    }

    private void configActionBar() {
        TextView tvAbTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);

        // Only type 1 gets the add title; every other value, including a missing extra, gets the
        // edit title.
        if (type == 1) {
            tvAbTitle.setText(R.string.title_tjzw);
        } else {
            tvAbTitle.setText(R.string.title_xgzw);
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                addDuty();
                break;
        }
    }

    /**
     * Validates the form and submits it; both modes use the same server call and differ only in
     * whether the Duty carries a dutiesno.
     */
    private void addDuty() {

        final YqApiClient client = new YqApiClient();
        final Duty duty = new Duty();
        dutyname = et_duty_name.getText().toString();
        dutydesc = etDutyDesc.getText().toString();

        // The name is compared untrimmed, so only truly empty text stops here with a toast and no
        // request.
        if (dutyname.equals("")) {
            Toast.makeText(context, "请输入职务名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing (type 2) must name the duty to change; a null or empty id aborts before the
        // dialog is shown.
        if (type == 2) {
            if (dutiesno == null || dutiesno.equals("")) {
                Toast.makeText(context, "职务id为空", Toast.LENGTH_SHORT).show();
                return;
            }
            duty.setDutiesno(dutiesno);
        }
        duty.setDutiesname(dutyname);
        duty.setDutiesdesc(dutydesc);
        // Shown before the request starts; the callbacks dismiss it first thing.
        hintDialog.show();
        client.addDuty(duty,
                new Callback<ReturnVo<List<Duty>>>() {

                    @Override
                    public void success(ReturnVo<List<Duty>> listReturnVo,
                                        Response response) {
                        hintDialog.dismiss();
                        // Status checks run in order and each non-success branch returns early;
                        // 999 prompts a fresh login with the server message.
                        if (listReturnVo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(
                                    AddOrRenameDuityActivity.this,
                                    listReturnVo.getMessage());
                            return;
                        }
                        // 1999 clears the stored token table and replaces the in-memory token with
                        // an empty SysToken before reporting through setNotWork.
                        if (listReturnVo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(listReturnVo.getMessage(), AddOrRenameDuityActivity.this);
                            return;
                        }
                        // 20 shows the server message as a plain toast; any other non-zero code
                        // goes to getNetError.
                        if (listReturnVo.getStatusCode() == 20) {
                            Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listReturnVo.getStatusCode() != 0) {
                            getNetError(listReturnVo.getMessage());
                            return;
                        }
                        // On status 0 both modes return RESULT_OK with "success" set to true and
                        // close the screen.
                        if (type == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("success", true);
                            AddOrRenameDuityActivity.this.setResult(Activity.RESULT_OK, intent);
                            AddOrRenameDuityActivity.this.finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("success", true);
                            AddOrRenameDuityActivity.this.setResult(Activity.RESULT_OK, intent);
                            AddOrRenameDuityActivity.this.finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Transport or conversion failures dismiss the dialog and report the
                        // error's string form, leaving the screen open so the user can submit
                        // again.
                        hintDialog.dismiss();
                        getNetError(error.toString());

                    }
                });
    }
}
