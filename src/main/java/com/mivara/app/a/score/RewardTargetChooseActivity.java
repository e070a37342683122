/*
 * Lets the user pick one or more employees, grouped by department in an expandable list, and
 * returns the picks to the calling activity. onCreate reads the caller's extras, shows a loading
 * dialog and asks the server for department employee lists; the callback turns each department
 * into a GroupItem holding one ChildItem per employee and pre-checks employees whose ids appear in
 * the incoming targetId. Typing in the search box rebuilds the groups from the stored orgList,
 * carrying check marks across rebuilds through checkStates. Child taps, the group header box and
 * the select-all action all edit the checked flags in listItems, which the adapter reads directly.
 * The submit button joins the checked employees into comma-separated strings and finishes with
 * RESULT_OK.
 */
package com.mivara.app.a.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.mivara.app.a.contacts.entity.Contacts;
import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 按部门分组的员工选择页面
 */
public class RewardTargetChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    private ActionBar actionbar;

    /**
     * Adapter that renders listItems; it holds no copy of its own, so every edit to listItems must
     * be followed by notifyDataSetChanged.
     */
    private ExpandableListAdapter adapter;

    private Context context;

    private HintDialog dialog;

    /**
     * Read from the "model" extra (default 0); getTargetList maps values 1 to 4 to a contact type
     * for the request.
     */
    private int model;

    /**
     * Label of the select-all action, switched between its two texts each time select-all is
     * pressed.
     */
    private TextView textBar;

    private String title;

    private ExpandableListView tarChoLstView;

    /**
     * 部门分组列表
     */
    private List<GroupItem> listItems = new ArrayList<>();

    /**
     * Scratch reference used only while select-all walks each group's children.
     */
    private List<ChildItem> subListItems = new ArrayList<>();

    String targetName;

    /**
     * Incoming preselection from the caller; renderCheckState splits it on commas and "|" to find
     * ids to pre-check, and submit overwrites it with "names|ids".
     */
    String targetId;
    /**
     * conference set to 1 lets the current user select themselves; isall set to 0 hides the
     * select-all action.
     */
    private int conference = 0, isall = 0;

    /**
     * Scratch counters for onChildClick; they are fields, so onChildClick resets them to zero
     * before returning or the next tap would start from stale counts.
     */
    private int chkCounttrue = 0;

    private int chkCountflase = 0;

    /**
     * Scratch count of checked children in getGroupView, reset at the end of each call.
     */
    private int defCount = 0;

    String shareId;

    String imgpath;

    String sex;

    /**
     * State of the select-all toggle: true means the next press checks everything, false means it
     * clears everything.
     */
    private Boolean isAll = true;

    /**
     * Department data from the last successful server response; the search handler rebuilds
     * listItems from this, not from the current list.
     */
    List<DepartmentEmployee> orgList = new ArrayList<>();

    ArrayList<String> targetList = new ArrayList<>();
    /**
     * Remembered check marks keyed by the EmployeeInfo instance itself (identity, not equals), so
     * the same objects from orgList find their marks across search rebuilds.
     */
    private Map<EmployeeInfo, Boolean> checkStates = new IdentityHashMap<>();
    private EditText edit_search;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private ImageView search_img_deltext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: getIntentData must run before configActionBar (isall decides
        // visibility) and before the request, whose callback reads targetId through
        // renderCheckState.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context = this;
        actionbar = this.getSupportActionBar();
        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);

        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        model = intent.getIntExtra("model", 0);
        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);
        // Loading dialog stays up until the request callback dismisses it.
        dialog = new HintDialog(this);
        dialog.setText("员工列表获取中");
        dialog.show();
        getIntentData();
        configActionBar();
        getTargetList();
        setSearch();

    }

    /**
     * Wires the search bar: tapping the placeholder row hides it and opens the keyboard, cancel
     * restores it and clears the text, and the clear icon empties the box.
     */
    private void setSearch() {
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.et_award_search);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change saves the current checks, then rebuilds all groups with fresh
                // ChildItem objects.
                String keyWords = s.toString();
                rememberCheckState();
                // Non-empty text keeps only employees whose name contains it as an exact,
                // case-sensitive substring; e.g. typing "小" keeps "王小明" but drops "李四".
                if (keyWords.length() > 0) {
                    listItems.clear();
                    List<GroupItem> groupList = new ArrayList<>();
                    for (int j = 0; j < orgList.size(); j++) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = orgList.get(j);
                        item.title = orgList.get(j).getDepartmentname() == null ? "" : orgList.get(j).getDepartmentname();
                        groupList.add(item);
                    }
                    // Departments with no match are still added with an empty child list, so group
                    // positions always line up with orgList indexes.
                    for (int k = 0; k < groupList.size(); k++) {
                        List<ChildItem> childlist = new ArrayList<>();
                        if (groupList.get(k).organ.getList() != null) {
                            for (EmployeeInfo employee : groupList.get(k).organ.getList()) {
                                // A null name is searched as "" and so only matches when the text
                                // is empty.
                                String sercher_employee = null;
                                if(employee.getEmployeename()!=null){
                                    sercher_employee = employee.getEmployeename();
                                }else{
                                    sercher_employee = "";
                                }
                                int index = sercher_employee.indexOf(keyWords);
                                if (index >= 0) {
                                    ChildItem cItem = new ChildItem();
                                    cItem.type = 0;
                                    cItem.title = employee.getEmployeename() == null ? "" : employee.getEmployeename();
                                    cItem.emp = employee;
                                    cItem.sex = employee.getSex();
                                    cItem.imagepath = employee.getImagepath();
                                    // Each rebuild creates new ChildItem objects, so check marks
                                    // are carried over via restoreCheckState.
                                    restoreCheckState(cItem);
                                    childlist.add(cItem);
                                }
                            }
                        }
                        groupList.get(k).childList = childlist;
                    }
                    listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    // Expands every group so matches show without extra taps; the count comes from
                    // orgList, which equals the number of groups just built.
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.expandGroup(l);
                    }
                } else {
                    // Cleared text restores every employee, restoring remembered checks, and
                    // collapses all groups.
                    listItems.clear();
                    List<GroupItem> groupList = new ArrayList<>();
                    for (DepartmentEmployee org : orgList) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = org;
                        item.title = org.getDepartmentname() == null ? "" : org.getDepartmentname();
                        groupList.add(item);
                    }
                    for (GroupItem gItem : groupList) {
                        List<ChildItem> childlist = new ArrayList<>();
                        if (gItem.organ.getList() != null && !gItem.organ.getList().isEmpty()) {
                            for (EmployeeInfo employee : gItem.organ.getList()) {
                                ChildItem cItem = new ChildItem();
                                cItem.type = 0;
                                cItem.title = employee.getEmployeename() == null ? "" : employee.getEmployeename();
                                cItem.emp = employee;
                                cItem.sex = employee.getSex();
                                cItem.imagepath = employee.getImagepath();
                                restoreCheckState(cItem);
                                childlist.add(cItem);
                            }
                            gItem.childList = childlist;
                        } else {
                            gItem.childList = childlist;
                        }
                    }
                    listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.collapseGroup(l);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Copies optional extras; a missing key leaves the field's default (null targetId, 0 for the
     * flags).
     */
    private void getIntentData() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("targetId")) {
                targetId = b.getString("targetId");
            }
            if (b.containsKey("conference")) {
                conference = b.getInt("conference");
            }
            if (b.containsKey("isall")) {
                isall = b.getInt("isall");
            }
        }
    }

    /**
     * Sends the contact type picked by model; any model outside 1 to 4 sends a Contacts object
     * with no type set.
     */
    private void getTargetList() {
        YqApiClient apiClient = new YqApiClient();
        Contacts contacts = new Contacts();
        if (model == 1) {
            contacts.setContactType("1");
        } else if (model == 2) {
            contacts.setContactType("2");
        } else if (model == 3) {
            contacts.setContactType("3");
        } else if (model == 4) {
            contacts.setContactType("4");
        }
        apiClient.getDepartmentEmployeesList(contacts, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                dialog.dismiss();
                // Status 999 asks the user to log in again; 1999 clears the stored token, installs
                // an empty SysToken and shows the not-working notice.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RewardTargetChooseActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();//清掉TOKEN
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardTargetChooseActivity.this);
                } else if (returnVo != null && returnVo.getData() != null) {
                    // Only status 0 with a non-empty list fills the screen; an empty list shows a
                    // toast asking for employees to be added first.
                    if (returnVo.getStatusCode() == 0) {
                        if (returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                            dialog.dismiss();
                            // Replaces orgList with the new response, so later search rebuilds
                            // start from this data.
                            orgList = returnVo.getData();
                            listItems.clear();
                            List<GroupItem> groupList = new ArrayList<>();
                            for (DepartmentEmployee org : orgList) {
                                GroupItem item = new GroupItem();
                                item.type = 0;
                                item.organ = org;
                                item.title = org.getDepartmentname() == null ? "" : org.getDepartmentname();
                                groupList.add(item);
                            }
                            for (GroupItem gItem : groupList) {
                                List<ChildItem> childlist = new ArrayList<>();
                                if (gItem.organ.getList() != null && !gItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : gItem.organ.getList()) {
                                        ChildItem cItem = new ChildItem();
                                        cItem.type = 0;
                                        cItem.title = employee.getEmployeename() == null ? "" : employee.getEmployeename();
                                        cItem.emp = employee;
                                        cItem.sex = employee.getSex();
                                        cItem.imagepath = employee.getImagepath();
                                        // Uses renderCheckState, not restoreCheckState, since no
                                        // checks exist yet on first load; only targetId decides
                                        // the initial marks.
                                        renderCheckState(cItem);
                                        childlist.add(cItem);
                                    }
                                    // Both branches store a list, so childList is never null and
                                    // adapter counts are safe for departments without employees.
                                    gItem.childList = childlist;
                                } else {
                                    gItem.childList = childlist;
                                }

                            }
                            listItems.addAll(groupList);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();

                        } else {
                            Toast.makeText(RewardTargetChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RewardTargetChooseActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RewardTargetChooseActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failure closes the loading dialog and shows a connection
                // toast; the list stays empty.
                dialog.dismiss();
                Toast.makeText(RewardTargetChooseActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive the activity window if the request is
        // still running.
        dialog.dismiss();
    }

    /**
     * Does nothing when targetId is empty or null or the child has no employee, leaving checked as
     * false; e.g. targetId "Li,Wang|7,9" splits to [Li, Wang, 7, 9], so the employee with id "9"
     * starts checked.
     */
    private void renderCheckState(ChildItem cItem) {
        if (cItem.emp != null && StringUtil.isNotEmpty(targetId)) {
            // A child starts checked when its employee id equals one of the entries of the
            // targetId string split on commas and "|".
            if (Arrays.asList(targetId.split("\\s*[,|]\\s*")).contains(cItem.emp.getEmployeeid())) {
                cItem.checked = true;
            }
        }
    }

    /**
     * Snapshots every visible child's mark into checkStates; children hidden by the current search
     * keep whatever was stored for them earlier.
     */
    private void rememberCheckState() {
        for (GroupItem gItem : listItems) {
            for (ChildItem cItem : gItem.childList) {
                checkStates.put(cItem.emp, cItem.checked);
            }
        }
    }

    /**
     * Prefers a remembered mark, including an explicit false, and only falls back to the targetId
     * preselection for employees never seen in the list.
     */
    private void restoreCheckState(ChildItem cItem) {
        Boolean checked = checkStates.get(cItem.emp);
        if (checked != null) {
            cItem.checked = checked;
        } else {
            renderCheckState(cItem);
        }
    }

    /**
     * Replaces the default bar with a custom view showing the caller's title, a back box and the
     * select-all text.
     */
    private void configActionBar() {
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        textBar = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarTextPlusAll);
        labTitle.setText(title);
        // Select-all is shown only when the caller passed a non-zero isall.
        if (isall == 0) {
            actionbar.getCustomView().findViewById(R.id.msgActionBarTextAll).setVisibility(View.GONE);
        } else {
            actionbar.getCustomView().findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        }


        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back leaves with RESULT_CANCELED and no data.
            case R.id.msgActionBarBoxBack: {
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            }
            case R.id.msgActionBarTextAll: {
                // Applies the current isAll value to every group and child in the visible list;
                // with a search active, only the shown employees change.
                for (int i = 0; i < listItems.size(); i++) {
                    subListItems = listItems.get(i).childList;
                    listItems.get(i).checked = isAll;
                    if (isAll) {
                        listItems.get(i).childChkCount = 1;
                    } else {
                        listItems.get(i).childChkCount = 0;
                    }
                    for (int j = 0; j < subListItems.size(); j++) {
                        subListItems.get(j).checked = isAll;
                    }
                }
                // Flips the toggle after applying it, so pressing twice checks then clears
                // everything.
                if (isAll) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.search_img_deltext: {
                edit_search.setText("");
                break;
            }
            case R.id.text_search_cancel: {
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            }
            case R.id.table_be_search: {
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            }
            case R.id.tarChoBtnSubmit: {
                // Scans all checked children for the logged-in employee's id, read from DbManager
                // on each comparison.
                boolean isMyself = false;
                for (GroupItem gItem : listItems) {
                    List<ChildItem> cList = gItem.childList;
                    for (ChildItem cItem : cList) {
                        if (cItem.checked && cItem.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                            isMyself = true;
                        }
                    }
                }
                // Picking oneself is refused unless conference is 1; nothing is returned and the
                // activity stays open.
                if (isMyself && conference != 1) {
                    Toast.makeText(RewardTargetChooseActivity.this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    StringBuilder nameSb = new StringBuilder();
                    StringBuilder idSb = new StringBuilder();
                    StringBuilder imgpathSb = new StringBuilder();
                    StringBuilder sexSb = new StringBuilder();
                    // Each builder gets a comma before every value; the leading comma is removed
                    // afterwards, e.g. picks Li (id 7) and Wang (id 9) give "Li,Wang" and "7,9".
                    for (GroupItem gItem : listItems) {
                        List<ChildItem> cList = gItem.childList;
                        for (ChildItem cItem : cList) {
                            if (cItem.checked) {
                                nameSb.append(",");
                                nameSb.append(cItem.emp.getEmployeename());
                                idSb.append(",");
                                idSb.append(cItem.emp.getEmployeeid());
                                imgpathSb.append(",");
                                imgpathSb.append(cItem.emp.getImagepath());
                                sexSb.append(",");
                                sexSb.append(cItem.emp.getSex());
                            }
                        }
                    }
                    // An empty name builder means no child was checked, so a toast asks for at
                    // least one pick.
                    if (nameSb.length() > 0) {
                        nameSb.deleteCharAt(0);
                        idSb.deleteCharAt(0);
                        imgpathSb.deleteCharAt(0);
                        sexSb.deleteCharAt(0);
                        targetName = nameSb.toString();
                        // Result targetId packs names and ids as "Li,Wang|7,9", the same shape
                        // renderCheckState can split when it is passed back in.
                        targetId = nameSb.toString() + "|" + idSb.toString();
                        shareId = idSb.toString();
                        imgpath = imgpathSb.toString();
                        sex = sexSb.toString();
                        // Extras returned to the caller: target (names), targetId (names|ids),
                        // shareId (ids), imgpath and sex, all in the same comma order.
                        Intent data = new Intent();
                        data.putExtra("target", targetName);
                        data.putExtra("targetId", targetId);
                        data.putExtra("shareId", shareId);
                        data.putExtra("imgpath", imgpath);
                        data.putExtra("sex", sex);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else {
                        Toast.makeText(RewardTargetChooseActivity.this, "请选择至少一位人员", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }
        }
    }

    /**
     * Toggles the tapped employee, then recomputes the group's flags by counting its checked and
     * unchecked children.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);
        childitem.checked = !childitem.checked;
        for (int i = 0; i < group.childList.size(); i++) {
            if (group.childList.get(i).checked) {
                chkCounttrue++;
            } else {
                chkCountflase++;
            }
        }
        // childChkCount becomes 1 when any child is checked and 0 when none are; group.checked
        // turns on only when every child is checked.
        if (chkCounttrue > 0) {
            group.childChkCount = 1;
            if (chkCounttrue == group.childList.size()) {
                group.checked = true;
            }
        } else {
            group.childChkCount = 0;
        }
        if (chkCountflase == group.childList.size()) {
            group.childChkCount = 0;
        }
        // Unchecking one child clears a fully checked group.
        if (!childitem.checked && group.checked) {
            group.checked = false;
        }
        chkCounttrue = 0;
        chkCountflase = 0;
        adapter.notifyDataSetChanged();
        // Returning true marks the tap as handled.
        return true;
    }

    /**
     * One department row: childChkCount marks "at least one child checked", checked marks "all
     * checked", and ischecked is the value the header box will give every child on its next tap.
     */
    private class GroupItem {
        public String title;
        public int type;
        public boolean checked;
        public boolean ischecked = true;
        int childChkCount = 0;
        public YqPointEvent entity;
        public DepartmentEmployee organ;
        public List<RewardTargetChooseActivity.ChildItem> childList;
    }

    /**
     * One employee row; emp is the original EmployeeInfo from orgList and is the key used in
     * checkStates.
     */
    private class ChildItem {
        public String title;
        public String imagepath;
        public String sex;
        public int type;
        public boolean checked;
        public YqPointEvent entity;
        public EmployeeInfo emp;
    }

    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Counts and items are read straight from listItems on every call, so they always reflect
         * the latest rebuild.
         */
        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listItems.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.get(childPosition);
        }

        /**
         * All ids are 0; hasStableIds returns false alongside them.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            // Inflated views are reused through the ViewHolder in the view tag, so every field is
            // set again on each call.
            final ViewHolder holder;
            final RewardTargetChooseActivity.GroupItem item = listItems.get(groupPosition);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                holder.itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Recomputes the group's flags from its children each time it is drawn, so header
            // state follows any change made elsewhere.
            for (int i = 0; i < item.childList.size(); i++) {
                if (item.childList.get(i).checked) {
                    defCount++;
                }
            }


            // All checked: the next header tap will clear; none checked: the next tap will check
            // all; partly checked leaves ischecked as it was. E.g. 2 of 3 checked gives
            // childChkCount 1 with the unchecked box image and theme-colored title.
            if (defCount > 0 && defCount == item.childList.size()) {
                item.childChkCount = 1;
                item.checked = true;
                item.ischecked = false;
            } else if (defCount > 0) {
                item.childChkCount = 1;
            } else {
                item.childChkCount = 0;
                item.checked = false;
                item.ischecked = true;
            }
            holder.itemEventLabTime.setText(item.title);
            if (item.childChkCount > 0) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
                if (item.checked) {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
                } else {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                }
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            // Arrow image follows the expanded state passed in by the list.
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            // Header box tap sets every child to ischecked, then expands the group so the result
            // is visible; the listener is set on each draw to capture the current item and
            // position.
            holder.itemSubEventLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < item.childList.size(); i++) {
                        item.childList.get(i).checked = item.ischecked;
                    }
                    item.checked = item.ischecked;
                    tarChoLstView.expandGroup(groupPosition);
                    adapter.notifyDataSetChanged();
                }
            });
            // Reset so the next group's count starts at zero.
            defCount = 0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // Child views are reused through SubViewHolder, so the avatar text, image, name color
            // and check image are all reset here.
            SubViewHolder holder;
            GroupItem group = listItems.get(groupPosition);
            ChildItem item = group.childList.get(childPosition);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // Without a photo, the avatar text shows the name's last two characters when it is
            // longer than two (e.g. "王小明" shows "小明"), otherwise the whole name; with a photo the
            // text is cleared.
            if (item.title.length() > 2) {
                if (item.imagepath != null && !item.imagepath.equals("")) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title.substring(item.title.length() - 2));
                }
            } else {
                if (item.imagepath != null && !item.imagepath.equals("")) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title);
                }
            }
            // A stored photo path is loaded from IMAGE_URL plus the path, resized to 480 by 480 in
            // RGB_565, with no_photo as placeholder; both sex branches do the same.
            if (item.imagepath != null && !item.imagepath.equals("")) {
                if ("1".equals(item.sex)) {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                } else {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            } else {
                // Without a photo, the placeholder picks the avatar background by sex: "1" selects
                // the man background, any other value the women one.
                if ("1".equals(item.sex)) {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                } else {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            }
            holder.itemSubEventLabName.setText(item.title);
            // Checked rows get the theme-colored name and check_on image; unchecked rows are set
            // back to black and check_off.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            return convertView;
        }

        /**
         * Children must be selectable for onChildClick to receive taps.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
            private ImageView itemSubEventImg;
            private RelativeLayout itemSubEventLinear;
        }

        class SubViewHolder {
            private TextView itemSubEventLabName;
            private TextView item_contcats_avator;
            private ImageView itemSubEventImg;
            private CustomCircleImageView img_avator;
        }
    }
}
