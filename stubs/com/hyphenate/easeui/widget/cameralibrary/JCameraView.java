// Stand-in for EaseUI's camera view (not served; a device): a plain view with a back, a shutter and a record button; the shutter hands over a still of the view and the record button records the view's picture through the device's video encoder (no camera here).
package com.hyphenate.easeui.widget.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.widget.cameralibrary.listener.ClickListener;
import com.hyphenate.easeui.widget.cameralibrary.listener.ErrorListener;
import com.hyphenate.easeui.widget.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private JCameraListener jCameraLisenter;
    private ClickListener leftClickListener;
    private ErrorListener errorLisenter;
    private String saveVideoPath;
    private boolean resumed;
    private final Button btnCapture;
    private final Button btnRecord;
    private MediaRecorder recorder;
    private String videoPath;
    private Bitmap firstFrame;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.DKGRAY);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        Button btnBack = new Button(context);
        btnBack.setText("返回");
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        btnCapture = new Button(context);
        btnCapture.setText("拍照");
        btnCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        btnRecord = new Button(context);
        btnRecord.setText("录像");
        btnRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        bar.addView(btnBack);
        bar.addView(btnCapture);
        bar.addView(btnRecord);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bar, lp);
    }

    /** Takes a still: the view's own picture, since there is no camera. */
    public void capture() {
        if (!resumed || jCameraLisenter == null) {
            return;
        }
        // The still here is a flat dark grey bitmap the size of the view, at least 1 by 1 pixel,
        // which the picture method fills with one colour, whereas the library's camera view hands
        // over a photo taken by the camera.
        jCameraLisenter.captureSuccess(picture(Math.max(1, getWidth()), Math.max(1, getHeight())));
    }

    private static Bitmap picture(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.DKGRAY);
        return bitmap;
    }

    /**
     * Starts recording into a new file of the save folder: the device's encoder records the view's picture from
     * a surface, since there is no camera.
     */
    public void startRecord() {
        if (!resumed || jCameraLisenter == null || saveVideoPath == null) {
            return;
        }
        // the encoder takes even sizes
        int w = Math.max(2, getWidth() / 2 * 2);
        int h = Math.max(2, getHeight() / 2 * 2);
        firstFrame = picture(w, h);
        File file = new File(saveVideoPath, "VID_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            // the clip's file, which the encoder fills
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
            videoPath = file.getAbsolutePath();
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(w, h);
            recorder.setVideoFrameRate(30);
            recorder.setOutputFile(videoPath);
            recorder.prepare();
            recorder.start();
            // Frames reach the encoder only here and once more in stopRecord, both the same grey
            // bitmap, so the clip holds no camera picture, unlike the library's view, which
            // records the camera.
            drawFrame();
            btnRecord.setText("停止");
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            if (errorLisenter != null) {
                errorLisenter.onError();
            }
        }
    }

    /** Ends the recording and hands over the video with its first frame. */
    public void stopRecord() {
        drawFrame();
        recorder.stop();
        recorder.release();
        recorder = null;
        btnRecord.setText("录像");
        jCameraLisenter.recordSuccess(videoPath, firstFrame);
    }

    private void drawFrame() {
        android.view.Surface surface = recorder.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawBitmap(firstFrame, 0, 0, null);
        surface.unlockCanvasAndPost(canvas);
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraLisenter = jCameraLisenter;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorLisenter = errorLisenter;
    }

    public void setFeatures(int state) {
        btnCapture.setVisibility(state == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        btnRecord.setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    /**
     * The tip is dropped in this stub, while the library's view shows it as the caption of its
     * capture control.
     */
    public void setTip(String tip) {
    }

    /**
     * The quality is ignored here, while the library's view passes it on as the video bit rate of
     * its recordings.
     */
    public void setMediaQuality(int quality) {
    }

    public void onResume() {
        // This stub only sets a flag that capture and startRecord check, while the library's view
        // opens the camera on resume.
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
