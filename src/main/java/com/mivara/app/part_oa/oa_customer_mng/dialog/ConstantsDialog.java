/*
 * Shows the dialog_customer_constants layout in the MyDialog style. Unlike ChangePublicDialog, it
 * sets no window size, dim, listeners or callbacks.
 */
package com.mivara.app.part_oa.oa_customer_mng.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralledor.app.R;

public class ConstantsDialog extends Dialog {

    public ConstantsDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_constants, null);
        return view;
    }
}
