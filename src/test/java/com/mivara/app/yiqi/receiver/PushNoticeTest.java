package com.mivara.app.yiqi.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_apply.ApplyJobsTest;
import com.mivara.app.part_oa.oa_schedule.activity.AddConferenceActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddTodoActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.TodoContentActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskDetailActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskExeHomeActivity;
import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notices: the push SDK hands the app's receivers a broadcast (action, the server's extras, title, alert) for
 * items the app made; the receiver shows its dialog on the main screen, posts the notice, and opening the notice
 * opens the item's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNoticeTest extends ScoreSupport {

    static final String HEAD = "13800000003";

    /**
     * MyReceiver: 张伟 calls a meeting with 王强, shares a to-do with him and assigns him a task; on 王强's main
     * screen the meeting's invitation and the to-do show as dialogs, and opening each notice opens the item.
     */
    @Test
    public void myReceiverShowsAndOpensTheMeetingTodoAndTask() throws Exception {
        NewMainActivity main = loginAs(BOSS);
        ScheduleActivity calendar = openWorkEntry(main, 14, ScheduleActivity.class);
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
        TaskExeHomeActivity tasks = openWorkEntry(main, 11, TaskExeHomeActivity.class);
        AllotTaskActivity allot = fromMenu(tasks, "指定任务", AllotTaskActivity.class);
        ((EditText) allot.findViewById(R.id.taskName)).setText("三号线换模");
        click(allot.findViewById(R.id.level_red));
        waitFor("the template's score range", () -> "10".equals(text(allot, R.id.jiangfenRange)));
        ((EditText) allot.findViewById(R.id.taskStnEdit)).setText("两小时内完成并试产");
        pickPerson(allot, R.id.taskTargetChooseBox, "王强");
        click(allot.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the task", allot::isFinishing);

        NewMainActivity head = reloginAs(HEAD);
        JsonObject m = server.store.find("oaMeets", Json.obj("meetType", "3")).get(0);
        send(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "会议邀请", "张伟：月度生产例会", meetingExtra(m));
        assertNotNull(dialogTexts().toString(), inDialog("张伟发来了会议邀请"));
        assertNotNull(inDialog("月度生产例会"));
        shot("meeting");
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        click(inDialog("参加"));
        waitFor("王强's reply", () -> m.get("people").toString().contains("{\"empid\":\"1003\",\"isconfirm\":\"1\""));
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "会议邀请", "张伟：月度生产例会", meetingExtra(m));
        ConferenceContentActivity content = launch(ConferenceContentActivity.class, started(ConferenceContentActivity.class));
        waitFor("the meeting's detail", () -> "月度生产例会".equals(text(content, R.id.con_content)));
        screenshot(content, new File("target/push-meeting-screen.png"));

        JsonObject t = server.store.find("oaMeets", Json.obj("meetType", "1")).get(0);
        send(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "待办共享", "张伟：领取劳保用品", meetingExtra(t));
        assertNotNull(dialogTexts().toString(), inDialog("您有新的共享待办事项"));
        shot("todo");
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "待办共享", "张伟：领取劳保用品", meetingExtra(t));
        TodoContentActivity todoContent = launch(TodoContentActivity.class, started(TodoContentActivity.class));
        waitShown(todoContent, "领取劳保用品");
        screenshot(todoContent, new File("target/push-todo-screen.png"));

        JsonObject task = server.store.list("tasks").get(0);
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "任务", "张伟给您指定了任务：三号线换模",
                extra("sonType", "7", "targetInfoId", Json.str(task, "targetid")));
        TaskDetailActivity detail = launch(TaskDetailActivity.class, started(TaskDetailActivity.class));
        waitFor("the task", () -> {
            layout(detail.getWindow().getDecorView());
            android.widget.TextView name = detail.findViewById(R.id.taskName);
            return name != null && "三号线换模".contentEquals(name.getText());
        });
        screenshot(detail, new File("target/push-task.png"));
    }

    static void shot(String name) throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View root = d.getWindow().getDecorView();
        layout(root, 1000);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(1080, 1000, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/push-" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
    }

    /** The broadcast that the push SDK sends the app's custom receiver (MyReceiver). */
    private void send(String action, String title, String alert, JsonObject extra) {
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title).putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        idleFor(100);
    }

    /**
     * The extras the server sends with a push: every key the receivers read, those the notice doesn't concern
     * left empty.
     */
    private static JsonObject extra(String... kv) {
        JsonObject o = Json.obj("type", "2", "sonType", "", "targetInfoId", "", "meetType", "", "meetID", "", "content", "",
                "employeeName", "", "meetstarttime", "", "meetendtime", "", "isAll", "", "cancleReason", "", "updateReason", "",
                "zhpfmonth", "", "params", "", "statusType", "", "projectName", "", "userName", "", "createDate", "", "statusType2", "");
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A schedule, to-do or meeting push (sonType 9) for the stored entry. */
    private static JsonObject meetingExtra(JsonObject m) {
        return extra("sonType", "9", "meetType", Json.str(m, "meetType"), "meetID", Json.str(m, "meetID"),
                "content", Json.str(m, "content"), "employeeName", Json.str(m, "employeeName"),
                "meetstarttime", Json.str(m, "meetstarttime"), "meetendtime", Json.str(m, "meetendtime"), "isAll", Json.str(m, "isAll", "1"));
    }

    /** The screen that the receiver started (from the application's context, in a new task). */
    private Intent started(Class<? extends Activity> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the add menu of the screen (its toggle, the last child, expands it) and taps the entry. */
    private <T extends Activity> T fromMenu(Activity home, String entry, Class<T> expected) {
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> withDescription(menu, entry) != null);
        if (menu.isCollapsed()) click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, entry));
        return follow(home, expected);
    }

    /** Picks the person in the people picker that the form's row opens; the form gets the picker's answer. */
    private void pickPerson(Activity form, int row, String name) {
        click(form.findViewById(row));
        RewardTargetChooseActivity chooser = follow(form, RewardTargetChooseActivity.class);
        ExpandableListView people = chooser.findViewById(R.id.tarChoLstView);
        waitFor(name + " among the people", () -> ApplyJobsTest.positionOf(people, name) >= 0);
        people.performItemClick(null, ApplyJobsTest.positionOf(people, name), 0);
        click(chooser.findViewById(R.id.tarChoBtnSubmit));
        shadowOf(form).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }
}
