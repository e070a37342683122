package com.mivara.app.part_oa.oa_attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.yiqi.view.DialogAttenSuccessActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttenSettingActivity;
import com.mivara.app.home.part_mine.activity.SettingActivity;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankHomeActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.KqRankPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The attendance home's other entries (issue 7): fast clock-in settings, rankings, missed punches.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceToolsTest extends AttendanceSupport {

    /** Job 22: with fast clock-in allowed for the group, 快捷打卡 switches the on-duty mode to 快速打卡 and saves it;
     * at the group's Wi-Fi, in the half hour before the shift, the main screen's service then clocks in by itself. */
    @Test
    public void fastClockIn() {
        server.store.get("kqGroups", "groupid", "G1").addProperty("shortcut_card", "1");
        shift(10, 70);
        atWifi("0a:1b:2c:3d:4e:5f");
        wifiConnected();
        NewMainActivity main = loginToMain(splashToLogin(), LIU, PASSWORD);
        AttendanceHomeActivity home = openAttendanceHome(main);
        clickGrid(home, "快捷打卡");
        FastAttenSettingActivity setting = follow(home, FastAttenSettingActivity.class);
        waitFor("the settings", () -> setting.findViewById(R.id.rl_fast) != null);
        click(setting.findViewById(R.id.rl_fast));
        click(setting.findViewById(R.id.ll_commit));
        waitFor("the saved setting", () -> "1".equals(Json.str(server.store.list("kqFastSettings").get(0), "shortcutCardEmpOn")));
        waitFor("the automatic clock-in", () -> server.store.list("kqPunches").size() == 1);
        JsonObject punch = server.store.list("kqPunches").get(0);
        assertEquals("1", Json.str(punch, "s_status"));
        assertEquals("Factory-WiFi", Json.str(punch, "dakaname"));
        Intent shown = waitForStart(main);
        assertEquals(DialogAttenSuccessActivity.class.getName(), shown.getComponent().getClassName());
    }

    /** Jobs 25 and 23: 刘洋 clocks in on time and 早到榜 shows him first; he signs out (设置 → 退出登录) and the manager
     * 张伟 signs in on the same device: his 早到榜 is the manager's ranking, with 刘洋's early arrivals in its detail, and
     * 统计排班 → 刘洋 → 出勤详情 shows today's clock-in with its 修改. */
    @Test
    public void rankingsFollowWhoSignedInLast() {
        shift(60, 61);
        atWifi("0a:1b:2c:3d:4e:5f");
        NewMainActivity main = loginToMain(splashToLogin(), LIU, PASSWORD);
        AttendanceHomeActivity home = openAttendanceHome(main);
        clickGrid(home, "考勤打卡");
        clockIn(follow(home, WorkSignInActivity.class));
        clickGrid(home, "早到榜");
        KqRankPersonalActivity rank = follow(home, KqRankPersonalActivity.class);
        waitFor("the ranking", () -> visibleTexts(rank).contains("第1名"));

        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.settingBoxQuit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.setQuitBoxAccount));
        Intent login = waitForStart(settings);
        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(loginToMain(launch(LoginActivity.class, login), PHONE, PASSWORD));
        clickGrid(boss, "早到榜");
        KqRankHomeActivity ranking = follow(boss, KqRankHomeActivity.class);
        ListView rows = ranking.findViewById(R.id.listView);
        waitFor("刘洋 in the manager's ranking", () -> clickRow(rows, "刘洋"));
        RankPersonalDetailActivity detail = follow(ranking, RankPersonalDetailActivity.class);
        waitFor("his early arrivals", () -> visibleTexts(detail).contains("刘洋本月早到详情"));

        KqCountPersonalActivity personal = statisticsOfLiu(boss);
        clickRow(personal.findViewById(R.id.listView), "出勤详情");
        KqRecordActivity record = follow(personal, KqRecordActivity.class);
        RecyclerView day = record.findViewById(R.id.rcl_record);
        waitFor("today's clock-in with 修改", () -> textsOf(day).stream().anyMatch(t -> t.startsWith("打卡时间")) && row(day, "修改") != null);
    }

    /** Job 26: 缺卡补卡 counts the past workdays' missing clock-ins of the month and lists them as 未补卡. */
    @Test
    public void missedPunches() {
        AttendanceHomeActivity home = openAttendanceHome(loginToMain(splashToLogin(), LIU, PASSWORD));
        clickGrid(home, "缺卡补卡");
        LossCardEmpActivity loss = follow(home, LossCardEmpActivity.class);
        int missing = 2 * pastWorkdaysOfMonth();
        TextView explain = loss.findViewById(R.id.tv_rank_explain);
        waitFor("the counts", () -> ("共" + missing + "次缺卡记录/0次已补卡").contentEquals(explain.getText()));
        if (missing > 0) {
            ListView rows = loss.findViewById(R.id.listView);
            assertEquals(missing, rows.getAdapter().getCount());
        }
    }

    /** Monday to Friday before today in this month (the group's workdays). */
    static int pastWorkdaysOfMonth() {
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        int n = 0;
        for (int d = 1; d < today; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            int w = c.get(Calendar.DAY_OF_WEEK);
            if (w != Calendar.SATURDAY && w != Calendar.SUNDAY) n++;
        }
        return n;
    }
}
