/*
 * Lets the user pick customers to allot. On start it shows a loading indicator and asks the
 * presenter for registered customers of an organisation id and status passed in the intent.
 * getCustomerList groups the returned records into date-titled sections, pre-selects those whose
 * orgId appears in the incoming comma-separated id list, and shows a selected/total count. Taps
 * toggle selection, and the commit view returns the selected orgIds, comma-joined, as an intent
 * extra with result code 9 before finishing.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_customer_mng.adapter.CustomerSelectAdapter;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmSelectView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.CtmSelectPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerSelectActivity extends MBaseActivity<ICtmSelectView, CtmSelectPersent> implements ICtmSelectView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String statu;
    private String notherItemSleOrgId;
    private String currentSleOrgId;
    /**
     * selectNumber counts records currently marked selected and ctmCount is the size of the last
     * list received; both appear in the commit label as selected/total, for example 3/10.
     */
    private int selectNumber;
    private int ctmCount;

    /**
     * customerList and listItems hold the same record objects, so a selection toggled through the
     * sectioned list is seen when the commit loop walks customerList.
     */
    private List<CustomerRegistVo> customerList;
    private CustomerSelectAdapter adapter;

    /**
     * Section currently being filled while getCustomerList groups records; it only has meaning
     * inside that loop.
     */
    private PinnedItem<CustomerRegistVo> item;
    ArrayList<PinnedItem<CustomerRegistVo>> listItems = new ArrayList<PinnedItem<CustomerRegistVo>>();

    private int page = 1;
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_allot_select;
    }

    @Override
    protected void initView() {
        // The presenter is queried with orgId taken from notherItemSleOrgId; currentSleOrgId is
        // only used later to decide which records start selected.
        tvTitle.setText("选择分配客户");
        isFullScreen(rlTitle);
        showLoading();
        Intent intent = getIntent();
        notherItemSleOrgId = intent.getStringExtra("notherItemSleOrgId");
        currentSleOrgId = intent.getStringExtra("currentSleOrgId");
        statu = intent.getStringExtra("statu");
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", notherItemSleOrgId);
        map.put("statu", statu);
        // The loading indicator shown above is dismissed in each of the three view callbacks
        // below.
        persenter.queryRegistCustomer(map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both pull gestures only end the refresh animation and send no new query, so the list
        // changes only when getCustomerList runs again.
        prv.setOnHeaderRefreshListener(view -> prv.onHeaderRefreshComplete());
        prv.setOnFooterRefreshListener(view -> prv.onFooterRefreshComplete());
    }

    /**
     * Switches between the list and the empty view, then creates the adapter and item click
     * listener on the first call only; later calls hand the rebuilt listItems to the existing
     * adapter.
     */
    private void updateCustomer() {
        if (listItems == null || listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new CustomerSelectAdapter(listItems);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position,
                                        long id) {
                    // section and position index into listItems and then into that section's own
                    // list, so this lookup relies on listItems being the same data the adapter
                    // shows.
                    CustomerRegistVo fieldVo = listItems.get(section).getList().get(position);
                    if (fieldVo.isSelecte()) {
                        selectNumber--;
                        fieldVo.setSelecte(false);
                    } else {
                        selectNumber++;
                        fieldVo.setSelecte(true);
                    }
                    tvSelectNumber.setText("确定 （" + selectNumber + "/" + ctmCount + "）");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }
            });
        } else {
            adapter.setNewList(listItems);
        }

    }

    @Override
    protected CtmSelectPersent oncreatPersenter() {
        return new CtmSelectPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // Nothing happens unless a customer list has arrived; tapping commit before that
                // leaves the screen open.
                if (customerList != null) {
                    StringBuffer sb = new StringBuffer();
                    for (CustomerRegistVo selectVo : customerList) {
                        if (selectVo.isSelecte()) {
                            sb.append(selectVo.getOrgId());
                            sb.append(",");
                        }
                    }
                    Intent intent = new Intent();
                    // The trailing comma is trimmed: selected ids 12 and 34 give "12,34"; with
                    // nothing selected the extra is an empty string.
                    intent.putExtra("currentSleOrgId", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                    setResult(9, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void getCustomerList(List<CustomerRegistVo> list) {
        dismissLoading();
        this.customerList = list;
        ctmCount = list.size();
        dismissLoading();
        dismissLoading();

        listItems.clear();

        selectNumber = 0;
        String lastgroupDate = listItems.size() > 0 ? listItems.get(listItems.size() - 1).getTitle() : null;
        // Records are grouped by consecutive equal createDate, with a null date treated as empty,
        // so dates A, A, B, A give three sections A(2), B(1), A(1). Because a date is never null
        // and lastgroupDate starts null, the first record always opens a section before item is
        // used.
        for (int i = 0; i < list.size(); i++) {
            CustomerRegistVo vo = list.get(i);
            String date = vo.getCreateDate() != null ? vo.getCreateDate() : "";
            if (!date.equals(lastgroupDate)) {
                item = new PinnedItem<>();
                item.setTitle(date);
                listItems.add(item);
            }
            // Padding both sides with commas makes this a whole-id match: with currentSleOrgId
            // "12,34", orgId "34" matches while "3" does not. Each record's selection is reset
            // from currentSleOrgId on every call.
            vo.setSelecte(currentSleOrgId != null && ("," + currentSleOrgId + ",").contains("," + vo.getOrgId() + ","));
            if (vo.isSelecte()) {
                selectNumber++;
            }
            item.getList().add(vo);
            lastgroupDate = date;
        }
        updateCustomer();
        tvSelectNumber.setText("确定 （" + selectNumber + "/" + ctmCount + "）");
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
