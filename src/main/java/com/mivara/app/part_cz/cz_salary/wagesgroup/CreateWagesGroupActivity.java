/*
 * Builds the screen that creates a salary group or edits one passed in as the "peopleList" extra.
 * initView picks the mode: edit mode copies the group's item lists, member selections and switches
 * into fields and views, while create mode has loadData seed default items. Each settings row
 * opens a child screen with startActivityForResult, and onActivityResult writes the returned lists
 * or selections back into the fields and raises per-section flags. The commit button runs
 * requestCreateOrUpdate, which checks the inputs in a fixed order and hands a filled OaSalaryGroup
 * to the presenter. finish is overridden so that leaving with unsaved changes, judged against the
 * cache* lists, asks whether to save.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.SettingNoNeedAdapter;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.network.iview.ICreateWagesGroupView;
import com.mivara.app.part_cz.cz_salary.network.persent.CreateWagesGroupPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.EmpBean;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateWagesGroupActivity extends MBaseActivity<ICreateWagesGroupView, CreateWagesGroupPersent> implements
        ICreateWagesGroupView {

    @BindView(R.id.tv_goup_number)
    TextView tvGoupNumber;
    @BindView(R.id.tv_sel_member_hint)
    TextView tvSelMemberHint;
    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;

    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;
    @BindView(R.id.tv_mng_power_hint)
    TextView tvMngPowerHint;
    @BindView(R.id.rcl_mng_power_member)
    RecyclerView rclMngPowerMember;

    @BindView(R.id.tv_value_check_number)
    TextView tvValueCheckNumber;
    @BindView(R.id.tv_value_check_hint)
    TextView tvValueCheckHint;
    @BindView(R.id.rcl_value_check)
    RecyclerView rclValueCheck;

    @BindView(R.id.tv_base_count)
    TextView tvBaseCount;

    @BindView(R.id.tv_base_explain)
    TextView tvBaseExplain;

    @BindView(R.id.tv_tongyi_count)
    TextView tvTongyiCount;

    @BindView(R.id.tv_personal_count)
    TextView tvPersonalCount;

    @BindView(R.id.tv_hour_count)
    TextView tvHourCount;

    @BindView(R.id.tv_yingkou_count)
    TextView tvYingkouCount;

    @BindView(R.id.tv_jixiao_count)
    TextView tvJixiaoCount;

    @BindView(R.id.tv_czjx)
    TextView tvCzjx;

    @BindView(R.id.tv_last_explain)
    TextView tvLastExplain;

    @BindView(R.id.cb_anxin)
    CheckBox cbAnxin;

    @BindView(R.id.cb_start)
    CheckBox cbStart;

    @BindView(R.id.tv_start_function)
    TextView tvStartFunction;

    @BindView(R.id.et_group_name)
    EditText etGroupName;

    @BindView(R.id.et_base_wages)
    EditText etBaseWages;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Comma-joined salaryempid values of every selected group member, for example "7,9". It is
     * null until a selection arrives and "" after an empty one.
     */
    private String sleGroupId;
    /**
     * Holds "names|ids" for the management people, for example "A,B|7,9". It is "" after an empty
     * selection, which the commit check rejects.
     */
    private String sleMngId;
    /**
     * Same "names|ids" form as sleMngId, for the output-check people, and required on commit in
     * the same way.
     */
    private String sleCheckId;
    private TextView labTitle;
    private SettingNoNeedAdapter wageGroupAdapter;
    private SettingNoNeedAdapter wageMngPowerAdapter;
    private SettingNoNeedAdapter wagesValueCheckAdapter;
    /**
     * Display lists for the three horizontal rows. Each holds at most the first three selected
     * people, while the id strings cover everyone selected.
     */
    private ArrayList<OaSalaryOne> listGroup = new ArrayList<>();
    private ArrayList<OaSalaryOne> listMngPower = new ArrayList<>();
    private ArrayList<OaSalaryOne> listValueCheck = new ArrayList<>();
    /**
     * Working item lists sent on commit. loadData seeds them with sontype "1" (gongshi, weekday
     * hours), "2" (jizhun), "3" (tongyi), "4" (geren), "5" (yingkou) and "6" (qita).
     */
    private List<OaSalarySon> gongshi = new ArrayList<>();
    private List<OaSalarySon> jizhun = new ArrayList<>();
    private List<OaSalarySon> tongyi = new ArrayList<>();
    private List<OaSalarySon> geren = new ArrayList<>();
    private List<OaSalarySon> yingkou = new ArrayList<>();
    private List<OaSalarySon> qita = new ArrayList<>();
    /**
     * Snapshots that isEdite compares against the working lists. Child screens replace only the
     * working lists, so a returned section shows up as a difference here.
     */
    private List<OaSalarySon> cacheGongshi = new ArrayList<>();
    private List<OaSalarySon> cacheJizhun = new ArrayList<>();
    private List<OaSalarySon> cacheTongyi = new ArrayList<>();
    private List<OaSalarySon> cacheGeren = new ArrayList<>();
    private List<OaSalarySon> cacheYingkou = new ArrayList<>();
    private List<OaSalarySon> cacheQita = new ArrayList<>();

    private OaSalaryGroup wagesGroupBean = new OaSalaryGroup();
    /**
     * Raised only when the matching settings screen returns result code 5. requestCreateOrUpdate
     * refuses to submit until the hours, base, uniform, personal and take-off flags are all true,
     * and they start false in both modes.
     */
    private boolean gongshiTrue;
    private boolean jizhunTrue;
    private boolean tongyiTrue;
    private boolean gerenTrue;
    private boolean yingkouTrue;
    /**
     * The group being edited. null means the screen is creating a new group, and several texts and
     * counters depend on this.
     */
    private OaSalaryGroup peopleList;
    /**
     * Sent as defaulthours and passed to the hours screen. The hours screen's result replaces it.
     */
    private String defaultHours = "8.0";
    /**
     * Original group name, set only in edit mode. isEdite treats a name equal to it as unchanged.
     */
    private String cacheGroupName;
    /**
     * Once true, the overridden finish closes the screen without the save prompt.
     */
    private boolean isSave;
    /**
     * Base output value. It starts from the "czBd" extra, the edited group's czbaodi replaces it
     * in edit mode, and isEdite compares the input field against it.
     */
    private String czBd;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        // Must run before initSample, because it assigns labTitle and initSample sets labTitle's
        // text.
        configActionBar();
        peopleList = (OaSalaryGroup) getIntent().getSerializableExtra("peopleList");
        czBd = getIntent().getStringExtra("czBd");
        // In edit mode the group's own czbaodi overrides any "czBd" extra. In create mode loadData
        // seeds the default items instead.
        if (peopleList != null) {
            initSample();
            czBd = peopleList.getCzbaodi();
        } else {
            loadData();
        }
        // In create mode the counters stay hidden until a selection or settings result makes them
        // visible. In edit mode they show at once.
        tvGoupNumber.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvMngPowerNumber.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvValueCheckNumber.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvPersonalCount.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvJixiaoCount.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvYingkouCount.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        tvCzjx.setVisibility(peopleList == null ? View.INVISIBLE : View.VISIBLE);
        // Falls back to "40000" when neither the extra nor the group supplies a value.
        etBaseWages.setText(czBd == null ? "40000" : czBd);
    }

    private void initSample() {
        labTitle.setText("修改薪资组");
        // Each working list and its cache* partner are both read from the group, so isEdite
        // measures later replacements against what the group held on entry.
        gongshi = peopleList.getGongshi();
        cacheGongshi = peopleList.getGongshi();
        jizhun = peopleList.getJizhun();
        cacheJizhun = peopleList.getJizhun();
        tongyi = peopleList.getTongyi();
        cacheTongyi = peopleList.getTongyi();
        geren = peopleList.getGeren();
        cacheGeren = peopleList.getGeren();
        yingkou = peopleList.getYingkou();
        cacheYingkou = peopleList.getYingkou();
        qita = peopleList.getQita();
        cacheQita = peopleList.getQita();
        cacheGroupName = peopleList.getSalaryname();
        etGroupName.setText(peopleList.getSalaryname());
        // Puts the cursor after the loaded name.
        etGroupName.setSelection(etGroupName.getText().toString().length());
        // The update calls fill sleGroupId, sleCheckId and sleMngId from the group's lists, so the
        // member checks on commit pass when those lists are non-empty.
        updateWageGroupMember(peopleList.getPeopleList());
        updateValueCheck(peopleList.getCheckList());
        updateWageMngPower(peopleList.getManagerList());
        if (peopleList.getOpen() != null) {
            // Only "1" checks the box. Any other non-null value unchecks it, and null leaves it as
            // laid out. The same holds for the anxin box below.
            cbStart.setChecked(peopleList.getOpen().equals("1") ? true : false);
        }
        if (peopleList.getAnxin() != null) {
            cbAnxin.setChecked(peopleList.getAnxin().equals("1"));
        }
        // Totals come from getSalaryCount. For example, five weekday entries of 8.0 make the hours
        // line read 40.0.
        tvBaseCount.setText("¥" + getSalaryCount(jizhun));
        tvTongyiCount.setText("¥" + getSalaryCount(tongyi));
        tvHourCount.setText("每周工作" + getSalaryCount(gongshi) + "小时");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_group_create;
    }

    @OnClick({R.id.tv_commit, R.id.rl_gourp_select, R.id.rl_wages_mng_power, R.id.rl_value_check, R.id.rl_standard,
            R.id.rl_base_wages, R.id.rl_well_wages, R.id.rl_personal_well, R.id.rl_other_wages, R.id.et_group_name,
            R.id.et_base_wages, R.id.rl_performance, R.id.rl_take_of})
    public void onViewClicked(View view) {
        // Request codes are 8, 9 and 10 for the people pickers, whose results arrive with result
        // code 8, and 1 to 6 and 11 for the settings screens, whose results arrive with result
        // code 5. onActivityResult dispatches on these pairs.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_commit:
                requestCreateOrUpdate();
                break;
            case R.id.rl_gourp_select:
                intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("title", "新建薪资组人员");
                // Passes the current id string so the picker can mark who is already chosen. It is
                // null before any selection.
                intent.putExtra("sleId", sleGroupId);
                intent.putExtra("onetype", "0");
                startActivityForResult(intent, 8);
                break;
            case R.id.rl_wages_mng_power:
                intent = new Intent(this, MemberSelectActivity.class);
                intent.putExtra("title", "选择管理权限人员");
                intent.putExtra("sleId", sleMngId);
                startActivityForResult(intent, 9);
                break;
            case R.id.rl_value_check:
                intent = new Intent(this, MemberSelectActivity.class);
                intent.putExtra("title", "选择产值核查人员");
                intent.putExtra("sleId", sleCheckId);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_standard:
                intent = new Intent(this, StandardWorkingHoursActivity.class);
                intent.putExtra("defalutHours", defaultHours);
                // Passes the current working list, so the child screen starts from what is already
                // set.
                intent.putExtra(YqConstants.WEEK_WORK, (Serializable) gongshi);
                startActivityForResult(intent, 6);
                break;
            case R.id.rl_base_wages:
                intent = new Intent(this, BaseWagesSettingActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                intent.putExtra(YqConstants.BASE_WAGES, (Serializable) jizhun);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_well_wages:
                intent = new Intent(this, WellWagesSettingActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                intent.putExtra(YqConstants.WELL_WAGES, (Serializable) tongyi);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_personal_well:
                intent = new Intent(this, PersonalWellWagesActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                intent.putExtra(YqConstants.PERSONAL_WAGES, (Serializable) geren);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_other_wages:
                intent = new Intent(this, AssessRewardActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                intent.putExtra(YqConstants.ASSESS_REWARD, (Serializable) qita);
                startActivityForResult(intent, 5);
                break;
            case R.id.rl_take_of:
                intent = new Intent(this, TakeOffWagesActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                intent.putExtra(YqConstants.TAKE_OFF, (Serializable) yingkou);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_performance:
                intent = new Intent(this, ValuePerformanceActivity.class);
                intent.putExtra(YqConstants.CREATE_GROUP, true);
                // Passes no current data. The result only makes the tvCzjx marker visible.
                startActivityForResult(intent, 11);
                break;
            // A click on the name field forces focus, moves the cursor to the end and opens the
            // soft keyboard. et_base_wages falls through to default, because initListener binds
            // its own keyboard.
            case R.id.et_group_name: {
                etGroupName.setFocusable(true);
                etGroupName.setSelection(etGroupName.getText().toString().length());
                etGroupName.setFocusableInTouchMode(true);
                etGroupName.requestFocus();
                showKeyboard(etGroupName);
                break;

            }
            default:
                break;
        }

    }

    /**
     * Seeds each empty item list with default entries of value 0. Every seed item goes into both
     * the working list and its cache partner, so isEdite reports no change until a settings screen
     * returns a new list.
     */
    protected void loadData() {
        if (jizhun.size() == 0) {
            OaSalarySon oaSalarySon = new OaSalarySon();
            oaSalarySon.setSontype("2");
            oaSalarySon.setValues(0f);
            oaSalarySon.setSonname("基本工资");
            jizhun.add(oaSalarySon);
            cacheJizhun.add(oaSalarySon);
        }
        if (tongyi.size() == 0) {
            OaSalarySon oaSalarySon1 = new OaSalarySon();
            oaSalarySon1.setValues(0f);
            oaSalarySon1.setSontype("3");
            oaSalarySon1.setSonname("全勤奖金");
            tongyi.add(oaSalarySon1);
            cacheTongyi.add(oaSalarySon1);
        }
        if (geren.size() == 0) {
            OaSalarySon oaSalarySon2 = new OaSalarySon();
            oaSalarySon2.setValues(0f);
            oaSalarySon2.setSontype("4");
            oaSalarySon2.setSonname("其它津贴");
            geren.add(oaSalarySon2);
            cacheGeren.add(oaSalarySon2);
        }
        // Take-off gets two default entries, both with sontype "5".
        if (yingkou.size() == 0) {
            OaSalarySon oaSalarySon4 = new OaSalarySon();
            oaSalarySon4.setValues(0f);
            oaSalarySon4.setSontype("5");
            oaSalarySon4.setSonname("代扣个税");
            OaSalarySon oaSalarySon5 = new OaSalarySon();
            oaSalarySon5.setValues(0f);
            oaSalarySon5.setSontype("5");
            oaSalarySon5.setSonname("代扣社保");
            yingkou.add(oaSalarySon4);
            yingkou.add(oaSalarySon5);
            cacheYingkou.add(oaSalarySon4);
            cacheYingkou.add(oaSalarySon5);
        }
        if (qita.size() == 0) {
            OaSalarySon oaSalarySon3 = new OaSalarySon();
            oaSalarySon3.setValues(0f);
            oaSalarySon3.setSontype("6");
            oaSalarySon3.setSonname("其他奖励");
            qita.add(oaSalarySon3);
            cacheQita.add(oaSalarySon3);
        }

        // Adds five weekday hour entries, Monday to Friday, each set to 8.0, giving a 40.0-hour
        // week. Unlike the item lists above, this loop has no emptiness check.
        for (int i = 0; i < 5; i++) {
            OaSalarySon salaryHour = new OaSalarySon();
            salaryHour.setSontype("1");
            if (i == 0) {
                salaryHour.setSonname("周一");
            } else if (i == 1) {
                salaryHour.setSonname("周二");
            } else if (i == 2) {
                salaryHour.setSonname("周三");
            } else if (i == 3) {
                salaryHour.setSonname("周四");
            } else if (i == 4) {
                salaryHour.setSonname("周五");
            }
            salaryHour.setValues(8.0f);
            gongshi.add(salaryHour);
            cacheGongshi.add(salaryHour);
        }

    }

    @Override
    protected void initListener() {
        // Replaces the system keyboard on the base-value field with a numeric one that accepts a
        // decimal point.
        KeyboardManager keyboardManager = new KeyboardManager(this);
        NumberKeyboard numberKeyboard = new NumberKeyboard(this, R.xml.keyboard_number);
        numberKeyboard.setEnableDotInput(true);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {

            @Override
            public void onActionDone(CharSequence current) {
                // Only warns and does not block. Empty, "0" and "0.0" raise the toast, while
                // "0.00" passes silently. Focus moves to the name field either way.
                if (TextUtils.isEmpty(current) || current.toString().equals("0") || current.toString().equals("0.0")) {
                    Toast.makeText(CreateWagesGroupActivity.this, "请输入基准保底产值", Toast.LENGTH_SHORT).show();
                }
                etGroupName.requestFocus();
            }

            @Override
            public void onActionChange(CharSequence current) {
            }
        });
        keyboardManager.bindToEditor(etBaseWages, numberKeyboard,false);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at 7 characters. For example, typing an 8th character trims the
                // text back to 7, and the setText fires this callback again with length 7, so it
                // does not repeat.
                if (s.toString().length() > 7) {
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
    protected CreateWagesGroupPersent oncreatPersenter() {
        return new CreateWagesGroupPersent();
    }

    /**
     * Creates the adapter and horizontal layout on the first call. Later calls hand the same,
     * already refilled listGroup to setNewData.
     */
    private void initWagesGroupRcl() {
        if (wageGroupAdapter == null) {
            rclGroupMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wageGroupAdapter = new SettingNoNeedAdapter(listGroup);
            rclGroupMember.setAdapter(wageGroupAdapter);
        } else {
            wageGroupAdapter.setNewData(listGroup);
        }
    }

    /**
     * Same lazy setup as initWagesGroupRcl, for the management row.
     */
    private void initWagesMngPower() {
        if (wageMngPowerAdapter == null) {
            rclMngPowerMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wageMngPowerAdapter = new SettingNoNeedAdapter(listMngPower);
            rclMngPowerMember.setAdapter(wageMngPowerAdapter);
        } else {
            wageMngPowerAdapter.setNewData(listMngPower);
        }
    }

    /**
     * Same lazy setup as initWagesGroupRcl, for the output-check row.
     */
    private void initWagesValueCheck() {
        if (wagesValueCheckAdapter == null) {
            rclValueCheck.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wagesValueCheckAdapter = new SettingNoNeedAdapter(listValueCheck);
            rclValueCheck.setAdapter(wagesValueCheckAdapter);
        } else {
            wagesValueCheckAdapter.setNewData(listValueCheck);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The group picker wraps its list in a SlelectContactBean. The other two pickers return a
        // plain ArrayList under the same "SLE_CONCACT" key.
        if (resultCode == 8) {
            if (requestCode == 8) {
                SlelectContactBean slelectContactBean = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");
                updateWageGroupMember(slelectContactBean.getContactList());
            } else if (requestCode == 9) {
                ArrayList<OaSalaryOne> slectMember = (ArrayList<OaSalaryOne>) data.getSerializableExtra("SLE_CONCACT");
                updateWageMngPower(slectMember);
            } else if (requestCode == 10) {
                ArrayList<OaSalaryOne> slectValueCheck = (ArrayList<OaSalaryOne>) data.getSerializableExtra("SLE_CONCACT");
                updateValueCheck(slectValueCheck);
            }
        }
        // Settings screens return result code 5. Each case replaces the working list and raises
        // its flag.
        if (resultCode == 5) {
            switch (requestCode) {
                case 1:
                    jizhunTrue = true;
                    jizhun = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.BASE_WAGES);
                    float base = getSalaryCount(jizhun);
                    tvBaseCount.setText("¥" + base);
                    break;
                case 2:
                    tongyiTrue = true;
                    tongyi = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.WELL_WAGES);
                    float well = getSalaryCount(tongyi);
                    tvTongyiCount.setText("¥" + well);
                    break;
                // Personal and take-off show only a visibility marker, not a total.
                case 3:
                    gerenTrue = true;
                    geren = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.PERSONAL_WAGES);
                    tvPersonalCount.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    yingkouTrue = true;
                    yingkou = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.TAKE_OFF);
                    tvYingkouCount.setVisibility(View.VISIBLE);
                    break;
                // Raises no flag, so other rewards are never required on commit.
                case 5:
                    qita = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.ASSESS_REWARD);
                    tvJixiaoCount.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    gongshiTrue = true;
                    gongshi = (List<OaSalarySon>) data.getSerializableExtra(YqConstants.WEEK_WORK);
                    defaultHours = data.getStringExtra("defalutHours");
                    // This local float shadows the gongshi field, which is why the list is read
                    // through this.gongshi.
                    float gongshi = getSalaryCount(this.gongshi);
                    tvHourCount.setText("每周工作" + gongshi + "小时");
                    break;
                case 11:
                    tvCzjx.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sums getValues over the list and counts null values as 0. For example, 3000, null and 500
     * give 3500.0. The parameter shadows the gongshi field, and any item list can be passed.
     */
    private float getSalaryCount(List<OaSalarySon> gongshi) {
        float sum = 0;
        for (OaSalarySon oaSalarySon : gongshi) {
            sum = sum + (oaSalarySon.getValues() == null ? 0 : oaSalarySon.getValues());
        }
        return sum;
    }

    /**
     * 创建或者修改薪资组
     */
    private void requestCreateOrUpdate() {
        // Checks run in this order and only the first failure is shown. Group members are not
        // required, but the management and output-check people are.
        if (TextUtils.isEmpty(etGroupName.getText().toString())) {
            showToast("请填写薪资组名称");
        } else if (TextUtils.isEmpty(etBaseWages.getText().toString())) {
            showToast("请填写基准保底产值");
        } else if (TextUtils.isEmpty(sleMngId)) {
            showToast("请选择薪资组管理人员");
        } else if (TextUtils.isEmpty(sleCheckId)) {
            showToast("请选择薪资组产值核查人员");
        } else if (!gongshiTrue) {
            // The section flags are raised only by results in this session. An edited group must
            // therefore have each required section opened and returned before it can be saved.
            showWarning("请设置薪资组人员标准工作时长", 1);

        } else if (!jizhunTrue) {
            showWarning("请设置薪资组基准工资，必须填写薪资组成员每月都相同的固定金额，建议基准工资合计等于当地最低工资标准，可按实际分解成多项", 1);
        } else if (!tongyiTrue) {
            showWarning("请设置统一福利津贴，可按实际分解成多项，必须填写薪资组成员每月都相同的固定金额", 1);
        } else if (!gerenTrue) {
            showWarning("请设置个人福利津贴，可按实际分解成多项，无需填写金额（设定人员薪资时填入个人每月相同的金额）", 1);
        } else if (!yingkouTrue) {
            // When take-off is not yet set, asks the server for tip text instead of a fixed
            // message. On status 0 the data is parsed as JSON and its "yingkou" string is shown. A
            // failure is only logged, so the user then sees nothing.
            YqApiClient yqApiClient = new YqApiClient();
            EmpBean empBean = new EmpBean();
            yqApiClient.addGroupTip(empBean, new Callback<ReturnVo<Object>>() {
                @Override
                public void success(ReturnVo<Object> returnVo, Response response) {
                    Log.e("TAGxx", "success: " + returnVo.getStatusCode());
                    if (returnVo.getStatusCode() == 0) {
                        String data = returnVo.getData().toString();
                        try {
                            JSONObject jo = new JSONObject(data);
                            showWarning(jo.getString("yingkou"),1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e("TAGxx", "failure: ");
                }
            });
        } else {// 可以执行请求
            showLoading();
            // The locally stored employee supplies the organisation id and the user name for the
            // request.
            EmployeeInfo employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
            wagesGroupBean.setOrgid(employeeInfo.getEnterpriseid());
            wagesGroupBean.setSalaryname(etGroupName.getText().toString());
            // Both checkboxes map to "1" when checked and "2" when not, matching how initSample
            // reads "1".
            wagesGroupBean.setAnxin(cbAnxin.isChecked() ? "1" : "2");
            wagesGroupBean.setOpen(cbStart.isChecked() ? "1" : "2");
            wagesGroupBean.setUsername(employeeInfo.getEmployeename());
            wagesGroupBean.setCzbaodi(etBaseWages.getText().toString().trim());
            wagesGroupBean.setDefaulthours(defaultHours);
            // The "names|ids" strings and the comma-joined member ids are sent as built.
            wagesGroupBean.setSalarymaneger(sleMngId);
            wagesGroupBean.setSalarycheck(sleCheckId);
            wagesGroupBean.setEmpids(sleGroupId);

            wagesGroupBean.setGeren(geren);
            wagesGroupBean.setJizhun(jizhun);
            wagesGroupBean.setGongshi(gongshi);
            wagesGroupBean.setQita(qita);
            wagesGroupBean.setYingkou(yingkou);
            wagesGroupBean.setTongyi(tongyi);
            // The same wagesGroupBean field is refilled on each submit. The reply comes back
            // through getNetResultCode or getNetError.
            persenter.requestCreateOrUpdate(wagesGroupBean);
        }
    }

    private void updateValueCheck(List<OaSalaryOne> slectValueCheck) {
        // An empty selection hides the row and clears the id string so that commit is refused.
        // listValueCheck keeps its old entries but stays hidden.
        if (slectValueCheck.size() == 0) {
            tvValueCheckNumber.setVisibility(View.INVISIBLE);
            tvValueCheckHint.setVisibility(View.VISIBLE);
            rclValueCheck.setVisibility(View.INVISIBLE);
            sleCheckId = "";
        } else {
            listValueCheck.clear();
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            // Indices 0 to 2 go to the display list, while every entry is joined. The leading
            // commas are dropped below with substring(1).
            for (int i = 0; i < slectValueCheck.size(); i++) {
                if (i <= 2) {
                    listValueCheck.add(slectValueCheck.get(i));
                }
                ids.append(",");
                ids.append(slectValueCheck.get(i).getSalaryempid());

                names.append(",");
                names.append(slectValueCheck.get(i).getEmpname());
            }
            // For example, names A and B with ids 7 and 9 give "A,B|7,9".
            sleCheckId = names.substring(1, names.toString().length()) + "|" + ids.substring(1, ids.toString().length());
            initWagesValueCheck();
            tvValueCheckNumber.setVisibility(View.VISIBLE);
            // Shows the full count, which can exceed the three faces shown in the row.
            tvValueCheckNumber.setText(slectValueCheck.size() + "人");
            tvValueCheckHint.setVisibility(View.INVISIBLE);
            rclValueCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors updateValueCheck for management people and writes sleMngId in the same "names|ids"
     * form.
     */
    private void updateWageMngPower(List<OaSalaryOne> slectMember) {
        if (slectMember.size() == 0) {
            tvMngPowerNumber.setVisibility(View.INVISIBLE);
            tvMngPowerHint.setVisibility(View.VISIBLE);
            rclMngPowerMember.setVisibility(View.INVISIBLE);
            sleMngId = "";
        } else {
            listMngPower.clear();
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < slectMember.size(); i++) {
                if (i <= 2) {
                    listMngPower.add(slectMember.get(i));
                }
                ids.append(",");
                ids.append(slectMember.get(i).getSalaryempid());
                names.append(",");
                names.append(slectMember.get(i).getEmpname());
            }
            sleMngId = names.substring(1, names.toString().length()) + "|" + ids.substring(1, ids.toString().length());
            initWagesMngPower();
            tvMngPowerNumber.setVisibility(View.VISIBLE);
            tvMngPowerNumber.setText(slectMember.size() + "人");
            tvMngPowerHint.setVisibility(View.INVISIBLE);
            rclMngPowerMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like updateValueCheck, but joins only the ids. For example, ids 7 and 9 give "7,9".
     */
    private void updateWageGroupMember(List<OaSalaryOne> slectMember) {
        if (slectMember.size() == 0) {
            tvGoupNumber.setVisibility(View.INVISIBLE);
            tvSelMemberHint.setVisibility(View.VISIBLE);
            rclGroupMember.setVisibility(View.INVISIBLE);
            sleGroupId = "";
        } else {
            listGroup.clear();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < slectMember.size(); i++) {
                if (i <= 2) {
                    listGroup.add(slectMember.get(i));
                }
                ids.append(",");
                ids.append(slectMember.get(i).getSalaryempid());
            }
            sleGroupId = ids.substring(1, ids.toString().length());
            initWagesGroupRcl();
            tvGoupNumber.setVisibility(View.VISIBLE);
            tvGoupNumber.setText(slectMember.size() + "人");
            tvSelMemberHint.setVisibility(View.INVISIBLE);
            rclGroupMember.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    private void configActionBar() {
        // The back button calls finish, so it goes through the unsaved-changes check below.
        labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("新建薪资组");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Base-class handling runs for every code. Only code 0 counts as success, and
        // dismissLoading runs whatever the code.
        getNetErrorCode(code, msg);
        if (code == 0) {
            if (peopleList != null) {
                showToast("修改成功");
            } else {
                showToast("新建成功");
            }
            // Set before finish so the overridden finish closes straight away. Result 5 tells the
            // caller the group was saved.
            isSave = true;
            setResult(5);
            finish();
        }
        dismissLoading();
    }

    @Override
    public void getNetError(String msg) {
        // Only shows the message. The screen stays open for another attempt.
        showToast(msg);
    }

    @Override
    public void finish() {
        // Closes at once when nothing changed or a save has completed. Otherwise it shows the save
        // prompt instead of closing.
        if (isEdite()) {
            super.finish();
        } else {
            if (isSave) {
                super.finish();
            } else {
                showEditDialog();
            }
        }
    }

    /**
     * Returns true only when the screen holds no changes. That means the name is empty or equals
     * cacheGroupName, the base value equals czBd, all three id strings are empty, every working
     * list matches its cache in size and item by item, and both checkboxes are unchecked. For
     * example, in create mode, ticking only cbStart makes it return false and triggers the prompt.
     */
    private boolean isEdite() {
        if (((cacheGroupName != null && etGroupName.getText().toString().equals(cacheGroupName))
                || TextUtils.isEmpty(etGroupName.getText().toString()))
                && etBaseWages.getText().toString().equals(czBd)
                && StringUtil.isEmpty(sleGroupId)

                && StringUtil.isEmpty(sleCheckId)

                && StringUtil.isEmpty(sleMngId)

                && cacheJizhun.size() == jizhun.size()
                && cacheGongshi.size() == gongshi.size()
                && cacheQita.size() == qita.size()
                && cacheYingkou
                .size() == yingkou
                .size()
                && cacheTongyi
                .size() == tongyi
                .size()
                && cacheGeren
                .size() == geren
                .size()
        ) {
            // Items are compared with equals in order. The size check above keeps the cache
            // indices in range.
            for (int i = 0; i < jizhun.size(); i++) {
                if (!cacheJizhun.get(i).equals(jizhun.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < gongshi.size(); i++) {
                if (!cacheGongshi.get(i).equals(gongshi.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < geren.size(); i++) {
                if (!cacheGeren.get(i).equals(geren.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < tongyi.size(); i++) {
                if (!cacheTongyi.get(i).equals(tongyi.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < yingkou.size(); i++) {
                if (!cacheYingkou.get(i).equals(yingkou.get(i))) {
                    return false;
                }
            }
            for (int i = 0; i < qita.size(); i++) {
                if (!cacheQita.get(i).equals(qita.get(i))) {
                    return false;
                }
            }
            // A checked box counts as a change even when everything else matches.
            if (cbAnxin.isChecked() || cbStart.isChecked()) {
                return false;
            }else{
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * Confirm retries the submit. If validation then fails, a warning shows and the screen stays
     * open. Cancel sets isSave so the following finish closes without saving.
     */
    private void showEditDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTextGravity(1);
        dialog.setMessage("您已对薪资组编辑修改，是否保存？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            requestCreateOrUpdate();
        });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
            isSave = true;
            finish();
        });
    }
}
