/*
 * Shows audit grants in a pinned-header list, grouped into sections by operation time, with
 * pull-down reload and pull-up paging, and sends pass or quick actions for the grants the user
 * checks. The host activity calls refreshData with its filters, which fills a reused request map
 * and asks the presenter for the page in `page`. The presenter answers through getJkEvents, which
 * appends the results to listItems and hands them to updateListView. Checking grants updates
 * quickId and the host's check view, and the host then calls checkJkEvent or quickEvent.
 * Successful actions refresh the badge count and ask for a header refresh, and failed loads roll
 * back the page counter. initData must run before any answer arrives, because most callbacks use
 * the `activity` field.
 */
package com.mivara.app.part_score.score_audit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

/**
 * 扫码审核
 */

public class JkCheckFragment extends BaseFragment<IJkEventView, JkEventPersent> implements IJkEventView {
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;

    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Created on the first updateListView call and reused afterwards, so its listeners are
     * attached only once.
     */
    private JkAuditAdapter adapter;
    /**
     * Sections collected across all loaded pages; cleared only when a page-1 answer arrives.
     */
    private ArrayList<JkEventItem> listItems = new ArrayList<>();
    /**
     * One-based page index: pull-up raises it, while pull-down and a new search set it back to 1.
     */
    int page = 1;
    /**
     * True only between a pull-up and its answer, so undoFooterLoad can tell a failed next-page
     * load from a failed reload.
     */
    private boolean loadingMore;
    private String startDate;
    private String endDate;
    private String tab;
    /**
     * Reused for every request, so keys from earlier calls stay until overwritten; creatTime has
     * to be removed explicitly.
     */
    private HashMap<String, String> map;
    String order;
    String jkpersonid;
    /**
     * Time snapshot taken at each page-1 request and sent as creatTime with every later page of
     * that same listing.
     */
    String ccurrentInTime;
    /**
     * Last section built by getJkEvents; it is kept between answers so the next page can keep
     * appending to it.
     */
    JkEventItem item;
    /**
     * Comma-joined grant ids, rebuilt by each checkJkEvent call and read only when the pass dialog
     * is confirmed.
     */
    private StringBuffer sbCheckId;
    private AlertDialog passDialog;
    private String searchStr;
    private JkAuditHomeActivity activity;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Grant id of the single checked grant; null when none or more than one are checked.
     * quickEvent sends it.
     */
    private String quickId;

    @Override
    protected void initData() {
        // The host must be a JkAuditHomeActivity, or this cast throws ClassCastException.
        activity = (JkAuditHomeActivity) getContext();
    }

