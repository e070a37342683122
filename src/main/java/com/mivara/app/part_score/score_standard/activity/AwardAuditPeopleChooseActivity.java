/*
 * Lets the user pick default audit reviewers from a list of employees grouped by department, then
 * submits the picks. onCreate loads the groups from the server through getTargetList into
 * old_list, and the adapter shows them through the list field. Typing a search term points list at
 * search_list, a filtered copy whose groups hold the same employee objects as old_list. The type
 * field records whether a search is active. Child taps and group-header taps flip each employee's
 * ischeck flag, where "0" means chosen and "1" means not. The confirm button gathers every chosen
 * employee from old_list into a DefaultCheckPeople, and commitDefaultPeople posts it and closes
 * the screen on success.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_score.score_standard.enity.DefaultCheckPeople;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The inner adapter reads the list field on every call, so each view switch in this class is done
 * by reassigning list and then calling notifyDataSetChanged.
 */
public class AwardAuditPeopleChooseActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener {

    private ExpandableListView tarChoLstView;
    private ExpandableListAdapter adapter;
    private Context context;
    /**
     * The data the adapter currently shows. It is the same object as old_list or as search_list,
     * never a copy, so edits made through it reach whichever list it points to.
     */
    private List<DepartmentEmployee> list = new ArrayList<>();
    /**
     * The full server result, set on each successful load. The confirm button and an emptied
     * search box both go back to it.
     */
    private List<DepartmentEmployee> old_list = new ArrayList<>();
    /**
     * Rebuilt on every search keystroke. Its groups hold only matching employees, but those
     * employee objects are the ones held in old_list.
     */
    private List<DepartmentEmployee> search_list = new ArrayList<>();
    private HintDialog dialog;
    /**
     * Filled by the confirm button just before commitDefaultPeople reads it, so it must be set
     * before that call.
     */
    private DefaultCheckPeople defaultCheckPeople;
    private EditText edit_search;
    /**
     * Placeholder row shown over the search box until it is tapped, and hidden while the box is in
     * use.
     */
    private TableRow table_before_search;
    /**
     * Holds 0 while the full list is shown and 1 while a non-empty search term is active.
     * onChildClick uses it to choose which list the tapped positions index into.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_audit_people_chose_layout);
        isFullScreen(findViewById(R.id.rl_title));
        context = this;
        tarChoLstView = findViewById(R.id.tarChoLstView);
        tarChoLstView.setDividerHeight(0);
        TextView btn_sure = findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);

        configActionBar();
        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);
        // The hint dialog is shown here and again in getTargetList, and each network callback
        // dismisses it.
        dialog = new HintDialog(this);
        dialog.show();
        // When the isScore_myScore permission flag is set, the confirm button is hidden, and
        // onChildClick refuses changes under the same flag.
        if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
            btn_sure.setVisibility(View.GONE);
        } else {
            btn_sure.setVisibility(View.VISIBLE);
        }
        // Loading starts before the search listeners are wired. Until the response arrives, both
        // lists are the empty ArrayLists created at construction, so the adapter shows no groups.
        getTargetList();
        setSearch();
    }


    /**
     * Wires the search row. Tapping the placeholder reveals the box, the clear icon and the cancel
     * text empty it, and the watcher rebuilds the shown data on every change.
     */
    @SuppressLint("NewApi")
    private void setSearch() {
        final ImageView search_del = findViewById(R.id.search_img_deltext);
        table_before_search = findViewById(R.id.table_before_search);
        final TextView text_search_cancel = findViewById(R.id.text_search_cancel);
        edit_search = findViewById(R.id.edit_search);
        search_del.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        //添加文本改变监听器
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchText = s.toString();
                if (searchText.length() > 0) {
                    type = 1;
                    search_list = new ArrayList<>();
                    search_list.clear();
                    // Always filters the full data in old_list, so a shorter term brings back
                    // earlier matches.
                    list = old_list;
                    for (int i = 0; i < list.size(); i++) {
                        List<EmployeeInfo> searchUsers = new ArrayList<>();
                        searchUsers.clear();
                        // A group whose employee list is null is skipped, and a group with no
                        // match is left out entirely, so group positions in search_list can differ
                        // from those in old_list.
                        if (list.get(i).getList() != null) {
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                if (list.get(i).getList().get(j).getEmployeename().indexOf(searchText) >= 0) {
                                    // Matches are the entries held in old_list, so checks toggled
                                    // while filtering are kept when the search is cleared.
                                    searchUsers.add(list.get(i).getList().get(j));
                                }
                            }
                        }
                        if (searchUsers.size() > 0) {
                            DepartmentEmployee item = new DepartmentEmployee();
                            item.setDepartmentname(list.get(i).getDepartmentname());
                            item.setId(list.get(i).getId());
                            // The copied check count comes from the full group, but getGroupView
                            // recounts it from the filtered employees the next time the header is
                            // drawn.
                            item.setChildChkCount(list.get(i).getChildChkCount());
                            item.setList(searchUsers);
                            search_list.add(item);
                        }
                    }
                    list = search_list;
                    adapter.notifyDataSetChanged();
                    // Every filtered group is expanded, so the matches are visible without tapping
                    // any header.
                    for (int i = 0; i < search_list.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                } else {
                    // An empty term restores the full list and collapses every group. The clear
                    // icon and the cancel text both reach this branch through setText("").
                    type = 0;
                    list = old_list;
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < list.size(); i++) {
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
     * 获得目标列表
     */
    private void getTargetList() {
        // Fetches the reviewer candidates, grouped by department, through getAwardAuditPeople. The
        // Retrofit callback runs later and replaces both list and old_list.
        dialog.show();
        YqApiClient yqApiClient = new YqApiClient();
        Callback<ReturnVo<List<DepartmentEmployee>>> callback = new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> listReturnVo,
                                Response response) {
                dialog.dismiss();
                // Status 999 asks the user to log in again. Status 1999 wipes the stored token,
                // installs an empty SysToken and shows the not-working notice. Status 0 is
                // success, and any other status is shown as a network error.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AwardAuditPeopleChooseActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AwardAuditPeopleChooseActivity.this);
                } else if (listReturnVo.getStatusCode() == 0) {

                    list = listReturnVo.getData();
                    // Each group's count is seeded as 1 if any employee arrives with ischeck "0",
                    // and 0 otherwise. This is only a flag, since getGroupView overwrites it with
                    // the exact count when the group is drawn.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChildChkCount(0);
                        for (int j = 0; j < list.get(i).getList().size(); j++) {
                            if (list.get(i).getList().get(j).getIscheck().equals("0")) {
                                list.get(i).setChildChkCount(1);
                            }
                        }
                    }
                    // After this line old_list and list are the same object, so toggles made
                    // outside search edit old_list directly.
                    old_list = list;
                    adapter.notifyDataSetChanged();
                } else {
                    getNetError(listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // A transport failure is reported with the error's text after the dialog is
                // dismissed.
                getNetError(error.toString());
            }
        };
        yqApiClient.getAwardAuditPeople(callback);
    }

