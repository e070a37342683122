/*
 * Shows the result of a successful clock-in: the current clock time, an on-duty or off-duty
 * success line, and a message. Its image and text colours depend on classState. The constructor
 * builds the views once. setRecordInfo reuses the same dialog for a new record and rewrites every
 * view.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

public class KqSuccessDialog extends Dialog {
    private TextView tvTime;
    private TextView tvState;
    /**
     * true shows "下班打卡成功" and false shows "上班打卡成功".
     */
    private boolean state;
    private ImageView ivRecord;
    private String classState;
    private String checkMsg;
    private TextView tvWraning;
    private TextView tvCommit;


    public KqSuccessDialog(Context context, boolean state, String classState, String checkMsg) {
        super(context, R.style.MyDialog);
        this.state = state;
        this.classState = classState;
        this.checkMsg = checkMsg;
        setContentView(initView());
        initData();
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_success, null);

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());

        tvTime = view.findViewById(R.id.tv_time);
        tvState = view.findViewById(R.id.tv_state);
        ivRecord = view.findViewById(R.id.iv_record);
        tvWraning = view.findViewById(R.id.tv_warning);
        tvCommit = view.findViewById(R.id.tv_confirm);

        // Only "0" keeps the layout's own image and colours. Any other value, null included,
        // switches to the quick-success image and orange text.
        if (!"0".equals(classState)) {
            ivRecord.setImageResource(R.drawable.kq_record_quick_success);
            tvState.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tvTime.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tvCommit.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));


        }
        // The time is read when the view is built, not when the dialog is shown.
        tvTime.setText(YqDateUtil.currentclock());

        tvWraning.setText(checkMsg);

        tvState.setText(state ? "下班打卡成功" : "上班打卡成功");

        return view;
    }

    /**
     * Needs the views from initView, so it works only after construction. It sets both branches
     * because the views keep whatever image and colours an earlier call gave them.
     */
    public void setRecordInfo(boolean state, String classState, String checkMsg) {
        this.state = state;
        this.classState = classState;
        this.checkMsg = checkMsg;
        tvWraning.setText(checkMsg);
        tvTime.setText(YqDateUtil.currentclock());
        tvState.setText(state ? "下班打卡成功" : "上班打卡成功");
        if (!"0".equals(classState)) {
            ivRecord.setImageResource(R.drawable.kq_record_quick_success);
            tvState.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tvTime.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));
            tvCommit.setTextColor(getContext().getResources().getColor(com.hyphenate.easeui.R.color.orange));
        } else {
            // Restores the normal image and theme colour, so an earlier orange record does not
            // carry over.
            ivRecord.setImageResource(R.drawable.kq_record_success);
            tvState.setTextColor(getContext().getResources().getColor(R.color.themcolor));
            tvTime.setTextColor(getContext().getResources().getColor(R.color.themcolor));
            tvCommit.setTextColor(getContext().getResources().getColor(R.color.themcolor));

        }
    }


    private void initData() {

    }






}
