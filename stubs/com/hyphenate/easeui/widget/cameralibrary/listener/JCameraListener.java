// Stand-in for EaseUI's camera view (not served): hears a taken photo or a recorded video.
package com.hyphenate.easeui.widget.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
