/*
 * Shows one delegated-application condition group and lets the user name it and pick its applicant
 * employees and its permission holders. It then sends an add, update or delete request through the
 * presenter. Intent extras set the mode: with isAdd the screen starts editable and commit adds.
 * Otherwise the screen starts locked until the edit dialog turns isEdit on, and commit updates.
 * The chooser screen returns picked employees through onActivityResult, which replaces the lists
 * held in helperApply. Commit reads those lists back, turns them into id lists and builds a
 * HelperApplyRequest; each success callback sets result 1 and closes the screen.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_oa.oa_checker.adapter.ThreeMemberEmployeeInfoAdapter;
import com.mivara.app.part_oa.oa_checker.present.HelperApplySettingDetailPresent;
import com.mivara.app.part_oa.oa_checker.view.HelperApplySettingDetailView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.HelperApply;
import com.mivara.app.yiqi.entity.HelperApplyRequest;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.RetrofitError;

public class HelperApplySettingDetailActivity extends MBaseActivity<HelperApplySettingDetailView, HelperApplySettingDetailPresent> implements HelperApplySettingDetailView {

    @BindView(R.id.rl_apply_person)
    RelativeLayout rlApplyPerson;
    @BindView(R.id.iv_apply_person_more)
    ImageView ivApplyPersonMore;
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_apply_person_num)
    TextView tvApplyPersonNum;
    @BindView(R.id.rv_apply_person)
    RecyclerView rvApplyPerson;
    @BindView(R.id.rl_apply_permission)
    RelativeLayout rlApplyPermission;
    @BindView(R.id.iv_apply_permission_more)
    ImageView ivApplyPermissionMore;
    @BindView(R.id.tv_apply_permission_num)
    TextView tvApplyPermissionNum;
    @BindView(R.id.rv_apply_permission)
    RecyclerView rvApplyPermission;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_create_apply_time)
    TextView tvCreateApplyTime;
    @BindView(R.id.tv_create_apply_name)
    TextView tvCreateApplyName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_last_apply_time)
    TextView tvLastApplyTime;
    @BindView(R.id.tv_last_apply_name)
    TextView tvLastApplyName;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.ll_last)
    LinearLayout llLast;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    /**
     * Set from the isAdd extra in initView. It picks add versus update on commit and gives isEdit
     * its starting value.
     */
    private boolean isAdd;
    /**
     * The group being shown and edited. Its employee and permission lists are replaced by picker
     * results and read on commit, so it must not be null after initView.
     */
    private HelperApply helperApply;
    private String spType;
    /**
     * When true, tapping either row opens the chooser for a result, preloaded with the current
     * picks. When false, the chooser opens in a view-only model with the group id and nothing
     * comes back.
     */
    private boolean isEdit;
    /**
     * The group id handed to the applicant chooser; it is "0" for a group that is being added.
     */
    private String applyGroupId;
    private ThreeMemberEmployeeInfoAdapter personAdapter;
    private ThreeMemberEmployeeInfoAdapter permissionAdapter;
    private TextView labTitle;
    /**
     * Hold the last lists returned by the chooser. The same list objects are also stored into
     * helperApply, so both point at one selection.
     */
    private ArrayList<EmployeeInfo> checkListPerson = new ArrayList<>();
    private ArrayList<EmployeeInfo> checkListPermission = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_helper_apply_setting_detail);
    }

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        // Must run before the title is set below, because it is what assigns labTitle.
        configActionBar();
        // The helperApply extra is needed in both modes, since its title, creator and add time
        // fill the form even when adding.
        helperApply = (HelperApply) getIntent().getSerializableExtra("helperApply");
        spType = getIntent().getStringExtra("spType");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        tvName.setText(helperApply.getTitle());
        // For an existing group the name field is locked and the more button is shown, so editing
        // has to start from that button's dialog.
        if (!isAdd) {
            isEdit = false;
            applyGroupId = helperApply.getId();
            llCreate.setVisibility(View.VISIBLE);
            tvCreateApplyName.setText(helperApply.getCreateEmpName());
            tvCreateApplyTime.setText(helperApply.getRawAddTime());
            labTitle.setText(helperApply.getTitle());
            msgActionBarBoxMore.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(helperApply.getLastEditEmpName())) {
                tvLastApplyName.setText(helperApply.getLastEditEmpName());
                tvLastApplyTime.setText(helperApply.getRawUpdateTime());
                llLast.setVisibility(View.VISIBLE);
            }
            tvName.setEnabled(false);
        } else {
            isEdit = true;
            // A new group has no id yet, so the chooser is given "0".
            applyGroupId = "0";
            labTitle.setText("新增条件组");
            llCreate.setVisibility(View.VISIBLE);
            tvCreateApplyName.setText(helperApply.getCreateEmpName());
            tvCreateApplyTime.setText(helperApply.getRawAddTime());
            msgActionBarBoxMore.setVisibility(View.GONE);
            tvName.setEnabled(true);
            // Moves the cursor past any preset title, so typing adds to the end.
            tvName.setSelection(tvName.getText().toString().length());
        }
        // The last-editor row appears whenever a last editor name exists, in either mode.
        if (!TextUtils.isEmpty(helperApply.getLastEditEmpName())) {
            llLast.setVisibility(View.VISIBLE);
            tvLastApplyName.setText(helperApply.getLastEditEmpName());
            tvLastApplyTime.setText(helperApply.getRawUpdateTime());
        }
        // The count label is the list size plus a 人 suffix: three employees give "3人", and a null
        // list shows "0人".
        tvApplyPersonNum.setText(helperApply.getApplyEmployee() == null ? "0人" : helperApply.getApplyEmployee().size() + "人");
        rvApplyPerson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personAdapter = new ThreeMemberEmployeeInfoAdapter(helperApply.getApplyEmployee());
        rvApplyPerson.setAdapter(personAdapter);

        tvApplyPermissionNum.setText(helperApply.getApplyPermission() != null ? helperApply.getApplyPermission().size() + "人" : "0人");
        rvApplyPermission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        permissionAdapter = new ThreeMemberEmployeeInfoAdapter(helperApply.getApplyPermission());
        rvApplyPermission.setAdapter(permissionAdapter);

        // Both branches make the same three checks in order (name, then applicants, then
        // permissions) and stop with a toast at the first that fails. Only after they pass are
        // both lists sure to be non-null and non-empty for getApplyRequest.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isAdd) {
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        showToast("请输入条件组名称");
                        return;
                    }
                    if (helperApply.getApplyEmployee() == null || helperApply.getApplyEmployee().size() == 0) {
                        showToast("请选择代申请对象");
                        return;
                    }
                    if (helperApply.getApplyPermission() == null || helperApply.getApplyPermission().size() == 0) {
                        showToast("请选择代申请权限");
                        return;
                    }
                    // An update carries the existing group id; the add request below leaves the id
                    // unset.
                    helperApplyRequest = new HelperApplyRequest();
                    helperApplyRequest.setId(helperApply.getId());
                    helperApplyRequest.setSpType(spType);
                    helperApplyRequest.setTitle(tvName.getText().toString());
                    helperApplyRequest.setApplyEmployee(getApplyRequest(helperApply.getApplyEmployee()));
                    helperApplyRequest.setApplyPermission(getApplyRequest(helperApply.getApplyPermission()));

                    // The outcome arrives in getUpdateHelpApplyResult or in one of the two error
                    // callbacks.
                    persenter.getUpdate(helperApplyRequest);

                } else {
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        showToast("请输入条件组名称");
                        return;
                    }
                    if (helperApply.getApplyEmployee() == null || helperApply.getApplyEmployee().size() == 0) {
                        showToast("请选择代申请对象");
                        return;
                    }
                    if (helperApply.getApplyPermission() == null || helperApply.getApplyPermission().size() == 0) {
                        showToast("请选择代申请权限");
                        return;
                    }
                    helperApplyRequest = new HelperApplyRequest();
                    helperApplyRequest.setSpType(spType);
                    helperApplyRequest.setTitle(tvName.getText().toString());
                    helperApplyRequest.setApplyEmployee(getApplyRequest(helperApply.getApplyEmployee()));
                    helperApplyRequest.setApplyPermission(getApplyRequest(helperApply.getApplyPermission()));

                    persenter.getAddHelp(helperApplyRequest);
                }
            }
        });
    }

    /**
     * Maps each EmployeeInfo to its employee id, keeping list order. A null list would throw here,
     * which the commit checks rule out.
     */
    private ArrayList<String> getApplyRequest(ArrayList<EmployeeInfo> applyEmployee) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < applyEmployee.size(); i++) {
            list.add(applyEmployee.get(i).getEmployeeid());
        }

        return list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void getNetFailure(RetrofitError retrofitError) {
        // Both error paths hide the loading indicator that the delete confirm shows, and the
        // screen stays open.
        dismissLoading();
        showToast(YqConstants.NET_ERROR_UN_KNOW);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    protected HelperApplySettingDetailPresent oncreatPersenter() {
        return new HelperApplySettingDetailPresent();
    }

    /**
     * Wires the action bar: the more button opens the edit/delete dialog, and back closes the
     * screen without setting a result.
     */
    private void configActionBar() {
        labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        msgActionBarBoxMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Row taps lead to the chooser. Request code 0 is for applicants and 1 for permissions, and
     * onActivityResult relies on the same pairing.
     */
    @OnClick({R.id.rl_apply_permission, R.id.rl_apply_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_permission:
                if (isEdit) {
                    Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "代申请权限");
                    intent.putExtra("spType", spType);
                    //        0人员 1权限
                    intent.putExtra("model", 1);
                    intent.putExtra("isall", 1);
                    intent.putExtra("single", 0);
                    intent.putExtra("conference", 1);
                    // Current picks go out as a comma-joined id string so the chooser can
                    // preselect them. An empty selection sends no targetId at all.
                    if (StringUtil.isNotEmpty(getSelectCheckId(helperApply.getApplyPermission()))) {
                        intent.putExtra("targetId", getSelectCheckId(helperApply.getApplyPermission()));
                    }
                    startActivityForResult(intent, 1);
                } else {
                    // Outside edit mode the chooser starts without a result, in model 4 with the
                    // group id, so nothing done there changes this screen.
                    Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "代申请权限");
                    intent.putExtra("spType", spType);
                    intent.putExtra("model", 4);
                    intent.putExtra("id", helperApply.getId());
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 0);
                    intent.putExtra("conference", 1);
                    startActivity(intent);
                }

                break;
            case R.id.rl_apply_person:
                if (isEdit) {
                    Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "代申请对象");
                    intent.putExtra("spType", spType);
                    //        0人员 1权限
                    intent.putExtra("model", 0);
                    // Only the applicant chooser receives applyGroupId; the permission chooser
                    // above does not.
                    intent.putExtra("applyGroupId",applyGroupId);
                    intent.putExtra("isall", 1);
                    intent.putExtra("single", 0);
                    intent.putExtra("conference", 1);
                    if (StringUtil.isNotEmpty(getSelectCheckId(helperApply.getApplyEmployee()))) {
                        intent.putExtra("targetId", getSelectCheckId(helperApply.getApplyEmployee()));
                    }
                    startActivityForResult(intent, 0);
                } else {
                    // This is the same view-only path as for permissions, but in model 3.
                    Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "代申请对象");
                    intent.putExtra("spType", spType);
                    intent.putExtra("model", 3);
                    intent.putExtra("id", helperApply.getId());
                    intent.putExtra("isall", 0);
                    intent.putExtra("single", 0);
                    intent.putExtra("conference", 1);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Joins the employee ids with commas: ids a, b, c give ",a,b,c", and dropping the leading
     * comma gives "a,b,c". An empty or null list gives "".
     */
    private String getSelectCheckId(ArrayList<EmployeeInfo> apply) {
        StringBuilder stb = new StringBuilder();
        String id = "";
        if (apply == null) {
            return id;
        }
        for (EmployeeInfo employeeInfo : apply) {
            stb.append(",").append(employeeInfo.getEmployeeid());
        }
        if (stb.length() > 1) {
            id = stb.substring(1, stb.length());
        }
        return id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //        0人员 1权限
        if (resultCode == 8) {
            switch (requestCode) {
                case 0:
                    // The returned list replaces the group's applicants outright. The adapter and
                    // the count label are then refreshed from it.
                    checkListPerson = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
                    helperApply.setApplyEmployee(checkListPerson);
                    personAdapter.setNewData(helperApply.getApplyEmployee());
                    tvApplyPersonNum.setText(helperApply.getApplyEmployee() != null ? helperApply.getApplyEmployee().size() + "人" : "0人");
                    break;
                case 1:
                    // The same replace-and-refresh step, applied to the permission holders.
                    checkListPermission = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
                    helperApply.setApplyPermission(checkListPermission);
                    permissionAdapter.setNewData(helperApply.getApplyPermission());
                    tvApplyPermissionNum.setText(helperApply.getApplyPermission() != null ? helperApply.getApplyPermission().size() + "人" : "0人");
                    break;
            }
        }
    }

    /**
     * Created on first use and then reused, so its listener is installed only once.
     */
    private ThreeItemDialog editDialog;

    private void showEditDialog() {
        if (null == editDialog) {
            editDialog = new ThreeItemDialog(this);
            editDialog.setFirstText("编辑条件组", getResources().getColor(R.color.themcolor));
            editDialog.setSeconedText("删除条件组", getResources().getColor(R.color.red));
            editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    // Edit mode unlocks the name and makes both rows open the chooser for a
                    // result. Nothing on this screen turns it off again.
                    isEdit = true;
                    tvName.setEnabled(true);
                    tvName.setSelection(tvName.getText().toString().length());
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    showDeleteDialog();
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                }
            });
        }
        editDialog.show();
    }

    private void showDeleteDialog() {
        // Asks for confirmation, then sends only the group id for deletion. Loading stays shown
        // until a callback arrives.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(R.string.txt_sctjz);
        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
        alertDialog.setPositiveButton("确定", true, v -> {
            HashMap<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("id", helperApply.getId());
            persenter.getDelHelpApply(stringObjectMap);
            showLoading();
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Built fresh on each valid commit and handed to the presenter.
     */
    private HelperApplyRequest helperApplyRequest;

    /**
     * All three success callbacks set result 1 with an empty intent and close the screen, so the
     * caller gets the same result for delete, add and update.
     */
    @Override
    public void getDelHelpApplyResult(Object delMapInfo) {
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void getAddHelpApplyResult(Object delMapInfo) {
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void getUpdateHelpApplyResult(Object delMapInfo) {
        setResult(1, new Intent());
        finish();
    }
}
