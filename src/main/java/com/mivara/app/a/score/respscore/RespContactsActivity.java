/*
 * Shows a list of employees grouped by department, each with a responsibility score. Users can
 * filter the list by name, open one employee's detail screen, or return a selection to the screen
 * that started this one. onResume fetches the department list through YqApiClient and stores it in
 * orgList. It then rebuilds listItems as GroupItem and ChildItem wrappers, and the inner
 * ExpandableListAdapter reads listItems directly for every row. The search TextWatcher rebuilds
 * listItems from orgList on each text change. Each rebuild has to be followed by
 * notifyDataSetChanged so the list view matches the new contents.
 */
package com.mivara.app.a.score.respscore;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the click listener for the action bar, the search controls and the submit button, and as
 * the child-click listener for the expandable list. The id passed with the starting intent is used
 * to pre-check matching employees.
 */
public class RespContactsActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener {

    /**
     * Backing data for the adapter: one GroupItem per department in orgList, in the same order. It
     * is cleared and refilled on every fetch and every search change, so group positions are only
     * valid against the current contents.
     */
    private List<GroupItem> listItems = new ArrayList<GroupItem>();
    private List<ChildItem> subListItems = new ArrayList<ChildItem>();
    private ExpandableListView tarChoLstView;
    private LinearLayout tarChoBoxControl;

    private ExpandableListAdapter adapter;
    /**
     * Loading dialog shown once in onCreate. Both fetch callbacks dismiss it.
     */
    private HintDialog dialog;
    /**
     * Latest department list from the server, with each Organization holding its employees. The
     * search filter always rebuilds from this list, so filtering before the first fetch returns
     * yields an empty list.
     */
    List<Organization> orgList = new ArrayList<Organization>();
    ArrayList<String> targetList = new ArrayList<String>();
    /**
     * targetId starts as the value from the launching intent and is matched against employee ids
     * when rows are built. On submit it is replaced by "names|ids".
     */
    String targetName, targetId;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private EditText edit_search;
    /**
     * Kept for the Picasso calls in the inner adapter.
     */
    private Context context;
    /**
     * The layout, the adapter, the dialog, the intent data and the search views are all set up
     * here. The first fetch happens in onResume, which runs after this, so targetId and
     * edit_search are already assigned when the fetch callback reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context =this;
        this.tarChoLstView = (ExpandableListView) this.findViewById(R.id.tarChoLstView);
        this.tarChoBoxControl = (LinearLayout) this.findViewById(R.id.tarChoBoxControl);
        // The bottom control box stays hidden on this screen.
        this.tarChoBoxControl.setVisibility(View.GONE);

        this.configActionBar();

        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);

        this.tarChoLstView.setOnChildClickListener(this);
        dialog = new HintDialog(this);
        dialog.setText("员工列表获取中");
        dialog.show();

        // Must run before any rows are built, because renderCheckState reads targetId.
        this.getIntentData();

        setSearch();

    }

    /**
     * Fetches again on every resume, so scores refresh after returning from the staff or detail
     * screens. The loading dialog is only shown in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.getTargetList();
    }

    /**
     * Binds the search views and attaches the filter. Clicks on the hint row, the clear icon and
     * the cancel text are handled in onClick.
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change rebuilds listItems from orgList rather than narrowing the current
                // list, so deleting characters widens the result again.
                String keyWords = charSequence.toString();
                // A non-empty keyword keeps every department but only the employees whose name
                // contains it, then expands all groups. Departments with no match remain as empty
                // groups.
                if(keyWords.length()>0){
                    RespContactsActivity.this.listItems.clear();
                    List<GroupItem> groupList = new ArrayList<>();

                    for (int j = 0; j < orgList.size(); j++) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = RespContactsActivity.this.orgList.get(j);
                        item.title = orgList.get(j).getDepartmentname() != null ? orgList
                                .get(j).getDepartmentname() : "";
                        groupList.add(item);
                    }
                    // 只保留姓名包含关键字的员工
                    for (int k = 0; k < groupList.size(); k++) {
                        List<ChildItem> childlist = new ArrayList<ChildItem>();
                        // A department with no employee list gets an empty child list, so
                        // getChildrenCount never sees null.
                        if (groupList.get(k).organ.getList() == null) {
                            groupList.get(k).childList = childlist;
                            continue;
                        }
                        for (EmployeeInfo employee : groupList.get(k).organ
                                .getList()) {
                            String sercher_employee;
                            if (employee.getEmployeename() != null) {
                                sercher_employee = employee.getEmployeename();
                            } else {
                                sercher_employee = "";
                            }
                            // indexOf does a case-sensitive substring test, and a match at
                            // position 0 counts. For example, "Li" matches "Li Wei" and "Bo Li"
                            // but not "li". A null name is treated as "", which matches no
                            // non-empty keyword.
                            int index = sercher_employee.indexOf(keyWords);

                            if (index >= 0) {
                                ChildItem cItem = new ChildItem();
                                cItem.type = 0;
                                cItem.title = employee.getEmployeename() != null ? employee
                                        .getEmployeename() : "";
                                cItem.emp = employee;
                                cItem.sex = employee.getSex();
                                cItem.imagepath = employee.getImagepath();
                                // Re-applies the incoming selection, since each rebuild creates
                                // new ChildItem objects with checked false.
                                renderCheckState(cItem);
                                childlist.add(cItem);
                            }
                        }
                        groupList.get(k).childList = childlist;

                    }
                    RespContactsActivity.this.listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    // There is one group per entry in orgList, so orgList.size() equals the group
                    // count here.
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.expandGroup(l);
                    }
                }else {
                    RespContactsActivity.this.listItems.clear();
                    List<GroupItem> groupList = new ArrayList<>();
                    for (Organization org : orgList) {
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = org;
                        item.title = org.getDepartmentname() != null ? org.getDepartmentname() : "";
                        groupList.add(item);
                    }

                    for (GroupItem gItem : groupList) {
                        List<ChildItem> childlist = new ArrayList<ChildItem>();
                        if (gItem.organ.getList() == null || gItem.organ
                                .getList().isEmpty()) {
                            gItem.childList = childlist;
                        } else {
                            for (EmployeeInfo employee : gItem.organ.getList()) {
                                ChildItem cItem = new ChildItem();
                                cItem.type = 0;
                                cItem.title = employee.getEmployeename() != null ? employee
                                        .getEmployeename() : "";
                                cItem.emp = employee;
                                cItem.sex = employee.getSex();
                                cItem.imagepath = employee.getImagepath();
                                renderCheckState(cItem);
                                childlist.add(cItem);
                            }
                            gItem.childList = childlist;
                        }
                    }
                    RespContactsActivity.this.listItems.addAll(groupList);
                    adapter.notifyDataSetChanged();
                    for (int l = 0; l < orgList.size(); l++) {
                        tarChoLstView.collapseGroup(l);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) { }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * If the extras are missing or have no "targetId" key, targetId stays null and no row is
     * pre-checked.
     */
    private void getIntentData(){
        Bundle b = getIntent().getExtras();
        if(b!=null && b.containsKey("targetId")){
            this.targetId = b.getString("targetId");
        }
    }

