/*
 * Shows a bottom sheet dialog with five text rows inflated from dialog_edit_five. Taps on rows one
 * to four go to an IEditListener, and the fifth row closes the dialog. The single-argument
 * constructor inflates the layout, wires the clicks and stretches the window across the bottom
 * with a dimmed backdrop. Setters then adjust each row's text, colour, background or visibility.
 * Taps that reach the listener leave the dialog open, so the listener must dismiss it if needed.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralledor.app.R;

public class FiveItemDialog extends Dialog {


    private TextView four;
    private TextView three;
    private TextView two;
    private TextView one;
    private TextView five;
    /**
     * Read at each tap rather than when the clicks are wired, so it may be set before or after
     * show(); while null, taps on rows one to four do nothing.
     */
    private IEditListener listener;
    /**
     * Divider that is shown and hidden together with the first row.
     */
    private View lineOne;

    public FiveItemDialog(Context context) {
        super(context, R.style.dialog_custom);
        setContentView(initView());
        // The attributes object is edited and then passed back through setAttributes, which
        // applies width, height and dim. FLAG_DIM_BEHIND is what lets dimAmount 0.4 darken the
        // screen behind.
        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);//底部出现
        params.dimAmount=0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_five, null);
        one=view.findViewById(R.id.tv_one);
        lineOne = view.findViewById(R.id.fgx);
        two=view.findViewById(R.id.tv_two);
        three=view.findViewById(R.id.tv_three);
        four=view.findViewById(R.id.tv_four);
        five=view.findViewById(R.id.tv_five);
        four.setOnClickListener(v -> {
            if(listener!=null){
                listener.onFourthClick();
            }
        });
        three.setOnClickListener(v -> {
            if(listener!=null){
                listener.onThirdClick();
            }
        });
        two.setOnClickListener(v -> {
            if(listener!=null){
                listener.onSeconedClick();
            }
        });
        one.setOnClickListener(v -> {
            if(listener!=null){
                listener.onFirstClick();
            }
        });
        // The fifth row only dismisses and never reaches the listener.
        five.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Fills the four listener rows at once and does not change the fifth row's text.
     */
    public void setItemTitle(String one, String two, String three, String four){
        this.one.setText(one);
        this.two.setText(two);
        this.three.setText(three);
        this.four.setText(four);
    }

    public void setItemTitle(String first, String second){
        one.setText(first);
        two.setText(second);
    }

    /**
     * Hides the divider as well, so no line is left where the first row was.
     */
    public void setFirstVisiable(boolean visiable){
        one.setVisibility(visiable?View.VISIBLE:View.GONE);
        lineOne.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * A color of 0 skips setTextColor and keeps the current colour, so pass a resolved colour
     * value, not a resource id.
     */
    public void setFirstText(String text, int color){
        one.setText(text);
        if(color!=0){
            one.setTextColor(color);
        }
    }

    public void setSecoendVisiable(boolean visiable){
        two.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    public void setSecoendBackground(int drawable){
        two.setBackgroundResource(drawable);
    }
    public void setSecoendText(String text, int color){
        two.setText(text);
        if(color!=0){
            two.setTextColor(color);
        }
    }

    public void setThirdText(String text, int color){
        three.setText(text);
        if(color!=0){
            three.setTextColor(color);
        }
    }

    /**
     * Only the single-argument constructor inflates the layout and assigns the row fields; this
     * one and the cancelable one leave them null.
     */
    public FiveItemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FiveItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }

    public interface IEditListener{
         void onFirstClick();
         void onSeconedClick();
         void onThirdClick();

        void onFourthClick();
    }
}
