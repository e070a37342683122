/*
 * A dialog that lets the user pick one label from a caller-supplied array of leave types in a
 * single picker. The constructor stores the preselected label and the array, then builds the view:
 * it selects the matching label, or the first one when none is given, and on confirm it reports
 * the chosen index to the listener if one is set.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class LeaveTypeDialog extends Dialog {

    private String sleValue;
    private String[] type;
    private IOnItemClickListener listener;


    private NumberPickerView npType;

    public LeaveTypeDialog(Context context, String value,String[] type) {
        super(context, R.style.MyDialog);
        this.sleValue=value;
        this.type=type;
        setContentView(initView());
    }

    private View initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_task_type, null);
        npType=view.findViewById(R.id.np_type);
        npType.setDisplayedValues(type);
        npType.setMaxValue(type.length-1);
        npType.setMinValue(0);
        // A null or empty value selects index 0, while a non-empty value that matches no label
        // leaves the picker's current value.
        if (!TextUtils.isEmpty(sleValue)){
            // The loop does not stop at the first match, so if labels repeat, the last equal one
            // is selected.
            for (int i=0;i<type.length;i++){
                if (type[i].equals(sleValue)){
                    npType.setValue(i);
                }
            }
        }else npType.setValue(0);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener!=null){
                // Reports an index into the caller's type array, not the label itself.
                listener.onItemClick(npType.getValue());
            }
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(int textType);
    }
}
