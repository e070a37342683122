/*
 * Shows a full-width, bottom-anchored dialog with three tappable text items, each forwarding to
 * one method of IEditListener. Only the third item also dismisses the dialog; the first two leave
 * closing to the listener. Callers relabel, recolor and hide the first two items through the
 * setters, which touch views created by initView in the one-argument constructor.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralledor.app.R;

public class ThreeItemDialog extends Dialog {

    private TextView one = null;
    private TextView two = null;
    private TextView three = null;
    private View line = null;

    /**
     * Null until setEditListener; with no listener, a tap does nothing except the third item's
     * dismiss.
     */
    private IEditListener listener = null;

    public ThreeItemDialog(Context context) {
        super(context, R.style.dialog_custom);
        View contentView = initView();
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_three,null);

        one = view.findViewById(R.id.tv_one);
        two = view.findViewById(R.id.tv_two);
        line = view.findViewById(com.heiko.scan.R.id.line);
        three = view.findViewById(R.id.tv_three);

        // The listener runs before dismiss is called.
        three.setOnClickListener(view1 -> {
            if(listener != null){
                listener.onThirdClick();
            }
            dismiss();
        });

        one.setOnClickListener(view1 -> {
            if(listener != null){
                listener.onFirstClick();
            }
        });
        two.setOnClickListener(view12 -> {
            if(listener != null){
                listener.onSeconedClick();
            }
        });


        return view;
    }

    /**
     * Sets only the first two labels; the third keeps its layout text.
     */
    public void setItemTitle(String oneStr,String twoStr) {
        one.setText(oneStr);
        two.setText(twoStr);
    }
    /**
     * Hiding removes the item from layout (GONE) but only makes the shared divider INVISIBLE, so
     * its space stays. Both visibility setters drive the same divider, so whichever runs last
     * decides its state.
     */
    public void setFirstVisiable(boolean visibility){
        one.setVisibility(visibility ? View.VISIBLE : View.GONE );
        line.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * A color of 0 keeps the current text color, so fully transparent cannot be set through this
     * method.
     */
    public void setFirstText(String name, int color){
        one.setText(name);
        if(color != 0){
            one.setTextColor(color);
        }
    }
    public void setFirstBackgroud(Drawable resouce){
        one.setBackgroundDrawable(resouce);
    }
    public void setSecondBackgroud(Drawable resouce){
        two.setBackgroundDrawable(resouce);
    }
    public void setSeconedText(String name, int color){
        two.setText(name);
        if(color != 0){
            two.setTextColor(color);
        }
    }
    public void setSecoendVisiable(boolean visibility){
        two.setVisibility(visibility ? View.VISIBLE : View.GONE );
        line.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Inflates no layout, so the item views and divider are not created through this constructor.
     */
    public ThreeItemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ThreeItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface IEditListener {
        void onFirstClick();
        void onSeconedClick();
        void onThirdClick();
    }

    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }
}
