/*
 * Runs the unset group member query through GroupMemberImpl and relays each of its three outcomes
 * to the attached IGroupMemberView. The view is read from the base class's weak reference on first
 * use and kept in a field. Every callback first checks viewIsExist(), so nothing is delivered once
 * that check fails.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.IGroupMemberModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.GroupMemberImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.IGroupMemberView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupMemberPersent extends BasePersenter<IGroupMemberView> {

    /**
     * Stays null until the first query; once filled, it is never cleared here.
     */
    private IGroupMemberView iView;

    private IGroupMemberModle iModle = new GroupMemberImpl();

    /**
     * The map is passed to the model unchanged, and results come back through the listener rather
     * than as a return value.
     */
    public void queryUnSetGroupMember(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.queryUnSetLogGroupMember(map, new IrqListener<ArrayList<EmploeeysInfoVo>>() {

            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {

                if (viewIsExist()) {

                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {

                if (viewIsExist()) {

                    iView.getNetError(error);
                }
            }
        });
    }
}
