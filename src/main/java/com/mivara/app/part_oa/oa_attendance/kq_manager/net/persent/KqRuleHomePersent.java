/*
 * Reads the rule list using a map built by the caller, and sends a whole KqRuleVo back as an
 * update. Both go through KqRuleHomeImpl. The two requests share the cached iView and the same
 * code and error methods on the view, and each result is forwarded only while viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqRuleHomeModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqRuleHomeImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqRuleHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class KqRuleHomePersent extends BasePersenter<IKqRuleHomeView> {
    /**
     * Filled by whichever request runs first. It is null before that, and still null if the
     * reference was empty at the time.
     */
    private IKqRuleHomeView iView;
    private IKqRuleHomeModle iModle = new KqRuleHomeImpl();

    //查询规则首页
    public void queryKqRule(HashMap<String ,String> params){
        if(iView==null){
            iView = weakReference.get();
        }

        // The rules arrive as an ArrayList of KqRuleVo and are passed to getKqRule unchanged.
        iModle.queryKqRuleHome(params, new IrqListener<ArrayList<KqRuleVo>>() {
            @Override
            public void getNetResult(ArrayList<KqRuleVo> returnVo) {
                if(viewIsExist()){
                    iView.getKqRule(returnVo);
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

    //修改规则
    public void updateKqRule(KqRuleVo params){
        if(iView==null){
            iView = weakReference.get();
        }

        // The update sends the rule object itself rather than a map, and passes the server's
        // String reply on to getUpdateRuleResult.
        iModle.updateKqRule(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getUpdateRuleResult(returnVo);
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
