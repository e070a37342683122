/*
 * Shows departments and their employees as an expandable checklist, lets the user pick employees,
 * and hands the pick back to the caller as a result Intent. onCreate reads the extras and requests
 * the department list for the contact type set by the "model" extra. The response becomes one
 * GroupItem per department with one ChildItem per employee, and employees whose ids appear in the
 * incoming targetId are preselected. Typing in the search box builds filtered groups that reuse
 * the same ChildItem objects, so checks made while filtering carry over to the full list that
 * submit reads. Each group header's all/some/none state is recomputed from its children whenever
 * the header is drawn, and submit joins the checked employees into comma-separated strings before
 * finishing with RESULT_OK.
 */
package com.mivara.app.part_score.score_audit.activity;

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

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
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
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * onClick handles the back button, select-all, the three search widgets and submit; onChildClick
 * toggles a single employee row.
 */
public class RewardTargetChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    /**
     * These are filled only on submit and then copied into the result Intent; until then targetId
     * holds the incoming preselection from the extras.
     */
    String targetName, targetId, shareId, imgpath, sex;

    private ExpandableListView tarChoLstView;
    /**
     * The adapter is given listItems by reference, so clear/addAll on listItems shows up after
     * notifyDataSetChanged; search swaps it to searthItems through setNewData.
     */
    private ExpandableListAdapter adapter;

    private TextView textBar;
    /**
     * Read from the "model" extra with default 0; getTargetList turns it into the request's
     * contact type.
     */
    private int model;
    private HintDialog dialog;
    private String title, type;
    private String eventEmpId;
    private EditText edit_search;
    private TableRow table_before_search;

    /**
     * Full department list. Submit and its self check read only this list, never the filtered one.
     */
    private ArrayList<GroupItem> listItems = new ArrayList<>();
    /**
     * Filtered groups, rebuilt on every keystroke while the search text is nonempty.
     */
    private ArrayList<GroupItem> searthItems = new ArrayList<>();
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<>();
    /**
     * Department names of the checked employees, deduplicated before they are returned.
     */
    private ArrayList<String> departList = new ArrayList<>();

    /**
     * Sent as the employee id in the list request; stays "" when the extra is absent.
     */
    private String empid = "";
    // 1 允许选择自己
    private int conference = 0;

    /**
     * 0 hides the select-all action in configActionBar; any other value shows it.
     */
    private int isall = 0;
    /**
     * Scratch counters used only inside onChildClick and reset to zero at its end.
     */
    private int chkCounttrue = 0;
    private int chkCountflase = 0;
    /**
     * Scratch count used inside getGroupView and reset before it returns.
     */
    private int defCount = 0;
    //1 单选
    private int singel = 0;
    //1 必须选择多个
    private int want = 0;

    /**
     * The value the select-all action writes next. It flips on each press, so the action
     * alternates between selecting and clearing.
     */
    private Boolean isAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));

        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        model = intent.getIntExtra("model", 0);

        // Adapter and listener are attached before any data exists, so the list is empty until the
        // response arrives.
        adapter = new ExpandableListAdapter(this, listItems);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);
        // 加载提示
        dialog = new HintDialog(this);
        // Both request callbacks and onDestroy dismiss this dialog. The calls below must keep
        // their order: getIntentData fills isall, which configActionBar reads, and empid and
        // targetId, which getTargetList sends and preselects from.
        dialog.show();

        // 获取从上个页面传过来的参数
        getIntentData();
        // 配置导航栏
        configActionBar();
        // 获取人员列表
        getTargetList();
        // 搜索
        setSearch();
    }

    /**
     * The watcher also fires on setText("") from the delete and cancel buttons, and that path
     * restores the full list.
     */
    private void setSearch() {
        ImageView search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        TextView text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.edit_search);
        edit_search.setHint(R.string.search_emp_name);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                // Matching is a case-sensitive substring test through indexOf, so keyword "an"
                // matches "Wang" but not "WANG".
                String keywork = arg0.toString();
                int len = keywork.length();
                if (len > 0) {
                    searthItems.clear();
                    // 拿到模糊搜索后的数据源
                    List<GroupItem> list = new ArrayList<>();
                    // New GroupItems are built from orgList in the same order as listItems, so
                    // group i here and group i of listItems refer to the same department.
                    for (int i = 0; i < orgList.size(); i++) {
                        GroupItem teamItem = new GroupItem();
                        teamItem.type = 0;
                        teamItem.organ = orgList.get(i);
                        teamItem.title = orgList.get(i).getDepartmentname() != null ? orgList.get(i).getDepartmentname() : "";
                        list.add(teamItem);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        List<ChildItem> childItemList = new ArrayList<>();
                        for (int j = 0; list.get(i).organ.getList() != null && j < list.get(i).organ.getList().size(); j++) {
                            EmployeeInfo emp = list.get(i).organ.getList().get(j);
                            // Reuses the existing ChildItem instead of creating one, so toggles in
                            // the filtered view change the objects submit reads. This relies on
                            // child j of listItems group i being employee j of orgList group i,
                            // which holds because both were built in that order.
                            ChildItem childItem = listItems.get(i).childList.get(j);
                            String name = emp.getEmployeename() != null ? emp.getEmployeename() : "";
                            if (name.indexOf(keywork) >= 0) {
                                childItemList.add(childItem);
                            }
                        }
                        list.get(i).childList = childItemList;
                    }
                    // Groups with no match are dropped, so positions in searthItems differ from
                    // listItems; getCurItemList lets click handlers resolve positions against the
                    // list being shown.
                    for (GroupItem grop : list) {
                        if (grop.childList != null && grop.childList.size() > 0)
                            searthItems.add(grop);
                    }
                    adapter.setNewData(searthItems);
                    // Every remaining group is expanded so the hits are visible without tapping
                    // headers.
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                } else {
                    // Empty text puts the adapter back on the full list. The collapse loop uses
                    // searthItems' size, which still holds the last filter's group count.
                    adapter.setNewData(listItems);
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.collapseGroup(i);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each optional extra keeps its field default when its key is absent. type and eventEmpId are
     * read unconditionally and are null when missing. Nothing is read when there are no extras.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("targetId")) {
                targetId = bundle.getString("targetId");
            }
            if (bundle.containsKey("conference")) {
                conference = bundle.getInt("conference");
            }
            if (bundle.containsKey("isall")) {
                isall = bundle.getInt("isall");
            }
            if (bundle.containsKey("singel")) {// 1单选
                singel = bundle.getInt("singel");
            }
            if (bundle.containsKey("want")) {// 1必选多个
                want = bundle.getInt("want");
            }
            if (bundle.containsKey("empid")) {
                this.empid = bundle.getString("empid");
            }
            type = bundle.getString("type");
            eventEmpId = bundle.getString("eventEmpId");
        }
    }

    /**
     * Raw departments from the last successful response, which the search filter rebuilds from. It
     * stays empty until then, so a search before loading finds nothing.
     */
    List<DepartmentEmployee> orgList = new ArrayList<>();

    /**
     * model 1, 2, 3, 4 and 6 become the same digit as the contact type. Any other value, including
     * the default 0 and 5, leaves the contact type unset.
     */
    private void getTargetList() {
        YqApiClient client = new YqApiClient();
        Contacts contacts = new Contacts();
        if (model == 1) {
            contacts.setContactType("1");
        } else if (model == 2) {
            contacts.setContactType("2");
        } else if (model == 3) {
            contacts.setContactType("3");
        } else if (model == 4) {
            contacts.setContactType("4");
        } else if (model == 6) {
            contacts.setContactType("6");
        }
        contacts.setEmployeeid(empid);
        // The request is asynchronous; the list is built later in success on the callback.
        client.getDepartmentEmployeesList(contacts,
                new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                    @Override
                    public void success(ReturnVo<List<DepartmentEmployee>> vo, Response response) {
                        // Dismissing first means every branch of the response removes the loading
                        // dialog.
                        dialog.dismiss();
                        // Status 999 only shows loginAgainDialog with the server message. Status
                        // 1999 clears the stored token table, installs an empty SysToken and
                        // passes the message to setNotWork. Neither branch builds the list.
                        if (vo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(RewardTargetChooseActivity.this, vo.getMessage());
                        } else if (vo.getStatusCode() == 1999) {
                            clearTokenDb();
                            YqApplication.setToken(new SysToken());
                            setNotWork(vo.getMessage(), RewardTargetChooseActivity.this);
                        } else {
                            // Only status 0 with non-null data fills the list. Any other status,
                            // or null data, shows the connection error toast.
                            if (vo.getData() != null && vo.getStatusCode() == 0) {
                                // An empty list shows a toast and returns, leaving listItems empty
                                // and orgList unreplaced.
                                if (vo.getData().isEmpty()) {
                                    Toast.makeText(RewardTargetChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                orgList = vo.getData();
                                // Clearing first stops a repeat response from duplicating groups.
                                // The adapter holds this same list object, so notifyDataSetChanged
                                // is enough to redraw it.
                                listItems.clear();
                                List<GroupItem> list = new ArrayList<>();
                                for (DepartmentEmployee org : orgList) {
                                    GroupItem teamItem = new GroupItem();
                                    teamItem.type = 0;
                                    teamItem.organ = org;
                                    teamItem.title = org.getDepartmentname() != null ? org.getDepartmentname() : "";
                                    list.add(teamItem);
                                }

                                for (GroupItem grop : list) {
                                    List<ChildItem> childList = new ArrayList<>();
                                    // A department with a null or empty employee list still gets
                                    // an empty childList rather than null, because the adapter and
                                    // click handlers call size() on it.
                                    if (grop.organ.getList() == null || grop.organ.getList().isEmpty()) {
                                        grop.childList = childList;
                                    } else {
                                        for (EmployeeInfo emp : grop.organ.getList()) {
                                            ChildItem item = new ChildItem();
                                            item.type = 0;
                                            String name = emp.getEmployeename() != null ? emp.getEmployeename() : "";
                                            item.title = name;
                                            item.emp = emp;
                                            item.sex = emp.getSex();
                                            item.imagepath = emp.getImagepath();
                                            // Preselects the employee when its id is listed in the
                                            // incoming targetId.
                                            renderCheckState(item);
                                            childList.add(item);
                                        }
                                        grop.childList = childList;
                                    }
                                }

                                listItems.addAll(list);
                                adapter.notifyDataSetChanged();

                            } else {
                                Toast.makeText(RewardTargetChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.dismiss();
                        // The error's text goes to getNetError; the list stays as it was.
                        getNetError(error.toString());

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the activity being destroyed while the request is still pending.
        dialog.dismiss();
    }

    /**
     * 渲染checkbox状态
     */
    private void renderCheckState(ChildItem cItem) {
        // A child without an employee is never preselected.
        if (cItem.emp == null) return;
        // The passed string is bare ids or the form "names|ids" written on submit, such as
        // "Li,Wang|12,34". An id counts as preselected when it equals one of its entries split on
        // commas and "|".
        if (StringUtil.isNotEmpty(targetId) && Arrays.asList(targetId.split("\\s*[,|]\\s*")).contains(cItem.emp.getEmployeeid())) {
            cItem.checked = true;
        }
    }

    /**
     * 配置导航栏
     */
    private void configActionBar() {
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        textBar = (TextView) findViewById(R.id.msgActionBarTextPlusAll);
        labTitle.setText(title);
        // The select-all action is shown only when the isall extra is nonzero.
        if (isall == 0) {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.msgActionBarTextAll:
                // Acts on the shown list, which is searthItems while filtering. Because children
                // are shared with listItems, select-all in a filter checks only the matched
                // employees in the full list.
                for (int i = 0; i < getCurItemList().size(); i++) {
                    List<ChildItem> childList = getCurItemList().get(i).childList;
                    //groupItem isCheck transform
                    getCurItemList().get(i).checked = isAll;

                    if (isAll) {
                        // childChkCount is used as a 0/1 flag for whether any child is checked.
                        getCurItemList().get(i).childChkCount = 1;
                    } else {
                        getCurItemList().get(i).childChkCount = 0;
                    }

                    //all the childItems in groupItem set to isAll
                    for (int j = 0; j < childList.size(); j++) {
                        childList.get(j).checked = isAll;
                    }
                }
                // isAll flips only after it has been applied, and the label changes to name the
                // next action.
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
                // Clearing the text fires the watcher, which restores the full list.
                edit_search.setText("");
                break;
            case R.id.table_before_search:
                // Hides the placeholder row to reveal the search input and opens the keyboard on
                // it.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            case R.id.tarChoBtnSubmit:
                // Scans the full listItems, so employees checked earlier but hidden by the current
                // filter still count.
                boolean isCurrentEmp = false;
                for (GroupItem grop : listItems) {
                    List<ChildItem> childList = grop.childList;
                    for (ChildItem cItem : childList) {
                        // The current employee comes from DbManager's stored EmployeeInfo and is
                        // compared by employee id.
                        if (cItem.checked && cItem.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                            isCurrentEmp = true;
                        }
                    }
                }
                // The conference extra set to 1 allows picking oneself. Any other value blocks
                // submit with a toast and keeps the activity open.
                if (isCurrentEmp && conference != 1) {
                    Toast.makeText(this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                employeeInfos.clear();
                departList.clear();
                // Each builder gets a leading comma per checked employee, which is removed after
                // the loop. For example, checked Li (12) and Wang (34) give ",Li,Wang" → "Li,Wang"
                // and ",12,34" → "12,34".
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                StringBuilder sharepath = new StringBuilder();
                StringBuilder sexs = new StringBuilder();
                for (GroupItem grop : listItems) {
                    List<ChildItem> childList = grop.childList;
                    for (ChildItem cItem : childList) {
                        if (cItem.checked) {
                            name.append(",").append(cItem.emp.getEmployeename());
                            id.append(",").append(cItem.emp.getEmployeeid());
                            sharepath.append(",");
                            // An empty image path is written as the text "null", so each slot in
                            // imgpath is nonempty and lines up with the same position in shareId
                            // and sex.
                            if (cItem.emp.getImagepath().equals("")) {
                                sharepath.append("null");
                            } else {
                                sharepath.append(cItem.emp.getImagepath());
                            }
                            sexs.append(",").append(cItem.emp.getSex());
                            employeeInfos.add(cItem.emp);
                            departList.add(cItem.emp.getDepartmentname());
                        }
                    }
                }
                //delete Repeat depart
                for (int i = 0; i < departList.size() - 1; i++) {
                    for (int j = departList.size() - 1; j > i; j--) {
                        if (departList.get(j).equals(departList.get(i))) {
                            departList.remove(j);
                        }
                    }
                }

                // name is nonempty exactly when at least one employee is checked, because each
                // checked employee appends a comma.
                if (name.length() > 0) {
                    name.deleteCharAt(0);
                    id.deleteCharAt(0);
                    sharepath.deleteCharAt(0);
                    sexs.deleteCharAt(0);

                    // The number of picks is taken by splitting the joined names on commas.
                    String[] str = name.toString().split(",");

                    if (want == 1 && str.length < 2) {
                        Toast.makeText(RewardTargetChooseActivity.this,
                                "悬赏范围至少选择2位人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    targetName = name.toString();
                    // Returned as "names|ids", e.g. "Li,Wang|12,34". renderCheckState accepts this
                    // form when the caller passes it back in as the targetId extra.
                    targetId = name.toString() + "|" + id.toString();
                    shareId = id.toString();
                    imgpath = sharepath.toString();
                    sex = sexs.toString();

                    Intent intent = new Intent();
                    intent.putExtra("target", targetName);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("shareId", shareId);
                    intent.putExtra("imgpath", imgpath);
                    // The department list and employee list travel as ArrayList extras.
                    intent.putExtra("depart", departList);
                    intent.putExtra("employeeInfos", employeeInfos);
                    intent.putExtra("sex", sex);

                    setResult(RESULT_OK, intent);
                    finish();
                } else {

                    // Nothing is checked here. Types "1" and "2" refuse an empty submit outright.
                    if ("1".equals(type) || "2".equals(type)) {
                        Toast.makeText(RewardTargetChooseActivity.this, "请选择产值对象", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // In single mode an empty pick is returned with RESULT_OK and empty target
                    // strings, so the caller can clear its target.
                    if (singel == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("target", "");
                        intent.putExtra("targetId", "");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (want == 1) {
                        Toast.makeText(RewardTargetChooseActivity.this,
                                "悬赏范围至少选择2位人员", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RewardTargetChooseActivity.this,
                                "请选择至少一位人员", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.text_search_cancel:
                // Cancel shows the placeholder row again, clears the text (which restores the full
                // list through the watcher) and hides the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same test as the watcher, a nonempty search text, so list positions resolve against
     * the list the adapter is showing.
     */
    private ArrayList<GroupItem> getCurItemList() {
        if (edit_search.getText().length() > 0) {
            return searthItems;
        }
        return listItems;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Positions refer to the shown list, which is searthItems while a filter is active.
        GroupItem curGroup = getCurItemList().get(groupPosition);

        ChildItem childItem = curGroup.childList.get(childPosition);

        // With type "2" the employee whose id equals eventEmpId cannot be toggled; all other
        // employees toggle normally.
        if ("2".equals(type)) {
            //执行人不能修改
            if (!childItem.emp.getEmployeeid().equals(eventEmpId)) {
                childItem.checked = !childItem.checked;
            }
        } else {
            childItem.checked = !childItem.checked;
        }
        // 统计选中和未选中的子项数
        for (int i = 0; i < curGroup.childList.size(); i++) {
            if (curGroup.childList.get(i).checked) {
                chkCounttrue++;
            } else {
                chkCountflase++;
            }
        }

        // 点子项，标题状态修改规则
        if (chkCounttrue > 0) {
            curGroup.childChkCount = 1;
            if (chkCounttrue == curGroup.childList.size()) {
                curGroup.checked = true;// 全选
            }
        } else {
            curGroup.childChkCount = 0;
        }
        if (chkCountflase == curGroup.childList.size()) {
            curGroup.childChkCount = 0;
        }

        // Unchecking a child in a fully checked group clears the group's all-checked state.
        if (!childItem.checked && curGroup.checked) {
            curGroup.checked = false;// 如果有一个子item没选中，直接把标题checked改为false
        }

        // 清空chkCounttrue 和 chkCountflase值
        chkCounttrue = 0;
        // Both counters are fields, so without this reset the next click would add onto these
        // totals.
        chkCountflase = 0;

        adapter.notifyDataSetChanged();
        // Returning true reports the click as handled.
        return true;
    }

    /**
     * Draws the department headers and employee rows from a GroupItem list that setNewData can
     * swap between the full and filtered lists.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Its own reference, separate from the activity's listItems field; it may point at
         * searthItems.
         */
        private ArrayList<GroupItem> listItems;
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context, ArrayList<GroupItem> lsItems) {
            listItems = lsItems;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Replaces the reference rather than copying, so later edits to the passed list are seen
         * on the next redraw.
         */
        public void setNewData(ArrayList<GroupItem> lsItems) {
            listItems = lsItems;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Requires childList to be non-null, which getTargetList and the search filter both
            // ensure.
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
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are derived from positions only, which matches hasStableIds returning false.
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            final GroupItem gItem = listItems.get(groupPosition);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                viewHolder = new ViewHolder();
                viewHolder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                viewHolder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                viewHolder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                viewHolder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                viewHolder.itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Recounts the checked children on every header draw, so the header always reflects
            // the children.
            for (int i = 0; i < gItem.childList.size(); i++) {
                if (gItem.childList.get(i).checked) {
                    defCount++;
                }
            }
            // All checked: checked is true and ischecked false, so a header tap clears the group.
            // None checked: ischecked is true, so a tap selects all. Partly checked: checked and
            // ischecked keep their previous values, except with type "2" and exactly one child
            // checked, where a tap selects all.
            if (defCount > 0 && defCount == gItem.childList.size()) {
                gItem.childChkCount = 1;
                gItem.checked = true;
                gItem.ischecked = false;
            } else if (defCount > 0) {
                gItem.childChkCount = 1;
                if ("2".equals(type) && defCount == 1) {
                    gItem.checked = false;
                    gItem.ischecked = true;
                }
            } else {
                gItem.childChkCount = 0;
                gItem.checked = false;
                gItem.ischecked = true;
            }

            viewHolder.itemEventLabTime.setText(gItem.title);

            // The title turns the theme color when any child is checked; check_on appears only
            // when all children are.
            if (gItem.childChkCount > 0) {// 有选中的子item
                viewHolder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
                if (gItem.checked) {// 子item全被选中
                    viewHolder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
                } else {// 子item部分被选中
                    viewHolder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                }
            } else {
                viewHolder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
                viewHolder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));// 子item全部没选中
            }

            if (isExpanded) {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            // The divider is hidden only under the last group while it is collapsed; when that
            // group is expanded, its last child hides the divider instead.
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind so it captures this draw's gItem and
            // position. A tap writes ischecked to every child, re-checks the event employee for
            // type "2", and expands the group.
            viewHolder.itemSubEventLinear.setOnClickListener(v -> {
                //遍历把所有的复选框选中或取消
                for (int i = 0; i < gItem.childList.size(); i++) {
                    gItem.childList.get(i).checked = gItem.ischecked;
                    //type为2时执行人始终选中
                    if ("2".equals(type) && gItem.childList.get(i).emp.getEmployeeid().equals(eventEmpId)) {
                        gItem.childList.get(i).checked = true;
                    }
                }
                gItem.checked = gItem.ischecked;

                tarChoLstView.expandGroup(groupPosition);

                adapter.notifyDataSetChanged();
            });
            // defCount is a field, so it is reset here before the next header draw.
            defCount = 0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ChildItem item = listItems.get(groupPosition).childList.get(childPosition);
            SubViewHolder subHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                subHolder = new SubViewHolder();
                subHolder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                subHolder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                subHolder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                subHolder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                subHolder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(subHolder);
            } else {
                subHolder = (SubViewHolder) convertView.getTag();
            }

            // Hides the divider only under the very last child of the last group.
            if (groupPosition == listItems.size() - 1 && isLastChild) {
                subHolder.line.setVisibility(View.INVISIBLE);
            } else {
                subHolder.line.setVisibility(View.VISIBLE);
            }

            // ImageUtil fills either the text avatar or the circle image view from the name, image
            // path and sex.
            ImageUtil.setCircleImg(RewardTargetChooseActivity.this, item.title, item.imagepath, subHolder.item_contcats_avator, item.sex, subHolder.img_avator);
            subHolder.itemSubEventLabName.setText(item.title);

            // The row's color and check icon come only from item.checked.
            if (item.checked) {// 已选中了的
                subHolder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));

                subHolder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                subHolder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));

                subHolder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Cached row views, stored in the row's tag so a recycled view skips findViewById.
         */
        class SubViewHolder {
            private TextView itemSubEventLabName;
            private ImageView itemSubEventImg;
            private View line;
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;
        }

        /**
         * Cached header views, reused the same way as SubViewHolder.
         */
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
            private ImageView itemSubEventImg;
            private RelativeLayout itemSubEventLinear;
            private View line;
        }
    }

    /**
     * One department header and its employee rows. Its selection fields are overwritten by
     * getGroupView on every draw.
     */
    private class GroupItem {
        public int type;
        public String title;
        public List<ChildItem> childList;
        public DepartmentEmployee organ;
        public YqPointEvent entity;
        /**
         * True when all children are checked, as set by getGroupView and onChildClick.
         */
        public boolean checked;
        /**
         * The value a header tap writes to every child, recomputed in getGroupView.
         */
        public boolean ischecked = true;
        /**
         * Used as a 0/1 flag: 1 when at least one child is checked.
         */
        int childChkCount = 0;
    }

    /**
     * One employee row. checked is the selection that submit reads; title, sex and imagepath are
     * copied from the employee for drawing the row.
     */
    private class ChildItem {
        public int type;
        public String title;
        public EmployeeInfo emp;
        public YqPointEvent entity;
        public boolean checked;
        public String sex;
        public String imagepath;
    }
}
