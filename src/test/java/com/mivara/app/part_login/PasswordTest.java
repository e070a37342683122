/*
 * Runs password recovery and the first-login password change against the in-process server,
 * reading the picture and SMS codes it keeps in server.store. Both paths end on
 * ModifyPasswordActivity. setPassword opens that screen from the Intent the previous screen
 * started, types the password twice and submits it. The new password is then proved through
 * loginToMain. One test wraps two server routes to record each request's query and puts the
 * originals back in finally.
 */
package com.mivara.app.part_login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivara.app.account_mng.activity.InitialLoginActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Recover a forgotten password by picture and SMS code, or set one at the first login, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends CodeSupport {

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginActivity login = splashToLogin();
        ((EditText) login.findViewById(R.id.loginTxtAccount)).setText(PHONE);
        click(login.findViewById(R.id.loginBtnForgetPassword));
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);

        sendSmsCode(retrieve, PHONE, R.id.rtrPwdBtnVerifyCode);
        List<JsonObject> codes = server.store.list("smsCodes");
        // The test takes the newest SMS code, the last one in smsCodes, as the code sent for this
        // request.
        String code = codes.get(codes.size() - 1).get("code").getAsString();
        ((EditText) retrieve.findViewById(R.id.rtrPwdTxtVerifyCode)).setText(code);
        // The agreement is ticked before the code is checked.
        click(retrieve.findViewById(R.id.img_agree));
        click(retrieve.findViewById(R.id.rtrPwdBtnCheckCode));
        // A correct code starts the set-password screen, and setPassword launches it from that
        // Intent.
        setPassword(waitForStart(retrieve), "newpass123");
        waitFor("the reset", () -> "密码修改成功".equals(latestToast()));

        // the old password is refused now, the new one opens the main screen
        LoginActivity again = launch(LoginActivity.class);
        // The old password must now be refused. A fresh login screen then takes the new password
        // through to the main screen.
        typeLogin(again, PHONE, PASSWORD);
        waitFor("the refusal", () -> "密码错误".equals(latestToast()));
        NewMainActivity main = loginToMain(launch(LoginActivity.class), PHONE, "newpass123");
        assertNotNull(main);
    }

    @Test
    public void forgottenPasswordIsResetForTheNumberTypedOnTheRecoveryScreen() {
        LoginActivity login = splashToLogin();
        ((EditText) login.findViewById(R.id.loginTxtAccount)).setText("");
        // With the login account left empty, the number can come only from the recovery screen's
        // own field.
        click(login.findViewById(R.id.loginBtnForgetPassword));
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);
        ((EditText) retrieve.findViewById(R.id.rtrPwdTxtAccount)).setText(PHONE);

        sendSmsCode(retrieve, PHONE, R.id.rtrPwdBtnVerifyCode);
        List<JsonObject> codes = server.store.list("smsCodes");
        ((EditText) retrieve.findViewById(R.id.rtrPwdTxtVerifyCode)).setText(codes.get(codes.size() - 1).get("code").getAsString());
        click(retrieve.findViewById(R.id.img_agree));
        click(retrieve.findViewById(R.id.rtrPwdBtnCheckCode));
        setPassword(waitForStart(retrieve), "newpass123");
        waitFor("the reset", () -> "密码修改成功".equals(latestToast()));
        assertNotNull(loginToMain(launch(LoginActivity.class), PHONE, "newpass123"));
    }

    @Test
    public void firstLoginSetsANewPasswordAndReadiesTheAccount() {
        ModifyPasswordActivity change = firstLogin("firstpass1");
        // the success screen readies the account it is handed
        Intent done = waitForStart(change);
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The phone extra names the account the success screen readies, and launching that screen
        // must end in the 操作成功 toast.
        assertEquals(PHONE, done.getStringExtra("phone"));
        launch(RegisterSuccessActivity.class, done);
        waitFor("the account refresh", () -> "操作成功".equals(latestToast()));

        assertNotNull(loginToMain(launch(LoginActivity.class), PHONE, "firstpass1"));
    }

    @Test
    public void firstLoginSendsThePasswordsInTheBodyNotTheAddress() {
        java.util.List<String> queries = new java.util.ArrayList<>();
        java.util.Map<String, server.Route> answers = new java.util.HashMap<>();
        // Each route is replaced by a wrapper that records req.query and then calls the original.
        // The original is kept in answers so it can be restored.
        for (String path : new String[]{"/system/checkaccountByPassword.html", "/system/appUpdatePassword.html"}) {
            server.Route answer = server.router.routes().get(path);
            answers.put(path, answer);
            server.router.routes().put(path, req -> {
                queries.add(req.query.toString());
                return answer.handle(req);
            });
        }
        try {
            ModifyPasswordActivity change = firstLogin("firstpass1");
            waitForStart(change);
            // [{}, {}] means both requests arrived with an empty query, so neither password
            // travelled in the address.
            assertEquals("[{}, {}]", queries.toString());
        } finally {
            // putAll restores the original routes even if the test fails, so later tests meet the
            // plain server.
            server.router.routes().putAll(answers);
        }
    }

    /** The first login of the seeded account (its given password), through to the set-password screen, sent with the new password. */
    private ModifyPasswordActivity firstLogin(String password) {
        LoginActivity login = splashToLogin();
        click(login.findViewById(R.id.loginBtnRegister));
        // regWayBoxHint in the register dialog leads to the first-login screen, where the phone
        // and its given password are typed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.regWayBoxHint));
        InitialLoginActivity first = follow(login, InitialLoginActivity.class);
        ((EditText) first.findViewById(R.id.initLoginTxtAccount)).setText(PHONE);
        ((EditText) first.findViewById(R.id.initLoginTxPassword)).setText(PASSWORD);
        click(first.findViewById(R.id.initLoginBtnSubmit));
        return setPassword(waitForStart(first), password);
    }

    /** The set-password screen that the intent opens, with the password typed twice and sent. */
    private ModifyPasswordActivity setPassword(Intent intent, String password) {
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ModifyPasswordActivity change = launch(ModifyPasswordActivity.class, intent);
        ((EditText) change.findViewById(R.id.moPwdTxtPwd)).setText(password);
        ((EditText) change.findViewById(R.id.moPwdTxtRetPwd)).setText(password);
        click(change.findViewById(R.id.moPwdBtnFinish));
        return change;
    }

    @Test
    public void differentRepeatIsRefused() {
        // The screen is launched directly with the extras useraccount and type 2.
        Intent intent = new Intent(app, ModifyPasswordActivity.class);
        intent.putExtra("useraccount", PHONE);
        intent.putExtra("type", 2);
        ModifyPasswordActivity change = launch(ModifyPasswordActivity.class, intent);
        ((EditText) change.findViewById(R.id.moPwdTxtPwd)).setText("newpass123");
        ((EditText) change.findViewById(R.id.moPwdTxtRetPwd)).setText("newpass124");
        click(change.findViewById(R.id.moPwdBtnFinish));
        // The repeat differs from the password in its last digit and is refused with this toast.
        assertEquals("密码不一致，请重新输入", latestToast());
    }
}
