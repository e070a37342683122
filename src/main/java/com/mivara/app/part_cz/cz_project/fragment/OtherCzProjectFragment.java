/*
 * Shows a paged list of projects, requested with youMe "2", in a pull-to-refresh view, with an
 * empty-state layout when no rows come back. Nothing is requested when data is initialised;
 * loading starts on a pull or when the host activity's listener delivers a search condition. Each
 * load goes through requestCzList, which fills a reused map and calls the presenter, and
 * getCzProjectList merges the pages into czList and advances curPager. A return from the create or
 * detail screen, or a confirmed deletion, resets to page 1 and reloads.
 */
package com.mivara.app.part_cz.cz_project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_project.activity.CreateCzProjectActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectDetailActivity;
import com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity;
import com.mivara.app.part_cz.cz_project.adapter.CzProjectMyAdapter;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProjectView;
import com.mivara.app.part_cz.cz_project.net.persent.CzProjectListPersent;
import com.mivara.app.yiqi.view.PullToRefreshWithSwipelv;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherCzProjectFragment extends BaseFragment<ICzProjectView, CzProjectListPersent> implements ICzProjectView {

    @BindView(R.id.smlv_cz)
    ListView mylvCz;
    @BindView(R.id.ptr_cz)
    PullToRefreshWithSwipelv ptrCz;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * A new dialog replaces this one each time showDeleteDialog runs, and its listener dismisses
     * whichever dialog is stored here.
     */
    private AlertDialog deleteDialog;
    /**
     * Rows from all loaded pages. This object is shared with the adapter and with the click
     * listener.
     */
    private ArrayList<CzProject> czList = new ArrayList<>();
    /**
     * Next page to request: 1 after a reset, and otherwise one past the last page that returned
     * rows.
     */
    private int curPager = 1;
    private String sleState = "0";
    private String sleCzType = "0";
    private String searchName;
    private String sleEmpId;
    private String sort = "0";
    private String scope = "0";
    private String startT;
    private String stopT;
    /**
     * Reused across requests, with every key overwritten each time; the delete request builds its
     * own map instead.
     */
    private HashMap<String, String> map;
    private CzProjectMyAdapter myCzAdapter;
    private boolean projectCreatePower;

    public static OtherCzProjectFragment newInstance() {
        Bundle b = new Bundle();
        OtherCzProjectFragment fragment = new OtherCzProjectFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public CzProjectListPersent oncreatPersenter() {
        return new CzProjectListPersent();
    }

    public void setCreatePower(boolean b) {
        // Needs bound views, because it writes to tvCreate. The flag is later passed to the create
        // screen.
        projectCreatePower = b;
        tvCreate.setText(b ? "现在就开始创建产值项目" : "现在就开始录入产值项目");
    }

    @Override
    protected void initData() {
        // No request is made here, so the list stays empty until a pull or a search condition
        // arrives.
        mylvCz.setDividerHeight(0);
        ptrCz.setOnFooterRefreshListener(view -> {
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        });
        ptrCz.setOnHeaderRefreshListener(view -> {
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        });
        ((CzProjectHomeActivity) getActivity()).setOhterProjectListener(conditoin -> {
            // isChange true stores the current filters back unchanged together with the new search
            // text. The host must be a CzProjectHomeActivity, or the cast throws.
            curPager = 1;
            requestCzList(true, sleCzType, sleState, curPager, sort, scope, startT, stopT, conditoin, sleEmpId);
        });
    }


    /**
     * With isChange false, the arguments apply to this request only. Here the map's search text
     * comes from the argument rather than the field.
     */
    public void requestCzList(boolean isChange, String sleCzType, String sleCzState, int curPager, String sort, String scope, String startT, String stopT, String searchName, String sleEmpId) {
        if (isChange) {
            //页面变化需要更新
            this.curPager = curPager;
            this.sleCzType = sleCzType;
            this.sleState = sleCzState;
            this.sort = sort;
            this.scope = scope;
            this.startT = startT;
            this.stopT = stopT;
            this.sleEmpId = sleEmpId;
            this.searchName = searchName;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("projectType", sleCzType);
        map.put("state", sleCzState);
        map.put("page", curPager + "");
        map.put("employeeId", sleEmpId);
        map.put("searchName", searchName);
        map.put("youMe", "2");    // 1我的  2公共
        map.put("scope", scope);
        map.put("startT", startT);
        map.put("stopT", stopT);
        map.put("sort", sort);
        showLoading();
        persenter.requestProjectList(map);
    }

    /**
     * A null or empty list shows rlNodate and hides the pull view. The adapter and the click
     * listener are created once, and later calls only hand over new data. A click opens the detail
     * screen with request code 6 and sends the clicked position.
     */
    private void updateAdapter(List<CzProject> czList) {
        if (czList == null || czList.size() == 0) {
            rlNodate.setVisibility(View.VISIBLE);
            ptrCz.setVisibility(View.GONE);
        } else {
            rlNodate.setVisibility(View.GONE);
            ptrCz.setVisibility(View.VISIBLE);
            if (myCzAdapter == null) {
                myCzAdapter = new CzProjectMyAdapter(getContext(), czList, searchName);
                mylvCz.setAdapter(myCzAdapter);
                mylvCz.setOnItemClickListener((adapterView, view, i, l) -> {
                    Intent intent = new Intent(getActivity(), CzProjectDetailActivity.class);
                    intent.putExtra("proID", czList.get(i).getPvid());
                    intent.putExtra("searchStr", searchName);
                    intent.putExtra("position", i);
                    startActivityForResult(intent, 6);
                });

            } else {
                myCzAdapter.setNewData(czList, searchName);
            }
        }
    }

    /**
     * The positive button dismisses the dialog, sends a map holding only pvid, and shows loading;
     * getCzProjectDelete then reloads page 1. The negative button only closes the dialog.
     */
    private void showDeleteDialog(final String pvid) {
        deleteDialog = new AlertDialog(getContext());
        deleteDialog.setTitle("提示");
        deleteDialog.setMessage("是否要删除此产值项目");
        deleteDialog.setTextGravity(1);
        deleteDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                deleteDialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("pvid", pvid);
                persenter.deleteCzProject(map);
                showLoading();
            }

            @Override
            public void onNegative() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }


    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // Opens the create screen with request code 5; a result code of 6 brings a reload.
        Intent intent = new Intent(getContext(), CreateCzProjectActivity.class);
        intent.putExtra("create", projectCreatePower);
        startActivityForResult(intent, 5);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 5/6 and 6/6 reload from page 1. Every other combination does nothing beyond the
        // super call.
        if (requestCode == 5 && resultCode == 6) {
            //创建項目返回
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        } else if (requestCode == 6 && resultCode == 6) {
            //详情状态改变返回
            curPager = 1;
            requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_project_my;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getNetInfo(Object netResultBean) {

    }

    @Override
    public void getCzProjectList(List<CzProject> czProjectList) {
        dismissLoading();
        // Page 1 clears the old rows first. A page with rows appends them and moves curPager on;
        // for example, after page 1 it becomes 2. An empty page leaves curPager as it is and stops
        // the footer indicator.
        if (curPager == 1) {
            czList.clear();
            ptrCz.onHeaderRefreshComplete();
        }
        if (czProjectList.size() != 0) {
            czList.addAll(czProjectList);
            updateAdapter(czList);
            if (curPager != 1)
                ptrCz.onFooterRefreshComplete();
            curPager = curPager + 1;
        } else {
            updateAdapter(czList);
            ptrCz.onFooterRefreshComplete();  //nodata no more
        }
    }

    /**
     * A confirmed deletion reloads from page 1 with the current filters.
     */
    @Override
    public void getCzProjectDelete(String data) {
        //刪除之後也要更新
        curPager = 1;
        requestCzList(false, sleCzType, sleState, curPager, sort, scope, startT, stopT, searchName, sleEmpId);
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        getNetErrorCode(code, msg);
        // A header refresh sets curPager to 1 before its request and a footer load does not, so
        // this picks the indicator that is running.
        if (curPager == 1)
            ptrCz.onHeaderRefreshComplete();
        else
            ptrCz.onFooterRefreshComplete();
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        // Same handling as a server error code, except that the message is shown as a warning.
        showWarning(msg, 1);
        if (curPager == 1)
            ptrCz.onHeaderRefreshComplete();
        else
            ptrCz.onFooterRefreshComplete();
    }
}
