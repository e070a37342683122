/*
 * Input bar inflated from a layout that holds a text field, a send button, voice and keyboard mode
 * toggles, a press-to-speak button and a '+' button. The '+' button shows or hides an
 * EaseChatExtendMenu. Clicks and touches are forwarded to a single ChatInputMenuListener. The mode
 * buttons swap which of the text widgets and the press-to-speak button are visible. init runs the
 * extend menu's own init at most once, and onBackPressed lets the host close that menu before
 * leaving.
 */
package com.mivara.app.yiqi.widgets.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.ralledor.app.R;

import java.util.List;

/**
 * 评论输入栏：文字输入与发送、切换到按住说话、“+”展开扩展菜单（拍照、相册等）
 */
public class MyChatInputMenu extends LinearLayout {

    private EditText editText;
    private View buttonSend;
    private View buttonSetModeVoice;
    private View buttonSetModeKeyboard;
    private View buttonPressToSpeak;
    private View buttonMore;
    private EaseChatExtendMenu extendMenu;
    private boolean inited;
    private ChatInputMenuListener listener;

    public MyChatInputMenu(Context context) {
        super(context);
        initView(context);
    }

    public MyChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflates into this layout. Any id below that is missing leaves a null view, and setting
        // its listener then throws.
        LayoutInflater.from(context).inflate(R.layout.my_chat_input_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        buttonSend = findViewById(R.id.btn_send);
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
        buttonMore = findViewById(R.id.btn_more);
        extendMenu = (EaseChatExtendMenu) findViewById(R.id.extend_menu);
        buttonSend.setOnClickListener(v -> {
            // Without a listener the text stays in the box. With one, the box is cleared before
            // onSendMessage, even for an empty string.
            if (listener != null) {
                String s = editText.getText().toString();
                editText.setText("");
                listener.onSendMessage(s);
            }
        });
        // Voice mode closes the extend menu and shows only the press-to-speak button in place of
        // the text field and send button.
        buttonSetModeVoice.setOnClickListener(v -> {
            hideExtendMenuContainer();
            buttonSetModeVoice.setVisibility(View.GONE);
            buttonSetModeKeyboard.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            buttonSend.setVisibility(View.GONE);
            buttonPressToSpeak.setVisibility(View.VISIBLE);
        });
        // Undoes voice mode but leaves the extend menu as it is, then focuses the text field.
        buttonSetModeKeyboard.setOnClickListener(v -> {
            buttonSetModeKeyboard.setVisibility(View.GONE);
            buttonSetModeVoice.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.VISIBLE);
            buttonPressToSpeak.setVisibility(View.GONE);
            editText.requestFocus();
        });
        // Returns false when no listener is set, leaving the touch to the button's own handling.
        buttonPressToSpeak.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        buttonMore.setOnClickListener(v -> {
            // Toggles the menu first, then reports its new visibility.
            extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (listener != null) {
                listener.onToggleMoreClick(extendMenu.getVisibility() == View.VISIBLE);
            }
        });
    }

    /**
     * 初始化菜单（表情组可为 null，此输入栏不带表情面板）
     */
    public void init(List<?> emojiconGroupList) {
        // Repeat calls return at once, so extendMenu.init runs once per instance.
        if (inited) {
            return;
        }
        extendMenu.init();
        inited = true;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        // Passes straight through to the extend menu.
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(View.GONE);
    }

    /**
     * 扩展菜单打开时先收起并返回 false，否则返回 true
     */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == View.VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {
        /**
         * Receives the text as typed, neither trimmed nor checked for empty; the box is already
         * cleared.
         */
        void onSendMessage(String content);

        /**
         * Its result becomes the touch listener's result, so true consumes the press-to-speak
         * touch.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        /**
         * 表情面板打开或关闭
         */
        default void onEmojiClick(boolean show) {
        }

        /**
         * 更多（扩展菜单）打开或关闭
         */
        default void onToggleMoreClick(boolean show) {
        }
    }
}
