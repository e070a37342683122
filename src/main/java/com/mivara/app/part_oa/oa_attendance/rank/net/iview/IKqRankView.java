package com.mivara.app.part_oa.oa_attendance.rank.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;

import java.util.List;

/**
 * 返回排名集合数据
 */
public interface IKqRankView {
	/**
	 * 返回数据
	 * @param rankList
	 */
	public void getKqRankList(List<KqRankVo> rankList);
	/**
	 * 返回码
	 * @param resultCode
	 * @param msg
	 */
	public void getNetResultCode(int resultCode, String msg);
	/**
	 * 请求异常
	 * @param err
	 */
	public void getNetError(String err);
	

}
