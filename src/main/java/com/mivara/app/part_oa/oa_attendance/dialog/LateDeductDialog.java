/*
 * Shows a two-column picker for a deduction: the first column chooses between the "A分" and "B分"
 * kinds and the second lists score labels for that kind. The constructor stores the preset kind,
 * preset score, level and title before inflating the view, because initView and getDeductScores
 * read them. The level picks a pair of label tables, the preset kind picks which table is shown,
 * and changing the kind column swaps the table in the score column. Confirm closes the dialog and
 * hands both displayed labels to the listener set through setListener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class LateDeductDialog extends Dialog {
    private IOnItemClickListener listener;
    private NumberPickerView npType;
    private NumberPickerView npScore;
    /**
     * Index 0 of the kind column stands for a preset sleType of "0", and index 1 for any other
     * value.
     */
    private String[] scoreType = new String[]{"A分", "B分"};
    private String[] npScoresA;
    private String[] npScoresB;
    private String sleScore;
    private String sleType;
    private int type;
    private String title;

    public LateDeductDialog(Context context, String sleType, String sleScore, int type, String title) {
        super(context, R.style.MyDialog);
        this.sleScore = sleScore;
        this.sleType = sleType;
        this.type = type;
        this.title = title;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hard_work_index, null);
        npType = view.findViewById(R.id.np_time);
        npScore = view.findViewById(R.id.np_minutes);
        TextView tvTitle = view.findViewById(R.id.datePicTitle);
        tvTitle.setText(title);
        npType.setDisplayedValues(scoreType);
        npType.setMaxValue(scoreType.length - 1);
        npType.setMinValue(0);
        // Any sleType other than "0" selects the second kind, and sleType must be non-null because
        // equals is called on it.
        if (sleType.equals("0")) {
            npType.setValue(0);
        } else {
            npType.setValue(1);
        }
        getDeductScores();
        view.findViewById(R.id.datePicCancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(view1 -> {
            dismiss();
            if (listener != null) {
                // Passes labels, not indexes: a kind label and a score label such as "25分".
                listener.onItemClick(npType.getDisplayedValues()[npType.getValue()], npScore.getDisplayedValues()[npScore.getValue()]);
            }
        });
        return view;
    }

    private void getDeductScores() {
        // Levels 0, 1 and 2 each set a table pair, six A labels and seven B labels. For example,
        // level 1 gives B labels from 20分 to 50分 in steps of 5. Any other level leaves both tables
        // unset.
        switch (type) {
            case 0:
                npScoresA = new String[]{"1分", "2分", "3分", "4分", "5分", "6分"};
                npScoresB = new String[]{"10分", "15分", "20分", "25分", "30分", "35分", "40分"};
                break;
            case 1:
                npScoresA = new String[]{"3分", "4分", "5分", "6分", "7分", "8分"};
                npScoresB = new String[]{"20分", "25分", "30分", "35分", "40分", "45分", "50分"};
                break;
            case 2:
                npScoresA = new String[]{"5分", "6分", "7分", "8分", "9分", "10分"};
                npScoresB = new String[]{"30分", "35分", "40分", "45分", "50分", "55分", "60分"};
                break;
            default:
                break;
        }
        if ("0".equals(sleType)) {
            npScore.setDisplayedValues(npScoresA);
            npScore.setMaxValue(npScoresA.length - 1);
        } else {
            npScore.setDisplayedValues(npScoresB);
            npScore.setMaxValue(npScoresB.length - 1);
        }
        // Selects the label equal to sleScore, so level 1, kind B and "30分" lands on index 2. With
        // no match, the picker keeps its current value.
        for (int i = 0; i < npScore.getDisplayedValues().length; i++) {
            if (sleScore.equals(npScore.getDisplayedValues()[i])) {
                npScore.setValue(i);
                break;
            }
        }
        npScore.setMinValue(0);
        // Each kind change reloads the score column and resets its range to fit the new table,
        // which holds six A labels or seven B labels.
        npType.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 0) {
                npScore.refreshByNewDisplayedValues(npScoresA);
                npScore.setMaxValue(npScoresA.length - 1);
                npScore.setMinValue(0);
            } else {
                npScore.refreshByNewDisplayedValues(npScoresB);
                npScore.setMaxValue(npScoresB.length - 1);
                npScore.setMinValue(0);
            }
        });
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String type, String time);
    }
}
