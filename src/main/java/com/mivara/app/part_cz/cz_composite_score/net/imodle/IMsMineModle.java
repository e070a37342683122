package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 我的评分请求类
 */
public interface IMsMineModle {
	/**
	 * 获取当前用户所有评分组信息 请求个人评分接口 请求参数： month 评分时间
	 * 
	 * @param map
	 * @param listener
	 */
	public void requestMsPersonalScore(HashMap<String, String> map, IrqListener<MsPersonalScoreVo> listener);
}
