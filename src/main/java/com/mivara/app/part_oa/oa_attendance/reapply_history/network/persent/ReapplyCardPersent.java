/*
 * Presenter for reapply records that submits a reapply, loads one record's detail, deletes a
 * record, loads needed info for an employee, sets default checker and writer members, and uploads
 * an image, all through one ReapplyCardImpl model. Some methods take a ready map from the caller,
 * while others take a single id and build a one-key map themselves. Each method caches the view
 * from weakReference into iView when it is still null, and each callback reaches the
 * IReapplyCardView only while viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.IReapplyCardModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl.ReapplyCardImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview.IReapplyCardView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public class ReapplyCardPersent extends BasePersenter<IReapplyCardView> {

    /**
     * Single model, created in the constructor and used by every request.
     */
    private IReapplyCardModle iModle;
    /**
     * Set by the first request that finds it null, then reused without re-reading weakReference.
     */
    private IReapplyCardView iView;
    public ReapplyCardPersent(){
        iModle = new ReapplyCardImpl();
    }

    /**
     * The map is sent to reapplyCard unchanged.
     */
    public void requestReapply(HashMap<String,String> map){
        if(iView==null){
           iView =weakReference.get();
        }
        iModle.reapplyCard(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    // The string the model returns is dropped, and the view only learns that the
                    // submit succeeded.
                    iView.getReapplySuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    // Code and message are forwarded untouched, and this presenter attaches no
                    // meaning to any code value.
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    // Error text is passed on without retry.
                    iView.getNetError(error);
                }
            }
        });
    }
    /**
     * Builds a one-key map from the id before fetching the detail, so reapplyId "R7" becomes
     * {id=R7}.
     */
    public void requestReapplyDeatil(String reapplyId){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",reapplyId);
        if(iView==null){
            iView = weakReference.get();
        }
        // The detail object goes to getReapplyDetail exactly as the model returned it.
        iModle.reapplyRecordDetail(map, new IrqListener<ReapplyDetailVo>() {
            @Override
            public void getNetResult(ReapplyDetailVo returnVo) {
                if(viewIsExist()){
                    iView.getReapplyDetail(returnVo);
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

    public void deleteReapplyRecord(String recordId){
        if(iView==null){
            iView = weakReference.get();
        }
        HashMap<String,String> map = new HashMap<>();
        // Delete uses the key patchid rather than id, so recordId "R7" is sent as {patchid=R7}.
        map.put("patchid",recordId);
        iModle.deleteReapplyRecord(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    // As with submit, the returned string is ignored and only success is
                    // signalled.
                    iView.getDeleteSuccess();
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

    public void requstReapplyNeedInfo(String empId){
        if(iView==null){
            iView = weakReference.get();
        }

        HashMap<String,String> map = new HashMap<>();
        // The employee id is sent under the key employeeid, e.g. {employeeid=E5}, and the
        // resulting ReapplyNeedVo is passed to the view.
        map.put("employeeid",empId);
        iModle.requestReapplyNeedInfo(map, new IrqListener<ReapplyNeedVo>() {
            @Override
            public void getNetResult(ReapplyNeedVo returnVo) {

                if(viewIsExist()){
                    iView.getReapplyNeedInfo(returnVo);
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

    /**
     * The caller supplies the whole map; on success the view gets a bare signal and the model's
     * string is dropped.
     */
    public void setDefaultCheckMember(HashMap<String,String> map){

        if(iView==null){
            iView = weakReference.get();
        }
        iModle.setDefaultCheckMember(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.setDefaultCheckSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Mirrors setDefaultCheckMember, but calls the model's setDefaultWriteMember and signals
     * setDefaultWriteSuccess.
     */
    public void setDefaultWriteMember(HashMap<String,String> map){
        if(iView==null){
            iView = weakReference.get();
        }

        iModle.setDefaultWriteMember(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.setDefaultWriteSuccess();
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
    /**
     * The File is handed directly to the model's uploadImage, with no parameter map.
     */
    public void uploadImg(File path){

        if(iView==null){
            iView = weakReference.get();
        }
        iModle.uploadImage(path, new IrqListener<ImagePath>() {
            @Override
            public void getNetResult(ImagePath returnVo) {
                if(viewIsExist()){
                    // Only the path string inside the returned ImagePath reaches the view.
                    iView.getUploadPic(returnVo.getPath());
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
