/*
 * Sends eight requests to a GroupMemberImpl model, passing the caller's parameter map through, and
 * relays each outcome to the view. The four member list queries (group, Kq, mixed score unset and
 * log group) all end in getNetInfo. The create power, check power and two add operations each
 * report their result string through their own view method. Status codes and error strings from
 * every request use the shared getNetResultCode and getNetError callbacks. The view field is
 * filled from the inherited weak reference on first use, and every forward is guarded by
 * viewIsExist().
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.GroupMemberBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IGroupMemberModle;
import com.mivara.app.part_cz.cz_salary.network.impl.GroupMemberImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IGroupMemberView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupMemberPersent extends BasePersenter<IGroupMemberView> {

    /**
     * Model issuing the requests; one instance per presenter.
     */
    private IGroupMemberModle iModle=new GroupMemberImpl();
    /**
     * Cached view shared by all request methods and all callbacks; once non-null it is not read
     * from the weak reference again.
     */
    private IGroupMemberView iView;


    /**
     * Group member query; the returned list goes unchanged to getNetInfo, the same target used by
     * the other three list queries.
     */
    public void requestGroupMemberInfo(HashMap<String,String> params){
        // Only the first request actually reads the weak reference; later ones skip this because
        // the field is already set.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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
     * Kq member query through the model's requestKqMember; because it shares getNetInfo with the
     * other list queries, overlapping requests leave the view with whichever response arrives
     * last.
     */
    public void requestKqMember(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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
     * Sends a create power request; the model's result string is handed to getCreatePowerInfo as
     * is.
     */
    public void requestCreatePower(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCreatePower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getCreatePowerInfo(returnVo);
                }
            }

            // Non-success code and message from the model are forwarded unchanged, letting the
            // view choose what to show.
            @Override
            public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
                }
            }

            // Error outcome arrives as a plain string and is passed on untouched.
            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });

    }

    /**
     * Check power request; its string result goes to getCheckPowerInfo, kept apart from
     * getCreatePowerInfo so the view can tell the two answers apart.
     */
    public void  requestCheckPowerInfo(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requesCheckPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getCheckPowerInfo(returnVo);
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
     * Runs the model's queryMixScoreUnSetMember call and forwards its list to getNetInfo.
     */
    public void queryMixScoreUnSetMember(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScoreUnSetMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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
     * Adds members to an Ms group; success is reported through getAddMsGroupMemberSuccess with the
     * model's string, while failures use the shared status and error callbacks.
     */
    public void addMsGroupMember(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.addMsGroupMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getAddMsGroupMemberSuccess(returnVo);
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
     * Log group member query; like the other list queries it delivers to getNetInfo.
     */
    public void  requestLogGroupMemberInfo(HashMap<String,String> params){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestLogGroupMember(params, new IrqListener<ArrayList<GroupMemberBean>>() {
            @Override
            public void getNetResult(ArrayList<GroupMemberBean> returnVo) {
                if(viewIsExist()){
                    iView.getNetInfo(returnVo);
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
     * Log group counterpart of addMsGroupMember; its result string goes to getAddLogGroupMember.
     */
    public void addLogGroupMember(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.addLogGroupMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getAddLogGroupMember(returnVo);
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
