/*
 * Presenter for leave applications. Each public method passes a parameter map to the
 * ApplyLeaveImpl model and sends the model's asynchronous reply back to the view. Most methods
 * first cache the view from the inherited weak reference into iView. They then supply an
 * IrqListener whose three callbacks send data, a status code with a message, or an error string to
 * the matching view methods. Every callback reaches the view only after viewIsExist() returns
 * true, so a reply is discarded whenever that check fails. uploadImg instead builds a multipart
 * body itself and calls the file API client with the session token.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyLeaveModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyLeaveImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyLeaveView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.VacationApply;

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
 * Description: 请假申请
 */

public class ApplyLeavePresent extends BasePersenter<IApplyLeaveView> {

    /**
     * Cached view used by every callback. Most request methods fill it lazily from weakReference,
     * and all callbacks then reuse it without reading the reference again.
     */
    private IApplyLeaveView iView;
    /**
     * Model that performs the requests. It is created once in the constructor and shared by all
     * methods, so each request goes through the same ApplyLeaveImpl instance.
     */
    private IApplyLeaveModle iModle;

    public ApplyLeavePresent() {
        iModle = new ApplyLeaveImpl();
    }

    //写入人或者审核人
    public void updateWriteOrCheckMember(HashMap<String, String> map) {
        // The view is read only while nothing is cached. Once set, iView keeps pointing at the
        // first view obtained, even if the weak reference later yields another.
        if (iView == null) {
            iView = weakReference.get();
        }
        // A success reply is a plain string handed to updateWhiteOrCheckMemberSuccess. The
        // presenter does not inspect or parse it.
        iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateWhiteOrCheckMemberSuccess(returnVo);
                }
            }

            // Reply that carries a status code and message instead of data. Both are forwarded
            // unchanged, so the view decides how to present them.
            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            // Failure reported as text, forwarded through the same getNetError handler that every
            // method here uses.
            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    //根据考勤获取请假时长
    public void requestKqLeaveApplyTime(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The reply is a string-to-string map passed to getleaveTimeWithKq untouched. Reading its
        // keys is left to the view.
        iModle.requestLeaveApplyWithKqTime(map, new IrqListener<HashMap<String, String>>() {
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

    //请假申请详情
    public void requestApplyLeaveDetail(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The callback is typed as ApplyLeaveVo, so the reply is already a converted object by the
        // time it reaches the view.
        iModle.requestLeaveApplyDetail(map, new IrqListener<ApplyLeaveVo>() {
            @Override
            public void getNetResult(ApplyLeaveVo returnVo) {
                if (viewIsExist()) {
                    iView.getApplyLeaveVo(returnVo);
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

    //是否拥有申请权限
    public void requestApplyPermission(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The HaveApplyPermission result goes straight to the view, which decides whether to allow
        // the application.
        iModle.requestApplyPermission(map, new IrqListener<HaveApplyPermission>() {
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

    //更改请假件事件
    public void updateApplyLeave(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Same callback shape as addApplyLeave. Only the success target differs:
        // updateApplyEventSuccess instead of addEventSuccess.
        iModle.updateApplyEvent(map, new IrqListener<String>() {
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

    //添加请假事件
    public void addApplyLeave(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The returned string goes to addEventSuccess. Errors and status codes share the common
        // view handlers.
        iModle.addApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addEventSuccess(returnVo);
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

    //获取请假统计数据
    public void requestLeaveApplyScore(String empId) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Unlike the other methods, this one builds its own request map. The only parameter sent
        // is "empid", and a null empId is stored as a null value because HashMap accepts null.
        HashMap<String, String> map = new HashMap<>();
        map.put("empid", empId);
        // The reply is typed as VacationApply and passed whole to getVacationApply.
        iModle.requestLeaveApplyScore(map, new IrqListener<VacationApply>() {
            @Override
            public void getNetResult(VacationApply returnVo) {
                if (viewIsExist()) {
                    iView.getVacationApply(returnVo);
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



    //删除事件
    public void deleteApplyEvenet(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // A successful delete reports its string result through deleteApplyEventSuccess.
        iModle.deleteApplyEvent(map, new IrqListener<String>() {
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


    //审核事件
    public void checkApplyEvent(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // A successful review reports its string result through checkApplySuccess. Codes and
        // errors go to the shared handlers.
        iModle.checkApplyEvent(map, new IrqListener<String>() {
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

    //查询默认的记录人和检查人
    public void queryDefaultMember(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The reply is an ApplyDefaultMemberVo holding the defaults, passed to getDefaultMember.
        iModle.queryApplyDefaultMember(map, new IrqListener<ApplyDefaultMemberVo>() {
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

    //设置默认记录人
    public void setDefaulWriteMember(HashMap<String, String> map) {
        // Here the view is read from weakReference whenever viewIsExist() reports true, which
        // replaces any view already cached in iView.
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        // A success string goes to setDefaultWriteSuccess.
        iModle.setDefaultWrite(map, new IrqListener<String>() {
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

    //设置默认的审批人
    public void setDefaultCheckMember(HashMap<String, String> map) {
        // The view is refreshed under the same viewIsExist() condition as in setDefaulWriteMember.
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        // A success string goes to setDefaultCheckSuccess.
        iModle.setDefaultCheck(map, new IrqListener<String>() {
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
     */
    public void uploadImg(File path, String imgRule) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The multipart body has two parts: the file under "files", always labelled image/jpeg,
        // and the imgRule text under "imgRule".
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", path));
        multipartTypedOutput.addPart("imgRule", new TypedString(imgRule));

        // Skips the model and calls the file API service directly. It passes the current token
        // from YqApplication, and Retrofit reports the outcome through the Callback's success or
        // failure.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(),
                multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
                    @Override
                    public void success(ReturnVo<List<String>> returnVo, Response response) {
                        if (!viewIsExist()) {
                            return;
                        }
                        // A status code of 0 is the only value treated as success. For example,
                        // code 1 sends its message to getNetResultCode and skips getUploadPic.
                        if (returnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // Only the first string of the returned data list is passed on, so one
                            // upload gives the view one value.
                            iView.getUploadPic(returnVo.getData().get(0));
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (viewIsExist()) {
                            // The whole RetrofitError is turned into text with toString(), so the
                            // view gets the same String type as other network errors.
                            iView.getNetError(retrofitError.toString());
                        }
                    }
                });
    }

}
