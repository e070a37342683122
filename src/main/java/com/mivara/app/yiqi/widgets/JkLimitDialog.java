/*
 * Shows an untitled dialog from dialog_jk_limit with four text items on a transparent window
 * background. Taps on the first three items go to an ItemClickListener, and the fourth item
 * dismisses the dialog. Taps that reach the listener leave the dialog open.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class JkLimitDialog extends Dialog {
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    /**
     * Looked up at tap time, so setItemClickListener may be called after construction; while null,
     * taps on the first three items do nothing.
     */
    private ItemClickListener listener;
    public JkLimitDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView runs.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_jk_limit, null);
        tvFirst = (TextView) view.findViewById(R.id.tv_first);
        tvSecond = (TextView) view.findViewById(R.id.tv_second);
        tvThird = (TextView) view.findViewById(R.id.tv_third);
        tvFourth = (TextView) view.findViewById(R.id.tv_fourth);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);

        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onFirstClick();
                }
            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onSecondClick();
                }
            }
        });
        tvThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onThirdClick();
                }
            }
        });
        // The fourth item never reaches the listener, and ItemClickListener has no method for it.
        tvFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Leaves the view unset and the item fields null; the click wiring exists only in the
     * single-argument constructor.
     */
    public JkLimitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener=listener;
    }
    public interface ItemClickListener{
        void onFirstClick();
        void onSecondClick();
        void onThirdClick();
    }
}
