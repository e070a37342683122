// Stand-in for EaseUI's camera view (not served): a tap on one of its buttons.
package com.hyphenate.easeui.widget.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
