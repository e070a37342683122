/*
 * Confirmation dialog whose message is built around the given date string, with a cancel button
 * that dismisses and a commit button whose handler the caller supplies. The main constructor
 * inflates the layout and shows the dialog at once, then sizes the window to 280 x 150 dp with a
 * 0.4 dim behind it.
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

public class NonCheckPerformanceDialog extends Dialog {
    private TextView tvCommit;
    private String dateStr;
    public NonCheckPerformanceDialog(Context context, String datetime) {
        super(context, R.style.dialog_custom);
        // Must be assigned before initView, which reads dateStr to build the message text.
        dateStr = datetime;
        setContentView(initView());
        // show() runs before the window attributes change, so the size and dim are applied to a
        // window that is already showing.
        show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.dp2px(context,280);
        lp.height = DisplayUtil.dp2px(context,150);
        lp.dimAmount = 0.4f;//调节灰色背景透明度[0-1]，默认0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
    @SuppressLint("SetTextI18n")
    private View initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_non_check_performance, null);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("该员工"+dateStr+"产值超出核查百分比，确定免于核查吗？");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * tvCommit is set only by initView, which runs only in the (Context, String) constructor. The
     * commit button does not dismiss on its own; the listener decides whether to close.
     */
    public void setOnPositiveListener(View.OnClickListener listener){
        tvCommit.setOnClickListener(listener);
    }
    public NonCheckPerformanceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NonCheckPerformanceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
