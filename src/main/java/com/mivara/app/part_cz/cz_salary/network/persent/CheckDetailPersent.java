/*
 * Submits a check through ICheckDetailModle and routes the outcome to ICheckDetaiView. The view is
 * fetched lazily from the inherited weakReference and kept in iView. Each listener callback
 * forwards to the view only when viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckDetailModle;
import com.mivara.app.part_cz.cz_salary.network.impl.CheckDetailImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.ICheckDetaiView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class CheckDetailPersent extends BasePersenter<ICheckDetaiView>{
   private ICheckDetaiView iView;

   private  ICheckDetailModle iModle = new CheckDetailImpl();


   public  void requestCheck(HashMap<String,String> map){
       if (null==iView){
           // Filled only while still null; if the reference yields null now, the next request
           // tries again.
           iView = weakReference.get();
       }
       iModle.requestCheckAccrose(map, new IrqListener<String>() {
           @Override
           public void getNetResult(String returnVo) {
               if (viewIsExist()){
                   iView.getCheckResult(returnVo);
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
