/*
 * Shows a paged list of apply items grouped into pinned sections by a date label; pulling down
 * reloads page 1 and pulling up loads the next page. refreshCondition or initData fill a query map
 * for ApplyListPresent, and the answer comes back through getApplyEvent, or through
 * getNetResultCode or getNetError on failure. page, footerLoading and reloadPending are shared by
 * all these paths, so a page-1 reload asked for during a footer load waits for that load's answer,
 * which is then dropped. Tapping a row opens the matching detail activity.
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
 * @Purpose：申请首页/全部申请列表
 */
public class ReapplyAllFragment extends BaseFragment<IApplyListView, ApplyListPresent> implements IApplyListView {

    @BindView(R.id.lv_apply)
    PinnedHeaderListView lvApply;

    @BindView(R.id.prv_apply)
    PullToRefreshView prvApply;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private String sort;
    private String beginTime;
    private String endTime;
    private String type;
    private String auditStatus;
    private String empids;
    private String departId;
    private PinnedItem<ApplyItemVo> item;

    /**
     * Next page number to request; 1 means a fresh load whose result replaces listItems. It goes
     * up only after a non-empty response, so an empty or failed page is asked for again on the
     * next pull.
     */
    private int page = 1;
    // A page-1 load asked for while a footer load is out waits here until that load returns.
    private boolean footerLoading;
    /**
     * Set only by queryApplyEvent and cleared only by sendPendingReload, which every response path
     * calls first.
     */
    private boolean reloadPending;
    private String searchStr;
    /**
     * Reused for every query; all nine keys are rewritten each call, so no filter from an earlier
     * query survives.
     */
    private HashMap<String, String> map;
    private String userId;
    private ApplyHomeAdapter applyAdapter;

    public static ReapplyAllFragment newInstance() {
        Bundle bundle = new Bundle();
        ReapplyAllFragment reapplyAllFragment = new ReapplyAllFragment();
        reapplyAllFragment.setArguments(bundle);

        return reapplyAllFragment;
    }

    /**
     * Resets page to 1 before querying, so the result replaces the whole list rather than being
     * appended.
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
        // Example: page 3 is loading (footerLoading true) and the user pulls down, so page becomes
        // 1. This sets reloadPending and sends nothing; the page-1 query goes out only once page
        // 3's answer reaches sendPendingReload.
        if (footerLoading && page == 1) {
            reloadPending = true;
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("empids", empids);
        // The type key is always sent as "7", the value the row click handler routes to
        // ApplyKqActivity.
        map.put("type", "7");
        map.put("auditStatus", auditStatus);
        map.put("departId", departId);
        map.put("searchStr", searchStr);
        // Set before the request goes out, so that a reload asked for while it is pending gets
        // deferred; page-1 loads leave it false.
        footerLoading = page > 1;
        persenter.queryApplyEvent(map);
        showLoading();
    }

    /**
     * Each response handler calls this first. When a deferred page-1 reload exists, it returns
     * true: the current response is discarded, the footer spinner is closed and the page-1 query
     * is sent instead, so items from the older footer page never mix into the fresh list.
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
     * Runs the first query with every filter still null; HashMap stores the null values as is.
     */
    @Override
    protected void initData() {
        queryApplyEvent();
    }


