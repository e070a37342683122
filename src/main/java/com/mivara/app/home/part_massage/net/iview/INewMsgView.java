/*
 * View callbacks that receive the newest attendance records or either kind of request error.
 */
package com.mivara.app.home.part_massage.net.iview;

import com.mivara.app.home.part_massage.entity.NewMsgKqVo;

import java.util.List;

public interface INewMsgView {
	void getNetError(String arg);
	void getNetResultCode(int statusCode, String msg);
	void getNewMsgVo(List<NewMsgKqVo> list);
}
