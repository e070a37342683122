package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 类描述：
 * 综合评分之管理层顶部信息类
 */
public interface IMsMngHomeModle {
	/**
	 * 获得管理层页面所有信息
	 * @param map
	 * map参数
	 * 1，userId                         用户ID
	 * 2，chooseDate                     筛选条件时间
	 * @param listener
	 */
	public void requestMsMngHomeVo(HashMap<String,String> map,IrqListener<MsMngHomeVo> listener);
}
