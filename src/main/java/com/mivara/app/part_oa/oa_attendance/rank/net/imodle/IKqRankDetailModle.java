package com.mivara.app.part_oa.oa_attendance.rank.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.RankDetailVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqRankDetailModle {
	/**
	 * 请求迟到详情
	 * @param params
	 * @param listener
	 */
	public void requsetLateRankDetail(HashMap<String, String> params, IrqListener<RankDetailVo> listener);

	/**
	 * 请求早退详情
	 * @param params
	 * @param listener
	 */
	public void requsetEarlyRankDetail(HashMap<String, String> params, IrqListener<RankDetailVo> listener);
	
	/**
	 * 请求加班详情
	 * @param params
	 * @param listener
	 */
	public void requsetHardWorkRankDetail(HashMap<String, String> params, IrqListener<RankDetailVo> listener);

}
