// Stand-in for EaseUI (not served; its chat SDK can't run here): plays voice files and switches sound between speaker, headset and earpiece.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class PlayerManager {
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;

    private static PlayerManager playerManager;

    private final AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private PlayCallback callback;
    private String filePath;
    private boolean isPause = false;
    private int currentMode = MODE_SPEAKER;

    public interface PlayCallback {
        void onPrepared();

        void onComplete();

        void onStop();
    }

    public static synchronized PlayerManager getManager(Context context) {
        if (playerManager == null) {
            playerManager = new PlayerManager(context.getApplicationContext());
        }
        return playerManager;
    }

    private PlayerManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void play(String path, final PlayCallback callback) {
        this.filePath = path;
        this.callback = callback;
        stopPlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(currentMode == MODE_EARPIECE ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onPrepared();
                    }
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            mediaPlayer.prepareAsync();
            isPause = false;
        } catch (Exception e) {
            stopPlayer();
        }
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        if (isPause && mediaPlayer != null) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void stop() {
        stopPlayer();
        isPause = false;
        if (callback != null) {
            callback.onStop();
        }
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        audioManager.setSpeakerphoneOn(false);
    }

    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void changeToEarpieceMode() {
        currentMode = MODE_EARPIECE;
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    public void raiseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FX_FOCUS_NAVIGATION_UP);
    }

    public void lowerVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FX_FOCUS_NAVIGATION_UP);
    }
}
