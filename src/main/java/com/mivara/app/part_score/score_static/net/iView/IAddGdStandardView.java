/*
 * Declares callbacks for error text, a status code with its message, a GdScoreType list, and the
 * string results of an add, an edit and a delete.
 */
package com.mivara.app.part_score.score_static.net.iView;

import com.mivara.app.part_score.score_static.modle.GdScoreType;

import java.util.List;

public interface IAddGdStandardView {
    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

    public void getGuTypeList(List<GdScoreType> voList);

    public void getAddTypeResult(String result);

    void getEditTypeResult(String data);

    void getDelTypeResult(String data);

}
