/*
 * Lets the user pick a single arranger from a list the server returns for the reward parameters
 * passed in by the caller, and hands the choice back as an activity result. onCreate reads five
 * string extras, wires the views and adapter, then initData sends them as a JkEvent. On a zero
 * status the list is kept in listJK and setList turns it into one expandable group. Typing in the
 * search box filters listJK into slist and rebuilds the group. onChildClick keeps at most one
 * child checked and records its index in chkChildPosition. Submit maps that index back into
 * whichever list is shown.
 */
package com.mivara.app.a.score.jkarrival.activity;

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
import com.mivara.app.a.score.jkarrival.entity.GetListJK;
import com.mivara.app.a.score.jkarrival.entity.ListJK;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.SysToken;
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

public class RewardArrivalArrangerChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
    /**
     * Kept for the adapter, which passes it to Picasso and reads resources through it.
     */
    private Context context;
    private ExpandableListView evChoLstView;
    private ExpandableListAdapter adapter;
    /**
     * The adapter reads this very list object, so setList clears and refills it in place rather
     * than assigning a new list.
     */
    private List<GroupItem> listItems = new ArrayList<>();
    /**
     * Holds the current search hits and is empty whenever the search box is empty; submit reads
     * from it only when it is non-empty, so its contents must match the rows on screen.
     */
    private List<ListJK> slist = new ArrayList<>();
    private EditText et_search;
    private TableRow table_before_search;
    private ImageView search_img_deltext;
    private TextView text_search_cancel;
    /**
     * Forwarded unchanged into the request; maxa and maxb must hold decimal integer text, because
     * initData parses them with Integer.valueOf, which throws NumberFormatException on null or
     * non-numeric input.
     */
    private String scoretype, maxa, maxb, jktypeiddl, operatname;
    /**
     * Stays null until a response with status 0 arrives; the search watcher and submit both test
     * for null, so input made before then is ignored.
     */
    private List<ListJK> listJK;
    private HintDialog hintDialog;

    ArrayList<String> targetList = new ArrayList<>();
    /**
     * -1 means nothing is selected; otherwise it is the row index within the list currently
     * displayed. chkGroupPosition is recorded alongside it.
     */
    private int chkChildPosition = -1, chkGroupPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_target_choose);
        context = this;
        Intent intent = getIntent();
        operatname = intent.getStringExtra("operatname");
        maxa = intent.getStringExtra("maxa");
        maxb = intent.getStringExtra("maxb");
        scoretype = intent.getStringExtra("scoretype");
        jktypeiddl = intent.getStringExtra("jktypeiddl");

        //获取自定义list
        evChoLstView = (ExpandableListView) findViewById(R.id.tarChoLstView);
        et_search = (EditText) findViewById(R.id.et_award_search);

        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        //布局
        table_before_search = (TableRow) findViewById(R.id.table_be_search);
        //取消
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);

        // The search controls and the submit button all route to onClick, which tells them apart
        // by view id.
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_be_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        findViewById(R.id.tarChoBtnSubmit).setOnClickListener(this);

        configActionBar();

        // Shown for the whole request and dismissed in both callbacks.
        hintDialog = new HintDialog(this);
        hintDialog.setText("获取经办人...");

        // Created and attached before initData, so the asynchronous callback's setList always has
        // an adapter to notify and a group to expand.
        adapter = new ExpandableListAdapter(this);
        evChoLstView.setAdapter(adapter);
        evChoLstView.setOnChildClickListener(this);


        initData();

        // Registered after the request is sent; keystrokes made before listJK arrives return
        // early.
        setSearchEvent();
    }

    //搜索框事件
    private void setSearchEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Matching is a case-sensitive substring test on the employee name: the keyword
                // "an" matches "Jane" but not "Ann", since indexOf("an") on "Ann" returns -1.
                String keyWords = charSequence.toString();
                if (listJK == null) {
                    return;
                }

                if (keyWords.length() > 0) {
                    slist.clear();
                    for (int j = 0; j < listJK.size(); j++) {
                        String sercher_name = listJK.get(j).getEmployeename();
                        int index = sercher_name.indexOf(keyWords);
                        if (index >= 0) {
                            slist.add(listJK.get(j));
                        }
                    }
                    setList(slist);//显示结果
                } else {
                    // Emptying slist here is what makes submit fall back to listJK once the full
                    // list is shown again.
                    slist.clear();
                    setList(listJK);//显示所有人员
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle))
                .setText("经办人");

        // The plus box is hidden on this screen, and onClick has no case for its id, so it has no
        // action here.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    private void initData() {
        hintDialog.show();
        YqApiClient ybc = new YqApiClient();
        JkEvent myJkevent = new JkEvent();
        myJkevent.setOperatname(operatname);
        myJkevent.setScoretype(scoretype);
        // Parsing happens before the request is built, so a bad maxa or maxb throws before the
        // dialog's request is sent and leaves the dialog showing.
        myJkevent.setMaxa(Integer.valueOf(maxa).intValue());
        myJkevent.setMaxb(Integer.valueOf(maxb).intValue());
        myJkevent.setJktypeiddl(jktypeiddl);
        ybc.getRewardArrivalArranger(myJkevent, new Callback<ReturnVo<GetListJK>>() {

            @Override
            public void success(ReturnVo<GetListJK> result, Response arg1) {
                hintDialog.dismiss();
                // Each status takes its own branch: 999 opens the login-again dialog, 1999 clears
                // the stored token table, replaces the application token with an empty SysToken
                // and calls setNotWork, 20 shows the server message as a toast, and 0 loads the
                // list. Any other status only dismisses the dialog.
                if (result.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RewardArrivalArrangerChooseActivity.this, result.getMessage());
                } else if (result.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(result.getMessage(), RewardArrivalArrangerChooseActivity.this);
                } else if (result != null && result.getStatusCode() == 20) {
                    Toast.makeText(RewardArrivalArrangerChooseActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();

                } else if (result.getStatusCode() == 0) {
                    // The list is kept so later searches can filter it without another request.
                    listJK = result.getData().getListJK();
                    setList(listJK);
                }
            }

            /**
             * 访问服务器失败
             */
            @Override
            public void failure(RetrofitError arg0) {
                hintDialog.dismiss();
                Toast.makeText(RewardArrivalArrangerChooseActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 用人员列表生成分组数据并刷新
     *
     * @param arrangerName
     */
    private void setList(List<ListJK> arrangerName) {
        listItems.clear();
        chkChildPosition = -1;
        // Exactly one group is built, so groupPosition is always 0, and each childPosition equals
        // the index of the same person in the list passed in.
        List<GroupItem> groupList = new ArrayList<>();
        GroupItem groupItem = new GroupItem();
        groupItem.type = 0;
        groupItem.title = "经办人";
        List<ChildItem> childlist = new ArrayList<>();
        for (int r = 0; r < arrangerName.size(); r++) {
            // Items are rebuilt on every call and start unchecked, so each change to the search
            // text clears the visible check mark and chkChildPosition is reset above.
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
        // Re-expanding after every rebuild keeps the single group open, so results show without a
        // tap on the header.
        evChoLstView.expandGroup(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher with an empty string, which restores the
                // full list.
                et_search.setText("");
                break;
            case R.id.text_search_cancel:
                // Cancel brings the collapsed search row back, clears the query so the full list
                // returns, and hides the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                et_search.setText("");
                closeKeyboard();
                break;
            case R.id.table_be_search:
                // Tapping the collapsed row hides it and opens the keyboard on the search field.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.tarChoBtnSubmit:
                // Does nothing until the candidate list has arrived and a person is selected.
                if (listJK != null && chkChildPosition >= 0) {
                    // 所选位置对应当前显示的列表（搜索结果或全部人员）
                    List<ListJK> shownList = slist.isEmpty() ? listJK : slist;
                    // If a search shows three matches and the user checked the second,
                    // chkChildPosition is 1, and both values are read from slist.get(1).
                    String arrangerName = shownList.get(chkChildPosition).getEmployeename();
                    String arrangerId = shownList.get(chkChildPosition).getEmployeeid();

                    // Name and id go back to whichever activity started this one for a result.
                    Intent intent = new Intent();
                    intent.putExtra("arrangerName", arrangerName);
                    intent.putExtra("arrangerId", arrangerId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        GroupItem group = listItems.get(groupPosition);
        ChildItem childitem = group.childList.get(childPosition);
        // Tapping a checked child unchecks it; tapping another child moves the single selection to
        // it.
        childitem.checked = !childitem.checked;
        if (childitem.checked == true) {
            group.childChkCount = true;
            //记住当前所选，用于submit时提取
            chkChildPosition = childPosition;
            chkGroupPosition = groupPosition;

            //其他组的所有child不勾选
            for (int i = 0; i < listItems.size(); i++) {
                if (i == groupPosition) continue;
                GroupItem g = listItems.get(i);
                for (int r = 0; r < g.childList.size(); r++) {
                    g.childList.get(r).checked = false;
                }
                g.childChkCount = false;
            }
            //单选，本组其他child不勾选
            for (int i = 0; i < group.childList.size(); i++) {
                if (i == childPosition) continue;
                group.childList.get(i).checked = false;
            }
        } else {
            group.childChkCount = false;
            // With nothing checked, submit's chkChildPosition >= 0 test fails and the button does
            // nothing.
            chkChildPosition = -1;
        }
        // Redrawing picks up the new check icons and the group title colour.
        adapter.notifyDataSetChanged();

        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Adapter over listItems: one header per GroupItem and one row per ChildItem, both read live
     * from the activity's fields.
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
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, and positions change each time the search filters the list,
            // so they are not reported as stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupItem item = listItems.get(groupPosition);
            ViewHolder holder;
            if (convertView == null) {
                // The view holder is created once per inflated view and reused through the tag
                // when the list recycles the view.
                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
                holder = new ViewHolder();

                //分组—名称
                holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
                //分组-箭头
                holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.itemEventLabTime.setText(item.title);
            // The group title turns blue while one of its children is checked, and black
            // otherwise.
            if (item.childChkCount) {
                holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));

            } else {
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
                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);
                holder = new SubViewHolder();
                holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);//名字
                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);//图片
                holder.itemSubEventImg = (ImageView) convertView.findViewById(R.id.itemSubEventImg);
                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }


            //绑定名字
            if (item.title.length() > 2) {

                if (item.imagepath != null && !item.imagepath.equals("")) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title.substring(item.title.length() - 2));
                }
            } else {
                if (item.imagepath != null && !item.imagepath.equals("")) {
                    holder.item_contcats_avator.setText("");
                } else {
                    holder.item_contcats_avator.setText(item.title);
                }
            }

            //绑定图片
            if (item.imagepath != null && !item.imagepath.equals("")) {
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
                // Without a path a fixed address is loaded, and the placeholder is picked by sex:
                // "1" selects the man background, any other value the women one.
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

            //是否选中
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
            // Children must be selectable, or onChildClick is never called for them.
            return true;


        }

        /**
         * Data wrapper for parent.
         */
        class ViewHolder {
            private TextView itemEventLabTime;
            private ImageView itemEventImg;
        }

        /**
         * Data wrapper for child.
         */
        class SubViewHolder {
            private CustomCircleImageView img_avator;
            private ImageView itemSubEventImg;
            private TextView itemSubEventLabName;
            private TextView item_contcats_avator;
        }
    }

    /**
     * One group in the list; childChkCount is a flag rather than a count and tells the header to
     * show its title in blue.
     */
    private class GroupItem {
        public List<ChildItem> childList;
        public String title;
        public int type;
        public boolean checked;
        boolean childChkCount = false;
    }

    /**
     * One row per ListJK entry, in the same order; checked drives the row's check icon and is
     * reset whenever setList rebuilds the rows.
     */
    private class ChildItem {
        public String title;
        public String sex;
        public String imagepath;
        public int type;
        //勾选或单选
        public boolean checked;
    }
}
