/*
 * Presenter that runs award standard requests for one view: fetching a standard by id, saving it
 * (add or edit), auditing it and deleting it. Each public method first fills the cached view from
 * the base class's weakReference if it is still null. It then hands the call to an
 * AwardStandardImpl model together with an IrqListener. That listener forwards the result, request
 * code or error to the view only while viewIsExist() is true. For save, audit and delete, the view
 * gets a fixed Chinese message rather than the string the server returned.
 */
package com.mivara.app.part_score.score_standard.net.persent;

import com.mivara.app.part_score.score_standard.net.imodle.IAwardStandardModle;
import com.mivara.app.part_score.score_standard.net.impl.AwardStandardImpl;
import com.mivara.app.part_score.score_standard.net.iview.IAwardStandardView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;

public class AwardStandardPersent extends BasePersenter<IAwardStandardView> {
    /**
     * Model built in the constructor; every request from this presenter goes through it.
     */
    private IAwardStandardModle iModle;
    /**
     * Cached view, read from weakReference on the first request and reused afterwards. If that
     * read gives null, it stays null and the next call reads it again.
     */
    private IAwardStandardView iView;

    public AwardStandardPersent() {
        iModle = new AwardStandardImpl();
    }

    public void getStandardDetail(String eventId) {
        if (iView == null) {
            iView = weakReference.get();
        }

        // The reply arrives later through the listener, and each view callback runs only if
        // viewIsExist() holds at that moment.
        iModle.requestStandard(eventId, new IrqListener<JkEvent>() {
            @Override
            public void getNetResult(JkEvent returnVo) {
                if (viewIsExist()) {
                    iView.getStandardEvent(returnVo);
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
     * Used for both adding and editing, with the event's id deciding which message is shown. The
     * parameter is final so the listener below can read that id once the reply comes back.
     */
    public void addAwardStandard(final JkEvent event) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.addStandard(event, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // A non-null id means an existing standard was saved, so the view gets "修改成功"
                // (edited). A null id gives "添加成功" (added). For example, an event whose id is "12"
                // yields the edit message. The returned string itself is not used.
                if (event.getEventid() != null) {
                    if (viewIsExist()) {
                        iView.addStandardResult("修改成功");
                    }
                } else {
                    if (viewIsExist()) {
                        iView.addStandardResult("添加成功");
                    }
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
     * The map goes to the model unchanged. On success the view always receives "审核通过", whatever
     * the server returned.
     */
    public void checkAwardEvent(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.checkStandard(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.checkStandardResult("审核通过");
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
     * The whole JkEvent is handed to the model, and a successful reply reports the fixed text
     * "删除成功".
     */
    public void deleteAwardEvent(JkEvent map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.deleteStandard(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteStandardResult("删除成功");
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