    /**
     * Requests the department and employee tree. The status checks run in order: 999, then 1999,
     * then any other failure, then an empty list. Only a status of 0 with non-empty data reaches
     * the rebuild.
     */
    private void getTargetList(){
        YqApiClient apiClient = new YqApiClient();
        apiClient.getTargetList(new Callback<ReturnVo<List<Organization>>>(){
            public void success(ReturnVo<List<Organization>> returnVo, Response resp) {
                dialog.dismiss();
                // 如果token失效，重新登录
                if (returnVo != null && returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RespContactsActivity.this, returnVo.getMessage());
                    return;
                } else if (returnVo != null && returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), RespContactsActivity.this);
                    return;
                } else if(returnVo == null || returnVo.getData() == null || returnVo.getStatusCode() != 0){
                    Toast.makeText(RespContactsActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    return;
                }else if(returnVo.getData()==null || returnVo.getData().isEmpty()){
                    Toast.makeText(RespContactsActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                    return;
                }

                dialog.dismiss();

                // Replaces orgList, so later search changes filter this new data.
                orgList = returnVo.getData();
                listItems.clear();
                List<GroupItem> groupList = new ArrayList<>();
                for (Organization org : orgList) {
                    GroupItem item = new GroupItem();
                    item.type = 0;
                    item.organ = org;
                    item.title = org.getDepartmentname() != null ? org.getDepartmentname() : "";
                    groupList.add(item);
                }

                // Builds the full, unfiltered children for every department, in the same way as
                // the empty-keyword branch of the search.
                for (GroupItem gItem : groupList) {
                    List<ChildItem> childlist = new ArrayList<ChildItem>();

                    if (gItem.organ.getList() == null || gItem.organ
                            .getList().isEmpty()) {
                        gItem.childList = childlist;
                    } else {
                        for (EmployeeInfo employee : gItem.organ.getList()) {
                            ChildItem cItem = new ChildItem();
                            cItem.type = 0;
                            cItem.title = employee.getEmployeename() != null ? employee
                                    .getEmployeename() : "";
                            cItem.emp = employee;
                            cItem.sex = employee.getSex();
                            cItem.imagepath = employee.getImagepath();
                            renderCheckState(cItem);
                            childlist.add(cItem);
                        }
                        gItem.childList = childlist;
                    }
                }

                listItems.addAll(groupList);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                // If a keyword is still in the box, setting the same text fires onTextChanged
                // again. This re-filters the freshly loaded data so an active search survives the
                // refresh. The cursor is then moved back to the end of the text.
                if (edit_search.length() > 0) {
                    edit_search.setText(edit_search.getText().toString());
                    edit_search.setSelection(edit_search.length());
                }
            }
            // A network or conversion failure dismisses the dialog and shows the same toast as a
            // bad status, leaving the old list in place.
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Toast.makeText(RespContactsActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks a row checked when targetId contains the employee's id as a substring; the string is
     * not split into separate ids. For example, with targetId "Ann,Bob|12,34", ids "12" and "34"
     * match, and so does any id found inside that string, such as "2".
     */
    private void renderCheckState(ChildItem cItem) {
        // 若保存多人的ID不为空 则将相同id的数据设为选中状态
        if (cItem.emp != null && StringUtil.isNotEmpty(this.targetId)) {
            if (this.targetId != null
                    && this.targetId.contains(cItem.emp.getEmployeeid())) {
                cItem.checked = true;
            }
        }
    }

    /**
     * Replaces the default title with the custom action_bar_message view. It shows the plus box
     * and routes the back and plus clicks to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = this.getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) (actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle))).setText("责任积分");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            // Opens RespScoreDetailActivity with type 1 and closes this screen, so back navigation
            // from the detail screen does not return here.
            case R.id.msgActionBarBoxPlus:
                Intent intent = new Intent(this, RespScoreDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                this.finish();
                break;
            // Clearing the text fires the empty-keyword branch of the filter, which restores the
            // full collapsed list.
            case R.id.search_img_deltext:  //搜索-删除按钮
                edit_search.setText("");
                break;
            // Hides the tap-to-search row and opens the keyboard on the search field.
            case R.id.table_be_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            // Shows the hint row again, clears the filter and hides the keyboard.
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
            // Submit is done in two passes over the visible listItems. The first rejects the
            // selection if any checked row's id equals the logged-in employee's id from DbManager.
            // The second collects the names and ids of the checked rows.
            case R.id.tarChoBtnSubmit:
                boolean isMyself = false;
                // 判断是否选择自己
                for (Iterator<GroupItem> iter = listItems.iterator(); iter
                        .hasNext();) {
                    GroupItem gItem = (GroupItem) iter.next();
                    List<ChildItem> cList = gItem.childList;
                    for (Iterator<ChildItem> iterator = cList.iterator(); iterator
                            .hasNext();) {
                        ChildItem cItem = (ChildItem) iterator.next();
                        if (cItem.checked) {
                            if (cItem.emp.getEmployeeid().equals(
                                    DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                                isMyself = true;// 选中的是自己
                            }
                        }

                    }
                }

                // Returns without setting a result, so the screen stays open for a new choice.
                if (isMyself) {
                    Toast.makeText(this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each checked row appends a leading comma, and the first character is removed
                // afterwards. For example, checked Ann (12) and Bob (34) give nameSb ",Ann,Bob",
                // which becomes "Ann,Bob", and idSb ",12,34", which becomes "12,34".
                StringBuilder nameSb = new StringBuilder();
                StringBuilder idSb = new StringBuilder();

                // 回调传值结果
                for (Iterator<GroupItem> iter = listItems.iterator(); iter
                        .hasNext();) {
                    GroupItem gItem = (GroupItem) iter.next();

                    List<ChildItem> cList = gItem.childList;
                    for (Iterator<ChildItem> iterator = cList.iterator(); iterator
                            .hasNext();) {
                        ChildItem cItem = (ChildItem) iterator.next();

                        if (cItem.checked) {
                            nameSb.append(",").append(
                                    cItem.emp.getEmployeename());
                            idSb.append(",").append(cItem.emp.getEmployeeid());
                        }

                    }
                }

                if (nameSb.length() > 0) {
                    nameSb.deleteCharAt(0);
                    idSb.deleteCharAt(0);
                    this.targetName = nameSb.toString();
                    // The returned targetId combines both lists, for example "Ann,Bob|12,34". That
                    // string is the value renderCheckState searches when it is passed back in.
                    this.targetId = nameSb.toString() + "|" + idSb.toString();
                    Intent data = new Intent();
                    data.putExtra("target", targetName);
                    data.putExtra("targetId", targetId);

                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    Intent data = new Intent();
                    data.putExtra("target", "");
                    data.putExtra("targetId", "");

                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Positions refer to the current, possibly filtered, listItems, which is the same list the
     * adapter draws from. Returning true marks the click as handled after opening
     * RespStaffActivity with the row's EmployeeInfo.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);

        EmployeeInfo employeeInfo = childitem.emp;

        Intent intent = new Intent(this, RespStaffActivity.class);
        intent.putExtra("emp", employeeInfo);
        startActivity(intent);
        return true;
    }

    /**
     * Wrapper for one department row. title is the department name, or "" when it is null.
     * childChkCount above zero turns the title blue in getGroupView.
     */
    private class GroupItem {
        public boolean checked;
        public String title;
        public List<ChildItem> childList;
        public int type;
        public Organization organ;
        public YqPointEvent entity;
        int childChkCount = 0;
    }

    /**
     * Wrapper for one employee row. It copies the name, sex and image path from emp and carries
     * the checked flag used by submit.
     */
    private class ChildItem {
        public boolean checked;
        public String title;
        public String sex;
        public EmployeeInfo emp;
        public YqPointEvent entity;
        public String imagepath;
        public int type;
    }

    /**
     * Reads the outer listItems on every call rather than holding its own copy. Any change to
     * listItems must be followed by notifyDataSetChanged before the list redraws.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public int getGroupCount() {
            return listItems.size();
        }

        public int getChildrenCount(int groupPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.size();
        }

        public Object getGroup(int groupPosition) {
            return listItems.get(groupPosition);
        }

        public Object getChild(int groupPosition, int childPosition) {
            GroupItem group = listItems.get(groupPosition);
            return group.childList.get(childPosition);
        }

        /**
         * Every id is 0 and hasStableIds is false, so the list view cannot rely on ids to track
         * rows across data changes.
         */
        public long getGroupId(int groupPosition) {
            return 0;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView when one is given and keeps its child views in a ViewHolder tag, so
         * findViewById runs only when a row is first inflated.
         */
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupItem item = listItems.get(groupPosition);

            ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView
                        .findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView
                        .findViewById(R.id.itemEventImg);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.itemEventLabTime.setText(item.title);
            // 修改分组组织字体颜色
            if (item.childChkCount > 0) {
                holder.itemEventLabTime
                        .setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(
                        R.color.black));
            }

            // The arrow drawable follows the expansion state on each bind.
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
            } else {
                holder.itemEventImg
                        .setBackgroundResource(R.drawable.right_arraw);
            }

            return convertView;
        }

        /**
         * Child rows reuse views through SubViewHolder in the same way as group rows. Every field
         * is set on each bind so that recycled rows show no stale data.
         */
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            GroupItem group = listItems.get(groupPosition);
            ChildItem item = group.childList.get(childPosition);
            SubViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView
                        .findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);

