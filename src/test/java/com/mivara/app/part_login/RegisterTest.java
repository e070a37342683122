/*
 * Drives registration from the login screen's register dialog. The new number gets its picture and
 * SMS codes through sendSmsCode, the form is submitted, and the register screen's result is passed
 * back to the login screen by hand. The login screen then opens the main screen, whose company
 * info must show the phone as the company account. A second test shows that submitting without
 * ticking the agreement is refused.
 */
package com.mivara.app.part_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.VipinfoActivity;
import com.mivara.app.yiqi.YqApplication;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a new user (image captcha + SMS code) from the login screen and land on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends CodeSupport {

    /**
     * The number the new user registers with; after registering, an employee must exist under it
     * in the store.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void newUserRegistersBySmsCode() {
        LoginActivity login = splashToLogin();
        click(login.findViewById(R.id.loginBtnRegister));
        Dialog way = ShadowDialog.getLatestDialog();
        assertNotNull("the register way dialog", way);
        click(way.findViewById(R.id.regWayBoxNewRegister));
        // peekNextStartedActivityForResult leaves the request queued, so follow can still open the
        // screen, and the same Intent can be answered at receiveResult below.
        Intent registerIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        UserRegisterActivity register = follow(login, UserRegisterActivity.class);

        ((EditText) register.findViewById(R.id.userRegTxtAccount)).setText(NEW_PHONE);
        // the typed phone loads its picture code from the server: a wrong one is refused
        sendSmsCode(register, NEW_PHONE, R.id.userRegBtnVerifyCode);
        List<JsonObject> codes = server.store.list("smsCodes");
        // The newest SMS code must belong to the new number.
        assertEquals(NEW_PHONE, codes.get(codes.size() - 1).get("phone").getAsString());
        ((EditText) register.findViewById(R.id.userRegTxtVerifyCode)).setText(codes.get(codes.size() - 1).get("code").getAsString());
        click(register.findViewById(R.id.img_agree));
        click(register.findViewById(R.id.userRegBtnSubmit));
        waitFor("the registration", register::isFinishing);

        // the register screen hands the new session back to the login screen
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The login screen receives the register screen's result code and Intent for its request,
        // as it would on returning from that screen.
        shadowOf(login).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        Intent main = waitForStart(login);
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(YqApplication.hasToken);
        assertEquals(NEW_PHONE, YqApplication.getPhone());
        assertNotNull(server.store.employeeByAccount(NEW_PHONE));

        // the trial company's account is the phone: 企业账号 in 企业信息
        NewMainActivity home = launch(NewMainActivity.class, main);
        click(home.findViewById(R.id.mainBtnMy));
        click(home.findViewById(R.id.myBoxComanyInfo));
        VipinfoActivity vip = follow(home, VipinfoActivity.class);
        assertEquals(NEW_PHONE, text(vip, R.id.company_account));
    }

    @Test
    public void submitWithoutAgreeingIsRefused() {
        LoginActivity login = splashToLogin();
        click(login.findViewById(R.id.loginBtnRegister));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.regWayBoxNewRegister));
        UserRegisterActivity register = follow(login, UserRegisterActivity.class);
        ((EditText) register.findViewById(R.id.userRegTxtAccount)).setText(NEW_PHONE);
        // img_agree is never tapped, so the submit is refused with the agreement toast.
        click(register.findViewById(R.id.userRegBtnSubmit));
        assertEquals("请确认阅读并接受《激励宝服务协议》与《隐私政策》", latestToast());
    }
}
