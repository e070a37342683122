package com.mivara.app.part_cz.cz_audit.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 59: declaring output value: a standard chosen from the list, the event, the amount and who handles it;
 * submitting without a standard shows the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionDeclareActivityTest extends CzSupport {

    @Test
    public void declareOutputValue() {
        // may declare (申报) but not issue (下达)
        server.store.single("appPermissionMk").addProperty("czmanager_xd", false);
        NewMainActivity main = loginAs(WORKER);
        CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
        idleFor(500);
        click(home.findViewById(R.id.iv_add));
        ProductionDeclareActivity declare = follow(home, ProductionDeclareActivity.class);

        click(declare.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请选择产值标准"));

        click(declare.findViewById(R.id.production_standard_rela));
        ProductionEventChooseActivity choose = follow(declare, ProductionEventChooseActivity.class);
        ExpandableListView events = choose.findViewById(R.id.evChoLstView);
        waitFor("the standards", () -> events.getExpandableListAdapter() != null && events.getExpandableListAdapter().getGroupCount() > 0
                && events.getExpandableListAdapter().getChildrenCount(0) > 0);
        choose.onChildClick(events, null, 0, 0, 0);   // 生产产值 / 完成订单加工
        click(choose.findViewById(R.id.evChoBtnSubmit));
        returnResult(declare, choose, ProductionEventChooseActivity.class);
        assertEquals("完成订单加工", declare.standardNameTv.getText().toString());

        declare.incident_name.setText("订单C加工");
        declare.et_production_sum.setText("2000");
        // who handles it: the person picker opens and returns 王强
        click(declare.findViewById(R.id.production_agencyName_rela));
        EmployeeInfo head = new EmployeeInfo();
        head.setEmployeeid("1003");
        head.setEmployeename("王强");
        shadowOf(declare).receiveResult(new Intent(declare, com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity.class),
                Activity.RESULT_OK, new Intent().putExtra("auditor", head));

        click(declare.findViewById(R.id.issTaskBtnSubmit));
        click(inDialog("确定"));
        waitFor("the declared value", () -> !server.store.list("czApplies").isEmpty());
        JsonObject c = server.store.list("czApplies").get(0);
        assertEquals("1005", Json.str(c, "userid"));
        assertEquals("CE1", Json.str(c, "eventid"));
        assertEquals(2000, (int) Json.num(c, "score", 0));
        assertEquals("王强|1003", Json.str(c, "operatorid"));
    }

    private static void returnResult(Activity caller, Activity picked, Class<?> cls) {
        shadowOf(caller).receiveResult(new Intent(caller, cls), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        idle();
    }
}
