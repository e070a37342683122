/*
 * Loads a paged list of production-value records for the optDate and groupId taken from the
 * intent. It groups them into pinned-header sections by operation time and opens
 * ProductionInfoActivity when a record is tapped. Pull-down resets the page to 1 and pull-up
 * increments it; each query goes through the presenter and is answered by getLogCzDetail or one of
 * the two error callbacks. Those callbacks use the current page to decide whether to end a header
 * or a footer refresh. The page, the section list, the current section and the request map are
 * shared across requests.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.entity.HistoryItem;
import com.mivara.app.part_oa.oa_log_book.adapter.CzLogXunAdapter;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogScoreDetailView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogCzScoreDetailPersent;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 查看日志产值详情
 */
public class LogCzDetailActivity extends MBaseActivity<ILogScoreDetailView, LogCzScoreDetailPersent> implements ILogScoreDetailView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvbTitle;
    @BindView(R.id.tv_cz_title)
    TextView tvCzTitle;
    @BindView(R.id.ptr_history)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.lv_history)
    PinnedHeaderListView lvHistory;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * This is the section currently being filled. It survives between pages, so a load-more can
     * keep appending to the last section of the previous page.
     */
    private HistoryItem item;
    private String optDate;
    private String groupId;
    /**
     * This 1-based page number is sent with each query. The callbacks also read it: 1 means a full
     * refresh, and a higher value means load-more.
     */
    private int page = 1;
    //格式化当前日期
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ArrayList<HistoryItem> listItems = new ArrayList<HistoryItem>();
    private CzLogXunAdapter czLogXunAdapter;
    /**
     * This map is created once and reused. Each query overwrites the same three keys, so no stale
     * values remain.
     */
    private HashMap<String, String> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_log_event;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvbTitle.setText(R.string.title_rzcz);
    }

    @Override
    protected void initListener() {

        // 刷新数据
        mPullToRefreshView.setOnHeaderRefreshListener(view -> {
            // Pulling down restarts from the first page. getLogCzDetail then clears the existing
            // sections.
            page = 1;
            queryLogCzByXun();
        });
        // 加载更多数据
        mPullToRefreshView.setOnFooterRefreshListener(view -> {
            // The page is incremented before the request. finishRefreshOnError undoes this if the
            // request fails.
            page++;
            queryLogCzByXun();
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        optDate = intent.getStringExtra("optDate");
        groupId = intent.getStringExtra("groupId");
        String logCzTitle = intent.getStringExtra("logCzTitle");
        tvCzTitle.setText(logCzTitle);
        // The first load runs with page 1, so its result replaces the empty list.
        queryLogCzByXun();
    }

    private void queryLogCzByXun() {
        if(map == null){
            map = new HashMap<>();
        }
        map.put("optDate", optDate);
        map.put("groupId", groupId);
        map.put("page", page + "");
        persenter.queryLogCzByXun(map);
        // The loading indicator is dismissed by whichever callback answers, whether success or
        // error.
        showLoading();
    }

    @Override
    protected LogCzScoreDetailPersent oncreatPersenter() {
        return new LogCzScoreDetailPersent();
    }

    private void updateListView() {
        // With no sections, the empty-state view replaces the list entirely, and pull-to-refresh
        // is hidden with it.
        if (listItems == null || listItems.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The adapter is built once, on the first result, and the item click listener is attached
        // at the same time. Later results only push the same listItems back through setNewList.
        if (czLogXunAdapter == null) {
            czLogXunAdapter = new CzLogXunAdapter(listItems, this);
            lvHistory.setAdapter(czLogXunAdapter);
            lvHistory.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {

                }

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                    Intent intent = new Intent(LogCzDetailActivity.this, ProductionInfoActivity.class);
                    // section selects the HistoryItem and position selects the record inside its
                    // list, matching how getLogCzDetail built the sections.
                    ProductionValue proValue = listItems.get(section).list.get(position);
                    // This mutates the record held in listItems, not a copy, before it is passed
                    // to the detail screen.
                    proValue.setStatus("6");
                    intent.putExtra("proValue", proValue);
                    intent.putExtra("isCzQuery", true);

                    startActivity(intent);
                }
            });

        } else {//刷新数据
            czLogXunAdapter.setNewList(listItems);
        }
    }

    @Override
    public void getLogCzDetail(List<ProductionValue> czPros) {
        dismissLoading();
        // A page-1 result replaces everything. Any later page is appended after the existing
        // sections.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Group entries by operation time, continuing the last section of the previous page
        String opertime = null;
        // Starting from the last section's title lets a new page continue that section instead of
        // opening a duplicate header. Example: page 1 ends with a "10:00" section holding 2
        // records, and page 2 brings two "10:00" records and then one "11:00". The "10:00" section
        // grows to 4, and a new "11:00" section is added.
        if (listItems.size() > 0) {
            opertime = listItems.get(listItems.size() - 1).title;
        }
        for (int i = 0; i < czPros.size(); i++) {
            ProductionValue item1 = czPros.get(i);
            String optime = item1.getOpertime();
            // Grouping only compares each record with the one before it. Records with the same
            // time that are not adjacent produce two sections with the same title.
            if (!optime.equals(opertime)) {
                opertime = optime;
                item = new HistoryItem();
                item.title = optime;
                listItems.add(item);
            }
            // Here item is always the most recently added section, either from this loop or left
            // over from the previous page.
            item.list.add(item1);
        }
        updateListView();
    }

    @Override
    public void getLogScoreDetail(List<JfQueryRank> scoreList) {

    }

    @Override
    public void getNetResultCode(int resultCode, String returnCode) {
        dismissLoading();
        finishRefreshOnError();
        getNetErrorCode(resultCode, returnCode);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        finishRefreshOnError();
        showWarning(error, 1);
    }

    /**
     * A failed load-more rolls the page back so the next pull-up asks for the same page again.
     * Example: page is 3 and that request fails, so page returns to 2 and the next pull-up
     * requests 3 again.
     */
    private void finishRefreshOnError() {
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
            page--;
        }
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }
}
