package com.mivara.app.part_cz.cz_audit.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_audit.CzAuditFragment;
import com.mivara.app.part_cz.cz_mine.activity.MyProductionActivity;
import com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 60: approving an output-value record (with a remark); the approved value then shows in my value (job 62). */
@RunWith(RobolectricTestRunner.class)
public class CzAuditHomeActivityTest extends CzSupport {

    /** A record of 张伟 waiting for his approval (as ProductionDeclareActivity saves it). */
    private void declared() {
        JsonObject c = Json.obj("eventid", "CE1", "eventname", "完成订单加工", "score", 1200, "userid", "1001", "username", "张伟",
                "employeename", "张伟", "operatorid", "王强|1003", "checkedid", "张伟|1001", "jkpersonid", "张伟", "status", "2",
                "opertime", Store.now().substring(0, 16), "createtime", Store.now(), "grantType", "czGrant", "remark", "订单A加工", "czmin", "100", "czmax", "5000", "czfenlei", "1", "cztypeid", "CT1", "typename", "生产产值", "czTransmitApply", "2");
        server.store.add("czApplies", c, "grantid");
    }

    @Test
    public void approvedValueShowsInMyValue() {
        declared();
        NewMainActivity main = loginAs(BOSS);
        CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
        CzAuditFragment all = (CzAuditFragment) first(home);
        ListView lv = all.getView().findViewById(R.id.lv);
        waitFor("the record to approve", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        // the list asks for its red dots once it is shown; a tap needs that answer
        waitFor("the red dots", () -> field(all, "redDotMessage") != null);
        lv.performItemClick(lv, lv.getHeaderViewsCount() + 1, 0);
        idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        ProductionInfoActivity info = launch(ProductionInfoActivity.class, open);

        // 通过 → the remark screen; the remark typed there comes back as the approval's comment
        click(info.findViewById(R.id.checkSubmit));
        NewEventCheckRemarkActivity remark = follow(info, NewEventCheckRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_reason)).setText("数量核对无误");
        click(remark.findViewById(R.id.tv_commit));
        Intent result = shadowOf(remark).getResultIntent();
        shadowOf(info).receiveResult(new Intent(info, NewEventCheckRemarkActivity.class), shadowOf(remark).getResultCode(), result);
        waitFor("the approval", () -> "3".equals(Json.str(server.store.list("czApplies").get(0), "status")));

        MyProductionActivity mine = openWorkEntry(main, 5, MyProductionActivity.class);
        waitFor("my value", () -> text(mine, R.id.my_production_num).endsWith("元"));
        assertEquals("1200元", text(mine, R.id.my_production_num));
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Fragment first(CzAuditHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CzAuditFragment) return f;
        }
        throw new AssertionError("no CzAuditFragment");
    }
}
