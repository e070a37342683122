/*
 * Loads one employee's production value details for a month through CheckPersonDetailPersent and
 * lets a checker approve selected rows in one request. initView reads the intent extras and
 * decides whether the check bar shows, and initData sends empid and checkdate. The presenter
 * answers through getPeopleDetailList, getCheckResult or one of two error callbacks, and each of
 * them hides the loading indicator. A check that succeeds here or in the detail screen sets
 * alreadyCheck and reloads the list.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivara.app.part_cz.cz_salary.adapter.PerformanceCheckDetailAdapter;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckPersonDetailView;
import com.mivara.app.part_cz.cz_salary.network.persent.CheckPersonDetailPersent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.SPUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @function 绩效核查：某员工当月的产值明细。onetype 为 "1"（待核查）且有核查权限（salaryCheck）时可勾选后批量核查通过；
 * 点明细进入 PerformanceDetailActivity。有核查结果时以结果码 6 返回，列表页刷新。
 */
public class PerformanceCheckDetailActivity extends MBaseActivity<ICheckPersonDetailView, CheckPersonDetailPersent> implements ICheckPersonDetailView {

    private RecyclerView rclDetail;
    private RelativeLayout rlNodate;
    private View llCheck;
    private TextView tvCheck;
    private PerformanceCheckDetailAdapter adapter;
    private ArrayList<CheckPeopleDetail> detailList = new ArrayList<>();
    /**
     * All three come from the launching intent; date is sent to the server as checkdate.
     */
    private String empId, date, onetype;
    private boolean salaryCheck;
    /**
     * Set on any successful check and never cleared, so back still reports result 6 after later
     * reloads.
     */
    private boolean alreadyCheck = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_check_detail;
    }

    @Override
    protected void initView() {
        isFullScreen(findViewById(R.id.rl_title));
        TextView tvTitle = findViewById(R.id.msgActionBarLabTitle);
        tvTitle.setText(R.string.title_czhc);
        rclDetail = findViewById(R.id.rcl_detail);
        rlNodate = findViewById(R.id.rl_nodate);
        llCheck = findViewById(R.id.ll_check);
        tvCheck = findViewById(R.id.tv_check);
        Intent intent = getIntent();
        empId = intent.getStringExtra("empId");
        date = intent.getStringExtra("date");
        onetype = intent.getStringExtra("onetype");
        salaryCheck = intent.getBooleanExtra("salaryCheck", false);
        // Example: onetype "1" with salaryCheck true shows the bar; onetype "2", or a missing
        // salaryCheck extra, hides it.
        llCheck.setVisibility(salaryCheck && "1".equals(onetype) ? View.VISIBLE : View.GONE);
        rclDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("empid", empId);
        map.put("checkdate", date);
        // The loading indicator stays until one of the presenter callbacks calls dismissLoading.
        showLoading();
        persenter.requestPersonDetail(map);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> onBackPressed());
        tvCheck.setOnClickListener(v -> checkSelected());
    }

    /**
     * 勾选的待核查明细一起核查通过
     */
    private void checkSelected() {
        StringBuilder ids = new StringBuilder();
        for (CheckPeopleDetail detail : detailList) {
            // Only rows that are both ticked and have ischeck "1" are sent; ticked rows with any
            // other ischeck are skipped.
            if (detail.isChecked() && "1".equals(detail.getIscheck())) {
                // Example: qualifying ids 12 and 15 become "12,15" in the id parameter.
                if (ids.length() > 0) ids.append(",");
                ids.append(detail.getId());
            }
        }
        // With nothing to send, a warning is shown and no request is made.
        if (ids.length() == 0) {
            showWarning("请选择要核查的产值", 0);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ids.toString());
        params.put("hcend", "0");
        showLoading();
        persenter.requestCheckAccrose(params);
    }

    private void updateList() {
        rlNodate.setVisibility(detailList.isEmpty() ? View.VISIBLE : View.GONE);
        rclDetail.setVisibility(detailList.isEmpty() ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            // The adapter gets the check bar's visibility only at creation; later reloads reuse it
            // with that same value.
            adapter = new PerformanceCheckDetailAdapter(detailList, llCheck.getVisibility() == View.VISIBLE);
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                // Only taps on itemContent open the detail screen; other child clicks do nothing.
                if (view.getId() == R.id.itemContent) {
                    // PerformanceDetailActivity 从这里读取全部明细以便左右切换
                    new SPUtil(this, "performanceCheckList").putString("dataList", new Gson().toJson(detailList));
                    Intent intent = new Intent(this, PerformanceDetailActivity.class);
                    intent.putExtra("info", detailList.get(position));
                    intent.putExtra("position", position);
                    intent.putExtra("salaryCheck", salaryCheck);
                    // Request code 5; only result code 5 from that screen counts as a check and
                    // triggers a reload.
                    startActivityForResult(intent, 5);
                }
            });
            rclDetail.setAdapter(adapter);
        } else {
            // getPeopleDetailList replaces detailList with a new list object, so the adapter must
            // be handed the new list.
            adapter.setNewData(detailList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including returning without a check, leaves the list as it is.
        if (requestCode == 5 && resultCode == 5) {
            alreadyCheck = true;
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a check the activity finishes with the default result.
        if (alreadyCheck) {
            setResult(6);
        }
        finish();
    }

    @Override
    public void getPeopleDetailList(ArrayList<CheckPeopleDetail> list) {
        dismissLoading();
        // A null answer becomes an empty list, so updateList shows the no-data view.
        detailList = list != null ? list : new ArrayList<>();
        updateList();
    }

    @Override
    public void getCheckResult(String result) {
        dismissLoading();
        // Reloads so the rows show their state after the check.
        alreadyCheck = true;
        showToast(result);
        initData();
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // Loading is hidden first, then the code and message go to the base class's handling.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    protected CheckPersonDetailPersent oncreatPersenter() {
        return new CheckPersonDetailPersent();
    }
}
