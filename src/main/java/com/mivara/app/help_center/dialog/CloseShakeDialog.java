/*
 * A two-button confirmation dialog with a title and a message, inflated from a layout and shown as
 * soon as either constructor runs, so callers fill in its text and buttons while it is already on
 * screen. Each button holds one click listener, so setPositiveButton or setNegativeButton and
 * setOnMClickListener replace each other's handlers, and whichever ran last wins. No handler set
 * here dismisses the dialog; the caller's listener must do that.
 */
package com.mivara.app.help_center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ralledor.app.R;

public class CloseShakeDialog extends Dialog {
    Context context;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView titleView;
    private TextView messageView;
    private IClickListner mListener;
    View view;
    View window;
    public TextWatcher watcher;

    public CloseShakeDialog(Context context, TextWatcher watcher) {
        super(context);
        this.context = context;
        this.watcher = watcher;
        init();
    }
    public CloseShakeDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init() {
        // The no-title feature has to be requested before setContentView below, because Android
        // refuses window features once content has been added.
        getWindow().requestFeature(getWindow().FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.dialog_close_shake, null);
        setContentView(window);
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        titleView = (TextView) window.findViewById(R.id.title);
        messageView = (TextView) window.findViewById(R.id.message);
        negativeButton = (TextView) window.findViewById(R.id.negativeButton);
        view = window.findViewById(R.id.view);
        positiveButton=(TextView) window.findViewById(R.id.positiveButton);
        if (context == null)
            return;
        // Tapping outside does not close the dialog, and show() runs here, so constructing the
        // object is enough to display it.
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * @param title title text resource
     * @description set title text
     */
    public void setTitle(int title) {
        titleView.setText(title);
    }

    /**
     * @param title title text
     * @description set title text
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * @param color      background color
     * @param text_color text color
     * @description set title background color and text color
     */
    public void setTitleColor(int color, int text_color) {
        // Both arguments are color resource ids resolved through the context, unlike
        // setNegativeColor, which takes an already resolved color value.
        titleView.setBackgroundColor(context.getResources().getColor(color));
        titleView.setTextColor(context.getResources().getColor(text_color));
    }

    public void setNegativeColor(int color) {
        if (negativeButton != null) {
            // The argument is used directly as an ARGB value, so passing a resource id here gives
            // a wrong color.
            negativeButton.setTextColor(color);
        }
    }

    /**
     * @param message message text resource
     * @description set message text
     */
    public void setMessage(int message) {
        messageView.setText(message);
    }

    /**
     * @param message message text
     * @description set message text
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, boolean isdisplay,View.OnClickListener onClickListener) {
        positiveButton.setText(text);
        // This only hides the button; passing true on a later call does not make it visible again.
        if (!isdisplay){
            positiveButton.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(onClickListener);
    }

    /**
     * @param text      cancel text context
     * @param onClickListener cancel click listener
     * @description set cancel text and text click listener
     */
    public void setNegativeButton(String text,boolean isdisplay, View.OnClickListener onClickListener) {
        negativeButton.setText(text);
        if (!isdisplay){
            // The element with id view is hidden together with the negative button, so a
            // single-button dialog shows neither of them.
            negativeButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        negativeButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置监听事件
     */
    public void setOnMClickListener(IClickListner mListener) {
        this.mListener = mListener;

        // These lambdas replace any listener set by setNegativeButton or setPositiveButton, and
        // calling those setters afterwards replaces these in turn.
        negativeButton.setOnClickListener(v ->{
            mListener.onNegative();
        });

        positiveButton.setOnClickListener(v -> {
            mListener.onPositive();
        });

    }
    public interface IClickListner{

        void onNegative();

        void onPositive();

    }

}
