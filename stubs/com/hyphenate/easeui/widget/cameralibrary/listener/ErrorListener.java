// Stand-in for EaseUI's camera view (not served): hears that the camera could not be used.
package com.hyphenate.easeui.widget.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
