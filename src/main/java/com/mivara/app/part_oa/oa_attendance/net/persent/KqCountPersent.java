/*
 * Feeds an attendance statistics screen with three lists: departments, attendance groups and count
 * rows, each requested through a model built in the constructor. Every public method first caches
 * the view from the base class's weakReference. It then starts one model call whose listener sends
 * the list to a matching view method, and sends result-code and error replies to shared view
 * methods. These relays happen only while viewIsExist() is true. The department and group queries
 * take no arguments, the count query passes its map through, and the three may be called in any
 * order.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqCountModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqCountImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqCountView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

public class KqCountPersent extends BasePersenter<IKqCountView> {
    private IKqCountModle iModle;
    /**
     * This field is filled from weakReference by whichever query runs first; if the lookup returns
     * null it stays null, and the next query tries again.
     */
    private IKqCountView iView;
    public KqCountPersent(){
        iModle = new KqCountImpl();
    }

    /**
     * 请求部门列表
     */
    public void queryDeptList() {
        if(iView == null) {
            iView = weakReference.get();
        }
        // No parameters are sent from here, so which departments come back is decided below this
        // class.
        iModle.requestDeptList(new IrqListener<List<MinDepartment>>() {
            @Override
            public void getNetResult(List<MinDepartment> returnVo) {
                if(viewIsExist()) {
                    iView.getDeptList(returnVo);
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
     * 请求考勤组列表
     */
    public void queryKqGroup() {
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqGroupList(new IrqListener<List<KqGroupVo>>() {
            @Override
            public void getNetResult(List<KqGroupVo> returnVo) {
                if(viewIsExist()) {
                    iView.getKqGroupList(returnVo);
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
     * 请求考勤统计列表
     * @param parames
     */
    public void queryKqCount(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        // The map is forwarded untouched, and this class adds nothing to it, so an empty map
        // reaches the model as it is.
        iModle.requestKqCountList(parames, new IrqListener<List<KqCountVo>>() {
            @Override
            public void getNetResult(List<KqCountVo> returnVo) {
                if(viewIsExist()) {
                    // The list is passed on without checks, so an empty or null list reaches the
                    // view as it is.
                    iView.getKqCountList(returnVo);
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
