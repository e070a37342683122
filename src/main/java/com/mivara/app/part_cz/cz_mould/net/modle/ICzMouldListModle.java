/*
 * Declares one asynchronous query that turns string parameters into a CzMouldHomeVo delivered
 * through an IrqListener.
 */
package com.mivara.app.part_cz.cz_mould.net.modle;

import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ICzMouldListModle {
    void queryCzMouldList(HashMap<String, String> params, IrqListener<CzMouldHomeVo> irqListener);
}
