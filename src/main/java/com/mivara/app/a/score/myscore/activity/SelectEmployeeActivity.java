/*
 * An activity that lets the user pick one employee from a department-grouped expandable list and
 * returns the choice to its caller. On start it shows a hint dialog and asks YqApiClient for the
 * organization list. getEmployee turns that list into group and child beans inside the list shared
 * with SelectEmployeeAdapter. A text watcher filters the stored orgList by name substring and
 * rebuilds the same shared list. Child clicks keep at most one employee checked across all groups.
 * Confirm returns that employee's id and name with result 0, while cancel, back and the action-bar
 * back return result 1.
 */
package com.mivara.app.a.score.myscore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivara.app.a.score.myscore.adapter.SelectEmployeeAdapter;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.RewardBigClassBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectEmployeeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are package-visible rather than private because the generated ViewBinder
     * assigns them directly. They are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.elv_selectemployee)
    ExpandableListView elvSelectemployee;
    @Bind(R.id.btn_cancle)
    Button btnCancle;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.ll_isconfirm)
    LinearLayout llIsconfirm;
    @Bind(R.id.activity_select_employee)
    RelativeLayout activitySelectEmployee;
    @Bind(R.id.et_selectemployee_search)
    EditText etSelectemployeeSearch;

    @Bind(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @Bind(R.id.text_search_cancel)
    TextView textSearchCancel;
    @Bind(R.id.table_before_search)
    TableRow tableBeforeSearch;

    private String employeeid;//返回的人员id
    private String employname;//返回的人员name
    private SelectEmployeeAdapter adapter;
    /**
     * This is the same instance handed to the adapter in init. It is only cleared and refilled,
     * never replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<RewardBigClassBean> list;

    private HintDialog dialog;
    /**
     * Holds the latest unfiltered server result. Search filters from it and the search-cancel
     * button rebuilds from it. It stays null until a load succeeds with a non-empty list.
     */
    private List<Organization> orgList;

    /**
     * Taken from the intent extra "resp", defaulting to 0. A value of 1 selects the alternative
     * action-bar title.
     */
    private int resp = 0;

    InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        ButterKnife.bind(this);
        // Must be read before init, because configActionBar at the end of init chooses its title
        // from resp.
        resp = getIntent().getIntExtra("resp", 0);
        init();

    }

    public void init() {
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        list = new ArrayList<>();
        adapter = new SelectEmployeeAdapter(list, this);
        // The adapter starts on an empty list, and rows appear once getEmployee fills it.
        elvSelectemployee.setAdapter(adapter);
        btnCancle.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        searchImgDeltext.setOnClickListener(this);
        tableBeforeSearch.setOnClickListener(this);
        textSearchCancel.setOnClickListener(this);
        elvSelectemployee.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {

                RewardBigClassBean bean = list.get(groupPosition);
                ChildRewardtypeBean childbean = bean.getChildList().get(childPosition);

                // A tap toggles the child's own checked flag.
                childbean.setChecked(!childbean.isChecked());

                // For example, with groups A holding two employees and B holding one, tapping A[1]
                // checks it, stores its id and title, marks A as having a checked child, unchecks
                // B[0] and clears B's group flag, then unchecks A[0].
                if(childbean.isChecked()) {
                    employeeid = childbean.getEventId();
                    employname = childbean.getEventTitle();
                    bean.setChildchecked(true);
                    /* 单选 */
                    for(int z = 0;z<list.size();z++) {
                        //循环group
                        if(z != groupPosition) {
                            RewardBigClassBean bigbean = list.get(z);
                            //循环对应group下的num
                            for(int y = 0 ;y<bigbean.getChildList().size();y++) {
                                bigbean.getChildList().get(y).setChecked(false);
                            }
                            //二级全不选 group的勾 也就不选了
                            bigbean.setChildchecked(false);
                        }
                    }
                    //循环group下的child
                    for(int j = 0;j<bean.getChildList().size();j++) {
                        if(j != childPosition) {
                            bean.getChildList().get(j).setChecked(false);
                        }
                    }
                } else {
                    // Unchecking clears employeeid, so confirm shows its toast again. employname
                    // is left as it was, but confirm only sends it together with a non-null
                    // employeeid.
                    bean.setChildchecked(false);
                    employeeid = null;
                }
                adapter.notifyDataSetChanged();
                // Returning true marks the click as handled.
                return true;
            }
        });
        // The dialog is shown before the request starts. Both the success and failure callbacks
        // dismiss it.
        dialog = new HintDialog(this);
        dialog.setText("员工列表获取中...");
        dialog.show();
        getEmployeeList();
        // This only registers the text watcher; the filtering itself runs on every text change.
        searchEmployee();
        configActionBar();



    }

    /**
     * 搜索员工
     */
    public void searchEmployee() {
        etSelectemployeeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                if(charSequence.toString().length()>0)
                {
                    searchImgDeltext.setVisibility(View.VISIBLE);
                } else {
                    searchImgDeltext.setVisibility(View.GONE);
                }
                // This local list shadows the field of the same name. It collects filtered copies
                // and is passed to getEmployee, which refills the shared field list.
                List<Organization> list = new ArrayList<Organization>();
                // Typing before the first successful load changes only the clear-icon visibility.
                if(orgList!=null) {
                    for(int orgIndex = 0;orgIndex<orgList.size();orgIndex++)
                    {
                        List<EmployeeInfo> childlist = new ArrayList<>();
                        for(int j = 0;orgList.get(orgIndex).getList()!=null && j<orgList.get(orgIndex).getList().size();j++)
                        {
                            String key_words = orgList.get(orgIndex).getList().get(j).getEmployeename();
                            // A null name is treated as empty, so that employee matches only an
                            // empty query.
                            if(key_words == null) {
                                key_words = "";
                            }

                            // indexOf is a case-sensitive substring test. An empty query returns 0
                            // for every name, so clearing the box restores every department in
                            // full.
                            int result =  key_words.indexOf(content);
                            if(result>=0) {
                                childlist.add(orgList.get(orgIndex).getList().get(j));
                            }
                        }
                        // Departments without a match are dropped. A matching one is copied into a
                        // new Organization carrying only the matches, so orgList itself stays
                        // unfiltered.
                        if(childlist.size()>0) {
                            Organization org = new Organization();
                            org.setId(orgList.get(orgIndex).getId());
                            org.setDepartmentdesc(orgList.get(orgIndex).getDepartmentdesc());
                            org.setDepartmentid(orgList.get(orgIndex).getDepartmentid());
                            org.setDepartmentname(orgList.get(orgIndex).getDepartmentname());
                            org.setEnterpriseid(orgList.get(orgIndex).getEnterpriseid());
                            org.setIsnode(orgList.get(orgIndex).getIsnode());
                            org.setMinRing(orgList.get(orgIndex).getMinRing());
                            org.setPage(orgList.get(orgIndex).getPage());
                            org.setParentdepartmentid(orgList.get(orgIndex).getParentdepartmentid());
                            org.setParentdepartmentname(orgList.get(orgIndex).getParentdepartmentname());
                            org.setResponsiblepersonid(orgList.get(orgIndex).getResponsiblepersonid());
                            org.setList(childlist);
                            list.add(org);

                        }

                    }
                    getEmployee(list);
                    // The group count is read after the rebuild, and every group is expanded so
                    // the matches show. An empty query then collapses them all again.
                    int groupCount = adapter.getGroupCount();
                    for(int groupIndex = 0;groupIndex<groupCount;groupIndex++) {

                        elvSelectemployee.expandGroup(groupIndex);
                    }
                    if(content.equals("")) {
                        for(int groupIndex = 0;groupIndex<groupCount;groupIndex++) {

                            elvSelectemployee.collapseGroup(groupIndex);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取员工列表
     */
    public void getEmployeeList() {
        final YqApiClient apiClient = new YqApiClient();
        apiClient.getTargetList(new Callback<ReturnVo<List<Organization>>>() {
            @Override
            public void success(ReturnVo<List<Organization>> returnVo, Response response) {
                dialog.dismiss();
                // Status 999 opens the login-again dialog, and status 1999 clears the stored token
                // and calls setNotWork. Both cases skip loading the list.
                if(returnVo.getStatusCode()==999) {
                    YqBizHelper.loginAgainDialog(SelectEmployeeActivity.this,returnVo.getMessage());

                } else if(returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),SelectEmployeeActivity.this);

                } else {
                    // Only status 0 with non-null data reaches the list. Anything else shows a
                    // connection-failure toast.
                    if(returnVo != null && returnVo.getData() !=null && returnVo.getStatusCode()==0) {
                        if(returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                            orgList = new ArrayList<Organization>();
                            orgList = returnVo.getData();

                            // The server list becomes both the stored source for searching and the
                            // displayed rows.
                            getEmployee(orgList);
                            dialog.dismiss();

                        } else {
                            // An empty list leaves orgList as it was and only shows a toast.
                            Toast.makeText(SelectEmployeeActivity.this,"请先至网页端添加员工",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(SelectEmployeeActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure only closes the dialog, with no message and no change to the
                // list.
                dialog.dismiss();
            }
        });
    }

    /**
     * 填充员工列表
     */
    public void getEmployee(List<Organization> orgList) {
        // The shared list is cleared first so the new groups replace the old rows instead of being
        // appended to them.
        list.clear();
        List<RewardBigClassBean> groupList = new ArrayList<>();
        for(Organization org : orgList) {
            RewardBigClassBean bean = new RewardBigClassBean();
            bean.setType(0);
            bean.setOrg(org);
            bean.setRewardtitle(org.getDepartmentname()!=null?org.getDepartmentname():"");
            groupList.add(bean);
        }
        // Every group receives a child list, empty when the department has no employees, so
        // getChildList is non-null for the click handler.
        for(RewardBigClassBean bigbean : groupList) {
            List<ChildRewardtypeBean> childlist = new ArrayList<>();
            if(bigbean.getOrg().getList()!=null && !bigbean.getOrg().getList().isEmpty()) {
                for(EmployeeInfo employee : bigbean.getOrg().getList() ) {
                    ChildRewardtypeBean childbean = new ChildRewardtypeBean();
                    childbean.setRewardtype(0);
                    childbean.setEventTitle(employee.getEmployeename()!=null?employee.getEmployeename():"");
                    childbean.setSex(employee.getSex()!=null?employee.getSex():"");
                    childbean.setImagepath(employee.getImagepath());
                    // eventId carries the employee id and eventTitle the name. The child click
                    // handler copies both into employeeid and employname.
                    childbean.setEventId(employee.getEmployeeid());
                    childlist.add(childbean);
                }
                bigbean.setChildList(childlist);
            } else {
                bigbean.setChildList(childlist);
            }

        }
        // Groups are added only after all child lists are set, so the adapter is never notified of
        // half-built groups.
        list.addAll(groupList);
        adapter.notifyDataSetChanged();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);

        TextView labTitle = (TextView) actionbar.getCustomView()
                .findViewById(R.id.msgActionBarLabTitle);
        // A resp of 1 shows the alternative title, and any other value shows the default one.
        if (resp == 1) {
            labTitle.setText("选择责任人");
        } else {
            labTitle.setText("选择员工");
        }

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
                .setVisibility(View.GONE);
        // The back box is routed to onClick's msgActionBarBoxBack case, which returns result 1.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cancle:

                Intent intent = new Intent(this, MyScoreActivity.class);
                // Cancel, the action-bar back and the system back all return result 1 with no
                // employee extras.
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm needs a checked employee. Otherwise it only shows a toast and stays
                // open.
                if(employeeid==null) {
                    Toast.makeText(this,"请选择要查询的员工",Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("employeeid", employeeid);
                    intent1.putExtra("employeename",employname);
                    // Result 0 tells the caller to read the extras "employeeid" and
                    // "employeename".
                    setResult(0, intent1);
                    finish();
                }
                break;
            case R.id.msgActionBarBoxBack:
                Intent returnIntent = new Intent(this, MyScoreActivity.class);
                setResult(1, returnIntent);
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher with an empty query, which restores the
                // stored list. The list is then fetched again from the server.
                etSelectemployeeSearch.setText("");
                getEmployeeList();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row and opens the keyboard on the search box.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard(etSelectemployeeSearch);
                break;
            case R.id.text_search_cancel:
                // Restores the placeholder row, clears the query and closes the keyboard.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                etSelectemployeeSearch.setText("");
                closeKeyboard();
                // the list may not have been loaded yet
                if (this.orgList != null) {
                    getEmployee(this.orgList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives result 1.
        setResult(1, new Intent(this, MyScoreActivity.class));
        super.onBackPressed();
    }


}
