/*
 * Shows an arithmetic series (statScore, statScore+step and so on, itemCount items, each labelled
 * with appendStr) in one picker and reports the numeric value picked through LogScoreListener. The
 * constructor stores every setting before setContentView(initView()), because initView reads title
 * and itemColor and its call to initData reads the rest. setNewData lets the caller replace the
 * selection, start and count, while step, suffix, title and colour stay as constructed.
 */
package com.mivara.app.part_oa.oa_log_book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class DefineDurationDialog extends Dialog {

    private NumberPickerView mScorePinner;
    private int statScore;
    private int step;
    private int itemCount;
    private String appendStr;
    private String selectScore;

    private int selectIndex;

    public interface LogScoreListener {
        void confirmTimes(int score);
    }

    private LogScoreListener listener;

    private String title;

    private String [] scores;

    private int itemColor;

    public DefineDurationDialog(Context context, String selectScore, String appendStr,String title, int statScore, int step, int itemCount, int color) {
        super(context, R.style.MyDialog);
        this.selectScore = selectScore;
        this.statScore =statScore;
        this.step = step;
        this.itemCount =itemCount;
        this.appendStr = appendStr;
        this.title = title;
        this.itemColor = color;
        setContentView(initView());
    }

    public void setNewData(String selectScore, int statScore,  int itemCount) {
        // Rebuilding is skipped only when selection, start and count all match; step and appendStr
        // are left out of the check since only the constructor assigns them.
        if (this.selectScore.equals(selectScore) && this.statScore == statScore
                && this.itemCount == itemCount) {
            return;
        }
        this.selectScore = selectScore;
        this.statScore = statScore;
        this.itemCount = itemCount;
        initData();
    }

    private void initData() {
        scores = new String[itemCount];
        selectIndex = 0;
        for (int i = 0; i < itemCount; i++) {
            // With statScore 30, step 15, itemCount 4 and appendStr "min", the labels are 30min,
            // 45min, 60min and 75min; selectScore must match a whole label, suffix included.
            scores[i] = String.valueOf(statScore + step * i).concat(appendStr);
            if (scores[i].equals(selectScore)) {
                // selectIndex is reset to 0 first, so with no match the first item is
                // preselected.
                selectIndex = i;
            }
        }

        mScorePinner.setDisplayedValues(scores, true);
        mScorePinner.setMaxValue(scores.length - 1);
        mScorePinner.setMinValue(0);
        mScorePinner.setValue(selectIndex);
    }

    private View initView() {
        View view = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mScorePinner = (NumberPickerView) view.findViewById(R.id.np_days);
        TextView cancel = (TextView) view.findViewById(R.id.datePicCancel);
        TextView top = (TextView) view.findViewById(R.id.datePicTitle);
        TextView confim = (TextView) view.findViewById(R.id.datePicConfirm);
        top.setText(title);
        confim.setOnClickListener(
                v -> {
                    if (listener != null) {
                        // Converts the picker index back to the value, so index 2 in the example
                        // above returns 2*15+30 = 60 rather than the label.
                        listener.confirmTimes(mScorePinner.getValue()*step + statScore);
                    }
                    dismiss();
                }
        );
        // -1 means keep the picker's own selected-text colour.
        if (this.itemColor!=-1) {
            mScorePinner.setSelectedTextColor(this.itemColor);
        }
        cancel.setOnClickListener(
                v -> dismiss()
        );
        initData();
        return view;
    }


    public void setListener(LogScoreListener listener) {
        this.listener = listener;
    }
}
