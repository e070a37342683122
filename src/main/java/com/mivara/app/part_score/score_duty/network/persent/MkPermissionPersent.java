/*
 * Presenter that fetches a module permission record through MkPermissionImpl for the given
 * key/value map and hands it to IMkPermissionView. Only the success path reaches the view; result
 * codes and network errors are received and discarded, since the view interface offers no method
 * for them.
 */
package com.mivara.app.part_score.score_duty.network.persent;

import com.mivara.app.part_score.score_duty.network.imodle.IMkPermissionModle;
import com.mivara.app.part_score.score_duty.network.impl.MkPermissionImpl;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

public class MkPermissionPersent extends BasePersenter<IMkPermissionView> {

    private IMkPermissionView iView;

    private IMkPermissionModle iModle;

    public MkPermissionPersent() {
        iModle = new MkPermissionImpl();
    }

    public void queryMkPermisstion(HashMap<String, String> keyValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMkPermission(keyValue, new IrqListener<AppPermissionMk>() {
            @Override
            public void getNetResult(AppPermissionMk returnVo) {
                if (viewIsExist()) {
                    iView.getMkPermission(returnVo);
                }
            }

            // Empty: a non-success code or a network error produces no view callback, so a screen
            // must not block waiting for a result.
            @Override
            public void getNetResultCode(int resultCode, String msg) {
            }

            @Override
            public void getNetError(String error) {
            }
        });
    }
}
