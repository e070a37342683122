/*
 * Presenter for the standard home screen that runs four independent requests through a
 * JkStandardHomeImpl model. These are the module permission lookup, the award types used for
 * filtering, whether the user is an auditor, and the message count. Each method fills the cached
 * view from weakReference if needed, starts its request and passes an IrqListener whose result
 * goes to a matching view method. Request codes and errors from all four share getNetResultCode
 * and getNetError. The calls need no fixed order, and view callbacks are skipped whenever
 * viewIsExist() is false when a reply arrives.
 */
package com.mivara.app.part_score.score_standard.net.persent;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.net.imodle.IJkStandardHomeModle;
import com.mivara.app.part_score.score_standard.net.impl.JkStandardHomeImpl;
import com.mivara.app.part_score.score_standard.net.iview.IJkStadardHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;
import java.util.List;

public class JkStandardHomePersent extends BasePersenter<IJkStadardHomeView> {
    private IJkStandardHomeModle iModle;
    /**
     * Kept after the first non-null weakReference read, so all four requests report to this same
     * view object.
     */
    private IJkStadardHomeView iView;

    public JkStandardHomePersent() {
        iModle = new JkStandardHomeImpl();
    }

    /**
     * Permission query parameters go to the model unchanged. The AppPermissionMk result is handed
     * to getMkPermission, which is declared in IMkPermissionView.
     */
    public void queryMkPermisstion(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.queryMkPermission(map, new IrqListener<AppPermissionMk>() {
            @Override
            public void getNetResult(AppPermissionMk returnVo) {
                if (viewIsExist()) {
                    iView.getMkPermission(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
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
     * Takes no input. The returned JkLargeClass list is passed through as it is, so an empty list
     * reaches the view unchanged.
     */
    public void requestSearchType() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestType(new IrqListener<List<JkLargeClass>>() {
            @Override
            public void getNetResult(List<JkLargeClass> returnVo) {
                if (viewIsExist()) {
                    iView.getSearchType(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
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
     * Takes no parameters. The AwardAuditPeopleRead reply is what tells the view whether the
     * current user is an auditor.
     */
    public void requestCheckPeople() {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestCheckPeople(new IrqListener<AwardAuditPeopleRead>() {
            @Override
            public void getNetResult(AwardAuditPeopleRead returnVo) {
                if (viewIsExist()) {
                    iView.getCheckPeople(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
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
     * The given MessageCount is sent with the request. The view receives the MessageCount that
     * comes back, not the argument.
     */
    public void requestMessageCount(MessageCount messageCount) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestMessageCount(messageCount, new IrqListener<MessageCount>() {
            @Override
            public void getNetResult(MessageCount returnVo) {
                if (viewIsExist()) {
                    iView.getMessageCount(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int requestCode, String resultString) {
                if (viewIsExist()) {
                    iView.getNetResultCode(requestCode, resultString);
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
