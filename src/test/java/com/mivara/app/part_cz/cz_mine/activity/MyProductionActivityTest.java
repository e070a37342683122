package com.mivara.app.part_cz.cz_mine.activity;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 62: my output value of the month (approved records only) against my salary group's guaranteed value. */
@RunWith(RobolectricTestRunner.class)
public class MyProductionActivityTest extends CzSupport {

    @Test
    public void myApprovedValueAgainstTheGuarantee() {
        NewMainActivity main = declaredAndApproved("订单B加工", 3500);
        declare(main, "订单D加工", 800);                     // still waiting for approval
        MyProductionActivity mine = openWorkEntry(main, 5, MyProductionActivity.class);
        waitFor("my value", () -> text(mine, R.id.my_production_num).endsWith("元"));
        assertEquals("3500元", text(mine, R.id.my_production_num));
        // 生产组 guarantees 3000: 500 above it
        assertEquals("3000元", text(mine, R.id.guarantee_num));
        assertEquals("500元", text(mine, R.id.gap_num));
    }
}
