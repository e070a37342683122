/*
 * Lets the user edit or delete an existing salary group. On start it reads the group id from the
 * launching intent, asks the presenter for the group's detail, and in getNetInfo fills the form
 * and takes snapshots of the loaded values. Sub-screens for each wage section and member pickers
 * are opened for a result, and onActivityResult writes their returned lists back into the working
 * fields. Saving validates the form, copies everything into one OaSalaryGroup and sends it through
 * the presenter, after warning about newly added items. finish is overridden so leaving with
 * changes that were not saved first goes through a save prompt.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.SettingNoNeedAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.PersonalWagesEditDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.network.persent.WagesGroupDetailPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeWagesGroupActivity extends MBaseActivity<IBaseView<OaSalaryGroup>, WagesGroupDetailPersent> implements IBaseView<OaSalaryGroup> {


    /**
     * Shows at most the first three group members; listGroup is cleared and refilled by
     * updateWageGroupMember and handed to this adapter.
     */
    private SettingNoNeedAdapter wageGroupAdapter;
    private ArrayList<OaSalaryOne> listGroup = new ArrayList<>();

    /**
     * Shows at most the first three management-permission members, taken from listMngPower.
     */
    private SettingNoNeedAdapter wageMngPowerAdapter;
    private ArrayList<OaSalaryOne> listMngPower = new ArrayList<>();

    /**
     * Shows at most the first three output-check members, taken from listValueCheck.
     */
    private SettingNoNeedAdapter wagesValueCheckAdapter;
    private ArrayList<OaSalaryOne> listValueCheck = new ArrayList<>();

    /**
     * Starts as an empty list, so the take-off screen can open and the save loops can run even
     * when the server sends no take-off items; getNetInfo replaces it only with a non-null list.
     */
    private List<OaSalarySon> yingkou = new ArrayList<>();

    /**
     * Created empty in initData and filled field by field in requestCreateOrUpdate just before it
     * is sent.
     */
    private OaSalaryGroup wagesGroupBean;
    /**
     * Comma-joined member ids, for example "11,12,13", built by updateWageGroupMember and sent as
     * empids; set to "" when the member list is empty.
     */
    private String sleGroupId;//所选择的人员id


    /**
     * Check-person list from the server; passed once to updateValueCheck in getNetInfo.
     */
    private List<OaSalaryOne> checkList;//核差人员列表
    private List<OaSalaryOne> managerList;//管理人员列表


    /**
     * Read from the launching intent in configActionBar and used for the detail request, the
     * member screen, the delete request and the saved id.
     */
    private String groupId;

    /**
     * Both ids have the form "names|ids", for example "Ann,Bo|11,12", built from the selected
     * contacts; requestCreateOrUpdate refuses to save while either is empty.
     */
    private String sleCheckId;
    private String sleMngId;


    @BindView(R.id.tv_tongyi_count)
    TextView tvTongyiCount;
    @BindView(R.id.tv_base_count)
    TextView tvBaseCount;
    @BindView(R.id.tv_hour_count)
    TextView tvHourCount;
    @BindView(R.id.tv_jixiao_count)
    TextView tvJixiaoCount;
    @BindView(R.id.tv_yingkou_count)
    TextView tvYingkouCount;
    @BindView(R.id.tv_personal_count)
    TextView tvPersonalCount;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.cb_anxin)
    CheckBox cbAnxin;
    @BindView(R.id.tv_czjx)
    TextView tvCzjx;
    @BindView(R.id.tv_start_function)
    TextView tvStartFunction;
    @BindView(R.id.cb_start)
    CheckBox cbStart;
    @BindView(R.id.et_base_wages)
    EditText etBaseWages;
    @BindView(R.id.tv_base_explain)
    TextView tvBaseExplain;
    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;
    @BindView(R.id.tv_sel_member_hint)
    TextView tvSelMemberHint;
    @BindView(R.id.tv_goup_number)
    TextView tvGoupNumber;
    @BindView(R.id.rcl_mng_power_member)
    RecyclerView rclMngPowerMember;
    @BindView(R.id.tv_mng_power_hint)
    TextView tvMngPowerHint;
    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;
    @BindView(R.id.rcl_value_check)
    RecyclerView rclValueCheck;
    @BindView(R.id.tv_value_check_number)
    TextView tvValueCheckNumber;
    @BindView(R.id.tv_value_check_hint)
    TextView tvValueCheckHint;
    @BindView(R.id.tv_last_explain)
    TextView tvLastExplain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout msgActionBarBoxMore;

    /**
     * Group members passed in by the launching screen; the detail response does not replace them,
     * and getNetInfo passes them to updateWageGroupMember.
     */
    private List<OaSalaryOne> peopleList;

    /**
     * Default daily hours, sent to and returned from the standard-hours screen and saved with the
     * group; replaced by the server value in getNetInfo.
     */
    private String defaultHours = "8.0";

    /**
     * Working copies of each wage section, null until getNetInfo runs; the matching settings
     * screens open only once they are set.
     */
    private List<OaSalarySon> tongyi;
    private List<OaSalarySon> jizhun;
    private List<OaSalarySon> gongshi;
    private List<OaSalarySon> qita;
    private List<OaSalarySon> geren;
    /**
     * Set after a save or delete succeeds, or after the user chooses to leave without saving, so
     * the overridden finish closes the screen without prompting again.
     */
    private boolean isSave;
    /**
     * Snapshots of the loaded values, taken in getNetInfo and the update methods when called with
     * isFromNet true; isEdite compares the current form against them.
     */
    private String cacheSleGroupId;
    private String cacheSleMngId;
    private String cacheSleCheckId;
    private String cacheGroupName;
    private String cacheAnxin;
    private String cacheOpen;
    private String cacheBaodi;
    /**
     * Created on first use and reused, so its commit listener is replaced on each call to
     * showCheckZeroDialog.
     */
    private WarningDialog warningDialog;


    @Override
    protected void initView() {
        // Must run before the request below, because it is what reads groupId from the intent.
        configActionBar();
        isFullScreen(rlTitle);
        showLoading();
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        String orgid = employeeInfo.getEnterpriseid();
        // The answer arrives in getNetInfo, or in getNetResultCode / getNetError on failure, both
        // of which dismiss the loading indicator.
        persenter.requestGroupDetail(groupId, orgid);

        // Member count labels stay hidden until the update methods have data to count.
        tvGoupNumber.setVisibility(View.INVISIBLE);
        tvMngPowerNumber.setVisibility(View.INVISIBLE);
        tvValueCheckNumber.setVisibility(View.INVISIBLE);
        // The action-bar "more" button is the entry to the delete flow, handled in onViewClicked.
        msgActionBarBoxMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Binds a custom number keyboard with decimal input to the base output field instead of
        // the system keyboard.
        KeyboardManager keyboardManager = new KeyboardManager(this);
        NumberKeyboard keyboard = new NumberKeyboard(this, R.xml.keyboard_number);
        keyboard.setEnableDotInput(true);
        keyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence text) {
                // Empty, "0" and "0.0" only raise a toast; the value is kept and focus still moves
                // on to the group name field.
                if (TextUtils.isEmpty(text) || text.toString().equals("0") || text.toString().equals("0.0")) {
                    Toast.makeText(ChangeWagesGroupActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                }
                etGroupName.requestFocus();
            }

            @Override
            public void onActionChange(CharSequence text) {

            }
        });
        keyboardManager.bindToEditor(etBaseWages, keyboard, false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = s.toString();
                // Trims the group name to 7 characters. Setting the text again runs this watcher
                // once more, but the text now has 7 characters and the branch is skipped, so it
                // does not loop. For example, pasting 9 characters keeps the first 7 and moves the
                // cursor to the end.
                if (num.length() > 7) {
                    etGroupName.setText(s.toString().substring(0, 7));
                    etGroupName.setSelection(etGroupName.getText().toString().length());
                    showWarning("薪资组名称最多可输入7个字符", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etGroupName.removeTextChangedListener(textWatcher);
        etGroupName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        // Starts empty; requestCreateOrUpdate fills it just before sending.
        wagesGroupBean = new OaSalaryGroup();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_group_change;
    }

    @Override
    protected WagesGroupDetailPersent oncreatPersenter() {
        return new WagesGroupDetailPersent();
    }

    //初始化薪资组成员
    private void initWagesGroupRcl() {
        // The adapter and layout manager are created on the first call only. Later calls hand the
        // adapter the same list object again after the update method has refilled it, so the shown
        // items are refreshed.
        if (wageGroupAdapter == null) {
            rclGroupMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            wageGroupAdapter = new SettingNoNeedAdapter(listGroup);
            rclGroupMember.setAdapter(wageGroupAdapter);
        } else {
            wageGroupAdapter.setNewData(listGroup);
        }
    }

    //初始化管理层权限成员
    private void initWagesMngPower() {
        // Same lazy set-up as initWagesGroupRcl, for the management-permission row.
        if (wageMngPowerAdapter == null) {
            rclMngPowerMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            wageMngPowerAdapter = new SettingNoNeedAdapter(listMngPower);
            rclMngPowerMember.setAdapter(wageMngPowerAdapter);
        } else {
            wageMngPowerAdapter.setNewData(listMngPower);
        }
    }


    //初始化薪资组核差人员
    private void initWagesValueCheck() {
        // Same lazy set-up as initWagesGroupRcl, for the output-check row.
        if (wagesValueCheckAdapter == null) {
            rclValueCheck.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            wagesValueCheckAdapter = new SettingNoNeedAdapter(listValueCheck);
            rclValueCheck.setAdapter(wagesValueCheckAdapter);
        } else {
            wagesValueCheckAdapter.setNewData(listValueCheck);
        }
    }


    @OnClick({R.id.tv_commit, R.id.et_group_name, R.id.et_base_wages, R.id.rl_base_wages, R.id.rl_well_wages, R.id.rl_standard,
            R.id.rl_value_check, R.id.rl_wages_mng_power, R.id.rl_personal_well,
            R.id.msgActionBarBoxMore, R.id.rl_take_of, R.id.rl_performance, R.id.rl_gourp_select, R.id.rl_other_wages})
    public void onViewClicked(View view) {
        // Request codes link each screen to its branch in onActivityResult: 1 base wages, 2
        // uniform wages, 3 personal wages, 4 take-off, 5 other wages, 6 standard hours, 8 group
        // members, 9 management, 10 output check.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_commit:
                requestCreateOrUpdate();
                break;
            // Tapping the name field makes it focusable again, puts the cursor at the end and
            // opens the soft keyboard.
            case R.id.et_group_name:
                etGroupName.setFocusable(true);
                etGroupName.setSelection(etGroupName.getText().toString().length());
                etGroupName.setFocusableInTouchMode(true);
                etGroupName.requestFocus();
                showKeyboard(etGroupName);
                break;
            case R.id.rl_base_wages:
                // Each wage screen is opened only when its list is not null, that is, after
                // getNetInfo has loaded it; before that the tap does nothing.
                if (jizhun != null) {
                    intent = new Intent(this, BaseWagesSettingActivity.class);
                    intent.putExtra(YqConstants.BASE_WAGES, (Serializable) jizhun);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_well_wages:
                if (tongyi != null) {
                    intent = new Intent(this, WellWagesSettingActivity.class);
                    intent.putExtra(YqConstants.WELL_WAGES, (Serializable) tongyi);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_standard:
                if (gongshi != null) {
                    intent = new Intent(this, StandardWorkingHoursActivity.class);
                    intent.putExtra(YqConstants.WEEK_WORK, (Serializable) gongshi);
                    // The current default hours travel with the weekly hours list and come back
                    // under the same key for request code 6.
                    intent.putExtra("defalutHours", defaultHours);
                    startActivityForResult(intent, 6);
                }
                break;
            case R.id.rl_value_check:
                // Passes the current "names|ids" string so the picker can mark the people already
                // chosen.
                intent = new Intent(this, MemberSelectActivity.class);
                intent.putExtra("title", "选择产值核查人员");
                intent.putExtra("sleId", sleCheckId);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_wages_mng_power:
                intent = new Intent(this, MemberSelectActivity.class);
                intent.putExtra("title", "选择管理权限人员");
                intent.putExtra("sleId", sleMngId);
                startActivityForResult(intent, 9);
                break;
            case R.id.rl_take_of:
                if (yingkou != null) {
                    intent = new Intent(this, TakeOffWagesActivity.class);
                    intent.putExtra(YqConstants.TAKE_OFF, (Serializable) yingkou);
                    startActivityForResult(intent, 4);

                }
                break;
            case R.id.rl_other_wages:
                if (qita != null) {
                    intent = new Intent(this, AssessRewardActivity.class);
                    intent.putExtra(YqConstants.ASSESS_REWARD, (Serializable) qita);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.rl_personal_well:
                if (geren != null) {
                    intent = new Intent(this, PersonalWellWagesActivity.class);
                    intent.putExtra(YqConstants.PERSONAL_WAGES, (Serializable) geren);
                    startActivityForResult(intent, 3);
                }
                break;
            // Opened without a request code, so nothing comes back to this screen.
            case R.id.rl_performance:
                intent = new Intent(this, ValuePerformanceActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_gourp_select:
                intent = new Intent(this, GroupDetailMemberActivity.class);
                intent.putExtra("title", "修改薪资组人员");
                intent.putExtra("groupId", groupId);
                intent.putExtra("type", "1");
                // Passes the comma-joined id string so the member screen can mark who is already
                // in the group.
                intent.putExtra("sleId", sleGroupId);
                startActivityForResult(intent, 8);
                break;
            case R.id.msgActionBarBoxMore:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Builds the delete request with type "1" and the current group id; on success
     * getNetResultCode sets result 5 and closes the screen.
     */
    private void deleteGroup() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("id", groupId);
        showLoading();
        persenter.requestDeleteGroup(map);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 comes from the member pickers; the request code picks which of the three
        // rows to update. Each update runs with isFromNet false, so the snapshots stay as loaded
        // and isEdite sees the change.
        if (resultCode == 8) {
            if (requestCode == 8) {
                // The group member screen returns a SlelectContactBean wrapper, while the two
                // pickers below return the contact list directly.
                SlelectContactBean bean = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");
                List<OaSalaryOne> contacts = bean.getContactList();
                updateWageGroupMember(contacts, false);
            } else if (requestCode == 9) {
                ArrayList<OaSalaryOne> contacts = (ArrayList<OaSalaryOne>) data.getSerializableExtra("SLE_CONCACT");
                updateWageMngPower(contacts, false);
            } else if (requestCode == 10) {
                ArrayList<OaSalaryOne> contacts = (ArrayList<OaSalaryOne>) data.getSerializableExtra("SLE_CONCACT");
                updateValueCheck(contacts, false);
            }
        }


        // Result code 5 comes from the wage section screens. Base wages, uniform wages and weekly
        // hours also refresh their total labels; the other sections only replace the working list.
        if (resultCode == 5) {
            switch (requestCode) {
                case 1:
                    jizhun = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.BASE_WAGES);
                    float count = getSalaryCount(jizhun);
                    tvBaseCount.setText("¥" + count);
                    break;
                case 2:
                    tongyi = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.WELL_WAGES);
                    float tycount = getSalaryCount(tongyi);
                    tvTongyiCount.setText("¥" + tycount);
                    break;
                case 3:
                    geren = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.PERSONAL_WAGES);
                    break;
                case 4:
                    yingkou = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.TAKE_OFF);
                    break;
                case 5:
                    qita = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.ASSESS_REWARD);
                    break;
                case 6:
                    gongshi = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.WEEK_WORK);
                    defaultHours = data.getStringExtra("defalutHours");
                    float hours = getSalaryCount(gongshi);
                    // The hours label shows the summed weekly hours, for example entries of 8, 8
                    // and 4 show 20.0.
                    tvHourCount.setText("每周工作" + hours + "小时");
                    break;
            }
        }
    }

    /**
     * Adds up the values of all entries, counting a null value as 0: values 100, null and 50.5
     * give 150.5. An empty list gives 0.0. It is used for money totals and for weekly hours.
     */
    private float getSalaryCount(List<OaSalarySon> list) {
        float count = 0.0f;
        for (OaSalarySon bean : list) {
            count += bean.getValues() == null ? 0 : bean.getValues().floatValue();
        }
        return count;
    }


    private void requestCreateOrUpdate() {
        // Checks run in order, and the first one that fails shows a toast and stops the save:
        // name, base output, management people, then output-check people.
        if (TextUtils.isEmpty(etGroupName.getText().toString())) {
            showToast("请填写薪资组名称");
            return;
        }
        if (TextUtils.isEmpty(etBaseWages.getText().toString())) {
            showToast("请填写基准保底产值");
            return;
        }
        if (TextUtils.isEmpty(sleMngId)) {
            showToast("请选择薪资组管理人员");
            return;
        }
        if (TextUtils.isEmpty(sleCheckId)) {
            showToast("请选择薪资组产值核查人员");
            return;
        }
        EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);

        wagesGroupBean.setOrgid(employeeInfo.getEnterpriseid());
        wagesGroupBean.setSalaryname(etGroupName.getText().toString());
        // Both check boxes are stored as "1" when checked and "2" when not, the same encoding
        // isEdite compares against.
        wagesGroupBean.setAnxin(cbAnxin.isChecked() ? "1" : "2");
        wagesGroupBean.setOpen(cbStart.isChecked() ? "1" : "2");
        wagesGroupBean.setUsername(employeeInfo.getEmployeename());
        wagesGroupBean.setCzbaodi(etBaseWages.getText().toString());
        wagesGroupBean.setDefaulthours(defaultHours);
        wagesGroupBean.setSalarymaneger(sleMngId);
        wagesGroupBean.setSalarycheck(sleCheckId);
        wagesGroupBean.setEmpids(sleGroupId);
        //在此进行0的判断
        String zeroName = "";
        for(int i = 0; i < geren.size(); i ++){
            boolean isSelect = false;
            for(int j = 0; j < cacheGeren.size(); j ++){
                if (geren.get(i).getSonname().equals(cacheGeren.get(j).getSonname())){
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect){
                zeroName += "「" + geren.get(i).getSonname() + "」";
            }
        }
        wagesGroupBean.setGeren(geren);
        wagesGroupBean.setJizhun(jizhun);
        wagesGroupBean.setGongshi(gongshi);
        wagesGroupBean.setQita(qita);
        wagesGroupBean.setYingkou(yingkou);
        for(int i = 0; i < yingkou.size(); i ++){
            boolean isSelect = false;
            for(int j = 0; j < cacheYingkou.size(); j ++){
                if (yingkou.get(i).getSonname().equals(cacheYingkou.get(j).getSonname())){
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect){
                zeroName += "「" + yingkou.get(i).getSonname() + "」";
            }
        }
        wagesGroupBean.setTongyi(tongyi);

        wagesGroupBean.setId(groupId);
        // With no new items the request goes out at once. Otherwise it waits for the user to
        // confirm the warning.
        if(TextUtils.isEmpty(zeroName)){
            showLoading();
            persenter.requestCreateOrUpdate(wagesGroupBean);
        }else{
            showCheckZeroDialog(zeroName, wagesGroupBean);
        }
    }

    /**
     * Builds the dialog with the given text on first use. Each call sets a new commit listener for
     * the group passed in and rebuilds the message, which says the new items default to zero until
     * amounts are set in each member's personal salary settings.
     */
    private void showCheckZeroDialog(String zeroline, OaSalaryGroup wagesGroup){
        if (warningDialog == null){
            warningDialog = new WarningDialog(this, "提示", zeroline);
            warningDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }
        warningDialog.setOnCommitListener(new WarningDialog.ICommitListener() {
            @Override
            public void onCommit() {
                showLoading();
                persenter.requestCreateOrUpdate(wagesGroup);
            }
        });
        warningDialog.setMessage("薪资组新增项" + zeroline + "系统默认为零，需要在个人薪资设置中，为薪资组成员个人填入相应的金额，否则无法生效");
        warningDialog.show();
    }


    /**
     * 更新核差人员
     */
    private void updateValueCheck(List<OaSalaryOne> contacts, boolean isFromNet) {
        // With no contacts, only the labels and row visibility change. sleCheckId and the shown
        // list keep their earlier values, so a previous selection is still what gets saved.
        if (contacts.size() == 0) {
            tvValueCheckNumber.setVisibility(View.INVISIBLE);
            tvValueCheckHint.setVisibility(View.VISIBLE);
            rclValueCheck.setVisibility(View.INVISIBLE);
            return;
        }
        listValueCheck.clear();
        StringBuilder builder = new StringBuilder();
        StringBuilder builderName = new StringBuilder();
        // The shown list is capped at three (k of 0, 1, 2), but every contact goes into the id and
        // name strings, and the count label shows the full size.
        for (int k = 0; k < contacts.size(); k++) {
            if (k <= 2) {
                listValueCheck.add(contacts.get(k));
            }
            builder.append(",");
            builder.append(contacts.get(k).getSalaryempid());

            builderName.append(",");
            builderName.append(contacts.get(k).getEmpname());
        }
        // Each builder starts every entry with a comma, so substring(1) drops the leading one:
        // contacts Ann (11) and Bo (12) give "Ann,Bo|11,12".
        sleCheckId = builderName.substring(1, builderName.toString().length()) + "|"
                + builder.substring(1, builder.toString().length());
        // Only values loaded from the server become the snapshot; picker results leave it alone so
        // the change can be detected.
        if (isFromNet) {
            cacheSleCheckId = sleCheckId;
        }
        initWagesValueCheck();
        tvValueCheckNumber.setVisibility(View.VISIBLE);
        tvValueCheckNumber.setText(contacts.size() + "人");
        tvValueCheckHint.setVisibility(View.INVISIBLE);
        rclValueCheck.setVisibility(View.VISIBLE);
    }


    /**
     * 更新管理层
     */
    private void updateWageMngPower(List<OaSalaryOne> contacts, boolean isFromNet) {
        // Same layout as updateValueCheck for the management row. An empty list leaves sleMngId
        // unchanged.
        if (contacts.size() == 0) {
            tvMngPowerNumber.setVisibility(View.INVISIBLE);
            tvMngPowerHint.setVisibility(View.VISIBLE);
            rclMngPowerMember.setVisibility(View.INVISIBLE);
            return;
        }
        listMngPower.clear();
        StringBuilder builder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        for (int k = 0; k < contacts.size(); k++) {
            if (k <= 2) {
                listMngPower.add(contacts.get(k));
            }
            builder.append(",");
            builder.append(contacts.get(k).getSalaryempid());
            nameBuilder.append(",");
            nameBuilder.append(contacts.get(k).getEmpname());
        }

        // Produces the "names|ids" form, for example "Ann,Bo|11,12".
        sleMngId = nameBuilder.substring(1, nameBuilder.toString().length()) + "|"
                + builder.substring(1, builder.toString().length());
        if (isFromNet) {
            cacheSleMngId = sleMngId;
        }
        initWagesMngPower();
        tvMngPowerNumber.setVisibility(View.VISIBLE);
        tvMngPowerNumber.setText(contacts.size() + "人");
        tvMngPowerHint.setVisibility(View.INVISIBLE);
        rclMngPowerMember.setVisibility(View.VISIBLE);
    }


    /**
     * 更新薪资组成员数据
     */
    private void updateWageGroupMember(List<OaSalaryOne> contacts, boolean isFromNet) {
        // Unlike the other two update methods, an empty member list also clears sleGroupId, so a
        // group with no members saves an empty empids.
        if (contacts.size() == 0) {
            tvGoupNumber.setVisibility(View.INVISIBLE);
            tvSelMemberHint.setVisibility(View.VISIBLE);
            rclGroupMember.setVisibility(View.INVISIBLE);
            sleGroupId = "";
            return;
        }
        listGroup.clear();
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < contacts.size(); k++) {
            if (k <= 2) {
                listGroup.add(contacts.get(k));
            }
            builder.append(",");
            builder.append(contacts.get(k).getSalaryempid());
        }
        // Ids only, without names: contacts 11, 12 and 13 give "11,12,13".
        sleGroupId = builder.substring(1, builder.toString().length());
        if (isFromNet) {
            cacheSleGroupId = sleGroupId;
        }
        initWagesGroupRcl();
        tvGoupNumber.setVisibility(View.VISIBLE);
        tvGoupNumber.setText(contacts.size() + "人");
        tvSelMemberHint.setVisibility(View.INVISIBLE);
        rclGroupMember.setVisibility(View.VISIBLE);
    }


    /**
     * Reads groupId and the member list from the intent, in addition to setting the title and back
     * button; the back button goes through the overridden finish.
     */
    private void configActionBar() {
        groupId = getIntent().getStringExtra("groupId");
        peopleList = (List<OaSalaryOne>) getIntent().getSerializableExtra("peopleList");
        TextView title = (TextView) findViewById(R.id.msgActionBarLabTitle);
        title.setText("修改设置");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeWagesGroupActivity.this.finish();
            }
        });

    }


    /**
     * Snapshots of the wage sections as loaded. isEdite compares against them item by item, and
     * requestCreateOrUpdate matches new items against cacheGeren and cacheYingkou by name.
     */
    private List<OaSalarySon> cacheGongshi = new ArrayList<>();
    private List<OaSalarySon> cacheJizhun = new ArrayList<>();
    private List<OaSalarySon> cacheTongyi = new ArrayList<>();
    private List<OaSalarySon> cacheGeren = new ArrayList<>();
    private List<OaSalarySon> cacheYingkou = new ArrayList<>();
    private List<OaSalarySon> cacheQita = new ArrayList<>();

    @Override
    public void getNetInfo(OaSalaryGroup oaGroup) {
        // Fills the working lists and the snapshots from the same response, so the two start out
        // equal and isEdite reports no edit until the user changes something.
        defaultHours = oaGroup.getDefaulthours();
        gongshi = oaGroup.getGongshi();
        jizhun = oaGroup.getJizhun();
        qita = oaGroup.getQita();
        tongyi = oaGroup.getTongyi();
        geren = oaGroup.getGeren();

        //缓存原始的
        cacheGongshi = oaGroup.getGongshi();
        cacheJizhun = oaGroup.getJizhun();
        cacheQita = oaGroup.getQita();
        cacheTongyi = oaGroup.getTongyi();
        // The take-off list and its snapshot are replaced only when the server sends one;
        // otherwise both keep their empty starting lists.
        if(oaGroup.getYingkou() != null){
            cacheYingkou = oaGroup.getYingkou();
            yingkou = oaGroup.getYingkou();
        }
        cacheGeren = oaGroup.getGeren();
        cacheGroupName = oaGroup.getSalaryname();
        cacheAnxin = oaGroup.getAnxin();
        cacheOpen = oaGroup.getOpen();
        cacheBaodi = oaGroup.getCzbaodi();

        managerList = oaGroup.getManagerList();
        checkList = oaGroup.getCheckList();
        // Called with isFromNet true so each update method also records its id string as the
        // snapshot used by isEdite and the leave prompt.
        updateValueCheck(checkList, true);
        updateWageGroupMember(peopleList, true);
        updateWageMngPower(managerList, true);
        dismissLoading();

        // The start check box is set only when the server sends an open flag; without one it keeps
        // its layout default.
        if (oaGroup.getOpen() != null) {
            cbStart.setChecked(oaGroup.getOpen().equals("1"));
        }

        float baseCount = getSalaryCount(jizhun);
        tvBaseCount.setText("¥" + baseCount);

        float countValue = getSalaryCount(tongyi);
        tvTongyiCount.setText("¥" + countValue);

        float hour = getSalaryCount(gongshi);
        tvHourCount.setText("每周工作" + hour + "小时");
        etGroupName.setText(oaGroup.getSalaryname());
        etGroupName.setSelection(etGroupName.getText().toString().length());
        etBaseWages.setText(oaGroup.getCzbaodi());
        // Anxin is checked only for "1"; any other value, including null, clears it.
        if (oaGroup.getAnxin() != null && oaGroup.getAnxin().equals("1")) {
            cbAnxin.setChecked(true);
        } else {
            cbAnxin.setChecked(false);
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Only code 0 with one of the two success messages closes the screen; result 5 tells the
        // caller to refresh. isSave must be set first, or the overridden finish would stop at the
        // edit check. getNetErrorCode still runs for every response.
        if (code == 0 && (msg.equals("修改成功"))) {
            isSave = true;
            setResult(5);
            showToast("修改成功");
            finish();
        }
        if (code == 0 && (msg.equals("删除成功"))) {
            isSave = true;
            setResult(5);
            showToast("删除成功");
            finish();
        }
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        showToast(error);
        dismissLoading();
    }

    /**
     * Closes straight away when the form still matches the loaded data or the work has been saved
     * or deliberately dropped. Otherwise it goes to the save prompt, which in turn calls
     * requestCreateOrUpdate or finish.
     */
    @Override
    public void finish() {
        if (isEdite()) {
            super.finish();
        } else if (isSave) {
            super.finish();
        } else {
            showEditDialog();
        }
    }

    /**
     * Sets up a two-button prompt. Confirm runs the normal save path, which only closes the screen
     * once the server reports success. Cancel leaves without saving.
     */
    private void showEditDialog() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setMessage("您已对薪资组编辑修改，是否保存？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                requestCreateOrUpdate();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When leaving without saving, result 5 is still set if the member id string
                // differs from the snapshot, because member changes may already have been applied
                // by the member screen.
                if (cacheSleGroupId != null && !cacheSleGroupId.equals(sleGroupId)) {
                    setResult(5);
                } else if (cacheSleGroupId == null && sleGroupId != null) {
                    setResult(5);
                }
                alertDialog.dismiss();
                // Setting isSave before calling finish lets the overridden finish close the screen
                // instead of coming back to this prompt.
                isSave = true;
                finish();
            }
        });
    }

    /**
     * First step of the delete flow: a menu with a red delete entry whose positive action leads to
     * the confirmation in showDeleteCommit.
     */
    private void showDeleteDialog() {
        PersonalWagesEditDialog editDialog = new PersonalWagesEditDialog(this);
        editDialog.show();
        editDialog.setFirstText("删除薪资组", getResources().getColor(R.color.red));
        editDialog.setEditListener(new PersonalWagesEditDialog.IEditListener() {
            @Override
            public void onPositive() {
                editDialog.dismiss();
                showDeleteCommit();
            }

            @Override
            public void onNegative() {

            }
        });

    }

    /**
     * Second step of the delete flow; confirming calls deleteGroup, cancelling only dismisses the
     * dialog.
     */
    private void showDeleteCommit() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定移除该薪资组？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                deleteGroup();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when the form still matches the snapshots from getNetInfo. It returns
     * false at the first difference it finds: name, base output, empty selections, section sizes,
     * section items compared with equals, the three id strings, then the two check boxes.
     */
    private boolean isEdite() {
        boolean isEqual = false;
        // An empty name counts as unchanged, as does a name equal to the loaded one.
        if (cacheGroupName != null && etGroupName.getText().toString().equals(cacheGroupName) ||
                TextUtils.isEmpty(etGroupName.getText().toString())) {

        } else {
            return isEqual;
        }
        if (cacheBaodi == null) {
            return isEqual;
        }
        if (!etBaseWages.getText().toString().equals(cacheBaodi)) {
            return isEqual;
        }

        // Missing management or check selections count as changed, so finish goes through the save
        // prompt, whose save step then asks for them.
        if (!StringUtil.isNotEmpty(sleCheckId) || !StringUtil.isNotEmpty(sleMngId)) {
            return isEqual;
        }

        // Sizes are compared first so that the index loops below never read past the end of a
        // snapshot list.
        if (cacheJizhun.size() != jizhun.size() || cacheGongshi.size() != gongshi.size() ||
                cacheQita.size() != qita.size() || cacheYingkou.size() != yingkou.size() ||
                cacheTongyi.size() != tongyi.size() || cacheGeren.size() != geren.size()) {
            return isEqual;
        }
        for (int k = 0; k < jizhun.size(); k++) {
            if (!cacheJizhun.get(k).equals(jizhun.get(k))) {
                return isEqual;
            }
        }
        for (int k = 0; k < gongshi.size(); k++) {
            if (!cacheGongshi.get(k).equals(gongshi.get(k))) {
                return isEqual;
            }
        }
        for (int k = 0; k < geren.size(); k++) {
            if (!cacheGeren.get(k).equals(geren.get(k))) {
                return isEqual;
            }
        }
        for (int k = 0; k < tongyi.size(); k++) {
            if (!cacheTongyi.get(k).equals(tongyi.get(k))) {
                return isEqual;
            }
        }
        for (int k = 0; k < yingkou.size(); k++) {
            if (!cacheYingkou.get(k).equals(yingkou.get(k))) {
                return isEqual;
            }
        }
        for (int k = 0; k < qita.size(); k++) {
            if (!cacheQita.get(k).equals(qita.get(k))) {
                return isEqual;
            }
        }
        if (!cacheSleMngId.equals(sleMngId)) {
            return isEqual;
        }
        if (!cacheSleCheckId.equals(sleCheckId)) {
            return isEqual;
        }

        // A missing member snapshot counts as unchanged only while the current member id string is
        // also empty.
        if (cacheSleGroupId != null) {
            if (!cacheSleGroupId.equals(sleGroupId)) {
                return isEqual;
            }
        } else {
            if (!TextUtils.isEmpty(sleGroupId)) {
                return isEqual;
            }
        }
        // The check boxes are encoded as "1" or "2", the same way as when saving, before comparing
        // them with the loaded flags; a missing loaded flag counts as changed.
        String cs = cbStart.isChecked() ? "1" : "2";
        String ca = cbAnxin.isChecked() ? "1" : "2";
        if (cacheOpen == null || !cacheOpen.equals(cs)) {
            return isEqual;
        }
        if (cacheAnxin == null || !cacheAnxin.equals(ca)) {
            return isEqual;
        }
        isEqual = true;
        return isEqual;
    }
}
