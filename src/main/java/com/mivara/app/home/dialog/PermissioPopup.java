/*
 * Shows a top-anchored, cancelable dialog with a title and a message that callers supply through
 * setsConfirm before it is first shown. onCreate sizes the window to 90% of the screen width,
 * makes its background transparent and copies the stored strings into the two text views. A
 * message-driven countdown in mHandler can rewrite the title view with the remaining seconds and
 * dismisses the dialog when it reaches zero.
 */
package com.mivara.app.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ralledor.app.R;

public class PermissioPopup extends Dialog {

    private static String TAG = "tag" ;
    private Activity activity;

    private TextView memoText ;
    private TextView timeView ;

    private String title;
    private String text;

    private int timeout = 60 ;

    public PermissioPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permissio_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        Display dis = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point point = new Point();
        dis.getSize(point);
        // Width is 90% of the display width in pixels; for a 1080 px wide screen this is 972.
        layoutParams.width = (int) (point.x *0.9);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);

        memoText = (TextView) findViewById(R.id.text_view);
        timeView = (TextView) findViewById(R.id.title_view) ;

        // Empty or literal "undefined" values leave the layout's default text in place. The
        // strings are read only here, so setsConfirm must be called before the dialog is first
        // shown.
        if(!TextUtils.isEmpty(title)&&!title.equals("undefined")) {
            timeView.setText(title);
        }

        if(!TextUtils.isEmpty(text)&&!text.equals("undefined")) {
            memoText.setText(text);
        }

    }

    /**
     * Each what==0 message decrements timeout. While time remains it shows the value, turns the
     * text red from 10 down and queues the next tick one second later. Starting from 60, the first
     * tick shows 59, and the tick that reaches 0 dismisses the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
                if (timeout > 0) {
                    timeout--;
                    if (timeout > 0) {
                        timeView.setText("" + timeout);
                        if (timeout <= 10) {
                            timeView.setTextColor(Color.RED);
                        }
                        mHandler.sendEmptyMessageDelayed(0,1000);
                    } else {
                        mHandler.removeMessages(0);
                        close();
                    }
                }else {
                    mHandler.removeMessages(0);
                    close();
                }

            }

        }
    };

    private void close(){
        dismiss();
    };


    ICoallBack icallBack = null ;
    /**
     * Stores title and text unless either is the literal "undefined"; in that case it dismisses
     * and keeps the earlier values. A null argument throws at equals. Returns this for chaining.
     */
    public PermissioPopup setsConfirm(String title,String text) {
        if(title.equals("undefined")||text.equals("undefined")){
            dismiss();
            return this ;
        }
        this.title = title;
        this.text = text;
        return this ;
    }

    public void showToast(String info){
        Toast.makeText(getContext(),info,Toast.LENGTH_SHORT).show();
    }

    public interface ICoallBack{
        void onClickButton(String btn) ;
    }


}
