/*
 * Presenter for an attendance-correction ("恢复考勤") screen. It turns screen actions into server
 * requests and hands each outcome back to an IKqClockChangeView. Correction time, detail, add,
 * update and photo upload go straight through Retrofit 1 callbacks on YqApiClient or
 * YqApiFileClient. Leave details, scores, approvals, deletion and default members go through an
 * IApplyLeaveModle that reports through IrqListener. Every public method first makes sure the
 * cached view is set. Every callback then calls the view only if viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_attendance.kq_change.activity;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyLeaveModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyLeaveImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IKqClockChangeView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.AddOrUpdateKqChange;
import com.mivara.app.yiqi.entity.KqChange;
import com.mivara.app.yiqi.table.VacationApply;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * Every reply is sorted into three outcomes: a success call specific to the request,
 * getNetResultCode(code, message) for a non-zero server status, or getNetError(text) for a
 * transport failure. A screen only needs those shared error hooks plus the success hooks for the
 * requests it makes.
 */
public class KqClockChangePresent extends BasePersenter<IKqClockChangeView> {


    /**
     * Cached strong reference to the view. It is filled from the inherited weakReference the first
     * time a request runs and is then reused by every later callback.
     */
    private IKqClockChangeView iView;

    /**
     * One model instance is created with the presenter and shared by all model-backed requests. It
     * has no per-call state here.
     */
    private IApplyLeaveModle iModle = new ApplyLeaveImpl();







    // 查询 恢复考勤 之  恢复时间
    public void requestKqChangeTime(HashMap<String,String> map){

        // Runs only while iView is still null. Once set, the cached view is not re-read from
        // weakReference on later requests.
        if (iView == null)
            iView = weakReference.get();

        // The token is read from YqApplication at call time, so each request carries whatever
        // token is current when it is sent.
        YqApiClient.getAPIService().requestKqChangeTime(YqApplication.getToken().getToken(),map, new Callback<ReturnVo<KqChange>>() {
            @Override
            public void success(ReturnVo<KqChange> returnVo, Response response) {
                // A status code of 0 counts as success and its data goes to getKqChangeTimeResult.
                // Any other code, for example 401 with its message, is forwarded unchanged to
                // getNetResultCode.
                if (returnVo.getStatusCode() == 0) {
                    if (viewIsExist())
                        iView.getKqChangeTimeResult(returnVo.getData());
                } else {
                    if (viewIsExist())
                        iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (viewIsExist())
                    iView.getNetError(error.toString());
            }
        });
    }



    // 查询 恢复考勤 详情
    public void requestKqChangeDetail(HashMap<String,String> map){

        if (iView == null)
            iView = weakReference.get();

        // Uses the same request shape as the time query. The caller's map is sent as given, and a
        // status of 0 delivers the KqChange record to getKqChangeResult.
        YqApiClient.getAPIService().requestKqChangeDetail(YqApplication.getToken().getToken(),map, new Callback<ReturnVo<KqChange>>() {
            @Override
            public void success(ReturnVo<KqChange> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    if (viewIsExist())
                        iView.getKqChangeResult(returnVo.getData());



                    } else {
                    if (viewIsExist())
                        iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }

                }

            @Override
            public void failure(RetrofitError error) {

                if (viewIsExist())
                    iView.getNetError(error.toString());
            }
        });
    }



