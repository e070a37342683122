/*
 * Shows a splash logo for one second, then routes the user on. If the isUsed preference is set, it
 * initialises the SDK, loads the MOVE_ON and VOICE_ON settings (both default true) and opens
 * LoginActivity; otherwise it shows the policy agreement dialog. The pending routing runnable is
 * kept in route, so onPause can cancel it and onResume can restart the full delay.
 */
package com.mivara.app.part_login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivityNew;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.widgets.AgreePolicyDialog;
import com.ralledor.app.R;

public class SplashActivity extends BaseActivityNew {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    // The routing still waiting on the logo; null once it has run.
    private Runnable route;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        View iv_logo = findViewById(R.id.iv_logo);
        SharedPreferences sharedPreferences = getSharedPreferences("yiqisharedata",
                MODE_PRIVATE);
        boolean isUse = sharedPreferences.getBoolean("isUsed", false);
        // The logo stays up for 1000 ms before routing. Leaving the screen stops the wait; coming
        // back starts it again.
        iv_logo.postDelayed(route = ()->{
                // Clearing route first means a later onResume will not post the routing a second
                // time.
                route = null;

                if (isUse) {
                    YqApplication.getInstance().initSdk();
                    YqConstants.MOVE_ON = sharedPreferences.getBoolean("MOVE_ON", true);
                    YqConstants.VOICE_ON = sharedPreferences.getBoolean("VOICE_ON", true);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }else{
                    showAgreePolicyDialog();
                }

        },1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first wait is cancelled and restarted
        // here. Reposting happens only while routing has not yet run.
        if (route != null) {
            findViewById(R.id.iv_logo).removeCallbacks(route);
            findViewById(R.id.iv_logo).postDelayed(route, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        findViewById(R.id.iv_logo).removeCallbacks(route);
    }

    private void showAgreePolicyDialog() {
        AgreePolicyDialog dialog = new AgreePolicyDialog(this);
        // The first listener shows the policy warning and closes this screen. The second
        // initialises the SDK, dismisses the dialog and opens GuideActivity.
        dialog.setOnAllowClick(v -> {
            showToast(getString(R.string.service_policy_warning));
            finish();
        },v -> {
            YqApplication.getInstance().initSdk();
            dialog.dismiss();
            startActivity(new Intent(this,GuideActivity.class));
            finish();
        });
        dialog.show();
    }
}
