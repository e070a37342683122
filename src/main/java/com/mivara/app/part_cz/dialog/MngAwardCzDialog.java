/*
 * Shows a picker dialog of award amounts read from a string array resource, each entry an integer
 * followed by 元. The constructor builds the view before preselecting the caller's current amount.
 * Confirm reports the chosen entry's number to the registered listener.
 */
package com.mivara.app.part_cz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MngAwardCzDialog extends Dialog {
    private NumberPickerView npAward;
    private IOnCzSelectListener listener;
    /**
     * Field initializers run after the super constructor returns, so getContext() already gives
     * the dialog's context here.
     */
    private String[] czNumbers = getContext().getResources().getStringArray(R.array.cz_standard_mng_add_cz);
    private String curCz;

    public MngAwardCzDialog(Context context, String curCz) {
        super(context, R.style.MyDialog);
        this.curCz = curCz;
        // Must run before initData, which uses the npAward that getView creates.
        setContentView(getView());
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(curCz)) {
            // Appending the suffix lets an amount such as "50" match the entry "50元". The loop
            // stops at the first match, and with no match the picker keeps its current value.
            curCz = curCz + "元";
            for (int i = 0; i < czNumbers.length; i++) {
                if (curCz.equals(czNumbers[i])) {
                    npAward.setValue(i);
                    return;
                }
            }
        }
    }


    private View getView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cz_mng_award, null);

        npAward = (NumberPickerView) mView.findViewById(R.id.np_award);

        npAward.setMinValue(0);
        npAward.setDisplayedValues(czNumbers);
        npAward.setMaxValue(czNumbers.length - 1);


        mView.findViewById(R.id.datePicCancel).setOnClickListener(
                v -> dismiss());
        mView.findViewById(R.id.datePicConfirm).setOnClickListener(
                v -> {
                    if (listener != null) {
                        String cz = czNumbers[npAward.getValue()];
                        // Takes the text before 元, so "50元" gives 50. Each entry must hold an
                        // integer followed by 元, or this throws.
                        listener.onSelectCz(Integer.parseInt(cz.substring(0, cz.indexOf("元"))));
                    }
                });

        return mView;
    }

    public void setListener(MngAwardCzDialog.IOnCzSelectListener listener) {
        this.listener = listener;
    }

    public interface IOnCzSelectListener {
        void onSelectCz(int cz);
    }


}