    /**
     * 配置ActionBar
     */
    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("选择默认审核人");
        // The plus box is made invisible. It still gets a click listener, but onClick has no case
        // for it, so a tap would fall to default and do nothing.
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A fresh payload is built on each confirm tap, so picks from an earlier tap never
                // carry over.
                defaultCheckPeople = new DefaultCheckPeople();
                String checkpeople = "";
                String checkpeopleid = "";
                // Collects from old_list, every group whatever the search filter. Names and ids
                // are comma-joined and the trailing comma dropped, e.g. two picks give "A,B" and "3,7".
                for (int i = 0; i < old_list.size(); i++) {
                    for (int j = 0; j < old_list.get(i).getList().size(); j++) {
                        if (old_list.get(i).getList().get(j).getIscheck().equals("0")) {
                            checkpeople += old_list.get(i).getList().get(j).getEmployeename() + ",";
                            checkpeopleid += old_list.get(i).getList().get(j).getEmployeeid() + ",";
                        }
                    }
                }
                // An empty name string means nobody is chosen. In that case only a toast is shown
                // and nothing is sent.
                if (checkpeople.length() > 0) {
                    checkpeople = checkpeople.substring(0, checkpeople.length() - 1);
                    checkpeopleid = checkpeopleid.substring(0, checkpeopleid.length() - 1);
                    defaultCheckPeople.setCheckedid(checkpeopleid);
                    defaultCheckPeople.setCheckedname(checkpeople);
                    // The request is sent only after both joined strings are stored in the
                    // payload.
                    commitDefaultPeople();
                } else {
                    Toast.makeText(this, "请选择默认审核人", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher's empty branch, which restores old_list and
                // collapses the groups. The extra notify then redraws with that list.
                edit_search.setText("");
                adapter.notifyDataSetChanged();
                break;
            case R.id.table_before_search:
                // Hides the placeholder to expose the edit box and opens the keyboard on it.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                // Clearing the text also resets the list through the watcher before the keyboard
                // closes.
                edit_search.setText("");
                closeKeyboard();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the payload the confirm button has just filled through setAwardAuditPeople. Status
     * handling mirrors getTargetList, and status 0 shows a success toast and finishes the
     * activity.
     */
    private void commitDefaultPeople() {
        dialog.show();
        YqApiClient yqApiClient = new YqApiClient();
        Callback<ReturnVo<String>> callback = new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> listReturnVo, Response response) {
                dialog.dismiss();
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AwardAuditPeopleChooseActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AwardAuditPeopleChooseActivity.this);
                } else if (listReturnVo.getStatusCode() == 0) {
                    Toast.makeText(AwardAuditPeopleChooseActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    getNetError(listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                getNetError(error.toString());
            }
        };
        yqApiClient.setAwardAuditPeople(defaultCheckPeople, callback);

    }

    /**
     * The parameters i and i1 are the group and child positions within the list being shown.
     * Returning true marks the tap as handled in every branch.
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        // The same permission flag that hid the confirm button blocks every change made by tapping
        // a child.
        if (DbManager.getInstance().getPermission(true).isScore_myScore()) {
            Toast.makeText(this, "对不起，您无权利修改！", Toast.LENGTH_SHORT).show();
        } else {
            // In search mode the positions refer to search_list, because the filtered groups can
            // differ in number and order from old_list.
            if (type == 1) {
                // In the group whose name equals this fixed literal, a chosen employee cannot be
                // unchosen during a search, but an unchosen one can be added.
                if (search_list.get(i).getDepartmentname().equals("企业负责人")) {
                    if (search_list.get(i).getList().get(i1).getIscheck().equals("0")) {
                        Toast.makeText(this, "对不起，该审核人不可去除", Toast.LENGTH_SHORT).show();
                    } else {
                        search_list.get(i).getList().get(i1).setIscheck("0");
                        // While searching, the watcher has pointed list at search_list, so this
                        // reads the count of the same group.
                        search_list.get(i).setChildChkCount(list.get(i).getChildChkCount() + 1);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // In any other group a tap toggles the employee: "0" becomes "1" and the count
                    // drops by one, or the reverse. For example, a group with 2 of 3 chosen goes
                    // to 1 or to 3.
                    if (search_list.get(i).getList().get(i1).getIscheck().equals("0")) {
                        search_list.get(i).getList().get(i1).setIscheck("1");
                        search_list.get(i).setChildChkCount(search_list.get(i).getChildChkCount() - 1);
                    } else {
                        search_list.get(i).getList().get(i1).setIscheck("0");
                        search_list.get(i).setChildChkCount(search_list.get(i).getChildChkCount() + 1);
                    }
                    list = search_list;
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Outside search, any child tap in that group only shows the toast. Its members
                // can still be changed through the group header toggle or while searching.
                if (list.get(i).getDepartmentname().equals("企业负责人")) {
                    Toast.makeText(this, "对不起，该审核人不可去除", Toast.LENGTH_SHORT).show();
                } else {
                    if (list.get(i).getList().get(i1).getIscheck().equals("0")) {
                        list.get(i).getList().get(i1).setIscheck("1");
                        list.get(i).setChildChkCount(list.get(i).getChildChkCount() - 1);
                    } else {
                        list.get(i).getList().get(i1).setIscheck("0");
                        list.get(i).setChildChkCount(list.get(i).getChildChkCount() + 1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return true;
    }

    /**
     * Reads the outer list field on every call, so it always reflects whichever list the activity
     * currently points to.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Assumes every group on display has a non-null employee list.
            return list.get(i).getList().size();
        }

        @Override
        public Object getGroup(int i) {
            return list.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return list.get(i).getList().get(i1);
        }

        /**
         * Group and child ids are a constant zero and are declared unstable, so the list view
         * relies on positions rather than ids.
         */
        @Override
        public long getGroupId(int i) {
            return 0;
        }

        @Override
        public long getChildId(int i, int i1) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("NewApi")
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final DepartmentEmployee departmentEmployee = list.get(groupPosition);
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                viewHolder = new ViewHolder();
                viewHolder.itemEventLabTime = convertView.findViewById(R.id.itemEventLabTime);
                viewHolder.itemEventImg = convertView.findViewById(R.id.itemEventImg);
                viewHolder.itemSubEventImg = convertView.findViewById(R.id.itemSubEventImg);
                viewHolder.itemSubEventLinear = convertView.findViewById(R.id.itemSubEventLinear);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Counts the chosen children. All three branches below leave childChkCount equal to
            // this count, so the stored count is resynced each time the header is drawn.
            int num = 0;
            for (int i = 0; i < departmentEmployee.getList().size(); i++) {
                if ("0".equals(departmentEmployee.getList().get(i).getIscheck())) {
                    num++;
                }
            }
            if (num > 0 && num == departmentEmployee.getList().size()) {
                departmentEmployee.setChildChkCount(departmentEmployee.getList().size());
            } else if (num > 0) {
                departmentEmployee.setChildChkCount(num);
            } else {
                departmentEmployee.setChildChkCount(0);
            }

            // The header checkbox shows as on only when every child is chosen. An empty group, at
            // 0 of 0, also shows as on.
            if (num == departmentEmployee.getList().size()) {
                viewHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            } else {
                viewHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            final int finalNum = num;
            // Tapping the header's selection area checks every child, or unchecks every child when
            // all are already checked. For example, 3 of 5 chosen becomes 5 of 5, and 5 of 5
            // becomes 0 of 5.
            viewHolder.itemSubEventLinear.setOnClickListener(v -> {
                // The group with this fixed name cannot be bulk-unchecked once it is fully chosen.
                // finalNum is the count captured when this header was last drawn.
                if (departmentEmployee.getDepartmentname().equals("企业负责人")) {
                    if (finalNum == departmentEmployee.getList().size()) {
                        Toast.makeText(AwardAuditPeopleChooseActivity.this, "对不起，企业负责人不可去除", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                for (int i = 0; i < departmentEmployee.getList().size(); i++) {
                    // childChkCount was set to the chosen count at draw time, so comparing it with
                    // the group size decides between unchecking all and checking all.
                    departmentEmployee.getList().get(i).setIscheck(departmentEmployee.getChildChkCount() == departmentEmployee.getList().size() ? "1" : "0");
                }
                // Expands the group so the result is visible, then redraws every row.
                tarChoLstView.expandGroup(groupPosition);
                notifyDataSetChanged();
            });
            viewHolder.itemEventLabTime.setText(departmentEmployee.getDepartmentname());
            // The department name turns the theme colour when at least one of its employees is
            // chosen.
            if (list.get(groupPosition).getChildChkCount() > 0) {//选中变色
                viewHolder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
            } else {
                viewHolder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }

            // The arrow image follows the group's expanded state.
            if (isExpanded) {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }

            return convertView;
        }

        @Override
        public View getChildView(int i, int i1, boolean isLastChild, View convertView, ViewGroup parent) {
            final EmployeeInfo employeeInfo = list.get(i).getList().get(i1);
            final SubViewHolder subViewHolder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_sub_event, null);
                subViewHolder = new SubViewHolder();
                subViewHolder.itemSubEventLabName = convertView.findViewById(R.id.itemSubEventLabName);
                subViewHolder.itemSubEventImg = convertView.findViewById(R.id.itemSubEventImg);
                subViewHolder.item_contcats_avator = convertView.findViewById(R.id.item_contcats_avator);
                subViewHolder.img_avator = convertView.findViewById(R.id.img_avator);
                convertView.setTag(subViewHolder);
            } else {
                subViewHolder = (SubViewHolder) convertView.getTag();
            }
            ImageUtil.setCircleImg(context, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), subViewHolder.item_contcats_avator, employeeInfo.getSex(), subViewHolder.img_avator);
            subViewHolder.itemSubEventLabName.setText(employeeInfo.getEmployeename());
            // The value "0" marks a chosen employee, shown with a theme-coloured name and
            // check_on. Any other value shows a black name and check_off.
            if (employeeInfo.getIscheck().equals("0")) {
                subViewHolder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                subViewHolder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                subViewHolder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                subViewHolder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Holds the cached views of a group header. It is stored as the row's tag, so a recycled
         * row skips the findViewById lookups.
         */
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
            private ImageView itemSubEventImg;
            private View itemSubEventLinear;
        }

        /**
         * Holds the cached views of an employee row, reused in the same way through the row's tag.
         */
        class SubViewHolder {
            private TextView itemSubEventLabName;
            private ImageView itemSubEventImg;
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;
        }
    }
}
