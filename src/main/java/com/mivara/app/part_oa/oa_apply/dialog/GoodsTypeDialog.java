/*
 * A dialog that lets the user pick one of three goods categories (fixed assets, office supplies,
 * other) from a single picker. The caller passes the index to preselect, and on confirm the chosen
 * index is sent to the listener if one is set.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class GoodsTypeDialog extends Dialog {

    /**
     * Index into type; it must lie within 0..2 to be a valid picker value.
     */
    private int sleTypeIndex=0;
    private IOnItemClickListener listener;

    private String[] type=new String[]{
            "固定资产",
            "办公用品 ",
            "其他"
    };

    private NumberPickerView npType;

    public GoodsTypeDialog(Context context, int index) {
        super(context, R.style.MyDialog);
        this.sleTypeIndex=index;
        setContentView(initView());
    }

    private View initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_task_type, null);
        npType=view.findViewById(R.id.np_type);
        npType.setDisplayedValues(type);
        npType.setMaxValue(type.length-1);
        npType.setMinValue(0);
        // The caller's index is applied as-is; no lookup by label takes place.
        npType.setValue(sleTypeIndex);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener!=null){
                // Reports the index (0, 1 or 2), not the label text.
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
