/*
 * Shows a full-width, dimmed action sheet anchored to the bottom of the screen, built from
 * dialog_cz_running with five action rows and a cancel row. The one-argument constructor inflates
 * the layout, binds the views and sets up the window; the text, color, background and visibility
 * setters then act on those bound views. Taps on the rows go to an IEditListener. The third row
 * notifies and then dismisses, the other four only notify, and cancel dismisses without notifying.
 * One divider, line, is shared by the first and second rows' visibility setters.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralledor.app.R;

public class CzRunningDialog extends Dialog {

    private TextView one, two, three, four,five, cancle;
    private View line;
    private IEditListener listener;

    public CzRunningDialog(Context context) {
        super(context, R.style.dialog_custom);
        View view = initView();
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // Gravity.BOTTOM pins the sheet to the lower screen edge, and with MATCH_PARENT width it
        // spans the whole width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f; // 黑暗度;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
    }

    private View initView() {
        // Each view is looked up once and kept in a field for the setters below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cz_running, null);
        one = v.findViewById(R.id.tv_one);
        two = v.findViewById(R.id.tv_two);
        three = v.findViewById(R.id.tv_three);
        four = v.findViewById(R.id.tv_four);
        line = v.findViewById(R.id.line);
        five = v.findViewById(R.id.tv_five);
        cancle = v.findViewById(R.id.tv_cancel);
        cancle.setOnClickListener(v1 -> {
                    dismiss();
                }
        );
        // Only this row closes the dialog after a tap, and it dismisses even when no listener is
        // set.
        three.setOnClickListener(v1 ->
        {
            if (listener != null) {
                listener.onThirdClick();
            }
            dismiss();
        });
        one.setOnClickListener(v12 ->
        {
            if (listener != null) {
                listener.onFirstClick();
            }
        });
        two.setOnClickListener(v13 ->
        {
            if (listener != null) {
                listener.onSeconedClick();
            }
        });
        four.setOnClickListener(v14 ->
        {
            if (listener != null) {
                listener.onForthClick();
            }
        });
        five.setOnClickListener(v14 ->
        {
            if (listener != null) {
                listener.onFifthClick();
            }
        });
        return v;
    }

    public void setFirstTxt(String txt) {
        one.setText(txt);
    }
    public void setSecondTxt(String txt) {
        two.setText(txt);
    }
    public void setThridTxt(String txt) {
        three.setText(txt);
    }

    public void setFourthTxt(String txt) {
        four.setText(txt);
    }

    public void setFifthTxt(String txt) {
        five.setText(txt);
    }

    public void setItemTitle(String str1, String str2) {
        one.setText(str1);
        two.setText(str2);
    }

    /**
     * Theme-only constructor: it inflates nothing, so the view fields stay null and the setters
     * depend on the one-argument constructor.
     */
    public CzRunningDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CzRunningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 设置监听方法
     **/
    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }

    public interface IEditListener {
        void onThirdClick();

        void onFirstClick();

        void onSeconedClick();

        void onSixthClick();

        void onForthClick();

        void onFifthClick();
    }

    /**
     * When hidden, the divider becomes INVISIBLE rather than GONE, so it keeps its space while the
     * row collapses. setSecoendVisiable drives the same divider, so the later call wins.
     */
    public void setFirstVisiable(boolean visiable) {
        one.setVisibility(visiable ? View.VISIBLE : View.GONE);
        line.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Always applies color, with no skip for 0; pass a color int, not a resource id.
     */
    public void setFirstText(String content,int color) {
        one.setText(content);
        one.setTextColor(color);
    }

    /**
     * Takes a Drawable object rather than a resource id and sets it as the row's background.
     */
    public void setFirstBackgroud(Drawable resouce) {
        one.setBackgroundDrawable(resouce);
    }
    public void setSecondBackgroud(Drawable resouce) {
        two.setBackgroundDrawable(resouce);
    }

    public void setSeconedText(String content,int color) {
        two.setText(content);
        two.setTextColor(color);
    }

    public void setSecoendVisiable(boolean visiable){
        two.setVisibility(visiable?View.VISIBLE:View.GONE);
        line.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }
}
