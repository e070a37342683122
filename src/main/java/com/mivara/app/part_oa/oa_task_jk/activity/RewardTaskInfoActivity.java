/*
 * Shows employees grouped by department in an expandable list and lets the user pick one,
 * returning that employee's id to the calling screen as a result. onCreate wires the views and
 * shows a hint dialog, and each onResume calls getTargetList, which fetches the departments,
 * rebuilds listItems from them and refreshes the adapter. The search watcher rebuilds listItems
 * from the stored orgList, keeping only names that contain the typed text. Taps go through
 * onChildClick, which keeps at most one child checked and records it in employeeid. Submit scans
 * the displayed rows and refuses the user's own id.
 */
package com.mivara.app.part_oa.oa_task_jk.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Organization;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles both plain view clicks (title bar, search bar, submit) and child-row taps of the
 * expandable list.
 */
public class RewardTaskInfoActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    private HintDialog dialog;
    private ExpandableListView tarChoLstView;
    /**
     * The groups currently on screen. The adapter reads this list directly, so each rebuild must
     * clear and refill it and then call notifyDataSetChanged.
     */
    private List<GroupItem> listItems = new ArrayList<GroupItem>();
    private ExpandableListAdapter adapter;
    /**
     * Holds the last successful server response. Search rebuilds start from it, so before the
     * first load they find nothing and show an empty list.
     */
    List<Organization> orgList = new ArrayList<>();


    /**
     * Id of the employee last tapped into the checked state, or null when none is checked. When it
     * is set, renderCheckState ignores targetId.
     */
    private String employeeid;
    ArrayList<String> targetList = new ArrayList<>();
    /**
     * Preselected id passed in by the caller as the "selectId" extra. It may be null or empty,
     * which renderCheckState tolerates.
     */
    String targetId;
    String targetName;
    private EditText edit_search;
    private TableRow table_before_search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        isFullScreen(findViewById(R.id.rl_title));
        tarChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        TextView tarChoBtnSubmit = (TextView) findViewById(R.id.tarChoBtnSubmit);
        configActionBar();
        targetId = getIntent().getStringExtra("selectId");
        tarChoBtnSubmit.setOnClickListener(this);
        adapter = new ExpandableListAdapter(this);
        tarChoLstView.setAdapter(adapter);
        tarChoLstView.setDividerHeight(0);
        tarChoLstView.setChildDivider(null);
        tarChoLstView.setOnChildClickListener(this);
        // The dialog stays up until the first server reply. Both the success and failure callbacks
        // dismiss it.
        dialog = new HintDialog(this);
        dialog.show();
        setSearch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list from the server and
        // rebuilds it, keeping the employee last tapped checked.
        getTargetList();
    }

    /**
     * Binds the search bar. The placeholder row hides itself on tap, and each text change rebuilds
     * the list from orgList.
     */
    private void setSearch() {
        ImageView search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        TextView text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        edit_search = (EditText) findViewById(R.id.edit_search);


        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);
        edit_search.setHint(R.string.search_emp_name);
        /**
         * 监听edit_search是否变换，时实查询
         */
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches build fresh GroupItem and ChildItem objects, so check marks left
                // on the old objects are lost. Only employeeid, or else targetId, brings the check
                // back through renderCheckState.
                String input = s.toString();
                if (input.length() > 0) {
                    // 有输入文本，对结果进行过滤
                    listItems.clear();
                    List<GroupItem> groupListItems = new ArrayList<>();
                    for (int i = 0; i < orgList.size(); i++) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.type = GROUP_TYPE_ITEM;
                        groupItem.organ = orgList.get(i);
                        groupItem.title = orgList.get(i).getDepartmentname()!=null?orgList.get(i).getDepartmentname():"";
                        groupListItems.add(groupItem);
                    }
                    for (int i = 0; i < groupListItems.size(); i++) {
                        List<ChildItem> childList = new ArrayList<ChildItem>();
                        if (groupListItems.get(i).organ.getList() != null) {
                            for (EmployeeInfo childItem : groupListItems.get(i).organ.getList()) {
                                String employeename = childItem.getEmployeename()!=null?childItem.getEmployeename():"";
                                // Plain case-sensitive substring test. For example, input "Li"
                                // matches "Lina" but not "lina". A null name becomes "" and so
                                // never matches non-empty input.
                                if (employeename.indexOf(input) >= 0){
                                    ChildItem childItems = new ChildItem();
                                    childItems.type = CHILD_TYPE_ITEM;
                                    childItems.title = childItem.getEmployeename()!=null?childItem.getEmployeename():"";
                                    childItems.emp = childItem;
                                    childItems.sex = childItem.getSex();
                                    childItems.imagepath = childItem.getImagepath();
                                    renderCheckState(childItems, groupListItems.get(i));
                                    childList.add(childItems);
                                }
                            }
                        }

                        groupListItems.get(i).childList = childList;

                    }

                    // Departments with no matching employee are dropped. Group positions then
                    // index listItems, not orgList, and onChildClick and the adapter both use
                    // listItems positions.
                    for (GroupItem item : groupListItems) {
                        if (item.childList != null && item.childList.size() > 0) {
                            listItems.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // 将被过滤后的 listItems 全部展开
                    for (int i = 0; i < listItems.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                } else {
                    // 无输入文本
                    listItems.clear();
                    List<GroupItem> groupListItems = new ArrayList<>();
                    for (Organization organ : orgList) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.type = GROUP_TYPE_ITEM;
                        groupItem.organ = organ;
                        groupItem.title = organ.getDepartmentname()!=null?organ.getDepartmentname():"";
                        groupListItems.add(groupItem);
                    }

                    for (GroupItem groupItem : groupListItems) {
                        List<ChildItem> childList = new ArrayList<ChildItem>();
                        if(groupItem.organ.getList()!=null && !groupItem.organ.getList().isEmpty()){
                            for (EmployeeInfo childItem : groupItem.organ.getList()) {
                                ChildItem childItems = new ChildItem();
                                childItems.type = CHILD_TYPE_ITEM;
                                childItems.title = childItem.getEmployeename()!=null?childItem.getEmployeename():"";
                                childItems.emp = childItem;
                                childItems.sex = childItem.getSex();
                                childItems.imagepath = childItem.getImagepath();
                                renderCheckState(childItems, groupItem);
                                childList.add(childItems);
                            }
                            groupItem.childList = childList;

                        }else{
                            groupItem.childList = childList;
                        }
                    }
                    for (GroupItem groupItem : groupListItems) {
                        if (groupItem.childList != null && groupItem.childList.size() > 0) {
                            listItems.add(groupItem);
                        }
                    }

                    adapter.notifyDataSetChanged();

                    // 全部展开
                    for (int i = 0; i < listItems.size(); i++) {
                        tarChoLstView.expandGroup(i);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests the department list with its employees. On success it rebuilds listItems in server
     * order, and each department becomes a group whose employees are its children.
     */
    private void getTargetList() {
        new YqApiClient().rewardTaskEmp(new Callback<ReturnVo<List<Organization>>>() {
            @Override
            public void success(ReturnVo<List<Organization>> organListReturnVo, Response response) {
                dialog.dismiss();
                // Status 999 asks the user to log in again. Status 1999 clears the stored token,
                // resets the app token to an empty SysToken and shows the server message. Any
                // status other than 0 and these two shows a connection error and leaves the list
                // unchanged.
                if (organListReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RewardTaskInfoActivity.this, organListReturnVo.getMessage());
                } else if (organListReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(organListReturnVo.getMessage(), RewardTaskInfoActivity.this);
                } else if (organListReturnVo.getStatusCode() == 0) {
                    // A null or empty result only shows a toast and returns, so orgList and
                    // listItems keep their previous contents.
                    if (organListReturnVo.getData() == null || organListReturnVo.getData().isEmpty()) {
                        Toast.makeText(RewardTaskInfoActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //组织机构列表
                    orgList = organListReturnVo.getData();
                    listItems.clear();
                    List<GroupItem> groupListItems = new ArrayList<>();
                    for (Organization organ : orgList) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.type = GROUP_TYPE_ITEM;
                        groupItem.organ = organ;
                        groupItem.title = organ.getDepartmentname()!=null?organ.getDepartmentname():"";
                        groupListItems.add(groupItem);
                    }

                    for (GroupItem groupItem : groupListItems) {
                        List<ChildItem> childList = new ArrayList<ChildItem>();
                        if(groupItem.organ.getList()!=null && !groupItem.organ.getList().isEmpty()){
                            for (EmployeeInfo childItem : groupItem.organ.getList()) {
                                ChildItem childItems = new ChildItem();
                                childItems.type = CHILD_TYPE_ITEM;
                                childItems.title = childItem.getEmployeename()!=null?childItem.getEmployeename():"";
                                childItems.emp = childItem;
                                childItems.sex = childItem.getSex();
                                childItems.imagepath = childItem.getImagepath();
                                // Marks the row matching employeeid, or else targetId, as checked
                                // and highlights its department title.
                                renderCheckState(childItems, groupItem);
                                childList.add(childItems);
                            }
                            groupItem.childList = childList;

                        }else{
                            groupItem.childList = childList;
                        }
                    }

                    // Every department is added here, including those with an empty childList.
                    // These show as headers that expand to nothing.
                    listItems.addAll(groupListItems);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    Toast.makeText(RewardTaskInfoActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // The error's string form goes to getNetError from the base class.
                getNetError(error.toString());
            }
        });

    }
    /**
     * 选择成员当前状态
     *
     * @param cItem
     * @param groupItem
     */
    private void renderCheckState(ChildItem cItem, GroupItem groupItem) {
        if (cItem.emp == null) {
            return;
        }
        // A child is checked when its id is the tapped employeeid or, with no tap, equals targetId.
        // That also sets childchecked on the group, which draws the department title in the theme
        // colour.
        if (employeeid != null ? employeeid.equals(cItem.emp.getEmployeeid())
                : StringUtil.isNotEmpty(targetId) && targetId.equals(cItem.emp.getEmployeeid())) {
            cItem.checked = true;
            groupItem.childchecked = true;
        }
    }

    /**
     * Sets the fixed title text and makes the back box finish the activity.
     */
    private void configActionBar() {
        TextView tit = (TextView) findViewById(R.id.msgActionBarLabTitle);
        tit.setText("选择人员");
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Clearing the text fires onTextChanged with empty input, which restores the
            // unfiltered list.
            case R.id.search_img_deltext:
                edit_search.setText("");
                break;
            // Tapping the placeholder row hides it, exposing edit_search, and raises the keyboard
            // on it.
            case R.id.table_before_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(edit_search);
                break;
            case R.id.tarChoBtnSubmit://选择完成
                // employeeid is recomputed from the rows currently in listItems. If a search has
                // filtered out the checked employee, it ends up null here.
                boolean self = false;
                employeeid = null;
                for (GroupItem item : listItems) {
                    for (ChildItem citem : item.childList){
                        // The current user's id comes from DbManager.getEmployeeInfo(true). A
                        // match on any checked row blocks the submit.
                        if (citem.checked && citem.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                            self = true;
                        }
                        // If several children were checked, the last one in list order wins. If
                        // none is checked, employeeid is null.
                        if (citem.checked){
                            employeeid = citem.emp.getEmployeeid();
                        }
                    }

                }
                // When the user picked themself, a toast is shown and the screen stays open.
                // employeeid keeps the value just scanned.
                if (self) {
                    Toast.makeText(this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                // RESULT_OK is set even when nothing is checked, and then the "empid" extra holds
                // null.
                Intent sender = new Intent();
                sender.putExtra("empid", employeeid);
                setResult(RESULT_OK, sender);
                finish();
                break;
            // Brings back the placeholder, clears the filter through the text watcher and hides
            // the keyboard.
            case R.id.text_search_cancel:
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();
                break;
        }
    }


    private final static int GROUP_TYPE_ITEM = 0x00;
    private final static int CHILD_TYPE_ITEM = 0x00;


    /**
     * One employee row. checked drives the tick icon and the theme colour of the name, and emp
     * supplies the id compared on tap and on submit.
     */
    private class ChildItem {
        public int type;
        public String title;
        public YqPointEvent entity;
        public EmployeeInfo emp;
        public boolean checked;
        public boolean checkedInfo = true;
        public String sex;
        public String imagepath;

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
     * One department header. childchecked turns the title to the theme colour. After every rebuild
     * in this class childList is non-null, which the adapter's count and lookup methods rely on.
     */
    private class GroupItem {
        public int type;
        public String title;
        public YqPointEvent entity;
        public Organization organ;
        public List<ChildItem> childList;
        public boolean checked;
        int childChkCount = 0;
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
     * Serves rows straight from listItems with no copy, so group and child positions are plain
     * indexes into that list and its childList entries.
     */
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            super();
            mInflater = LayoutInflater.from(context);
        }


        /**
         * 获得分组总数
         */
        @Override
        public int getGroupCount() {
            return listItems.size();
        }

        /**
         * 获得指定分组中子元素总数
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return listItems.get(groupPosition).childList.size();
        }

        /**
         * 获得指定的分组数据
         */
        @Override
        public Object getGroup(int groupPosition) {
            return listItems.get(groupPosition);
        }

        /**
         * 获得指定分组中的指定子元素数据
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listItems.get(groupPosition).childList.get(childPosition);
        }

        /**
         * 获得指定分组的ID
         */
        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions and hasStableIds returns false, so full rebuilds of listItems are
            // never mistaken for the old rows.
            return groupPosition;
        }

        /**
         * 获得子元素ID
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Delegates to the base class, which packs the group and child positions into one long
            // id.
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);
        }


        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupItem groupItem = listItems.get(groupPosition);
            final ViewHolder holder;
            // Inflates the header once and caches its views in a ViewHolder on the tag, so
            // recycled views skip the lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            holder.itemEventLabTime.setText(groupItem.title);
            // Both colours are set explicitly, because a recycled header may still carry the theme
            // colour from a highlighted department.
            if (groupItem.isChildchecked()) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.themcolor));
            } else {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }
            if (isExpanded) {//展开
                holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
            } else {//合并
                holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
            }
            // The divider is hidden only under the last header while it is collapsed. When that
            // group is open, getChildView hides the divider under its last child instead. For
            // example, with three groups, group 2 collapsed hides the line on its header, and
            // group 2 expanded hides it after its final employee.
            if (!isExpanded && groupPosition == listItems.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            return convertView;

        }


        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows use the same holder caching as headers, with their own SubViewHolder
            // type.
            ChildItem childItem = listItems.get(groupPosition).childList.get(childPosition);
            SubViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            // The divider is hidden only for the final child of the final group, matching the
            // header rule above.
            if (groupPosition == listItems.size() - 1 && isLastChild) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Passes the name, image path and sex, together with both avatar views, to
            // ImageUtil.setCircleImg.
            ImageUtil.setCircleImg(RewardTaskInfoActivity.this, childItem.title, childItem.imagepath, holder.item_contcats_avator, childItem.sex, holder.img_avator);

            holder.itemSubEventLabName.setText(childItem.title);
            // The icon and colour are reset in both branches, because convertView may come from a
            // row that was checked before.
            if (childItem.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.themcolor));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }


            return convertView;
        }

        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;//图标
            private View line;
        }

        class SubViewHolder {
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;
            private TextView itemSubEventLabName;
            private TextView resp_total;
            private LinearLayout task_info;
            private ImageView itemSubEventImg;//图标
            private View line;
        }

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        GroupItem groupItem = listItems.get(groupPosition);
        ChildItem childItem = groupItem.childList.get(childPosition);
        childItem.setChecked(!childItem.isChecked());
        if (childItem.isChecked()) {
            employeeid = childItem.emp.getEmployeeid();
            //点击某个子项 则其他所有子项都不选择
            groupItem.setChildchecked(true);
            // Clears every child and highlight in all other groups. The loop below clears the
            // siblings in the tapped group.
            for (int i = 0; i < listItems.size(); i++) {
                if (i != groupPosition) {
                    GroupItem listItem = listItems.get(i);
                    for (int ii = 0; ii < listItem.childList.size(); ii++) {
                        ChildItem otherChild = listItem.childList.get(ii);
                        otherChild.setChecked(false);
                    }
                    listItem.setChildchecked(false);
                }
            }
            for (int i = 0; i < groupItem.childList.size(); i++) {
                if (i != childPosition) {
                    ChildItem sibling = groupItem.childList.get(i);
                    sibling.setChecked(false);
                }
            }
        } else {
            // Unchecking removes this group's highlight. This is enough because at most one child
            // across all groups was checked.
            groupItem.setChildchecked(false);
            employeeid = null;
        }
        // Redraws the tick icons and title colours. Returning true marks the tap as handled.
        adapter.notifyDataSetChanged();
        return true;
    }
}
