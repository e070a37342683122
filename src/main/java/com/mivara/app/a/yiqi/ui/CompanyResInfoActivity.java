/*
 * Shows one enterprise's registration details from the intent, then asks the server for that
 * enterprise's orders to fill in the signed field. onCreate sets the layout, binds the views,
 * builds the custom action bar and runs initView. initView fills the text fields and starts the
 * order request, and the request's callback updates issign. The back box in the action bar closes
 * the screen.
 */
package com.mivara.app.a.yiqi.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.lrf.entity.DakeClass;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompanyResInfoActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Query object for the order request. initView creates it if it is absent, and
     * getScoreAuditList sets its account before the call.
     */
    DakeClass dakeClass;
    @Bind(R.id.firm_name_tv)
    TextView firm_name_tv;
    @Bind(R.id.firm_principal)
    TextView firm_principal;
    @Bind(R.id.firm_phone)
    TextView firm_phone;
    @Bind(R.id.res_time)
    TextView res_time;
    @Bind(R.id.issign)
    TextView issign;
    @Bind(R.id.source)
    TextView source;
    @Bind(R.id.stay_time)
    TextView stay_time;
    @Bind(R.id.look_time)
    TextView look_time;

    private EnterpriseInfo enterpriseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyres_info);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. It must also come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        configActionBar();
        initView();

    }

    private void initView() {
        // The enterprise comes from the serializable extra "enterpriseInfos". Every line below
        // reads it, so the caller must supply it.
        enterpriseInfo= (EnterpriseInfo)getIntent().getSerializableExtra("enterpriseInfos");
        if(null==dakeClass){
            dakeClass=new DakeClass();
        }
            // A null name, contact or phone is replaced with empty text. The stay, look and source
            // values are turned into text by string concatenation.
            firm_name_tv.setText(enterpriseInfo.getEnterprisename() != null ? enterpriseInfo.getEnterprisename() : "");
            firm_principal.setText(enterpriseInfo.getPersoncharge() != null ? enterpriseInfo.getPersoncharge() : "");
            firm_phone.setText(enterpriseInfo.getPhone() != null ? enterpriseInfo.getPhone() : "");
            stay_time.setText(""+enterpriseInfo.getStayTimes());
            look_time.setText(""+enterpriseInfo.getLookTime());
            res_time.setText(TimeUtil.getDF19Date(enterpriseInfo.getCreatetime()));
            source.setText(""+enterpriseInfo.getZhusharename());
            getScoreAuditList();
    }

    private void getScoreAuditList() {
        YqApiClient apiClient = new YqApiClient();
        // The enterprise phone number is sent as the account for the order query.
        dakeClass.setAccount(enterpriseInfo.getPhone());
        apiClient.orderList(dakeClass, new Callback<ReturnVo<List<DakeClass>>>() {
            @Override
            public void success(ReturnVo<List<DakeClass>> returnVo, Response resp) {
                // Status 999 asks the user to log in again, showing the server's message. Status
                // 1999 clears the stored token, resets the in-memory token to an empty SysToken
                // and passes the server message to setNotWork.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(CompanyResInfoActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),CompanyResInfoActivity.this);
                } else {
                    // Only status 0 changes the signed field. A non-empty order list shows "是"
                    // (yes), and null or empty data shows "否" (no).
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        if (returnVo.getData()==null || returnVo.getData().isEmpty()) {
                            issign.setText("否");
                        } else {
                            issign.setText("是");
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    private void configActionBar()
    {
        ActionBar actionbar=getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("注册信息");
        // Only the back box gets this listener, so onClick handles just that id and closes the
        // screen.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}
