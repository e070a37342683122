/*
 * Checks that the worker's payslip screen, opened as Work-tab entry 19, shows amounts built from
 * his salary group, and that an objection sent from that screen is stored. The second test has the
 * manager send the unsent payroll first, then logs in again as the worker to object. The store
 * record of that payslip is found by mine(), and value() reads one named row of the payslip's item
 * list.
 */
package com.mivara.app.part_cz.cz_salary;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.relaxwages.RelaxWagesActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** My payslip, computed by the stand-in from my salary group (seed: 生产组 of 王强 and 刘洋). */
@RunWith(RobolectricTestRunner.class)
public class PersonalWagesDetailActivityTest extends WagesSupport {

    @Test
    public void myPayslipComesFromMySalaryGroup() {
        NewMainActivity main = loginAs(WORKER);
        PersonalWagesDetailActivity slip = openWorkEntry(main, 19, PersonalWagesDetailActivity.class);
        // The field is filled only when the payslip's answer arrives, so the test waits for its
        // "¥" prefix before comparing any amount.
        waitFor("the payslip", () -> text(slip, R.id.base_wages).startsWith("¥"));
        // 基本工资 2000 + 岗位工资 500
        assertEquals("¥2500.0", text(slip, R.id.base_wages));
        // The name line joins department and person with a hyphen.
        assertEquals("生产部-刘洋", slip.tvName.getText().toString());
        // 2500 + 餐饮补贴 300 - 代扣社保 200
        assertEquals(2600f, value(items(slip, R.id.rcl), "实发合计"), 0.01f);
    }

    /** The payroll sent by the manager, the employee objects to his payslip with a reason. */
    @Test
    public void objectToMyPayslip() {
        // The manager opens the wages home so the payroll can be sent before the worker's payslip
        // carries footer actions.
        WagesHomeActivity home = wagesHome(BOSS);
        click(home.findViewById(R.id.tv_wager_relax));
        RelaxWagesActivity relax = follow(home, RelaxWagesActivity.class);
        View unsent = relax.findViewById(R.id.tv_allright);
        android.widget.ExpandableListView unsentList = fragment(relax, com.mivara.app.part_cz.cz_salary.fragment.UnSendWagesFragment.class)
                .getView().findViewById(R.id.elv_sent_wages);
        // Both the button being shown and the list's adapter being set are needed before the
        // click, or the tap lands before any payslip is listed.
        waitFor("the unsent payslips", () -> unsent.isShown() && unsentList.getExpandableListAdapter() != null);
        click(unsent);
        click(relax.findViewById(R.id.tv_send));
        android.widget.ExpandableListView sent = fragment(relax, com.mivara.app.part_cz.cz_salary.fragment.SentWagesFragment.class)
                .getView().findViewById(R.id.elv_sent_wages);
        // Sending is taken as done once the store holds two payslips and the sent tab's list has
        // at least one group.
        waitFor("the payroll to be sent", () -> server.store.list("payslips").size() == 2 && sent.getExpandableListAdapter() != null
                && sent.getExpandableListAdapter().getGroupCount() > 0);

        PersonalWagesDetailActivity slip = openWorkEntry(reloginAs(WORKER), 19, PersonalWagesDetailActivity.class);
        RecyclerView rcl = slip.findViewById(R.id.rcl);
        // More adapter items than items() returns means the footer rows, with the request and
        // commit buttons, have been added.
        waitFor("the payslip with its footer", () -> rcl.getAdapter() != null && rcl.getAdapter().getItemCount() > items(slip, R.id.rcl).size());
        // Laid out at a height of 6000 so the footer rows fall inside the list and findViewById
        // can reach them.
        layout(rcl, 6000);
        // The commit button is looked up now but clicked only after the reason dialog is filled in
        // and closed.
        View send = rcl.findViewById(R.id.tv_commit);
        click(rcl.findViewById(R.id.bt_request));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("岗位工资少算了");
        click(reason.findViewById(R.id.tv_commit));
        click(send);
        // The stored "isfa" becomes "4" when the objection is recorded; the reason is kept in
        // "errorremark".
        waitFor("the objection", () -> "4".equals(Json.str(mine(), "isfa")));
        assertEquals("岗位工资少算了", Json.str(mine(), "errorremark"));
    }

    /** My (刘洋's) payslip state in the store. */
    com.google.gson.JsonObject mine() {
        // Employee id "1005" is the worker's; get(0) throws if the store has no payslip for him.
        return server.store.find("payslips", Json.obj("empid", "1005")).get(0);
    }

    /**
     * Returns the value of the first row whose name matches; a missing row fails the test, so the
     * final return is never reached.
     */
    static float value(List<OaSalarySon> rows, String name) {
        for (OaSalarySon s : rows) {
            if (name.equals(s.getSonname())) return s.getValues();
        }
        fail("no row " + name + " in " + rows.size() + " rows");
        return 0;
    }
}
