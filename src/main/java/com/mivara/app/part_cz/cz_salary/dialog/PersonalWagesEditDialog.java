/*
 * Two-button dialog pinned to the bottom of the screen, full width and wrapping its height, with a
 * 0.4 dim. The caller's IEditListener gets onPositive from the first button and onNegative from
 * the second. Only the second button dismisses, so closing after onPositive is left to the
 * listener. Labels and the first button's color can be changed after construction.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralledor.app.R;

public class PersonalWagesEditDialog extends Dialog {
    private Button btEdit;
    private Button btCancle;
    /**
     * Optional. With none set, the first button does nothing and the second only dismisses.
     */
    private IEditListener listener;
    public PersonalWagesEditDialog(Context context) {
        super(context, R.style.dialog_custom);
        setContentView(initView());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f;//调节灰色背景透明度[0-1]，默认0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
    @SuppressLint("SetTextI18n")
    private View initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_personal_wages, null);
        btEdit = (Button) view.findViewById(R.id.button_eidt);
        btCancle = (Button) view.findViewById(R.id.button_cancle);
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // onNegative runs before dismiss, so the listener sees the dialog still
                    // showing.
                    listener.onNegative();
                }
                dismiss();
            }
        });
        btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPositive();
                }
            }
        });
        return view;
    }

    /**
     * textColor is a color value, not a resource id, since it goes to setTextColor(int).
     */
    public void setFirstText(String first, int textColor){
        btEdit.setText(first);
        btEdit.setTextColor(textColor);
    }

    /**
     * Sets both labels at once; the first button keeps its current color.
     */
    public void setItemTitle(String first,String seconde){
        btEdit.setText(first);
        btCancle.setText(seconde);
    }

    /**
     * This constructor and the next skip initView and the window setup. Only the Context
     * constructor builds the buttons the setters use.
     */
    public PersonalWagesEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PersonalWagesEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }

    public interface IEditListener {
        void onPositive();
        void onNegative();
    }
}
