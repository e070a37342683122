/*
 * Gives feedback with a one-shot vibration as soon as an instance is built. It also plays an audio
 * asset on demand through a MediaPlayer, which is released after each playback and built again on
 * the next play call.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

public class BeepAndVibrateManager {
    private MediaPlayer mediaPlayer;
    private Context context;
    private Vibrator vibrator;
    private String fileUrl;
    public BeepAndVibrateManager(Context context,String fileUrl) {
        this.context = context;
        this.fileUrl = fileUrl;

        initMediaPlayer();
        initVibrate();
    }

    private void initVibrate(){
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Timings are in ms and alternate off and on, starting with off. That gives buzzes of 200,
        // 150, 200 and 150 ms with 100 ms gaps, about 900 ms in all; repeat index -1 plays the
        // pattern once.
        long [] pattern = {0,200,100,150,0,200,100,150,0};   // 停止 开启 停止 开启
        vibrator.vibrate(pattern,-1);
    }

    private void initMediaPlayer(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
    /**
     * Resets the player, loads fileUrl from the app's assets and prepares asynchronously. The
     * prepared listener starts playback and the completion listener releases the player, which the
     * null check above replaces on the next call.
     */
    public void play(){
        if (mediaPlayer==null){
            initMediaPlayer();
        }
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(fileUrl);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
            fd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
            mediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
        } catch (IllegalStateException e) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(fileUrl);
                mediaPlayer.prepare();
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
                mediaPlayer.setOnCompletionListener(mp -> {

                });
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when already released. The finally block nulls the field even if release
     * throws, so play builds a new player afterwards.
     */
    void releaseMediaPlayer() {
        if (null != mediaPlayer) {
            try {
                mediaPlayer.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Takes effect on the next play call; a player already prepared keeps its old source.
     */
    void setFileUrl(String fileUrl){
        this.fileUrl = fileUrl;
    }
}
