/*
 * Creates an attendance group from a KqGroupVo and also deletes groups, fetches their details and
 * validates before submit, using maps built by the caller. Every method goes through
 * KqGroupMngImpl with an IrqListener, caches the view in iView on first use and forwards results
 * only while viewIsExist() holds. Server codes and network errors from all four requests end up in
 * the same getNetResultCode and getNetError. Because create and delete discard the returned
 * String, the view learns only that those calls succeeded.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupMngModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqGroupMngImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 考勤组管理控制层
 */
public class KqGroupMngPersent extends BasePersenter<IKqGroupMngView> {

    /**
     * Set on the first of the four requests and shared by all of their callbacks.
     */
    private IKqGroupMngView iView;
    private IKqGroupMngModle iMole = new KqGroupMngImpl();

    /**设置考勤组**/
    public void createKqGroup(KqGroupVo vo){
        // If weakReference is empty here, iView stays null and later calls try again.
        if(iView==null){
            iView = weakReference.get();
        }

        // The server's String reply is dropped, because getCreateGroupResult takes no argument.
        iMole.createKqGroup(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getCreateGroupResult();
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

    /**删除考勤组**/
    public void deleteKqGroup(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // As with create, success carries no data to the view, and deleteKqGourp acts only as a
        // signal.
        iMole.deleteKqGroup(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.deleteKqGourp();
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

    /**考勤组详情**/
    public void requestGroupDetail(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // Details come back as KqGroupVo, the same type that createKqGroup sends.
        iMole.requestKqGroup(params, new IrqListener<KqGroupVo>() {
            @Override
            public void getNetResult(KqGroupVo returnVo) {
                if(viewIsExist()){
                    iView.getKqGroupDetail(returnVo);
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

    /**提交前验证**/
    public void toCommitBefore(HashMap<String,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // Unlike create and delete, the String from validation is passed to getCommitBeforeResult,
        // and the view decides what it means.
        iMole.toCommitBefore(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getCommitBeforeResult(returnVo);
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
