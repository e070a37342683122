/*
 * Shows the registration details of one enterprise handed over by the list screen, and asks the
 * server whether that enterprise's phone has any orders to fill in the signed field. The object
 * arrives as a Serializable extra and its fields are copied into views bound by ButterKnife.
 * getScoreAuditList then sends the DakeClass request object with the phone as its account.
 */
package com.mivara.app.yiqi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CompanyResInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.firm_name_tv)
    TextView firm_name_tv;      // 企业名称
    @BindView(R.id.firm_principal)
    TextView firm_principal;    //负责人
    @BindView(R.id.firm_phone)
    TextView firm_phone;        //负责人手机号
    @BindView(R.id.res_time)
    TextView res_time;          //注册日期
    @BindView(R.id.issign)
    TextView issign;            //是否签单
    @BindView(R.id.source)
    TextView source;            // 注册来源
    @BindView(R.id.stay_time)
    TextView stay_time;         //停留时间
    @BindView(R.id.look_time)
    TextView look_time;         // 查看时间
    private EnterpriseInfo enterpriseInfo;
    DakeClass dakeClass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyres_info);
        //实例化 ButterKnife
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        initView();
    }

    private void initView() {
        // Reads the object that CompanyResActivity.onItemClick put under the same key; every line
        // below expects it to be present.
        enterpriseInfo = (EnterpriseInfo) getIntent().getSerializableExtra("enterpriseInfos");
        if (dakeClass == null) {
            dakeClass = new DakeClass();
        }

        // Name, person in charge and phone fall back to empty text when null; the later fields are
        // turned into text by string concatenation.
        firm_name_tv.setText(enterpriseInfo.getEnterprisename() != null ? enterpriseInfo.getEnterprisename() : "");     // 企业名称
        firm_principal.setText(enterpriseInfo.getPersoncharge() != null ? enterpriseInfo.getPersoncharge() : "");    //负责人
        firm_phone.setText(enterpriseInfo.getPhone() != null ? enterpriseInfo.getPhone() : "");        //负责人手机号
        stay_time.setText(enterpriseInfo.getStayTimes()+"");         //停留时间
        look_time.setText(enterpriseInfo.getLookTime()+"");         // 查看时间
        res_time.setText(TimeUtil.getDF19Date(enterpriseInfo.getCreatetime()));          //注册日期
        source.setText(""+enterpriseInfo.getZhusharename());         // 注册来源
        getScoreAuditList();            //是否签单
    }

    /**
     * 获取该客户账号是否签单了
     */
    private void getScoreAuditList() {
        final YqApiClient api = new YqApiClient();
        // The enterprise phone number is used as the account for the order query.
        dakeClass.setAccount(enterpriseInfo.getPhone());
        api.orderList(dakeClass, new Callback<ReturnVo<List<DakeClass>>>() {
            @Override
            public void success(ReturnVo<List<DakeClass>> returnVo, Response response) {
                //获取订单内容
                if (returnVo.getStatusCode() == 999) {
                    //需要重新登录
                    YqBizHelper.loginAgainDialog(CompanyResInfoActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), CompanyResInfoActivity.this);
                } else {
                    if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // Any non-empty order list counts as signed (是), and a missing or empty
                        // one as not signed (否). Failures, other non-zero statuses and the relogin
                        // cases leave the issign text unchanged.
                        if (returnVo.getData() == null || returnVo.getData().size() == 0) {
                            issign.setText("否");     // 未签单
                        } else {
                            issign.setText("是");      //已签单
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    private void configActionBar() {
        TextView title = findViewById(R.id.msgActionBarLabTitle);
        title.setText("注册信息");

        View left = findViewById(R.id.msgActionBarBoxBack);
        left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }
}
