/*
 * Shows one filtered list of voucher deduction applications, grouped under pinned headers by apply
 * time, with a summary line giving the record count and total amount. Requests go out through the
 * presenter, and answers come back through the IMoneyDeductionView callbacks, which fill listItems
 * and the title text. The fields page and listItems are shared by every request and callback: on
 * page 1 a response replaces the list, and each non-empty response advances page for the next
 * footer pull. A header pull, an outside refreshVoucherDeductVo call or a return from the detail
 * screen with code 5 starts again from page 1.
 */
package com.mivara.app.vip_voucher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.vip_voucher.activity.MoneyDeductDetailActivity;
import com.mivara.app.vip_voucher.adapter.MoneyDeductionAdapter;
import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IMoneyDeductionView;
import com.mivara.app.vip_voucher.net.present.MoneyDeductionPersent;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.mivara.app.yiqi.base.PinnedItem;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MoneyDeductionFragment extends BaseFragment<IMoneyDeductionView, MoneyDeductionPersent> implements IMoneyDeductionView {

    @BindView(R.id.lv)
    PinnedHeaderListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    /**
     * One PinnedItem per distinct header title, in the order first seen; the adapter is built on
     * this same list and is handed it again on later updates.
     */
    ArrayList<PinnedItem<VoucherVo>> listItems = new ArrayList<PinnedItem<VoucherVo>>();
    private MoneyDeductionAdapter moneyDeductionAdapter;
    /**
     * Holds the header most recently created by the grouping loop in getVoucherMoneyDeduction;
     * nothing else reads it.
     */
    private PinnedItem<VoucherVo> item;
    /**
     * Next page to request; it also tells the callbacks whether the response replaces the list (1)
     * or appends to it.
     */
    private int page = 1;
    @BindView(R.id.tv_voucher_title)
    TextView tvVoucherTitle;
    /**
     * Formats the current time for the label shown when a header refresh finishes.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private String deductionType;
    @BindView(R.id.tv_no_date)
    TextView tvNoDate;


    /**
     * The type is stored under "type" and read back in initData; "0" and "1" get their own texts,
     * and null or any other value gets the generic ones.
     */
    public static MoneyDeductionFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MoneyDeductionFragment fragment = new MoneyDeductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        deductionType = getArguments().getString("type");
        // Only an empty or null type loads here; the "0" and "1" pages wait for
        // refreshVoucherDeductVo to be called from outside, as the pager host does on page
        // selection.
        if(TextUtils.isEmpty(deductionType)){
            refreshVoucherDeductVo();
        }
        if ("0".equals(deductionType)) {
            tvNoDate.setText("暂无未抵扣代金券");
        } else if ("1".equals(deductionType)) {
            tvNoDate.setText("暂无已抵扣代金券");
        } else {
            tvNoDate.setText("暂无抵扣代金券");
        }
    }

    /**
     * Resets page to 1 so the next response clears listItems, then asks for the first page and the
     * count summary together.
     */
    public void refreshVoucherDeductVo(){
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("apply_status", deductionType);
        persenter.queryVoucherMoneyDeduction(map);
        queryVoucherDeductionCount();
    }

    /**
     * Asks for whatever page currently holds, without resetting it; after a non-empty response
     * that is the following page.
     */
    private void queryVoucherHomeVo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("apply_status", deductionType);
        persenter.queryVoucherMoneyDeduction(map);
    }

    /**
     * The count request carries only the status filter, so its totals cover every page.
     */
    private void queryVoucherDeductionCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("apply_status", deductionType);
        persenter.requestVoucherMoneyDeductionCount(map);
    }

    /**
     * Swaps between the empty placeholder and the list, builds the adapter once on first use, and
     * on later calls passes the list to it again.
     */
    private void updateAdapter() {
        if (listItems.size() == 0) {
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            prv.setVisibility(View.VISIBLE);
        }
        if (moneyDeductionAdapter == null) {
            moneyDeductionAdapter = new MoneyDeductionAdapter(listItems, getContext());
            lv.setAdapter(moneyDeductionAdapter);
            // Both callbacks open the same detail screen with request code 5, which
            // onActivityResult checks on return.
            moneyDeductionAdapter.setItemClickListener(new MoneyDeductionAdapter.OnVoucherItemClickListener() {
                @Override
                public void onUserClick(VoucherVo voucherVo) {
                    Intent intent = new Intent(getContext(), MoneyDeductDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    intent.putExtra("receiveEmpId", voucherVo.getReceiveEmpId());
                    startActivityForResult(intent, 5);
                }

                @Override
                public void onItemClick(VoucherVo voucherVo) {
                    Intent intent = new Intent(getContext(), MoneyDeductDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    intent.putExtra("receiveEmpId", voucherVo.getReceiveEmpId());
                    startActivityForResult(intent, 5);
                }
            });
        } else {
            moneyDeductionAdapter.setNewList(listItems);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_money_deduct_son;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return that matches request code 5 and result code 5 reloads the list and the
        // count.
        if (requestCode == 5 && resultCode == 5) {
            refreshVoucherDeductVo();
        }
    }

    @Override
    public void initView() {
        prv.setOnFooterRefreshListener(view -> queryVoucherHomeVo());
        // Unlike refreshVoucherDeductVo, a header pull reloads the list but does not request the
        // count again.
        prv.setOnHeaderRefreshListener(view -> {
            page = 1;
            queryVoucherHomeVo();
        });
    }

    @Override
    public MoneyDeductionPersent oncreatPersenter() {
        return new MoneyDeductionPersent();
    }

    @Override
    public void getVoucherMoneyDeduction(VoucherHomeVo voucherHomeVo) {
        dismissLoading();
        // A response for page 1 clears the old items and stops the header indicator; a later page
        // keeps them and stops the footer indicator.
        if (page == 1) {
            listItems.clear();
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }
        ArrayList<VoucherVo> list = voucherHomeVo.getList();
        // group vouchers under one pinned header per apply date
        for (int i = 0; i < list.size(); i++) {
            VoucherVo vo = list.get(i);
            String date = "";
            // A null apply time files the voucher under an empty title; otherwise the first 11
            // characters become the header, and a non-null time shorter than 11 characters throws.
            if (vo.getApplyTime() != null) {
                date = vo.getApplyTime().substring(0, 11);
            }
            boolean isExits = false;
            // Searches all existing headers, including those from earlier pages, so vouchers whose
            // title continues across a page boundary join the same header rather than creating a
            // duplicate.
            for (PinnedItem<VoucherVo> item1 : listItems) {
                if (date.equals(item1.getTitle())) {
                    isExits = true;
                    item1.getList().add(vo);
                    break;
                }
            }
            if (!isExits) {
                item = new PinnedItem<>();
                item.setTitle(date);
                item.getList().add(vo);
                listItems.add(item);
            }
        }
        updateAdapter();
        // An empty response leaves page unchanged, so the next footer pull asks for the same page
        // again.
        if (list.size() > 0) {
            page++;
        }
    }

    @Override
    public void getVoucherMoneyDeductionCount(HashMap<String, String> map) {
        String money;
        String count;
        // A missing or empty totalMoney or totalRecord is shown as "0".
        if (TextUtils.isEmpty(map.get("totalMoney"))) {
            money = "0";
        } else {
            money = map.get("totalMoney");
        }
        if (TextUtils.isEmpty(map.get("totalRecord"))) {
            count = "0";
        } else {
            count = map.get("totalRecord");
        }
        // The title prefix follows the same status choice as the empty-state text in initData.
        if ("0".equals(deductionType)) {
            tvVoucherTitle.setText("未抵扣申请" + count + "条    合计" + money + "元");
        } else if ("1".equals(deductionType)) {
            tvVoucherTitle.setText("已抵扣抵扣申请" + count + "条    合计" + money + "元");
        } else {
            tvVoucherTitle.setText("全部抵扣申请" + count + "条    合计" + money + "元");
        }
    }

    @Override
    public void getNetResultCode(int resultCode, String obj) {
        // Leaves page unchanged so a retry requests the same page, and stops whichever indicator
        // matches it; getNetErrorCode comes from the base class.
        dismissLoading();
        getNetErrorCode(resultCode, obj);
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String throwable) {
        // Shows the message through showWarning, then stops the indicator the same way as
        // getNetResultCode.
        dismissLoading();
        showWarning(throwable, 1);
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }
}
