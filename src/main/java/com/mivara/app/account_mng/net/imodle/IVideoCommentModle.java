/*
 * Declares the asynchronous calls used by the video detail and comment screens. These cover the
 * type and detail lists, listing and posting comments, the single and next video detail, play
 * count, play time and duration updates, press and pay order requests, and a message refresh.
 * Parameters travel in a string map built by the caller, except for requestReadMsg, and results
 * come back through the listener rather than as return values.
 */
package com.mivara.app.account_mng.net.imodle;

import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

/**
 * 视频详情和评论
 */
public interface IVideoCommentModle {

    public void queryVideoTypeList(HashMap<String,String> maps, IrqListener<List<VideoTypeVo>> irqListener);

    public void queryVideoDetailList(HashMap<String,String> maps, IrqListener<List<VideoModle>> irqListener);

    /**
     * Takes an IrqMsgListener instead of an IrqListener, so the success callback can receive the
     * server message together with the comment list.
     */
    public void queryCommentList(HashMap<String,String> maps, IrqMsgListener<List<VideoCommentVo>> irqListener);

    public void requestComment(HashMap<String,String> maps, IrqListener<String> irqListener);

    public void requestVideoDetail(HashMap<String,String> maps, IrqListener<VideoModle> irqListener);

    public void requestNextVideoDetail(HashMap<String,String> maps, IrqListener<VideoModle> irqListener);

    public void commitPlayNumber(HashMap<String,String> maps, IrqListener<String> irqListener);

    public void savePlayTime(HashMap<String,String> maps, IrqListener<String> irqListener);

    public void requestPressGreat(HashMap<String,String> maps, IrqListener<String> irqListener);

    public void requestPayOrder(HashMap<String,String> maps, IrqListener<PayOrder> irqListener);

    /**
     * Takes a bare org id string instead of a map; the implementation builds and sends the map
     * itself.
     */
    public void requestReadMsg(String orgId, IrqListener<String> irqListener);
    /**
     * The listener is typed Object because VideoCommentImpl passes null on success, so only the
     * fact that the callback fired carries meaning.
     */
    public void updateDurationTime(HashMap<String,String> maps, IrqListener<Object> irqListener);
}
