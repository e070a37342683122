/*
 * Shows a paged list of apply records, grouped into date sections, for the filters given to
 * refreshCondition; initData loads page 1 as soon as it runs. queryApplyEvent puts the page number
 * and the filters into one map and passes it to ApplyListPresent, which answers through
 * getApplyEvent, getNetResultCode or getNetError. getApplyEvent replaces the list on page 1 or
 * appends to it on later pages, grouping records into PinnedItem sections, and updateListView
 * displays them. page, footerLoading and reloadPending are shared by these paths, so a page-1
 * reload asked for during a footer load is held back and sent only after that load returns.
 * Tapping a row opens a detail screen chosen by the record's type, and a result code of 5 from
 * that screen calls prvApply.headerRefreshing.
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
import java.util.Locale;

public class AllApplyFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {



    /**
     * Filter values set by refreshCondition and copied into every request map; before the first
     * call they are null and go into the map as null values.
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
    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;
    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private ApplyHomeAdapter applyAdapter;

    /**
     * Next page to request. It starts at 1, goes back to 1 for any fresh load, and is advanced in
     * getApplyEvent only after a non-empty page arrives.
     */
    private int page = 1;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading;
    private boolean reloadPending;

    /**
     * One request map reused by every call; each call rewrites all of its keys, so no filter from
     * an earlier call is left in it.
     */
    private HashMap<String, String> map;

    /**
     * Date sections shown by the list. Page 1 clears it and rebuilds it, while later pages append
     * to it.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();

    /**
     * Section most recently added to listItems; grouping keeps appending to it while the date
     * stays the same, even across pages.
     */
    private PinnedItem<ApplyItemVo> item;

    /**
     * Formats the time passed to the header when a page-1 refresh completes, for example "03-05
     * 14:30 " with a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ", Locale.getDefault());

    public static AllApplyFragment newInstance() {
        Bundle bundle = new Bundle();
        AllApplyFragment fragment = new AllApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Replaces all eight filters and restarts from page 1; if a footer load is still out, this
     * query is recorded in reloadPending and sent when that load returns.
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

    /**
     * Sends one request for the current page and filters and shows the loading indicator. The
     * answer arrives later in getApplyEvent or in one of the two error callbacks, and each of them
     * calls sendPendingReload first.
     */
    private void queryApplyEvent() {
        // Without this check, the older footer response would reach getApplyEvent while page is
        // already 1, and it would replace the list with the wrong page's records.
        if (footerLoading && page == 1) {
            reloadPending = true;
            return;
        }

        if(map == null) {
            map = new HashMap<>();
        }

        map.put("page", "" + page);
        map.put("sort", sort);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("empids", empids);
        map.put("type", type);
        map.put("auditStatus", auditStatus);
        map.put("departId", departId);
        map.put("searchStr", searchStr);

        // Creates and attaches the presenter if none is set yet. If that still gives null, the
        // method returns before it marks a load or shows the indicator.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }

        if (persenter == null) return;
        // Only requests for page 2 and later count as footer loads, so only a page-1 query can be
        // deferred behind one.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);

        showLoading();
    }

    /**
     * Clears footerLoading on every response, because the outstanding request has now returned. If
     * a page-1 reload was waiting, it stops the indicator and the footer spinner, sends the reload
     * while page is still 1, and returns true so the caller drops the response it got.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The first load goes out with page 1 and all filters null.
     */
    @Override
    protected void initData() {
        queryApplyEvent();
    }

    @Override
    public void initView() {
        // A footer pull requests whatever page already points to, which is the page after the last
        // non-empty one. A header pull resets to page 1 and is deferred in the same way as
        // refreshCondition.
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
     * Takes one page of records: page 1 rebuilds the sections, and later pages are appended,
     * continuing the last section when the date matches.
     */
    @Override
    public void getApplyEvent(List<ApplyItemVo> applyItemVos) {
        // A waiting page-1 reload has just been sent, so this response belongs to the superseded
        // footer load and is thrown away.
        if (sendPendingReload()) {
            return;
        }

        List<ApplyItemVo> result = applyItemVos;
        // A null list is handled like an empty page.
        if(applyItemVos == null){
            result = new ArrayList<>();
        }

        dismissLoading();
        if (page == 1) {
            prvApply.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            prvApply.onFooterRefreshComplete();
        }

        String oldHeader = null;

        // Starting from the last section's title lets the first record of a later page join that
        // section instead of opening a second header for the same date. After the page-1 clear
        // this stays null, so the first record always opens a section.
        if (listItems.size() > 0) {
            oldHeader = listItems.get(listItems.size() - 1).getTitle();
        }

        // Group consecutive items under a header per date
        for (int i = 0; i < result.size(); i++) {
            ApplyItemVo applyItemVo = result.get(i);
            String newHeader;
            // Records with no add time share one section whose title is the empty string.
            if (applyItemVo.getAddtime() != null) {
                newHeader = YqDateUtil.appToSignWithDate(applyItemVo.getAddtime());
            } else {
                newHeader = "";
            }

            // Example: titles A, A, B on page 1 give sections A (2 records) and B (1). If page 2
            // then brings B, B, C, the two B records go into the existing B section and C opens a
            // third section.
            if (!newHeader.equals(oldHeader)) {
                item = new PinnedItem<>();
                item.setTitle(newHeader);
                listItems.add(item);
            }

            item.getList().add(applyItemVo);
            oldHeader = newHeader;

        }

        updateListView();

        // The page advances only when records arrive, so a footer pull after an empty page asks
        // for the same page again. An empty page 1 leaves listItems empty and shows the no-data
        // layout.
        if (result.size() > 0) {
            page++;
        }

    }

    /**
     * Switches between the list and the no-data layout. On first use it creates the adapter and
     * the click handler; after that it passes the current sections and search text to the existing
     * adapter.
     */
    private void updateListView() {
        if(listItems.size() == 0){
            prvApply.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            rlNodate.setVisibility(View.GONE);
            prvApply.setVisibility(View.VISIBLE);
        }
        if(applyAdapter == null){
            applyAdapter = new ApplyHomeAdapter(listItems,searchStr);
            lvApply.setAdapter(applyAdapter);
            lvApply.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section and position are used directly as indexes into listItems and into
                    // that section's record list.
                    ApplyItemVo itemVo = listItems.get(section).getList().get(position);
                    // The type string picks the detail screen, and every branch uses request code
                    // 5, which onActivityResult checks. Types 1, 2 and 5 also pass the audit
                    // status as state. Any other value opens nothing, but the record still reaches
                    // the read-mark step below.
                    switch (itemVo.getType()) {
                        case "1":
                            // 请假
                            Intent leaveIntent = new Intent(getContext(), ApplyLeaveActivity.class);
                            leaveIntent.putExtra("state",itemVo.getAuditStatus());
                            leaveIntent.putExtra("applyid", itemVo.getId());
                            startActivityForResult(leaveIntent,5);
                            break;
                        case "2":
                            Intent taskIntent = new Intent(getContext(), ApplyTaskDownActivity.class);
                            taskIntent.putExtra("applyid", itemVo.getId());
                            taskIntent.putExtra("state",itemVo.getAuditStatus());
                            startActivityForResult(taskIntent,5);
                            break;
                        case "3":
                            // 外出
                            Intent goOutIntent = new Intent(getContext(), ApplyGoOutActivity.class);
                            goOutIntent.putExtra("applyid", itemVo.getId());
                            startActivityForResult(goOutIntent,5);
                            break;
                        case "4":
                            // 出差
                            Intent tripIntent = new Intent(getContext(), ApplyBusinessTripActivity.class);
                            tripIntent.putExtra("applyid", itemVo.getId());
                            startActivityForResult(tripIntent,5);
                            break;
                        case "5":
                            Intent getIntent = new Intent(getContext(), ApplySomethingGetActivity.class);
                            getIntent.putExtra("applyid", itemVo.getId());
                            getIntent.putExtra("state", itemVo.getAuditStatus());
                            startActivityForResult(getIntent, 5);
                            break;
                        case "6":
                            // 加班
                            Intent hardWorkIntent = new Intent(getContext(), ApplyHardWorkActivity.class);
                            hardWorkIntent.putExtra("applyid", itemVo.getId());
                            startActivityForResult(hardWorkIntent,5);
                            break;
                        case "7":
                            Intent kqIntent = new Intent(getContext(), ApplyKqActivity.class);
                            kqIntent.putExtra("applyid", itemVo.getId());
                            startActivityForResult(kqIntent,5);
                            break;
                        case "8":
                            Intent changeIntent = new Intent(getContext(), ApplyChangeWorkActivity.class);
                            changeIntent.putExtra("applyid",itemVo.getId());
                            startActivityForResult(changeIntent,5);
                            break;
                        case "9":
                            // Type 9 opens one of two attendance-change screens depending on
                            // timeType and passes the record's employee id; any other timeType
                            // opens nothing.
                            if ("SQTS".equals(itemVo.getTimeType())) {
                                Intent timeIntent = new Intent(getContext(), KqChangeActivity.class);
                                timeIntent.putExtra("applyid",itemVo.getId());
                                timeIntent.putExtra("modifiedEmpId",itemVo.getEmpid());
                                startActivityForResult(timeIntent,5);
                            } else if ("XGBC".equals(itemVo.getTimeType())) {
                                Intent timeIntent = new Intent(getContext(), KqClockChangeActivity.class);
                                timeIntent.putExtra("applyid",itemVo.getId());
                                timeIntent.putExtra("modifiedEmpId",itemVo.getEmpid());
                                startActivityForResult(timeIntent,5);
                            }
                            break;
                    }

                    // A record still marked "0" is set to "1" in memory, and the dot in the tapped
                    // row is hidden at once without reloading the list.
                    if("0".equals(itemVo.getCopierRead())){
                        itemVo.setCopierRead("1");
                        View pointView = view.findViewById(R.id.iv_point);
                        if(pointView != null){
                            pointView.setVisibility(View.GONE);
                        }
                    }
                }

            });
        }else {
            // Later loads pass the searchStr as it stands now, because refreshCondition may have
            // changed it since the adapter was built.
            applyAdapter.setNewData(listItems,searchStr);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 together with result code 5 reloads the list; any other result
        // leaves it unchanged.
        if(requestCode == 5 && resultCode == 5){
            prvApply.headerRefreshing();
        }
    }

    /**
     * Handles a non-success status. It is dropped if a pending reload was just sent; otherwise the
     * base class reports it and the spinner for the failed page is stopped. page is not changed,
     * so the same page can be retried.
     */
    @Override
    public void getNetResultCode(int status, String msg) {
        if (sendPendingReload()) {
            return;
        }
        dismissLoading();
        getNetErrorCode(status,msg);
        if(page == 1){
            prvApply.onHeaderRefreshComplete();
        }else {
            prvApply.onFooterRefreshComplete();
        }
    }

    /**
     * Handles a failed request the same way, except that the base class failure display reports
     * the message.
     */
    @Override
    public void getNetError(String msg) {
        if (sendPendingReload()) {
            return;
        }
        dismissLoading();
        super.getNetFailure(msg);
        if(page == 1){
            prvApply.onHeaderRefreshComplete();
        }else {
            prvApply.onFooterRefreshComplete();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_all;
    }
}