                holder.itemSubEventImg = (ImageView) convertView
                        .findViewById(R.id.itemSubEventImg);

                holder.resp_total  = (TextView) convertView.findViewById(R.id.resp_total);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // The check image is always hidden in this screen, and the score text is always shown
            // with the 分 suffix.
            holder.itemSubEventImg.setVisibility(View.GONE);

            holder.resp_total.setVisibility(View.VISIBLE);
            holder.resp_total.setText(item.emp.getRespScoreCount() + "分");
            // 无头像时显示姓名的后两个字
            if(item.title.length()>2){
                if(item.imagepath==null || item.imagepath.equals("")){
                    holder.item_contcats_avator.setText(item.title.substring(item.title.length()-2));

                }else{
                    holder.item_contcats_avator.setText("");
                }
            }else{
                if(item.imagepath==null || item.imagepath.equals("")){
                    holder.item_contcats_avator.setText(item.title);

                }else{
                    holder.item_contcats_avator.setText("");
                }
            }
            // With no image path, the request uses a fixed string rather than the employee's path.
            // The placeholder is the man background when sex equals "1" and the woman background
            // for any other value, including null.
            if(item.imagepath==null || item.imagepath.equals("")){
                if("1".equals(item.sex)) {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }else {
                    Picasso.with(context).load("www.baidu.com").resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            }else{
                // With an image path, both branches load IMAGE_URL plus the path with the no_photo
                // placeholder, resized to 480x480 and decoded as RGB_565.
                if("1".equals(item.sex)) {
                    Picasso.with(context).load(YqConstants.IMAGE_URL+item.imagepath).resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }else{
                    Picasso.with(context).load(YqConstants.IMAGE_URL+item.imagepath).resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
                }
            }

            holder.itemSubEventLabName.setText(item.title);

            return convertView;
        }

        /**
         * Returning true lets child rows receive clicks, which onChildClick depends on.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Caches the title and arrow views of a group row.
         */
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
        }

        /**
         * Caches the name, avatar text, circular image, check image and score views of an employee
         * row.
         */
        class SubViewHolder {
            private TextView itemSubEventLabName;
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;
            private ImageView itemSubEventImg;
            private TextView resp_total;
        }
    }
}
