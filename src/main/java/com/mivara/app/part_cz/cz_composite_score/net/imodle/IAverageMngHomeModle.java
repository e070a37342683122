package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

/**
 * Data source for the department average score screen. Each call answers through its listener:
 * data on status 0, code and message on other statuses, error text on failure.
 */
public interface IAverageMngHomeModle {
    /**
     * 查询所有部门
     *
     * @param listener 回调
     */
    public void requestDeptList(IrqListener<List<MinDepartment>> listener);

    /**
     * 请求评分组列表
     *
     * @param date     时间
     * @param listener 回调
     */
    public void requestMixScoreGroupNameList(String date, IrqListener<List<MsGroupShortVo>> listener);

    /**
     * 请求平均分
     *
     * @param map      请求参数
     * @param listener 回调
     */
    public void queryAverageScore(HashMap<String, String> map, IrqListener<List<AverageScoreVo>> listener);
}
