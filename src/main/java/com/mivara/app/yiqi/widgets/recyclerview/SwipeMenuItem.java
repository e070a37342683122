/*
 * Fluent settings for one menu button; every setter returns this for chaining.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

import android.content.Context;

/**
 * 侧滑菜单中的一个按钮：背景、文字、文字颜色、宽高
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * 0 means no background; SwipeRecyclerView applies only a nonzero resource.
     */
    private int backgroundRes;
    private String text;
    /**
     * Defaults to 0, a fully transparent colour, if never set.
     */
    private int textColor;
    /**
     * -2 is the value of WRAP_CONTENT. SwipeRecyclerView replaces any width of 0 or less with the
     * row height.
     */
    private int width = -2;
    private int height = -2;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public int getBackground() {
        return backgroundRes;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
