/*
 * View side of help-list loading: it receives the list, a server error code, or a network error.
 */
package com.mivara.app.help_center.net.iview;

import com.mivara.app.yiqi.entity.TyHelp;

import java.util.List;

public interface IHelpFragmentView {
    void getNetError(String error);

    void getIconList(List<TyHelp> returnVo);
    void getNetResultCode(int resultCode, String msg);
}
