/*
 * Backs the location check-in screen with three requests: an attendance check, an image upload and
 * a list of apply types. The check and apply-type calls go through a model built in the
 * constructor and return through IrqListener. The upload skips the model and calls the file API
 * client directly with a Retrofit Callback, so it reads the reply's status code itself. All three
 * cache the view from the base class's weakReference on first use and reach it only while
 * viewIsExist() holds. Success replies go to three different view methods, while failures share
 * getNetResultCode and getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqLocationModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqLocationImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqLocationView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class KqLocationPersent extends BasePersenter<IKqLocationView> {
    private IKqLocationModle iModle;
    /**
     * This view is shared by all three requests; it is cached once from weakReference and not
     * refreshed after that.
     */
    private IKqLocationView iView;
    public KqLocationPersent() {
        iModle = new KqLocationImpl();
    }

    /**
     * 请求考勤信息
     * @param parames
     */
    public void requestKqCheck(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.requestKqCheck(parames, new IrqListener<KqCheckVo>() {
            @Override
            public void getNetResult(KqCheckVo returnVo) {
                if(viewIsExist()) {
                    iView.getKqCheckResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 上传图片的方法
     * @param path
     */
    public void uploadImg(File path) {
        if(iView == null) {
            iView = weakReference.get();
        }
        //多部分上传请求体
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // Every file passed in is sent in a part named files and typed image/jpeg, whatever the
        // file actually holds.
        TypedFile typedFile = new TypedFile("image/jpeg", path);
        multipartTypedOutput.addPart("files", typedFile);
        // This call goes straight to the file client rather than through the model, and the token
        // from YqApplication is read at call time and sent as the first argument.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {

            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // Any status code other than 0 counts as a failure, and its code and message go to
                // the same view method the model-based requests use.
                if (returnVo.getStatusCode() != 0) {
                    if (viewIsExist()) {
                        iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    }
                } else {
                    if (viewIsExist()) {
                        // Only the first entry of the data list is read, so the list must hold at
                        // least one URL here, and any further entries are ignored.
                        String url = returnVo.getData().get(0);
                        iView.getUploadPic(url);
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    // The Retrofit error is turned into text with toString(), so the view receives
                    // a String just as it does from the model-based error path.
                    iView.getNetError(retrofitError.toString());
                }
            }
        });

    }

    /**
     * 请求申请类型
     * @param parames
     */
    public void queryApplyType(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.queryApplyType(parames, new IrqListener<List<ApplyTypeVo>>() {
            @Override
            public void getNetResult(List<ApplyTypeVo> returnVo) {
                if(viewIsExist()) {
                    iView.getTypeList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
