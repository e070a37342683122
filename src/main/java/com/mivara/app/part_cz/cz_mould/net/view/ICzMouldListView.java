/*
 * Callbacks for the mould list: a network error, a result code with message, and the loaded
 * CzMouldHomeVo.
 */
package com.mivara.app.part_cz.cz_mould.net.view;

import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;

public interface ICzMouldListView {

    void getNetError(String msg);

    void getNetResultCode(int flag, String msg);

    void getCzMouldList(CzMouldHomeVo value);

}
