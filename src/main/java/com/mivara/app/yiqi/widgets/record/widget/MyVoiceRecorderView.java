/*
 * Overlay that records microphone audio to an AMR file while the press-to-speak button is held,
 * and shows a centred hint. onPressToSpeakBtnTouch drives it. DOWN starts a MediaRecorder. MOVE
 * changes the hint depending on whether the finger is above the button. UP above the button
 * discards the recording; UP elsewhere stops it and reports the path and whole seconds to
 * ICountTime. Any other action discards. The recorder, file, start time and recording flag are
 * shared across these calls, and the view is invisible while idle.
 */
package com.mivara.app.yiqi.widgets.record.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralledor.app.R;

import java.io.File;

/**
 * 按住说话的录音提示层：按下开始录音，上滑松开取消，松开结束并回调录音文件与秒数
 */
public class MyVoiceRecorderView extends RelativeLayout {

    private MediaRecorder recorder;
    /**
     * Holds the latest output file. It is kept after a good stop so the callback can read its
     * path, and deleted on discard or when the recording is too short.
     */
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not alter the measured length.
     */
    private long startTime;
    /**
     * True only between a successful start and the next stop or discard. Stop and discard leave
     * the recorder alone when it is false.
     */
    private boolean recording;
    private final TextView hintView;

    /**
     * 录音完成回调：文件路径、时长（秒）
     */
    public interface ICountTime {
        void requestLoadVoice(String voiceFilePath, int voiceTimeLength);
    }

    public MyVoiceRecorderView(Context context) {
        this(context, null);
    }

    public MyVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        hintView.setBackgroundColor(0x99000000);
        hintView.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at density 2.0 this is 32 px.
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        hintView.setPadding(p, p, p, p);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(hintView, lp);
        setVisibility(View.INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, ICountTime callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN claims the gesture, so MOVE and UP arrive here too.
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so a negative Y means the finger is above its top
                // edge.
                hintView.setText(event.getY() < 0 ? R.string.voice_release_to_cancel : R.string.voice_move_up_to_cancel);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    // Released above the button, the recording is thrown away with no callback.
                    discardRecording();
                } else {
                    int length = stopRecoding();
                    // A result of 0 covers both a failed start and a recording under one second;
                    // both show the too-short toast.
                    if (length > 0) {
                        if (callback != null) {
                            callback.requestLoadVoice(voiceFile.getAbsolutePath(), length);
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.voice_recording_too_short, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                // Any other action, such as CANCEL, discards the recording and returns false.
                discardRecording();
                return false;
        }
    }

    /**
     * A failure during setup or start resets the state, hides the overlay and shows a failure
     * toast instead of throwing.
     */
    private void startRecording() {
        setVisibility(View.VISIBLE);
        hintView.setText(R.string.voice_move_up_to_cancel);
        try {
            // Prefers the app's external 'voice' folder and falls back to internal files when
            // external storage is unavailable.
            File dir = getContext().getExternalFilesDir("voice");
            if (dir == null) {
                dir = getContext().getFilesDir();
            }
            dir.mkdirs();
            // The timestamped name gives each recording its own file.
            voiceFile = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            // MediaRecorder needs source, format, encoder and output set before prepare, and
            // prepare before start.
            recorder.prepare();
            recorder.start();
            recording = true;
            // The clock starts only after start returns, so setup time is not counted.
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            recording = false;
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            setVisibility(View.INVISIBLE);
            Toast.makeText(getContext(), R.string.voice_recoding_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void discardRecording() {
        if (recording) {
            try {
                // stop can throw when almost no audio has been captured; that is ignored because
                // the file is deleted anyway.
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            recorder = null;
            recording = false;
            if (voiceFile != null) {
                voiceFile.delete();
            }
        }
        // Hides the overlay even when nothing was recording.
        setVisibility(View.INVISIBLE);
    }

    /**
     * 结束录音，返回秒数；不足 1 秒返回 0 并删除文件
     */
    private int stopRecoding() {
        setVisibility(View.INVISIBLE);
        if (!recording) {
            return 0;
        }
        try {
            // A stop failure is ignored here; the checks below still decide the result.
            recorder.stop();
        } catch (Exception ignored) {
        }
        recorder.release();
        recorder = null;
        recording = false;
        // Whole seconds, truncated: 1999 ms gives 1, while 999 ms gives 0 and the file is deleted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds < 1 || voiceFile == null || !voiceFile.exists()) {
            if (voiceFile != null) {
                voiceFile.delete();
            }
            return 0;
        }
        return seconds;
    }
}
