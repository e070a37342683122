/*
 * Model contract for system messages, covering the list query and the read-state update; both take
 * a string map and answer asynchronously through an IrqListener instead of a return value.
 */
package com.mivara.app.home.part_massage.net.imodle;

import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IMsgSysModle {
	/**
	 * 查询系统消息
	 */
	public void queryMsgSys(HashMap<String, String> dataMap, IrqListener<List<MessageSysVo>> irqListener);
	public void updateMsgReadable(HashMap<String, String> dataMap, IrqListener<String> irqListener);
}
