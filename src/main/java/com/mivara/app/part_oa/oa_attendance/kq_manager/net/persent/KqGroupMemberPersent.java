/*
 * Presenter that turns screen requests about attendance-related permission groups into calls on a
 * network model, then hands each answer back to the attached view. Every public method follows the
 * same path: it fills the cached iView from the inherited weakReference if it is still null,
 * passes the caller's parameter map to one model method, and supplies an IrqListener with three
 * outcomes. A successful list reply goes to the view's shared getNetInfo, a successful text reply
 * goes to a per-action success method, and a result code or error text is forwarded unchanged.
 * Each callback first checks viewIsExist(), so nothing reaches the view unless that check passes.
 * The view must be attached through the base class before any request is made, because the methods
 * read weakReference without checking it.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupMemberModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqGroupMemberImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqGroupMemberView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The generic argument ties the inherited weakReference to IKqGroupMemberView, which is why
 * weakReference.get() can be assigned to iView with no cast.
 */
public class KqGroupMemberPersent extends BasePersenter<IKqGroupMemberView> {
    /**
     * Created together with the presenter, so each presenter owns its own model instance; every
     * request method in this class goes through this one field.
     */
    private IKqGroupMemberModle iModle=new KqGroupMemberImpl();
    /**
     * Starts as null and is filled on the first request made after the view is attached. Once set
     * it is a strong reference that is never cleared here, so the callbacks keep using that object
     * even if the weak reference later empties.
     */
    private IKqGroupMemberView iView;

    /**
     * Sends the parameters to the model's addVoucherDeductPower and, on success, passes the
     * model's reply text straight to addVoucherMngMemberSuccess.
     */
    public void addVoucherMngPowerMember(HashMap<String, String> params) {
        // If weakReference.get() returns null, iView stays null and the check runs again on the
        // next request; the callbacks still reach iView only through the viewIsExist() guard.
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model call returns at once and the listener is called later, so callers must not
        // expect the view to be updated when this method returns.
        iModle.addVoucherDeductPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // A reply can arrive after the screen is gone; forwarding only when viewIsExist()
                // is true is what keeps a late reply from reaching the view.
                if (viewIsExist()) {
                    iView.addVoucherMngMemberSuccess(returnVo);
                }
            }

