/*
 * Shows a paged, pull-to-refresh list of applications fetched through ApplyListPresent, grouped
 * into pinned sections by a date label made from each item's add time, and opens a detail screen
 * for the tapped item's type. refreshCondition and the header pull restart at page 1, while the
 * footer pull asks for the current page. Responses come back through getApplyEvent,
 * getNetResultCode or getNetError. The fields page, footerLoading and reloadPending work together
 * so that a page-1 reload asked for during a footer load is sent only after that footer load
 * answers, and the footer answer is then dropped.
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

public class ReapplyQuickFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {

    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;
    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;


    private HashMap<String, String> map;
    private String type;
    private String auditStatus;
    private String sort;
    private String userId;
    private String departId;
    private String empids;
    private String endTime;
    private String beginTime;
    private String searchStr;
    private ApplyHomeAdapter applyAdapter;
    private PinnedItem<ApplyItemVo> item;
    /**
     * Sections shown by the list: each PinnedItem's title is a date label and its list holds the
     * items with that label; the adapter is given this same list object.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();
    /**
     * Next page to request; set back to 1 for a reload and advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading;
    private boolean reloadPending;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ReapplyQuickFragment newInstance() {
        Bundle arg = new Bundle();
        ReapplyQuickFragment fragment = new ReapplyQuickFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Stores the new filters and reloads from page 1; if a footer load is still out,
     * queryApplyEvent parks the reload instead of sending it.
     */
    public void refreshCondition(String sort, String beginTime, String endTime, String empids, String type, String auditStatus, String departId, String searchStr) {
        page = 1;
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
        // A page-1 request made while a footer request is out is parked, so the footer answer is
        // not merged into a freshly cleared list.
        if (footerLoading && page == 1) {
            reloadPending = true;
            return;
        }
        // The map is reused across calls; each put replaces the earlier value, and filters not yet
        // set by refreshCondition are stored as null.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("empids", empids);
        // type and auditStatus go out as the fixed values 7 and 3 on each request.
        map.put("type", "7");
        map.put("auditStatus", "3");
        map.put("searchStr", searchStr);
        // Only footer loads set this: page 2 or above sets it, and a page-1 request clears it.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);
        showLoading();
    }

    /**
     * Runs first in each response handler: clears footerLoading and, if a reload was parked,
     * closes the loading and footer indicators, sends the page-1 request and returns true so the
     * caller drops the stale footer answer. Example: page 3 is loading, the user pulls the header,
     * page becomes 1 and the reload waits; when page 3's items arrive they are ignored and page 1
     * is requested.
     */
    private boolean sendPendingReload() {
        footerLoading = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        dismissLoading();
        prvApply.onFooterRefreshComplete();
        queryApplyEvent();
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_all;
    }

    @Override
    public void initView() {
        // The footer pull requests the current page, which already points past the last loaded
        // page because getApplyEvent advances it.
        prvApply.setOnFooterRefreshListener(view -> queryApplyEvent());
        prvApply.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryApplyEvent();
        });
    }

    @Override
    public ApplyListPresent oncreatPersenter() {
        return new ApplyListPresent();
    }

    /**
     * Label for the header's last-refresh time: month-day hour:minute followed by a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Merges one page of results into dated sections, unless a parked reload takes precedence and
     * this answer is dropped.
     */
    @Override
    public void getApplyEvent(List<ApplyItemVo> list) {
        if (sendPendingReload()) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        dismissLoading();
        // Page 1 replaces the list; later pages are appended to it.
        if (page == 1) {
            prvApply.onHeaderRefreshComplete(formatter.format(new Date(
                    System.currentTimeMillis())));
            listItems.clear();
        } else {
            prvApply.onFooterRefreshComplete();
        }
        // Seeding lastTime with the last section's title lets a new page keep filling that section
        // when its first item has the same label. The item field still points at that last
        // section, because it is only ever set to a section that is then appended.
        String lastTime = null;
        if (listItems.size() > 0) {
            lastTime = listItems.get(listItems.size() - 1).getTitle();
        }
        for (int i = 0; i < list.size(); i++) {
            ApplyItemVo item1 = list.get(i);

            // Items with no add time get an empty label and are grouped under it.
            String appTime = "";
            if (item1.getAddtime() != null) {
                appTime = YqDateUtil.appToSignWithDate(item1.getAddtime());
            }
            // A new section starts whenever the label differs from the previous item's. Example:
            // labels A, A, B on page 1 give sections A with two items and B with one; page 2 with
            // B, C adds to B and opens C.
            if (!appTime.equals(lastTime)) {
                item = new PinnedItem<>();
                item.setTitle(appTime);
                listItems.add(item);
            }
            item.getList().add(item1);
            lastTime = appTime;
        }
        updateListView();
        // An empty page leaves page unchanged, so the next footer pull asks for the same page
        // again.
        if (list.size() > 0) {
            page++;
        }
    }

    /**
     * Switches between the list and the empty view, builds the adapter and click handler only
     * once, and after that just hands the adapter the refreshed list and search text.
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
                    // section and position index listItems directly, so listItems must match what
                    // the adapter is showing.
                    ApplyItemVo vo = listItems.get(section).getList().get(position);
                    // Each type code opens its own detail screen with request code 5, and only
                    // some screens get the state or checkId extras; codes other than 1 to 7 do
                    // nothing.
                    switch (vo.getType()) {
                        case "1":
                            Intent intent = new Intent(getContext(), ApplyLeaveActivity.class);
                            intent.putExtra("state", vo.getAuditStatus());
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent, 5);
                            break;
                        case "2":
                            intent = new Intent(getContext(), ApplyTaskDownActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            intent.putExtra("state", vo.getAuditStatus());
                            intent.putExtra("checkId", vo.getWait());
                            startActivityForResult(intent, 5);
                            break;
                        case "3":
                            intent = new Intent(getContext(), ApplyGoOutActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent, 5);
                            break;
                        case "4":
                            intent = new Intent(getContext(), ApplyBusinessTripActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent, 5);
                            break;
                        case "5":
                            intent = new Intent(getContext(), ApplySomethingGetActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            intent.putExtra("state", vo.getAuditStatus());
                            startActivityForResult(intent, 5);
                            break;
                        case "6":
                            intent = new Intent(getContext(), ApplyHardWorkActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent, 5);
                            break;
                        case "7":
                            intent = new Intent(getContext(), ApplyKqActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent, 5);
                            break;
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            applyAdapter.setNewData(listItems, searchStr);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that returns result code 5 starts a header refresh on the pull view.
        if (requestCode == 5 && resultCode == 5) {
            prvApply.headerRefreshing();
        }
    }

    /**
     * Server error code: a parked reload still takes precedence; otherwise the code goes to
     * getNetErrorCode and the indicator for the current page's pull is closed.
     */
    @Override
    public void getNetResultCode(int code, String msg) {
        if (sendPendingReload()) {
            return;
        }
        dismissLoading();
        getNetErrorCode(code, msg);
        if (page == 1) {
            prvApply.onHeaderRefreshComplete();
        } else {
            prvApply.onFooterRefreshComplete();
        }
    }

    /**
     * Network failure, handled like a server error code except that the message is shown as a
     * warning.
     */
    @Override
    public void getNetError(String error) {
        if (sendPendingReload()) {
            return;
        }
        dismissLoading();
        showWarning(error, 1);
        if (page == 1) {
            prvApply.onHeaderRefreshComplete();
        } else {
            prvApply.onFooterRefreshComplete();
        }
    }
}
