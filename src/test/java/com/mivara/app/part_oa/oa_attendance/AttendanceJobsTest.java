package com.mivara.app.part_oa.oa_attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.EarlyOrLaterMemberActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkRankActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankHomeActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.activity.MapLocationActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance, from the main screen's Work tab entry 考勤, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest extends AttendanceSupport {


    /** At the group's Wi-Fi, 考勤打卡 offers 上班打卡; pressing it stores the clock-in and the row shows its time. */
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

    /** 人脸识别 opens 上传人脸照片 with the person's face photo, the plain face while he has none. */
    @Test
    public void faceScanShowsTheFacePhoto() {
        WorkSignInActivity sign = openSignIn();
        click(sign.findViewById(R.id.rl_face_scan));
        com.mivara.app.part_oa.oa_attendance.activity.PreCameraActivity face = follow(sign, com.mivara.app.part_oa.oa_attendance.activity.PreCameraActivity.class);
        waitFor("the face photo", () -> ((android.widget.ImageView) face.findViewById(R.id.iv_emp_face)).getDrawable() != null);
    }

    /** By location (Wi-Fi off, at the workshop's gate), two minutes into the shift: 迟到打卡 asks for a note and
     * stores a late clock-in; the clock-out row then offers 早退打卡, which stores an early clock-out. The
     * manager's 迟到N人 lists 刘洋, his month counts the late minutes once, they add nothing to 勤奋榜, and his
     * 迟到榜 detail lists the clock-in alone; 王强, as often late but by more minutes, heads 迟到榜, and 刘洋's detail
     * reads 第2名. */
    @Test
    public void lateInAndEarlyOutByLocation() {
        shift(-2, 60);
        atPlace(30.5009, 114.3);
        WorkSignInActivity sign = signIn();
        RecyclerView rows = sign.findViewById(R.id.rcl_kq);
        waitFor("the late clock-in", () -> row(rows, "迟到打卡") != null);
        click(row(rows, "迟到打卡").findViewById(R.id.bt_time));
        android.app.Dialog late = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) late.findViewById(R.id.et_remark)).setText("路上堵车");
        click(late.findViewById(R.id.tv_commit));
        waitFor("the stored clock-in", () -> server.store.list("kqPunches").size() == 1);
        JsonObject in = server.store.list("kqPunches").get(0);
        assertEquals("3", Json.str(in, "count_flag"));
        assertEquals("1", Json.str(in, "patch_status"));
        assertEquals("路上堵车", Json.str(in, "remark"));
        assertTrue(Json.str(in, "dakaname"), Json.str(in, "dakaname").startsWith("生产车间大门北"));

        waitFor("the early clock-out", () -> row(rows, "早退打卡") != null);
        click(row(rows, "早退打卡").findViewById(R.id.bt_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the stored clock-out", () -> server.store.list("kqPunches").size() == 2);
        JsonObject out = server.store.list("kqPunches").get(1);
        assertEquals("2", Json.str(out, "period"));
        assertEquals("2", Json.str(out, "patch_status"));

        closeActivities();
        shift(-9, 60);
        AttendanceHomeActivity wang = openAttendanceHome(loginAs("13800000003"));
        clickGrid(wang, "考勤打卡");
        RecyclerView wangRows = follow(wang, WorkSignInActivity.class).findViewById(R.id.rcl_kq);
        waitFor("王强's late clock-in", () -> row(wangRows, "迟到打卡") != null);
        click(row(wangRows, "迟到打卡").findViewById(R.id.bt_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        waitFor("his stored clock-in", () -> server.store.list("kqPunches").size() == 3);
        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        TextView lateCount = boss.findViewById(R.id.tv_later);
        waitFor("the day's late count", () -> "迟到2人".contentEquals(lateCount.getText()));
        click(boss.findViewById(R.id.ll_late));
        EarlyOrLaterMemberActivity list = follow(boss, EarlyOrLaterMemberActivity.class);
        waitFor("刘洋 among the late", () -> rowOf(list.findViewById(R.id.ls_memeber), "刘洋").contains((int) Json.num(in, "minutes", 0) + "分钟"));
        assertEquals("迟到人员", text(list, R.id.msgActionBarLabTitle));
        ListView kinds = statisticsOfLiu(boss).findViewById(R.id.listView);
        assertTrue(rowOf(kinds, "迟到").toString(), rowOf(kinds, "迟到").contains((int) Json.num(in, "minutes", 0) + "分钟/1次"));
        assertTrue(rowOf(kinds, "早退").toString(), rowOf(kinds, "早退").contains((int) Json.num(out, "minutes", 0) + "分钟/1次"));
        clickGrid(boss, "勤奋榜");
        ListView hard = follow(boss, HardWorkRankActivity.class).findViewById(R.id.listView);
        waitFor("刘洋 in 勤奋榜", () -> rowOf(hard, "刘洋").contains("0.0"));
        clickGrid(boss, "迟到榜");
        KqRankHomeActivity ranking = follow(boss, KqRankHomeActivity.class);
        ListView lateRows = ranking.findViewById(R.id.listView);
        waitFor("both in 迟到榜", () -> lateRows.getAdapter() != null && lateRows.getAdapter().getCount() == 2);
        List<String> first = new ArrayList<>();
        collectTexts(lateRows.getAdapter().getView(0, null, lateRows), first);
        assertTrue(first.toString(), first.contains("王强"));
        clickRow(lateRows, "刘洋");
        RankPersonalDetailActivity detail = follow(ranking, RankPersonalDetailActivity.class);
        waitFor("his late arrivals", () -> visibleTexts(detail).contains("刘洋本月迟到详情") && visibleTexts(detail).contains("第2名"));
        assertEquals(1, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());
    }

    /** Away from the group's places (11 km from the workshop) 外勤打卡 opens the map; without a photo it asks
     * for one, the watermark camera takes it, and the outside clock-in is stored with the uploaded photo. The
     * manager's statistics of 刘洋 read 外勤 1次. */
    @Test
    public void outsideClockInWithAPhoto() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        shift(60, 61);
        atPlace(30.6, 114.3);
        WorkSignInActivity sign = signIn();
        RecyclerView rows = sign.findViewById(R.id.rcl_kq);
        waitFor("the outside clock-in", () -> row(rows, "外勤打卡") != null);
        Intent[] map = new Intent[1];
        pick(sign, row(rows, "外勤打卡").findViewById(R.id.bt_time), MapLocationActivity.class, m -> {
            TextView where = m.findViewById(R.id.tv_location);
            waitFor("the located address", () -> where.getText().toString().contains("生产车间大门"));
            click(m.findViewById(R.id.ll_commit));
            assertTrue(dialogTexts().toString(), dialogTexts().contains("外勤打卡须上传外勤佐证照片"));
            pick(m, ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton), DhCamActivity.class, StartSupport::takePhoto);
            waitFor("the uploaded photo", () -> ((RecyclerView) m.findViewById(R.id.rcl_photo)).getAdapter() != null);
            click(m.findViewById(R.id.ll_commit));
        });
        JsonObject punch = server.store.list("kqPunches").get(0);
        assertEquals("4", Json.str(punch, "count_flag"));
        assertTrue(Json.str(punch, "imgUrl"), server.store.file(Json.str(punch, "imgUrl")) != null);
        waitFor("the row's outside mark", () -> textsOf(rows).contains("外勤"));

        closeActivities();
        ListView kinds = statisticsOfLiu(openAttendanceHome(startAndLogin())).findViewById(R.id.listView);
        assertTrue(rowOf(kinds, "外勤").toString(), rowOf(kinds, "外勤").contains("1次"));
    }

    /** After a clock-in the attendance home counts 出勤1人, and 统计排班 shows the month's days attended; the
     * clock-out two minutes after the shift is his 勤奋指数 there, at the place 勤奋榜 gives him. The manager's 考勤统计
     * ordered 勤奋指数最高 lists 刘洋 first, 勤奋指数最低 王强; while 刘洋's leave waits, 王强's 实勤天数 offers 修改. */
    @Test
    public void statisticsCountTheClockIn() {
        WorkSignInActivity sign = openSignIn();
        clockIn(sign);
        closeActivities();
        shift(-4, -2);
        punch(signIn(), "下班打卡", 2);
        String index = Json.str(server.store.list("kqPunches").get(1), "minutes");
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
        assertTrue(index, Integer.parseInt(index) > 0);
        assertEquals(index, text(count, R.id.tv_hard_work));
        clickGrid(home, "勤奋榜");
        HardWorkPersonalActivity hard = follow(home, HardWorkPersonalActivity.class);
        waitFor("his index in 勤奋榜", () -> index.equals(text(hard, R.id.tv_hard_number)));
        assertEquals(text(hard, R.id.tv_hard_rank), text(count, R.id.tv_rank));
        // 刘洋 asks for a day's leave (申请审批 → 请假), which waits for 王强
        fillAndSubmitLeave(openForm(applyHome(main), "请假", ApplyLeaveActivity.class), "家中有事");

        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        clickGrid(boss, "统计排班");
        KqCountHomeActivity all = followTo(boss, KqCountHomeActivity.class);
        ListView people = all.findViewById(R.id.lv_duty);
        waitFor("the first list", () -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        for (String[] order : new String[][]{{"勤奋指数最高", "刘洋"}, {"勤奋指数最低", "王强"}}) {
            dropDown(all.findViewById(R.id.ssb_order), order[0]);
            List<String> first = new ArrayList<>();
            waitFor(order[1] + " first", () -> {
                first.clear();
                collectTexts(people.getAdapter().getView(0, null, people), first);
                return first.contains(order[1]) && people.getAdapter().getCount() == 2;
            });
        }
        // while 刘洋's leave waits, 王强's days attended still offer 修改
        clickRow(people, "王强");
        ListView wang = follow(all, KqCountPersonalActivity.class).findViewById(R.id.listView);
        waitFor("王强's 实勤天数 with 修改", () -> rowOf(wang, "实勤天数").contains("修改"));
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

    /** In range at the workshop's gate, then 11 km away at the next relocation: the row offers 外勤打卡 and
     * pressing it opens the map, with nothing stored as an in-range clock-in. */
    @Test
    public void leavingTheRangeEndsTheInRangeClockIn() {
        shift(60, 61);
        atPlace(30.5009, 114.3);
        WorkSignInActivity sign = signIn();
        RecyclerView rows = sign.findViewById(R.id.rcl_kq);
        waitFor("the in-range clock-in", () -> row(rows, "上班打卡") != null);
        atPlace(30.6, 114.3);
        idleFor(50 * 1000);
        waitFor("the outside clock-in", () -> row(rows, "外勤打卡") != null);
        click(row(rows, "外勤打卡").findViewById(R.id.bt_time));
        assertEquals(MapLocationActivity.class.getName(), waitForStart(sign).getComponent().getClassName());
        assertTrue(server.store.list("kqPunches").isEmpty());
    }

    /** When the server fails on the manager's 出勤1人 list, the list screen says so and stays open. */
    @Test
    public void aFailedListOfThosePresentIsTold() {
        clockIn(openSignIn());
        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        TextView present = boss.findViewById(R.id.tv_attent);
        waitFor("the day's count", () -> "出勤1人".contentEquals(present.getText()));
        String path = "/atten/indexpeoplelist.html";
        server.Route answer = server.router.routes().get(path);
        server.router.routes().put(path, req -> {
            throw new Error("the server is down");
        });
        try {
            click(boss.findViewById(R.id.rl_outside));
            follow(boss, EarlyOrLaterMemberActivity.class);
            waitFor("the server error", () -> dialogTexts().contains(com.mivara.app.yiqi.base.YqConstants.NET_ERROR_UN_NET_500));
        } finally {
            server.router.routes().put(path, answer);
        }
    }
}
