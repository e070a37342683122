/*
 * Lists the transfer history of one customer. On start, the customer id from the launching intent
 * is sent to the presenter and a loading indicator is shown. The presenter answers through one of
 * three callbacks. Each callback hides the indicator, and a successful result replaces the list
 * and refreshes the RecyclerView.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_customer_mng.adapter.ChangeHistoryAdapter;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IChangeHistoryView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.ChangeHistoryPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户转交记录
 */
public class ChangeHistoryActivity extends MBaseActivity<IChangeHistoryView, ChangeHistoryPersent> implements IChangeHistoryView {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rcl_history)
    RecyclerView rclHistory;

    /**
     * Replaced wholesale by each network result rather than appended to.
     */
    private ArrayList<CtmAllotHistoryVo> listHistory = new ArrayList<>();
    private ChangeHistoryAdapter historyAdapter;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("客户转交记录");
        // If the intent has no customerId extra, this is null, and the request is still sent with
        // a null value under that key.
        String customerId = getIntent().getStringExtra("customerId");
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        persenter.queryCustomerChnageHistory(map);
        // The loading indicator is shown after the request is dispatched. This relies on the
        // callback arriving asynchronously, after showLoading has run.
        showLoading();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * On the first call this creates the layout manager and adapter and binds them to the list.
     * Later calls only hand the adapter the new list reference, which avoids rebinding the
     * RecyclerView.
     */
    private void updateChangeHistory() {
        if (historyAdapter == null) {
            rclHistory.setLayoutManager(new LinearLayoutManager(this));
            historyAdapter = new ChangeHistoryAdapter(listHistory);
            historyAdapter.bindToRecyclerView(rclHistory);
        } else {
            historyAdapter.setNewData(listHistory);
        }
    }


    @Override
    protected ChangeHistoryPersent oncreatPersenter() {
        return new ChangeHistoryPersent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_change_history;
    }

    @OnClick(R.id.msgActionBarBoxBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNetInfo(ArrayList<CtmAllotHistoryVo> changeHistoryVos) {
        dismissLoading();
        // The presenter's list object is kept by reference, so later changes to it also change
        // what the adapter shows.
        listHistory = changeHistoryVos;
        updateChangeHistory();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Every outcome hides the loading indicator before reporting, so the spinner cannot stay
        // up after an error.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);

    }
}
