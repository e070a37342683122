/*
 * Builds an untitled confirm-style dialog with a title, a message and two buttons from one layout,
 * and shows it straight from the constructor. Callers therefore fill it in through the setters
 * while it is already visible. Back presses and outside touches cannot close it, so closing is
 * left to the click listeners the caller gives each button.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralledor.app.R;

public class RapidExperienceDialog extends Dialog {
    Context context;
    Button negativeButton,positiveButton;
    TextView titleView,messageView;
    View view,window;

    public RapidExperienceDialog(Context context) {
        super(context);
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window=View.inflate(context, R.layout.rapid_experience_dialog,null);
        setContentView(window);
        this.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
        // The title id is read from a library package's R class rather than the app's, and it has
        // to resolve to a view in this layout.
        titleView = (TextView) window.findViewById(com.necer.ncalendar.R.id.title);
        messageView = (TextView) window.findViewById(R.id.message);
        negativeButton=(Button) window.findViewById(R.id.negativeButton);
        view=window.findViewById(R.id.view);
        positiveButton=(Button) window.findViewById(R.id.positiveButton);
        // 外部点击是否取消
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Because the dialog is already showing here, any title, message or button text set
        // afterwards updates a visible dialog.
        show();
    }



    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only text_color is read. It is treated as a colour resource id and resolved through the
     * stored context.
     */
    public void setTitleColor(int color, int text_color) {
        titleView.setTextColor(context.getResources().getColor(text_color));
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * When isdisplay is false the button is hidden but still gets its text and listener. Nothing
     * makes it visible again, so a later call with true leaves it hidden.
     */
    public void setPositiveButton(String text,boolean isdisplay,
                                  android.view.View.OnClickListener onClickListener) {
        positiveButton.setText(text);
        if(!isdisplay){
            positiveButton.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(onClickListener);
    }

    /**
     * Hiding the negative button also hides the view with id view, so that view is not left on its
     * own beside the remaining button.
     */
    public void setNegativeButton(String text,boolean isdisplay,
                                  android.view.View.OnClickListener onClickListener) {
        negativeButton.setText(text);
        if(!isdisplay){
            negativeButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        negativeButton.setOnClickListener(onClickListener);
    }
}
