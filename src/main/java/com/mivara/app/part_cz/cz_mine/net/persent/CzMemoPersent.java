/*
 * Presenter that starts the remark fetch through ICzMemoImpl and forwards each of its three
 * outcomes to the attached ICzMemoView.
 */
package com.mivara.app.part_cz.cz_mine.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;
import com.mivara.app.part_cz.cz_mine.net.imodle.ICzMemoModle;
import com.mivara.app.part_cz.cz_mine.net.impl.ICzMemoImpl;
import com.mivara.app.part_cz.cz_mine.net.iview.ICzMemoView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

public class CzMemoPersent extends BasePersenter<ICzMemoView> {

    private ICzMemoView iView;
    private ICzMemoModle iModle=new ICzMemoImpl();

    public void queryCzMemeAndInvalide() {
        // The view is taken from the inherited weak reference on the first call and cached; later
        // calls reuse the cached one.
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.queryCzMemeAndInvalide(new IrqListener<ProductionRemark>() {
            @Override
            public void getNetResult(ProductionRemark productionRemark) {
                // Each outcome is forwarded only when the inherited viewIsExist check passes at
                // the moment the outcome arrives.
                if(viewIsExist()){
                    iView.getCzMemoAndInvalide(productionRemark);
                }
            }

            @Override
            public void getNetResultCode(int code, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(code,message);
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
