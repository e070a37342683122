package com.mivara.app.a.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives its own clicks, list item clicks and both pull-to-refresh gestures, so every handler
 * below runs on the UI thread and shares the fields declared here.
 */
public class AllScheduleActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {

    /**
     * Reused for each screen this activity opens; only its latest value matters.
     */
    private Intent intent;
    /**
     * Permission record loaded in configActionBar when the action bar is set up.
     */
    private AppPermission per;
    private Boolean ispore;// 是否是流程
    private EditText et_search;
    /**
     * The one query sent with every request. Search, tab bar and filter result each overwrite
     * their own fields, and those values stay in place for all later requests until overwritten
     * again.
     */
    OaMeet oaMeet;
    private PullToRefreshView2 mPullToRefreshView;
    private ListView mPullRefreshListView; // 列表框
    private ViewPagerListAdapter adapter;
    /**
     * Flattened rows behind the adapter: heading rows (type 1) and meeting rows (type 0), in
     * server order.
     */
    private List<Item> listItems = new ArrayList<Item>();
    DBHelper dbHelper = DBHelper.getInstance();
    private HintDialog hintDialog;
    /**
     * Formats the "last refreshed" label handed to the header, e.g. "03-07 14:05 " including the
     * trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Trimmed search text; the adapter reads it to highlight matches in each row's content.
     */
    private String keyWords;
    private ViewGroup audit_all, audit_agency, audit_audit;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private ViewGroup all_linear, agency_linear, audit_linear;
    private TextView all_tv, agency_tv, audit_tv;
    /**
     * Meeting type chosen on the filter screen; sent there as extra "type" and replaced by the
     * "type" it returns.
     */
    private String type = "0";// 类型
    /**
     * Selected tab index (0, 1 or 2) passed to setBar.
     */
    private int taskFlag = 0;
    /**
     * Holds only the most recently received page; moreList appends it onto listItems.
     */
    private List<OaMeet> oaMeetList = new ArrayList<OaMeet>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_schedule);
        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        // Attached before any request can finish, since moreList calls notifyDataSetChanged on
        // this adapter.
        setListAdapter();
        hintDialog = new HintDialog(this);
        hintDialog.setText("加载中...");
        // The loading dialog stays up until the first response or failure dismisses it.
        hintDialog.show();
        mPullRefreshListView.setOnItemClickListener(this);
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
        audit_all = (ViewGroup) findViewById(R.id.audit_all);
        audit_agency = (ViewGroup) findViewById(R.id.audit_agency);
        audit_audit = (ViewGroup) findViewById(R.id.audit_audit);
        all_linear = (ViewGroup) findViewById(R.id.all_linear);
        agency_linear = (ViewGroup) findViewById(R.id.agency_linear);
        audit_linear = (ViewGroup) findViewById(R.id.audit_linear);
        all_tv = (TextView) findViewById(R.id.all_tv);
        agency_tv = (TextView) findViewById(R.id.agency_tv);
        audit_tv = (TextView) findViewById(R.id.audit_tv);
        audit_all.setOnClickListener(this);
        audit_agency.setOnClickListener(this);
        audit_audit.setOnClickListener(this);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        et_search.setHint("请输入关键字搜索");
        // The field starts null, so on creation this builds the query with start time set to now;
        // the first load itself comes from onResume.
        if (oaMeet == null) {
            oaMeet = new OaMeet();
            oaMeet.setMeetstarttime(YqDateUtil.currentTime());
        }
        initEvent();
        configActionBar();
        setSearchEvent();
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void setSearchEvent() {
        // Makes the keyboard show a search key, which is handled by the action listener below.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 当按了搜索之后关闭软键盘
                    // The trimmed text becomes both the highlight keyword and the content filter
                    // sent to the server.
                    keyWords = et_search.getText().toString().trim();
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(AllScheduleActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // 给oaMeet添加查询内容
                    oaMeet.setContent(keyWords);
                    // 基于oaMeet查询数据
                    getScheduleList(1);
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }

        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit updates the highlight keyword and reloads page 1. The content filter
                // is only cleared here when the box becomes empty; otherwise it is set by the
                // search key.
                keyWords = charSequence.toString().trim();

                if (keyWords.length() == 0) {
                    oaMeet.setContent("");
                }

                getScheduleList(1);
                // The clear icon is shown only while there is non-blank text to clear.
                if (charSequence.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Stamps the current employee id and the requested page into the shared query, then sends it
     * asynchronously. The callback routes the result by status code. Page 1 replaces the list and
     * ends the header refresh. Any other page appends and ends the footer refresh.
     */
    private void getScheduleList(final int page) {
        // 获取当前用户ID
        String eid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        oaMeet.setEmpid(eid);
        // The server receives the page as a string, e.g. "1" for a reload.
        oaMeet.setPage(String.valueOf(page));

        YqApiClient apiClient = new YqApiClient();
        apiClient.getScheduleList(oaMeet, new Callback<ReturnVo<List<OaMeet>>>() {
            @Override
            public void success(ReturnVo<List<OaMeet>> returnVo, Response response) {
                // The dialog is dismissed on every response, whatever its status.
                hintDialog.dismiss();
                // Status 999 shows the re-login dialog with the server's message and leaves the
                // list as it is.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AllScheduleActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AllScheduleActivity.this);
                } else if (returnVo != null && returnVo.getStatusCode() == 0) {

                    // An empty page 1 still goes through setList, so the list is emptied and more
                    // resets to 2. An empty later page leaves both untouched, so the next footer
                    // pull asks for the same page again.
                    if (returnVo.getData() == null || returnVo.getData().isEmpty()) {
                        if (page == 1) {
                            oaMeetList = new ArrayList<OaMeet>();
                            setList();
                        }
                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        Toast.makeText(AllScheduleActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        // The field now holds this page alone; earlier pages already live in
                        // listItems.
                        oaMeetList = returnVo.getData();

                        Log.i("oaMeetList", oaMeetList.toString());
                        // 如果当前页数是第一页，则刷新数据
                        if (page == 1) {
                            setList();
                        } else {
                            moreList();
                        }

                        // Stops whichever indicator matches the page. Page 1 loads triggered by
                        // search, tabs or resume also end the header refresh.
                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }

                    }
                } else {
                    // Any other status is reported with the same toast as a network failure.
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }

                    Toast.makeText(AllScheduleActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On network failure nothing in the list changes; only the dialog and the refresh
                // indicator are closed.
                hintDialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }

                Toast.makeText(AllScheduleActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds from scratch. more is set to 1 and then raised to 2 by moreList, so the next footer
     * pull requests page 2.
     */
    private void setList() {
        // 清除当前数据集合数据
        listItems.clear();
        // 初始化当前加载数据页数即下一次加载的页数
        more = 1;
        moreList();
    }

    /**
     * Next page the footer pull will request. Example: page 1 loads so more becomes 2; a
     * successful page 2 makes it 3.
     */
    private int more = 2;

    /**
     * 加载更多的数据。
     */
    private void moreList() {
        // Seeded from the last existing row's date, so a page that continues the same day adds no
        // second heading for it.
        String lastDateWithWeek = null;
        if (listItems.size() > 0) {
            Item lastItem = listItems.get(listItems.size() - 1);
            lastDateWithWeek = lastItem.title;
        }

        for (int i = 0; i < oaMeetList.size(); i++) {
            OaMeet oaMeet = oaMeetList.get(i);
            // 待办件时间
            String dateWithWeek = "";
            // A missing start time yields "", so undated meetings in a row share one empty
            // heading.
            if (oaMeet.getMeetstarttime() != null) {
                dateWithWeek = TimeUtil.getCHNDateWithWeekFromDF10(oaMeet.getMeetstarttime());
            }
            // 日期变化时插入新的日期标题
            if (!dateWithWeek.equals(lastDateWithWeek)) {
                Item itemHead = newTitleItem(dateWithWeek);
                listItems.add(itemHead);
            }

            // Meeting rows keep their date as title too; the lookup above relies on that when the
            // next page is appended.
            Item item = newContentItem(dateWithWeek);
            item.oaMeet = oaMeetList.get(i);
            listItems.add(item);
            lastDateWithWeek = dateWithWeek;
        }

        // 记录加载数据的页数
        more++;
        // Tells the list view that listItems changed; without this, new rows are not drawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 配置ActionBar显示
     */
    private void configActionBar() {
        // Stored in the per field for this activity.
        per = DbManager.getInstance().getPermission(true);
        ActionBar actionbar = getSupportActionBar();
        // Swaps the default title for the custom layout whose back and filter buttons are wired to
        // onClick below.
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView myTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        myTitle.setText("日程待办");
        // 配置actionbar的返回按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // 配置actionbar的筛选按钮
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);
        // The filter button is hidden in the layout until made visible here.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches every click registered with this activity by view id; ids not listed are
        // ignored.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.msgActionBarBoxFilter:// 筛选
                // Request code 1 is the one onActivityResult checks to apply the filter.
                intent = new Intent(AllScheduleActivity.this, AllScheduleFilterActivity.class);
                intent.putExtra("type", this.type);// 日程类型
                startActivityForResult(intent, 1);
                break;
            case R.id.search_img_deltext: // 删除搜索内容
                // Clearing the text fires onTextChanged, which resets the content filter, hides
                // the clear icon and reloads page 1.
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.text_search_cancel:// 取消
                // Cancel brings back the row shown before searching starts, then clears the text
                // as above.
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Tapping that row hides it and moves input to the search box.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.audit_all:
                // Each tab stores its index and lets setBar restyle the tabs and reload.
                taskFlag = 0;
                setBar(taskFlag);
                break;
            case R.id.audit_agency:
                taskFlag = 1;
                setBar(taskFlag);
                break;
            case R.id.audit_audit:
                taskFlag = 2;
                setBar(taskFlag);
                break;
            default:
                break;
        }
    }

    /**
     * 设置状态工具栏
     */
    private void setBar(int taskFrag) {
        // All three tabs are first reset to the gray style so that only the selected one ends up
        // highlighted. An index other than 0 to 2 leaves all gray.
        all_tv.setTextColor(getResources().getColor(R.color.normal_font));
        all_linear.setBackgroundResource(R.drawable.underline_gray);
        agency_tv.setTextColor(getResources().getColor(R.color.normal_font));
        agency_linear.setBackgroundResource(R.drawable.underline_gray);
        audit_tv.setTextColor(getResources().getColor(R.color.normal_font));
        audit_linear.setBackgroundResource(R.drawable.underline_gray);
        if (taskFrag == 0) {
            all_tv.setTextColor(getResources().getColor(R.color.themcolor));
            all_linear.setBackgroundResource(R.drawable.underline_blue);
            // The tab choice travels as the query type: "" for the first tab, "1" and "2" for the
            // others. Page 1 is then reloaded.
            oaMeet.setType("");
        } else if (taskFrag == 1) {
            agency_tv.setTextColor(getResources().getColor(R.color.themcolor));
            agency_linear.setBackgroundResource(R.drawable.underline_blue);
            oaMeet.setType("1");
        } else if (taskFrag == 2) {
            audit_tv.setTextColor(getResources().getColor(R.color.themcolor));
            audit_linear.setBackgroundResource(R.drawable.underline_blue);
            oaMeet.setType("2");
            getScheduleList(1);
        }
        getScheduleList(1);
    }

    public void setListAdapter() {
        // Created once; later loads only notify it.
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    /**
     * Reads the activity's listItems directly, so rows change whenever that list is changed and
     * notified.
     */
    public class ViewPagerListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id; ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = listItems.get(position);
            // Heading rows have no OaMeet, so this is null for them and is used only in the
            // meeting branch.
            OaMeet oaMeet = item.oaMeet;

            ViewHolder holder;
            // Recycled views keep their ViewHolder in the tag, so inflation and lookups happen
            // once per view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_all_schedule, null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);
                holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.item_conent = (TextView) convertView.findViewById(R.id.item_conent);
                holder.item_starttime = (TextView) convertView.findViewById(R.id.item_starttime);
                // Keeps the layout's own time colors so a recycled row can drop the red or gray
                // set for cancelled or ended meetings.
                holder.startTimeColors = holder.item_starttime.getTextColors();
                holder.bom_line = (TextView) convertView.findViewById(R.id.bom_line);
                holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // One layout serves both row kinds; visibility picks heading or meeting content.
            if (item.type == 1) {
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);
                holder.itemPoAdtTxtTitle.setText(item.title);
            } else {
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
                //设置底线
                if (position == listItems.size() - 1) {
                    // 底线
                    holder.bom_line.setVisibility(View.GONE);
                } else if (listItems.get(position + 1).type == 1) {
                    // 底线
                    holder.bom_line.setVisibility(View.GONE);
                } else {
                    holder.bom_line.setVisibility(View.VISIBLE);
                }
                /*************正文搜索高亮显示****************/
                //是否进行了搜索
                if (keyWords != null && !keyWords.equals("")) {
                    //截取高亮关键字开始位置
                    if (oaMeet.getContent().contains(keyWords)) {
                        // Only the first match is colored. Example: content "weekly review" and
                        // keyword "review" give fstart 7 and fend 13.
                        int fstart = oaMeet.getContent().indexOf(keyWords);
                        //截取高亮关键字结束位置
                        int fend = fstart + keyWords.length();
                        //存放正文并且表明可编辑
                        SpannableStringBuilder style = new SpannableStringBuilder(oaMeet.getContent());

                        if (fstart >= 0 && fend > 0) {
                            //构造变色点
                            style.setSpan(new ForegroundColorSpan(Color.CYAN), fstart, fend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.item_conent.setText(style);
                        } else {
                            holder.item_conent.setText(oaMeet.getContent());
                        }
                    } else {
                        holder.item_conent.setText(oaMeet.getContent());
                    }

                } else {
                    holder.item_conent.setText(oaMeet.getContent());
                }
                /*************正文搜索高亮显示****************/
                holder.item_starttime.setTextColor(holder.startTimeColors);
                // isAll "0" shows the all-day label; any other value shows start and end times
                // formatted by YqDateUtil.
                if (oaMeet.getIsAll().equals("0")) {
                    holder.item_starttime.setText("全天");
                } else {
                    holder.item_starttime.setText(YqDateUtil.currentTime(oaMeet.getMeetstarttime()) + " - " + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
                }
                // Meeting type "1" picks a colored icon by status 0, 1 or 2. Type "2" gets the
                // schedule icon. Every other type gets the conference icon.
                if (oaMeet.getMeetType().equals("1")) {// OA待办
                    if (oaMeet.getMeetStatus().equals("0")) {// 蓝
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_blue);
                    } else if (oaMeet.getMeetStatus().equals("1")) {// 绿
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_gre);
                    } else if (oaMeet.getMeetStatus().equals("2")) {// 黄
                        holder.item_img.setBackgroundResource(R.drawable.item_backlog_org);
                    }
                } else if (oaMeet.getMeetType().equals("2")) {// 日程
                    holder.item_img.setBackgroundResource(R.drawable.item_schedule);
                } else {// 会议
                    holder.item_img.setBackgroundResource(R.drawable.item_conference);

                    // For conferences, status "3" and "1" replace the time text with a red
                    // cancelled or gray ended label.
                    if (oaMeet.getMeetStatus().equals("3")) {// 已取消
                        holder.item_starttime.setText("已取消");
                        holder.item_starttime.setTextColor(Color.RED);
                    } else if (oaMeet.getMeetStatus().equals("1")) {// 已结束
                        holder.item_starttime.setText("已结束");
                        holder.item_starttime.setTextColor(Color.GRAY);
                    }
                }


            }
            return convertView;
        }

        /**
         * Caches the row's views, plus the original time color restored on each bind.
         */
        class ViewHolder {
            private ViewGroup itemPoAdtBoxTitle;
            private ViewGroup itemPoAdtBoxContent;
            private TextView itemPoAdtTxtTitle;
            private TextView item_conent;
            private TextView item_starttime;
            private ColorStateList startTimeColors;
            private TextView bom_line;
            private ImageView item_img;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Asks for the page after the last one successfully appended.
        getScheduleList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // Pulling the header always reloads from page 1, replacing the list.
        getScheduleList(1);
    }

    /**
     * type 1 is a date heading, 0 a meeting; title holds the date string in both kinds.
     */
    private class Item {
        public OaMeet oaMeet;

        public int type;
        public String title;
    }

    private Item newTitleItem(String title) {
        Item item = new Item();
        // Heading rows carry no OaMeet.
        item.type = 1;
        item.title = title;
        return item;
    }

    private Item newContentItem(String title) {
        Item item = new Item();
        // The caller attaches the OaMeet after creation.
        item.type = 0;
        item.title = title;
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity comes to the front, including first start and
        // return from detail or filter screens.
        getScheduleList(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Item item = listItems.get(position);
        // Heading rows ignore clicks. Meetings open a detail screen by type "1", "2" or "3",
        // passing the OaMeet as "oameet". Other types do nothing.
        if (item.type != 1) {
            switch (item.oaMeet.getMeetType()) {
                case "1":
                    intent = new Intent(AllScheduleActivity.this, TodoContentActivity.class);
                    intent.putExtra("oameet", item.oaMeet);
                    startActivity(intent);
                    break;
                case "2":
                    intent = new Intent(AllScheduleActivity.this, ScheduleContentActivity.class);
                    intent.putExtra("oameet", item.oaMeet);
                    startActivity(intent);
                    break;
                case "3":
                    intent = new Intent(AllScheduleActivity.this, ConferenceContentActivity.class);
                    intent.putExtra("oameet", item.oaMeet);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the filter screen (request 1) is applied; a cancelled
        // filter keeps the current query.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Kept in the field so the next filter launch receives the current type, and
                // copied into the query with the start and end times before reloading page 1.
                type = data.getExtras().getString("type");
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                oaMeet.setMeetType(type);
                oaMeet.setMeetstarttime(start);
                oaMeet.setMeetendtime(end);
                getScheduleList(1);
            }
        }
    }


}
