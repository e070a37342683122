/*
 * Presenter for editing items with MsModleImpl: it changes which items a group uses and adds,
 * updates or deletes single items, each from a string parameter map. Every method caches the view
 * from the base class on first use, starts the model call with an anonymous IrqListener, and
 * forwards the outcome to IMsModleItemView only while viewIsExist() holds. Only adding passes the
 * model's result on, as a ModleItemVo; the other three ignore the returned string and call a
 * success method with no arguments.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IMsModleModle;
import com.mivara.app.part_cz.cz_composite_score.group.net.impl.MsModleImpl;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IMsModleItemView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class MsModlePresent extends BasePersenter<IMsModleItemView> {

    private IMsModleModle iModle;
    /**
     * Stays null until the first request, then holds whatever weakReference.get() returned at that
     * time.
     */
    private IMsModleItemView iView;

    public MsModlePresent() {
        iModle = new MsModleImpl();
    }

    /**
     * 修改班级参加考核的项目
     *  @param vo
     *
     */
    public void updateGroupModle(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The string the model returns is not used; only the fact of success reaches the view.
        iModle.updateGroupMsModle(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateGroupModleSuccess();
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


    /**
     * 新增项目
     *  @param vo
     *
     */
    public void addMsModle(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Typed IrqListener<ModleItemVo> so the new item built by the model can be handed to
        // addItemSuccess.
        iModle.addMsModle(vo, new IrqListener<ModleItemVo>() {
            @Override
            public void getNetResult(ModleItemVo returnVo) {
                if (viewIsExist()) {
                    iView.addItemSuccess(returnVo);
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


    /**
     * 修改项目
     *  @param vo
     *
     */
    public void updateMsModle(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Goes through updateMsModle with a string map, unlike MannerItemPresent, which updates
        // from a ModleItemVo.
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


    /**
     * 删除项目
     *  @param vo
     *
     */
    public void deleteMsModle(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // As with update, the returned string is dropped and the view is only told that deletion
        // succeeded.
        iModle.deleteMsModle(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteItemSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            // Error text and result codes use the same two view methods for all four requests, so
            // the view receives them without knowing which request they came from.
            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
