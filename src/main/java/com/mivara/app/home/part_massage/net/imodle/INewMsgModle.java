/*
 * Model contract for fetching the newest attendance records, which arrive later as a list through
 * an IrqListener.
 */
package com.mivara.app.home.part_massage.net.imodle;

import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface INewMsgModle {
	/**
	 * 查询考勤最新数据
	 */
	public void queryNewMsg(HashMap<String, String> dataMap, IrqListener<List<NewMsgKqVo>> irqListener);
}
