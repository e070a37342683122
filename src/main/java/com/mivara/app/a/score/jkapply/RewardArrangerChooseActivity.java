/*
 * Lets the user pick one arranger for the reward event passed in the intent, and hands that
 * person's name and id back to the calling activity. onCreate wires the views and adapter, then
 * initData requests the candidates from the server. setList turns the current list (the full list,
 * or the search box's filtered list) into a single group of child rows and keeps that list in
 * shownList. onChildClick keeps at most one row checked and remembers its position; submit reads
 * the person at that position from shownList. The adapter reads listItems directly, so each change
 * to it is followed by notifyDataSetChanged.
 */
package com.mivara.app.a.score.jkapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.mivara.app.a.score.jkarrival.entity.GetListJK;
import com.mivara.app.a.score.jkarrival.entity.ListJK;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity itself handles both button clicks and list row clicks, so all routing happens in
 * onClick and onChildClick by view id or position.
 */
public class RewardArrangerChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    private Context context;
    private ExpandableListView evChoLstView;
    private ExpandableListAdapter adapter;
    /**
     * Backing data for the adapter; setList rebuilds it with exactly one group, so only group
     * index 0 ever holds rows.
     */
    private List<GroupItem> listItems = new ArrayList<GroupItem>();
    /**
     * Position of the most recently checked row; both start at 0, so before any click submit looks
     * at row 0 and relies on its checked flag.
     */
    private int chkGroupPosition;
    private int chkChildPosition;
    private EditText et_search;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    /**
     * Full candidate list from the server; it stays null until a request succeeds with status 0,
     * and the search watcher does nothing while it is null.
     */
    private List<ListJK> listJK;
    // 当前列表中显示的经办人
    private List<ListJK> shownList;
    private JkEvent event;

    private HintDialog hintDialog;

    /**
     * Reused buffer for search results; setList stores this same object in shownList, so clearing
     * it on the next keystroke also empties shownList until setList runs again.
     */
    private List<ListJK> slist = new ArrayList<ListJK>();
    private String[] arrangerNames;
    private String[] arrangerIds;

    private List<String> arrangerSearch = new ArrayList<String>();
    private List<String> arrangerName = new ArrayList<String>();
    ArrayList<String> targetList = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context = this;
        // If no event was passed, initData only shows a toast and listJK stays null, which leaves
        // search and submit inert.
        event = (JkEvent) getIntent().getSerializableExtra("event");
        evChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        et_search = (EditText) findViewById(R.id.et_award_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

        // Listeners are set on views found again by the same ids as the fields above, so these
        // calls act on those same views.
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_be_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);

        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);

        configActionBar();
        hintDialog = new HintDialog(this);
        hintDialog.setText("获取经办人...");
        adapter = new ExpandableListAdapter(this);

        evChoLstView.setAdapter(adapter);
        evChoLstView.setOnChildClickListener(this);

        // The request is asynchronous, so the search watcher may be attached and typed into before
        // any data has arrived.
        initData();
        setSearchEvent();
    }

    /**
     * 配置Action Bar
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("经办人");
        // The plus box is hidden but still gets this activity as listener; onClick has no case for
        // it, so any click falls to default.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    /**
     * 经办人搜索
     */
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listJK == null) {
                    return;
                }
                // Filtering is a case-sensitive substring match on the employee name; for example,
                // the keyword "ab" keeps "cab" (indexOf returns 1) and drops "Abc" (indexOf
                // returns -1).
                String keyWords = charSequence.toString();
                if (keyWords.length() > 0) {
                    slist.clear();
                    for (int j = 0; j < listJK.size(); j++) {
                        String sercher_name = listJK.get(j).getEmployeename();
                        int index = sercher_name.indexOf(keyWords);
                        if (index >= 0) {
                            slist.add(listJK.get(j));
                        }
                    }
                    setList((List<ListJK>) slist);
                } else {
                    slist.clear();
                    setList((List<ListJK>) listJK);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化基础数据
     */
    private void initData() {
        if (event != null) {
            Log.i("MAXB", event.getMaxb() + "++++++++++" + event.getMaxa());
            YqApiClient apiClient = new YqApiClient();
            // Builds a fresh request object rather than sending the passed event. It carries only
            // the operator name from stored employee info, the score type, maxa and maxb copied as
            // int values, and the type id.
            JkEvent myJkevent = new JkEvent();
            myJkevent.setOperatname(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
            myJkevent.setScoretype(event.getScoretype());
            myJkevent.setMaxa((int) Integer.valueOf(event.getMaxa().intValue()));
            myJkevent.setMaxb((int) Integer.valueOf(event.getMaxb().intValue()));
            myJkevent.setJktypeiddl(event.getJktypeiddl());
            // The callback runs after the response, which may come after the user has already
            // typed a search keyword.
            apiClient.getRewardArrivalArranger(myJkevent, new Callback<ReturnVo<GetListJK>>() {
                @Override
                public void success(ReturnVo<GetListJK> returnVo, Response response) {
                    hintDialog.dismiss();
                    // The status code picks the branch. 999 opens the login-again dialog, and 1999
                    // clears the stored token and replaces it with an empty SysToken. 0 loads the
                    // list; any other code shows a connection toast.
                    if (returnVo.getStatusCode() == 999) {
                        YqBizHelper.loginAgainDialog(RewardArrangerChooseActivity.this, returnVo.getMessage());
                    } else if (returnVo.getStatusCode() == 1999) {
                        //令牌过期
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(), RewardArrangerChooseActivity.this);
                    } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                        // Shows the full list even if a search keyword is already typed, until the
                        // next keystroke filters it again.
                        listJK = returnVo.getData().getListJK();
                        setList(listJK);
                    } else {
                        Toast.makeText(RewardArrangerChooseActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure listJK keeps its previous value, null on first load, so the list
                    // stays empty.
                    Toast.makeText(RewardArrangerChooseActivity.this, "链接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "请选择标准事件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter shadows the field with the same name, so only the passed list is used here.
     */
    private void setList(List<ListJK> arrangerName) {
        // The same list object is kept, not copied. Child rows are built in the same order, so a
        // child position maps straight to an index in shownList.
        shownList = arrangerName;
        // Rebuilding creates new rows with checked false, so any selection is lost whenever the
        // filter changes, and the group title returns to black.
        listItems.clear();
        List<GroupItem> groupList = new ArrayList<GroupItem>();
        GroupItem groupItem = new GroupItem();
        groupItem.type = 0;
        groupItem.title = "经办人";
        List<ChildItem> childlist = new ArrayList<ChildItem>();
        for (int r = 0; r < arrangerName.size(); r++) {
            ChildItem childItem = new ChildItem();
            childItem.type = 0;
            childItem.title = arrangerName.get(r).getEmployeename();
            childItem.imagepath = arrangerName.get(r).getImagePath();
            childItem.sex = arrangerName.get(r).getSex();
            childlist.add(childItem);
        }
        groupItem.childList = childlist;
        groupList.add(groupItem);
        listItems.addAll(groupList);
        adapter.notifyDataSetChanged();
        // Index 0 always exists because one group is added even when the list is empty, and the
        // group stays expanded after each rebuild.
        evChoLstView.expandGroup(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher, which restores the full list.
                et_search.setText("");
                break;
            case R.id.text_search_cancel:
                // Cancel brings back the placeholder row, clears the keyword and hides the
                // keyboard; tapping the placeholder below does the reverse.
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_be_search:
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.tarChoBtnSubmit:
                // The size check runs first and guards the lookups after it. Example: the user
                // checks row 2 of a 5-row list, then types a keyword leaving 1 row. The rebuild
                // cleared the flag and 2 >= 1, so submit does nothing.
                if (shownList != null && chkChildPosition < shownList.size()
                        && listItems.get(chkGroupPosition).childList.get(chkChildPosition).checked) {
                    final String arrangerName = shownList.get(chkChildPosition).getEmployeename();
                    final String arrangerId = shownList.get(chkChildPosition).getEmployeeid();
                    Intent intent = new Intent();
                    intent.putExtra("arrangerName", arrangerName);
                    intent.putExtra("arrangerId", arrangerId);
                    // Only this path sets RESULT_OK with the arrangerName and arrangerId extras;
                    // the back box finishes without setting a result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);
        // Clicking a checked row unchecks it, so the same row toggles on each tap.
        childitem.checked = !childitem.checked;
        if (childitem.checked) {
            // This flag only turns the group title blue in getGroupView.
            group.childChkCount = true;
            chkChildPosition = childPosition;
            chkGroupPosition = groupPosition;
            // setList builds a single group, so this loop never finds another group to clear; the
            // sibling loop below is what keeps the choice single.
            for (int i = 0; i < listItems.size(); i++) {
                if (i != groupPosition) {
                    GroupItem listitem = listItems.get(i);
                    for (int r = 0; r < listitem.childList.size(); r++) {
                        listitem.childList.get(r).checked = false;
                    }
                    listitem.childChkCount = false;
                }
            }
            for (int i = 0; i < group.childList.size(); i++) {
                if (i != childPosition) {
                    group.childList.get(i).checked = false;
                }
            }
        } else {
            // Positions are left as they were; submit then sees the unchecked flag and does
            // nothing.
            group.childChkCount = false;
        }
        adapter.notifyDataSetChanged();
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /*Expandable List Data~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/
    private class ExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Built once from the activity context and reused for every row.
         */
        private LayoutInflater mInflater;

        public ExpandableListAdapter(Context context)
        {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            // Counts come live from listItems, so notifyDataSetChanged after each rebuild is
            // enough to refresh the view.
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
            // Ids are just positions, and hasStableIds reports false to match.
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
            ViewHolder holder ;
            if (convertView == null) {
                // Views are inflated once per recycled row, and the holder caches their lookups
                // through setTag.
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();
                holder.itemEventLabTime = (TextView)convertView.findViewById(R.id.itemEventLabTime);
                holder.itemEventImg = (ImageView)convertView.findViewById(R.id.itemEventImg);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.itemEventLabTime.setText(item.title);
            // The title is blue while a child of this group is checked and black otherwise; the
            // arrow follows the expanded state.
            if(item.childChkCount == true){
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));
            }
            else{
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }
            if (isExpanded) {
                holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
            } else {
                holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            GroupItem group = listItems.get(groupPosition);
            ChildItem item = group.childList.get(childPosition);
            SubViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_expandable_sub_event, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(holder);
            }else{
                holder = (SubViewHolder) convertView.getTag();
            }
            // Avatar text: with no image path, names longer than two characters show their last
            // two (for example, "abcd" shows "cd"), and shorter names show in full. With an image
            // path the text is cleared.
            if (item.title.length() > 2) {
                if (item.imagepath != null && !(item.imagepath.equals(""))) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title.substring(item.title.length() - 2));
                }
            } else {
                if (item.imagepath != null && !(item.imagepath.equals(""))) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title);
                }
            }
            // With an image path the photo is loaded from IMAGE_URL plus the path, resized to
            // 480x480 in RGB_565 with the no_photo placeholder. The sex "1" branch and the other
            // branch load it the same way.
            if (item.imagepath != null && !(item.imagepath.equals(""))) {
                if (item.sex.equals("1")) {
                    Picasso.with(context)
                            .load(YqConstants.IMAGE_URL + item.imagepath)
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                            .config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                } else {
                    Picasso.with(context)
                            .load(YqConstants.IMAGE_URL + item.imagepath)
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.no_photo))
                            .config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }
            } else {
                // Without an image path the load uses a fixed string instead of a built URL. The
                // placeholder is chosen by sex: "1" gets man_avator_bg and any other value gets
                // women_avator_bg.
                if (item.sex.equals("1")) {
                    Picasso.with(context)
                            .load("www.baidu.com")
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg))
                            .config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                } else {
                    Picasso.with(context)
                            .load("www.baidu.com")
                            .resize(480, 480)
                            .placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg))
                            .config(Bitmap.Config.RGB_565)
                            .into(holder.img_avator);
                }
            }
            holder.itemSubEventLabName.setText(item.title);
            // The checked flag colors the name and picks the check_on or check_off drawable;
            // check_off comes from the easeui library's R class, not the app's.
            if (item.checked) {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
            } else {
                holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for onChildClick to be called.
            return true;
        }

        /**
         * Caches the group row's title and arrow views.
         */
        class ViewHolder{
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
        }

        /**
         * Caches the child row's name, avatar text, avatar image and check mark views.
         */
        class SubViewHolder{
            private TextView itemSubEventLabName;
            private TextView item_contcats_avator;
            private CustomCircleImageView img_avator;
            private ImageView itemSubEventImg;
        }
    }

    /*Expandable Group Data Config~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/

    private class GroupItem {
        public String title;
        public int type;
        public boolean checked;
        public List<ChildItem> childList;
        /**
         * True while one of this group's children is checked; it only affects the title color.
         */
        boolean childChkCount = false;
    }

    /*Expandable Child Data Config~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~*/

    private class ChildItem {
        /**
         * Holds the employee name shown in the row and the avatar fallback text.
         */
        public String title;
        public int type;
        public boolean checked;
        public String imagepath;
        /**
         * Compared with "1" to pick the placeholder avatar when there is no image path.
         */
        public String sex;
    }

}
