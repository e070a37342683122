package com.mivara.app.part_oa.oa_attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance (issue 7), from the main screen's Work tab entry 考勤, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest extends AttendanceSupport {


    /** Job 21: at the group's Wi-Fi, 考勤打卡 offers 上班打卡; pressing it stores the clock-in and the row shows its time. */
    @Test
    public void clockInAtTheGroupsWifi() {
        WorkSignInActivity sign = openSignIn();
        clockIn(sign);
        JsonObject punch = server.store.list("kqPunches").get(0);
        assertEquals("1005", Json.str(punch, "employeeid"));
        assertEquals("2", Json.str(punch, "count_flag"));
        assertEquals("Factory-WiFi", Json.str(punch, "dakaname"));
        RecyclerView rows = sign.findViewById(R.id.rcl_kq);
        waitFor("the clock-in time in the row", () -> textsOf(rows).stream().anyMatch(t -> t.startsWith("打卡时间")));
        assertTrue(textsOf(rows).toString(), textsOf(rows).contains("Factory-WiFi"));
    }

    /** Job 23: after a clock-in the attendance home counts 出勤1人, and 统计排班 shows the month's days attended. */
    @Test
    public void statisticsCountTheClockIn() {
        WorkSignInActivity sign = openSignIn();
        clockIn(sign);
        closeActivities();

        NewMainActivity main = loginToMain(splashToLogin(), LIU, PASSWORD);
        AttendanceHomeActivity home = openAttendanceHome(main);
        TextView attended = home.findViewById(R.id.tv_attent);
        waitFor("the day's count", () -> "出勤1人".contentEquals(attended.getText()));
        clickGrid(home, "统计排班");
        KqCountPersonalActivity count = followTo(home, KqCountPersonalActivity.class);
        TextView real = count.findViewById(R.id.tv_real_count);
        waitFor("the days attended", () -> real.getText().toString().startsWith("1"));
        assertTrue(visibleTexts(count).contains("刘洋-生产部"));
    }

    /** A user in no attendance group who opens 考勤打卡 is told so (status 2 of the day's record). */
    @Test
    public void noGroupIsTold() {
        server.store.get("kqGroups", "groupid", "G1").addProperty("emp_ids", "1003");
        NewMainActivity main = loginToMain(splashToLogin(), LIU, PASSWORD);
        AttendanceHomeActivity home = openAttendanceHome(main);
        WorkSignInActivity sign = launch(WorkSignInActivity.class, new Intent(home, WorkSignInActivity.class));
        waitFor("the no-group warning", () -> dialogTexts().contains("您还未加入考勤组，请联系管理员"));
    }
}
