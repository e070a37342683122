/*
 * Lets the user create a new duty or rename an existing one, with the mode taken from the
 * launching intent. initView reads the mode and, for renames, the duty id and current name, then
 * sets up the prompt, a progress dialog and a custom action bar whose title depends on that mode.
 * The confirm button calls addDuty, which validates the typed name, builds a Duty and sends it
 * through YqApiClient.addDuty for both modes. The callback maps the returned status code to a
 * re-login dialog, a token reset, a message, or success, where the activity finishes with
 * RESULT_OK.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.Duty;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddOrRenameDuityActivity extends BaseActivity implements View.OnClickListener{

    private EditText et_duty_name;
    private Context context;
    private Intent intent;
    private TextView tv_add_duty;
    private int type;//1表示添加，2表示修改
    /**
     * Set only outside add mode, from the "dutiesno" extra; addDuty requires it to be non-empty
     * when type is 2.
     */
    private String dutiesno;
    /**
     * Starts as the name passed in the intent, then addDuty overwrites it with the edit box text
     * on each confirm.
     */
    private String dutyname;
    /**
     * Shown only after validation passes, and every branch of both callbacks dismisses it.
     */
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_rename_duity);
        initView();
    }

    private void initView(){
        context = this;
        tv_add_duty = (TextView) findViewById(R.id.tv_add_duty);
        et_duty_name = (EditText) findViewById(R.id.et_duty_name);

        intent =getIntent();
        if( intent != null){
            // Defaults to 0 when the extra is absent, so any value other than 1, including a
            // missing one, takes the rename branch below.
            type = intent.getIntExtra("type",0);
            if(type == 1){
                tv_add_duty.setText("请输入要创建的职务名称");
            }else{
                tv_add_duty.setText("请输入要修改的职务名称");
                dutiesno = intent.getStringExtra("dutiesno");
                dutyname = intent.getStringExtra("dutyname");
                et_duty_name.setText(dutyname);
                Editable etable = et_duty_name.getText();
                int position = etable.length();//将光标移至文字末尾
                // For a passed name of "Sales", length is 5, so the cursor lands at index 5, after
                // the last character.
                Selection.setSelection(etable,position);
            }
        }
        hintDialog = new HintDialog(this);
        hintDialog.setText("提交数据...");

        // Must run after type is read, because the action bar title is chosen from it.
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);
        if(type==1){
            labTitle.setText("添加职务");
        }else{
            labTitle.setText("修改职务");
        }

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view fall through without action.
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                addDuty();
                break;
        }
    }

    /**
     * Serves both modes: the Duty differs only in whether dutiesno is set, which happens when type
     * is 2.
     */
    private void addDuty(){
        final YqApiClient apiClient = new YqApiClient();
        Duty duty = new Duty();

        dutyname = et_duty_name.getText().toString();

        // An empty edit box shows a prompt toast and sends no request.
        if(dutyname!=null && !dutyname.equals("")){
            if(type==2){
                // A rename with no id stops here, before the dialog is shown, so nothing is left
                // to dismiss.
                if(dutiesno!=null && !dutiesno.equals("")){
                    duty.setDutiesno(dutiesno);
                }else{
                    Toast.makeText(context,"职务id为空",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            duty.setDutiesname(dutyname);

            hintDialog.show();

            apiClient.addDuty(duty, new Callback<ReturnVo<List<Duty>>>() {
                @Override
                public void success(ReturnVo<List<Duty>> listReturnVos, Response response) {
                    // Status codes are checked in this order; 999 opens the re-login dialog with
                    // the server's message.
                    if(listReturnVos.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(AddOrRenameDuityActivity.this,listReturnVos.getMessage());
                        hintDialog.dismiss();
                    }else if(listReturnVos.getStatusCode()==1999){
                        // Code 1999 clears the stored token and replaces the in-memory token with
                        // a new empty SysToken before showing the server's message.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(listReturnVos.getMessage(),AddOrRenameDuityActivity.this);
                        hintDialog.dismiss();
                    }else if(listReturnVos.getStatusCode()==20){
                        Toast.makeText(context, listReturnVos.getMessage(),Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                    }else if(listReturnVos!=null && listReturnVos.getStatusCode()==0){
                        hintDialog.dismiss();

                        // Both modes return RESULT_OK with "success" set to true and close the
                        // screen; only the toast text differs.
                        if(type==2){
                            Toast.makeText(context,"修改职务信息成功",Toast.LENGTH_SHORT).show();
                            Intent data = new Intent();
                            data.putExtra("success",true);
                            setResult(RESULT_OK, data);
                            finish();
                        }else{
                            Toast.makeText(context,"添加职务成功",Toast.LENGTH_SHORT).show();
                            Intent data = new Intent();
                            data.putExtra("success",true);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }else{
                        // Any other status code shows the same message as a network failure.
                        Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    // Dismisses first so the dialog does not stay up after a failed request; the
                    // activity stays open for a retry.
                    hintDialog.dismiss();
                    Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(context,"请输入职务名称",Toast.LENGTH_SHORT).show();
        }

    }
}
