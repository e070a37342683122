/*
 * Shows the score events awaiting handling in a pinned-header list, grouped by operation time,
 * with pull-down reload and pull-up paging. refreshData fills a reused query map and sends it
 * through the presenter; the presenter answers through getJkEvents, which groups the results into
 * listItems and passes them to updateListView, or through getNetResultCode or getNetError, which
 * roll back a failed page. Ticking items in the adapter drives the host activity's check bar and
 * records quickId for a single selection. checkJkEvent collects the checked ids and asks for
 * confirmation before the presenter sends them, and quickEvent sends quickId with a reason. Each
 * success callback reloads from page 1, and the host must be JkAuditHomeActivity because the
 * context is cast to it.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskScoreActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.adapter.JkAuditAdapter;
import com.mivara.app.part_score.score_audit.entity.JkEventItem;
import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.net.iview.IJkEventView;
import com.mivara.app.part_score.score_audit.net.persent.JkEventPersent;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class JkOperatFragment extends BaseFragment<IJkEventView, JkEventPersent> implements IJkEventView {

    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    /**
     * Sections gathered across every loaded page; cleared only when a page 1 result arrives, and
     * also used as a non-empty guard when checked items are counted or collected.
     */
    private ArrayList<JkEventItem> listItems = new ArrayList<>();
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;
    private JkAuditAdapter adapter;
    /**
     * One-based page number sent as "page"; a pull-up raises it, a pull-down sets it back to 1,
     * and undoFooterLoad lowers it again when a next-page load fails.
     */
    int page = 1;
    /**
     * True only between a pull-up and its answer, so a failure can tell a next-page load from a
     * reload.
     */
    private boolean loadingMore;
    private String tab;
    private String startDate;
    private String endDate;
    private String searchStr;
    private String order;
    private String jkpersonid;
    /**
     * Captured only when page 1 is requested and sent with every later page.
     */
    private String ccurrentInTime;
    /**
     * Reused for every request, so each key is overwritten per call and "creatTime" has to be
     * removed explicitly for page 1.
     */
    private HashMap<String, String> map;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    private JkAuditHomeActivity activity;
    /**
     * Section currently being filled by getJkEvents; kept as a field so a new page whose first
     * time matches the last section title appends to that same section object.
     */
    JkEventItem item;

    /**
     * Formats the "last refreshed" label passed to the header as month-day hour:minute.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private AlertDialog passDialog;
    /**
     * Comma-joined grant ids built by checkJkEvent and read by the dialog's confirm button at
     * click time.
     */
    private StringBuffer sbCheckId;
    /**
     * Grant id of the only checked item; null when none or several are checked.
     */
    private String quickId;
    private String creatTime;

    @Override
    protected void initData() {
        // A host that is not JkAuditHomeActivity fails here with a ClassCastException.
        activity = (JkAuditHomeActivity) getContext();
    }

    /**
     * refresh为true时保存查询条件、回到第一页并显示加载
     *
     * @param refresh
     */
    public void refreshData(boolean refresh, String tab, String startDate, String endDate, String searchstr, String order, String jkpersonid) {
        // With refresh false the passed arguments are ignored and the saved criteria are reused,
        // which is why both pull listeners pass the stored fields back in.
        if (refresh) {
            page = 1;
            this.tab = tab;
            this.startDate = startDate;
            this.endDate = endDate;
            this.searchStr = searchstr;
            this.order = order;
            this.jkpersonid = jkpersonid;
            showLoading();
        }
        if (map == null) map = new HashMap<>();
        map.put("type", this.tab);
        map.put("status", "1");
        map.put("searchStr", this.searchStr);
        map.put("starttime", this.startDate);
        map.put("endtime", this.endDate);
        map.put("page", page + "");
        map.put("jkpersonid", this.jkpersonid);
        map.put("order", this.order);

        // A page 1 request takes a fresh snapshot time, and later pages reuse it so every page is
        // queried against the same moment.
        if (page == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            map.remove("creatTime");
        } else {
            map.put("creatTime", ccurrentInTime);//分页时使用第一页的查询时间
        }

        // In to-check mode the request also carries the red-dot flag.
        if (((JkAuditHomeActivity) getContext()).getToCheck()) {
            map.put("redDot", "1");
        }

        // Creates and attaches a presenter lazily if none exists yet; if none can be made the
        // request is silently dropped.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.requestJkEvent(map);
    }

    /**
     * 刷新列表显示，无数据时显示空页面
     */
    private void updateListView(final ArrayList<JkEventItem> list) {
        // An empty result hides the list and shows the empty view; in to-check mode it also offers
        // a button that closes the host activity.
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
            if (((JkAuditHomeActivity) getContext()).getToCheck()) {
                tvBack.setVisibility(View.VISIBLE);
                tvNodate.setText("当前状态下,暂无奖扣代办事件");
                tvBack.setText("返回奖扣大厅");
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            } else {
                tvBack.setVisibility(View.GONE);
            }
        } else {
            rlNodate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
        }
        // The adapter and its listeners are set up only once; later results just replace its data
        // through setNewList.
        if (adapter == null) {
            adapter = new JkAuditAdapter(list, getContext(), searchStr);
            lv.setAdapter(adapter);
            adapter.setOnCheckItemListener(new JkAuditAdapter.ICheckItemListener() {
                @Override
                public void onCheckItem() {
                    // Walks every grant of every section while keeping a running count of checked
                    // ones. Trace: with one checked grant the count reaches 1 there, so the bar
                    // shows with the single-item action enabled and quickId is set. Later
                    // unchecked grants fall into the empty branch and leave that state alone. A
                    // second checked grant makes the count 2, which clears quickId and disables
                    // the single-item action. With nothing checked, each grant resets the bar to
                    // hidden.
                    List<JkEventItem> list = adapter.getList();
                    quickId = null;
                    int checkCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        JkEventItem item = list.get(i);
                        if (item.list != null && listItems.size() > 0) {
                            for (int j = 0; j < item.list.size(); j++) {
                                if (item.list.get(j).getCheck() != null) {
                                    checkCount++;
                                }

                                if (checkCount > 1) {
                                    quickId = null;
                                    activity.setCheckViewVisiable(true, false);
                                } else if (quickId == null && checkCount == 1) {
                                    activity.setCheckViewVisiable(true, true);
                                    quickId = item.list.get(j).getGrantid();
                                } else if (quickId != null && checkCount != 0) {

                                } else {
                                    quickId = null;
                                    activity.setCheckViewVisiable(false, false);
                                }

                            }
                        }
                    }

                }

                // Adapter-level click: it skips grants without an event id and opens the
                // task-score screen for project type "1", otherwise the detail screen; request
                // code 6 ties the result to onActivityResult.
                @Override
                public void onItemClick(int section, int position) {
                    Intent intent;
                    JkGrantNew jgn = adapter.getList().get(section).list.get(position);
                    if (TextUtils.isEmpty(jgn.getEventid())) return;
                    if ("1".equals(jgn.getProjectType())) {
                        intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    } else {
                        intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    }
                }
            });

            // Row click on the list: unlike the adapter click, scan-apply grants open through
            // openJK before the event id check, and the red-dot business ids, which may be null,
            // are passed on to the opened screen.
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long l) {
                    JkGrantNew jgn = adapter.getList().get(section).list.get(position);

                    if (!TextUtils.isEmpty(jgn.getGrantType()) && "JifenScanApply".equals(jgn.getGrantType())) {
                        String grantid = jgn.getGrantid();
                        JkAuditHomeActivity.openJK(getContext(), grantid);
                        return;
                    }
                    if (TextUtils.isEmpty(jgn.getEventid())) return;
                    Intent intent;
                    ArrayList<String> businessIds = activity.getRedDotMessage() == null ? null : activity.getRedDotMessage().getBusinessIdList();
                    if ("1".equals(jgn.getProjectType())) {
                        intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putStringArrayListExtra("businessId", businessIds);
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    } else {
                        intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putStringArrayListExtra("businessId", businessIds);
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int section, long l) {

                }
            });
        } else {
            adapter.setNewList(list, searchStr);
        }
        // Only a first page scrolls to the top and resets the red-dot marks; tab "3", or a message
        // with no business ids, clears them.
        if (page == 1) {
            lv.setSelection(0);
            if (!"3".equals(tab) && activity.getRedDotMessage() != null && activity.getRedDotMessage().getBusinessIdList() != null
                    && activity.getRedDotMessage().getBusinessIdList().size() > 0) {
                adapter.setRedDot(activity.getRedDotMessage());
            } else {
                adapter.setRedDot(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 from a screen opened with request code 6 starts a pull-down, which reloads
        // page 1 through onHeaderRefresh.
        if (requestCode == 6 && resultCode == 5) {
            mPullToRefreshView.headerRefreshing();
        }
    }

    /**
     * 事件审核
     */
    public void checkJkEvent() {
        // Collects grants that are checked and whose status is "1" or "2". Each id is written with
        // a leading comma, and the first comma is then dropped: ids A and B give ",A,B", which
        // becomes "A,B".
        if (adapter == null) return;
        List<JkEventItem> list = adapter.getList();
        if (sbCheckId == null) sbCheckId = new StringBuffer();
        else
            sbCheckId.setLength(0);
        for (int i = 0; i < list.size(); i++) {
            JkEventItem item = list.get(i);
            if (item.list != null && listItems.size() > 0) {
                for (int j = 0; j < item.list.size(); j++) {
                    JkGrantNew jgn = item.list.get(j);
                    if (jgn.getCheck() != null) {
                        if (jgn.getStatus().equals("2") || jgn.getStatus().equals("1")) {
                            sbCheckId.append(",");
                            sbCheckId.append(jgn.getGrantid());
                        }
                    }
                }
            }
        }
        if (sbCheckId.length() != 0) {
            sbCheckId.deleteCharAt(0);
        }
        showPassDialog();
    }

    /**
     * The dialog is built once and then reshown; the confirm button reads sbCheckId when clicked,
     * so it always sends the ids from the latest collection.
     */
    void showPassDialog() {
        if (passDialog == null) {
            passDialog = new AlertDialog(getActivity());
            passDialog.setTitle("提示");
            passDialog.setMessage("确定通过经办吗？");
            passDialog.setTextGravity(1);
            passDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    passDialog.dismiss();
                    // Same lazy presenter setup as refreshData, run at click time.
                    if (persenter == null) {
                        persenter = oncreatPersenter();
                        if (persenter != null) {
                            persenter.attatch(JkOperatFragment.this);
                        }
                    }
                    if (persenter == null) {
                        return;
                    }
                    persenter.checkJkEvent(sbCheckId.toString().trim());
                }
            });
            passDialog.setNegativeButton("取消", true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    passDialog.dismiss();
                }
            });
        }
        passDialog.show();
    }

    /**
     * Sends the single id recorded by onCheckItem together with the given reason; quickId is null
     * unless exactly one item is checked.
     */
    public void quickEvent(String reason) {
        showLoading();
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.quickJkEvent(quickId, reason);
    }

    @Override
    public void initView() {
        // A pull-up advances the page and flags loadingMore before requesting, so a failure can
        // undo the advance.
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                page++;
                loadingMore = true;
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }
        });
        // A pull-down resets to page 1 but passes refresh false, so the saved criteria are kept
        // and no loading dialog is shown.
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }
        });
    }

    /**
     * 创建Persenter
     */
    @Override
    public JkEventPersent oncreatPersenter() {
        return new JkEventPersent();
    }

    /**
     * 获取事件列表
     */
    @Override
    public void getJkEvents(JkEventVo jkEventVo) {
        // Page 1 clears the gathered sections and hides the check bar; later pages only finish the
        // footer and append.
        dismissLoading();
        loadingMore = false;
        // The bound views are gone, so there is nothing to update.
        if (mPullToRefreshView == null) return;
        String lastEventId = null;
        if (page == 1) {
            Log.e("getJkEvents", "getJkEvents: page == 1");
            activity.setCheckViewVisiable(false, false);
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format
                    (new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            Log.e("getJkEvents", "getJkEvents: page <> 1");
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Seeding lastEventId with the last section title lets a page that continues the previous
        // time group add to it instead of opening a duplicate header.
        if (listItems.size() > 0) {
            lastEventId = listItems.get(listItems.size() - 1).title;
        }
        // Consecutive results with the same operation time share a section, and a null time counts
        // as "". Example: times T1, T1, T2 give a T1 section with two grants and a T2 section with
        // one.
        for (int i = 0; i < jkEventVo.getResults().size(); i++) {
            JkGrantNew jgn = jkEventVo.getResults().get(i);
            String time = jgn.getOpertime() != null ? jgn.getOpertime() : "";
            if (!time.equals(lastEventId)) {
                item = new JkEventItem();
                item.title = time;
                listItems.add(item);
            }
            item.list.add(jgn);
            lastEventId = time;
        }
        updateListView(listItems);
        if (jkEventVo.getResults().size() == 20) {
        }
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // The loading dialog, the page rollback and both pull indicators are all reset before the
        // base class handles the code.
        dismissLoading();
        undoFooterLoad();
        // A refused answer ends the pull as well, so the list can be pulled again.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        getNetErrorCode(code, msg);
    }

    /**
     * 经办结果返回
     */
    @Override
    public void getCheckResult(NextGrantId nextGrantId) {
        // After a successful check the badge count is refreshed, the check bar is hidden and a
        // pull-down reloads from page 1.
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        activity.setCheckViewVisiable(false, false);
        showWarning("事件经办成功", 1);
        mPullToRefreshView.headerRefreshing();
    }

    /**
     * 驳回结果返回
     */
    @Override
    public void getQuickResult(NextGrantId quick) {
        // A successful reject ends the same way as a successful check: badge refresh, hidden check
        // bar and a reload from page 1.
        YqApplication.getInstance().refreshBadgeCount();
        activity.setCheckViewVisiable(false, false);
        dismissLoading();
        showWarning("驳回成功", 1);
        activity.setCheckViewVisiable(false, false);
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getNetError(String msg) {
        // Same cleanup as getNetResultCode, ending in the base failure handling instead.
        dismissLoading();
        undoFooterLoad();
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        super.getNetFailure(msg);
    }

    /** A failed next-page load is asked for again on the next pull-up. */
    private void undoFooterLoad() {
        // Example: a pull-up moved the page from 2 to 3 and the load failed, so the page goes back
        // to 2; a failed pull-down leaves the page as it is because loadingMore is false.
        if (loadingMore && page > 1) page--;
        loadingMore = false;
    }

    /**
     * Does nothing until the first result has created the adapter.
     */
    public void refreshRedDot(RedDotMessage redDotMessage) {
        if (adapter != null)
            adapter.setRedDot(redDotMessage);
    }

    @Override
    public int getLayout() {
        // The layout must contain every view bound above: the list, the pull view, the empty view
        // and its two texts.
        return R.layout.fragment_jk_audit_all;
    }
}
