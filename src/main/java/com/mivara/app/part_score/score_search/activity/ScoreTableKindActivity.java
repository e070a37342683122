/*
 * Shows one reward/deduction category's score events as a paged list grouped under date headers,
 * each row opening ScoreEventDetailActivity with the event id. initData reads the filter values
 * from the launching Intent and sends the first request, and the presenter answers through
 * getNetInfo, getNetResultCode or getNetError. The page field is shared state between them. A
 * header pull resets it to 1, so the response replaces the list. getNetInfo advances it only when
 * results arrive, so a footer pull asks for the next page.
 */
package com.mivara.app.part_score.score_search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_score.score_search.adapter.ScoreEventAdapter;
import com.mivara.app.part_score.score_search.entity.ScoreEventItem;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.part_score.score_search.network.iview.IJkScoreView;
import com.mivara.app.part_score.score_search.network.persent.JkScorePersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * @FileName: com.mivara.app.part_score.score_search.activity.ScoreTableKindActivity.java
 * Description: 奖扣图标的奖扣分类详情
 */
public class ScoreTableKindActivity extends MBaseActivity<IJkScoreView, JkScorePersent> implements IJkScoreView {
    @BindView(com.ralledor.app.R.id.lv)
    PinnedHeaderListView lv;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.center)
    View center;
    @BindView(com.ralledor.app.R.id.no_img)
    ImageView noImg;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodata;
    @BindView(com.ralledor.app.R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(com.ralledor.app.R.id.tv_nodate_info)
    TextView tvNodateInfo;
    @BindView(com.ralledor.app.R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * One-based page number sent with every request; reset to 1 by a header pull and incremented
     * after each non-empty response.
     */
    private int page = 1;

    /**
     * Group that is currently receiving events. It is a field so that a page whose first event has
     * the same date as the previous page's last event adds to that existing group instead of
     * opening a duplicate header.
     */
    private ScoreEventItem item;
    /**
     * Produces the "last refreshed" label handed to the pull-to-refresh header.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Groups accumulated across pages; this same instance is handed to the adapter on every
     * update.
     */
    private ArrayList<ScoreEventItem> listItems = new ArrayList<>();
    private ScoreEventAdapter adapter;
    /**
     * Request parameters, created once and reused; every call to refreshData overwrites all of its
     * keys.
     */
    private HashMap<String, String> map;
    private String month;
    /**
     * Filter values exactly as the caller put them in the Intent; any of them may be null.
     */
    private String jktypeid,starttime,endtime,empid,scotype;//月份，奖扣类型id
    @Override
    protected int getLayoutId() {
        return com.ralledor.app.R.layout.activity_score_table_kind;
    }

    @Override
    protected void initData() {
        isFullScreen(rlTitle);
        month = getIntent().getStringExtra("month");
        jktypeid = getIntent().getStringExtra("jktypeid");
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        empid = getIntent().getStringExtra("empid");
        scotype = getIntent().getStringExtra("scotype");
        // The caller must supply typeName, because concat on a null value throws when the title is
        // built below.
        String typeName = getIntent().getStringExtra("typeName");

        // The first request goes out with page 1, so its response fills an empty list.
        refreshData();
        tvTitle.setText(typeName.concat("详情"));
        tvNodateInfo.setText(com.ralledor.app.R.string.txt_zwjksj);
    }

    public void refreshData() {
        if (null == map)
            map = new HashMap<>();
        map.put("page", page + "");
        // Concatenating with "" sends a missing id as the text "null", while the other values go
        // in as-is and may be null.
        map.put("jktypeid", jktypeid + "");
        map.put("mounth", month);
        map.put("empid", empid);
        map.put("scotype", scotype);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        persenter.requestJkEventTable(map);
        // Every callback (getNetInfo, getNetResultCode, getNetError) dismisses this loading
        // indicator.
        showLoading();
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mPullToRefreshView.setOnHeaderRefreshListener(view -> {
            // Starting again from page 1 makes getNetInfo clear the old groups before it adds the
            // new ones.
            page = 1;
            refreshData();
        });
        // Keeps the current page, which already points past the last non-empty page that was
        // loaded.
        mPullToRefreshView.setOnFooterRefreshListener(view -> {
            refreshData();
        });
    }

    @Override
    protected JkScorePersent oncreatPersenter() {
        return new JkScorePersent();
    }


    @OnClick(com.ralledor.app.R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNetInfo(ArrayList<ScoreJkEventVo> jkEventVo) {
        dismissLoading();
        // A page-1 response is a fresh load: stop the header spinner with a timestamp and drop the
        // old groups.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        // Seeding from the last existing group lets grouping carry on across page boundaries.
        String lastTitle = listItems.size() > 0 ? listItems.get(listItems.size() - 1).title : null;
        String date;

        for (int i = 0; i < jkEventVo.size(); i++) {
            ScoreJkEventVo jkEvent = jkEventVo.get(i);
            // Events with no creation time get an empty date and are grouped under an empty
            // header.
            date = jkEvent.getCreatTime() != null ? YqDateUtil.appToWithLineTime(jkEvent.getCreatTime()) : "";//获取日期
            // A new group starts only when the date differs from the previous event's. For dates
            // A, A, B this gives A with 2 events and B with 1. A later A that is not adjacent to
            // the first ones opens a second A group.
            if (!date.equals(lastTitle)) {
                item = new ScoreEventItem(); // 这是一个分组
                item.title = date;
                listItems.add(item);
            }

            // Here item is either the group just created or the one carried over for the same
            // date.
            item.list.add(jkEvent);
            lastTitle = date;
        }
        updateListView(listItems);
        // An empty page leaves page unchanged, so the next footer pull asks for that same page
        // again.
        if (jkEventVo.size() > 0) {
            page++;
        }
    }

    /**
     * Switches between the empty-state view and the list, creates the adapter and its click
     * listener on the first call only, and after that hands the adapter the list again.
     */
    private void updateListView(ArrayList<ScoreEventItem> list) {
        if (list.size() == 0) {
            rlNodata.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new ScoreEventAdapter(list, this);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(ScoreTableKindActivity.this, ScoreEventDetailActivity.class);
                    // Section and position index into the adapter's groups and then into that
                    // group's events; the adapter's getItem is not used.
                    intent.putExtra("eventId",adapter.getList().get(section).list.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            adapter.setNewList(list);
        }
    }

    @Override
    public void getNetResultCode(int mFlag, String mResultCode) {
        dismissLoading();
        // The page is unchanged on failure, so a failed footer load can be retried with the same
        // page number.
        finishRefresh();
        getNetErrorCode(mFlag, mResultCode);
    }

    @Override
    public void getNetError(String str) {
        dismissLoading();
        finishRefresh();
        showWarning(str, 1);
    }

    /**
     * Stops whichever refresh indicator the current page implies: the header when page is 1,
     * otherwise the footer. This is the same choice getNetInfo makes.
     */
    private void finishRefresh() {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }
}
