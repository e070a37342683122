package com.mivara.app.a.lrf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompanyRegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText comRegTxtCompanyName;
    private EditText comRegTxtBossName;
    private EditText comRegTxtCompanyAccount;
    private EditText comRegTxtPassword;
    private EditText comRegTxtRetPassword;
    private TextView tv_title;
    private ImageView tab_back;

    private EnterpriseInfo enterpriseInfo;
    private String enterprisename;
    private String personcharge;
    private String enterpriseaccount;
    private String enterpriseaccountpwd;
    private HintDialog hintDialog;
    /**
     * Holds the phone number passed in through the phone extra. The entered account must equal it,
     * so a missing extra makes every submit fail the account check.
     */
    private String phone;
    private YqApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_register);

        this.comRegTxtCompanyName = (EditText) findViewById(R.id.comRegTxtCompanyName);
        this.comRegTxtBossName = (EditText) findViewById(R.id.comRegTxtBossName);
        this.comRegTxtCompanyAccount = (EditText) findViewById(R.id.comRegTxtCompanyAccount);
        this.comRegTxtPassword = (EditText) findViewById(R.id.comRegTxtPassword);
        this.comRegTxtRetPassword = (EditText) findViewById(R.id.comRegTxtRetPassword);
        hintDialog = new HintDialog(this);
        hintDialog.setText("正在注册...");

        initListeners();

        // filter is a field initializer, so it is already set when onCreate attaches it here.
        this.comRegTxtCompanyAccount.setFilters(new InputFilter[] { filter });

        setVersion();
        configActionBar();

        if (getIntent() != null) {
            this.phone = this.getIntent().getStringExtra("phone");
            this.comRegTxtCompanyAccount.setText(this.phone);
        }
    }

    // 过滤空格和换行
    private InputFilter filter = new InputFilter() {
        // Returns an empty string to drop an insertion that equals a single space or is exactly a
        // newline, and returns null to keep any other input unchanged. Pasted text that only
        // contains a space somewhere does not match.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        }
    };

    private void setVersion() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(d);

        TextView loginLabCopyright = (TextView) findViewById(R.id.moPwdLabCopyright);
        loginLabCopyright.setText("Copyright © 2011-" + year + "示例企业  版权所有");
    }

    private void configActionBar() {
        final ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        // The system action bar is hidden, and the layout's own title bar, with its back arrow and
        // title, is used instead.
        actionbar.hide();

        this.tab_back = (ImageView) findViewById(R.id.title_bar_back);
        this.tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        this.tv_title.setText("新用户注册");
        this.tab_back.setOnClickListener(this);
    }

    private void initListeners() {
        findViewById(R.id.comRegBtnSubmit).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bBack = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                bBack = true;
                break;
            default:
                break;
        }

        // Only the home item is handled and reported as consumed; any other item returns false.
        return bBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comRegBtnSubmit:

                // The values are stored in fields because toRegister and its callback read them
                // after this method returns.
                this.enterprisename = this.comRegTxtCompanyName.getText().toString();
                this.personcharge = this.comRegTxtBossName.getText().toString();
                this.enterpriseaccount = this.comRegTxtCompanyAccount.getText().toString();
                String newPwd = this.comRegTxtPassword.getText().toString();
                String retPwd = this.comRegTxtRetPassword.getText().toString();

                // The checks run in order, and each failure shows one toast and returns, so the
                // user sees only the first broken rule.
                if (StringUtil.isEmpty(enterprisename) || StringUtil.isEmpty(personcharge) || StringUtil.isEmpty(enterpriseaccount)) {
                    Toast.makeText(this, "信息不能为空，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name must be 5 to 30 characters long: 4 is rejected, 5 and 30 pass, and 31
                // is rejected.
                if (StringUtil.isEmpty(enterprisename) || enterprisename.length() > 30 || enterprisename.length() < 5) {
                    Toast.makeText(this, "企业名称长度为5-30字", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is rejected whenever StringUtil.isLetter reports true for it, and the
                // next check does the same with StringUtil.isDigit.
                if (StringUtil.isLetter(enterprisename)) {
                    Toast.makeText(this, "企业名称英文不能超过2位，不能以英文结尾", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtil.isDigit(enterprisename)) {
                    Toast.makeText(this, "企业名称数字不能超过2位，不能以数字结尾", Toast.LENGTH_SHORT).show();
                    return;
                }

                String regExp = "/^0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8}$/";
                Pattern.compile(regExp);
                // The account must be exactly 11 characters and equal to the phone extra, so a
                // 10-character entry or an edited number is refused.
                if (!(enterpriseaccount != null && enterpriseaccount.length() == 11 && enterpriseaccount.equals(phone))) {
                    Toast.makeText(this, "企业账号需为手机号，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtil.isEmpty(newPwd) || StringUtil.isEmpty(retPwd)) {
                    Toast.makeText(this, "密码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both password entries must match exactly, and only then is the password kept and
                // the request sent.
                if (newPwd.equals(retPwd)) {
                    this.enterpriseaccountpwd = newPwd;
                    toRegister();
                } else {
                    Toast.makeText(this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    private void toRegister() {
        // The network check comes before the dialog is shown, so an offline attempt never opens
        // the progress dialog.
        if (!YqApplication.isNetConnect()) {
            Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }

        hintDialog.show();

        this.apiClient = new YqApiClient();
        this.enterpriseInfo = new EnterpriseInfo();

        this.enterpriseInfo.setEnterprisename(this.enterprisename);
        this.enterpriseInfo.setPersoncharge(this.personcharge);
        this.enterpriseInfo.setEnterpriseaccount(this.enterpriseaccount);
        this.enterpriseInfo.setEnterpriseaccountpwd(this.enterpriseaccountpwd);
        this.enterpriseInfo.setSource("3");

        this.apiClient.toRegister(this.enterpriseInfo, new retrofit.Callback<ReturnVo<EnterpriseInfo>>() {

            @Override
            public void success(ReturnVo<EnterpriseInfo> t, Response response) {
                // The dialog is dismissed first in both the success and the failure paths, so it
                // does not outlive the request.
                CompanyRegisterActivity.this.hintDialog.dismiss();
                if (t.getStatusCode() == 0) {
                    Intent intent = new Intent(CompanyRegisterActivity.this, RegisterSuccessActivity.class);
                    // The account, which matched the phone extra, is passed on as phone to the
                    // success screen, and then this screen closes.
                    intent.putExtra("phone", CompanyRegisterActivity.this.enterpriseaccount);
                    startActivity(intent);
                    finish();
                } else {
                    // A non-zero status shows the server's message, or a default failure text when
                    // the message is null, and keeps the form open for another try.
                    String msg = "注册失败";
                    if (t.getMessage() != null)
                        msg = t.getMessage();

                    Toast.makeText(CompanyRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                CompanyRegisterActivity.this.hintDialog.dismiss();
                Toast.makeText(CompanyRegisterActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

}
