/*
 * Presenter for the home work screen: each public method asks the HomeWorkImpl model for one piece
 * of data and relays the outcome to the attached IHomeWorkView. Every request supplies an
 * IrqListener whose three callbacks map a result, a non-success code or a network error onto the
 * matching view method. The view is read from weakReference on the first request and cached in
 * iView. Each callback forwards only when viewIsExist() returns true, so replies for which that
 * check fails are dropped.
 */
package com.mivara.app.home.part_work.net.persent;

import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_work.net.imodle.IHomeWorkModle;
import com.mivara.app.home.part_work.net.impl.HomeWorkImpl;
import com.mivara.app.home.part_work.net.iview.IHomeWorkView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.Course;

import java.util.HashMap;

public class HomeWorkPersent extends BasePersenter<IHomeWorkView> {

    /**
     * Filled from weakReference by whichever request method runs first, then reused by every later
     * callback.
     */
    private IHomeWorkView iView;

    /**
     * One model instance per presenter, shared by all four requests.
     */
    private IHomeWorkModle iModle = new HomeWorkImpl();


    /**
     * Passes the caller's params unchanged to the model; the reply string goes to
     * updateIconResult.
     */
    public void updateIconPower(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.updateIconPower(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The check runs when the reply arrives, not when the request was sent.
                if (viewIsExist()) {
                    iView.updateIconResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String errorMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errorMsg);
                }
            }
        });
    }


    /**
     * The given MessageCount is sent to the model as the request, and the MessageCount that comes
     * back goes to getMessageCount.
     */
    public void requestMessageCount(MessageCount count) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestMessageCount(count, new IrqListener<MessageCount>() {
            @Override
            public void getNetResult(MessageCount returnVo) {
                if (viewIsExist()) {
                    iView.getMessageCount(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String errorMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errorMsg);
                }
            }
        });
    }

    /**
     * Always asks for the banner group keyed by the fixed "advertising" value below; callers
     * cannot choose another group.
     */
    public void getBannerData() {
        if (iView == null) {
            iView = weakReference.get();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("advertising", "APP首页轮播图");
        iModle.getBannerData(params, new IrqListener<BannerData>() {
            @Override
            public void getNetResult(BannerData returnVo) {
                if (viewIsExist()) {
                    iView.getBannerData(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String errorMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errorMsg);
                }
            }
        });

    }

    /**
     * Sends an empty parameter map, so the request carries no filters.
     */
    public void getCourseData() {
        if (iView == null) {
            iView = weakReference.get();
        }
        HashMap<String, String> params = new HashMap<>();
        iModle.getCourseData(params, new IrqListener<Course>() {
            @Override
            public void getNetResult(Course returnVo) {
                if (viewIsExist()) {
                    iView.getCourseData(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String errorMsg) {
                if (viewIsExist()) {
                    iView.getNetError(errorMsg);
                }
            }
        });

    }
}
