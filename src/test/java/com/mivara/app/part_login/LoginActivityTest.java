/*
 * Runs the launch path from the splash screen through login to the main screen on Robolectric.
 * Timing is driven with idleFor and with lifecycle calls on the first activity controller, the
 * splash screen's. The isUsed flag in the yiqisharedata preferences marks whether the first run is
 * done. Successful logins are checked against the static session on YqApplication and against the
 * rows stored through DBHelper and DbManager.
 */
package com.mivara.app.part_login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.mivara.app.StartSupport;
import com.mivara.app.account_mng.activity.RapidLoginActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.DBHelper;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** First-run consent and guide; logging in and keeping the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StartSupport {

    @Test
    public void firstRunShowsPolicyAndGuideThenLogin() {
        LoginActivity login = firstRunToLogin();
        // After the first run, isUsed reads true.
        assertTrue(app.getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE).getBoolean("isUsed", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void backOnTheSplashScreenWithinTheFirstSecondShowsNoPolicyDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(500);
        splash.finish();
        // The splash is finished at 500 ms and its controller taken through to destroy. Another
        // 1100 ms carries the clock to 1600 ms, past the first second, and no policy dialog may
        // appear.
        controllers.get(0).pause().stop().destroy();
        idleFor(1100);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheSplashScreenWithinTheFirstSecondWaitsUntilItIsBack() {
        // isUsed is set beforehand so that this start is not a first run.
        app.getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE).edit().putBoolean("isUsed", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(500);
        // Stopped at 500 ms, the splash must start nothing, even though 1600 ms pass in all. Once
        // it is restarted and resumed, another 1100 ms brings up login.
        controllers.get(0).pause().stop();
        idleFor(1100);
        assertNull(nextStarted(splash));
        controllers.get(0).restart().start().resume();
        idleFor(1100);
        follow(splash, LoginActivity.class);
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        NewMainActivity main = startAndLogin();
        assertTrue(YqApplication.hasToken);
        assertEquals(PHONE, YqApplication.getPhone());
        // the session is in the DB (loginToMain waited for its token row): the next start of the login screen goes
        // straight to the main screen
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(NewMainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /** The main screen is opened only once the session that it reads is stored. */
    @Test
    public void mainScreenOpensOnTheStoredSession() throws Exception {
        LoginActivity login = splashToLogin();
        typeLogin(login, PHONE, PASSWORD);
        // waitForStart returns once login starts its next screen, and by then a token row and
        // employee 1001 must already be stored.
        waitForStart(login);
        assertFalse(DBHelper.getInstance().getSysTokenDao().queryForAll().isEmpty());
        assertEquals("1001", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
    }

    /** The quick trial's login too opens the main screen only once the session is stored. */
    @Test
    public void quickTrialLoginOpensOnTheStoredSession() throws Exception {
        // the Intent that 快速体验 (RapidExperienceActivity) builds
        RapidLoginActivity login = launch(RapidLoginActivity.class, new Intent(app, RapidLoginActivity.class).putExtra("phone", PHONE));
        ((EditText) login.findViewById(R.id.loginTxtPassword)).setText(PASSWORD);
        click(login.findViewById(R.id.loginBtnLogin));
        // The checks match the plain login: the started screen is the main one, and the token row
        // and employee 1001 are already stored.
        assertEquals(NewMainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertFalse(DBHelper.getInstance().getSysTokenDao().queryForAll().isEmpty());
        assertEquals("1001", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = splashToLogin();
        typeLogin(login, PHONE, "wrong12345");
        waitFor("the server's answer", () -> latestToast() != null);
        assertEquals("密码错误", latestToast());
        // A refused login starts no screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = splashToLogin();
        typeLogin(login, "", "");
        // The toast is read straight after typing, with no waitFor, so the refusal must come at
        // once.
        assertEquals("用户名或密码不能为空", latestToast());
    }
}
