/*
 * Screen reached after a successful password change. It takes the phone number from the launching
 * Intent, requests a refresh for that number while a progress dialog is shown, and displays the
 * server's message. The go button saves the phone, opens EnterpriseHtmlActivity and closes this
 * screen.
 */
package com.mivara.app.part_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.activity.EnterpriseHtmlActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 注册完成之后的页面
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Progress dialog for the refresh request, dismissed on both success and failure.
     */
    private HintDialog hintDialog;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        // ModifyPasswordActivity passes the account here; it is used for the refresh request and
        // for the saved phone value.
        phone = getIntent().getStringExtra("phone");
        initListeners();
        reFresh();
    }

    /**
     * Adjusts the top row for the full-screen layout, then calls getToRefresh. On success, the
     * response cookies are stored through YqBizHelper.setCookie before the message is shown,
     * whatever the status code.
     */
    private void reFresh() {
        View view = findViewById(R.id.tableRow1);
        isFullScreen(view);

        hintDialog = new HintDialog(this);
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getToRefresh(phone, new retrofit.Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                hintDialog.dismiss();
                YqBizHelper.setCookie(response);
                if(returnVo.getStatusCode()==0){
                    Toast.makeText(RegisterSuccessActivity.this,returnVo.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(RegisterSuccessActivity.this,returnVo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                getNetError(retrofitError.toString());
            }
        });
    }

    private void setVersion() {
        this.findViewById(R.id.back).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.title_bar_tv_title);
        tv.setText("");

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(date);
        TextView copyRight = (TextView) this.findViewById(R.id.moPwdLabCopyright);
        copyRight.setText("Copyright © 2011-" +
                year + "Example Ltd.  版权所有");

    }

    private void initListeners() {
        this.findViewById(R.id.regSucBtnGo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regSucBtnGo:
                // Saves the phone under the key PHONE through spUtilPhone, then starts
                // EnterpriseHtmlActivity with the phone extra set to the string 1 rather than the
                // number, and finishes so that Back does not return here.
                YqApplication.getInstance().spUtilPhone.putString("PHONE",phone);
                Intent intent = new Intent(RegisterSuccessActivity.this,EnterpriseHtmlActivity.class);
                intent.putExtra("phone","1");
                startActivity(intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
