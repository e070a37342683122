/*
 * A modal warning dialog that shows a title, a message and one commit button, built once in the
 * constructor through init. Callers may then change its texts, colours or message alignment, and
 * may register a listener. Back presses and outside touches do not close it, so the commit button
 * is its only close path: a click runs the listener, if one is set, and then dismisses the dialog.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_schedule.view.AlignTextView;
import com.ralledor.app.R;

public class WarningDialog extends Dialog {

    Context context;

    View window;
    AlignTextView messageView;
    TextView titleView;
    View view;
    TextView btCommit;

    /**
     * Read when the button is clicked, not when the dialog is built, so it may be set or replaced
     * at any time before that click; null means the click only dismisses.
     */
    private ICommitListener listener;

    public WarningDialog(Context context, String title, String msg) {
        super(context);
        this.context = context;
        init(title, msg);
    }

    private void init(String title, String msg) {
        // requestFeature has to run before setContentView, because a window rejects feature
        // requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.dialog_warnning, null);
        setContentView(window);
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        titleView = (TextView) window.findViewById(butterknife.R.id.title);
        messageView = (AlignTextView) window.findViewById(com.heiko.scan.R.id.message);
        btCommit = (TextView) window.findViewById(R.id.bt_commit);
        view = window.findViewById(R.id.view);
        titleView.setText(title);
        messageView.setText(msg);
        // The listener runs before dismiss, so it still sees the dialog's views with their current
        // values.
        btCommit.setOnClickListener(view -> {
                    if (listener != null) listener.onCommit();
                    dismiss();
                }
        );
        // With both flags off, neither an outside touch nor the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // These size changes come after setContentView and stretch the dialog to the screen width
        // while its height follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * 设置对齐方式
     *
     * @param gravity Gravity.
     */
    public void setTextGravity(int gravity) {
        // Values are compared exactly: 0 or CENTER_HORIZONTAL centres the text and LEFT
        // left-aligns it. Any other value, including combined flags such as LEFT|TOP or
        // Gravity.CENTER, leaves the alignment unchanged.
        if (messageView != null) {
            switch (gravity) {
                case Gravity.NO_GRAVITY:
                case Gravity.CENTER_HORIZONTAL:
                    messageView.setAlign(AlignTextView.Align.ALIGN_CENTER);
                    break;
                case Gravity.LEFT:
                    messageView.setAlign(AlignTextView.Align.ALIGN_LEFT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置提交按钮显示内容
     */
    public void setCommitTxt(String text) {
        btCommit.setText(text);
    }

    @Override
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Both arguments are colour resource ids, not colour values; each is resolved through the
     * context's resources before use.
     */
    public void setTitleColor(int color, int text_color) {
        titleView.setBackgroundColor(context.getResources().getColor(color));
        titleView.setTextColor(context.getResources().getColor(text_color));
    }

    /**
     * 设置内容
     */
    public void setMessage(int id) {
        messageView.setText(id);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    /**
     * 设置监听
     */
    public void setOnCommitListener(ICommitListener listener) {
        this.listener = listener;
    }

    public interface ICommitListener {
        /**
         * 点击确定后监听
         */
        void onCommit();
    }

}
