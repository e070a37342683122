/*
 * Shows a task's history records as dated sections in a pinned-header list. initView takes the
 * task id from the launching intent, and initData sends it to TaskHistoryPersent as "targetid"
 * with a loading indicator shown. The getNetInfo callback groups consecutive records that share an
 * operation time into JkEventItem sections, then updateListView either creates the adapter or
 * refreshes it. Tapping a record opens AllotTaskScoreActivity, and a result code of 5 reloads the
 * history. The error callbacks stop the loading indicator and the header refresh.
 */
package com.mivara.app.part_oa.oa_task_execute.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_task_execute.adapter.TaskScoreAdapter;
import com.mivara.app.part_oa.oa_task_execute.net.present.TaskHistoryPersent;
import com.mivara.app.part_score.score_audit.entity.JkEventItem;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//---工作项跟踪明细---

public class TaskScoreHistoryActivity extends MBaseActivity<IBaseView<List<JkGrantNew>>,TaskHistoryPersent> implements IBaseView<List<JkGrantNew>> {

    /**
     * These fields are filled by the matching _ViewBinding class.
     */
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvbTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_history)
    PinnedHeaderListView lvHistory;
    @BindView(R.id.ptr_history)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private TaskScoreAdapter historyAdapter;
    /**
     * Formats the refresh time shown under the header, for example "03-07 14:05 " with its
     * trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private ArrayList<JkEventItem> listItems = new ArrayList<>();
    /**
     * Request parameters are created lazily and reused on each load; only "targetid" is ever put
     * in.
     */
    private HashMap<String, String> map;
    /**
     * page is never changed in this class, so every response takes the first-page branch and
     * replaces the list.
     */
    private int page=1;
    private String taskId;
    /**
     * Holds the section being filled across loop iterations, so records can be added to a section
     * created earlier.
     */
    private JkEventItem item;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvbTitle.setText("历史记录");
        // getStringExtra returns null when the extra is missing, and the request is then sent with
        // a null "targetid".
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void initListener() {
        mPullToRefreshView.setOnHeaderRefreshListener((PullToRefreshView view) -> initData());
        // There is no paging: a pull-up just ends the footer refresh at once.
        mPullToRefreshView.setOnFooterRefreshListener((PullToRefreshView view) -> mPullToRefreshView.onFooterRefreshComplete());
    }

    @Override
    protected void initData() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("targetid",taskId);
        persenter.queryTaskHistory(map);
        // Every callback below calls dismissLoading, so the indicator closes on success and on
        // both error paths.
        showLoading();
    }

    @Override
    protected TaskHistoryPersent oncreatPersenter() {
        return new TaskHistoryPersent();
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNetInfo(List<JkGrantNew> jkEventVo) {
        dismissLoading();
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            // On the first page the old sections are dropped, so a reload never duplicates
            // records.
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        // The title of the last existing section is used for comparison, so a later page that
        // continues the same time joins that section. After the clear this stays null.
        String lastTitle = null;
        if (listItems.size() > 0) {
            lastTitle = listItems.get(listItems.size()-1).title;
        }

        for (int i = 0; i < jkEventVo.size(); i++) {

            JkGrantNew jkgrant = jkEventVo.get(i);
            String title;//---日期---
            // A null operation time becomes "", so equals() works and records without a time group
            // under an empty title.
            if (jkgrant.getOpertime() != null) {
                title = jkgrant.getOpertime();
            } else {
                title = "";
            }
            // Only consecutive records are merged. For example, titles A, A, B, A give sections
            // A(2), B(1), A(1). The first record always opens a section, because "" and any time
            // differ from null.
            if (!title.equals(lastTitle)) {
                lastTitle = title;
                item = new JkEventItem();
                item.title = title;
                listItems.add(item);
            }
            item.list.add(jkgrant);
        }
        updateListView(listItems);
    }

    /**
     * Switches to the no-data layout when there are no sections. It builds the adapter and click
     * listener only on the first call and hands the list to setNewList afterwards.
     */
    private void updateListView(ArrayList<JkEventItem> listItems) {

        if (listItems == null || listItems.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }

        if (historyAdapter == null) {
            historyAdapter = new TaskScoreAdapter(listItems, this);
            lvHistory.setAdapter(historyAdapter);
            lvHistory.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(TaskScoreHistoryActivity.this, AllotTaskScoreActivity.class);
                    // Section and position index into the list passed on the first call. That is
                    // always the same listItems field instance, so clicks see the current content.
                    intent.putExtra("grant", listItems.get(section).list.get(position));
                    // Request code 6 is matched in onActivityResult below.
                    startActivityForResult(intent, 6);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            historyAdapter.setNewList(listItems);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Only result code 5 reloads. Any other result, including a cancel, leaves the
                // list as it is.
                if (resultCode == 5) {
                    initData();
                }
                break;
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // Ends the header refresh even on failure so the pull-down indicator stops, then passes
        // the code to the base class.
        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        showWarning(error,1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_project_event;
    }
}
