/*
 * Shows a paged list of applications under pinned date headers, loaded by the presenter with the
 * filter set through refreshCondition plus a fixed copier flag of "1". Pull-down and filter
 * changes restart at page 1 and replace the list, while pull-up requests the current page and
 * appends it. The presenter answers through getApplyEvent, getNetResultCode or getNetError, and
 * each first checks whether a page-1 reload was deferred behind an outstanding footer load,
 * dropping that stale reply and sending the reload instead. Tapping a row opens the detail screen
 * for its type with request code 5, and a result code of 5 refreshes the list.
 */
package com.mivara.app.part_oa.oa_apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_apply.activity.ApplyBusinessTripActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyChangeWorkActivity;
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
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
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

public class WriteApplyFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {
    /**
     * Fields from sort to searchStr hold the last filter passed to refreshCondition and are resent
     * with every page request.
     */
    private String sort;
    private String beginTime;
    private String endTime;
    private String empids;
    private String type;
    private String auditStatus;
    private String departId;
    private String searchStr;
    private String userId;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_all;
    }

    /**
     * The arguments bundle is empty; all filtering arrives later through refreshCondition.
     */
    public static WriteApplyFragment newInstance() {
        Bundle bundle = new Bundle();
        WriteApplyFragment fragment = new WriteApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Next page to request: reset to 1 for any full reload and raised in getApplyEvent only after
     * a non-empty page.
     */
    private int page = 1;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading, reloadPending;

    /**
     * Replaces every filter value and reloads from page 1; if a footer load is still out,
     * queryApplyEvent defers this request.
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

    /**
     * Reused across requests; every call overwrites all keys, so no value from an earlier filter
     * is left behind.
     */
    private HashMap<String, String> map;
    private void queryApplyEvent() {
        // Sending page 1 now would let the late footer reply arrive while page is 1 and be shown
        // as a fresh first page.
        if (footerLoading && page == 1) {
            reloadPending = true;
            return;
        }
        if (map == null)
            map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("empids",empids);
        map.put("copier", "1");
        map.put("type", type);
        map.put("auditStatus", auditStatus);
        map.put("departId", departId);
        map.put("searchStr",searchStr);
        // The presenter is created and attached here if none exists yet; if none can be made,
        // nothing is sent and both flags stay as they were.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null)
                persenter.attatch(this);
        }
        if (persenter == null)
            return;
        // Only pages above 1 count as footer loads: page 2 sets the flag, page 1 clears it.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);
        showLoading();
    }

    /**
     * Called first by each presenter callback; the outstanding request has answered, so
     * footerLoading is cleared. If a reload was deferred, it closes the loading and footer
     * indicators for the dropped reply, sends page 1 and returns true so the caller ignores the
     * stale data or error. Example: a page-2 footer load is out, the user pulls down (page becomes
     * 1, reload deferred); the page-2 reply arrives, is discarded, and page 1 is requested.
     */
    private boolean sendPendingReload() {
        footerLoading = false;
        if (!reloadPending)
            return false;
        reloadPending = false;
        dismissLoading();
        prvApply.onFooterRefreshComplete();
        queryApplyEvent();
        return true;
    }

    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;
    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    private PinnedItem<ApplyItemVo> item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Pull-up sends the current page value, which after a non-empty load already points past
        // the last page shown.
        prvApply.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                queryApplyEvent();
            }
        });
        prvApply.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Page is reset before the query so that queryApplyEvent can defer it if a footer
                // load is still out.
                page = 1;
                queryApplyEvent();
            }
        });
    }

    @Override
    public ApplyListPresent oncreatPersenter() {
        return new ApplyListPresent();
    }

    @Override
    public void getApplyEvent(List<ApplyItemVo> list) {
        if (sendPendingReload())
            return;
        dismissLoading();
        // A null result is handled as an empty page.
        if (list == null)
            list = new ArrayList<>();
        // Page 1 replaces the whole list and stamps the header with the refresh time; later pages
        // append.
        if (page == 1) {
            prvApply.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else
            prvApply.onFooterRefreshComplete();
        // Starting from the last section's title lets a page that continues the same date add to
        // that section instead of repeating its header; after a page-1 clear lastTitle is null, so
        // the first record always opens a section.
        String lastTitle = null;
        if (listItems.size() > 0)
            lastTitle = listItems.get(listItems.size() - 1).getTitle();
        for (int i = 0; i < list.size(); i++) {
            ApplyItemVo vo = list.get(i);
            // Records without an add time share an empty title and group together when adjacent.
            String time = "";
            if (vo.getAddtime() != null) {
                time = YqDateUtil.appToSignWithDate(vo.getAddtime());
            }
            // start a new section whenever the date title changes
            if (!time.equals(lastTitle)) {
                item = new PinnedItem<>();
                item.setTitle(time);
                listItems.add(item);
            }
            // item still points at the last section opened, which is the list's last entry, even
            // when it was opened on an earlier page.
            item.getList().add(vo);
            lastTitle = time;
        }
        updateListView();
        // Example: page 2 returning 10 records moves page to 3; an empty page 2 leaves it at 2, so
        // the next pull-up asks for page 2 again.
        if (list.size() > 0) {
            page++;
        }
    }

    /**
     * 更新列表
     */
    private void updateListView() {
        // The empty-state layout replaces the pull view whenever no sections remain, such as after
        // a page-1 reply with no records.
        if (listItems.size() == 0){
            prvApply.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            rlNodate.setVisibility(View.GONE);
            prvApply.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are created once; later loads pass listItems and the
        // current searchStr to setNewData.
        if (applyAdapter == null) {
            applyAdapter = new ApplyHomeAdapter(listItems, searchStr);
            lvApply.setAdapter(applyAdapter);
            lvApply.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section and position index into listItems and that section's records, in the
                    // order getApplyEvent built them.
                    final ApplyItemVo vo = listItems.get(section).getList().get(position);
                    Intent intent;
                    // The type code picks the detail screen, each started with request code 5 and
                    // the record id as applyid; codes not listed open nothing.
                    switch (vo.getType()){
                        case "9":
                            // For type 9 the time type picks one of two attendance screens, both
                            // also given the record's employee id; any other time type opens
                            // nothing.
                            if("SQTS".equals(vo.getTimeType())){
                                intent = new Intent(getContext(), KqChangeActivity.class);
                                intent.putExtra("applyid", vo.getId());
                                intent.putExtra("modifiedEmpId", vo.getEmpid());
                                startActivityForResult(intent,5);
                            }else if("XGBC".equals(vo.getTimeType())){
                                intent = new Intent(getContext(), KqClockChangeActivity.class);
                                intent.putExtra("applyid", vo.getId());
                                intent.putExtra("modifiedEmpId", vo.getEmpid());
                                startActivityForResult(intent,5);
                            }
                            break;
                        case "1":
                            intent = new Intent(getContext(), ApplyLeaveActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                        case "2":
                            intent = new Intent(getContext(), ApplyTaskDownActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            // Types 2 and 5 also pass the audit status as state.
                            intent.putExtra("state", vo.getAuditStatus());
                            startActivityForResult(intent,5);
                            break;
                        case "3":
                            intent = new Intent(getContext(), ApplyGoOutActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                        case "4":
                            intent = new Intent(getContext(), ApplyBusinessTripActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                        case "5":
                            intent = new Intent(getContext(), ApplySomethingGetActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            intent.putExtra("state", vo.getAuditStatus());
                            startActivityForResult(intent,5);
                            break;
                        case "6":
                            intent = new Intent(getContext(), ApplyHardWorkActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                        case "8":
                            intent = new Intent(getContext(), ApplyChangeWorkActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                        case "7":
                            intent = new Intent(getContext(), ApplyKqActivity.class);
                            intent.putExtra("applyid", vo.getId());
                            startActivityForResult(intent,5);
                            break;
                    }
                    // An unread copy is marked read on the record in memory, and its dot is hidden
                    // in the tapped row only if the row has that view.
                    if ("0".equals(vo.getCopierRead())) {
                        vo.setCopierRead("1");
                        View iv_point = view.findViewById(R.id.iv_point);
                        if (iv_point != null) {
                            iv_point.setVisibility(View.GONE);
                        }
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
        // Only a detail screen opened from this list with request 5 that returns result 5 triggers
        // the pull view's header refresh.
        if (requestCode == 5 && resultCode == 5){
            prvApply.headerRefreshing();
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // A failure leaves page unchanged, so the next pull retries the same page; the indicator
        // closed matches the page that failed.
        if (sendPendingReload())
            return;
        dismissLoading();
        getNetErrorCode(resultCode, msg);
        if (page == 1) {
            prvApply.onHeaderRefreshComplete();
        } else {
            prvApply.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        // Handled as in getNetResultCode, except the message goes to the base failure handler.
        if (sendPendingReload())
            return;
        dismissLoading();
        super.getNetFailure(error);
        if (page == 1) {
            prvApply.onHeaderRefreshComplete();
        } else {
            prvApply.onFooterRefreshComplete();
        }
    }

    private ApplyHomeAdapter applyAdapter;
    /**
     * Formats month-day and hour:minute followed by a space, for the header's last-refresh text.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Sections in display order, each a date title and its records; the click handler reads rows
     * from it by section and position.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();

}
