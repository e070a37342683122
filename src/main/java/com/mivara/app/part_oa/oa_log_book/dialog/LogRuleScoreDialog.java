/*
 * Offers a score from 0 up to the magnitude of maxScore in one picker, each label suffixed with
 * appendStr, and reports the chosen number through LogScoreListener. initData fills scores before
 * the view exists. initView then loads those labels into the picker, colours them by the sign of
 * maxScore and preselects selectIndex. Nothing here changes the range after construction.
 */
package com.mivara.app.part_oa.oa_log_book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class LogRuleScoreDialog extends Dialog {

    private NumberPickerView mScorePinner;
    private int maxScore;
    private String appendStr;
    private String curScore;

    private int selectIndex = 0;

    public interface LogScoreListener {
        void confirmScore(int score);
    }

    private LogScoreListener listener;

    private final String title;

    private String [] scores;

    public LogRuleScoreDialog(Context context, int maxScore, String appendStr, String curScore, String title) {
        super(context, R.style.MyDialog);
        this.maxScore =maxScore;
        this.appendStr = appendStr;
        this.curScore = curScore;
        this.title = title;
        initData();
        setContentView(initView());
    }

    private void initData() {
        // Math.abs makes maxScore -5 and 5 both produce six labels, 0 through 5.
        scores = new String[Math.abs(maxScore)+1];
        for (int i = 0; i <= Math.abs(maxScore); i++) {
            scores[i] = String.valueOf(i).concat(appendStr);
            // curScore must equal a whole label, suffix included; with no match selectIndex stays
            // 0.
            if (scores[i].equals(curScore)) {
                selectIndex = i;
            }
        }
    }

    private View initView() {
        View view = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mScorePinner = (NumberPickerView) view.findViewById(R.id.np_days);
        TextView cancel = (TextView) view.findViewById(R.id.datePicCancel);
        TextView top = (TextView) view.findViewById(R.id.datePicTitle);
        TextView confim = (TextView) view.findViewById(R.id.datePicConfirm);
        top.setText(title);
        // A positive maxScore uses the theme colour; zero and negative use red.
        mScorePinner.setSelectedTextColor(getContext().getResources().getColor(maxScore>0?R.color.themcolor:R.color.red));
        confim.setOnClickListener(
                v -> {
                    if (listener != null) {
                        // The picker index equals the score because label i shows i, so a negative
                        // maxScore still yields a non-negative score.
                        listener.confirmScore(mScorePinner.getValue());
                    }
                    dismiss();
                }
        );
        cancel.setOnClickListener(
                v -> dismiss()
        );
        mScorePinner.setDisplayedValues(scores);
        mScorePinner.setMaxValue(scores.length - 1);
        mScorePinner.setMinValue(0);
        mScorePinner.setValue(selectIndex);
        return view;
    }


    public void setListener(LogScoreListener listener) {
        this.listener = listener;
    }
}
