/*
 * Lists departments and their employees from the server in an expandable list, lets the user tick
 * employees, and returns the ticked and unticked employees to the caller. onCreate reads the
 * intent extras first, because the adapter and the read-only check need model, single and look,
 * and only then starts the async fetch that fills listItems in place. A TextWatcher builds
 * searthItems from fresh group objects that hold the same ChildItem objects, so a tick made in
 * search results also lands in the full list. Group tick state is rebuilt from child ticks in
 * getGroupView and onChildClick. Submit walks the full list and confirms through a dialog before
 * returning result code 8.
 */
package com.mivara.app.part_cz.cz_salary.czjxjcsrtting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择部门员工列表(单选 多选）
 */
public class CzJxJfSettingObjectChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    /**
     * Label of the select-all action; the select-all click switches it between "全选" and "取消".
     */
    private TextView textBar;
    // 数据源
    private ArrayList<GroupItem> listItems = new ArrayList<>();
    /**
     * Groups shown while a keyword is typed; cleared and refilled on each non-empty keystroke, and
     * their children are the same ChildItem objects found in listItems.
     */
    private ArrayList<GroupItem> searthItems = new ArrayList<>();
    /**
     * Filled at submit with the checked employees and returned as SLE_CONCACT.
     */
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<>();
    // 未选择的员工
    private ArrayList<EmployeeInfo> unChsoeEmployeeInfos = new ArrayList<>();
    private ArrayList<String> departList = new ArrayList<>();
    private ExpandableListView tarChoLstView;
    /**
     * Holds a reference to listItems or to searthItems, depending on the last setNewData call.
     */
    private ExpandableListAdapter adapter;
    private AlertDialog mxCreateDialog;// 弹出框
    private HintDialog dialog;//提示
    private EditText edit_search;
    String imgpath, sex;
    private String title, id;
    private String applyGroupId;
    // 已选择的员工
    String targetId;
    String shareId;
    String targetName;
    //选择过的部门员工(用来比较去除自己选自己)
    private String noEmpid = "";

    /*
     * isall:是否展示全选按钮 single：单|多选标识 1 单选 model: 为 3 或 4 时只能查看
     */
    private int conference = 0, isall = 0, chkCounttrue = 0, chkCountflase = 0, defCount = 0, single = 0, want = 0, model;
    private String spType;
    private String agentApply;//是否代申请（"1" 为是）

    /**
     * True means the next select-all tap checks everything; each tap flips it.
     */
    private Boolean isAll = true;
    /**
     * Search placeholder row; hidden while the search box is in use and shown again by cancel.
     */
    private TableRow table_before_search;

    /**
     * Raw server data; the search rebuilds its groups from this list by index and pairs each one
     * with listItems at the same index.
     */
    List<DepartmentEmployee> orgList = new ArrayList<>();

    /**
     * 是否为查看模式（只读）
     */
    private boolean look;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar padding is set up before any other view lookups.
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));
        tarChoLstView = findViewById(R.id.tarChoLstView);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        spType = intent.getStringExtra("spType");
        applyGroupId = intent.getStringExtra("applyGroupId");
        // Must run before the model and look check and before the adapter is built, since both
        // read fields that this call sets.
        getIntentData();
        if (model == 3 || model == 4 || look) {
            findViewById(R.id.tarChoBoxControl).setVisibility(View.GONE);
        }

        // The adapter copies single and model at construction, so later changes to those fields do
        // not reach it; it keeps the listItems reference, so filling that list in place plus a
        // notify is enough.
        adapter = new ExpandableListAdapter(this, listItems, single, model);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);

        // Loading hint; dismissed in both fetch callbacks and again in onDestroy.
        dialog = new HintDialog(this);
        dialog.show();
        configActionBar();
        // The fetch is async, so setSearch wires the search box while orgList and listItems may
        // still be empty; typing then yields no groups.
        getTargetList();
        setSearch();
    }

    // 实时搜索
    private void setSearch() {
        ImageView search_img_deltext = findViewById(R.id.search_img_deltext);//搜索清除按钮
        table_before_search = findViewById(R.id.table_before_search);//搜索栏
        TextView text_search_cancel = findViewById(R.id.text_search_cancel);//搜索取消按钮
        edit_search = findViewById(R.id.edit_search);
        edit_search.setHint(R.string.search_emp_name);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        // Text changes drive the filtering; only onTextChanged does any work.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                int length = keyword.length();
                // A non-empty keyword switches the adapter to filtered groups; an empty one
                // restores the full list.
                if (length > 0) {
                    // 按关键字过滤员工，生成搜索结果集合
                    searthItems.clear();
                    String department;
                    String employee;
                    List<GroupItem> mirrorItems = new ArrayList<GroupItem>();
                    // Search groups are new GroupItem objects, so their checked flags start false
                    // and getGroupView recomputes them from the shared children.
                    for (int a = 0; a < orgList.size(); a++) {
                        GroupItem mirrorGroup = new GroupItem();
                        mirrorGroup.type = 0;
                        mirrorGroup.organ = orgList.get(a);
                        department = orgList.get(a).getDepartmentname() != null ? orgList.get(a).getDepartmentname() : "";
                        mirrorGroup.title = department;
                        mirrorItems.add(mirrorGroup);
                    }
                    // 填充数据
                    for (int m = 0; m < mirrorItems.size(); m++) {
                        List<ChildItem> mirrorChild = new ArrayList<>();
                        // Index m of orgList is paired with index m of listItems; getTargetList
                        // builds exactly one group per orgList entry in the same order, which
                        // keeps the two aligned.
                        for (ChildItem childItem : listItems.get(m).childList) {
                            employee = childItem.title;
                            // Substring match anywhere in the name: keyword "明" keeps both "李明"
                            // and "明华".
                            if (employee.indexOf(keyword) >= 0) {
                                // The same ChildItem is reused, not copied, so checking it here
                                // also checks it in listItems.
                                mirrorChild.add(childItem);
                            }
                        }
                        mirrorItems.get(m).childList = mirrorChild;
                    }

                    // 数据增加到扩展列表中
                    for (GroupItem group : mirrorItems) {// 过滤的部门
                        // Departments with no match are dropped, so group positions in the search
                        // view differ from the full list; click handlers resolve positions through
                        // getCurItemList.
                        if (group.childList != null && group.childList.size() > 0) {
                            searthItems.add(group);
                        }
                    }

                    adapter.setNewData(searthItems);
                    // Every result group is expanded so matches are visible without tapping.
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                } else {
                    adapter.setNewData(listItems);
                    // The loop bound is the size of the last search result, not of the full list;
                    // after a search that found 2 groups, groups 0 and 1 of the full list are
                    // collapsed.
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.collapseGroup(i);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each extra is read only if present, so missing ones keep their defaults: single 0 means
     * multi-select, model 0 and look false mean editable.
     */
    private void getIntentData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("targetId")) {
                targetId = data.getString("targetId");
            }
            if (data.containsKey("conference")) {
                conference = data.getInt("conference");
            }
            if (data.containsKey("isall")) {
                isall = data.getInt("isall");
            }
            if (data.containsKey("single")) {
                single = data.getInt("single");
            }
            if (data.containsKey("want")) {
                want = data.getInt("want");
            }
            if (data.containsKey("noEmpid")) {
                // Kept as one string; employees whose id occurs inside it are left out of the
                // list.
                noEmpid = data.getString("noEmpid");
            }
            if (data.containsKey("agentApply")) {
                agentApply = data.getString("agentApply");
            }
            if (data.containsKey("model")) {
                model = data.getInt("model");
            }
            if (data.containsKey("look")) {
                // Read-only flag; with model 3 or 4 it hides the submit controls and ignores child
                // clicks.
                look = data.getBoolean("look", false);
            }
            if (data.containsKey("id")) {
                id = data.getString("id");
            }
        }
    }

    /**
     * 获取部门员工列表
     */
    private void getTargetList() {
        // Sends the current token and fills the list from the department/employee response.
        YqApiClient.getAPIService().getCzJxJfSettingObject(YqApplication.getToken().getToken(),
                new retrofit.Callback<ReturnVo<List<DepartmentEmployee>>>() {

                    @Override
                    public void success(ReturnVo<List<DepartmentEmployee>> result, Response arg1) {
                        dialog.dismiss();
                        // Status 999 shows the login-again dialog and leaves the list empty.
                        if (result.getStatusCode() == 999) {
                            // token无效 请重新登录
                            YqBizHelper.loginAgainDialog(CzJxJfSettingObjectChooseActivity.this, result.getMessage());
                            return;
                        }
                        // Status 1999 clears the stored token, replaces the in-memory token with
                        // an empty SysToken, then shows the message.
                        if (result.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(result.getMessage(), CzJxJfSettingObjectChooseActivity.this);
                            return;
                        }
                        // Missing data or any other non-zero status shows the generic connection
                        // error.
                        if (result.getData() == null || result.getStatusCode() != 0) {
                            Toast.makeText(CzJxJfSettingObjectChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An empty department list shows a hint and leaves listItems unchanged.
                        if (result.getData().isEmpty()) {
                            Toast.makeText(CzJxJfSettingObjectChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Stored for the search, which rebuilds its groups from this list.
                        orgList = result.getData();
                        // 初始化
                        listItems.clear();
                        // 循环获取数据
                        String department, employee;
                        // Groups are built in one pass and their children filled in a second pass.
                        List<GroupItem> groupItems = new ArrayList<GroupItem>();
                        for (DepartmentEmployee org : orgList) {// 部门
                            GroupItem groupItem = new GroupItem();
                            groupItem.type = 0;
                            groupItem.organ = org;
                            department = org.getDepartmentname() != null ? org.getDepartmentname() : "";
                            groupItem.title = department;
                            groupItems.add(groupItem);
                        }
                        // 填充数据
                        for (GroupItem group : groupItems) {
                            List<ChildItem> childList = new ArrayList<>();
                            // A department without employees gets an empty child list, so later
                            // loops and getChildrenCount never meet a null childList.
                            if (group.organ.getList() == null || group.organ.getList().isEmpty()) {
                                group.childList = childList;
                            } else {
                                for (EmployeeInfo officer : group.organ.getList()) {// 员工
                                    ChildItem childItem = new ChildItem();
                                    childItem.type = 0;
                                    employee = officer.getEmployeename() != null ? officer.getEmployeename() : "";
                                    childItem.title = employee;
                                    childItem.emp = officer;
                                    childItem.sex = officer.getSex();
                                    childItem.imagepath = officer.getImagepath();
                                    // 用于标记已选择的员工
                                    renderCheckState(childItem);

                                    // Substring test on the whole noEmpid string: with noEmpid
                                    // "12,34", employee "34" is not added.
                                    if (noEmpid.contains(officer.getEmployeeid())) {
                                        // 去除自己
                                    } else {
                                        childList.add(childItem);
                                    }
                                }
                                group.childList = childList;
                            }
                        }

                        // 数据增加到扩展列表中
                        listItems.addAll(groupItems);
                        // Redraws through the adapter, which shares this list unless a search has
                        // switched it to searthItems.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError arg0) {
                        // Network failure: dismiss the loading hint and show the generic error.
                        dialog.dismiss();
                        Toast.makeText(CzJxJfSettingObjectChooseActivity.this,
                                getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading hint in case the activity closes before a fetch callback arrives.
        dialog.dismiss();
    }

    /**
     * 检查选择状态
     */
    private void renderCheckState(ChildItem cItem) {
        // Children without an employee are left unchecked.
        if (cItem.emp == null) {
            return;
        }
        String employeeId;
        employeeId = cItem.emp.getEmployeeid();
        // targetId holds comma-joined ids; each id equal to one of them starts checked.
        if (StringUtil.isNotEmpty(targetId) && Arrays.asList(targetId.split(",")).contains(employeeId)) {
            // Only sets true, so an item is never unchecked here.
            cItem.checked = true;
        }
    }

    /**
     * 配置 actionbar
     */
    private void configActionBar() {
        TextView txtTitle = findViewById(R.id.msgActionBarLabTitle);
        textBar = findViewById(R.id.msgActionBarTextPlusAll);
        txtTitle.setText(title);
        // isall 0 hides the select-all action; any other value shows it.
        if (isall == 0) {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        }

        View back = findViewById(R.id.msgActionBarBoxBack);
        back.setOnClickListener(this);
        findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // The back result code depends on agentApply: "1" returns RESULT_FINISH_ACTIVITY,
                // anything else returns 0.
                if ("1".equals(agentApply)) {
                    setResult(YqConstants.RESULT_FINISH_ACTIVITY);
                } else {
                    setResult(0);
                }
                finish();
                break;
            case R.id.msgActionBarTextAll:
                // Applies to the visible list: search groups while a keyword is typed, else every
                // group; the shared children mean their ticks also show in the full list.
                for (int i = 0; i < getCurItemList().size(); i++) {
                    List<ChildItem> tempChild = getCurItemList().get(i).childList;
                    getCurItemList().get(i).checked = isAll;
                    if (isAll) {
                        // childChkCount 1 colours the group title and shows its box state; 0
                        // resets it.
                        getCurItemList().get(i).childChkCount = 1;
                    } else {
                        getCurItemList().get(i).childChkCount = 0;
                    }
                    for (int j = 0; j < tempChild.size(); j++) {
                        tempChild.get(j).checked = isAll;
                    }
                }
                // Flip so the next tap does the opposite and the label names that action.
                if (isAll) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher's empty branch, which restores the full
                // list.
                edit_search.setText("");
                break;
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);//隐藏搜索
                // Focus moves to the search field with the keyboard open.
                showKeyboard(edit_search);
                break;
            case R.id.tarChoBtnSubmit:
                // 过滤自己，不能选自己
                boolean isFilter = false;
                // Checks the full list, so ticks made in either view count.
                for (GroupItem group : listItems) {
                    for (ChildItem child : group.childList) {
                        // The current user comes from DbManager; a checked child whose id matches
                        // sets isFilter.
                        if (child.checked && child.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                            isFilter = true;
                        }
                    }
                }
                // Selecting oneself is allowed only when conference is 1.
                if (isFilter && conference != 1) {
                    Toast.makeText(CzJxJfSettingObjectChooseActivity.this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                employeeInfos.clear();
                unChsoeEmployeeInfos.clear();
                // Every employee in the full list ends up in exactly one of the two lists.
                for (GroupItem group : listItems) {
                    for (ChildItem child : group.childList) {
                        if (child.checked) {
                            employeeInfos.add(child.emp);
                        } else {
                            unChsoeEmployeeInfos.add(child.emp);
                        }
                    }
                }
                // With nothing checked, a warning replaces the confirm dialog.
                if (employeeInfos.size() > 0) {
                    showHelpApplyCreateDialog(employeeInfos);
                } else {
                    showWarning("请至少选择1人，人员对象不能为空", 1);
                }
                break;
            case R.id.text_search_cancel:
                // Restores the search placeholder, clears the keyword (which restores the full
                // list) and closes the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            default:
                break;
        }
    }

    private void showHelpApplyCreateDialog(final ArrayList<EmployeeInfo> contactBean) {
        // The dialog is created once and reused; message and buttons are set again on each call.
        if (mxCreateDialog == null) {
            mxCreateDialog = new AlertDialog(this);
            mxCreateDialog.setTitle("提示");
            mxCreateDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }
        // With 3 checked employees the message reads "确认添加此3个人员吗？".
        mxCreateDialog.setMessage("确认添加此" + contactBean.size() + "个人员吗？");
        mxCreateDialog.setPositiveButton("确定", true, v -> {
            Intent intent = new Intent();
            intent.putExtra("SLE_CONCACT", contactBean);
            intent.putExtra("UN_SLE_CONCACT", unChsoeEmployeeInfos);
            // Result code 8 carries both lists; the unselected list is the field's content at the
            // moment of confirming.
            setResult(8, intent);
            finish();
        });
        mxCreateDialog.setNegativeButton("取消", true, v -> mxCreateDialog.dismiss());
        mxCreateDialog.show();
    }

    // 判断是否查询结果
    private ArrayList<CzJxJfSettingObjectChooseActivity.GroupItem> getCurItemList() {
        // Uses the same test as the watcher, so click positions match the list the adapter is
        // showing.
        return edit_search.getText().length() > 0 ? searthItems : listItems;
    }

    /**
     * One department row; its children are the employees shown under it.
     */
    private class GroupItem {

        public DepartmentEmployee organ;// 组织机构
        public List<ChildItem> childList;
        public int type;
        public boolean checked;// 是否选中
        /**
         * Value applied to all children when the group box is tapped: false once all children are
         * checked so a tap clears them, true otherwise.
         */
        public boolean ischecked = true;// 点击组选择框时给子项设置的选中状态
        public YqPointEvent entity;
        public String title;
        /**
         * 1 when at least one child is checked, 0 when none; drives the title colour and box icon.
         */
        int childChkCount = 0;// 判断子View全选或者单选

    }

    private class ChildItem {

        /**
         * Employee returned to the caller when submitted.
         */
        public EmployeeInfo emp;// 员工
        public int type;
        public boolean checked;// 是否选中
        public YqPointEvent entity;
        public String title;
        public String sex;
        public String imagepath;
    }


    // 相互选择适配器
    private class ExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Inflater for group and child rows.
         */
        private LayoutInflater mInflater;
        /**
         * Shadows the activity field and points at whichever list setNewData last passed in.
         */
        private ArrayList<GroupItem> listItems;// 树视图事件数据源
        private int single;// 单选|多选
        /**
         * Copied at construction; 3 or 4 makes rows read-only.
         */
        private int model;// 各种使用情况判断

        /**
         * Keeps references, not copies, of the list passed in.
         */
        public ExpandableListAdapter(Context context, ArrayList<GroupItem> listItems, int single, int model) {
            this.listItems = listItems;
            mInflater = LayoutInflater.from(context);
            this.single = single;
            this.model = model;
        }

        /**
         * Swaps the source list without copying and redraws.
         */
        public void setNewData(ArrayList<GroupItem> listItems) {
            this.listItems = listItems;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Safe because every group gets a non-null childList when it is built.
            return listItems.get(groupPosition).childList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listItems.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listItems.get(groupPosition).childList.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds is false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return this.getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {

            return super.getCombinedChildId(groupId, childId);
        }

        /**
         * Rebinds the row and recomputes the group's tick flags from its children on every draw.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //设置标题组选项的值
            final GroupItem item = listItems.get(groupPosition);
            ViewHolder holder;
            // Row views are recycled; the holder is stored in the view's tag.
            if (convertView == null) {
                //获得每一列的 view
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventLabNum = (TextView) convertView.findViewById(R.id.itemEventLabNum);//数量
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);//向下按钮
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);//选择框
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                holder.itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
                // 把holder变量设置成标签存储到converView对象中
                convertView.setTag(holder);
            } else {
                // 取出最近使用的converView对象中的holeder，从而避免每次都要刷新界面来节省资源。
                holder = (ViewHolder) convertView.getTag();
            }
            // Counts checked children into the outer defCount field, which is reset to 0 before
            // returning.
            for (int i = 0; i < item.childList.size(); i++) {
                if (item.childList.get(i).checked) {
                    defCount++;
                }
            }

            // All children checked, e.g. 3 of 3: group box on, and a group tap will clear them.
            if (defCount > 0 && defCount == item.childList.size()) {
                item.childChkCount = 1;
                item.checked = true;
                item.ischecked = false;
            } else if (defCount > 0) {
                item.childChkCount = 1;
                if (1 == defCount) {
                    item.checked = false;// 当组子项有被点，全选被取消
                    item.ischecked = true;// 全选未选中，却能点击，给子元素设置全选
                }
            } else {
                item.childChkCount = 0;
                item.checked = false;// 当组子项有被点，全选被取消
                item.ischecked = true;// 全选未选中，却能点击，给子元素设置全选
            }
            holder.itemEventLabTime.setText(item.title);

            if (item.childChkCount > 0) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
                if (item.checked) {// 子选项是否打钩
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
                } else {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                }
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            // 判断选择哪中情况
            if (model == 3 || model == 4 || look) {
                holder.itemSubEventImg.setVisibility(View.GONE);
                holder.itemEventLabNum.setVisibility(View.VISIBLE);
                holder.itemSubEventLinear.setEnabled(false);
                holder.itemEventLabNum.setText(item.childList.size() + "人");
            } else {
                // In single mode the group box is hidden and disabled, since a group tap would
                // check several employees.
                if (1 == single) {//单选
                    holder.itemSubEventLinear.setEnabled(false);
                    holder.itemSubEventImg.setVisibility(View.GONE);
                } else {
                    holder.itemSubEventLinear.setEnabled(true);
                    holder.itemSubEventImg.setVisibility(View.VISIBLE);
                }
            }
            // 手动配置控件显示状态，不改变点击效果
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            //设置是否显示底部那条短线
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Set on every bind so it captures the current item; it applies ischecked to all
            // children, sets the group flag, expands the group and redraws.
            holder.itemSubEventLinear.setOnClickListener((view) -> {
                for (int i = 0; i < item.childList.size(); i++) {
                    item.childList.get(i).checked = item.ischecked;
                }
                item.checked = item.ischecked;
                tarChoLstView.expandGroup(groupPosition);
                adapter.notifyDataSetChanged();
            });
            // Reset so the next group counts from zero.
            defCount = 0;
            return convertView;
        }


        ///设置子类视图
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            //设置二级标题的值
            final ChildItem item = listItems.get(groupPosition).childList.get(childPosition);
            // Copy of the position kept for the divider check.
            final int gPosition = groupPosition;
            SubViewHolder holder;
            if (convertView == null) {
                //获得每一列的 view
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);//名字
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);//头像
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);//头像
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);//选择框
                // 把holder变量设置成标签存储到converView对象中
                convertView.setTag(holder);
            } else {
                // 取出最近使用的converView对象中的holeder，从而避免每次都要刷新界面来节省资源。
                holder = (SubViewHolder) convertView.getTag();
            }
            //设置是否显示底部那条短线
            if (gPosition == listItems.size() - 1 && isLastChild) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // 圆形头像
            ImageUtil.setCircleImg(CzJxJfSettingObjectChooseActivity.this, item.title, item.imagepath, holder.item_contcats_avator, item.sex, holder.img_avator);
            holder.itemSubEventLabName.setText(item.title);
            // A checked employee gets the theme colour and the ticked box.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            // 如果是查看员工 时
            if (model == 3 || model == 4 || look) {
                holder.itemSubEventImg.setVisibility(View.GONE);
            } else {
                holder.itemSubEventImg.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for onChildClick to fire.
            return true;
        }

        /**
         * 组视图
         */
        class ViewHolder {
            private View line;
            private TextView itemEventLabTime, itemEventLabNum;
            private ImageView itemEventImg, itemSubEventImg;
            private RelativeLayout itemSubEventLinear;
        }

        /**
         * 子视图
         */
        class SubViewHolder {
            private View line;
            private TextView itemSubEventLabName, item_contcats_avator;
            private ImageView itemSubEventImg;
            private CustomCircleImageView img_avator;
        }
    }

    /**
     * 点击子选项
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // 查看模式下不能点击
        if (model == 3 || model == 4 || look) {
            // Returning true consumes the click, so read-only modes change nothing.
            return true;
        }
        // Positions refer to the visible list, so during a search groupPosition indexes
        // searthItems.
        GroupItem item = getCurItemList().get(groupPosition);
        ChildItem child = item.childList.get(childPosition);

        // Single mode clears every child in the full list, including those hidden by a search, and
        // marks every group's ischecked false, so only the clicked child ends up checked.
        if (1 == single) {// 单选时
            for (int i = 0; i < listItems.size(); i++) {// 把所有对象全部初始化
                listItems.get(i).ischecked = false;// 改变checkbox状态
                for (int j = 0; j < listItems.get(i).childList.size(); j++) {
                    listItems.get(i).childList.get(j).checked = false;
                }
            }
            child.checked = true;
        } else {
            // Multi-select toggles the clicked child.
            child.checked = !child.checked;
        }
        // 判断组的全选、部分选状态
        for (int i = 0; i < item.childList.size(); i++) {
            if (item.childList.get(i).checked) {
                chkCounttrue++;
            } else {
                chkCountflase++;
            }
        }
        // E.g. 2 of 3 checked: childChkCount 1, group checked left as it was; 3 of 3 sets it true.
        if (chkCounttrue > 0) {
            item.childChkCount = 1;
            if (chkCounttrue == item.childList.size()) {
                item.checked = true;
            }
        } else {
            item.childChkCount = 0;
        }
        // No child checked also clears the highlight.
        if (chkCountflase == item.childList.size()) {
            item.childChkCount = 0;
        }
        // 取消子项时取消组的全选
        if (!child.checked && item.checked) {
            item.checked = false;
        }
        chkCounttrue = 0;
        chkCountflase = 0;
        // The redraw runs getGroupView, which recomputes every group's flags, including groups
        // cleared by single mode.
        adapter.notifyDataSetChanged();
        return true;
    }
}
