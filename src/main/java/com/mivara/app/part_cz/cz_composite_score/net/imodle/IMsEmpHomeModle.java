package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 类描述：
 * 员工综合评分之顶部信息数据获取类
 */
public interface IMsEmpHomeModle {
	/**
	 * 查询员工综合评分顶部信息
	 * @param map
	 * @param listener
	 *  参数map
	 *  1， userId                  用户ID
	 *  2， month
	 */
	public void requestMsEmpHomeVo(HashMap<String,String> map,IrqListener<MsEmpHomeVo> listener);
}
