// Stand-in for EaseUI (not served; its chat SDK can't run here): a prompt popup above the view, left-aligned.
package com.hyphenate.easeui.widget.location;

import android.view.View;

public class TopLeftLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] srcViewLocation, View srcView, View promptView) {
        int[] location = new int[2];
        location[0] = srcViewLocation[0];
        location[1] = srcViewLocation[1] - promptView.getMeasuredHeight();
        return location;
    }
}
