/*
 * Presenter for the apply home screen. Each of its three request methods first caches the view
 * from the base class's weak reference, then hands the request to an ApplyHomeImpl model and
 * routes the listener's outcome back to the view. A successful result goes to a view method
 * specific to that request. Server result codes and network errors all go to the shared
 * getNetResultCode and getNetError view callbacks. Every callback first checks viewIsExist(), so a
 * response that arrives after the view is gone is dropped.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyHomeModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyHomeImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyHomeView;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class ApplyHomePresent extends BasePersenter<IApplyHomeView> {
   /**
    * Filled from weakReference on the first request and then reused by all callbacks; it stays
    * null until one of the request methods has run.
    */
   private IApplyHomeView iView;

   private IApplyHomeModle  iModle = new ApplyHomeImpl();
   //请求部门
    public void requestDepartment(){
        if (iView == null) {
            iView = weakReference.get();
        }
        // The department request takes no parameters, and the returned list is handed to
        // getDeptList as received.
        iModle.requestDepartmentList(new IrqListener<List<SleDeptModle>>() {
            @Override
            public void getNetResult(List<SleDeptModle> returnVo) {
                if (viewIsExist()){
                    iView.getDeptList(returnVo);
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

    //请求申请类型图标
    public void queryApplyTypeIcon(HashMap<String,String> map){
        if (iView == null) {
            iView = weakReference.get();
        }
     // The parameter map is handed to the model, and the icon list comes back through
     // getTypeListIcon.
     iModle.queryApplyTypeIcon(map, new IrqListener<List<ApplyTypeVo>>() {
         @Override
         public void getNetResult(List<ApplyTypeVo> returnVo) {
             if (viewIsExist()){
                 iView.getTypeListIcon(returnVo);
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
   //请求申请类型条件
   public void queryApplyTypeCondition(HashMap<String,String> map){
      if (iView == null){
       iView = weakReference.get();
      }
     // Same flow as the icon query, but the result goes to getTypeListCondition instead of
     // getTypeListIcon.
     iModle.queryApplyTypeCondition(map, new IrqListener<List<ApplyTypeVo>>() {
         @Override
         public void getNetResult(List<ApplyTypeVo> returnVo) {
             if (viewIsExist()){
                 iView.getTypeListCondition(returnVo);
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
