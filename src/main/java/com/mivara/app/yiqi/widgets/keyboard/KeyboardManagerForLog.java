/*
 * Keyboard manager that hides a given bottom view while the custom keyboard is showing and shows
 * it again when the keyboard hides. It does this through the two hooks the base class calls.
 */
package com.mivara.app.yiqi.widgets.keyboard;

import android.app.Activity;
import android.view.View;

/**
 * 写日志页的键盘管理：键盘显示时隐藏底部的提交栏，收起后再显示
 */
public class KeyboardManagerForLog extends KeyboardManager {

    private final View bottomView;

    public KeyboardManagerForLog(Activity activity, View bottomView) {
        super(activity);
        this.bottomView = bottomView;
    }

    @Override
    protected void onKeyboardShown() {
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onKeyboardHidden() {
        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }
}
