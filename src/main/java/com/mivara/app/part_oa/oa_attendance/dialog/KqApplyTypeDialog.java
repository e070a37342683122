/*
 * Lets the user pick an attendance application type and returns the chosen name. No values, range
 * or starting row are set here, so the picker shows whatever it already holds. Confirm closes the
 * dialog and passes the label at the current row to the listener, if one is set.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * Description:  考勤申请类型选择
 */
public class KqApplyTypeDialog extends Dialog {




    private IOnItemClickListener listener;



    public KqApplyTypeDialog(Context context) {
        super(context, R.style.MyDialog);

        setContentView(initView());
    }

    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_kq_type, null);
        NumberPickerView npTime = rootView.findViewById(R.id.np_type);

        rootView.findViewById(R.id.datePicCancel).setOnClickListener(v -> {
            dismiss();
        });
        rootView.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The name is read at click time, so it reflects the last row the picker was
                // scrolled to.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return rootView;
    }


    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    public interface IOnItemClickListener {
        void onItemClick(String name);

    }
}
