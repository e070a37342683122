/*
 * Shows a centered dialog that cannot be cancelled, sized to 80% of the screen width, with an
 * agree button and an exit button. Each button dismisses the dialog first and then, if a callback
 * was set, reports the choice: agree calls onClickButton with "1" and exit calls onExitButton.
 */
package com.mivara.app.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralledor.app.R;

/**
 * 首次进入主页时的权限说明弹窗：同意后由调用方申请权限，退出则只记下已提示过
 */
public class HomePopup extends Dialog {

    /**
     * Read at click time, so it may be set before or after show(); when it is null the buttons
     * only dismiss.
     */
    private ICoallBack icallBack = null;

    public HomePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_popup_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches do not close it, so only the two buttons can.
        setCancelable(false);
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point point = new Point();
        dis.getSize(point);
        // For example, a 1080-pixel-wide display gives 864 pixels; the window keeps its existing
        // height.
        layoutParams.width = (int) (point.x * 0.8);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);

        TextView btnOk = (TextView) findViewById(R.id.tv_home_popup_ok);
        TextView btnExit = (TextView) findViewById(R.id.tv_home_popup_exit);
        btnOk.setOnClickListener(v -> {
            dismiss();
            if (icallBack != null) {
                icallBack.onClickButton("1");
            }
        });
        btnExit.setOnClickListener(v -> {
            dismiss();
            if (icallBack != null) {
                icallBack.onExitButton();
            }
        });
    }

    public void setIcallBack(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }

    public interface ICoallBack {
        void onClickButton(String type);

        void onExitButton();
    }
}
