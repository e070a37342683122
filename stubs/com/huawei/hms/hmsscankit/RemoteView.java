// Stand-in for Huawei scan kit (not served; a camera device): a dark scanning frame with no camera behind it; a scanned value reaches the callback only through decode(), which plays the camera's part.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback callback;
    private boolean continuouslyScan = true;
    private int[] formats = {HmsScan.ALL_SCAN_TYPE};
    private boolean resumed;
    private boolean done;

    public static class Builder {
        private Activity activity;
        private boolean continuouslyScan = true;
        private int[] formats = {HmsScan.ALL_SCAN_TYPE};
        private Rect boundingBox;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int[] all = new int[1 + (moreFormats == null ? 0 : moreFormats.length)];
            all[0] = format;
            for (int i = 1; i < all.length; i++) {
                all[i] = moreFormats[i - 1];
            }
            this.formats = all;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        /**
         * The bounding box is dropped here, so nothing narrows the scan area, unlike Scan Kit,
         * which scans only inside that rectangle.
         */
        public RemoteView build() {
            RemoteView v = new RemoteView(activity);
            v.continuouslyScan = continuouslyScan;
            v.formats = formats;
            return v;
        }
    }

    RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** Hands a scanned code to the callback while the view is showing, as the camera would. */
    public void decode(String value) {
        if (!resumed || callback == null || value == null || (done && !continuouslyScan)) {
            return;
        }
        done = true;
        // Each result carries the first requested format, possibly ALL_SCAN_TYPE, instead of the
        // code type that Scan Kit detects.
        callback.onResult(new HmsScan[]{new HmsScan(formats[0], value)});
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }

    public void pauseContinuouslyScan() {
        continuouslyScan = false;
    }

    public void resumeContinuouslyScan() {
        continuouslyScan = true;
        done = false;
    }
}
