/*
 * The settings screen is reached through the My tab, and the tests cover password change, log out,
 * server switch, version history, About Us, push and shake settings, update check and account
 * deletion. Each test logs in through openSettings and follows a chain of started screens with
 * follow. It then checks the stub server's store, the app's shared preferences or the token flags
 * in YqApplication. Two tests replace a route in server.router.routes() with one that throws
 * IOException, and they restore the route in finally so that later tests see the normal handler.
 * One test edits the stored appVersion before settings opens, so that the update check sees a
 * newer version.
 */
package com.mivara.app.home.part_mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.AccountAndSafeActivity;
import com.mivara.app.home.part_mine.activity.DelAccountActivity;
import com.mivara.app.home.part_mine.activity.SettingActivity;
import com.mivara.app.home.part_mine.activity.SettingAboutUsActivity;
import com.mivara.app.home.part_mine.activity.UpDateHistoryActivity;
import com.mivara.app.home.part_mine.activity.UpDateHistoryDetailActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.ui.ChangeNetActivity;
import com.mivara.app.yiqi.ui.SettingModifyPwdActivity;
import com.mivara.app.yiqi.ui.SettingTagActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account security, log out and switch server, version history, user settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StartSupport {

    private SettingActivity openSettings() {
        return openSettings(PHONE);
    }

    /**
     * Logs in as the given phone, taps the My tab and then its settings box, and returns the
     * SettingActivity started from the main screen.
     */
    private SettingActivity openSettings(String phone) {
        NewMainActivity main = loginAs(phone);
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        return follow(main, SettingActivity.class);
    }

    @Test
    public void changePasswordFromAccountSecurity() {
        SettingActivity settings = openSettings();
        // The same id settingBoxModifyPwd is used on two screens: here it opens account security,
        // and on that screen it opens the password form.
        click(settings.findViewById(R.id.settingBoxModifyPwd));
        AccountAndSafeActivity safe = follow(settings, AccountAndSafeActivity.class);
        click(safe.findViewById(R.id.settingBoxModifyPwd));
        SettingModifyPwdActivity change = follow(safe, SettingModifyPwdActivity.class);
        ((EditText) change.findViewById(R.id.setModOldPwdTv)).setText(PASSWORD);
        ((EditText) change.findViewById(R.id.setModNewPwdTv)).setText("changed123");
        ((EditText) change.findViewById(R.id.setModRetPwdTv)).setText("changed123");
        click(change.findViewById(R.id.setModPwdConfirm));
        // success: a notice, then the session ends and the login screen opens
        Intent login = waitForStart(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(YqApplication.hasToken);
        loginToMain(launch(LoginActivity.class, login), PHONE, "changed123");
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.settingBoxModifyPwd));
        AccountAndSafeActivity safe = follow(settings, AccountAndSafeActivity.class);
        click(safe.findViewById(R.id.settingBoxModifyPwd));
        SettingModifyPwdActivity change = follow(safe, SettingModifyPwdActivity.class);
        ((EditText) change.findViewById(R.id.setModOldPwdTv)).setText("notmine123");
        ((EditText) change.findViewById(R.id.setModNewPwdTv)).setText("changed123");
        ((EditText) change.findViewById(R.id.setModRetPwdTv)).setText("changed123");
        click(change.findViewById(R.id.setModPwdConfirm));
        waitFor("the refusal", () -> "旧密码错误".equals(latestToast()));
        // The refusal is a toast only: no screen is started and the session stays open.
        assertNull(nextStarted(change));
    }

    @Test
    public void logOutReturnsToLogin() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.settingBoxQuit));
        Dialog quit = ShadowDialog.getLatestDialog();
        click(quit.findViewById(R.id.setQuitBoxAccount));
        Intent login = waitForStart(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Log out clears both the stored token and the hasToken flag.
        assertNull(YqApplication.getToken().getToken());
        assertFalse(YqApplication.hasToken);
    }

    @Test
    public void switchServerWritesTheSettingAndLogsOut() {
        SettingActivity settings = openSettings("13800000006");   // 陈静, staff of the platform company E000102
        // The account used here sees the switch box; versionHistoryListsTheReleasesAndOpensOne
        // checks that PHONE sees it as GONE.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingBoxchange).getVisibility());
        click(settings.findViewById(R.id.settingBoxchange));
        ChangeNetActivity net = follow(settings, ChangeNetActivity.class);
        ((EditText) net.findViewById(R.id.ceshiline)).setText(server.url());
        click(net.findViewById(R.id.net_update));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.positiveButton));
        Intent login = waitForStart(net);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The chosen server is stored in the preferences file "net" under the key "SERVER".
        assertEquals(server.url(), app.getSharedPreferences("net", Context.MODE_PRIVATE).getString("SERVER", ""));
        loginToMain(launch(LoginActivity.class, login), "13800000006", PASSWORD);
    }

    @Test
    public void versionHistoryListsTheReleasesAndOpensOne() {
        SettingActivity settings = openSettings();
        // the server switch is only for the platform's own companies (the test switching it plays 陈静)
        assertEquals(View.GONE, settings.findViewById(R.id.settingBoxchange).getVisibility());
        click(settings.findViewById(R.id.settingUpdateHistory));
        UpDateHistoryActivity history = follow(settings, UpDateHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor("the release list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the release's title names its version; its details open under it
        layout(list);
        click(row(list, "激励宝1.0主要更新"));
        UpDateHistoryDetailActivity detail = follow(history, UpDateHistoryDetailActivity.class);
        assertEquals("For Android V1.0", ((TextView) detail.findViewById(R.id.msgActionBarLabTitle)).getText().toString());
        java.util.List<JsonObject> releases = server.store.list("releases");
        // The expected body is the last entry of the store's releases list with every <br>
        // removed.
        assertEquals(releases.get(releases.size() - 1).get("logcontent").getAsString().replace("<br>", ""), text(detail, R.id.tv_detail));

        // the installed version is the newest one: no hint, and About Us names it with the QR codes' two lines
        waitFor("no newer version", () -> settings.findViewById(R.id.newVersionHint).getVisibility() == android.view.View.INVISIBLE);
        click(settings.findViewById(R.id.settingBoxAboutUs));
        SettingAboutUsActivity about = follow(settings, SettingAboutUsActivity.class);
        // The About Us label separates its words with tab characters, unlike the detail screen's
        // title.
        assertEquals("For\tAndroid\tV1.0", ((TextView) about.findViewById(R.id.setUsLabVersion)).getText().toString());
        RecyclerView codes = about.findViewById(R.id.recyclerView);
        waitFor("the QR codes", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 1);
        layout(codes);
        assertNotNull(row(codes, "获取使用帮助与版本动态"));
    }

    @Test
    public void shakeSettingIsSavedOnTheServer() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.settingTag));
        SettingTagActivity tags = follow(settings, SettingTagActivity.class);
        CheckBox shake = tags.findViewById(R.id.cb_shake_tag);
        // the loaded settings fill the push list before the box shows them
        RecyclerView pushes = tags.findViewById(R.id.rv_msg_push);
        // The checkbox is read only after the push list has loaded; an earlier read could see the
        // box's default state instead of the loaded setting.
        waitFor("the settings", () -> pushes.getAdapter().getItemCount() > 0);
        boolean before = shake.isChecked();
        shake.setChecked(!before);
        click(tags.findViewById(R.id.confirm));
        // For example, if before is false, the box is set to checked and the server must store
        // "1"; if before is true, it must store "0".
        String expected = before ? "0" : "1";
        waitFor("the save", () -> {
            // The saved settings are kept under the key "1001:switchTags", in
            // tags.shakeHelpSettings.switchTag.
            JsonObject saved = server.store.get("settings", "key", "1001:switchTags");
            return saved != null && expected.equals(saved.getAsJsonObject("tags")
                    .getAsJsonObject("shakeHelpSettings").get("switchTag").getAsString());
        });
        // the screen takes the answer and closes (else its toast would land in the next test)
        waitFor("the screen closed", tags::isFinishing);
    }

    /** The settings fail to load: the shake box and the 考勤 tab do nothing rather than crash the screen. */
    @Test
    public void failedSettingsLoadLeavesTheScreenUsable() {
        SettingActivity settings = openSettings();
        // The map is changed in place, so put replaces the live handler for that path until
        // finally puts the old one back.
        java.util.Map<String, server.Route> routes = server.router.routes();
        server.Route load = routes.get("/employee-settings/list-switch-tag.html");
        routes.put("/employee-settings/list-switch-tag.html", req -> { throw new java.io.IOException("no network"); });
        try {
            click(settings.findViewById(R.id.settingTag));
            SettingTagActivity tags = follow(settings, SettingTagActivity.class);
            // A WarningDialog is taken as the sign that the load failed.
            waitFor("the failed load", () -> ShadowDialog.getLatestDialog() instanceof com.mivara.app.yiqi.widgets.WarningDialog);
            CheckBox shake = tags.findViewById(R.id.cb_shake_tag);
            shake.setChecked(!shake.isChecked());
            click(tags.findViewById(R.id.tab_kq));
            // Toggling the box and tapping the 考勤 tab must neither throw nor start any screen.
            assertNull(nextStarted(tags));
        } finally {
            routes.put("/employee-settings/list-switch-tag.html", load);
        }
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        // The stored version is changed before settings opens, because the screen checks for
        // updates when it opens; versioncode 999 is above the installed one.
        JsonObject version = server.store.single("appVersion");
        version.addProperty("versioncode", 999);
        version.addProperty("versionname", "9.9.9");
        SettingActivity settings = openSettings();
        waitFor("the newer version hint", () -> settings.findViewById(R.id.newVersionHint).getVisibility() == android.view.View.VISIBLE);
        click(settings.findViewById(R.id.settingBoxAppUpdate));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The update dialog's version label is looked up through the dialog's window, not the
        // activity.
        android.widget.TextView name = update.getWindow().findViewById(R.id.setUsLabVersion);
        assertTrue(name.getText().toString(), name.getText().toString().contains("9.9.9"));
    }

    /** The version check fails: 软件更新 says so instead of calling the installed version the latest. */
    @Test
    public void failedUpdateCheckIsNotCalledTheLatest() {
        NewMainActivity main = loginAs(PHONE);
        click(main.findViewById(R.id.mainBtnMy));
        // The route is swapped after the My tab opens but before settings, so the check made when
        // settings opens hits the failing handler.
        java.util.Map<String, server.Route> routes = server.router.routes();
        server.Route check = routes.get("/description/queryDescription.html");
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        routes.put("/description/queryDescription.html", req -> { asked.set(true); throw new java.io.IOException("no network"); });
        try {
            click(main.findViewById(R.id.myBoxSetting));
            SettingActivity settings = follow(main, SettingActivity.class);
            // The asked flag shows that the request was really made before the button is tapped;
            // the toast must then report the failure.
            waitFor("the failed check", asked::get);
            click(settings.findViewById(R.id.settingBoxAppUpdate));
            assertEquals("获取版本信息失败，请稍后重试", latestToast());
        } finally {
            routes.put("/description/queryDescription.html", check);
        }
    }

    @Test
    public void ownAccountCannotBeDeletedByTheEmployee() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.settingBoxModifyPwd));
        AccountAndSafeActivity safe = follow(settings, AccountAndSafeActivity.class);
        click(safe.findViewById(R.id.del_account));
        DelAccountActivity del = follow(safe, DelAccountActivity.class);
        click(del.findViewById(R.id.del));
        Dialog warning = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the
        // phrase, ignoring case.
        warning.getWindow().getDecorView().findViewsWithText(found, "联系所在企业的管理人员", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        // Tapping delete only warns; the employee record for PHONE must still be in the store.
        assertNotNull(server.store.employeeByAccount(PHONE));
    }
}
