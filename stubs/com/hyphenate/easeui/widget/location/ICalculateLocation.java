// Stand-in for EaseUI (not served; its chat SDK can't run here): where a prompt popup goes relative to the view it points at.
package com.hyphenate.easeui.widget.location;

import android.view.View;

public interface ICalculateLocation {
    int[] calculate(int[] srcViewLocation, View srcView, View promptView);
}
