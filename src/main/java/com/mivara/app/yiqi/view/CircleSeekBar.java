/*
 * A CircleProgressBar with no changes, usable under its own name in layouts; it inherits all
 * drawing, clamping and colour setters.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 产值完成度圆环：与 CircleProgressBar 相同的画法
 */
public class CircleSeekBar extends CircleProgressBar {

    public CircleSeekBar(Context context) {
        super(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
