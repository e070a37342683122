/*
 * Shows which employees hold the customer-allot and customer-receive permissions, with a head
 * count and up to three avatars for each. initView asks the presenter for the data and shows a
 * loading state. The presenter answers through getPowerInfo, getNetResultCode or getNetError, and
 * each of them hides the loading state. getPowerInfo fills the two preview lists and also builds a
 * comma-joined id string for each list in one shared StringBuilder. The allot id string is handed
 * to KqGroupMemberActivity, and a result of code 8 for request 9 reloads the screen.
 */
package com.mivara.app.part_oa.oa_customer_mng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.EInfoVo;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmPowerMngView;
import com.mivara.app.part_oa.oa_customer_mng.net.persent.CtmPowerMngPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.model.BizManager;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 客户分配管理。
 */
public class CustomerAllotMngActivity extends MBaseActivity<ICtmPowerMngView,CtmPowerMngPersent> implements ICtmPowerMngView {

    /**
     * Shows the total number of allot holders, which can be more than the three avatars in
     * rclAllotPower.
     */
    @BindView(R.id.tv_allot_number)
    TextView tvAllotNumber;
    @BindView(R.id.rcl_allot_power)
    RecyclerView rclAllotPower;
    @BindView(R.id.tv_receive_power)
    TextView tvReceivePower;
    /**
     * Horizontal list of at most three receive holders; the full count goes to tvReceivePower.
     */
    @BindView(R.id.rcl_receive_power)
    RecyclerView rclReceivePower;

    //分配权限数据
    private ArrayList<EmploeeyVo> fenpeiList = new ArrayList<>();

    //对接权限数据
    private ArrayList<EmploeeyVo> duijieList = new ArrayList<>();

    //分配权限adapter
    private ThreeMemberAdapter allotPowerAdapter;

    //对接权限adapter
    private ThreeMemberAdapter recivierPowerAdapter;

    //字符拼接
    private StringBuilder stringBuilder = new StringBuilder();

    //分配权限人员id
    private String sbAllotId;
    //对接权限人员id
    private String sbReceiverId;
    @BindView(R.id.tv_allot_warning)
    View tvAllotWaring;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Tapping this row opens the member picker for the allot permission.
     */
    @BindView(R.id.rl_allot_power)
    RelativeLayout rlAllotPower;

    @Override
    protected void initView() {
        tvTitle.setText("客户分配管理");
        isFullScreen(rlTitle);
        DbManager.getInstance().getEmployeeInfo(true);
        // Loading is shown right after the request; getPowerInfo, getNetResultCode and getNetError
        // each dismiss it.
        persenter.requestCtmPower();
        showLoading();
    }


    /**
     * The first call sets a horizontal layout manager and an adapter over fenpeiList. Later calls
     * hand the same list object to setNewData, because getPowerInfo refills that list in place
     * rather than replacing it.
     */
    private void updateAllotRcl() {
        if (allotPowerAdapter == null) {
            rclAllotPower.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
            allotPowerAdapter = new ThreeMemberAdapter(fenpeiList);
            rclAllotPower.setAdapter(allotPowerAdapter);
        }else {
            allotPowerAdapter.setNewData(fenpeiList);
        }
    }

