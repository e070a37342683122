/*
 * Lists departments with their employees in a pinned-header expandable list and lets the user pick
 * one employee, whose name and id go back to the hosting activity as its result before it
 * finishes. The rows are fetched from the server by initData, and onResume and onHiddenChanged
 * decide from the static TOREFRESH state whether to fetch. A text watcher on the search box
 * filters list into search_list and installs a new adapter over it. The field type records which
 * of the two lists the adapter shows, so the child click handler reads from that same list. Group
 * k+1 in the view is entry k of the shown list.
 */
package com.mivara.app.a.contacts.changecontacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.activity.AddOrRenameDepartmentActivity;
import com.mivara.app.a.contacts.activity.DepartmentLeaderActivity;
import com.mivara.app.a.contacts.entity.Contacts;
import com.mivara.app.a.contacts.entity.DepartmentEmployee;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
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

/**
 * Must be hosted by a DepartmentLeaderActivity, because getBaseActivity casts the activity to that
 * type.
 */
public class SelectDepartmentLeaderFragment extends Fragment implements View.OnClickListener {

    /*
    * 加载状态：0 初次加载，1 已加载，4 重新加载，5 加载失败
    * */
    public static int TOREFRESH;
    private HintDialog hintDialog;
    private PinnedHeaderExpandableListView explistview;
    private DepartmentLeaderActivity getBaseActivity() {
        return (DepartmentLeaderActivity) getActivity();
    }    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads its widgets from this view, so view must be assigned before initView
        // runs.
        view = View.inflate(getBaseActivity(), R.layout.fragment_department_contacts, null);
        initView();
        return view;
    }

    private void initView() {
        // Both states are reset on every view creation. TOREFRESH is static, so the reset also
        // affects any other instance; with 0 here, the next onResume fetches the data.
        type=0;
        TOREFRESH=0;


        hintDialog = new HintDialog(getBaseActivity());
        hintDialog.setText("联系人加载...");

        explistview = (PinnedHeaderExpandableListView) view.findViewById(R.id.explistview);
        explistview.setDividerHeight(0);
        explistview.setChildDivider(null);

        setSearch();

    }


    private ImageView search_img_deltext;
    private TextView text_search_cancel;
    private TableRow table_before_search;
    private EditText edit_search;
    /**
     * 0 means the adapter shows list and 1 means it shows search_list. The click handler relies on
     * this flag to pick the list it reads from.
     */
    private int type=0;
    private boolean isSearch=false;



    private void setSearch() {
         search_img_deltext = (ImageView) view.findViewById(R.id.search_img_deltext);
         table_before_search = (TableRow) view.findViewById(R.id.table_before_search);
         text_search_cancel = (TextView) view.findViewById(R.id.text_search_cancel);
         edit_search = (EditText) view.findViewById(R.id.edit_search);  //联系人搜索
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);



        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match is a case-sensitive substring test on the employee name. For example,
                // with the key "an", a department holding "Chan" and "Li" keeps only "Chan", and a
                // department with no match is left out of search_list entirely.
                String keyWords = s.toString();
                if(keyWords.length()>0){
                    type=1;
                    search_list=new ArrayList<DepartmentEmployee>();
                    search_list.clear();
                    for(int j=0;j<list.size();j++) {
                        List<EmployeeInfo> search_employee_list = new ArrayList<EmployeeInfo>();
                        search_employee_list.clear();
                        if (list.get(j).getList() != null) {

                            for (int k = 0; k < list.get(j).getList().size(); k++) {
                                String sercher_employee = list.get(j).getList().get(k).getEmployeename();
                                int index = sercher_employee.indexOf(keyWords);
                                if (index >= 0) {
                                    search_employee_list.add(  list.get(j).getList().get(k));
                                }
                            }
                        }

                        if(search_employee_list.size()>0){
                            // Builds a new department object rather than changing the original, so
                            // list keeps its full employee lists and the empty-key branch can show
                            // them again.
                            DepartmentEmployee departmentEmployee=new DepartmentEmployee();
                            departmentEmployee.setDepartmentname(list.get(j).getDepartmentname());
                            departmentEmployee.setId(list.get(j).getId());
                            departmentEmployee.setList(search_employee_list);
                            search_list.add(departmentEmployee);
                        }
                    }


                    adapter = new PinnedHeaderExpandableAdapter(search_list, getBaseActivity(), explistview,1);
                    explistview.setAdapter(adapter);
                    // Each matching department is expanded so that its hits are visible. The loop
                    // uses k + 1 because group 0 does not hold a list entry.
                    for (int k = 0; k < search_list.size(); k++)
                    {
                        explistview.expandGroup(k + 1);
                    }

                }else{

                    // An empty key, for example after the delete icon clears the field, shows the
                    // full list again with every group collapsed.
                    type=0;

                    adapter = new PinnedHeaderExpandableAdapter(list, getBaseActivity(), explistview,1);
                    explistview.setAdapter(adapter);
                    for (int k = 0; k < list.size(); k++)
                    {
                        explistview.collapseGroup(k + 1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private PinnedHeaderExpandableAdapter adapter;
    private List<DepartmentEmployee> list=new ArrayList<DepartmentEmployee>();
    private List<DepartmentEmployee> search_list=new ArrayList<DepartmentEmployee>();
    /**
     * Fetches the departments asynchronously. The hint dialog stays up until one of the callback
     * branches dismisses it, and each branch does.
     */
    private void initData() {
        hintDialog.show();
        YqApiClient carApiClient = new YqApiClient();
        Contacts contacts=new Contacts();
        // The request asks for contact type "2".
        contacts.setContactType("2");
        carApiClient.getDepartmentEmployeesList(contacts, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> listReturnVo, Response response) {
                // A status code of 999 opens the log-in-again dialog, 0 means success, and any
                // other code, or a null body, counts as a failed load.
                if (listReturnVo != null && listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(getBaseActivity(), listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else {
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        TOREFRESH=1;
                        // getData may be null. The current list is then kept, and setData
                        // shows it again and installs the click listener.
                        if (listReturnVo.getData() != null) {
                            list = listReturnVo.getData();
                        }
                        setData();
                        hintDialog.dismiss();
                    } else {
                        Toast.makeText(getBaseActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                        // State 5 makes onHiddenChanged retry the load the next time the fragment
                        // is shown.
                        TOREFRESH=5;
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                TOREFRESH=5;
                Toast.makeText(getBaseActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always installs a fresh adapter over the full list and resets type to 0, so a search that
     * was active before a reload is dropped from the view.
     */
    private void setData() {
        if (list != null) {
            type=0;
            adapter = new PinnedHeaderExpandableAdapter(list, getBaseActivity(), explistview,1);
            explistview.setAdapter(adapter);
        }

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if(type==0){
                    Intent intent=new Intent(getBaseActivity(),AddOrRenameDepartmentActivity.class);
                    // groupPosition - 1 turns the view's group index back into a list index. Group
                    // 0 is not a list entry, so it cannot be mapped this way.
                    intent.putExtra("department_leader_name",list.get(groupPosition-1).getList().get(childPosition).getEmployeename());
                    intent.putExtra("responsiblepersonid",list.get(groupPosition-1).getList().get(childPosition).getEmployeeid());
                    // Result code 1 together with the two extras is what the caller receives.
                    getBaseActivity().setResult(1,intent);
                    getBaseActivity().finish();
                }else{
                    Intent intent=new Intent(getBaseActivity(),AddOrRenameDepartmentActivity.class);
                    intent.putExtra("department_leader_name",search_list.get(groupPosition-1).getList().get(childPosition).getEmployeename());
                    intent.putExtra("responsiblepersonid",search_list.get(groupPosition-1).getList().get(childPosition).getEmployeeid());
                    getBaseActivity().setResult(1,intent);
                    getBaseActivity().finish();
                }
                // Returning false does not consume the click, but the activity is already
                // finishing at this point.
                return false;
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        if(TOREFRESH==0){
            hintDialog.setText("联系人加载...");
            initData();
        }else if(TOREFRESH==4){
            table_before_search.setVisibility(View.VISIBLE);
            edit_search.setText("");
            hintDialog.setText("列表更新...");
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(TOREFRESH==5){
            hintDialog.setText("联系人加载...");
            initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_deltext:
                edit_search.setText("");
                break;
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard();
                break;
        }
    }

    private void showKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_search, 0);
    }

    private void closeKeyboard() {
        // peekDecorView returns null until the window's decor view exists, and in that case there
        // is no window token to hide the keyboard from.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

}
