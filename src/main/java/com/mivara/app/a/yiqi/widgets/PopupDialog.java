/*
 * Shows the popup layout in an untitled dialog on a transparent window background.
 * setCancelable(false) blocks both back presses and outside-touch dismissal, so the caller must
 * dismiss it; setText replaces the hintTv text.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class PopupDialog extends Dialog {

    private View view;

    public PopupDialog(Activity activity) {
        super(activity);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(activity, R.layout.dialog_popup, null);
        setContentView(view);
        this.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
        this.setCancelable(false);
    }

    public void setText(String hint){
        TextView hintText = (TextView) view.findViewById(R.id.hintTv);
        hintText.setText(hint);
    }

}
