/*
 * Presenter that sends eight requests to a GroupAlMemberImpl model and relays the results to the
 * view. Four list queries (plain, Kq, mixed score and log group) all deliver their ArrayList of
 * GroupMemberBean to the single view method getAllMember. The four deletions each report their
 * result string through a separate view callback. Status codes and error strings from every
 * request share getNetResultCode and getNetError. Each method first fills the view field from the
 * inherited weak reference if it is still null, and each callback forwards only when viewIsExist()
 * is true.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IGroupAlMemberModle;
import com.mivara.app.part_cz.cz_salary.network.impl.GroupAlMemberImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IGroupAlMemberView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupAlMemberPersent extends BasePersenter<IGroupAlMemberView> {

    /**
     * Model that issues the network calls; one instance per presenter, shared by all eight request
     * methods.
     */
    private IGroupAlMemberModle iModle=new GroupAlMemberImpl();
    /**
     * View cached on the first request from the inherited weak reference; later requests reuse it
     * without re-reading the reference.
     */
    private IGroupAlMemberView iView;

    /**
     * Fetches group members with the caller's parameters; the list reaches getAllMember exactly as
     * the model returns it, with no filtering here.
     */
    public void requestGroupMemberInfo(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getAllMember(returnVo);
                }
            }

            // Non-success outcome reported by the model: code and message are passed through
            // unchanged, so the view decides how to present them.
            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
                }
            }

            // Error outcome from the model, delivered as a plain string; the view receives it
            // unchanged.
            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });

    }

    /**
     * Deletes a member using the caller's parameters; the model's result string goes to
     * getDleWagesMemberInfo, which is separate from the other delete callbacks so the view can
     * tell which removal finished.
     */
    public void requestDleMember(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requesDelete(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDleWagesMemberInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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
     * Fetches the Kq member list through a different model call but the same getAllMember callback
     * as requestGroupMemberInfo, so if both are in flight the view ends up with whichever list
     * arrives last.
     */
    public void requestKqMember(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getAllMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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
     * Kq counterpart of requestDleMember; its result string is reported through
     * getDleKqMemberInfo.
     */
    public void requestDleKqMember(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requesDeleteKq(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDleKqMemberInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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

    //项目判断混合赋分人员
    public void queryMixScoreMember(HashMap<String,String> params){
        // Like the other three list queries, this forwards the model's list to getAllMember
        // without change.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestMixScoreGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getAllMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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
     * Removes a member from an Ms group; the outcome string is reported through
     * getDleMsGroupMember.
     */
    public void requestDleMsGroupMember(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requesDeleteMsGroupMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDleMsGroupMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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

    //日志分组人员查询
    public void requestLogGroupMember(HashMap<String,String> params){
        // Loads members of a log group; the list shares getAllMember with the other queries, so a
        // screen that issues several of them must track which one it last requested.
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestLogGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getAllMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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

    //日志分组人员删除
    public void requestDleLogGroupMember(HashMap<String,String> params){
        // Deletes a log group member; the result string goes to getDleLogGroupMember, and failures
        // go through the same shared status and error callbacks as every other request.
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requesDeleteLogGroupMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDleLogGroupMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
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
