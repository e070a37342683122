/*
 * Shows the same paged, date-sectioned list of apply records as AllApplyFragment, but every
 * request also carries check=1. initData sends nothing, so the first load comes from
 * refreshCondition or a pull gesture. queryApplyEvent fills one reused map and passes it to
 * ApplyListPresent, which answers through getApplyEvent, getNetResultCode or getNetError. page,
 * footerLoading and reloadPending are shared by these paths, so a page-1 reload asked for during a
 * footer load is sent only after that load returns, and the footer load's records are dropped.
 * Rows open a detail screen chosen by type, and a result code of 5 from that screen calls
 * prvApply.headerRefreshing.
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

public class MyApplyFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {



    /**
     * Filters stored by refreshCondition and copied into every request; they stay null until
     * refreshCondition is first called.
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
     * Next page to request. It is reset to 1 for every fresh load and increased only after a page
     * that contained records.
     */
    private int page = 1;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading;
    private boolean reloadPending;

    /**
     * Request map reused across calls; every key is rewritten before each send.
     */
    private HashMap<String, String> map;

    /**
     * Sections shown by the list: cleared and rebuilt on page 1, and appended to on later pages.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();

    /**
     * Last section added to listItems; records keep going into it while their date title matches.
     */
    private PinnedItem<ApplyItemVo> item;

    /**
     * Pattern for the refresh time shown when a page-1 load completes, month-day hour:minute plus
     * a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    public static MyApplyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyApplyFragment fragment = new MyApplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Stores all eight filters and asks for page 1 again; the query is held in reloadPending while
     * a footer load is still out.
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
     * Sends a request for the current page and filters and shows the loading indicator. Each
     * response path calls sendPendingReload before it does anything else.
     */
    private void queryApplyEvent() {
        // A page-1 request made during a page-2-or-later load is only recorded. If it were sent,
        // the footer response would arrive while page is 1 and would be treated as a fresh first
        // page.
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
        // Sets check to "1" on every request.
        map.put("check", "1");
        map.put("empids", empids);
        map.put("type", type);
        map.put("auditStatus", auditStatus);
        map.put("departId", departId);
        map.put("searchStr", searchStr);

        // Creates and attaches a presenter on demand; if none can be made, nothing is sent and no
        // loading state is set.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }

        if (persenter == null) return;
        // Marks this as a footer load when the page is 2 or later, which is what the deferral
        // check above reads.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);

        showLoading();
    }

    /**
     * footerLoading is cleared on every response. If a page-1 reload was waiting, it closes the
     * indicator and footer spinner, sends that reload with page still at 1, and returns true so
     * the stale response is ignored.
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
     * Sends no request here, so the list stays empty until refreshCondition runs or the user
     * pulls.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // A footer pull requests the page after the last non-empty one; a header pull resets to
        // page 1 first.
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
     * Builds date sections from one page: the list is replaced when page is 1, and later pages are
     * appended to it.
     */
    @Override
    public void getApplyEvent(List<ApplyItemVo> applyItemVos) {
        // This response belongs to a footer load that a page-1 reload has now superseded, so it is
        // dropped.
        if (sendPendingReload()) {
            return;
        }

        List<ApplyItemVo> result = applyItemVos;
        // A null list counts as an empty page.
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

        // Taking the last title means a page that starts on the same date continues that section
        // instead of repeating the header; after a clear it is null, so a new section is always
        // opened.
        if (listItems.size() > 0) {
            oldHeader = listItems.get(listItems.size() - 1).getTitle();
        }

        // Group consecutive items under a header per date
        for (int i = 0; i < result.size(); i++) {
            ApplyItemVo applyItemVo = result.get(i);
            String newHeader;
            // Records without an add time are grouped under an empty-string title.
            if (applyItemVo.getAddtime() != null) {
                newHeader = YqDateUtil.appToSignWithDate(applyItemVo.getAddtime());
            } else {
                newHeader = "";
            }

            // Example: existing last section X, then new records with titles X, Y. The first
            // record joins X, and Y opens a new section.
            if (!newHeader.equals(oldHeader)) {
                item = new PinnedItem<>();
                item.setTitle(newHeader);
                listItems.add(item);
            }

            item.getList().add(applyItemVo);
            oldHeader = newHeader;

        }

        updateListView();

        // An empty page keeps page unchanged, so the next footer pull asks for it again; an empty
        // first page shows the no-data layout.
        if (result.size() > 0) {
            page++;
        }

    }

    /**
     * Toggles the list against the no-data layout, then creates the adapter and click handler
     * once, or refreshes the adapter with the current sections and search text.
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
                    // section and position select the section in listItems and the record within
                    // it.
                    ApplyItemVo itemVo = listItems.get(section).getList().get(position);
                    // The type picks the detail screen, and every launch uses request code 5,
                    // which onActivityResult checks. Only types 1, 2 and 5 pass the audit status
                    // as state.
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
                            // For type 9, timeType selects the attendance-change screen and the
                            // record's employee id is passed; any other timeType opens nothing.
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

                    // An unread record is marked read in memory and its dot is hidden directly in
                    // the tapped row, with no reload.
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
            // setNewData receives the current searchStr, which refreshCondition may have replaced.
            applyAdapter.setNewData(listItems,searchStr);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that returns result code 5 starts a header refresh, which reloads from
        // page 1.
        if(requestCode == 5 && resultCode == 5){
            prvApply.headerRefreshing();
        }
    }

    /**
     * Drops the status if a pending reload was sent. Otherwise the base class reports it and the
     * spinner for the requested page is stopped; page stays the same for a retry.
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
     * Same flow as getNetResultCode, except that failures are reported through the base class
     * getNetFailure.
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
