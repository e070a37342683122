/*
 * Lets the user pick one value from an evenly spaced series of floats on a NumberPickerView and
 * reports the chosen number through LogScoreListener. Each entry's label is start + i*step turned
 * into text, with appendStr added after it. The entry whose label equals selectScore is
 * preselected. The constructor stores the parameters and builds the view, which fills the picker
 * through initData; setNewData rebuilds the list only when an input changed. Confirm reports the
 * number computed from the picked index, not the label, and closes the dialog.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class DefineFloatDurationDialog extends Dialog {
    private int  itemCount;
    private String selectScore;
    private float statScore;
    private float step;
    private String[] scores;
    private NumberPickerView mScorePinner;
    private LogScoreListener listener;
    private String appendStr;
    private int selectIndex;
    private String title;
    private String flag;
    private int itemColor;

    public DefineFloatDurationDialog(final Context context, String selectScore, String appendStr, String title, float startScore, float step, int itemCount, int itemColor,String flag) {
        super(context, R.style.MyDialog);
        this.selectScore = selectScore;
        this.statScore = startScore;
        this.step = step;
        this.itemCount = itemCount;
        this.appendStr = appendStr;
        this.title = title;
        this.flag=flag;
        this.itemColor = itemColor;

        setContentView(initView());
    }

    /**
     * statScore arrives as an int and is widened to float for the comparison. If the label, the
     * start and the count all match the stored ones, the picker is left untouched.
     */
    public void setNewData(String selectScore, int statScore, int itemCount) {
        if (this.selectScore.equals(selectScore) && this.statScore == statScore && this.itemCount == itemCount) {
        } else {
            this.selectScore = selectScore;
            this.statScore = statScore;
            this.itemCount = itemCount;
            initData();
        }
    }

    /**
     * Example: start 0.5, step 0.5, count 4 and appendStr "h" give "0.5h", "1.0h", "1.5h", "2.0h",
     * and selectScore "1.0h" selects index 1. The match is exact string equality, so a selectScore
     * written as "1h" matches nothing and selectIndex keeps its previous value, which is 0 on the
     * first build.
     */
    private void initData() {
        scores = new String[itemCount];
        for (int i = 0; i < itemCount; i++) {
            scores[i] = String.valueOf(statScore + i * step).concat(appendStr);
            if (scores[i].equals(selectScore)) {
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
        TextView cancle = view.findViewById(R.id.datePicCancel);
        TextView tvTitle = view.findViewById(R.id.datePicTitle);
        TextView confirm = view.findViewById(R.id.datePicConfirm);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // With flag "1" the title follows the wheel and shows the label at the new index,
        // replacing any custom title.
        if ("1".equals(flag)) {
            mScorePinner.setOnValueChangedListener((picker, oldVal, newVal) ->
                    tvTitle.setText(scores[newVal])
            );
        }
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // The value is recomputed from the index rather than parsed from the label: index
                // 1 with step 0.5 and start 0.5 gives 1.0.
                listener.confirmTimes(mScorePinner.getValue() * step + statScore);
            }
            dismiss();
        });
        // A value of -1 keeps the picker's default selected-text color.
        if (itemColor != -1) {
            mScorePinner.setSelectedTextColor(itemColor);
        }
        cancle.setOnClickListener(v -> {
            dismiss();
        });
        // Has to come after mScorePinner is assigned above, because initData writes to it.
        initData();
        return view;
    }

    public interface LogScoreListener {
        void confirmTimes(float seconds);
    }

    public void setListener(LogScoreListener listener) {
        this.listener = listener;
    }
}
