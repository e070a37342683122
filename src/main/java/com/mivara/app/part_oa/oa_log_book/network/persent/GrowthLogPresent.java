/*
 * Drives four growth log home requests through GrowthLogImpl: log permissions, the personal
 * LogModle list, the add-log check and the write request. Each public method takes a parameter map
 * and hands it to the matching model call with a new listener. That listener forwards success,
 * server-code and network-error outcomes to the matching IGrowthLogHome callback. All four methods
 * share one cached view field, filled from the base class's weak reference by whichever method
 * runs first, and every forward is guarded by viewIsExist(), so a callback whose check fails is
 * dropped.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.IGrowthLogModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.GrowthLogImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.IGrowthLogHome;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class GrowthLogPresent extends BasePersenter<IGrowthLogHome> {

    /**
     * Shared by all four methods; if weakReference.get() yields null, the next call of any method
     * tries again.
     */
    private IGrowthLogHome iView;

    private IGrowthLogModle iModle = new GrowthLogImpl();

    /**
     * Power flags come back as a HashMap of String to Boolean and go to getLogPower as they are.
     */
    public void queryLogHomePower(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.requestLogPower(map, new IrqListener<HashMap<String, Boolean>>() {

            @Override
            public void getNetResult(HashMap<String, Boolean> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getLogPower(returnVo);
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
     * The model's LogModleVo list is handed to getPersonalLogModle without filtering.
     */
    public void queryPersonalLogModle(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.queryPersonalLogModle(map, new IrqListener<List<LogModleVo>>() {

            @Override
            public void getNetResult(List<LogModleVo> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getPersonalLogModle(returnVo);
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
     * The String-to-String map from the model goes straight to getCheckAddLogState.
     */
    public void checkAddLogState(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.checkAddLogState(map, new IrqListener<HashMap<String, String>>() {

            @Override
            public void getNetResult(HashMap<String, String> returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getCheckAddLogState(returnVo);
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
     * The write result is an untyped Object, so the view must interpret it.
     */
    public void toWrite(HashMap<String, String> map) {

        if (iView == null) {

            iView = weakReference.get();
        }

        iModle.requestWrite(map, new IrqListener<Object>() {

            @Override
            public void getNetResult(Object returnVo) {

                // 每次请求都进行判断，view是否被销毁了
                if (viewIsExist()) {

                    iView.getWriteVo(returnVo);
                }
            }

            // Server failures from any of the four requests share one view callback, so only
            // resultCode and msg tell the view which request failed.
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
