/*
 * Shows one month's production value per employee, grouped by department in an expandable list,
 * with a name search over it. On start the current month is taken, the data is fetched through
 * YqApiClient, and the reply is stored in lists and shown with every group expanded. Typing in the
 * search box builds a filtered copy in search_list and swaps in a new adapter, and clearing the
 * text swaps back to lists. Picking a month from the title bar reloads data for that month.
 * Tapping an employee opens MyProductionActivity for that employee and month.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.entity.ProductionIntent;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TextUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.TimePickerDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionQueryActivity extends BaseActivity implements View.OnClickListener{
    private TextView labTitle;//标题
    private TimePickerDialog timedialog;//月份选择器

    private ExpandableListView tarChoLstView;
    /**
     * lists holds the full reply for the selected month; search_list holds a filtered copy built
     * from it while the search text is non-empty.
     */
    private List<DepartmentEmployee> lists=new ArrayList<>();
    private List<DepartmentEmployee> search_list=new ArrayList<>();
    private ExpandableListAdapter adapter;
    private TableRow table_before_search;//搜索布局
    private EditText edit_search;//输入框
    /**
     * Last text seen by the watcher; child rows highlight it in employee names, and it stays null
     * until the first edit.
     */
    private String keyWords;//搜索关键字
    /**
     * Month sent with every query and passed on to the detail screen; set to the current month in
     * init and replaced when a month is picked.
     */
    private String month;//月份

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_query);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }

    private void init(){
        // Must be set before initData, because the request reads month when it is built.
        month= YqDateUtil.currentTimeMonth();
        tarChoLstView= (ExpandableListView) findViewById(R.id.tarChoLstView);
        tarChoLstView.setDividerHeight(0);
        tarChoLstView.setChildDivider(null);
        // The request returns at once and the list is filled later from the callback, so the
        // search views below are wired up before any data is shown.
        initData();
        ImageView  cz_query_delmao = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search=(TableRow)findViewById(R.id.table_before_search);
        TextView cz_query_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.edit_search);
        edit_search.setHint(R.string.warning_ssygxm);
        cz_query_delmao.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        cz_query_cancel.setOnClickListener(this);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Matching is a case-sensitive substring test with indexOf; for example, keyWords
                // "an" keeps "Jan" and "Dana" but not "ANNA". Each department keeps only its
                // matching employees.
                keyWords=charSequence.toString();
                if(keyWords.length()>0) {
                    search_list = new ArrayList<DepartmentEmployee>();
                    search_list.clear();
                    for (int j = 0; j < lists.size(); j++) {
                        List<EmployeeInfo> temparray = new ArrayList<>();
                        temparray.clear();
                        // A department whose employee list is null contributes no matches here.
                        if (lists.get(j).getList() != null) {
                            for (int i = 0; i < lists.get(j).getList().size(); i++) {
                                if (lists.get(j).getList().get(i).getEmployeename().indexOf(keyWords) >= 0) {
                                    temparray.add(lists.get(j).getList().get(i));
                                }
                            }
                        }
                        // A department with no matching employee is left out of search_list
                        // entirely.
                        if (temparray.size() > 0) {
                            // The filtered department is a new object carrying only name, id and
                            // the matching employees, so searching never changes the objects in
                            // lists.
                            DepartmentEmployee departmentEmployee = new DepartmentEmployee();
                            departmentEmployee.setDepartmentname(lists.get(j).getDepartmentname());
                            departmentEmployee.setId(lists.get(j).getId());
                            departmentEmployee.setList(temparray);
                            search_list.add(departmentEmployee);
                        }
                    }
                    // A new adapter is built on each change of text, and expanding every index
                    // afterwards keeps all matching departments open.
                    adapter =new ExpandableListAdapter(ProductionQueryActivity.this, search_list);
                    tarChoLstView.setAdapter(adapter);
                    for (int i = 0; i < search_list.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                }else{
                    // With empty text the full lists is shown again; clearing the box and
                    // cancelling the search both restore the list this way.
                    adapter =new ExpandableListAdapter(ProductionQueryActivity.this, lists);
                    tarChoLstView.setAdapter(adapter);
                    for (int i = 0; i < lists.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 导航栏
     */
    private void configActionBar() {
        labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(YqDateUtil.currentDateMonth().concat("产值"));
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Setting empty text fires the watcher with an empty string, which puts the full list
            // back.
            case R.id.search_img_deltext:
                edit_search.setText("");
                break;
            case R.id.text_search_cancel:
                // Cancelling brings back the placeholder row, clears the text through the watcher
                // and hides the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            case R.id.msgActionBarBoxFilter:
                showMonthTimeDialog();
                break;
            case R.id.msgActionBarBoxBack:finish();
                break;
            case R.id.table_before_search:
                // Tapping the placeholder hides it and opens the keyboard on the edit box.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
        }
    }

    /**
     * 选择时间
     */
    private void showMonthTimeDialog(){
        // The dialog and its listener are created on the first tap and reused on later taps.
        if(timedialog==null){
            timedialog=new TimePickerDialog(this);
            timedialog.setOnDatePicListener(date -> {
                    // A date later than the current moment is rejected with a toast and nothing
                    // reloads; otherwise the title, month and data all move to the picked month.
                    if (date.getTime() > new Date().getTime()) {
                        showToast(R.string.txt_xzridydqrr);
                    } else {
                        labTitle.setText(TimeUtil.getMERGE_YM_8(date).concat("产值"));
                        month=TimeUtil.getYearMonth(date);
                        initData();
                    }
            });
        }
        timedialog.show();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        showLoading();
        YqApiClient client=new YqApiClient();
        ProductionIntent intent=new ProductionIntent();
            intent.setMonth(month);
        client.getCzQuery(intent, new Callback<ReturnVo<List<DepartmentEmployee>>>() {
            @Override
            public void success(ReturnVo<List<DepartmentEmployee>> returnVo, Response response) {
                // The loading indicator is closed first on every path, before the status is looked
                // at.
                dismissLoading();
                // Status 999 asks the user to log in again, 0 means success, and any other code
                // shows the server's message.
                if(returnVo.getStatusCode()==999){
                    YqBizHelper.loginAgainDialog(ProductionQueryActivity.this, returnVo.getMessage());
                }else if(returnVo.getStatusCode()==0){
                    // A null result is treated as an empty list, so lists is never null.
                    lists=returnVo.getData()!=null?returnVo.getData():new ArrayList<DepartmentEmployee>();
                    setData();
                }else{
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                // Transport failures go to the same error handler as unexpected status codes,
                // using the error's text.
                getNetError(error.toString());
            }
        });
    }

    /**
     * 加载数据
     */
    private void setData(){
        // The adapter is built on the full lists, so after a reload the view shows the unfiltered
        // data even if search text remains in the box.
        if(lists!=null){
            adapter=new ExpandableListAdapter(ProductionQueryActivity.this, lists);
            tarChoLstView.setAdapter(adapter);
            // Each group is expanded by index so every department opens with its employees
            // visible.
            for (int i = 0; i < lists.size(); i++) {
                tarChoLstView.expandGroup(i);
            }
            // A tap starts MyProductionActivity with type 1, the month in effect and the tapped
            // employee's id; returning false leaves the click unconsumed by this listener.
            tarChoLstView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
                Intent intent=new Intent(ProductionQueryActivity.this,MyProductionActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("date",month);
                // The current adapter decides which list is on screen, either lists or
                // search_list, so positions must be resolved against the matching list.
                if(adapter.list==lists){
                    intent.putExtra("empid",lists.get(groupPosition).getList().get(childPosition).getEmployeeid());
                }else{
                    intent.putExtra("empid",search_list.get(groupPosition).getList().get(childPosition).getEmployeeid());
                }
                startActivity(intent);
                return false;
            });

        }
    }

    /**
     * Adapts a list of departments, each one a group whose children are its employees. It reads
     * the list it was given directly and is never updated in place, so each filter or reload
     * builds a new adapter instead.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;
        private List<DepartmentEmployee> list;

        public ExpandableListAdapter(Context context , List<DepartmentEmployee> list) {
            mInflater=LayoutInflater.from(context);
            this.list=list;
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition){
            return list.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // The group object is the position itself, not the department.
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition){
            return list.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group and child ids are all 0 and hasStableIds reports false, so rows are not
            // tracked by id across data changes.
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
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries its ViewHolder in its tag, so the child views are looked up
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_production_query, null);
                viewHolder = new ViewHolder();
                viewHolder.itemEventLabName = (TextView) convertView.findViewById(R.id.itemEventLabName);
                viewHolder.itemEventLabNum=(TextView) convertView.findViewById(R.id.itemEventLabNum);
                viewHolder.itemEventImg=(ImageView) convertView.findViewById(R.id.itemEventImg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The arrow image follows the expanded state, so collapsing or expanding a group
            // changes its drawable.
            if(isExpanded) {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            }
            else {
                viewHolder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            viewHolder.itemEventLabName.setText(list.get(groupPosition).getDepartmentname());
            // The number is the size of this group's employee list; under search that is only the
            // matching employees, e.g. 2 when two names in the department contain the text.
            viewHolder.itemEventLabNum.setText(list.get(groupPosition).getList().size()+"");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            SubViewHolder subViewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_childer_query, null);
                subViewHolder = new SubViewHolder();
                subViewHolder.non_avator= (TextView) convertView.findViewById(R.id.non_avator);
                subViewHolder.itemEventLabName = (TextView) convertView.findViewById(R.id.itemEventLabName);
                subViewHolder.itemEventLabNum = (TextView) convertView.findViewById(R.id.itemEventLabNum);
                subViewHolder.itemEventLabNumBai = (TextView) convertView.findViewById(R.id.itemEventLabNumBai);
                subViewHolder.non_img= (CustomCircleImageView) convertView.findViewById(R.id.non_img);
                convertView.setTag(subViewHolder);
            } else {
                subViewHolder = (SubViewHolder) convertView.getTag();
            }
            EmployeeInfo employeeInfo=list.get(groupPosition).getList().get(childPosition);
            // ImageUtil receives the name, image path and sex along with both the text avatar view
            // and the circle image view.
            ImageUtil.setCircleImg(ProductionQueryActivity.this, employeeInfo.getEmployeename(), employeeInfo.getImagepath(), subViewHolder.non_avator, employeeInfo.getSex(), subViewHolder.non_img);
            subViewHolder.itemEventLabName.setText(employeeInfo.getEmployeename());
            // keyWords is highlighted in the name with the theme color, so the match stays visible
            // in filtered results.
            TextUtil.setTextViewSearchColor(ProductionQueryActivity.this,subViewHolder.itemEventLabName,keyWords,R.color.themcolor);
            // The score is shown with a 元 suffix and the percentage with a % suffix.
            subViewHolder.itemEventLabNum.setText(employeeInfo.getCzscore()+"元");
            subViewHolder.itemEventLabNumBai.setText(employeeInfo.getCzbaifenbi()+"%");
            // Percentage color bands: below 65 red, from 65 to below 100 orange, 100 and above
            // green; for example 80 shows orange and 100 shows green.
            if(employeeInfo.getCzbaifenbi()<65){
                subViewHolder.itemEventLabNumBai.setTextColor(getResources().getColor(R.color.red));
            }else if(employeeInfo.getCzbaifenbi()<100){
                subViewHolder.itemEventLabNumBai.setTextColor(getResources().getColor(R.color.text_orange));
            }else{
                subViewHolder.itemEventLabNumBai.setTextColor(getResources().getColor(R.color.green));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child click listener set in setData to fire.
            return true;
        }

        class ViewHolder {
            private TextView itemEventLabName;
            private TextView itemEventLabNum;
            private ImageView itemEventImg;
        }

        class SubViewHolder {
            private TextView non_avator;
            private CustomCircleImageView non_img;
            private TextView itemEventLabName;
            private TextView itemEventLabNum;
            private TextView itemEventLabNumBai;
        }
    }
}
