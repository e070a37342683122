/*
 * Presenter for the audit detail screen: each public method takes the view from the inherited
 * weakReference if it has none yet, starts one asynchronous request and turns the reply into a
 * call on that view. Image upload goes straight to YqApiFileClient as a multipart body, while
 * add/edit, area lookup, check, quick check, delete and detail lookup go to a JkAuditDetailImpl
 * model through IrqListener callbacks. Every callback reaches the view only when viewIsExist()
 * holds; otherwise the reply is dropped. Non-zero server status codes go to getNetResultCode and
 * transport failures to getNetError.
 */
package com.mivara.app.part_score.score_audit.net.persent;

import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.part_score.score_audit.net.imodle.IJkAduitDetailModle;
import com.mivara.app.part_score.score_audit.net.impl.JkAuditDetailImpl;
import com.mivara.app.part_score.score_audit.net.iview.IJkAduitDetailView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class JkAuditDetailPersent extends BasePersenter<IJkAduitDetailView> {
    /**
     * View used by every callback below; it stays null until a request method first copies it from
     * weakReference, and is then reused.
     */
    private IJkAduitDetailView iView;
    /**
     * Model that performs every request here except the image upload; one instance lives as long
     * as the presenter.
     */
    private IJkAduitDetailModle iModle = new JkAuditDetailImpl();

    /**
     * 上传图片
     *
     * @param flie
     * @param uploadPosition
     */
    public void uploadImg(File flie, String uploadPosition) {
        // The view is only fetched at this point, so it must already be attached when a request
        // starts; if weakReference gives null, the next request tries again.
        if (iView == null) {
            iView = weakReference.get();
        }
        // Two parts go into one multipart body: the file under the name "files", always typed
        // image/jpeg, and the position string under "imgRule".
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // 注册上传的文件
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", flie));
        //注册上传文件的位置
        multipartTypedOutput.addPart("imgRule", new TypedString(uploadPosition));
        // The current token from YqApplication is sent with the upload, and the callback runs once
        // a response or failure arrives.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput,
                new Callback<ReturnVo<List<String>>>() {
                    @Override
                    public void success(ReturnVo<List<String>> imagePaths, Response response) {
                        // Any non-zero statusCode counts as a refusal and is reported with its
                        // message; only 0 leads on to the uploaded path.
                        if (imagePaths.getStatusCode() != 0) {
                            if (viewIsExist()) {
                                iView.getNetResultCode(imagePaths.getStatusCode(), imagePaths.getMessage());
                            }
                        } else {
                            if (viewIsExist()) {
                                // Only the first path in data is passed on, so the reply is
                                // expected to hold at least one entry for the single uploaded
                                // file.
                                iView.getUploadPic(imagePaths.getData().get(0));
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (viewIsExist()) {
                            // The whole RetrofitError is turned into text with toString() for the
                            // view.
                            iView.getNetError(retrofitError.toString());
                        }
                    }
                });
    }

    /**
     * 添加或修改事件
     *
     * @param jkGrant
     */
    public void addJkEvent(final JkGrantNew jkGrant) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // jkGrant is final because the callback below reads it after the request returns.
        iModle.addJkEvent(jkGrant, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // One request serves both cases: a grant with a grantid is reported as an edit via
                // getEditResult, one whose grantid is null as an add via addEventResult; the
                // returned string itself is not used.
                if (jkGrant.getGrantid() != null) {
                    if (viewIsExist()) {
                        iView.getEditResult("修改成功");
                    }
                } else {
                    if (viewIsExist()) {
                        iView.addEventResult("添加成功");
                    }
                }

            }

            // Status codes and errors from the model are forwarded unchanged, the same pattern
            // every model-backed request in this presenter follows.
            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
     * 获取事件区域
     *
     * @param eventid
     */
    public void getEventArea(String eventid, String grantid) {
        if (iView == null) {
            iView = weakReference.get();
        }

        // A fresh JkGrant carries only the two ids; no other field is set for the area lookup.
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantid);
        jkGrant.setEventid(eventid);
        iModle.getEventArea(jkGrant, new IrqListener<JkEvent>() {
            @Override
            public void getNetResult(JkEvent returnVo) {
                if (viewIsExist()) {
                    iView.getEventArea(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
     * 审核和复审事件
     *
     * @param eventid
     * @param checkstatus
     * @param localpar
     * @param localparcom
     */
    public void checkJkEvent(String eventid, final String checkstatus, String localpar, String localparcom) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // checkstatus is final because the callback uses it to decide which view method gets the
        // NextGrantId.
        iModle.checkJkEvent(eventid, checkstatus, localpar, localparcom, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                // The value "3" routes the result to getResetResult; any other value, null
                // included, goes to getCheckResult. For example checkstatus "3" calls
                // getResetResult, while "1" or null calls getCheckResult.
                if (checkstatus != null && checkstatus.equals("3")) {
                    if (viewIsExist()) {
                        iView.getResetResult(returnVo);
                    }
                } else {
                    if (viewIsExist()) {
                        iView.getCheckResult(returnVo);
                    }
                }

            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
     * 快审事件
     *
     * @param eventid
     * @param localpar
     */
    public void quickJkEvent(String eventid, String localpar) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Quick check returns a NextGrantId like the full check, but always reports it through
        // getQuickResult.
        iModle.quickJkEvent(eventid, localpar, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist()) {
                    iView.getQuickResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
     * 删除事件
     *
     * @param grantid
     */
    public void deleteJkEvent(String grantid) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Delete sends a JkGrant holding only grantid, and the string the model returns is handed
        // to getDeleteResult as is.
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantid);
        iModle.deleteJkEvent(jkGrant, new IrqListener<String>() {

            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getDeleteResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
     * 根据授权id 获取事件的详情
     *
     * @param grantid
     */
    public void requestJkAunditGrant(String grantid) {

        if (iView == null) {
            iView = weakReference.get();
        }
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantid);

        // The detail reply arrives as a JkGrantNewRoot and is passed whole to getGrantResult.
        iModle.requestJkAunditGrant(jkGrant, new IrqListener<JkGrantNewRoot>() {
            @Override
            public void getNetResult(JkGrantNewRoot returnVo) {
                if (viewIsExist()) {
                    iView.getGrantResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(code, msg);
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
