package com.mivara.app.part_oa.oa_attendance.rank.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;

/**
 * For each request, the presenter forwards at most one of these three callbacks.
 */
public interface IKqPersonalRankView {
	/**
	 * 返回状态码
	 * @param resultCode
	 * @param msg
	 */
	public void getNetResultCode(int resultCode, String msg);
	/**
	 * 返回排名对象
	 * @param rankPersonal
	 */
	public void getRankPersonal(RankPersonalVo rankPersonal);
	/**
	 * 请求异常
	 * @param error
	 */
	public void getNetError(String error);
}
