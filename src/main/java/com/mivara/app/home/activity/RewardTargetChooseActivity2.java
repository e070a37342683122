/*
 * Lets the user pick employees, grouped by department in an ExpandableListView, and returns the
 * picks to the calling activity. onCreate reads options from the intent, shows a HintDialog and
 * calls getTargetList. Its callback builds listItems, one GroupItem per department and one
 * ChildItem per employee, and preselects from selectList and targetId. Typing in the search box
 * builds searthItems, a filtered list that reuses the same ChildItem objects, and switches the
 * adapter to it. getCurItemList tells the click handlers which list is on screen. Child taps,
 * group-row taps and the select-all button flip checked flags for the adapter to redraw, and
 * submit joins the checked employees into comma-separated result extras.
 */
package com.mivara.app.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.tools.EmpBeans;
import com.mivara.app.home.tools.EmpLoyee;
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
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 悬赏目标人选择活动
 */
public class RewardTargetChooseActivity2 extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    private ExpandableListView tarChoLstView;
    /**
     * Package-visible so DepartmentListCallback can call notifyDataSetChanged on it.
     */
    ExpandableListAdapter adapter;
    /**
     * The full, unfiltered list of department groups. The adapter starts out holding this same
     * list object, so refilling it in place and notifying is enough to show new data.
     */
    ArrayList<GroupItem> listItems = new ArrayList<RewardTargetChooseActivity2.GroupItem>();
    String targetName;//记录最终目标人
    String targetId;//记录最终人员名字和id，shareId: 账号id；imgpath:用户头像
    String shareId;
    String imgpath;
    private TableRow table_before_search;
    private EditText edit_search;//搜索框
    String sex;
    /**
     * Shown from onCreate until the list load ends. It is dismissed on every response path except
     * status 999, and again in onDestroy.
     */
    HintDialog dialog;
    /**
     * Rebuilt on each non-empty search. Its GroupItems are new objects, but its ChildItems are
     * taken from listItems, so checking someone during a search also checks them in the full list.
     */
    private ArrayList<GroupItem> searthItems = new ArrayList<>();// 搜索员工
    /**
     * Refilled on each submit with the EmployeeInfo of every checked child, then passed back as a
     * result extra.
     */
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<>();// 选中的员工
    /**
     * Department names of the checked employees, kept in the same order as employeeInfos.
     */
    private ArrayList<String> departList = new ArrayList<>();
    private TextView textBar;
    private String title;//标题
    private String empid = "";
    private int conference = 0;//1：允许选择自己
    private int isall = 0; //0:没有全选 1:有全选
    /**
     * Used only inside onChildClick, which resets it to 0 before returning.
     */
    private int chkCounttrue = 0;//全选的全局变量true
    /**
     * Used only inside onChildClick, which resets it to 0 before returning.
     */
    private int chkCountflase = 0;//全选的全局变量false
    /**
     * Counted up in getGroupView while it binds one group row, and reset to 0 at the end of that
     * call.
     */
    private int defCount = 0;//初始化各组选择状态
    private int singel = 0;//1: 允许不选择人员直接返回
    private int want = 0;//1: 至少选择两位人员
    private String itemId;
    /**
     * The value the select-all button will apply next. After each tap it flips, and the button
     * label changes with it.
     */
    private Boolean isAll = true;//是否全选
    /**
     * Employee ids split from the comma-separated selectList extra. A child whose id equals any
     * entry starts checked.
     */
    private String[] selectList = {};//选择的人
    private int model;//联系人类型
    /**
     * The raw department list from the last successful load. The search rebuilds its groups from
     * it, in the same order as listItems.
     */
    List<DepartmentEmployee> orgList = new ArrayList<>();
    /**
     * When "1" or "2", submit refuses an empty selection. When "2", the employee whose id is
     * eventEmpId cannot be unchecked by a child tap or a group-row tap.
     */
    private String type;
    private String eventEmpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));
        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.tis_layout)).setVisibility(View.VISIBLE);
        // Reads the caller's options before anything is loaded, because the load callback reads
        // selectList.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        itemId = intent.getStringExtra("itemId");
        String selectlsitstring = intent.getStringExtra("selectList");
        // An absent or empty extra leaves selectList as the empty array, so nothing is preselected
        // from it.
        if (selectlsitstring != null && !selectlsitstring.isEmpty()) {
            selectList = selectlsitstring.split(",");
            Log.e("RewardTarget", "onCreate: " + selectList.length);
        }
        model = intent.getIntExtra("model", 0);
        // The adapter gets the same listItems object that getTargetList later fills.
        adapter = new ExpandableListAdapter(this, listItems);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);
        // The dialog is shown before the request starts, and the response handlers dismiss it.
        dialog = new HintDialog(this);
        dialog.show();
        // getIntentData runs before configActionBar, which reads isall to show or hide the
        // select-all button, and before the load, whose results renderCheckState preselects from
        // targetId.
        getIntentData();
        this.configActionBar();
        getTargetList();
        setSearch();
    }

    /**
     * 初始化搜索
     */

    private void setSearch() {
        ImageView search_img_deltext;
        TextView text_search_cancel;
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.edit_search);
        edit_search.setHint(R.string.search_emp_name);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        // The list is filtered again on every text change. Only onTextChanged does any work.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                int textLenght = text.length();
                // A non-empty query filters the list, and an empty query restores the full list.
                if (textLenght > 0) {
                    searthItems.clear();//在每次输入后清空搜索结果的数据
                    List<GroupItem> tempList = new ArrayList<>();//存放将要搜索结果的组列表
                    // Each keystroke rebuilds fresh group shells from orgList, so filtered
                    // childLists never overwrite the ones in listItems.
                    for (int i3 = 0; i3 < orgList.size(); i3++) {//遍历item大项目
                        GroupItem groupItems = new GroupItem();
                        groupItems.type = 0;
                        groupItems.organ = orgList.get(i3);
                        groupItems.title = orgList.get(i3).getDepartmentname() == null ? "" : orgList.get(i3).getDepartmentname();
                        tempList.add(groupItems);
                    }
                    //遍历小项目的集合
                    for (int i3 = 0; i3 < tempList.size(); i3++) {
                        List<RewardTargetChooseActivity2.ChildItem> childItems = new ArrayList<ChildItem>();
                        // A department with a null employee list gets no matches and ends up with
                        // an empty childList.
                        for (int i4 = 0; tempList.get(i3).organ.getList() != null && i4 < tempList.get(i3).organ.getList().size(); i4++) {
                            //遍历每组的所有小项目

                            EmployeeInfo emp = tempList.get(i3).organ.getList().get(i4);
                            // Reuses the existing ChildItem at the same group and employee index
                            // instead of making a new one. This relies on listItems having been
                            // built from this orgList in the same order, and it keeps checked
                            // states shared between the two lists.
                            ChildItem item = listItems.get(i3).childList.get(i4);
                            String nameString = emp.getEmployeename() != null ? emp.getEmployeename() : "";
                            //indexOf(text)>=0 说明名称包含输入的文字
                            if (nameString.indexOf(text) >= 0) {

                                childItems.add(item);
                            }
                        }
                        tempList.get(i3).childList = childItems;
                    }
                    // Only groups with at least one match are kept, so group positions in
                    // searthItems differ from those in listItems.
                    for (GroupItem prjctItem:tempList){
                        if (prjctItem.childList != null && prjctItem.childList.size()>0){
                            searthItems.add(prjctItem);
                        }
                    }
                    // From here on, getCurItemList also returns searthItems, because the search
                    // text is non-empty.
                    adapter.setNewData(searthItems);//更新适配器数据
                    for (int j = 0; j < searthItems.size(); j++) {
                        tarChoLstView.expandGroup(j);//展开组列表
                    }
                } else {
                    //告诉ListView，整个数据集变了，需要刷新显示数据
                    adapter.setNewData(listItems);
                    for (int j = 0; j < searthItems.size(); j++) {
                        tarChoLstView.collapseGroup(j);//收缩组列表

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Each optional extra is copied only when present, so a missing key keeps the field's default:
     * targetId stays null, the int flags stay 0 and empid stays empty. type and eventEmpId are
     * read whatever the case, and Bundle.getString gives null for a missing key.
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
            if (bundle.containsKey("singel")) {
                singel = bundle.getInt("singel");
            }
            if (bundle.containsKey("want")) {
                want = bundle.getInt("want");
            }
            if (bundle.containsKey("empid")) {
                empid = bundle.getString("empid");
            }
            type = bundle.getString("type");
            eventEmpId = bundle.getString("eventEmpId");
        }
    }

    private void getTargetList() {
        YqApiClient yqAapiClient = new YqApiClient();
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
        // The request sends itemId with a fixed empType string. The reply's user list supplies the
        // department groups.
        EmpLoyee loyee = new EmpLoyee();
        loyee.setItemId(itemId);
        loyee.setEmpType("templateObjectEmpIds");
        Log.e("RewardTarget", "getTargetList: " + itemId);
        yqAapiClient.getEmpData(loyee, new Callback<ReturnVo<EmpBeans>>() {
            @Override
            public void success(ReturnVo<EmpBeans> returnVo, Response response) {
                Log.e("RewardTarget", "success: " + returnVo.getStatusCode());
                Log.e("RewardTarget", "success: " + (returnVo.getData() != null ? returnVo.getData().getUserList().size() : 0));
                // Same status order as DepartmentListCallback. 999 leaves the dialog showing, 1999
                // resets the token, and any other non-zero code or null data shows the connection
                // error toast.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RewardTargetChooseActivity2.this, returnVo.getMessage());
                    return;
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();//清空token
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RewardTargetChooseActivity2.this);
                    dialog.dismiss();
                    return;
                } else if (returnVo.getData() == null || returnVo.getStatusCode() != 0) {
                    dialog.dismiss();
                    Toast.makeText(RewardTargetChooseActivity2.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // An empty user list stops here, so listItems keeps its previous contents.
                    if (returnVo.getData().getUserList().size() == 0) {
                        dialog.dismiss();
                        Toast.makeText(RewardTargetChooseActivity2.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    orgList = returnVo.getData().getUserList();
                    listItems.clear();
                    List<GroupItem> tempList = new ArrayList<>();


                    // One group per department, in reply order. The search code depends on this
                    // order matching orgList.
                    for (DepartmentEmployee lst : orgList) {
                        GroupItem groupItems = new GroupItem();
                        groupItems.type = 0;
                        groupItems.organ = lst;
                        groupItems.title = lst.getDepartmentname() == null ? "" : lst.getDepartmentname();
                        tempList.add(groupItems);
                    }
                    for (int j = 0; j < tempList.size(); j++) {
                        List<ChildItem> childItems = new ArrayList<ChildItem>();
                        // Departments without employees get an empty, non-null childList, which
                        // the adapter and submit iterate over.
                        if (tempList.get(j).organ.getList() == null || tempList.get(j).organ.getList().isEmpty()) {
                            tempList.get(j).childList = childItems;
                            continue;
                        }
                        for (EmployeeInfo emp : tempList.get(j).organ.getList()) {
                            ChildItem item = new ChildItem();
                            item.type = 0;
                            item.title = emp.getEmployeename() != null ? emp.getEmployeename() : "";
                            item.emp = emp;
                            item.sex = emp.getSex();
                            // A child starts checked when its id equals any selectList entry.
                            // renderCheckState may then also check it from targetId, but it never
                            // unchecks.
                            if (selectList.length > 0) {
                                for (String s : selectList) {
                                    if (emp.getEmployeeid().equals(s)) {
                                        item.checked = true;
                                    }
                                }
                            }
                            item.imagepath = emp.getImagepath();
                            // Copied so getChildView can show unchecked names in orange when the
                            // value is above 0.
                            item.templateUse = emp.getTemplateUse();
                            renderCheckState(item);
                            childItems.add(item);
                        }
                        tempList.get(j).childList = childItems;
                    }
                    // Fills the list the adapter already holds, so notifyDataSetChanged shows the
                    // new groups.
                    listItems.addAll(tempList);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike DepartmentListCallback, a failure here shows the connection error toast
                // directly.
                Log.e("RewardTarget", "failure: " + error.getMessage() );
                dialog.dismiss();
                Toast.makeText(RewardTargetChooseActivity2.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here too, in case the activity closes while the request is still running.
        dialog.dismiss();
    }

    /**
     * 获取子元素选中信息
     */
    final void renderCheckState(ChildItem cItem) {
        // A child with no employee is left unchanged.
        if (cItem.emp == null)
            return;
        // targetId is split on both ',' and '|', because submit writes it as names, then '|', then
        // ids. For example, "Ann,Bo|7,9" yields Ann, Bo, 7 and 9, so the ids after the '|' can
        // match employee ids.
        if (StringUtil.isNotEmpty(targetId)) {
            for (String s : targetId.split("[,|]")) {
                if (s.equals(cItem.emp.getEmployeeid()))
                    cItem.checked = true;
            }
        }
    }

    /**
     * 配置头部信息以及取消、完成按钮
     */
    private void configActionBar() {
        TextView title_textView = (TextView) findViewById(R.id.msgActionBarLabTitle);
        // The label that the select-all handler switches between its select-all and cancel texts.
        textBar = (TextView) findViewById(R.id.msgActionBarTextPlusAll);
        title_textView.setText(title);
        // isall 0 hides the select-all button. Any other value shows it.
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
                // Back returns RESULT_CANCELED with no data.
                setResult(Activity.RESULT_CANCELED);
                this.finish();
                break;
            case R.id.msgActionBarTextAll:
                // Applies isAll to every group and child in the list now on screen. During a
                // search only the matched children change, but they are the same objects as in
                // listItems, so the change carries into the submitted result. getGroupView
                // recomputes the group flags from the children on the next bind.
                for (int m = 0; m < getCurItemList().size(); m++) {
                    List<ChildItem> childItems = getCurItemList().get(m).childList;
                    getCurItemList().get(m).checked = isAll;
                    if (isAll == true) {
                        getCurItemList().get(m).childChkCount = 1;
                    } else {
                        getCurItemList().get(m).childChkCount = 0;
                    }
                    for (int i = 0; i < childItems.size(); i++) {
                        childItems.get(i).checked = isAll;
                    }
                }
                // Flips isAll and the label so the next tap reverses this one.
                if (isAll == true) {
                    isAll = false;
                    textBar.setText("取消");
                } else {
                    isAll = true;
                    textBar.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.search_img_deltext:
                // Setting empty text fires onTextChanged with length 0, which restores the full
                // list.
                edit_search.setText("");
                break;
            case R.id.text_search_cancel:
                // Shows the search placeholder row again and clears the query, which also restores
                // the full list.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and gives the search field focus with the keyboard.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            case R.id.tarChoBtnSubmit:
                //不能选择自己（conference为1时除外）
                boolean isAddSelf=false;
                // Scans the full listItems, not just the search results, for a checked child whose
                // id matches the logged-in employee from DbManager. conference 1 allows that
                // choice.
                for (GroupItem item:listItems){
                    for (ChildItem child:item.childList){
                        if (child.checked&&child.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
                            isAddSelf=true;
                        }
                    }
                }
                if (isAddSelf&&conference != 1){
                    Toast.makeText(RewardTargetChooseActivity2.this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared first, because an earlier submit may have stopped at a check and left
                // entries behind.
                employeeInfos.clear();
                departList.clear();
                StringBuilder builderName = new StringBuilder();
                StringBuilder builderId = new StringBuilder();
                StringBuilder builderImg = new StringBuilder();
                StringBuilder builderSex = new StringBuilder();
                List<ChildItem> itemList;
                for (GroupItem groupItem : listItems) {
                    itemList = groupItem.childList;
                    for (ChildItem cItem : itemList) {
                        if (cItem.checked) {
                            // Each checked employee adds a comma plus its value to four parallel
                            // builders, and the leading comma is removed afterwards. Slot k in
                            // names, ids, images and sexes therefore refers to the same employee.
                            builderName.append(",").append(cItem.emp.getEmployeename());
                            builderId.append(",").append(cItem.emp.getEmployeeid());
                            builderImg.append(",");
                            // An empty image path is written as the text null, so the slot still
                            // holds a value.
                            if (cItem.emp.getImagepath().equals("")) {
                                builderImg.append("null");
                            } else {
                                builderImg.append(cItem.emp.getImagepath());
                            }
                            builderSex.append(",").append(cItem.emp.getSex());
                            employeeInfos.add(cItem.emp);
                            departList.add(cItem.emp.getDepartmentname());
                        }
                    }
                }
                // The name builder is non-empty only when at least one child was checked.
                if (builderName.length() > 0) {
                    builderName.deleteCharAt(0);
                    builderId.deleteCharAt(0);
                    builderImg.deleteCharAt(0);
                    builderSex.deleteCharAt(0);
                    // Counts the picks by splitting the joined names. For example, two picks give
                    // "Ann,Bo", which splits into 2, so the want check passes.
                    String[] mulList = builderName.toString().split(",");
                    if (want == 1 && mulList.length < 2) {
                        Toast.makeText(RewardTargetChooseActivity2.this, "悬赏范围至少选择2位人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    targetName = builderName.toString();
                    // Stored as names, then '|', then ids, for example "Ann,Bo|7,9".
                    // renderCheckState can read this back when the string is passed in again as
                    // the targetId extra.
                    targetId = builderName.toString() + "|" + builderId.toString();
                    shareId = builderId.toString();
                    imgpath = builderImg.toString();
                    sex = builderSex.toString();
                    Intent intent = new Intent();
                    intent.putExtra("target", targetName);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("shareId", shareId);
                    intent.putExtra("imgpath", imgpath);
                    intent.putExtra("depart", departList);
                    intent.putExtra("employeeInfos", employeeInfos);
                    intent.putExtra("sex", sex);

                    setResult(Activity.RESULT_OK, intent);
                    RewardTargetChooseActivity2.this.finish();
                } else {
                    // No one is checked. Types 1 and 2 require a pick, singel 1 returns empty
                    // target strings with RESULT_OK, and otherwise a toast explains the rule.
                    if ("1".equals(type) || "2".equals(type)) {
                        Toast.makeText(RewardTargetChooseActivity2.this, "请选择产值对象", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (singel == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("target", "");
                        intent.putExtra("targetId", "");

                        setResult(Activity.RESULT_OK, intent);
                        RewardTargetChooseActivity2.this.finish();
                    } else {
                        if (want == 1) {
                            Toast.makeText(RewardTargetChooseActivity2.this, "悬赏范围至少选择2位人员", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RewardTargetChooseActivity2.this, "请选择至少一位人员", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                break;
        }
    }

    /**
     * 获取list
     */
    private ArrayList<GroupItem> getCurItemList() {
        // Decides by the search box text, which matches when onTextChanged shows searthItems. The
        // two lists have different group positions, so click positions must be looked up in the
        // right one.
        if (edit_search.getText().length() > 0) {
            return searthItems;
        }
        return listItems;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int pos, int childPos, long id) {
        // pos and childPos index the list currently shown, which can be the search result.
        GroupItem gItem = getCurItemList().get(pos);
        ChildItem cItem = gItem.childList.get(childPos);
        // type为2时，不可改变事件发起人的选中状态
        if ("2".equals(type)) {
            if (!cItem.emp.getEmployeeid().equals(eventEmpId)) {
                cItem.checked = !cItem.checked;
            }
        } else {
            cItem.checked = !cItem.checked;
        }
        // Counts checked and unchecked children of this group only. Both counters start at 0
        // because they are reset at the end of each call.
        for (int i = 0; i < gItem.childList.size(); i++) {
            if (gItem.childList.get(i).checked) {
                chkCounttrue += 1;
            } else {
                chkCountflase += 1;
            }
        }
        // childChkCount becomes 1 when any child is checked, and the group becomes checked when
        // all are. For example, 3 children with 2 checked give childChkCount 1 and leave checked
        // as it was, and the next steps clear it if the tapped child is now unchecked.
        if (chkCounttrue > 0) {
            gItem.childChkCount = 1;
            if (chkCounttrue == gItem.childList.size()) {
                gItem.checked = true;
            }
        } else {
            gItem.childChkCount = 0;
        }
        if (chkCountflase == gItem.childList.size()) {
            gItem.childChkCount = 0;
        }
        if (!cItem.checked && gItem.checked) {
            gItem.checked = false;
        }
        // These are fields, so they must be zeroed here or the next click would add onto this
        // count.
        chkCounttrue = 0;
        chkCountflase = 0;
        adapter.notifyDataSetChanged();
        // Returning true marks the click as handled.
        return true;
    }


    /**
     * 大项目
     *
     */
    class GroupItem {
        /**
         * 1 when at least one child is checked, 0 otherwise. It turns the group title to the theme
         * color.
         */
        int childChkCount = 0;
        public YqPointEvent entity;//对应的实体类
        /**
         * Set to a non-null list by every builder in this document, and read through size() by the
         * adapter and submit.
         */
        public List<ChildItem> childList;
        public int type;
        public String title;
        /**
         * True only when every child is checked. getGroupView then shows the checked box.
         */
        public boolean checked;
        /**
         * The value a group-row tap applies to every child. getGroupView sets it false when all
         * children are checked and true otherwise, so a tap on a full group clears it and a tap on
         * any other group fills it.
         */
        public boolean ischecked = true;
        /**
         * The department this group came from. Its getList supplies the children.
         */
        public DepartmentEmployee organ;
    }

    /**
     * 小项目
     *
     */
    class ChildItem {
        public YqPointEvent entity;
        public int type;
        public String title;
        /**
         * Submit reads this flag to build the result.
         */
        public boolean checked;
        public EmployeeInfo emp;
        public String sex;
        public String imagepath;
        /**
         * Read only when the child is unchecked. A checked name uses the theme color instead.
         */
        public int templateUse;// 大于0时名字显示为橙色
    }

    /**
     * 可伸缩列表数据适配器
     *
     */
    class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;
        /**
         * Starts as the activity's listItems and is replaced by setNewData. Every count and lookup
         * below reads whichever list was set last.
         */
        private ArrayList<GroupItem> listItems;

        public ExpandableListAdapter(Context context, ArrayList<GroupItem> listPrjctItems) {
            this.listItems = listPrjctItems;
            this.mInflater = LayoutInflater.from(context);
        }

        public void setNewData(ArrayList<GroupItem> listPrjctItems) {
            // Swaps the reference rather than copying, so later changes to the passed list show up
            // on the next refresh.
            this.listItems = listPrjctItems;
            this.notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPos) {
            return listItems.get(groupPos).childList.size();
        }

        @Override
        public Object getGroup(int groupPos) {
            return listItems.get(groupPos);
        }

        @Override
        public Object getChild(int groupPos, int childPos) {
            return listItems.get(groupPos).childList.get(childPos);
        }

        @Override
        public long getGroupId(int groupPos) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return groupPos;
        }

        @Override
        public long getChildId(int groupPos, int childPos) {
            return getCombinedChildId(groupPos, childPos);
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
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are reused through the view holder, so every view state below is set on both
            // branches.
            final GroupItem item = (GroupItem) getGroup(groupPosition);
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new RewardTargetChooseActivity2.ExpandableListAdapter.ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                holder.itemSubEventLinear = (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
                convertView.setTag(holder);
            } else {
                holder = (RewardTargetChooseActivity2.ExpandableListAdapter.ViewHolder) convertView.getTag();
            }
            // Group flags are recomputed from the children on each bind. All checked gives checked
            // true and ischecked false. Some checked gives childChkCount 1 with both checkbox
            // flags set for a fill. None checked clears everything. For example, 4 of 4 checked
            // makes the next group-row tap uncheck all four.
            for (int j = 0; j < item.childList.size(); j++) {
                if (item.childList.get(j).checked) {
                    defCount += 1;
                }
            }
            if (defCount > 0 && defCount == item.childList.size()) {
                item.childChkCount = 1;
                item.checked = true;
                item.ischecked = false;
            } else if (defCount > 0) {
                item.childChkCount = 1;
                item.checked = false;
                item.ischecked = true;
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

            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            // The divider is hidden under the last group only while it is collapsed. Once
            // expanded, its last child row handles the divider.
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each bind, so it uses this row's current item and
            // position. It applies ischecked to every child, forces the event initiator back on
            // when type is "2", expands the group and refreshes.
            holder.itemSubEventLinear.setOnClickListener(v -> {
                for (int i = 0; i < item.childList.size(); i++) {
                    item.childList.get(i).checked = item.ischecked;
                    //type为2时事件发起人始终选中
                    if ("2".equals(type) && item.childList.get(i).emp.getEmployeeid().equals(eventEmpId)) {
                        item.childList.get(i).checked = true;
                    }
                }
                item.checked = item.ischecked;
                tarChoLstView.expandGroup(groupPosition);
                adapter.notifyDataSetChanged();
            });
            // Reset so the next group row starts counting from 0.
            defCount = 0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {

            final RewardTargetChooseActivity2.ChildItem item = (RewardTargetChooseActivity2.ChildItem) getChild(groupPos, childPos);
            RewardTargetChooseActivity2.ExpandableListAdapter.SubViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new RewardTargetChooseActivity2.ExpandableListAdapter.SubViewHolder();
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(holder);
            } else {
                holder = (RewardTargetChooseActivity2.ExpandableListAdapter.SubViewHolder) convertView.getTag();
            }
            // The divider is hidden only under the last child of the last group.
            if (groupPos == listItems.size() - 1 && isLastChild) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Fills the avatar views from the title, image path and sex through ImageUtil.
            ImageUtil.setCircleImg(RewardTargetChooseActivity2.this, item.title, item.imagepath, holder.item_contcats_avator, item.sex, holder.img_avator);
            holder.itemSubEventLabName.setText(item.title);
            // A checked name uses the theme color and the on box. An unchecked name is orange when
            // templateUse is above 0 and black otherwise.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                if (item.templateUse > 0) {
                    holder.itemSubEventLabName.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                } else {
                    holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                }
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));

            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPos, int childPos) {
            return true;
        }

        class SubViewHolder {
            private View line;
            private ImageView itemSubEventImg;
            private TextView itemSubEventLabName;
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;

        }

        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
            private ImageView itemSubEventImg;

            private RelativeLayout itemSubEventLinear;
            private View line;


        }

    }
}
