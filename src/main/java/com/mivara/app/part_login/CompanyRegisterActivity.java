/*
 * Collects a company name and the name of the person in charge. It checks them, and checks that
 * the account field matches the phone number passed in the launching intent. It then sends them,
 * with the enterprise id stored locally, to the server's enterprise update call. onCreate loads
 * the enterprise record from the local database, and it must exist before submitting because
 * toRegister reads its id. A zero status opens the success screen, and a non-zero status goes
 * through getNetErrorCode. The back arrow and the login link both finish the activity, and tapping
 * the phone text opens the dialer.
 */
package com.mivara.app.part_login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompanyRegisterActivity extends BaseActivity implements
        View.OnClickListener {
    private EditText comRegTxtCompanyName;
    private EditText comRegTxtBossName;
    private EditText comRegTxtCompanyAccount;
    private EditText comRegTxtPassword;
    private EditText comRegTxtRetPassword;
    private ImageView title_bar_back;
    private TextView to_login;
    private TextView tv_phone;
    private ImageView tab_back;
    private TextView tv_title;
    private YqApiClient apiClient;
    private EmployeeInfo employeeInfo;
    private String enterprisename;
    private String personcharge;
    private EnterpriseInfo enterpriseInfo;
    private boolean main;
    private String enterpriseaccount;
    private String enterpriseaccountpwd;
    private String phone;
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_register);
        // Both records come from DbManager with the true flag. enterpriseInfo supplies the
        // enterprise id that toRegister sends.
        enterpriseInfo = DbManager.getInstance().getEnterpriseInfo(true);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        findViewById(R.id.tableRow1);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        to_login = (TextView) findViewById(R.id.to_login);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // Dark status bar icons, content drawn behind the status bar
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(flag);
        comRegTxtCompanyName = (EditText) findViewById(R.id.comRegTxtCompanyName);
        comRegTxtBossName = (EditText) findViewById(R.id.comRegTxtBossName);
        comRegTxtCompanyAccount = (EditText) findViewById(R.id.comRegTxtCompanyAccount);
        hintDialog = new HintDialog(this);

        initListeners();
        // filter is an instance field, so it is already set here even though it is declared
        // further down.
        comRegTxtCompanyAccount.setFilters(new InputFilter[]{filter});
        configActionBar();
        // The phone extra prefills the account field. It is also the only account value the submit
        // check accepts.
        if (getIntent() != null) {
            main = getIntent().getBooleanExtra("main", false);
            phone = getIntent().getStringExtra("phone");
            comRegTxtCompanyAccount.setText(phone);
        }
    }


    private void setVersion() {

        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String time = df.format(date);
        TextView editText1 = (TextView) findViewById(R.id.moPwdLabCopyright);
        editText1
                .setText("Copyright © 2011-" + time + "示例企业  版权所有");
    }

    private void configActionBar() {
        // initListeners already gave title_bar_back this listener. Setting it again here replaces
        // it with the same handler.
        tab_back = (ImageView) findViewById(R.id.title_bar_back);
        tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        tv_title.setText("");
        tab_back.setOnClickListener(this);
    }

    private void initListeners() {
        findViewById(R.id.comRegBtnSubmit).setOnClickListener(this);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.to_login).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comRegBtnSubmit:
                enterprisename = comRegTxtCompanyName.getText().toString();
                personcharge = comRegTxtBossName.getText().toString();
                enterpriseaccount = comRegTxtCompanyAccount.getText().toString();
                // The checks run in order, and the first failure shows its toast and stops. Blank
                // fields are caught before the name length check of 5 to 30 characters.
                if (StringUtil.isEmpty(enterprisename) || StringUtil.isEmpty(personcharge) || StringUtil.isEmpty(enterpriseaccount)) {

                    Toast.makeText(this, "信息不能为空，请重新输入",
                            Toast.LENGTH_SHORT).show();

                } else if (StringUtil.isEmpty(enterprisename) || enterprisename.length() > 30 || enterprisename.length() < 5) {

                    Toast.makeText(this, "企业名称长度为5-30字",
                            Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isLetter(enterprisename)) {

                    // This rejection, and the digit one below, depend only on StringUtil.isLetter
                    // and StringUtil.isDigit returning true for the name.
                    Toast.makeText(this, "企业名称英文不能超过2位，不能以英文结尾",
                            Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isDigit(enterprisename)) {

                    Toast.makeText(this, "企业名称数字不能超过2位，不能以数字结尾",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String s = "/^0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8}$/";
                    Pattern p = Pattern.compile(s);

                    // The account must be the 11-digit phone number passed in
                    if (enterpriseaccount == null || enterpriseaccount.length() != 11 || !enterpriseaccount.equals(phone)) {
                        Toast.makeText(this, "企业账号需为手机号，请重新输入",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only when the account equals the phone extra exactly, so a null
                    // phone rejects every submission.
                    toRegister();
                }
                break;
            case R.id.title_bar_back:
            case R.id.to_login:
                finish();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call itself.
                String sdd = tv_phone.getText().toString().trim();
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + sdd));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    // Blocks spaces and line breaks in the account field
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole inserted text is compared. A typed space or newline is dropped by
            // returning "", while a pasted "138 0013" passes unchanged. Returning null keeps the
            // input as it is.
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            } else {
                return null;
            }
        }
    };

    private void toRegister() {
        // Returns before showLoading when offline, so no loading indicator is left open.
        if (!YqApplication.isNetConnect()) {

            Toast.makeText(this, "当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();

            return;

        }
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("enterprisename", enterprisename);
        data.put("personcharge", personcharge);
        // Only the name, the person in charge and the enterprise id are sent. The account is
        // checked but not included in the request.
        data.put("enterpriseid", enterpriseInfo.getEnterpriseid());
        showLoading();
        YqApiClient.getAPIService().updateEnterpriseInfo(YqApplication.getToken().getToken(), data, new Callback<ReturnVo<String>>() {


            @Override
            public void success(ReturnVo<String> context, Response response) {
                dismissLoading();

                if (context.getStatusCode() == 0) {

                    Intent intent = new Intent(CompanyRegisterActivity.this, RegisterSuccessActivity.class);
                    intent.putExtra("phone", phone);
                    // If a RegisterSuccessActivity is already in the task, CLEAR_TOP closes the
                    // activities above it. This screen then finishes so back does not return to
                    // the form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (context.getStatusCode() != 0) {
                    getNetErrorCode(context.getStatusCode(), context.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Loading is dismissed on both paths before any error is shown.
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * Maps server status codes. 999 shows the login-again dialog. 1999 clears the stored token,
     * resets the in-memory token to an empty SysToken and calls setNotWork. Any other non-zero
     * code shows a warning, and 0 does nothing.
     */
    public void getNetErrorCode(int InfoBackCode, String message) {

        if (InfoBackCode == 999) {

            YqBizHelper.loginAgainDialog(this, message);

        } else if (InfoBackCode == 1999) {
            clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(message, this);
        } else if (InfoBackCode != 0) {
            showWarning(message, 1);
        }
    }

    /**
     * Reads the CHANNEL entry from the application's manifest meta-data. It returns an empty
     * string only when the package lookup fails.
     */
    public String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }


    }
}