            // A non-success code and its message are passed on unchanged, so deciding what a code
            // means and what to show is left to the view.
            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            // Transport or parsing failures arrive here as a single string, separate from server
            // result codes, and are forwarded unchanged as well.
            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Fetches the members that the model's queryVoucherDeductPowerUnsetMember returns and sends
     * the list to getNetInfo.
     */
    public void queryVoucherMngPowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryVoucherDeductPowerUnsetMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {

            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
                // getNetInfo is the same view method used by every list query in this class, so a
                // view that issues more than one of them must itself track which request a list
                // belongs to.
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

    /**
     * Asks the model for the log-management permission members and passes the list to the shared
     * getNetInfo.
     */
    public void queryLogMngPowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogMngPowerMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Same flow as the other list queries, but through the model's queryLogReadPowerMember.
     */
    public void queryLogReadPowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogReadPowerMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Saves the log-creation member setting through the model's setLogCreateMember and reports
     * success with updateLogCreatePowerSuccess.
     */
    public void setCreateLogMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.setLogCreateMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The reply string is not passed on; the view is only told that the save went
                // through, so any data in the reply is dropped here.
                if (viewIsExist()) {
                    iView.updateLogCreatePowerSuccess();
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

    /**
     * Loads the log-creation permission members through the model's queryLogCreatePowerMember and
     * passes the list to getNetInfo.
     */
    public void queryLogCreatePowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogCreatePowerMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Saves the members marked as not needing logs through the model's setLogUnNeedMember; success
     * is signalled by updateLogUnSetPowerSuccess, and the reply text is not forwarded.
     */
    public void setUnNeedLogMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.setLogUnNeedMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateLogUnSetPowerSuccess();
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

    /**
     * Reads back the members marked as not needing logs, which is the list saved by
     * setUnNeedLogMember, and sends it to getNetInfo.
     */
    public void queryLogUnNeedMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogUnNeedMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Loads the log group members through the model's queryLogGrowGroupMember; the result goes to
     * the shared getNetInfo.
     */
    public void queryLogGrowGroupMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLogGrowGroupMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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
    /**
     * Updates the score-detail permission members through the model's updateMixScoreDetailMember
     * and calls updateMixScoreDetailPowerSuccess, which takes no argument, on success.
     */
    public void updateMixScoreDetailPowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.updateMixScoreDetailMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateMixScoreDetailPowerSuccess();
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

    /**
     * Updates the score-creation permission members through the model's updateMixScoreCreateMember
     * and reports success to the view.
     */
    public void updateMixScoreCreatePowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.updateMixScoreCreateMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // A fixed literal is passed here in place of the model's returnVo, so the view
                    // never receives the reply text of this request.
                    iView.updateMixScoreCreatePowerSuccess("");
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


    /**
     * Loads the score-creation permission members through the model's queryMixScoreCreateMember,
     * the read side of updateMixScoreCreatePowerMember.
     */
    public void queryMixScoreCreatePowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScoreCreateMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Loads the score-detail permission members, the read side of updateMixScoreDetailPowerMember;
     * the list goes to getNetInfo.
     */
    public void queryMixScoreDetailPowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScoreDetailPowerMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * The model method called here is queryMixScoreZhMember, not the model method named
     * queryMixScorePowerMember, so look at that model method when changing what this query
     * returns.
     */
    public void queryMixScorePowerMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScoreZhMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * This presenter method delegates to the model's queryMixScorePowerMember; the presenter and
     * model names do not match one to one, so trace the model call, not the name, when editing.
     */
    public void queryMixScoreMngMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScorePowerMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Loads the score members that the model's queryMixScoreUnSetMember returns and passes them to
     * getNetInfo.
     */
    public void queryMixScoreUnSetMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryMixScoreUnSetMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Saves the members who need no score through the model's setNoNeedMixScoreMember and calls
     * setMixScoreUnNeedMemberSuccess, dropping the reply text.
     */
    public void setMixScoreUnNeedMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.setNoNeedMixScoreMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.setMixScoreUnNeedMemberSuccess();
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

    /**
     * Reads back the members who need no score through the model's queryNoNeedMixScoreMember, the
     * read side of setMixScoreUnNeedMember.
     */
    public void queryMixScoreUnNeedMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryNoNeedMixScoreMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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

    /**
     * Adds customer-receive members through the model's addCustomerReceiveMember; success calls
     * addCustomerReceiveSuccess with no data.
     */
    public void addCustomerAllotMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addCustomerReceiveMember(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addCustomerReceiveSuccess();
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

    /**
     * Despite the method name, the model call is requestCustomerAllotPower; success is reported
     * through getCustomerAllotSuccess and the reply text is not forwarded.
     */
    public void setCustomerAllotMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCustomerAllotPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getCustomerAllotSuccess();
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

    /**
     * Loads the customer-receive permission members through the model's
     * requestCustomerAllotMember; note that this presenter name and the model name differ.
     */
    public void queryCtmReceivePower(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCustomerAllotMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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
    /**
     * Loads the customer-allot permission members through the model's requestCtmAllotPower and
     * passes the list to the shared getNetInfo.
     */
    public void queryCtmAllotPower(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCtmAllotPower(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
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
    /**
     * 查询考勤权限信息
     */
    public void requestCheckPowerInfo(HashMap<String, String> params) {
        // Same lazy fill as in the other request methods; it must come before the model call so
        // that the callbacks below use the current view.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requesCheckPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // Unlike the save methods, the raw reply string is handed to getCheckPowerInfo, so
                // any parsing of the permission data happens in the view.
                if (viewIsExist()) {
                    iView.getCheckPowerInfo(returnVo);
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

    /**
     * 请求考勤管理员组成员数据
     */
    public void requestGroupMemberInfo(HashMap<String, String> params) {
        // Fills iView lazily, then sends the caller's parameters to the model's
        // requestGroupMember.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestGroupMember(params, new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
                if (viewIsExist()) {
                    // The group list arrives through the same getNetInfo as every other list query
                    // here.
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
    /**
     * 获取考勤管理员组人员
     */
    public void queryCreateKqGroupMember() {
        // This is the only request here that takes no parameter map, so anything the request needs
        // has to be supplied by the model's requestCreateGroupMember itself.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCreateGroupMember(new IrqListener<ArrayList<EmploeeysInfoVo>>() {
            @Override
            public void getNetResult(ArrayList<EmploeeysInfoVo> returnVo) {
                if (viewIsExist()) {
                    // The member list is forwarded unchanged to getNetInfo, the same as in the
                    // other list queries.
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
    /**
     * 修改考勤管理员组权限
     */
    public void requestCreatePower(HashMap<String, String> params) {
        // Fills iView lazily before the model's requestCreatePower is called with the caller's
        // parameters.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCreatePower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // The reply text is passed to getCreatePowerInfo rather than dropped, so the
                    // view can read what the server returned after the change.
                    iView.getCreatePowerInfo(returnVo);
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
