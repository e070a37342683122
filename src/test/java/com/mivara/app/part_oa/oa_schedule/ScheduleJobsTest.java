package com.mivara.app.part_oa.oa_schedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_schedule.activity.AddConferenceActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddTodoActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceCodeActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceSignInActivity;
import com.mivara.app.part_oa.oa_schedule.activity.RemindActivity;
import com.mivara.app.part_oa.oa_schedule.activity.RepetitionActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.SharePeopleActivity;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43-44: schedules and to-dos kept in the calendar, a meeting called, signed in by QR and its attendance. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest extends CzSupport {

    /**
     * Job 43: a to-do with its reminder and a schedule repeated weekly and shared with a worker, each from the
     * calendar; empty content is refused; the schedule's detail shows the repeat and whom it is shared with.
     */
    @Test
    public void addAScheduleAndATodo() {
        ScheduleActivity home = openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_todo));
        AddTodoActivity todo = follow(home, AddTodoActivity.class);
        click(todo.findViewById(R.id.msgActionBarconfirm));
        assertEquals("待办事项内容不能为空", latestToast());
        ((EditText) todo.findViewById(R.id.schedule_content)).setText("领取劳保用品");
        choose(todo, R.id.remind_linear, RemindActivity.class, R.id.remind_thirtymin);
        assertEquals("提前30分钟", text(todo, R.id.remind_text));
        click(todo.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved to-do", todo::isFinishing);

        // a schedule from the add menu, repeated weekly and shared with a worker
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> withDescription(menu, "日程") != null);
        click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, "日程"));
        AddScheduleActivity add = follow(home, AddScheduleActivity.class);
        ((EditText) add.findViewById(R.id.schedule_content)).setText("下午巡检二号车间");
        choose(add, R.id.repetition_linear, RepetitionActivity.class, R.id.remind_fivemin);
        assertEquals("每周", text(add, R.id.repetition_text));
        // the people picker answers with the chosen worker
        click(add.findViewById(R.id.share_linear));
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putExtra("target", "刘洋")
                .putExtra("imgpath", " ").putExtra("sex", "1").putExtra("shareId", "1005"));
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved schedule", add::isFinishing);
        JsonObject saved = server.store.list("oaMeets").get(0), schedule = server.store.list("oaMeets").get(1);
        assertEquals("2|2|1005", Json.str(schedule, "meetType") + "|" + Json.str(schedule, "repeatrules") + "|" + Json.str(schedule, "empids"));
        assertEquals("1|4", Json.str(saved, "meetType") + "|" + Json.str(saved, "remindrules"));

        // back on the calendar, which reloads the day when it shows again
        reshow(home);
        View[] row = new View[1];
        waitFor("both in today's list", () -> row(home, "领取劳保用品") != null && (row[0] = row(home, "下午巡检二号车间")) != null);
        click(row[0].findViewById(R.id.item_rela));
        ScheduleContentActivity detail = follow(home, ScheduleContentActivity.class);
        waitFor("the schedule's detail", () -> "每周".equals(text(detail, R.id.repetition_tv)));
        click(detail.findViewById(R.id.participation_linear));
        SharePeopleActivity shared = follow(detail, SharePeopleActivity.class);
        RecyclerView people = shared.findViewById(R.id.recyclerView);
        layout(people, 4000);
        assertTrue(((TextView) people.getChildAt(0).findViewById(R.id.non_name)).getText().toString().endsWith("刘洋"));
    }

    /**
     * Job 44: the manager calls a meeting with a workshop head, opens it from the calendar and shows its sign-in
     * code; scanning that code signs him in, and the meeting shows the attendance.
     */
    @Test
    public void callAMeetingAndSignInByQr() throws Exception {
        ScheduleActivity home = openWorkEntry(loginAs(BOSS), 14, ScheduleActivity.class);
        click(listed(home, R.id.crate_conference));
        AddConferenceActivity add = follow(home, AddConferenceActivity.class);
        ((EditText) add.findViewById(R.id.conference_content)).setText("月度生产例会");
        ((EditText) add.findViewById(R.id.conference_site)).setText("二楼会议室");
        // the attendee picker answers with the chosen people
        click(add.findViewById(R.id.participation_linear));
        Intent pick = nextStarted(add);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("target", "张伟,王强")
                .putExtra("imgpath", " , ").putExtra("sex", "1,1").putExtra("shareId", "1001,1003"));
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the meeting", add::isFinishing);
        assertEquals("3", Json.str(server.store.list("oaMeets").get(0), "meetType"));

        // the sponsor opens the meeting from the day list and shows its code
        reshow(home);
        View[] row = new View[1];
        waitFor("the meeting in today's list", () -> (row[0] = row(home, "月度生产例会")) != null);
        click(row[0].findViewById(R.id.item_rela));
        ConferenceContentActivity meeting = follow(home, ConferenceContentActivity.class);
        waitFor("the meeting's detail", () -> "月度生产例会".equals(text(meeting, R.id.con_content)));
        click(meeting.findViewById(R.id.tv_sign_code));
        ConferenceCodeActivity code = follow(meeting, ConferenceCodeActivity.class);
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) code.findViewById(R.id.conference_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String scanned = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        // he scans it from the calendar's scan button
        click(home.findViewById(R.id.msgActionBarBoxCode));
        ScanCodeActivity scan = follow(home, ScanCodeActivity.class);
        find(scan.getWindow().getDecorView(), RemoteView.class).decode(scanned);
        idleFor(100);
        ConferenceSignInActivity signed = launch(ConferenceSignInActivity.class, waitForStart(scan));
        waitFor("the meeting's time", () -> text(signed, R.id.sign_time).contains("-"));
        click(signed.findViewById(R.id.check_conference));
        ConferenceContentActivity content = follow(signed, ConferenceContentActivity.class);
        waitFor("the attendance", () -> "已签到1人，未签到1人".equals(text(content, R.id.con_sign_num)));
    }

    private void choose(Activity caller, int row, Class<? extends Activity> screen, int option) {
        click(caller.findViewById(row));
        Activity chooser = follow(caller, screen);
        click(chooser.findViewById(option));
        click(chooser.findViewById(R.id.msgActionBarconfirm));
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /** The day list's row whose content is the text, or null. */
    private static View row(ScheduleActivity home, String text) {
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        layout(rv, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_conent);
            if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** The view with the id in the day list's first row, once the list is there. */
    private View listed(ScheduleActivity home, int id) {
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        waitFor("the day list's " + home.getResources().getResourceEntryName(id), () -> {
            if (rv.getAdapter() == null) return false;
            layout(rv, 4000);
            return (found[0] = rv.findViewById(id)) != null;
        });
        return found[0];
    }

    /** The screen shown again (its onResume reloads it), as when the screen above it closes. */
    private void reshow(Activity a) {
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) {
            if (c.get() == a) c.pause().resume();
        }
    }

}
