/*
 * Two-button message dialog that shows itself as soon as it is constructed, so callers fill in the
 * title, message and buttons on an already visible view. Back presses and outside taps cannot
 * close it. The button listeners passed in are the only way out, and they must call dismiss
 * themselves.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralledor.app.R;

public class RapidExperienceDialog extends Dialog {

    View window;
    Context context;
    TextView titleView;
    TextView messageView;
    Button positiveButton;
    Button negativeButton;
    View view;

    public RapidExperienceDialog(Context context) {
        super(context);
        this.context = context;
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.rapid_experience_dialog, null);
        setContentView(window);
        // 设置背景
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        // 获取控件
        titleView = (TextView) window.findViewById(butterknife.R.id.title);
        messageView = (TextView) window.findViewById(com.heiko.scan.R.id.message);
        negativeButton = (Button) window.findViewById(R.id.negativeButton);
        view = window.findViewById(R.id.view);
        positiveButton = (Button) window.findViewById(R.id.positiveButton);
        // 设置对话框属性
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // show dialog
        show();
    }

    // 设置标题
    @Override
    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only text_color is used, as a colour resource id resolved through the stored context; the
     * first argument is ignored.
     */
    public void setTitleColor(int title, int text_color) {
        titleView.setTextColor(context.getResources().getColor(text_color));
    }

    // 设置消息内容
    public void setMessage(int resid) {
        messageView.setText(resid);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Passing false hides the button. Passing true leaves its current visibility unchanged, so a
     * button hidden earlier stays hidden.
     */
    public void setPositiveButton(String text, boolean isdisplay, View.OnClickListener listener) {
        positiveButton.setText(text);
        if (!isdisplay) {
            positiveButton.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Hiding the negative button also hides the view held in the field view. Passing true restores
     * neither.
     */
    public void setNegativeButton(String text, boolean isdisplay, View.OnClickListener listener) {
        negativeButton.setText(text);
        if (!isdisplay) {
            negativeButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        negativeButton.setOnClickListener(listener);
    }
}
