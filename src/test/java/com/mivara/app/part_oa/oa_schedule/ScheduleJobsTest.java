package com.mivara.app.part_oa.oa_schedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_schedule.activity.AddConferenceActivity;
import com.mivara.app.part_oa.oa_schedule.activity.AddScheduleActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceContentActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ConferenceSignInActivity;
import com.mivara.app.part_oa.oa_schedule.activity.ScheduleActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43-44: a schedule kept in the calendar, a meeting called, signed in by QR and its attendance. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest extends CzSupport {

    /** Job 43: an empty day offers to create a schedule; empty content is refused; the saved one lists on its day. */
    @Test
    public void addAScheduleToToday() {
        ScheduleActivity home = openWorkEntry(loginAs(HEAD), 14, ScheduleActivity.class);
        View create = listed(home, R.id.crate_schedule);
        click(create);
        AddScheduleActivity add = follow(home, AddScheduleActivity.class);
        click(add.findViewById(R.id.msgActionBarconfirm));
        assertEquals("日程内容不能为空", latestToast());

        ((EditText) add.findViewById(R.id.schedule_content)).setText("下午巡检二号车间");
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved schedule", add::isFinishing);
        assertEquals("2", Json.str(server.store.list("oaMeets").get(0), "meetType"));

        // back on the calendar, which reloads the day when it shows again
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) {
            if (c.get() == home) c.pause().resume();
        }
        waitFor("the schedule in today's list", () -> findIn(home, R.id.item_conent, "下午巡检二号车间"));
    }

    /** Job 44: the manager calls a meeting with a worker; the worker scans its code and shows as signed in. */
    @Test
    public void callAMeetingAndSignInByQr() {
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
        JsonObject meet = server.store.list("oaMeets").get(0);
        assertEquals("3", Json.str(meet, "meetType"));

        // the sponsor scans the code shown at the meeting
        click(home.findViewById(R.id.msgActionBarBoxCode));
        ScanCodeActivity scan = follow(home, ScanCodeActivity.class);
        find(scan.getWindow().getDecorView(), RemoteView.class).decode(Json.str(meet, "meetID"));
        idleFor(100);
        ConferenceSignInActivity signed = launch(ConferenceSignInActivity.class, waitForStart(scan));
        waitFor("the meeting's time", () -> text(signed, R.id.sign_time).contains("-"));
        click(signed.findViewById(R.id.check_conference));
        ConferenceContentActivity content = follow(signed, ConferenceContentActivity.class);
        waitFor("the attendance", () -> "已签到1人，未签到1人".equals(text(content, R.id.con_sign_num)));
        assertEquals("月度生产例会", text(content, R.id.con_content));
    }

    /** The view with the id in the day list's first row, once the list is there. */
    private static View listed(ScheduleActivity home, int id) {
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        long end = System.currentTimeMillis() + 10000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            idleFor(50);
            if (rv.getAdapter() != null) {
                layout(rv);
                found[0] = rv.findViewById(id);
            }
        }
        assertNotNull("the day list's " + home.getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    private static boolean findIn(ScheduleActivity home, int id, String text) {
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return true;
        }
        return false;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
