/*
 * Shows a modal, untitled hint dialog built from the hint layout on a transparent window
 * background. Back presses and outside touches are ignored, so the caller must dismiss it; setText
 * changes the message.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class HintDialog extends Dialog {

    private View view;

    public HintDialog(Activity activity) {
        super(activity);
        // The no-title feature has to be requested before setContentView, because the window
        // rejects feature requests once content is added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(activity, R.layout.dialog_hint, null);
        setContentView(view);
        this.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * Finds the text view in the inflated view kept in the field each time it is called.
     */
    public void setText(String hint){
        TextView hintText = (TextView) view.findViewById(R.id.hintTv);
        hintText.setText(hint);
    }

}
