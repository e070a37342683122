/*
 * A subclass that adds no behaviour and only passes the context and the XML attributes on to its
 * parent.
 */
package com.mivara.app.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 弹窗中的圆形头像，与 yiqi.widgets.RoundImageView 相同
 */
public class RoundImageView extends com.mivara.app.yiqi.widgets.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
