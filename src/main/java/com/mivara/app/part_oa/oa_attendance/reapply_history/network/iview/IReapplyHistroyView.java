/*
 * Callbacks for a screen that shows a list of ReapplyItemVo entries, plus network error text and
 * result codes with messages.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;

import java.util.List;

public interface IReapplyHistroyView {

    void getReapplyHistroy(List<ReapplyItemVo> list);
    void getNetError(String e);
    void getNetResultCode(int code,String msg);
}
