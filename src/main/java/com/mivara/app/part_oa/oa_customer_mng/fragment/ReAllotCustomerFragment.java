/*
 * Shows a searchable, paged list of customer registration records sent with status "3", grouped
 * under pinned headers by creation date. refreshData or a pull gesture builds a query map and
 * passes it to the presenter. The presenter answers through getCustomerRegistList on success, or
 * through getNetResultCode or getNetError on failure. All of these share the page field: a query
 * sends it, a first-page answer replaces the list while later pages append, and it only moves on
 * after a non-empty answer. Tapping a record opens its detail screen, and result code 8 from there
 * reloads from page one.
 */
package com.mivara.app.part_oa.oa_customer_mng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class ReAllotCustomerFragment extends BaseFragment<ICustomerRegistView,CustomerRegistPersent>
                                          implements ICustomerRegistView{


    @BindView(com.ralledor.app.R.id.lv)
    PinnedHeaderListView lv;
    @BindView(com.ralledor.app.R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.center)
    View center;
    @BindView(com.ralledor.app.R.id.no_img)
    ImageView noImg;
    @BindView(com.ralledor.app.R.id.rl_nodate)
    RelativeLayout rlNodate;

    /**
     * Sections in display order. The list is cleared and refilled in place, never replaced, and
     * the click handler indexes it by section and position.
     */
    ArrayList<PinnedItem<CustomerRegistVo>> listItems = new ArrayList<PinnedItem<CustomerRegistVo>>();
    /**
     * Next page to request, starting at 1. refreshData, pull-down and a returning detail screen
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Sent as "type" and overwritten by refreshData.
     */
    private String tabUser = "0";
    private String searchStr;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * The section currently being filled. It is kept between answers, so a later page whose first
     * records share the last section's date keeps adding to that section.
     */
    private PinnedItem<CustomerRegistVo> item;
    private RegistCustomAdapter customAdapter;
    private HashMap<String, String> queryMap;

    /**
     * 接受外部传递过来的搜索条件
     * @param searchStr
     */
    public void refreshData(String searchStr,String tabUser){
        this.searchStr = searchStr;
        this.tabUser = tabUser;
        // Resetting page makes the answer replace the list instead of appending to it.
        page = 1;
        queryCustmerRegist();
    }

    private void queryCustmerRegist(){
        showLoading();
        // The map is made once and reused. Every key is overwritten on each call, and "text" stays
        // null until refreshData supplies a search string.
        if (queryMap == null)queryMap = new HashMap<>();
        queryMap.put("statu","3");
        queryMap.put("page",page+"");
        queryMap.put("type",tabUser);
        queryMap.put("text",searchStr);
        persenter.queryCustomerResgist(queryMap);
    }

    private void updateListView() {
        // An empty list hides the pull-to-refresh view and shows the empty-state layout. Otherwise
        // it is the reverse.
        if (listItems == null || listItems.size()==0){
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // The adapter and click listener are set up on the first answer only. Later answers just
        // hand the refilled list to the existing adapter.
        if (customAdapter == null){
            customAdapter = new RegistCustomAdapter(listItems);
            lv.setAdapter(customAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int section, final int position, final long id) {
                    Intent intent = new Intent(getContext(), CustomerRegistDetailActivity.class);
                    // section indexes listItems and position indexes the records inside that
                    // section, matching how getCustomerRegistList fills them.
                    intent.putExtra("id",listItems.get(section).getList().get(position).getId());
                    intent.putExtra("orgId",listItems.get(section).getList().get(position).getOrgId());
                    startActivityForResult(intent,5);
                }

                @Override
                public void onSectionClick(final AdapterView<?> adapterView, final View view, final int section, final long id) {

                }
            });
        }else {
            customAdapter.setNewList(listItems);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 coming back with result 8 reloads from the first page. Any other result
        // leaves the list unchanged.
        if (requestCode == 5 && resultCode == 8){
            page = 1;
            queryCustmerRegist();
        }
    }

    @Override
    public void initView() {
        prv.setOnHeaderRefreshListener((PullToRefreshView view) -> {
            page = 1;
            queryCustmerRegist();
        });
        // 设置上拉加载监听器
        prv.setOnFooterRefreshListener((PullToRefreshView view) -> {
            // Pull-up leaves page as it is, which already points past the last loaded page, so the
            // answer is appended.
            queryCustmerRegist();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public CustomerRegistPersent oncreatPersenter() {
        return new CustomerRegistPersent();
    }

    @Override
    public int getLayout() {
        return com.ralledor.app.R.layout.fragment_customer_regist;
    }

    @Override
    public void getCustomerRegistList(ArrayList<CustomerRegistVo> list) {
        dismissLoading();
        // Page 1 closes the header spinner, labelled with the current time, and drops the old
        // sections. Any other page only closes the footer.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        }else {
            prv.onFooterRefreshComplete();
        }

        String str = null;
        // Starting from the last section's title lets a following page continue that section
        // rather than open a duplicate header.
        if (listItems.size()>0){
            str = listItems.get(listItems.size()-1).getTitle();
        }
        CustomerRegistVo item1;
        String creatDat;
        for (int i=0; i<list.size(); i++){
            item1 = list.get(i);
            // A record without a creation date is grouped under an empty title.
            if (item1.getCreateDate() != null){
                creatDat = item1.getCreateDate();
            }else {
                creatDat = "";
            }
            // A new section starts whenever the date differs from the previous record's. Only
            // neighbouring equal dates merge, so dates A, A, B, A give three sections holding two,
            // one and one records.
            if (!creatDat.equals(str)){
                item = new PinnedItem<>();
                item.setTitle(creatDat);
                listItems.add(item);
                str = creatDat;
            }
            item.getList().add(item1);
        }
        updateListView();
        // An empty answer leaves page unchanged, so the next pull-up asks for the same page again.
        if (list.size()>0){
            page += 1;
        }

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // On failure page is not advanced, so a retry asks for the same page.
        completeRefresh();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        completeRefresh();
        showWarning(error,1);
    }

    private void completeRefresh() {
        // The spinner to close is inferred from page: 1 closes the header with a time label,
        // anything higher closes the footer.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}
