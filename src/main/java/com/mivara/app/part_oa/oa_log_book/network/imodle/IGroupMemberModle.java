/*
 * Declares one model call that takes string request parameters and delivers a list of
 * EmploeeysInfoVo to the given IrqListener instead of returning it.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 成员的获取
 */

public interface IGroupMemberModle {
    void queryUnSetLogGroupMember(HashMap<String, String> params, IrqListener<ArrayList<EmploeeysInfoVo>> irqListener);
}
