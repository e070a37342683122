/*
 * Lists applications whose request always carries type "7" and audit status "1", fetched page by
 * page through the presenter, grouped into sections titled by a string YqDateUtil derives from
 * each item's add time, and opens a detail screen for a tapped item. New filters, a header pull or
 * a footer pull call queryApplyEvent, which sends the reused parameter map to the presenter. The
 * presenter answers through getApplyEvent, getNetResultCode or getNetError. Each answer first
 * passes through sendPendingReload, so a page-1 request made while a later page is still loading
 * is held until that load returns, and the later page's result is dropped.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyGoOutActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHardWorkActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplySomethingGetActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyTaskDownActivity;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyHomeAdapter;
import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyListView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyListPresent;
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

/**
 * 正在审核
 */

public class ReapplyCheckFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {
    /**
     * Built on the first successful result together with the item click listener; later results go
     * to setNewData on the same instance.
     */
    private ApplyHomeAdapter applyAdapter;
    /**
     * Set by refreshCondition; of these, only sort, beginTime, endTime, empids and searchStr are
     * written into the request map, and searchStr is also handed to the adapter.
     */
    private String sort, beginTime, endTime, empids, type, auditStatus, departId, searchStr, userId;
    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;
    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * Next page to ask for: reset to 1 by refreshCondition and the header pull, and raised only
     * after a non-empty page arrives, so a footer pull after an empty or failed page asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Sections in display order, each a title plus its items; the adapter and the click handler
     * both index into this same list by section and position.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();
    /**
     * Last section created; kept across calls so the first items of a later page can join the
     * section that ended the previous page.
     */
    private PinnedItem<ApplyItemVo> item;
    /**
     * Month-day hour:minute, shown as the last-refresh time when a page-1 result arrives.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Created once and reused; every key is overwritten on each query, so no value from an earlier
     * filter survives.
     */
    private HashMap<String, String> map;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading, reloadPending;

