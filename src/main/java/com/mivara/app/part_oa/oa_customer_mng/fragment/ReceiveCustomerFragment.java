/*
 * Shows a searchable list of customer records, fetched through the presenter's queryCustomerChange
 * and grouped under pinned headers by creation date. Only the search text is sent. Every path that
 * queries sets page to 1 first: refreshData, pull-down, pull-up and a returning detail screen. As
 * a result, each answer replaces the whole list. Answers arrive through getCustomerRegistList, or
 * through getNetResultCode and getNetError on failure, and both failure handlers close the header
 * spinner. Tapping a record opens its detail screen with request code 5.
 */
package com.mivara.app.part_oa.oa_customer_mng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ReceiveCustomerFragment extends BaseFragment<ICustomerRegistView,CustomerRegistPersent>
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
     * Empty-state label, whose text only refreshData sets.
     */
    @BindView(com.ralledor.app.R.id.tv_nodata)
    TextView tvNoData;

    /**
     * Sections in display order, cleared and rebuilt in place whenever an answer arrives with page
     * at 1.
     */
    ArrayList<PinnedItem<CustomerRegistVo>> listItems = new ArrayList<PinnedItem<CustomerRegistVo>>();
    /**
     * Every query path resets this to 1. It rises after a non-empty answer but is never put into
     * the query.
     */
    private int page = 1;
    private String searchStr;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    /**
     * The section currently being filled while an answer is grouped.
     */
    private PinnedItem<CustomerRegistVo> item;
    private RegistCustomAdapter customAdapter;
    private HashMap<String, String> queryMap;

    /**
     * 接受外部传递过来的搜索条件
     * @param searchStr
     */
    public void refreshData(String searchStr){
        this.searchStr = searchStr;
        page = 1;
        queryCustmerRegist();
        // Only this path sets the empty-state text. Pulls and detail results keep whatever text
        // the label already has.
        tvNoData.setText(com.ralledor.app.R.string.txt_zwzjkh);
    }

    private void queryCustmerRegist(){
        showLoading();
        // The map is made once and only "text" is put, so it carries just the current search
        // string. That string is null until refreshData provides one.
        if (queryMap == null)queryMap = new HashMap<>();
        queryMap.put("text",searchStr);
        persenter.queryCustomerChange(queryMap);
    }

    private void updateListView() {
        // No sections means the list view is hidden and the empty-state layout, with tvNoData, is
        // shown.
        if (listItems == null || listItems.size()==0){
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        // The adapter and listener are created on the first answer. After that only the list is
        // handed over again.
        if (customAdapter == null){
            customAdapter = new RegistCustomAdapter(listItems);
            lv.setAdapter(customAdapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int section, final int position, final long id) {
                    Intent intent = new Intent(getContext(), CustomerRegistDetailActivity.class);
                    // section picks the date group in listItems and position the record inside it,
                    // the same nesting getCustomerRegistList builds.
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
        // Result code 8 from the detail screen opened with request 5 reloads the list. Other
        // results keep it.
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
            // Pull-up sends the same query as a reload. The query is unpaged, so the footer is
            // closed and page is reset so the result replaces the list.
            prv.onFooterRefreshComplete();
            page = 1;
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
        // Every query sets page to 1 first, so an answer normally lands here, closing the header
        // and clearing the old sections.
        if (page == 1) {
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
            listItems.clear();
        }else {
            prv.onFooterRefreshComplete();
        }

        String str = null;
        // With the list just cleared this is skipped and str stays null, so the first record
        // always opens a section.
        if (listItems.size()>0){
            str = listItems.get(listItems.size()-1).getTitle();
        }
        CustomerRegistVo item1;
        String creatDat;
        for (int i=0; i<list.size(); i++){
            item1 = list.get(i);
            // Records with no creation date share one section with an empty title.
            if (item1.getCreateDate() != null){
                creatDat = item1.getCreateDate();
            }else {
                creatDat = "";
            }
            // Consecutive records with the same date share a section. Dates A, B, B, A produce
            // three sections holding one, two and one records.
            if (!creatDat.equals(str)){
                item = new PinnedItem<>();
                item.setTitle(creatDat);
                listItems.add(item);
                str = creatDat;
            }
            // item points at the section just opened or continued, so the record lands under its
            // date.
            item.getList().add(item1);
        }
        updateListView();
        // page rises here, but the next query resets it to 1 before sending.
        if (list.size()>0){
            page += 1;
        }

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Failures close the header spinner whichever pull started the request. A pull-up's footer
        // was already closed by its listener.
        prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        showWarning(error,1);
    }
}
