/*
 * Hands customers to staff members and submits the assignments. Picking members uses request code
 * 5 and replaces memberList. Tapping a row's allot icon opens the customer picker with request
 * code 9, passing that row's customers and those already held by other rows. The result updates
 * the row and the running total. Two tabs switch between the unallocated and the reallocation
 * pools, and switching clears every choice. Commit sends one entry per member and closes with
 * result 5 on success.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_cz.cz_salary.widget.WithBlueRightBt;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_customer_mng.adapter.CustomerAllotAdapter;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmAllotView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.CtmAllotPersent;
import com.mivara.app.part_score.score_audit.entity.CtmAllotCommitVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户分配详情
 */
public class CustomerAllotActivity extends MBaseActivity<ICtmAllotView, CtmAllotPersent> implements ICtmAllotView {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.tv_un_allot)
    WithBlueRightBt tvUnAllot;

    @BindView(R.id.tv_reallot)
    WithBlueRightBt tvReallot;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_aduit_name)
    TextView tvAduitName;

    @BindView(R.id.tv_select_member)
    TextView tvSelectMember;

    @BindView(R.id.rcl_allot)
    RecyclerView rclAllot;

    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    @BindView(R.id.tv_allot_number)
    TextView tvAllotNumber;

    @BindView(R.id.tv_un_allot_number)
    TextView tvUnAllotNumber;

    private EmployeeInfo employeeInfo;


    /**
     * Each entry holds the employee id and, once customers are picked, a comma-joined selectOrgId
     * with its count in selectOrgNumber.
     */
    ArrayList<EmploeeyVo> memberList = new ArrayList<>();
    private CustomerAllotAdapter allotAdapter;
    private CtmAllotNeedVo needVo;
    /**
     * Returned by the member picker and sent back to it on the next pick.
     */
    private String seleteId;
    private ArrayList<EmploeeyVo> slelectList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_allot_detail;
    }

    /**
     * The unallocated tab starts selected, matching the unallocated count that getAllotNeedInfo
     * shows later. The auditor name and today's date are filled from the local employee record.
     */
    @Override
    protected void initView() {
        tvTitle.setText("客户分配");
        isFullScreen(rlTitle);
        tvUnAllot.setSelect();
        persenter.requestAllotNeedInfo();
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        tvAduitName.setText(employeeInfo.getEmployeename());
        tvTime.setText(YqDateUtil.currentDate());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Like the history list, the adapter is created once. The click listener is registered only
     * then and reads the memberList field when clicked, so it sees lists that arrive later.
     */
    private void updateAllotMember() {
        if (allotAdapter == null) {
            rclAllot.setLayoutManager(new LinearLayoutManager(this));
            allotAdapter = new CustomerAllotAdapter(memberList);
            allotAdapter.bindToRecyclerView(rclAllot);
            allotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_allot) {
                    // Collects the selectOrgId of every other row into one comma-joined string.
                    // For example, with rows "a,b", "" and "c", tapping row 0 gives "c" and
                    // tapping row 2 gives "a,b". Empty rows are skipped so they add no stray
                    // commas.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < memberList.size(); i++) {
                        EmploeeyVo vo = memberList.get(i);
                        if (!TextUtils.isEmpty(vo.getSelectOrgId())) {
                            if (position != i) {
                                builder.append(vo.getSelectOrgId());
                                builder.append(",");
                            }
                        }
                    }
                    // Saved so the request-9 result is written back to the row that was tapped.
                    setPosition = position;
                    // Drops the trailing comma left by the loop, and yields "" when no other row
                    // has customers.
                    notherItemSleOrgId = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
                    currrentItemSleOrgId = memberList.get(position).getSelectOrgId() != null ? memberList.get(position).getSelectOrgId() : "";
                    Intent allotIntent = new Intent(CustomerAllotActivity.this, CustomerSelectActivity.class);
                    allotIntent.putExtra("currentSleOrgId", currrentItemSleOrgId);
                    allotIntent.putExtra("notherItemSleOrgId", notherItemSleOrgId);
                    // The picker receives "3" while the reallocation tab is selected and "1"
                    // otherwise, so it loads the pool matching the visible tab.
                    allotIntent.putExtra("statu", tvReallot.isSlelect() ? "3" : "1");
                    startActivityForResult(allotIntent, 9);
                }
            });
        } else {
            allotAdapter.setNewData(memberList);
        }
    }


    @Override
    protected CtmAllotPersent oncreatPersenter() {
        return new CtmAllotPersent();
    }

    @OnClick({R.id.rl_select_member, R.id.tv_reallot, R.id.tv_un_allot, R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_select_member:
                // Request code 5; onActivityResult accepts this pick only when the result code is
                // also 5.
                Intent intent = new Intent(CustomerAllotActivity.this, PowerMngSingleActivity.class);
                intent.putExtra("title", "选择客户对接人员");
                intent.putExtra("type", "3");
                intent.putExtra("seleteId", seleteId);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_reallot:
                // Tapping the active tab does nothing, so the current choices are not cleared.
                if (tvReallot.isSlelect()) {
                    return;
                }
                tvReallot.setSelect();
                tvUnAllot.setUnSelect();
                if (needVo != null) {
                    tvUnAllotNumber.setText("转交再分配" + needVo.getAgainDistribution() + "家");
                }
                // With no member list shown yet there is nothing to clear; only the labels are
                // switched.
                if (allotAdapter == null || memberList == null) {
                    return;
                }
                // Customers picked from one pool are not valid for the other, so every row's
                // choice and the total are reset to zero.
                for (EmploeeyVo vo : memberList) {
                    vo.setSelectOrgId("");
                    vo.setSelectOrgNumber(0);
                }
                tvAllotNumber.setText("0家");
                allotAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_un_allot:
                if (tvUnAllot.isSlelect()) {
                    return;
                }
                tvUnAllot.setSelect();
                tvReallot.setUnSelect();
                if (needVo != null) {
                    tvUnAllotNumber.setText("注册未分配" + needVo.getNoDistribution() + "家");
                }
                if (allotAdapter == null || memberList == null) {
                    return;
                }
                for (EmploeeyVo vo : memberList) {
                    vo.setSelectOrgId("");
                    vo.setSelectOrgNumber(0);
                }
                tvAllotNumber.setText("0家");
                allotAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_commit:
                if (allotAdapter == null || memberList == null) {
                    return;
                }
                // The guard compares the total label's text. It relies on the "0家" text written by
                // the tab reset and by onActivityResult when the sum is zero.
                if (tvAllotNumber.getText().toString().equals("0家")) {
                    showWarning("分配客户不能为0家", 1);
                    return;
                }
                showLoading();
                ArrayList<CtmAllotCommitVo> tyGroupList = new ArrayList<>();
                // One entry is built per member, including members with no customers, whose orgId
                // is "" or null.
                for (EmploeeyVo vo : memberList) {
                    CtmAllotCommitVo commitVo = new CtmAllotCommitVo();
                    commitVo.setId(vo.getEmpid());
                    commitVo.setOrgId(vo.getSelectOrgId());
                    tyGroupList.add(commitVo);
                }
                // The list is sent as the body under the key tyGroupList.
                HashMap<String, ArrayList<CtmAllotCommitVo>> maps = new HashMap<>();
                maps.put("tyGroupList", tyGroupList);
                persenter.allotCusomer(maps);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 5) {
            // The picked members replace the list outright, so customers chosen for earlier rows
            // are dropped. The total label is not recomputed here.
            memberList = (ArrayList<EmploeeyVo>) data.getSerializableExtra("slelectList");
            String name = data.getStringExtra("slelectName");
            seleteId = data.getStringExtra("seleteId");
            if (TextUtils.isEmpty(name)) {
                tvSelectMember.setText("");
            } else {
                tvSelectMember.setText(name);
            }
            updateAllotMember();
        } else if (requestCode == 9 && resultCode == 9) {
            //客户选择的回调
            String curreLes = data.getStringExtra("currentSleOrgId");
            // setPosition stays -1 until a row has been tapped, so a stray result does not write
            // to any row.
            if (setPosition != -1) {
                memberList.get(setPosition).setSelectOrgId(curreLes);
                // The count is the number of comma-separated ids. For example, "a,b,c" gives 3,
                // and an empty or null string gives 0.
                memberList.get(setPosition).setSelectOrgNumber((TextUtils.isEmpty(curreLes) ? 0 : curreLes.split(",").length));
            }
            // The total is recomputed from every row rather than adjusted by a difference. For
            // example, rows holding 2 and 3 customers show "5家".
            int currentNumber = 0;
            for (EmploeeyVo vo : memberList) {
                currentNumber = currentNumber + vo.getSelectOrgNumber();
            }
            tvAllotNumber.setText(currentNumber + "家");
            allotAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The result code 5 tells the caller the allocation was submitted.
     */
    @Override
    public void allotCtmSuccess() {
        dismissLoading();
        setResult(5);
        finish();
    }

    @Override
    public void getAllotNeedInfo(CtmAllotNeedVo needVo) {
        // Kept so the tab handlers can redraw the pool count without another request.
        this.needVo = needVo;
        tvUnAllotNumber.setText("注册未分配" + needVo.getNoDistribution() + "家");
    }


    /**
     * -1 means no row has been tapped yet; see the check in onActivityResult.
     */
    private int setPosition = -1;
    /**
     * Cached copies of the strings last sent to the customer picker.
     */
    private String currrentItemSleOrgId;
    private String notherItemSleOrgId;


    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Both error paths hide the loading indicator started by commit before reporting the
        // error.
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error, 1);
    }
}
