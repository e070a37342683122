/*
 * Groups six requests about member power, all made through one PowerMngSingleImpl. Three of them
 * change state (bind, stop, delete) and report bare success callbacks, ignoring the model's String
 * reply. The other three fetch staff lists as MatchReceiveEmpVo or EInfoVo entries, convert each
 * entry to an EmploeeyVo and deliver the result through the single getAllotPowerMember callback,
 * so the view must remember which query it issued. Every method first fills iView from
 * weakReference if it is still null, and every callback checks viewIsExist() before touching it.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.EInfoVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.MatchReceiveEmpVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IPowerMngSingleModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.PowerMngSingleImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IPowerMngSingleView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客服权限分配
 */
public class PowerMngSinglePersent extends BasePersenter<IPowerMngSingleView> {
    /**
     * This is the cached view shared by all six methods; it is set on the first call of any of
     * them and not re-read afterwards.
     */
    private IPowerMngSingleView iView;
    private IPowerMngSingleModle iModle = new PowerMngSingleImpl();

    //绑定管理层
    public void changeMatchReceiveMember(HashMap<String, String> params) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.matchReceiverMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The model's String reply is discarded, and only the fact of success reaches the
                // view.
                if (viewIsExist()) {
                    iView.matchReceiveMemberSuccess();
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

    //停用管理层
    public void stopReceiverPowerMember(HashMap<String, String> params) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.stopReceiverPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // As with binding, the reply text is dropped and getStopPowerSuccess takes no
                    // argument.
                    iView.getStopPowerSuccess();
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

    //查询匹配的管理层
    public void queryMatchReceiveMember(HashMap<String, String> params) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // Reply entries here are MatchReceiveEmpVo, a different shape from the EInfoVo lists of
        // the two later queries, which is why the conversion below is needed.
        iModle.queryMatchReceiveMember(params, new IrqListener<List<MatchReceiveEmpVo>>() {
            @Override
            public void getNetResult(List<MatchReceiveEmpVo> returnVo) {
                // The list is built before viewIsExist() is checked, so the conversion runs even
                // when no view will receive it.
                ArrayList<EmploeeyVo> list = new ArrayList<>();
                // A null reply yields an empty list rather than null, so the view always gets a
                // list object. For example, a two-entry reply becomes a two-element list in the
                // same order.
                if(returnVo!=null){
                    for(MatchReceiveEmpVo vo:returnVo){
                        EmploeeyVo vo1 = new EmploeeyVo();
                        // Only name, sex, image path and employee id are copied; the other
                        // EmploeeyVo fields are left unset here.
                        vo1.setEmpname(vo.getEmpname());
                        vo1.setSex(vo.getSex());
                        vo1.setImagePath(vo.getImagePath());
                        vo1.setEmpid(vo.getEmpid());
                        list.add(vo1);
                    }
                }
                if (viewIsExist()) {
                    // This shares getAllotPowerMember with the two queries further down, and the
                    // view receives no marker of which query produced the list.
                    iView.getAllotPowerMember(list);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }
        });
    }

    //删除已分配管理层
    public void deleteReceiverPowerMember(HashMap<String, String> params) {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.deleteReceiverPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // Success carries no payload, so the removed entry is not identified to the
                    // view.
                    iView.getDeletePowerSuccess();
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

    //已分配权限人员
    public void queryReceivePowerMember() {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.queryReceiveCtmMemeber(new IrqListener<List<EInfoVo>>() {
            @Override
            public void getNetResult(List<EInfoVo> returnVo) {
                // The same null-to-empty rule applies as in the matching query above.
                ArrayList<EmploeeyVo> list = new ArrayList<>();
                if(returnVo!=null){
                    for(EInfoVo vo:returnVo){
                        EmploeeyVo vo1 = new EmploeeyVo();
                        vo1.setEmpname(vo.getEmployeeName());
                        vo1.setSex(vo.getSex());
                        vo1.setImagePath(vo.getImagePath());
                        // Here the id comes from getId, whereas queryAllotPowerMember reads
                        // getEmpId from the same EInfoVo type. Changing either mapping changes
                        // which id the view sees as empid.
                        vo1.setEmpid(vo.getId());
                        // Only this query fills the three count fields, mapping getNowMonthGH to
                        // publicNumber, getNowMonth to newRegistNumber and getNowDay to
                        // todayRegistNumber. Lists from the other two queries leave these fields
                        // unset.
                        vo1.setPublicNumber(vo.getNowMonthGH());
                        vo1.setNewRegistNumber(vo.getNowMonth());
                        vo1.setTodayRegistNumber(vo.getNowDay());
                        list.add(vo1);
                    }
                }
                if (viewIsExist()) {
                    iView.getAllotPowerMember(list);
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

    //查询分配给管理层的人
    public void queryAllotPowerMember() {
        if (null == iView) {
            iView = weakReference.get();
        }
        // Like queryReceivePowerMember, this takes no parameters, so the model alone decides the
        // scope of the list.
        iModle.queryAllotPowerMembers(new IrqListener<List<EInfoVo>>() {
            @Override
            public void getNetResult(List<EInfoVo> returnVo) {
                ArrayList<EmploeeyVo> list = new ArrayList<>();
                if(returnVo!=null){
                    for(EInfoVo vo:returnVo){
                        EmploeeyVo vo1 = new EmploeeyVo();
                        vo1.setEmpname(vo.getEmployeeName());
                        vo1.setSex(vo.getSex());
                        vo1.setImagePath(vo.getImagePath());
                        // This reads getEmpId rather than getId as in queryReceivePowerMember, and
                        // it copies no count fields.
                        vo1.setEmpid(vo.getEmpId());
                        list.add(vo1);
                    }
                }
                if (viewIsExist()) {
                    iView.getAllotPowerMember(list);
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
