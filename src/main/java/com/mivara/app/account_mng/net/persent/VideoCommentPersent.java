/*
 * Turns video screen actions into calls on a VideoCommentImpl model and relays each reply back to
 * the bound IVideoCommentView. Every public method first binds the view from the base class weak
 * reference if none is cached yet, then passes an anonymous listener to one model method. Each
 * listener checks viewIsExist() before touching the view, so a reply that arrives when that check
 * fails is dropped. Success maps to a request-specific callback, a server code to
 * getNetResultCode, and a failure to getNetInfo or getNetError. Play count and detail requests
 * build their parameters in two maps kept on the presenter and reused between calls.
 */
package com.mivara.app.account_mng.net.persent;

import android.text.TextUtils;

import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.account_mng.net.imodle.IVideoCommentModle;
import com.mivara.app.account_mng.net.impl.VideoCommentImpl;
import com.mivara.app.account_mng.net.iview.IVideoCommentView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public class VideoCommentPersent extends BasePersenter<IVideoCommentView> {
    /**
     * Model that performs every request; it is created with the presenter and never replaced, so
     * all methods share one instance.
     */
    private IVideoCommentModle iModle=new VideoCommentImpl();
    /**
     * View cached from weakReference on the first request of any method. Once set, it is not read
     * again from the weak reference, so later requests keep using the first view obtained; the
     * callbacks still consult viewIsExist() before each use.
     */
    private IVideoCommentView iView;
    /**
     * Parameter map for play count requests, created on first use and then reused, with each call
     * overwriting its id and orgId entries.
     */
    private HashMap<String,String> playMap;
    /**
     * Parameter map shared by requestVideoDetail and requestNextVideoDetail; both write the same
     * two keys, so whichever ran last determines its contents.
     */
    private HashMap<String,String> videoMap;
    /**
     * Posts a comment built from params; the reply string is not passed on, and only
     * commentSuccess is signalled.
     */
    public void requestComment(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestComment(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.commentSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                // Comment posting reports failures through getNetInfo rather than getNetError, so
                // the view must handle both callbacks to see every failure from this presenter.
                if(viewIsExist()){
                    iView.getNetInfo(error);
                }
            }
        });
    }

    /**
     * Loads comments; the list and its total count arrive together through the two-argument
     * getNetResult.
     */
    public void queryComment(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.queryCommentList(params, new IrqMsgListener<List<VideoCommentVo>>() {
            @Override
            public void getNetResult(List<VideoCommentVo> returnVo,String msg) {
                if(viewIsExist()){
                    // msg carries the total count as text: an empty or null msg gives 0, "25"
                    // gives 25, and any non-numeric text makes Integer.parseInt throw
                    // NumberFormatException inside the callback.
                    iView.getCommentList(returnVo,TextUtils.isEmpty(msg)?0:Integer.parseInt(msg));
                }
            }

            @Override
            public void getNetResult(List<VideoCommentVo> returnVo) {

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetInfo(error);
                }
            }
        });
    }
    /**
     * Loads the list of video categories; unlike the comment methods, failures here go to
     * getNetError.
     */
    public void queryVideoTypeList(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.queryVideoTypeList(params, new IrqListener<List<VideoTypeVo>>() {
            @Override
            public void getNetResult(List<VideoTypeVo> returnVo) {
                if(viewIsExist()){
                    iView.getVideoTypeList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
    /**
     * Loads a list of VideoModle through the model's queryVideoDetailList and hands it to
     * getVideoTypeDetailList.
     */
    public void queryVideoTypeDetailList(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.queryVideoDetailList(params, new IrqListener<List<VideoModle>>() {
            @Override
            public void getNetResult(List<VideoModle> returnVo) {
                if(viewIsExist()){
                    iView.getVideoTypeDetailList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Sends a like request; the reply string is discarded and only getPressGreate is called.
     */
    public void requestPressGreate(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestPressGreat(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getPressGreate();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });

    }

    /**
     * Reports one play of videoId, with openId sent under the key orgId. For example, videoId "v1"
     * and openId "o9" leave playMap as {id=v1, orgId=o9}, replacing whatever the previous call
     * stored.
     */
    public void addVideoPlayNumber(String videoId,String openId){
        if(iView==null){
            iView=weakReference.get();
        }
        if(playMap==null){
            playMap = new HashMap<>();
        }
        playMap.put("id",videoId);
        playMap.put("orgId",openId);
        iModle.commitPlayNumber(playMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.addPlayNumberSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
    /**
     * Fetches one video's details using the same id and orgId keys as the play count request, and
     * delivers them to getVideoDetail.
     */
    public void requestVideoDetail(String videoId,String openId){
        if(iView==null){
            iView=weakReference.get();
        }
        if(videoMap==null){
            videoMap = new HashMap<>();
        }
        videoMap.put("id",videoId);
        videoMap.put("orgId",openId);
        iModle.requestVideoDetail(videoMap, new IrqListener<VideoModle>() {
            @Override
            public void getNetResult(VideoModle returnVo) {
                if(viewIsExist()){
                    iView.getVideoDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Same flow as requestVideoDetail but through requestNextVideoDetail; both deliver to
     * getVideoDetail, so the callback alone does not tell the view which of the two requests
     * produced a VideoModle.
     */
    public void requestNextVideoDetail(String videoId,String openId){
        if(iView==null){
            iView=weakReference.get();
        }
        if(videoMap==null){
            videoMap = new HashMap<>();
        }
        videoMap.put("id",videoId);
        videoMap.put("orgId",openId);
        iModle.requestNextVideoDetail(videoMap, new IrqListener<VideoModle>() {
            @Override
            public void getNetResult(VideoModle returnVo) {
                if(viewIsExist()){
                    iView.getVideoDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Sends params through the model's savePlayTime; only the fact of success reaches the view,
     * via savePlayTimeSuccess.
     */
    public void saveVideoPlayTime(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.savePlayTime(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.savePlayTimeSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Requests a PayOrder and passes the returned object to the view as received.
     */
    public void requestVideoPayOrder(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestPayOrder(params, new IrqListener<PayOrder>() {
            @Override
            public void getNetResult(PayOrder returnVo) {
                if(viewIsExist()){
                    iView.getPayOrder(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Takes the openId itself instead of a parameter map and hands it straight to requestReadMsg.
     */
    public void refreshMsgNumber(String openId){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestReadMsg(openId, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.refreshReadMsgSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * The reply, typed Object, is ignored; success only triggers updateDurationTimeSuccess.
     */
    public void updateDurationTime(HashMap<String,String> params){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.updateDurationTime(params, new IrqListener<Object>() {
            @Override
            public void getNetResult(Object returnVo) {
                if(viewIsExist()){
                    iView.updateDurationTimeSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
