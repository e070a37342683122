/*
 * Holds one process-wide reference to the active NiceVideoPlayer and routes pause, resume, release
 * and back-key events to it. Registering a different player first releases the old one, so no more
 * than one player is held here at a time.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

/**
 * 当前播放器的管理：同一时间只保留一个在播放的播放器
 */
public class NiceVideoPlayerManager {

    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    private static NiceVideoPlayerManager sInstance;

    /**
     * Creates the instance on first use; synchronized so two threads cannot each build one.
     */
    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        // Registering the same player again does nothing; passing null releases the current player
        // and leaves none.
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public void suspendNiceVideoPlayer() {
        // Pauses only from a playing or buffering-while-playing state, so a stopped or finished
        // player is left alone.
        if (mVideoPlayer != null && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
            mVideoPlayer.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused())) {
            mVideoPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * 全屏或小窗时先退出，返回 true 表示已处理返回键
     */
    public boolean onBackPressd() {
        // Full screen is checked before tiny window; with no player, or in neither mode, the key
        // is left unhandled.
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isFullScreen()) {
                return mVideoPlayer.exitFullScreen();
            } else if (mVideoPlayer.isTinyWindow()) {
                return mVideoPlayer.exitTinyWindow();
            }
        }
        return false;
    }
}
