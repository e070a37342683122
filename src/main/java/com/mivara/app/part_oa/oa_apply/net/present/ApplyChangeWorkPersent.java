/*
 * Overtime application screens use this presenter to send parameter maps to the model and route
 * the replies back to the view. Each request method first fills the cached view from weakReference
 * and then calls one model method with an IrqListener. The listener's three outcomes reach the
 * view only when viewIsExist() returns true: a parsed result, a non-success code with its message,
 * or an error string. uploadImg skips the model: it builds a multipart body itself and calls the
 * file API client with the current token. The cached iView and the model instance are shared by
 * every request from one presenter.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyChangeWorkModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyChangeWorkImp;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyChangeWorkView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * <pre>
 *     desc   : 加班表单Persenter
 * </pre>
 */
public class ApplyChangeWorkPersent extends BasePersenter<IApplyChangeWorkView> {

    /**
     * Holds a direct reference to the view, taken from weakReference. It is filled lazily by the
     * first request method called, then reused by every later callback.
     */
    private IApplyChangeWorkView iView;
    /**
     * Each presenter creates its own model, and every request method except uploadImg goes through
     * this one instance.
     */
    private IApplyChangeWorkModle iModle = new ApplyChangeWorkImp();

    /**
     * 修改申请的执行人或者抄送人
     *
     * @param hashMap
     */
    public void updateWriteOrCheckMember(HashMap<String, String> hashMap) {

        // The view is read from weakReference only while iView is still null, so after the first
        // call the same view object is kept for later requests.
        if (iView == null) {
            iView = weakReference.get();
        }

        // The caller fills the map with the member fields that need changing. On success, the
        // server's reply string is passed to the view unchanged.
        iModle.updateWhiteOrCheckMemberSuccess(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // Callbacks can arrive after the screen has gone, so every outcome is delivered
                // only when viewIsExist() returns true. Otherwise it is dropped without notice.
                if (viewIsExist()) {
                    iView.updateWhiteOrCheckMemberSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    // Non-success server codes reach one shared view method, so the view must tell
                    // apart which request the code belongs to.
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
     * 请求申请的权限
     */
    public void requestApplyPermission(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // The permission check returns a HaveApplyPermission object rather than a string. The view
        // gets it unchanged and decides what the user may do.
        iModle.requestApplyPermission(hashMap, new IrqListener<HaveApplyPermission>() {
            @Override
            public void getNetResult(HaveApplyPermission returnVo) {
                if (viewIsExist()) {
                    iView.getHaveApplyPermission(returnVo);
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
     * 获取到加班的详细信息
     *
     * @param hashMap
     */
    public void requestApplyDetail(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // The detail request returns an ApplyChangeWorkVo, which the view uses to fill the form
        // for an existing overtime application.
        iModle.requestChangeWorkDetail(hashMap, new IrqListener<ApplyChangeWorkVo>() {
            @Override
            public void getNetResult(ApplyChangeWorkVo returnVo) {

                if (viewIsExist()) {
                    iView.getChangeWorkDetail(returnVo);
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
     * 修改申请加班
     *
     * @param hashMap
     */
    public void updateChangeWorkApply(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }
        // An edit goes through the model's generic updateApplyEvent. Only the success callback
        // differs from the add flow, which makes it possible to tell an edit from a new
        // application.
        iModle.updateApplyEvent(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateApplyEventSuccess(returnVo);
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
     * 去请求获取到请假加班可以申请的时间内
     *
     * @param hashMap
     */
    public void requestKqLeaveApplyTime(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // The reply is a map of strings rather than a typed object, holding the time range allowed
        // for the application. The view gets the map unchanged.
        iModle.requestLeaveApplyWithKqTime(hashMap, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> returnVo) {
                if (viewIsExist()) {
                    iView.getleaveTimeWithKq(returnVo);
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
     * 添加加班申请
     *
     * @param hashMap
     */
    public void addChangeWorkApply(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // Adding a new overtime application reports success through addChangeWorkSuccess. Codes
        // and errors use the same shared view methods as every other request.
        iModle.addApplyChangeWork(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addChangeWorkSuccess(returnVo);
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
     * 删除申请事件
     *
     * @param hashMap
     */
    public void deleteApplyEvenet(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // Deletion uses the model's shared deleteApplyEvent. The map decides which application is
        // removed, and the reply string is passed through unchanged.
        iModle.deleteApplyEvent(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteApplyEventSuccess(returnVo);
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
     * 事件的审核的操作
     *
     * @param hashMap
     */
    public void checkApplyEvent(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // The approve or reject action is carried in the map. The presenter only forwards the
        // server's reply string to checkApplySuccess.
        iModle.checkApplyEvent(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.checkApplySuccess(returnVo);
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
     * 查询默认的执行人或者抄送人
     */

    public void queryDefaultMember(HashMap<String, String> hashMap) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // Looks up the stored default members and returns them as an ApplyDefaultMemberVo for the
        // view to fill the member fields.
        iModle.queryApplyDefaultMember(hashMap, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo returnVo) {
                if (viewIsExist()) {
                    iView.getDefaultMember(returnVo);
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
     * 设置默认的加班执行人
     *
     * @param hashMap
     */
    public void setDefaulWriteMember(HashMap<String, String> hashMap) {

        // Unlike the methods above, this one re-reads the view from weakReference whenever
        // viewIsExist() returns true, rather than only when iView is null.
        if (viewIsExist()) {
            iView = weakReference.get();
        }

        // Stores the chosen default member on the server. The reply string goes to
        // setDefaultWriteSuccess.
        iModle.setDefaultWrite(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.setDefaultWriteSuccess(returnVo);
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
     * 设置默认的加班抄送人
     *
     * @param hashMap
     */
    public void setDefaultCheckMember(HashMap<String, String> hashMap) {

        // Uses the same refresh condition as setDefaulWriteMember, so iView is replaced whenever
        // viewIsExist() returns true.
        if (viewIsExist()) {
            iView = weakReference.get();
        }

        // Mirrors setDefaulWriteMember for the other member list and reports through
        // setDefaultCheckSuccess.
        iModle.setDefaultCheck(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.setDefaultCheckSuccess(returnVo);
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
     * 上传图片
     *
     * @param path
     */
    public void uploadImg(File path, String imgRule) {

        // The view is filled here as in the other methods, because the Retrofit callback below
        // uses iView directly.
        if (iView == null) {
            iView = weakReference.get();
        }

        // The multipart body holds two parts, the image file and the imgRule string. Their part
        // names must match what the upload endpoint reads.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The file is always labelled image/jpeg, whatever its real format or extension.
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", path));
        multipartTypedOutput.addPart("imgRule", new TypedString(imgRule));

        // The token is read from YqApplication at call time and passed as the first argument, so
        // it must already be set before an upload starts.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput,
                new Callback<ReturnVo<List<String>>>() {
                    @Override
                    public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                        // Returns early so that neither branch below runs once the view has gone.
                        if (!viewIsExist()) {
                            return;
                        }
                        // A non-zero status code counts as a server-side failure and goes to
                        // getNetResultCode with the server's message. For example, status 0 with
                        // data ["a.jpg", "b.jpg"] takes the else branch and delivers "a.jpg".
                        if (listReturnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
                            // Only the first entry of the returned list is used, because one file
                            // is sent per call. This branch relies on data holding at least one
                            // entry.
                            iView.getUploadPic(listReturnVo.getData().get(0));
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (viewIsExist()) {
                            // Network and conversion failures are turned into the RetrofitError's
                            // toString() text and delivered through the same getNetError path as
                            // model errors.
                            iView.getNetError(retrofitError.toString());
                        }
                    }
                });

    }

}
