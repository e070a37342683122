/*
 * A form that completes enterprise details. It shows the enterprise account from the local
 * database and the "phone" extra, then checks the full name and the person in charge. Both names
 * are sent with the stored enterprise id to the update API. On statusCode 0 it opens either the
 * main screen or EnterpriseHtmlActivity, as the "main" extra chooses, and finishes.
 */
package com.mivara.app.account_mng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EnterpriseInfoActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_opeart_name)
    TextView tvEnterpriseAcccount;
    @BindView(R.id.tv_enterpricese_name)
    EditText etEnterpriceseName;
    @BindView(R.id.et_master_name)
    EditText etMasterName;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Taken from the "main" extra, defaulting to false. It picks the screen opened after a
     * successful submit: true goes to NewMainActivity, false to EnterpriseHtmlActivity.
     */
    private boolean main;
    /**
     * Loaded once in initView. Its account fills the header, and its id is sent with the update,
     * so a null result from DbManager would fail right away in initView.
     */
    private EnterpriseInfo enterpriseInfo;
    private EmployeeInfo employeeInfo;

    @Override
    protected BasePersenter oncreatPersenter() {
        // This screen uses no presenter and calls the API client directly.
        return null;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("完善企业信息");
        enterpriseInfo = DbManager.getInstance().getEnterpriseInfo(true);
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        tvEnterpriseAcccount.setText(enterpriseInfo.getEnterpriseaccount());
        //提交成功后跳转首页还是企业页面
        main = getIntent().getBooleanExtra("main", false);
        // Shown as-is; a missing extra gives null, which leaves the text view empty.
        String number = getIntent().getStringExtra("phone");
        tvNumber.setText(number);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_info;
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // Both inputs are trimmed, so text of only spaces counts as empty.
                String masterName = etMasterName.getText().toString().trim();
                String enterpriceseName = etEnterpriceseName.getText().toString().trim();
                // The enterprise name is checked before the person in charge, and only the first
                // missing field's warning is shown.
                if (TextUtils.isEmpty(enterpriceseName)) {
                    showWarning("请输入您的企业全称（真实名称）", 1);
                    return;
                }
                if (TextUtils.isEmpty(masterName)) {
                    showWarning("请输入企业负责人姓名（真实名称）", 1);
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("enterprisename", enterpriceseName);
                map.put("personcharge", masterName);
                map.put("enterpriseid", enterpriseInfo.getEnterpriseid());
                // The loading indicator is dismissed in both success and failure, so every path
                // clears it.
                showLoading();
                YqApiClient.getAPIService().updateEnterpriseInfo(YqApplication.getToken()
                        .getToken(), map, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        dismissLoading();
                        // Status 0 means the update was accepted; any other code goes to the base
                        // class's error handler together with the server message.
                        if (returnVo.getStatusCode() == 0) {
                            Intent intent;
                            if (main) {
                                intent = new Intent(EnterpriseInfoActivity.this, NewMainActivity
                                        .class);
                            } else {
                                intent = new Intent(EnterpriseInfoActivity.this,
                                        EnterpriseHtmlActivity.class);
                            }
                            // CLEAR_TOP removes activities above the target if it is already in
                            // the task, instead of stacking a second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // Finishing keeps back navigation from returning to the submitted
                            // form.
                            finish();
                        } else if (returnVo.getStatusCode() != 0) {
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismissLoading();
                        // Transport or parse errors arrive here rather than in success, and their
                        // text goes to the base class's handler.
                        getNetError(error.toString());
                    }
                });
        }
    }
}
