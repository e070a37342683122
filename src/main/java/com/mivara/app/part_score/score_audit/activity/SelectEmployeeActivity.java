/*
 * Lets the user pick one employee from a list grouped by department, then either returns that
 * choice to the caller or opens a personal attendance count screen. onCreate reads the mode, the
 * preselected id and the title from the intent, then init wires the listeners, shows a hint dialog
 * and starts the fetch. Each fetch result and each search result goes through getEmployee, which
 * refills the shared list the adapter draws and re-marks the selected employee. The current choice
 * lives in employeeid and employname; the child-click listener keeps at most one employee checked,
 * and onClick acts on that choice.
 */
package com.mivara.app.part_score.score_audit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_score.score_audit.adapter.SelectEmployeeAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.entity.RewardBigClassBean;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectEmployeeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.elv_selectemployee)
    ExpandableListView elvSelectemployee;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.ll_isconfirm)
    LinearLayout llIsconfirm;
    @BindView(R.id.edit_search)
    EditText etSelectemployeeSearch;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;

    /**
     * Mode from the "resp" extra, default 0: 2 picks the attendance-change endpoint, 1 gives the
     * responsible-person title and prompt, and any other value uses the default endpoint and
     * texts.
     */
    private int resp;
    InputMethodManager imm;
    /**
     * Group rows drawn by the adapter; the adapter holds this same instance, so getEmployee clears
     * and refills it in place rather than assigning a new list.
     */
    private List<RewardBigClassBean> list;
    private SelectEmployeeAdapter adapter;
    /**
     * Unfiltered result of the last successful fetch; while it is null, typing a query and
     * pressing cancel leave the list as it is.
     */
    private List<Organization> orgList;
    /**
     * Id of the checked employee, seeded from the "selectId" extra; null means nothing is chosen,
     * which the confirm button checks before acting.
     */
    private String employeeid;
    /**
     * Name sent back with the id; set by a child click or by getEmployee when it meets the
     * preselected id.
     */
    private String employname;
    private AlertDialog kqChange;
    private HintDialog dialog;
    /**
     * Title extra: shown on the action bar in init and compared with "申请人" on confirm to choose
     * the confirm behaviour.
     */
    private String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        resp = getIntent().getIntExtra("resp", 0);
        employeeid = getIntent().getStringExtra("selectId");
        titleStr = getIntent().getStringExtra("title");
        init();
    }

    /**
     * Order matters here: the adapter is bound to the empty list before the fetch can call
     * getEmployee, and the hint dialog is shown before the fetch so that its callbacks can dismiss
     * it.
     */
    public void init() {
        if (!TextUtils.isEmpty(titleStr)) {
            TextView textTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
            textTitle.setText(titleStr);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        list = new ArrayList<>();
        adapter = new SelectEmployeeAdapter(list, this);
        elvSelectemployee.setAdapter(adapter);
        btnConfirm.setOnClickListener(this);
        etSelectemployeeSearch.setHint(R.string.search_emp_name);
        searchImgDeltext.setOnClickListener(this);
        tableBeforeSearch.setOnClickListener(this);
        textSearchCancel.setOnClickListener(this);
        // Toggles the tapped employee and, when it becomes checked, unchecks every other child in
        // every group. Example: with group 0 child 2 checked, tapping group 1 child 0 clears group
        // 0's children and flag, and sets employeeid to the new child's id.
        elvSelectemployee.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            RewardBigClassBean bean = list.get(groupPosition);
            ChildRewardtypeBean childRewardtypeBean = bean.getChildList().get(childPosition);
            childRewardtypeBean.setChecked(!childRewardtypeBean.isChecked());
            if (childRewardtypeBean.isChecked()) {
                employeeid = childRewardtypeBean.getEventId();
                employname = childRewardtypeBean.getEventTitle();
                bean.setChildchecked(true);
                // Clears every other group and its child flag, so only the tapped group stays
                // marked.
                for (int i = 0; i < list.size(); i++) {
                    if (i != groupPosition) {
                        RewardBigClassBean bean1 = list.get(i);
                        for (int j = 0; j < bean1.getChildList().size(); j++) {
                            bean1.getChildList().get(j).setChecked(false);
                        }
                        bean1.setChildchecked(false);
                    }
                }

                // Clears the siblings in the tapped group, so at most one employee is checked
                // overall.
                for (int i = 0; i < bean.getChildList().size(); i++) {
                    if (i != childPosition) {//剔除自己选中的
                        bean.getChildList().get(i).setChecked(false);
                    }
                }
            } else {
                // Unchecking drops the id so confirm refuses; employname keeps its old value, but
                // it is only sent when an id is set.
                bean.setChildchecked(false);
                employeeid = null;
            }
            adapter.notifyDataSetChanged();
            // Returning true marks the click as handled.
            return true;
        });
        dialog = new HintDialog(this);
        dialog.show();
        getEmployeeList();
        // Only registers the text watcher; filtering runs on later edits against whatever orgList
        // the fetch has stored by then.
        searchEmployee();
        configActionBar();
    }

    public void searchEmployee() {
        etSelectemployeeSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sea = s.toString();
                if(sea.length()>0){
                    searchImgDeltext.setVisibility(View.VISIBLE);
                }else {
                    searchImgDeltext.setVisibility(View.GONE);
                }
                // Matches go into new Organization objects, so the cached orgList is never changed
                // and clearing the query can restore it.
                List<Organization> orgList2 = new ArrayList<Organization>();

                if (orgList != null) {

                    for (int i = 0; i < orgList.size(); i++) {
                        List<EmployeeInfo> exList = new ArrayList<EmployeeInfo>();
                        // departments without employees have no list
                        if (orgList.get(i).getList() == null) {
                            continue;
                        }
                        for (int j = 0; j < orgList.get(i).getList().size(); j++) {
                            String name = orgList.get(i).getList().get(j).getEmployeename();
                            // Case-sensitive substring match; a null name counts as "". An empty
                            // query matches every name, because "".indexOf("") is 0, so every
                            // department with at least one employee comes back.
                            if ((name != null ? name : "").indexOf(sea) >= 0) {
                                exList.add(orgList.get(i).getList().get(j));
                            }
                        }
                        if (exList.size() > 0) {
                            // Copies each department field one by one onto the new object, then
                            // attaches only the matching employees.
                            Organization org2 = new Organization();
                            org2.setId(orgList.get(i).getId());
                            org2.setDepartmentdesc(orgList.get(i).getDepartmentdesc());
                            org2.setDepartmentid(orgList.get(i).getDepartmentid());
                            org2.setDepartmentname(orgList.get(i).getDepartmentname());
                            org2.setEnterpriseid(orgList.get(i).getEnterpriseid());
                            org2.setIsnode(orgList.get(i).getIsnode());
                            org2.setMinRing(orgList.get(i).getMinRing());
                            org2.setPage(orgList.get(i).getPage());
                            org2.setParentdepartmentid(orgList.get(i)
                                    .getParentdepartmentid());
                            org2.setParentdepartmentname(orgList.get(i)
                                    .getParentdepartmentname());
                            org2.setResponsiblepersonid(orgList.get(i)
                                    .getResponsiblepersonid());
                            org2.setList(exList);
                            orgList2.add(org2);
                        }
                    }
                    // getEmployee marks the child again from employeeid, so the selection survives
                    // filtering.
                    getEmployee(orgList2);
                    // Every group is expanded so the matches show; for an empty query the same
                    // groups are collapsed again, back to the unsearched view.
                    int groupCount = adapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        elvSelectemployee.expandGroup(i);
                    }

                    if (sea.equals("")) {
                        for (int i = 0; i < groupCount; i++) {
                            elvSelectemployee.collapseGroup(i);
                        }
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void getEmployeeList() {

        YqApiClient client = new YqApiClient();
        // Mode 2 loads the list from the attendance-change target endpoint; every other mode uses
        // getTargetList, and both callbacks handle the response in the same way.
        if (resp == 2) {
            client.getKqChangeTargetList(new Callback<ReturnVo<List<Organization>>>() {
                @Override
                public void success(ReturnVo<List<Organization>> listReturnVo, Response response) {
                    // Dismissed before any branch, so every server answer removes the hint.
                    dialog.dismiss();
                    // Status 999 asks the user to log in again and leaves the list unchanged.
                    if (listReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(SelectEmployeeActivity.this, listReturnVo.getMessage());
                        return;
                    }
                    if (listReturnVo.getStatusCode() == 1999) {
                        // Status 1999 clears the stored token and resets the in-memory one before
                        // showing the message.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());// 重置用户Token
                        setNotWork(listReturnVo.getMessage(), SelectEmployeeActivity.this);
                        return;
                    }
                    // Only status 0 with non-null data counts as success; an empty list shows a
                    // toast and leaves orgList as it was.
                    if (listReturnVo.getData() != null && listReturnVo.getStatusCode() == 0) {
                        if (listReturnVo.getData().isEmpty()) {
                            Toast.makeText(SelectEmployeeActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            orgList = new ArrayList<>();
                            orgList = listReturnVo.getData();
                            getEmployee(orgList);
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(SelectEmployeeActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                }
            });
        } else {
            client.getTargetList(new Callback<ReturnVo<List<Organization>>>() {
                @Override
                public void success(ReturnVo<List<Organization>> listReturnVo, Response response) {
                    dialog.dismiss();
                    if (listReturnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(SelectEmployeeActivity.this, listReturnVo.getMessage());
                        return;
                    }
                    if (listReturnVo.getStatusCode() == 1999) {
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());// 重置用户Token
                        setNotWork(listReturnVo.getMessage(), SelectEmployeeActivity.this);
                        return;
                    }
                    if (listReturnVo.getData() != null && listReturnVo.getStatusCode() == 0) {
                        if (listReturnVo.getData().isEmpty()) {
                            Toast.makeText(SelectEmployeeActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            orgList = new ArrayList<>();
                            orgList = listReturnVo.getData();
                            getEmployee(orgList);
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(SelectEmployeeActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds in two passes: one group bean per organization titled with its department name (null
     * becomes ""), then the child beans of each group from its employees. The shared list is
     * cleared first and the adapter is told once at the end.
     */
    public void getEmployee(List<Organization> list1) {
        list.clear();
        List<RewardBigClassBean> parentlist = new ArrayList<>();
        for (Organization org : list1) {
            RewardBigClassBean parentBean = new RewardBigClassBean();
            parentBean.setType(0);
            parentBean.setOrg(org);
            parentBean.setRewardtitle(org.getDepartmentname() != null ? org.getDepartmentname() : "");
            parentlist.add(parentBean);
        }
        for (RewardBigClassBean parent : parentlist) {
            List<ChildRewardtypeBean> childBeans = new ArrayList<>();
            // A null or empty employee list still gets an empty child list, so the adapter and the
            // click listener never see a null child list.
            if (parent.getOrg().getList() != null && !parent.getOrg().getList().isEmpty()) {
                for (EmployeeInfo info : parent.getOrg().getList()) {
                    ChildRewardtypeBean bean = new ChildRewardtypeBean();
                    bean.setRewardtype(0);
                    bean.setEventTitle(info.getEmployeename() != null ? info.getEmployeename() : "");
                    bean.setSex(info.getSex() != null ? info.getSex() : "");
                    bean.setImagepath(info.getImagepath());
                    bean.setEventId(info.getEmployeeid());
                    // A child is checked when its id equals employeeid, and its group is marked
                    // too. employname is then taken from that child.
                    if (!TextUtils.isEmpty(employeeid))
                        if (employeeid.equals(info.getEmployeeid())) {
                            employname = bean.getEventTitle();
                            bean.setChecked(true);
                            parent.setChildchecked(true);
                        }
                    childBeans.add(bean);
                }
                parent.setChildList(childBeans);
            } else {
                parent.setChildList(childBeans);
            }
        }
        list.addAll(parentlist);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the action bar label from resp after init may already have set it from the title extra,
     * so this label is the one shown.
     */
    private void configActionBar() {
        TextView textTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        if (resp == 1) {
            textTitle.setText("选择责任人");
        } else if (resp == 2) {
            textTitle.setText("选择员工");
        } else {
            textTitle.setText("选择员工");
        }
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.btn_confirm:
                // In this mode confirm opens the personal attendance screen with the chosen id as
                // "empid" and keeps this screen open instead of returning a result.
                if ("申请人".equals(titleStr)) {
                    if (employeeid == null) {
                        Toast.makeText(this, "请选择要查询的员工", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intent intent = new Intent(SelectEmployeeActivity.this, KqCountPersonalActivity.class);
                        intent.putExtra("empid", employeeid);
                        startActivity(intent);
                    }
                    return;
                }
                // Otherwise the id and name go back to the caller with result code 0, which equals
                // Activity.RESULT_CANCELED, so callers must read the extras rather than test for
                // RESULT_OK.
                if (employeeid == null) {
                    Toast.makeText(SelectEmployeeActivity.this, resp == 1 ? "请选择要添加责任人" : "请选择要查询的员工", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("employeeid", employeeid);
                    intent.putExtra("employeename", employname);
                    setResult(0, intent);
                    finish();
                }
                break;
            // 删除绑定数据
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher, which restores the cached list at once;
                // getEmployeeList then fetches fresh data and rebuilds the list again.
                etSelectemployeeSearch.setText("");
                getEmployeeList();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and gives the search field the keyboard.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(etSelectemployeeSearch);
                break;
            case R.id.text_search_cancel:
                // Shows the placeholder again and clears the query, which also fires the watcher;
                // the list is then rebuilt from the cache, which leaves the groups expanded as the
                // last rebuild left them.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                etSelectemployeeSearch.setText("");
                closeKeyboard();
                if (orgList != null) {
                    getEmployee(orgList);
                }
                break;

        }
    }

    /**
     * Builds a confirmation dialog naming employname; its positive button opens the personal
     * attendance screen with employeeid, and both buttons dismiss it.
     */
    private void showKqChangeDialog() {
        kqChange = new AlertDialog(this);
        kqChange.setTitle("提示");
        kqChange.setMessage("确定选择 " + employname + " 共1位员工？");
        kqChange.setTextGravity(Gravity.CENTER_HORIZONTAL);
        kqChange.setPositiveButton("确定", true, view -> {
            Intent intent = new Intent(SelectEmployeeActivity.this, KqCountPersonalActivity.class);
            intent.putExtra("empid", employeeid);
            SelectEmployeeActivity.this.startActivity(intent);
            kqChange.dismiss();
        });
        kqChange.setNegativeButton("取消", true, view -> kqChange.dismiss());
    }
}
