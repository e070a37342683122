/*
 * Shows the company's employees grouped by department in an expandable list and lets the user pick
 * one. The picked employee can go two ways: the action-bar button opens AddRewardTaskActivity with
 * that employee's reward and deduction figures, or the submit button returns the employee id to
 * the caller. Department data is fetched from the server on every onResume and kept in orgList.
 * listItems is rebuilt from orgList whenever data arrives or the search text changes, and the
 * adapter reads only listItems. Selection lives in ChildItem.checked: renderCheckState sets it
 * from the targetId extra, and select keeps a single employee checked while copying that
 * employee's first statistics entry into the emp* fields.
 */
package com.mivara.app.a.score.jktask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as its own click listener for the action bar, search and submit views, and as the
 * child-click listener of the expandable list.
 */
public class UpdateRewardTaskActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    private ExpandableListView tarChoLstView;
    private Button tarChoBtnSubmit;
    private LinearLayout tarChoBoxControl;
    /**
     * Reads listItems directly, so every change to listItems must be followed by
     * adapter.notifyDataSetChanged() before the list redraws.
     */
    private ExpandableListAdapter adapter;
    /**
     * Shown in onCreate and dismissed by either callback of getTargetList, so it stays up until
     * the first server reply arrives.
     */
    private HintDialog dialog;
    /**
     * Kept for the adapter's Picasso calls and drawable lookups.
     */
    private Context context;



    private EditText edit_search;//搜索框
    private ImageView search_img_deltext;//清空搜索框的叉叉图标
    private TextView text_search_cancel;//搜索框右边的取消字体，点击可以关闭键盘并恢复查找前状态
    private TableRow table_before_search;//点击搜索框之前的布局

    /**
     * The adapter's only data source; it is cleared and refilled as a whole, never patched item by
     * item.
     */
    private List<GroupItem> listItems = new ArrayList<GroupItem>();//组（对应屏幕上的部门数据）

    private List<ChildItem> subListItems = new ArrayList<ChildItem>();
    /**
     * Read by renderCheckState; it stays null when the starting intent carries no "targetId"
     * extra.
     */
    String targetId;
    String targetName;
    /**
     * The empty string means "no employee selected"; the managerActionBarText click compares
     * against "" before opening the next screen.
     */
    private String empname="";
    /**
     * Holds the last department list from the server; search filtering always starts again from
     * this list rather than from listItems.
     */
    List<Organization> orgList = new ArrayList<>();
    /**
     * This field and the emp* fields below it are filled together by select from the chosen
     * employee's first statistics entry, most through String.valueOf, and are sent on as extras to
     * AddRewardTaskActivity.
     */
    private String empjf;//任务加分标准
    private String empkf;//任务减分标准


    private String empjfn;//任务加分总次数
    private String empkfn;//任务减分总次数
    private String empcomplete;//任务完成的情况
    private String empjktargetid;//任务ID
    private String employeeid;//员工ID
    private String emplast;//最后修改人
    ArrayList<String>  targetList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context = this;
        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        tarChoBtnSubmit = (Button) findViewById(R.id.tarChoBtnSubmit);
        tarChoBoxControl = (LinearLayout) findViewById(R.id.tarChoBoxControl);
        // The control box starts hidden; nothing else in this class makes it visible again.
        tarChoBoxControl.setVisibility(View.GONE);

        configActionBar();
        tarChoBtnSubmit.setOnClickListener(this);

        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setOnChildClickListener(this);

        dialog = new HintDialog(this);
        dialog.setText("员工列表获取中");
        dialog.show();
        // Must run before any list build, because renderCheckState reads targetId while it creates
        // each child row.
        getIntentData();
        setSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTargetList();
    }

    /**
     * Finds the search views and attaches their click handlers and the text watcher; the filtering
     * itself happens in onTextChanged.
     */
    private void setSearch() {
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.et_award_search);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String keyWords;

                keyWords = charSequence.toString();
                // With a keyword, every department stays as a group but keeps only employees whose
                // name contains the keyword. String.indexOf is case-sensitive, so the keyword "Li"
                // matches "Li Wei" at index 0 and "Ali" at index 1, but not "li".
                if (keyWords.length() > 0) {//根据输入的关键词，更新待显示的List
                    UpdateRewardTaskActivity.this.listItems.clear();
                    List<GroupItem> groupList = new ArrayList<GroupItem>();
                    for (int j = 0; j < orgList.size(); j++) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = orgList.get(j);
                        // A missing department name becomes "" so the group header never shows the
                        // text "null".
                        item.title = orgList.get(j).getDepartmentname() != null ? orgList.get(j).getDepartmentname() : "";
                        groupList.add(item);
                    }
                    for (int k = 0; k < groupList.size(); k++) {
                        List<ChildItem> childlist = new ArrayList<ChildItem>();
                        if (groupList.get(k).organ.getList() != null) {
                            for (EmployeeInfo employee : groupList.get(k).organ.getList()) {
                                String sercher_employee ;
                                if(employee.getEmployeename()!=null){
                                    sercher_employee = employee.getEmployeename() ;
                                }else {
                                    sercher_employee = "";
                                }
                                // A null name has been turned into "", so it can only match an
                                // empty keyword, and that case goes to the else branch instead.
                                int index = sercher_employee.indexOf(keyWords);
                                if (index >= 0) {
                                    ChildItem cItem = new ChildItem();
                                    cItem.type = 0;
                                    cItem.title = employee.getEmployeename()!=null?employee.getEmployeename():"";
                                    cItem.emp = employee;
                                    cItem.sex = employee.getSex();
                                    cItem.imagepath = employee.getImagepath();
                                    // Checked state comes again only from targetId, so ticks made
                                    // by tapping are not carried into the filtered rows.
                                    renderCheckState(cItem);
                                    childlist.add(cItem);
                                }
                            }
                        }
                        // A department with no matching employee still gets an empty, non-null
                        // child list, so it shows as a group with no children.
                        groupList.get(k).childList = childlist;
                    }
                    UpdateRewardTaskActivity.this.listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    // Expands every group; the count comes from orgList, which is the same as the
                    // number of groups just added.
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.expandGroup(l);
                    }
                } else {//还原原始List
                    UpdateRewardTaskActivity.this.listItems.clear();
                    List<GroupItem> groupList = new ArrayList<GroupItem>();
                    for (Organization org : orgList) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = org;
                        item.title = org.getDepartmentname() != null ? org.getDepartmentname() : "";
                        groupList.add(item);
                    }

                    for (GroupItem gItem : groupList) {
                        List<ChildItem> childlist = new ArrayList<ChildItem>();
                        // Null and empty employee lists both give an empty childList; it must not
                        // be null, because getChildrenCount calls size() on it.
                        if (gItem.organ.getList()!=null&&!gItem.organ.getList().isEmpty()) {
                            for (EmployeeInfo employee : gItem.organ.getList()) {
                                ChildItem cItem = new ChildItem();
                                cItem.type = 0;
                                cItem.title = employee.getEmployeename()!=null?employee.getEmployeename():"";
                                cItem.emp = employee;
                                cItem.sex = employee.getSex();
                                cItem.imagepath = employee.getImagepath();
                                renderCheckState(cItem);
                                childlist.add(cItem);
                            }
                            gItem.childList = childlist;
                        } else {
                            gItem.childList = childlist;
                        }
                    }
                   UpdateRewardTaskActivity.this.listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.expandGroup(l);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取当前跳转时数据
     */
    private void getIntentData() {
        // Reads the extras only if present; without them, or without the "targetId" key, targetId
        // stays null and nothing is pre-checked.
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("targetId")) {
            targetId = b.getString("targetId");
        }
    }

    /**
     * 获取列表
     */
    private void getTargetList() {
        // Retrofit 1 calls back on the main thread here, so the callbacks can touch the views and
        // the adapter directly.
        YqApiClient apiClient = new YqApiClient();
        apiClient.rewardTaskEmp(new retrofit.Callback<ReturnVo<List<Organization>>>() {
            @Override
            public void success(ReturnVo<List<Organization>> returnVo, Response response) {
                // The dialog is dismissed first, so it closes whatever branch below is taken.
                dialog.dismiss();
                // Status code 999 opens the re-login dialog with the server message, and no list
                // is built.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(UpdateRewardTaskActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), UpdateRewardTaskActivity.this);
                } else if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    // An empty department list only tells the user to add employees first on
                    // the web side.
                    if (returnVo.getData() != null && !returnVo.getData().isEmpty()) {
                        UpdateRewardTaskActivity.this.dialog.dismiss();
                        // Replacing orgList means later searches filter this fresh data.
                        orgList = returnVo.getData();

                        // Clearing first stops repeated onResume fetches from adding the
                        // departments again.
                        UpdateRewardTaskActivity.this.listItems.clear();
                        List<GroupItem> groupList = new ArrayList<GroupItem>();
                        for (Organization org : orgList) {
                            GroupItem item = new GroupItem();
                            item.type = 0;
                            item.organ = org;
                            // A null department name becomes "" for the group header.
                            item.title = org.getDepartmentname()!=null?org.getDepartmentname():"";
                            groupList.add(item);
                        }

                        for (GroupItem gItem : groupList) {
                            List<ChildItem> childlist = new ArrayList<ChildItem>();
                            // An empty childList, not null, is required because the adapter calls
                            // size() on it.
                            if (gItem.organ.getList()!=null&&!gItem.organ.getList().isEmpty()) {
                                for (EmployeeInfo employee : gItem.organ.getList()) {
                                    ChildItem cItem = new ChildItem();
                                    cItem.type = 0;
                                    cItem.title = employee.getEmployeename()!=null?employee.getEmployeename():"";
                                    cItem.emp = employee;
                                    cItem.sex = employee.getSex();
                                    cItem.imagepath = employee.getImagepath();
                                    // Pre-checks the employee if its id appears in targetId.
                                    renderCheckState(cItem);
                                    childlist.add(cItem);
                                }
                                gItem.childList = childlist;
                            } else {
                                gItem.childList = childlist;
                            }
                        }

                        UpdateRewardTaskActivity.this.listItems.addAll(groupList);
                        adapter.notifyDataSetChanged();
                        // Expands every department so all employees are visible without tapping
                        // the group headers.
                        for (int l = 0; l < orgList.size(); l++) {
                            tarChoLstView.expandGroup(l);
                        }
                        dialog.dismiss();
                    }else{
                        Toast.makeText(UpdateRewardTaskActivity.this,"请先至网页端添加员工",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UpdateRewardTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network or conversion failure closes the dialog and shows the same toast as an
                // unexpected status code.
                dialog.dismiss();
                Toast.makeText(UpdateRewardTaskActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * One department row: title is the header text, organ is the source Organization, and
     * childList holds its visible employee rows.
     */
    private class GroupItem {
        public YqPointEvent entity;
        public int type;
        public String title;
        public boolean checked;
        public List<ChildItem> childList;
        public Organization organ;
        int childChkCount = 0;
        /**
         * Set by select when this group holds the chosen employee; getGroupView then draws the
         * header text in blue.
         */
        public boolean childchecked = false;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChildchecked() {
            return childchecked;
        }

        public void setChildchecked(boolean childchecked) {
            this.childchecked = childchecked;
        }
    }

    /**
     * One employee row; emp is the source EmployeeInfo, and title, sex and imagepath are copied
     * from it when the row is built.
     */
    private class ChildItem {
        public YqPointEvent entity;
        public int type;
        public String title;
        /**
         * Selection flag, set by renderCheckState or toggled by select, and read by getChildView
         * and the submit handler.
         */
        public boolean checked;
        public String imagepath;
        public String sex;
        /**
         * True means the task details panel is collapsed; every row starts collapsed.
         */
        public boolean checkedInfo = true;

        public EmployeeInfo emp;

        public boolean isCheckedInfo() {
            return checkedInfo;
        }

        public void setCheckedInfo(boolean checkedInfo) {
            this.checkedInfo = checkedInfo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }

    /**
     * 匹配已选员工
     */
    private void renderCheckState(ChildItem cItem) {
        // Does nothing without an employee or when targetId is empty. It only ever sets checked to
        // true, relying on new ChildItems starting unchecked.
        if(cItem.emp!=null&& StringUtil.isNotEmpty(targetId)){
            // Matching uses String.contains on the whole targetId, so any employee whose id
            // appears anywhere inside that string is marked checked.
            if(targetId.contains(cItem.emp.getEmployeeid())){
                cItem.checked = true;
            }
        }

    }

    private void configActionBar() {
        // Replaces the default title with a custom view; its back area and its
        // managerActionBarText label both send clicks to onClick.
        ActionBar actionbar = this.getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView title = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        title.setText("奖扣任务管理");
        // The label starts hidden in the layout or is shown here, and it opens the task-editing
        // screen.
        actionbar.getCustomView().findViewById(R.id.managerActionBarText).setVisibility(View.VISIBLE);


        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.managerActionBarText).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // Closes without setting a result.
                finish();
                break;
            case R.id.managerActionBarText:
            Intent intent = new Intent(UpdateRewardTaskActivity.this,AddRewardTaskActivity.class);
                // empname is non-empty only while an employee is checked through select, since a
                // deselect resets it to "".
                if(empname.equals("")){
                    Toast.makeText(this,"请先选择一名员工",Toast.LENGTH_SHORT).show();
                }else{
                // Hands over the values select copied from the chosen employee's first statistics
                // entry.
                intent.putExtra("empname", empname);
                intent.putExtra("empjf",empjf);
                intent.putExtra("empkf",empkf);
                intent.putExtra("empjfn",empjfn);
                intent.putExtra("empkfn",empkfn);
                intent.putExtra("empcomplete",empcomplete);
                intent.putExtra("employeeid",employeeid);
                intent.putExtra("empjktargetid",empjktargetid);
                intent.putExtra("emplast",emplast);
                startActivity(intent);
                }
            break;

            case R.id.search_img_deltext://清空搜索框
                // Setting "" fires onTextChanged, whose empty branch restores the full list.
                edit_search.setText("");
                break;
            case R.id.text_search_cancel://点击取消
                // Brings back the row shown before searching, clears the query, which restores the
                // full list through the watcher, and hides the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");//清空搜索框
                closeKeyboard();
                break;
            case R.id.table_be_search://打开搜索框
                // Hides the pre-search row so the edit box can be used and opens the keyboard on
                // it.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);//显示输入法
                break;

            case R.id.tarChoBtnSubmit:
                // Walks only the rows now in listItems, so employees hidden by an active search
                // are not checked.
                boolean isMyself = false;
                for (GroupItem gItem : listItems) {
                    List<ChildItem> cList = gItem.childList;
                    for (ChildItem cItem : cList) {
                        if (cItem.checked) {
                            // Compares each checked employee's id with the signed-in user's id
                            // from DbManager; a match blocks the submit.
                            if (cItem.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                                isMyself = true;
                            }
                            // If several rows are checked, the last one in list order wins. If
                            // none are, employeeid keeps what select last left there, which is
                            // null after a deselect.
                            employeeid = cItem.emp.getEmployeeid();

                        }
                    }
                }
               if(isMyself){
                    Toast.makeText(this,"不能选择自己，请重新选择",Toast.LENGTH_SHORT).show();
               }else {
                    Intent data = new Intent();
                    // Returns the chosen id to the caller under the "empid" extra with RESULT_OK.
                    data.putExtra("empid", employeeid);
                    setResult(RESULT_OK, data);
                    finish();
                 break;
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return true;
    }

    /**
     * Serves listItems as groups and each group's childList as children. Positions are indexes
     * into those lists, so they are valid only until the next rebuild.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;
        public ExpandableListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listItems.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every group and child reports id 0, and hasStableIds returns false, so the list view
            // cannot rely on ids across data changes.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
            GroupItem item = listItems.get(groupPosition);
            //判断是否已经有可复用的缓存view
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);//组名称的文字
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);//展开状态的箭头
                convertView.setTag(holder);
            } else {
                //从缓存中获取ViewHold
                holder = (ViewHolder) convertView.getTag();
            }
            holder.itemEventLabTime.setText(item.title);

            // Both colours are set explicitly because a recycled view may still carry the colour
            // of another group.
            if (item.isChildchecked()) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }
            // The arrow points down for an expanded group and right for a collapsed one.
            if (isExpanded)//根据组是否展开，动态控制右侧指示图标方向
                holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
            else
                holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);


            return convertView;
        }

        /**
         * Binds one employee row; like the group view, it reuses convertView through the
         * tag-stored SubViewHolder.
         */
        public View getChildView(final int groupPosition,final int childPosition,boolean isLastChild,View convertView,ViewGroup parent){
            GroupItem group = listItems.get(groupPosition);
            final ChildItem item = group.childList.get(childPosition);
            final SubViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_task_update, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                holder.task_show = (ImageView) convertView.findViewById(R.id.task_show);
                holder.cycle_kf_num = (TextView) convertView.findViewById(R.id.cycle_kf_num);
                holder.cycle_jf_num = (TextView) convertView.findViewById(R.id.cycle_jf_num);
                holder.cycle_kf = (TextView) convertView.findViewById(R.id.cycle_kf);
                holder.cycle_jf = (TextView) convertView.findViewById(R.id.cycle_jf);
                holder.task_info = (LinearLayout) convertView.findViewById(R.id.task_info);
                holder.task_show_re = (RelativeLayout) convertView.findViewById(R.id.task_show_re);
                holder.rela_avator = (RelativeLayout) convertView.findViewById(R.id.rela_avator);
                holder.select_real = (RelativeLayout) convertView.findViewById(R.id.select_real);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // Shows the first entry of the employee's statistics list. The counts get the suffix
            // "次" and the scores get the suffix "分".
            holder.cycle_kf_num.setText(item.emp.getTargettongji().get(0).getCyclekfrci()+"次");
            holder.cycle_jf_num.setText(item.emp.getTargettongji().get(0).getCyclejfrci()+"次");
            holder.cycle_kf.setText(item.emp.getTargettongji().get(0).getCyclekfb()+"分");
            holder.cycle_jf.setText(item.emp.getTargettongji().get(0).getCyclejfb()+"分");
            // With no image path, the avatar text is the name's last two characters when the name
            // is longer than two, so a three-character name "ABC" shows "BC"; shorter names are
            // shown whole. With an image path, the text is cleared so only the picture shows.
            if (item.title.length() > 2) {
                if(item.imagepath!=null && !item.imagepath.equals("") ){
                    holder.item_contcats_avator.setText("");
               }else{
                holder.item_contcats_avator.setText(item.title.substring(item.title.length() - 2));
               }
            } else {
                if(item.imagepath!=null && !item.imagepath.equals("") ){
                    holder.item_contcats_avator.setText("");
                }else{
                    holder.item_contcats_avator.setText(item.title);
                }
            }
            // With an image path, the picture loads from YqConstants.IMAGE_URL plus that path,
            // resized to 480×480 in RGB_565, with no_photo shown until it loads; both sex branches
            // do the same.
            if(item.imagepath!=null && !item.imagepath.equals("") ){
                if (item.sex.equals("1")) {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                } else {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            }else{
                // Without an image path, sex "1" picks the man_avator_bg placeholder and any other
                // value picks women_avator_bg.
                if (item.sex.equals("1")) {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                } else {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            }
            holder.itemSubEventLabName.setText(item.title);
            // Both branches set colour and tick icon, because recycled row views keep the look of
            // the row they showed before.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            // Restores each row's expanded or collapsed state from the item, since views are
            // recycled between rows.
            if (item.isCheckedInfo()) {
                holder.task_info.setVisibility(View.GONE);
                holder.task_show.setBackgroundResource(R.drawable.right_arraw);
            } else {
                holder.task_info.setVisibility(View.VISIBLE);
                holder.task_show.setBackgroundResource(R.drawable.down_arrow);
            }
            // The arrow, its surrounding layout and the name label all toggle the details panel
            // the same way. Each updates the view and the item's checkedInfo so the state survives
            // rebinding.
            holder.task_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckedInfo()) {
                        holder.task_info.setVisibility(View.VISIBLE);
                        item.setCheckedInfo(false);
                        holder.task_show.setBackgroundResource(R.drawable.down_arrow);
                    } else {
                        holder.task_info.setVisibility(View.GONE);
                        item.setCheckedInfo(true);
                        holder.task_show.setBackgroundResource(R.drawable.right_arraw);
                    }
                }
            });
            holder.task_show_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckedInfo()) {
                        holder.task_info.setVisibility(View.VISIBLE);
                        item.setCheckedInfo(false);
                        holder.task_show.setBackgroundResource(R.drawable.down_arrow);
                    } else {
                        holder.task_info.setVisibility(View.GONE);
                        item.setCheckedInfo(true);
                        holder.task_show.setBackgroundResource(R.drawable.right_arraw);
                    }
                }
            });
            holder.itemSubEventLabName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckedInfo()) {
                        holder.task_info.setVisibility(View.VISIBLE);
                        item.setCheckedInfo(false);
                        holder.task_show.setBackgroundResource(R.drawable.down_arrow);
                    } else {
                        holder.task_info.setVisibility(View.GONE);
                        item.setCheckedInfo(true);
                        holder.task_show.setBackgroundResource(R.drawable.right_arraw);
                    }
                }
            });
            // The avatar area and the select area both toggle selection. The positions are
            // captured at bind time and stay valid because select calls notifyDataSetChanged,
            // which binds the rows again.
            holder.rela_avator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(groupPosition, childPosition);
                }
            });
            holder.select_real.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(groupPosition, childPosition);
                }
            });

            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition){
            // Children count as selectable, although onChildClick consumes the clicks.
            return true;
        }


        /**
         * Caches the group header's label and arrow so getGroupView skips findViewById on recycled
         * views.
         */
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
        }

        /**
         * Caches every sub-view of an employee row, including the three layouts that receive click
         * listeners in getChildView.
         */
        class SubViewHolder {
            private TextView itemSubEventLabName;//员工姓名
            private TextView item_contcats_avator;//联系人头像
            private CustomCircleImageView img_avator;//头像图片
            private TextView cycle_jf_num;//任务目标加分次数
            private TextView cycle_kf_num;//任务目标扣分次数
            private TextView cycle_jf;//任务目标加分多少分
            private TextView cycle_kf;//任务目标扣分多少分
            private ImageView itemSubEventImg;//打钩的背景图
            private ImageView task_show;//目标任务展开更多的箭头
            private LinearLayout task_info;//显示任务目标的整体布局
            private RelativeLayout task_show_re;
            private RelativeLayout rela_avator;
            private RelativeLayout select_real;
        }
    }

    /**
     * 点击选择触发
     * @param groupPosition   组员工分组标志
     * @param childPosition    组中具体的某一个员工
     */
    private void select(int groupPosition, int childPosition){
        // Toggles the tapped employee. A check copies their figures and clears every other
        // employee, so at most one row stays ticked after any tap. An uncheck only resets the
        // group flag, empname and employeeid; the other emp* fields keep their old values.
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);
        childitem.setChecked(!childitem.isChecked());
        if(childitem.isChecked()){
            empname = childitem.emp.getEmployeename();
            // Every value comes from the first statistics entry, the same one getChildView
            // displays.
            empjf = String.valueOf(childitem.emp.getTargettongji().get(0).getCyclejfb());
            empkf = String.valueOf(childitem.emp.getTargettongji().get(0).getCyclekfb());
            empjfn= String.valueOf(childitem.emp.getTargettongji().get(0).getCyclejfrci());
            empkfn = String.valueOf(childitem.emp.getTargettongji().get(0).getCyclekfrci());
            empcomplete = String.valueOf(childitem.emp.getTargettongji().get(0).getEndtargetscore());
            employeeid = childitem.emp.getEmployeeid();
            empjktargetid =  childitem.emp.getTargettongji().get(0).getJktargetid();
            emplast = childitem.emp.getTargettongji().get(0).getLastUpdatePeople();
            // Marks the tapped group so its header turns blue.
            group.setChildchecked(true);

            // Unchecks every employee in the other groups and clears their header flags. For
            // example, if group 0's first employee was ticked and group 1's third is tapped, group
            // 0 loses both its tick and its blue header.
            for(int i = 0;i<listItems.size();i++){
                if(i!=groupPosition){
                    GroupItem group1 = listItems.get(i);
                    for(int k=0;k<group1.childList.size();k++){
                        ChildItem childitem1 = group1.childList.get(k);
                        childitem1.setChecked(false);
                    }
                    group1.setChildchecked(false);
                }
            }
            // Unchecks the other employees of the same group, leaving only the tapped one checked.
            for(int i = 0;i<group.childList.size();i++){
                if(i!=childPosition) {
                    ChildItem childitem1 = group.childList.get(i);
                    childitem1.setChecked(false);
                }
            }
        }else{
            // An empty empname blocks the action-bar button, and a null employeeid is what the
            // submit handler returns if nothing else is checked.
            group.setChildchecked(false);
            empname ="";
            employeeid = null;
        }
        // Redraws every visible row so ticks, colours and header flags match the new state.
        adapter.notifyDataSetChanged();
    }

}
