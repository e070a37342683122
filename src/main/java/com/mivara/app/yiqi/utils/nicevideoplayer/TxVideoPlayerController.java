/*
 * Reuses the list video controller unchanged and adds one switch that hides its share controls.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.content.Context;
import android.view.View;

import com.ralledor.app.R;

/**
 * 帮助中心、项目附件用的播放控制器：与列表视频控制器相同，另可隐藏分享
 */
public class TxVideoPlayerController extends RecyclerVideoPlayerController {

    public TxVideoPlayerController(Context context) {
        super(context);
    }

    /**
     * @param unNeedShare true 时不显示分享按钮
     */
    public void isUnNeedShare(boolean unNeedShare) {
        // This only hides: passing false leaves the three share views as they are and never shows
        // them again.
        if (unNeedShare) {
            findViewById(R.id.iv_share).setVisibility(View.GONE);
            findViewById(R.id.ll_shared).setVisibility(View.GONE);
            findViewById(R.id.rl_shared_land).setVisibility(View.GONE);
        }
    }
}
