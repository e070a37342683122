/*
 * Puts one KeyboardView inside a hidden FrameLayout at the bottom of the activity content, and
 * sends its keys to whichever bound EditText last got focus or a click. bindToEditor stores the
 * NumberKeyboard in the editor's tag under the editor's own id and turns off the system IME on
 * focus. showSoftKeyboard reads that tag back, swaps in the keyboard and shows the container; once
 * the container has a height, it raises the content's bottom margin by that height.
 * hideSoftKeyboard puts the margin back. handleKey edits text at the selection and reports each
 * change, or Done, to the keyboard's listener. Subclasses react through onKeyboardShown and
 * onKeyboardHidden.
 */
package com.mivara.app.yiqi.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 自定义数字键盘管理：把键盘区放在根布局底部，绑定的输入框获得焦点时显示对应键盘、
 * 不弹系统输入法；按键写入当前输入框，完成键回调 onActionDone
 */
public class KeyboardManager {

    protected Context context;
    private final KeyboardView keyboardView;
    private final FrameLayout keyboardContainer;
    /**
     * This is the editor that takes key input. It is set on focus, on click or by
     * showSoftKeyboard, and is never cleared.
     */
    private EditText curEdit;
    /**
     * Its listener and dot setting apply to curEdit. It stays null until an editor is focused,
     * clicked or shown.
     */
    private NumberKeyboard curKeyboard;
    /**
     * When true, losing focus hides the keyboard, but only for the current editor.
     */
    private boolean lostFocuseAutoDismiss;
    private boolean canShowBoard = true;
    /**
     * This is the content's original bottom margin, saved by the first makeRoom. A value of -1
     * means no margin change is in effect.
     */
    private int contentMargin = -1;

    public KeyboardManager(Context context) {
        // The context must be an Activity, since it is cast to one; its content frame becomes the
        // root.
        this(context, (ViewGroup) ((Activity) context).findViewById(android.R.id.content));
    }

    public KeyboardManager(Context context, android.view.View rootView) {
        // A root that is not a ViewGroup becomes null, and then the container is added to no view.
        this(context, rootView instanceof ViewGroup ? (ViewGroup) rootView : null);
    }

