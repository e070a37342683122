package com.mivara.app.yiqi.utils;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mivara.app.StartSupport;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.yiqi.YqApplication;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rule every screen rests on: when the server no longer knows the token (statusCode 999), the screen asks
 * to log in again, and confirming clears the stored session and goes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YqBizHelperTest extends StartSupport {

    @Test
    public void expiredTokenAsksToLogInAgain() throws Exception {
        startAndLogin();
        assertTrue(YqApplication.hasToken);
        // the server forgets the session (as after a login on another device)
        server.store.dropToken(YqApplication.getToken().getToken());

        ApplyHomeActivity screen = launch(ApplyHomeActivity.class);
        waitFor("the log-in-again dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("令牌不可用，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.positiveButton));

        Intent next = waitForStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(YqApplication.hasToken);
        assertNull(YqApplication.userCookie);
        assertTrue(DBHelper.getInstance().getSysTokenDao().queryForAll().isEmpty());
    }

    @Test
    public void disabledAccountIsSentBackToLogin() throws Exception {
        startAndLogin();
        // the company switches the account off while the user is in the app
        server.store.employee("1001").addProperty("status", "0");

        ApplyHomeActivity screen = launch(ApplyHomeActivity.class);
        waitFor("the not-working notice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.not_hint) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号已停用，请联系管理员", ((TextView) dialog.findViewById(R.id.not_hint)).getText().toString());
        assertNull(YqApplication.getToken().getToken());
        click(dialog.findViewById(R.id.video_now));

        Intent next = waitForStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(YqApplication.hasToken);
    }
}
