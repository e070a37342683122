/*
 * Model contract for attendance messages; each call takes a string parameter map and returns
 * nothing, answering later through an IrqListener.
 */
package com.mivara.app.home.part_massage.net.imodle;

import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IMsgKqModle {
	/**
	 * 请求日志日期校验
	 */
	public void requestLogDateCheck(HashMap<String, String> map, IrqListener<HashMap<String, String>> irqListener);
	/**
	 * 查询考勤消息
	 */
	public void queryMsgByKq(HashMap<String, String> dataMap, IrqListener<List<MessageKqVo>> irqListener);
	/**
	 * Marks attendance messages as read; on success the listener receives a String.
	 */
	public void updateMsgReadable(HashMap<String, String> dataMap, IrqListener<String> irqListener);
}
