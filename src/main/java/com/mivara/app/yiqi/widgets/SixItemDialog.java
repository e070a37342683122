/*
 * Bottom-anchored, full-width sheet with six text items over a backdrop dimmed to 40%. The first
 * five items forward taps to IEditListener and do not close the dialog, so the listener decides
 * whether to dismiss; the sixth only dismisses. The setters change labels, colours, background and
 * visibility of the first three items. The views are created in the constructor, so the setters
 * work before or after show.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.ralledor.app.R;

/**
 * @Description:自定义底部Dialog
 */
public class SixItemDialog extends Dialog{
    private TextView one,two,three,four,five,six;
    private View lineOne;
    /**
     * Read at tap time by the click lambdas; while it is null, taps on items one to five are
     * ignored.
     */
    private IEditListener listener;

    public SixItemDialog(Context context){
        super(context, R.style.dialog_custom);
        setContentView(initView());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private View initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_six, null);
        one = view.findViewById(R.id.tv_one);
        lineOne = view.findViewById(R.id.fgx);
        two = view.findViewById(R.id.tv_two);
        three = view.findViewById(R.id.tv_three);
        four = view.findViewById(R.id.tv_four);
        five = view.findViewById(R.id.tv_five);
        six = view.findViewById(R.id.tv_six);

        four.setOnClickListener(v -> { if (listener != null) listener.onFourthClick(); });
        three.setOnClickListener(v -> { if (listener != null) listener.onThirdClick(); });
        two.setOnClickListener(v -> { if (listener != null) listener.onSeconedClick(); });
        one.setOnClickListener(v -> { if (listener != null) listener.onFirstClick(); });
        five.setOnClickListener(v -> { if (listener != null) listener.onFifthClick(); });
        // The sixth item closes the dialog without notifying the listener.
        six.setOnClickListener(v -> { dismiss(); });

        return view;
    }

    /**
     * Sets only the labels of items one and two, leaving their colours as they are.
     */
    public void setItemTitle(String first, String second){
        one.setText(first);
        two.setText(second);
    }

    /**
     *
     * @param visiable  显示隐藏item1
     */
    public void setFirstVisiable(boolean visiable){
        // Item one and the lineOne view are toggled together. GONE removes them from the layout
        // rather than leaving an empty gap.
        one.setVisibility(visiable ? View.VISIBLE : View.GONE);
        lineOne.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     *
     * @param colorId  item1 文字颜色
     */
    public void setFirstText(String content, @ColorInt int colorId){
        // A colorId of 0 keeps the current colour, so fully transparent (0x00000000) cannot be
        // applied here. The same rule holds for items two and three.
        one.setText(content);
        if (colorId != 0)
            one.setTextColor(colorId);
    }

    /**
     *
     * @param visiable 显示隐藏item2
     */
    public void setSecoendVisiable(boolean visiable){
        two.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }


    /**
     * Replaces item two's background with the given drawable resource.
     */
    public void setSecoendBackground(@DrawableRes int resid){
        two.setBackgroundResource(resid);
    }

    /**
     *
     * @param colorId  item2 文字颜色
     */
    public void setSecoendText(String content, @ColorInt int colorId){
        two.setText(content);
        if (colorId != 0)
            two.setTextColor(colorId);
    }

    /**
     *
     * @param colorId  item3 文字颜色
     */
    public void setThirdText(String content, @ColorInt int colorId){
        three.setText(content);
        if (colorId != 0)
            three.setTextColor(colorId);
    }

    /**
     * This constructor and the next skip initView and the window setup, so the item fields are
     * never assigned.
     */
    public SixItemDialog(Context context, int themeResId){
        super(context, themeResId);
    }

    protected SixItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }

    public void setEditListener(IEditListener listener){
        this.listener = listener;
    }

    /**
     * Each method matches one of items one to five in order; onSeconedClick is item two.
     */
    public interface IEditListener{
        void onFirstClick();
        void onSeconedClick();
        void onThirdClick();
        void onFourthClick();
        void onFifthClick();
    }


}
