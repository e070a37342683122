/*
 * Presenter that turns each view action for a customer registration detail screen into one call on
 * a RegistDetailImpl model and routes the answer back to the view. Every public method first
 * caches the view from the inherited weak reference. It then hands the model a listener whose
 * callbacks each check viewIsExist() before touching iView, so results that arrive after the view
 * is gone are ignored. Success calls a method specific to the request, while result codes and
 * network errors go to the shared getNetResultCode and getNetError on the view. Two request maps
 * are kept as fields and reused across calls.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import android.text.TextUtils;

import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IRegistDetailModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.RegistDetailImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IRegistDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public class RegistDetailPersent extends BasePersenter<IRegistDetailView> {

    /**
     * Strong copy of the view, filled lazily by whichever request method runs first and kept for
     * later calls; the null check in each method means only that first call reads weakReference.
     */
    private IRegistDetailView iView;

    /**
     * Created with the presenter, so every request in this class goes through the same model
     * instance.
     */
    private IRegistDetailModle iModle = new RegistDetailImpl();

    /**
     * Sends the caller's map to changePublicCtm; the string body of a success is ignored and only
     * changePublicCtmSuccess is signalled.
     */
    public void changeCtmPublic(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.changePublicCtm(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.changePublicCtmSuccess();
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
     * Loads the registration detail for the given query map and passes the parsed
     * CtmRegistDetailVo straight to getRegistDetail.
     */
    public void reqeustRegistDetail(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestRegistDetail(map, new IrqListener<CtmRegistDetailVo>() {
            @Override
            public void getNetResult(CtmRegistDetailVo returnVo) {
                if (viewIsExist()) {
                    iView.getRegistDetail(returnVo);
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
     * Fetches the comment list through a listener that also carries a message, and the number
     * handed to the view alongside the list is parsed from that message.
     */
    public void queryCustomerComment(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryCommentList(map, new IrqMsgListener<List<VideoCommentVo>>() {


            @Override
            public void getNetResult(List<VideoCommentVo> returnVo, String msg) {
                if (viewIsExist()) {
                    // The message is read as an integer: "12" gives 12, null or empty gives 0, and
                    // any non-numeric text makes Integer.parseInt throw NumberFormatException
                    // inside the callback.
                    iView.getCommentList(returnVo, !TextUtils.isEmpty(msg) ? Integer.parseInt(msg) : 0);
                }
            }

            // Does nothing, so a result delivered through this one-argument form never reaches the
            // view.
            @Override
            public void getNetResult(List<VideoCommentVo> returnVo) {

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
     * Loads the customer constants and hands the list unchanged to getConstanstList.
     */
    public void queryCustomerConstants(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryCustomerConstant(map, new IrqListener<List<CustomerConstantsVo>>() {
            @Override
            public void getNetResult(List<CustomerConstantsVo> returnVo) {
                if (viewIsExist()) {
                    iView.getConstanstList(returnVo);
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
     * Created on the first delete and reused afterwards; each call overwrites its single "id"
     * entry, so only the latest id is in the map when it is sent.
     */
    private HashMap<String, String> deleteMap;

    public void deleteConstant(String constantId) {
        if (iView == null) {
            iView = weakReference.get();
        }
        if (deleteMap == null) {
            deleteMap = new HashMap<>();
        }
        deleteMap.put("id", constantId);
        iModle.deleteConstant(deleteMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteConstantsSuccess();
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
     * Reused like deleteMap; every call rewrites both "id" and "content", so no value from an
     * earlier call survives.
     */
    private HashMap<String, String> addOrUpdateMap;

    /**
     * Sends id and content to editConstant; the same success callback, editConstantsSuccess, is
     * used whatever the id holds.
     */
    public void addOrUpdateConstant(String constantId, String content) {
        if (iView == null) {
            iView = weakReference.get();
        }
        if (addOrUpdateMap == null) {
            addOrUpdateMap = new HashMap<>();
        }
        addOrUpdateMap.put("id", constantId);
        addOrUpdateMap.put("content", content);
        iModle.editConstant(addOrUpdateMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.editConstantsSuccess();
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
     * Posts a comment described by the caller's map and reports addCommentSuccess on success,
     * ignoring the returned string.
     */
    public void addComment(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addComment(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addCommentSuccess();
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
     * Unlike the other requests, passes its three ids as separate arguments to requestReadMsg
     * rather than in a map; success triggers refreshReadMsgSuccess.
     */
    public void refreshMsgNumber(String orgIdc, String orgId, String empId) {
//        开阅消息
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestReadMsg(orgIdc, orgId, empId, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.refreshReadMsgSuccess();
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
