/*
 * Loads departments with their employees from the server and shows them as an expandable list of
 * department rows with checkable employee rows. The user can filter by name, toggle single
 * employees, a whole department or every listed row, then submit. onCreate reads the intent
 * extras, sets up the title bar, starts the request and wires the search box. The response fills
 * orgList and rebuilds listItems, which the inner adapter reads directly. Each search keystroke
 * rebuilds listItems from orgList, carrying check marks through pickedEmps. Submit clears the
 * search, joins the checked employees' fields into comma-separated strings and returns them as the
 * activity result.
 */
package com.mivara.app.part_cz.cz_project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreaterPowerActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    private ExpandableListView tarChoLstView;
    /**
     * Backing data for the adapter. Every rebuild clears and refills this same list, so the
     * adapter, which reads the field directly, always sees the current rows.
     */
    private List<GroupItem> listItems = new ArrayList<>();
    private ExpandableListAdapter adapter;
    private TextView textBar;
    private HintDialog dialog;
    private String title;
    /**
     * targetId arrives as the preselection extra and is read by renderCheckState; on submit it is
     * overwritten with the checked names, a bar, then their ids.
     */
    String targetId, shareId;
    String targetName, sex, imgpath;
    /**
     * Filled on submit with each checked employee and, in the same order, that employee's
     * department name.
     */
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<EmployeeInfo>();
    private ArrayList<String> departList = new ArrayList<String>();
    private TableRow table_before_search;
    private EditText edit_search;
    /**
     * Copied from the "isall" extra; 0 hides the select-all button in the title bar, any other
     * value shows it.
     */
    private int isall = 0;
    /**
     * Scratch counters used only inside onChildClick and reset to 0 before it returns.
     */
    private int chkCounttrue = 0;
    private int chkCountflase = 0;
    /**
     * Scratch counter used only inside getGroupView and reset to 0 before each group view is
     * returned.
     */
    private int defCount = 0;
    /**
     * Direction of the next select-all tap: true means check everything, false means clear
     * everything.
     */
    private Boolean isAll = true;
    /**
     * Server departments kept so that the search can rebuild every group from the full data on
     * each keystroke.
     */
    List<DepartmentEmployee> orgList = new ArrayList<DepartmentEmployee>();
    /**
     * Employees checked so far across rebuilds. Membership is decided by EmployeeInfo's equals and
     * hashCode, as for any HashSet.
     */
    private HashSet<EmployeeInfo> pickedEmps = new HashSet<EmployeeInfo>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));
        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
        title = getIntent().getStringExtra("title");
        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setDividerHeight(0);
        tarChoLstView.setChildDivider(null);
        tarChoLstView.setOnChildClickListener(this);
        dialog = new HintDialog(this);
        // The progress dialog stays up until the request callback dismisses it on success or
        // failure.
        dialog.show();
        // Extras must be read first: configActionBar uses isall, and the response handler uses
        // targetId through renderCheckState.
        getIntentData();
        configActionBar();
        getTargetList();
        setSearch();
    }

    /**
     * Wires the search bar. table_before_search is the tap-to-search row that hides itself to
     * reveal the input, and the cancel text restores it.
     */
    private void setSearch() {
        ImageView search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);       //删除搜索内容的按钮
        table_before_search = (TableRow) findViewById(R.id.table_before_search);                    //点击开始搜索的界面
        TextView text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);              //取消搜索的文本框
        edit_search = (EditText) findViewById(R.id.edit_search);         //输入搜索的文本框
        edit_search.setHint(R.string.search_emp_name);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds all groups from orgList with fresh ChildItems. Check
                // marks are carried over through pickedEmps, which records the rows shown before
                // the rebuild.
                String str = s.toString();
                for (GroupItem g : listItems) {
                    for (ChildItem c : g.childList) {
                        if (c.checked) pickedEmps.add(c.emp); else pickedEmps.remove(c.emp);
                    }
                }
                //输入字符进行查询
                int text_length = str.length();
                // Non-empty text keeps every department group, even one with no match, which then
                // has an empty child list. The match is a case-sensitive substring test on the
                // employee name, so "an" matches "Joanna" but not "Anna".
                if (text_length > 0) {
                    listItems.clear();
                    List<GroupItem> groupList = new ArrayList<GroupItem>();
                    for (int a = 0; a < orgList.size(); a++) {
                        GroupItem group = new GroupItem();
                        group.type = GroupItem.IS_ORG;
                        group.organ = orgList.get(a);
                        group.title = (orgList.get(a).getDepartmentname() != null ? orgList.get(a).getDepartmentname() : "");
                        groupList.add(group);
                    }
                    for (int b = 0; b < groupList.size(); b++) {
                        List<ChildItem> childList = new ArrayList<ChildItem>();
                        if (groupList.get(b).organ.getList() != null) {
                            for (EmployeeInfo emp : groupList.get(b).organ.getList()) {
                                String employeename = (emp.getEmployeename() != null ? emp.getEmployeename() : "");
                                if (employeename.indexOf(str) >= 0) {  //indexOf 是否包含这个字符 有不包含 -1
                                    ChildItem child = new ChildItem();
                                    child.type = GroupItem.IS_ORG;
                                    child.title = (emp.getEmployeename() != null ? emp.getEmployeename() : "");
                                    child.emp = emp;
                                    child.sex = emp.getSex();
                                    child.imagepath = emp.getImagepath();
                                    child.checked = pickedEmps.contains(emp);
                                    childList.add(child);
                                }
                            }
                        }
                        groupList.get(b).childList = childList;
                    }
                    listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    // Group indexes here equal orgList indexes because exactly one group was added
                    // per department, in order.
                    for (int a = 0; a < orgList.size(); a++) {
                        tarChoLstView.expandGroup(a);
                    }
                } else {
                    // Clearing the text restores every employee under every department, keeps the
                    // carried check marks and collapses all groups again.
                    listItems.clear();
                    List<GroupItem> groupList = new ArrayList<GroupItem>();
                    for (DepartmentEmployee org : orgList) {
                        GroupItem group = new GroupItem();
                        group.type = GroupItem.IS_ORG;
                        group.organ = org;
                        group.title = (org.getDepartmentname() != null ? org.getDepartmentname() : "");
                        groupList.add(group);
                    }
                    for (GroupItem org : groupList) {
                        List<ChildItem> childList = new ArrayList<ChildItem>();
                        if (org.organ.getList() != null && !org.organ.getList().isEmpty()) {
                            for (EmployeeInfo emp : org.organ.getList()) {
                                ChildItem child = new ChildItem();
                                child.type = GroupItem.IS_ORG;
                                child.title = (emp.getEmployeename() != null ? emp.getEmployeename() : "");
                                child.emp = emp;
                                child.sex = emp.getSex();
                                child.imagepath = emp.getImagepath();
                                child.checked = pickedEmps.contains(emp);
                                childList.add(child);
                            }
                        }
                        org.childList = childList;
                    }
                    listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    for (int a = 0; a < orgList.size(); a++) {
                        tarChoLstView.collapseGroup(a);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both extras are optional; when a key is missing, targetId stays null and isall stays 0,
     * which hides the select-all button.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("targetId")) {
                targetId = bundle.getString("targetId");
            }
            if (bundle.containsKey("isall")) {
                isall = bundle.getInt("isall");
            }
        }
    }

    /**
     * Sends an empty body with the current token. The callback handles each status code itself,
     * and every path first dismisses the dialog.
     */
    private void getTargetList() {
        HashMap<String, String> body = new HashMap<>();
        YqApiClient.getAPIService().queryCzProSettingMember(YqApplication.getToken().getToken(), body, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                dialog.dismiss();
                // Status 999 shows the re-login dialog. Status 1999 clears the stored token,
                // installs an empty SysToken and calls setNotWork. Status 0 builds the list. Any
                // other code goes to getNetError.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(CreaterPowerActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), CreaterPowerActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // An empty or null list only shows a toast. Within this callback, the dialog
                    // is dismissed as soon as any answer arrives.
                    if (returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                        // Replaces the whole department list; later search rebuilds start from
                        // this data.
                        orgList = returnVo.getData();
                        listItems.clear();
                        List<GroupItem> groupList = new ArrayList<GroupItem>();
                        for (DepartmentEmployee org : orgList) {
                            GroupItem group = new GroupItem();
                            group.type = GroupItem.IS_ORG;
                            group.organ = org;
                            group.title = (org.getDepartmentname() != null ? org.getDepartmentname() : "");
                            groupList.add(group);
                        }

                        for (GroupItem org : groupList) {
                            List<ChildItem> childList = new ArrayList<ChildItem>();
                            if (org.organ.getList() != null && !org.organ.getList().isEmpty()) {
                                for (EmployeeInfo emp : org.organ.getList()) {
                                    ChildItem child = new ChildItem();
                                    child.type = GroupItem.IS_ORG;
                                    child.title = (emp.getEmployeename() != null ? emp.getEmployeename() : "");
                                    child.emp = emp;
                                    child.sex = (emp.getSex());
                                    child.imagepath = emp.getImagepath();
                                    // Preselection on first load comes from the targetId extra,
                                    // not from pickedEmps, which is still empty at this point.
                                    renderCheckState(child);
                                    childList.add(child);
                                }
                            }
                            org.childList = childList;
                        }
                        listItems.addAll(groupList);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(CreaterPowerActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    getNetError(returnVo.getMessage());
                    return;
                }
            }
            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                getNetError(error.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case the activity closes while the request is still pending.
        dialog.dismiss();
    }

    /**
     * Sets checked to true on a match but never sets it to false, so a row's existing mark is
     * kept. Rows without an employee are left alone.
     */
    private void renderCheckState(ChildItem cItem) {
        if(cItem.emp ==null){
            return;
        }
        // Any employee whose id equals one of the comma- or bar-separated entries of the incoming
        // targetId string starts checked.
        if (StringUtil.isNotEmpty(targetId) && Arrays.asList(targetId.split("[,|]")).contains(cItem.emp.getEmployeeid())) {
            cItem.checked = true;
        }
    }

    private void configActionBar() {
        TextView textTitleBar = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textBar = (TextView) findViewById(R.id.msgActionBarTextPlusAll);
        textTitleBar.setText(title);
        // isall was set by getIntentData, which onCreate calls before this method.
        if (isall == 0) {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Sets every listed group and child to isAll, then flips isAll and swaps the label
            // between the two texts. The first tap checks all, the second clears all. During a
            // search, only the rows currently shown are touched; pickedEmps picks them up on the
            // next keystroke.
            case R.id.msgActionBarTextAll:
                for (int i = 0; i < listItems.size(); i++) {
                    List<ChildItem> childItems = listItems.get(i).childList;
                    listItems.get(i).checked = isAll;
                    if (isAll){
                        // childChkCount 1 marks a group with at least one checked child;
                        // getGroupView recomputes it from the children on the next draw anyway.
                        listItems.get(i).childChkCount=1;
                    }else {
                        listItems.get(i).childChkCount=0;
                    }
                    for (int j = 0; j < childItems.size(); j++) {
                        childItems.get(j).checked = isAll;
                    }
                }
                if (isAll) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.search_img_deltext:        //删除搜索内容的按钮
                edit_search.setText("");
                break;
            case R.id.table_before_search:    //点击开始搜索的界面
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            case R.id.tarChoBtnSubmit: {
                // Setting the text runs the watcher, which records the current marks and rebuilds
                // the full list before the collection loop below.
                edit_search.setText("");
                employeeInfos.clear();
                departList.clear();
                StringBuilder builder = new StringBuilder();
                StringBuilder builderNo = new StringBuilder();
                StringBuilder builderImg = new StringBuilder();
                StringBuilder builderSex = new StringBuilder();
                // The search is cleared first, so the loop walks the full list with the picks
                // carried through pickedEmps.
                for (GroupItem group : listItems) {
                    for (ChildItem child : group.childList) {
                        if (child.checked) {
                            builder.append(",");
                            builder.append(child.emp.getEmployeename());
                            builderNo.append(",");
                            builderNo.append(child.emp.getEmployeeid());
                            builderImg.append(",");
                            // An empty image path is written as the text "null", so each pick
                            // still adds one entry and the imgpath list stays aligned with the
                            // names and ids.
                            if ("".equals(child.emp.getImagepath())) {
                                builderImg.append("null");
                            } else {
                                builderImg.append(child.emp.getImagepath());
                            }
                            builderSex.append(",");
                            builderSex.append(child.emp.getSex());
                            employeeInfos.add(child.emp);
                            departList.add(child.emp.getDepartmentname());
                        }
                    }
                }
                // With nothing checked, the activity stays open and sets no result.
                if (builder.length() > 0) {
                    // Each pick appended a leading comma to all four builders, so deleting index 0
                    // strips it from each. Example: Ann (id 12, no image, sex F) and Bob (id 34,
                    // b.png, M) give target "Ann,Bob", targetId "Ann,Bob|12,34", shareId "12,34",
                    // imgpath "null,b.png", sex "F,M".
                    builder.deleteCharAt(0);
                    builderNo.deleteCharAt(0);
                    builderImg.deleteCharAt(0);
                    builderSex.deleteCharAt(0);
                    targetName = builder.toString();
                    targetId = builder.toString() + "|" + builderNo.toString();
                    shareId = builderNo.toString();
                    imgpath = builderImg.toString();
                    sex = builderSex.toString();
                    Intent intent = new Intent();
                    intent.putExtra("target", targetName);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("shareId", shareId);
                    intent.putExtra("imgpath", imgpath);
                    intent.putExtra("sex", sex);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
            break;
            case R.id.text_search_cancel:    //取消搜索
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        // Rows under the group whose title equals this literal cannot be toggled; returning true
        // still consumes the click.
        if (group.title.equals("企业负责人")) {
            return true;
        }
        ChildItem child = group.childList.get(childPosition);
        child.checked = !child.checked;
        // Counts checked and unchecked children after the toggle. Example: with three children of
        // which two are checked, checking the third gives 3 checked, so the whole group becomes
        // checked.
        for (int i = 0; i < group.childList.size(); i++) {
            if (group.childList.get(i).checked) {
                chkCounttrue++;
            } else {
                chkCountflase++;
            }
        }
        if (chkCounttrue > 0) {
            group.childChkCount=1;
            if (chkCounttrue == group.childList.size()) {
                group.checked = true;
            }
        } else {
            group.childChkCount=0;
        }
        if (chkCountflase == group.childList.size()) {
            group.childChkCount=0;
        }
        // Unchecking any child clears the group's full-check state, even if the counts above had
        // just set it.
        if (!child.checked && group.checked) {
            group.checked = false;
        }
        // The counters are fields, so they must return to 0, or the next click would add to stale
        // totals.
        chkCounttrue = 0;
        chkCountflase = 0;
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Reads listItems from the enclosing activity rather than holding its own copy, so a
     * notifyDataSetChanged after any rebuild is enough to redraw.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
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
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // The row data comes from listItems, not from convertView, so a recycled view always
            // shows the group at this position.
            final GroupItem group = listItems.get(groupPosition);
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                holder.line = convertView.findViewById(R.id.line);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                holder.itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Group state is derived from the children on every draw, so changes made elsewhere to
            // child marks show up here.
            for (int i = 0; i < group.childList.size(); i++) {
                if (group.childList.get(i).checked) {
                    defCount++;
                }
            }

            // ischecked is what the group toggle will apply next: all checked gives false, so a
            // tap clears; none checked gives true, so a tap checks all. A partly checked group
            // keeps its previous value, which starts as true.
            if (defCount > 0 && defCount == group.childList.size()) {
                group.childChkCount = 1;
                group.checked = true;
                group.ischecked = false;
            } else if (defCount > 0) {
                group.childChkCount = 1;
            } else {
                group.childChkCount = 0;
                group.checked = false;
                group.ischecked = true;
            }
            holder.itemEventLabTime.setText(group.title);
            // Hides the divider under the last group only while it is collapsed. When it is
            // expanded, its last child's divider is hidden instead.
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            if (group.childChkCount > 0) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
                if (group.checked) {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
                } else {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
                }
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
            }
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            // A fresh listener is attached on every bind, so a recycled view acts on the group it
            // currently shows. The toggle expands the group so that the changed rows are visible;
            // pickedEmps is updated on the next search keystroke.
            holder.itemSubEventLinear.setOnClickListener(v -> {
                if (group.title.equals("企业负责人")) {
                    return;
                }
                for (int i = 0; i < group.childList.size(); i++) {
                    group.childList.get(i).checked = group.ischecked;
                }
                group.checked = group.ischecked;
                tarChoLstView.expandGroup(groupPosition);
                adapter.notifyDataSetChanged();
            });
            // Reset here because defCount is a shared field reused by the next group draw.
            defCount = 0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ChildItem child = listItems.get(groupPosition).childList.get(childPosition);
            SubViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.line = convertView.findViewById(R.id.line);
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // Only the very last row of the whole list loses its divider.
            if (groupPosition == listItems.size() - 1 && isLastChild) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // The avatar is drawn by ImageUtil.setCircleImg from the name, image path and sex,
            // using either the circular image view or the text view.
            ImageUtil.setCircleImg(CreaterPowerActivity.this, child.title, child.imagepath, holder.item_contcats_avator, child.sex, holder.img_avator);
            holder.itemSubEventLabName.setText(child.title);
            if (child.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true keeps child rows enabled, so the list delivers their clicks to
            // onChildClick.
            return true;
        }

        class ViewHolder {
            private TextView itemEventLabTime;//内容
            private ImageView itemEventImg;//展开图标
            private RelativeLayout itemSubEventLinear;
            private View line;//分割线
            private ImageView itemSubEventImg;// 选中图标
        }

        class SubViewHolder {
            private TextView itemSubEventLabName;//名称
            private CustomCircleImageView img_avator;//头像
            private TextView item_contcats_avator;//没有头像时显示的名字
            private ImageView itemSubEventImg;//选中图标
            private View line;
        }
    }

    /**
     * One department row. The checked flag means all children are checked, and childChkCount is 1
     * when at least one child is checked; both are recomputed in getGroupView.
     */
    private class GroupItem {
        public static final int IS_ORG = 0;
        public int type;
        public String title;
        public boolean checked;
        /**
         * Starts true, so the first tap on a group with no checked children checks all of them.
         */
        public boolean ischecked = true;
        public YqPointEvent entity;
        public DepartmentEmployee organ;
        public List<ChildItem> childList;
        int childChkCount = 0;
    }

    /**
     * One employee row. The checked flag is the selection that submit reads, and emp is the server
     * record whose fields go into the result.
     */
    private class ChildItem {
        public int type;
        public String title;
        public boolean checked;
        public YqPointEvent entity;
        public EmployeeInfo emp;
        public String imagepath;
        public String sex;
    }
}
