/*
 * List page that builds a TargetInfo query from the saved filters and the page counter, sends it
 * through the presenter and receives the result through the ITaskExeHomeView callbacks. Page 1
 * results replace taskList and later pages are appended; curPage advances only when a page
 * returned rows. A header pull, a filter change or a RESULT_OK return from the detail screen
 * restarts at page 1. Subclasses can override otherOrMe to query another set with the same flow.
 */
package com.mivara.app.part_oa.oa_task_execute.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskDetailActivity;
import com.mivara.app.part_oa.oa_task_execute.adapter.TaskExeHomeAdapter;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskExeHomeView;
import com.mivara.app.part_oa.oa_task_execute.net.present.TaskExeHomePresent;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.table.TargetInfo;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行力：我的任务（otherorme "1"）。按首页给的条件（类型、状态、搜索词、月份、起止时间、
 * 人员、排序）分页查询，下拉刷新、上拉加载，点一条进入任务详情。
 */
public class MineTaskExeFragment extends BaseFragment<ITaskExeHomeView, TaskExeHomePresent> implements ITaskExeHomeView {

    private ListView lvTask;
    private PullToRefreshView ptrTask;
    private View rlNodate;
    private TaskExeHomeAdapter adapter;
    /**
     * The adapter receives this same list instance both when it is created and on setNewData.
     */
    private final List<TargetInfo> taskList = new ArrayList<>();
    /** 下一次要请求的页码 */
    private int curPage = 1;
    /** 最近一次请求的页码：第一页的结果替换列表（切换页签时会有两次第一页的请求同时在途） */
    private int requestedPage = 1;
    /** 加载更多在途时要求的第一页等它返回后再发，免得晚到的下一页被当成第一页 */
    private boolean footerLoading, reloadPending;
    private String sleTypeId;
    private String statusId = "0";
    private String searchStr;
    private String sleMonth;
    private String sleStartTime;
    private String sleEndTime;
    private String sleEmpId;
    private String desc = "2";

    public static MineTaskExeFragment newInstance() {
        MineTaskExeFragment fragment = new MineTaskExeFragment();
        // Sets an empty arguments Bundle; nothing in this class reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** "1" 我的任务，"2" 他人的任务 */
    protected String otherOrMe() {
        return "1";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_task_execute_list;
    }

    @Override
    public TaskExeHomePresent oncreatPersenter() {
        return new TaskExeHomePresent();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvTask = (ListView) view.findViewById(R.id.lv_task);
        ptrTask = (PullToRefreshView) view.findViewById(R.id.ptr_task);
        rlNodate = view.findViewById(R.id.rl_nodate);
        lvTask.setDividerHeight(0);
        ptrTask.setOnHeaderRefreshListener(v -> {
            curPage = 1;
            requestTaskList();
        });
        // A footer pull requests curPage, which already points past the last page that returned
        // rows.
        ptrTask.setOnFooterRefreshListener(v -> requestTaskList());
        lvTask.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            // The click position indexes taskList directly, which holds because no header views
            // are added to the list here.
            intent.putExtra("task", taskList.get(position).getTargetid());
            intent.putExtra("position", position);
            startActivityForResult(intent, 6);
        });
        requestTaskList();
    }

    /**
     * 首页的筛选条件变了：保存条件并从第一页重新查
     */
    public void refreshLoadCondition(String sleTypeId, String statusId, String searchStr, String sleMonth, String sleStartTime, String sleEndTime, String sleEmpId, String desc) {
        this.sleTypeId = sleTypeId;
        this.statusId = statusId;
        this.searchStr = searchStr;
        this.sleMonth = sleMonth;
        this.sleStartTime = sleStartTime;
        this.sleEndTime = sleEndTime;
        this.sleEmpId = sleEmpId;
        this.desc = desc;
        curPage = 1;
        // Before the view exists only the conditions are stored; onViewCreated then sends the
        // first request with them.
        if (getView() != null) {
            requestTaskList();
        }
    }

    private void requestTaskList() {
        if (persenter == null) {
            return;
        }
        // Suppose page 3 is loading when a filter change asks for page 1. The page-1 request
        // waits, and the page-3 reply triggers it instead of being shown.
        if (footerLoading && curPage == 1) {
            reloadPending = true;
            return;
        }
        TargetInfo condition = new TargetInfo();
        condition.setOtherorme(otherOrMe());
        condition.setTaskType(sleTypeId);
        condition.setStatus(statusId);
        condition.setTargetname(searchStr);
        condition.setMounth(sleMonth);
        condition.setStarttime(sleStartTime);
        condition.setEndtime(sleEndTime);
        condition.setEmployeeId(sleEmpId);
        condition.setOrder(desc);
        requestedPage = curPage;
        // Set only for pages above 1, and cleared when any response arrives, in sendPendingReload.
        footerLoading = requestedPage > 1;
        condition.setPage(String.valueOf(requestedPage));
        showLoading();
        persenter.queryTaskExeList(condition);
    }

    @Override
    public void getTaskExeList(Page<TargetInfo> targetInfos) {
        // If a page-1 reload was deferred, this reply from the footer load is discarded and the
        // reload is sent instead.
        if (sendPendingReload()) return;
        dismissLoading();
        // A null page, or a page with null results, counts as an empty page.
        List<TargetInfo> results = targetInfos == null || targetInfos.getResults() == null ? new ArrayList<>() : targetInfos.getResults();
        if (requestedPage == 1) {
            taskList.clear();
            ptrTask.onHeaderRefreshComplete();
        } else {
            ptrTask.onFooterRefreshComplete();
        }
        taskList.addAll(results);
        // An empty page leaves curPage unchanged, so the next footer pull retries the same page.
        // After page 2 returns rows, curPage becomes 3.
        if (!results.isEmpty()) {
            curPage = requestedPage + 1;
        }
        rlNodate.setVisibility(taskList.isEmpty() ? View.VISIBLE : View.GONE);
        ptrTask.setVisibility(taskList.isEmpty() ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            adapter = new TaskExeHomeAdapter(getContext(), taskList, searchStr);
            lvTask.setAdapter(adapter);
        } else {
            adapter.setNewData(taskList, searchStr);
        }
    }

    @Override
    public void getNetError(String error) {
        // Errors and result codes also consume a deferred reload first, so a failed footer load
        // does not lose it.
        if (sendPendingReload()) return;
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    @Override
    public void getNetResultCode(int code, String message) {
        if (sendPendingReload()) return;
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code, message);
    }

    private boolean sendPendingReload() {
        footerLoading = false;
        if (!reloadPending) return false;
        reloadPending = false;
        dismissLoading();
        // The deferred reload replaces the footer load, so the footer indicator is closed before
        // the new request is sent.
        ptrTask.onFooterRefreshComplete();
        requestTaskList();
        return true;
    }

    private void completeRefresh() {
        // Chooses which refresh indicator to close from curPage.
        if (curPage == 1) {
            ptrTask.onHeaderRefreshComplete();
        } else {
            ptrTask.onFooterRefreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            curPage = 1;
            requestTaskList();
        }
    }
}
