/*
 * Shows a paged, pull-to-refresh list of reward and deduction grants, fetched with status "3" and
 * grouped into sections by operation time, inside a JkAuditHomeActivity host. refreshData builds a
 * reused request map and asks JkEventPersent for a page. The presenter calls back getJkEvents,
 * which groups the rows into listItems and hands them to updateListView. The shared page counter
 * and the snapshot time tie successive page requests together. Row taps open detail screens, and
 * their result code triggers a reload. Checked rows drive the host's check view, the batch pass
 * request and the single-row quick reject.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.entity.RedDotMessage;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IJkEventView so the presenter can deliver event pages, check and quick results, and
 * errors back to this fragment.
 */
public class JkPassFragment extends BaseFragment<IJkEventView, JkEventPersent> implements IJkEventView {

    /**
     * Cast from getContext() in initData, so the fragment must be hosted by JkAuditHomeActivity or
     * the cast throws.
     */
    private JkAuditHomeActivity activity;
    private JkAuditAdapter adapter;
    /**
     * Holds sections from every page loaded so far and is cleared only when a page-1 response
     * arrives; the adapter receives this same instance on each update.
     */
    private ArrayList<JkEventItem> listItems = new ArrayList<>();

    /**
     * Produces the label passed to the header refresh completion, in month-day hour:minute form,
     * trailing space included.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Set when page 1 is requested and sent as creatTime on every later page, so all pages of one
     * listing share that time.
     */
    String ccurrentInTime;
    /**
     * Last section created; getJkEvents keeps appending to it while titles repeat, including
     * across page boundaries.
     */
    JkEventItem item;
    /**
     * One-based page number, reset to 1 on a refresh or header pull and advanced only after a
     * non-empty response.
     */
    int page = 1;
    private String tab;
    private String startDate;
    private String endDate;
    private String searchStr;
    /**
     * Reused across requests, so keys stay between calls; creatTime is removed explicitly on page
     * 1, and redDot, once put, remains in later requests.
     */
    private HashMap<String, String> map;
    /**
     * Grant id of the only checked row as computed by onCheckItem; it is null when no row or
     * several rows are checked, and it is sent by quickEvent.
     */
    private String quickId;
    private StringBuffer sbCheckId;
    String order;
    String jkpersonid;
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_audit_all;
    }

    @Override
    public void initView() {
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Footer pull loads the next page with the stored filters; refresh is false, so
                // the stored fields are kept and no loading dialog is shown.
                refreshData(false, tab, startDate, endDate, searchStr, order,jkpersonid);
            }
        });
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Header pull restarts at page 1 but keeps the stored filters.
                page = 1;
                refreshData(false, tab, startDate, endDate, searchStr, order,jkpersonid);
            }
        });
    }

    @Override
    protected void initData() {
        activity = (JkAuditHomeActivity) getContext();
    }

    @Override
    public JkEventPersent oncreatPersenter() {
        JkEventPersent jkEventPersent = new JkEventPersent();
        return jkEventPersent;
    }

    /**
     * 刷新事件
     *
     * @param refresh   是否刷新
     * @param tab       切换Tab需要重新刷新
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param searchStr 搜索字符串
     */
    public void refreshData(boolean refresh, String tab, String startDate, String endDate, String searchStr, String order,String jkpersonid) {

        // Only a refresh adopts the passed filters; otherwise the arguments are ignored and the
        // fields from the last refresh are sent again.
        if (refresh) {
            page = 1;
            this.tab = tab;
            this.startDate = startDate;
            this.endDate = endDate;
            this.searchStr = searchStr;
            this.order = order;
            this.jkpersonid=jkpersonid;
            showLoading();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("type", this.tab);
        map.put("status", "3");
        map.put("searchStr", this.searchStr);
        map.put("starttime", this.startDate);
        map.put("endtime", this.endDate);
        map.put("page", page + "");
        map.put("jkpersonid", this.jkpersonid);
        map.put("order", this.order);
        // For page 1, the time is recorded and creatTime is dropped; for page 2 and later, that
        // recorded time is sent as creatTime.
        if (page == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            map.remove("creatTime");
        } else {
            map.put("creatTime", ccurrentInTime);
        }
        if (((JkAuditHomeActivity) getContext()).getToCheck()) {
            map.put("redDot", "1");
        }
        // Creates and attaches a presenter lazily if none exists, and gives up quietly if creation
        // yields null.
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
     * 初始化查询数据
     */
    private void updateListView(final ArrayList<JkEventItem> list) {

        // An empty result swaps the list for the no-data layout; the back button is shown only in
        // the host's to-check mode, where it finishes the host.
        if (list.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
            if (((JkAuditHomeActivity) getContext()).getToCheck()) {
                tvBack.setVisibility(View.VISIBLE);
                tvNodate.setText("当前状态下,暂无奖扣待办事件");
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

        // The adapter and both listeners are set up once; later updates only replace the adapter's
        // data through setNewList.
        if (adapter == null) {
            adapter = new JkAuditAdapter(list, getContext(), searchStr);
            lv.setAdapter(adapter);
            adapter.setOnCheckItemListener(new JkAuditAdapter.ICheckItemListener() {

                @Override
                public void onItemClick(int position, int section) {
                    // position selects the section, and section selects the row within it.
                    JkGrantNew jgn = adapter.getList().get(position).list.get(section);
                    // Rows without an event id do nothing on tap.
                    if (TextUtils.isEmpty(jgn.getEventid())) {
                        return;
                    }
                    // Project type "1" opens AllotTaskScoreActivity with showTaskName; any other
                    // type opens JkAuditDetailActivity. Both use request code 6, which
                    // onActivityResult watches.
                    if ("1".equals(jgn.getProjectType())) {

                        Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("showTaskName",true);
                        intent.putExtra("grant",adapter.getList().get(position).list.get(section));
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    } else {
                        Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", adapter.getList().get(position).list.get(section));
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    }
                }

                @Override
                public void onCheckItem() {
                    // Counts checked rows in list order and updates the check view on each row.
                    // With one checked row, the count reaches 1, quickId is set and (true,true) is
                    // shown, and later rows fall into the empty branch. With two checked rows, the
                    // second sets quickId to null and shows (true,false). With none, every row
                    // shows (false,false).
                    List<JkEventItem> items = adapter.getList();
                    quickId = null;
                    int i = 0;
                    for (int k = 0; k < items.size(); k++) {
                        JkEventItem jkEventItem = items.get(k);
                        if (jkEventItem.list != null && list.size() > 0) {
                            for (int m = 0; m < jkEventItem.list.size(); m++) {
                                if (jkEventItem.list.get(m).getCheck() != null) {
                                    i++;
                                }
                                if (i > 1) {
                                    quickId = null;
                                    activity.setCheckViewVisiable(true, false);
                                } else if (quickId == null && i == 1) {
                                    activity.setCheckViewVisiable(true, true);
                                    quickId = jkEventItem.list.get(m).getGrantid();
                                } else if (quickId != null && i != 0) {
                                } else {
                                    quickId = null;
                                    activity.setCheckViewVisiable(false, false);
                                }
                            }
                        }
                    }
                }
            });
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, int innerPosition, long id) {
                    JkGrantNew jgn = adapter.getList().get(position).list.get(innerPosition);
                    //JifenScanApply 类型直接打开奖扣页面
                    if (!TextUtils.isEmpty(jgn.getGrantType()) && "JifenScanApply".equals(jgn.getGrantType())) {
                        String id1 = jgn.getGrantid();
                        JkAuditHomeActivity.openJK(getContext(), id1);
                        return;
                    }
                    if (TextUtils.isEmpty(jgn.getEventid())) {
                        return;
                    }
                    RedDotMessage redDotMessage = activity.getRedDotMessage();
                    // The business ids come from the host's red-dot message and may be null, in
                    // which case a null extra is passed.
                    ArrayList<String> businessIds = redDotMessage != null ? redDotMessage.getBusinessIdList() : null;
                    if ("1".equals(jgn.getProjectType())) {

                        final Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("grant", adapter.getList().get(position).list.get(innerPosition));
                        intent.putStringArrayListExtra("businessId",businessIds);
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);

                    } else {
                        final Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", adapter.getList().get(position).list.get(innerPosition));
                        intent.putStringArrayListExtra("businessId",businessIds);
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
        } else {
            adapter.setNewList(list, searchStr);
        }
        // page has not yet been advanced when getJkEvents calls this, so this branch runs for
        // first-page responses. It scrolls to the top and shows red dots unless the tab is "3" or
        // the message has no business ids.
        if (page == 1) {
            lv.setSelection(0);
            if (!"3".equals(tab) && activity.getRedDotMessage()!=null&& activity.getRedDotMessage().getBusinessIdList() != null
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
        // A detail screen returning result 5 to request 6 starts a header refresh, which reloads
        // page 1 through the header listener.
        if (requestCode==6&&resultCode==5){
            mPullToRefreshView.headerRefreshing();
        }
    }

    /**
     * 待办  批量通过
     */
    public void checkJkEvent() {
        if (adapter == null) {
            return;
        }
        // Joins the grant ids of checked rows whose status is "1" or "2". For example, checked A
        // (status 1), B (status 3) and C (status 2) build ",A,C", which becomes "A,C" once the
        // leading comma is removed.
        List<JkEventItem> list = adapter.getList();
        if (sbCheckId == null) {
            sbCheckId = new StringBuffer();
        } else {
            sbCheckId.setLength(0);
        }
        for (int k = 0; k < list.size(); k++) {
            JkEventItem jkEventItem = list.get(k);
            if (jkEventItem.list != null && listItems.size() > 0) {
                for (int m = 0; m < jkEventItem.list.size(); m++) {
                    JkGrantNew jkGrantNew = jkEventItem.list.get(m);
                    if (jkGrantNew.getCheck() != null && (jkGrantNew.getStatus().equals("2") || jkGrantNew.getStatus().equals("1"))) {
                        sbCheckId.append(",");
                        sbCheckId.append(jkGrantNew.getGrantid());
                    }
                }
            }
        }
        // Removes the leading comma; if nothing qualified, an empty string is still sent to the
        // presenter.
        if (sbCheckId.length() != 0) {
            sbCheckId.deleteCharAt(0);
        }
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.checkJkEvent(sbCheckId.toString().trim());

    }

    /**
     * 快速审核事件(驳回)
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
        // quickId is null unless onCheckItem last found exactly one checked row.
        persenter.quickJkEvent(quickId, reason);
    }

    @Override
    public void getJkEvents(JkEventVo jkEventVo) {
        dismissLoading();
        // Stops without hiding the loading-free state further if the view field is no longer set.
        if (mPullToRefreshView == null) {
            return;
        }
        // A first-page response resets the check view, stamps the header and discards earlier
        // sections; later pages only end the footer pull.
        if (page == 1) {
            activity.setCheckViewVisiable(false, false);
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Starts from the last existing section's title so that a new page whose first rows share
        // that time continues the same section.
        String tab = null;
        if (listItems.size() > 0) {
            tab = listItems.get(listItems.size() - 1).title;
        }
        // Consecutive results with equal opertime share one section. For example, times X, X, Y
        // give sections of two and one rows; X, Y, X give three sections.
        for (int m = 0; m < jkEventVo.getResults().size(); m++) {
            JkGrantNew jgn = jkEventVo.getResults().get(m);
            String title = "";
            // A missing opertime groups the row under an empty title.
            title = jgn.getOpertime() != null ? jgn.getOpertime() : "";
            if (!title.equals(tab)) {
                item = new JkEventItem();
                item.title = title;
                listItems.add(item);
            }
            item.list.add(jgn);
            tab = title;
        }
        updateListView(listItems);
        // An empty page leaves page unchanged, so the next footer pull asks for the same page
        // again.
        if (jkEventVo.getResults().size() > 0) {
            page++;
        }

    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // A refused answer ends the pull as well, so the list can be pulled again.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Hands the code and message to the base class's handling after the pulls are closed.
        getNetErrorCode(code, msg);
    }

    @Override
    public void getCheckResult(NextGrantId success) {
        showWarning("事件通过", 1);
        // Reloads page 1, and that reload also hides the check view through getJkEvents.
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getQuickResult(NextGrantId quick) {
        dismissLoading();
        showWarning("驳回成功", 1);
        // Hides the check view at once instead of waiting for the reload to do so.
        activity.setCheckViewVisiable(false, false);
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Closes both pulls before delegating, so a failed request can be pulled again.
        super.getNetFailure(error);
    }

    /**
     * 刷新红点显示
     *
     * @param redDotMessage
     */
    public void refreshRedDot(RedDotMessage redDotMessage) {
        // Ignored until the first page has created the adapter; after that, updateListView reads
        // the red dot from the host on each first-page response.
        if (adapter != null) {
            adapter.setRedDot(redDotMessage);
        }
    }
}
