package com.mivara.app.part_cz.cz_mould.activity;

import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The output-value template form (产值模板 → 新建): its 审核人 picker. */
@RunWith(RobolectricTestRunner.class)
public class CzMouldCreateActivityTest extends CzSupport {

    /** 刘洋's template: the standard's only 审核人 (张伟) is its 经办人 and drops out; 审核人 then opens the picker, which leaves out 张伟 and 刘洋. */
    @Test
    public void auditorPickedWhenTheStandardsAuditorHandlesIt() {
        ProductionDeclareActivity declare = declareForm(openWorkEntry(loginAs(WORKER), 15, CzAuditHomeActivity.class));
        click(declare.findViewById(R.id.msgActionBarText));
        CzMouldMngHomeActivity moulds = follow(declare, CzMouldMngHomeActivity.class);
        waitFor("新建", () -> moulds.findViewById(R.id.feedBackActionBarText).isShown());
        click(moulds.findViewById(R.id.feedBackActionBarText));
        CzMouldCreateActivity create = follow(moulds, CzMouldCreateActivity.class);
        fill(create, "订单H加工", 1500);
        click(create.findViewById(R.id.production_Name_rela));
        HelperApplySettingChooseActivity picker = follow(create, HelperApplySettingChooseActivity.class);
        assertEquals("1001,1005", picker.getIntent().getStringExtra("noEmpid"));
    }
}
