/*
 * Shows and edits the members of one salary, attendance, log or scoring group, picked by the
 * "type" extra, as an expandable list of departments with their employees. initView builds one
 * request map from the group id and asks the presenter for members, and getAllMember turns the
 * reply into groupList and a fresh adapter. Removal mode is turned on from the top-right dialog;
 * checked employees are joined into a comma-separated id string and sent after a confirmation, and
 * each removal callback reloads with the same map. Additions go through GroupMemberActivity for a
 * result. After a change, finish returns the current member list with result code 8.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.adapter.GroupDetailMemberAdapter;
import com.mivara.app.part_cz.cz_salary.dialog.ThreeItemDialog;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberItem;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.entity.SlelectContactBean;
import com.mivara.app.part_cz.cz_salary.network.iview.IGroupAlMemberView;
import com.mivara.app.part_cz.cz_salary.network.persent.GroupAlMemberPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>@Description: 查看和修改薪资、考勤、日志、评分组的人员</p>
 */

public class GroupDetailMemberActivity extends MBaseActivity<IGroupAlMemberView, GroupAlMemberPersent> implements IGroupAlMemberView, ExpandableListView.OnChildClickListener {

    @BindView(R.id.msgActionBarLabTitle)
    TextView msgActionBarLabTitle;
    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    @BindView(R.id.edit_search)
    EditText etAwardSearch;
    @BindView(R.id.table_before_search)
    TableRow tableBeSearch;
    /**
     * Null until the first member load, which the select-all branch checks for; updateElvData
     * replaces it with a new instance on every load or search change.
     */
    private GroupDetailMemberAdapter adapter;
    @BindView(R.id.tarChoLstView)
    ExpandableListView elv;
    private ThreeItemDialog editDialog;
    /**
     * Set to true when removal mode starts from the dialog; onChildClick toggles check marks only
     * while it is true.
     */
    private boolean showDleIcon;
    /**
     * Full department list from the last member load; searching copies matches into cacheList and
     * leaves this list whole, so clearing the search can show it again.
     */
    private ArrayList<GroupMemberItem> groupList = new ArrayList<>();
    private ArrayList<GroupMemberItem> cacheList = new ArrayList<>();
    private String groupId;
    /**
     * Scratch counters for onChildClick, which fills them for one department and sets both back to
     * zero before returning.
     */
    private int chkCounttrue;
    private int chkCountflase;
    /**
     * Non-null marks that membership changed; finish sets a result only when this and contactList
     * are both set.
     */
    private Intent dleIntent;
    /**
     * Raw reply of the last load, one entry per department; used to decide whether there is anyone
     * to remove and as a condition in finish.
     */
    private ArrayList<GroupMemberBean> contactList;
    /**
     * Group kind from the intent: "1" salary, "2" attendance, "3" log, "4" scoring, going by the
     * titles set below.
     */
    private String typeMember;
    /**
     * Built once here in initView and reused unchanged for every later reload of the same group.
     */
    private HashMap<String, String> requestMap;
    private String targetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_memeber;
    }

    @Override
    protected void initView() {
        //设置状态栏
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        typeMember = intent.getStringExtra("type");
        // Start in browse mode: the commit bar is hidden and the more button shown until removal
        // mode swaps them.
        llCommit.setVisibility(View.GONE);
        rlMore.setVisibility(View.VISIBLE);
        requestMap = new HashMap<>();
        // Each case sets the title, fills the keys its presenter request expects and shows
        // loading; loading is dismissed in getAllMember or in one of the error callbacks.
        switch (typeMember) {
            case "1"://薪资
                msgActionBarLabTitle.setText("修改薪资组人员");
                // Only the salary request also needs the enterprise id of the signed-in employee,
                // read from the local database.
                requestMap.put("orgid", DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
                requestMap.put("salaryid", groupId);
                requestMap.put("onetype", "4");
                persenter.requestGroupMemberInfo(requestMap);
                showLoading();
                break;
            case "2"://考勤
                msgActionBarLabTitle.setText("修改考勤组人员");
                requestMap.put("groupid", groupId);
                requestMap.put("type", "1");
                requestMap.put("group_type", "3");
                persenter.requestKqMember(requestMap);
                showLoading();
                break;
            case "3"://日志
                //查看日志组成员
                msgActionBarLabTitle.setText("修改日志组人员");
                requestMap.put("groupId", groupId);
                persenter.requestLogGroupMember(requestMap);
                showLoading();
                break;
            case "4":
                msgActionBarLabTitle.setText("修改评分组人员");
                requestMap.put("groupid", groupId);
                persenter.queryMixScoreMember(requestMap);
                showLoading();
                break;
        }
        etAwardSearch.setHint(R.string.search_emp_name);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        elv.setOnChildClickListener(this);
        etAwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Substring match on employee name via indexOf, so it is case-sensitive. Example:
                // departments A (Li Wei, Zhang) and B (Wang) with query "Li" give cacheList with
                // only A holding Li Wei; B is dropped because it has no matches.
                String string = s.toString();
                if (string.length() > 0) {
                    cacheList.clear();
                    for (int i = 0; i < groupList.size(); i++) {
                        ArrayList<GroupMemberChildItem> chList = new ArrayList<>();
                        chList.clear();
                        if (groupList.get(i).getChildList() != null) {
                            for (int j = 0; j < groupList.get(i).getChildList().size(); j++) {
                                if (groupList.get(i).getChildList().get(j).getSalaryOne().getEmpname().indexOf(string) >= 0) {
                                    chList.add(groupList.get(i).getChildList().get(j));
                                }
                            }
                        }
                        // New department items are built rather than trimming groupList, but the
                        // child items are shared, so check marks made in the filtered view stay on
                        // the full list.
                        GroupMemberItem groupMemberItem = new GroupMemberItem();

                        groupMemberItem.setChildList(chList);
                        groupMemberItem.setTitle(groupList.get(i).getTitle());
                        if (chList.size() > 0) {
                            cacheList.add(groupMemberItem);
                        }
                    }
                    // Filtered results are shown fully expanded; an empty query restores groupList
                    // with its groups collapsed.
                    updateElvData(cacheList, true);
                } else {
                    updateElvData(groupList, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected GroupAlMemberPersent oncreatPersenter() {
        return new GroupAlMemberPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarBoxMore, R.id.msgActionBarTextAll, R.id.ll_commit, R.id.text_search_cancel, R.id.table_before_search, R.id.search_img_deltext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxMore://弹窗 新增或删除人员
                showDilog();
                break;
            case R.id.search_img_deltext:
                etAwardSearch.setText("");
                break;
            // Marks every child in the adapter's current list, which is the filtered list while a
            // search is active.
            case R.id.msgActionBarTextAll://全选
                if (adapter != null) {
                    for (GroupMemberItem groupMemberItem : adapter.getGroupList()) {
                        for (GroupMemberChildItem morderroute : groupMemberItem.getChildList()) {
                            morderroute.setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_commit:
                // Builds ",id1,id2,..." and later drops the leading comma with substring(1).
                // Example: checked ids 7 and 9 give ",7,9", then "7,9", and split counts 2 for the
                // dialog.
                List<GroupMemberItem> list = adapter.getGroupList();
                final StringBuilder sbEmpId = new StringBuilder();
                for (GroupMemberItem groupMemberItem : list) {
                    for (GroupMemberChildItem chList : groupMemberItem.getChildList()) {
                        if (chList.isChecked()) {
                            sbEmpId.append(",");
                            sbEmpId.append(chList.getSalaryOne().getSalaryempid());
                        }
                    }
                }
                // An empty builder means no child was checked, so nothing is sent.
                if (TextUtils.isEmpty(sbEmpId.toString())) {//无人需要删除
                    showToast("请选择删除人员");
                    return;
                }
                final String empsId = sbEmpId.toString().substring(1, sbEmpId.toString().length());
                HashMap<String, String> hashMap = new HashMap<>();
                // Key names differ by group kind. The "type" value selects removal: "2" for salary
                // and "3" for attendance, the reverse of the values onActivityResult uses for
                // adding.
                switch (typeMember) {
                    case "1":
                        //删除薪资组成员
                        hashMap.put("id", groupId);
                        hashMap.put("type", "2");
                        hashMap.put("empids", empsId);
                        showDleDialog(hashMap, empsId.split(",").length);
                        break;
                    case "2":
                        //删除考勤组成员
                        hashMap.put("groupid", groupId);
                        hashMap.put("type", "3");
                        hashMap.put("emp_ids", empsId);
                        showDleDialog(hashMap, empsId.split(",").length);
                        break;
                    case "3":
                        //删除日志组成员
                        hashMap.put("empids", empsId);
                        hashMap.put("groupId", groupId);
                        showDleDialog(hashMap, empsId.split(",").length);
                        break;
                    case "4":
                        hashMap.put("empids", empsId);
                        hashMap.put("groupid", groupId);
                        // Scoring groups use their own warning dialog, which shows no member
                        // count.
                        showMsScoreDleDialog(hashMap);
                        break;
                }
                break;
            case R.id.text_search_cancel:
                // Restores the search placeholder row; clearing the text fires onTextChanged,
                // which shows the full list again.
                tableBeSearch.setVisibility(View.VISIBLE);
                etAwardSearch.setText("");
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder hides it and opens the keyboard on the search field.
                tableBeSearch.setVisibility(View.GONE);
                showKeyboard(etAwardSearch);
                break;

        }
    }

    /**
     * 显示删除人员确认弹窗
     * params : hashMap
     * empsLentgth 删除人数
     */
    private void showDleDialog(final HashMap<String, String> hashMap, int empsLentgth) {
        // Confirmation for removal in group kinds 1 to 3; only after the positive button is the
        // request sent, and its success callback reloads the list.
        final AlertDialog dialog = new AlertDialog(GroupDetailMemberActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("确认选择移除此" + empsLentgth + "个人员吗？");
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            showLoading();
            // Kind "4" never reaches this dialog, so there is no case for it.
            switch (typeMember) {
                case "1":
                    persenter.requestDleMember(hashMap);
                    break;
                case "2":
                    persenter.requestDleKqMember(hashMap);
                    break;
                case "3":
                    persenter.requestDleLogGroupMember(hashMap);
                    break;
            }

        });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
        });
    }

    private void showMsScoreDleDialog(final HashMap<String, String> hashMap) {
        // Month shown in the warning is getPreMonths() plus one, joined after getPreYear with the
        // year and month characters; for example, a getPreMonths value of 5 shows month 6.
        int preMonths = TimeUtil.getPreMonths() + 1;
        String preYear = String.valueOf(TimeUtil.getPreYear()).concat("年").concat(String.valueOf(preMonths));
        String preMonthStr = preYear + "月";
        String msg = "被评分人员移除后，被移除人员" + preMonthStr + "及后续月份将无法使用当前评分组规则，同时将清除被移除人员" + preMonthStr + "已有评分数据。历史已有评分数据不受影响。确认要移除当前选择人员？";
        AlertDialog dialog = new AlertDialog(GroupDetailMemberActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        // Left-aligned because this warning runs over several lines.
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            persenter.requestDleMsGroupMember(hashMap);
            showLoading();
        });
        dialog.setNegativeButton("取消", true, v -> {
            dialog.dismiss();
        });
    }

    /**
     * 右上角弹窗
     */
    private void showDilog() {
        // A new dialog is created on each tap of the more button; its first item adds and its
        // second starts removal mode.
        editDialog = new ThreeItemDialog(GroupDetailMemberActivity.this);
        editDialog.setEditListener(new ThreeItemDialog.IEditListener() {
            @Override
            public void onFirstClick() {
                //新增人员
                if ("1".equals(typeMember) || "2".equals(typeMember)) {
                    Intent intent = new Intent(GroupDetailMemberActivity.this, GroupMemberActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("title", "新增人员");
                    intent.putExtra("type", "add");
                    intent.putExtra("isWagesOrKq", "1".equals(typeMember));
                    intent.putExtra("onetype", "0");
                    startActivityForResult(intent, 8);
                } else if ("3".equals(typeMember)) {
                    Intent intent = new Intent(GroupDetailMemberActivity.this, GroupMemberActivity.class);
                    intent.putExtra("title", "新增人员");
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("addType", "1");
                    intent.putExtra("type", "add");
                    startActivityForResult(intent, 9);
                } else if ("4".equals(typeMember)) {
                    Intent intent = new Intent(GroupDetailMemberActivity.this, GroupMemberActivity.class);
                    intent.putExtra("title", "新增人员");
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("addType", "4");
                    intent.putExtra("type", "add");
                    startActivityForResult(intent, 10);
                }
                editDialog.dismiss();
            }

            @Override
            public void onSeconedClick() {
                // contactList counts department entries from the last load, so removal mode needs
                // at least one department.
                if(contactList == null || contactList.size() ==0){
                    showToast("暂无可删除人员");
                    editDialog.dismiss();
                    return;
                }
                //开启删除人员
                if (adapter != null) {
                    // The adapter shows delete check icons, and the more button is swapped for the
                    // commit bar until a removal callback restores browse mode.
                    adapter.showDleIcon(true);
                }
                rlMore.setVisibility(View.GONE);
                llCommit.setVisibility(View.VISIBLE);
                showDleIcon = true;
                editDialog.dismiss();
            }

            @Override
            public void onThirdClick() {

            }
        });
        editDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For salary and attendance the picker returns the chosen contacts, and this screen sends
        // the add request itself through the same presenter calls used for removal.
        if (requestCode == 8 && resultCode == 8) {
            SlelectContactBean sele = (SlelectContactBean) data.getSerializableExtra("SLE_CONCACT");//选择通讯录
            if (sele != null && sele.getContactList() != null) {
                StringBuilder sbrMember = new StringBuilder();
                for (OaSalaryOne contact : sele.getContactList()) {
                    sbrMember.append(",");
                    sbrMember.append(contact.getSalaryempid());
                }
                // Same leading-comma join as for removal; the "type" values below select adding.
                String empIds = sbrMember.toString().substring(1, sbrMember.toString().length());
                HashMap<String, String> hashMap = new HashMap<>();
                switch (typeMember) {
                    case "1":
                        hashMap.put("id", groupId);
                        hashMap.put("type", "3");
                        hashMap.put("empids", empIds);
                        break;
                    case "2":
                        // 参数 groupid，type，emp_ids
                        hashMap.put("groupid", groupId);
                        hashMap.put("type", "2");
                        hashMap.put("emp_ids", empIds);
                        break;
                }
                delOrAdd(hashMap);
            }
        } else if (requestCode == 9 && resultCode == 8) {
            // Log and scoring pickers return only a result code, so this branch just marks the
            // change and reloads the members.
            dleIntent = new Intent();
            persenter.requestLogGroupMember(requestMap);
            showLoading();
        } else if (requestCode == 10 && resultCode == 8) {
            dleIntent = new Intent();
            persenter.queryMixScoreMember(requestMap);
            showLoading();
        }
    }

    /**
     * 添加或删除组人员
     *
     * @param hashMap
     */
    private void delOrAdd(HashMap<String, String> hashMap) {
        // One presenter call per kind serves both adding and removing; the "type" value in the map
        // decides which.
        showLoading();
        switch (typeMember) {
            case "1":
                //薪资组成员
                persenter.requestDleMember(hashMap);
                break;
            case "2":
                //考勤组成员
                persenter.requestDleKqMember(hashMap);
                break;
        }
    }

    private void updateElvData(ArrayList<GroupMemberItem> list, boolean isOpen) {
        // Hides the list when there are no departments, for example when no employee matches a
        // search.
        if (list.size() == 0) {
            elv.setVisibility(View.GONE);
        } else {
            elv.setVisibility(View.VISIBLE);
        }
        // A new adapter starts with all groups collapsed and no delete icons, which is why both
        // are re-applied below.
        adapter = new GroupDetailMemberAdapter(list, this, elv);
        elv.setAdapter(adapter);
        elv.setDividerHeight(0);
        adapter.setGroupList(list);
        // Icons come back only while the commit bar is visible; removal callbacks hide the bar
        // before reloading, so the reloaded list opens without them.
        if (showDleIcon && llCommit.getVisibility() == View.VISIBLE) {
            adapter.showDleIcon(true);
        }
        elv.setOnChildClickListener(this);
        if (isOpen) {
            for (int i = 0; i < list.size(); i++) {
                elv.expandGroup(i);
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Outside removal mode a tap does nothing, but returning true still consumes it.
        if (showDleIcon){
            GroupMemberItem groupMemberItem = adapter.getGroupList().get(groupPosition);
            GroupMemberChildItem morderroute = groupMemberItem.getChildList().get(childPosition);
            morderroute.setChecked(!morderroute.isChecked());
            // Counts checked and unchecked children of the tapped department after the toggle.
            for (int i = 0; i < groupMemberItem.getChildList().size(); i++) {
                if (groupMemberItem.getChildList().get(i).isChecked()) {
                    chkCounttrue += 1;
                } else {
                    chkCountflase += 1;
                }
            }
            // childChkCount becomes 1 when any child is checked and 0 when none are; ivCheck is
            // set when all are. Example: 3 children with 3 checked sets ivCheck; unchecking one
            // then clears it further down.
            if (chkCounttrue > 0) {//有选中
                groupMemberItem.setChildChkCount(1);
                if (chkCounttrue == groupMemberItem.getChildList().size()) {
                    groupMemberItem.setIvCheck(true);
                }
            } else {
                groupMemberItem.setChildChkCount(0);
            }
            if (chkCountflase == groupMemberItem.getChildList().size()) {
                groupMemberItem.setChildChkCount(0);
            }
            if (!morderroute.isChecked()) {
                if (groupMemberItem.isIvCheck()) {
                    groupMemberItem.setIvCheck(false);
                }
            }
            // Reset because the counters are fields and the next tap must count from zero.
            chkCounttrue = 0;
            chkCountflase = 0;
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void getDleMsGroupMember(String s) {
        // After a scoring removal succeeds, marks the change, leaves removal mode and reloads with
        // the stored request map.
        dleIntent = new Intent();
        rlMore.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.GONE);
        persenter.queryMixScoreMember(requestMap);
    }

    @Override
    public void getDleLogGroupMember(String s) {
        // Same handling after a log removal succeeds.
        dleIntent = new Intent();
        rlMore.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.GONE);
        persenter.requestLogGroupMember(requestMap);
    }

    @Override
    public void getDleWagesMemberInfo(String s) {
        // Same handling after a salary add or removal, since both go through requestDleMember.
        dleIntent = new Intent();
        rlMore.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.GONE);
        persenter.requestGroupMemberInfo(requestMap);
    }

    @Override
    public void getDleKqMemberInfo(String s) {
        // Same handling after an attendance add or removal, since both go through
        // requestDleKqMember.
        dleIntent = new Intent();
        rlMore.setVisibility(View.VISIBLE);
        llCommit.setVisibility(View.GONE);
        persenter.requestKqMember(requestMap);
    }

    /**
     * 获取组成员
     *
     * @param contactList
     */
    @Override
    public void getAllMember(ArrayList<GroupMemberBean> contactList) {
        // Each reply entry becomes one department item, titled with the department name or an
        // empty string when it is null, whose children wrap its employees.
        this.contactList = contactList;
        dismissLoading();
        groupList.clear();
        for (GroupMemberBean contact : contactList) {
            GroupMemberItem item = new GroupMemberItem();
            item.type = 0;
            item.list = contact.getOnelist();
            item.title = contact.getDepartmentname() != null ? contact.getDepartmentname() : "";
            groupList.add(item);
        }
        for (GroupMemberItem groupItem : groupList) {
            List<OaSalaryOne> list = groupItem.getList();
            List<GroupMemberChildItem> emps = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (OaSalaryOne emp : groupItem.getList()) {
                    GroupMemberChildItem childItem = new GroupMemberChildItem();
                    childItem.type = 0;
                    childItem.salaryOne = emp;
                    emps.add(childItem);
                }
                groupItem.childList = emps;
            } else {
                // An empty child list is assigned rather than leaving it unset, so the search,
                // select-all and commit loops can iterate every department.
                groupItem.childList = emps;
            }
        }
        // A fresh load is always shown fully expanded.
        updateElvData(groupList, true);
    }

    @Override
    public void getNetResultCode(int s, String ss) {
        // Error handling is passed to the base class before the loading indicator is dismissed.
        getNetErrorCode(s, ss);
        dismissLoading();
    }

    @Override
    public void getNetError(String s) {
        // The error text is shown as a toast and the loading indicator is dismissed.
        showToast(s);
        dismissLoading();
    }

    @Override
    public void finish() {
        // Collects every employee from the full groupList, not the filtered view, and returns them
        // under "SLE_CONCACT" with code 8, the same code this screen accepts from its add screens.
        if (dleIntent != null && contactList != null) {
            SlelectContactBean bean = new SlelectContactBean();
            for (GroupMemberItem item : groupList) {
                List<OaSalaryOne> list = item.getList();
                if (list != null) {
                    bean.getContactList().addAll(list);
                }
            }
            dleIntent.putExtra("SLE_CONCACT", bean);

            setResult(8, dleIntent);
        }
        super.finish();
    }
}
