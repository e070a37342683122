package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * Personal score requests. The summary and the detail both use the month key. The detail also
 * needs evaluateGroupId to pick one scoring group.
 */
public interface IMsPersonalScoreModle {
	/**
	 * 获取当前用户所有评分组信息 请求个人评分接口 请求参数： month 评分时间
	 * 
	 * @param map
	 * @param listener
	 */
	public void requestMsPersonalScore(HashMap<String, String> map,
			IrqListener<MsPersonalScoreVo> listener);

	/**
	 * 进入评分详情 请求个人评分详情
	 * 
	 * @param map
	 *            1，month 评分时间值1 2，evaluateGroupId 评分组ID
	 * @param listener
	 */
	public void requestMsPersonalDetail(HashMap<String, String> map,
			IrqListener<MsPersonalDetailVo> listener);
}
