/*
 * Shows a paged, date-grouped list of schedule entries loaded from the server, which the user can
 * narrow by keyword, by three tabs and by a filter screen. One shared OaMeet serves as the query:
 * the search box, the tabs and the filter result all write into it, and each change ends in
 * getScheduleList(1), which adds the employee id and page number and sends it. A first-page reply
 * goes through setList, which rebuilds the list, and a later page goes through moreList, which
 * appends. Both fill listItems, a flat list of date-title rows and entry rows that
 * ViewPagerListAdapter draws. The field more holds the page number that the next footer pull asks
 * for.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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

import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AllScheduleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    private ListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    private ViewPagerListAdapter adapter;
    /**
     * Flat list of header and entry rows; the adapter and onItemClick both index it directly, so a
     * list position always maps to the same Item in both.
     */
    private List<Item> listItems = new ArrayList<Item>();
    /**
     * Label passed to the header refresh on completion: month, day, hours and minutes, followed by
     * a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private HintDialog hintDialog;
    private Intent intent;
    private EditText et_search;
    private String keyWords;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private View rlNodate, all_linear, agency_linear, audit_linear;
    /**
     * Sent to the filter screen when it opens and replaced by whatever type that screen returns.
     */
    private String type = "0";
    private TextView all_tv, agency_tv, audit_tv;
    /**
     * Holds only the most recently received page, not the whole list; moreList copies it into
     * listItems.
     */
    private List<OaMeet> oaMeetList = new ArrayList<>();
    private String empId;
    /**
     * Query object shared by every load; its content, type, meetType and time fields persist
     * between requests until something overwrites them.
     */
    private OaMeet oaMeet;
    private YqApiClient apiClient;

    /**
     * Page to request on the next footer pull. setList sets it to 1 and moreList then increments
     * it, so after a first-page load it is 2 and after one more page it is 3. An empty later page
     * skips moreList, so a repeated pull asks for the same page again.
     */
    private int more = 2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_schedule);
        isFullScreen(findViewById(R.id.rl_title));
        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);

        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        hintDialog = new HintDialog(this);
        // Stays visible until the first reply, success or failure, dismisses it.
        hintDialog.show();

        mPullRefreshListView.setOnItemClickListener(this);
        et_search = (EditText) findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);

        all_linear = findViewById(R.id.all_linear);
        agency_linear = findViewById(R.id.agency_linear);
        audit_linear = findViewById(R.id.audit_linear);
        rlNodate = findViewById(R.id.rl_nodate);

        all_tv = (TextView) findViewById(R.id.all_tv);
        agency_tv = (TextView) findViewById(R.id.agency_tv);
        audit_tv = (TextView) findViewById(R.id.audit_tv);


        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_rcdb);

        findViewById(R.id.audit_all).setOnClickListener(this);
        findViewById(R.id.audit_agency).setOnClickListener(this);
        findViewById(R.id.audit_audit).setOnClickListener(this);
        findViewById(R.id.search_img_deltext).setOnClickListener(this);
        findViewById(R.id.table_before_search).setOnClickListener(this);
        findViewById(R.id.text_search_cancel).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarBoxFilter).setOnClickListener(this);
        et_search.setHint(R.string.warning_ssgjz);
        // The field starts null, so this branch runs on each creation and the default query begins
        // at the current time.
        if(oaMeet == null){
          oaMeet = new OaMeet();
            oaMeet.setMeetstarttime(YqDateUtil.currentTime());
        }
        initEvent();
        getScheduleList(1);
    }


    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action writes the keyword into the query. Plain
                // typing changes keyWords, which drives highlighting, but leaves the query's
                // content unchanged unless the box is emptied.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_search.getText().toString().trim();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Saves the keyword as the content filter, then reloads from page 1 so the
                    // result replaces the list instead of being appended.
                    oaMeet.setContent(keyWords);
                    getScheduleList(1);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reloads page 1. When the text is empty, the content filter is
                // also cleared, so removing the keyword brings back the unfiltered list.
                keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    oaMeet.setContent("");
                }
                getScheduleList(1);
                // The clear button shows only while there is non-blank text to clear.
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Looks up the employee id from the local database once and caches it, then stamps it and the
     * page number on the shared query. Each reply branch finishes the header refresh for page 1
     * and the footer refresh otherwise, so the pull view does not stay in its loading state.
     */
    private void getScheduleList(final int page) {
        if (TextUtils.isEmpty(empId)) {
            empId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }
        oaMeet.setEmpid(empId);
        oaMeet.setPage(String.valueOf(page));
        if (apiClient == null) {
            apiClient = new YqApiClient();
        }

        apiClient.getScheduleList(oaMeet, new Callback<ReturnVo<List<OaMeet>>>() {

            @Override
            public void success(ReturnVo<List<OaMeet>> returnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 ends the refresh and shows a dialog that asks the user to log in
                // again, using the server message.
                if (returnVo.getStatusCode() == 999) {
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    YqBizHelper.loginAgainDialog(AllScheduleActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    // Status 1999 removes the stored token and replaces the application's token
                    // with an empty SysToken before handing the message to setNotWork.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), AllScheduleActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    // An empty first page still goes through setList with an empty list, which
                    // clears the rows and shows the no-data view. An empty later page leaves the
                    // current rows unchanged. A short toast appears in both cases.
                    if (returnVo.getData() == null || returnVo.getData().isEmpty()) {
                        if (page == 1) {
                            oaMeetList = new ArrayList<>();
                            setList();
                        }


                        //回调加载更多的
                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }

                        Toast.makeText(AllScheduleActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();

                    } else {
                        // A non-empty page becomes the current batch. Page 1 rebuilds the list
                        // from it and any later page appends it.
                        oaMeetList = returnVo.getData();
                        if (page == 1) {
                            setList();
                        } else {
                           moreList();
                        }

                        if (page == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }


                    }
                } else {
                    if (page == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }

                    // Any other status code is passed to getNetError with the server message.
                    getNetError(returnVo.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                if (page == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                // A transport failure ends the refresh in the same way and reports the error text.
                getNetError(error.toString());
            }
        });
    }

    /**
     * Clears the rows and sets more to 1; moreList's increment then leaves it at 2, the next page
     * to fetch.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();

    }

    private void moreList() {
        // Starting tmp from the last row's title lets an appended page continue the last group. If
        // the previous page ended on the same day as the new page's first entry, no second header
        // is added for that day.
        String tmp = null;
        if (listItems.size() > 0) {
            tmp = listItems.get(listItems.size() - 1).title;
        }
        // 添加数据
        String time;
        for (int i = 0; i < oaMeetList.size(); i++) {
            // A null start time gives an empty title, so such entries are grouped under one empty
            // header.
            if (oaMeetList.get(i).getMeetstarttime() != null) {
                time = TimeUtil.getCHNDateWithWeekFromDF10(oaMeetList.get(i).getMeetstarttime());
            } else {
                time = "";
            }
            // A header is added only when the date changes from the previous row. This relies on
            // the server returning entries ordered by start time, otherwise the same date can
            // appear as several groups.
            if (!time.equals(tmp)) {// tmp 为列表中最后一条的日期标题
                Item title = newTitleItem(time);
                listItems.add(title);
            }
            // Entry rows carry the same title as their header, which is what the tmp lookup above
            // reads back on the next page.
            Item content = newContentItem(time);
            content.oaMeet = oaMeetList.get(i);
            listItems.add(content);
            tmp = time;
        }
        more++;
        // Switches between the list and the no-data view depending on whether any rows remain.
        if (listItems.isEmpty()) {
            mPullRefreshListView.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mPullRefreshListView.setVisibility(View.VISIBLE);
        }
        // The adapter reads listItems directly, so it is created once and later changes only need
        // a notify.
        if (adapter == null) {
            adapter = new ViewPagerListAdapter(this);
            mPullRefreshListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    public void setListAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audit_all:
                setBar(0);

                break;
            case R.id.audit_agency:
                setBar(1);
                break;

            case R.id.audit_audit:
                setBar(2);
                break;
            case R.id.search_img_deltext:
                // Setting empty text fires onTextChanged, which clears the content filter and
                // reloads. The check skips that extra request when the box is already empty.
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Hides the placeholder row that covers the search box and opens the keyboard on
                // the real input.
                table_before_search.setVisibility(View.GONE);
                showKeyboard(et_search);
                break;
            case R.id.text_search_cancel:
                // Cancel restores the placeholder, clears any keyword (which reloads the
                // unfiltered list) and closes the keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxFilter:
                // The filter screen's result arrives in onActivityResult under request code 1.
                intent = new Intent(this, AllScheduleFilterActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);
                break;

            default:
                break;
        }

    }

    /**
     * bar 样式设置
     **/
    private void setBar(int taskFrag) {

        // First resets all three tabs to the unselected colours, then highlights the chosen one,
        // so exactly one tab looks active.
        all_tv.setTextColor(getResources().getColor(R.color.normal_font));
        all_linear.setBackgroundResource(R.color.cdadada);
        agency_tv.setTextColor(getResources().getColor(R.color.normal_font));
        agency_linear.setBackgroundResource(R.color.cdadada);
        audit_tv.setTextColor(getResources().getColor(R.color.normal_font));
        audit_linear.setBackgroundResource(R.color.cdadada);


        // Tab 0 sends an empty type, tab 1 sends "1" and tab 2 sends "2". This is a separate field
        // from the meetType that the filter screen sets.
        if (taskFrag == 0) {
            all_tv.setTextColor(getResources().getColor(R.color.themcolor));
            all_linear.setBackgroundResource(R.color.themcolor);

            oaMeet.setType("");

        } else if (taskFrag == 1) {
            agency_tv.setTextColor(getResources().getColor(R.color.themcolor));
            agency_linear.setBackgroundResource(R.color.themcolor);

            oaMeet.setType("1");
        } else if (taskFrag == 2) {
            audit_tv.setTextColor(getResources().getColor(R.color.themcolor));
            audit_linear.setBackgroundResource(R.color.themcolor);

            oaMeet.setType("2");

            getScheduleList(1);

        }


        // Each tab change reloads from page 1 with the new type.
        getScheduleList(1);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Asks for the page recorded in more. Whether that page is empty or not decides if more
        // advances.
        getScheduleList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        getScheduleList(1);
    }

    /**
     * One row of the list. Header rows have type 1 and no oaMeet. Entry rows have type 0 and hold
     * the OaMeet they display.
     */
    private class Item {
        public int type;// 0 为item数据 1为标题数据
        public String title;
        public OaMeet oaMeet;
    }

    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    /**
     * Renders listItems with one layout for both row kinds, showing either the header text or the
     * entry block.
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final Item item = listItems.get(position);
            final OaMeet oaMeet = item.oaMeet;
            // Inflated rows are reused through the ViewHolder tag, so each branch below must set
            // every view state it relies on.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_all_schedule, null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxContent = (ViewGroup) convertView
                        .findViewById(R.id.item_rela);
                holder.itemPoAdtTxtTitle = (TextView) convertView
                        .findViewById(R.id.itemPoAdtTxtTitle);
                holder.item_conent = (TextView) convertView
                        .findViewById(R.id.item_conent);
                holder.item_starttime = (TextView) convertView
                        .findViewById(R.id.item_starttime);

                holder.bom_line = convertView.findViewById(R.id.bom_line);

                holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (item.type == 1) {
                holder.itemPoAdtTxtTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);
                holder.itemPoAdtTxtTitle.setText(item.title);

                holder.bom_line.setVisibility(View.GONE);

            } else {
                holder.itemPoAdtTxtTitle.setVisibility(View.GONE);
                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
                // The divider under an entry is hidden on the last row and before a header row, so
                // it only separates entries within the same day.
                if (position == listItems.size() - 1) {
                    holder.bom_line.setVisibility(View.GONE);

                } else {
                    if (listItems.get(position + 1).type == 1) {
                        holder.bom_line.setVisibility(View.GONE);
                    } else {
                        holder.bom_line.setVisibility(View.VISIBLE);
                    }
                }
                // Colours the first occurrence of the keyword in the content. For content "weekly
                // sync" and keyword "sync", the start is 7 and the end is 11, so characters 7 to
                // 10 get the theme colour.
                if (keyWords != null && !keyWords.equals("")) {
                    if (oaMeet.getContent().contains(keyWords)) {
                        int nb_start = oaMeet.getContent().indexOf(keyWords);
                        int nb_end = nb_start + keyWords.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(oaMeet.getContent());
                        if (nb_start >= 0 && nb_end > 0) {
                            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.themcolor)), nb_start, nb_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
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
                // Rows are recycled, so the colour is reset to black for every entry; only a
                // meeting's status label below colours it.
                holder.item_starttime.setTextColor(Color.BLACK);
                // An isAll value of "0" shows the all-day label in place of the start-to-end time
                // range.
                if (oaMeet.getIsAll().equals("0")) {
                    holder.item_starttime.setText("全天");
                } else {
                    holder.item_starttime.setText(YqDateUtil.currentTime(oaMeet.getMeetstarttime()) + " - " + YqDateUtil.currentTime(oaMeet.getMeetendtime()));
                }

                // Type "1" entries get an icon based on status "0", "1" or "2". Type "2" gets the
                // schedule icon. Any other type gets the conference icon, and its status "3" or
                // "1" replaces the time text with a coloured cancelled or ended label.
                if (oaMeet.getMeetType().equals("1")) {
                    switch (oaMeet.getMeetStatus()) {
                        case "0":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_blue);
                            break;
                        case "1":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_gre);

                            break;
                        case "2":
                            holder.item_img.setBackgroundResource(R.drawable.item_backlog_org);

                            break;

                        default:
                            break;
                    }
                } else if (oaMeet.getMeetType().equals("2")) {
                    holder.item_img.setBackgroundResource(R.drawable.item_schedule);
                } else {
                    holder.item_img.setBackgroundResource(R.drawable.item_conference);
                    switch (oaMeet.getMeetStatus()) {
                        case "3":
                            holder.item_starttime.setText("已取消");
                            holder.item_starttime.setTextColor(Color.RED);
                            break;
                        case "1":
                            holder.item_starttime.setText("已结束");
                            holder.item_starttime.setTextColor(Color.GRAY);
                            break;
                    }
                }
            }
            return convertView;
        }

        class ViewHolder {
            private ViewGroup itemPoAdtBoxContent;
            private TextView itemPoAdtTxtTitle;
            private TextView item_conent;
            private TextView item_starttime;
            private View bom_line;
            private ImageView item_img;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on header rows do nothing. An entry opens the detail screen for its meet type and
        // passes its meet id under the "oameet" extra.
        final Item item = listItems.get(position);
        if (item.type != 1) {
            switch (item.oaMeet.getMeetType()) {
                case "2":
                        intent = new Intent(this, ScheduleContentActivity.class);
                        intent.putExtra("oameet", item.oaMeet.getMeetID());
                        startActivity(intent);
                    break;

                case "3":
                        intent = new Intent(this, ConferenceContentActivity.class);
                        intent.putExtra("oameet", item.oaMeet.getMeetID());
                        startActivity(intent);
                    break;
                case "1":
                    intent = new Intent(this, TodoContentActivity.class);
                    intent.putExtra("oameet", item.oaMeet.getMeetID());
                    startActivity(intent);

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed filter writes the returned type and the start and end times into the query
        // and keeps the type for the next time the filter opens. The list then reloads from page
        // 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    type = data.getExtras().getString("type");
                    String startTime = data.getStringExtra("start");
                    String endTime = data.getStringExtra("end");


                    oaMeet.setMeetType(type);
                    oaMeet.setMeetstarttime(startTime);
                    oaMeet.setMeetendtime(endTime);


                    getScheduleList(1);
                }
            }
        }
    }
}
