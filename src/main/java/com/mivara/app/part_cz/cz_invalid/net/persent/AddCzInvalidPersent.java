/*
 * Starts each request through IAddCzInvalidModle (or, for image upload, directly through the file
 * API client) and routes the outcome back to an IAddCzInvalidView. Every public method first
 * caches the view from weakReference into iView. It then passes an anonymous listener whose three
 * branches map success, a server status code with tip, and a network error onto matching view
 * methods. Each branch forwards only when viewIsExist() is true, so a result arriving after that
 * check fails never reaches the view. The methods share no state besides the cached view and can
 * be called in any order.
 */
package com.mivara.app.part_cz.cz_invalid.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IAddCzInvalidModle;
import com.mivara.app.part_cz.cz_invalid.net.impl.AddCzInvalidImpl;
import com.mivara.app.part_cz.cz_invalid.net.iview.IAddCzInvalidView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class AddCzInvalidPersent extends BasePersenter<IAddCzInvalidView> {
    /**
     * Model that performs the requests, created once per presenter.
     */
    private IAddCzInvalidModle iModle = new AddCzInvalidImpl();
    /**
     * Strong reference taken from weakReference on the first request; while weakReference.get()
     * returns null it stays null and the next call tries again.
     */
    private IAddCzInvalidView iView;


    /**
     * Sends productionValue for saving and ignores the returned string: on success the view gets a
     * fixed text, "添加成功" (added successfully) when add is true or "保存成功" (saved successfully)
     * otherwise, so the caller chooses the confirmation wording.
     */
    public void addCzInvalid(ProductionValue productionValue, final boolean add) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addCzInvalid(productionValue, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (add) {
                    if (viewIsExist())
                        iView.getAddCzResult("添加成功");
                } else {
                    if (viewIsExist())
                        iView.getAddCzResult("保存成功");
                }
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });
    }

    /**
     * Submits productionValue for checking and passes the returned NextGrantId to the view
     * unchanged.
     */
    public void checkCzInvalid(ProductionValue productionValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.checkCzInvalid(productionValue, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId nextGrantId) {
                if (viewIsExist())
                    iView.getCheckCzResult(nextGrantId);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });
    }

    /**
     * Uploads file as one JPEG part named files with imgRule as a text part, sending the current
     * token, and does not go through iModle.
     */
    public void uploadImg(File file, String imgRule) {
        if (iView == null) {
            iView = weakReference.get();
        }
        MultipartTypedOutput parts = new MultipartTypedOutput();
        parts.addPart("files", new TypedFile("image/jpeg", file));
        parts.addPart("imgRule", new TypedString(imgRule));
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), parts, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // Status code 0 is success; any other value, e.g. 3, reaches getNetResultCode with
                // the server message instead of a URL.
                if (returnVo.getStatusCode() != 0) {
                    if (viewIsExist())
                        iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // Only the first entry of the returned list goes to the view.
                    if (viewIsExist())
                        iView.getUploadPic(returnVo.getData().get(0));
                }
            }

            // Transport or conversion failures arrive here and reach the view as the
            // RetrofitError's text.
            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Looks up information for the given event and hands the returned ProductionEvent to
     * getAddEventInfo.
     */
    public void requestDefaultEvent(ProductionEvent event) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.getEventInfo(event, new IrqListener<ProductionEvent>() {
            @Override
            public void getNetResult(ProductionEvent returnVo) {
                if (viewIsExist())
                    iView.getAddEventInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });
    }

    /**
     * Same model request as requestGrant; only the view callback, getProductionDetail, differs, so
     * the caller decides how the returned ProductionValue is used.
     */
    public void getProductionDetail(final ProductionValue productionValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCzApplyEvent(productionValue, new IrqListener<ProductionValue>() {
            @Override
            public void getNetResult(ProductionValue returnVo) {
                if (viewIsExist())
                    iView.getProductionDetail(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }

    /**
     * Issues the same requestCzApplyEvent call as getProductionDetail but delivers the result to
     * getGrantInfo, letting one view tell the two responses apart.
     */
    public void requestGrant(final ProductionValue productionValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestCzApplyEvent(productionValue, new IrqListener<ProductionValue>() {
            @Override
            public void getNetResult(ProductionValue returnVo) {
                if (viewIsExist())
                    iView.getGrantInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }

    /**
     * Passes productionValue to the model's read request and forwards whatever object comes back,
     * untyped, to the view.
     */
    public void toReadProduction(final ProductionValue productionValue) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.toReadProduction(productionValue, new IrqListener<Object>() {
            @Override
            public void getNetResult(Object returnVo) {
                if (viewIsExist())
                    iView.toReadProduction(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });


    }

}
