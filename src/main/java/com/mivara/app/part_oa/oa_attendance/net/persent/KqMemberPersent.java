/*
 * Loads member lists for a generic IBaseView: members of an attendance group and members of a
 * MixScore group, both through a KqMemberImpl built in the constructor. Both methods deliver their
 * success through the same callback, getNetInfo. A view that fires both requests therefore cannot
 * tell from the call which list arrived, and it receives the lists in reply order. Each method
 * caches the view from the base class's weakReference on first use and relays replies only while
 * viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqMemberImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class KqMemberPersent extends BasePersenter<IBaseView<ArrayList<EmploeeyVo>>> {
    /**
     * This field is typed as the concrete KqMemberImpl, not an interface, so both query methods
     * are called on that class directly.
     */
    private KqMemberImpl iModle;
    private IBaseView<ArrayList<EmploeeyVo>> iView;
    public KqMemberPersent() {
        iModle = new KqMemberImpl();
    }

    /**
     * 请求考勤组成员
     * @param parames
     */
    public void queryKqMember(HashMap<String, String> parames) {
        // The view is cached once; if get() returns null, the next call retries the lookup.
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.queryKqMember(parames, new IrqListener<ArrayList<EmploeeyVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeyVo> returnVo) {
                if(viewIsExist()) {
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 请求MixScore组成员
     * @param parames
     */
    public void queryMixScoreMember(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        // This uses the same listener shape as queryKqMember; only the model method and the group
        // it reads differ.
        iModle.queryMixScoreGroupMember(parames, new IrqListener<ArrayList<EmploeeyVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeyVo> returnVo) {
                if(viewIsExist()) {
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
