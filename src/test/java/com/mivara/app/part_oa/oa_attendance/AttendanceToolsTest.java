package com.mivara.app.part_oa.oa_attendance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyKqActivity;
import com.mivara.app.part_oa.oa_apply.dialog.RealTimeDialog;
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
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankConditionActivity;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.activity.HardWorkRankActivity;
import com.mivara.app.part_oa.oa_attendance.rank.activity.RankPersonalDetailActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.CardExceptionActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardEmpActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.LossCardMngActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The attendance home's other entries: fast clock-in settings, rankings, missed punches.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceToolsTest extends AttendanceSupport {

    /** With fast clock-in allowed for the group, 快捷打卡 switches the on-duty mode to 快速打卡 and saves it;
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

    /** 刘洋 clocks in on time and 早到榜 shows him first, with the points of his tier; he signs out (设置 → 退出登录) and the manager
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
        // an hour early: the group's 早到奖分规则 gives its third tier (40 minutes and over), 15B
        assertEquals("15分", text(rank, R.id.tv_award_score));

        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.settingBoxQuit));
        View[] quit = new View[1];
        waitFor("the quit dialog", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.setQuitBoxAccount) != null) quit[0] = d.findViewById(R.id.setQuitBoxAccount);
            return quit[0] != null;
        });
        click(quit[0]);
        Intent login = waitForStart(settings);
        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(loginToMain(launch(LoginActivity.class, login), PHONE, PASSWORD));
        clickGrid(boss, "早到榜");
        KqRankHomeActivity ranking = follow(boss, KqRankHomeActivity.class);
        ListView rows = ranking.findViewById(R.id.listView);
        waitFor("刘洋 in the manager's ranking", () -> clickRow(rows, "刘洋"));
        RankPersonalDetailActivity detail = follow(ranking, RankPersonalDetailActivity.class);
        waitFor("his early arrivals", () -> visibleTexts(detail).contains("刘洋本月早到详情"));
        clickGrid(boss, "勤奋榜");
        HardWorkRankActivity hard = follow(boss, HardWorkRankActivity.class);
        ListView hardRows = hard.findViewById(R.id.listView);
        waitFor("刘洋 in 勤奋榜", () -> rowOf(hardRows, "刘洋").contains("生产部"));
        pick(hard, hard.findViewById(R.id.rl_more), RankConditionActivity.class, range -> {
            GridView depts = range.findViewById(R.id.gv_range);
            waitFor("the departments", () -> depts.getAdapter() != null && depts.getAdapter().getCount() > 1);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < depts.getAdapter().getCount(); i++) {
                View cell = depts.getAdapter().getView(i, null, depts);
                List<String> t = new ArrayList<>();
                collectTexts(cell, t);
                names.addAll(t);
                if (t.contains("执行部")) click(cell.findViewById(R.id.wbrBt));
            }
            assertEquals("[所有部门, 企业负责人, 执行部, 管理层, 生产部, 销售部]", names.toString());
            click(range.findViewById(R.id.confirmBt_linear));
        });
        waitFor("no one of 执行部 in 勤奋榜", () -> hard.findViewById(R.id.rl_nodate).isShown());

        KqCountPersonalActivity personal = statisticsOfLiu(boss);
        clickRow(personal.findViewById(R.id.listView), "出勤详情");
        KqRecordActivity record = follow(personal, KqRecordActivity.class);
        RecyclerView day = record.findViewById(R.id.rcl_record);
        waitFor("today's clock-in with 修改", () -> textsOf(day).stream().anyMatch(t -> t.startsWith("打卡时间")) && row(day, "修改") != null);
    }

    /** 缺卡补卡 counts the past workdays' missing clock-ins of the month and lists them as 未补卡. Last month
     * 刘洋 patches one through the page's 补卡 and 王强 approves it. The manager 张伟 sees them per member, picks last
     * month in the date dialog (every workday missed; the patched one counted once, as 已补卡), opens 异常缺卡人员, where
     * members with four or more are ticked, unticks 王强 and sends 刘洋 the special reminder: it reaches him as a notice.
     * 按旬 then counts his missing clock-ins of this 旬 only. */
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
        // last month (every workday missed): 刘洋 patches a clock-in through the page's 补卡, 王强 approves it
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        int lastMissing = 2 * workdays(last, last.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
        click(loss.findViewById(R.id.left_year));
        waitFor("last month's counts", () -> ("共" + lastMissing + "次缺卡记录/0次已补卡").contentEquals(explain.getText()));
        click(loss.findViewById(R.id.iv_slelect_member));
        ApplyKqActivity kq = follow(loss, ApplyKqActivity.class);
        waitFor("the approver 王强", () -> row(kq.findViewById(R.id.rcl_check), "王强") != null);
        click(kq.findViewById(R.id.rl_sle_class));
        click(inDialog("确定"));
        waitFor("the actual-time picker", () -> {
            kq.findViewById(R.id.rl_real_time).performClick();
            return ShadowDialog.getLatestDialog() instanceof RealTimeDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        ((EditText) kq.findViewById(R.id.et_remark)).setText("忘记打卡");
        click(kq.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the 补卡 sent", kq::isFinishing);
        closeActivities();
        approve(openApplied(loginToMain(splashToLogin(), "13800000003", PASSWORD), 1, "刘洋的补卡申请", ApplyKqActivity.class));
        closeActivities();

        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        clickGrid(boss, "缺卡补卡");
        LossCardMngActivity mng = follow(boss, LossCardMngActivity.class);
        ListView members = mng.findViewById(R.id.listView);
        waitFor("刘洋's missed punches", () -> rowOf(members, "刘洋").contains(missing + "次"));
        click(mng.findViewById(R.id.rl_filter));
        pickLastMonth(ShadowDialog.getLatestDialog());
        // the patched clock-in counts once, as 已补卡: 缺卡 / 已补卡 / 未补卡
        waitFor("last month's missed punches", () -> rowOf(members, "刘洋").containsAll(java.util.Arrays.asList(lastMissing + "次", "1次", (lastMissing - 1) + "次")));
        pick(mng, mng.findViewById(R.id.iv_card_exception), CardExceptionActivity.class, ex -> {
            ListView rows = ex.findViewById(R.id.listView);
            waitFor("the members with missed punches", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
            assertEquals(new SimpleDateFormat("yyyy-MM").format(last.getTime()) + "共2人缺卡", text(ex, R.id.tv_exception_info));
            assertTrue(ex.findViewById(R.id.iv_select).isSelected());
            clickRow(rows, "王强");
            click(ex.findViewById(R.id.ll_commit));
            click(inDialog("确定"));
        });
        List<JsonObject> sent = server.store.find("notices", Json.obj("title", "缺卡提醒"));
        assertEquals(1, sent.size());
        JsonObject notice = sent.get(0);
        assertEquals("1005", Json.str(notice, "employeeid"));
        assertEquals("您" + new SimpleDateFormat("yyyy-MM").format(last.getTime()) + "有" + (lastMissing - 1) + "次缺卡，请及时补卡", Json.str(notice, "remark"));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int xunMissing = missing - 2 * workdays(Calendar.getInstance(), today <= 10 ? 1 : today <= 20 ? 11 : 21);
        click(mng.findViewById(R.id.rb_xun));
        waitFor("this 旬's missed punches", () -> rowOf(members, "刘洋").indexOf(xunMissing + "次") == 2);
    }

    /** In a month picker dialog, as a user: the month wheel one up (in January the year wheel one up, then 12月), 确定. */
    static void pickLastMonth(android.app.Dialog d) {
        NumberPickerView year = d.findViewById(R.id.np_year);
        NumberPickerView month = d.findViewById(R.id.np_month);
        if (month.getValue() == 0) {
            year.smoothScrollToValue(year.getValue() - 1);
            month.smoothScrollToValue(11);
        } else {
            month.smoothScrollToValue(month.getValue() - 1);
        }
        click(d.findViewById(R.id.datePicConfirm));
    }

    /** Monday to Friday before today in this month (the group's workdays). */
    static int pastWorkdaysOfMonth() {
        Calendar c = Calendar.getInstance();
        return workdays(c, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Monday to Friday of the month of {@code c} before the day {@code before}. */
    static int workdays(Calendar c, int before) {
        Calendar d = (Calendar) c.clone();
        int n = 0;
        for (int i = 1; i < before; i++) {
            d.set(Calendar.DAY_OF_MONTH, i);
            int w = d.get(Calendar.DAY_OF_WEEK);
            if (w != Calendar.SATURDAY && w != Calendar.SUNDAY) n++;
        }
        return n;
    }

    /** In 异常缺卡人员 of last month the manager cancels the special reminder once; a second 提交 asks again and sends it. */
    @Test
    public void remindAfterCancellingOnce() {
        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        clickGrid(boss, "缺卡补卡");
        LossCardMngActivity mng = follow(boss, LossCardMngActivity.class);
        click(mng.findViewById(R.id.rl_filter));
        pickLastMonth(ShadowDialog.getLatestDialog());
        waitFor("last month's members", () -> mng.findViewById(R.id.iv_card_exception).isShown());
        pick(mng, mng.findViewById(R.id.iv_card_exception), CardExceptionActivity.class, ex -> {
            ListView rows = ex.findViewById(R.id.listView);
            waitFor("the members with missed punches", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
            click(ex.findViewById(R.id.ll_commit));
            click(inDialog("取消"));
            click(ex.findViewById(R.id.ll_commit));
            click(inDialog("确定"));
        });
        assertEquals(2, server.store.find("notices", Json.obj("title", "缺卡提醒")).size());
    }

    /** 刘洋 works two minutes past his shift; the manager's 勤奋榜 shows his index for the month, 0.0 in a 旬
     * without today, and his index again back on 整月. */
    @Test
    public void hardWorkRankingBackOnTheWholeMonth() {
        clockIn(openSignIn());
        closeActivities();
        shift(-4, -2);
        punch(signIn(), "下班打卡", 2);
        closeActivities();
        AttendanceHomeActivity boss = openAttendanceHome(startAndLogin());
        clickGrid(boss, "勤奋榜");
        HardWorkRankActivity hard = follow(boss, HardWorkRankActivity.class);
        ListView rows = hard.findViewById(R.id.listView);
        waitFor("his index", () -> !rowOf(rows, "刘洋").isEmpty() && !rowOf(rows, "刘洋").contains("0.0"));
        click(hard.findViewById(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 10 ? R.id.rb_bottom : R.id.rb_top));
        waitFor("0.0 in the other 旬", () -> rowOf(rows, "刘洋").contains("0.0"));
        click(hard.findViewById(R.id.rb_month));
        waitFor("his index again", () -> !rowOf(rows, "刘洋").isEmpty() && !rowOf(rows, "刘洋").contains("0.0"));
    }
}
