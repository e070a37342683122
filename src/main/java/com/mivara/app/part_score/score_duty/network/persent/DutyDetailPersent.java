/*
 * Presenter for viewing, adding, editing and deleting a single duty record and for uploading an
 * image for it. Image upload bypasses the model and calls the file API client directly with a
 * multipart body and the current token. Every other action goes through a DutyDetaiImpl model via
 * IrqListener. The view is read from the weak reference on first use, and each callback reaches it
 * only while viewIsExist() holds.
 */
package com.mivara.app.part_score.score_duty.network.persent;

import com.mivara.app.part_score.score_duty.network.imodle.IDutyDetailModle;
import com.mivara.app.part_score.score_duty.network.impl.DutyDetaiImpl;
import com.mivara.app.part_score.score_duty.network.iview.IDutyDetailView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.ResponInfo;

import java.io.File;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class DutyDetailPersent extends BasePersenter<IDutyDetailView> {

    /**
     * Cached on the first call of any request method below and then kept for all later calls.
     */
    private IDutyDetailView iView;

    private IDutyDetailModle iModle;

    public DutyDetailPersent() {
        iModle = new DutyDetaiImpl();
    }

    /**
     * Uploads one image and reports its server URL through getUploadPic.
     */
    public void uploadImg(File file) {
        if (iView == null) {
            iView = weakReference.get();
        }
        MultipartTypedOutput output = new MultipartTypedOutput();
        // The file is sent as a single part named files with MIME type image/jpeg whatever its
        // real format, authenticated with the token from YqApplication.
        output.addPart("files", new TypedFile("image/jpeg", file));
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // A status code of 0 means success; any non-zero code, such as 1, goes to
                // getNetResultCode with the server's message and the data is not read.
                int statusCode = returnVo.getStatusCode();
                if (statusCode != 0) {
                    if (viewIsExist()) {
                        iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    }
                } else {
                    if (viewIsExist()) {
                        // Only the first URL in the returned list is passed on, so the server is
                        // expected to return at least one entry for the single uploaded part.
                        iView.getUploadPic(returnVo.getData().get(0));
                    }
                }

            }

            // Retrofit transport or conversion failures arrive here; the view gets the error's
            // string form rather than a numeric code.
            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist()) {
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }

    /**
     * Deletes the duty identified by the string vo; the model's string reply is handed unchanged
     * to getDeleteResult.
     */
    public void requestDeleteDuty(String vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.getDeleteDetail(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getDeleteResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
     * Loads one duty record by the string key vo and delivers the parsed ResponInfo to
     * getDutyDetail.
     */
    public void requestDutyDetail(String vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.getDutyDetail(vo, new IrqListener<ResponInfo>() {
            @Override
            public void getNetResult(ResponInfo returnVo) {
                if (viewIsExist()) {
                    iView.getDutyDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
     * Creation uses the same editOrAddDuty model call as editDuty; the returned ResponInfo is
     * ignored and the view only receives a fixed success text through getAddDutyResult.
     */
    public void addDuty(ResponInfo vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.editOrAddDuty(vo, new IrqListener<ResponInfo>() {
            @Override
            public void getNetResult(ResponInfo returnVo) {
                if (viewIsExist()) {
                    iView.getAddDutyResult("添加成功");
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
     * Differs from addDuty only in the fixed text passed to the view; both outcomes reach the view
     * through getAddDutyResult.
     */
    public void editDuty(ResponInfo vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.editOrAddDuty(vo, new IrqListener<ResponInfo>() {
            @Override
            public void getNetResult(ResponInfo returnVo) {
                if (viewIsExist()) {
                    iView.getAddDutyResult("修改成功");
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode,msg);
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
