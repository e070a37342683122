/*
 * Callbacks for the suggestion management screen: a loaded record, a save finished with no data, a
 * transport error, or a status code with its message.
 */
package com.mivara.app.part_cz.cz_standard.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.SuggestMngVo;

public interface ISuggestMngView {

    void getMngInfo(SuggestMngVo mngVo);

    void addOrEditResult();

    void getNetError(String msg);

    void getNetResultCode(int code, String msg);

}
