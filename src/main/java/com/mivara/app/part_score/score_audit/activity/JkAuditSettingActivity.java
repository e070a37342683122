/*
 * Shows and edits the rules for score reward and deduction requests, in one of three modes chosen
 * by the "isEdit" and "jkAllot" intent extras. initView reads those extras, and setEnable asks the
 * presenter for data: getAllotData in read-only allot mode, getData otherwise. The presenter
 * answers through getPrizeBuckleDataResult, which fills the views and keeps the PrizeBuckle in a
 * field. In edit mode, picker dialogs, the checkbox and the employee chooser change that same
 * object in place. Commit sends its settings back through setPrizeBuckle, and getSetTagSuccess or
 * getNetResultCode ends the loading state.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_checker.adapter.ThreeMemberEmployeeInfoAdapter;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.part_score.score_audit.entity.PrizeBuckle;
import com.mivara.app.part_score.score_audit.net.iview.JkAuditSettingView;
import com.mivara.app.part_score.score_audit.net.persent.JkAuditSettingPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * Acts as the presenter's view: the presenter calls the JkAuditSettingView callbacks below, and
 * this activity calls the presenter through the inherited persenter field.
 */
public class JkAuditSettingActivity extends MBaseActivity<JkAuditSettingView, JkAuditSettingPresent> implements JkAuditSettingView {
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.msgActionBarBoxSpace)
    RelativeLayout msgActionBarBoxSpace;
    @BindView(com.heiko.scan.R.id.left)
    RelativeLayout left;
    @BindView(R.id.taskBarText)
    TextView taskBarText;
    @BindView(R.id.itemTaskImg)
    ImageView itemTaskImg;
    @BindView(R.id.taskActionBarText)
    RelativeLayout taskActionBarText;
    @BindView(R.id.resetActionBarText)
    RelativeLayout resetActionBarText;
    @BindView(R.id.managerActionBarText)
    RelativeLayout managerActionBarText;
    @BindView(R.id.modulesActionBarText)
    RelativeLayout modulesActionBarText;
    @BindView(R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    @BindView(R.id.msgActionBarBoxEdit)
    RelativeLayout msgActionBarBoxEdit;
    @BindView(R.id.msgActionBarBoxCode)
    RelativeLayout msgActionBarBoxCode;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.msgActionBarBoxFilter2)
    RelativeLayout msgActionBarBoxFilter2;
    @BindView(R.id.msgActionBarBoxPlus)
    RelativeLayout msgActionBarBoxPlus;
    @BindView(R.id.msgActionBarTextAll)
    RelativeLayout msgActionBarTextAll;
    @BindView(R.id.msgActionBarTextPlusAll)
    TextView msgActionBarTextPlusAll;
    @BindView(R.id.msgActionBarBoxshare)
    RelativeLayout msgActionBarBoxshare;
    @BindView(R.id.msgActionBarBoxOrder)
    RelativeLayout msgActionBarBoxOrder;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarTextPlus)
    TextView msgActionBarTextPlus;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.order_msg_number)
    ImageView orderMsgNumber;
    @BindView(R.id.feedBackActionBarText)
    RelativeLayout feedBackActionBarText;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_jk)
    LinearLayout llJk;
    @BindView(R.id.tv_b_j)
    TextView tvBJ;
    @BindView(R.id.tv_b_j_hint)
    TextView tvBJHint;
    @BindView(R.id.iv_b_j_more)
    ImageView ivBJMore;
    @BindView(R.id.tv_b_j_value)
    TextView tvBJValue;
    @BindView(R.id.tv_b_k)
    TextView tvBK;
    @BindView(R.id.tv_b_k_hint)
    TextView tvBKHint;
    @BindView(R.id.iv_b_k_more)
    ImageView ivBKMore;
    @BindView(R.id.tv_b_k_value)
    TextView tvBKValue;
    @BindView(R.id.tv_a_j)
    TextView tvAJ;
    @BindView(R.id.tv_a_j_hint)
    TextView tvAJHint;
    @BindView(R.id.iv_a_j_more)
    ImageView ivAJMore;
    @BindView(R.id.tv_a_j_value)
    TextView tvAJValue;
    @BindView(R.id.tv_a_k)
    TextView tvAK;
    @BindView(R.id.tv_a_k_hint)
    TextView tvAKHint;
    @BindView(R.id.iv_a_k_more)
    ImageView ivAKMore;
    @BindView(R.id.tv_a_k_value)
    TextView tvAKValue;
    @BindView(R.id.tv_num_j)
    TextView tvNumJ;
    @BindView(R.id.tv_num_j_hint)
    TextView tvNumJHint;
    @BindView(R.id.iv_num_j_more)
    ImageView ivNumJMore;
    @BindView(R.id.tv_num_j_value)
    TextView tvNumJValue;
    @BindView(R.id.tv_num_k)
    TextView tvNumK;
    @BindView(R.id.tv_num_k_hint)
    TextView tvNumKHint;
    @BindView(R.id.iv_num_k_more)
    ImageView ivNumKMore;
    @BindView(R.id.tv_num_k_value)
    TextView tvNumKValue;
    @BindView(R.id.rl_b_j)
    TableRow rlBJ;
    @BindView(R.id.rl_b_k)
    TableRow rlBK;
    @BindView(R.id.rl_a_j)
    TableRow rlAJ;
    @BindView(R.id.rl_a_k)
    TableRow rlAK;
    @BindView(R.id.rl_num_j)
    TableRow rlNumJ;
    @BindView(R.id.rl_num_k)
    TableRow rlNumK;
    @BindView(R.id.rl_bl)
    TableRow rlBl;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_bl_value)
    TextView tvBlValue;
    @BindView(R.id.tv_bl_info)
    AlignWithIvTextView tvBlInfo;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.iv_permission_more)
    ImageView ivPermissionMore;
    @BindView(R.id.rl_permission)
    RelativeLayout rlPermission;
    @BindView(R.id.tv_permission_num)
    TextView tvPermissionNum;
    @BindView(R.id.rv_apply_permission)
    RecyclerView rvApplyPermission;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_video_info)
    RelativeLayout rlVideoInfo;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.tv_create_apply_name)
    TextView tvCreateApplyName;
    @BindView(R.id.tv_create_apply_time)
    TextView tvCreateApplyTime;
    @BindView(R.id.help_apply_line)
    View line;
    @BindView(R.id.help_apply_other_line)
    View otherLine;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_apply_name)
    TextView tvUpdateApplyName;
    @BindView(R.id.rl_update_person)
    RelativeLayout rlUpdatePerson;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_reallot)
    RelativeLayout rlReallot;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_help_apply_info)
    AlignWithIvTextView tvHelpApplyInfo;
    @BindView(R.id.tv_help_apply_info_allot)
    AlignWithIvTextView tvHelpApplyInfoAllot;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.et_help)
    EditText etHelp;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    /**
     * Choice lists for the picker dialogs, built in initData. Each entry is a number followed by a
     * unit suffix, and onItemClick strips that suffix again to parse the number.
     */
    private String[] numjk;
    private String[] bjk;
    private String[] ajk;
    /**
     * Holds the last loaded data. It stays null until the first result arrives, and onViewClicked
     * returns early for value rows and commit while it is null. Dialogs, the checkbox listener and
     * onActivityResult change it in place, and commit sends its settings.
     */
    private PrizeBuckle prizeBuckle;
    private boolean isEdit = true;//是否是修改模式
    /**
     * Kept so the item listener built in showCommonDialog can dismiss the dialog it belongs to.
     */
    private CommonDialog commonDialog;
    private ArrayList<EmployeeInfo> employeeList;//权限员工列表
    private ThreeMemberEmployeeInfoAdapter permissionAdapter;
    /**
     * Set from switchTag when data loads. Nothing in this class reads it.
     */
    private boolean isOpen;
    /**
     * Read-only allot mode flag from the "jkAllot" extra. It decides which presenter call loads
     * data and which part of PrizeBuckle fills the rows.
     */
    private boolean jkAllot;

    @Override
    protected void initListener() {
    }

    @Override
    public void getNetResultCode(int error_code, String msg) {
        // Hides the loading indicator first so an error never leaves it spinning, then hands the
        // code to the base class handler.
        dismissLoading();
        getNetErrorCode(error_code, msg);
    }

    @Override
    public void getPrizeBuckleDataResult(PrizeBuckle result) {
        dismissLoading();
        prizeBuckle = result;
        // The read-only allot view takes its values from getPowerDetail(). Every other mode takes
        // them from getPrizeBuckleSettings().
        if (!isEdit && jkAllot) {
            rlCheck.setVisibility(View.GONE);
            tvHelpApplyInfo.setVisibility(View.GONE);
            tvHelpApplyInfoAllot.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);

            employeeList = prizeBuckle.getEmployeeList();
            // A null list shows as "0人" instead of failing on size().
            tvPermissionNum.setText(employeeList != null ? employeeList.size() + "人" : "0人");
            permissionAdapter.setNewData(employeeList);
            // Each value gets the same unit suffix the picker arrays use, e.g. 40 becomes "40B分".
            tvBJValue.setText(prizeBuckle.getPowerDetail().getJfmaxb() + "B分");
            tvBKValue.setText(prizeBuckle.getPowerDetail().getKfmaxb() + "B分");
            tvAJValue.setText(prizeBuckle.getPowerDetail().getJfmaxa() + "A分");
            tvAKValue.setText(prizeBuckle.getPowerDetail().getKfmaxa() + "A分");

            // Allot mode shows a percentage row in place of the two per-day count rows.
            llNum.setVisibility(View.GONE);
            llBl.setVisibility(View.VISIBLE);
            otherLine.setVisibility(View.GONE);
            tvBlValue.setText(prizeBuckle.getPowerDetail().getPowerpercent() + "%");
            rlPermission.setVisibility(View.VISIBLE);
            // Creator and editor info appears only when a creator name exists. With no editor
            // name, the add time is shown. With an editor name, the update row and the update time
            // are shown.
            if (!TextUtils.isEmpty(prizeBuckle.getPowerDetail().getCreateEmpName())) {
                llCreate.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(prizeBuckle.getPowerDetail().getEditEmpName())) {
                    rlUpdatePerson.setVisibility(View.GONE);
                    tvCreateApplyTime.setText(prizeBuckle.getPowerDetail().getRawAddTime());
                    tvCreateTime.setText("设置时间    ");
                } else {
                    rlUpdatePerson.setVisibility(View.VISIBLE);
                    tvUpdateApplyName.setText(prizeBuckle.getPowerDetail().getEditEmpName());
                    tvCreateApplyTime.setText(prizeBuckle.getPowerDetail().getRawUpdateTime());
                    tvCreateTime.setText("修改时间    ");
                }
                tvCreateApplyName.setText(prizeBuckle.getPowerDetail().getCreateEmpName());
            }
        } else {
            // Read-only apply mode hides the switch row and shows the fixed explanatory text. Edit
            // mode shows the switch and its hint.
            if (!isEdit) {
                rlCheck.setVisibility(View.GONE);
                tvHelpApplyInfo.setVisibility(View.GONE);
                tvHelpApplyInfoAllot.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                tvHelpApplyInfoAllot.setText("多人奖扣分申请权限开启后，开通多人奖扣分申请权限的账号，可为包括自己在内的多人提交奖分或扣分申请事件，奖扣对象必须包含自己。未开通多人奖扣分申请权限的账号，或关闭此开关后所有参与排名账号，只能为自己申请奖分或扣分");
            } else {
                rlCheck.setVisibility(View.VISIBLE);
                tvHelpApplyInfo.setVisibility(View.VISIBLE);
            }

            // A switchTag of 1 means on. Any other value shows the box unchecked.
            check.setChecked(prizeBuckle.getPrizeBuckleSettings().getSwitchTag() == 1);


            employeeList = prizeBuckle.getEmployeeList();
            tvPermissionNum.setText(employeeList != null ? employeeList.size() + "人" : "0人");
            permissionAdapter.setNewData(employeeList);

            // The permission row and its divider show only when the switch is on.
            isOpen = prizeBuckle.getPrizeBuckleSettings().getSwitchTag() == 1;
            rlPermission.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            line.setVisibility(isOpen ? View.VISIBLE : View.GONE);

            tvBJValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxRewardB() + "B分");
            tvBKValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxDeductB() + "B分");
            tvAJValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxRewardA() + "A分");
            tvAKValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxDeductA() + "A分");

            // The per-day limits get the "次" suffix so numjk entries can match them.
            tvNumJValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxRewardTotal() + "次");
            tvNumKValue.setText(prizeBuckle.getPrizeBuckleSettings().getMaxDeductTotal() + "次");
            // Creation info is shown only in read-only mode. Edit mode always hides it.
            if (!isEdit) {
                if (!TextUtils.isEmpty(prizeBuckle.getPrizeBuckleSettings().getCreateEmpName())) {
                    llCreate.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(prizeBuckle.getPrizeBuckleSettings().getEditEmpName())) {
                        rlUpdatePerson.setVisibility(View.GONE);
                        tvCreateApplyTime.setText(prizeBuckle.getPrizeBuckleSettings().getRawAddTime());
                        tvCreateTime.setText("设置时间    ");
                    } else {
                        rlUpdatePerson.setVisibility(View.VISIBLE);
                        tvUpdateApplyName.setText(prizeBuckle.getPrizeBuckleSettings().getEditEmpName());
                        tvCreateApplyTime.setText(prizeBuckle.getPrizeBuckleSettings().getRawUpdateTime());
                        tvCreateTime.setText("修改时间    ");
                    }
                    tvCreateApplyName.setText(prizeBuckle.getPrizeBuckleSettings().getCreateEmpName());
                }
            } else llCreate.setVisibility(View.GONE);
            // The listener is attached after setChecked above, so setting the loaded value does
            // not go through this listener.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the new state back as 1 or 0 so the next commit sends it, and shows
                    // or hides the permission row at the same time.
                    prizeBuckle.getPrizeBuckleSettings().setSwitchTag(isChecked ? 1 : 0);
                    rlPermission.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    line.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * The returned object is not used. Only the loading state and a toast change.
     */
    @Override
    public void getSetTagSuccess(PrizeBuckle result) {
        dismissLoading();
        showToast("设置成功");
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Both extras must be read before setEnable, which branches on them. isEdit defaults to
        // true when the extra is missing, and jkAllot defaults to false.
        jkAllot = getIntent().getBooleanExtra("jkAllot", false);
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        // configActionBar sets the default title first, so the read-only titles set in setEnable
        // can replace it.
        configActionBar();
        setEnable(isEdit);
        // getPrizeBuckleDataResult and onActivityResult call setNewData on this adapter, so it has
        // to exist before either of them runs. The list passed in starts empty.
        permissionAdapter = new ThreeMemberEmployeeInfoAdapter(employeeList = new ArrayList<>());
        // employeeList was just assigned a new empty list, so this shows "0人".
        tvPermissionNum.setText(employeeList == null ? "0人" : employeeList.size() + "人");
        // Selected employees are laid out in one horizontal row.
        rvApplyPermission.setLayoutManager(new LinearLayoutManager(JkAuditSettingActivity.this, RecyclerView.HORIZONTAL, false));
        rvApplyPermission.setAdapter(permissionAdapter);
    }

    /**
     * Starts the data request with a loading indicator and sets which controls can be used. Edit
     * mode enables the checkbox and the commit bar. Read-only modes disable the checkbox, hide the
     * commit bar and hide every "more" arrow.
     */
    private void setEnable(boolean isEdit) {
        if (isEdit) {
            check.setEnabled(true);
            llCommit.setVisibility(View.VISIBLE);
            showLoading();
            persenter.getData();
        } else {
            // Allot mode loads through getAllotData and relabels the title, the permission row and
            // all four value hints.
            if (jkAllot) {
                showLoading();
                persenter.getAllotData();
                msgActionBarLabTitle.setText("我的奖扣分权限");
                tvPermission.setText("奖扣下达权限");
                tvAJHint.setText("单次每人可下达奖分上限");
                tvAKHint.setText("单次每人可下达扣分上限");
                tvBJHint.setText("单次每人可下达奖分上限");
                tvBKHint.setText("单次每人可下达扣分上限");
            } else {
                showLoading();
                persenter.getData();
                msgActionBarLabTitle.setText("奖扣申请规则");
            }
            check.setEnabled(false);
            llCommit.setVisibility(View.GONE);
            ivAJMore.setVisibility(View.GONE);
            ivBJMore.setVisibility(View.GONE);
            ivAKMore.setVisibility(View.GONE);
            ivBKMore.setVisibility(View.GONE);
            ivNumJMore.setVisibility(View.GONE);
            ivNumKMore.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the back box to finish() and sets the default title. setEnable may replace that title
     * in read-only mode.
     */
    private void configActionBar() {
        msgActionBarBoxBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msgActionBarLabTitle.setText("奖扣申请设置");
    }

    @Override
    protected void initData() {
        // B choices run in steps of 10 from 30 to 500: entry i is i*10+30, so i=0 gives "30B分" and
        // i=47 gives "500B分". The sum is computed before the suffix is added because + is
        // evaluated left to right.
        bjk = new String[48];
        for (int i = 0; i < bjk.length; i++) {
            bjk[i] = i * 10 + 30 + "B分";
        }
        numjk = new String[30];
        // Count choices run from "1次" to "30次". i + 1 is added as numbers before the string is
        // joined.
        for (int i = 0; i < numjk.length; i++) {
            numjk[i] = i + 1 + "次";
        }
        // A choices are 0, 5, and then steps of 10 from 10 to 500. For i≥2 the value is
        // (i-2)*10+10, so i=2 gives 10 and i=51 gives 500.
        ajk = new String[52];
        for (int i = 0; i < ajk.length; i++) {
            if (i == 0) {
                ajk[0] = 0 + "A分";
            } else if (i == 1) {
                ajk[1] = 5 + "A分";
            } else {
                ajk[i] = (i - 2) * 10 + 10 + "A分";
            }
        }
    }

    @Override
    protected JkAuditSettingPresent oncreatPersenter() {
        return new JkAuditSettingPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_audit_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the permission row, commit and the six value rows. The tag passed to
     * showCommonDialog picks the dialog title and which settings field is written.
     */
    @OnClick({2131296592, R.id.rl_permission, R.id.tv_commit, R.id.rl_b_j, R.id.rl_b_k, R.id.rl_a_j, R.id.rl_a_k, R.id.rl_num_j, R.id.rl_num_k})
    public void onViewClicked(View view) {
        // Value rows and commit need loaded data, and value rows only respond in edit mode.
        if (view.getId() != R.id.rl_permission && (prizeBuckle == null || !isEdit)) return;
        switch (view.getId()) {
            case R.id.rl_a_j:
                // The current value gets the same suffix as the array entries, e.g. maxRewardA 20
                // becomes "20A分".
                showCommonDialog(ajk, prizeBuckle.getPrizeBuckleSettings().getMaxRewardA() + "A分", 2);
                break;
            case R.id.rl_a_k:
                showCommonDialog(ajk, prizeBuckle.getPrizeBuckleSettings().getMaxDeductA() + "A分", 3);
                break;
            case R.id.rl_b_j:
                showCommonDialog(bjk, prizeBuckle.getPrizeBuckleSettings().getMaxRewardB() + "B分", 0);
                break;
            case R.id.rl_b_k:
                showCommonDialog(bjk, prizeBuckle.getPrizeBuckleSettings().getMaxDeductB() + "B分", 1);
                break;
            case R.id.rl_num_j:
                showCommonDialog(numjk, prizeBuckle.getPrizeBuckleSettings().getMaxRewardTotal() + "次", 4);
                break;
            case R.id.rl_num_k:
                showCommonDialog(numjk, prizeBuckle.getPrizeBuckleSettings().getMaxDeductTotal() + "次", 5);
                break;
            case R.id.rl_permission:
                // In edit mode the chooser opens for a result with request code 1, which
                // onActivityResult waits for. The current selection is passed as "targetId" only
                // when the list is non-null and gives a non-empty id string.
                if (isEdit) {
                    Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                    intent.putExtra("title", "多人奖扣申请权限");
                    intent.putExtra("model", 5);
                    intent.putExtra("isall", 1);
                    intent.putExtra("single", 0);
                    intent.putExtra("conference", 1);
                    if (prizeBuckle.getEmployeeList() != null && StringUtil.isNotEmpty(getSelectCheckId(prizeBuckle.getEmployeeList())))
                        intent.putExtra("targetId", getSelectCheckId(prizeBuckle.getEmployeeList()));
                    startActivityForResult(intent, 1);
                } else {
                    // Read-only modes open the chooser only to look, with "look" set to true and
                    // no result expected. The allot and apply views pass different "model" values.
                    if (jkAllot) {
                        Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                        intent.putExtra("title", "奖扣下达权限");
                        intent.putExtra("model", 6);
                        intent.putExtra("isall", 0);
                        intent.putExtra("single", 0);
                        intent.putExtra("look", true);
                        intent.putExtra("conference", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, HelperApplySettingChooseActivity.class);
                        intent.putExtra("title", "多人奖扣申请权限");
                        intent.putExtra("model", 7);
                        intent.putExtra("isall", 0);
                        intent.putExtra("single", 0);
                        intent.putExtra("look", true);
                        intent.putExtra("conference", 1);
                        startActivity(intent);
                    }
                }
                break;
            // Commit works only in edit mode, because of the guard at the top of this method.
            case R.id.tv_commit:
                // An empty or missing employee list stops the commit with a toast, and no request
                // is sent.
                if (prizeBuckle.getEmployeeList() == null || prizeBuckle.getEmployeeList().size() == 0) {
                    showToast("请选择代申请权限");
                    return;
                }
                showLoading();
                // The selected employees go to the server as a list of id strings placed on the
                // settings object, and then the whole settings object is sent.
                prizeBuckle.getPrizeBuckleSettings().setEmpIdList(getApplyRequest(prizeBuckle.getEmployeeList()));
                persenter.setPrizeBuckle(prizeBuckle.getPrizeBuckleSettings());

                break;
        }
    }

    /**
     * Opens a single-choice picker over data with selectData as the current value. tag 0–5 picks
     * the title and, when an item is chosen, which settings field and which label are updated. An
     * unknown tag gives an empty title and changes nothing.
     */
    private void showCommonDialog(String[] data, String selectData, int tag) {
        // Read-only mode never opens a picker, even if it is called directly.
        if (!isEdit) return;
        String title = "";
        switch (tag) {
            case 0:
                title = "B分单次申请奖分上限";
                break;
            case 1:
                title = "B分单次申请扣分上限";
                break;
            case 2:
                title = "A分单次申请奖分上限";
                break;
            case 3:
                title = "A分单次申请扣分上限";
                break;
            case 4:
                title = "单日可申请奖分次数上限";
                break;
            case 5:
                title = "单日可申请扣分次数上限";
                break;
        }
        commonDialog = new CommonDialog(this, selectData, data, title);
        commonDialog.setListener(new CommonDialog.IOnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                switch (tag) {
                    case 0:
                        // Strips the unit suffix and parses the rest, e.g. "40B分" becomes 40. This
                        // only works for entries built with that exact suffix, like the ones in
                        // initData.
                        prizeBuckle.getPrizeBuckleSettings().setMaxRewardB(Integer.valueOf(data.replace("B分", "")));
                        tvBJValue.setText(data);
                        break;
                    case 1:
                        prizeBuckle.getPrizeBuckleSettings().setMaxDeductB(Integer.valueOf(data.replace("B分", "")));
                        tvBKValue.setText(data);
                        break;
                    case 2:
                        prizeBuckle.getPrizeBuckleSettings().setMaxRewardA(Integer.valueOf(data.replace("A分", "")));
                        tvAJValue.setText(data);
                        break;
                    case 3:
                        prizeBuckle.getPrizeBuckleSettings().setMaxDeductA(Integer.valueOf(data.replace("A分", "")));
                        tvAKValue.setText(data);
                        break;
                    case 4:
                        prizeBuckle.getPrizeBuckleSettings().setMaxRewardTotal(Integer.valueOf(data.replace("次", "")));
                        tvNumJValue.setText(data);
                        break;
                    case 5:
                        prizeBuckle.getPrizeBuckleSettings().setMaxDeductTotal(Integer.valueOf(data.replace("次", "")));
                        tvNumKValue.setText(data);
                        break;
                }
                // The dialog closes after any selection, including one that matches no tag.
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Joins the employee ids with commas. Each id is added after a comma, and the leading comma is
     * cut off, so ids 7 and 9 give ",7,9" and return "7,9". An empty list returns "".
     */
    private String getSelectCheckId(ArrayList<EmployeeInfo> allEmployees) {
        StringBuilder builder = new StringBuilder();
        for (EmployeeInfo employeeInfo : allEmployees) {
            builder.append(",").append(employeeInfo.getEmployeeid());
        }
        return builder.length() > 1 ? builder.substring(1, builder.length()) : "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Responds only to the chooser launched with request code 1 and returning result code 8.
        // Any other result leaves the selection unchanged.
        if (resultCode == 8 && requestCode == 1) {
            // Replaces the whole selection with the chooser's list instead of merging it, and
            // stores it on prizeBuckle so the next commit sends it.
            employeeList = (ArrayList<EmployeeInfo>) intent.getSerializableExtra("SLE_CONCACT");
            prizeBuckle.setEmployeeList(employeeList);
            permissionAdapter.setNewData(prizeBuckle.getEmployeeList());
            // Shows "0人" when the chooser returned no list.
            tvPermissionNum.setText(prizeBuckle.getEmployeeList() == null ? "0人" : prizeBuckle.getEmployeeList().size() + "人");
        }
    }

    /**
     * Maps each employee to its id string, in list order. Duplicates are kept, and an empty list
     * gives an empty result.
     */
    private ArrayList<String> getApplyRequest(ArrayList<EmployeeInfo> applyEmployee) {
        ArrayList<String> requestEmployee = new ArrayList<>();
        for (int i = 0; i < applyEmployee.size(); i++) {
            requestEmployee.add(applyEmployee.get(i).getEmployeeid());
        }
        return requestEmployee;
    }

}
