/*
 * Centred, content-sized dialog with a backdrop dimmed to 40% and two actions reported through
 * IEditListener. Each button dismisses the dialog and then calls its listener method, but only
 * once a listener is set. With none, taps do nothing and the dialog stays open.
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

import com.ralledor.app.R;

/**
 * @Description:自定义居中Dialog
 */
public class QuitAppDialog extends Dialog{
    private IEditListener listener;

    public QuitAppDialog(Context context){
        super(context, R.style.dialog_custom);
        setContentView(initView());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        lp.dimAmount = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private View initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_setting_quit_1, null);
        view.findViewById(R.id.setQuitBoxAccount).setOnClickListener(v -> {
            if (listener != null){
                dismiss();
                listener.onQuitClick();
            }
        });
        view.findViewById(R.id.setQuitBoxClose).setOnClickListener(v -> {
            if (listener != null){
                dismiss();
                listener.onCloseClick();
            }
        });
        return view;
    }

    /**
     * Unlike the Context-only constructor, this one and the next neither inflate the layout nor
     * wire the buttons, so no content is set.
     */
    public QuitAppDialog(Context context, int themeResId){
        super(context, themeResId);
    }

    protected QuitAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }

    /**
     * May be called after construction, because the click lambdas read the field at tap time.
     */
    public void setEditListener(IEditListener listener){
        this.listener = listener;
    }

    public interface IEditListener{
        void onQuitClick();
        void onCloseClick();
    }


}
