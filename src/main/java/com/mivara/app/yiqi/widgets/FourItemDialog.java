/*
 * Shows a bottom sheet dialog inflated from dialog_edit_four, with four text rows and two
 * dividers. Taps on rows one to three go to an IEditListener, and the fourth row closes the
 * dialog. The single-argument constructor builds the view and sizes the window full width at the
 * bottom with a dimmed backdrop. Setters then adjust each row's text, colour, background and
 * visibility. Taps that reach the listener do not dismiss the dialog.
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

public class FourItemDialog extends Dialog {


    private TextView three;
    private TextView two;
    private TextView one;
    /**
     * Checked on every tap; while null, taps on the first three rows are ignored.
     */
    private IEditListener listener;
    private View lineTwo;
    private View lineOne;
    private TextView four;

    public FourItemDialog(Context context) {
        super(context, R.style.dialog_custom);
        setContentView(initView());
        // Changes to the attributes take effect through setAttributes at the end. dimAmount 0.4
        // darkens the screen only because FLAG_DIM_BEHIND is added.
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_four, null);
        one=view.findViewById(R.id.tv_one);
        lineOne =view.findViewById(R.id.fgx);
        lineTwo =view.findViewById(R.id.fgx1);
        two=view.findViewById(R.id.tv_two);
        three=view.findViewById(R.id.tv_three);
        four=view.findViewById(R.id.tv_four);
        three.setOnClickListener(v -> {
            if(listener!=null){
                listener.onThirdClick();
            }
        });
        one.setOnClickListener(v -> {
            if(listener!=null){
                listener.onFirstClick();
            }
        });
        two.setOnClickListener(v -> {
            if(listener!=null){
                listener.onSeconedClick();
            }
        });
        // The fourth row has no listener method and only closes the dialog.
        four.setOnClickListener(v -> dismiss());
        return view;
    }

    public void setItemTitle(String first, String second){
        one.setText(first);
        two.setText(second);
    }

    /**
     * Hides lineOne along with the first row.
     */
    public void setFirstVisiable(boolean visiable){
        one.setVisibility(visiable?View.VISIBLE:View.GONE);
        lineOne.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * Sets both dividers at once. Calling it with true after setFirstVisiable(false) shows lineOne
     * again while the first row stays hidden, so the order of the two calls decides the result.
     */
    public void setLineVisiable(boolean visiable){
        lineOne.setVisibility(visiable?View.VISIBLE:View.GONE);
        lineTwo.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * A color of 0 skips setTextColor and keeps the existing colour; the second and third rows
     * follow the same rule.
     */
    public void setFirstText(String text, int color){
        one.setText(text);
        if(color!=0){
            one.setTextColor(color);
        }
    }

    /**
     * Takes a drawable resource id, unlike the text setters, whose colour argument is a colour
     * value.
     */
    public void setFirstBackground(int drawable){
        one.setBackgroundResource(drawable);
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

    public void setThirdVisiable(boolean visiable){
        three.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    public void setThirdBackground(int drawable){
        three.setBackgroundResource(drawable);
    }

    public void setThirdText(String text, int color){
        three.setText(text);
        if(color!=0){
            three.setTextColor(color);
        }
    }
    /**
     * Only the single-argument constructor inflates the layout and wires clicks; this one and the
     * cancelable one leave the row and divider fields null.
     */
    public FourItemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FourItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }

    public interface IEditListener{
         void onFirstClick();
         void onSeconedClick();
         void onThirdClick();
    }
}
