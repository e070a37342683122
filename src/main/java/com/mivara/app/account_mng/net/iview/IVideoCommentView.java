/*
 * Callbacks a screen implements to receive the video comment presenter's results: one success
 * method per request type, plus shared methods for server result codes and failures.
 */
package com.mivara.app.account_mng.net.iview;

import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoTypeVo;

import java.util.List;

/**
 * 这个接口是用来给VideoCommentPersent调用的
 */

public interface IVideoCommentView {
    /**
     * VideoCommentPersent routes network failures from comment posting and comment list queries
     * here; its other requests report failures through getNetError.
     */
    void getNetInfo(String error);
    void getNetResultCode(int resultCode,String info);
    void getNetError(String error);
    void updateDurationTimeSuccess();
    void commentSuccess();
    void addPlayNumberSuccess();
    void refreshReadMsgSuccess();
    void savePlayTimeSuccess();
    void getCommentList(List<VideoCommentVo> list,int totalCount);
    void getVideoTypeList(List<VideoTypeVo> videoTypeVoList);
    void getVideoTypeDetailList(List<VideoModle> videoModleList);
    void getPressGreate();
    void getVideoDetail(VideoModle videoModle);
    void getPayOrder(PayOrder payOrder);
}
