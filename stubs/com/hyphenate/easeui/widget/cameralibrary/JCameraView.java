// Stand-in for EaseUI's camera view (not served; a device): a plain view with a back and a shutter button; the shutter hands over a still of the view (no camera here), recording is not available.
package com.hyphenate.easeui.widget.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.widget.cameralibrary.listener.ClickListener;
import com.hyphenate.easeui.widget.cameralibrary.listener.ErrorListener;
import com.hyphenate.easeui.widget.cameralibrary.listener.JCameraListener;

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
        bar.addView(btnBack);
        bar.addView(btnCapture);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bar, lp);
    }

    /** Takes a still: the view's own picture, since there is no camera. */
    public void capture() {
        if (!resumed || jCameraLisenter == null) {
            return;
        }
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.DKGRAY);
        jCameraLisenter.captureSuccess(bitmap);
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
    }

    public void setTip(String tip) {
    }

    public void setMediaQuality(int quality) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
