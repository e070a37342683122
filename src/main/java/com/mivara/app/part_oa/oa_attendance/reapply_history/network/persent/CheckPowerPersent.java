/*
 * Presenter that fetches lists of EmpInfoHolder employees for several permission categories
 * through a KqCheckPowerImpl model and hands each list to one IBaseView. Every query follows the
 * same path: cache the view from weakReference on first use, pass a parameter map to a model
 * method, then forward the result list, a result code with message, or an error text, each only
 * while viewIsExist() returns true. All seven queries deliver through the same getNetInfo
 * callback, so a view that starts several queries at once gets no marker of which list answers
 * which query.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqCheckPowerModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqCheckPowerImpl;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckPowerPersent extends BasePersenter<IBaseView<ArrayList<EmpInfoHolder>>> {

    /**
     * One model instance, created in the constructor, serves every query.
     */
    private IKqCheckPowerModle iModle;
    /**
     * Cached view, filled by the first query that finds it null and then reused unchanged by all
     * later queries.
     */
    private IBaseView<ArrayList<EmpInfoHolder>> iView;

    public CheckPowerPersent(){
        iModle = new KqCheckPowerImpl();
    }

    /**
     * 班次审批权限人员
     */
    public void queryCzClassCheckMember(HashMap<String,String> map){
        // The caller's map is forwarded as-is to the model's queryCzClassCheckMember, and this
        // presenter adds no keys.
        if(iView==null){
            iView = weakReference.get();
        }
        // The anonymous listener reads the iView field when each callback fires, not when the
        // request starts.
        iModle.queryCzClassCheckMember(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {

                if(viewIsExist()){
                    // The model's list object itself is passed to the view; nothing here filters
                    // or copies it.
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {

                if(viewIsExist()){
                    // Result code and message pass through unchanged, and this presenter does not
                    // interpret either.
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                // Error text is only forwarded, never logged or retried here.
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 日志审批权限人员
     */
    public void queryLogCheckPowerMember(HashMap<String, String> map){
        // Same flow as the shift query, but the model call is requestLogCheckPowerList.
        if(iView==null){
            iView = weakReference.get();
        }
        iModle.requestLogCheckPowerList(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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

    /**
     * 日志共享人员
     */
    public void queryLogSharedMember(HashMap<String,String> map){
        // Uses the model's queryLogShareMember, and results land in the same getNetInfo callback
        // as every other query here.
        if(iView==null){
            iView = weakReference.get();
        }

        iModle.queryLogShareMember(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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

    /**
     * 申请般配的可编辑人员
     * */
    public void queryApplyWritePowerMember(HashMap<String,String> map){
        // Delegates to queryApplyWritePowerMember with the caller's map unchanged.
        if(iView==null){
            iView = weakReference.get();
        }

        iModle.queryApplyWritePowerMember(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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

    /**
     * 申请般配的可审批人员
     * */
    public void queryApplyCheckPowerMember(HashMap<String,String> map){
        // Delegates to queryApplyCheckPowerMember; from the callback alone the view cannot tell
        // this list apart from the writable-member list.
        if(iView==null){
            iView = weakReference.get();
        }

        iModle.queryApplyCheckPowerMember(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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

    /**
     * 考勤权限人员
     */
    public void queryCheckPowerMember(HashMap<String,String> map){
        // Calls the model's requestCheckPowerList with the caller's map.
        if(iView==null){
            iView = weakReference.get();
        }
        iModle.requestCheckPowerList(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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

    /**
     * 考勤可编辑权限人员
     */
    public void queryWritePowerMember() {

        // Unlike the other queries, this one takes no parameters and builds its own map.
        HashMap<String, String> map = new HashMap<>();
        // The only key sent is enterpriseid, taken from the employee record DbManager returns, so
        // an enterprise id of E1 produces the map {enterpriseid=E1}.
        map.put("enterpriseid",(DbManager.getInstance().getEmployeeInfo(true)).getEnterpriseid());

        if(iView==null){
            iView = weakReference.get();
        }

        // Sends the self-built map to queryKqWritePowerMember.
        iModle.queryKqWritePowerMember(map, new IrqListener<ArrayList<EmpInfoHolder>>() {
            @Override
            public void getNetResult(ArrayList<EmpInfoHolder> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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
