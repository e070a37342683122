/*
 * Shows one event record: on data load it requests the record from the server through YqApiClient,
 * then copies the reply's fields into the bound text views and reveals the content container. The
 * reply is handled by status code: two codes lead to a re-login prompt or a token reset, zero
 * fills the screen, and any other code shows the server's message. The back button closes the
 * screen.
 */
package com.mivara.app.part_cz.cz_invalid.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 责任标准
 */
public class DutyStandardActivity extends MBaseActivity {

    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.production_scopeNameTv)
    TextView tvRange;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_duty_info)
    TextView tvDutyInfo;
    @BindView(R.id.production_money)
    TextView productionMoney;
    @BindView(R.id.et_min_sum)
    TextView tvMinSum;
    @BindView(R.id.et_max_sum)
    TextView tvMaxSum;
    @BindView(R.id.tv_push_name)
    TextView tvPushName;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.agencyNameTv)
    TextView tvAuditName;
    @BindView(R.id.rl_title)
    RelativeLayout rlRoot;
    @BindView(R.id.nsv)
    View nsv;

    /**
     * Holds the request object with only the id set, then is replaced by the reply's data, which
     * setData reads.
     */
    private ProductionEvent productionEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_standard;
    }

    @Override
    protected void initView() {
        isFullScreen(rlRoot);
        msgActionBarLabTitle.setText(R.string.title_bzxq);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getCzInfo();
    }

    /**
     * The loading indicator shown here is dismissed in both the success and failure callbacks, so
     * it never stays up after a reply.
     */
    private void getCzInfo() {
        showLoading();
        productionEvent = new ProductionEvent();
        productionEvent.setCzid("66666");
        YqApiClient client = new YqApiClient();
        client.getEventInfo(productionEvent, new Callback<ReturnVo<ProductionEvent>>() {
            @Override
            public void success(ReturnVo<ProductionEvent> productionEventReturnVo, Response response) {
                dismissLoading();
                // Status 999 opens a dialog asking the user to log in again, with the server's
                // message.
                if (productionEventReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(DutyStandardActivity.this, productionEventReturnVo.getMessage());
                } else if (productionEventReturnVo.getStatusCode() == 1999) {
                    // Status 1999 clears the stored token table and installs an empty SysToken in
                    // the application before showing the server's message through setNotWork.
                    clearTokenDb();
                    SysToken sysToken = new SysToken();
                    YqApplication.setToken(sysToken);
                    setNotWork(productionEventReturnVo.getMessage(), DutyStandardActivity.this);
                } else {
                    // Only status 0 fills the screen; any other code shows the message both as a
                    // warning and as a short toast.
                    if (productionEventReturnVo.getStatusCode() == 0) {
                        productionEvent = productionEventReturnVo.getData();
                        setData();
                    } else {
                        showWarning(productionEventReturnVo.getMessage(), 0);
                        Toast.makeText(DutyStandardActivity.this, productionEventReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                // A transport failure never reaches the status checks; the error text goes to
                // getNetError.
                getNetError(error.toString());
            }
        });
    }

    /**
     * Must run only after productionEvent holds the reply's data, since every field is read from
     * it.
     */
    private void setData() {
        tvKind.setText(productionEvent.getCzTypename());
        tvMaxSum.setText(productionEvent.getCzmax());
        tvMinSum.setText(productionEvent.getCzmin());
        tvPushName.setText(productionEvent.getUsername());
        tvDutyInfo.setText(productionEvent.getRemark());
        tvRange.setText(productionEvent.getPeoplerange());
        // The value is split on a literal '|' (escaped because split takes a regex), and only the
        // first part is shown, so "A|B" shows "A" and a value with no '|' is shown whole.
        tvAuditName.setText(productionEvent.getOperatid().split("\\|")[0]);
        // An exact match on "2" picks the first label; every other value picks the second.
        tvType.setText((productionEvent.getCztypeid().equals("2")) ? "虚产值" : "实产值");
        String checkName = productionEvent.getCheckedid().split("\\|")[0];
        tvCheckName.setText((checkName));
        tvStandard.setText(productionEvent.getEventname());
        // The content container becomes visible only once all fields above are filled.
        nsv.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
