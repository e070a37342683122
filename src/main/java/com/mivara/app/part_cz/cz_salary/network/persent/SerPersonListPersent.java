/*
 * Queries the setting state of people for the conditions in a map through SetPersonListImpl and
 * returns a list of GroupMemberBean to a generic IBaseView. The first call that finds iView null
 * fills it from weakReference. The listener forwards the list, a result code or an error only
 * while viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.ISetPersonListModle;
import com.mivara.app.part_cz.cz_salary.network.impl.SetPersonListImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SerPersonListPersent extends BasePersenter<IBaseView<ArrayList<GroupMemberBean>>> {

    /**
     * Declared with the same generic type as the base class parameter, so getNetInfo accepts the
     * model's list without a cast.
     */
    private IBaseView<ArrayList<GroupMemberBean>> iView;

    private ISetPersonListModle iModle;

    public SerPersonListPersent() {
        iModle = new SetPersonListImpl();
    }

    /**
     * 查询人员的设置状态
     * @param map
     */
    public void requestPersonSetState(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // map is forwarded as given to requestSetPerson; this class adds no parameters of its own.
        iModle.requestSetPerson(map, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> modle) {
                if (viewIsExist()) {
                    iView.getNetInfo(modle);
                }
            }

            @Override
            public void getNetResultCode(int dycode, String errMsg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(dycode, errMsg);
                }
            }

            @Override
            public void getNetError(String errMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errMsg);
                }
            }
        });
    }


}
