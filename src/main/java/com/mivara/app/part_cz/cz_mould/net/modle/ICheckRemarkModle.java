/*
 * Declares the remark operations: saving a remark from a mixed-type parameter map and fetching
 * remark lists, each answered asynchronously through an IrqListener.
 */
package com.mivara.app.part_cz.cz_mould.net.modle;

import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICheckRemarkModle {
    void saveCheckRemark(HashMap<String, Object> params, IrqListener<String> irqListener);

    void queryCheckRemarkList(HashMap<String, String> params, IrqListener<ArrayList<EventRemarkVo>> irqListener);
}
