/*
 * Lists records requested with type 2 and status 4 in a paged, pull-to-refresh view, with sections
 * keyed by each record's converted operation time. Keyword or month changes from the host go
 * through setSearchText or setCurMonth, and both restart at page 1 before asking the presenter.
 * Successful replies arrive in getInvalidList, which appends them to listItems and redraws through
 * updateListView. Failures arrive in getNetResultCode or getNetError. Tapping a row opens
 * CzInvalidActivity, and a result code of 5 triggers a fresh first-page load. The fragment has to
 * sit inside a CzInvalidFragment, which supplies the red-dot message and business ids.
 */
package com.mivara.app.part_cz.cz_invalid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.activity.CzInvalidActivity;
import com.mivara.app.part_cz.cz_invalid.adapter.TestSectionedAdapter;
import com.mivara.app.part_cz.cz_invalid.entity.CzInvalidModle;
import com.mivara.app.part_cz.cz_invalid.net.iview.ICzInvalidView;
import com.mivara.app.part_cz.cz_invalid.net.persent.InvalidCzPersent;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 快速申诉的列表界面
 */
public class CzInvalidQuickFragment extends BaseFragment<ICzInvalidView, InvalidCzPersent> implements ICzInvalidView{

    @BindView(R.id.lv)
    PinnedHeaderListView lv;

    @BindView(R.id.prv)
    PullToRefreshView mPullToRefreshView;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Built once, on the first result that has records; later results only call setNewList on it.
     */
    private TestSectionedAdapter adapter;

    /**
     * Produces the month-day hour:minute text handed to onHeaderRefreshComplete.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    /**
     * The page the next request asks for. It returns to 1 whenever the list restarts and grows by
     * one only after a non-empty reply, so page 1 means the current request is a header refresh.
     */
    private int page = 1;

    private String month;//选中的月份

    /**
     * The section most recently created while grouping; it stays valid across pages so that
     * matching records from the next page can be appended to it.
     */
    private CzInvalidModle item;

    /**
     * The accumulated sections, emptied when a page-1 reply comes in; the adapter and the tap
     * listener both receive this list.
     */
    private List<CzInvalidModle> listItems = new ArrayList<>();
    private String searchText;//搜索关键字

    public CzInvalidQuickFragment() {
        // Required empty public constructor
    }

    public static CzInvalidQuickFragment newInstance() {
        Bundle args = new Bundle();
        CzInvalidQuickFragment fragment = new CzInvalidQuickFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cz_invalid_fragment;
    }

    /**
     * 设置搜索关键字变化
     *
     * @param searchText
     * @param ifShowloading
     */
    public void setSearchText(String searchText, String month, boolean ifShowloading) {
        // Any change of keyword or month makes the reply replace the list rather than extend it.
        page = 1;
        this.searchText=searchText;
        this.month=month;
        if (ifShowloading) {
            showLoading();
        }
        requestList();
    }

