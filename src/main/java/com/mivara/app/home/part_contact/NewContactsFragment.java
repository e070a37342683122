/*
 * Shows the contacts as departments with their employees in an expandable list, with a header of
 * add actions and a live name filter. requestDeparent fetches the list with contact type "0" and
 * mirrors every employee into the local PhoneBean table. updateElvDept then builds the header and
 * adapter on the first load, or swaps the data on later loads, and recounts the total. The search
 * box filters the cached list in onTextChanged without a new request, and clearing or cancelling
 * the search restores the full list and its count. Coming back from any started screen with result
 * code 5 reloads the list from the server.
 */
package com.mivara.app.home.part_contact;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.activity.AddDepartmentActivity;
import com.mivara.app.home.part_contact.activity.AddDutiseActivity;
import com.mivara.app.home.part_contact.activity.AddEmployeeActivity;
import com.mivara.app.home.part_contact.activity.ECChatGroupActivity;
import com.mivara.app.home.part_contact.activity.EmployeeInfoActivity;
import com.mivara.app.home.part_contact.adapter.NewContactsAdapter;
import com.mivara.app.home.part_contact.entity.Contacts;
import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_work.WorkFragment;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.PhoneBean;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewContactsFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {

    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    @BindView(R.id.elv_dept)
    ExpandableListView elvDept;

    /**
     * Full, unfiltered list from the last successful reply. It is null until then, and the filter
     * always reads from it, not from the adapter.
     */
    private List<DepartmentEmployee> list;
    private NewContactsAdapter contactsAdapter;
    /**
     * Count label inside the header. It is null until initHeadView runs, which is on the first
     * successful load.
     */
    private TextView tvTotalEmp;
    /**
     * Set from outside through setRefresh to make onLoadData fetch again. Only a successful load
     * clears it.
     */
    boolean isRefresh = false;
    /**
     * Employee total across all departments, kept so the full count can be shown again after a
     * search.
     */
    private int totalEmp;

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Fetches only on the first load, when there is no adapter yet, or when a refresh was
     * requested; otherwise the call does nothing.
     */
    public void onLoadData() {
        if (contactsAdapter == null || isRefresh) {
            requestDeparent();
        }
    }

    public void requestDeparent() {
        // When the network flag in WorkFragment is false, nothing is requested and no loading
        // indicator appears.
        if (!WorkFragment.HAVE_NET) return;
        showLoading();
        YqApiClient client = new YqApiClient();
        Contacts contacts = new Contacts();
        contacts.setContactType("0");
        client.getDepartmentEmployeesList(contacts, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> listReturnVo, Response response) {
                // The reply can arrive after the fragment has lost its context. In that case
                // nothing is shown and the adapter is not built.
                if (getContext()==null)return;
                dismissLoading();
                // Status 999 asks the user to log in again. Any status other than 0 or 999 leaves
                // isRefresh unchanged.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 0) {
                    list = listReturnVo.getData();
                    // The database writes run here in the success callback, before the list is put
                    // on screen.
                    savePhoneBeans();
                    updateElvDept();
                    isRefresh = false;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed request only hides the loading indicator; list, the adapter and
                // isRefresh keep their previous values.
                dismissLoading();
            }
        });
    }

    /**
     * Every employee is mirrored into the local PhoneBean table with createOrUpdate: the chat's user
     * profile provider (YqApplication) reads names and avatars from it.
     */
    private void savePhoneBeans() {
        for (DepartmentEmployee department : list) {
            for (EmployeeInfo employeeInfo : department.getList()) {
                PhoneBean phoneBean = new PhoneBean();
                phoneBean.setEmployeeid(employeeInfo.getEmployeeid());
                phoneBean.setEmployeename(employeeInfo.getEmployeename());
                phoneBean.setSex(employeeInfo.getSex());
                phoneBean.setImagepath(employeeInfo.getImagepath());
                // A failed write for one employee is only logged, and the loop goes on with the
                // remaining employees.
                try {
                    DBHelper.getInstance().getPhonebeanDao().createOrUpdate(phoneBean);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The header and adapter are built only once. Later calls just swap the data, so the header is
     * never added twice; the header's count is set on every call.
     */
    private void updateElvDept() {
        // This check also covers the search clear and cancel buttons when they are pressed before
        // the first load.
        if (list == null) {
            //网络请求失败,或者其他
            return;
        }
        if (contactsAdapter == null) {
            elvDept.addHeaderView(initHeadView());
            contactsAdapter = new NewContactsAdapter(list,getContext());
            elvDept.setAdapter(contactsAdapter);
            elvDept.setOnChildClickListener(this);

        } else {
            contactsAdapter.setNewData(list,null);
            // Groups are collapsed after new data arrives, so groups expanded by an earlier search
            // do not stay open.
            for (int i = 0; i < list.size(); i++)
                elvDept.collapseGroup(i);
        }
        // Example: departments with 3, 0 and 5 employees give totalEmp 8 and the label "8位联系人".
        totalEmp = 0;
        for (DepartmentEmployee departmentEmployee : list) {
            totalEmp += departmentEmployee.getList().size();
        }
        tvTotalEmp.setText(totalEmp + "位联系人");
    }

    private View initHeadView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_contacts, null);
        View tvDept = headerView.findViewById(R.id.tv_add_department);
        View tvDuty = headerView.findViewById(R.id.tv_add_duty);
        View tvEmp = headerView.findViewById(R.id.tv_add_employee);
        View rlGroup = headerView.findViewById(R.id.rl_group);
        View llGroup = headerView.findViewById(R.id.ll_other);
        View line = headerView.findViewById(R.id.line_menu);
        tvTotalEmp = (TextView) headerView.findViewById(R.id.total_num);

        // When the permission's isScore_myScore flag is true, the other-group area and its divider
        // are hidden; otherwise both are shown. The flag is read only once, when the header is
        // built.
        if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
            llGroup.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            llGroup.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // The group chat screen is opened without a request code, so returning from it never
        // triggers a reload.
        rlGroup.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ECChatGroupActivity.class);
            startActivity(intent);
        });
        tvDept.setOnClickListener(v -> {
            //添加部门
            Intent intent = new Intent(getActivity(), AddDepartmentActivity.class);
            // Request code 5 is shared by the three add screens and the employee detail screen.
            // onActivityResult reloads when any of them answers with result code 5.
            startActivityForResult(intent, 5);
        });
        tvDuty.setOnClickListener(v -> {
            //添加职务
            Intent intent = new Intent(getActivity(), AddDutiseActivity.class);
            startActivityForResult(intent, 5);
        });
        tvEmp.setOnClickListener(v -> {
            //添加员工
            Intent intent = new Intent(getActivity(), AddEmployeeActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 5);
        });

        return headerView;
    }

    @Override
    public void initView() {
        editSearch.setHint("请输入联系人姓名");
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // There is nothing to filter before the first successful load.
                if (list == null || list.size() == 0) return;
                // Reads the trimmed field text instead of s, so input made only of spaces counts
                // as an empty key.
                String searchKey = editSearch.getText().toString().trim();
                if (searchKey.length() > 0) {
                    ArrayList<DepartmentEmployee> filterData = new ArrayList<>();
                    int totalSearchEmp = 0;
                    //筛选姓名包含关键字的联系人,按部门分组
                    for (int i = 0; i < list.size(); i++) {
                        List<EmployeeInfo> employees = new ArrayList<>();
                        if (list.get(i).getList() != null) {
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                // Matching is a case-sensitive substring test on the name. For
                                // example, the key "an" matches "Dan" but not "Anna".
                                if (list.get(i).getList().get(j).getEmployeename().indexOf(searchKey) >= 0) {
                                    employees.add(list.get(i).getList().get(j));
                                    totalSearchEmp++;
                                }
                            }
                        }
                        // Departments with no matches are left out, so group positions in the
                        // filtered list differ from those in the full list.
                        if (employees.size() > 0) {
                            DepartmentEmployee singleData = new DepartmentEmployee();
                            singleData.setDepartmentname(list.get(i).getDepartmentname());
                            singleData.setId(list.get(i).getId());
                            singleData.setList(employees);
                            filterData.add(singleData);
                        }
                    }
                    if (contactsAdapter != null) {
                        contactsAdapter.setNewData(filterData,searchKey);
                        // Every group is expanded so all matches show at once.
                        for (int i = 0; i < filterData.size(); i++)
                            elvDept.expandGroup(i);
                    }
                    tvTotalEmp.setText(String.valueOf(totalSearchEmp).concat("位联系人"));
                } else {
                    // With an empty key the full list comes back, and the full count is restored
                    // only when the adapter exists.
                    if (contactsAdapter != null) {
                        contactsAdapter.setNewData(list,searchKey);
                        for (int i = 0; i < list.size(); i++)
                            elvDept.collapseGroup(i);
                        tvTotalEmp.setText(totalEmp + "位联系人");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.search_img_deltext, R.id.table_before_search, R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img_deltext:
                // setText fires onTextChanged, which already restores the full list. updateElvDept
                // then sets the data again, collapses the groups and recounts.
                editSearch.setText("");
                updateElvDept();
                closeKeyboard();
                // The label is checked for null because the header does not exist before the first
                // successful load.
                if (tvTotalEmp != null) tvTotalEmp.setText(totalEmp + "位联系人");
                break;
            case R.id.table_before_search:
                // Hiding the placeholder row reveals the search field, and the keyboard is opened
                // for it.
                tableBeforeSearch.setVisibility(View.GONE);
                showKeyboard();
                break;
            case R.id.text_search_cancel:
                // Cancel shows the placeholder again but leaves any typed text in the field, while
                // updateElvDept shows the full list.
                tableBeforeSearch.setVisibility(View.VISIBLE);
                updateElvDept();
                closeKeyboard();
                if (tvTotalEmp != null) tvTotalEmp.setText(totalEmp + "位联系人");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 5; any other return changes nothing.
        if (requestCode == 5 && resultCode == 5) {
            requestDeparent();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(getActivity(),EmployeeInfoActivity.class);
        // Positions are resolved against the adapter's current list, which is the filtered one
        // during a search. This matches the rows that were tapped.
        intent.putExtra("id",contactsAdapter.getList().get(groupPosition).getList()
                .get(childPosition).getEmployeeid());
        intent.putExtra("sex",contactsAdapter.getList().get(groupPosition).getList()
                .get(childPosition).getSex());
        startActivityForResult(intent,5);
        return true;
    }

    @Override
    public BasePersenter oncreatPersenter() {
        // No presenter is used; this fragment calls the API client directly.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_contacts_new;
    }

    //显示键盘
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editSearch, 0);
    }

    //关闭键盘
    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and in that case the
        // keyboard is left as it is.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
