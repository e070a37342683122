package com.mivara.app.part_cz.cz_audit.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_mine.activity.MyProductionActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Json;
import server.Reply;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A declared output-value record handled and approved (with a remark) from the approval list; the approved value then shows in my value. */
@RunWith(RobolectricTestRunner.class)
public class CzAuditHomeActivityTest extends CzSupport {

    @Test
    public void approvedValueShowsInMyValue() {
        NewMainActivity main = declaredAndApproved("订单A加工", 1200);
        assertEquals("数量核对无误", Json.str(server.store.list("czApplies").get(0), "comment"));
        assertEquals("1200元", myValue(main));
        // the passed record's 赞/踩 bar: 刘洋 gives a 赞, 张伟 a 踩; each reopening reads the counts kept
        ProductionInfoActivity his = passedRecord(main);
        // its standard's 标准说明 (完成订单加工)
        assertEquals("按订单金额计", text(his, R.id.standard_infoNameTv));
        click(his.findViewById(R.id.bt_z_layout));
        waitFor("刘洋's 赞", () -> "1".equals(text(his, R.id.bt_iv_z)));
        NewMainActivity boss = reloginAs(BOSS);
        ProductionInfoActivity hers = passedRecord(boss);
        click(hers.findViewById(R.id.bt_c_layout));
        waitFor("张伟's 踩", () -> "1".equals(text(hers, R.id.bt_iv_c)));
        ProductionInfoActivity again = passedRecord(boss);
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(text(again, R.id.bt_iv_z), text(again, R.id.bt_iv_c)));
    }

    /** 刘洋 edits his declared record (更多 → 编辑), clears its amount and saves: the form asks for the amount. */
    @Test
    public void savingAnEmptiedAmountAsksForIt() {
        declare(loginAs(WORKER), "订单D加工", 1500);
        ProductionInfoActivity info = newestRecord(reloginAs(WORKER));
        waitFor("更多", () -> info.findViewById(R.id.msgActionBarBoxMore).isShown());
        click(info.findViewById(R.id.msgActionBarBoxMore));
        click(inDialog("编辑"));
        EditText sum = info.findViewById(R.id.et_production_sum);
        waitFor("the amount editable", sum::isEnabled);
        sum.setText("");
        click(info.findViewById(R.id.msgActionBarText));
        org.junit.Assert.assertNotNull("the request for the amount", inDialog("请输入产值金额"));
    }

    /** Over a slow network 刘洋 taps his record before the list's red dots have come: the record opens. */
    @Test
    public void recordOpensBeforeTheRedDots() {
        declare(loginAs(WORKER), "订单E加工", 1500);
        NewMainActivity main = reloginAs(WORKER);
        java.util.Map<String, server.Route> routes = server.router.routes();
        server.Route dots = routes.get("/czapply/red-dot-prompt.html");
        routes.put("/czapply/red-dot-prompt.html", req -> { Thread.sleep(2000); return dots.handle(req); });
        try {
            CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
            android.widget.ListView lv = fragment(home, com.mivara.app.part_cz.cz_audit.CzAuditFragment.class).getView().findViewById(R.id.lv);
            waitFor("the record", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
            lv.performItemClick(lv, lv.getHeaderViewsCount() + 1, 0);
            follow(home, ProductionInfoActivity.class);
        } finally {
            routes.put("/czapply/red-dot-prompt.html", dots);
        }
    }

    /** 张伟's record count is refused (a status but 0): the loading still closes and his add menu is built. */
    @Test
    public void refusedRecordCountStillBuildsTheMenu() {
        NewMainActivity main = loginAs(BOSS);
        java.util.Map<String, server.Route> routes = server.router.routes();
        server.Route count = routes.get("/check/my-check.html");
        routes.put("/check/my-check.html", req -> { throw Reply.fail("查询失败"); });
        try {
            CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
            waitFor("the add menu, the loading closed", () -> ((ViewGroup) home.findViewById(R.id.iv_expand)).getChildCount() > 0
                    && !(ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            if (count == null) routes.remove("/check/my-check.html"); else routes.put("/check/my-check.html", count);
        }
    }

    /** The newest record of the approval list's 全部, opened once its 赞/踩 bar shows. */
    private ProductionInfoActivity passedRecord(NewMainActivity main) {
        ProductionInfoActivity info = newestRecord(main);
        waitFor("the 赞/踩 bar", () -> info.findViewById(R.id.bt_toole_layout).isShown());
        return info;
    }

    /** The newest record of the approval list's 全部, opened. */
    private ProductionInfoActivity newestRecord(NewMainActivity main) {
        CzAuditHomeActivity home = openWorkEntry(main, 15, CzAuditHomeActivity.class);
        com.mivara.app.part_cz.cz_audit.CzAuditFragment list = fragment(home, com.mivara.app.part_cz.cz_audit.CzAuditFragment.class);
        android.widget.ListView lv = list.getView().findViewById(R.id.lv);
        waitFor("the record and the red dots its tap reads", () -> {
            try {
                java.lang.reflect.Field f = list.getClass().getDeclaredField("redDotMessage");
                f.setAccessible(true);
                return lv.getAdapter() != null && lv.getAdapter().getCount() >= 2 && f.get(list) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        lv.performItemClick(lv, lv.getHeaderViewsCount() + 1, 0);
        return follow(home, ProductionInfoActivity.class);
    }

    /**
     * 李娜 issues 刘洋 1325 and 赵敏 750 (单独分配), as its 经办人, 张伟 approves it; 张伟 issues 刘洋 600 by his
     * own standard (he is its only 审核人, so it has none): in force at once. Each reads his own share.
     */
    @Test
    public void issuedSharesBookedToEachPerson() {
        NewMainActivity lina = loginAs("13800000002");
        JsonObject shared = issue(lina, "两人完成订单", new String[]{"刘洋", "赵敏"}, 1325, 750);
        // it stays 李娜's, who entered it and handled it by issuing it: her 更多 offers 另存为模板, 张伟 approves it
        assertEquals(Arrays.asList("1002", "2"), Arrays.asList(Json.str(shared, "userid"), Json.str(shared, "status")));
        ProductionInfoActivity hers = newestRecord(lina);
        waitFor("更多", () -> hers.findViewById(R.id.msgActionBarBoxMore).isShown());
        click(hers.findViewById(R.id.msgActionBarBoxMore));
        org.junit.Assert.assertTrue(inDialog("另存为模板").isShown());
        NewMainActivity boss = reloginAs(BOSS);
        pass(boss, shared, "数量核对无误");
        assertEquals("3", Json.str(shared, "status"));
        JsonObject own = issue(boss, "老板下达订单", new String[]{"刘洋"}, 600);
        assertEquals(Arrays.asList("|", "3"), Arrays.asList(Json.str(own, "checkedid"), Json.str(own, "status")));
        assertEquals("1925元", myValue(reloginAs(WORKER)));
        assertEquals("750元", myValue(reloginAs("13800000004")));
        // 赵敏's 我的 tab: her share's record only, not 刘洋's own 600
        CzAuditHomeActivity home = openWorkEntry(reloginAs("13800000004"), 15, CzAuditHomeActivity.class);
        android.widget.ListView lv = fragment(home, com.mivara.app.part_cz.cz_audit.CzAuditFragment.class).getView().findViewById(R.id.lv);
        waitFor("全部", () -> lv.getAdapter() != null && rowTexts(lv).contains("老板下达订单"));
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab_cz_user)).getTabAt(1).select();
        waitFor("我的", () -> rowTexts(lv).contains("两人完成订单") && !rowTexts(lv).contains("老板下达订单"));
    }

    /** The approval home's + (产值下达): the people picked, the first standard, the event and each one's share (his row; the amount for one). */
    private JsonObject issue(NewMainActivity main, String event, String[] people, int... shares) {
        ProductionDeclareActivity form = declareForm(openWorkEntry(main, 15, CzAuditHomeActivity.class));
        click(form.findViewById(R.id.production_othertName_rela));
        pickPeople(form, follow(form, RewardTargetChooseActivity.class), people);
        standard(form);
        ((EditText) form.findViewById(R.id.incident_name)).setText(event);
        ((EditText) form.findViewById(R.id.et_production_sum)).setText(String.valueOf(shares[0]));
        RecyclerView rows = form.findViewById(R.id.recycler_incident);
        for (int i = 0; people.length > 1 && i < rows.getChildCount(); i++) {
            EditText share = rows.getChildAt(i).findViewById(R.id.et_duty_score);
            share.requestFocus();
            share.setText(String.valueOf(shares[Arrays.asList(people).indexOf(((TextView) rows.getChildAt(i).findViewById(R.id.duty_name)).getText().toString())]));
        }
        int before = server.store.list("czApplies").size();
        click(form.findViewById(R.id.issTaskBtnSubmit));
        click(inDialog("确定"));
        waitFor("the issued value, the form closed", () -> server.store.list("czApplies").size() > before && form.isFinishing());
        return server.store.list("czApplies").get(before);
    }

    private String myValue(NewMainActivity main) {
        MyProductionActivity mine = openWorkEntry(main, 5, MyProductionActivity.class);
        waitFor("my value", () -> text(mine, R.id.my_production_num).endsWith("元"));
        return text(mine, R.id.my_production_num);
    }
}
