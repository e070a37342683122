/*
 * Presenter that sends a map of score item lists to AddSocreItemImpl and turns the model's
 * callback into view calls. A successful save ignores the returned string and just calls
 * addScoreItemSuccess, while result codes and error text pass straight through.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IAddSocreItemModle;
import com.mivara.app.part_cz.cz_composite_score.group.net.impl.AddSocreItemImpl;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IAddSocreItemView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class AddSocreItemPersent extends BasePersenter<IAddSocreItemView> {

    private IAddSocreItemModle iModle;
    /**
     * Filled from the base class's weakReference on the first request only, then kept for later
     * ones.
     */
    private IAddSocreItemView iView;

    public AddSocreItemPersent() {
        iModle = new AddSocreItemImpl();
    }

    public void addScoreModle(HashMap<String, List<ModleItemVo>> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addScoreModle(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // Each callback checks viewIsExist() first, so a reply that arrives after the view
                // is gone is dropped.
                if (viewIsExist()) {
                    iView.addScoreItemSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });

    }
}
