package com.mivara.app.part_oa.oa_attendance;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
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
 * Job 24 (issue 7): the group manager edits the shift calendar of 生产部考勤组 from 统计排班.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftCalendarTest extends AttendanceSupport {

    /** The last day of the month is switched to 休息 in edit mode and saved; the stored plan has it. */
    @Test
    public void editTheShiftCalendar() {
        AttendanceHomeActivity home = openAttendanceHome(loginToMain(splashToLogin(), "13800000001", PASSWORD));
        clickGrid(home, "统计排班");
        KqCountHomeActivity count = followTo(home, KqCountHomeActivity.class);
        View[] group = new View[1];
        waitFor("the groups to schedule", () -> {
            List<View> lists = new ArrayList<>();
            collectById(count.getWindow().getDecorView(), R.id.rcl_kq, lists);
            return !lists.isEmpty() && (group[0] = row((RecyclerView) lists.get(lists.size() - 1), "生产部考勤组")) != null;
        });
        click(group[0].findViewById(R.id.tv_setting_info));
        KqPlanActivity plan = followTo(count, KqPlanActivity.class);
        GridView days = findGrid(plan.findViewById(R.id.calendarView));
        waitFor("the month's days", () -> days.getAdapter() != null && days.getAdapter().getCount() >= 28);
        click(plan.findViewById(R.id.msgActionBarBoxMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_one));
        int last = days.getAdapter().getCount() - 1;
        String lastDate = ((com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo) days.getAdapter().getItem(last)).getDate();
        days.performItemClick(days.getAdapter().getView(last, null, days), last, last);
        click(plan.findViewById(R.id.ll_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the saved plan", () -> server.store.list("kqPlans").size() == 1);
        String shift = null;
        for (JsonElement d : server.store.list("kqPlans").get(0).getAsJsonArray("listplan")) {
            JsonObject o = d.getAsJsonObject();
            if (lastDate.equals(Json.str(o, "date"))) shift = Json.str(o, "schedulingShiftId");
        }
        assertEquals("0", shift);
    }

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
