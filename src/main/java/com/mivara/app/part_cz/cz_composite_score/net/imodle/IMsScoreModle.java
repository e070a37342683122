package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：综合评分管理类
 */
public interface IMsScoreModle {
	/**
	 * 评分部门列表
	 * @param map
	 * 1，date                         请求时间
	 * 2，departmentName               部门名称
	 * 3，groupName                    评分组名称
	 * 4，inputStatus                  录入状态
	 * @param listener
	 */
	public void queryMsScoreVo(HashMap<String, String> map,
			IrqListener<List<ScoreMngVo>> listener);

	/**
	 * 综合评分录入
	 */
	public void requestDirectScore(HashMap<String,String> map,IrqListener<String> listener);
}
