/*
 * Hosts a panel of recording controls plus a draggable voice button and routes their input to one
 * LogMenuListener. Tapping the voice button asks the listener whether to toggle. If it agrees, the
 * speak panel flips between shown and gone and the button's selected state is inverted. Previous,
 * next and press-to-talk touches go straight to the listener. The listener field is read at event
 * time, so it can be set after inflation; while it is null every handler does nothing or declines
 * the event.
 */
package com.mivara.app.part_oa.oa_log_book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.LogUtils;
import com.ralledor.app.R;

/**
 * 语音悬浮按钮
 */

public class LogVoiceRecorderMenu extends RelativeLayout {

    protected LogMenuListener listener;

    private View rlSpeak;//长按说话内容
    private DragImageVoice ivVoice;//语音悬浮按钮

    public LogVoiceRecorderMenu(Context context) {
        super(context);
        init(context);
    }

    public LogVoiceRecorderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LogVoiceRecorderMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_log_voice_menu, this);
        View ivPreview = view.findViewById(R.id.iv_preview);
        View ivNext = view.findViewById(R.id.iv_next);
        Button micImage = (Button) view.findViewById(R.id.tv_speak);
        rlSpeak = view.findViewById(R.id.rl_speak);
        ivVoice = (DragImageVoice) view.findViewById(R.id.iv_voice);
        // Selected here stands for the panel being hidden, matching setSpeekViewVisable, which
        // sets the opposite of visibility.
        ivVoice.setSelected(true);

        // 点击语音悬浮按钮时展示隐藏语音面板界面
        ivVoice.setOnClickListener(v -> {
            // 控制步骤这是的菜单是否显示
            if (listener != null && listener.menuIsVisiable(rlSpeak.getVisibility() == View.VISIBLE)) {
                if (rlSpeak.getVisibility() == View.VISIBLE) {
                    rlSpeak.setVisibility(View.GONE);
                    LogUtils.e("日志:语音按钮影藏");
                } else {
                    rlSpeak.setVisibility(View.VISIBLE);
                    LogUtils.e("日志:语音按钮展示");
                }
                ivVoice.setSelected(!ivVoice.isSelected());
            }
        });

        //按住说话listener
        micImage.setOnTouchListener((v, event) -> {
            if (listener != null)
                return listener.onPressToSpeakBtnTouch(v, event);
            else
                return false;
        });
        //上一步 下一步
        ivPreview.setOnClickListener(v -> {
            // Previous always passes an empty string as the old content.
            if (listener != null)
                listener.onPreBtnClicked("");
        });
        ivNext.setOnClickListener(v -> {
            if (listener != null)
                listener.onNextBtnClicked();
        });
    }

    public void setTitleHeight(int statusBarHeight) {
        // Converts dp to pixels here because DragImageVoice stores the value as given.
        int height = DisplayUtil.dp2px(getContext(), statusBarHeight);
        ivVoice.setTitleHeight(height);
    }

    /**语音面板是否显示*/
    public boolean getSpeakViewVisiable() {
        // Reports hidden when the panel view was not found.
        if (rlSpeak == null) {
            return false;
        }
        return rlSpeak.getVisibility() == View.VISIBLE;
    }

    public void setSpeekViewVisable(boolean isVisible) {
        // Unlike the tap path, this sets visibility directly without asking the listener.
        rlSpeak.setVisibility(isVisible?View.VISIBLE:View.GONE);
        ivVoice.setSelected(!isVisible);
    }

    public void setMenuListener(LogMenuListener listener) {
        this.listener = listener;
    }

    public interface LogMenuListener {
        /** 上一步 下一步*/
        void onPreBtnClicked(String oldContent);
        void onNextBtnClicked();
        /**按下说话*/
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
        boolean menuIsVisiable(boolean menuIsVisiable);
    }

}