    public KeyboardManager(Context context, ViewGroup rootView) {
        this.context = context;
        keyboardView = new KeyboardView(context, null);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Only onKey is handled; the other callbacks are empty.
                handleKey(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        keyboardContainer = new FrameLayout(context);
        keyboardContainer.addView(keyboardView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container starts hidden. isShowKeyBoard treats this visibility as the shown state.
        keyboardContainer.setVisibility(View.GONE);
        // 放在根布局最上层、底部
        if (rootView instanceof FrameLayout) {
            rootView.addView(keyboardContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (rootView != null) {
            // For a root that is not a FrameLayout, the activity content view is used instead,
            // which again needs an Activity context. The given root is used only when content is
            // null.
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            ViewGroup target = content != null ? content : rootView;
            if (target instanceof FrameLayout) {
                target.addView(keyboardContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                // Plain ViewGroup params carry no bottom gravity, so the target's own layout rules
                // decide where the keyboard sits.
                target.addView(keyboardContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 绑定输入框与键盘；showOnFocus 为 true 时获得焦点即显示键盘
     */
    public void bindToEditor(final EditText editText, final NumberKeyboard keyboard, final boolean showOnFocus) {
        // This lets NumberKeyboard.hideKeyboard reach this manager. If the keyboard is bound to
        // two managers, only the last one is kept.
        keyboard.keyboardManager = this;
        editText.setShowSoftInputOnFocus(false);
        // The tag is keyed by the editor's own id, and showSoftKeyboard reads it back with the
        // same key.
        editText.setTag(editText.getId(), keyboard);
        // This replaces any focus listener already set on the editor.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                curEdit = editText;
                curKeyboard = keyboard;
                if (showOnFocus) {
                    // Without showOnFocus, focus only selects the editor and keyboard, and a click
                    // is still needed to show it.
                    showSoftKeyboard(editText);
                }
            } else if (lostFocuseAutoDismiss && curEdit == editText) {
                hideSoftKeyboard();
            }
        });
        // A click always shows the keyboard, for example when tapping an editor that already has
        // focus. This replaces any earlier click listener.
        editText.setOnClickListener(v -> {
            curEdit = editText;
            curKeyboard = keyboard;
            showSoftKeyboard(editText);
        });
    }

    public void showSoftKeyboard(EditText editText) {
        // When showing is disabled or the editor is null, nothing changes, not even curEdit.
        if (!canShowBoard || editText == null) {
            return;
        }
        // An editor never passed to bindToEditor has no tag, so the previous curKeyboard stays in
        // use.
        Object keyboard = editText.getTag(editText.getId());
        if (keyboard instanceof NumberKeyboard) {
            curKeyboard = (NumberKeyboard) keyboard;
        }
        curEdit = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the system IME in this window so that only the custom keyboard shows.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (curKeyboard != null) {
            // With no keyboard chosen yet, the view keeps whatever keyboard it had before.
            keyboardView.setKeyboard(curKeyboard);
        }
        keyboardContainer.setVisibility(View.VISIBLE);
        // Deferred with post because makeRoom reads the container's height, and the container has
        // only just been made visible.
        keyboardContainer.post(() -> makeRoom(editText));
        // The hook runs at once, before the posted makeRoom.
        onKeyboardShown();
    }

    /**
     * 键盘显示后让内容底部让出键盘的高度，再把输入框滚到键盘上方
     */
    private void makeRoom(final EditText editText) {
        View content = content();
        ViewGroup.LayoutParams params = content != null ? content.getLayoutParams() : null;
        // Skips if the keyboard was hidden before the post ran, or if the content has no margin
        // params; contentMargin then stays -1.
        if (!isShowKeyBoard() || !(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // Only the first call saves the base margin, so showing again or switching editors does
        // not stack heights. For example, with base 0 and a 600 px keyboard, every call sets 600.
        if (contentMargin < 0) {
            contentMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        ((ViewGroup.MarginLayoutParams) params).bottomMargin = contentMargin + keyboardContainer.getHeight();
        content.setLayoutParams(params);
        // Posted again so the scroll sees the new margin. The rect is in the editor's own
        // coordinates, and true asks for an immediate move with no animation.
        editText.post(() -> editText.requestRectangleOnScreen(new Rect(0, 0, editText.getWidth(), editText.getHeight()), true));
    }

    /**
     * 与键盘同在根布局里的内容（根布局的第一个子布局）
     */
    private View content() {
        // With a FrameLayout root the container is added last, so index 0 is the content unless
        // the root was empty.
        ViewGroup parent = (ViewGroup) keyboardContainer.getParent();
        View child = parent != null ? parent.getChildAt(0) : null;
        return child != keyboardContainer ? child : null;
    }

    public void hideSoftKeyboard() {
        // Does nothing when already hidden, so onKeyboardHidden fires once for each hide.
        if (keyboardContainer.getVisibility() != View.GONE) {
            keyboardContainer.setVisibility(View.GONE);
            // Restores the margin saved by makeRoom, then resets the field to -1 so the next show
            // saves a fresh base.
            if (contentMargin >= 0) {
                View content = content();
                ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin = contentMargin;
                content.requestLayout();
                contentMargin = -1;
            }
            onKeyboardHidden();
        }
    }

    public boolean isShowKeyBoard() {
        return keyboardContainer.getVisibility() == View.VISIBLE;
    }

    public EditText getCurEdit() {
        return curEdit;
    }

    public void setCanShowBoard(boolean canShowBoard) {
        this.canShowBoard = canShowBoard;
        // Disabling also hides a keyboard that is showing; enabling does not show one.
        if (!canShowBoard) {
            hideSoftKeyboard();
        }
    }

    public void setLostFocuseAutoDismiss(boolean lostFocuseAutoDismiss) {
        this.lostFocuseAutoDismiss = lostFocuseAutoDismiss;
    }

    /**
     * Subclass hook called right after the container becomes visible; it is empty here.
     */
    protected void onKeyboardShown() {
    }

    /**
     * Subclass hook called once each time a visible keyboard is hidden.
     */
    protected void onKeyboardHidden() {
    }

    /**
     * Applies one key to curEdit at its selection. Delete removes the selection or the character
     * before the caret. Done hides the keyboard and calls onActionDone. A dot or digit replaces
     * the selection. Any other code is ignored.
     */
    private void handleKey(int primaryCode) {
        if (curEdit == null || curKeyboard == null) {
            return;
        }
        Editable editable = curEdit.getText();
        // A negative selection, meaning no cursor, is treated as position 0.
        int start = Math.max(curEdit.getSelectionStart(), 0);
        int end = Math.max(curEdit.getSelectionEnd(), 0);
        NumberKeyboard.ActionDoneClickListener listener = curKeyboard.getActionDoneClickListener();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                // Min and max are used because a selection's start can lie after its end.
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With the caret at 0 and nothing selected, nothing is deleted, but onActionChange
                // still fires.
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Hides before calling onActionDone, and returns so that Done never triggers
            // onActionChange.
            hideSoftKeyboard();
            if (listener != null) {
                listener.onActionDone(editable);
            }
            return;
        } else if (primaryCode == NumberKeyboard.KEYCODE_DOT) {
            // A dot is refused when dots are disabled or when the text already has one anywhere,
            // even inside the selection being replaced. For example, pressing dot with all of
            // '1.5' selected is refused.
            if (!curKeyboard.isEnableDotInput() || editable.toString().contains(".")) {
                return;
            }
            editable.replace(Math.min(start, end), Math.max(start, end), ".");
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            // Key codes are character codes here: '0'..'9' are 48..57, and KEYCODE_DOT 46 is '.'.
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        } else {
            return;
        }
        // Reached only after a delete, dot or digit. Input filters on the editor, such as
        // MoneyValueFilter, still act on these replace calls.
        if (listener != null) {
            listener.onActionChange(editable);
        }
    }
}
