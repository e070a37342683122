/*
 * Lets the user pick one employee from a server-fetched list and returns that pick to the calling
 * screen. onCreate reads the intent extras, wires the views and adapter, then starts one of two
 * fetches; on success the list is kept in empList and setList rebuilds listItems as a single
 * expanded group that the adapter draws. Typing in the search box filters empList by name and
 * rebuilds the same group. Tapping a child toggles its checked flag, clears every other flag and
 * stores the employee in auditor. Submit checks auditor and returns it, along with the ids and
 * names of the other listed employees as comma-joined strings.
 */
package com.mivara.app.a.score.jkapply;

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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArrangerChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener{
    /**
     * Set to this activity in onCreate; the adapter passes it to Picasso when loading avatars.
     */
    private Context context;
    private String title;
    /**
     * A value of 1 selects the absence fetch; any other value, including the default 0, selects
     * the leave fetch.
     */
    private int type;
    /**
     * When this is 2, submit skips the check that rejects picking the current user.
     */
    private int only;
    private boolean isArrangerChoose;// 是否选择调班人
    /**
     * Reads listItems directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private ExpandableListAdapter adapter;
    /**
     * Rebuilt by setList, which always leaves exactly one group in it.
     */
    private List<GroupItem> listItems = new ArrayList<>();
    private ExpandableListView evChoLstView;
    /**
     * Index of the last checked child and its group, written only when a tap checks a child.
     */
    private int chkGroupPosition;
    private int chkChildPosition;
    /**
     * Filtered subset of empList, rebuilt on each non-empty search keystroke.
     */
    private List<EmployeeInfo> search_list = new ArrayList<>();
    private EditText et_search;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private String[] Colors = {"#ee96cb", "#8ee2d0", "#89cf93", "#8daae0", "#89cfc1", "#4878c9", "#48a9c9", "#ffb97a", "#ff937a"};
    private boolean defindAuditorChoose;// 是否自定义审核人
    /**
     * The single selected employee, or null when nothing is checked; submit reads it and returns
     * it.
     */
    private EmployeeInfo auditor;
    /**
     * The full server list; filtering and submit both read this, never the filtered subset, so
     * hidden employees still count at submit.
     */
    private List<EmployeeInfo> empList = new ArrayList<EmployeeInfo>();
    ArrayList<String> targetList= new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context = this;
        // Reloads the app-wide current employee from the database, because submit compares ids
        // against it.
        YqApplication.setEmployee(DbManager.getInstance().getEmployeeInfo(true));
        Intent intent = getIntent();
        // A missing title becomes an empty string, so the header and toasts never show the text
        // "null".
        title = intent.getStringExtra("title")==null?"":intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        only = intent.getIntExtra("only",0);
        isArrangerChoose = intent.getBooleanExtra("isArrangerChoose", false);
        defindAuditorChoose = intent.getBooleanExtra("defindAuditorChoose", false);
        evChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        et_search = (EditText) findViewById(R.id.et_award_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_be_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);
        setSearchEvent();
        configActionBar();
        // The adapter is created before the fetch starts, because the fetch callbacks call
        // setList, which notifies it.
        adapter = new ExpandableListAdapter(this);
        evChoLstView.setAdapter(adapter);
        evChoLstView.setOnChildClickListener(this);
        // The value of type decides which server endpoint supplies the employee list.
        if(type==1){
            this.initData2();
        }else {
            this.initData();
        }
    }
    /**
     * 设置搜索选项
     */
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matching is a case-sensitive substring test on the employee name; for example,
                // "ab" matches "xaby" but not "xAby".
                String keyWords = charSequence.toString();
                if(keyWords.length()>0){
                    //有搜索条件
                    search_list = new ArrayList<>();
                    search_list.clear();
                    for (int j = 0; j < empList.size(); j++) {
                        String sercher_employee = empList.get(j).getEmployeename();
                        int index = sercher_employee.indexOf(keyWords);
                        if (index >= 0) {
                            search_list.add(empList.get(j));
                        }
                    }
                    // setList builds new child items, so check marks are not carried over to the
                    // filtered rows, while auditor keeps the earlier pick.
                    setList(search_list);
                }else {
                    // 无输入条件
                    setList(empList);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        // Turns off the default home and title so that only the inflated custom bar is shown.
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.action_bar_message, null);
        actionbar.setCustomView(v, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // The same title that came in through the intent also names the list group and appears in
        // the toasts.
        labTitle.setText(title);
        // The plus button is hidden; onClick has no case for it, so a tap on it falls to the
        // default case.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this); // actionBar back
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this); // actionBar plus
    }
    private void initData() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.leaveApplyAuditorChoose(new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> vo, Response response) {
                // Status 999 shows a login-again dialog and builds no list.
                if(vo.getStatusCode()==999){
                    // 需要重新登录
                    YqBizHelper.loginAgainDialog(ArrangerChooseActivity.this,vo.getMessage());
                }else {
                    // Any non-zero status or an empty list only shows a toast, so whatever list
                    // was on screen stays as it was.
                    if (vo == null || vo.getStatusCode() != 0 || vo.getData()== null || vo.getData().isEmpty()) {
                        Toast.makeText(ArrangerChooseActivity.this, title+ "获取失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // The server list replaces empList, and empList is then what both search
                        // and submit use.
                        empList = vo.getData();
                        setList(empList);
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Redraws from the current empList (empty if nothing loaded yet), so the titled
                // group header still appears before the toast.
                setList(empList);
                Toast.makeText(ArrangerChooseActivity.this, title + "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initData2() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.absenceApplyAuditorChoose(new Callback<ReturnVo<List<EmployeeInfo>>>() {
            @Override
            public void success(ReturnVo<List<EmployeeInfo>> vo, Response response) {
                // Same handling as initData, but the toasts also show the server or error message.
                if(vo.getStatusCode()==999){
                    // 需要重新登录
                    YqBizHelper.loginAgainDialog(ArrangerChooseActivity.this,vo.getMessage());
                }else {
                    if (vo == null || vo.getStatusCode() != 0 || vo.getData()== null || vo.getData().isEmpty()) {
                        Toast.makeText(ArrangerChooseActivity.this, title + "获取失败1"+vo.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        empList = vo.getData();
                        setList(empList);
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Keeps the existing list on screen and appends the network error text to the
                // toast.
                setList(empList);
                Toast.makeText(ArrangerChooseActivity.this, title + "获取失败"+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void setList(List<EmployeeInfo> list) {
        // Clears the old rows first so each rebuild yields exactly one group instead of adding
        // more.
        listItems.clear();
        List<GroupItem> groupList = new ArrayList<>();
        GroupItem groupItem = new GroupItem();
        groupItem.type = 0;
        groupItem.title = title;
        final List<ChildItem> childlist = new ArrayList<>();
        for (int r = 0; r < list.size(); r++) {
            final ChildItem childItem = new ChildItem();
            childItem.type = 0;
            // Each child item keeps the employee object, which onChildClick later copies into
            // auditor.
            childItem.title = list.get(r).getEmployeename();
            childItem.emp = list.get(r);
            childlist.add(childItem);
        }
        groupItem.childList = childlist;
        groupList.add(groupItem);
        listItems.addAll(groupList);
        adapter.notifyDataSetChanged();
        // Opens the single group after each rebuild; it always exists because one group is added
        // just above.
        evChoLstView.expandGroup(0);
    }
    /**
     * 点击事件处理
     *
     * @param v 按钮触发的事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                // 取消按钮
                this.setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.search_img_deltext:
                // Setting empty text fires the text watcher, which restores the full list.
                et_search.setText("");
                break;
            case R.id.text_search_cancel:
                // Shows the placeholder row again and hides the keyboard after clearing the
                // search.
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_be_search:
                // Hides the placeholder row so the search field can be used, then opens the
                // keyboard on it.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.tarChoBtnSubmit:
                // Submit needs a selection; without one it shows a toast and the screen stays
                // open.
                if(auditor==null){
                    Toast.makeText(ArrangerChooseActivity.this, "请选择" + title, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Unless only is 2 or the screen is choosing an arranger, picking your own
                // employee id is rejected.
                if(only!=2 && !isArrangerChoose && auditor.getEmployeeid().equals(YqApplication.getEmployee().getEmployeeid())) {
                    Toast.makeText(ArrangerChooseActivity.this, "选择错误，请重新选择", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                // The same employee goes under two keys, so a caller can read either "auditor" or
                // "arranger".
                intent.putExtra("auditor",auditor);
                intent.putExtra("arranger",auditor);//调班人
                StringBuilder sbAuditIds = new StringBuilder();
                StringBuilder sbAuditNames = new StringBuilder();
                // Collects everyone in empList except the pick and the current user, each with a
                // leading comma; for example, with A, B and C listed, B picked and C as the
                // current user, the ids become ",A".
                for(int r = 0; r < empList.size(); r++) {
                    if(!auditor.getEmployeeid().equals(empList.get(r).getEmployeeid())){
                        if(!YqApplication.getEmployee().getEmployeeid().equals(empList.get(r).getEmployeeid())){
                            sbAuditIds.append(",");
                            sbAuditIds.append(empList.get(r).getEmployeeid());
                            sbAuditNames.append(",");
                            sbAuditNames.append(empList.get(r).getEmployeename());
                        }
                    }
                }
                // Drops the first comma, so ",A" becomes "A"; when nobody else is left, neither
                // extra is added.
                if(sbAuditIds.length() > 0) {
                    sbAuditIds.deleteCharAt(0);
                    sbAuditNames.deleteCharAt(0);
                    intent.putExtra("sbAuditIds", sbAuditIds.toString());
                    intent.putExtra("sbAuditNames", sbAuditNames.toString());
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * One list header; childChkCount is true while one of its children is checked and turns the
     * header text blue.
     */
    private class GroupItem {
        public String title;
        public int type;
        public boolean checked;
        boolean childChkCount = false;
        public List<ChildItem> childList;
    }
    /**
     * One employee row; checked decides the check icon and the name color.
     */
    private class ChildItem {
        public String title;
        public int type;
        public boolean checked;
        public EmployeeInfo emp;
    }
    /**
     * Draws listItems as groups and children; row state lives in the item objects, not in the
     * views.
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
            // Counts come straight from the current listItems, so they match the last rebuild.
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
            // Ids are plain positions, which is consistent with hasStableIds returning false,
            // since setList replaces all the items.
            return groupPosition;
        }
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }
        @Override
        public boolean hasStableIds() {
            return false;
        }
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupItem item = listItems.get(groupPosition);
            ViewHolder holder;
            // A row view is inflated once and its holder is cached in the tag, so recycled views
            // skip the findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.itemEventLabTime.setText(item.title);
            if (item.childChkCount) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }

            // Shows the down arrow when the group is open and the right arrow when it is closed.
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
            }
            return convertView;
        }
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            final GroupItem group = listItems.get(groupPosition);
            final ChildItem item = group.childList.get(childPosition);
            SubViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_sub_event, null);
                holder = new SubViewHolder();
                //显示名字
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                //未选中与选中状态的图片
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                //显示头像
                holder.img_avator = (com.mivara.app.a.contacts.view.CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // Without an image path, names longer than two characters show their last two
            // characters, so "abcde" shows "de"; shorter names show in full. With an image path
            // the text is cleared so it does not sit over the photo.
            if (item.title.length() > 2){
                if (item.emp.getImagepath()==null || item.emp.getImagepath().equals("")){
                    holder.item_contcats_avator.setText(item.title.substring(item.title.length() - 2));
                }else {
                    holder.item_contcats_avator.setText("");
                }
            }else {
                if (item.emp.getImagepath()==null || item.emp.getImagepath().equals("")){
                    holder.item_contcats_avator.setText(item.title);
                }else {
                    holder.item_contcats_avator.setText("");
                }
            }
            //判断头像图片路径，如果为空就是默认图片，不为空就按该路径显示图片
            if (item.emp.getImagepath() != null && !item.emp.getImagepath().equals("")) {
                if (item.emp.getSex().equals("1")){
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.emp.getImagepath())
                            .resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }else {
                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.emp.getImagepath())
                            .resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }
            } else {
                // Without a path the placeholder depends on the sex value: "1" uses the man
                // background, and any other value uses the woman background.
                if(item.emp.getSex().equals("1")){
                    Picasso.with(context).load("www.baidu.com")
                            .resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }else {
                    Picasso.with(context).load("www.baidu.com")
                            .resize(480,480).placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }
            }
            holder.itemSubEventLabName.setText(item.title);//显示名字在控件上
            //判断是否选中了并来设置图片
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));//选中后改变的颜色
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));//选中的图片
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_off));//未选中的图片
            }
            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or onChildClick would never be called.
            return true;
        }
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
        }
        /**
         * 子控件ViewHolder
         */
        class SubViewHolder {
            private TextView itemSubEventLabName,item_contcats_avator;
            private ImageView itemSubEventImg;
            private CustomCircleImageView img_avator;
        }
    }
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);
        // A tap toggles the row, so a second tap on the same employee deselects it.
        childitem.checked = !childitem.checked;
        if (childitem.checked) {
            group.childChkCount = true;
            chkChildPosition = childPosition;
            chkGroupPosition = groupPosition;
            // Clears the children and the header flag of every other group so that only one
            // selection exists across the list.
            for (int i = 0; i < listItems.size(); i++) {
                if (i != groupPosition) {
                    GroupItem item = listItems.get(i);
                    for (int r = 0; r < item.childList.size(); r++) {
                        item.childList.get(r).checked = false;
                    }
                    item.childChkCount =  false;
                }
            }
            // Then clears this group's other children, leaving the tapped row as the only one
            // checked.
            for(int i = 0; i < group.childList.size(); i++) {
                if(i != childPosition) {
                    group.childList.get(i).checked = false;
                }
            }
            auditor = childitem.emp;
        } else {
            group.childChkCount = false;
            // Unchecking clears auditor, so submit then asks the user to choose again.
            auditor = null;
        }
        // Redraws every row so the cleared check marks and header colors appear.
        adapter.notifyDataSetChanged();
        // Returning true marks the click as handled.
        return true;
    }
}
