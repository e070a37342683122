/*
 * Shows one picker of award scores whose list length depends on earlyOrHard, and preselects the
 * entry equal to defaultSocre. checkSeleteItem builds the labels and the starting index together
 * in one pass, then loads them into the picker. Confirm closes the dialog and sends the chosen
 * label to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class PrintScoreDialog extends Dialog {
    private boolean earlyOrHard;
    private NumberPickerView npScore;
    private String[] awardScores;
    private IOnItemClickListener listener;
    private int defaultSocre;

    public PrintScoreDialog(@NonNull Context context, boolean earlyOrHard, int defaultSocre) {
        super(context, R.style.MyDialog);
        this.defaultSocre = defaultSocre;
        this.earlyOrHard = earlyOrHard;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_early_award, null);
        npScore = view.findViewById(R.id.np_score);
        TextView tvTitle = view.findViewById(R.id.datePicTitle);
        tvTitle.setText("奖票生成规则");
        checkSeleteItem();
        view.findViewById(R.id.datePicCancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(view1 -> {
            dismiss();
            if (listener != null) {
                // Sends the label string, for example "20B分", not the number.
                listener.onItemClick(npScore.getDisplayedValues()[npScore.getValue()]);
            }
        });
        return view;
    }

    private void checkSeleteItem() {
        // Stays 0, the "0B分" entry, when defaultSocre matches no label, for example 15 or a value
        // above the top of the list.
        int position = 0;
        // When true, builds seven labels: 0, 5, then 10 to 50 in steps of 10. When false, builds
        // eight labels that reach 60.
        if (earlyOrHard) {
            awardScores = new String[7];
            for (int i = 0; i < awardScores.length; i++) {
                if (i == 0) {
                    awardScores[i] = "0B分";
                } else if (i == 1) {
                    awardScores[i] = "5B分";
                    if (defaultSocre == 5) {
                        position = 1;
                    }
                } else {
                    // Each index i from 2 up maps to (i - 1) * 10, so i = 4 gives "30B分", and a
                    // defaultSocre of 30 sets position 4.
                    awardScores[i] = (i - 1) * 10 + "B分";
                    if (defaultSocre == (i - 1) * 10) {
                        position = i;
                    }
                }
            }
        } else {
            awardScores = new String[8];
            for (int i = 0; i < awardScores.length; i++) {
                if (i == 0) {
                    awardScores[i] = "0B分";
                } else if (i == 1) {
                    awardScores[i] = "5B分";
                    if (defaultSocre == 5) {
                        position = 1;
                    }
                } else {
                    awardScores[i] = (i - 1) * 10 + "B分";
                    if (defaultSocre == (i - 1) * 10) {
                        position = i;
                    }
                }
            }
        }
        // Labels are loaded first, then the range, then setValue, so position is applied against
        // the new list.
        npScore.refreshByNewDisplayedValues(awardScores);
        npScore.setMaxValue(awardScores.length - 1);
        npScore.setMinValue(0);
        npScore.setValue(position);
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String score);
    }
}
