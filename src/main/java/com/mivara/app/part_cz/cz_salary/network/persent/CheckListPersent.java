/*
 * Runs three check-list requests through one ICheckListModle: the list itself, the check
 * permission, and the check setting. Each request fetches the view lazily into the shared iView
 * field. It then wraps the model call in a listener that forwards success, result codes and errors
 * to the matching ICheckListView callback, guarded by viewIsExist(). The requests are independent
 * and may be called in any order, and all three share the same error and result-code callbacks.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckListModle;
import com.mivara.app.part_cz.cz_salary.network.impl.CheckListImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckListView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;

import java.util.HashMap;

/**
 * 核查列表
 */

public class CheckListPersent extends BasePersenter<ICheckListView>{
   /**
    * Cached view shared by all three requests; it is set from weakReference by whichever request
    * runs first with a non-null referent.
    */
   private ICheckListView iView ;

  private ICheckListModle iModle = new CheckListImpl();

   //请求核查列表
   public  void requestCheckList(HashMap<String,String> map){
       if (null==iView){
           iView = weakReference.get();
       }
       iModle.requestCheckList(map, new IrqListener<CheckModle>() {

           @Override
           public void getNetResult(CheckModle returnVo) {
               if (viewIsExist()){
                   iView.getNetInfo(returnVo);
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

    public  void requestUnCheckPower(HashMap<String,String> map){
        if (null==iView){
            iView = weakReference.get();
        }
        // Only the success path differs from requestCheckList: the permission text goes to
        // getCheckPowerResult.
        iModle.requestUnCheckPower(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.getCheckPowerResult(returnVo);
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

    //请求核查设置
    public   void  requestCheckSetting(){
        if (null==iView){
            iView = weakReference.get();
        }
        // Takes no parameters, so an empty map is passed to satisfy the model signature; the whole
        // ReturnVo, not just its data, reaches the view.
        iModle.requestCheckSetting(new HashMap<String, String>(), new IrqListener<ReturnVo<Object>>() {
            @Override
            public void getNetResult(ReturnVo<Object> returnVo) {
                if (viewIsExist()){
                    iView.getCheckSettingInfo(returnVo);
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

}
