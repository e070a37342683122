/*
 * Callbacks for a duty-detail screen: the record itself, an uploaded image URL, add, edit and
 * delete outcomes, plus network errors and result codes.
 */
package com.mivara.app.part_score.score_duty.network.iview;

import com.mivara.app.yiqi.entity.ResponInfo;

public interface IDutyDetailView {
    void getDutyDetail(ResponInfo  dutyDetail);

    void getUploadPic(String url);

    void getAddDutyResult(String result);

    void getEditResult(String result);

    void getDeleteResult(String result);

    void getNetError(String error);

    void getNetResultCode(int code, String msg);
}
