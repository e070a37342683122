/*
 * Checks that sending the payroll moves every payslip from the unsent tab to the sent tab. The
 * boss opens the overview, expects a ¥5200.0 total, enters the send screen, selects all unsent
 * payslips and sends them. The people helper counts the listed employees of either tab's
 * expandable list.
 */
package com.mivara.app.part_cz.cz_salary.relaxwages;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.fragment.SentWagesFragment;
import com.mivara.app.part_cz.cz_salary.fragment.UnSendWagesFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The wage overview of the month and sending the payroll. */
@RunWith(RobolectricTestRunner.class)
public class RelaxWagesActivityTest extends WagesSupport {

    @Test
    public void sendingThePayrollMovesEveryoneToSent() {
        NewMainActivity main = loginAs(BOSS);
        WagesHomeActivity home = openWorkEntry(main, 18, WagesHomeActivity.class);
        waitFor("the month's overview", () -> !text(home, R.id.detail_time).isEmpty());
        // 生产组: 王强 and 刘洋, 2600 each
        assertEquals("¥5200.0", text(home, R.id.tv_total));

        click(home.findViewById(R.id.tv_wager_relax));
        RelaxWagesActivity relax = follow(home, RelaxWagesActivity.class);
        UnSendWagesFragment unsent = fragment(relax, UnSendWagesFragment.class);
        SentWagesFragment sent = fragment(relax, SentWagesFragment.class);
        // Both employees start unsent, and nobody is sent yet.
        waitFor("the unsent payslips", () -> people(unsent) == 2);
        assertEquals(0, people(sent));

        // tv_allright selects every unsent payslip before tv_send sends them.
        click(unsent.getView().findViewById(R.id.tv_allright));
        click(unsent.getView().findViewById(R.id.tv_send));
        // The sent tab must list both, and the unsent one must then show nobody.
        waitFor("the payroll to be sent", () -> people(sent) == 2);
        assertEquals(0, people(unsent));
    }

    /** The employees listed (all groups' children) while the list is shown. */
    static int people(Fragment f) {
        // Both tabs use the same list id, elv_sent_wages, so one helper serves both.
        ExpandableListView elv = f.getView().findViewById(R.id.elv_sent_wages);
        ExpandableListAdapter a = elv.getExpandableListAdapter();
        // A missing adapter or a hidden list counts as nobody listed, so an emptied tab reads 0.
        if (a == null || elv.getVisibility() != android.view.View.VISIBLE) return 0;
        int n = 0;
        for (int i = 0; i < a.getGroupCount(); i++) n += a.getChildrenCount(i);
        return n;
    }
}
