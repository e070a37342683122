/*
 * Plays one help video full screen in a screenshot-protected window, using the url, title and
 * unNeedShare intent extras, and keeps the shared player in step with stop and restart.
 * getLayoutId adds FLAG_SECURE before returning the layout. initView builds a
 * TxVideoPlayerController, attaches it to the player and starts playback 600 ms later.
 * initListener starts a HomeKeyWatcher that sets pressedHome, and onStop reads that flag to
 * suspend the player through NiceVideoPlayerManager after a home press, or release it otherwise.
 * onRestart clears the flag, watches again and resumes.
 */
package com.mivara.app.help_center.activity;

import android.view.WindowManager;

import butterknife.BindView;

import com.mivara.app.account_mng.util.HomeKeyWatcher;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.mivara.app.yiqi.utils.nicevideoplayer.TxVideoPlayerController;
import com.ralledor.app.R;

public class HelpVideoNewActivity extends MBaseActivity {

    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * Set by the home-key callback and cleared in initListener and onRestart; onStop reads it to
     * choose suspend over release.
     */
    private boolean pressedHome;

    private boolean unNeedShare;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;

    @Override
    protected int getLayoutId() {
        //防止截屏
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_help_video_new;
    }

    @Override
    protected void initView() {
        isFullScreen(niceVideoPlayer);

        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("surl");
        unNeedShare = getIntent().getBooleanExtra("unNeedShare", false);
        String title = getIntent().getStringExtra("title");
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        controller.setVideoUrl(url);
        controller.setHasBackIv(true);
        controller.isUnNeedShare(unNeedShare);
        niceVideoPlayer.setUp(url, null);
        niceVideoPlayer.setController(controller);
        // The start is posted to the player view and runs 600 ms later, not inside initView
        // itself.
        niceVideoPlayer.postDelayed(() -> niceVideoPlayer.start(), 600);

    }

    @Override
    protected void initListener() {
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        // Example: home pressed and then the app reopened gives suspend, then resume; a stop
        // without a home press releases the player.
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        mHomeKeyWatcher.stopWatch();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        // Resume runs on every restart, whichever branch onStop took.
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }
}
