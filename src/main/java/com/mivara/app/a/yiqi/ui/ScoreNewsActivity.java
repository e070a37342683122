/*
 * Shows a pull-to-refresh list of points news rows and an action bar whose plus box opens
 * ScoreNewsAddActivity. onCreate finds the views, creates the adapter, fills the rows with
 * initData and then registers the refresh listeners. A header pull rebuilds the same nine local
 * rows at once. A footer pull runs GetDataTask, which waits in the background and then ends both
 * refresh indicators without adding rows. The adapter reads the outer listItems directly, so any
 * change to that list must be followed by notifyDataSetChanged on the main thread.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.view.PullToRefreshView2;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreNewsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView2.OnFooterRefreshListener, PullToRefreshView2.OnHeaderRefreshListener {
    private List<YqPointEvent> hisEvents = new ArrayList<YqPointEvent>();
    /**
     * Backing list for the adapter; getCount, getItem and getView all read it directly.
     */
    private List<Item> listItems = new ArrayList<Item>();

    private ViewPagerListAdapter adapter;
    private ListView mPullRefreshListView;
    private PullToRefreshView2 mPullToRefreshView;
    /**
     * Formats the refresh-complete label as month-day hour:minute with a trailing space. It is
     * only called from onHeaderRefresh and onPostExecute, both of which run on the main thread.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_news);

        mPullRefreshListView = (ListView) findViewById(R.id.poAdtLstView);
        // A divider height of zero removes the separator lines between rows.
        mPullRefreshListView.setDividerHeight(0);
        mPullToRefreshView = (PullToRefreshView2) findViewById(R.id.main_pull_refresh_view);
        // setListAdapter must run before initData, because initData calls notifyDataSetChanged on
        // the adapter it creates.
        setListAdapter();
        initData();
        initEvent();

        configActionBar();
    }

    private void initEvent() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        ((TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle)).setText("积分资讯");

        // The plus box is made visible on this screen, and both it and the back box send their
        // clicks to onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    private void initData() {
        // Clearing first makes each header refresh replace the rows instead of appending. The list
        // always ends with nine items: types 1, 0, 0, 1, 0, 0, 0, 0, 0, with title and entity left
        // null.
        listItems.clear();

        List<Item> list = new ArrayList<Item>();

        Item item = new Item();
        item.type = 1;
        list.add(item);

        Item item1 = new Item();
        item1.type = 0;
        list.add(item1);

        Item item2 = new Item();
        item2.type = 0;
        list.add(item2);

        Item item3 = new Item();
        item3.type = 1;
        list.add(item3);

        Item item4 = new Item();
        item4.type = 0;
        list.add(item4);

        Item item5 = new Item();
        item5.type = 0;
        list.add(item5);

        Item item6 = new Item();
        item6.type = 0;
        list.add(item6);

        Item item7 = new Item();
        item7.type = 0;
        list.add(item7);

        Item item8 = new Item();
        item8.type = 0;
        list.add(item8);


        listItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarBoxPlus:
                // Opens the add screen on top of this one, so this activity stays on the back
                // stack.
                Intent i = new Intent(this, ScoreNewsAddActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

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
            // The position is used as the id, so ids are not stable if the list contents change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = listItems.get(position);


            // A new row is inflated only when no recycled view is offered; its holder is stored as
            // the tag so a reused view can get it back.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_view_point_news, null);
                ViewHolder holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                ViewHolder holder = (ViewHolder) convertView.getTag();
            }

            return convertView;
        }


        class ViewHolder {
            private TextView itemPoAdtTxtEventName;
            private TextView itemPoAdtTxtTime;
            private TextView itemPoAdtTxtTitle;
            private TextView itemPoAdtTxtEventRemark;
            private TextView itemPoAdtTxtTargetName;
            private TextView itemPoAdtTxtPoint;

            private ViewGroup itemPoAdtBoxTitle;
            private ViewGroup itemPoAdtBoxContent;

            private Button itemPoAdtBtnReject;
            private Button itemPoAditBtnAccept;
        }

    }

    /**
     * Row model for listItems; initData sets only type, to either 1 or 0.
     */
    private class Item {
        public int type;
        public String title;

        public YqPointEvent entity;
    }

    public void setListAdapter() {
        adapter = new ViewPagerListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView2 view) {
        // Each footer pull starts a new GetDataTask, and the indicator is only reset when that
        // task finishes.
        new GetDataTask().execute();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView2 view) {
        // The header path reloads the rows on the main thread and completes at once, using the
        // current time as the label.
        initData();
        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // The pause gives the footer indicator time to show; an interruption just ends the
                // wait early.
                Thread.sleep(700);
            } catch (InterruptedException e) {
            }
            String[] mStrings = {"新数据一", "新数据二", "新数据三", "新数据四"};
            return mStrings;
        }

        // 这里是UI处理部分
        @Override
        protected void onPostExecute(String[] result) {
            // 在这里更新UI
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            // onPostExecute runs on the main thread, and both indicators are completed, so
            // whichever one started the task is reset.
            mPullToRefreshView.onFooterRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
