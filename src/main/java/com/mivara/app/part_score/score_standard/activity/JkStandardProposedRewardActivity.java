/*
 * Screen that shows and edits two settings that reward proposals: a points amount with an on/off
 * switch and a money amount with an on/off switch. The intent decides whether editing is allowed
 * and which of two modes is used. The mode picks the presenter's query and commit calls and the
 * amount options offered. initData builds the option lists and asks the presenter for the current
 * settings, and getNetResult stores them and draws them through initSetting. Checkbox changes and
 * dialog picks write straight into the stored settings object, and the submit button sends that
 * object through the presenter.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.network.iview.JkStandardProposedRewardView;
import com.mivara.app.part_cz.cz_salary.network.persent.JkStandardProposedRewardPresent;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.part_score.score_standard.enity.JkTyJlSettingDetail;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import retrofit.RetrofitError;

/**
 * Describe：标准提议奖励
 */
public class JkStandardProposedRewardActivity extends MBaseActivity<JkStandardProposedRewardView, JkStandardProposedRewardPresent> implements JkStandardProposedRewardView {


    @BindView(com.heiko.scan.R.id.left)
    RelativeLayout left;
    @BindView(R.id.modulesActionBarText)
    RelativeLayout modulesActionBarText;
    @BindView(R.id.resetActionBarText)
    RelativeLayout resetActionBarText;
    @BindView(R.id.taskBarText)
    TextView taskBarText;
    @BindView(R.id.taskActionBarText)
    RelativeLayout taskActionBarText;
    @BindView(R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    @BindView(R.id.feedBackActionBarText)
    RelativeLayout feedBackActionBarText;
    @BindView(R.id.managerActionBarText)
    RelativeLayout managerActionBarText;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarBoxPlus)
    RelativeLayout msgActionBarBoxPlus;
    @BindView(R.id.msgActionBarBoxshare)
    RelativeLayout msgActionBarBoxshare;
    @BindView(R.id.msgActionBarBoxFilter)
    RelativeLayout msgActionBarBoxFilter;
    @BindView(R.id.msgActionBarBoxEdit)
    RelativeLayout msgActionBarBoxEdit;
    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarTextPlusAll)
    TextView msgActionBarTextPlusAll;
    @BindView(R.id.msgActionBarTextAll)
    RelativeLayout msgActionBarTextAll;
    @BindView(R.id.msgActionBarBoxFilter2)
    RelativeLayout msgActionBarBoxFilter2;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;
    @BindView(R.id.msgActionBarTextPlus)
    TextView msgActionBarTextPlus;
    @BindView(R.id.rl_jf_bz)
    TableRow rlJfBz;
    @BindView(R.id.cb_tyjf)
    CheckBox cbTyjf;
    @BindView(R.id.rl_jl_bz)
    TableRow rlJlBz;
    @BindView(R.id.cb_tyjl)
    CheckBox cbTyjl;
    @BindView(R.id.et_help)
    EditText etHelp;
    @BindView(R.id.msgActionBarBoxOrder)
    RelativeLayout msgActionBarBoxOrder;
    @BindView(R.id.msgActionBarBoxCode)
    RelativeLayout msgActionBarBoxCode;
    @BindView(R.id.msgActionBarBoxSpace)
    RelativeLayout msgActionBarBoxSpace;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_jlbz_number)
    TextView tvJlbzNumber;
    @BindView(R.id.iv_right_jlbz)
    ImageView ivRightJlbz;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_bztyjl_sm)
    AlignWithIvTextView tvBztyjlSm;
    @BindView(R.id.tv_bztyjl_cz_sm)
    AlignWithIvTextView tvBztyjlCzSm;
    @BindView(R.id.order_msg_number)
    ImageView orderMsgNumber;
    @BindView(R.id.itemTaskImg)
    ImageView itemTaskImg;
    @BindView(R.id.rl_reallot)
    RelativeLayout rlReallot;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.tv_jfbz_number)
    TextView tvJfbzNumber;
    @BindView(R.id.tv_jfbz)
    TextView tvJfbz;
    @BindView(R.id.iv_right_jfbz)
    ImageView ivRightJfbz;
    @BindView(R.id.tv_bztyjf_sm)
    AlignWithIvTextView tvBztyjfSm;
    @BindView(R.id.tv_bztyjf_cz_sm)
    AlignWithIvTextView tvBztyjfCzSm;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_video_info)
    RelativeLayout rlVideoInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_tyjf)
    TextView tvTyjf;
    @BindView(R.id.tv_tyjl)
    TextView tvTyjl;
    @BindView(R.id.tv_jlbz)
    TextView tvJlbz;

    /**
     * A new dialog is created on each row tap; its pick listener dismisses the dialog that is
     * stored here.
     */
    private CommonDialog commonDialog;

    /**
     * Single settings object shared by the checkbox listeners, the dialog picks, initSetting and
     * submit. Network results replace it as a whole.
     */
    private JkTyJlSettingDetail mJkTyJlSettingDetail;
    /**
     * Option labels for the points dialog and the money dialog, built in initData; each entry is a
     * number followed by a unit suffix.
     */
    private String[] jf;
    private String[] jl;
    /**
     * Defaults to 1 when the extra is absent. A value of 2 selects the alternative explanation
     * texts, and any value other than 1 selects the alternative query, commit and option ranges.
     */
    private int model_type;
    /**
     * When false, initSetting disables both checkboxes and rows and hides the arrows and the
     * commit area, so the screen is read-only.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_standard_proposed_reward;
    }

    @Override
    protected JkStandardProposedRewardPresent oncreatPersenter() {
        return new JkStandardProposedRewardPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler against this activity's
        // content.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        msgActionBarLabTitle.setText("标准提议奖励");

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        model_type = getIntent().getIntExtra("model_type", 1);

        // Exactly one of each pair of explanation texts is visible: the two "Cz" texts for mode 2
        // and the other two for any other mode.
        if (model_type == 2) {
            tvBztyjfCzSm.setVisibility(View.VISIBLE);
            tvBztyjlCzSm.setVisibility(View.VISIBLE);

            tvBztyjlSm.setVisibility(View.GONE);
            tvBztyjfSm.setVisibility(View.GONE);
        } else {
            tvBztyjfCzSm.setVisibility(View.GONE);
            tvBztyjlCzSm.setVisibility(View.GONE);

            tvBztyjlSm.setVisibility(View.VISIBLE);
            tvBztyjfSm.setVisibility(View.VISIBLE);
        }
        // Empty placeholder, so that the field is not null before the query result arrives and
        // replaces it.
        mJkTyJlSettingDetail = new JkTyJlSettingDetail();
    }

    @Override
    protected void initListener() {
        cbTyjf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state is stored as 1 for checked and 0 for unchecked; initSetting
                // reads the same encoding back.
                mJkTyJlSettingDetail.getIntegral().setSwitch_tag(isChecked ? 1 : 0);
            }
        });
        cbTyjl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fetches the field at event time, so after getNetResult swaps the
                // object, changes go to the new one.
                mJkTyJlSettingDetail.getOutput().setSwitch_tag(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading indicator stays until one of the result or failure callbacks below dismisses
        // it.
        showLoading();
        if (model_type == 1) {

            persenter.queryJKJxJfSetting();
            // Step of 5: entry i is i*5+5, so the 20 entries run "5分" to "100分"; the money list
            // below is "5元" to "100元".
            jf = new String[20];
            for (int i = 0; i < jf.length; i++) {
                jf[i] = (i * 5 + 5) + "分";
            }

            jl = new String[20];
            for (int i = 0; i < jl.length; i++) {
                jl[i] = (i * 5 + 5) + "元";
            }
        } else {
            persenter.queryCzJxJfSetting();
            // Step of 10: the 20 points entries run "10分" to "200分" and the 50 money entries run
            // "10元" to "500元".
            jf = new String[20];
            for (int i = 0; i < jf.length; i++) {
                jf[i] = (i * 10 + 10) + "分";
            }

            jl = new String[50];
            for (int i = 0; i < jl.length; i++) {
                jl[i] = (i * 10 + 10) + "元";
            }
        }
    }

    /**
     * Row taps reach this handler only while the rows are enabled, which initSetting ties to
     * isEdit.
     */
    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_jf_bz, R.id.rl_jl_bz, R.id.evChoBtnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_jf_bz:
                showCommonDialog(jf, 0);
                break;
            case R.id.rl_jl_bz:
                showCommonDialog(jl, 1);
                break;
            case R.id.evChoBtnSubmit:
                // Mode 1 commits through commitData and other modes through commitCzData, sending
                // the current settings object in either case.
                showLoading();
                if (model_type == 1) {
                    persenter.commitData(mJkTyJlSettingDetail);
                } else {
                    persenter.commitCzData(mJkTyJlSettingDetail);
                }

                break;
        }
    }

    /**
     * 弹出选择框
     */
    private void showCommonDialog(String[] data, int type) {
        // The type selects the field: 0 means the points amount from jf and 1 means the money
        // amount from jl. The type sets the title, the preselected value and which field the
        // picked item is written to.
        String dialogTitle = "";
        String currentValue = "";

        switch (type) {
            case 0:
                dialogTitle = "每条提议奖励B分";
                // Rebuilds the list entry format from the shown text: "15B分/条" becomes "15" and
                // then "15分", which matches an entry in jf.
                currentValue = tvJfbzNumber.getText().toString().replace("B分/条", "") + "分";
                break;
            case 1:
                dialogTitle = "每条提议奖励产值";
                // "20元/条" becomes "20元", which matches an entry in jl.
                currentValue = tvJlbzNumber.getText().toString().replace("/条", "");
                break;
        }

        commonDialog = new CommonDialog(this, currentValue, data, dialogTitle);

        // The picked item must be one of the data labels. Stripping the unit leaves digits for
        // Integer.valueOf, for example "25分" gives 25 and "30元" gives 30.
        commonDialog.setListener((item) -> {
            switch (type) {
                case 0:
                    mJkTyJlSettingDetail.getIntegral().setReward_b(Integer.valueOf(item.replace("分", "")));
                    break;
                case 1:
                    mJkTyJlSettingDetail.getOutput().setReward(Integer.valueOf(item.replace("元", "")));
                    break;
            }
            // Redraws the screen from the updated settings before closing the dialog.
            initSetting();
            commonDialog.dismiss();
        });

        commonDialog.show();
    }

    /**
     * 将设置显示到界面
     */
    private void initSetting() {
        // Writes the numbers back with the suffixes that showCommonDialog strips when it builds
        // the preselected value.
        tvJfbzNumber.setText((mJkTyJlSettingDetail.getIntegral().getReward_b()) + "B分/条");
        tvJlbzNumber.setText(mJkTyJlSettingDetail.getOutput().getReward() + "元/条");
        // setChecked fires the checkbox listeners only when the state changes, and they write back
        // the same 1/0 value that was read here.
        cbTyjf.setChecked(mJkTyJlSettingDetail.getIntegral().getSwitch_tag() == 1);
        cbTyjl.setChecked(mJkTyJlSettingDetail.getOutput().getSwitch_tag() == 1);
        if (model_type == 1) {
            // In mode 1 the money switch also stays disabled when the output setting is marked
            // "disable", even in edit mode.
            cbTyjl.setEnabled(!"disable".equals(mJkTyJlSettingDetail.getOutput().getDisable()) && isEdit);
        } else {
            cbTyjl.setEnabled(isEdit);
        }
        cbTyjf.setEnabled(isEdit);

        // A disabled row does not deliver clicks, so in read-only mode the amount dialogs cannot
        // open.
        rlJfBz.setEnabled(isEdit);
        rlJlBz.setEnabled(isEdit);

        if (isEdit) {
            ivRightJfbz.setVisibility(View.VISIBLE);
            ivRightJlbz.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
        } else {
            ivRightJfbz.setVisibility(View.GONE);
            ivRightJlbz.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the loading indicator before handing the code and message to the base class's error
     * handling.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        super.getNetErrorCode(code, msg);
    }

    @Override
    public void getNetResult(JkTyJlSettingDetail result) {
        dismissLoading();
        // Replaces the placeholder with the server's settings, so any checkbox changes made before
        // this point are discarded.
        mJkTyJlSettingDetail = result;
        initSetting();
    }

    @Override
    public void getNetFailure(RetrofitError error) {
        dismissLoading();
        super.getNetError(error.toString());
    }

    /**
     * Dismisses the loading indicator started by submit and confirms success; the returned object
     * is not used.
     */
    @Override
    public void getCommitResult(JkTyJlSettingDetail result) {
        dismissLoading();
        showToast("设置成功");
    }
}
