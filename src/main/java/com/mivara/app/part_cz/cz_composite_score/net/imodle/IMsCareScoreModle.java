/*
 * Declares two asynchronous operations: loading a scoring group's items as a list from a parameter
 * map, and committing a CareScoreCommitVo that answers with a string. Both report through an
 * IrqListener rather than returning a value.
 */
package com.mivara.app.part_cz.cz_composite_score.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IMsCareScoreModle {
    /**
     * 请求员工评分组信息
     * (请求个人评分接口)
     *
     * @param map
     * @param listener
     */
    public void queryMsCareScore(HashMap<String, String> map,
                                 IrqListener<List<ModleItemVo>> listener);

    /**
     * 提交评分
     *
     * @param vo
     * @param listener
     */
    public void commitMsCareScore(CareScoreCommitVo vo,
                                  IrqListener<String> listener);
}
