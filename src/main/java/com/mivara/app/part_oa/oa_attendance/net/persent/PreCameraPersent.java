/*
 * Handles the face-picture side of attendance through the PreCameraImpl model: one call uploads a
 * photo file, and one fetches the stored face picture. Each call sets the cached view from
 * weakReference while it is still null, then registers a listener. The string result goes to a
 * different view method for each call. Server codes and network errors go to the shared
 * getNetResultCode and getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.net.imodle.IPreCameraModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.PreCameraImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IPreCameraView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;

/**
 * 识别相关
 */
public class PreCameraPersent extends BasePersenter<IPreCameraView> {

    private IPreCameraView iView;
    private IPreCameraModle iModle;

    public PreCameraPersent() {
        iModle = new PreCameraImpl();
    }

    /**
     * Uploads the given file; the model's string reply goes to getNetInfo, not getFacePic, so the
     * view tells upload replies from query replies by which method is called.
     */
    public void uploadFacePicFile(File file) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.uploadFacePic(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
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
     * Takes no parameters; the string the model returns is passed to getFacePic.
     */
    public void queryFacePic() {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqFaceUrl(new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getFacePic(returnVo);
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
