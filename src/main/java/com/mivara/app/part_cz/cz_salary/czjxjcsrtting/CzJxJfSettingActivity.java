/*
 * Edits and saves one settings record for performance rewards and deductions. The record has a
 * base-subsidy deduction section scored in either A or B points, a bonus section in B points, an
 * absence-day limit and a group of target employees. initData asks the presenter for the record,
 * and getNetResult stores it, seeds defaults for the unused score type and renders each section.
 * Radio buttons, check boxes and option dialogs write straight into that stored record and
 * re-render it, while the employee picker replaces the chosen and excluded lists. save copies the
 * record, zeroes the unselected score type, adds the excluded ids and submits the copy.
 */
package com.mivara.app.part_cz.cz_salary.czjxjcsrtting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.entity.Buckle;
import com.mivara.app.part_cz.cz_salary.entity.CzJxJfSettingDetail;
import com.mivara.app.part_cz.cz_salary.entity.DeductAttendance;
import com.mivara.app.part_cz.cz_salary.entity.Prize;
import com.mivara.app.part_cz.cz_salary.network.iview.CzJxJfSettingView;
import com.mivara.app.part_cz.cz_salary.network.persent.CzJxJfSettingPresent;
import com.mivara.app.part_cz.cz_salary.widget.AlignWithIvTextView;
import com.mivara.app.part_oa.oa_checker.adapter.ThreeMemberEmployeeInfoAdapter;
import com.mivara.app.part_score.score_audit.dialog.CommonDialog;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.google.gson.Gson;
import com.ralledor.app.R;

import java.util.ArrayList;

import retrofit.RetrofitError;

/**
 * Acts as the presenter's view: the presenter calls back getNetResult, getCommitResult,
 * getNetResultCode or getNetFailure, and each of them dismisses the loading indicator that
 * initData or save showed.
 */
public class CzJxJfSettingActivity extends MBaseActivity<CzJxJfSettingView, CzJxJfSettingPresent> implements CzJxJfSettingView {
    @BindView(R.id.tv_create_apply_name)
    TextView tvCreateApplyName;
    @BindView(R.id.tv_create_apply_time)
    TextView tvCreateApplyTime;
    @BindView(R.id.rl_change_person)
    RelativeLayout rlChangePerson;

