/*
 * Lists attendance groups and lists staff with no group, both through KqGroupHomeImpl with a
 * parameter map supplied by the caller. Each request caches the view on first use. It then passes
 * success data, a server code with its message, or a network error to the view, but only while
 * viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupHomeModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqGroupHomeImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class KqGroupHomePersent extends BasePersenter<IKqGroupHomeView> {

    /**
     * Cached from weakReference by whichever query runs first, and used by the callbacks of both
     * queries.
     */
    private IKqGroupHomeView iView;
    private IKqGroupHomeModle iModle = new KqGroupHomeImpl();

    //查询考勤组列表
    public void queryKqGroupList(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // Unlike queryUnSetMember, the success payload here is one KqGroupHomeVo rather than a
        // list.
        iModle.queryKqGroupModle(params, new IrqListener<KqGroupHomeVo>() {
            @Override
            public void getNetResult(KqGroupHomeVo returnVo) {
                if(viewIsExist()){
                    iView.getGroupList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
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

    /**是查询未设置考勤组的人员**/
    public void queryUnSetMember(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // Staff without a group arrive as an ArrayList of EmploeeyVo and go to getUnSetMember.
        // Codes and errors use the same view methods as the group query, and the callbacks pass
        // nothing that says which request they came from.
        iModle.queryUnSetKqMember(params, new IrqListener<ArrayList<EmploeeyVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeyVo> returnVo) {
                if(viewIsExist()){
                    iView.getUnSetMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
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
