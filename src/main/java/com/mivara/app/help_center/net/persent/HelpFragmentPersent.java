/*
 * Presenter that starts a help-list request on the model and passes each outcome to the attached
 * view. The view is taken from the base class's weak reference on the first request and kept in a
 * field after that. Every callback checks viewIsExist() first, so a result that arrives after the
 * view is gone is dropped.
 */
package com.mivara.app.help_center.net.persent;

import com.mivara.app.help_center.net.imodle.IHelpFragmentModle;
import com.mivara.app.help_center.net.impl.HelpFragmentImpl;
import com.mivara.app.help_center.net.iview.IHelpFragmentView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.TyHelp;

import java.util.List;

public class HelpFragmentPersent extends BasePersenter<IHelpFragmentView> {
    private IHelpFragmentModle iModle = new HelpFragmentImpl();
    private IHelpFragmentView iView ;

    public void requestIconList(TyHelp tyHelp) {
        if(iView == null){
            iView = weakReference.get() ;
        }
        // The success callback forwards to getIconList; the code and error callbacks keep the same
        // names on the model side and the view side.
        iModle.requestIconList(tyHelp, new IrqListener<List<TyHelp>>() {
            @Override
            public void getNetResult(List<TyHelp> returnVo) {
                if(viewIsExist()){
                    iView.getIconList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
