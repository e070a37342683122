/*
 * Callbacks a screen implements to receive allotment history: an error code with message, a
 * transport error, or the history list.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;

import java.util.ArrayList;

public interface IChangeHistoryView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getNetInfo(ArrayList<CtmAllotHistoryVo> historys);
}
