/*
 * Opens the month's payroll from the wage overview and checks its totals, payslips, payroll
 * membership and department filter. The totals start at two payslips of 2600 each. Unticking 王强 in
 * 调整工资表人员 stores an exclusion in salaryBlack and halves the total. Filtering by a department with
 * nobody in a salary group then drops the totals to zero. The same totals view is read after each
 * step, so each wait depends on the screen refreshing in place.
 */
package com.mivara.app.part_cz.cz_salary.monthpay;

import android.view.View;
import android.widget.GridView;


import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.fragment.MonthPayKindFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The month's payroll totals, filtered by department on the filter screen. */
@RunWith(RobolectricTestRunner.class)
public class MonthPayDetailActivityTest extends WagesSupport {

    @Test
    public void filterTheMonthByDepartment() {
        WagesHomeActivity home = wagesHome(BOSS);
        // The overview's total must show before the month screen is opened.
        waitFor("the month's total", () -> text(home, R.id.tv_total).startsWith("¥"));
        click(home.findViewById(R.id.rl_wager_month));
        MonthPayDetailActivity month = follow(home, MonthPayDetailActivity.class);
        MonthPayKindFragment kind = fragment(month, MonthPayKindFragment.class);
        View totals = kind.getView();
        // 生产组: 王强 and 刘洋 of 生产部, 2600 each
        waitFor("the month's totals", () -> "¥5200.0".equals(((android.widget.TextView) totals.findViewById(R.id.tv_total)).getText().toString()));
        // The head count follows the total: two payslips means 2人.
        assertEquals("2人", ((android.widget.TextView) totals.findViewById(R.id.tv_help_number)).getText().toString());
        // each payslip of the month with its days at work
        android.widget.ListView slips = fragment(month, com.mivara.app.part_cz.cz_salary.fragment.MonthPayDetailFragment.class).getView().findViewById(R.id.lv_detail);
        waitFor("the month's payslips", () -> slips.getAdapter() != null && slips.getAdapter().getCount() == 2);
        // A payslip shows the month's weekdays as a float, e.g. 21 becomes 21.0天.
        assertEquals((float) workdays(month()) + "天", ((android.widget.TextView) slips.getAdapter().getView(0, null, slips).findViewById(R.id.tv_days)).getText().toString());

        // 更多 → 调整工资表人员: the people of the salary groups, all ticked; 王强 unticked leaves the month's table
        click(fragment(month, com.mivara.app.part_cz.cz_salary.fragment.MonthPayDetailFragment.class).getView().findViewById(R.id.msgActionBarBoxMore));
        // tv_two is the second entry of the 更多 dialog and opens the chooser of the table's people.
        pick(month, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_two),
                com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity.class, people -> {
            android.widget.ExpandableListView elv = people.findViewById(R.id.tarChoLstView);
            // One department group with two children means both payslip holders, all ticked,
            // before one is unticked.
            waitFor("the people of the table", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 1);
            assertEquals(2, elv.getExpandableListAdapter().getChildrenCount(0));
            tap(elv, "王强");
            click(people.findViewById(R.id.tarChoBtnSubmit));
            click(inDialog("确定"));
        });
        // Unticking one of two 2600 payslips halves the total, from ¥5200.0 to ¥2600.0, and the
        // count drops to 1人.
        waitFor("the table without 王强", () -> "¥2600.0".equals(((android.widget.TextView) totals.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals("1人", ((android.widget.TextView) totals.findViewById(R.id.tv_help_number)).getText().toString());
        // The exclusion is saved as one entry of the salaryBlack list, holding one employee id.
        assertEquals("[\"1003\"]", server.store.list("salaryBlack").get(0).get("blackList").toString());

        pick(month, totals.findViewById(R.id.iv_filter), MonthGroupByActivity.class, filter -> {
            GridView departments = filter.findViewById(R.id.gv_department);
            waitFor("the departments", () -> departments.getAdapter() != null);
            // after 全部, 企业负责人 then 执行部: nobody of a salary group
            View dept = departments.getAdapter().getView(2, null, departments);
            click(dept.findViewById(R.id.wbrBt));
            click(filter.findViewById(R.id.ll_commit));
        });
        // With no salary-group members in the chosen department, both the total and the count fall
        // to zero.
        waitFor("the filtered totals", () -> "¥0.0".equals(((android.widget.TextView) totals.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals("0人", ((android.widget.TextView) totals.findViewById(R.id.tv_help_number)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) month.findViewById(R.id.vp_tab_monthly)).setCurrentItem(1);
        idle();
    }
}
