/*
 * Presenter between an item screen and MannerItemImpl: one call updates a single ModleItemVo, the
 * other queries an item list from a string map. Each method caches the view from the base class on
 * first use, hands an anonymous listener to the model, and forwards the outcome to IMannerItemView
 * only while viewIsExist() holds.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IMannerItemModle;
import com.mivara.app.part_cz.cz_composite_score.group.net.impl.MannerItemImpl;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMannerItemView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public class MannerItemPresent extends BasePersenter<IMannerItemView> {

    /**
     * Set from weakReference only while still null, so the view has to be attached before the
     * first request.
     */
    private IMannerItemView iView;
    private IMannerItemModle iModle;

    public MannerItemPresent() {
        iModle = new MannerItemImpl();
    }

    /**
     * 修改非评分项
     * @param  vo
     */
    public void updateMsModle(ModleItemVo vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.updateMsModle(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateItemSuccess();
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

    public void querModleList(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // IrqMsgListener has a two-argument result callback besides the one-argument one, and only
        // the former is used here.
        iModle.queryModleItem(vo, new IrqMsgListener<List<ModleItemVo>>() {


            @Override
            public void getNetResult(List<ModleItemVo> returnVo, String msg) {
                if (viewIsExist()) {
                    // The message string from the model is handed to the view as the type argument
                    // of getModleItem.
                    iView.getModleItem(returnVo, msg);
                }
            }

            @Override
            public void getNetResult(List<ModleItemVo> returnVo) {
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
