/*
 * Shows a paged, pull-to-refresh list of cz records of type "1", filtered by department, sort
 * order and search text, and opens a detail screen when a row is tapped. The filter state lives in
 * fields (departid, sort, searchText, page). Each change calls queryCzDuty, which hands these
 * fields to the presenter. The presenter answers through getCzList, getNetResultCode or
 * getNetError, which end the refresh and redraw. getCzList appends each non-empty page to netList
 * and advances page, so a footer pull loads the next page, while a page-1 answer clears the list
 * first. Department choices arrive separately via requestConditon and getDepartmentList, and the
 * department popup cannot be built before they do.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidHomeActivity;
import com.mivara.app.part_cz.cz_invalid.activity.PersonalDutyActivity;
import com.mivara.app.part_cz.cz_invalid.adapter.DutyCzAdapter;
import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_invalid.net.iview.IInvalidCzView;
import com.mivara.app.part_cz.cz_invalid.net.persent.PersonDutyCzPersent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByGroupAdapter;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人分管cz
 */
public class PersonalDutyFragment extends BaseFragment<IInvalidCzView, PersonDutyCzPersent> implements IInvalidCzView {
    @BindView(R.id.ssb_order)
    SearchSelectButton ssbOrder;
    @BindView(R.id.ssb_department)
    SearchSelectButton ssbDepartment;
    @BindView(R.id.lv_duty)
    ListView lvDuty;
    @BindView(R.id.ptr_duty)
    PullToRefreshView ptrDuty;
    @BindView(R.id.no_img)
    ImageView noImg;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * 排序
     */
    private PopWinDownUtil popOrder;
    /**
     * Built on the first tap that finds departments loaded, then reused as a show/hide toggle.
     */
    private PopWinDownUtil popDept;
    private QueryByKindAdapter orderAdapter;
    private QueryByGroupAdapter deptAdapter;

    /**
     * Popup labels; the index of the tapped label decides the sort code in showOrderPop.
     */
    private ArrayList<String> orderList;
    /**
     * Rows from all loaded pages; cleared when a page-1 answer arrives, and handed whole to the
     * adapter each time.
     */
    private ArrayList<InvalidCzModle> netList = new ArrayList<>();
    /**
     * Null until getDepartmentList runs.
     */
    private List<GourpNameBean> deptList;
    /**
     * Only forwarded to the detail activity when a row is tapped.
     */
    private boolean bgEditPower;
    private DutyCzAdapter dutyAdapter;
    /**
     * Query filters; they stay null until chosen and are sent as they are in the request map.
     */
    private String sort;
    private String departid;
    private String searchText;
    /**
     * Text shown as the header's last-refresh time; the pattern ends with a space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * Next page to request; it starts at 1 and rises only after a non-empty answer.
     */
    private int page = 1;

    /**
     * fragment初始化
     */
    public static PersonalDutyFragment newInstance() {
        Bundle args = new Bundle();
        PersonalDutyFragment fragment = new PersonalDutyFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void initData() {
        // Resets the order button, loads the first page and requests the department list; the two
        // requests do not wait on each other.
        ssbOrder.setDefalut();
        queryCzDuty(true);
        persenter.requestConditon();
    }

    /**
     * 发起网络请求
     */
    public void queryCzDuty(boolean showPb) {
        showLoading();
        // True restarts at page 1 for a new filter or a refresh; false keeps page, which getCzList
        // has already moved past the last loaded page, so the next page is fetched.
        if (showPb) {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        // The type is fixed for this list; unset filters go in as null values.
        params.put("type", "1");
        params.put("departid", departid);
        params.put("searchText", searchText);
        params.put("sort", sort);//排序
        params.put("page", "" + page);
        persenter.queryInvalidCz(params);
    }

    public void setBgAddPower(boolean power) {
        // Read only when a row is tapped, so a later call affects the next detail screen opened.
        this.bgEditPower = power;
    }


    @Override
    public void initView() {
        // A header pull reloads from page 1; a footer pull asks for the page after those already
        // shown.
        ptrDuty.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryCzDuty(true);
        });
        ptrDuty.setOnFooterRefreshListener(view -> {
            queryCzDuty(false);
        });
        ((CzInvalidHomeActivity)getActivity()).setQueryDutyListener(s -> {
            // Search text pushed from the host, which must be a CzInvalidHomeActivity for the cast
            // above; page is reset here because queryCzDuty(false) leaves it unchanged.
            showLoading();
            searchText = s;
            page = 1;
            queryCzDuty(false);
        });
    }

    @Override
    public PersonDutyCzPersent oncreatPersenter() {
        return new PersonDutyCzPersent();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invalid_duty_personal;
    }

