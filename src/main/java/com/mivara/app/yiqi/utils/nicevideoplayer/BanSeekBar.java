package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 播放进度条：不能拖到已看过的最大进度之后（看完过的视频不限制）
 */
public class BanSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnBanSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private OnBanSeekBarChangeListener listener;
    private INiceVideoPlayer mNiceVideoPlayer;
    private String videoUrl;

    public BanSeekBar(Context context) {
        super(context);
        super.setOnSeekBarChangeListener(this);
    }

    public BanSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    public BanSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(this);
    }

    public void setOnBanSeekBarChangeListener(OnBanSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setmNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        this.mNiceVideoPlayer = niceVideoPlayer;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 允许拖动到的最大进度
     */
    private int getMaxAllowed() {
        if (videoUrl == null) {
            return getMax();
        }
        long max = NiceUtil.getSavedPlayMaxPosition(getContext(), videoUrl);
        return max >= 100 ? getMax() : (int) max;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int allowed = getMaxAllowed();
            if (progress > allowed) {
                seekBar.setProgress(allowed);
                return;
            }
        }
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
