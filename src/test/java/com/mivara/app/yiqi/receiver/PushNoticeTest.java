/*
 * Exercises the app's push-notice handling without the push SDK by broadcasting intents shaped
 * like the SDK's: the custom receiver gets the event as the intent action, while the callback
 * receiver gets one action carrying the event as an extra. Each test first creates real items
 * through the screens as several accounts, then logs in as the recipient and sends received and
 * opened events built from the stored records. Received events are checked by the dialog on the
 * main screen and by the posted notification. Opened events are checked by the screen started from
 * the application context, which the test then launches to see the item. A further test drives the
 * connectivity broadcast and checks the work page's no-network bar.
 */
package com.mivara.app.yiqi.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.cz_composite_score.activity.MngScoreHomeActivity;
import com.mivara.app.part_oa.oa_apply.ApplyJobsTest;
import com.mivara.app.part_oa.oa_apply.ApplySupport;
import com.mivara.app.part_oa.oa_apply.activity.ApplyHomeActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddConferenceActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddTodoActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.TodoContentActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskDetailActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskExeHomeActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.vip_voucher.activity.MoneyDeductDetailActivity;
import com.mivara.app.vip_voucher.activity.VoucherCodeDetailActivity;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import server.Json;

import static com.mivara.app.part_cz.CzSupport.BOSS;
import static com.mivara.app.part_cz.CzSupport.HEAD;
import static com.mivara.app.part_cz.CzSupport.WORKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notices: the push SDK hands the app's receivers a broadcast (action, the server's extras, title, alert) for
 * items the app made; the receiver shows its dialog on the main screen, posts the notice, and opening the notice
 * opens the item's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest extends ApplySupport {

    /**
     * MyReceiver: 刘洋 applies for leave; 张伟 calls a meeting with 王强, shares a to-do with him and assigns him a
     * task; on 王强's main screen the meeting's invitation and the to-do show as dialogs, and opening each notice
     * opens the item, the leave among those he approves.
     */
    @Test
    public void myReceiverShowsAndOpensTheMeetingTodoTaskAndLeave() {
        // The WORKER account files a leave application first, so the HEAD account has an approval
        // waiting when the leave push is opened.
        fillAndSubmitLeave(openForm(openApplyHome(WORKER), "请假", ApplyLeaveActivity.class), "家中有事");
        // The BOSS account then creates the meeting, the shared to-do and the task, each naming 王强
        // as the recipient.
        NewMainActivity main = reloginAs(BOSS);
        tapWorkEntry(main, 14);
        ScheduleActivity calendar = follow(main, ScheduleActivity.class);
        AddConferenceActivity meeting = fromMenu(calendar, "会议", AddConferenceActivity.class);
        ((EditText) meeting.findViewById(R.id.conference_content)).setText("月度生产例会");
        ((EditText) meeting.findViewById(R.id.conference_site)).setText("二楼会议室");
        pickPerson(meeting, R.id.participation_linear, "王强");
        click(meeting.findViewById(R.id.msgActionBarconfirm));
        waitFor("the meeting", meeting::isFinishing);
        AddTodoActivity todo = fromMenu(calendar, "待办", AddTodoActivity.class);
        ((EditText) todo.findViewById(R.id.schedule_content)).setText("领取劳保用品");
        pickPerson(todo, R.id.share_linear, "王强");
        click(todo.findViewById(R.id.msgActionBarconfirm));
        waitFor("the to-do", todo::isFinishing);
        tapWorkEntry(main, 11);
        TaskExeHomeActivity tasks = follow(main, TaskExeHomeActivity.class);
        AllotTaskActivity allot = fromMenu(tasks, "指定任务", AllotTaskActivity.class);
        ((EditText) allot.findViewById(R.id.taskName)).setText("三号线换模");
        click(allot.findViewById(R.id.level_red));
        // Waits until the task template's score range has loaded after choosing the red level, so
        // the form is complete before it is submitted.
        waitFor("the template's score range", () -> "10".equals(text(allot, R.id.jiangfenRange)));
        ((EditText) allot.findViewById(R.id.taskStnEdit)).setText("两小时内完成并试产");
        pickPerson(allot, R.id.taskTargetChooseBox, "王强");
        click(allot.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the task", allot::isFinishing);

        // The recipient's main screen must be the one showing when the pushes arrive, since the
        // receiver shows its dialogs there.
        reloginAs(HEAD);
        // The meeting is looked up in the store by meetType 3, so the extras carry its real id,
        // times and content.
        JsonObject m = server.store.find("oaMeets", Json.obj("meetType", "3")).get(0);
        send(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "会议邀请", "张伟：月度生产例会", meetingExtra(m));
        assertNotNull(dialogTexts().toString(), inDialog("张伟发来了会议邀请"));
        assertNotNull(inDialog("月度生产例会"));
        // A received event both shows the dialog and posts one notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // he declines: the reason is asked for first
        click(inDialog("不参加"));
        // Confirming the decline with no reason is refused with a toast, and the dialog stays open
        // for the reason.
        click(inDialog("确定"));
        assertEquals("原因不能为空", latestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nopass_et)).setText("当天出差");
        click(inDialog("确定"));
        // Polls the stored meeting object m itself until its people list holds the recipient's
        // reply with isconfirm 2; the next assertion checks that the typed reason was saved as the
        // remark.
        waitFor("王强's reply", () -> m.get("people").toString().contains("{\"empid\":\"1003\",\"isconfirm\":\"2\""));
        assertTrue(m.get("people").toString().contains("\"remark\":\"当天出差\""));
        // The opened event starts the meeting's detail screen from the application context, and
        // started() takes that intent off the queue.
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "会议邀请", "张伟：月度生产例会", meetingExtra(m));
        ConferenceContentActivity content = launch(ConferenceContentActivity.class, started(ConferenceContentActivity.class));
        waitFor("the meeting's detail", () -> "月度生产例会".equals(text(content, R.id.con_content)));

        JsonObject t = server.store.find("oaMeets", Json.obj("meetType", "1")).get(0);
        send(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "待办共享", "张伟：领取劳保用品", meetingExtra(t));
        assertNotNull(dialogTexts().toString(), inDialog("您有新的共享待办事项"));
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "待办共享", "张伟：领取劳保用品", meetingExtra(t));
        TodoContentActivity todoContent = launch(TodoContentActivity.class, started(TodoContentActivity.class));
        waitFor("the to-do's detail", () -> findText(todoContent, "领取劳保用品") != null);

        // This leave push sends no item id, only sonType 15, and opening it lands on the
        // application list rather than on one application.
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "申请审批", "刘洋的请假申请待您审批", extra("sonType", "15"));
        ApplyHomeActivity approvals = launch(ApplyHomeActivity.class, started(ApplyHomeActivity.class));
        ((TabLayout) approvals.findViewById(R.id.tab_apply)).getTabAt(1).select();
        ListView mine = listOf(approvals, 1);
        waitFor("the leave in 我的审批", () -> texts(mine).contains("刘洋的请假申请"));

        // The task push names the task through targetInfoId, taken from the stored task's
        // targetid.
        JsonObject task = server.store.list("tasks").get(0);
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "任务", "张伟给您指定了任务：三号线换模",
                extra("sonType", "7", "targetInfoId", Json.str(task, "targetid")));
        TaskDetailActivity detail = launch(TaskDetailActivity.class, started(TaskDetailActivity.class));
        // The detail views may not exist until the content is laid out, so each poll lays out the
        // window and tolerates a missing taskName view.
        waitFor("the task", () -> {
            layout(detail.getWindow().getDecorView());
            TextView name = detail.findViewById(R.id.taskName);
            return name != null && "三号线换模".contentEquals(name.getText());
        });
    }

    /**
     * PushMessageReceiver: 王强 shares a schedule with 张伟, who asks to use a voucher of his company; on 张伟's main
     * screen the schedule, the voucher application and the month's composite scores left to give show as dialogs,
     * and each opens its item.
     */
    @Test
    public void pushMessageReceiverShowsAndOpensTheScheduleVoucherAndScoreMonth() {
        // The HEAD account shares a schedule with 张伟, which the BOSS account later receives.
        NewMainActivity main = loginAs(HEAD);
        tapWorkEntry(main, 14);
        ScheduleActivity calendar = follow(main, ScheduleActivity.class);
        AddScheduleActivity add = fromMenu(calendar, "日程", AddScheduleActivity.class);
        ((EditText) add.findViewById(R.id.schedule_content)).setText("下午巡检二号车间");
        pickPerson(add, R.id.share_linear, "张伟");
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the schedule", add::isFinishing);

        main = reloginAs(BOSS);
        // Opens the BOSS account's first unused voucher and applies to use it; the wait covers
        // both the stored applyStatus and the confirmation dialog.
        VoucherCodeDetailActivity voucher = openUnusedVoucher(main, 1, VoucherCodeDetailActivity.class);
        waitFor("the voucher", () -> "实操辅导班自用代金券".equals(text(voucher, R.id.tv_card_name)));
        click(voucher.findViewById(R.id.tv_use));
        waitFor("the application", () -> "0".equals(Json.str(server.store.get("vouchers", "id", "V2"), "applyStatus"))
                && dialogTexts().stream().anyMatch(t -> t.contains("代金券使用申请已提交")));

        JsonObject s = server.store.find("oaMeets", Json.obj("meetType", "2")).get(0);
        // From here the events go through the callback receiver's single action, each carrying its
        // event in an extra.
        callBack(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "日程共享", "王强：下午巡检二号车间", meetingExtra(s));
        assertNotNull(dialogTexts().toString(), inDialog("您有新的共享日程"));
        assertNotNull(inDialog("下午巡检二号车间"));
        callBack(JPushInterface.ACTION_NOTIFICATION_OPENED, "日程共享", "王强：下午巡检二号车间", meetingExtra(s));
        ScheduleContentActivity schedule = launch(ScheduleContentActivity.class, started(ScheduleContentActivity.class));
        waitFor("the schedule's detail", () -> "下午巡检二号车间".equals(text(schedule, R.id.sch_content)));

        // The voucher push's params name the voucher and the receiving employee; the detail button
        // below is tapped on the dialog itself.
        callBack(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "代金券", "张伟申请使用实操辅导班代金券，请尽快处理",
                extra("sonType", "17", "params", "id=V2&receiveEmpId=1001"));
        click(inDialog("查看详情"));
        // 查看详情 starts the detail screen from the main screen, so it is followed from main, not
        // taken from the application's queue.
        MoneyDeductDetailActivity deduct = follow(main, MoneyDeductDetailActivity.class);
        waitFor("the voucher applied for", () -> "实操辅导班自用代金券".equals(text(deduct, R.id.tv_card_name)));
        assertEquals("张伟", text(deduct, R.id.tv_apply_user));

        // The push names the previous month in the year-month form the scoring screen reads from
        // zhpfmonth.
        String month = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
        callBack(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "综合评分", "您还有2名员工的综合评分未评，请及时评分",
                extra("sonType", "16", "zhpfmonth", month));
        assertNotNull(dialogTexts().toString(), inDialog("您还有2名员工的综合评分未评，请及时评分"));
        callBack(JPushInterface.ACTION_NOTIFICATION_OPENED, "综合评分", "您还有2名员工的综合评分未评，请及时评分",
                extra("sonType", "16", "zhpfmonth", month));
        MngScoreHomeActivity scores = launch(MngScoreHomeActivity.class, started(MngScoreHomeActivity.class));
        // The title is built from the pushed month, which shows the opened screen used it rather
        // than the current month.
        assertEquals(YqDateUtil.appToWithTimeM(month) + "综合评分", text(scores, R.id.msgActionBarLabTitle));
        // 生产部评分组: 王强, 刘洋
        ExpandableListView toRate = scores.findViewById(R.id.elv_score);
        waitFor("the employees to rate", () -> toRate.getExpandableListAdapter() != null
                && toRate.getExpandableListAdapter().getGroupCount() == 1 && toRate.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    /** The broadcast that the push SDK sends the app's custom receiver (MyReceiver) for the event. */
    private void send(String event, String title, String alert, JsonObject extra) {
        // The custom receiver's form: the event, such as notification received or opened, is the
        // intent's action.
        broadcast(new Intent(event), title, alert, extra);
    }

    /** The broadcast that the push SDK sends its callback receiver (PushMessageReceiver) for the event. */
    private void callBack(String event, String title, String alert, JsonObject extra) {
        // The callback receiver's form: every event arrives under ACTION_RECEIVE_MESSAGE, with the
        // event itself in EXTRA_EVENT.
        broadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra(JPushMessageReceiver.EXTRA_EVENT, event), title, alert, extra);
    }

    private void broadcast(Intent intent, String title, String alert, JsonObject extra) {
        // The package name is both the category and the target package, so only this app's
        // receivers that filter on that category get the broadcast. The extras object travels as a
        // JSON string under EXTRA_EXTRA.
        app.sendBroadcast(intent.addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title).putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        // Runs the main looper for 100 ms so the work the receivers post, such as dialogs and
        // notifications, is done before the test asserts.
        idleFor(100);
    }

    /**
     * The extras the server sends with a push: every key the receivers read, those the notice doesn't concern
     * left empty.
     */
    private static JsonObject extra(String... kv) {
        // Every listed key starts as an empty string and type as 2, so a receiver reading any key
        // finds a value.
        JsonObject o = Json.obj("type", "2", "sonType", "", "targetInfoId", "", "meetType", "", "meetID", "", "content", "",
                "employeeName", "", "meetstarttime", "", "meetendtime", "", "isAll", "", "cancleReason", "", "updateReason", "",
                "zhpfmonth", "", "params", "", "statusType", "", "projectName", "", "userName", "", "createDate", "", "statusType2", "");
        // Pairs are applied in order, and addProperty replaces an existing key, so
        // extra("sonType", "16", "zhpfmonth", month) leaves sonType as 16 and every other key
        // empty. An odd number of arguments fails on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A schedule, to-do or meeting push (sonType 9) for the stored entry. */
    private static JsonObject meetingExtra(JsonObject m) {
        // Copies the stored entry's type, id, content, author and times, so the receiver's dialog
        // and the opened detail screen describe the same entry.
        return extra("sonType", "9", "meetType", Json.str(m, "meetType"), "meetID", Json.str(m, "meetID"),
                "content", Json.str(m, "content"), "employeeName", Json.str(m, "employeeName"),
                "meetstarttime", Json.str(m, "meetstarttime"), "meetendtime", Json.str(m, "meetendtime"), "isAll", Json.str(m, "isAll", "1"));
    }

    /** NetChangeReceiver: a phone without a mobile radio loses its Wi-Fi; the work page shows its no-network bar. */
    @Test
    public void workPageTellsOfNoNetworkOnAPhoneWithoutMobileRadio() {
        NewMainActivity main = startAndLogin();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network info means the device has no mobile radio, so only the Wi-Fi state
        // decides whether a network exists.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The connectivity broadcast makes the receiver reread both network states, and idle()
        // lets the page update before the check.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_net).getVisibility());
        // the Wi-Fi comes back: so does the page
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_net).getVisibility());
    }

    /** The screen that the receiver started (from the application's context, in a new task). */
    private Intent started(Class<? extends Activity> expected) {
        // Takes the next activity started through the application and fails if none was started or
        // if it is a different screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the add menu of the screen (its toggle, the last child, expands it) and taps the entry. */
    private <T extends Activity> T fromMenu(Activity home, String entry, Class<T> expected) {
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> withDescription(menu, entry) != null);
        // The entry exists while the menu is collapsed but is tapped only after expanding; the
        // toggle is clicked only when collapsed, so an open menu is not closed again.
        if (menu.isCollapsed()) click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, entry));
        return follow(home, expected);
    }

    /** Picks the person in the people picker that the form's row opens; the form gets the picker's answer. */
    private void pickPerson(Activity form, int row, String name) {
        click(form.findViewById(row));
        RewardTargetChooseActivity chooser = follow(form, RewardTargetChooseActivity.class);
        ExpandableListView people = chooser.findViewById(R.id.tarChoLstView);
        // The people list loads in the background; positionOf gives a flat position, or a negative
        // value while the name is missing.
        waitFor(name + " among the people", () -> ApplyJobsTest.positionOf(people, name) >= 0);
        // The click passes a null view and id 0, so the picker's handling rests on the position
        // alone.
        people.performItemClick(null, ApplyJobsTest.positionOf(people, name), 0);
        click(chooser.findViewById(R.id.tarChoBtnSubmit));
        // The form receives the picker's result by hand, matched through the intent that started
        // the picker, and idle() runs the form's handling.
        shadowOf(form).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }
}
