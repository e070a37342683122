/*
 * Creates or edits one category record (a ProductionType) with a name, a remark, a handler and a
 * reviewer. onCreate reads a serialized ProductionType from the launching Intent. If none is given
 * it starts a blank one and loads default people from the server; otherwise it fills the form from
 * the record. Handler and reviewer live on the record as "name|id" strings, while agencyid and
 * auditid keep only the id part for reopening the person picker. Picker results arrive in
 * onActivityResult under request codes 2 and 3, and submit validates the record, sends it through
 * addUpdateCztype and closes with RESULT_OK when the status is 0.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_audit.entity.DefaultMember;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqWritePersonActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description：大类（新增/编辑）
 */
public class AddValueTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.value_name)
    EditText value_name;

    @BindView(R.id.value_type_info)
    EditText value_type_info;
    @BindView(R.id.agencyNameTv)
    TextView agencyNameTv;
    @BindView(R.id.auditNameTv)
    TextView auditNameTv;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;

    @BindView(R.id.production_agencyName_rela)
    RelativeLayout production_agencyName_rela;
    @BindView(R.id.production_Name_rela)
    RelativeLayout production_Name_rela;

    /**
     * Id part of the handler's "name|id" value; it stays empty until a default, an existing record
     * or the picker supplies one.
     */
    private String agencyid = "";
    private String auditid = "";

    /**
     * The single record that every callback and onActivityResult write into and that addValueType
     * finally sends, so it must be non-null before any of them run.
     */
    private ProductionType productionType;

    /**
     * Chosen in onCreate before configActionBar reads it, so configActionBar must not run earlier.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_value_type);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        productionType = (ProductionType) getIntent().getSerializableExtra("productionType");
        // No extra means add mode: a blank record is used, and the handler and reviewer start from
        // server defaults rather than from the record.
        if (productionType == null) {
            productionType = new ProductionType();
            title = getString(R.string.title_xzczdl);
            getDefaultMember();//获取默认值（经办人和审核人）
        } else {
            value_name.setText(productionType.getCzname());
            value_type_info.setText(productionType.getRemark());
            // Puts the cursor after the prefilled name instead of at the start.
            value_name.setSelection(value_name.getText().length());
            if (productionType.getOperatid() != null) {
                // Expects "name|id", for example "name|17" gives the label "name" and agencyid
                // "17"; a value without a "|" part would leave no index 1.
                agencyNameTv.setText(productionType.getOperatid().split("\\|")[0]);
                agencyid = productionType.getOperatid().split("\\|")[1];
            } else {
                agencyNameTv.setText("");
            }
            if (productionType.getCheckedid() != null) {
                auditNameTv.setText(productionType.getCheckedid().split("\\|")[0]);
                auditid = productionType.getCheckedid().split("\\|")[1];
            } else {
                auditNameTv.setText("");
            }
            title = getString(R.string.title_bjczdl);
            // For these two fixed category names the name field is locked, so the rest can still
            // be edited but the name is submitted unchanged.
            if ("项目管理".equals(productionType.getCzname()) || "责任管理".equals(productionType.getCzname())) {
                value_name.setEnabled(false);
            }
        }
        // Runs after both branches so the title reflects add or edit mode.
        configActionBar();
        init();
    }

    /**
     * Starts two independent asynchronous requests whose replies may arrive in either order; each
     * writes only its own field, so the order does not matter.
     */
    private void getDefaultMember() {
        YqApiClient client = new YqApiClient();
        client.getDefaultCheckMember(new retrofit.Callback<ReturnVo<DefaultMember>>() {
            @Override
            public void success(ReturnVo<DefaultMember> returnVo, Response response) {
                // Same status handling as the other callbacks: 999 opens the login-again dialog,
                // 1999 clears the stored token, resets the app token and calls setNotWork, 0
                // applies the data, and any other code shows the server message.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddValueTypeActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AddValueTypeActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // The check-member default fills the handler (operatid); TextUtils.isEmpty
                    // treats null and "" alike, leaving the label blank.
                    productionType.setOperatid(returnVo.getData().getJkTargetPower());
                    if (!TextUtils.isEmpty(productionType.getOperatid())) {
                        agencyNameTv.setText(productionType.getOperatid().split("\\|")[0]);
                        agencyid = productionType.getOperatid().split("\\|")[1];
                    } else {
                        agencyNameTv.setText("");
                    }
                } else {
                    Toast.makeText(AddValueTypeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A transport failure only reports the error text; the fields stay as they were.
                getNetError(error.toString());
            }
        });
        client.getDefaultOperatMember(new retrofit.Callback<ReturnVo<DefaultMember>>() {
            @Override
            public void success(ReturnVo<DefaultMember> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddValueTypeActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AddValueTypeActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // The operat-member default fills the reviewer (checkedid), parsed the same
                    // "name|id" way.
                    productionType.setCheckedid(returnVo.getData().getZxbAndFzr());
                    if (!TextUtils.isEmpty(productionType.getCheckedid())) {
                        auditNameTv.setText(productionType.getCheckedid().split("\\|")[0]);
                        auditid = productionType.getCheckedid().split("\\|")[1];
                    } else {
                        auditNameTv.setText("");
                    }
                } else {
                    Toast.makeText(AddValueTypeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * 设置点击事件
     */
    private void init() {
        // The activity itself handles these clicks and the back box; onClick dispatches by view
        // id.
        production_agencyName_rela.setOnClickListener(this);
        production_Name_rela.setOnClickListener(this);
        issTaskBtnSubmit.setOnClickListener(this);
    }


    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(title);
        // Invisible rather than gone, so it keeps its space in the bar layout.
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);//设置为不可见，占位用
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack://点击返回按钮
                finish();
                break;
            case R.id.issTaskBtnSubmit://点击提交
                addValueType();
                break;
            case R.id.production_agencyName_rela:   //经办人
                Intent agencyIntent = new Intent(AddValueTypeActivity.this, KqWritePersonActivity.class);
                // The current id is passed as "sleId" only when one is already set.
                if (StringUtil.isNotEmpty(agencyid)) {
                    agencyIntent.putExtra("sleId", agencyid);
                }
                agencyIntent.putExtra("title", "选择经办人");
                agencyIntent.putExtra("type", "6");
                // Request code 2 marks a handler pick, 3 a reviewer pick; onActivityResult relies
                // on these numbers.
                startActivityForResult(agencyIntent, 2);
                break;
            case R.id.production_Name_rela:   //审核人
                Intent auditIntent = new Intent(AddValueTypeActivity.this, KqWritePersonActivity.class);
                if (StringUtil.isNotEmpty(auditid)) {
                    auditIntent.putExtra("sleId", auditid);
                }
                auditIntent.putExtra("title", "选择审核人");
                auditIntent.putExtra("type", "6");
                startActivityForResult(auditIntent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks are ignored, keeping the previous choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                String arrangerName = data.getStringExtra("arrangerName");
                agencyid = data.getStringExtra("arrangerId");
                agencyNameTv.setText(arrangerName);
                // Rebuilds the "name|id" form so submit validation and any later reopening see the
                // new pick.
                productionType.setOperatid(arrangerName + "|" + agencyid);
            } else if (requestCode == 3) {
                String arrangerName = data.getStringExtra("arrangerName");
                auditid = data.getStringExtra("arrangerId");
                auditNameTv.setText(arrangerName);
                productionType.setCheckedid(arrangerName + "|" + auditid);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in order: name, then handler, then reviewer; the first missing one shows a toast
     * and stops before any request. The remark is optional.
     */
    private void addValueType() {
        if (StringUtil.isEmpty(value_name.getText().toString())) {
            showToast("请填写大类名称");
            return;
        }
        if (StringUtil.isEmpty(productionType.getOperatid())) {
            showToast("请选择经办人");
            return;
        }
        if (StringUtil.isEmpty(productionType.getCheckedid())) {
            showToast("请选择审核人");
            return;
        }
        final YqApiClient client = new YqApiClient();
        // Form text is copied into the record only after validation passes, so a failed check
        // leaves the record unchanged.
        productionType.setCzname(value_name.getText().toString());
        productionType.setRemark(value_type_info.getText().toString());
        client.addUpdateCztype(productionType, new retrofit.Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddValueTypeActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AddValueTypeActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // Only status 0 closes the screen and reports RESULT_OK to the caller; other
                    // codes keep the form open for another try.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(AddValueTypeActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

}
