/*
 * A menu dialog with three help options, a stop-shake link and a close icon, built on the MyDialog
 * style. The constructor sets the content first and then binds the views with ButterKnife, and
 * every tap goes through onViewClicked to the listener given to setListener.
 */
package com.mivara.app.help_center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralledor.app.R;

/**
 * Function: 以你之见弹框
 */
public class ShakeDialog extends Dialog {


    @BindView(R.id.this_part)
    TextView thisPart;
    @BindView(R.id.help_center)
    TextView helpCenter;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.stop_shake)
    TextView stopShake;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private OnShakeClickListener listener;


    public ShakeDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(initView());
        // Binding has to follow setContentView, because the bindings look the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // The underline flag is ORed into the paint's existing flags, so flags already set, such
        // as antialiasing, are kept.
        stopShake.getPaint().setFlags(stopShake.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    private View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_shake, null);
    }

    @OnClick({R.id.this_part, R.id.help_center, R.id.feedback, R.id.stop_shake, R.id.img_close})
    public void onViewClicked(View view) {
        // The three help options notify the listener and then dismiss the dialog, stop_shake
        // notifies it but leaves the dialog open, and img_close only dismisses. setListener must
        // be called before any option other than the close icon is tapped.
        switch (view.getId()) {
            case R.id.this_part:
                listener.onThisPartClick();
                dismiss();
                break;
            case R.id.help_center:
                listener.onHelpCenter();
                dismiss();
                break;
            case R.id.feedback:
                listener.onFeedBack();
                dismiss();
                break;
            case R.id.stop_shake:
                listener.onCloseShake();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public void setListener(OnShakeClickListener listener) {
        this.listener = listener;
    }

    public interface OnShakeClickListener {
        void onThisPartClick();

        void onHelpCenter();

        void onFeedBack();

        void onCloseShake();
    }
}
