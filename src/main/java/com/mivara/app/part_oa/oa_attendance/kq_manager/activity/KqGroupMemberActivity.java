/*
 * Loads people grouped by department, lets the user tick some of them, and sends the ticked ids to
 * the server or hands them back to the caller, depending on the screen's "title" and "type"
 * extras. initData reads those extras and starts one presenter query. The result reaches
 * getNetInfo, which preselects people through checkState and then draws them through
 * updateElvData. Typing in the search box shows a filtered copy of the groups, and taps go through
 * onChildClick to checkItem. The commit button gathers the ticked people from groupList and routes
 * them by the same title/type checks. The success callbacks set a result code and finish, so title
 * and type must be set before any data arrives.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.KqMemberElvAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupMemberView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent.KqGroupMemberPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 按标题或类型选择考勤组、评分组、日志组等各类权限人员的界面
 */
public class KqGroupMemberActivity extends MBaseActivity<IKqGroupMemberView, KqGroupMemberPersent> implements IKqGroupMemberView, ExpandableListView.OnChildClickListener {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tarChoLstView)
    ExpandableListView elv;
    @BindView(R.id.edit_search)
    EditText etAwardSearch;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.table_before_search)
    TableRow tableBeSearch;

    /**
     * Scratch counters that checkItem uses while recounting one group; it resets them to zero at
     * the end of each call.
     */
    private int chkCounttrue;
    private int chkCountflase;
    private KqMemberElvAdapter adapter;
    /**
     * The full department list from the last getNetInfo call; commit and search both read it, even
     * while a filtered view is shown.
     */
    private ArrayList<EmploeeysInfoVo> groupList = new ArrayList<>();
    /**
     * Filtered view rebuilt on every non-empty search; its groups are new objects, but the people
     * in them are the same EmploeeyVo instances as in groupList.
     */
    private ArrayList<EmploeeysInfoVo> cacheList = new ArrayList<>();
    private String title;
    /**
     * These dialogs are created on first use and then reused; each use sets a new message and new
     * buttons.
     */
    private AlertDialog detailPowerDialog,mxUnNeedDialog,mxCreateDialog,mxDetailDialog;//明细权限提示框
    /**
     * Comma-separated ids of people to show as already selected; when it is non-empty, checkState
     * uses it in place of the role-based defaults.
     */
    private String targetId;
    private AlertDialog alertDialog,noneCheckDialog,createPowerDialog,addReceiverPowerDialog;
    private String type;
    private ArrayList<EmploeeyVo> contactBean;
    /**
     * Joined ids for the create-power request, kept in a field so the dialog's confirm lambda
     * reads the value built just before it.
     */
    private String sleKqPowerId;
    /**
     * Only set in the "日志默认评阅人" branch of initData, so it stays false for every other title;
     * checkState reads it.
     */
    private boolean isCreateLog;

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("sleId");
        type = intent.getStringExtra("type");
        String groupType=intent.getStringExtra("group_type");
        ((TextView) (findViewById(R.id.msgActionBarLabTitle))).setText(title);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
        showLoading();
        isFullScreen(rlTitle);
        // Title checks come before the type checks, so a matching title wins. For example, title
        // "被综合评分人员" with type "9" runs queryMixScoreUnSetMember, not queryMixScoreUnNeedMember.
        if ("新建考勤组权限".equals(title)) {
            persenter.queryCreateKqGroupMember();
        } else if ("客户分配权限人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryCtmAllotPower(map);
        }  else if ("添加客户对接人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryCtmReceivePower(map);
        } else if ("被综合评分人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScoreUnSetMember(map);
        } else if ("综合评分权限".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScorePowerMember(map);
        } else if ("评分组管理权限".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScoreMngMember(map);
        } else if ("评分详情查看权限".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScoreDetailPowerMember(map);
        } else if ("新建综合评分组人员".equals(title)) {
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScoreCreatePowerMember(map);
        }else if ("9".equals(type)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryMixScoreUnNeedMember(map);
        }else if ("10".equals(type)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryLogUnNeedMember(map);
        }else if ("11".equals(type)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryLogCreatePowerMember(map);
        }else if ("日志组人员".equals(title)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryLogGrowGroupMember(map);
        }else if ("日志组管理权限".equals(title)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryLogMngPowerMember(map);
        }else if ("日志默认评阅人".equals(title)){
            // Defaults to false when the caller did not pass the extra.
            isCreateLog = intent.getBooleanExtra("isCreateLog",false);
            HashMap<String, String> map = new HashMap<>();
            persenter.queryLogReadPowerMember(map);
        }else if ("代金券抵扣权限".equals(title)){
            HashMap<String, String> map = new HashMap<>();
            persenter.queryVoucherMngPowerMember(map);
        }else {
            // Fallback for any other title: type and group_type are forwarded as they are, and
            // either one is null when the caller omitted that extra.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("group_type", groupType);
            persenter.requestGroupMemberInfo(map);
        }
        // The loading started above is dismissed by getNetInfo or by one of the error callbacks.
        etAwardSearch.setHint(R.string.search_emp_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_memeber;
    }

    @Override
    protected KqGroupMemberPersent oncreatPersenter() {
        return new KqGroupMemberPersent();
    }

    @Override
    protected void initView() {

        elv.setOnChildClickListener(this);
        etAwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Clearing the text restores the full list without expanding the groups. Any text
                // rebuilds cacheList and expands every group that is shown.
                if (search.length() > 0) {

                    cacheList.clear();
                    for (int i = 0; i < groupList.size(); i++) {
                        List<EmploeeyVo> mList = new ArrayList<>();
                        mList.clear();
                        if (groupList.get(i).getPeoplelist() != null) {
                            for (int j = 0; j < groupList.get(i).getPeoplelist().size(); j++) {
                                // Plain substring test on the name, so it is case-sensitive.
                                // Searching "李" keeps a group of three only if at least one name
                                // contains it, and keeps only those people.
                                if (groupList.get(i).getPeoplelist().get(j).getEmpname().indexOf(search) >= 0) {
                                    mList.add(groupList.get(i).getPeoplelist().get(j));
                                }
                            }
                        }
                        // Each wrapper gets just the matching people and the department name.
                        // Because the people are shared with groupList, ticks made in the filtered
                        // view are seen later by the commit.
                        EmploeeysInfoVo groupViewModel = new EmploeeysInfoVo();
                        groupViewModel.setPeoplelist(mList);
                        groupViewModel.setDepartmentname(groupList.get(i).getDepartmentname());
                        // Departments with no match are left out, so a search that matches nobody
                        // gives an empty list and the no-data view.
                        if (mList.size() > 0) {
                            cacheList.add(groupViewModel);
                        }
                    }
                    updateElvData(cacheList,true);
                } else {
                    updateElvData(groupList,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 更新界面数据
     *
     * @param listFromNet
     */
    private void updateElvData(ArrayList<EmploeeysInfoVo> listFromNet,boolean isExpand) {

        // An empty list hides both the list and the commit bar, so nothing can be committed until
        // some rows are shown.
        if (listFromNet.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            elv.setVisibility(View.GONE);
            llCommit.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            elv.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.VISIBLE);
            // The adapter is built once, from the first non-empty list, and gets the title at that
            // time; every later list goes through setNewData.
            if (adapter == null) {
                adapter = new KqMemberElvAdapter(listFromNet, this, elv,title);
                elv.setAdapter(adapter);
                elv.setDividerHeight(0);
            } else {
                adapter.setNewData(listFromNet);
            }
            // Expanding by index relies on the adapter now holding exactly listFromNet, so its
            // positions match i.
            if (isExpand){
                for (int i = 0; i < listFromNet.size(); i++) {
                    elv.expandGroup(i);
                }
            }
        }


    }


    @OnClick({R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.table_before_search:
                // Hiding this row shows the search input underneath it and opens the keyboard on
                // it.
                tableBeSearch.setVisibility(View.GONE);
                showKeyboard(etAwardSearch);
                break;
            case R.id.search_img_deltext:
                // Setting empty text fires onTextChanged, which puts back the full unfiltered
                // list.
                etAwardSearch.setText("");
                break;
            case R.id.text_search_cancel:
                tableBeSearch.setVisibility(View.VISIBLE);
                etAwardSearch.setText("");
                closeKeyboard();
                break;
            case R.id.ll_commit://提交
                // A null adapter means no non-empty list has been shown yet, so there is nothing
                // to submit.
                if (adapter == null) return;
                // This reads the full list, so checked people hidden by a search are counted too.
                List<EmploeeysInfoVo> groupList = this.groupList;
                // Each ticked id is followed by a comma, and the last comma is cut off with
                // substring(0, length-1): ids 12 and 40 give "12,40," and then "12,40". The count
                // add is what the confirmation dialogs show.
                StringBuilder builder = new StringBuilder();
                int add = 0;
                for (EmploeeysInfoVo group : groupList) {
                    for (EmploeeyVo item : group.getPeoplelist()) {
                        if (item.isChecked()) {
                            builder.append(item.getEmpid()).append(",");
                            add ++ ;
                        }
                    }
                }
                HashMap<String,String> map = new HashMap<>();
                if ("客户分配权限人员".equals(title)){
                    if (builder.length()>0){
                        map.put("empId",builder.substring(0,builder.length()-1));
                    }else {
                        // With nothing ticked, the request is still sent, with a null empId.
                        map.put("empId",null);
                    }
                    persenter.setCustomerAllotMember(map);
                }else if ("添加客户对接人员".equals(title)){
                    if (builder.length()>0){
                        map.put("empId",builder.substring(0,builder.length()-1));
                        showAddReceiverPowerDialog(map,add);
                    }else {
                        // This screen needs at least one person, so an empty choice only shows a
                        // warning.
                        showWarning("请选择添加对接人员",1);
                    }
                }else if ("代金券抵扣权限".equals(title)){
                    if (builder.length()>0){
                        map.put("empids",builder.substring(0,builder.length()-1));
                        persenter.addVoucherMngPowerMember(map);
                        showLoading();
                    }else {
                        showWarning("请选择添加人员",1);
                    }

                }else if ("新建综合评分组人员".equals(title)){
                    if (builder.length()>0){
                        map.put("empids",builder.substring(0,builder.length()-1));
                    }else {
                        // An empty selection is sent as an empty string, and the dialog still
                        // opens, showing 0.
                        map.put("empids","");
                    }
                    showSetMixScoreCreateDialog(map,add);
                }else if ("9".equals(type)){//无需综合评分人员
                    if (builder.length()>0){
                        map.put("empIdList",builder.substring(0,builder.length()-1));
                    }else {
                        map.put("empIdList","");
                    }
                    showSetMixScoreUnNeedDialog(map,add);
                }else if ("10".equals(type)){//无需日志人员
                    if (builder.length()>0){
                        map.put("empids",builder.substring(0,builder.length()-1));
                    }else {
                        map.put("empids","");
                    }
                    persenter.setUnNeedLogMember(map);
                    showLoading();
                }else {
                    if ("评分详情查看权限".equals(title)){
                        if (builder.length()>0){
                            map.put("empIdList",builder.substring(0,builder.length()-1));
                        }else {
                            map.put("empIdList","");
                        }
                        showSetMixDetailPowerDialog(map,add);
                    } else if ("11".equals(type)){//新建日志组人员
                        if (builder.length()>0){
                            map.put("empids",builder.substring(0,builder.length()-1));
                        }else {
                            map.put("empids","");
                        }
                        persenter.setCreateLogMember(map);
                        showLoading();
                        // Leaves the switch at once, so the contact-list handling below does not
                        // run for type "11".
                        break;
                    }
                    // Collects the ticked people from the full groupList, in the same order as the
                    // id string above.
                    contactBean = new ArrayList<>();
                    for (EmploeeysInfoVo group : groupList) {
                        for (EmploeeyVo item : group.getPeoplelist()) {
                            if (item.isChecked()) {
                                contactBean.add(item);
                            }
                        }
                    }
                    // For create-power, the confirmation is built whatever the count is, including
                    // zero.
                    if ("新建考勤组权限".equals(title)) {
                        showCreatePowerDialog(contactBean);
                    }else {
                        if (contactBean.size()>0){
                            commitUnCheckMember(contactBean);

                        }else {

                            // With nothing ticked, type "7" offers to clear the no-punch list. The
                            // listed titles show a warning, and any other title does nothing.
                            if ("7".equals(type)){
                                showNoneCheckDialog();
                            }else if ("考勤组人员".equals(title)){
                                showWarning("请选择考勤组人员",1);
                            }else if ("被综合评分人员".equals(title)){
                                showWarning("请选择被综合评分人员",1);
                            }else if ("日志组管理权限".equals(title)){
                                showWarning("请选择日志组管理权限人员",1);
                            }else if ("日志默认评阅人".equals(title)){
                                showWarning("请选择日志默认评阅人员",1);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showSetMixDetailPowerDialog(HashMap<String, String> map,int add) {
        // Title and centring are set only when the dialog is first made. The left gravity below is
        // applied on every call and replaces the centring.
        if (mxDetailDialog==null){
            mxDetailDialog = new AlertDialog(this);
            mxDetailDialog.setTitle("提示");
            mxDetailDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }

        mxDetailDialog.setMessage("确认选择添加此"+add+"个人员有评分详情查看权限吗？");
        mxDetailDialog.setTextGravity(Gravity.LEFT);
        // The listener is set again on each call, so it captures this call's map and not one from
        // an earlier tap.
        mxDetailDialog.setPositiveButton("确定",true, v -> {
            showLoading();
            persenter.updateMixScoreDetailPowerMember(map);
            mxDetailDialog.dismiss();
        });
        mxDetailDialog.setNegativeButton("取消", true,v -> mxDetailDialog.dismiss());
        mxDetailDialog.show();

    }

    private void showSetMixScoreCreateDialog(HashMap<String, String> map,int add) {
        if (mxCreateDialog==null){
            mxCreateDialog = new AlertDialog(this);
            mxCreateDialog.setTitle("提示");
            mxCreateDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }

        mxCreateDialog.setMessage("确认添加此"+add+"个人员有新建权限吗？");

        // Confirming starts loading and the request; updateMixScoreCreatePowerSuccess later
        // finishes with result 5.
        mxCreateDialog.setPositiveButton("确定",true, v -> {
            showLoading();
            persenter.updateMixScoreCreatePowerMember(map);
            mxCreateDialog.dismiss();
        });
        mxCreateDialog.setNegativeButton("取消", true,v -> mxCreateDialog.dismiss());
        mxCreateDialog.show();
    }

    private void showSetMixScoreUnNeedDialog(HashMap<String, String> map,int add) {
        if (mxUnNeedDialog==null){
            mxUnNeedDialog = new AlertDialog(this);
            mxUnNeedDialog.setTitle("提示");
            mxUnNeedDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }

        mxUnNeedDialog.setMessage("确认选择添加此"+add+"个人员吗？");

        // On success, setMixScoreUnNeedMemberSuccess finishes with result 5.
        mxUnNeedDialog.setPositiveButton("确定",true, v -> {
            showLoading();
            persenter.setMixScoreUnNeedMember(map);
            mxUnNeedDialog.dismiss();
        });
        mxUnNeedDialog.setNegativeButton("取消", true,v -> mxUnNeedDialog.dismiss());
        mxUnNeedDialog.show();
    }

    private void showAddReceiverPowerDialog(HashMap<String, String> map,int add) {
        if (addReceiverPowerDialog==null){
            addReceiverPowerDialog = new AlertDialog(this);
            addReceiverPowerDialog.setTitle("提示");
            addReceiverPowerDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }

        addReceiverPowerDialog.setMessage("确认选择添加此"+add+"个人员吗？");

        // The confirm button sends the map built for "添加客户对接人员" through addCustomerAllotMember.
        addReceiverPowerDialog.setPositiveButton("确定",true, v -> {
            showLoading();
            persenter.addCustomerAllotMember(map);
            addReceiverPowerDialog.dismiss();
        });
        addReceiverPowerDialog.setNegativeButton("取消", true,v -> addReceiverPowerDialog.dismiss());
        addReceiverPowerDialog.show();
    }

    private void commitUnCheckMember( ArrayList<EmploeeyVo> contactBean) {
        // Type "7" asks for confirmation before sending. Type "6", or no type at all, returns the
        // people to the caller under "SLE_CONCACT" with result 8. Any other non-null type does
        // nothing.
        if (type!=null){
            switch (type){
                case "7":
                    showCheckDialog(contactBean);
                    break;
                case "6":
                    Intent intent7 = new Intent();
                    intent7.putExtra("SLE_CONCACT", contactBean);
                    setResult(8, intent7);
                    finish();
                    break;
            }
        }else {
            Intent intent7 = new Intent();
            intent7.putExtra("SLE_CONCACT", contactBean);
            setResult(8, intent7);
            finish();
        }

    }

    private void showCreatePowerDialog( ArrayList<EmploeeyVo> contactBean) {
        // Each id gets a leading comma, and substring(1) removes the first one: ids 12 and 40 give
        // ",12,40" and then "12,40". An empty list leaves sleKqPowerId as "".
        StringBuilder builder = new StringBuilder();
        for (EmploeeyVo item : contactBean) {
            builder.append(",").append(item.getEmpid());
        }
        sleKqPowerId = "";
        if (builder.length()>0){
            sleKqPowerId = builder.substring(1, builder.toString().length());
        }
        // A new dialog object is made on each call, and the field now points to it.
        createPowerDialog = new AlertDialog(this);
        createPowerDialog.setTitle("提示");
        createPowerDialog.setMessage("确定添加此" + contactBean.size() + "个人员有新建权限吗？");
        createPowerDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        createPowerDialog.setPositiveButton("确定",true, v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("empids", sleKqPowerId);
            persenter.requestCreatePower(map);
            createPowerDialog.dismiss();
        });
        createPowerDialog.setNegativeButton("取消", true,v -> createPowerDialog.dismiss());
    }

    private void showLogCheckDialog(ArrayList<EmploeeyVo> contactBean) {
        StringBuilder builder = new StringBuilder();
        for (EmploeeyVo item : contactBean) {
            builder.append(",").append(item.getEmpid());
        }
        // substring(1) needs at least one person, because on an empty builder it throws
        // StringIndexOutOfBoundsException.
        String sleKqPowerId = builder.substring(1, builder.toString().length());
        alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定给予" + contactBean.size() + "个人无需提交权限吗");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setPositiveButton("确定",true, v -> {
            HashMap<String, String> map = new HashMap<>();
            // The request uses type "4" with the joined ids, the same shape as showCheckDialog
            // sends.
            map.put("type", "4");
            map.put("emp_ids", sleKqPowerId);
            persenter.requestCheckPowerInfo(map);
            alertDialog.dismiss();
        });
        alertDialog.setNegativeButton("取消", true,v -> alertDialog.dismiss());
    }


    /**
     * 无需考勤打卡的弹框
     * @param contactBean
     */
    private void showCheckDialog( ArrayList<EmploeeyVo> contactBean) {
        StringBuilder builder = new StringBuilder();
        for (EmploeeyVo item : contactBean) {
            builder.append(",").append(item.getEmpid());
        }
        // Callers reach this only through commitUnCheckMember after checking that the list is not
        // empty, which substring(1) needs.
        String sleKqPowerId = builder.substring(1, builder.toString().length());
        alertDialog = new AlertDialog(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定给予" + contactBean.size() + "个人无需考勤打卡权限吗");
        alertDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        // The dialog is stored in alertDialog, so the error callbacks can dismiss it when a
        // request fails.
        alertDialog.setPositiveButton("确定",true, v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "4");
            map.put("emp_ids", sleKqPowerId);
            persenter.requestCheckPowerInfo(map);
            alertDialog.dismiss();
        });
        alertDialog.setNegativeButton("取消", true,v -> alertDialog.dismiss());
    }

    private void showNoneCheckDialog() {
        noneCheckDialog = new AlertDialog(this);
        noneCheckDialog.setTitle("提示");
        noneCheckDialog.setMessage("确定无人设置无需考勤打卡人员吗");
        noneCheckDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        noneCheckDialog.setPositiveButton("确定",true, v -> {
            HashMap<String, String> map = new HashMap<>();
            // Sends an empty id list with type "4", so nobody stays exempt from punching in.
            map.put("emp_ids", "");
            map.put("type", "4");
            persenter.requestCheckPowerInfo(map);
            noneCheckDialog.dismiss();
        });
        noneCheckDialog.setNegativeButton("取消", true,v -> noneCheckDialog.dismiss());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

        // On the detail-power screen, ticking (not unticking) someone in the "执行部" department
        // first needs confirmation, and only the positive button toggles the row.
        if ("评分详情查看权限".equals(title)&&"执行部".equals(adapter.getGroupList().get(groupPosition).getDepartmentname())&&!adapter.getGroupList().get(groupPosition).getPeoplelist().get(childPosition).isChecked()){
            if (detailPowerDialog==null){
                //执行部有无此权限提示框
                detailPowerDialog = new AlertDialog(this);

                detailPowerDialog.setTextGravity(Gravity.LEFT);
                detailPowerDialog.setMessage("选择执行部账号有此权限，有可能导致一定的管理矛盾，请慎重选择！");
            }

            // The listener is replaced on every tap so that it captures this tap's group and child
            // positions.
            detailPowerDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                @Override
                public void onPositive() {
                    detailPowerDialog.dismiss();
                    checkItem(groupPosition,childPosition);
                }

                @Override
                public void onNegative() {
                    detailPowerDialog.dismiss();
                }
            });
            detailPowerDialog.show();
        }else{
            // On these screens, rows in the "企业负责人" department are locked and the tap is ignored.
            if (("评分组管理权限".equals(title)||"新建考勤组权限".equals(title)||"新建综合评分组人员".equals(title)||"新建日志组人员".equals(title)||"评分详情查看权限".equals(title))&&"企业负责人".equals(adapter.getGroupList().get(groupPosition).getDepartmentname())){
                return true;
            }
            checkItem(groupPosition, childPosition);
        }

        // Always returns true, so the list's own click handling never runs.
        return true;
    }

    private void checkItem(int groupPosition, int childPosition) {
        EmploeeysInfoVo group = adapter.getGroupList().get(groupPosition);
        EmploeeyVo item = group.getPeoplelist().get(childPosition);
        // Toggles the row, then recounts the whole group. In a group of 3 with all 3 ticked,
        // ivCheck becomes true. With 2 ticked, childChkCount is 1. With 0 ticked, childChkCount is
        // 0.
        item.setChecked(!item.isChecked());
        for (int i=0;i<group.getPeoplelist().size();i++){
            if (group.getPeoplelist().get(i).isChecked()){
                chkCounttrue++;
            }else{
                chkCountflase++;
            }
        }
        if (chkCounttrue > 0) { //选中
            group.setChildChkCount(1);
            if (chkCounttrue==group.getPeoplelist().size()){
                group.setIvCheck(true);
            }
        } else { //未选中
            group.setChildChkCount(0);
        }
        if (chkCountflase==group.getPeoplelist().size()){
            group.setChildChkCount(0);
        }
        // Unticking one person clears the group's all-checked flag, which the recount above never
        // clears by itself.
        if (!item.isChecked() && group.isIvCheck()) { //取消一个子选项
            group.setIvCheck(false);
        }
        // The counters are fields, so without this reset the next call would add onto this call's
        // totals.
        chkCounttrue=0;
        chkCountflase=0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Preselects a person and returns true if it did. This method only ever sets checked, never
     * clears it. When targetId is non-empty, a person is selected if their id is one of the
     * comma-separated ids in targetId, and the role-based defaults are skipped. The 新建考勤组权限 rule below applies in both
     * cases.
     */
    private boolean checkState(EmploeeyVo cItem) {
        if (cItem == null) return false;
        if (StringUtil.isNotEmpty(targetId)) {
            // Both sides are wrapped in commas, so only whole ids match: targetId "3,12" becomes
            // ",3,12,", which contains ",12," but not ",1,".
            if (("," + targetId + ",").contains("," + cItem.getEmpid() + ",")) { //已选中的人员回显为选中
                cItem.setChecked(true);
                return true;
            }
        }else {
            // The role test uses the person's own department field, not the group's department
            // name.
            if (("综合评分权限".equals(title)||"新建日志组人员".equals(title)||"评分详情查看权限".equals(title)||"日志组管理权限".equals(title)||"新建综合评分组人员".equals(title)||"评分组管理权限".equals(title)) && "企业负责人".equals(cItem.getDepartment())) {
                //企业负责人默认有这些权限
                cItem.setChecked(true);
                return true;
            }else if ("日志默认评阅人".equals(title)&&("企业负责人".equals(cItem.getDepartment())||(isCreateLog&&"管理层".equals(cItem.getDepartment()))||"实习管理层".equals(cItem.getDepartment()))){
                //企业负责人有日志默认评阅人权限
                cItem.setChecked(true);
                return true;
            }
        }
        if ("新建考勤组权限".equals(title)&&"企业负责人".equals(cItem.getDepartment())){
            cItem.setChecked(true);
            return true;
        }
        return false;
    }

    @Override
    public void addVoucherMngMemberSuccess(String data) {
        // Each success callback dismisses the loading, sets a fixed result code for the caller and
        // finishes the screen; this one uses code 6.
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void updateLogCreatePowerSuccess() {
        dismissLoading();
        setResult(6);
        finish();
    }

    /**
     * Success of setUnNeedLogMember, sent for type "10".
     */
    @Override
    public void updateLogUnSetPowerSuccess() {
        dismissLoading();
        setResult(6);
        finish();
    }

    @Override
    public void updateMixScoreDetailPowerSuccess() {
        // Result code 8 after the detail-power update.
        dismissLoading();
        setResult(8);
        finish();
    }

    @Override
    public void updateMixScoreCreatePowerSuccess(String data) {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void setMixScoreUnNeedMemberSuccess() {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void addCustomerReceiveSuccess() {
        dismissLoading();
        // This callback ends with result code 9, which is different from the 8 used by
        // getCustomerAllotSuccess.
        setResult(9);
        finish();
    }

    @Override
    public void getCustomerAllotSuccess() {
        dismissLoading();
        // Result code 8 after setCustomerAllotMember.
        setResult(8);
        finish();
    }

    @Override
    public void getCreatePowerInfo(String data) {
        // Result code 8 after the create-power request.
        setResult(8);
        dismissLoading();
        finish();
    }

    @Override
    public void getCheckPowerInfo(String data) {
        // Result code 8 after any type "4" request, whether it sends ids or an empty list.
        setResult(8);
        dismissLoading();
        finish();
    }

    @Override
    public void getNetInfo(ArrayList<EmploeeysInfoVo> contactList) {
        dismissLoading();
        // A null list is treated as empty, so the no-data view shows instead of a crash.
        if (null == contactList) {
            contactList = new ArrayList<>();
        }
        groupList.clear();
        groupList = contactList;

        // Preselection runs before the first draw, so people that checkState marks appear ticked.
        // Its return value is not used.
        for (EmploeeysInfoVo group : contactList) {
            for (EmploeeyVo item : group.getPeoplelist()) {
                checkState(item);
            }
        }

        // The first load is drawn collapsed; only search results get expanded.
        updateElvData(groupList,false);
    }

    @Override
    public void getNetResultCode(int errorCode, String msg) {
        // Shared handling in the base class runs first. Then the loading and any open confirmation
        // held in alertDialog are closed, so the user can try again.
        getNetErrorCode(errorCode, msg);
        dismissLoading();
        if (alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        // The message is shown as a toast. As in getNetResultCode, only the dialog in alertDialog
        // is dismissed; the other dialogs are left as they are.
        showToast(msg);
        if (alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }


}