    /**
     * Arguments are an empty Bundle; filters arrive later through refreshCondition.
     */
    public static ReapplyCheckFragment newInstance() {
        Bundle args = new Bundle();

        ReapplyCheckFragment fragment = new ReapplyCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the filters and restarts from page 1; if a later-page load is still out, the query
     * is deferred rather than sent.
     */
    public void refreshCondition(String sort, String beginTime, String endTime, String empids, String type, String auditStatus, String departId, String searchStr) {
        this.page = 1;
        this.sort = sort;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.empids = empids;
        this.type = type;
        this.auditStatus = auditStatus;
        this.departId = departId;
        this.searchStr = searchStr;
        queryApplyEvent();
    }

    private void queryApplyEvent() {
        // Example: page 3 is loading, so footerLoading is true, and the user changes a filter,
        // setting page to 1. The request is not sent; reloadPending is set instead, and when the
        // page-3 answer comes back it is discarded and this page-1 query goes out.
        if (footerLoading && page == 1) {
            reloadPending = true;
            return;
        }
        if (map == null) map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("empids", empids);
        // Sent as fixed literals; the type and auditStatus fields do not reach the request.
        map.put("type", "7");
        map.put("auditStatus", "1");
        map.put("searchStr", searchStr);
        // Only later-page requests mark a footer load, so a page-1 request is never deferred
        // behind another page-1 request.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);
        // Every presenter callback dismisses this, either directly or through sendPendingReload.
        showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // Asks for the current value of page, which is the next page not yet loaded.
        prvApply.setOnFooterRefreshListener(view -> queryApplyEvent());
        prvApply.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryApplyEvent();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_all;
    }

    @Override
    public ApplyListPresent oncreatPersenter() {
        return new ApplyListPresent();
    }

    /**
     * Handles a successful page. Page 1 replaces the list, and later pages are appended to it.
     */
    @Override
    public void getApplyEvent(List<ApplyItemVo> datas) {
        // Drops this result when a page-1 reload was waiting on it.
        if (sendPendingReload()) return;
        // A null result is treated as an empty page, which clears the list on page 1.
        if (datas == null) datas = new ArrayList<>();
        dismissLoading();
        if (page == 1) {
            prvApply.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else
            prvApply.onFooterRefreshComplete();

        String title = null;
        // Starts from the last section's title so a page continues that section instead of
        // repeating its header. Example: the previous page ended in section "A". A new page with
        // items titled "A", "A" and "B" adds two items to the old "A" section and opens one new
        // "B" section.
        if (listItems.size() > 0) title = listItems.get(listItems.size() - 1).getTitle();
        for (int i = 0; i < datas.size(); i++) {
            ApplyItemVo applyItemVo = datas.get(i);
            // Items with no add time get the title "", so they share one section when they are
            // adjacent.
            String newTitle = applyItemVo.getAddtime() != null ? YqDateUtil.appToSignWithDate(applyItemVo.getAddtime()) : "";
            // A new section opens only when the title differs from the item just before it, so
            // items must arrive ordered by that title to avoid split sections.
            if (!newTitle.equals(title)) {
                item = new PinnedItem<>();
                item.setTitle(newTitle);
                listItems.add(item);
            }
            item.getList().add(applyItemVo);
            title = newTitle;
        }
        updateListView();
        // An empty page leaves page unchanged, so the next footer pull retries the same page
        // number.
        if (datas.size() > 0) page++;
    }

    /**
     * Called first by every presenter callback. It clears footerLoading because the outstanding
     * request has now answered. If a reload was deferred, it closes the footer spinner and sends
     * the held page-1 query, which cannot be deferred again. It then returns true so the caller
     * ignores the stale answer.
     */
    private boolean sendPendingReload() {
        footerLoading = false;
        if (!reloadPending) return false;
        reloadPending = false;
        dismissLoading();
        prvApply.onFooterRefreshComplete();
        queryApplyEvent();
        return true;
    }

    /**
     * Shows the empty-state view when there are no sections and the list view otherwise, then
     * fills or refreshes the adapter.
     */
    private void updateListView() {
        if (listItems.size() == 0) {
            prvApply.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prvApply.setVisibility(View.VISIBLE);
        }
        if (applyAdapter == null) {
            applyAdapter = new ApplyHomeAdapter(listItems, searchStr);
            lvApply.setAdapter(applyAdapter);
            lvApply.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // Section and position from the pinned list map directly to listItems and then
                    // to that section's item list.
                    ApplyItemVo itemVo = listItems.get(section).getList().get(position);
                    // Each type opens its own detail activity with request code 5; a type outside
                    // "1" to "7" does nothing.
                    switch (itemVo.getType()) {
                        case "1"://请假
                            Intent itleave = new Intent(getContext(), ApplyLeaveActivity.class);
                            itleave.putExtra("state", itemVo.getAuditStatus());
                            itleave.putExtra("applyid", itemVo.getId());
                            startActivityForResult(itleave, 5);
                            break;
                        case "2"://带任务下班
                            Intent ittask = new Intent(getContext(), ApplyTaskDownActivity.class);
                            ittask.putExtra("applyid", itemVo.getId());
                            ittask.putExtra("state", itemVo.getAuditStatus());
                            ittask.putExtra("checkId", itemVo.getWait());
                            startActivityForResult(ittask, 5);
                            break;
                        case "3":
                            Intent itgoout = new Intent(getContext(), ApplyGoOutActivity.class);
                            itgoout.putExtra("applyid", itemVo.getId());
                            startActivityForResult(itgoout, 5);
                            break;
                        case "4":
                            Intent itevection = new Intent(getContext(), ApplyBusinessTripActivity.class);
                            itevection.putExtra("applyid", itemVo.getId());
                            startActivityForResult(itevection, 5);
                            break;
                        case "5":
                            Intent itget = new Intent(getContext(), ApplySomethingGetActivity.class);
                            itget.putExtra("applyid", itemVo.getId());
                            itget.putExtra("state", itemVo.getAuditStatus());
                            startActivityForResult(itget, 5);
                            break;
                        case "6":
                            Intent itover = new Intent(getContext(), ApplyHardWorkActivity.class);
                            itover.putExtra("applyid", itemVo.getId());
                            startActivityForResult(itover, 5);
                            break;
                        case "7":
                            Intent itabs = new Intent(getContext(), ApplyKqActivity.class);
                            itabs.putExtra("applyid", itemVo.getId());
                            startActivityForResult(itabs, 5);
                            break;
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else applyAdapter.setNewData(listItems, searchStr);
    }

    /**
     * A detail screen that finishes with result code 5 triggers a header refresh of this list; any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 5)
            prvApply.headerRefreshing();
    }

    /**
     * Server returned an error code: shows it, then closes the spinner that matches the request.
     * Page is not advanced, so a retry asks for the same page.
     */
    @Override
    public void getNetResultCode(int code, String data) {
        if (sendPendingReload()) return;
        dismissLoading();
        getNetErrorCode(code, data);
        // Page still holds the number of the failed request, so page 1 means a header load and
        // anything else means a footer load.
        if (page == 1) prvApply.onHeaderRefreshComplete();
        else prvApply.onFooterRefreshComplete();
    }

    /**
     * Network failure: shows the message as a warning, then closes the spinner that matches the
     * request, the same way as an error code.
     */
    @Override
    public void getNetError(String e) {
        if (sendPendingReload()) return;
        dismissLoading();
        showWarning(e, 1);
        if (page == 1) prvApply.onHeaderRefreshComplete();
        else prvApply.onFooterRefreshComplete();
    }
}
