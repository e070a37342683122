/*
 * Shows one employee's work-log score entries for a chosen period, grouped by creation date under
 * pinned headers, with pull-down refresh and pull-up paging. initView reads the employee, the
 * period and dateType from the launching intent, starts the first query and sets the period
 * caption. queryLogScore sends these values and the current page through the presenter. Results
 * arrive in getLogScoreDetail, which merges them into listItems and advances page, and failures
 * come back through getNetResultCode or getNetError. The page counter decides both what is
 * requested next and which refresh indicator is closed.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogScoreDetailView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogCzScoreDetailPersent;
import com.mivara.app.part_score.score_rank.adapter.LogScoreDetailAdapter;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LogScoreDetailActivity extends MBaseActivity<ILogScoreDetailView, LogCzScoreDetailPersent> implements ILogScoreDetailView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.tv_nodate_info)
    TextView tvNodateInfo;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private LogScoreDetailAdapter scoreAdapter;
    /**
     * These are the sections shown by the adapter. The same list instance is handed to the adapter
     * and refilled in place.
     */
    private ArrayList<PinnedItem<JfQueryRank>> listItems = new ArrayList<>();
    /**
     * This is the last section created. It stays valid between pages, so entries of the next page
     * with the same date join it.
     */
    private PinnedItem<JfQueryRank> item;
    /**
     * The map is created once and reused, so each query overwrites the previous values under the
     * same keys.
     */
    private HashMap<String, String> mapRequest;
    /**
     * This is the 1-based page to request next. It is reset to 1 on pull-down and raised by one
     * only after a non-empty page.
     */
    private int page = 1;
    private String empid;
    private String starttime;
    private String endtime;
    /**
     * Formats the time shown as the moment of the last pull-down refresh.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private String mounth;
    private String year;
    private String xun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_score_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_rzdf);
        isFullScreen(rlTitle);
        Intent intent = getIntent();
        // All extras must be read before queryLogScore runs, since it copies these fields into the
        // request.
        empid = intent.getStringExtra("empid");
        starttime = intent.getStringExtra("begintime");
        endtime = intent.getStringExtra("endtime");
        mounth = intent.getStringExtra("month");
        year = intent.getStringExtra("year");
        xun = intent.getStringExtra("xun");
        String dateType = intent.getStringExtra("dateType");
        queryLogScore();
        // dateType picks the caption: 1 gives month plus third of month, 2 month, 3 year, 4 a
        // fixed total label, and 5 a start-to-end range. Any other value, or a missing part,
        // leaves the layout's text. For xun, 2 gives 中旬, 3 gives 下旬, and anything else 上旬.
        if ("1".equals(dateType) && !TextUtils.isEmpty(mounth) && !TextUtils.isEmpty(xun)) {
            tvScoreTitle.setText(YqDateUtil.appToWithTimeM(mounth).concat("2".equals(xun) ? "中旬" : "3".equals(xun) ? "下旬" : "上旬"));

        } else if ("2".equals(dateType) && !TextUtils.isEmpty(mounth)) {
            tvScoreTitle.setText(YqDateUtil.appToWithTimeM(mounth));
        } else if ("3".equals(dateType) && !TextUtils.isEmpty(year)) {
            tvScoreTitle.setText(year.concat("年"));
        } else if ("4".equals(dateType)) {
            tvScoreTitle.setText("日志总分");
        } else if ("5".equals(dateType) && !TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            tvScoreTitle.setText(YqDateUtil.appToWithTimeStr(starttime) + "至" + YqDateUtil.appToWithTimeStr(endtime));
        }
    }

    private void queryLogScore() {
        showLoading();
        if (mapRequest == null) {
            mapRequest = new HashMap<>();
        }
        mapRequest.put("empid", empid);
        mapRequest.put("starttime", starttime);
        mapRequest.put("endtime", endtime);
        mapRequest.put("year", year);
        mapRequest.put("page", "" + page);
        mapRequest.put("jktypename", "工作日志");
        mapRequest.put("scotype", "1");
        // Without xun, the month is sent as its first day under one key, so m becomes m-01, or an
        // empty string when there is no month. With xun, month and xun are joined under another
        // key, so m with xun 2 becomes m-2.
        if (TextUtils.isEmpty(xun)) {
            mapRequest.put("mounth", !TextUtils.isEmpty(mounth) ? mounth + "-01" : "");
        } else {
            mapRequest.put("yearMonthXun", mounth + "-" + xun);
        }
        persenter.queryLogScoreDetail(mapRequest);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Pull-down restarts at page 1. Pull-up repeats the query with page as already advanced by
        // the last non-empty result.
        prv.setOnHeaderRefreshListener(pullToRefreshView -> {
            page = 1;
            queryLogScore();
        });
        prv.setOnFooterRefreshListener(pullToRefreshView -> queryLogScore());
    }

    @Override
    protected LogCzScoreDetailPersent oncreatPersenter() {
        return new LogCzScoreDetailPersent();
    }

    private void updateScoreLv() {
        if (listItems == null || listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // The adapter and its no-op click listener are set up on the first result only. Later
        // results hand the same list back to it.
        if (scoreAdapter == null) {
            scoreAdapter = new LogScoreDetailAdapter(listItems, this);
            lv.setAdapter(scoreAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {

                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            scoreAdapter.setNewData(listItems);
        }
    }

    @Override
    public void getLogScoreDetail(List<JfQueryRank> logScoreList) {
        dismissLoading();
        // Page 1 replaces the list and later pages append to it, and each case closes its own
        // refresh indicator.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new java.util.Date()));
            listItems.clear();
        } else {
            prv.onFooterRefreshComplete();
        }
        //时间
        String dateKey = null;
        // Seeding dateKey with the last header's title lets a page that starts on that same date
        // continue the header instead of opening a duplicate.
        if (listItems.size() > 0) {
            dateKey = listItems.get(listItems.size() - 1).getTitle();
        }
        // Group entries under one header per creation date
        for (int j = 0; j < logScoreList.size(); j++) {
            JfQueryRank rank = logScoreList.get(j);
            // A missing creation time maps to an empty key, never null. On page 1 the first entry
            // therefore always differs from the null dateKey and opens a header before item is
            // used. For example, dates A, A, B give header A with two entries and header B with
            // one.
            String scoreKey = rank.getCreatTime() == null ? "" : YqDateUtil.appToWithLineTime(rank.getCreatTime());
            if (!scoreKey.equals(dateKey)) {
                item = new PinnedItem<>();
                item.setTitle(scoreKey);
                listItems.add(item);
            }
            item.getList().add(rank);
            dateKey = scoreKey;
        }
        updateScoreLv();
        // An empty page leaves page unchanged, so the next pull-up asks for the same page again.
        if (logScoreList.size() > 0) {
            page = page + 1;
        }
    }

    @Override
    public void getLogCzDetail(List<ProductionValue> czList) {

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    /**
     * After a successful load page is already advanced, so an error following a pull-up closes the
     * footer. A pull-down sets page to 1 first and so closes the header.
     */
    private void completeRefresh() {
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date()));
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }
}
