/*
 * Presenter that fetches the apply event history. queryApplyEvent caches the view from the base
 * class's weak reference and forwards the parameter map to an ApplyKqHistoryImpl model. It then
 * sends the event list, a result code with its message, or an error string back to the view. Each
 * callback checks viewIsExist() before calling the view.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyKqHistoryModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyKqHistoryImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyKqHistoryView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class ApplyKqHistoryPresent extends BasePersenter<IApplyKqHistoryView> {
   private IApplyKqHistoryView iView;
   private IApplyKqHistoryModle iModle = new ApplyKqHistoryImpl();

    public void queryApplyEvent(HashMap<String,String> map){
        // Only the first call reads weakReference; later calls reuse the cached view.
        if (iView == null){
            iView = weakReference.get();
        }
      iModle.queryApplyEvent(map, new IrqListener<List<ApplyItemVo>>() {
          @Override
          public void getNetResult(List<ApplyItemVo> returnVo) {
              if (viewIsExist()){
                  iView.getApplyEvent(returnVo);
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
