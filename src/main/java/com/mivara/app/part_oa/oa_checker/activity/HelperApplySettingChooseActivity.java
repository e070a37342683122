/*
 * Shows a two-level list of departments and their employees and lets the user check employees,
 * then returns or submits that choice. The integer model extra picks which server endpoint fills
 * the list, which extra filters apply and what the submit button does. onCreate reads the extras,
 * binds an adapter to the shared listItems list, shows a hint dialog and calls getTargetList; the
 * request callback rebuilds listItems as GroupItem and ChildItem trees and dismisses the dialog. A
 * search box swaps the adapter over to searthItems, whose groups are new objects but whose
 * ChildItem objects are the same ones held in listItems, so checks made while searching are kept.
 * Child taps, header taps and select-all keep group flags in step with the children, and submit
 * gathers checked employees from listItems.
 */
package com.mivara.app.part_oa.oa_checker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.mivara.app.home.part_contact.entity.SalaryList;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.JkEvent;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The model field drives loading, filtering and submit. Models 3 and 4 and the look flag make the
 * list read-only: check icons are hidden, the header is disabled and child taps are ignored. When
 * single equals 1, a child tap clears every other check first, so at most one employee ends up
 * checked.
 */
public class HelperApplySettingChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    /**
     * Full department tree from the last successful load. The adapter is built on this same list
     * object, so clear() and addAll() followed by notifyDataSetChanged() refresh the view without
     * a setNewData call, as long as no search has swapped the adapter to searthItems.
     */
    private ArrayList<GroupItem> listItems = new ArrayList<GroupItem>();
    /**
     * Filtered groups for the current search text. The list is rebuilt on each non-empty keystroke
     * and left as it is, not cleared, when the text becomes empty.
     */
    private ArrayList<GroupItem> searthItems = new ArrayList<GroupItem>();
    /**
     * Filled with the checked employees, in group and child order, on each submit. Cleared first
     * so repeated submits don't pile up.
     */
    private ArrayList<EmployeeInfo> employeeInfos = new ArrayList<>();
    private ArrayList<String> departList = new ArrayList<>();
    private TextView textBar;
    private ExpandableListAdapter adapter;
    private ExpandableListView tarChoLstView;
    /**
     * Comma-joined employee ids that renderCheckState checks when children are built. It comes
     * from the extra, or for model 12 it is recomputed from the payroll response before the
     * children are built.
     */
    String targetId;
    String targetName;
    private String title;
    /**
     * A value of 1 lets submit go through with the signed-in employee checked. Any other value,
     * including the default 0, blocks submit with a toast.
     */
    private int conference = 0;
    /**
     * 0 hides the select-all action in the title bar. Any other value shows it.
     */
    private int isall = 0;
    /**
     * Scratch counters that onChildClick fills for the tapped group and resets to 0 before
     * returning, so each tap counts from zero.
     */
    private int chkCounttrue = 0;
    private int chkCountflase = 0;
    /**
     * Running count of checked children for getGroupView. It is a field rather than a local, so
     * getGroupView resets it to 0 before returning; without the reset the next group would start
     * from the previous group's count.
     */
    private int defCount = 0;
    /**
     * Department list from the last successful response. Each load branch replaces it before
     * rebuilding listItems.
     */
    List<DepartmentEmployee> orgList = new ArrayList<>();
    /**
     * Copied into the adapter at construction. A value of 1 hides the group check icons and makes
     * onChildClick clear all other checks.
     */
    private int single = 0;
    private int want = 0;
    /**
     * Value the next select-all tap writes to every shown group and child. It flips after each
     * tap, so the first tap checks everything.
     */
    private Boolean isAll = true;

    String shareId;


    String imgpath;
    String sex;

    /**
     * Comma-joined ids that every load branch drops from the children through idListContains.
     */
    private String noEmpid = "";
    /**
     * Text that models 14 to 16 search with String.contains against each employee name. It is
     * treated as one string, not split into entries.
     */
    private String noEmpName;
    /**
     * A value of "1" makes the back button finish with YqConstants.RESULT_FINISH_ACTIVITY instead
     * of RESULT_CANCELED.
     */
    private String agentApply;
    /**
     * Chooses the endpoint in getTargetList, the read-only mode, the submit result and the warning
     * text. Defaults to 0 when the extra is absent.
     */
    private int model;

    private String checkMonth;
    private String id;
    /**
     * When true the list is read-only, the same as models 3 and 4.
     */
    private boolean look;
    private String eventId;
    /**
     * Holds the launch intent until a model 10 submit replaces it with a new one. Models 13 to 16
     * put their result extras into whatever it holds at that moment and pass it to setResult.
     */
    private Intent intent;
    private String spType;
    private String applyGroupId;
    private boolean isNewJk;
    /**
     * Kept as text and parsed with Integer.valueOf by the model 10 load when isNewJk is set.
     * onCreate turns an empty value into "0" before that happens.
     */
    private String soreA;
    private String soreB;

    /**
     * Source event for model 10. When null, the model 10 load shows a toast instead of sending a
     * request.
     */
    private JkEvent event;
    /**
     * Created on first use and then reused. The message is set again on every show, because it
     * depends on the model and on the selection size.
     */
    private AlertDialog mxCreateDialog;

    private String operatorid;
    private EditText edit_search;
    private TableRow table_before_search;
    /**
     * Hint dialog shown in onCreate before the load starts. Every load callback dismisses it, on
     * both success and failure.
     */
    private HintDialog dialog;
    /**
     * Written by each dealListItems call and returned by it.
     */
    private ArrayList<GroupItem> listItemsEmp;

    /**
     * Order matters here: getIntentData must run before the model checks and before the adapter is
     * built, since both read model and single. The adapter must exist before getTargetList,
     * because the load callbacks call notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));
        tarChoLstView = (ExpandableListView) this.findViewById(R.id.tarChoLstView);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);

        // The launch intent is kept in a field. Models 13 to 16 later reuse it as the result
        // intent on submit.
        intent=getIntent();
        title =intent.getStringExtra("title");
        spType=intent.getStringExtra("spType");
        applyGroupId=intent.getStringExtra("applyGroupId");

        // 获取数据
        getIntentData();

        // The model value is only known once getIntentData has run. Models 3 and 4 and look hide
        // the bottom control box, since nothing can be picked in those modes.
        if (model==3||model==4||look) {
            findViewById(R.id.tarChoBoxControl).setVisibility(View.GONE);
        }  else if (model==10){
            // These extras are read only for model 10. They feed the JkEvent that getTargetList
            // sends for that model.
            event= (JkEvent) intent.getSerializableExtra("event");
            isNewJk=intent.getBooleanExtra("isNewJk",false);
            soreA=intent.getStringExtra("soreA");
            soreB=intent.getStringExtra("soreB");
            operatorid=intent.getStringExtra("operatorid");

            // Both scores default to "0", so Integer.valueOf in the model 10 load never receives
            // an empty value.
            if (TextUtils.isEmpty(soreA)){
                soreA="0";
            }

            if (TextUtils.isEmpty(soreB)){
                soreB="0";
            }

        } else if (model==12){
             // The month is sent with the model 12 load, sent again with the payroll submit, and
             // shown in the confirm message.
             checkMonth=intent.getStringExtra("checkMonth");
        } else if (model==14||model==15||model==16){
            // The event id goes with the model 14, 15 and 16 requests.
            eventId=intent.getStringExtra("eventId");
        }

        // The adapter copies single and model at this point, so changes to those fields made later
        // don't reach it. It reads look straight from the activity each time it binds a row.
        adapter = new ExpandableListAdapter(HelperApplySettingChooseActivity.this, listItems, single, model);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);

        // Shown before the request starts, and dismissed by each load callback or by the model 10
        // branch when there is no event.
        dialog = new HintDialog(this);//普通对话框
        dialog.show();
        // 配置标题
        configActionBar();

        // 加载数据
        getTargetList();
        
        // Search wiring comes last, after the adapter exists, because the text watcher calls
        // adapter.setNewData.
        setSearch();

    }

    /**
     * Wires the search row. The placeholder row, the clear icon and the cancel text are routed to
     * onClick, and a text watcher filters the list on every change.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty input rebuilds searthItems from listItems by plain, case-sensitive
                // substring match on employee names. For example, the input "ab" keeps a child
                // named "cabd" and drops one named "acb".
                String inputStr = s.toString();
                if (inputStr.length() > 0) {

                    searthItems.clear();

                    // One new group shell per listItems group, at the same index. This lets the
                    // child loop below reach the shell for group t by index.
                    List<GroupItem> newsearchGroup = new ArrayList<>();
                    for (int g = 0; g < listItems.size(); g++) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.type = 0;
                        groupItem.organ = listItems.get(g).organ;
                        groupItem.title = listItems.get(g).organ.getDepartmentname() != null ? listItems.get(g).organ.getDepartmentname() : "";

                        newsearchGroup.add(groupItem);
                    }

                    // The original ChildItem objects go into the result rather than copies. A
                    // check made in the filtered view therefore changes the same object that
                    // submit later reads from listItems.
                    for (int t = 0; t < listItems.size(); t++) {
                        List<ChildItem> newsearchChild = new ArrayList<>();
                        for (int i = 0; i < listItems.get(t).childList.size(); i++) {
                            EmployeeInfo member = listItems.get(t).childList.get(i).emp;
                            ChildItem child = listItems.get(t).childList.get(i);

                            // A null name becomes an empty string, which matches no non-empty
                            // input.
                            String memname = member.getEmployeename() != null ? member.getEmployeename() : "";

                            int index = memname.indexOf(inputStr);
                            if (index >= 0) {
                                newsearchChild.add(child);
                            }
                        }
                        newsearchGroup.get(t).childList = newsearchChild;
                    }

                    // Only groups with at least one match are kept, so searthItems indexes can
                    // differ from listItems indexes. This is why taps and select-all go through
                    // getCurItemList.
                    for (GroupItem item : newsearchGroup) {
                        if (item.childList != null && item.childList.size() > 0) {
                            searthItems.add(item);
                        }
                    }
                    // Every matching group is expanded so the hits are visible without tapping
                    // headers.
                    adapter.setNewData(searthItems);
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                } else {
                    // An empty input restores the full tree. The collapse loop runs over as many
                    // leading groups as the last search result had, because searthItems is not
                    // cleared here.
                    adapter.setNewData(listItems);
                    for (int i = 0; i < searthItems.size(); i++) {
                        tarChoLstView.collapseGroup(i);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each field is overwritten only when its key is present, so the declared defaults stay
     * otherwise. noEmpid keeps "" when absent, so the later checks exclude nobody.
     * noEmpName stays null when absent.
     */
    private void getIntentData() {

        // getExtras() returns null when the launch intent carries no extras. In that case every
        // field keeps its declared default, including model 0.
        Bundle intentData = getIntent().getExtras();
        if (intentData!=null){
            if (intentData.containsKey("targetId")){
                targetId=intentData.getString("targetId");
            }
            if (intentData.containsKey("conference")){
                conference=intentData.getInt("conference");
            }

            if (intentData.containsKey("isall")){
                isall=intentData.getInt("isall");
            }
            if (intentData.containsKey("single")){
                single=intentData.getInt("single");
            }
            if (intentData.containsKey("want")){
                want=intentData.getInt("want");
            }
            if (intentData.containsKey("noEmpid")){
                noEmpid=intentData.getString("noEmpid");
            }
            if (intentData.containsKey("noEmpName")){
                noEmpName=intentData.getString("noEmpName");
            }
            if (intentData.containsKey("agentApply")){
                agentApply=intentData.getString("agentApply");
            }
            if (intentData.containsKey("model")){
                model=intentData.getInt("model");
            }
            if (intentData.containsKey("look")){
                look=intentData.getBoolean("look",false);
            }
            if (intentData.containsKey("id")){
                id=intentData.getString("id");
            }
        }
    }

    /**
     * Sends one request chosen by model. Every callback follows the same steps: dismiss the hint
     * dialog; status 999 opens the login-again dialog; status 1999 clears the stored token, sets
     * an empty SysToken in memory and calls setNotWork; status 0 with data rebuilds listItems;
     * anything else shows the connection-error toast. Request failures dismiss the dialog and call
     * getNetError. A model value with no branch here (such as 8, 9 or above 16) sends nothing, so
     * the hint dialog stays on screen.
     */
    private void getTargetList() {
        if (model==0) {
            // Model 0 sends spType and applyGroupId, both taken from the launch extras in
            // onCreate.
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("spType",spType);
            parameters.put("applyGroupId",applyGroupId);
            YqApiClient.getAPIService().requestApplyEmployee(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    // Status checks run before the data check, so a 999 or 1999 response is
                    // handled even when its data is null.
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        // Data must be non-null and the status exactly 0. Any other status that is
                        // not 999 or 1999 falls through to the connection-error toast.
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            // An empty department list leaves listItems and the view unchanged and
                            // shows a hint toast instead.
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            // Clearing before addAll makes a repeat load replace the tree rather
                            // than append to it.
                            listItems.clear();

                            // Groups are built in a first pass and their children in a second. A
                            // null department name becomes an empty title, so the header and the
                            // search filter never read null.
                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                // A department whose employee list is null or empty still gets an
                                // empty childList, never null. getChildrenCount, getGroupView and
                                // the submit loop all depend on that.
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        // renderCheckState runs before the exclusion test. An id
                                        // listed in both targetId and noEmpid is therefore checked
                                        // but still dropped, so it never reaches the view or the
                                        // submit.
                                        renderCheckState(child);
                                        // Employees whose id is one of the entries of noEmpid are
                                        // left out. noEmpid is the caller's comma-joined exclusion
                                        // list.
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            // Groups left with no children are still added in this model. Models
                            // 13 to 16 instead pass their groups through dealListItems, which
                            // removes them.
                            listItems.addAll(newsearchGroup);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==1) {
            // Model 1 sends only spType to requestApplyPermission.
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("spType",spType);
            YqApiClient.getAPIService().requestApplyPermission(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();

                                boolean b;
                                // With no incoming targetId, every employee of the three fixed
                                // department titles starts checked, and so does the group. With a
                                // targetId, b is false and only renderCheckState can add checks.
                                if (TextUtils.isEmpty(targetId)){
                                    b = "企业负责人".equals(groupItem.title) || "执行部".equals(groupItem.title) || "管理层".equals(groupItem.title);
                                    groupItem.checked=b;
                                }else {
                                    b=false;
                                }
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        // The default is set before renderCheckState, which only
                                        // ever sets checked to true. An employee listed in
                                        // targetId is therefore still checked even when b is
                                        // false.
                                        child.checked=b;
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);
                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==2) {
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("spType",spType);
            // Model 2 sends only spType. Its submit returns the checked employees directly with
            // result code 1.
            YqApiClient.getAPIService().requestApplyHaveEmployee(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==3){

            // Model 3 sends spType plus the id extra. The list is read-only in this model, and
            // each group header shows its head count instead of a check icon.
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("spType",spType);
            parameters.put("id",id);
            YqApiClient.getAPIService().requestApplyHaveChoseEmployee(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            dialog.dismiss();
                            adapter.notifyDataSetChanged();
                            // Every group is expanded right after the refresh, so the read-only
                            // list shows all members without any taps.
                            for (int i = 0; i < newsearchGroup.size(); i++) {
                                tarChoLstView.expandGroup(i);
                            }
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==4){

            // Model 4 uses the same parameters as model 3 with requestApplyHaveChosePermission,
            // and is read-only as well.
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("spType",spType);
            parameters.put("id",id);
            YqApiClient.getAPIService().requestApplyHaveChosePermission(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            // Here the groups are expanded before notifyDataSetChanged; model 3
                            // does the two steps the other way round.
                            for (int i = 0; i < newsearchGroup.size(); i++) {
                                tarChoLstView.expandGroup(i);
                            }

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==5) {

            // Model 5 sends an empty parameter map, so only the token goes with the request. All
            // groups are expanded after loading.
            HashMap<String,String> parameters=new HashMap<>();
            YqApiClient.getAPIService().requestPrizeBucklePermission(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            for (int i = 0; i < newsearchGroup.size(); i++) {
                                tarChoLstView.expandGroup(i);
                            }

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });

        } else if (model==6){
            HashMap<String,String> parameters=new HashMap<>();
            // Model 6 also sends an empty parameter map. The list stays collapsed after loading.
            YqApiClient.getAPIService().requestPrizeBucklePermissionAllot(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        } else if (model==7){
            HashMap<String,String> parameters=new HashMap<>();
            // Model 7 sends an empty parameter map to requestPrizeBucklePermissionNotAllot.
            YqApiClient.getAPIService().requestPrizeBucklePermissionNotAllot(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    }else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty() ) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        }else if (model==10){
            // Model 10 needs the event extra. Without it no request is sent, the dialog is
            // dismissed and a toast asks the user to pick an event.
            if (event!=null){
                YqApiClient client = new YqApiClient();
                JkEvent jkEvent = new JkEvent();
                // The request carries the current employee's name, read from the local DbManager
                // record, along with the event's score type and type id.
                jkEvent.setOperatname(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                jkEvent.setScoretype(event.getScoretype());
                // When isNewJk is set, the caps come from the soreA and soreB extras; otherwise
                // they are copied from the event. Text that is not a decimal integer makes
                // Integer.valueOf throw NumberFormatException here.
                if (isNewJk){
                    jkEvent.setMaxa(Integer.valueOf(soreA));
                    jkEvent.setMaxb(Integer.valueOf(soreB));
                }else {
                    jkEvent.setMaxa(event.getMaxa());
                    jkEvent.setMaxb(event.getMaxb());
                }
                jkEvent.setJktypeiddl(event.getJktypeiddl());

                // This branch goes through an instance of YqApiClient and its
                // getRewardArrivalArranger method rather than getAPIService, but the callback is
                // handled the same way.
                client.getRewardArrivalArranger(jkEvent, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                    @Override
                    public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                        dialog.dismiss();
                        if (returnVo.getStatusCode() == 999) {
                            YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                        } else if (returnVo.getStatusCode() == 1999) {
                            clearTokenDb();// 清除令牌信息
                            YqApplication.setToken(new SysToken());// 清除内存令牌信息
                            setNotWork(returnVo.getMessage(), HelperApplySettingChooseActivity.this);

                        } else {
                            if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                                if (returnVo.getData().isEmpty()) {
                                    Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                orgList = returnVo.getData();
                                listItems.clear();

                                List<GroupItem> newsearchGroup = new ArrayList<>();
                                for (DepartmentEmployee department : orgList) {
                                    GroupItem groupItem = new GroupItem();
                                    groupItem.type = 0;
                                    groupItem.organ = department;
                                    groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                    newsearchGroup.add(groupItem);
                                }

                                // 创建员工
                                for (GroupItem groupItem : newsearchGroup) {
                                    List<ChildItem> newsearchChild = new ArrayList<>();
                                    if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                        for (EmployeeInfo employee : groupItem.organ.getList()) {
                                            ChildItem child = new ChildItem();
                                            child.type = 0;
                                            child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                            child.emp = employee;
                                            child.sex = employee.getSex();
                                            child.imagepath = employee.getImagepath();
                                            renderCheckState(child);
                                            if (!idListContains(noEmpid, employee.getEmployeeid()))
                                                newsearchChild.add(child);
                                        }
                                    }
                                    groupItem.childList = newsearchChild;
                                }

                                listItems.addAll(newsearchGroup);

                                adapter.notifyDataSetChanged();

                                dialog.dismiss();
                            } else {
                                Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.dismiss();
                        getNetError(error.toString());
                    }
                });
            }else {
                dialog.dismiss();
                Toast.makeText(this,"请选择标准事件",Toast.LENGTH_SHORT).show();
            }

        } else if (model==11){ // 新建权限人
            HashMap<String, String> parameters = new HashMap<>();
            // Model 11 sends an empty parameter map. Its submit goes through the confirm dialog
            // and then toCommit.
            YqApiClient.getAPIService().requestSalaryCreateList(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty()) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);

                            adapter.notifyDataSetChanged();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        }else if (model==12){
            // Model 12 sends checkMonth, and its response is a SalaryList object rather than a
            // plain department list.
            HashMap<String, String>parameters=new HashMap<>();
            parameters.put("checkMonth",checkMonth);
            YqApiClient.getAPIService().requestSalaryAdjustPayRollList(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<SalaryList>>() {
                @Override
                public void success(ReturnVo<SalaryList> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        // This branch has no empty-list check, so an empty salary list just
                        // produces an empty tree.
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            // 拿到当前人员Id
                            targetId=getSalaryListTargetId(returnVo.getData());

                            orgList = returnVo.getData().getSalaryList();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(newsearchGroup);
                            adapter.notifyDataSetChanged();

                            dialog.dismiss();

                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        }else if (model==13){
            HashMap<String,String> map=new HashMap<>();
            // Model 13 sends an empty map. Its groups go through dealListItems, so departments
            // with no remaining employees are not shown.
            YqApiClient.getAPIService().requestChaoSongList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty()) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            // dealListItems drops groups whose children were all filtered out, so
                            // the view shows no empty department headers.
                            listItems.addAll(dealListItems(newsearchGroup));

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        } else if (model==14){
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("eventId",eventId);
            // Model 14 sends eventId. Besides noEmpid, its child filter also excludes the
            // signed-in user and names that match noEmpName.
            YqApiClient.getAPIService().requestCheckerList(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty()) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        // Four tests must all pass for a child to be kept. Its id
                                        // must not be in noEmpid. Its name must not contain the
                                        // signed-in employee's name. Its name must not be a
                                        // substring of noEmpName, and neither may the name with
                                        // every "A" removed. For example, with noEmpName "xyz,de",
                                        // an employee named "Ade" becomes "de" and is dropped.
                                        if (!idListContains(noEmpid, employee.getEmployeeid()) && !employee.getEmployeename().contains(DbManager.getInstance().getEmployeeInfo(true).getEmployeename()) && !noEmpName.contains(employee.getEmployeename()) && !noEmpName.contains(employee.getEmployeename().replace("A","")))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(dealListItems(newsearchGroup));

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        } else if (model==15){
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("eventId",eventId);
            // Model 15 applies the model 14 filtering to requestCzCheckerList. Its submit returns
            // the list under the same SLE_CONCACT key.
            YqApiClient.getAPIService().requestCzCheckerList(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty()) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()) && !employee.getEmployeename().contains(DbManager.getInstance().getEmployeeInfo(true).getEmployeename()) && !noEmpName.contains(employee.getEmployeename()) && !noEmpName.contains(employee.getEmployeename().replace("A","")))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(dealListItems(newsearchGroup));

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        }else if (model==16){
            HashMap<String,String> parameters=new HashMap<>();
            parameters.put("eventId",eventId);
            // Model 16 applies the model 14 filtering to requestCzOperateList. Its submit returns
            // only the first checked employee, under the auditor key.
            YqApiClient.getAPIService().requestCzOperateList(YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
                @Override
                public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                    dialog.dismiss();
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(HelperApplySettingChooseActivity.this, returnVo.getMessage());
                    }else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();// 清除令牌信息
                        YqApplication.setToken(new SysToken());// 清除内存令牌信息
                        setNotWork(returnVo.getMessage(),HelperApplySettingChooseActivity.this);

                    } else {
                        if (returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            if (returnVo.getData().isEmpty()) {
                                Toast.makeText(HelperApplySettingChooseActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            orgList = returnVo.getData();
                            listItems.clear();

                            List<GroupItem> newsearchGroup = new ArrayList<>();
                            for (DepartmentEmployee department : orgList) {
                                GroupItem groupItem = new GroupItem();
                                groupItem.type = 0;
                                groupItem.organ = department;
                                groupItem.title = department.getDepartmentname() != null ? department.getDepartmentname() : "";
                                newsearchGroup.add(groupItem);
                            }

                            // 创建员工
                            for (GroupItem groupItem : newsearchGroup) {
                                List<ChildItem> newsearchChild = new ArrayList<>();
                                if (groupItem.organ.getList() != null && !groupItem.organ.getList().isEmpty()) {
                                    for (EmployeeInfo employee : groupItem.organ.getList()) {
                                        ChildItem child = new ChildItem();
                                        child.type = 0;
                                        child.title = employee.getEmployeename() != null ? employee.getEmployeename() : "";
                                        child.emp = employee;
                                        child.sex=employee.getSex();
                                        child.imagepath=employee.getImagepath();
                                        renderCheckState(child);
                                        if (!idListContains(noEmpid, employee.getEmployeeid()) && !employee.getEmployeename().contains(DbManager.getInstance().getEmployeeInfo(true).getEmployeename()) && !noEmpName.contains(employee.getEmployeename()) && !noEmpName.contains(employee.getEmployeename().replace("A","")))
                                            newsearchChild.add(child);
                                    }
                                }
                                groupItem.childList = newsearchChild;
                            }

                            listItems.addAll(dealListItems(newsearchGroup));

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(HelperApplySettingChooseActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    getNetError(error.toString());
                }
            });
        }

    }

    /**
     *  处理人员最终列表，去除空列表
     * @param newsearchGroup
     */
    private ArrayList<GroupItem> dealListItems(List<GroupItem> newsearchGroup) {
        // Groups are kept in their original order if their childList is non-null and non-empty.
        // The returned list is new, but the group objects are the same ones passed in. Example:
        // groups with 2, 0 and 1 children give a two-element list.
        listItemsEmp=new ArrayList<>();
        for (int i = 0; i < newsearchGroup.size(); i++) {
            if (newsearchGroup.get(i).childList!=null&&newsearchGroup.get(i).childList.size()>0){
                listItemsEmp.add(newsearchGroup.get(i));
            }
        }
        return listItemsEmp;
    }

    /**
     *  获取工资表人员Id
     * @param salaryList
     */
    private String getSalaryListTargetId(SalaryList salaryList) {
        // Gathers every employee across the salary groups, then joins the ids of those not on the
        // black list with commas. Example: employees with ids 1, 2 and 3 and black list [2] give
        // the excluded string "2" and the result "1,3".
        String rsstr;
        List<EmployeeInfo> employeeNow=new ArrayList<>();
        StringBuilder stringBuilder=new StringBuilder();
        // 拿到当前所有人组装
        for (int i = 0; i < salaryList.getSalaryList().size(); i++) {
            for (int j = 0; j < salaryList.getSalaryList().get(i).getList().size(); j++) {
                employeeNow.add(salaryList.getSalaryList().get(i).getList().get(j));
            }
        }

        // 拿到人员Id
        StringBuilder stringBuilderid=new StringBuilder();
        // A null black list excludes nobody, so every employee id ends up in the result.
        if (salaryList.getBlackList()!=null){
            for (int j = 0; j < salaryList.getBlackList().size(); j++) {
                stringBuilderid.append(",");
                stringBuilderid.append(salaryList.getBlackList().get(j));
            }
        }

        String idstr="";
        // Each id was appended after a comma, so substring(1) drops the leading separator, turning
        // ",2,5" into "2,5".
        if (stringBuilderid.length()>1){
            idstr=stringBuilderid.substring(1,stringBuilderid.length());
        }

        // 拼人员字符串
        for (int i = 0; i < employeeNow.size(); i++) {
            // Exclusion uses the same exact, whole-entry comparison as noEmpid, so id "1" is not
            // excluded by black-list entry "12".
            if (!idListContains(idstr, employeeNow.get(i).getEmployeeid())){
                stringBuilder.append(",");
                stringBuilder.append(employeeNow.get(i).getEmployeeid());
            }
        }

        // With no ids to join the result is an empty string. renderCheckState then checks nobody.
        rsstr="";
        if (stringBuilder.length()>1){
            rsstr=stringBuilder.substring(1,stringBuilder.length());
        }

        return rsstr;
    }

    /**
     * Dismisses the hint dialog so it does not outlive the activity window. The dialog is created
     * in onCreate, before any path that could destroy the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
    }

    /**
     * Binds GroupItem and ChildItem trees to the expandable list. Its listItems reference starts
     * as the activity's list and changes only through setNewData.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private ArrayList<GroupItem> listItems;
        private LayoutInflater mInflater;
        private int single;
        private int model;

        /**
         * single and model are copied here and never refreshed. look and tarChoLstView are read
         * from the enclosing activity at bind time.
         */
        public ExpandableListAdapter(Context context, ArrayList<GroupItem> listItems, int single,int model) {
            this.listItems = listItems;
            this.mInflater = LayoutInflater.from(context);
            this.single = single;
            this.model=model;
        }

        /**
         * Swaps the list the adapter reads from, which search uses. The activity's listItems stays
         * as it is, and passing it back restores the full tree.
         */
        public void setNewData(ArrayList<GroupItem> newdata){
            this.listItems=newdata;
            this.notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on every GroupItem having a non-null childList, which every construction path
            // in this activity guarantees.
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
            // Ids come from positions through the base class's combining scheme, so they change
            // whenever search swaps the list.
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public long getCombinedChildId(long groupPosition, long childPosition) {
            return super.getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public boolean hasStableIds() {
            // Stable ids are off because positions are reused when search swaps the underlying
            // list.
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

            // The header's check state is worked out again from its children on each bind, rather
            // than trusted from earlier taps.
            final GroupItem item = (GroupItem) getGroup(groupPosition);
            ViewHolder holder = null;

            if (convertView == null) {
                // The row is inflated with a null parent, so attributes that depend on a parent
                // layout are not applied to it.
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventLabNum = (TextView) convertView.findViewById(R.id.itemEventLabNum);
                holder.itemEventImg= (ImageView)convertView.findViewById(R.id.itemEventImg);
                holder.itemSubEventImg=(ImageView)convertView.findViewById(R.id.itemSubEventImg);
                holder.line=convertView.findViewById(R.id.line);
                holder.itemSubEventLinear=(RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);//当前层
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // defCount counts the checked children of this group only; it is reset at the end of
            // this method.
            for (int i=0;i<item.childList.size();i++){
                if (item.childList.get(i).checked==true){
                    defCount++;
                }
            }
            // Example with three children. All three checked sets checked true and ischecked
            // false, so the next header tap unchecks all. One checked sets checked false and
            // ischecked true. Two checked only sets childChkCount to 1 and leaves checked and
            // ischecked as they were. None checked sets childChkCount to 0 and ischecked to true.
            if (defCount>0&&defCount==item.childList.size()){
                item.childChkCount=1;
                item.checked=true;
                item.ischecked=false;
            }else if(defCount>0){
                item.childChkCount=1;
                if (defCount==1){
                    item.checked=false;
                    item.ischecked=true;
                }
            }else if(defCount==0){
                item.childChkCount=0;
                item.checked=false;
                item.ischecked=true;
            }

            holder.itemEventLabTime.setText(item.title);
            // childChkCount above 0 means at least one child is checked. The title then takes the
            // theme color, and the icon shows check_on only when the whole group is checked.
            if (item.childChkCount > 0) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
                if (item.checked) {
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
                }else{
                    holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
                }
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
            }

            // Read-only groups hide the check icon, disable the header click and show the number
            // of members in the group.
            if (model==3||model==4|| look) {
                holder.itemSubEventImg.setVisibility(View.GONE);
                holder.itemEventLabNum.setVisibility(View.VISIBLE);
                holder.itemSubEventLinear.setEnabled(false);
                holder.itemEventLabNum.setText(item.childList.size()+"人");
            } else {
                // In single mode a header tap, which would check a whole department, is disabled
                // by turning off the clickable layout.
                if (1 == single) {
                    holder.itemSubEventLinear.setEnabled(false);
                    holder.itemSubEventImg.setVisibility(View.GONE);
                }else {
                    holder.itemSubEventLinear.setEnabled(true);
                    holder.itemSubEventImg.setVisibility(View.VISIBLE);
                }

            }

            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }

            // The divider under the last group is hidden only while that group is collapsed. When
            // it is expanded, the last child row hides its own divider instead.
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // A header tap writes ischecked to every child and to the group, expands the group,
            // then redraws. The redraw recomputes ischecked, so a group that became fully checked
            // flips back on the next tap.
            holder.itemSubEventLinear.setOnClickListener(v -> {

                for (int i = 0; i < item.childList.size(); i++) {
                    item.childList.get(i).checked = item.ischecked;
                }
                item.checked=item.ischecked;
                tarChoLstView.expandGroup(groupPosition);
                adapter.notifyDataSetChanged();
            });
            // Reset so that the next group's count starts from zero.
            defCount=0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            final ChildItem item = (ChildItem) getChild(groupPosition, childPosition);
            SubViewHolder holder = null;
            if (convertView == null) {
                // Child rows use their own layout, with an avatar, a name and a check icon.
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.line=convertView.findViewById(R.id.line);
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);

                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // Only the last child of the last group hides its divider, so the list does not end
            // with a trailing line.
            if (groupPosition == listItems.size() - 1) {
                if (isLastChild) {
                    holder.line.setVisibility(View.INVISIBLE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // 头像
            ImageUtil.setCircleImg(HelperApplySettingChooseActivity.this, item.title, item.imagepath,holder.item_contcats_avator, item.sex, holder.img_avator);

            holder.itemSubEventLabName.setText(item.title);

            // A checked child shows the theme color and check_on; an unchecked one shows black and
            // check_off.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));
            }

            // The check icon is hidden in read-only modes, matching onChildClick, which ignores
            // taps in those modes.
            if (model==3||model==4|| look) {
                holder.itemSubEventImg.setVisibility(View.GONE);
            }else {
                holder.itemSubEventImg.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true keeps child rows enabled. The list needs that before it passes child
            // taps on to onChildClick.
            return true;
        }

        /**
         * Caches the header row's views on the row's tag so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView itemEventLabTime,itemEventLabNum;
            ImageView itemEventImg,itemSubEventImg;
            View line;
            RelativeLayout itemSubEventLinear;
        }

        /**
         * 子项的布局控件
         *
         */
        class SubViewHolder {
            TextView itemSubEventLabName;//名称
            TextView item_contcats_avator;//首字母
            CustomCircleImageView img_avator;//头像
            ImageView itemSubEventImg;//选择
            View line;
        }

    }

    /**
     * 二级列表项子选项
     *
     */
    private class ChildItem {
        /**
         * One employee row. checked is the only state that taps, select-all and submit read or
         * change.
         */
        public String title;
        public YqPointEvent entity;
        public int type;
        public boolean checked;
        public EmployeeInfo emp;
        //头像
        public String sex;
        public String imagepath;
    }

    /**
     * 一级列表项
     *
     */
    private class GroupItem {
        /**
         * One department header. Its childList is never null once a load branch or the search
         * filter has built it.
         */
        public String title;
        public int type;
        public YqPointEvent entity;
        public DepartmentEmployee organ;
        public List<ChildItem> childList;
        /**
         * True when the header icon shows fully checked. Cleared by onChildClick when a child of a
         * fully checked group is unchecked.
         */
        public boolean checked;
        /**
         * Value a header tap writes to every child. getGroupView sets it to false when all
         * children are checked and to true when none or exactly one is.
         */
        public boolean ischecked=true;
        /**
         * 0 or 1: set to 1 when at least one child is checked, which gives the title its theme
         * color.
         */
        int childChkCount = 0;
    }

    /**
     * 初始动作条
     */
    private void configActionBar() {
        // 标题
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        // textBar is the label that the select-all toggle in onClick rewrites after each tap.
        textBar=(TextView)findViewById(R.id.msgActionBarTextPlusAll);
        labTitle.setText(title);
        // 全选
        if (isall==0){
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.GONE);
        }else {
            findViewById(R.id.msgActionBarTextAll).setVisibility(View.VISIBLE);
        }
        // Back and select-all clicks go to onClick. The select-all view is only visible when isall
        // is non-zero.
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarTextAll).setOnClickListener(this);
    }

    /**
     * Pre-checks a child when targetId is non-empty and lists its employee id as one of its entries.
     * targetId is a comma-joined id string. This only ever sets checked to true and never clears a
     * check made earlier, for example the model 1 department default. Children without an
     * EmployeeInfo are left as they are.
     */
    private void renderCheckState(ChildItem child) {
        if(child.emp==null)
            return ;
        if(StringUtil.isNotEmpty(targetId)&&idListContains(targetId, child.emp.getEmployeeid())){
            child.checked=true;
        }
    }

    /**
     * Splits idList on commas and compares each trimmed entry with id for exact equality. Example:
     * "a, b" contains "b", but "ab" does not contain "a". An empty or null list, or a null id,
     * gives false.
     */
    private boolean idListContains(String idList, String id) {
        if (TextUtils.isEmpty(idList) || id == null) {
            return false;
        }
        // String.split drops trailing empty entries, and an empty entry never equals a real id, so
        // stray commas do no harm.
        for (String item : idList.split(",")) {
            if (item.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the title bar, the search row and the submit button. The list rows are handled
     * separately in onChildClick and in the header listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:

                // 设置返回值
                if("1".equals(agentApply)){
                    setResult(YqConstants.RESULT_FINISH_ACTIVITY);
                }else{
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            // 选择对象
            case R.id.msgActionBarTextAll:

                // Select-all changes only the list on screen, through getCurItemList. In a search,
                // the matching children are shared with listItems, so they stay checked after the
                // search is cleared.
                for (int i = 0; i < getCurItemList().size(); i++) {
                    List<ChildItem> second = getCurItemList().get(i).childList;
                    getCurItemList().get(i).checked=isAll;
                    if (isAll){
                        getCurItemList().get(i).childChkCount=1;
                    }else {
                        getCurItemList().get(i).childChkCount=0;
                    }
                    for (int j = 0; j < second.size(); j++) {
                        second.get(j).checked=isAll;
                    }
                }

                // After a tap that checks everything, the label switches to the cancel text and
                // the next tap unchecks everything. The state is not recomputed from the rows, so
                // single taps in between don't change what the next tap does.
                if (isAll){
                    isAll=false;
                    textBar.setText("取消");
                }else {
                    isAll=true;
                    textBar.setText("全选");
                }

               adapter.notifyDataSetChanged();

                break;

            case R.id.search_img_deltext:

                // Clearing the text fires the text watcher with an empty input, which restores the
                // full list.
                edit_search.setText("");

                break;

            case R.id.table_before_search:
                // Hides the placeholder row to reveal the edit box and opens the keyboard on it.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;

            // 提交
            case R.id.tarChoBtnSubmit:
                // First pass: is the signed-in employee among the checked children? Unless
                // conference equals 1, that blocks the submit with a toast.
                boolean isjudge = false;
                // 遍历选项
                Iterator<GroupItem> modelIt = listItems.iterator();
                while (modelIt.hasNext()) {// 模块
                    // The loop variable named model is a GroupItem. It hides the int field only
                    // inside this loop; the branch checks after the loops read the field.
                    GroupItem model = modelIt.next();
                    Iterator<ChildItem> groupIt=model.childList.iterator();
                    while (groupIt.hasNext()) {// 行模块
                        ChildItem index=groupIt.next();
                        // Compared by employee id against the local DbManager record. A checked
                        // child with a null emp or a null id would throw here.
                        if (index.checked&&index.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                            isjudge = true;
                        }
                    }
                }
                if (isjudge&&conference!=1) {
                    Toast.makeText(this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                employeeInfos.clear();
                // 遍历选项
                Iterator<GroupItem> modelIt1 = listItems.iterator();
                while (modelIt1.hasNext()) {// 模块
                    GroupItem model = modelIt1.next();
                    Iterator<ChildItem> groupIt = model.childList.iterator();
                    while (groupIt.hasNext()) {// 行模块
                        ChildItem e = groupIt.next();
                        // 已选择
                        if (e.checked) {
                            employeeInfos.add(e.emp);
                        }
                    }
                }
                if (employeeInfos.size()>0) {
                    // Model 2 returns the whole list under SLE_CONCACT with result code 1 and
                    // skips the confirm dialog.
                    if (model==2){
                        Intent intent = new Intent();
                        intent.putExtra("SLE_CONCACT", employeeInfos);
                        setResult(1, intent);
                        finish();
                    }else if (model==10){
                        String arrangerName = employeeInfos.get(0).getEmployeename();
                        String arrangerId=employeeInfos.get(0).getEmployeeid();
                        intent=new Intent();
                        intent.putExtra("arrangerName",arrangerName);
                        intent.putExtra("arrangerId",arrangerId);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else if (model==14||model==13||model==15){
                        intent.putExtra("SLE_CONCACT", employeeInfos);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else if (model==16){
                        intent.putExtra("auditor", employeeInfos.get(0));
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        // Models 0, 1, 3 to 7, 11 and 12 and any other value go through the
                        // confirm dialog, which either returns code 8 or calls the server.
                        showHelpApplyCreateDialog(employeeInfos);
                    }
                } else {
                    // With nothing checked, each model gets its own warning text, and the final
                    // else covers every model not listed.
                    if (model==0){
                        showWarning("请选择代申请对象", 1);
                    }else if (model==1){
                        showWarning("请选择代申请权限", 1);
                    }else if (model==2){
                        showWarning("请选择代申请人", 1);
                    }else if (model==10){
                        showWarning("请选择经办人", 1);
                    }else if (model==11){ // 新建权限人
                        showWarning("请选择新建权限人员", 1);
                    }else if (model==12){ // 工资表人员调整
                        showWarning("工资表人员调整，人员选择不能为空，请重新选择工资表人员", 1);
                    }else if (model==13){
                        showWarning("请选择抄送人员", 1);
                    }else if (model==14||model==15){
                        showWarning("请选择审核人", 1);
                    }else if (model ==16) {
                        showWarning("请选择经办人", 1);
                    }else {
                        showWarning("请至少选择1人，人员对象不能为空", 1);
                    }
                }
                break;
            case R.id.text_search_cancel:

                // Cancel brings back the placeholder row and clears the text, which restores the
                // full list through the watcher, then closes the keyboard.
                table_before_search.setVisibility(View.VISIBLE);

                edit_search.setText("");

                closeKeyboard();

                break;
            default:
                break;
        }

    }

    /**
     * 创建互助申请找对象、权限、代申请人、代申请单权限
     * @param contactBean
     */
    private void showHelpApplyCreateDialog(final ArrayList<EmployeeInfo> contactBean) {
        // The dialog is reused, so the title and gravity set on first creation stay. The model 12
        // branch sets LEFT gravity, and later shows keep it.
        if (mxCreateDialog == null) {
            mxCreateDialog = new AlertDialog(this);
            mxCreateDialog.setTitle("提示");
            mxCreateDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (model==11){
            // The message shows the count of checked employees, for example 3 for a three-person
            // selection.
            mxCreateDialog.setMessage("确认设置此"+contactBean.size()+"个人员有新建权限吗？");
        }else if (model==12){
            // Each "-" in checkMonth is replaced with a year character so the month reads
            // naturally inside the message.
            String zhfStr="工资表人员已选择，点击「确定」，系统将按当前选择人员重新生成"+checkMonth.replace("-","年")+"月工资表，同时，未被选择的人员默认不生成后续月份的工资条。点击「取消」，工资表人员调整不生效";
            mxCreateDialog.setMessage(zhfStr);
            mxCreateDialog.setTextGravity(Gravity.LEFT);
        }else {
            mxCreateDialog.setMessage("确认添加此"+contactBean.size()+"个人员吗？");
        }
        // Model 11 posts the ids with toCommit, model 12 posts the payroll selection, and every
        // other model returns the list with result code 8 without a request.
        mxCreateDialog.setPositiveButton("确定", true, v -> {
            if (model==11){ // 新建权限
                toCommit(contactBean);
                mxCreateDialog.dismiss();
            }else if (model==12){
                toCommitPayRoll(contactBean);
                mxCreateDialog.dismiss();
            }else {
                Intent intent = new Intent();
                intent.putExtra("SLE_CONCACT", contactBean);
                setResult(8, intent);
                finish();
            }
        });
        mxCreateDialog.setNegativeButton("取消", true, v -> {
            // Cancel only closes the dialog. The checks stay as they were, so the user can adjust
            // them and submit again.
            mxCreateDialog.dismiss();
        });
        mxCreateDialog.show();
    }

    /**
     * 工资表人员调整
     * @param contactBean
     */
    private void toCommitPayRoll(ArrayList<EmployeeInfo> contactBean) {
        // Sends the checked ids as a list, not as a joined string, together with checkMonth, under
        // the shared loading indicator.
        HashMap<String, Object>parameters=new HashMap<>();
        parameters.put("salaryList",getSelectCheckIdList(contactBean));
        parameters.put("checkMonth",checkMonth);
        showLoading();
        // This callback has no special case for status 999 or 1999. Any non-zero status shows the
        // server message as a warning, and the activity stays open.
        YqApiClient.getAPIService().toCommitPayRoll(YqApplication.userCookie, YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                dismissLoading();
                // On status 0 the activity finishes with result code 8 and an empty intent, so the
                // caller gets no selection back from this path.
                if (returnVo.getStatusCode() == 0) {
                    Intent intent = new Intent();
                    setResult(8, intent);
                    finish();
                }else {
                    showWarning(returnVo.getMessage(),1);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * 提交创建权限人员列表
     * @param contactBean
     */
    private void toCommit(ArrayList<EmployeeInfo> contactBean) {
        // Sends the checked ids as one comma-joined empids string built by getSelectCheckId.
        HashMap<String,String> parameters=new HashMap<>();
        parameters.put("empids",getSelectCheckId(contactBean));
        showLoading();
        YqApiClient.getAPIService().setCreatePower(YqApplication.userCookie, YqApplication.getToken().getToken(), parameters, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                dismissLoading();
                // On status 0 the selection is returned under SLE_CONCACT with code 8; any other
                // status shows the server message and stays open.
                if (returnVo.getStatusCode()==0){
                    Intent intent = new Intent();
                    intent.putExtra("SLE_CONCACT", contactBean);
                    setResult(8, intent);
                    finish();
                }else {
                    showWarning(returnVo.getMessage(),1);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    /**
     * Copies the employee ids in selection order. A null id is added as null.
     */
    private ArrayList<String> getSelectCheckIdList(ArrayList<EmployeeInfo> contactBean) {
        ArrayList<String>list=new ArrayList<>();
        for (EmployeeInfo employee:contactBean){
            list.add(employee.getEmployeeid());
        }
        return list;
    }

    /**
     * Joins the ids with commas. Example: ids e1 and e2 give ",e1,e2", and substring(1) returns
     * "e1,e2". An empty selection gives an empty string.
     */
    private String getSelectCheckId(ArrayList<EmployeeInfo> contactBean) {
        String str;
        StringBuilder stringBuilder=new StringBuilder();
        for (EmployeeInfo employee:contactBean){
            stringBuilder.append(",");
            stringBuilder.append(employee.getEmployeeid());
        }
        str=stringBuilder.length()>1?stringBuilder.substring(1,stringBuilder.length()):"";

        return str;
    }

    /**
     * Picks the list the adapter is showing, judged by whether the search box has text. It must
     * agree with the adapter's list for tap positions to refer to the right rows.
     */
    private ArrayList<GroupItem> getCurItemList() {
        return edit_search.getText().length()>0?searthItems:listItems;
    }
    /**
     * Handles a child tap. It toggles or sets that child's check, then updates the parent group's
     * flags from its children, and always returns true so the list treats the tap as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // In read-only modes a tap changes nothing but is still reported as handled.
        if (model!=3&&model!=4&&!look) {
            // Positions refer to the list on screen, so the group comes from getCurItemList. In a
            // search that is a filtered shell whose children are shared with listItems.
            final GroupItem groups = getCurItemList().get(groupPosition);
            final ChildItem entitys = groups.childList.get(childPosition);
            // Single mode: clear every child and every group's ischecked in the full list, then
            // check only the tapped child. Clearing ischecked means a later header tap would write
            // false. In single mode the header is disabled, though.
            if (1 == single) {

                for (int i = 0; i < listItems.size(); i++) {
                    listItems.get(i).ischecked=false;
                    for (int j=0;j<listItems.get(i).childList.size();j++){
                        listItems.get(i).childList.get(j).checked=false;
                    }
                }
                entitys.checked = true;
            } else {
                entitys.checked = !entitys.checked;
            }

            // Counts over the tapped group only, so other groups keep their flags until they are
            // rebound.
            for (int i = 0; i < groups.childList.size(); i++) {
                if (groups.childList.get(i).checked == true) {
                    chkCounttrue++;
                } else {
                    chkCountflase++;
                }
            }

            // Example with three children: the first checked child sets childChkCount to 1, and
            // checking the third sets groups.checked to true. Unchecking any child of that full
            // group then clears it below.
            if (chkCounttrue > 0) {
                groups.childChkCount = 1;
                if (chkCounttrue==groups.childList.size()){
                    groups.checked=true;
                }
            } else {
                groups.childChkCount = 0;
            }

            // When every child is unchecked the group loses its highlight, even though the branch
            // above already set 0 for that case.
            if (chkCountflase == groups.childList.size()) {
                groups.childChkCount = 0;
            }

            if(false == entitys.checked&&true==groups.checked){
                groups.checked=false;
            }
            // The counters are fields and are cleared here, so the next tap counts from zero.
            chkCounttrue = 0;
            chkCountflase = 0;
            adapter.notifyDataSetChanged();
        }
        return true;
    }
}
