/*
 * Shows apply types split into two lists and sends back which ones should change status. On start
 * it asks the presenter for all types, and getTypeList sorts them by status into the start and
 * stop lists before filling two RecyclerViews. On commit it builds one status entry per item from
 * both lists, sends them through the presenter and shows a loading indicator. The success and
 * error callbacks dismiss that indicator.
 */
package com.mivara.app.part_oa.oa_apply.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_apply.adapter.AddApplyTypeAdapter;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeV;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyAddView;
import com.mivara.app.part_oa.oa_apply.net.present.ApplyAddPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the view interface the presenter calls back and the host that owns the two lists
 * and adapters.
 */
public class ApplyTypeActivity extends MBaseActivity<IApplyAddView, ApplyAddPresent> implements IApplyAddView {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rcl_start)
    RecyclerView rclStart;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.rcl_stop)
    RecyclerView rclStop;

    /**
     * These lists are cleared and refilled in place on each getTypeList call, so the adapters,
     * which receive these same list objects, always see the latest split.
     */
    ArrayList<ApplyTypeVo> startApplyTypeList = new ArrayList<>();
    ArrayList<ApplyTypeVo> stopApplyTypeList = new ArrayList<>();
    /**
     * Created lazily on the first update and reused afterwards.
     */
    private AddApplyTypeAdapter startTypeAdapter;
    private AddApplyTypeAdapter stopTypeAdapter;

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_sqsp);
        // Sends an empty parameter map. The answer arrives later through getTypeList or through
        // one of the error callbacks.
        persenter.queryApplyType(new HashMap<>());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The stop header is hidden when the list is empty, even though the RecyclerView is still set
     * up.
     */
    private void updateStopRcl() {
        if (stopApplyTypeList.size() == 0) {
            tvStop.setVisibility(View.GONE);
        } else {
            tvStop.setVisibility(View.VISIBLE);
        }

        // The first call configures the RecyclerView and attaches a new adapter built with the
        // flag false. Later calls only hand it the list again through setNewData.
        if (stopTypeAdapter == null) {
            // Disabling nested scrolling suits a list placed inside an outer scrolling container.
            rclStop.setNestedScrollingEnabled(false);
            rclStop.setLayoutManager(new LinearLayoutManager(this));
            stopTypeAdapter = new AddApplyTypeAdapter(stopApplyTypeList, false);
            rclStop.setAdapter(stopTypeAdapter);
        } else {
            stopTypeAdapter.setNewData(stopApplyTypeList);
        }
    }

    /**
     * Mirrors updateStopRcl for the start list, passing true as the adapter flag.
     */
    private void updateStartRcl() {
        if (startApplyTypeList.size() == 0) {
            tvStart.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.VISIBLE);
        }
        if (startTypeAdapter == null) {
            rclStart.setNestedScrollingEnabled(false);
            rclStart.setLayoutManager(new LinearLayoutManager(this));
            startTypeAdapter = new AddApplyTypeAdapter(startApplyTypeList, true);
            rclStart.setAdapter(startTypeAdapter);
        } else {
            startTypeAdapter.setNewData(startApplyTypeList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_type;
    }

    @Override
    protected ApplyAddPresent oncreatPersenter() {
        return new ApplyAddPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_modle_create, R.id.tv_commit})
    public void onViewClicked(View view) {
        // A click on ll_modle_create matches its case but does nothing.
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_modle_create:
                break;
            case R.id.tv_commit:
                // A selected item switches to the opposite status of its current list
                ArrayList<ApplyTypeV> resultList = new ArrayList<>();
                // Worked example: a start-list item that is selected is sent with status "0", and
                // an unselected one with "1". Each item in either list yields exactly one entry,
                // so the request always covers every loaded type.
                for (ApplyTypeVo start : startApplyTypeList) {
                    ApplyTypeV applyTypeV = new ApplyTypeV();
                    applyTypeV.setId(start.getId());
                    applyTypeV.setStatu(start.isSelected() ? "0" : "1");
                    resultList.add(applyTypeV);
                }

                // For stop-list items it is reversed: selected gives "1" and unselected stays "0".
                for (ApplyTypeVo stop : stopApplyTypeList) {
                    ApplyTypeV applyTypeV = new ApplyTypeV();
                    applyTypeV.setId(stop.getId());
                    applyTypeV.setStatu(stop.isSelected() ? "1" : "0");
                    resultList.add(applyTypeV);
                }
                // The request is sent first and the loading indicator shown after. One of
                // getUpdateTypeResult, getNetResultCode or getNetError dismisses it.
                persenter.updateApplyType(resultList);
                showLoading();
                break;
        }
    }

    @Override
    public void getUpdateTypeResult(String msg) {
        // Reports result code 5 to the caller before closing; the msg argument is not used.
        setResult(5);
        dismissLoading();
        finish();
    }

    @Override
    public void getTypeList(List<ApplyTypeVo> list) {
        // Both lists are emptied first, so a repeated query replaces the lists instead of adding
        // to them.
        startApplyTypeList.clear();
        stopApplyTypeList.clear();

        for (ApplyTypeVo applyTypeVo : list) {
            // Only the exact status "1" goes to the start list. Any other value, including null,
            // goes to the stop list.
            if ("1".equals(applyTypeVo.getStatu())) {
                startApplyTypeList.add(applyTypeVo);
            } else {
                stopApplyTypeList.add(applyTypeVo);
            }
        }

        updateStartRcl();
        updateStopRcl();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Passes the code on to the base handling and also clears any loading indicator left by a
        // commit.
        getNetErrorCode(code, msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String error) {
        super.getNetError(error);
        dismissLoading();
    }
}
