package com.mivara.app.part_oa.oa_attendance.rank.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;

/**
 * Shared by the late, early and overtime detail requests, which all deliver RankDetailVo.
 */
public interface IKqRankDetailView {
	/**
	 * 得到排名详情数据
	 * @param rankDetail
	 */
	public void getKqRankDetail(RankDetailVo rankDetail);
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
