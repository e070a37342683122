/*
 * Callbacks for viewing remarks: a network error, a result code with message, the loaded
 * EventRemarkVo list, and the save outcome.
 */
package com.mivara.app.part_cz.cz_mould.net.view;

import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;

import java.util.ArrayList;

/**
 * 功能 : 查看备注
 */
public interface ICheckRemarkView {

    void getNetError(String msg);

    void getNetResultCode(int flag, String msg);

    void getRemarkList(ArrayList<EventRemarkVo> list);

    void remarkSaveResult(String msg);
}
