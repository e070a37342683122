package com.mivara.app.part_cz.cz_audit.activity;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_mine.activity.MyProductionActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Job 60: a declared output-value record handled and approved (with a remark) from the approval list; the approved value then shows in my value (job 62). */
@RunWith(RobolectricTestRunner.class)
public class CzAuditHomeActivityTest extends CzSupport {

    @Test
    public void approvedValueShowsInMyValue() {
        NewMainActivity main = declaredAndApproved("订单A加工", 1200);
        assertEquals("数量核对无误", Json.str(server.store.list("czApplies").get(0), "comment"));

        MyProductionActivity mine = openWorkEntry(main, 5, MyProductionActivity.class);
        waitFor("my value", () -> text(mine, R.id.my_production_num).endsWith("元"));
        assertEquals("1200元", text(mine, R.id.my_production_num));
    }
}
