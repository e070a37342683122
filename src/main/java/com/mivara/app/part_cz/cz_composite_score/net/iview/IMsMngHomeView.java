/*
 * Receives from MsMngHomePresent the leader home data, or a result code with message or an error
 * string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;

/**
 * @Description 资管综合打分--领导界面首页
 */
public interface IMsMngHomeView {
    void getMsHomeVo(MsMngHomeVo emp);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
