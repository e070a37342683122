/*
 * Drives a screen that creates, edits or shows a composite scoring group. The group holds a name,
 * three member sets (people being scored, scorers and group managers), a scoring type with its
 * score items, a daily reminder time and an optional percent range, all sent to
 * MsGroupDetailPresent as one MsGroupDetailVo. initData picks the mode from intent extras; for
 * edit or view it asks the presenter for details, which come back in getGroupDetail and are cached
 * in cacheGroupVo as the baseline for change detection. Pickers are started for results and feed
 * onActivityResult, which sends each result to an update method that stores comma-joined ids.
 * Presenter success callbacks set isSave so the overridden finish closes without the
 * unsaved-changes prompt.
 */
package com.mivara.app.part_cz.cz_composite_score.group.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_composite_score.dialog.MixScorePercentDialog;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreStopTimeDialog;
import com.mivara.app.part_cz.cz_composite_score.dialog.MixScoreWaningTimeDialog;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IGroupDetailView;
import com.mivara.app.part_cz.cz_composite_score.group.net.present.MsGroupDetailPresent;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.WagesGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own IGroupDetailView, so the presenter calls getGroupDetail, the success methods and
 * the error methods on this instance.
 */
public class MSGroupCreateActivity extends MBaseActivity<IGroupDetailView, MsGroupDetailPresent> implements IGroupDetailView {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.rl_gourp_member)
    RelativeLayout rlGourpMember;
    @BindView(R.id.cb_cz)
    CheckBox cbCz;
    @BindView(R.id.rl_mng_power)
    RelativeLayout rlMngPower;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_warning_time)
    View ivWarningTime;
    @BindView(R.id.iv_type)
    View ivType;
    @BindView(R.id.iv_percent)
    View ivPercent;
    @BindView(R.id.ll_commit)
    View llCommit;
    @BindView(R.id.rl_warning_time)
    View rlWarningTime;
    @BindView(R.id.rl_score_item)
    View rlScoreItem;
    @BindView(R.id.rl_percent)
    View rlPercent;
    @BindView(R.id.rl_stop_date)
    View rlStopDate;

    @BindView(R.id.rcl_group_member)
    RecyclerView rclGroupMember;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.tv_sle_member_hint)
    TextView tvSleMemberHint;
    @BindView(R.id.tv_score_hint)
    TextView tvScoreHint;


    @BindView(R.id.tv_score_number)
    TextView tvScoreNumber;
    @BindView(R.id.rcl_score_member)
    RecyclerView rclScoreMember;
    @BindView(R.id.msgActionBarBoxMore)
    View rlMore;
    @BindView(R.id.tv_mng_power_hint)
    TextView tvMngPowerHint;

    @BindView(R.id.rcl_mng_power_member)
    RecyclerView rclMngPowerMember;
    @BindView(R.id.tv_mng_power_number)
    TextView tvMngPowerNumber;

    @BindView(R.id.tv_socre_item)
    TextView tvScoreItem;
    @BindView(R.id.tv_warning_time)
    TextView tvWarningTime;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.cb_score_time)
    CheckBox cbScoreTime;
    @BindView(R.id.tv_stop_date)
    TextView tvStopDate;
    @BindView(R.id.ll_percent_root)
    View llPercentRoot;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_max_percent)
    TextView tvMaxPercent;
    @BindView(R.id.tv_min_percent)
    TextView tvMinPercent;

    /**
     * Each adapter is created on the first non-empty list for its set and reused afterwards; it
     * shows at most the first three members of that set.
     */
    private ThreeMemberAdapter sleMemberAdapter,scoreMemberAdapter,mngMemberAdapter;
    private ArrayList<EmploeeyVo> selectMemberShowList = new ArrayList<>();
    private ArrayList<EmploeeyVo> scoreShowList = new ArrayList<>();
    private ArrayList<EmploeeyVo> mngShowList = new ArrayList<>();
    /**
     * Comma-joined employee ids of the full sets, e.g. "a,b,c". Each is null until its set is
     * first loaded or picked, and "" after an empty pick. addOrSaveGroup sends them, and isEdit
     * compares them position by position with cacheGroupVo.
     */
    private String sleMemeberId,sleScoreMemeberId,sleMngMemeberId;
    private ThreeItemDialog deleteDialog;
    private AlertDialog deleteWaringDialog;
    /**
     * groupId is empty when creating. The defaults "09:00" and "15" are the values isEdit treats
     * as unchanged for a new group. selectStopTime has the form "day,time", e.g. "25,24:00".
     */
    private String groupId,selectWarningTime="09:00",selectStopTime,selectStopTimeStr,selectPercent="15";
    /**
     * Both come from intent extras; groupDetail selects the read-only monthly view, and isCreate
     * together with an empty groupId means a new group.
     */
    private boolean isCreate,groupDetail;
    /**
     * Server copy of the group. It stays null for a new group, and isEdit then compares against
     * the defaults instead.
     */
    private MsGroupDetailVo cacheGroupVo;
    private MixScoreWaningTimeDialog waningTimeDialog;
    private MixScorePercentDialog percentDialog;
    private MixScoreStopTimeDialog stopTimeDialog;
    /**
     * Day of month read from the stored employee record; 0 when that field is empty.
     */
    private int endShenHe;
    /**
     * "1" means direct scoring. Any other value, including the default "2", uses score items and
     * needs at least three of them on save.
     */
    private String type="2";
    private ArrayList<ModleItemVo> modleList = new ArrayList<>();
    /**
     * Set by the presenter success callbacks and by discarding in the edit prompt; it lets finish
     * close without checking for changes.
     */
    private boolean isSave;
    /**
     * True when the type or the item list differs from the cached group. addOrSaveGroup then asks
     * from which month the new rules take effect.
     */
    boolean isShowClearDialog = false;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("gourpId");
        groupDetail = intent.getBooleanExtra("groupDetail", false);
        isCreate = intent.getBooleanExtra("isCreate", false);
        // A new group needs both the flag and an empty id. Otherwise the screen loads existing
        // data, either one month's rules by "month" in view mode or one group by id. The loading
        // indicator stays until getGroupDetail or an error callback dismisses it.
        if (isCreate && TextUtils.isEmpty(groupId)) {
            tvTitle.setText("新建综合评分组");
            tvWarningTime.setText("每日09:00");
            tvType.setText("精细评分");
            rlScoreItem.setVisibility(View.VISIBLE);
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (groupDetail) {
                String month = intent.getStringExtra("month");
                map.put("month", month);
                persenter.requestEmpGroupDetail(map);

                String dateTitle = YqDateUtil.appToWithTimeM(month);
                tvTitle.setText(dateTitle.concat("评分细则"));
                // View mode hides commit and disables the editable rows before the data arrives.
                setGroupDetailViewEnable();
            } else {
                map.put("id", groupId);
                persenter.requestGroupDetail(map);
                tvTitle.setText("修改综合评分组");
            }
            showLoading();
        }
        String endHeCha = DbManager.getInstance().getEmployeeInfo(true).getEndhecha();

        // Integer.parseInt needs the stored value to be digits, and empty maps to 0. For example,
        // "25" gives selectStopTime "25,24:00" and a label built around day 25.
        endShenHe = Integer.parseInt(TextUtils.isEmpty(endHeCha)?"0":endHeCha);
        selectStopTime = endShenHe+",24:00";
        selectStopTimeStr = "每月"+endShenHe+"日24:00";
        tvStopDate.setText(selectStopTimeStr);
    }

    /**
     * Disables the input rows and hides their indicator views, so view mode offers no save path.
     * Member rows stay enabled, and their click handlers check groupDetail themselves.
     */
    private void setGroupDetailViewEnable() {
        llCommit.setVisibility(View.GONE);
        etGroupName.setEnabled(false);
        cbCz.setEnabled(false);
        cbScoreTime.setEnabled(false);
        rlStopDate.setEnabled(false);
        rlWarningTime.setEnabled(false);
        rlPercent.setEnabled(false);
        ivWarningTime.setVisibility(View.GONE);
        ivType.setVisibility(View.GONE);
        ivPercent.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at six characters. setText re-enters this watcher with exactly six
                // characters, which passes the check, so the truncation runs once; the cursor is
                // then moved to the end. Example: pasting eight characters keeps the first six and
                // shows the warning.
                if (s.toString().length() > 6) {
                    etGroupName.setText(s.toString().substring(0, 6));
                    etGroupName.setSelection(etGroupName.getText().toString().length());
                    showWarning("综合评分组名称最多可输入6个字符", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etGroupName.removeTextChangedListener(textWatcher);
        etGroupName.addTextChangedListener(textWatcher);

        // The percent panel follows the toggle; getGroupDetail also sets the panel explicitly
        // after loading.
        cbCz.setOnCheckedChangeListener((compoundButton, b) -> {
            llPercentRoot.setVisibility(b?View.VISIBLE:View.GONE);
        });
        // New groups start with the toggle on, matching the state "1" and percent "15" that isEdit
        // expects for an untouched new group.
        if (isCreate && TextUtils.isEmpty(groupId)){
            cbCz.setChecked(true);
            llPercentRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MsGroupDetailPresent oncreatPersenter() {
        return new MsGroupDetailPresent();
    }

    @Override
    public void getGroupDetail(MsGroupDetailVo groupDetailVo) {
        // The more button, which leads to delete, appears only when editing a saved group and only
        // after details load, so showDeleteWarning can read cacheGroupVo.
        if (!TextUtils.isEmpty(groupId)&&!groupDetail){
            rlMore.setVisibility(View.VISIBLE);
        }
        dismissLoading();
        cacheGroupVo = groupDetailVo;
        // modleList is replaced by the server list and may be null; the item label shows a count
        // only for a non-empty list.
        modleList = groupDetailVo.getPfscorelist();
        //1表示直接评分，其他精准评分
        type = groupDetailVo.getType();
        if ("1".equals(type)){
            tvType.setText("直接评分");
        }else{
            tvType.setText("精细评分");
            rlScoreItem.setVisibility(View.VISIBLE);
        }
        tvScoreItem.setText(modleList!=null && modleList.size()!=0 ?(modleList.size()+"项最高分95分"):"");
        cbScoreTime.setChecked("1".equals(groupDetailVo.getCallon()));
        cbCz.setChecked("1".equals(groupDetailVo.getState()));
        if (cbCz.isChecked()){
            // Percent range from the server: a stored "15" shows 115% as the upper bound and 85%
            // as the lower. The bounds are skipped when the value is empty.
            selectPercent = groupDetailVo.getPercent();
            if (!TextUtils.isEmpty(selectPercent)){
                int percent = Integer.parseInt(selectPercent);
                tvMaxPercent.setText((percent+100)+"%");
                tvMinPercent.setText((100-percent)+"%");
                tvPercent.setText(groupDetailVo.getPercent()+"%");
            }
            llPercentRoot.setVisibility(View.VISIBLE);
        }else{
            llPercentRoot.setVisibility(View.GONE);
        }
        // Copying the server value keeps isEdit from seeing a change until the user picks another
        // time.
        selectWarningTime = groupDetailVo.getWarndate();
        tvWarningTime.setText("每日" + groupDetailVo.getWarndate());
        etGroupName.setText(groupDetailVo.getGroupname());
        // These calls rebuild the id strings from the server lists, so each list must be non-null.
        // The ids keep the server order that isEdit later compares against.
        updateSelectMember(groupDetailVo.getListemp());
        updateScoreMember(groupDetailVo.getListzh());
        updateMngMember(groupDetailVo.getListmg());
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit,R.id.rl_gourp_member,R.id.msgActionBarBoxMore,R.id.rl_mng_power,
            R.id.rl_warning_time,R.id.rl_score_item,R.id.rl_type,R.id.rl_kq_mng_power,R.id.rl_percent})
    public void onViewClicked(View v) {
        // Routes each tappable row. In view mode the member rows open read-only lists, and type or
        // item editing is skipped.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                addOrSaveGroup();
                break;

            case R.id.rl_percent:
                showPercentDialog();
                break;

            case R.id.rl_type:
                // View mode ignores the type row. Otherwise MSTypeActivity is opened on request 6
                // and answers with result code 6.
                if (groupDetail){

                }else {
                    Intent intent = new Intent(this,MSTypeActivity.class);
                    intent.putExtra("type",type);
                    startActivityForResult(intent,6);
                }
                break;

            case R.id.rl_score_item:
                // With no items, the add screen opens, except in view mode. With items, the
                // selection screen gets the current list and the mode flags. isShowClearDialog is
                // reset so the result handler recomputes it against cacheGroupVo.
                if (modleList==null || modleList.size()==0){
                    if (groupDetail) {

                    }else {
                        Intent intent = new Intent(this, AddScoreItemActivity.class);
                        startActivityForResult(intent, 8);
                    }
                }else{
                    isShowClearDialog = false;
                    Intent intent = new Intent(this,SelectedItemActivity.class);
                    intent.putExtra("selectModle",modleList);
                    intent.putExtra("isCreate",isCreate);
                    intent.putExtra("groupid",groupId);
                    intent.putExtra("groupDetail",groupDetail);
                    startActivityForResult(intent,8);
                }
                break;

            case R.id.rl_warning_time:
                showUnCommentWaringDialog();
                break;
            case R.id.msgActionBarBoxMore:
                showDeleteDialog();
                break;

            case R.id.rl_gourp_member:
                // View mode converts the cached members to OaSalaryOne for the read-only list
                // screen; nothing opens if details have not loaded yet.
                if (groupDetail) {
                    if (cacheGroupVo!=null){
                        ArrayList<EmploeeyVo> listEmp = cacheGroupVo.getListemp();
                        ArrayList<OaSalaryOne> list = new ArrayList<>();
                        for (EmploeeyVo vo:listEmp){
                            list.add(new OaSalaryOne(vo.getEmpid(),vo.getImagePath(),vo.getSex(),vo.getEmpname()));
                        }
                        Intent intent = new Intent(this,WagesGroupMemberActivity.class);
                        intent.putExtra("title","综合评分组人员");
                        intent.putExtra("group",list);
                        startActivity(intent);
                    }
                    return;
                }

                // A new group picks from the employee picker with the current ids preselected
                // (request 4). A saved group uses GroupDetailMemberActivity (request 10), whose
                // result arrives as a SlelectContactBean.
                if (TextUtils.isEmpty(groupId)){
                    Intent intent = new Intent(this, KqGroupMemberActivity.class);
                    intent.putExtra("title","被综合评分人员");
                    intent.putExtra("sleId",sleMemeberId);
                    startActivityForResult(intent,4);
                }else{
                    Intent intent = new Intent(this, GroupDetailMemberActivity.class);
                    intent.putExtra("groupId",groupId);
                    intent.putExtra("type","4");
                    startActivityForResult(intent,10);
                }
                break;

            case R.id.rl_kq_mng_power:
                // Scorers can only be picked once the members being scored are set.
                if (TextUtils.isEmpty(sleMemeberId)){
                    showWarning("请选择被综合评人员",1);
                    return;
                }
                if (groupDetail) {
                    if (cacheGroupVo!=null){
                        ArrayList<EmploeeyVo> listEmp = cacheGroupVo.getListzh();
                        ArrayList<OaSalaryOne> list = new ArrayList<>();
                        for (EmploeeyVo vo:listEmp){
                            list.add(new OaSalaryOne(vo.getEmpid(),vo.getImagePath(),vo.getSex(),vo.getEmpname()));
                        }
                        Intent intent = new Intent(this,WagesGroupMemberActivity.class);
                        intent.putExtra("title","综合评分权限人员");
                        intent.putExtra("group",list);
                        startActivity(intent);
                    }
                    return;
                }
                // Scorer picks return on request 5 with result code 8 and go to updateScoreMember.
                Intent intent = new Intent(this, KqGroupMemberActivity.class);
                intent.putExtra("title","综合评分权限");
                intent.putExtra("sleId",sleScoreMemeberId);
                startActivityForResult(intent,5);
                break;
            case R.id.rl_mng_power:
                if (groupDetail){
                    if (cacheGroupVo!=null){
                        ArrayList<EmploeeyVo> listEmp = cacheGroupVo.getListmg();
                        ArrayList<OaSalaryOne> list = new ArrayList<>();
                        for (EmploeeyVo vo:listEmp){
                            list.add(new OaSalaryOne(vo.getEmpid(),vo.getImagePath(),vo.getSex(),vo.getEmpname()));
                        }
                        Intent memberIntent = new Intent(this,WagesGroupMemberActivity.class);
                        memberIntent.putExtra("title","评分组管理权限人员");
                        memberIntent.putExtra("group",list);
                        startActivity(memberIntent);
                    }
                    return;
                }

                // Manager picks use request 6, the same code as the type screen; onActivityResult
                // tells them apart by result code 8 versus 6.
                Intent intent1 = new Intent(this, KqGroupMemberActivity.class);
                intent1.putExtra("title","评分组管理权限");
                intent1.putExtra("sleId",sleMngMemeberId);
                startActivityForResult(intent1,6);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a warning: name, scored
     * members, at least three scorers, managers, and for item-based scoring at least three items.
     * Example: sleScoreMemeberId "a,b" splits into two ids and is rejected.
     */
    private void addOrSaveGroup() {
        String groupName = etGroupName.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            showWarning("请填写评分组名称", 1);
            return;
        }
        if (TextUtils.isEmpty(sleMemeberId)) {
            showWarning("请选择被综合评分人员", 1);
            return;
        }

        // split is null only when the id string is empty, and the || short-circuit stops before
        // split.length is read in that case.
        String[] split = TextUtils.isEmpty(sleScoreMemeberId)?null:sleScoreMemeberId.split(",");
        if (TextUtils.isEmpty(sleScoreMemeberId) || split.length<3) {
            showWarning("为了综合评分相对合理，评分人员不得少于3人");
            return;
        }
        if (TextUtils.isEmpty(sleMngMemeberId)){
            showWarning("请选择评分组管理权限人员",1);
            return;
        }
        if (!"1".equals(type) && (modleList==null || modleList.size()<3)){
            showWarning("评分项不能低于3项",1);
            return;
        }
        MsGroupDetailVo msgDetailVo = new MsGroupDetailVo();
        msgDetailVo.setGroupname(groupName);
        msgDetailVo.setEnterpriseid(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        msgDetailVo.setMgAuthority(sleMngMemeberId);
        msgDetailVo.setZhAuthority(sleScoreMemeberId);
        msgDetailVo.setLastdate(selectStopTime);
        msgDetailVo.setWarndate(selectWarningTime);
        msgDetailVo.setState(cbCz.isChecked()?"1":"0");
        msgDetailVo.setType(type);
        msgDetailVo.setUserids(sleMemeberId);
        // Direct scoring sends no item list.
        msgDetailVo.setPfscorelist("1".equals(type)?null:modleList);
        msgDetailVo.setPercent(selectPercent);
        msgDetailVo.setCallon(cbScoreTime.isChecked()?"1":"0");


        // The delpf and deleteflag pair depends on the path. Create sends both true; a plain
        // update sends delpf false with deleteflag true; the next-month choice sends delpf true
        // with deleteflag false; clearing the current month sends both true.
        if (TextUtils.isEmpty(groupId)) {
            msgDetailVo.setDeleteflag(true);
            msgDetailVo.setDelpf(true);
            persenter.createMixScoreGroup(msgDetailVo);
            showLoading();
        } else {
            msgDetailVo.setId(groupId);
            // Reads cacheGroupVo, which getGroupDetail fills for a saved group. When its month
            // flag is set, isEdit runs here to set isShowClearDialog if the type or the items
            // differ; its return value is not used at this point.
            if (cacheGroupVo.isMonthflag()){
                isEdit();
                if (isShowClearDialog){
                    showGroupTypeChangeDialog(msgDetailVo);
                }else {
                    showLoading();
                    msgDetailVo.setDelpf(false);
                    msgDetailVo.setDeleteflag(true);
                    persenter.updateMixScoreGroup(msgDetailVo);
                }
            }else {
                showLoading();
                msgDetailVo.setDelpf(false);
                msgDetailVo.setDeleteflag(true);
                persenter.updateMixScoreGroup(msgDetailVo);
            }
        }
    }

    /**
     * Offers two effective months built from TimeUtil.getPreMonths()+1, wrapping after 12. For
     * example, a value of 12 gives buttons for month 12 and month 1. The first button leads to a
     * second confirmation about clearing that month's data; the second saves with the rules
     * starting next month.
     */
    private void showGroupTypeChangeDialog(MsGroupDetailVo msgDetailVo) {
        String nextMonthStr,currentMonth;

        int preMonths = TimeUtil.getPreMonths()+1;
        currentMonth = preMonths+"月生效";
        if (preMonths!=12){
            nextMonthStr = preMonths+1+"月生效";
        }else{
            nextMonthStr = "1月生效";
        }

        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage("评分组评分方式或评分项已修改，请选择评分组新的评分规则生效时间");
        alertDialog.setNegativeButton(currentMonth, true, (v) -> {
            alertDialog.dismiss();
            showClearPreInfo(msgDetailVo);
        });
        alertDialog.setPositiveButton(nextMonthStr, true, (v) -> {
            alertDialog.dismiss();
            showLoading();
            msgDetailVo.setDelpf(true);
            msgDetailVo.setDeleteflag(false);
            persenter.updateMixScoreGroup(msgDetailVo);
        });
        alertDialog.setTextGravity(Gravity.LEFT);
    }

    /**
     * The message names a year and month from TimeUtil.getPreYear and getPreMonths()+1, plus the
     * following month, where 12 wraps to 1. That following month's year comes from the current
     * date through TimeUtil.getYear. Both buttons save: confirm applies now and clears (both flags
     * true), and cancel defers to next month (delpf true, deleteflag false).
     */
    private void showClearPreInfo(MsGroupDetailVo msgDetailVo) {
        AlertDialog alertDialog = new AlertDialog(this);
        int preMonths = TimeUtil.getPreMonths()+1;
        String appToWithTimeM = new StringBuffer().append(TimeUtil.getPreYear()).append("年").append(preMonths).toString();
        String currentMonth = appToWithTimeM+"月";
        String nextMonth;
        if (preMonths!=12){
            nextMonth =  preMonths+1+"";
        }else{
            nextMonth = 1+"";
        }
        String msg = new StringBuffer().append(currentMonth).append("已有部分或完整评分数据，新的评分规则立即生效，需清除").append(currentMonth).append("已评分数据，按新的评分规则重新评分。\"确定\"则立即生效并清除数据，\"取消\"则新的评分规则").append(TimeUtil.getYear(new Date())).append("年").append(nextMonth).append("月").append("开始生效；").toString();
        alertDialog.setMessage(msg);
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                alertDialog.dismiss();
                showLoading();
                msgDetailVo.setDelpf(true);
                msgDetailVo.setDeleteflag(true);
                persenter.updateMixScoreGroup(msgDetailVo);
            }

            @Override
            public void onNegative() {
                alertDialog.dismiss();
                showLoading();
                msgDetailVo.setDelpf(true);
                msgDetailVo.setDeleteflag(false);
                persenter.updateMixScoreGroup(msgDetailVo);
            }
        });
    }

    /**
     * Routes picker results by their request and result code pair; any pair not listed changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On 6/6 from the type screen, type "2" shows the score item row and any other value hides
        // it.
        if (requestCode==6 && resultCode==6){
            type = data.getStringExtra("type");
            if ("2".equals(type)) {
                tvType.setText("精细评分");
                rlScoreItem.setVisibility(View.VISIBLE);
            }else {
                tvType.setText("直接评分");
                rlScoreItem.setVisibility(View.GONE);
            }
        }else if (requestCode == 4 && resultCode == 8) {
            ArrayList<EmploeeyVo> selectMemberList = (ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT");
            updateSelectMember(selectMemberList);
        } else if (requestCode == 5 && resultCode == 8) {
            ArrayList<EmploeeyVo> checkMemberList = (ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT");
            updateScoreMember(checkMemberList);
        } else if (requestCode==6 && resultCode==8){
            ArrayList<EmploeeyVo> mngList = (ArrayList<EmploeeyVo>) data.getSerializableExtra("SLE_CONCACT");
            updateMngMember(mngList);
        }else if (requestCode==8 && resultCode==8){
            // The returned list replaces modleList. A change is flagged against the cached server
            // list when the server list is null and the new one is not empty, when the sizes
            // differ, or when some cached item has no item with equal mbid and weight anywhere in
            // the new list. Order alone does not set the flag here, unlike isEdit, which compares
            // by index.
            modleList = (ArrayList<ModleItemVo>) data.getSerializableExtra("selectModle");
            if (cacheGroupVo!=null){
                ArrayList<ModleItemVo> pfscorelist = cacheGroupVo.getPfscorelist();
                if (pfscorelist==null && modleList.size()!=0){
                    isShowClearDialog = true;
                }
                if (pfscorelist!=null && (pfscorelist.size()!= modleList.size())) {
                    isShowClearDialog = true;
                } else if (pfscorelist!=null) {
                    for (int i = 0; i < pfscorelist.size(); i++) {
                        boolean isLatest = false;
                        for (int j = 0; j < modleList.size(); j++) {
                            ModleItemVo modleItemVo = modleList.get(j);
                            ModleItemVo preModleItemVo = pfscorelist.get(i);
                            if (preModleItemVo.getMbid().equals(modleItemVo.getMbid()) && preModleItemVo.getWeight().equals(modleItemVo.getWeight())) {
                                isLatest = true;
                                break;
                            }
                        }
                        if (isLatest) {
                            continue;
                        } else {
                            isShowClearDialog = true;
                            break;
                        }
                    }
                }
            }
            // Keeps modleList non-null for later size checks in addOrSaveGroup and isEdit.
            if (modleList==null){
                modleList = new ArrayList<>();
            }
            //设置文案

            if (modleList.size()>0){
                tvScoreItem.setText(modleList.size()+"项最高分95分");
            }else {
                tvScoreItem.setText("");
            }
        }else if (requestCode==10 && resultCode==8){
            // Request 10 returns a SlelectContactBean. Its contacts are mapped to EmploeeyVo so
            // updateSelectMember handles both pickers the same way.
            SlelectContactBean slectContactBean = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");
            ArrayList<OaSalaryOne> contactList = slectContactBean.getContactList();
            ArrayList<EmploeeyVo> sleMemberList = new ArrayList<>();
            for (OaSalaryOne salaryOne:contactList){
                EmploeeyVo emploeeyVo = new EmploeeyVo();
                emploeeyVo.setEmpname(salaryOne.getEmpname());
                emploeeyVo.setEmpid(salaryOne.getSalaryempid());
                emploeeyVo.setSex(salaryOne.getSex());
                emploeeyVo.setImagePath(salaryOne.getImgpath());
                sleMemberList.add(emploeeyVo);
            }
            updateSelectMember(sleMemberList);
        }
    }

    /**
     * Shows the first three members (indices 0 to 2) and stores all ids joined by commas;
     * substring(1) drops the leading comma the loop adds. Example: five members give three
     * avatars, the count 5人 and ids "a,b,c,d,e". An empty list sets the id to "" and shows the
     * hint instead.
     */
    private void updateSelectMember(ArrayList<EmploeeyVo> selectMemberList) {
        if (selectMemberList.size() == 0) {
            tvMemberNumber.setVisibility(View.INVISIBLE);
            tvSleMemberHint.setVisibility(View.VISIBLE);
            rclGroupMember.setVisibility(View.INVISIBLE);
            sleMemeberId = "";
        } else {
            selectMemberShowList.clear();
            StringBuilder sbId = new StringBuilder();
            for (int i = 0; i < selectMemberList.size(); i++) {
                if (i <= 2) {
                    selectMemberShowList.add(selectMemberList.get(i));
                }
                sbId.append(",").append(selectMemberList.get(i).getEmpid());
            }
            // The horizontal layout manager and adapter are set up once. selectMemberShowList is
            // the same object handed over on creation and is refilled in place for later calls.
            if (sleMemberAdapter == null) {
                rclGroupMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                sleMemberAdapter = new ThreeMemberAdapter(selectMemberShowList);
                sleMemberAdapter.bindToRecyclerView(rclGroupMember);
            } else {
                sleMemberAdapter.setNewData(selectMemberShowList);
            }
            sleMemeberId = sbId.substring(1, sbId.toString().length());

            tvMemberNumber.setVisibility(View.VISIBLE);
            tvMemberNumber.setText(selectMemberList.size() + "人");

            tvSleMemberHint.setVisibility(View.INVISIBLE);
            rclGroupMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same pattern as updateSelectMember for scorers; addOrSaveGroup counts the
     * resulting ids to require at least three.
     */
    private void updateScoreMember(ArrayList<EmploeeyVo> checkMemberList) {
        if (checkMemberList.size() == 0) {
            tvScoreNumber.setVisibility(View.INVISIBLE);
            tvScoreHint.setVisibility(View.VISIBLE);
            rclScoreMember.setVisibility(View.INVISIBLE);
            sleScoreMemeberId = "";
        } else {
            scoreShowList.clear();
            StringBuilder sbId = new StringBuilder();
            for (int i = 0; i < checkMemberList.size(); i++) {
                if (i <= 2) {
                    scoreShowList.add(checkMemberList.get(i));
                }
                sbId.append(",").append(checkMemberList.get(i).getEmpid());
            }
            if (scoreMemberAdapter == null) {
                rclScoreMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                scoreMemberAdapter = new ThreeMemberAdapter(scoreShowList);
                scoreMemberAdapter.bindToRecyclerView(rclScoreMember);
            } else {
                scoreMemberAdapter.setNewData(scoreShowList);
            }
            sleScoreMemeberId = sbId.substring(1, sbId.toString().length());

            tvScoreNumber.setVisibility(View.VISIBLE);
            tvScoreNumber.setText(checkMemberList.size() + "人");

            tvScoreHint.setVisibility(View.INVISIBLE);
            rclScoreMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same pattern for group managers and fills sleMngMemeberId.
     */
    private void updateMngMember(ArrayList<EmploeeyVo> mngList) {
        if (mngList.size() == 0) {
            tvMngPowerNumber.setVisibility(View.INVISIBLE);
            tvMngPowerHint.setVisibility(View.VISIBLE);
            rclMngPowerMember.setVisibility(View.INVISIBLE);
            sleMngMemeberId = "";
        } else {
            mngShowList.clear();
            StringBuilder sbId = new StringBuilder();
            for (int i = 0; i < mngList.size(); i++) {
                if (i <= 2) {
                    mngShowList.add(mngList.get(i));
                }
                sbId.append(",").append(mngList.get(i).getEmpid());
            }
            if (mngMemberAdapter == null) {
                rclMngPowerMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                mngMemberAdapter = new ThreeMemberAdapter(mngShowList);
                mngMemberAdapter.bindToRecyclerView(rclMngPowerMember);
            } else {
                mngMemberAdapter.setNewData(mngShowList);
            }
            sleMngMemeberId = sbId.substring(1, sbId.toString().length());

            tvMngPowerNumber.setVisibility(View.VISIBLE);
            tvMngPowerNumber.setText(mngList.size() + "人");

            tvMngPowerHint.setVisibility(View.INVISIBLE);
            rclMngPowerMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is built once with the time current at that moment and then reused; its callback
     * updates selectWarningTime and the label.
     */
    private void showUnCommentWaringDialog(){
        if(waningTimeDialog == null){
            waningTimeDialog = new MixScoreWaningTimeDialog(this,selectWarningTime);
            waningTimeDialog.setListener((time) -> {
                selectWarningTime = time;
                tvWarningTime.setText("每日"+time);
            });
        }
        waningTimeDialog.show();
    }

    /**
     * Turns a picked date such as "25日" and a time into the "25,24:00" form by keeping the text
     * before the first "日". The label joins the date and the time.
     */
    private void showStopTimeDialog(){
        if (stopTimeDialog==null){
            stopTimeDialog = new MixScoreStopTimeDialog(this,selectStopTimeStr);
            stopTimeDialog.setListener((date,time) -> {
                selectStopTime = date.split("日")[0]+","+time;
                selectStopTimeStr = date+time;
                tvStopDate.setText("每月"+date+time);
            });
        }
        stopTimeDialog.show();
    }

    /**
     * Each success callback sets isSave so finish closes directly, and returns result code 8 to
     * the caller.
     */
    @Override
    public void createGroupSuccess(String result) {
        isSave = true;
        setResult(8);
        finish();
    }

    @Override
    public void updateGroupSuccess(String result) {
        isSave = true;
        setResult(8);
        finish();
    }

    @Override
    public void deleteGroupSuccess(String result) {
        isSave = true;
        setResult(8);
        finish();
    }

    /**
     * Both error callbacks hide the loading indicator started before each request; the result-code
     * path goes to the base class handler getNetErrorCode.
     */
    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_socre_group_create;
    }

    /**
     * The dialog is built once. A picked value like "20%" keeps the digits before "%" as
     * selectPercent "20" and shows bounds of 120% and 80%.
     */
    private void showPercentDialog() {
        if (percentDialog==null){
            percentDialog = new MixScorePercentDialog(this,selectPercent);
            percentDialog.setOnDatePicListener((percent)->{
                tvPercent.setText(percent);
                int int1 = Integer.parseInt(percent.split("%")[0]);
                selectPercent=int1+"";
                tvMaxPercent.setText((int1+100)+"%");
                tvMinPercent.setText((100-int1)+"%");
            });
        }
        percentDialog.show();
    }

    /**
     * A ThreeItemDialog with the first item hidden and the second styled as delete; only the
     * second item goes on to the confirmation.
     */
    private void showDeleteDialog(){
        if (deleteDialog==null){
            deleteDialog = new ThreeItemDialog(this);
            deleteDialog.setFirstVisiable(false);
            deleteDialog.setSeconedText("删除评分组",getResources().getColor(R.color.red));
            deleteDialog.setSecondBackgroud(getResources().getDrawable(R.drawable.dialog_cancle_bg));

            deleteDialog.setEditListener(new ThreeItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    deleteDialog.dismiss();
                }

                @Override
                public void onSeconedClick() {
                    deleteDialog.dismiss();
                    showDeleteWarning();
                }

                @Override
                public void onThirdClick() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * The confirmation is built once, so its text keeps the month and group name from the first
     * opening. Confirming sends the id with deleteflag true, and success arrives in
     * deleteGroupSuccess.
     */
    private void showDeleteWarning() {
        int preMonths = TimeUtil.getPreMonths()+1;
        String appToWithTimeM = new StringBuffer().append(TimeUtil.getPreYear()).append("年").append(preMonths).toString();
        String s = appToWithTimeM+"月";
        if (deleteWaringDialog==null){
            deleteWaringDialog = new AlertDialog(this);
            deleteWaringDialog.setTitle("提示");
            deleteWaringDialog.setMessage("删除综合评分组后，评分组被综合评分人员"+s+"及后续月份将无法使用当前评分组规则,历史已有评分数据不受影响。确认要删除\""+cacheGroupVo.getGroupname()+"\"综合评分组吗？");
            deleteWaringDialog.setTextGravity(Gravity.LEFT);
            deleteWaringDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    deleteWaringDialog.dismiss();
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("id",groupId);
                    map.put("deleteflag",true);
                    persenter.deleteMixScoreGroup(map);
                    showLoading();
                }

                @Override
                public void onNegative() {
                    deleteWaringDialog.dismiss();
                }
            });
        }
        deleteWaringDialog.show();
    }

    /**
     * The back button and the success callbacks both exit through here. After a save or in view
     * mode the screen closes. Otherwise it closes only when isEdit reports no change, and it asks
     * to save or discard when there is one.
     */
    @Override
    public void finish() {
        if (isSave || groupDetail){
            super.finish();
        }else {
            boolean isAddOrSave=isEdit();
            if (isAddOrSave) {
                super.finish();
            }else {
                showEditDialog();
            }
        }
    }

    //未修改（与已加载的评分组或新建默认值一致）时返回true
    private boolean isEdit() {
        // Name check: unchanged when the name equals the cached name, or, for a new group, when it
        // is still empty.
        if ((null!=cacheGroupVo && cacheGroupVo.getGroupname().equals(etGroupName.getText().toString()))
                ||cacheGroupVo==null && TextUtils.isEmpty(etGroupName.getText().toString())){

        }else{
            return false;
        }

        // Each id set is compared in order with the cached list. A different count, a different id
        // at any position, or any ids at all on a new group count as a change. Sets that are null
        // or empty are skipped.
        if (!TextUtils.isEmpty(sleMemeberId)) {
            String[] split = sleMemeberId.split(",");
            if (cacheGroupVo!=null && cacheGroupVo.getListemp().size()!=split.length){
                return false;
            }
            if (cacheGroupVo==null){
                return false;
            }
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals(cacheGroupVo.getListemp().get(i).getEmpid())){
                    return false;
                }
            }
        }

        if (!TextUtils.isEmpty(sleScoreMemeberId)) {
            String[] split = sleScoreMemeberId.split(",");
            if (cacheGroupVo!=null && cacheGroupVo.getListzh().size()!=split.length){
                return false;
            }
            if (cacheGroupVo==null){
                return false;
            }
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals(cacheGroupVo.getListzh().get(i).getEmpid())){
                    return false;
                }
            }
        }

        if (!TextUtils.isEmpty(sleMngMemeberId)) {
            String[] split = sleMngMemeberId.split(",");
            if (cacheGroupVo!=null && cacheGroupVo.getListmg().size()!=split.length){
                return false;
            }
            if (cacheGroupVo==null){
                return false;
            }
            for (int i = 0; i < split.length; i++) {
                if (!split[i].equals(cacheGroupVo.getListmg().get(i).getEmpid())){
                    return false;
                }
            }
        }

        // The reminder time default for a new group is "09:00".
        if (cacheGroupVo==null && !"09:00".equals(selectWarningTime)
                ||cacheGroupVo!=null && !cacheGroupVo.getWarndate().equals(selectWarningTime)){
            return false;
        }


        // A type change from the cached group also sets isShowClearDialog. For a new group, any
        // type other than "2" simply counts as a change.
        if ((cacheGroupVo==null && !"2".equals(type))
                ||(cacheGroupVo!=null && !cacheGroupVo.getType().equals(type))){
            if (cacheGroupVo!=null && !cacheGroupVo.getType().equals(type)){
                isShowClearDialog = true;
            }
            return false;
        }else if (cacheGroupVo!=null && cacheGroupVo.getType().equals("2")){

            // For cached item-based groups, items are compared by count and then by mbid at the
            // same index. Reordering therefore counts as a change and sets the flag.
            ArrayList<ModleItemVo> pfscorelist = cacheGroupVo.getPfscorelist();
            if (pfscorelist==null && modleList.size()!=0){
                isShowClearDialog = true;
                return false;
            }
            if (pfscorelist!=null && (pfscorelist.size()!= modleList.size())) {
                isShowClearDialog = true;
                return false;
            } else if (pfscorelist!=null) {
                for (int i = 0; i < pfscorelist.size(); i++) {

                        if (!pfscorelist.get(i).getMbid().equals(modleList.get(i).getMbid())) {
                            isShowClearDialog = true;
                            return false;
                        }

                }
            }
        }

        // The toggle maps to state "1" or "0"; a new group expects "1".
        String percent;
        if (cbCz.isChecked()){
            percent = "1";
        }else {
            percent = "0";
        }
        if ( cacheGroupVo!=null && !percent.equals(cacheGroupVo.getState())
                || cacheGroupVo==null && !percent.equals("1")){
            return false;
        }

        // Percent matters only while the toggle is on; a new group expects "15".
        if ("1".equals(percent)) {
            if ((cacheGroupVo != null && !TextUtils.equals(cacheGroupVo.getPercent(), selectPercent))
                    || (cacheGroupVo == null && !"15".equals(selectPercent))) {
                return false;
            }
        }

        return true;

    }

    /**
     * Confirm runs addOrSaveGroup, which may stop on validation and leave the screen open. Cancel
     * sets isSave so the next finish closes without asking again.
     */
    private void showEditDialog(){
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setMessage("您已对评分组编辑修改，是否保存？");
        alertDialog.setPositiveButton("确定",true,(v)->{
            alertDialog.dismiss();
            addOrSaveGroup();
        });
        alertDialog.setNegativeButton("取消",true,(v)->{
            alertDialog.dismiss();
            isSave = true;
            finish();
        });
    }
}
