/*
 * Presenter that sends two requests about voucher deduct permission members to the model and
 * passes each answer back to the attached view. Both methods resolve the view lazily from the base
 * class's weakReference, hand the caller's map to DeductPowerImpl, and wrap the reply in an
 * IrqListener whose three callbacks reach the view only while viewIsExist() holds. Query results
 * go to getNetInfo and delete results go to getDeleteSuccess; result codes and errors from both
 * requests use the same view methods.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.vip_voucher.net.imodle.IDeductPowerModle;
import com.mivara.app.vip_voucher.net.impl.DeductPowerImpl;
import com.mivara.app.vip_voucher.net.iview.IDeductPowerView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抵扣授权设置
 */
public class DeductPowerPersent extends BasePersenter<IDeductPowerView> {

    /**
     * Cached view, filled on the first request; if weakReference.get() yields null it stays null
     * and the next request tries again.
     */
    private IDeductPowerView iView;
    /**
     * One model instance per presenter, created with it and used for every request.
     */
    private IDeductPowerModle iModle = new DeductPowerImpl();

    public void queryVoucherDeductPower(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.queryVoucherDeductPowerMember(map, new IrqListener<ArrayList<EmploeeyVo>>() {

            @Override
            public void getNetResult(ArrayList<EmploeeyVo> emps) {
                if (viewIsExist()) {
                    iView.getNetInfo(emps);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }


    public void deleteVoucherDeductPower(HashMap<String,String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.deleteVoucherDeductPower(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String msg) {
                if (viewIsExist()) {
                    iView.getDeleteSuccess(msg);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
