/*
 * Shows one paged list of vouchers filtered by status, with the status chosen by the cardType
 * argument passed to newInstance. Queries go through VoucherHomePersent, and results come back
 * through the IVoucherHomeView callbacks. getVoucherCard merges each page into voucherList and
 * redraws, while the two error callbacks only close the spinner and the pull indicator. page is
 * the shared cursor: refreshData resets it to 1, a non-empty result advances it, and the callbacks
 * use it to tell a header refresh from a footer load.
 */
package com.mivara.app.vip_voucher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mivara.app.home.part_mine.activity.GenerateActivity;
import com.mivara.app.part_cz.cz_project.base.BaseFragment;
import com.mivara.app.vip_voucher.activity.VoucherCodeDetailActivity;
import com.mivara.app.vip_voucher.activity.VoucherSentDetailActivity;
import com.mivara.app.vip_voucher.adapter.VoucherStateAdapter;
import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IVoucherHomeView;
import com.mivara.app.vip_voucher.net.present.VoucherHomePersent;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 代金券列表
 */
public class MoneyCardStateFragment extends BaseFragment<IVoucherHomeView, VoucherHomePersent> implements IVoucherHomeView {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.prv)
    PullToRefreshView prv;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Expected values are "1" to "4". It picks both the query filter and the texts set in
     * initView.
     */
    private String cardType;
    /**
     * Serves as the adapter's data and is used for click lookups by position.
     */
    private ArrayList<VoucherVo> voucherList = new ArrayList<>();
    /**
     * The next page to request. A value of 1 means the next result replaces the list.
     */
    private int page = 1;
    private VoucherStateAdapter adapter;
    /**
     * Formats the current time as month-day hour:minute for the header refresh label.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm ");
    private String headerTitle;

    public static MoneyCardStateFragment newInstance(String cardType) {
        Bundle args = new Bundle();
        args.putString("cardType", cardType);

        MoneyCardStateFragment fragment = new MoneyCardStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        page = 1;
        queryVoucherHomeVo();
        showLoading();
    }

    private void queryVoucherHomeVo() {
        HashMap<String, String> params = new HashMap<>();
        // Type "3" filters on statuszz=1 and type "4" maps to status=3. Other types pass cardType
        // as status, so type "2" sends status=2 with page=1 on a refresh.
        if ("3".equals(cardType)) {
            params.put("statuszz", "1");
        } else if ("4".equals(cardType)) {
            params.put("status", "3");
        } else {
            params.put("status", cardType);
        }

        // Footer loads send the current page, which only advances in getVoucherCard.
        params.put("page", page + "");

        persenter.queryVoucherHomeVo(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cardType = arguments.getString("cardType");
        }
    }

    @Override
    protected void initData() {
        // Only type "1" loads on start. Other types stay empty until refreshData is called or the
        // header is pulled.
        if ("1".equals(cardType)) {
            refreshData();
        }

        // A footer pull requests page without resetting it, so its results are appended.
        prv.setOnFooterRefreshListener(view -> queryVoucherHomeVo());

        prv.setOnHeaderRefreshListener(view -> refreshData());

        // The no-data message also acts as a link to GenerateActivity, passing the recommend text
        // as an extra.
        tvNodata.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), GenerateActivity.class);
            intent.putExtra("recommend", "推荐一个实效落地的积分制管理软件");
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
        if ("1".equals(cardType)) {
            tvNodata.setText("暂无可使用的代金券。推荐分享激励宝给企业朋友");
            headerTitle = "有效代金券";
        } else if ("2".equals(cardType)) {
            tvNodata.setText("暂无已使用的代金券。推荐分享激励宝给企业朋友");
            headerTitle = "已使用代金券";
        } else if ("3".equals(cardType)) {
            tvNodata.setText("暂无已转赠的代金券。推荐分享激励宝给企业朋友");
            headerTitle = "已转赠代金券";
        } else if ("4".equals(cardType)) {
            tvNodata.setText("暂无已过期的代金券。推荐分享激励宝给企业朋友");
            headerTitle = "已过期代金券";
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_money_unused;
    }

    @Override
    public VoucherHomePersent oncreatPersenter() {
        return new VoucherHomePersent();
    }

    @Override
    public void getVoucherCard(VoucherHomeVo vocher) {
        dismissLoading();
        // On page 1 the old list is dropped before adding. Later pages append to it.
        if (page == 1) {
            voucherList.clear();
            prv.onHeaderRefreshComplete(formatter.format(new Date(System.currentTimeMillis())));
        } else {
            prv.onFooterRefreshComplete();
        }

        voucherList.addAll(vocher.getList());
        // An empty page leaves page unchanged, so the next footer pull asks for the same page
        // again.
        if (vocher.getList().size() > 0) {
            page += 1;
        }

        // Builds the header from the title, the count, a unit and the total. An empty money value
        // shows as "0", so num "3" with no money reads as the title, 3, then a total of 0.
        tvCount.setText(headerTitle.concat(vocher.getNum()).concat("张").concat("  合计").concat(TextUtils.isEmpty(vocher.getMoney()) ? "0" : vocher.getMoney()).concat("元"));
        updateVoucherAdapter();

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);

        // page was not advanced, so a retry repeats the same request. Only the indicator matching
        // the request type is closed.
        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);

        if (page == 1) {
            prv.onHeaderRefreshComplete();
        } else {
            prv.onFooterRefreshComplete();
        }
    }

    private void updateVoucherAdapter() {
        // An empty list swaps the count and the list for the no-data layout.
        if (voucherList.size() == 0) {
            tvCount.setVisibility(View.GONE);
            prv.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        } else {
            rlNodate.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
            prv.setVisibility(View.VISIBLE);
        }

        // The adapter is built on the first result. Later results hand it the same list again
        // through setNewData.
        if (adapter == null) {
            adapter = new VoucherStateAdapter(getContext(), voucherList, cardType);
            lv.setAdapter(adapter);
        } else {
            adapter.setNewData(voucherList);
        }

        // The click listener is set again on every update, and both callbacks route the same way.
        adapter.setItemClickListener(new VoucherStateAdapter.OnVoucherItemClickListener() {
            @Override
            public void onUserClick(int position) {
                VoucherVo voucherVo = voucherList.get(position);
                // "ZY" vouchers open VoucherCodeDetailActivity without waiting for a result.
                // Others open VoucherSentDetailActivity with request code 8, which
                // onActivityResult watches.
                if ("ZY".equals(voucherVo.getApplicationNature())) {
                    Intent intent = new Intent(getContext(), VoucherCodeDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VoucherSentDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    startActivityForResult(intent, 8);
                }
            }

            @Override
            public void onItemClick(int position) {
                VoucherVo voucherVo = voucherList.get(position);
                if ("ZY".equals(voucherVo.getApplicationNature())) {
                    Intent intent = new Intent(getContext(), VoucherCodeDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VoucherSentDetailActivity.class);
                    intent.putExtra("voucherId", voucherVo.getId());
                    startActivityForResult(intent, 8);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新页面
        if (requestCode == 8 && resultCode == 8) {
            // Reached only when request code 8 comes back with result code 8, and the list then
            // reloads from page 1.
            refreshData();
        }

    }

}
