/*
 * Robolectric tests that drive the attendance screens through clicks, pickers and dialogs, then
 * check both the on-screen text and the JSON records in server.store (applies, kqGroups, kqShifts,
 * kqPunches, kqDevices). Each test logs in, walks from the main or attendance home screen to the
 * screen under test, fills it and submits, and the stored record shows what the app sent. The
 * screens load asynchronously, so waitFor conditions gate each step until rows, adapters or
 * dialogs appear. Helpers at the end put together the shared routes (groupsWithTheSeededOne,
 * cycleOfANewGroup, restsOfANewShift) and inputs (tick, choose, setRest, submitWithoutReview,
 * cycleOfANewShift) that several tests reuse.
 */
package com.mivara.app.part_oa.oa_attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.BindDeviceSuccessActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.BindKqGroupActivity;
import com.mivara.app.part_oa.oa_attendance.bindKqGroup.activity.SelectKqGroupActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqChangeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_change.activity.KqClockChangeActivity;
import com.mivara.app.part_oa.oa_attendance.reapply_history.activity.KqCheckPersonActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountPersonalActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqRecordActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.AddWifiActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.BanCiSettingActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.CheckPowerSelectActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupCreateActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqModeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqRuleEarlyActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqRuleHardActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqRuleHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqTimeSettingActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.PeriodOfTimeActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupMemberActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.ZhouQiPeriodOfTimeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static com.mivara.app.part_oa.oa_apply.ApplyJobsTest.positionOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance set-up: correcting a record, an attendance group, binding a device by scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSetupTest extends AttendanceSupport {

    /** A manager (张伟) opens 刘洋's attendance of last month (统计排班 → 刘洋 → 出勤详情) and asks to correct the
     * missing clock-in of its first day to 正常打卡, for review by 王强 picked in the approver picker; the row waits
     * (审核中), the request stands in his 申请审批 and opens as 修改状态 with 王强 in its progress; 王强 finds it under
     * 我的审批 and passes it: the day's clock-in is then the shift start. */
    @Test
    public void correctAMissingClockIn() {
        // Writes "1" under every key of WEEK on group G1 before startAndLogin, so the group record
        // already holds these values when the screens first load it.
        for (String day : WEEK) server.store.get("kqGroups", "groupid", "G1").addProperty(day, "1");
        NewMainActivity main = startAndLogin();
        AttendanceHomeActivity home = openAttendanceHome(main);
        KqCountPersonalActivity personal = statisticsOfLiu(home);
        assertEquals("第2名", text(personal, R.id.tv_rank));   // no clock-in yet: in 勤奋榜 at 0, after 王强 of his group
        ListView kinds = personal.findViewById(R.id.listView);
        // Moves the statistics period back one step before the detail kind is opened, so the
        // record screen shows the earlier month named in the docblock.
        click(personal.findViewById(R.id.left_year));
        clickRow(kinds, "出勤详情");
        KqRecordActivity record = follow(personal, KqRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rcl_record);
        // The record rows arrive asynchronously; the row holding "修改" must exist before its
        // tv_manager view can be taken.
        waitFor("the correction button", () -> row(rows, "修改") != null);
        // The lambda gets the KqClockChangeActivity started from that row's correction entry.
        pick(record, row(rows, "修改").findViewById(R.id.tv_manager), KqClockChangeActivity.class, change -> {
            TextView when = change.findViewById(R.id.tv_day_count);
            // Waits for the scheduled clock-in text so the form has its data before the first
            // submit.
            waitFor("the scheduled clock-in", () -> when.getText().toString().contains("上班"));
            // This first submit has no remark, so it must be rejected with the "请输入修改备注" prompt;
            // the fields are only filled after this check.
            click(change.findViewById(R.id.issTaskBtnSubmit));
            assertTrue(dialogTexts().toString(), dialogTexts().contains("请输入修改备注"));
            ((CheckBox) change.findViewById(R.id.kq_check)).setChecked(true);
            ((EditText) change.findViewById(R.id.et_remark)).setText("打卡机故障");
            // The approver list is laid out first because an unlaid RecyclerView has no children,
            // and getChildAt(0) would return null.
            RecyclerView approvers = change.findViewById(R.id.rcl_check);
            layout(approvers);
            // The first approver slot's add button opens the approver picker; the lambda ticks the
            // person and commits.
            pick(change, approvers.getChildAt(0).findViewById(R.id.iv_add), KqCheckPersonActivity.class, p -> {
                RecyclerView people = p.findViewById(R.id.rcl_memeber);
                waitFor("王强 to pick", () -> row(people, "王强") != null);
                click(row(people, "王强").findViewById(R.id.rl_root));
                click(p.findViewById(R.id.ll_commit));
            });
            // The second submit carries the ticked review box, the remark and the picked approver.
            click(change.findViewById(R.id.issTaskBtnSubmit));
        });
        // The XGBC record is the punch correction; changeOfLiu also asserts the employee 1005 and
        // the remark.
        JsonObject c = changeOfLiu("XGBC", "打卡机故障");
        // The status was never changed in the form, so "normal" is the value it submits by default
        // for the 正常打卡 choice.
        assertEquals("normal", Json.str(c.getAsJsonObject("params"), "new_status"));
        // The record screen is still alive behind the form, so its rows update to the in-review
        // state without being reopened.
        waitFor("the row in review", () -> row(rows, "审核中") != null);
        // List 0 here and list 1 further down are the applicant's and the reviewer's lists that
        // the docblock names.
        KqClockChangeActivity asked = openApplied(main, 0, "刘洋的考勤修改", KqClockChangeActivity.class);
        RecyclerView progress = asked.findViewById(R.id.rcl_progress);
        // The progress list stays hidden until loaded, so the wait needs it visible and holding
        // the reviewer's row.
        waitFor("王强 in the progress", () -> progress.getVisibility() == View.VISIBLE && row(progress, "王强") != null);
        assertEquals("打卡机故障", text(asked, R.id.et_remark));

        // reloginAs switches to the reviewer's account, who finds the same request in list 1.
        KqClockChangeActivity review = openApplied(reloginAs("13800000003"), 1, "刘洋的考勤修改", KqClockChangeActivity.class);
        approve(review);
        // auditStatus "2" is the passed state after approve.
        assertEquals("2", Json.str(c, "auditStatus"));
        // The punch of employee 1005 in period 1 now has a check_time ending at 09:00:00, the
        // start of the shift.
        assertTrue(Json.str(server.store.find("kqPunches", Json.obj("employeeid", "1005", "period", "1")).get(0), "check_time").endsWith(" 09:00:00"));
    }

    /** The manager adds a day to 刘洋's days attended this month (统计排班 → 刘洋 → 实勤天数 修改) without review;
     * the change is kept, his statistics count it at once, and it opens from 申请审批 as it was asked. */
    @Test
    public void changeTheDaysAttended() {
        NewMainActivity main = startAndLogin();
        AttendanceHomeActivity home = openAttendanceHome(main);
        KqCountPersonalActivity personal = statisticsOfLiu(home);
        ListView kinds = personal.findViewById(R.id.listView);
        View days = null;
        // Builds each row of the kinds adapter without a convertView and gathers its texts until a
        // row contains "实勤天数", then keeps that row's tv_manager entry.
        for (int i = 0; days == null; i++) {
            View v = kinds.getAdapter().getView(i, null, kinds);
            List<String> t = new ArrayList<>();
            collectTexts(v, t);
            if (t.contains("实勤天数")) days = v.findViewById(R.id.tv_manager);
        }
        assertEquals("修改", ((TextView) days).getText().toString());
        pick(personal, days, KqChangeActivity.class, change -> {
            TextView now = change.findViewById(R.id.tv_day_count);
            // The current count ends with "天" only once loaded.
            waitFor("the days attended", () -> now.getText().toString().endsWith("天"));
            // rl_sle_type opens the time dialog; ShadowDialog.getLatestDialog returns that dialog.
            click(change.findViewById(R.id.rl_sle_type));
            android.app.Dialog time = ShadowDialog.getLatestDialog();
            ((NumberPickerView) time.findViewById(R.id.picker_hour)).setValue(1);
            click(time.findViewById(R.id.dialog_complete));
            assertEquals("+1天0.0小时", ((TextView) change.findViewById(R.id.tv_change_days)).getText().toString());
            // Submitted without review, so the change is kept at once rather than waiting for
            // approval.
            submitWithoutReview(change, "补记外出公干一天");
        });
        // Called only for its assertions on the SQTS record; the returned object is not needed.
        changeOfLiu("SQTS", "补记外出公干一天");
        // The personal statistics screen refreshes after the form closes and now shows one day
        // attended.
        waitFor("the day counted", () -> visibleTexts(personal).contains("1.00天"));
        KqChangeActivity done = openApplied(main, 0, "刘洋的考勤修改", KqChangeActivity.class);
        // The applied change, reopened, shows the same "+1天0.0小时" that was entered.
        waitFor("the change as asked", () -> "+1天0.0小时".equals(text(done, R.id.tv_change_days)));
    }

    /** In a correction form: no review (the box ticked, then unticked: theirAudit "1"), the remark, 提交. */
    void submitWithoutReview(Activity change, String remark) {
        // Ticking then unticking sends two change events to the checkbox's listener and leaves it
        // unchecked; setChecked(false) on a box that is already unchecked would send none.
        CheckBox review = change.findViewById(R.id.kq_check);
        review.setChecked(true);
        review.setChecked(false);
        ((EditText) change.findViewById(R.id.et_remark)).setText(remark);
        // The submit button sends the form with the review off and the given remark.
        click(change.findViewById(R.id.issTaskBtnSubmit));
    }

    /** The stored correction of 刘洋 (an application of type "9", timeType XGBC a punch, SQTS the days attended), with its remark. */
    JsonObject changeOfLiu(String timeType, String remark) {
        // Takes the applies record whose timeType matches: XGBC for a punch correction, SQTS for
        // days attended.
        JsonObject c = server.store.get("applies", "timeType", timeType);
        // Each assertion fails the test if the record belongs to another employee or carries
        // another remark.
        assertEquals("1005", Json.str(c, "modifiedEmpId"));
        assertEquals(remark, Json.str(c, "describe"));
        return c;
    }

    /** 考勤管理 → a group's 查看人员 lists its two members; its 设置管理 → 考勤组人员 → 更多 → 新增人员 adds 赵敏,
     * 删除人员 removes 王强; renamed, Saturday made a workday in 打卡日期与时间 (saved with its title
     * bar's 保存) and the group saved with the new times 立即生效: the stand-in keeps the name and the Saturday shift. */
    @Test
    public void renameAnAttendanceGroup() {
        NewMainActivity main = startAndLogin();
        AttendanceHomeActivity home = openAttendanceHome(main);
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        RecyclerView rows = groups.findViewById(R.id.rcl_kq);
        // The group list loads asynchronously, so the seeded group's row must appear before its
        // buttons are clicked.
        waitFor("the group 生产部考勤组", () -> row(rows, "生产部考勤组") != null);
        click(row(rows, "生产部考勤组").findViewById(R.id.tv_see_member));
        ListView seen = follow(groups, KqMemberActivity.class).findViewById(R.id.ls_memeber);
        // The adapter is null until the member list loads, so both checks are needed before rows
        // are counted.
        waitFor("the group's members", () -> seen.getAdapter() != null && seen.getAdapter().getCount() == 2);
        assertTrue(rowOf(seen, "刘洋").contains("刘洋") && rowOf(seen, "王强").contains("王强"));
        // The group list activity is still usable behind the member list, so its row's settings
        // button opens the edit screen.
        click(row(rows, "生产部考勤组").findViewById(R.id.tv_setting_info));
        KqGroupCreateActivity edit = follow(groups, KqGroupCreateActivity.class);
        EditText name = edit.findViewById(R.id.et_group_name);
        // The edit form is filled asynchronously; both the name and the week summary must match
        // before anything is changed.
        waitFor("the group's detail", () -> "生产部考勤组".contentEquals(name.getText())
                && "固定排班  周一、二、三、四、五".equals(text(edit, R.id.tv_commit_week)));
        pick(edit, edit.findViewById(R.id.rl_gourp_member), GroupDetailMemberActivity.class, members -> {
            ExpandableListView depts = members.findViewById(R.id.tarChoLstView);
            waitFor("the members", () -> positionOf(depts, "王强") >= 0);
            // The title bar's more button opens a dialog whose first entry, tv_one, reads 新增人员.
            click(members.findViewById(R.id.msgActionBarBoxMore));
            assertEquals("新增人员", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_one)).getText().toString());
            pick(members, ShadowDialog.getLatestDialog().findViewById(R.id.tv_one), GroupMemberActivity.class, add -> {
                ExpandableListView others = add.findViewById(R.id.tarChoLstView);
                waitFor("赵敏 to add", () -> positionOf(others, "赵敏") >= 0);
                // Someone already in the group is not offered in the add picker; positionOf gives
                // -1 for a name it cannot find.
                assertEquals(-1, positionOf(others, "王强"));
                tick(others, "赵敏");
                click(add.findViewById(R.id.ll_commit));
            });
            // On return from the add picker the member list reloads and now holds the added
            // person.
            waitFor("赵敏 in the group", () -> positionOf(depts, "赵敏") >= 0);
            click(members.findViewById(R.id.msgActionBarBoxMore));
            // The dialog's second entry starts removal; the person is ticked, committed and
            // confirmed with the positive button.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
            tick(depts, "王强");
            click(members.findViewById(R.id.ll_commit));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            waitFor("王强 out of the group", () -> positionOf(depts, "王强") < 0);
            click(members.findViewById(R.id.msgActionBarBoxBack));
        });
        // Member changes are stored before the group itself is saved: the remaining member 1005
        // first, the added 1004 after it, the removed one gone.
        assertEquals("1005,1004", Json.str(server.store.get("kqGroups", "groupid", "G1"), "emp_ids"));
        name.setText("装配考勤组");
        pick(edit, edit.findViewById(R.id.rl_kq_time), KqTimeSettingActivity.class, time -> {
            RecyclerView days = time.findViewById(R.id.rcl_time);
            waitFor("the week's days", () -> row(days, "周六") != null);
            // Clicking the Saturday row makes it a workday, so the week summary later ends with
            // "五、六".
            click(row(days, "周六").findViewById(R.id.rl_root));
            click(time.findViewById(R.id.msgActionBarconfirm));
        });
        assertTrue(((TextView) edit.findViewById(R.id.tv_commit_week)).getText().toString().endsWith("五、六"));
        // Saving the group asks when the new times take effect, so the wait below holds until that
        // dialog shows.
        click(edit.findViewById(R.id.ll_commit));
        waitFor("when the new times take effect", () -> dialogTexts().contains("立即生效"));
        // negativeButton takes the 立即生效 option; the next waits check the store for its result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        waitFor("the saved name", () -> "装配考勤组".equals(Json.str(server.store.get("kqGroups", "groupid", "G1"), "group_name")));
        // saturday_time "1" marks Saturday as a workday in the saved group.
        assertEquals("1", Json.str(server.store.get("kqGroups", "groupid", "G1"), "saturday_time"));
    }

    /** 创建考勤组 → 打卡日期与时间 (固定排班) → 周二's times with 4次打卡: ticking the interval between its two periods
     * asks about Tuesday's interval. */
    @Test
    public void askAboutTheIntervalOfTheDayEdited() {
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        click(groups.findViewById(R.id.rl_create));
        KqGroupCreateActivity create = follow(groups, KqGroupCreateActivity.class);
        click(create.findViewById(R.id.rl_kq_time));
        KqTimeSettingActivity time = follow(create, KqTimeSettingActivity.class);
        // Each day row in the time setting has its own edit button; the Tuesday row is used so the
        // question must name Tuesday.
        click(row(time.findViewById(R.id.rcl_time), "周二").findViewById(R.id.rl_edit));
        RecyclerView punches = follow(time, PeriodOfTimeActivity.class).findViewById(R.id.rcl_peroid_time);
        // Choosing four clock-ins adds the second period, and with it the interval row ticked
        // next.
        click(row(punches, "4次打卡").findViewById(R.id.rb_four));
        click(row(punches, "时段1下班打卡截止（时段2上班打卡开始）").findViewById(R.id.cb_duration));
        // The dialog must name the edited day, "每周二", and not some other day of the week.
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("每周二"));
    }

    /** 生产部考勤组's 打卡日期与时间 switched to 弹性工时 and saved with its title bar's 保存; backing out of the group
     * asks to save it, and saved 立即生效 the stand-in keeps elastic hours, 8 a day, with 07:00-12:00 to clock in. */
    @Test
    public void switchAGroupToElasticHours() {
        // Starts from the group list once the seeded group is listed.
        KqGroupHomeActivity groups = groupsWithTheSeededOne();
        click(row(groups.findViewById(R.id.rcl_kq), "生产部考勤组").findViewById(R.id.tv_setting_info));
        KqGroupCreateActivity edit = follow(groups, KqGroupCreateActivity.class);
        waitFor("the group's detail", () -> "固定排班  周一、二、三、四、五".equals(text(edit, R.id.tv_commit_week)));
        pick(edit, edit.findViewById(R.id.rl_kq_time), KqTimeSettingActivity.class, time -> {
            // wbt_elastic switches the time setting to elastic hours; the title bar's confirm
            // carries that back to the edit form.
            click(time.findViewById(R.id.wbt_elastic));
            click(time.findViewById(R.id.msgActionBarconfirm));
        });
        // Backing out of an edited group is not silent: it prompts to save, and the positive
        // button saves.
        click(edit.findViewById(R.id.msgActionBarBoxBack));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("您已对考勤组编辑修改，是否保存？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("when the new times take effect", () -> dialogTexts().contains("立即生效"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        JsonObject g = server.store.get("kqGroups", "groupid", "G1");
        // group_type "1" marks elastic hours; the wait holds until the save reaches the store.
        waitFor("the elastic hours saved", () -> "1".equals(Json.str(g, "group_type")));
        // The first weekview entry holds the daily hours, 8, that elastic mode saves by default.
        assertEquals("8", Json.str(g.getAsJsonArray("weekview").get(0).getAsJsonObject(), "time"));
        assertEquals("07:00-12:00", Json.str(g, "allow_later_time"));
    }

    /** 考勤管理 → 创建考勤组 with a member, the manager and a checker, the Wi-Fi in reach, a two-day cycle of
     * a shift made in the shift editor and a rest day, and rules, the 早到 award's first band from 15分钟 as its wheel
     * shows it, the 勤奋指数 award raised to 20B分 in its editor; the
     * stand-in keeps the shift, and the group with its cycle and rules, and the list shows it. */
    @Test
    public void createAnAttendanceGroup() {
        // The connected Wi-Fi and the scan result below share one BSSID, so the network found in
        // reach is the one the phone is on.
        atWifi("0a:1b:2c:3d:4e:99");
        // One scan result with signal -40 and frequency 2412 is all the add screen can list.
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setScanResults(
                java.util.Collections.singletonList(org.robolectric.shadows.ShadowScanResult.newInstance("Office-WiFi", "0a:1b:2c:3d:4e:99", "", -40, 2412)));
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        pick(groups, groups.findViewById(R.id.rl_create), KqGroupCreateActivity.class, create -> {
            ((EditText) create.findViewById(R.id.et_group_name)).setText("装配考勤组");
            // Committing with only a name must be refused with the prompt to choose members.
            click(create.findViewById(R.id.ll_commit));
            assertTrue(dialogTexts().toString(), dialogTexts().contains("请选择考勤组人员"));
            pick(create, create.findViewById(R.id.rl_gourp_member), KqGroupMemberActivity.class, m -> {
                ExpandableListView depts = m.findViewById(R.id.tarChoLstView);
                waitFor("the departments", () -> positionOf(depts, "李娜") >= 0);
                tick(depts, "李娜");
                click(m.findViewById(R.id.ll_commit));
            });
            // rl_kq_mng_power and rl_read_power are two permission pickers; choose ticks one
            // person in each.
            pick(create, create.findViewById(R.id.rl_kq_mng_power), CheckPowerSelectActivity.class, p -> choose(p, "张伟"));
            pick(create, create.findViewById(R.id.rl_read_power), CheckPowerSelectActivity.class, p -> choose(p, "王强"));
            pick(create, create.findViewById(R.id.rl_kq_type), KqModeActivity.class, mode -> {
                RecyclerView wifis = mode.findViewById(R.id.rcl_wifi);
                // The mode's Wi-Fi list is laid out so its add row exists when findViewById looks
                // for rl_add.
                layout(wifis);
                pick(mode, wifis.findViewById(R.id.rl_add), AddWifiActivity.class, add -> {
                    // wifiConnected is called once the add screen is open, before the wait for the
                    // network row.
                    wifiConnected();
                    RecyclerView found = add.findViewById(R.id.rcl_wifi);
                    waitFor("the Wi-Fi in reach", () -> row(found, "Office-WiFi") != null);
                    click(row(found, "Office-WiFi").findViewById(R.id.rl_wifi));
                    click(add.findViewById(R.id.ll_commit));
                });
                click(mode.findViewById(R.id.ll_commit));
            });
            // cycleOfANewShift runs on the started time setting and leaves it by the title bar's
            // confirm.
            pick(create, create.findViewById(R.id.rl_kq_time), KqTimeSettingActivity.class, this::cycleOfANewShift);
            // A cycle of two days reads back as "每2天循环排班".
            assertEquals("周期排班  每2天循环排班", text(create, R.id.tv_commit_week));
            pick(create, create.findViewById(R.id.rl_rule), KqRuleHomeActivity.class, rules -> {
                RecyclerView kinds = rules.findViewById(R.id.rcl_rule);
                pick(rules, row(kinds, "启用早到奖分规则").findViewById(R.id.tv_edit), KqRuleEarlyActivity.class, early -> {
                    click(early.findViewById(R.id.rl_first_time));
                    NumberPickerView from = ShadowDialog.getLatestDialog().findViewById(R.id.np_min);
                    // Index 2 of the early-arrival minute wheel is the content "15分钟", asserted at
                    // once and again after confirm.
                    from.smoothScrollToValue(2);
                    assertEquals("15分钟", from.getContentByCurrValue());
                    click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
                    assertEquals("15分钟", text(early, R.id.tv_first_min));
                    click(early.findViewById(R.id.msgActionBarconfirm));
                });
                // Brings the fifth rule row into the laid-out children so row can find the 勤奋指数
                // rule.
                kinds.scrollToPosition(4);
                pick(rules, row(kinds, "启用勤奋指数奖分规则").findViewById(R.id.tv_edit), KqRuleHardActivity.class, hard -> {
                    click(hard.findViewById(R.id.tv_first_score));
                    android.app.Dialog scores = ShadowDialog.getLatestDialog();
                    ((NumberPickerView) scores.findViewById(R.id.np_score)).smoothScrollToValue(3);
                    click(scores.findViewById(R.id.datePicConfirm));
                    assertEquals("奖分20B分", text(hard, R.id.tv_first_score_info));
                    click(hard.findViewById(R.id.msgActionBarconfirm));
                });
                click(rules.findViewById(R.id.msgActionBarconfirm));
            });
            click(create.findViewById(R.id.ll_commit));
        });
        // The new group is found by its name; its ids come from the people ticked: member 1002,
        // manager 1001.
        JsonObject g = server.store.get("kqGroups", "group_name", "装配考勤组");
        assertEquals("1002", Json.str(g, "emp_ids"));
        assertEquals("1001", Json.str(g, "rule_manager_ids"));
        JsonObject shift = server.store.get("kqShifts", "schedulingName", "早班");
        assertEquals("09:00-18:00", Json.str(shift, "cardTimeList"));
        JsonObject cycle = g.getAsJsonObject("attendanceCycleScheduling");
        // The cycle's first selected shift is the new 早班, matched by schedulingShiftId.
        assertEquals(Json.str(shift, "schedulingShiftId"), Json.str(cycle.getAsJsonArray("selectedShiftIds").get(0).getAsJsonObject(), "id"));
        // haveSetShifts holds one entry per cycle day: day 1 the shift with its times and
        // cardTimes "1", day 2 an empty object for the rest day.
        assertEquals("[{\"id\":\"" + Json.str(shift, "schedulingShiftId") + "\",\"name\":\"早班\",\"times\":\"09:00-18:00\",\"cardTimes\":\"1\"},{}]",
                cycle.get("haveSetShifts").toString());
        // The Wi-Fi chosen in the mode screen is stored under attendance_ip of the first typelist
        // entry.
        assertEquals("0a:1b:2c:3d:4e:99", Json.str(g.getAsJsonArray("typelist").get(0).getAsJsonObject(), "attendance_ip"));
        // Rule index 4 is the 勤奋指数 rule, the same position scrolled to in the rules list; index 0
        // is the early-arrival rule with oneMin "15".
        JsonObject hard = g.getAsJsonArray("rulelist").get(4).getAsJsonObject();
        assertEquals("勤奋指数规则", Json.str(hard, "attendanceRuleName"));
        assertEquals("20", Json.str(hard, "threeScoreB"));
        assertEquals("15", Json.str(g.getAsJsonArray("rulelist").get(0).getAsJsonObject(), "oneMin"));
        RecyclerView rows = groups.findViewById(R.id.rcl_kq);
        // The group list behind the create form reloads and shows the new group.
        waitFor("the new group in the list", () -> row(rows, "装配考勤组") != null);
    }

    /** 打卡日期与时间 in 周期排班: 排班班次 → 添加班次, the shift 早班 made with its default 09:00-18:00, ticked; the
     * first of the two days 早班, the second 休息, starting today; saved from the title bar. */
    void cycleOfANewShift(KqTimeSettingActivity time) {
        // rb_zhouqi switches to the cycle mode, which shows the shift and day rows used below.
        click(time.findViewById(R.id.rb_zhouqi));
        pick(time, time.findViewById(R.id.rl_paiban_banci), BanCiSettingActivity.class, list -> {
            RecyclerView shifts = list.findViewById(R.id.rv_ban_ci);
            pick(list, row(shifts, "添加班次").findViewById(R.id.rl_add), ZhouQiPeriodOfTimeActivity.class, editor -> {
                // The shift name field sits in the row labelled "班次名称"; the title bar's text
                // button saves the shift.
                View header = row(editor.findViewById(R.id.rcl_peroid_time), "班次名称");
                ((EditText) header.findViewById(R.id.ban_ci_name)).setText("早班");
                click(editor.findViewById(R.id.msgActionBarText));
            });
            waitFor("the new shift", () -> row(shifts, "早班") != null);
            // ll_left ticks the shift in the list; tv_commit returns it to the time setting.
            click(row(shifts, "早班").findViewById(R.id.ll_left));
            click(list.findViewById(R.id.tv_commit));
        });
        assertEquals("已选择1个班次", text(time, R.id.tv_paiban_banci));
        RecyclerView days = time.findViewById(R.id.rv_ban_ci);
        // Confirming day 1's dialog unchanged gives it the one selected shift.
        click(row(days, "第1天").findViewById(R.id.rl_root));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        click(row(days, "第2天").findViewById(R.id.rl_root));
        ((NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.np_type)).setValue(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        assertTrue(textsOf(days).toString(), textsOf(days).containsAll(java.util.Arrays.asList("早班  09:00-18:00", "休息")));
        // The start date dialog is completed as offered, so the cycle starts today.
        click(time.findViewById(R.id.rl_pai_ban_start));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        click(time.findViewById(R.id.msgActionBarconfirm));
    }

    /** 考勤管理's header rows set through their pickers: 李娜 need not clock in, 赵敏 may make groups (with 张伟,
     * whom 企业负责人 always gives it); the rows read them back, 未设置考勤组人员 the others in no group; 赵敏 then finds
     * 考勤管理 and may create a group there. */
    @Test
    public void setWhoNeedsNoClockInAndWhoMayMakeGroups() {
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        RecyclerView rows = groups.findViewById(R.id.rcl_kq);
        // Both conditions are needed: the group row shows the list has loaded, and "0人" shows the
        // header counts have too.
        waitFor("the header rows", () -> row(rows, "生产部考勤组") != null && "0人".equals(text(groups, R.id.tv_un_need)));
        assertEquals("3人", text(groups, R.id.tv_unset));
        // who and entry are paired by index: the first person goes to the no-clock-in entry, the
        // second to the group-creation entry.
        String[] who = {"李娜", "赵敏"};
        int[] entry = {R.id.rl_no_need, R.id.rl_create_power};
        for (int i = 0; i < 2; i++) {
            String name = who[i];
            // Both entries are views inside the same header row, found by its "无需考勤打卡人员" text.
            pick(groups, row(rows, "无需考勤打卡人员").findViewById(entry[i]), KqGroupMemberActivity.class, m -> {
                ExpandableListView depts = m.findViewById(R.id.tarChoLstView);
                waitFor("the departments", () -> positionOf(depts, name) >= 0);
                tick(depts, name);
                click(m.findViewById(R.id.ll_commit));
                // Each picker asks for confirmation after commit; the positive button accepts it.
                click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            });
        }
        // Creators read "2人": the ticked person and the manager the docblock says always holds it.
        waitFor("the rows read back", () -> "1人".equals(text(groups, R.id.tv_un_need)) && "2人".equals(text(groups, R.id.tv_create_number)));
        // The unset count drops from 3 to 2 because the person exempted from clocking in no longer
        // counts as unset.
        assertEquals("2人", text(groups, R.id.tv_unset));
        // reloginAs switches to the account given group-creation rights; rl_create must be visible
        // for that user.
        AttendanceHomeActivity zhao = openAttendanceHome(reloginAs("13800000004"));
        clickGrid(zhao, "考勤管理");
        assertEquals(View.VISIBLE, follow(zhao, KqGroupHomeActivity.class).findViewById(R.id.rl_create).getVisibility());
    }

    /**
     * Clicks the person's flat position in the department tree, as positionOf gives it, then idles
     * so the tick is handled before the caller goes on.
     */
    static void tick(ExpandableListView depts, String name) {
        depts.performItemClick(depts, positionOf(depts, name), 0);
        idle();
    }

    /** Ticks the person in a 权限 picker (unless already ticked) and confirms. */
    void choose(CheckPowerSelectActivity picker, String name) {
        RecyclerView people = picker.findViewById(R.id.rcl_memeber);
        waitFor(name + " to choose", () -> row(people, name) != null);
        // A click toggles the selection, so it is skipped when the person is already selected;
        // otherwise it would untick them.
        if (!row(people, name).findViewById(R.id.iv_select).isSelected()) click(row(people, name).findViewById(R.id.rl_root));
        click(picker.findViewById(R.id.ll_commit));
    }

    /** Scanning a device's code opens 绑定考勤组; named and given the group, the stand-in binds it. */
    @Test
    public void bindADeviceByScanning() {
        NewMainActivity main = startAndLogin();
        // The scan button opens a popup; src_code in the latest popup window starts the scan
        // screen.
        click(main.findViewById(R.id.rl_scan));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.src_code));
        ScanCodeActivity scan = follow(main, ScanCodeActivity.class);
        // Feeds a code string straight to the scan view's decode, carrying the device serial and a
        // code value as query parameters.
        find(scan.getWindow().getDecorView(), RemoteView.class).decode("https://magicube.moredian.com/bind?sn=SN0042&qrcode=QR77");
        // waitForStart returns the intent the scan screen starts; the bind screen is launched from
        // it by hand.
        Intent next = waitForStart(scan);
        assertEquals(BindKqGroupActivity.class.getName(), next.getComponent().getClassName());
        BindKqGroupActivity bind = launch(BindKqGroupActivity.class, next);
        assertEquals("SN0042", ((TextView) bind.findViewById(R.id.tv_device_number)).getText().toString());
        // Binding without a device name must be refused with the naming prompt.
        click(bind.findViewById(R.id.tv_bind));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("考勤设备还没有名称，请为考勤设备命名后，再绑定设备"));
        ((EditText) bind.findViewById(R.id.et_device_name)).setText("前台考勤机");
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] pick = new Intent[1];
        waitFor("the group picker", () -> {
            // Clicks the group row again on every poll until the bind screen reports a started
            // intent.
            click(bind.findViewById(R.id.ll_group));
            return (pick[0] = nextStarted(bind)) != null;
        });
        SelectKqGroupActivity select = launch(SelectKqGroupActivity.class, pick[0]);
        RecyclerView list = select.findViewById(R.id.rcl_group);
        waitFor("the group row", () -> row(list, "生产部考勤组") != null);
        click(row(list, "生产部考勤组").findViewById(R.id.ll_root));
        click(select.findViewById(R.id.ll_commit));
        // The picker was launched by hand, so its result code and intent are handed back to bind
        // through receiveResult.
        shadowOf(bind).receiveResult(pick[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("生产部考勤组", ((TextView) bind.findViewById(R.id.tv_kq_group)).getText().toString());
        click(bind.findViewById(R.id.tv_bind));
        // The device record appears only after the second bind click reaches the store.
        waitFor("the bound device", () -> server.store.get("kqDevices", "deviceSeq", "SN0042") != null);
        JsonObject device = server.store.get("kqDevices", "deviceSeq", "SN0042");
        assertEquals("前台考勤机", Json.str(device, "deviceName"));
        assertEquals("G1", Json.str(device, "groupid"));
        // After a bind that succeeds, the bind screen starts BindDeviceSuccessActivity.
        assertEquals(BindDeviceSuccessActivity.class.getName(), waitForStart(bind).getComponent().getClassName());
    }

    /** 考勤管理 → 无需考勤打卡人员: 李娜 ticked, then 赵敏 found by the search word 赵 and ticked; both are kept. */
    @Test
    public void pickPeopleAcrossASearch() {
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        RecyclerView rows = groups.findViewById(R.id.rcl_kq);
        waitFor("the header rows", () -> row(rows, "无需考勤打卡人员") != null);
        pick(groups, row(rows, "无需考勤打卡人员").findViewById(R.id.rl_no_need), KqGroupMemberActivity.class, m -> {
            ExpandableListView depts = m.findViewById(R.id.tarChoLstView);
            waitFor("the departments", () -> positionOf(depts, "李娜") >= 0);
            tick(depts, "李娜");
            ((EditText) m.findViewById(R.id.edit_search)).setText("赵");
            tick(depts, "赵敏");
            click(m.findViewById(R.id.ll_commit));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        });
        // "2人" shows the first tick survived the search that filtered its row away.
        waitFor("both read back", () -> "2人".equals(text(groups, R.id.tv_un_need)));
    }

    /** 考勤管理 → 查看人员: a search word that finds 刘洋, then one that finds nobody, takes his row off the list. */
    @Test
    public void searchTheMembersForNobody() {
        KqGroupHomeActivity groups = groupsWithTheSeededOne();
        click(row(groups.findViewById(R.id.rcl_kq), "生产部考勤组").findViewById(R.id.tv_see_member));
        KqMemberActivity seen = follow(groups, KqMemberActivity.class);
        ListView list = seen.findViewById(R.id.ls_memeber);
        waitFor("the group's members", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        EditText search = seen.findViewById(R.id.edit_search);
        // Each search change is followed by idle so the filter has run before the visible texts
        // are read.
        search.setText("刘");
        idle();
        assertTrue(visibleTexts(seen).toString(), visibleTexts(seen).contains("刘洋"));
        search.setText("刘某");
        idle();
        // A word matching nobody must leave the member's row off the visible list.
        assertTrue(visibleTexts(seen).toString(), !visibleTexts(seen).contains("刘洋"));
    }

    /** 排班班次: 早班 made and ticked, then 晚班 made (the list reloads) and ticked under the search word 晚; both go back. */
    @Test
    public void tickShiftsAcrossAReloadAndASearch() {
        KqTimeSettingActivity time = cycleOfANewGroup();
        pick(time, time.findViewById(R.id.rl_paiban_banci), BanCiSettingActivity.class, list -> {
            RecyclerView shifts = list.findViewById(R.id.rv_ban_ci);
            // Each pass makes one shift in the editor and waits for the list to reload with it;
            // only the first is ticked during the loop.
            for (String name : new String[]{"早班", "晚班"}) {
                pick(list, row(shifts, "添加班次").findViewById(R.id.rl_add), ZhouQiPeriodOfTimeActivity.class, editor -> {
                    View header = row(editor.findViewById(R.id.rcl_peroid_time), "班次名称");
                    ((EditText) header.findViewById(R.id.ban_ci_name)).setText(name);
                    click(editor.findViewById(R.id.msgActionBarText));
                });
                waitFor("the shift " + name, () -> row(shifts, name) != null);
                if ("早班".equals(name)) click(row(shifts, name).findViewById(R.id.ll_left));
            }
            ((EditText) list.findViewById(R.id.edit_search)).setText("晚");
            click(row(shifts, "晚班").findViewById(R.id.ll_left));
            click(list.findViewById(R.id.tv_commit));
        });
        // "已选择2个班次" shows the first tick survived both the reload and the search.
        assertEquals("已选择2个班次", text(time, R.id.tv_paiban_banci));
    }

    /** 排班班次: the shift 早班 made with its 2次打卡, then edited (img_edit) to 4次打卡 and saved: it goes out flagged as
     * changed (the editor sends its flag "1" inverted, as noticeTheTime "0"). */
    @Test
    public void changeAShiftToFourClockIns() {
        KqTimeSettingActivity time = cycleOfANewGroup();
        click(time.findViewById(R.id.rl_paiban_banci));
        BanCiSettingActivity list = follow(time, BanCiSettingActivity.class);
        RecyclerView shifts = list.findViewById(R.id.rv_ban_ci);
        pick(list, row(shifts, "添加班次").findViewById(R.id.rl_add), ZhouQiPeriodOfTimeActivity.class, editor -> {
            ((EditText) row(editor.findViewById(R.id.rcl_peroid_time), "班次名称").findViewById(R.id.ban_ci_name)).setText("早班");
            click(editor.findViewById(R.id.msgActionBarText));
        });
        waitFor("the new shift", () -> row(shifts, "早班") != null);
        // img_edit reopens the saved shift in the editor; the wait holds until that start is seen.
        click(row(shifts, "早班").findViewById(R.id.img_edit));
        waitFor("the shift's editor", () -> shadowOf(list).peekNextStartedActivity() != null);
        ZhouQiPeriodOfTimeActivity editor = follow(list, ZhouQiPeriodOfTimeActivity.class);
        // rb_four sits in the header row labelled "班次名称".
        click(row(editor.findViewById(R.id.rcl_peroid_time), "班次名称").findViewById(R.id.rb_four));
        click(editor.findViewById(R.id.msgActionBarText));
        // The editor finishes once its save is done, so the stored shift is read only after that.
        waitFor("the saved shift", editor::isFinishing);
        JsonObject shift = server.store.get("kqShifts", "schedulingName", "早班");
        // Four clock-ins are stored as cardTimes "2", and the changed flag goes out as
        // noticeTheTime "0".
        assertEquals("2", Json.str(shift, "cardTimes"));
        assertEquals("0", Json.str(shift, "noticeTheTime"));
    }

    /** 考勤管理 opened by the owner, once the seeded 生产部考勤组 is listed. */
    KqGroupHomeActivity groupsWithTheSeededOne() {
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        // The seeded group's row shows the list has loaded before it is returned.
        waitFor("the group 生产部考勤组", () -> row(groups.findViewById(R.id.rcl_kq), "生产部考勤组") != null);
        return groups;
    }

    /** 考勤管理 → 创建考勤组 → 打卡日期与时间, with 周期排班 chosen. */
    KqTimeSettingActivity cycleOfANewGroup() {
        AttendanceHomeActivity home = openAttendanceHome(startAndLogin());
        clickGrid(home, "考勤管理");
        KqGroupHomeActivity groups = follow(home, KqGroupHomeActivity.class);
        click(groups.findViewById(R.id.rl_create));
        KqGroupCreateActivity create = follow(groups, KqGroupCreateActivity.class);
        click(create.findViewById(R.id.rl_kq_time));
        KqTimeSettingActivity time = follow(create, KqTimeSettingActivity.class);
        // Cycle mode is chosen here, so callers start with the shift list entry showing.
        click(time.findViewById(R.id.rb_zhouqi));
        return time;
    }

    /** 排班班次 → 添加班次 there: the shift editor, its shift the default 09:00-18:00; its rests below the times. */
    View restsOfANewShift() {
        KqTimeSettingActivity time = cycleOfANewGroup();
        click(time.findViewById(R.id.rl_paiban_banci));
        BanCiSettingActivity list = follow(time, BanCiSettingActivity.class);
        // Opens the shift editor through 添加班次 without naming or saving the shift.
        click(row(list.findViewById(R.id.rv_ban_ci), "添加班次").findViewById(R.id.rl_add));
        ZhouQiPeriodOfTimeActivity editor = follow(list, ZhouQiPeriodOfTimeActivity.class);
        // Returns the first rest row of the new shift; the add buttons and the list of further
        // rests sit inside it.
        return row(editor.findViewById(R.id.rcl_peroid_time), "打卡时段休息时长1");
    }

    /** Opens the rest behind the entry, sets its length to so many hours and (if given) its start to that hour, 确定. */
    static void setRest(View entry, int hours, String from) {
        // Clicking the entry opens the rest dialog; the latest dialog is that one.
        click(entry);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        idleFor(300);   // the start times are built 200 ms after each change of the length
        ((NumberPickerView) d.findViewById(R.id.np_hours)).smoothScrollToValue(hours);
        // Waits again after the length changes, so the start hours are rebuilt before one is
        // picked.
        idleFor(300);
        NumberPickerView start = d.findViewById(R.id.np_start_hour);
        // The start hour is found by its displayed text and its index is scrolled to; with null
        // the offered start stays.
        if (from != null) start.smoothScrollToValue(java.util.Arrays.asList(start.getDisplayedValues()).indexOf(from));
        click(d.findViewById(R.id.datePicConfirm));
    }

    /** A rest of 10 hours leaves no start time in the 9-hour shift: 确定 keeps the rest as it was. */
    @Test
    public void keepNoRestLongerThanTheShift() {
        View rests = restsOfANewShift();
        // A 10-hour rest in the default 09:00-18:00 shift, 9 hours long, leaves no start hour to
        // offer.
        setRest(rests.findViewById(R.id.rl_reset_time), 10, null);
        // The rest still reads "0小时0分钟", so confirm changed nothing.
        assertEquals("0小时0分钟", ((TextView) rests.findViewById(R.id.tv_rest_time)).getText().toString());
    }

    /** Three rests: the third set from 14:00 for 2 hours, then the second from 10:00 for an hour, which ends before the
     * third begins: it is kept. */
    @Test
    public void setTheSecondRestBeforeTheThird() {
        View rests = restsOfANewShift();
        // Two clicks on add give three rests, the second and third in rv_reset_time.
        click(rests.findViewById(R.id.add_reset_time));
        click(rests.findViewById(R.id.add_reset_time));
        RecyclerView more = rests.findViewById(R.id.rv_reset_time);
        // The third rest runs 14:00 to 16:00.
        setRest(row(more, "打卡时段休息时长3").findViewById(R.id.rl_root), 2, "14");
        // The second rest, 10:00 to 11:00, ends before the third starts at 14:00, so it is
        // accepted.
        setRest(row(more, "打卡时段休息时长2").findViewById(R.id.rl_root), 1, "10");
        // Both lengths must be shown: one hour for the second rest, two hours for the third.
        assertTrue(textsOf(more).toString(), textsOf(more).containsAll(java.util.Arrays.asList("1小时0分钟", "2小时0分钟")));
    }
}
