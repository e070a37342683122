/*
 * Asks the user to turn on the location service for quick attendance and reports the outcome to
 * the caller. The reply uses result code 777 with a boolean "requestGPS" extra. The negative
 * button records false and shows a warning that finishes the activity when committed. The positive
 * button opens location settings under request 999, falling back to general settings. On return,
 * WifiMacUtil.isLocServiceEnable decides between returning true and showing the same warning.
 * Every close goes through the overridden finish, which applies the dialog animations.
 */
package com.mivara.app.yiqi.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

/**
 * 极速考勤
 */
public class DialogAttenCheckPermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kq_check_permission);
        initView();
    }

    private void initView() {
        findViewById(R.id.negativeButton).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("requestGPS", false);
            // Set before the warning opens, so the result is already in place when the warning's
            // commit calls finish.
            setResult(777, intent);

            WarningDialog dialog = new WarningDialog(DialogAttenCheckPermissionActivity.this, "提示", "极速打卡获取权限失败，请手动开启");
            dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            dialog.show();
            dialog.setOnCommitListener(this::finish);
        });
        findViewById(R.id.positiveButton).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            try {
                startActivityForResult(intent, 999);
            } catch (ActivityNotFoundException e) {
                // Same intent and request code, so onActivityResult handles either screen alike.
                // If neither screen opens, the error is only logged and this screen stays open.
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivityForResult(intent, 999);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the outcome rests only on the location-service state at
        // return time.
        if (requestCode == 999) {
            Intent intent = new Intent();
            if (WifiMacUtil.isLocServiceEnable(this)) {
                intent.putExtra("requestGPS", true);
                setResult(777, intent);
                finish();
            } else {
                // No result is set on this path, so the caller gets any result set earlier by the
                // negative button, or the platform default of RESULT_CANCELED.
                WarningDialog dialog = new WarningDialog(this, "提示", "极速打卡获取权限失败，请手动开启");
                dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
                dialog.show();
                dialog.setOnCommitListener(this::finish);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the enter and exit animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }
}
