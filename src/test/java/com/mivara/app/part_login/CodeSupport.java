package com.mivara.app.part_login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mivara.app.StartSupport;
import com.ralledor.app.R;

import static org.junit.Assert.assertTrue;

/** Steps of the screens that send an SMS code only for the picture code shown for the phone. */
public abstract class CodeSupport extends StartSupport {

    /** Waits for the phone's picture code on the screen; a wrong one is refused and sends no SMS, the right one sends it. */
    protected void sendSmsCode(Activity screen, String phone, int sendButton) {
        waitFor("the picture code", () -> server.store.get("imgCodes", "phone", phone) != null
                && ((ImageView) screen.findViewById(R.id.imgCode)).getDrawable() instanceof GlideBitmapDrawable);
        String picture = server.store.get("imgCodes", "phone", phone).get("code").getAsString();
        ((EditText) screen.findViewById(R.id.etImageCode)).setText(picture.equals("0000") ? "1111" : "0000");
        click(screen.findViewById(sendButton));
        waitFor("the refusal", () -> "图片验证码错误".equals(latestToast()));
        assertTrue(server.store.list("smsCodes").isEmpty());
        ((EditText) screen.findViewById(R.id.etImageCode)).setText(picture);
        click(screen.findViewById(sendButton));
        waitFor("the SMS code", () -> !screen.findViewById(sendButton).isEnabled());
    }
}
