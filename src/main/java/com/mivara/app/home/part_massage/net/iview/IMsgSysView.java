/*
 * View callbacks for system messages: the list, read-state success, and the two error paths the
 * presenter forwards.
 */
package com.mivara.app.home.part_massage.net.iview;

import com.mivara.app.home.part_massage.entity.MessageSysVo;

import java.util.List;

public interface IMsgSysView {
	void getNetError(String arg);
	void getNetResultCode(int statusCode, String msg);
	void getSysKqVo(List<MessageSysVo> list);
    void updateMsgReadableSuccess(String msg);
}
