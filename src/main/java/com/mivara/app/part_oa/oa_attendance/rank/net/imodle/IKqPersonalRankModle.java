package com.mivara.app.part_oa.oa_attendance.rank.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 个人排名接口
 */
public interface IKqPersonalRankModle {
	/**
	 * 迟到
	 * @param params
	 * @param listener
	 */
	public void queryRankPersonal(HashMap<String, String> params, IrqListener<RankPersonalVo> listener);
	/**
	 * 早退
	 * @param params
	 * @param listener
	 */
	public void queryRankEarlyPersonal(HashMap<String, String> params, IrqListener<RankPersonalVo> listener);

}
