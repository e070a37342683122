package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抵扣权限
 */
public interface IDeductPowerModle {

    /**
     * 查询代金券抵扣权限人员
     * @param params
     * @param listener
     */
    public void queryVoucherDeductPowerMember(HashMap<String,String> params, IrqListener<ArrayList<EmploeeyVo>> listener);

    /**
     * 删除抵扣权限人员
     * @param params
     * @param listener
     */
    public void deleteVoucherDeductPower(HashMap<String,String> params, IrqListener<String> listener);
}
