/*
 * Declares one asynchronous query that takes a string parameter map and delivers an ArrayList of
 * CtmAllotHistoryVo to its listener.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IChangeHistoryModle {
    void queryChangeHistory(HashMap<String, String> map, IrqListener<ArrayList<CtmAllotHistoryVo>> netCallback);
}
