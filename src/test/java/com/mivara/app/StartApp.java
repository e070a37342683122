package com.mivara.app;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the backend stand-in plus the app from SplashActivity on a first run
 * (policy dialog, guide), logging in with a seeded account and landing on the main screen; prints the
 * visible texts and writes a screenshot to target/start-main.png.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends StartSupport {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend stand-in at " + server.url());
        LoginActivity login = firstRunToLogin();
        System.out.println("[start] login screen: " + visibleTexts(login));
        NewMainActivity main = loginToMain(login, PHONE, PASSWORD);
        idleFor(1000);
        List<String> texts = visibleTexts(main);
        System.out.println("[start] logged in as " + PHONE + "; main screen texts: " + texts);
        File png = screenshot(main, new File("target/start-main.png"));
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        for (String tab : new String[]{"消息", "通讯录", "工作", "积分", "我的"}) {
            assertTrue("main screen tab " + tab, texts.contains(tab));
        }
    }
}
