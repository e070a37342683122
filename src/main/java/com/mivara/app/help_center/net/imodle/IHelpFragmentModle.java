/*
 * Model contract: fetch a list of help entries for a request object and answer through a listener.
 */
package com.mivara.app.help_center.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.TyHelp;

import java.util.List;

public interface IHelpFragmentModle {
    void requestIconList(TyHelp tyHelp, IrqListener<List<TyHelp>> iLoginListener);
}