    public void refreshData(boolean isCreate, String tab, String start, String end, String search, String order, String jkpersonid) {
        // Only a new search stores the filters and resets the page. The pull listeners pass false
        // with the stored values, so the page they set is kept.
        if (isCreate) {
            page = 1;
            this.tab = tab;
            startDate = start;
            endDate = end;
            this.searchStr = search;
            this.order = order;
            this.jkpersonid = jkpersonid;
            showLoading();
        }
        if (map == null) {
            map = new HashMap<>();
        }

        // Status is always "2". A null filter is stored as a null value, which HashMap accepts.
        map.put("type", this.tab);
        map.put("status", "2");
        map.put("searchStr", searchStr);
        map.put("starttime", startDate);
        map.put("endtime", endDate);
        map.put("page", "" + page);
        map.put("jkpersonid", this.jkpersonid);
        map.put("order", this.order);
        // Because the map is reused, page 1 must drop the creatTime left over from earlier paging
        // as well as take a new snapshot.
        if (page == 1) {
                // 第一次进页面获取刷新时间
             ccurrentInTime = YqDateUtil.currentInTime();
             map.remove("creatTime");
        }else {
            //上拉刷新的数据创建时间小于第一次的创建时间
            map.put("creatTime", ccurrentInTime);
        }
        // Asks for red-dot data only while the host reports getToCheck.
        if (((JkAuditHomeActivity) getContext()).getToCheck()) {
            map.put("redDot", "1");
        }
        // The presenter is created and attached lazily; if it still cannot be created, no request
        // is sent.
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


    private void updateListView(final ArrayList<JkEventItem> list) {
        Log.e("activity:--", "updateListView: updatListview:" + list.size() + " page:" + page);
        // An empty list hides the pull view and shows the empty panel. While the host reports
        // getToCheck, a back button that finishes the host is also shown.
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

        if (adapter == null) {
            adapter = new JkAuditAdapter(list, getContext(), searchStr);
            lv.setAdapter(adapter);

            adapter.setOnCheckItemListener(new JkAuditAdapter.ICheckItemListener() {
                @Override
                public void onCheckItem() {
                    // Counts checked grants across all sections and reports to the host. Example,
                    // checks on grants A and C of A, B, C, D: A gives count 1, so the host gets
                    // (true, true) and quickId is A. B changes nothing. C gives count 2, so the
                    // host gets (true, false) and quickId becomes null. With no grants at all, the
                    // host is not called.
                    List<JkEventItem> checkList = adapter.getList();
                    quickId = null;
                    int count = 0;
                    for (int i = 0; i < checkList.size(); i++) {
                        JkEventItem item = checkList.get(i);
                        if (item.list != null && list.size() > 0) {
                            for (int j = 0; j < item.list.size(); j++) {
                                if (item.list.get(j).getCheck() != null) {
                                    count++;
                                }
                                // After a second check is found, this branch keeps repeating for
                                // every later grant, so the final state cannot return to a single
                                // selection.
                                if (count > 1) {
                                    quickId = null;
                                    activity.setCheckViewVisiable(true, false);
                                    continue;
                                } else if (quickId == null && count == 1) {
                                    activity.setCheckViewVisiable(true, true);
                                    quickId = item.list.get(j).getGrantid();
                                } else if (quickId == null || count == 0) {
                                    quickId = null;
                                    activity.setCheckViewVisiable(false, false);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onItemClick(int section, int position) {
                    // The adapter's own click path ignores grants without an event id and passes
                    // no businessId, unlike the list click below.
                    JkGrantNew grant = adapter.getList().get(section).list.get(position);
                    if(TextUtils.isEmpty(grant.getEventid())){
                        return;
                    }
                    // Project type "1" opens the task score screen with the task name shown, and
                    // any other type opens the detail screen. Both use request code 6, which
                    // onActivityResult watches.
                    if ("1".equals(grant.getProjectType())) {
                        Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    } else {
                        Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("searchString", searchStr);
                        startActivityForResult(intent, 6);
                    }
                }
            });
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long l) {
                    JkGrantNew grant = adapter.getList().get(section).list.get(position);
                    //审核类型  业务加分审核
                    if (!TextUtils.isEmpty(grant.getGrantType()) && "JifenScanApply".equals(grant.getGrantType())) {
                        String grId = grant.getGrantid();
                        JkAuditHomeActivity.openJK(getContext(),grId);
                        Log.e("INFO:CONSOLE", "onItemClick333: " + position + " type " + grant.getGrantType() + " grId:" + grId);
                        return ;
                    }
                    // Red-dot business ids go along when the host has a message; otherwise the
                    // extra is null.
                    ArrayList<String> businessIds = activity.getRedDotMessage() == null ? null : activity.getRedDotMessage().getBusinessIdList();
                    if ("1".equals(grant.getProjectType())) {
                        Intent intent = new Intent(getContext(), AllotTaskScoreActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putExtra("showTaskName", true);
                        intent.putExtra("searchString", searchStr);
                        intent.putStringArrayListExtra("businessId", businessIds);
                        startActivityForResult(intent, 6);
                    } else {
                        Intent intent = new Intent(getContext(), JkAuditDetailActivity.class);
                        intent.putExtra("grant", (Serializable) adapter.getList().get(section).list.get(position));
                        intent.putStringArrayListExtra("businessId", businessIds);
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
        // Only a page-1 load scrolls to the top and resets the red-dot marks. Tab "3" never gets
        // them, and later pages keep whatever marks are already set.
        if (page == 1) {
            lv.setSelection(0);
            if(!"3".equals(tab) && activity.getRedDotMessage() != null
                    && activity.getRedDotMessage().getBusinessIdList() != null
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
        // Only result code 5 from a request-6 screen triggers a reload.
        if (requestCode == 6 && resultCode == 5) {
            mPullToRefreshView.headerRefreshing();
        }
    }

    /**
     * Collects the checked grant ids for a batch pass and asks for confirmation before sending.
     */
    public void checkJkEvent() {
        if (adapter == null) {
            return;
        }
        List<JkEventItem> list = adapter.getList();
        if (sbCheckId == null) {
            sbCheckId = new StringBuffer();
        } else {
            sbCheckId.setLength(0);
        }

        for (int i = 0; i < list.size(); i++) {
            JkEventItem item = list.get(i);
            // Nothing is collected while listItems is empty, even if the adapter still holds
            // grants.
            if (item.list != null && listItems.size() > 0) {
                for (int j = 0; j < item.list.size(); j++) {
                    JkGrantNew jkGrant = item.list.get(j);
                    // A checked grant counts only if its status is "2" or "1".
                    if (jkGrant.getCheck() != null && (
                            jkGrant.getStatus().equals("2") || jkGrant.getStatus().equals("1"))
                            ) {
                        sbCheckId.append(",");
                        sbCheckId.append(jkGrant.getGrantid());
                    }
                }
            }
        }
        // Each id is appended with a leading comma, so checks on 11 and 12 give ",11,12", which
        // becomes "11,12" here.
        if (sbCheckId.length() != 0) {
            sbCheckId.deleteCharAt(0);
        }

        // The dialog is shown even when nothing was collected, in which case confirming sends an
        // empty string.
        showPassDialog();
    }

    /**
     * The dialog is built once. Its confirm listener reads sbCheckId when clicked, so it always
     * sends the ids from the latest checkJkEvent call.
     */
    void showPassDialog() {
        if (passDialog == null) {
            passDialog = new AlertDialog(getActivity());
            passDialog.setTitle("提示");
            passDialog.setMessage("确定通过审核吗？");
            passDialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            passDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    passDialog.dismiss();
                    if (persenter == null) {
                        persenter = oncreatPersenter();
                        if (persenter != null) {
                            persenter.attatch(JkCheckFragment.this);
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
                public void onClick(View v) {
                    passDialog.dismiss();
                }
            });
        }
        passDialog.show();
    }

    /**
     * Sends the single-selection quickId with the given reason; quickId is null unless exactly one
     * grant is checked.
     */
    public void quickEvent(String reason) {
        showLoading();
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(JkCheckFragment.this);
            }
        }
        if (persenter == null) {
            return;
        }
        persenter.quickJkEvent(quickId, reason);
    }

    @Override
    public void initView() {
        // Pull-up asks for the next page with the stored filters and marks it, so a failure can
        // roll the page back.
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                Log.e("getJkEvents", "上拉");
                page++;
                loadingMore = true;
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }
        });
        // Pull-down reloads from page 1, which also takes a new creatTime snapshot.
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                Log.e("getJkEvents", "下拉");
                page = 1;
                refreshData(false, tab, startDate, endDate, searchStr, order, jkpersonid);
            }
        });
    }

    @Override
    public JkEventPersent oncreatPersenter() {
        return new JkEventPersent();
    }


    /**
     * Appends one page of results to listItems, grouping them by operation time, then redraws the
     * list.
     */
    @Override
    public void getJkEvents(JkEventVo vo) {
        dismissLoading();
        loadingMore = false;
        // Returns once the view is gone, but only after loading and the paging flag have been
        // reset.
        if (mPullToRefreshView == null) return;
        // A page-1 answer replaces all sections and clears the host's check view, since the old
        // checks no longer apply.
        if (page == 1) {
            Log.e("activity:--", "getJkEvents: getJkEvents:page1");
            listItems.clear();
            activity.setCheckViewVisiable(false,false);    //清空扫码审核之前的状态
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Starting from the last existing title lets a page continue the section the previous page
        // ended in.
        String last = null;
        if (listItems.size() > 0) {
            last = listItems.get(listItems.size() - 1).title;
        }
        // results with the same opertime are grouped under one section item
        for (int i = 0; i < vo.getResults().size(); i++) {
            JkGrantNew grant = vo.getResults().get(i);
            String time = "";
            if (grant.getOpertime() != null) {
                time = grant.getOpertime();
            }
            // Only consecutive equal times share a section, and a null time counts as "". Example:
            // the list ends in section "10:00" and the page brings "10:00", "10:00", "11:00". The
            // first two join the existing section and the third opens a new one.
            if (!time.equals(last)) {
                item = new JkEventItem();
                item.title = time;
                listItems.add(item);
            }
            item.list.add(grant);
            last = time;
        }
        updateListView(listItems);
        Log.e("TAGxxx", "getJkEvents: " + listItems.size());
        if (vo.getResults().size() == 0) ;
    }

    /**
     * Handles an error code from the server: rolls back a pending next-page load, stops both pull
     * indicators and passes the code to the base handler.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        undoFooterLoad();
        // A refused answer ends the pull as well, so the list can be pulled again.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.onFooterRefreshComplete();
        }
        getNetErrorCode(code, msg);
    }

    @Override
    public void getCheckResult(NextGrantId grant) {
        // After a batch pass, refreshes the app badge count, clears the check view and asks for a
        // header refresh of the list.
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        activity.setCheckViewVisiable(false,false);    //扫码审核小尾巴消失
        showWarning("事件审核成功", 1);
        mPullToRefreshView.headerRefreshing();
    }

    @Override
    public void getQuickResult(NextGrantId grant) {
        YqApplication.getInstance().refreshBadgeCount();
        dismissLoading();
        showWarning("驳回成功", 1);
        activity.setCheckViewVisiable(false,false);    //扫码审核小尾巴消失
        mPullToRefreshView.headerRefreshing();
    }

    /**
     * Handles a failed request with the same cleanup as an error code, then defers to the base
     * failure handler.
     */
    @Override
    public void getNetError(String msg) {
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
        // If loading page 3 fails, page goes back to 2, so the next pull-up asks for 3 again. The
        // page > 1 check keeps the page from going below 1.
        if (loadingMore && page > 1) page--;
        loadingMore = false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_jk_audit_all;
    }

    /**
     * A message received before the first list is shown is dropped here; updateListView applies
     * the host's current message on each page-1 load instead.
     */
    public void refreshRedDot(RedDotMessage redDotMessage) {
        if(adapter != null){
            adapter.setRedDot(redDotMessage);
        }
    }
}
