/*
 * Fetches a KqGroupHomeVo through KqPlanGroupImpl without any parameters. It passes that object, a
 * server code with its message, or an error string to the view, which is cached on first use.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqPlanGroupModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqPlanGroupImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqPlanGroupView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

public class KqPlanGroupPersent extends BasePersenter<IKqPlanGroupView> {

    /**
     * Cached from weakReference on the first query. It stays null, and is tried again, if the
     * reference is empty then.
     */
    private IKqPlanGroupView iView;
    private IKqPlanGroupModle iModle = new KqPlanGroupImpl();

    //查询考勤组列表
    public void queryKqPlanGroup(){
        if(iView==null){
            iView = weakReference.get();
        }

        // No parameter map is sent, and each outcome is delivered only while viewIsExist() holds.
        iModle.queryKqPlanGroup(new IrqListener<KqGroupHomeVo>() {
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
}
