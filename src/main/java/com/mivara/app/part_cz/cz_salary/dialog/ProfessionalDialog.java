/*
 * Picker dialog over a string array supplied by the caller. Confirm dismisses and reports both the
 * selected string and its index. initView runs first and registers the click handlers; the array
 * is stored right after, before any click can read it.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class ProfessionalDialog extends Dialog {
    private NumberPickerView pickerView;
    private String[] professionStrs;
    private DatePicListener listener;

    public ProfessionalDialog(Context context, String[] professionStrs) {
        super(context, R.style.MyDialog);
        setContentView(initView());
        this.professionStrs = professionStrs;
        pickerView.setDisplayedValues(professionStrs);
        pickerView.setMinValue(0);
        // A range of 0 to length minus one lets the picker value serve directly as an index into
        // professionStrs.
        pickerView.setMaxValue(professionStrs.length - 1);

    }

    @SuppressLint("SetTextI18n")
    private View initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_professional_select, null);
        pickerView = view.findViewById(R.id.np_professional);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The string and the index come from the same picker value; a value of 2 reports
                // professionStrs[2] and 2.
                listener.confirmDate(professionStrs[pickerView.getValue()], pickerView.getValue());
            }
        });
        return view;
    }

    /**
     * Leaves pickerView and professionStrs unset and sets no content view.
     */
    public ProfessionalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface DatePicListener {
        void confirmDate(String item, int position);
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

}