    /**
     * Works like updateAllotRcl, but for duijieList and the receive list.
     */
    private void updateReciverRcl() {
        if (recivierPowerAdapter == null) {
            rclReceivePower.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
            recivierPowerAdapter = new ThreeMemberAdapter(duijieList);
            rclReceivePower.setAdapter(recivierPowerAdapter);
        }else {
            recivierPowerAdapter.setNewData(duijieList);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_allot_mng;
    }

    @Override
    protected CtmPowerMngPersent oncreatPersenter() {
        return new CtmPowerMngPersent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_allot_power, R.id.rl_receive_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_allot_power:
                // sbAllotId is the comma-joined allot ids, for example "12,34". It stays null
                // until getPowerInfo has run once.
                Intent intent = new Intent(this,KqGroupMemberActivity.class);
                intent.putExtra("title","客户分配权限人员");
                intent.putExtra("sleId",sbAllotId);
                // Request code 9 is the value onActivityResult checks before reloading.
                startActivityForResult(intent,9);
                break;
            case R.id.rl_receive_power:
                // Started without a result, so this screen is not reloaded when the user comes
                // back from it.
                startActivity(new Intent(this,CustomerReceiveMngActivity.class));
                break;
                default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 for request 9 triggers a reload; any other result leaves the shown
        // data as it is.
        if (requestCode == 9 && resultCode == 8) {
            //重新获取数据
            BizManager.getInstance().reloadUserInfo(null);
            persenter.requestCtmPower();
            showLoading();
        }
    }

    @Override
    public void getPowerInfo(CtmPowerVo ctmPowerVo) {
        dismissLoading();
        // Both lists are cleared in place, since the adapters may already hold these same
        // instances.
        fenpeiList.clear();
        duijieList.clear();
        ArrayList<EInfoVo> duijie = ctmPowerVo.getDuijie();
        ArrayList<EInfoVo> fenpei = ctmPowerVo.getFenpei();
        // The builder is shared by both id strings, so it must be empty before the receive ids are
        // added.
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(0,stringBuilder.length());
        }
        if (duijie != null) {
            for(EInfoVo dInfoVo:duijie) {
                // Only the first three entries become avatars, but every id is appended. Five
                // receivers give three avatars, the text "5人" and five ids.
                if (duijieList.size() < 3) {
                    EmploeeyVo emploeeyVo = new EmploeeyVo();
                    emploeeyVo.setEmpid(dInfoVo.getEmpId());
                    emploeeyVo.setImagePath(dInfoVo.getImagePath());
                    emploeeyVo.setSex(dInfoVo.getSex());
                    emploeeyVo.setEmpname(dInfoVo.getEmployeeName());
                    duijieList.add(emploeeyVo);
                }
                stringBuilder.append(dInfoVo.getEmpId()).append(",");
            }
            tvReceivePower.setText(duijie.size() + "人");
        }else {
            tvReceivePower.setText("0人");
        }
        // Cuts the trailing comma: ids 7 and 9 build "7,9," and become "7,9". A null or empty list
        // gives "".
        if (stringBuilder.length() > 0) {
            sbReceiverId = stringBuilder.substring(0,stringBuilder.length() - 1);
        }else {
            sbReceiverId = "";
        }
        // Emptied again so the allot ids do not get appended after the receive ids.
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(0,stringBuilder.length());
        }

        if (fenpei != null) {
            for(EInfoVo eInfoVo:fenpei) {
                if (fenpeiList.size() < 3) {
                    EmploeeyVo emploeeyVo = new EmploeeyVo();
                    emploeeyVo.setEmpid(eInfoVo.getEmpId());
                    emploeeyVo.setImagePath(eInfoVo.getImagePath());
                    emploeeyVo.setSex(eInfoVo.getSex());
                    emploeeyVo.setEmpname(eInfoVo.getEmployeeName());
                    fenpeiList.add(emploeeyVo);
                }
                stringBuilder.append(eInfoVo.getEmpId()).append(",");
            }
            tvAllotNumber.setText(fenpei.size() + "人");
        }else {
            tvAllotNumber.setText("0人");
        }
        if (stringBuilder.length() > 0) {
            sbAllotId = stringBuilder.substring(0,stringBuilder.length() - 1);
        }else {
            sbAllotId = "";
        }
        // Both lists are complete at this point, so each adapter is created or refreshed once.
        updateAllotRcl();
        updateReciverRcl();
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        // A non-success result code goes to the base class's shared handler for error codes.
        getNetErrorCode(resultCode,msg);
    }

    @Override
    public void getNetError(String error) {
        dismissLoading();
        showWarning(error,1);
    }
}
