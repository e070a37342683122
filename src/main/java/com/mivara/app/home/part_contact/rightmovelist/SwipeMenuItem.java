/*
 * Mutable description of one swipe-menu button; it only stores values and draws nothing itself.
 */
package com.mivara.app.home.part_contact.rightmovelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单里的一个按钮：文字、颜色、字号、图标、背景和宽度（像素）
 */
public class SwipeMenuItem {

    /**
     * Needed only to resolve string resources in setTitle(int).
     */
    private final Context mContext;
    private String title;
    private Drawable icon;
    private Drawable background;
    /**
     * A color int; it defaults to 0, which is fully transparent.
     */
    private int titleColor;
    /**
     * Stored as a bare int; no unit conversion happens here.
     */
    private int titleSize;
    /**
     * Stays 0 until set.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the resource at once with the stored context, so the title keeps that text even if
     * resources change later. An unknown id throws Resources.NotFoundException.
     */
    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
