/*
 * Keyboard built from an XML key layout that carries its own dot switch and listener.
 * KeyboardManager reads both when keys are pressed, and links itself in at binding time so
 * hideKeyboard can close the keyboard.
 */
package com.mivara.app.yiqi.widgets.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * 数字键盘：按键由 xml 定义；可关闭小数点输入；输入变化与完成时回调 ActionDoneClickListener
 */
public class NumberKeyboard extends Keyboard {

    /** 小数点键 */
    public static final int KEYCODE_DOT = 46;

    private boolean enableDotInput = true;
    private ActionDoneClickListener actionDoneClickListener;
    /**
     * Package-private back reference set by KeyboardManager.bindToEditor; it is null until the
     * keyboard is bound.
     */
    KeyboardManager keyboardManager;

    public NumberKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public void setEnableDotInput(boolean enableDotInput) {
        this.enableDotInput = enableDotInput;
    }

    public boolean isEnableDotInput() {
        return enableDotInput;
    }

    public void setActionDoneClickListener(ActionDoneClickListener actionDoneClickListener) {
        this.actionDoneClickListener = actionDoneClickListener;
    }

    public ActionDoneClickListener getActionDoneClickListener() {
        return actionDoneClickListener;
    }

    /**
     * 收起绑定此键盘的键盘区
     */
    public void hideKeyboard() {
        if (keyboardManager != null) {
            keyboardManager.hideSoftKeyboard();
        }
    }

    public interface ActionDoneClickListener {
        /**
         * Called after each digit, dot or delete key; the default does nothing.
         */
        default void onActionChange(CharSequence text) {
        }

        /**
         * Called once on Done, after the keyboard has been hidden.
         */
        void onActionDone(CharSequence text);
    }
}
