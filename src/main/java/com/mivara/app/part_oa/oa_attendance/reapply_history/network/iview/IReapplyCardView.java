/*
 * Callbacks ReapplyCardPersent uses to report each request outcome (submit, detail, needed info,
 * image upload path, default checker and writer settings, and delete), plus the shared error and
 * result-code paths.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;

public interface IReapplyCardView {

    void getReapplySuccess();
    void getReapplyDetail(ReapplyDetailVo vo);
    void getNetError(String e);
    void getNetResultCode(int code,String msg);
    void getReapplyNeedInfo(ReapplyNeedVo vo);
    void getUploadPic(String path);

    void setDefaultCheckSuccess();
    void setDefaultWriteSuccess();
    void getDeleteSuccess();
}
