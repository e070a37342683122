/*
 * Shows a score reward picker in the same dialog layout, retitled, listing entries from a string
 * array resource that each end in 分. The constructor builds the view, then preselects the caller's
 * current score. Confirm parses the selected entry back to an int and hands it to the listener.
 */
package com.mivara.app.part_cz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MngAwardScoreDialog extends Dialog {
    private NumberPickerView npAward;
    private IOnScoreSelectListener listener;
    /**
     * Initialized after the super constructor returns, so getContext() is usable here.
     */
    private String[] scoreNumbers = getContext().getResources().getStringArray(R.array.cz_standard_mng_add_score);
    private String curScore;

    public MngAwardScoreDialog(Context context, String curScore) {
        super(context, R.style.MyDialog);
        this.curScore = curScore;
        setContentView(getView());
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(curScore)) {
            // Appending 分 lets a plain value such as "10" match the entry "10分". The loop stops at
            // the first hit, and with no match the picker stays where it is.
            curScore = curScore + "分";
            for (int i = 0; i < scoreNumbers.length; i++) {
                if (curScore.equals(scoreNumbers[i])) {
                    npAward.setValue(i);
                    return;
                }
            }
        }
    }


    private View getView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cz_mng_award, null);

        npAward = (NumberPickerView) mView.findViewById(R.id.np_award);
        TextView tvTitle = (TextView) mView.findViewById(R.id.datePicTitle);
        tvTitle.setText("积分奖励");

        // Picker index i maps to scoreNumbers[i], so the range runs from 0 to length − 1.
        npAward.setDisplayedValues(scoreNumbers);
        npAward.setMinValue(0);
        npAward.setMaxValue(scoreNumbers.length - 1);


        mView.findViewById(R.id.datePicCancel).setOnClickListener(
                v -> dismiss());
        mView.findViewById(R.id.datePicConfirm).setOnClickListener(
                v -> {
                    if (listener != null) {
                        String score = scoreNumbers[npAward.getValue()];
                        // Parses the text before 分, so "10分" yields 10. An entry without 分, or
                        // without leading digits, throws here. This handler does not dismiss the
                        // dialog.
                        listener.onSelectScore(Integer.parseInt(score.substring(0, score.indexOf("分"))));
                    }

                });

        return mView;
    }

    public void setListener(IOnScoreSelectListener listener) {
        this.listener = listener;
    }

    public interface IOnScoreSelectListener {
        void onSelectScore(int score);
    }


}
