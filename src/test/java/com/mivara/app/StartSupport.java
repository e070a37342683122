package com.mivara.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.part_login.SplashActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.SysToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test base for driving the app from its start: the backend stand-in (one per test run, back to its seed for
 * every test), the SERVER preference pointing at it, and helpers that follow the real screens
 * (SplashActivity → policy dialog → GuideActivity → LoginActivity → NewMainActivity).
 * Seeded accounts: 13800000001 … 13800000005, password abc12345 (stubs/server/seed.json).
 */
public abstract class StartSupport {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    protected StubServer server;
    protected Application app;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The app keeps its base URL in static fields for the life of the class loader, so the whole run
        // shares one server; every test starts from the seed.
        server = StubServer.shared();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        pointAppAtServer(app, server);
        resetAppStatics();
        // the device plays the app's short sounds (scan beep, notices) like any other media
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                dataSource -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        bindFastAttendanceService();
    }

    /**
     * The main screen binds the fast clock-in service (FastAttendanceService); as the system does, the bind
     * hands it the real service's binder.
     */
    protected void bindFastAttendanceService() {
        android.app.Service service = Robolectric.buildService(
                com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttendanceService.class).create().get();
        Intent bind = new Intent(app, com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttendanceService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName(app, com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttendanceService.class),
                service.onBind(bind));
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already finished itself
            }
        }
        controllers.clear();
    }

    /** Writes the SERVER preference (the "net" settings that ChangeNetActivity writes and YqConstants reads). */
    public static void pointAppAtServer(Context context, StubServer server) {
        context.getSharedPreferences("net", Context.MODE_PRIVATE).edit()
                .putString(YqConstants.SERVER, server.url()).commit();
    }

    /** Static state that outlives one test in a shared sandbox: session, DB helper singletons, main screen. */
    protected void resetAppStatics() throws Exception {
        YqApplication.hasToken = false;
        YqApplication.userCookie = null;
        YqApplication.setToken(new SysToken());
        setStatic("com.mivara.app.yiqi.utils.DBHelper", "mDbHelper", null);
        // the application took the previous test's helper in onCreate (before this reset): it gets this test's one
        Field helper = YqApplication.class.getDeclaredField("mDbHelper");
        helper.setAccessible(true);
        helper.set(app, com.mivara.app.yiqi.utils.DBHelper.getInstance());
        setStatic("com.mivara.app.yiqi.base.DbManager", "instance", null);
        NewMainActivity.mainActivity = null;
        // the photo folder was taken under the previous test's external storage
        setStatic("com.mivara.app.yiqi.widgets.galleryfinal.GalleryFinal", "mCoreConfig", null);
        // ButterKnife's click debouncer re-enables itself by a post that a test ending mid-click never runs
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException ignored) {
            // field renamed: nothing cached there
        }
    }

    // ---- running screens ----

    /** Creates, starts, resumes and shows an activity for the intent (as the system does for startActivity). */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    /** The next screen that {@code from} started, launched with its real intent; fails if it is another one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        assertTrue("expected " + expected.getSimpleName() + " but got " + next.getComponent(),
                next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName()));
        return launch(expected, next);
    }

    /** The next intent that the activity started (or null), skipping none. */
    protected Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen behind {@code entry}, lets {@code use} work in it until it closes, and hands its result back. */
    protected <T extends Activity> Intent pick(Activity from, View entry, Class<T> cls, java.util.function.Consumer<T> use) {
        click(entry);
        Intent open = nextStarted(from);
        assertEquals(cls.getName(), open.getComponent().getClassName());
        T screen = launch(cls, open);
        use.accept(screen);
        waitFor(cls.getSimpleName() + " to close", screen::isFinishing);
        shadowOf(from).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return open;
    }

    /** Waits (idling the main looper, where Retrofit delivers its answers) until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // the paused looper's clock moves only when told: let delayed posts (dialogs that close
            // themselves, retries) come due as they would in real time
            idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + latestToast() + ")");
    }

    /**
     * Opens a screen with the stand-in answering the path a moment late, as over a network, so that the screen's
     * pages are laid out before that answer arrives (host timing; see GUIDE.md).
     */
    protected <T extends Activity> T openWithSlowAnswer(String path, java.util.function.Supplier<T> open) throws Exception {
        server.Route answer = server.router.routes().get(path);
        server.router.routes().put(path, req -> {
            Thread.sleep(300);
            return answer.handle(req);
        });
        try {
            T screen = open.get();
            for (int i = 0; i < 20; i++) {
                idleFor(50);
                Thread.sleep(50);
            }
            return screen;
        } finally {
            server.router.routes().put(path, answer);
        }
    }

    /** Waits until the activity starts another screen, and returns its intent. */
    protected Intent waitForStart(Activity from) {
        Intent[] found = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to open a screen", () -> (found[0] = nextStarted(from)) != null);
        return found[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---- the start chain ----

    /**
     * SplashActivity on a first run: the policy dialog, "agree", the guide, its last page's start button →
     * LoginActivity.
     */
    protected LoginActivity firstRunToLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(1100);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertNotNull("the policy dialog", policy);
        click(policy.findViewById(com.ralledor.app.R.id.positiveButton));
        com.mivara.app.part_login.GuideActivity guide = follow(splash, com.mivara.app.part_login.GuideActivity.class);
        // swipe through the five pages to the last one, which holds the start button
        androidx.viewpager.widget.ViewPager pager =
                ((com.jude.rollviewpager.RollPagerView) guide.findViewById(com.ralledor.app.R.id.rollView)).getViewPager();
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            idle();
        }
        View start = findStartButton(guide.getWindow().getDecorView());
        assertNotNull("the guide's start button", start);
        click(start);
        return follow(guide, LoginActivity.class);
    }

    /** SplashActivity after the first run (the policy was agreed before): straight to LoginActivity. */
    protected LoginActivity splashToLogin() {
        app.getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE).edit().putBoolean("isUsed", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(1100);
        return follow(splash, LoginActivity.class);
    }

    /** Types the account and password into the login screen and presses 登录. */
    protected void typeLogin(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(com.ralledor.app.R.id.loginTxtAccount)).setText(phone);
        ((EditText) login.findViewById(com.ralledor.app.R.id.loginTxtPassword)).setText(password);
        click(login.findViewById(com.ralledor.app.R.id.loginBtnLogin));
    }

    /** From the splash screen to the main screen with a seeded account. */
    protected NewMainActivity startAndLogin() {
        return loginToMain(splashToLogin(), PHONE, PASSWORD);
    }

    protected NewMainActivity loginToMain(LoginActivity login, String phone, String password) {
        String before = storedToken();
        typeLogin(login, phone, password);
        Intent main = waitForStart(login);
        assertTrue("login opened " + main.getComponent(),
                NewMainActivity.class.getName().equals(main.getComponent().getClassName()));
        // the login's thread stores the permission, employee and enterprise rows that the main screen reads, and the
        // token row last, before it starts the main screen; a person before may have left his rows
        waitFor("the stored session", () -> {
            String now = storedToken();
            return now != null && !now.equals(before);
        });
        NewMainActivity activity = launch(NewMainActivity.class, main);
        idleFor(500);
        return activity;
    }

    /** The token of the row that the login stores last, or null when none is stored. */
    private static String storedToken() {
        try {
            List<SysToken> rows = com.mivara.app.yiqi.utils.DBHelper.getInstance().getSysTokenDao().queryForAll();
            return rows.isEmpty() ? null : rows.get(rows.size() - 1).getToken();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** From the splash screen to the main screen with a seeded account. */
    protected NewMainActivity loginAs(String phone) {
        return loginToMain(splashToLogin(), phone, PASSWORD);
    }

    /** Another person on the same device: logged out (the stored session cleared, as the app does), the app started afresh, and a new login. */
    protected NewMainActivity reloginAs(String phone) {
        NewMainActivity.mainActivity.clearTokenDb();
        closeActivities();
        try {
            resetAppStatics();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return loginAs(phone);
    }

    // ---- the Work tab ----

    /**
     * Taps the Work tab's icon of the given entry type (the number WorkFragment's swithActivity switches on), as
     * its adapter's child-click listener hands it on.
     */
    protected void tapWorkEntry(NewMainActivity main, int type) {
        Object[] hit = new Object[2];
        waitFor("the Work tab icon " + type, () -> findEntry(main.getWindow().getDecorView(), type, hit));
        @SuppressWarnings("unchecked")
        com.chad.library.adapter.base.BaseQuickAdapter<Object, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<Object, ?>) hit[0];
        View icon = new View(main);
        icon.setId(com.ralledor.app.R.id.rl_icon);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, icon, (Integer) hit[1]);
        idle();
    }

    private static boolean findEntry(View v, int type, Object[] hit) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()
                instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            List<?> data = a.getData();
            for (int i = 0; data != null && i < data.size(); i++) {
                if (data.get(i) instanceof com.mivara.app.home.part_application.entity.ScoreBean
                        && ((com.mivara.app.home.part_application.entity.ScoreBean) data.get(i)).getType() == type
                        && a.getOnItemChildClickListener() != null) {
                    hit[0] = a;
                    hit[1] = i;
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findEntry(((ViewGroup) v).getChildAt(i), type, hit)) return true;
            }
        }
        return false;
    }

    // ---- views ----

    protected static void click(View v) {
        assertNotNull("view to click", v);
        v.performClick();
        idle();
    }

    /** Opens a list's drop-down (pop_window_kind) from its button and taps the entry with this name. */
    protected void dropDown(View button, String name) {
        click(button);
        android.widget.GridView grid = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.ralledor.app.R.id.gv_kind);
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (name.equals(grid.getAdapter().getItem(i))) {
                click(grid.getAdapter().getView(i, null, grid).findViewById(com.ralledor.app.R.id.wbrBt));
                return;
            }
        throw new AssertionError("no entry " + name);
    }

    private static View findStartButton(View root) {
        View found = root.findViewById(com.ralledor.app.R.id.btnStart);
        // the pager keeps several pages; the start button is the enabled one
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v.getId() == com.ralledor.app.R.id.btnStart && v.isEnabled()) {
                return v;
            }
        }
        return found != null && found.isEnabled() ? found : null;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Measures and lays the view out on a 1080 × 1920 screen, so that its lists make their rows. */
    protected static void layout(View v) {
        layout(v, 1920);
    }

    protected static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The row (item view) of a laid-out RecyclerView that shows the text, or null. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(rv.getChildAt(i), t);
            if (t.contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The texts of the latest dialog. */
    protected static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.getWindow() != null) collectTexts(d.getWindow().getDecorView(), out);
        return out;
    }

    /** The trimmed, non-empty texts of the visible TextViews under the view. */
    protected static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    protected static void collectById(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectById(g.getChildAt(i), id, out);
        }
    }

    /** The first view of the type under the root (itself included), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The child of the group whose content description is the text (an item of an ExpandableSelector menu), or null. */
    protected static View withDescription(ViewGroup g, String description) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (description.contentEquals(g.getChildAt(i).getContentDescription())) return g.getChildAt(i);
        }
        return null;
    }

    /** The texts of the shown TextViews (buttons, labels, inputs) of the activity, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        List<String> texts = new ArrayList<>();
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.toString().trim().length() > 0) {
                    texts.add(t.toString().trim());
                }
            }
        }
        return texts;
    }

    /** The view (anywhere in the window) whose text is exactly {@code text}, or null. */
    protected static TextView findText(Activity activity, String text) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), t);
        return t.getText().toString();
    }

    /** The items of a RecyclerView whose adapter is a BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    protected static <E> List<E> items(Activity a, int recyclerId) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(recyclerId);
        if (rv == null || !(rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)) return new ArrayList<>();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<E, ?>) rv.getAdapter()).getData();
    }

    /** The latest shown dialog's view whose text is exactly {@code text}, or null. */
    protected static TextView inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) return null;
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- photos ----

    /** A JPEG of a plain blue picture, as a camera or a gallery hands one over. */
    protected static byte[] jpeg(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The app's camera screen: its preview surface comes up, it takes a picture and the user keeps it. */
    protected static void takePhoto(com.mivara.app.yiqi.dhcam.DhCamActivity cam) {
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((android.view.SurfaceView) cam.findViewById(com.ralledor.app.R.id.surface_view)).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 720, 1280);
        }
        cam.onPictureTaken(jpeg(480, 640), null);
        click(cam.findViewById(com.ralledor.app.R.id.ok_view));
    }

    /** Draws the window on a bitmap and writes it as a PNG (needs @GraphicsMode(NATIVE) on the test). */
    protected static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- vouchers (the Mine tab) ----

    /** Mine → 代金券, its unused vouchers (V1 to pass on, V2 for own use): taps the row and launches the screen it opens. */
    protected <T extends Activity> T openUnusedVoucher(NewMainActivity main, int row, Class<T> detail) {
        click(main.findViewById(com.ralledor.app.R.id.mainBtnMy));
        click(main.findViewById(com.ralledor.app.R.id.rl_voucher));
        com.mivara.app.vip_voucher.activity.VoucherHomeActivity vouchers = follow(main, com.mivara.app.vip_voucher.activity.VoucherHomeActivity.class);
        android.widget.ListView unused = vouchers.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(0).getView().findViewById(com.ralledor.app.R.id.lv);
        waitFor("the unused vouchers", () -> unused.getAdapter() != null && unused.getAdapter().getCount() == 2);
        layout(unused);
        click(unused.getChildAt(row).findViewById(com.ralledor.app.R.id.ll_card));
        return follow(vouchers, detail);
    }
}
