package com.mivara.app.part_cz.cz_salary.check;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.fragment.AllPerformanceFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Job 70: checking an employee's approved output value (the missing PerformanceCheckDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class PerformanceCheckDetailActivityTest extends WagesSupport {

    @Test
    public void checkTheApprovedValueOfAnEmployee() {
        // 刘洋 declares it, 张伟 handles and approves it
        declaredAndApproved("订单B加工", 3500);
        WagesHomeActivity home = openWorkEntry(reloginAs(BOSS), 18, WagesHomeActivity.class);
        // the month, and 张伟's permissions (工资核查 among them), which show the tabs
        waitFor("the month and the permissions", () -> !text(home, R.id.detail_time).isEmpty() && home.findViewById(R.id.ll_tab).isShown());
        click(home.findViewById(R.id.rl_wager_check));
        PerformanceCheckActivity check = follow(home, PerformanceCheckActivity.class);
        AllPerformanceFragment all = fragment(check, AllPerformanceFragment.class);
        ListView lv = all.getView().findViewById(R.id.lv);
        waitFor("the employees to check", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals((float) workdays(month()) + "天", ((android.widget.TextView) row.findViewById(R.id.tv_protect_wages)).getText().toString());
        click(row.findViewById(R.id.tv_detail));
        PerformanceCheckDetailActivity detail = follow(check, PerformanceCheckDetailActivity.class);

        RecyclerView rcl = detail.findViewById(R.id.rcl_detail);
        waitFor("the records", () -> CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).size() == 1);
        assertEquals("订单B加工", CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).get(0).getRemark());
        // tick the record on its row and check it
        if (rcl.getChildCount() == 0) {
            layout(rcl);
        }
        // the record's handler by his name
        assertEquals("张伟", ((android.widget.TextView) rcl.getChildAt(0).findViewById(R.id.handle_name)).getText().toString());
        click(rcl.getChildAt(0).findViewById(R.id.rl_iv));
        click(detail.findViewById(R.id.tv_check));
        waitFor("the check", () -> "2".equals(Json.str(server.store.list("czApplies").get(0), "ischeck")));
        waitFor("the reloaded list", () -> "2".equals(CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).get(0).getIscheck()));
        assertEquals("核查通过", latestToast());
    }
}
