/*
 * Callbacks the average-score screen implements so AverageMngHomePresent can hand it departments,
 * group names, average-score rows, or a result code or error string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

/**
 * @Description 领导综合打分--均分界面
 */
public interface IAverageMngHomeView {
    void getDeptList(List<MinDepartment> sortList);

    void getGroupList(List<MsGroupShortVo> sortList);

    void getAverageList(List<AverageScoreVo> returnVo);

    /**
     * Shared by all three queries of the presenter, so the code alone does not say which request
     * it came from.
     */
    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
