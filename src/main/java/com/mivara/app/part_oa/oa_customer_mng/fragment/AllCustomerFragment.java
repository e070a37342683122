/*
 * Shows a paged, pull-to-refresh list of customer records with query status "0", grouped under
 * pinned headers by each record's create-date string. A load starts from initData, from
 * refreshData, from a header or footer pull, or when the detail screen returns result 8. Each of
 * these goes through queryCustmerRegist, which sends the current page, tab type and search text to
 * the presenter. Results come back through the ICustomerRegistView callbacks.
 * getCustomerRegistList rebuilds or extends listItems and advances page, while the two failure
 * callbacks only end the spinner. The page field is the shared state: it decides whether a
 * response replaces the list or appends to it.
 */
package com.mivara.app.part_oa.oa_customer_mng.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerRegistDetailActivity;
import com.mivara.app.part_oa.oa_customer_mng.adapter.RegistCustomAdapter;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICustomerRegistView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.CustomerRegistPersent;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 全部
 */
public class AllCustomerFragment extends BaseFragment<ICustomerRegistView, CustomerRegistPersent> implements ICustomerRegistView {
    @BindView(com.ralledor.app.R.id.lv)
    PinnedHeaderListView lv;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView prv;
    private RegistCustomAdapter customAdapter;
    /**
     * Sections in display order; each PinnedItem holds one title and the records under it. This
     * same list instance is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    ArrayList<PinnedItem<CustomerRegistVo>> listItems = new ArrayList<>();
    @BindView(R.id.center)
    View center;
    /**
     * Next page to request. A header pull, refreshData or a return from detail resets it to 1, and
     * only a non-empty response advances it. After an empty page, the next footer pull therefore
     * asks for the same page again.
     */
    private int page = 1;
    private HashMap<String, String> queryMap;
    private String searchStr;
    @BindView(com.ralledor.app.R.id.no_img)
    ImageView noImg;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * The section currently being filled. It survives between responses so that records continuing
     * the last section's date are added to it instead of opening a duplicate header.
     */
    private PinnedItem<CustomerRegistVo> item;
    /**
     * Sent as the "type" query value; it stays "0" until refreshData supplies another.
     */
    private String tabUser = "0";

    /**
     * Formats the current time passed to the header on refresh completion, as month-day
     * hour:minute with a trailing space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected void initData() {
        // First load: page is 1 and searchStr is still null, so "text" is sent as null.
        queryCustmerRegist();
    }


    /**
     * Restarts paging with new filters. Old rows stay visible until the page-1 response clears
     * them in getCustomerRegistList.
     */
    public void refreshData(String searchStr, String tabUser) {
        this.searchStr = searchStr;
        this.tabUser = tabUser;
        page = 1;
        queryCustmerRegist();
    }

    private void queryCustmerRegist() {
        showLoading();

        // The map is created once and reused. Every call overwrites all four keys, so no value
        // from an earlier query carries over.
        if (queryMap == null) {
            queryMap = new HashMap<>();
        }
        queryMap.put("statu", "0");
        queryMap.put("page", page + "");
        queryMap.put("type", tabUser);
        queryMap.put("text", searchStr);

        persenter.queryCustomerResgist(queryMap);
    }

    /**
     * Switches between the list and the no-data layout, then either builds the adapter and click
     * listener once, or on later calls hands the same listItems to setNewList.
     */
    private void updateListView() {
        if (listItems == null || listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);

        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }

        if (customAdapter == null) {
            customAdapter = new RegistCustomAdapter(listItems);
            lv.setAdapter(customAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int sectionIndex, int positionIndex, long id) {
                    // Records with an empty or null customer name only show a toast and do not
                    // open the detail screen.
                    if (TextUtils.isEmpty(listItems.get(sectionIndex).getList().get(positionIndex).getCustomerName())){
                        Toast.makeText(getActivity(), "当前客户未完善企业信息", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(getContext(), CustomerRegistDetailActivity.class);
                    intent.putExtra("id", listItems.get(sectionIndex).getList().get(positionIndex).getId());
                    intent.putExtra("orgId", listItems.get(sectionIndex).getList().get(positionIndex).getOrgId());
                    // Request code 5 pairs with onActivityResult, which reloads from page 1 only
                    // when the detail screen returns result code 8.
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int sectionIndex, long id) {
                }
            });
        } else {
            customAdapter.setNewList(listItems);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 8) {
            page = 1;
            queryCustmerRegist();
        }
    }

    @Override
    public int getLayout() {
        return com.ralledor.app.R.layout.fragment_customer_regist;
    }

    @Override
    public void initView() {
        // Header pull starts over at page 1. The footer pull keeps page as is, so it fetches the
        // page after the last non-empty one.
        prv.setOnHeaderRefreshListener(pullToRefreshView -> {
            page = 1;
            queryCustmerRegist();
        });
        prv.setOnFooterRefreshListener(pullToRefreshView -> queryCustmerRegist());

    }

    @Override
    public CustomerRegistPersent oncreatPersenter() {
        return new CustomerRegistPersent();
    }

    /**
     * Page 1 means a fresh load, so the header spinner completes and old sections are dropped. Any
     * other page completes the footer spinner and appends.
     */
    @Override
    public void getCustomerRegistList(ArrayList<CustomerRegistVo> journalTeacherVos) {
        dismissLoading();
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        } else {
            prv.onFooterRefreshComplete();
        }

        // Seeding with the last section's title lets grouping continue across pages. For example,
        // if the last section is titled A and the new records have dates A, A, B, the two A
        // records join the existing section and only a B section is added.
        String pinnedTitle = null;
        if (listItems.size() > 0) {
            pinnedTitle = listItems.get(listItems.size() - 1).getTitle();
        }

        for (int i = 0; i < journalTeacherVos.size(); i++) {
            CustomerRegistVo journalTeacherVo = journalTeacherVos.get(i);
            // A null create date becomes "" and is grouped under an empty title. Only neighbouring
            // records are compared, so a date that reappears after a different one starts a second
            // section.
            String teacherName = journalTeacherVo.getCreateDate() != null ? journalTeacherVo.getCreateDate() : "";
            if (!teacherName.equals(pinnedTitle)) {
                pinnedTitle = teacherName;
                item = new PinnedItem<CustomerRegistVo>();
                item.setTitle(pinnedTitle);
                listItems.add(item);
            }
            item.getList().add(journalTeacherVo);

        }
        updateListView();

        if (journalTeacherVos.size() > 0) {
            page++;
        }
    }

    @Override
    public void getNetResultCode(int result_code, String result_msg) {
        dismissLoading();
        completeRefresh();
        getNetErrorCode(result_code, result_msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error, 1);
    }

    /**
     * Mirrors the spinner branch of getCustomerRegistList without touching the list.
     */
    private void completeRefresh() {
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}
