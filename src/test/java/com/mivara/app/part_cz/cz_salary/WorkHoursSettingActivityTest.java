/*
 * Drives the boss from the wage overview's working-day reminder into the salary group list, then
 * into a group's month calendar. There it checks that the unsaved day count equals the month's
 * weekdays, turns one working day into a rest day and saves. A second test steps the overview back
 * a month and checks that the reminder, reopened from 筛选, names that month. Both tests edit the
 * fake server's salarySettings record before login so that the reminder appears. Saved months are
 * read back from the store's workMonths list.
 */
package com.mivara.app.part_cz.cz_salary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The month's working days of a salary group, reached from the wage overview's reminder to set them;
 * making a working day a rest day and saving it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkHoursSettingActivityTest extends CzSupport {

    @Test
    public void makeADayOffAndSave() {
        // the checking deadline has passed: the overview reminds to set the working days
        server.store.single("salarySettings").addProperty("hechaend", -1);
        NewMainActivity main = loginAs(BOSS);
        WagesHomeActivity home = openWorkEntry(main, 18, WagesHomeActivity.class);
        waitFor("the reminder", () -> inDialog("去设置") != null);
        click(inDialog("去设置"));
        WorkHoursQueryActivity query = follow(home, WorkHoursQueryActivity.class);
        RecyclerView groups = query.findViewById(R.id.rcl_group);
        // Exactly one salary group must be loaded before the adapter is cast, because its data
        // list and child-click listener are used below.
        waitFor("the salary groups", () -> groups.getAdapter() != null && ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().size() == 1);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Object, ?> a = (BaseQuickAdapter<Object, ?>) groups.getAdapter();
        // Laying out the list creates its child views, so the first row's day count can be read
        // before the group is opened.
        layout(groups);
        String listed = ((TextView) groups.getChildAt(0).findViewById(R.id.tv_days)).getText().toString();
        // The row's child-click listener is called directly with a view carrying the row id
        // rl_rool and position 0, which is what tapping the first group's row hands it.
        View row = new View(query);
        row.setId(R.id.rl_rool);
        a.getOnItemChildClickListener().onItemChildClick(a, row, 0);
        WorkHoursSettingActivity days = follow(query, WorkHoursSettingActivity.class);

        RecyclerView month = days.findViewById(R.id.rcl_month);
        // More than 27 items means the whole month has loaded, since every month has at least 28
        // days.
        waitFor("the month's days", () -> month.getAdapter() != null && month.getAdapter().getItemCount() > 27);
        String before = text(days, R.id.tv_days);
        // The tall layout height binds every day row at once, so the loop below sees the whole
        // month and not only the first screenful.
        layout(month, 20000);
        TextView working = null;
        int workdays = 0;
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView state = month.getChildAt(i).findViewById(R.id.tv_state);
            // Counts every 上班 day but keeps only the first as the one to toggle; workdays++ == 0
            // is true only on the first match.
            if ("上班".contentEquals(state.getText()) && workdays++ == 0) working = state;
        }
        assertNotNull("a working day", working);
        // unsaved, the month counts its working days (Monday to Friday), in the group's list too
        assertEquals(workdays + "天", before);
        assertEquals(before, listed);
        click(working);
        // Tapping one working day lowers the shown count by exactly one, e.g. 22天 becomes 21天.
        // Both sides are parsed as floats, so a decimal display also compares.
        assertEquals(Float.parseFloat(before.replace("天", "")) - 1, Float.parseFloat(text(days, R.id.tv_days).replace("天", "")), 0.01f);

        click(days.findViewById(R.id.ll_commit));
        waitFor("the saved month", () -> !server.store.list("workMonths").isEmpty());
        JsonObject saved = server.store.list("workMonths").get(0);
        JsonArray list = saved.getAsJsonArray("daylist");
        // A day saved with zero hours counts as a day off.
        int off = 0;
        for (int i = 0; i < list.size(); i++) {
            if (Json.num(list.get(i).getAsJsonObject(), "hours", 0) == 0) off++;
        }
        int weekend = 0;
        for (int i = 0; i < list.size(); i++) {
            String w = Json.str(list.get(i).getAsJsonObject(), "dayofweek");
            if ("周六".equals(w) || "周日".equals(w)) weekend++;
        }
        // Days off must be the weekend days plus the one day toggled. For example, a month with 8
        // Saturdays and Sundays must save 9 zero-hour days.
        assertEquals(weekend + 1, off);
    }

    /** The reminder, asked again from 筛选 after stepping to the month before, names that month. */
    @Test
    public void theReminderNamesTheMonthShown() {
        server.store.single("salarySettings").addProperty("hechaend", -1);
        WagesHomeActivity home = openWorkEntry(loginAs(BOSS), 18, WagesHomeActivity.class);
        waitFor("the reminder", () -> inDialog("知道了") != null);
        click(inDialog("知道了"));
        String shown = text(home, R.id.detail_time);
        click(home.findViewById(R.id.left_year));
        // Waits both for the label to change and for the filter button to show again, because the
        // filter is tapped straight after.
        waitFor("the month before", () -> !text(home, R.id.detail_time).equals(shown) && home.findViewById(R.id.rl_filter).isShown());
        click(home.findViewById(R.id.rl_filter));
        // The reminder text is the shown month followed by the wages_atten_set string, so a stale
        // month would fail the lookup.
        assertNotNull(inDialog(text(home, R.id.detail_time) + home.getString(R.string.wages_atten_set)));
    }
}
