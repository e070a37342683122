/*
 * Collects a score typed directly into a text field, limited by a filter to one decimal place, and
 * passes it as a float to OnDialogListener. Cancel hands the field to the listener, then clears it
 * and closes. Commit rejects empty input with a toast; otherwise it reports the parsed value and
 * clears the field, leaving the dialog open.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.widgets.keyboard.MoneyValueFilter;
import com.ralledor.app.R;

public class ScoreDirectDialog extends Dialog {

    private OnDialogListener listener;

    public ScoreDirectDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mix_score_direct, null);
        EditText etScore = view.findViewById(R.id.et_score);
        TextView tvCanecl = view.findViewById(R.id.tv_cancle);
        TextView tvCommit = view.findViewById(R.id.tv_commit);

        //过滤小数位数
        MoneyValueFilter filter = new MoneyValueFilter();
        filter.setDigits(1);
        // setFilters replaces any filters the layout gave the field with this single one.
        etScore.setFilters(new InputFilter[] {filter});

        tvCanecl.setOnClickListener(v -> {
            if (listener != null) {
                // The listener receives the field before it is cleared, so it can still read the
                // typed text.
                listener.onDismiss(etScore);
            }
            etScore.setText("");
            dismiss();
        });

        tvCommit.setOnClickListener(v -> {
            String text = etScore.getText().toString();
            // Empty text stops here so Float.parseFloat never receives an empty string, and the
            // dialog stays open for another try.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "请填写评分分值", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onCommit(Float.parseFloat(etScore.getText().toString()));
            }
            // The commit path clears the field but does not dismiss, so closing is left to the
            // caller.
            etScore.setText("");
        });
        return view;
    }

    public void setDialogListener (OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onDismiss(EditText etScore);
        void onCommit(float score);
    }
}
