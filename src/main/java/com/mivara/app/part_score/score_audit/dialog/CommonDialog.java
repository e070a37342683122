/*
 * Shows a titled single-choice picker dialog over a string array and reports the chosen string on
 * confirm. The constructor builds the whole view at once and preselects the entry equal to val. A
 * listener set after construction is still used, because it is read only when confirm is clicked.
 */
package com.mivara.app.part_score.score_audit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class CommonDialog extends Dialog {
    private TextView datePicTitle;
    private int sleTypeIndex = 0;
    private String[] data=new String[]{"事假", "病假 ", "其他"};
    private String value;
    private String title;

    private NumberPickerView npType;
    private IOnItemClickListener listener;

    public CommonDialog(Context context, String val, String[] data, String title) {
        super(context, R.style.MyDialog);
        value = val;
        this.data = data;
        this.title = title;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_task_type, null);
        datePicTitle = view.findViewById(R.id.datePicTitle);
        datePicTitle.setText(title);
        npType = view.findViewById(R.id.np_type);
        npType.setDisplayedValues(data);
        npType.setMaxValue(data.length - 1);
        npType.setMinValue(0);
        // Linear search for val: the first match wins, and with no match index 0 stays selected.
        // For example, data {"A","B","C"} with val "B" selects 1. val must be non-null, since
        // equals is called on it.
        for ( int i = 0; i <data.length; i++) {
            if (value.equals(data[i])){
                sleTypeIndex = i;
                break;
            }
        }
        npType.setValue(sleTypeIndex);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            // The dialog is dismissed before the listener is notified, and a null listener makes
            // confirm act like cancel.
            dismiss();
            if (listener==null){
                return;
            }
            listener.onItemClick(npType.getContentByCurrValue());
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String content);
    }
}