    @Override
    public void initView() {
        // Uses the current page, which getApplyEvent has already moved past the last page loaded.
        prvApply.setOnFooterRefreshListener(view -> {
            // 更新下一页
            queryApplyEvent();
        });
        prvApply.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryApplyEvent();
        });

    }

    @Override
    public ApplyListPresent oncreatPersenter() {
        return new ApplyListPresent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_all;
    }

    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Sections shown by the list; the adapter is given this same list, and item clicks index into
     * it by section and position.
     */
    ArrayList<PinnedItem<ApplyItemVo>> listItems = new ArrayList<>();

    @Override
    public void getApplyEvent(List<ApplyItemVo> vos) {
        if (sendPendingReload()) {
            return;
        }
        if (vos == null) {
            vos = new ArrayList<>();
        }
        dismissLoading();
        // A page-1 answer replaces the list; any other page appends, so the old sections are kept.
        if (page == 1) {
            prvApply.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            prvApply.onFooterRefreshComplete();
        }
        // Starting from the last section's title lets a later page continue that section. If page
        // 2's first item maps to the same label as page 1's last, it joins the existing group
        // through the item field, which still points at that section, instead of getting a
        // duplicate header.
        String lastName = null;
        if (listItems.size() > 0) {
            lastName = listItems.get(listItems.size() - 1).getTitle();
        }
        // 按时间分组，与上一组标题相同的数据并入同一组
        for (int i = 0; i < vos.size(); i++) {
            ApplyItemVo vo = vos.get(i);
            // 转化时间
            String time = "";
            // Items without an addtime get the empty label, so consecutive ones share one untitled
            // section.
            if (vo.getAddtime() != null) {
                time = YqDateUtil.appToSignWithDate(vo.getAddtime());
            }
            // Only consecutive equal labels merge; a label that reappears after a different one
            // starts a new section.
            if (!time.equals(lastName)) {
                item = new PinnedItem<>();
                item.setTitle(time);
                listItems.add(item);
            }
            item.getList().add(vo);
            lastName = time;

        }

        updateListView();
        if (vos.size() > 0) {
            page++;
        }
    }

    /**
     * Switches between the list and the empty-state view. It then either refreshes the existing
     * adapter or, on first use, creates it and installs the click listener once.
     */
    private void updateListView() {
        if (listItems.size() == 0) {
            prvApply.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prvApply.setVisibility(View.VISIBLE);
        }
        if (applyAdapter != null) {
            applyAdapter.setNewData(listItems, searchStr);
        } else {
            applyAdapter = new ApplyHomeAdapter(listItems, searchStr);
            lvApply.setAdapter(applyAdapter);
            lvApply.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section and position index straight into listItems, which matches what the
                    // adapter shows because both use this list.
                    ApplyItemVo itemVo = listItems.get(section).getList().get(position);
                    // Every branch uses request code 5, the code onActivityResult watches; unknown
                    // types do nothing.
                    switch (itemVo.getType()) {
                        case "1":// 请假
                            Intent intentLeave = new Intent(getContext(), ApplyLeaveActivity.class);
                            intentLeave.putExtra("state", itemVo.getAuditStatus());
                            intentLeave.putExtra("applyid", itemVo.getId());
                            startActivityForResult(intentLeave, 5);
                            break;
                        case "2":// 任务下达
                            Intent intentDownTask = new Intent(getContext(), ApplyTaskDownActivity.class);
                            intentDownTask.putExtra("applyid", itemVo.getId());
                            intentDownTask.putExtra("state", itemVo.getAuditStatus());
                            intentDownTask.putExtra("checkId", itemVo.getWait());
                            startActivityForResult(intentDownTask, 5);
                            break;
                        case "3":// 外出申请
                            Intent intentgoout = new Intent(getContext(), ApplyGoOutActivity.class);
                            intentgoout.putExtra("applyid", itemVo.getId());
                            startActivityForResult(intentgoout, 5);
                            break;
                        case "4":// 出差申请
                            Intent intentbusi = new Intent(getContext(), ApplyBusinessTripActivity.class);
                            intentbusi.putExtra("applyid", itemVo.getId());
                            startActivityForResult(intentbusi, 5);
                            break;
                        case "5":// 物品领用
                            Intent intent2 = new Intent(getContext(), ApplySomethingGetActivity.class);
                            intent2.putExtra("applyid", itemVo.getId());
                            intent2.putExtra("state", itemVo.getAuditStatus());
                            startActivityForResult(intent2, 5);
                            break;
                        case "6":// 加班申请
                            Intent intent3 = new Intent(getContext(), ApplyHardWorkActivity.class);
                            intent3.putExtra("applyid", itemVo.getId());
                            startActivityForResult(intent3, 5);
                            break;
                        case "7":// 补卡申请
                            Intent intent7 = new Intent(getContext(), ApplyKqActivity.class);
                            intent7.putExtra("applyid", itemVo.getId());
                            startActivityForResult(intent7, 5);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code 5 from a request-code-5 activity makes prvApply start a header
        // refresh; other results leave the list as is.
        switch (requestCode) {
            case 5:
                if (resultCode == 5) {
                    prvApply.headerRefreshing();
                }
                break;
            default:
                break;
        }
    }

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

    @Override
    public void getNetError(String msg) {
        if (sendPendingReload()) {
            return;
        }
        dismissLoading();
        showWarning(msg,1);
        if (page == 1) {
            prvApply.onHeaderRefreshComplete();
        } else {
            prvApply.onFooterRefreshComplete();
        }
    }
}
