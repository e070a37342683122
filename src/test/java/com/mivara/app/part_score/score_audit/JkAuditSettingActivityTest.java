/*
 * Logs in as the BOSS account, opens 申请设置 from the audit home's expand menu, raises the B-point
 * reward limit with the number picker dialog and saves it. It then reads the fake server's stored
 * jfRule to check the saved limit and who edited it.
 */
package com.mivara.app.part_score.score_audit;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditSettingActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The company's reward/deduction apply rule, from the home's "申请设置" menu entry (企业负责人/执行部 accounts). */
@RunWith(RobolectricTestRunner.class)
public class JkAuditSettingActivityTest extends ScoreSupport {

    @Test
    public void raiseRewardLimit() {
        JkAuditHomeActivity home = openWorkEntry(loginAs(BOSS), 6, JkAuditHomeActivity.class);
        // the owner's menu (企业负责人): 申请设置
        menu(home, R.id.iv_expand, "申请设置");
        JkAuditSettingActivity setting = next(home, JkAuditSettingActivity.class);
        // Waiting for the current limit's text makes sure the rule has loaded before anything is
        // changed or asserted.
        waitShown(setting, "50B分");
        assertEquals("1人", text(setting, R.id.tv_permission_num));

        click(setting.findViewById(R.id.rl_b_j));
        // The picker is a dialog, not part of the activity's views, so it is reached as
        // ShadowDialog's latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPickerView) picker.findViewById(R.id.np_type)).setValue(7);   // 7 * 10 + 30
        click(picker.findViewById(R.id.datePicConfirm));
        assertEquals("100B分", text(setting, R.id.tv_b_j_value));
        click(setting.findViewById(R.id.tv_commit));
        waitFor("the saved rule", () -> "设置成功".equals(latestToast()));

        // Checks the server's store, not just the screen: the limit is saved as the integer 100
        // and the editor is the logged-in account's name.
        JsonObject rule = server.store.single("jfRule");
        assertEquals(100, rule.get("maxRewardB").getAsInt());
        assertEquals("张伟", rule.get("editEmpName").getAsString());
    }
}
