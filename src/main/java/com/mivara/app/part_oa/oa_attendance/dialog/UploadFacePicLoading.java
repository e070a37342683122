/*
 * Blocking loading dialog on a transparent window that ignores outside taps and cancellation, but
 * closes on the back key while it is showing.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.ralledor.app.R;

public class UploadFacePicLoading extends Dialog {
    private View view;

    public UploadFacePicLoading(@NonNull Activity activity) {
        super(activity);
        // requestFeature has to come before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(activity, R.layout.dialog_upload_kq_face_pic_loading, null);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(
                com.huawei.hms.scankit.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press by dismissing the dialog, so back closes it even though
        // setCancelable(false) is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UploadFacePicLoading.this.isShowing()) {
                UploadFacePicLoading.this.dismiss();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