    @BindView(R.id.tv_quan_qin_hint)
    TextView tvQuanQinHint;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_quan_qin_limit)
    TextView tvQuanQinLimit;
    @BindView(R.id.tv_quan_qin_limit_number)
    TextView tvQuanQinLimitNumber;
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarText)
    RelativeLayout msgActionBarText;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_change_person_title)
    TextView tvChangePersonTitle;
    @BindView(R.id.tv_change_person)
    TextView tvChangePerson;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;


    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_a)
    RadioButton rbA;
    @BindView(R.id.rb_b)
    RadioButton rbB;
    @BindView(R.id.tv_base_explain)
    AlignWithIvTextView tvBaseExplain;
    @BindView(R.id.cb_baodi)
    CheckBox cbBaodi;

    @BindView(R.id.tv_baodi_kf)
    TextView tvBaodiKj;
    @BindView(R.id.tv_baodi_a)
    AlignWithIvTextView tvBaodiA;
    @BindView(R.id.tv_baodi_b)
    AlignWithIvTextView tvBaodiB;
    @BindView(R.id.tv_baodi_precent)
    TextView tvBaodiPrecent;
    @BindView(R.id.tv_baodi_a_precen)
    AlignWithIvTextView tvBaodiAPrecen;
    @BindView(R.id.tv_baodi_b_precent)
    AlignWithIvTextView tvBaodiBPrecent;
    @BindView(R.id.rl_baodi_precent)
    RelativeLayout rlBaodiPrecent;
    @BindView(R.id.rl_baodi_upper_limit)
    RelativeLayout rlBaodiUpperLimit;
    @BindView(R.id.tv_baodi_upper_limit)
    TextView tvBaodiUpperLimit;
    @BindView(R.id.tv_baodi_upper_limit_number)
    TextView tvBaodiUpperLimitNumber;

    @BindView(R.id.ll_create)
    LinearLayout llCreate;

    @BindView(R.id.rl_chao_e_precent)
    RelativeLayout rlChaoEPrecent;
    @BindView(R.id.tv_chao_e_precent)
    TextView tvChaoEPrecent;
    @BindView(R.id.tv_chao_e_upper_limit)
    TextView tvChaoEUpperLimit;
    @BindView(R.id.tv_chao_e_upper_limit_number)
    TextView tvChaoEUpperLimitNumber;
    @BindView(R.id.rl_chao_e_upper_limit)
    RelativeLayout rlChaoEUpperLimit;
    @BindView(R.id.tv_chao_e_kf)
    TextView tvChaoEKf;
    @BindView(R.id.cb_chaoe)
    CheckBox cbChaoe;

    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;
    @BindView(R.id.tv_goup_number)
    TextView tvGoupNumber;
    @BindView(R.id.tv_sel_member_hint)
    TextView tvSelMemberHint;
    @BindView(R.id.rl_gourp_select)
    RelativeLayout rlGourpSelect;

    @BindView(R.id.rl_value_check)
    RelativeLayout rlValueCheck;
    @BindView(R.id.tv_value_check_hint)
    TextView tvValueCheckHint;
    @BindView(R.id.iv_right_mng)
    ImageView ivRightMng;
    @BindView(R.id.tv_value_check_number)
    TextView tvValueCheckNumber;
    /**
     * Selected deduction score type for the base-subsidy section: -1 until the loaded record or a
     * radio click sets it, 0 for A points and 1 for B points. initBuckle and save branch on it,
     * and with -1 both skip their type-specific branches.
     */
    private int check = -1;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_right_upper_limit)
    ImageView ivRightUpperLimit;
    @BindView(R.id.iv_right_chao_e_upper_limit)
    ImageView ivRightChaoEUpperLimit;
    @BindView(R.id.iv_right_chao_e)
    ImageView ivRightChaoE;
    @BindView(R.id.iv_right_quan_qin_limit)
    ImageView ivRightQuanQinLimit;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;

    private CommonDialog commonDialog;
    /**
     * Option lists built once in initData and handed to CommonDialog; each entry carries a unit
     * suffix that the dialog listener strips before parsing.
     */
    private String[] absenceDayOptions;
    private String[] scoreOptionsB;
    private String[] rewardOptionsB;
    private String[] scoreOptionsA;
    private ArrayList<EmployeeInfo> checkListPerson = new ArrayList<>();
    private ThreeMemberEmployeeInfoAdapter threeMemberEmployeeInfoAdapter;
    /**
     * Employees chosen as targets. It is replaced first by the loaded record's list and then by
     * each picker result, and it is rendered by initWagesGroupRcl.
     */
    private ArrayList<EmployeeInfo> listGroup = new ArrayList<>();
    /**
     * Employees the picker reports as not chosen; save sends their ids as the exclude list.
     */
    private ArrayList<EmployeeInfo> unChoseListGroup = new ArrayList<>();
    /**
     * The loaded record, edited in place by the listeners and dialogs. It is null until
     * getNetResult, and the radio, check box, dialog and save handlers that read it do nothing
     * while it is null.
     */
    private CzJxJfSettingDetail czJxJfSettingDetail;
    private String[] abPercent;
    private ArrayList<String> excludeEmployeeList = new ArrayList<>();
    /**
     * Detached copy of the record made in save, so zeroing the unused score type affects only the
     * request and not what the screen shows.
     */
    private CzJxJfSettingDetail czJxJfSettingDetailRequest;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("绩效奖罚设置");
        msgActionBarText.setVisibility(View.VISIBLE);
        // Compound drawables need explicit bounds, so getRadioButtonDrawable sizes the circle icon
        // before it is attached.
        rbA.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);
        rbB.setCompoundDrawables(getRadioButtonDrawable(R.drawable.background_chk_circle), null, null, null);

        // Ignored until the record has loaded. Switching type sets check, shows the A or B
        // variants of the explanation labels and refreshes the texts, then initBuckle re-renders
        // the section from check. initBuckle itself calls setChecked on these radios, so this
        // listener can run again from there.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (czJxJfSettingDetail == null || czJxJfSettingDetail.getBuckle() == null) {
                return;
            }
            if (checkedId == rbA.getId()) {
                check = 0;
                tvBaodiB.setVisibility(View.GONE);
                tvBaodiA.setVisibility(View.VISIBLE);
                tvBaodiBPrecent.setVisibility(View.GONE);
                tvBaodiAPrecen.setVisibility(View.VISIBLE);
                tvBaodiKj.setText("当月保底补助A分扣罚执行比例");
                tvBaodiUpperLimit.setText("A分扣罚执行上限");
                tvBaodiPrecent.setText(czJxJfSettingDetail.getBuckle().getScaleDeductA() + "%");
                tvBaodiUpperLimitNumber.setText(czJxJfSettingDetail.getBuckle().getMaxDeductA() + "A分");
            } else if (checkedId == rbB.getId()) {
                check = 1;
                tvBaodiB.setVisibility(View.VISIBLE);
                tvBaodiA.setVisibility(View.GONE);
                tvBaodiBPrecent.setVisibility(View.VISIBLE);
                tvBaodiAPrecen.setVisibility(View.GONE);
                tvBaodiKj.setText("当月保底补助B分扣罚执行比例");
                tvBaodiUpperLimit.setText("B分扣罚执行上限");
                tvBaodiPrecent.setText(czJxJfSettingDetail.getBuckle().getScaleDeductB() + "%");
                tvBaodiUpperLimitNumber.setText(czJxJfSettingDetail.getBuckle().getMaxDeductB() + "A分");
            }
            initBuckle(czJxJfSettingDetail.getBuckle());
        });

        // Mirrors each switch into the record's switchTag as 1 or 0. initBuckle and initPrize set
        // these boxes from the same field, so loading writes back the value just read.
        cbBaodi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (czJxJfSettingDetail != null && czJxJfSettingDetail.getBuckle() != null) {
                czJxJfSettingDetail.getBuckle().setSwitchTag(isChecked ? 1 : 0);
            }
        });

        cbChaoe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (czJxJfSettingDetail != null && czJxJfSettingDetail.getPrize() != null) {
                czJxJfSettingDetail.getPrize().setSwitchTag(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    protected void initData() {
        // 请求接口
        persenter.queryCzJxJfSetting();
        // The loading indicator is closed by whichever result callback the presenter invokes.
        showLoading();
        //下拉框选项设置
        absenceDayOptions = new String[30];
        // Absence-day options run from 0.1 to 3.0 days in steps of 0.1. formatDouble trims float
        // error: for j = 2, 0.1f*2+0.1f is a float slightly off 0.3, which rounds to 0.3 and reads
        // as 0.3 followed by the day suffix.
        for (int j = 0; j < absenceDayOptions.length; j++) {
            absenceDayOptions[j] = formatDouble(0.1f * j + 0.1f) + "天";
        }
        scoreOptionsB = new String[30];
        // Score options run from 100 to 3000 in steps of 100. The int sum 100*j+100 is evaluated
        // before the suffix is appended, so j = 0 gives 100 and j = 29 gives 3000, each followed
        // by the unit.
        for (int j = 0; j < scoreOptionsB.length; j++) {
            scoreOptionsB[j] = 100 * j + 100 + "B分";
        }
        rewardOptionsB = new String[30];
        for (int j = 0; j < rewardOptionsB.length; j++) {
            rewardOptionsB[j] = 100 * j + 100 + "B分";
        }
        scoreOptionsA = new String[30];
        for (int j = 0; j < scoreOptionsA.length; j++) {
            scoreOptionsA[j] = 100 * j + 100 + "A分";
        }
        abPercent = new String[30];
        // Percent options run from 1% to 30%. As above, j + 1 is added before concatenation, so j
        // = 0 yields 1% rather than 01%.
        for (int j = 0; j < abPercent.length; j++) {
            abPercent[j] = j + 1 + "%";
        }
    }

    /**
     * Rounds to one decimal place by scaling by 10, rounding with Math.round and scaling back;
     * 0.26 becomes 2.6, rounds to 3 and returns 0.3.
     */
    private float formatDouble(double value) {
        double leftSymbol = value * Math.pow(10, 1);
        double rightSymbol = Math.round(leftSymbol);
        double result = rightSymbol / Math.pow(10, 1);
        return (float) result;
    }

    @Override
    protected CzJxJfSettingPresent oncreatPersenter() {
        return new CzJxJfSettingPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public Drawable getRadioButtonDrawable(int res){
        // Converts 16 dp to pixels; at density 3.0 the icon is 48 by 48 pixels.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @OnClick({R.id.msgActionBarBoxBack,R.id.msgActionBarText,R.id.rl_quan_qin_limit,R.id.rl_baodi_upper_limit, R.id.rl_baodi_precent,R.id.rl_chao_e_precent
            ,R.id.rl_chao_e_upper_limit,R.id.rl_gourp_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                save();
                break;
            case R.id.rl_quan_qin_limit:
                showCommonDialog(absenceDayOptions,czJxJfSettingDetail,4);
                break;
            case R.id.rl_baodi_precent:
                showCommonDialog(abPercent,czJxJfSettingDetail,1);
                break;
            case R.id.rl_baodi_upper_limit:
                // The upper-limit options follow the selected score type, and with neither radio
                // checked no dialog opens.
                if(rbA.isChecked()){
                    showCommonDialog(scoreOptionsA,czJxJfSettingDetail,0);
                }else if(rbB.isChecked()){
                    showCommonDialog(scoreOptionsB,czJxJfSettingDetail,0);
                }
                break;
            case R.id.rl_chao_e_precent:
                showCommonDialog(abPercent,czJxJfSettingDetail,3);
                break;
            case R.id.rl_chao_e_upper_limit:
                showCommonDialog(rewardOptionsB,czJxJfSettingDetail,2);
                break;
            case R.id.rl_gourp_select:
                Intent intent1 = new Intent(this, CzJxJfSettingObjectChooseActivity.class);
                intent1.putExtra("title", "月产值绩效奖罚对象");
                intent1.putExtra("model", 1);
                intent1.putExtra("isall", 1);
                intent1.putExtra("single", 0);
                intent1.putExtra("conference", 1);
                // The current selection is passed as comma-joined ids only when there is one.
                // Request code 1 is what onActivityResult matches on.
                if(StringUtil.isNotEmpty(getSelectCheckId(listGroup))){
                    intent1.putExtra("targetId",getSelectCheckId(listGroup));
                }
                startActivityForResult(intent1, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Type codes: 0 = subsidy deduction upper limit (A or B by radio), 1 = subsidy deduction
     * percent, 2 = bonus B upper limit, 3 = bonus B percent, 4 = absence days. No dialog opens
     * until the detail is loaded; its sections are dereferenced without null checks.
     */
    private void showCommonDialog(String[] data,CzJxJfSettingDetail czJxJfSettingDetail,int type) {
        if (czJxJfSettingDetail == null) {
            return;
        }
        // currentData is the record's value in the same text form as the option entries, so 500
        // with A selected becomes 500 followed by the A-point unit. The dialog receives it
        // together with the option list.
        String currentData = "";
        String title = "";
        if(type == 0){
            if(rbA.isChecked()){
                currentData = czJxJfSettingDetail.getBuckle().getMaxDeductA() +"A分";
                title = "A分扣罚执行上限";
            }else if(rbB.isChecked()){
                currentData = czJxJfSettingDetail.getBuckle().getMaxDeductB() +"B分";
                title = "B分扣罚执行上限";
            }
        }else if(type == 1){
            if(rbA.isChecked()){
                currentData = czJxJfSettingDetail.getBuckle().getScaleDeductA() +"%";
            }else if(rbB.isChecked()){
                currentData = czJxJfSettingDetail.getBuckle().getScaleDeductB() +"%";
            }
            title = "保底补助扣分执行比例";
        }else if(type == 3){
            currentData = czJxJfSettingDetail.getPrize().getScaleRewardB() +"%";
            title = "超额奖金奖分执行比例";
        }else if(type == 2){
            currentData = czJxJfSettingDetail.getPrize().getMaxRewardB() +"B分";
            title = "B分奖励执行上限";
        }else if(type == 4){
            currentData = czJxJfSettingDetail.getDeductAttendance().getAbsencesDays() +"天";
            title = "缺勤无全勤奖金设置";
        }
        commonDialog = new CommonDialog(this, currentData, data, title);
        // The listener strips the unit suffix and parses the rest, so 1500 with the B-point unit
        // becomes 1500. It stores the value in the matching field of the record captured here,
        // re-renders that section and closes the dialog.
        commonDialog.setListener(value -> {
            if(type == 0){
                if(rbA.isChecked()){
                    czJxJfSettingDetail.getBuckle().setMaxDeductA(Integer.valueOf(value.replace("A分","")));
                }else if(rbB.isChecked()){
                    czJxJfSettingDetail.getBuckle().setMaxDeductB(Integer.valueOf(value.replace("B分","")));
                }
                initBuckle(czJxJfSettingDetail.getBuckle());
            }else if(type == 1){
                if(rbA.isChecked()){
                    czJxJfSettingDetail.getBuckle().setScaleDeductA(Integer.valueOf(value.replace("%","")));
                }else if(rbB.isChecked()){
                    czJxJfSettingDetail.getBuckle().setScaleDeductB(Integer.valueOf(value.replace("%","")));
                }
                initBuckle(czJxJfSettingDetail.getBuckle());
            }else if(type == 3){
                czJxJfSettingDetail.getPrize().setScaleRewardB(Integer.valueOf(value.replace("%","")));
                initPrize(czJxJfSettingDetail.getPrize());
            }else if(type == 2){
                czJxJfSettingDetail.getPrize().setMaxRewardB(Integer.valueOf(value.replace("B分","")));
                initPrize(czJxJfSettingDetail.getPrize());
            }else if(type == 4){
                // Absence days are parsed as a float because the options carry one decimal, so 0.3
                // with the day suffix gives 0.3.
                czJxJfSettingDetail.getDeductAttendance().setAbsencesDays(Float.valueOf(value.replace("天","")));
                initDeductAttendance(czJxJfSettingDetail.getDeductAttendance());
            }
            commonDialog.dismiss();

        });
        commonDialog.show();
    }
    private void initDeductAttendance(DeductAttendance deductAttendance) {
        tvQuanQinLimitNumber.setText(deductAttendance.getAbsencesDays() + "天");
    }
    /**
     * Prefixes every id with a comma and then drops the first character. Ids 5 and 8 build ",5,8"
     * and return "5,8", while an empty list returns an empty string.
     */
    private String getSelectCheckId(ArrayList<EmployeeInfo> apply) {
        StringBuilder builder = new StringBuilder();
        for (EmployeeInfo info : apply) {
            builder.append(",");
            builder.append(info.getEmployeeid());
        }
        return builder.length() > 1 ? builder.substring(1, builder.length()) : "";
    }
    private void save() {
        if (czJxJfSettingDetail == null) {
            return;
        }
        // A Gson round trip builds a fresh object graph, so the changes below reach only the
        // request copy.
        czJxJfSettingDetailRequest = new Gson().fromJson(new Gson().toJson(czJxJfSettingDetail),CzJxJfSettingDetail.class);
        // Rebuilt on every save from the picker's unchosen list, which is empty before any picker
        // result arrives.
        excludeEmployeeList.clear();
        for (int i = 0; i < unChoseListGroup.size(); i++) {
            excludeEmployeeList.add(unChoseListGroup.get(i).getEmployeeid());
        }
        czJxJfSettingDetailRequest.setExcludeEmployeeList(excludeEmployeeList);
       // Only the selected type's values are submitted, and the other type's limit and percent are
       // sent as 0. With check still at -1, both types go as loaded.
       if(check == 0 ){
           czJxJfSettingDetailRequest.getBuckle().setMaxDeductB(0);
           czJxJfSettingDetailRequest.getBuckle().setScaleDeductB(0);
       }else if(check == 1)
       {
           czJxJfSettingDetailRequest.getBuckle().setScaleDeductA(0);
           czJxJfSettingDetailRequest.getBuckle().setMaxDeductA(0);
       }
        showLoading();
        persenter.commitData(czJxJfSettingDetailRequest);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Both failure callbacks close the loading indicator before handing the error to the base
        // activity.
        super.getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetResult(CzJxJfSettingDetail czJxJfSettingDetail) {
        dismissLoading();
        // Stored before the sections are rendered, because the radio and check box listeners fired
        // by initBuckle and initPrize do nothing while the record is null.
        this.czJxJfSettingDetail = czJxJfSettingDetail;
        //初始化组成员
        listGroup = czJxJfSettingDetail.getEmployeeList();
        initWagesGroupRcl();
        // A record whose A limit and A percent are both 0 is read as using B points, and the A
        // fields get 500 and 10 so that switching to A shows starting values. Otherwise, if both B
        // fields are 0, A is used and B gets 1000 and 10. When neither pair is zero, check keeps
        // its value, and save zeroes the seeded type again only if it stays unselected.
        if( (czJxJfSettingDetail.getBuckle().getMaxDeductA() == 0)    &&  (czJxJfSettingDetail.getBuckle().getScaleDeductA() == 0)){
            check = 1;
            czJxJfSettingDetail.getBuckle().setMaxDeductA(500);
            czJxJfSettingDetail.getBuckle().setScaleDeductA(10);
        }
        else if((czJxJfSettingDetail.getBuckle().getMaxDeductB() == 0) &&  (czJxJfSettingDetail.getBuckle().getScaleDeductB() == 0)){
            check = 0;
            czJxJfSettingDetail.getBuckle().setMaxDeductB(1000);
            czJxJfSettingDetail.getBuckle().setScaleDeductB(10);
        }
        initBuckle(czJxJfSettingDetail.getBuckle());
        initPrize(czJxJfSettingDetail.getPrize());
        initDeductAttendance(czJxJfSettingDetail.getDeductAttendance());
        tvCreateApplyName.setText(czJxJfSettingDetail.getCreateEmpName());
        // A record with an editor name shows the editor and the update time; otherwise the editor
        // row is hidden and the creation time is shown.
        if(!TextUtils.isEmpty(czJxJfSettingDetail.getEditEmpName())){
            tvChangePerson.setText(czJxJfSettingDetail.getEditEmpName());
            tvCreateTime.setText("修改时间");
            tvCreateApplyTime.setText(czJxJfSettingDetail.getRawUpdateTime());
        }else{
            rlChangePerson.setVisibility(View.GONE);
            tvCreateTime.setText("创建时间");
            tvCreateApplyTime.setText(czJxJfSettingDetail.getRawAddTime());
        }
    }

    @Override
    public void getCommitResult(CzJxJfSettingDetail czJxJfSettingDetail) {
        dismissLoading();
        // The screen stays open after a successful save, and the stored record is left as edited.
        showToast("设置成功");
    }


    private void initPrize( Prize prize) {
        // Each section reads its values straight from the record, and the box is checked only when
        // switchTag equals 1.
        cbChaoe.setChecked(1 == prize.getSwitchTag());
        tvChaoEPrecent.setText(prize.getScaleRewardB() + "%");
        tvChaoEUpperLimitNumber.setText(prize.getMaxRewardB() + "B分");
    }

    private void initBuckle( Buckle buckle) {
        // The radios are set from check. The group listener also calls this method after updating
        // check, so both paths end with the same labels and values.
        cbBaodi.setChecked(buckle.getSwitchTag() == 1);
        if (check == 1) {
            rbA.setChecked(false);
            rbB.setChecked(true);
            tvBaodiKj.setText("当月保底补助B分扣罚执行比例");
            tvBaodiUpperLimit.setText("B分扣罚执行上限");
            tvBaodiPrecent.setText(buckle.getScaleDeductB() + "%");
            tvBaodiUpperLimitNumber.setText(buckle.getMaxDeductB() + "B分");
        } else if (check == 0) {
            rbA.setChecked(true);
            rbB.setChecked(false);
            tvBaodiKj.setText("当月保底补助A分扣罚执行比例");
            tvBaodiUpperLimit.setText("A分扣罚执行上限");
            tvBaodiPrecent.setText(buckle.getScaleDeductA() + "%");
            tvBaodiUpperLimitNumber.setText(buckle.getMaxDeductA() + "A分");
        }
    }

    private void initWagesGroupRcl() {
        // The adapter and the horizontal layout are created once; later calls hand the new list to
        // the existing adapter.
        if (threeMemberEmployeeInfoAdapter == null) {
            rclGroupMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            threeMemberEmployeeInfoAdapter = new ThreeMemberEmployeeInfoAdapter(listGroup);
            rclGroupMember.setAdapter(threeMemberEmployeeInfoAdapter);
        } else {
            threeMemberEmployeeInfoAdapter.setNewData(listGroup);
        }
        tvGoupNumber.setVisibility(View.VISIBLE);
        // Shows the member count, so three employees read as 3 followed by the person suffix, and
        // swaps the selection hint for the list.
        tvGoupNumber.setText(listGroup.size() + "人");
        tvSelMemberHint.setVisibility(View.INVISIBLE);
        rclGroupMember.setVisibility(View.VISIBLE);
    }

    @Override
    public void getNetFailure(RetrofitError retrofitError) {
        dismissLoading();
        super.getNetError(retrofitError.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with result code 8 and request code 1. The chosen and unchosen
        // lists both replace the current ones, and only the chosen list is redrawn here.
        if (resultCode == 8) {
            if (requestCode == 1) {
                listGroup = (ArrayList<EmployeeInfo>) data.getSerializableExtra("SLE_CONCACT");
                unChoseListGroup = (ArrayList<EmployeeInfo>) data.getSerializableExtra("UN_SLE_CONCACT");
                initWagesGroupRcl();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cj_jx_jf_setting;
    }
}