     // 添加 恢复考勤 申请
    public void addKqChange(AddOrUpdateKqChange kqChange){

        if (iView == null)
            iView = weakReference.get();

        // Sends the whole AddOrUpdateKqChange object with the token. On status 0 the String
        // payload returned by the server goes to addEventSuccess.
        YqApiClient.getAPIService().addClockKqChange(YqApplication.getToken().getToken(),kqChange, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {

                if(returnVo.getStatusCode() == 0) {
                    if (viewIsExist())
                        iView.addEventSuccess(returnVo.getData());
                }else{
                    if (viewIsExist())
                       iView.getNetResultCode( returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (viewIsExist())
                    iView.getNetError(error.toString());
            }
        });

    }



     // 修改 恢复考勤 申请
    public void updateKqChange(AddOrUpdateKqChange kqChange){

        if (iView == null)
            iView = weakReference.get();


        // Mirrors addKqChange but calls updatelockKqChange, and its success reaches
        // updateKpChangeEventSuccess instead.
        YqApiClient.getAPIService().updatelockKqChange(YqApplication.getToken().getToken(),kqChange, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {

                if(returnVo.getStatusCode() == 0) {
                    if (viewIsExist())
                        iView.updateKpChangeEventSuccess(returnVo.getData());
                }else{
                    if (viewIsExist())
                        iView.getNetResultCode( returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                if (viewIsExist())
                    iView.getNetError(error.toString());
            }
        });

    }



    // 上传照片, 返回照片地址
    public void uploadImg(File file) {

        if (iView == null)
            iView = weakReference.get();


        // The upload body is multipart with a single part, built fresh on each call.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The part is always labelled image/jpeg, whatever the file's real format.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // The part name "files" is the field the upload endpoint receives the image under.
        multipartTypedOutput.addPart("files", typedFile);


        // Uploads use YqApiFileClient, a separate client from the one used for JSON requests.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> uploadReturnVo, Response response) {

                if (uploadReturnVo.getStatusCode() == 0) {
                    // Only the first URL in the returned list is passed on to getUploadPic. Any
                    // further entries are not used.
                    String modifiedPicUrl = uploadReturnVo.getData().get(0);
                    if (viewIsExist())
                        iView.getUploadPic(modifiedPicUrl);

                }
                else if (viewIsExist())
                    iView.getNetResultCode( uploadReturnVo.getStatusCode(), uploadReturnVo.getMessage());

            }

            @Override
            public void failure(RetrofitError error) {

                if (viewIsExist())
                    iView.getNetError(error.toString());

            }
        });
    }



    // 提交白名单和抄送人的数据
    public void updateWriteOrCheckMember(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();


        // Model-backed requests hand the map to iModle, and the model reports through one of three
        // IrqListener callbacks. Each callback simply forwards to the matching view method.
        iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.updateWhiteOrCheckMemberSuccess(returnVo);

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }




    // 查询 请假时间 上下班时间
    public void requestKqLeaveApplyTime(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();
        // The result is a plain String-to-String map holding the leave and working times. It is
        // passed to getleaveTimeWithKq as received.
        iModle.requestLeaveApplyWithKqTime(map, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> returnVo) {
                if (viewIsExist())
                    iView.getleaveTimeWithKq(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }




    // 查询请假申请详情
    public void requestApplyLeaveDetail(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();

        // The model returns a parsed ApplyLeaveVo, which goes to getApplyLeaveVo.
        iModle.requestLeaveApplyDetail(map, new IrqListener<ApplyLeaveVo>() {
                    @Override
                    public void getNetResult(ApplyLeaveVo returnVo) {
                        if (viewIsExist())
                            iView.getApplyLeaveVo(returnVo);
                    }

                    @Override
                    public void getNetResultCode(int resultCode, String msg) {
                        if (viewIsExist())
                            iView.getNetResultCode(resultCode, msg);
                    }

                    @Override
                    public void getNetError(String error) {
                        if (viewIsExist())
                            iView.getNetError(error);
                    }

        });
    }




    // 修改申请事件
    public void updateApplyLeave(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();

        // Applies changes to an existing application. The caller must put the identifying fields
        // into the map, because nothing is added here.
        iModle.updateApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.updateApplyEventSuccess(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }




    // 查询请假申请的积分
    public void requestLeaveApplyScore(String empid) {

        if (iView == null)
            iView = weakReference.get();


        // Unlike the other requests, this one builds its own map. For example, an empid of "1024"
        // is sent as {"empid": "1024"}.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("empid", empid);
        // The score comes back as a VacationApply table row and is delivered through
        // getVacationApply.
        iModle.requestLeaveApplyScore(map, new IrqListener<VacationApply>() {
            @Override
            public void getNetResult(VacationApply returnVo) {
                if (viewIsExist())
                    iView.getVacationApply(returnVo);

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);

            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);

            }
        });
    }





    // 删除请假申请事件
    public void deleteApplyEvenet(HashMap<String, String> map) {
        if (iView == null)
            iView = weakReference.get();

        // Deletion success returns the server's String message through deleteApplyEventSuccess.
        iModle.deleteApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.deleteApplyEventSuccess(returnVo);

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }



    // 审批申请事件
    public void checkApplyEvent(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();

        // The map carries the approval decision, and on success checkApplySuccess receives the
        // returned String.
        iModle.checkApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.checkApplySuccess(returnVo);

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);

            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);

            }
        });
    }
















    // 查询默认成员
    public void queryDefaultMember(HashMap<String, String> map) {

        if (iView == null)
            iView = weakReference.get();


            // Fetches the default approver and copy-recipient setup as an ApplyDefaultMemberVo for
            // getDefaultMember.
            iModle.queryApplyDefaultMember(map, new IrqListener<ApplyDefaultMemberVo>() {
                @Override
                public void getNetResult(ApplyDefaultMemberVo returnVo) {
                    if (viewIsExist())
                        iView.getDefaultMember(returnVo);

                }

                @Override
                public void getNetResultCode(int resultCode, String msg) {
                    if (viewIsExist())
                        iView.getNetResultCode(resultCode, msg);
                }

                @Override
                public void getNetError(String error) {
                    if (viewIsExist())
                        iView.getNetError(error);
                }
            });


    }

    public void setDefaulWriteMember(HashMap<String, String> map) {
        // Here the view is re-read from weakReference whenever viewIsExist() returns true, instead
        // of only when iView is null as in the methods above.
        if (viewIsExist())
            iView = weakReference.get();

        // Saves the default copy-recipient choice. Success goes to setDefaultWriteSuccess, and
        // errors take the shared paths.
        iModle.setDefaultWrite(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.setDefaultWriteSuccess(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);

            }
        });
    }

    public void setDefaultCheckMember(HashMap<String, String> map) {
        // Uses the same viewIsExist()-based refresh as setDefaulWriteMember.
        if (viewIsExist())
            iView = weakReference.get();

        // Saves the default approver choice. Success goes to setDefaultCheckSuccess.
        iModle.setDefaultCheck(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.setDefaultCheckSuccess(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }
}
