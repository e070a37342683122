/*
 * Robolectric tests that drive the main screen as a user would: scanning QR codes, adding apps to
 * the Work tab, opening the help centre from the banner, opening a web app and meeting a forced
 * update. Each test logs in through startAndLogin and taps real views. It follows each started
 * screen and then checks both what is shown and what the in-process test server stored. Lists here
 * are filled by server answers that arrive after a screen opens, so the tests wait on conditions
 * instead of assuming the data is already there. The helpers at the end wait for a RecyclerView's
 * adapter to fill, bring a grid item on screen before clicking it, and send a finger tap.
 */
package com.mivara.app.home.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.jude.rollviewpager.RollPagerView;
import com.mivara.app.StartSupport;
import com.mivara.app.help_center.activity.HelpCenterHomeActivity;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the main screen: QR web login, Work-tab apps, banners and web pages, help. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StartSupport {

    @Test
    public void scanningALoginCodeLogsTheWebIn() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_scan));
        // The scan button opens a popup menu rather than a screen, so the menu is read from the
        // application's shadow and its src_code entry is clicked.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.src_code));
        ScanCodeActivity scan = follow(main, ScanCodeActivity.class);
        // the scan kit's camera view reads the code shown by the web page
        find(scan.getWindow().getDecorView(), RemoteView.class).decode("login|web-7f3a");
        // The scanner's start is caught as an intent and its target class checked, then launched
        // here by hand, so the confirm screen runs with exactly the extras the scanner gave it.
        Intent confirm = waitForStart(scan);
        assertEquals(ScanCodeLoginActivity.class.getName(), confirm.getComponent().getClassName());
        ScanCodeLoginActivity login = launch(ScanCodeLoginActivity.class, confirm);
        click(login.findViewById(R.id.tv_login));
        waitFor("the web login", login::isFinishing);
        assertEquals("登录成功", latestToast());
        // The newest stored login must carry the whole decoded text as its uuid, prefix included.
        List<JsonObject> logins = server.store.list("qrLogins");
        assertEquals("login|web-7f3a", logins.get(logins.size() - 1).get("uuid").getAsString());
    }

    @Test
    public void scannedWebPageGetsTheTokenOnlyFromTheAppsOwnServer() {
        NewMainActivity main = startAndLogin();
        String token = com.mivara.app.yiqi.YqApplication.getToken().getToken();
        // Both pages have the same path and query; only the second lies under the test server's
        // address, so only it should get the token.
        String[] pages = {"https://elsewhere.example/uniapp/#/pages/sign/sign?id=7", server.url() + "/uniapp/#/pages/sign/sign?id=7"};
        for (String page : pages) {
            click(main.findViewById(R.id.rl_scan));
            click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.src_code));
            ScanCodeActivity scan = follow(main, ScanCodeActivity.class);
            find(scan.getWindow().getDecorView(), RemoteView.class).decode(page);
            // Gives the scan handling time to run; nextStarted yields null when nothing was
            // started.
            idleFor(200);
            Intent opened = nextStarted(scan);
            boolean own = page.startsWith(server.url());
            // For the app's own page the opened intent's urlPic must be the page plus "&token="
            // and the token. For the foreign page the check passes when nothing opened or urlPic
            // differs, for example when it lacks the token.
            assertEquals(page, own, opened != null && (page + "&token=" + token).equals(opened.getStringExtra("urlPic")));
        }
    }

    @Test
    public void addingAnAppToTheWorkTab() {
        // The employee's homeimg is seeded before login as the ids "1,2,3", so the grid shows
        // three apps.
        server.store.employee("1001").addProperty("homeimg", "1,2,3");
        NewMainActivity main = startAndLogin();
        RecyclerView icons = main.findViewById(R.id.rcl_recent);
        List<ScoreBean> shown = adapterData(icons);
        assertEquals(4, shown.size());   // three apps and the add tile
        // Position 3 is the fourth item, the add tile that follows the three apps.
        clickIcon(icons, 3);
        AddIconActivity add = follow(main, AddIconActivity.class);
        RecyclerView all = add.findViewById(R.id.rcl_icon);
        List<ScoreBean> offered = adapterData(all);
        int pick = -1;
        for (int i = 0; i < offered.size(); i++) {
            // Type 0 is taken as an app that may still be added; the loop stops at the first one.
            if (offered.get(i).getType() == 0) {
                pick = i;
                break;
            }
        }
        assertTrue("an app that can be added", pick >= 0);
        int id = offered.get(pick).getId();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the pick is
        // scrolled into view and the queue idled first.
        all.scrollToPosition(pick);
        idle();
        click(all.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.rl_root));
        click(add.findViewById(R.id.ll_commit));
        waitFor("the saved choice", add::isFinishing);
        // The chosen id is appended after the existing ones with a comma; for example, id 9 gives
        // "1,2,3,9".
        assertEquals("1,2,3," + id, server.store.employee("1001").get("homeimg").getAsString());
    }

    @Test
    public void addingTheFirstAppToAnEmptyWorkTab() {
        // With an empty homeimg, position 0 holds the add tile, whose title is empty.
        server.store.employee("1001").addProperty("homeimg", "");
        NewMainActivity main = startAndLogin();
        RecyclerView icons = main.findViewById(R.id.rcl_recent);
        assertEquals("", adapterData(icons).get(0).getTitle());   // only the add tile and fillers
        clickIcon(icons, 0);
        AddIconActivity add = follow(main, AddIconActivity.class);
        RecyclerView all = add.findViewById(R.id.rcl_icon);
        List<ScoreBean> offered = adapterData(all);
        assertEquals(0, offered.get(0).getType());
        int id = offered.get(0).getId();
        click(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root));
        click(add.findViewById(R.id.ll_commit));
        waitFor("the saved choice", add::isFinishing);
        // With nothing before it, the saved value is only the id, with no leading comma.
        assertEquals(String.valueOf(id), server.store.employee("1001").get("homeimg").getAsString());
    }

    @Test
    public void helpBannerOpensTheHelpCentre() throws Exception {
        NewMainActivity main = startAndLogin();
        RollPagerView banner = main.findViewById(R.id.rollView);
        // The banner pages arrive from the server; tapping before a page exists would hit an empty
        // pager.
        waitFor("the banners", () -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() > 0);
        tap(banner);
        HelpCenterHomeActivity help = follow(main, HelpCenterHomeActivity.class);
        // the points tab's 奖扣动态 topic (help type 7) lists its articles; one opens with its text
        android.widget.GridView topics = help.findViewById(R.id.helpcenterGrid);
        int topic = -1;
        for (int i = 0; i < topics.getAdapter().getCount(); i++) {
            // The loop keeps the last type-0 topic, not the first.
            if (((ScoreBean) topics.getAdapter().getItem(i)).getType() == 0) topic = i;
        }
        topics.performItemClick(null, topic, 0);
        com.mivara.app.help_center.activity.HelpContentActivity list =
                follow(help, com.mivara.app.help_center.activity.HelpContentActivity.class);
        assertEquals(((ScoreBean) topics.getAdapter().getItem(topic)).getTitle(), text(list, R.id.msgActionBarLabTitle));
        android.widget.ListView articles = list.findViewById(R.id.help_content);
        waitFor("the articles", () -> articles.getAdapter() != null && articles.getAdapter().getCount() > 0);
        articles.performItemClick(null, 0, 0);
        com.mivara.app.help_center.activity.HelpImageTextActivity page =
                follow(list, com.mivara.app.help_center.activity.HelpImageTextActivity.class);
        // The page's WebView is asked, through its shadow, for the last URL it loaded.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.html_tv)).getLastLoadedUrl();
        String expected = null;
        // The expected text is the content of the help under parent "jf" with helptype 7; if
        // several match, the last one wins.
        for (JsonObject h : server.store.list("helps")) {
            if ("jf".equals(h.get("parentId").getAsString()) && "7".equals(h.get("helptype").getAsString())) expected = h.get("content").getAsString();
        }
        // The URL is fetched from the test server itself. The "\A" delimiter makes the Scanner
        // return the whole stream as one token, and contains allows for markup around the content.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            String shown = in.useDelimiter("\\A").next();
            assertTrue(shown, shown.contains(expected));
        }
        // the OA tab's help video plays the video the server names
        click(help.findViewById(R.id.rb_oa));
        android.widget.ListView oa = null;
        for (androidx.fragment.app.Fragment f : help.getSupportFragmentManager().getFragments())
            if (f instanceof com.mivara.app.help_center.fragment.HelpOaFragment) oa = f.getView().findViewById(R.id.lv_help);
        // Copied into a final local so the lambda below can read it.
        android.widget.ListView oaTopics = oa;
        waitFor("the OA help topics", () -> oaTopics.getAdapter() != null && oaTopics.getAdapter().getCount() > 1);
        for (int i = 0; i < oaTopics.getAdapter().getCount(); i++)
            if ("2".equals(((com.mivara.app.yiqi.entity.TyHelp) oaTopics.getAdapter().getItem(i)).getType())) oaTopics.performItemClick(null, i, i);
        Intent video = waitForStart(help);
        assertEquals(com.mivara.app.help_center.activity.HelpVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.url() + "/upload/video/help-kq.mp4", video.getStringExtra("url"));
    }

    @Test
    public void cancellingAHelpSearchShowsTheTabsArticlesAgain() {
        NewMainActivity main = startAndLogin();
        RollPagerView banner = main.findViewById(R.id.rollView);
        waitFor("the banners", () -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() > 0);
        tap(banner);
        HelpCenterHomeActivity help = follow(main, HelpCenterHomeActivity.class);
        android.widget.ListView articles = null;
        for (androidx.fragment.app.Fragment f : help.getSupportFragmentManager().getFragments())
            if (f instanceof com.mivara.app.help_center.fragment.HelpScoreFragment) articles = f.getView().findViewById(R.id.lv_help);
        android.widget.ListView list = articles;
        // The counts come from the store: points counts helps under "jf", and matching counts
        // helps of any parent whose title plus description contains 考勤.
        int points = 0, matching = 0;
        for (JsonObject h : server.store.list("helps")) {
            if ("jf".equals(h.get("parentId").getAsString())) points++;
            if ((h.get("title").getAsString() + h.get("description").getAsString()).contains("考勤")) matching++;
        }
        int all = points, found = matching;
        waitFor("the points articles", () -> list.getAdapter() != null && list.getAdapter().getCount() == all);

        click(help.findViewById(R.id.rl_search));
        android.widget.EditText search = help.findViewById(R.id.et_help);
        search.setText("考勤");
        // Sends the keyboard's search action to the box, as pressing its search key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found articles", () -> list.getAdapter().getCount() == found);
        // msgActionBarconfirm acts as the search's cancel here; the list must return to the full
        // points count.
        click(help.findViewById(R.id.msgActionBarconfirm));
        waitFor("the points articles again", () -> list.getAdapter().getCount() == all);
        for (int i = 0; i < all; i++) {
            assertEquals("jf", ((com.mivara.app.yiqi.entity.TyHelp) list.getAdapter().getItem(i)).getParentId());
        }
    }

    @Test
    public void webAppOpensInTheWebPageScreen() {
        NewMainActivity main = startAndLogin();
        RecyclerView icons = main.findViewById(R.id.rcl_recent);
        List<ScoreBean> shown = adapterData(icons);
        int ticket = -1;
        for (int i = 0; i < shown.size(); i++) {
            // No break, so the last row titled 我的奖票 is used.
            if ("我的奖票".equals(shown.get(i).getTitle())) {
                ticket = i;
            }
        }
        assertTrue("the 我的奖票 app", ticket >= 0);
        clickIcon(icons, ticket);
        BannerDetailActivity page = follow(main, BannerDetailActivity.class);
        assertEquals("我的奖票", ((TextView) page.findViewById(R.id.msgActionBarLabTitle)).getText().toString());
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // "appVersion=1.0&" requires another parameter after the version.
        assertTrue(url, url.startsWith(server.url()) && url.contains("page=/pages/PrizeListStaff/PrizeListStaff"));
        assertTrue(url, url.contains("phone=" + PHONE) && url.contains("appVersion=1.0&"));
    }

    @Test
    public void forceUpdateDialogStartsTheDownload() {
        // The server's version record gets code 99 and forceUpdate "1"; the test then expects the
        // forced update dialog at login.
        server.store.single("appVersion").addProperty("versioncode", 99);
        server.store.single("appVersion").addProperty("forceUpdate", "1");
        // The shadow package manager reports that the app may install packages before submit is
        // tapped.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        NewMainActivity main = startAndLogin();
        // One-slot array so the wait lambda can hand back the dialog it found.
        android.app.Dialog[] update = new android.app.Dialog[1];
        waitFor("the update dialog", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.setUpdateBtnSubmit) != null) update[0] = d;
            return update[0] != null;
        });
        // A forced update offers no cancel button.
        assertEquals(View.GONE, update[0].findViewById(R.id.setUpdateBtnCancel).getVisibility());
        click(update[0].findViewById(R.id.setUpdateBtnSubmit));
        // Submit must enqueue exactly one DownloadManager request.
        assertEquals(1, shadowOf(main.getSystemService(android.app.DownloadManager.class)).getRequestCount());
        assertEquals("正在下载新版本", latestToast());
        assertTrue("a force update stays up", update[0].isShowing());
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static List<ScoreBean> adapterData(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter of ScoreBean; any other adapter type fails with a
        // ClassCastException.
        waitForAdapter(list);
        return ((BaseQuickAdapter<ScoreBean, ?>) list.getAdapter()).getData();
    }

    private static void waitForAdapter(RecyclerView list) {
        // At most 100 rounds of 50 ms, ending early once the adapter has items. Afterwards only a
        // non-null adapter is asserted, so an empty one passes.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idleFor(50);
        }
        assertNotNull("the list's adapter", list.getAdapter());
    }

    private static void clickIcon(RecyclerView icons, int position) {
        // The message count's answer may rebuild the grid (new adapter, scrolled to the top) meanwhile: scroll again.
        RecyclerView.ViewHolder holder = null;
        // Up to 20 tries. measure and layout at the grid's current size force the RecyclerView to
        // lay out its children now, so a view holder exists for the scrolled-to position.
        for (int i = 0; i < 20 && holder == null; i++) {
            icons.scrollToPosition(position);
            idleFor(50);
            icons.measure(View.MeasureSpec.makeMeasureSpec(icons.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(icons.getHeight(), View.MeasureSpec.EXACTLY));
            icons.layout(icons.getLeft(), icons.getTop(), icons.getRight(), icons.getBottom());
            holder = icons.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("icon " + position + " on screen", holder);
        // The click goes to the rl_icon view inside the item, not to the item's root.
        click(holder.itemView.findViewById(R.id.rl_icon));
    }

    /** A finger tap in the middle of the view. */
    private static void tap(View v) {
        // The down and up events share one point at the view's centre, with the up 50 ms after the
        // down; idle then runs whatever the tap posted.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

}
