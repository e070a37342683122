package com.mivara.app.part_cz.cz_audit.activity;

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
 * Job 59: declaring output value: a standard chosen from the list, the event, the amount and who handles it;
 * submitting without a standard shows the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionDeclareActivityTest extends CzSupport {

    @Test
    public void declareOutputValue() {
        NewMainActivity main = loginAs(WORKER);
        CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
        ProductionDeclareActivity declare = declareForm(home);

        click(declare.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请选择产值标准"));

        JsonObject c = declare(main, "订单C加工", 2000);
        assertEquals("1005", Json.str(c, "userid"));
        assertEquals("CE1", Json.str(c, "eventid"));
        assertEquals(2000, (int) Json.num(c, "score", 0));
        assertEquals("张伟|1001", Json.str(c, "operatorid"));
    }
}
