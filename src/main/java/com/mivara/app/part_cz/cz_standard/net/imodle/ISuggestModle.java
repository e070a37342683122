/*
 * Declares loading a suggestion management record and saving an added or edited one. Both report
 * through a listener, not a return value.
 */
package com.mivara.app.part_cz.cz_standard.net.imodle;

import com.mivara.app.part_cz.cz_audit.entity.SuggestMngVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ISuggestModle {

    void requestSuggestMngInfo(HashMap<String, String> params, IrqListener<SuggestMngVo> listener);

    void addOrEidtMngInfo(HashMap<String, String> params, IrqListener<String> listener);

}
