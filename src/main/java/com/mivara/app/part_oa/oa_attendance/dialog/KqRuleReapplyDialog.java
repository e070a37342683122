/*
 * Shows a two-column picker: a score type ("A分" or "B分") and a score whose list depends on that
 * type. On confirm it hands both displayed labels to a listener. The sleType value "0" opens on
 * the A type and its 1..10 list, and any other value opens on B and its 10..100 list. After that,
 * changing the type column swaps the score list.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class KqRuleReapplyDialog extends Dialog {
    private NumberPickerView npType;
    private NumberPickerView npScore;
    /**
     * Index 0 pairs with npScoresA and index 1 with npScoresB. The type listener and the sleType
     * checks rely on this order.
     */
    private String[] scoreType = {"A分", "B分"};
    private String[] npScoresA;
    private String[] npScoresB;
    private String sleScore;
    private String sleType;
    private IOnItemClickListener listener;
    private String title;

    public KqRuleReapplyDialog(Context context, String sleType, String sleScore, String title) {
        super(context, R.style.MyDialog);
        this.sleScore = sleScore;
        this.sleType = sleType;
        this.title = title;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hard_work_index, null);
        npType = view.findViewById(R.id.np_time);
        npScore = view.findViewById(R.id.np_minutes);

        TextView tv = view.findViewById(R.id.datePicTitle);
        tv.setText(title);

        npType.setDisplayedValues(scoreType);
        npType.setMaxValue(scoreType.length - 1);
        npType.setMinValue(0);

        // Only "0" selects A. Every other value, including "1", selects B.
        if (sleType.equals("0")) {
            npType.setValue(0);
        } else {
            npType.setValue(1);
        }


        // Builds both score lists, shows the one matching sleType, and attaches the type listener
        // that swaps lists later.
        getDeductScores();


        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> {
            dismiss();

        });

        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                String[] value = npType.getDisplayedValues();
                String[] times = npScore.getDisplayedValues();
                // Passes display labels such as "B分" and "30分", not indexes.
                listener.onItemClick(value[npType.getValue()], times[npScore.getValue()]);
            }
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    private void getDeductScores() {

        // A scores run from 1 to 10 in steps of 1, and B scores from 10 to 100 in steps of 10.
        npScoresA = new String[10];
        npScoresA[0] = "1分";
        npScoresA[1] = "2分";
        npScoresA[2] = "3分";
        npScoresA[3] = "4分";
        npScoresA[4] = "5分";
        npScoresA[5] = "6分";
        npScoresA[6] = "7分";
        npScoresA[7] = "8分";
        npScoresA[8] = "9分";
        npScoresA[9] = "10分";

        npScoresB = new String[10];
        npScoresB[0] = "10分";
        npScoresB[1] = "20分";
        npScoresB[2] = "30分";
        npScoresB[3] = "40分";
        npScoresB[4] = "50分";
        npScoresB[5] = "60分";
        npScoresB[6] = "70分";
        npScoresB[7] = "80分";
        npScoresB[8] = "90分";
        npScoresB[9] = "100分";

        // Uses the same "0" rule as the type column, so both columns agree when the dialog opens.
        if ("0".equals(sleType)) {
            npScore.setDisplayedValues(npScoresA);
            npScore.setMaxValue(npScoresA.length - 1);

        } else {
            npScore.setDisplayedValues(npScoresB);
            npScore.setMaxValue(npScoresB.length - 1);

        }
        // Preselects the entry equal to sleScore. For example, sleType "1" with "30分" selects
        // index 2 of the B list. With no match, the value is left as it was.
        for (int i = 0; i < npScore.getDisplayedValues().length; i++) {

            if (sleScore.equals(npScore.getDisplayedValues()[i])) {
                npScore.setValue(i);
                break;
            }
        }
        npScore.setMinValue(0);


        // newVal 0 loads the A list and any other index loads the B list, resetting the range each
        // time.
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


    public interface IOnItemClickListener {
        void onItemClick(String type, String time);
    }


}
