/*
 * Callbacks the attendance presenter invokes: one for each success result type, plus shared
 * handlers for status errors and failed requests.
 */
package com.mivara.app.home.part_massage.net.iview;

import com.mivara.app.home.part_massage.entity.MessageKqVo;

import java.util.HashMap;
import java.util.List;

public interface IMsgKqView {
	void getNetError(String arg);
	void getNetResultCode(int statusCode,String msg);
	void getMsgKqVo(List<MessageKqVo> list);
	void updateMsgReadableSuccess(String msg);
	void getLogDateCheck(HashMap<String, String> map);
}
