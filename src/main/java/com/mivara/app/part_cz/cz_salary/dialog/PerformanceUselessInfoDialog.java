/*
 * Read-only info dialog that shows a title and a reason text given to the constructor, with one
 * button that dismisses it. The constructor calls show() itself and then sizes the window to 280 x
 * 160 dp with a 0.4 dim, so creating the object is enough to display it.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class PerformanceUselessInfoDialog extends Dialog{
    /**
     * Used only inside initView, where its click dismisses the dialog.
     */
    private TextView tvCommit;

    public PerformanceUselessInfoDialog(Context context, String info, String title) {
        super(context, R.style.dialog_custom);
        setContentView(initView(info, title));
        show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.dp2px(context,280);
        lp.height = DisplayUtil.dp2px(context,160);
        lp.dimAmount = 0.4f;//调节灰色背景透明度[0-1]，默认0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
    @SuppressLint("SetTextI18n")
    private View initView(String info, String title) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_useless_info_performance, null);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvReasonInfo = (TextView) view.findViewById(R.id.tv_reason_info);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvReasonInfo.setText(info);
        tvTitle.setText(title);
        return view;
    }

    /**
     * Theme-only constructor: no content view, texts or window sizing are applied.
     */
    public PerformanceUselessInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PerformanceUselessInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
