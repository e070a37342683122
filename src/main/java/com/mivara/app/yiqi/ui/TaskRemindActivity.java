/*
 * Shows a paged list of task reminders from the server, grouped under date headers. A header pull
 * or onResume loads page 1 and rebuilds the list, and a footer pull loads the page held in more
 * and appends to it. Each response is put into taskList. setList or moreList then turns it into
 * title and task rows in listItems, keeping or hiding each task by ownership and by its time to
 * and span of the end time. ViewPagerListAdapter draws listItems directly, so the adapter must
 * exist before any response arrives.
 */
package com.mivara.app.yiqi.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives its own refresh callbacks from PullToRefreshView2 and back-button clicks from the
 * custom action bar.
 */
public class TaskRemindActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    ListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    private ViewPagerListAdapter adapter;

    private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
    /**
     * Flat row list the adapter reads, mixing date title Items (type 1) and task Items (type 0).
     * Every title added is followed at once by a task row.
     */
    private List<Item> listItems = new ArrayList<Item>();
    /**
     * Formats the time label passed to the header when a page-1 load ends.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Holds only the latest page returned, not the tasks already shown.
     */
    private List<TargetInfo> taskList = new ArrayList<TargetInfo>();

    /**
     * Status codes stored in Item.status; getView matches them by number: 1 overdue, 2 two hours
     * left, 3 twenty-four hours left, 4 someone else's task, 5 one hour left.
     */
    private static int REMIND = 4;
    private static int HOUR24 = 3;
    private static int HOUR2 = 2;
    private static int HOUR1 = 5;
    private static int LATE = 1;

    /**
     * Next page number for a footer pull. setList sets it to 1 and moreList increments it, so
     * after page 1 it is 2. Each appended non-empty page moves it up by one, while an empty later
     * page leaves it unchanged, so the next pull asks for the same page.
     */
    private int more = 2;

    /**
     * Parses task start and end times. A string that does not fit throws ParseException, which
     * moreList catches.
     */
    SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_remind);
        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);

        // The adapter is created before the first request because moreList calls
        // adapter.notifyDataSetChanged when a response arrives.
        setListAdapter();
        initEvent();
        getTaskRemindList(1);
        configActionBar();
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * Without a support action bar the title and back button are not set up.
     */
    private void configActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(R.layout.action_bar_message);
        TextView actionBarTitle = (TextView) actionBar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        actionBarTitle.setText("任务提醒");
        // INVISIBLE keeps the plus button's space. Its click listener is set, but onClick acts
        // only on back.
        actionBar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionBar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionBar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    /**
     * p is the page number: 1 replaces the list, any other value appends to it. Every return path
     * below ends the running refresh indicator.
     */
    private void getTaskRemindList(final int p) {
        YqApiClient yqApiClient = new YqApiClient();
        TargetInfo param = new TargetInfo();
        param.setPage(String.valueOf(p));
        yqApiClient.getTaskRemindList("10", param, new retrofit.Callback<ReturnVo<Page<TargetInfo>>>() {

            @Override
            public void success(ReturnVo<Page<TargetInfo>> returnVo, Response arg1) {
                if (p == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                // Status 1999 clears the stored token and shows the not-work message, 999 asks for
                // a new login, and any other non-zero code shows a connection error toast. In each
                // case the list is left as it was.
                if (returnVo.getStatusCode() == 1999) {
                    // The token table is cleared first, and then the in-memory token is replaced
                    // with an empty SysToken.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), TaskRemindActivity.this);
                    return;
                }
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(TaskRemindActivity.this, returnVo.getMessage());
                    return;
                }
                if (returnVo == null || returnVo.getStatusCode() != 0) {
                    Toast.makeText(TaskRemindActivity.this, getString(R.string.connected_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty page 1 clears the shown list by running setList on an empty taskList.
                // An empty later page keeps the rows, and only the toast shows.
                if (returnVo.getData().getResults() == null || returnVo.getData().getResults().isEmpty()) {
                    if (p == 1) {
                        taskList = new ArrayList<TargetInfo>();
                        setList();
                    }
                    Toast.makeText(TaskRemindActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                Page<TargetInfo> page = returnVo.getData();
                // taskList now holds just this page. Page 1 rebuilds listItems from it, and later
                // pages are appended after the existing rows.
                taskList = page.getResults();
                if (p == 1) {
                    setList();
                } else {
                    moreList();
                }
            }

            @Override
            public void failure(RetrofitError arg0) {
                if (p == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                // A network failure leaves listItems and more unchanged and passes the error text
                // to getNetError.
                getNetError(arg0.toString());
            }
        });
    }

    /**
     * Resets more to 1 before moreList raises it to 2, so the next footer pull asks for page 2.
     */
    private void setList() {
        listItems.clear();
        more = 1;
        moreList();
    }

    /**
     * Appends one task row per kept task in taskList, with a date title before it whenever its end
     * date differs from the previous kept task's. It then advances more and refreshes the adapter.
     */
    private void moreList() {
        // lastDate is the end date of the last task already shown. A new date header is added
        // only when a task's date differs from it.
        String lastDate = null;
        // After setList, listItems is empty and lastDate stays null. The first kept task therefore
        // always gets a header, even with an empty timeString, since "".equals(null) is false.
        if (listItems.size() > 0) {
            // The last row is always a task row, because titles are added only just before a task.
            TargetInfo lastTask = listItems.get(listItems.size() - 1).task;
            lastDate = lastTask != null && lastTask.getEndtime() != null ? TimeUtil.getCHNDateWithWeekFromDF19(lastTask.getEndtime()) : "";
        }

        for (int i = 0; i < taskList.size(); i++) {
            TargetInfo targetInfo = taskList.get(i);
            Item item = newContentItem("");
            item.task = targetInfo;

            int dateDiffFrom = 0;

            // flag stays 24 if either time fails to parse, and dateDiffFrom becomes 0. An owned
            // task then falls in the 2 to 24 branch with a span below 36 and is hidden, while
            // another user's task still shows as REMIND.
            int flag = 24;
            try {
                // A missing end or start time defaults to the current time. With no end time, flag
                // is the dateDiffJustHour result between two near-equal instants, now and now.
                Date endTime = new Date();
                if (targetInfo.getEndtime() != null) {
                    endTime = sdfparse.parse(targetInfo.getEndtime());
                }
                Date starttime = new Date();
                if (targetInfo.getStarttime() != null) {
                    starttime = sdfparse.parse(targetInfo.getStarttime());
                }

                Date nowTime = new Date();
                flag = YqDateUtil.dateDiffJustHour(nowTime, endTime);

                dateDiffFrom = YqDateUtil.dateDiffJustHour(starttime, endTime);
            } catch (ParseException e1) {
                dateDiffFrom = 0;
            }

            // Rules: tasks owned by someone else are always shown as REMIND. For owned tasks,
            // flag 2 to 24 is shown as HOUR24 only when the start-to-end span is at least 36. Flag
            // 0 or 1 is shown as HOUR2 only when the span is 3 to 35. A negative flag is LATE, and
            // flag above 24 is hidden. For example, flag 10 with span 48 gives HOUR24; flag 1 with
            // span 5 gives HOUR2; flag 1 with span 40 is hidden.
            boolean isAdd = true;

            // A task counts as owned only when its userid equals the employee id from DbManager. A
            // null userid is treated as someone else's task.
            if (targetInfo.getUserid() == null || !targetInfo.getUserid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())) {
                item.status = REMIND;
            } else {
                if (flag <= 24) {
                    if (flag <= 24 && flag >= 2) {
                        if (dateDiffFrom < 36) {
                            isAdd = false;
                        } else {
                            item.status = HOUR24;
                        }
                    } else if (flag < 2 && flag >= 0) {
                        if (dateDiffFrom < 36) {
                            if (dateDiffFrom >= 3) {
                                item.status = HOUR2;
                            } else {
                                isAdd = false;
                            }

                        } else {
                            isAdd = false;
                        }
                    } else {
                        item.status = LATE;
                    }
                } else {
                    isAdd = false;
                }
            }


            // Tasks without an end time get an empty timeString, so consecutive ones share one
            // blank header.
            String timeString = "";
            if (targetInfo.getEndtime() != null) {
                timeString = TimeUtil.getCHNDateWithWeekFromDF19(targetInfo.getEndtime());
            }
            // Hidden tasks add no header and do not change lastDate, so a hidden task between two
            // same-date tasks does not split their group.
            if (!timeString.equals(lastDate) && isAdd) {
                Item titleItem = newTitleItem(timeString);
                listItems.add(titleItem);
            }
            if (isAdd) {
                listItems.add(item);
                lastDate = timeString;
            }
        }
        // more advances even when every task on the page was hidden.
        more++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case here; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }
    }

    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Requests the page after the last one loaded, for example page 3 after pages 1 and 2.
        getTaskRemindList(more);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // Reloads page 1, which replaces every shown row once the response arrives.
        getTaskRemindList(1);
    }

    /**
     * Title rows carry only the date text shown in the header box; task stays null.
     */
    private Item newTitleItem(String title) {
        Item item = new Item();
        item.type = 1;
        item.title = title;
        return item;
    }

    /**
     * moreList always passes an empty title and sets task and status on the returned item
     * afterwards.
     */
    private Item newContentItem(String title) {
        Item item = new Item();
        item.type = 0;
        item.title = title;
        return item;
    }

    /**
     * One list row. type picks title or task layout, title is the header date, and status is one
     * of the status codes set in moreList.
     */
    private class Item {
        public int type; // 0 内容Item 1 标题
        public String title; // 标题Item的日期
        public TargetInfo task; // 内容
        public int status;
        public YqPointEvent entity;
    }

    /**
     * Reads the outer listItems directly, so its rows change only when notifyDataSetChanged is
     * called after listItems is edited.
     */
    public class ViewPagerListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ViewPagerListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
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
            // Uses the position as the id, because rows have no stable key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Item item = listItems.get(position);
            TargetInfo e = item.task;
            ViewHolder holder = null;
            // New rows are inflated and their child views cached in a ViewHolder on the tag.
            // Recycled rows read that holder back instead of searching again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_task_remind, null);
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

            // Both boxes live in one layout, and each call sets the visibility of both, because a
            // recycled view may last have shown the other row type.
            if (item.type == 1) {
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxContent.setVisibility(View.GONE);
            } else {
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemPoAdtBoxContent.setVisibility(View.VISIBLE);

                // e is non-null here because moreList sets task on every content row it adds.
                holder.itemPoAdtTxtTargetName.setText(e.getEmployeename());
                holder.itemPoAdtTxtEventName.setText(e.getTargetname());
                if (e.getEndtime() != null) {
                    holder.itemPoAdtTxtTime.setText(YqDateUtil.serviceToAppFormatWithTime(e.getEndtime()));
                } else {
                    holder.itemPoAdtTxtTime.setText("");
                }


                // Every kept task has status 1 to 4 set in moreList. Only case 4 shows the end
                // time in the remark field and uses the "任务截止：" label.
                switch (item.status) {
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
                    case 3:
                        holder.itemPoAdtTxtPoint.setText("剩24小时");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.text_orange));
                        break;
                    case 4:
                        holder.itemPoAdtTxtPoint.setText("提醒参与执行");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.task_blue));
                        holder.itemPoAdtLabEventRemark.setText("任务截止：");
                        holder.itemPoAdtTxtEventRemark.setText(YqDateUtil.serviceToAppFormatWithTime(e.getEndtime()));
                        break;
                    case 5:
                        holder.itemPoAdtTxtPoint.setText("剩1小时");
                        holder.itemPoAdtLabEventRemark.setText("任务提醒：");
                        holder.itemPoAdtTxtPoint.setTextColor(getResources().getColor(R.color.red));
                        break;
                }
            }

            return convertView;
        }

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

    @Override
    protected void onResume() {
        super.onResume();
        getTaskRemindList(1);
    }
}
