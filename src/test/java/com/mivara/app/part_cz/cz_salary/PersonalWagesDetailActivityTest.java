package com.mivara.app.part_cz.cz_salary;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Job 66: my payslip, computed by the stand-in from my salary group (seed: 生产组 of 王强 and 刘洋). */
@RunWith(RobolectricTestRunner.class)
public class PersonalWagesDetailActivityTest extends CzSupport {

    @Test
    public void myPayslipComesFromMySalaryGroup() {
        NewMainActivity main = loginAs(WORKER);
        PersonalWagesDetailActivity slip = openWorkEntry(main, 19, PersonalWagesDetailActivity.class);
        waitFor("the payslip", () -> text(slip, R.id.base_wages).startsWith("¥"));
        // 基本工资 2000 + 岗位工资 500
        assertEquals("¥2500.0", text(slip, R.id.base_wages));
        assertEquals("生产部-刘洋", slip.tvName.getText().toString());
        // 2500 + 餐补 300 - 社保 200
        assertEquals(2600f, value(items(slip, R.id.rcl), "实发合计"), 0.01f);
    }

    static float value(List<OaSalarySon> rows, String name) {
        for (OaSalarySon s : rows) {
            if (name.equals(s.getSonname())) return s.getValues();
        }
        fail("no row " + name + " in " + rows.size() + " rows");
        return 0;
    }
}
