/*
 * Presenter that asks GroupMngImpl for a MsGroupMngVo using a string parameter map and passes the
 * answer to IGroupMngView. Result codes and error text go to the view's matching methods
 * unchanged.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IGroupMngModle;
import com.mivara.app.part_cz.cz_composite_score.group.net.impl.GroupMngImpl;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IGroupMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class MsGroupMngPresent extends BasePersenter<IGroupMngView> {

    private IGroupMngModle iModle;
    /**
     * Taken from the base class's weakReference on the first request only, then reused for every
     * later request.
     */
    private IGroupMngView iView;

    public MsGroupMngPresent() {
        iModle = new GroupMngImpl();
    }

    /**
     * 查询班级项目模板
     *  @param vo
     *
     */
    public void requestGourp(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestMsGroupVo(vo, new IrqListener<MsGroupMngVo>() {
            @Override
            public void getNetResult(MsGroupMngVo returnVo) {
                // The view is called only while viewIsExist() is true, so a late reply after the
                // view is gone is ignored.
                if (viewIsExist()) {
                    iView.getGroupVo(returnVo);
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
