/*
 * Shows a paged, pull-to-refresh list of task reminders fetched from the server, grouped under
 * date title rows. getTaskRemindList asks the API client for one page of ten tasks and, on
 * success, rebuilds (page 1) or extends (later pages) the shared listItems list that the inner
 * adapter renders. moreList sorts each task into a reminder status from the hours left before its
 * end time and its total duration. It keeps only tasks that need a reminder and adds a title row
 * whenever the formatted end date changes. The field more holds the page a footer pull will
 * request next, and every response path ends the matching header or footer refresh animation.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.Page;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener and its own header and footer listener; initEvent
 * registers it with the pull view.
 */
public class TaskRemindActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener{
    ListView mPullRefreshListView;
    private ViewPagerListAdapter adapter;
    private List<YqPointEvent> hisEvents = new ArrayList<>();
    private List<Item> listItems = new ArrayList<>();
    /**
     * Builds the time label passed to onHeaderRefreshComplete; the pattern ends in a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private PullToRefreshView2 mPullToRefreshView;
    DBHelper dbHelper = DBHelper.getInstance();
    /**
     * Holds only the most recently received page, never the full list; moreList reads it, so it
     * must be assigned before setList or moreList runs.
     */
    private List<TargetInfo> taskList = new ArrayList<>();
    /**
     * Page number for the next footer pull. setList resets it to 1 and moreList adds one, so after
     * page 1 loads it is 2 and after page 2 it is 3. An empty or failed page never reaches
     * moreList, so the next footer pull asks for the same page again.
     */
    private int more = 2;
    /**
     * Parses the server's start and end timestamps, which must match yyyy-MM-dd HH:mm:ss or
     * moreList falls back to its default hour and count.
     */
    SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private HintDialog hintDialog;
    /**
     * Values stored in Item.status. The adapter's switch matches them by literal number 1 to 5, so
     * renumbering one means changing that switch too. A status of 0 means no reminder, and such
     * rows are never added.
     */
    private static int LATE = 1;//逾期
    private static int HOUR2 = 2;//剩余2小时
    private static int HOUR24 = 3;//剩余24小时
    private static int REMIND = 4;//提醒参与
    private static int HOUR1 = 5;//剩余1小时
    /**
     * setListAdapter runs before the first request because moreList calls
     * adapter.notifyDataSetChanged when a response arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_remind);
        hintDialog = new HintDialog(this);
        hintDialog.setText("获取数据中...");
        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2)findViewById(R.id.main_pull_refresh_view);
        setListAdapter();
        initEvent();
        getTaskRemindList(1);
        configActionBar();
    }

    private void initEvent(){
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Replaces the action bar with a custom view titled 任务提醒. The plus box is hidden, and only the
     * back box does anything in onClick.
     */
    private void configActionBar(){
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("任务提醒");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    /**
     * p is the 1-based page number; p == 1 means a full reload that replaces the list, and any
     * other value appends to it.
     */
    private void getTaskRemindList(final int p){
        YqApiClient apiClient = new YqApiClient();
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.setPage(String.valueOf(p));
        apiClient.getTaskRemindList("10", targetInfo, new Callback<ReturnVo<Page<TargetInfo>>>() {
            @Override
            public void success(ReturnVo<Page<TargetInfo>> returnVo, Response response) {
                // Each branch below, the failure callback included, must end the refresh matching
                // p (header for page 1, footer otherwise), or the pull spinner keeps running.
                if (returnVo.getStatusCode() == 1999 ) {
                    //token失效
                    clearTokenDb(); //删除失效的Token
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),TaskRemindActivity.this);
                    if (p == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }

                }
                else 	if (returnVo.getStatusCode() == 999) {
                    //登录失效
                    YqBizHelper.loginAgainDialog(TaskRemindActivity.this, returnVo.getMessage());
                    if (p == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // A missing or empty result list falls through to the branch that reports no
                    // more data.
                    if (returnVo.getData().getResults() != null && !returnVo.getData().getResults().isEmpty()) {
                        Page<TargetInfo> page = (Page<TargetInfo>)returnVo.getData();
                        taskList = page.getResults();
                        if (p == 1) {
                            // Only the first page passes its first result to
                            // DbManager.updateTaskRemind; later pages skip this call.
                            DbManager.getInstance().updateTaskRemind(taskList.get(0));
                            setList();
                        } else {
                            moreList();
                        }
                        if (p == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    } else {
                        // An empty first page still calls setList with an empty taskList, which
                        // clears the old rows. An empty later page leaves the rows and more
                        // unchanged.
                        if (p == 1) {
                            taskList = new ArrayList<TargetInfo>();
                            setList();
                        }
                        Toast.makeText(TaskRemindActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        if (p == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                        } else {
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                    }
                } else {
                    // Any status code other than 0, 999 or 1999 is reported the same way as a
                    // network failure.
                    Toast.makeText(TaskRemindActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();

                    if (p == 1) {
                        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                    } else {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (p == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(TaskRemindActivity.this,"连接服务器失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resetting more to 1 lets the increment in moreList leave it at 2 after the first page.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }

    /**
     * Turns taskList into rows appended to listItems, then advances more and refreshes the
     * adapter.
     */
    private void	moreList(){
        // A content row's title is "", and it is always the last row added. So when listItems is
        // not empty, date starts here from that row's task end date.
        String date = null;
        if (listItems.size() > 0) {
            TargetInfo last = listItems.get(listItems.size() - 1).task;
            date = last != null && last.getEndtime() != null ? TimeUtil.getCHNDateWithWeekFromDF19(last.getEndtime()) : "";
        }
        for (int t = 0; t < taskList.size(); t++) {
            TargetInfo task = taskList.get(t);
            Item item = newContentItem("");
            boolean needShow = false;
            // If either timestamp fails to parse, hour stays 24 and count stays 0. That lands in
            // the 2 to 24 hour branch with a duration under 36, so the task is hidden. A missing
            // time is replaced by the current moment before the hour differences are taken.
            int hour = 24;
            int count = 0;
            try {
                Date d = task.getEndtime()!=null?sdfparse.parse(task.getEndtime()):new Date();//任务结束时间
                Date d1 = task.getStarttime()!=null?sdfparse.parse(task.getStarttime()):new Date();//任务开始时间
                hour = YqDateUtil.dateDiffJustHour(new Date(),d);//当前时间到任务结束时间的小时数
                count = YqDateUtil.dateDiffJustHour(d1,d);//任务总时长
            } catch (ParseException e) {
            }
                // Tasks owned by the current employee get a deadline status. Every other task gets
                // REMIND and is always shown. The employee record is fetched again for each task.
                if(task.getUserid()!=null && task.getUserid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){//当前负责人
                    // Example: a task ending in 10 hours with a 40 hour duration gets HOUR24, but
                    // with a 30 hour duration it keeps status 0 and is hidden. A task ending in 1
                    // hour with a 5 hour duration gets HOUR2. A negative hour count gets LATE
                    // whatever the duration. No branch assigns HOUR1.
                    if(hour>24){//无提醒
                        item.status = 0;
                    }else if(hour<=24&& hour>=2){//剩余24小时
                        if(count>=36){
                            item.status = HOUR24;
                            needShow = true;
                        }
                    }else if(hour<2&& hour>=0){//剩余2小时
                        if(count<36 && count>=3){
                            item.status = HOUR2;
                            needShow = true;
                        }
                    }else{//已逾期
                        item.status = LATE;
                        needShow = true;
                    }
                } else {//非当前负责人，提醒参与
                        item.status = REMIND;
                        needShow = true;
                }
            item.task = task;
            // The formatted end date is the grouping key; a task with no end time uses an empty
            // key.
            String tmp = task.getEndtime()!=null?TimeUtil.getCHNDateWithWeekFromDF19(task.getEndtime()):"";

            // Titles follow runs in server order, not unique dates. End dates A, A, B give title
            // A, task, task, title B, task, while A, B, A would give three titles. Hidden tasks
            // never update date, so they never start a group.
            if (!(tmp.equals(date)) && needShow) {
                Item title = newTitleItem(tmp);
                listItems.add(title);
            }
            if (needShow) {
                listItems.add(item);
                date = tmp;
            }
        }
        more++;
        // Has to follow every change to listItems, because the adapter reads that list directly.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back box finishes the activity. The plus box also has this listener, but it is
        // invisible and falls to default.
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:break;
        }
    }

    public void setListAdapter(){
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Uses more rather than a count of rows, so it depends on moreList having advanced it
        // after the last page that loaded.
        getTaskRemindList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        getTaskRemindList(1);
    }

    /**
     * Reads the activity's listItems directly instead of keeping its own copy, so it sees changes
     * once notifyDataSetChanged is called.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return listItems.size();
        }

        public Object getItem(int position) {
            return listItems.get(position);
        }

        /**
         * The id is just the position, so it does not follow a task when the list is rebuilt.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Item entry = listItems.get(position);
            TargetInfo task = entry.task;
            // New rows are inflated once and their child views cached in a ViewHolder tag.
            // Recycled rows reuse that holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_task_remind,
                        null);
                holder = new ViewHolder();
                holder.itemPoAdtBoxTitle = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxTitle);
                holder.itemPoAdtTxtTitle = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
                holder.itemPoAdtBoxContent = (ViewGroup) convertView.findViewById(R.id.itemPoAdtBoxContent);
                holder.itemPoAdtTxtTargetName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTargetName);
                holder.itemPoAdtTxtTime = (TextView) convertView.findViewById(R.id.itemPoAdtTxtTime);
                holder.itemPoAdtTxtEventName = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventName);
                holder.itemPoAdtTxtEventRemark = (TextView) convertView.findViewById(R.id.itemPoAdtTxtEventRemark);
                holder.itemPoAdtLabEventRemark = (TextView) convertView.findViewById(R.id.itemPoAdtLabEventRemark);
                holder.itemPoAdtTxtPoint = (TextView) convertView.findViewById(R.id.itemPoAdtTxtPoint);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both boxes have their visibility set on every call because a recycled row may last
            // have shown the other kind.
            if (entry.type == 1) {
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtTxtTitle.setText(entry.title);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);
            } else {
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);
                holder.itemPoAdtTxtTargetName.setText(task.getEmployeename());
                holder.itemPoAdtTxtEventName.setText(task.getTargetname());
                if(task.getEndtime()!=null){
                    holder.itemPoAdtTxtTime.setText(YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()));
                }
                // Statuses 1, 2, 3 and 5 label the remark 任务提醒： with red or orange text. Status 4
                // shows the task's deadline in the remark field. Status 0 needs no case because
                // such rows are never added.
                switch (entry.status){
                    case 1:
                        holder.itemPoAdtTxtPoint.setText("已逾期");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 2:
                        holder.itemPoAdtTxtPoint.setText("剩2小时");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 5:
                        holder.itemPoAdtTxtPoint.setText("剩1小时");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 3:
                        holder.itemPoAdtTxtPoint.setText("剩24小时");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.text_orange));
                        break;
                    case 4:
                        holder.itemPoAdtTxtPoint.setText("提醒参与执行");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.task_blue));
                        holder.itemPoAdtLabEventRemark.setText("任务截止：");
                        holder.itemPoAdtTxtEventRemark.setText(YqDateUtil.serviceToAppFormatWithTime(task.getEndtime()));
                        break;
                }
            }
            return convertView;
        }

        /**
         * Caches the child views of one inflated row; it is stored as the row's tag.
         */
        class ViewHolder {
            private ViewGroup itemPoAdtBoxTitle;
            private TextView itemPoAdtTxtTitle;
            private ViewGroup itemPoAdtBoxContent;
            private TextView itemPoAdtTxtTargetName;
            private TextView itemPoAdtTxtTime;
            private TextView itemPoAdtTxtEventName;
            private TextView itemPoAdtTxtEventRemark;
            private TextView itemPoAdtLabEventRemark;
            private TextView itemPoAdtTxtPoint;
        }
    }

    /**
     * A title row carries only the date text; its task stays null and the adapter never reads it.
     */
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    /**
     * moreList fills in task and status after creating the row.
     */
    private Item newContentItem(String title) {

        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    /**
     * One list row. type picks the layout (1 for a title, 0 for content), title is read only for
     * title rows, and task and status only for content rows.
     */
    private class Item {
        public int type;
        public String title;
        public YqPointEvent entity;
        public TargetInfo task;
        public int status;
    }

    /**
     * onResume also runs right after onCreate, so the first visit sends two page-1 requests. Each
     * return to the foreground reloads page 1, which resets the paging.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTaskRemindList(1);
    }

}
