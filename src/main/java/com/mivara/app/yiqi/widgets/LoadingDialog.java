/*
 * Shows a progress dialog with no title bar, on a transparent background, with one hint line; it
 * cannot be cancelled, so callers must dismiss it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class LoadingDialog extends Dialog {

	private View view;

    public LoadingDialog(Activity context) {
        super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.loading_lay, null);
		setContentView(view);
		getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
    }
    
    /**
     * The view is inflated in the constructor, so the hint can be changed before or after show.
     */
    public void setText(String text){
    	((TextView)(view.findViewById(R.id.hintTv))).setText(text);
    }


}
