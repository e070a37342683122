/*
 * Drives the attendance app in Robolectric from the splash screen to the shift calendar of one
 * group, edits a single day and checks the result twice: once in the fake server's stored plan and
 * once in the calendar after it reloads. The test finds the day in the calendar grid's adapter, so
 * it depends on the adapter's PlanDateVo items rather than on laid-out cells. findGrid locates
 * that grid inside the calendar view.
 */
package com.mivara.app.part_oa.oa_attendance;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqCountHomeActivity;
import com.mivara.app.part_oa.oa_attendance.kq_count.activity.KqPlanActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;

/**
 * The group manager edits the shift calendar of 生产部考勤组 from 统计排班.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftCalendarTest extends AttendanceSupport {

    /** The month's last workday from today on is switched to 休息 in edit mode and saved; the stored plan has it and the calendar shows it. */
    @Test
    public void editTheShiftCalendar() {
        AttendanceHomeActivity home = openAttendanceHome(loginToMain(splashToLogin(), "13800000001", PASSWORD));
        clickGrid(home, "统计排班");
        KqCountHomeActivity count = followTo(home, KqCountHomeActivity.class);
        // A one-element array carries the found row out of the lambda, because a lambda may only
        // read effectively final locals.
        View[] group = new View[1];
        waitFor("the groups to schedule", () -> {
            List<View> lists = new ArrayList<>();
            collectById(count.getWindow().getDecorView(), R.id.rcl_kq, lists);
            // Uses the last rcl_kq list in the window's tree when more than one exists, and stops
            // polling only once that list holds a row for the group.
            return !lists.isEmpty() && (group[0] = row((RecyclerView) lists.get(lists.size() - 1), "生产部考勤组")) != null;
        });
        click(group[0].findViewById(R.id.tv_setting_info));
        KqPlanActivity plan = followTo(count, KqPlanActivity.class);
        GridView days = findGrid(plan.findViewById(R.id.calendarView));
        // At least 28 entries means a whole month has been loaded into the adapter.
        waitFor("the month's days", () -> days.getAdapter() != null && days.getAdapter().getCount() >= 28);
        // The 更多 button opens a dialog, and its first option (tv_one) is tapped before the day is
        // clicked; the test relies on this to put the calendar into edit mode.
        click(plan.findViewById(R.id.msgActionBarBoxMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_one));
        // the month's last workday from today on (else its last day)
        int last = days.getAdapter().getCount() - 1;
        // Walks back from the final cell only while statype is "2", and stops at the first cell
        // whose schedulingShiftId is "1"; if the walk ends without a match, last stays at count -
        // 1.
        for (int i = last; i >= 0 && "2".equals(((PlanDateVo) days.getAdapter().getItem(i)).getStatype()); i--) {
            if ("1".equals(((PlanDateVo) days.getAdapter().getItem(i)).getSchedulingShiftId())) {
                last = i;
                break;
            }
        }
        // The date string is read before the click, because it is the key used to find the day in
        // the stored plan's listplan.
        String lastDate = ((PlanDateVo) days.getAdapter().getItem(last)).getDate();
        int day = last;
        // The click is given a cell view built by the adapter, so no laid-out grid child is
        // needed.
        days.performItemClick(days.getAdapter().getView(last, null, days), last, last);
        // Keeps the pre-save item so that the final wait can tell a reloaded adapter (a new
        // object) from the old data.
        Object edited = days.getAdapter().getItem(day);
        click(plan.findViewById(R.id.ll_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the saved plan", () -> server.store.list("kqPlans").size() == 1);
        String shift = null;
        for (JsonElement d : server.store.list("kqPlans").get(0).getAsJsonArray("listplan")) {
            JsonObject o = d.getAsJsonObject();
            if (lastDate.equals(Json.str(o, "date"))) shift = Json.str(o, "schedulingShiftId");
        }
        // The day's stored schedulingShiftId must be "0", the same value the reloaded cell has to
        // carry next to 休息.
        assertEquals("0", shift);
        // the calendar reloads the month and shows the day as a rest day
        waitFor("the reloaded day", () -> days.getAdapter().getItem(day) != edited
                && "0".equals(((PlanDateVo) days.getAdapter().getItem(day)).getSchedulingShiftId())
                && ((TextView) days.getAdapter().getView(day, null, days)).getText().toString().endsWith("休息"));
    }

    /**
     * Searches depth first and returns the first GridView in pre-order, which can be v itself;
     * returns null when the subtree has none.
     */
    static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView f = findGrid(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

}
