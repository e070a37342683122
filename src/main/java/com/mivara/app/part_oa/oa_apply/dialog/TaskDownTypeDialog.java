/*
 * Shows a picker over four fixed type labels, starting at the index passed to the constructor. On
 * confirm it dismisses and reports the chosen index, not the label.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class TaskDownTypeDialog extends Dialog {

private NumberPickerView npType;
private int sleTypeIndex=0;
/**
 * The listener receives a position in this array, so indices 0–3 refer to these labels in this
 * order.
 */
private String [] type={"出差","请假 ","节假","调休"};

    private IOnItemClickListener listener;
public TaskDownTypeDialog(Context context, int sleTypeIndex) {
        super(context, R.style.MyDialog);
        this.sleTypeIndex=sleTypeIndex;
        View view = initView();
        setContentView(view);
        }

private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_task_type, null);
        npType = view.findViewById(R.id.np_type);
        npType.setDisplayedValues(type);
        npType.setMaxValue(type.length - 1);
        npType.setMinValue(0);
        // A starting index outside 0–3 does not name any row of the four labels.
        npType.setValue(sleTypeIndex);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> TaskDownTypeDialog.this.dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
        TaskDownTypeDialog.this.dismiss();
        if (listener!= null) listener.onItemClick(npType.getValue());
        });
        return view;
        }

public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
        }

public interface IOnItemClickListener {
        void onItemClick( int selet);
        }
}
