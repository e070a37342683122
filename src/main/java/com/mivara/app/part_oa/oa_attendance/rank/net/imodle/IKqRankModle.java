/*
 * Declares the model contract for attendance rankings returned as a list of KqRankVo; callers pass
 * query parameters and get the outcome through an IrqListener instead of a return value.
 */
package com.mivara.app.part_oa.oa_attendance.rank.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IKqRankModle {
	/**
	 * 迟到
	 * @param params
	 * @param listener
	 */
	public void queryRankLate(HashMap<String, String> params, IrqListener<List<KqRankVo>> listener);
	
	/**
	 * 早到
	 * @param params
	 * @param listener
	 */
	public void queryRankEarly(HashMap<String, String> params, IrqListener<List<KqRankVo>> listener);

}
