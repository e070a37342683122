/*
 * Shows a modal, untitled dialog from the loading layout on a transparent window background. Back
 * presses and outside touches are ignored, so the caller must dismiss it; setText changes the text
 * in its hintTv view.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class LoadingDialog extends Dialog {

    private View view;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(activity, R.layout.loading_lay, null);
        setContentView(view);
        this.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * Looks up the text view in the stored inflated view on every call.
     */
    public void setText(String hint){
        TextView hintText = (TextView) view.findViewById(R.id.hintTv);
        hintText.setText(hint);
    }
}