    void updateListView(List<InvalidCzModle> contentList) {
        // Swaps between the list and the empty view; on a first page with no rows, the empty view
        // shows.
        if (contentList == null || contentList.size() == 0) {
            //空
            ptrDuty.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            ptrDuty.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }
        // The adapter and click handler are created once; later calls only swap in the data and
        // the search text for the adapter.
        if (dutyAdapter == null) {
            dutyAdapter = new DutyCzAdapter(getContext(), contentList, searchText);
            lvDuty.setAdapter(dutyAdapter);
            lvDuty.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getContext(), PersonalDutyActivity.class);
                // The row is taken from the adapter's own list, so position matches what is shown;
                // request code 5 is checked in onActivityResult.
                intent.putExtra("czModle", (Serializable) dutyAdapter.getmList().get(position));
                intent.putExtra("bgEditPower", bgEditPower);
                intent.putExtra("searchStr", searchText);
                startActivityForResult(intent, 5);
            });
        } else {
            dutyAdapter.setNewData(contentList, searchText);
        }
    }


    @OnClick({R.id.ssb_department, R.id.ssb_order})
    public void onViewClicked(View view) {
        // Each button marks itself selected and closes the other's popup through
        // initSelectBtDefalut, then toggles its own popup.
        switch (view.getId()) {
            case R.id.ssb_order:
                initSelectBtDefalut(ssbOrder);
                showOrderPop();
                break;
            case R.id.ssb_department:
                initSelectBtDefalut(ssbDepartment);
                showDepartPop();
                break;
        }
    }

    /**
     * 显示部门窗口
     */
    private void showDepartPop() {
        if (popDept == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvkind = (GridView) view.findViewById(R.id.gv_kind);
            View ll_kind_root = view.findViewById(R.id.ll_kind_root);
            // A tap on the area around the grid closes the popup and restores the button state.
            ll_kind_root.setOnClickListener(view1 -> {
                popDept.hide();
                ssbDepartment.setSelect();
            });
            // Without departments this returns before popDept is set, so a later tap tries the
            // build again.
            if (deptList == null) {
                return;
            }
            deptAdapter = new QueryByGroupAdapter(getContext(), deptList);
            deptAdapter.setIClickPosion(position -> {
                // Picking a department sets the filter and reloads from page 1.
                departid = deptList.get(position).getId();
                queryCzDuty(true);
                popDept.hide();
                ssbDepartment.setSelect();
            });
            gvkind.setAdapter(deptAdapter);
            popDept = new PopWinDownUtil(getContext(), view, ssbOrder, headHeight);
            popDept.show();
        } else {
            if (popDept.isShowing()) {
                popDept.hide();
            } else {
                popDept.show();
            }
        }
    }

    /**
     * 显示排序窗口
     */
    private void showOrderPop() {
        if (popOrder == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_window_kind, null);
            GridView gvkind = (GridView) view.findViewById(R.id.gv_kind);
            View ll_kind_root = view.findViewById(R.id.ll_kind_root);
            // A tap on the area around the grid closes the popup.
            ll_kind_root.setOnClickListener(view1 -> {
                popOrder.hide();
                ssbOrder.setSelect();
            });
            orderList = new ArrayList<>();
            orderList.add("全部");
            orderList.add("包干产值最高");
            orderList.add("包干产值最低");
            orderAdapter = new QueryByKindAdapter(getContext(), orderList);
            orderAdapter.setIClickPosion(position -> {
                // Maps grid position to sort code: the first label sends an empty string, the
                // second "1", the third "2", so tapping the second label requests sort=1.
                switch (position) {
                    case 0:
                        sort = "";
                        break;
                    case 1:
                        sort = "1";
                        break;
                    case 2:
                        sort = "2";
                        break;
                }
                queryCzDuty(true);
                popOrder.hide();
                ssbOrder.setSelect();
            });
            gvkind.setAdapter(orderAdapter);
            popOrder = new PopWinDownUtil(getContext(), view, ssbOrder, headHeight);
            popOrder.show();
        } else {
            if (popOrder.isShowing()) {
                popOrder.hide();
            } else {
                popOrder.show();
            }
        }
    }

    /**
     * 恢复按钮选中状态
     */
    public void initSelectBtDefalut(SearchSelectButton ssb) {
        // Of the two buttons, the one passed is selected and the other is unselected, with its
        // popup hidden if it was built and is showing.
        if (ssbDepartment == ssb) {
            ssbDepartment.setSelect();
        } else {
            ssbDepartment.setUnSelect();
            if (popDept != null) {
                if (popDept.isShowing()) {
                    popDept.hide();
                }
            }
        }
        if (ssbOrder == ssb) {
            ssbOrder.setSelect();
        } else {
            ssbOrder.setUnSelect();
            if (popOrder != null) {
                if (popOrder.isShowing()) {
                    popOrder.hide();
                }
            }
        }
    }

    @Override
    public void getCzList(List<InvalidCzModle> cz) {
        dismissLoading();
        // Page 1 means a fresh query, so the old rows are dropped and the header spinner stops
        // with the current time; otherwise the footer spinner stops.
        if (page == 1) {
            netList.clear();
            ptrDuty.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            ptrDuty.onFooterRefreshComplete();
        }
        // An empty answer keeps the rows already shown, or shows the empty view on page 1.
        if (cz == null || cz.size() == 0) {
            updateListView(netList);
        } else {
            netList.addAll(cz);
            updateListView(netList);
        }
        // Page advances only when rows arrived, so an empty footer load asks for the same page
        // again next time.
        if (cz != null && cz.size() > 0) {
            page++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reports a change with result code 5, which triggers a reload from page
        // 1.
        if (requestCode == 5 && resultCode == 5) {
            queryCzDuty(true);
        }
    }

    @Override
    public void getDepartmentList(QueryConditionModle modle) {
        // Stored for the department popup and only used when that popup is first built.
        deptList = modle.getDeplist();
    }

    @Override
    public void getNetResultCode(int code, String message) {
        // Errors also stop the spinner that matches the current page, so the pull view does not
        // stay in its loading state.
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    private void completeRefresh() {
        // Same header-or-footer choice that getCzList makes, keyed on page.
        if (page == 1)
            ptrDuty.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        else
            ptrDuty.onFooterRefreshComplete();
    }


}
