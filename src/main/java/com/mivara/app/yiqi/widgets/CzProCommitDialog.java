/*
 * Shows a title-less dialog with a transparent window and five text items. The first four forward
 * taps to the ItemClickListener if one is set, and only the fifth dismisses the dialog. The
 * listener methods must dismiss it themselves if needed. The two-argument constructor only applies
 * the theme and inflates nothing, so no items or listeners exist on that path.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

public class CzProCommitDialog extends Dialog {
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFive;
    private ItemClickListener listener;

    public CzProCommitDialog(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_cz_project_commit, null);
         // The views are looked up on the inflated view before setContentView, which works because
         // they belong to that view tree.
         tvFirst = (TextView) view.findViewById(R.id.tv_first);
         tvSecond = (TextView) view.findViewById(R.id.tv_second);
         tvThird = (TextView) view.findViewById(R.id.tv_third);
         tvFourth = (TextView) view.findViewById(R.id.tv_fourth);
         tvFive = (TextView) view.findViewById(R.id.tv_five);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);

        // With no listener set, a tap does nothing and the dialog stays open.
        tvFirst.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFirstClick();
            }
        });

        tvSecond.setOnClickListener(v -> {
            if (listener !=null) {
                listener.onSecondClick();
            }
        });

        tvThird.setOnClickListener(v -> {
            if (listener != null) {
                listener.onThirdClick();
            }
        });
        tvFourth.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFourthClick();
            }
        });
        // The fifth item acts as cancel and closes the dialog without calling the listener.
        tvFive.setOnClickListener(v -> dismiss());
    }

    public CzProCommitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
    public interface ItemClickListener{
        void onFirstClick();
        void onSecondClick();

        void onThirdClick();

        void onFourthClick();
    }
}
