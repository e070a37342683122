/*
 * Declares the operations a controller uses to drive a player: loading an address, playback
 * control, volume and speed, state and mode queries, switching between normal, full-screen and
 * tiny-window display, and freeing resources. In the player shown here, setUp only stores the
 * address, and start opens it.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import java.util.Map;

/**
 * 播放器对控制器提供的操作
 */
public interface INiceVideoPlayer {

    void setUp(String url, Map<String, String> headers);

    void start();

    void start(long position);

    void restart();

    void pause();

    void seekTo(long pos);

    void setVolume(int volume);

    void setSpeed(float speed);

    void continueFromLastPosition(boolean continueFromLastPosition);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    int getMaxVolume();

    int getVolume();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    float getSpeed(float speed);

    void enterFullScreen();

    boolean exitFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();

    void releasePlayer();

    /**
     * Unlike releasePlayer, which frees only the media objects, release also saves the playback
     * position and leaves full-screen or tiny-window mode first.
     */
    void release();
}
