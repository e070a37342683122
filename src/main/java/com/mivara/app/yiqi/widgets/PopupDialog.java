/*
 * Shows a hint dialog with no title bar, on a transparent background, that cannot be cancelled, so
 * callers must dismiss it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class PopupDialog extends Dialog {

	private View view;

    public PopupDialog(Activity context) {
        super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_popup, null);
		setContentView(view);
		getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
		setCancelable(false);
    }
    
    /**
     * The view exists from construction, so the hint can be set before show.
     */
    public void setText(String text){
    	((TextView)(view.findViewById(R.id.hintTv))).setText(text);
    }


}
