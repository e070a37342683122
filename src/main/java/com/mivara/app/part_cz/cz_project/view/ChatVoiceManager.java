/*
 * Plays one audio source at a time through a single shared MediaPlayer and switches audio routing
 * between speaker, headset and earpiece. getInstance builds one instance from the first Context it
 * receives; the constructor puts the system AudioManager into communication mode with the
 * speakerphone on. play resets the player, sends onStop to the old callback and starts playback in
 * the prepared listener before notifying the new callback, while stop, pause, resume and release
 * act on that same player. Several methods rebuild the player after an IllegalStateException, and
 * play and getPlayer recreate it after release has left it null.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.mivara.app.part_oa.oa_log_book.widget.RomUtil;

import java.io.IOException;
import java.lang.reflect.Method;

public class ChatVoiceManager {
    /**
     * The changeTo methods store these constants in currentMode; switchSpeaker and switchHeadset
     * leave currentMode unchanged.
     */
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;
    private Context context;
    /**
     * Callback of the current play request; each play replaces it after sending it onStop.
     */
    private MediaPlayCallback callback;
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private String url;
    private static ChatVoiceManager mInstance;
    /**
     * Only pause sets this, and resume or release clears it; resume starts the player only while
     * it is true.
     */
    public boolean isPause;
    private MediaPlayCallback playCallback;

    private int currentMode = MODE_SPEAKER;

    // Values for the hidden AudioSystem.setForceUse call
    final static int FORCE_NONE = 0;
    final static int FORCE_SPEAKER = 1;
    final static int FORCE_HEADPHONES = 2;
    final static int FOR_MEDIA = 1;

    public interface MediaPlayCallback {
        void onPrepared();

        void onStop();

        void onComplete();
    }

    private ChatVoiceManager(Context context) {
        this.context = context;
        initMediaPlayer();
        initAudioManager();
    }

    /**
     * Later calls ignore their Context and return the instance built from the first one, so that
     * context stays referenced for as long as the class holds the instance.
     */
    public static ChatVoiceManager getInstance(Context context) {

        if (mInstance == null) {
            synchronized (ChatVoiceManager.class) {
                if (mInstance == null) mInstance = new ChatVoiceManager(context);
            }
        }

        return mInstance;
    }


    private void initMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private void initAudioManager() {
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        audioManager.setSpeakerphoneOn(true);

    }

    public void raiseVolume() {

        int cur_volume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        int max_volume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Raises the volume one step only while it is below the maximum and shows the system
        // volume UI; at the maximum it does nothing.
        if (cur_volume < max_volume) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }

    }

    public void lowerVolume() {

        int cur_volume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // Lowers the volume one step only while it is above zero, so at zero the call does
        // nothing.
        if (cur_volume > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }

    }

    public void play(String url, final MediaPlayCallback callback) {
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        try {
            // The previous request's callback hears onStop before it is replaced, so a listener
            // whose clip is cut off by a new play can reset its state.
            if (this.callback != null)
                this.callback.onStop();
            this.callback = callback;
            // reset returns the reused player to idle, the state setDataSource needs.
            mediaPlayer.reset();
            this.url = url;
            mediaPlayer.setDataSource(url);
            // Returning true marks the error as handled, so MediaPlayer then skips onCompletion.
            // The callback hears onStop instead.
            mediaPlayer.setOnErrorListener((arg0, arg1, arg2) -> {
                if (ChatVoiceManager.this.callback != null)
                    ChatVoiceManager.this.callback.onStop();
                return true;
            });
            // Playback begins only when asynchronous preparation finishes: the player starts, both
            // channels are set to full volume, and then the callback hears onPrepared.
            mediaPlayer
                    .setOnPreparedListener(mp -> {
                        mediaPlayer.start();
                        mediaPlayer.setVolume(1, 1);
                        ChatVoiceManager.this.callback.onPrepared();
                    });
            mediaPlayer
                    .setOnCompletionListener(mp -> ChatVoiceManager.this.callback.onComplete());
            // prepareAsync returns at once, so play returns before any audio starts.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // The player is thrown away and rebuilt, and the same source and listeners are set up
            // once more on the fresh player.
            mediaPlayer.release();
            mediaPlayer = null;
            initMediaPlayer();
            try {
                if (this.callback != null)
                    this.callback.onStop();

                this.callback = callback;
                this.url = url;
                mediaPlayer.setDataSource(url);

                mediaPlayer
                        .setOnPreparedListener(mp -> {
                            mediaPlayer.start();
                            mediaPlayer.setVolume(1, 1);
                            ChatVoiceManager.this.callback.onPrepared();
                        });

                mediaPlayer
                        .setOnCompletionListener(mp -> ChatVoiceManager.this.callback.onComplete());
                mediaPlayer.prepareAsync();
            } catch (IOException e1) {
                e1.printStackTrace();
                if (this.callback != null)
                    this.callback.onStop();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (this.callback != null)
                this.callback.onStop();
        }

    }

    public void changeToEarpieceMode() {
        currentMode = MODE_EARPIECE;
        audioManager.setSpeakerphoneOn(false);
        // Earpiece mode turns off the speakerphone, uses call mode and moves the player to the
        // voice-call stream, rebuilding the player if its current state rejects the change.
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } catch (IllegalStateException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        }
        // Sets the voice-call stream to the maximum index read from the music stream, with flags 0
        // so no volume UI appears.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max, 0);
    }

    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
    }

    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void stop() {

        // onStop is sent even when nothing is playing. The player is stopped only while it is
        // playing, and any error from stop is logged and ignored.
        if (callback != null)
            callback.onStop();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void release() {

        if (mediaPlayer != null) {
            try {
                // Routing goes back to speaker mode before the release. The finally block nulls
                // the player and clears isPause even if release throws, so the next play or
                // getPlayer builds a new player.
                changeToSpeakerMode();

                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer = null;
                isPause = false;
            }
        }

    }

    public boolean isPlaying() {

        Boolean bFlag = false;

        if (mediaPlayer != null) {
            try {
                bFlag = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                initMediaPlayer();
                bFlag = mediaPlayer.isPlaying();
            }
        }

        return bFlag;
    }

    public MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        return mediaPlayer;
    }

    public void setPlayer(MediaPlayer mPlayer) {
        this.mediaPlayer = mPlayer;
    }

    public void pause() {
        // isPlaying may itself rebuild the player, in which case it returns false and nothing is
        // paused.
        if (isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
        }
    }

    public String getUrl() {
        return url;
    }

    public void resume() {
        if (isPause) {
            isPause = false;
            mediaPlayer.start();
        }
    }

    public void setPlayCallback(MediaPlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void switchSpeaker() {
        // On ROMs that RomUtil flags, routing is forced through the hidden AudioSystem.setForceUse
        // by reflection, and a failure is only logged; on other ROMs AudioManager is used.
        if (RomUtil.isVivo()) {
            try {
                Class c = Class.forName("android.media.AudioSystem");
                Method m = c.getMethod("setForceUse", int.class, int.class);
                m.invoke(null, FOR_MEDIA, FORCE_SPEAKER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            audioManager.setMicrophoneMute(false);
            audioManager.setSpeakerphoneOn(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
    }

    public void switchHeadset() {
        if (RomUtil.isVivo()) {
            try {
                Class c = Class.forName("android.media.AudioSystem");
                Method m = c.getMethod("setForceUse", int.class, int.class);
                m.invoke(null, FOR_MEDIA, FORCE_HEADPHONES);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Headset routing ends any Bluetooth SCO link and turns the speakerphone off.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public boolean isPause() {
        return isPause;
    }
}