    /**
     * 切换月份
     * @param month
     */
    public void setCurMonth(String month){
        // Selecting the month that is already current does nothing; while month is null the
        // request always goes out.
        if (this.month!=null && month.equals(this.month))
            return;
        page=1;
        this.month=month;
        showLoading();
        requestList();
    }
    /**
     * The only inputs that vary are the keyword, month and page; type and status are constant for
     * this list.
     */
    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", 2 + "");
        params.put("status",4+"");
        params.put("searchText", searchText);
        params.put("page", page + "");
        params.put("month",month);
        persenter.requestInvalidCz(params);
    }

    @Override
    public void initView() {
        // A pull-up fetches the page after the last one that returned data.
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                requestList();
            }
        });
        // A pull-down starts over from page 1.
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                page = 1;
                requestList();
            }
        });

    }



    private void updateListView(final List<CzInvalidModle> list) {
        if (list != null && list.size() != 0) {
            rlNodate.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new TestSectionedAdapter(list, getContext(),searchText);
                lv.setDividerHeight(0);
                lv.setAdapter(adapter);
            } else {
                adapter.setNewList(list,searchText);
            }
            // Only a first-page load scrolls to the top and refreshes red dots; later pages leave
            // both alone.
            if (page == 1) {//设置数据红点
                lv.setSelection(0);//设置ListView回滚到首行
                // The parent's red-dot message is used only when its business id list has entries;
                // otherwise the adapter's red dots are reset with null.
                if(((CzInvalidFragment)getParentFragment()).getRedDotMessage()!=null && ((CzInvalidFragment)getParentFragment()).getRedDotMessage().getBusinessIdList()!=null && ((CzInvalidFragment)getParentFragment()).getRedDotMessage().getBusinessIdList().size()>0){
                    adapter.setRedDot(((CzInvalidFragment)getParentFragment()).getRedDotMessage());
                }else {
                    adapter.setRedDot(null);
                }
            }

            // Replaced on every update; the section and position it receives select a record from
            // the sections the adapter displays.
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    Intent intent = new Intent(getActivity(), CzInvalidActivity.class);
                    intent.putExtra("eventInfo", list.get(section).proValues.get(position));

                    // The detail screen gets showReject as true only when the tapped record's
                    // red-dot value equals 1.
                    intent.putExtra("showReject", list.get(section).proValues.get(position).getRedDot()==1);
                    CzInvalidFragment parentFragment = (CzInvalidFragment) getParentFragment();
                    intent.putStringArrayListExtra("businessId", parentFragment.getRedDotMessage() != null ? parentFragment.getRedDotMessage().getBusinessIdList() : null);//传递的businessid
                    // Request code 6 is the one onActivityResult reacts to.
                    startActivityForResult(intent, 6);
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            // With no sections to show, the no-data layout replaces the list.
            rlNodate.setVisibility(View.VISIBLE);
            mPullToRefreshView.setVisibility(View.GONE);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that finishes with result code 5 causes a reload from page 1.
        if (requestCode ==6 && resultCode == 5) {
            page = 1;
            requestList();
        }
    }

    @Override
    public InvalidCzPersent oncreatPersenter() {
        return new InvalidCzPersent();
    }

    @Override
    public void getInvalidList(List<ProductionValue> productionlist) {
        dismissLoading();
        // A page-1 reply ends the header indicator and clears the old sections; a later page ends
        // the footer indicator and keeps the existing sections.
        if (page == 1) {
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System
                    .currentTimeMillis())));
            listItems.clear();
        } else {
            mPullToRefreshView.onFooterRefreshComplete();
        }

        String title = null;
        // Seeding title with the last section's title makes a later page continue that section
        // when its first record has the same time.
        if (listItems.size() > 0) title = listItems.get(listItems.size() - 1).title;
        for (int i = 0; i < productionlist.size(); i++) {
            ProductionValue proValue = productionlist.get(i);
            String time = "";
            if (proValue.getOpertime() != null) {
                time = YqDateUtil.appToWithLineTime(proValue.getOpertime());
            }

            // A new section starts whenever the time changes from the previous record. For
            // example, times X, Y, Y give sections X with one record and Y with two. Null
            // opertimes give an empty title and group together.
            if (!time.equals(title)) {
                item = new CzInvalidModle();
                item.title = time;
                listItems.add(item);
            }
            item.proValues.add(proValue);

            title = time;
        }
        updateListView(listItems);
        // No records means no increment, so the following pull-up repeats the same page number.
        if (productionlist.size() > 0) {
            page++;
        }
    }

    /**
     * Both error paths dismiss the loading dialog and stop whichever refresh indicator is running
     * before they report.
     */
    @Override
    public void getNetResultCode(int code, String message) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(code, message);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 0);
    }

    /**
     * Chooses the indicator from page: the header indicator when a first-page load is pending, the
     * footer indicator otherwise.
     */
    private void completeRefresh() {
        if (page == 1)
            mPullToRefreshView.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        else
            mPullToRefreshView.onFooterRefreshComplete();
    }

}
