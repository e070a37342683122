package com.mivara.app.part_oa.oa_attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.mivara.app.part_oa.oa_apply.ApplySupport;
import com.google.android.material.tabs.TabLayout;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.ralledor.app.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the attendance tests: the Work tab entry 考勤, its grid, the punch screen at the group's Wi-Fi.
 */
public abstract class AttendanceSupport extends ApplySupport {

    /** 刘洋, member of the group G1 (生产部考勤组) with its Wi-Fi Factory-WiFi 0a:1b:2c:3d:4e:5f. */
    static final String LIU = "13800000005";

    static final String[] WEEK = {"monday_time", "tuesday_time", "wednesday_time", "thursday_time", "friday_time", "saturday_time", "sunday_time"};

    // ---------------------------------------------------------------- steps

    /** 刘洋 at the group's Wi-Fi; the group's one shift starts an hour from now, so 上班打卡 is open and on time. */
    WorkSignInActivity openSignIn() {
        shift(60, 61);
        atWifi("0a:1b:2c:3d:4e:5f");
        return signIn();
    }

    /** 刘洋 signs in and opens 考勤 → 考勤打卡. */
    WorkSignInActivity signIn() {
        NewMainActivity main = loginToMain(splashToLogin(), LIU, PASSWORD);
        AttendanceHomeActivity home = openAttendanceHome(main);
        clickGrid(home, "考勤打卡");
        return follow(home, WorkSignInActivity.class);
    }

    void clockIn(WorkSignInActivity sign) {
        punch(sign, "上班打卡", 1);
    }

    /** Presses the row's button (上班打卡, 下班打卡) at the group's Wi-Fi; the store then holds so many punches. */
    void punch(WorkSignInActivity sign, String button, int stored) {
        RecyclerView rows = sign.findViewById(R.id.rcl_kq);
        // the screen listens to Wi-Fi changes once the day's record is there (its group shown)
        TextView group = sign.findViewById(R.id.tv_dept);
        waitFor("the day's record", () -> group.getText().toString().endsWith("生产部考勤组"));
        wifiConnected();
        waitFor("the open " + button, () -> row(rows, button) != null);
        click(row(rows, button).findViewById(R.id.bt_time));
        waitFor("the stored " + button, () -> server.store.list("kqPunches").size() == stored);
    }

    /** The group G1 works every day, its one shift from and to so many minutes from now. */
    void shift(int from, int to) {
        JsonArray shift = new JsonArray();
        shift.add(fromNow(from));
        shift.add(fromNow(to));
        server.store.get("kqGroups", "groupid", "G1").add("worktimes", shift);
        for (String day : WEEK) {
            server.store.get("kqGroups", "groupid", "G1").addProperty(day, "1");
        }
    }

    /** The shift time (HH:mm) so many minutes from now; "次日HH:mm" once that is past midnight. */
    static String fromNow(int minutes) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.MINUTE, minutes);
        String hm = new SimpleDateFormat("HH:mm").format(c.getTime());
        return c.get(Calendar.DAY_OF_YEAR) == day ? hm : "次日" + hm;
    }

    AttendanceHomeActivity openAttendanceHome(NewMainActivity main) {
        click(main.findViewById(R.id.mainBtnWork));
        RecyclerView grid = main.findViewById(R.id.rcl_recent);
        waitFor("the Work entry 考勤", () -> row(grid, "考勤") != null);
        click(row(grid, "考勤").findViewById(R.id.rl_icon));
        AttendanceHomeActivity home = follow(main, AttendanceHomeActivity.class);
        waitFor("the attendance entries", () -> ((GridView) home.findViewById(R.id.gridview)).getAdapter() != null);
        return home;
    }

    void clickGrid(AttendanceHomeActivity home, String title) {
        GridView grid = home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            List<String> t = new ArrayList<>();
            View v = grid.getAdapter().getView(i, null, grid);
            collectTexts(v, t);
            if (t.contains(title)) {
                grid.performItemClick(v, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    void atWifi(String bssid) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setSSID("Factory-WiFi");
        shadowOf(wifi).setConnectionInfo(info);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Wi-Fi off, the device's last fix at the point (GPS). */
    void atPlace(double lat, double lon) {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The device's network: the map service's host (DhTools' reverse geocoder) reaches the stand-in. */
    @Before
    public void mapServiceAtTheStandIn() {
        InetSocketAddress at = new InetSocketAddress("127.0.0.1", server.port());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "api.tianditu.gov.cn".equals(uri.getHost()) ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, at)) : DIRECT.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    static final ProxySelector DIRECT = ProxySelector.getDefault();

    @After
    public void mapServiceBack() {
        ProxySelector.setDefault(DIRECT);
    }

    void wifiConnected() {
        NetworkInfo ni = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // sticky, as the system sends it: a receiver registered later gets it at once
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, ni));
        idle();
    }

    /** A manager's 统计排班 → 刘洋: his month's statistics, loaded. */
    KqCountPersonalActivity statisticsOfLiu(AttendanceHomeActivity home) {
        clickGrid(home, "统计排班");
        KqCountHomeActivity count = followTo(home, KqCountHomeActivity.class);
        ListView people = count.findViewById(R.id.lv_duty);
        waitFor("刘洋 in the statistics", () -> clickRow(people, "刘洋"));
        KqCountPersonalActivity personal = follow(count, KqCountPersonalActivity.class);
        ListView kinds = personal.findViewById(R.id.listView);
        waitFor("the statistics of 刘洋", () -> kinds.getAdapter() != null);
        return personal;
    }

    /** The next screen {@code from} starts that is of the class (other screens it starts are passed over), launched. */
    <T extends Activity> T followTo(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i = nextStarted(from);
            if (i != null && cls.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return launch(cls, next[0]);
    }

    // ---------------------------------------------------------------- views

    /** Clicks the list row that shows the text; false while there is none. */
    /** 申请审批 from the Work tab: the application whose row reads name, in the list of the tab (0 全部, 1 我的审批), opens its screen. */
    protected <T extends Activity> T openApplied(NewMainActivity main, int tab, String name, Class<T> cls) {
        ApplyHomeActivity applies = applyHome(main);
        ((TabLayout) applies.findViewById(R.id.tab_apply)).getTabAt(tab).select();
        List<View> lists = new ArrayList<>();
        collectById(applies.getWindow().getDecorView(), R.id.lv_apply, lists);
        waitFor(name + " in the list", () -> clickRow((ListView) lists.get(tab), name));
        return follow(applies, cls);
    }

    /** The approver passes the application open on its screen, with 同意. */
    protected void approve(Activity review) {
        waitFor("the approval bar", () -> review.findViewById(R.id.ll_check).getVisibility() == View.VISIBLE);
        click(review.findViewById(R.id.checkSubmit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reason)).setText("同意");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        waitFor("the pass", review::isFinishing);
    }

    static boolean clickRow(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            List<String> t = new ArrayList<>();
            View v = list.getAdapter().getView(i, null, list);
            collectTexts(v, t);
            if (t.contains(text)) {
                list.performItemClick(v, i, i);
                idle();
                return true;
            }
        }
        return false;
    }

    /** The texts of the list row that shows the name (empty while there is none). */
    static List<String> rowOf(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(list.getAdapter().getView(i, null, list), t);
            if (t.contains(name)) return t;
        }
        return new ArrayList<>();
    }

    static List<String> textsOf(RecyclerView rv) {
        layout(rv);
        List<String> t = new ArrayList<>();
        collectTexts(rv, t);
        return t;
    }

}
