/*
 * Drives the on-screen controls of an embedded video player: it inflates one layout, wires every
 * button and the seek bar to a single click handler, and redraws views when the player reports a
 * play state or display mode change. The player calls onPlayStateChanged, onPlayModeChanged,
 * updateProgress and the show/hide gesture hooks, and the controller calls back into the attached
 * player to start, pause, seek, change speed or switch source. State shared across these paths
 * includes the pay flag, the top/bottom bar visibility with its auto-hide timer, the chosen
 * clarity list and the battery receiver registration. Outside events such as completion, retry,
 * thumb-up and pay taps go to an optional OnVideoStatusChangeListener, and the share buttons build
 * ShareSDK webpage shares from the current video model.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mivara.app.account_mng.VideoPlayTimeHandler;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RecyclerVideoPlayerController extends NiceVideoPlayerController
        implements View.OnClickListener, ShareContentCustomizeCallback
        , ChangeClarityDialog.OnClarityChangedListener, BanSeekBar.OnBanSeekBarChangeListener {

    /**
     * When false, the center start button stays hidden in reset and ignores taps in onClick, and
     * the pay-start overlay is shown instead; it starts true so content plays unless
     * setHasPay(false) is called.
     */
    private boolean isPay = true;
    private Context mContext;
    private ImageView mImage;
    private ImageView mCenterStart;
    private View mBack;
    private View ivBack;
    private TextView mTitle;
    private LinearLayout mBatteryTime;
    private ImageView mBattery;
    private TextView mTime;

    private View llTop;
    private LinearLayout mBottom;
    private ImageView mRestartPause;
    private TextView mPosition;
    private TextView mDuration;
    private BanSeekBar mSeek;
    private ImageView mFullScreen;
    private TextView mClarity;

    private View llSpeed;
    private View ivPress;
    private TextView tvSpeed;
    private TextView tvSpeed75;
    private TextView tvSpeed100;
    private TextView tvSpeed125;
    private TextView tvSpeed150;
    private TextView tvSpeed200;
    private TextView tvSpeedInfo;

    private View tvPayStart;
    private View rlPayStart;

    private ImageView ivShare;
    private View llShared;
    private View tvPay;
    private TextView mLength;

    private LinearLayout mLoading;
    private TextView mLoadText;

    private LinearLayout mChangePositon;
    private TextView mChangePositionCurrent;
    private ProgressBar mChangePositionProgress;
    private LinearLayout mChangeBrightness;
    private ProgressBar mChangeBrightnessProgress;
    private LinearLayout mChangeVolume;
    private ProgressBar mChangeVolumeProgress;

    private LinearLayout mError;
    private TextView mRetry;
    private LinearLayout mCompleted;

    private View mReplay;
    private View mShareQQ;
    private View mShareWX;
    private View mShareWxCircle;

    private View rlSharedLand;
    private View rlWxLand;
    private View rlWxCircleLand;

    private String title;
    /**
     * Tracks whether the top and bottom bars are shown, so a tap on the controller's own area
     * toggles them; setTopBottomVisible and reset keep it in step with the views.
     */
    private boolean topBottomVisible;
    private CountDownTimer mDismissTopBottomCountDownTimer;

    private ChangeClarityDialog mClarityDialog;
    private List<Clarity> clarities;
    /**
     * Index into clarities of the source used at setup; setClarity stores it and
     * setNiceVideoPlayer reuses it, so it must be a valid index into that list.
     */
    private int defaultClarityIndex;

    private VideoModle videoModel;
    /**
     * Persists the chosen playback speed under the key speed_video, read once in init to preselect
     * a speed button and written on every speed tap.
     */
    private SPUtil spUtil;

