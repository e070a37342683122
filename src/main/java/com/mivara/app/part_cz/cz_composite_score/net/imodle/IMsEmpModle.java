package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 员工个人评分获取类
 */
public interface IMsEmpModle {

    /**
     * 查询我的个人评分
     * 获取综合评分考核列表
     *
     * @param map      参数
     *                 1， userId               用户ID
     *                 2， date                 时间
     *                 3， secondMenuId         二级菜单ID
     *                 4， threeMenuId          三级菜单ID
     *                 5， juDiff               考核绩效职级
     * @param listener 回调结果
     */
    public void queryMsEmpScore(HashMap<String, String> map,
                                IrqListener<EmpPersonalScoreVo> listener);
}
