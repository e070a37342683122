/*
 * Shows a picker of six fixed award scores and hands the chosen label to a listener on confirm.
 * The constructor stores the default label and builds the view, and the view fills and preselects
 * the picker through checkSeleteItem.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class KqRuleIndexScoreDialog extends Dialog {
    private NumberPickerView npScore;
    private String defaultSocre;
    private String[] awardScores;
    private IOnItemClickListener listener;

    public KqRuleIndexScoreDialog(Context context, String defaultSocre) {
        super(context, R.style.MyDialog);
        this.defaultSocre=defaultSocre;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_early_award, null);
        npScore = view.findViewById(R.id.np_score);


        TextView tv = view.findViewById(R.id.datePicTitle);
        tv.setText("勤奋指数奖分");

        // Must run after npScore is assigned above, because it fills and positions that picker.
        checkSeleteItem();

        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> {
            dismiss();

        });

        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                String[] value = npScore.getDisplayedValues();
                // The listener gets the displayed label at the current index, such as "15B分", not
                // the index itself.
                listener.onItemClick(value[npScore.getValue()]);
            }
        });
        return view;
    }


    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    private void checkSeleteItem() {

        awardScores = new String[6];
        for (int i = 0; i < awardScores.length; i++) {
            // i runs 0..5, giving 5, 10, ..., 30 followed by "B分"; for example i = 2 gives "15B分".
            awardScores[i] = (i + 1) * 5 + "B分";
        }

        npScore.refreshByNewDisplayedValues(awardScores);
        npScore.setMaxValue(awardScores.length-1);
        npScore.setMinValue(0);


        for (int i = 0; i < awardScores.length; i++) {
            // Exact string match. A default that is not one of the six labels leaves the picker's
            // value as it was.
            if (awardScores[i].equals(defaultSocre)) {

                npScore.setValue(i);//默认选中
                break;
            }

        }
    }

    public interface IOnItemClickListener {
        void onItemClick(String score);
    }


}