//        生命周期控制播放时间
    private boolean hasTimmer;

    int preProgress;
    private RelativeLayout.LayoutParams topParams;
    /**
     * Pixel sizes cached by changeTitleHeight; zero means not yet computed, so each conversion
     * runs only on the first call.
     */
    private int dp8px;
    private int dp15px;

    /**
     * Picks the battery icon from ACTION_BATTERY_CHANGED broadcasts; charging and full states take
     * precedence over the level, and only full-screen mode registers it.
     */
    private BroadcastReceiver mBatterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                mBattery.setImageResource(R.drawable.battery_charging);
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                mBattery.setImageResource(R.drawable.battery_full);
            } else {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // Level is scaled to a percentage with float division before the cast; for example
                // level 45 with scale 100 gives 45, which falls in the 21 to 50 band and shows the
                // battery_50 icon.
                int percentage = (int) (((float) level / scale) * 100);
                if (percentage <= 10) {
                    mBattery.setImageResource(R.drawable.battery_10);
                } else if (percentage <= 20) {
                    mBattery.setImageResource(R.drawable.battery_20);
                } else if (percentage <= 50) {
                    mBattery.setImageResource(R.drawable.battery_50);
                } else if (percentage <= 80) {
                    mBattery.setImageResource(R.drawable.battery_80);
                } else if (percentage <= 100) {
                    mBattery.setImageResource(R.drawable.battery_100);
                }
            }
        }
    };
    /**
     * Guards register and unregister so the receiver is registered at most once, since
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private boolean hasRegisterBatteryReceiver;


    public RecyclerVideoPlayerController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Looks up every child view, points all clickable ones and the controller itself at onClick,
     * then restores the saved speed selection; the finds must run before any listener is set or
     * the views would be null.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.recycyler_video_palyer_controller, this, true);
        mCenterStart = findViewById(R.id.center_start);
        mImage = findViewById(R.id.image);

        mBack = findViewById(R.id.back);
        ivBack = findViewById(R.id.iv_back);

        mTitle = findViewById(R.id.title);
        mBatteryTime = findViewById(R.id.battery_time);
        mBattery = findViewById(R.id.battery);
        mTime = findViewById(R.id.time);

        mBottom = findViewById(R.id.bottom);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mPosition = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        mSeek = findViewById(R.id.seek);
        mFullScreen = findViewById(R.id.full_screen);
        mClarity = findViewById(R.id.clarity);

        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed75 = findViewById(R.id.tv_speed_75);
        tvSpeed100 = findViewById(R.id.tv_speed_100);
        tvSpeed125 = findViewById(R.id.tv_speed_125);
        tvSpeed150 = findViewById(R.id.tv_speed_150);
        tvSpeed200 = findViewById(R.id.tv_speed_200);
        tvSpeedInfo = findViewById(R.id.tv_speed_info);

        ivPress = findViewById(R.id.iv_press);
        llSpeed = findViewById(R.id.ll_speed);

        mLength = findViewById(R.id.length);

        llTop = findViewById(R.id.top);
        mLoading = findViewById(R.id.loading);
        mLoadText = findViewById(R.id.load_text);
        mChangePositon = findViewById(R.id.change_position);
        mChangePositionCurrent = findViewById(R.id.change_position_current);
        mChangePositionProgress = findViewById(R.id.change_position_progress);
        mChangeBrightness = findViewById(R.id.change_brightness);
        mChangeBrightnessProgress = findViewById(R.id.change_brightness_progress);
        mChangeVolume = findViewById(R.id.change_volume);
        mChangeVolumeProgress = findViewById(R.id.change_volume_progress);
        mError = findViewById(R.id.error);
        mRetry = findViewById(R.id.retry);

        llShared = findViewById(R.id.ll_shared);
        tvPay = findViewById(R.id.tv_pay);
        mCompleted = findViewById(R.id.completed);
        mReplay = findViewById(R.id.rl_replay);
        mShareQQ = findViewById(R.id.rl_qq);
        mShareWX = findViewById(R.id.rl_wx);
        mShareWxCircle = findViewById(R.id.rl_wx_circle);
        rlPayStart = findViewById(R.id.rl_pay_start);
        tvPayStart = findViewById(R.id.tv_pay_start);

        rlSharedLand = findViewById(R.id.rl_shared_land);
        rlWxCircleLand = findViewById(R.id.rl_wx_circle_land);
        rlWxLand = findViewById(R.id.rl_wx_land);
        ivShare = findViewById(R.id.iv_share);

        mCenterStart.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mClarity.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tvSpeed75.setOnClickListener(this);
        tvSpeed100.setOnClickListener(this);
        tvSpeed125.setOnClickListener(this);
        tvSpeed150.setOnClickListener(this);
        tvSpeed200.setOnClickListener(this);
        ivPress.setOnClickListener(this);
        rlWxLand.setOnClickListener(this);
        rlWxCircleLand.setOnClickListener(this);
        mRetry.setOnClickListener(this);
        mReplay.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareWX.setOnClickListener(this);
        mShareWxCircle.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        mSeek.setOnBanSeekBarChangeListener(this);
        tvPay.setOnClickListener(this);
        tvPayStart.setOnClickListener(this);
        setOnClickListener(this);

        spUtil = new SPUtil(mContext, "yiqisharedata");

        // The saved speed is compared by exact float equality against the five values the speed
        // buttons write, so only those values select a button; a missing key falls back to 1f and
        // selects the normal-speed button, and any other stored value leaves all five unselected.
        float v = spUtil.getFloat("speed_video", 1f);
        if (v == 0.75f) {
            tvSpeed75.setSelected(true);
        } else if (v == 1f) {
            tvSpeed100.setSelected(true);
        } else if (v == 1.25f) {
            tvSpeed125.setSelected(true);
        } else if (v == 1.5f) {
            tvSpeed150.setSelected(true);
        } else if (v == 2f) {
            tvSpeed200.setSelected(true);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        mTitle.setText(title);
    }

    /**
     * Runs the base-class setup first, then passes the attached player and the inherited videoUrl
     * field to the seek bar so it can act on the same video.
     */
    @Override
    public void setVideoUrl(String mUrl) {
        super.setVideoUrl(mUrl);
        mSeek.setmNiceVideoPlayer(mNiceVideoPlayer);
        mSeek.setVideoUrl(videoUrl);
    }


    public void setCurVideoModle(VideoModle videoModel) {
        this.videoModel = videoModel;
    }

    public VideoModle getVideoModel() {
        return videoModel;
    }

    public void setSeekBarEnable(boolean enable) {
        mSeek.setEnabled(enable);
    }

    /**
     * Sets the thumb-up button's starting state; once selected, taps on it are ignored in onClick,
     * so this is how a previously given thumb-up is restored.
     */
    public void setIsThumbUp(boolean isThumbUp) {
        if (ivPress != null)
            ivPress.setSelected(isThumbUp);
    }

    /**
     * Only false changes views here: it hides the share, completion and center start views and
     * shows the pay-start overlay; passing true just updates the flag, which takes effect on the
     * next reset or center tap.
     */
    public void setHasPay(Boolean hasPay) {
        isPay = hasPay;
        if (!hasPay) {
            llShared.setVisibility(GONE);
            rlPayStart.setVisibility(VISIBLE);
            mCompleted.setVisibility(GONE);
            mCenterStart.setVisibility(GONE);
        }
    }

    /**
     * Shows or hides both back views and resets the title bar to its portrait sizes; the flag is
     * also read by onPlayModeChanged and by the back click to decide whether back finishes the
     * Activity.
     */
    public void setHasBackIv(boolean hasBack) {
        this.hasBackIv = hasBack;
        mBack.setVisibility(hasBackIv ? VISIBLE : GONE);
        ivBack.setVisibility(hasBackIv ? VISIBLE : GONE);

        changeTitleHeight(false);
    }

    /**
     * Enabling creates the play-time handler on first use, or clears its queued messages if one
     * exists; onPlayStateChanged then posts to it only while playing and clears it in every other
     * state, so counting stops whenever playback does.
     */
    public void setHasTimmer(boolean hasTimmer) {
        this.hasTimmer = hasTimmer;
        if (hasTimmer) {
            if (playTimeHandler == null) {
                playTimeHandler = new VideoPlayTimeHandler();
            } else {
                playTimeHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Resizes the title bar for landscape or portrait: landscape uses 55dp height, 15dp top
     * padding and 16sp title text, portrait 40dp, no top padding and 15sp, with 8dp side padding
     * either way; setLayoutParams is called last so the changed height is applied.
     */
    private void changeTitleHeight(boolean isLand) {
        if (topParams == null) {
            topParams = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
        }

        if (dp8px == 0) {
            dp8px = DisplayUtil.dp2px(mContext, 8);
        }

        if (dp15px == 0) {
            dp15px = DisplayUtil.dp2px(mContext, 15);
        }

        topParams.height = DisplayUtil.dp2px(mContext, isLand ? 55 : 40);

        llTop.setPadding(dp8px, isLand ? dp15px : 0, dp8px, 0);
        mTitle.setTextSize(isLand ? 16 : 15);
        llTop.setLayoutParams(topParams);
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    @Override
    public void setLenght(long length) {
        mLength.setText(NiceUtil.formatTime(length));
    }

    /**
     * Covers the other call order of setClarity: whichever of the two runs second, when the player
     * and a list of more than one clarity both exist, sets the player up with the default
     * clarity's URL.
     */
    @Override
    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer);
        // 给播放器配置视频链接地址
        if (clarities != null && clarities.size() > 1)
            mNiceVideoPlayer.setUp(clarities.get(defaultClarityIndex).videoUrl, null);
    }


    /**
     * 设置清晰度
     *
     * @param clarities           清晰度视频集合
     * @param defaultClarityIndex 默认清晰度索引
     */
    public void setClarity(List<Clarity> clarities, int defaultClarityIndex) {
        // A null list or one with a single entry is ignored entirely, leaving any earlier clarity
        // setup in place and the clarity button hidden in full screen.
        if (clarities != null && clarities.size() > 1) {
            this.clarities = clarities;
            this.defaultClarityIndex = defaultClarityIndex;
            List<String> clarityGrades = new ArrayList<>();
            for (Clarity clarity : clarities) {
                // Each dialog row reads grade, a space, then p; the dialog reports the chosen row
                // index, which maps straight back into clarities because both lists keep the same
                // order.
                clarityGrades.add(clarity.grade + " " + clarity.p);
            }
            mClarity.setText(clarities.get(defaultClarityIndex).grade);
            mClarityDialog = new ChangeClarityDialog(mContext);
            mClarityDialog.setClarityGrade(clarityGrades, defaultClarityIndex);
            mClarityDialog.setOnClarityCheckedListener(this);
            // 给播放器配置视频链接地址
            if (mNiceVideoPlayer != null) {
                mNiceVideoPlayer.setUp(clarities.get(defaultClarityIndex).videoUrl, null);
            }
        }
    }


    @Override
    protected void onPlayStateChanged(int playState) {
        // Play states arrive as plain ints from the player; each branch resets only the views that
        // state affects, and every state except playing clears pending play-time messages so time
        // is counted only while the video actually plays.
        switch (playState) {
//            准备中
            case 1:
                // Preparing hides the cover, pay overlay, error and completion views and both
                // bars, leaving only the loading indicator with its text.
                rlPayStart.setVisibility(GONE);
                mImage.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                mLoadText.setText("正在准备...");
                mError.setVisibility(GONE);
                mCompleted.setVisibility(GONE);

//取消显示头底部的信息
                llTop.setVisibility(GONE);
                mBottom.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
//                准备就绪
            case 2:
                // 开启更新进度的计时器
                startUpdateProgressTimer();
                break;
//                正在播放
            case 3:
                mLoading.setVisibility(GONE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mCenterStart.setImageResource(R.drawable.vpause);
                // The bars are scheduled to auto-hide only while playback is moving; the two
                // paused states cancel that timer instead so the controls stay on screen.
                startDismissTopBottomTimer();
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                    // Posts message 0 after one second; the handler receives it only while the
                    // player remains in this state, because entering any other state removes it.
                    playTimeHandler.sendEmptyMessageDelayed(0, 1000L);
                }
                break;
//                暂停播放
            case 4:
                mLoading.setVisibility(GONE);
                mCenterStart.setImageResource(R.drawable.vplay);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                cancelDismissTopBottomTimer();
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
//                正在缓冲（播放器正在播放时，缓冲区数据不足，进行缓冲，缓冲区数据足够后恢复播放）。
            case 5:
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_pause);
                mCenterStart.setImageResource(R.drawable.vpause);
                mLoadText.setText("正在缓冲...");
                startDismissTopBottomTimer();
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
//                正在缓冲（播放器暂停播放，缓冲区数据不足，进行缓冲，缓冲区数据足够后恢复暂停。）
            case 6:
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_player_start);
                mCenterStart.setImageResource(R.drawable.vplay);
                mLoadText.setText("正在缓冲...");
                cancelDismissTopBottomTimer();
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
//                播放器错误
            case -1:
                cancelUpdateProgressTimer();
                setTopBottomVisible(false);
                llTop.setVisibility(View.VISIBLE);
                mError.setVisibility(View.VISIBLE);
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
//                播放完成
            case 7:
                if (listener != null) {
                    listener.onVideoComplete();
                }
//                        播放结束后重置保存的播放位置
                NiceUtil.savePlayPosition(mContext, videoUrl, 0L);
                NiceUtil.savePlayMax(mContext, videoUrl, 100L);
                cancelUpdateProgressTimer();
                setTopBottomVisible(false);
                mImage.setVisibility(VISIBLE);
                rlPayStart.setVisibility(GONE);
                llShared.setVisibility(VISIBLE);
                mCompleted.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                llSpeed.setVisibility(GONE);
                tvSpeed.setVisibility(GONE);
                ivShare.setVisibility(GONE);
                mBatteryTime.setVisibility(GONE);
                // The detail button appears only when the video model has a non-empty parent id,
                // which onClick then passes to onPlayVideoDetail.
                if (videoModel != null && !TextUtils.isEmpty(videoModel.getParentId())) {
                    tvPay.setVisibility(VISIBLE);
                }
                if (hasTimmer && playTimeHandler != null) {
                    playTimeHandler.removeCallbacksAndMessages(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        // Modes are 10 for normal, 11 for full screen and 12 for a tiny window; full screen adds
        // speed, share, thumb-up, clock/battery and, with more than one clarity, the clarity
        // button, and the other two modes hide them.
        switch (playMode) {
//                普通模式
            case 10:
                mBack.setVisibility(hasBackIv ? VISIBLE : GONE);
                ivBack.setVisibility(hasBackIv ? VISIBLE : GONE);
                // With a back button the portrait sizes were already applied by setHasBackIv, so
                // only the no-back case resizes the title bar here.
                if (!hasBackIv) {
                    changeTitleHeight(false);
                }
                ivShare.setVisibility(GONE);
                tvSpeed.setVisibility(GONE);
                mFullScreen.setImageResource(R.drawable.vall);
                mFullScreen.setVisibility(VISIBLE);
                mClarity.setVisibility(GONE);
                mBatteryTime.setVisibility(GONE);
                ivPress.setVisibility(GONE);
                llSpeed.setVisibility(GONE);
                rlSharedLand.setVisibility(GONE);

                // Leaving full screen stops battery updates; tiny-window mode does not touch the
                // receiver, so it stays registered if entered straight from full screen.
                if (hasRegisterBatteryReceiver) {
                    mContext.unregisterReceiver(mBatterReceiver);
                    hasRegisterBatteryReceiver = false;
                }
                break;
            //全屏模式
            case 11:
                if (!hasBackIv) {
                    changeTitleHeight(true);
                }
                tvSpeed.setVisibility(VISIBLE);
                ivShare.setVisibility(VISIBLE);
                mBack.setVisibility(VISIBLE);
                ivBack.setVisibility(VISIBLE);
                ivPress.setVisibility(VISIBLE);
                mFullScreen.setImageResource(R.drawable.hall);
                if (clarities != null && clarities.size() > 1) {
                    mClarity.setVisibility(VISIBLE);
                }
                mBatteryTime.setVisibility(VISIBLE);

                // 注册电池广播
                if (!hasRegisterBatteryReceiver) {
                    mContext.registerReceiver(mBatterReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    hasRegisterBatteryReceiver = true;
                }
                break;
            // 小窗口模式
            case 12:
                if (!hasBackIv) {
                    changeTitleHeight(true);
                }
                mBack.setVisibility(VISIBLE);
                ivBack.setVisibility(VISIBLE);
                mClarity.setVisibility(GONE);
                tvSpeed.setVisibility(GONE);
                ivShare.setVisibility(GONE);
                ivPress.setVisibility(GONE);
                llSpeed.setVisibility(GONE);
                rlSharedLand.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the overlay to its pre-play look: cover image and top bar shown, bottom bar,
     * loading, error, completion and detail button hidden, progress zeroed and both timers
     * cancelled.
     */
    @Override
    public void reset() {
        topBottomVisible = false;
        cancelUpdateProgressTimer();
        cancelDismissTopBottomTimer();
        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        // 中间播放按钮默认显示播放的图标
        if (isPay) {
            mCenterStart.setImageResource(R.drawable.vplay);
            mCenterStart.setVisibility(VISIBLE);
        } else {
            mCenterStart.setImageResource(R.drawable.vplay);
            mCenterStart.setVisibility(GONE);
        }
        tvPay.setVisibility(GONE);
        mImage.setVisibility(View.VISIBLE);
        mBottom.setVisibility(View.GONE);
        mFullScreen.setImageResource(R.drawable.vall);
        llTop.setVisibility(View.VISIBLE);
        mBack.setVisibility(hasBackIv ? VISIBLE : GONE);
        mLoading.setVisibility(View.GONE);
        mError.setVisibility(View.GONE);
        mCompleted.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (v == mCenterStart) {
            if (isPay) {
                // From idle the tap starts playback and, with play timing on, posts an immediate
                // message; setHasTimmer(true) is what creates that handler.
                if (mNiceVideoPlayer.isIdle()) {
                    mNiceVideoPlayer.start();
                    if (hasTimmer) {
                        playTimeHandler.sendEmptyMessage(0);
                    }
                } else if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                    mNiceVideoPlayer.pause();
                } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                    mNiceVideoPlayer.restart();
                }
            }
        } else if (v == mBack) {
            // Ignores taps while the top bar is hidden, so the back area does nothing when it is
            // not visible.
            if (llTop.getVisibility() != View.VISIBLE) {
                return;
            }
            // Back first leaves full screen, then tiny window, and only in normal mode with a back
            // button finishes the host; that last step requires the controller's context to be an
            // Activity.
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else if (mNiceVideoPlayer.isTinyWindow()) {
                mNiceVideoPlayer.exitTinyWindow();
            } else if (hasBackIv) {
                ((Activity) getContext()).finish();
            }
        } else if (v == mRestartPause) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            }
        } else if (v == mFullScreen) {
            if (mNiceVideoPlayer.isNormal() || mNiceVideoPlayer.isTinyWindow()) {
                mNiceVideoPlayer.enterFullScreen();
            } else if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            }
        } else if (v == mClarity) {
            setTopBottomVisible(false);
            mClarityDialog.show();
        } else if (v == mRetry) {
            // Retry tells the listener to cancel automatic advance to the next video before
            // restarting, so a manual retry is not overridden.
            if (listener != null) {
                listener.cancleAutoPlayNextVideo();
            }
            mNiceVideoPlayer.restart();
        } else if (v == mReplay) {
            // Replay shares the retry path exactly, including cancelling automatic advance.
            mRetry.performClick();
        } else if (v == mShareQQ) {
            sharedQQ();
        } else if (v == mShareWX || v == rlWxLand) {
            sharedWx();
        } else if (v == mShareWxCircle || v == rlWxCircleLand) {
            shareWxCircle();
        } else if (v == tvPay) {
            if (listener != null) {
                listener.onPlayVideoDetail(videoModel != null ? videoModel.getParentId() : null);
            }
        } else if (v == tvPayStart) {
            if (listener != null) {
                listener.toPay();
            }
        } else if (v == tvSpeed) {
            // Opening the speed panel hides the title, back, center and bottom views so the panel
            // has the overlay to itself, and restarts the auto-hide timer so the panel closes with
            // the bars.
            llSpeed.setVisibility(VISIBLE);
            rlSharedLand.setVisibility(GONE);
            mTitle.setVisibility(INVISIBLE);
            ivBack.setVisibility(INVISIBLE);
            mCenterStart.setVisibility(GONE);
            mBottom.setVisibility(GONE);
            startDismissTopBottomTimer();
        } else if (v == tvSpeed75) {
            // Each speed button applies the speed to the player, saves it for the next init, marks
            // only itself selected and closes the panel, then flashes a confirmation message.
            mNiceVideoPlayer.setSpeed(0.75f);
            spUtil.putFloat("speed_video", 0.75f);
            swithSpeed(tvSpeed75);
            setSpeedInfo(new SpannableString(mContext.getString(R.string.video_speed_075)));
        } else if (v == tvSpeed100) {
            mNiceVideoPlayer.setSpeed(1f);
            spUtil.putFloat("speed_video", 1f);
            swithSpeed(tvSpeed100);
            setSpeedInfo(new SpannableString(mContext.getString(R.string.video_speed_100)));

        } else if (v == tvSpeed125) {
            mNiceVideoPlayer.setSpeed(1.25f);
            spUtil.putFloat("speed_video", 1.25f);
            swithSpeed(tvSpeed125);
            setSpeedInfo(new SpannableString(mContext.getString(R.string.video_speed_125)));

        } else if (v == tvSpeed150) {
            mNiceVideoPlayer.setSpeed(1.5f);
            spUtil.putFloat("speed_video", 1.5f);
            swithSpeed(tvSpeed150);
            setSpeedInfo(new SpannableString(mContext.getString(R.string.video_speed_150)));
        } else if (v == tvSpeed200) {
            mNiceVideoPlayer.setSpeed(2f);
            spUtil.putFloat("speed_video", 2f);
            swithSpeed(tvSpeed200);
            setSpeedInfo(new SpannableString(mContext.getString(R.string.video_speed_200)));

        } else if (v == ivPress) {
            // A thumb-up is sent at most once: the first tap selects the button and notifies the
            // listener, and later taps return early.
            if (ivPress.isSelected()) {
                return;
            }
            ivPress.setSelected(true);
            if (listener != null) {
                listener.onThumbUpVideo();
            }
        } else if (v == ivShare) {
            rlSharedLand.setVisibility(VISIBLE);
            llSpeed.setVisibility(GONE);
            mTitle.setVisibility(INVISIBLE);
            ivBack.setVisibility(INVISIBLE);
            mCenterStart.setVisibility(GONE);
            mBottom.setVisibility(GONE);
        } else if (v == this) {
            // Tapping the controller itself toggles the bars only while a video is playing, paused
            // or buffering; in idle, error or completed states it does nothing.
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isPaused()
                    || mNiceVideoPlayer.isBufferingPlaying() || mNiceVideoPlayer.isBufferingPaused()) {
                setTopBottomVisible(!topBottomVisible);
            }
        }
    }

    /**
     * Keeps exactly one speed button selected by comparing each against the tapped one, then
     * closes the speed panel.
     */
    private void swithSpeed(TextView curr) {
        tvSpeed75.setSelected(curr == tvSpeed75);
        tvSpeed100.setSelected(curr == tvSpeed100);
        tvSpeed125.setSelected(curr == tvSpeed125);
        tvSpeed150.setSelected(curr == tvSpeed150);
        tvSpeed200.setSelected(curr == tvSpeed200);
        llSpeed.setVisibility(GONE);
    }

    private void setSpeedInfo(SpannableString info) {
        // Colors characters 6 through 9 (end index 10 is exclusive) with the theme color, so each
        // speed string resource must be at least 10 characters long or setSpan throws.
        info.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.themcolor)), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSpeedInfo.setText(info);
        tvSpeedInfo.setVisibility(VISIBLE);
        // The message hides itself after three seconds; showing the bars also hides it at once.
        tvSpeedInfo.postDelayed(() -> {
            if (tvSpeedInfo != null) {
                tvSpeedInfo.setVisibility(GONE);
            }
        }, 3000L);
    }

    private void sharedQQ() {

        // Builds a webpage share whose link carries the video id plus the enterprise and employee
        // ids from DbManager as query parameters; the QQ share uses the video details as its text,
        // while the WeChat shares use the subtitle.
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        // videoModel must be set through setCurVideoModle before any share button is tapped, since
        // its fields are read without a null check.
        sp.setTitle(videoModel.getTitle());
        sp.setText(videoModel.getVideoDetails());
        sp.setImageUrl(YqConstants.getSERVER() + videoModel.getCoverPath());
        sp.setUrl(YqConstants.getSERVER() + YqConstants.API_SHARED_VIDEO_URL
                + "?videoId=" + videoModel.getId() + "&orgId="
                + DbManager.getInstance().getEnterpriseInfo(true).getEnterpriseid()
                + "&empId=" + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());


        cn.sharesdk.framework.Platform qq = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME);
        // The share result callbacks are left empty, so success, failure and cancel are not
        // reported anywhere.
        qq.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {

            }
        });
        qq.share(sp);
    }

    /**
     * Same link and cover as the other shares, sent to the WeChat Moments platform; onShare also
     * adjusts the title for this platform when the customize callback is used.
     */
    private void shareWxCircle() {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setTitle(videoModel.getTitle());
        sp.setText(videoModel.getSubtitle());
        sp.setImageUrl(YqConstants.getSERVER() + videoModel.getCoverPath());
        sp.setUrl(YqConstants.getSERVER() + YqConstants.API_SHARED_VIDEO_URL
                + "?videoId=" + videoModel.getId() + "&orgId="
                + DbManager.getInstance().getEnterpriseInfo(true).getEnterpriseid()
                + "&empId=" + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

        cn.sharesdk.framework.Platform wx = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME);
        wx.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {

            }
        });
        wx.share(sp);
    }

    /**
     * Same link and cover as the Moments share, sent to the WeChat friends platform with the
     * subtitle as text.
     */
    private void sharedWx() {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setTitle(videoModel.getTitle());
        sp.setText(videoModel.getSubtitle());
        sp.setImageUrl(YqConstants.getSERVER() + videoModel.getCoverPath());
        sp.setUrl(YqConstants.getSERVER() + YqConstants.API_SHARED_VIDEO_URL
                + "?videoId=" + videoModel.getId() + "&orgId="
                + DbManager.getInstance().getEnterpriseInfo(true).getEnterpriseid()
                + "&empId=" + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());

        cn.sharesdk.framework.Platform wx = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        wx.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {

            }
        });
        wx.share(sp);
    }

    @Override
    public void onClarityChanged(int clarityIndex) {
        Clarity clarity = clarities.get(clarityIndex);
        mClarity.setText(clarity.grade);
        long currentPosition = mNiceVideoPlayer.getCurrentPosition();
        mNiceVideoPlayer.releasePlayer();
        mNiceVideoPlayer.setUp(clarity.videoUrl, null);
        mNiceVideoPlayer.start(currentPosition);
    }

    @Override
    public void onClarityNotChanged() {
        // Cancelling the dialog brings the bars back, since tapping the clarity button hid them.
        setTopBottomVisible(true);
    }


    /**
     * Showing the bars restarts the auto-hide timer unless playback is paused, and adds the
     * full-screen-only buttons when in full screen; hiding cancels the timer and closes the speed
     * and share panels and the thumb-up button.
     */
    private void setTopBottomVisible(boolean visible) {
        llTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBottom.setVisibility(visible ? View.VISIBLE : View.GONE);

        mCenterStart.setVisibility(visible ? View.VISIBLE : View.GONE);

        topBottomVisible = visible;
        if (visible) {
            tvSpeedInfo.setVisibility(GONE);
            if (!mNiceVideoPlayer.isPaused() && !mNiceVideoPlayer.isBufferingPaused()) {
                startDismissTopBottomTimer();
            }
            ivBack.setVisibility(VISIBLE);
            mTitle.setVisibility(VISIBLE);
            if (mNiceVideoPlayer.isFullScreen()) {
                tvSpeed.setVisibility(VISIBLE);
                ivShare.setVisibility(VISIBLE);
                mBatteryTime.setVisibility(VISIBLE);
                ivPress.setVisibility(View.VISIBLE);
            }
        } else {
            cancelDismissTopBottomTimer();
            llSpeed.setVisibility(GONE);
            rlSharedLand.setVisibility(GONE);
            ivPress.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels before starting so each call restarts the full countdown; with both the duration and
     * the tick interval at 8000 ms, the bars hide once, eight seconds after the last call, and the
     * timer instance is reused across calls.
     */
    private void startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = new CountDownTimer(8000, 8000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setTopBottomVisible(false);
                }
            };
        }
        mDismissTopBottomCountDownTimer.start();
    }

    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeking from a paused state first resumes playback, then maps the bar's 0 to 100 progress
     * onto the duration; for example progress 30 on a 200000 ms video seeks to 60000 ms.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        }
        long position = (long) (mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100f);
        mNiceVideoPlayer.seekTo(position);
        startDismissTopBottomTimer();
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        int bufferPercentage = mNiceVideoPlayer.getBufferPercentage();
        mSeek.setSecondaryProgress(bufferPercentage);
        int progress = (int) (100f * position / duration);
        mSeek.setProgress(progress);
        mPosition.setText(NiceUtil.formatTime(position));
        mDuration.setText(NiceUtil.formatTime(duration));
        mTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));

        // Saves the current percentage as the play max on each tick; completion overwrites it with
        // 100.
        NiceUtil.savePlayMax(mContext, videoUrl, progress);
    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        mChangePositon.setVisibility(View.VISIBLE);
        long newPosition = (long) (duration * newPositionProgress / 100f);
        mChangePositionCurrent.setText(NiceUtil.formatTime(newPosition));
        mChangePositionProgress.setProgress(newPositionProgress);
        mSeek.setProgress(newPositionProgress);
        mPosition.setText(NiceUtil.formatTime(newPosition));
    }

    @Override
    protected void hideChangePosition() {
        mChangePositon.setVisibility(View.GONE);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        mChangeVolume.setVisibility(View.VISIBLE);
        mChangeVolumeProgress.setProgress(newVolumeProgress);
    }

    @Override
    protected void hideChangeVolume() {
        mChangeVolume.setVisibility(View.GONE);
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mChangeBrightness.setVisibility(View.VISIBLE);
        mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void hideChangeBrightness() {
        mChangeBrightness.setVisibility(View.GONE);
    }

    // 分享回调
    @Override
    public void onShare(cn.sharesdk.framework.Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
        if (WechatMoments.NAME.equals(platform.getName())) {
            paramsToShare.setTitle("激励宝 \n" + title);
        }
    }

    /**
     * Clears queued play-time messages and zeroes the counted stay time, for use when switching
     * videos; it does nothing if timing was never enabled.
     */
    public void resetPlayTimeCount() {
        if (playTimeHandler != null) {
            playTimeHandler.removeCallbacksAndMessages(null);
            playTimeHandler.setStayVideoTime(0);
        }
    }

    /**
     * Reports false when no player has been attached yet.
     */
    public boolean isFullScreen() {
        if (mNiceVideoPlayer != null) {
            return mNiceVideoPlayer.isFullScreen();
        }
        return false;
    }

    private OnVideoStatusChangeListener listener;

    public void setVideoStatusListener(OnVideoStatusChangeListener l) {
        listener = l;
    }

    /**
     * Callbacks to the host: completion on state 7, cancel auto-advance on retry or replay, detail
     * with the parent id from the detail button, thumb-up on the first tap, and pay from the
     * pay-start button.
     */
    public interface OnVideoStatusChangeListener {
        void onVideoComplete();

        void cancleAutoPlayNextVideo();

        void onPlayVideoDetail(String mediaId);

        void onThumbUpVideo();

        void toPay();
    }
}
