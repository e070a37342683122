/*
 * Declares callbacks for error text, a status code with its message, a GdPersonalVo detail and the
 * string result of a delete.
 */
package com.mivara.app.part_score.score_static.net.iView;

import com.mivara.app.part_score.score_static.modle.GdPersonalVo;

public interface IGdPersonalDetailView {
    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

    public void getPersonDetail(GdPersonalVo vo);

    void getDeleteResult(String data);

}
