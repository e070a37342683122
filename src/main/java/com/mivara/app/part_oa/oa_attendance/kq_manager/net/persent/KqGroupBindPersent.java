/*
 * Lists attendance groups and registers the device, with both requests sending a map built by the
 * caller to KqGroupBindImpl. The two requests share the cached iView and handle replies the same
 * three ways. Data goes to a view method specific to the request, while server codes and network
 * errors go to the shared getNetResultCode and getNetError. Every one of these is sent only while
 * viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupBindModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqGroupBindImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqGroupBindView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class KqGroupBindPersent extends BasePersenter<IKqGroupBindView> {

    /**
     * Shared by both requests and set by whichever of them runs first while the reference still
     * holds a view.
     */
    private IKqGroupBindView iView;
    private IKqGroupBindModle iModle = new KqGroupBindImpl();

    //查询考勤组列表
    public void queryKqGroupList(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // The group list arrives as a single KqGroupHomeVo and is passed whole to getGroupList.
        iModle.queryKqGroupList(params, new IrqListener<KqGroupHomeVo>() {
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

    public void requestRegistDevice(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // On success, the server's String result is handed straight to getRegistDeviceResult with
        // no checks in between.
        iModle.requestRegistDevice(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getRegistDeviceResult(returnVo);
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
