/*
 * Loads the member list for checking as OaSalaryOne rows and hands it to a generic IBaseView. The
 * model call takes no parameters. The view is read lazily from weakReference into iView, and each
 * callback forwards to it only when viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckMemberModle;
import com.mivara.app.part_cz.cz_salary.network.impl.CheckMemberImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;

/**
 * The view type is the generic IBaseView parameterised with the list type, so getNetInfo receives
 * the rows directly.
 */
public class CheckMemberPersent extends BasePersenter<IBaseView<ArrayList<OaSalaryOne>>>{

    private IBaseView<ArrayList<OaSalaryOne>>iView;

    private ICheckMemberModle iModle = new CheckMemberImpl();


    public  void  requestCheckMember(){
        if (null==iView){
            iView = weakReference.get();
        }
        // This model method is named requestCheckList but takes only a listener; on success the
        // list is passed straight through to getNetInfo.
        iModle.requestCheckList(new IrqListener<ArrayList<OaSalaryOne>>() {
            @Override
            public void getNetResult(ArrayList<OaSalaryOne> returnVo) {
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
}
