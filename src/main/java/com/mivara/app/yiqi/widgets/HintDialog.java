/*
 * Shows a centred, untitled dialog whose only content is a hint TextView on a transparent window
 * background. Touching outside and the framework cancel do not close it; the back key dismisses it
 * instead. setCanTouch lets touches pass to the windows behind it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralledor.app.R;

public class HintDialog extends Dialog {

    private TextView tv_hint;

    public HintDialog(Activity context) {
        super(context);
        // requestFeature must run before any content is set, so the title is dropped before the
        // layout is inflated and attached.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_hint, null);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);// 居中
        params.dimAmount = 0f;// 布局外侧（阴影部分）亮度值
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * A null or empty message hides the text view instead of leaving a blank line; any other
     * message makes it visible again.
     */
    public void setText(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_hint.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText(msg);
        }
    }

    public void setCanTouch() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        try {
            // Plain assignment replaces every other flag in the attributes with
            // FLAG_NOT_TOUCH_MODAL, which lets touches outside the dialog reach windows behind it.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setAttributes(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the dialog with dismiss rather than cancel, because setCancelable(false)
        // blocks the default handling. Returning false when the dialog is already hidden reports
        // the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isShowing()) {
                dismiss();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
