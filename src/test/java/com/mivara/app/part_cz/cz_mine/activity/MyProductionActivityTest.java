package com.mivara.app.part_cz.cz_mine.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** My output value of the month (approved records only) against my salary group's guaranteed value. */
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
        // 产值人员明细 lists the approved record (not the waiting one); a tap opens it
        click(mine.findViewById(R.id.my_production));
        ProductionPeopleDetailActivity detail = follow(mine, ProductionPeopleDetailActivity.class);
        waitRow(detail, "订单B加工");
        org.junit.Assert.assertFalse(rowTexts(detail.findViewById(R.id.rwProductionLstView)).contains("订单D加工"));
        tapRow(detail, "订单B加工");
        follow(detail, com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity.class);
    }

    /** The owner sets the guarantee to count as 目标产值 for the whole company: his screen says so, and the setting opens as saved. */
    @Test
    public void percentageSettingSavedAndAnsweredBack() {
        MyProductionActivity mine = openWorkEntry(startAndLogin(), 5, MyProductionActivity.class);
        waitFor("my value", () -> "保底产值".equals(text(mine, R.id.guarantee_name)));
        View setting = openSetting(mine, null);
        click(setting.findViewById(R.id.jd1_layout));
        click(setting.findViewById(R.id.fw2_layout));
        click(setting.findViewById(R.id.ok_button));
        waitFor("the saved notice", () -> dialogTexts().contains("保存成功"));
        click(inDialog("确定"));
        waitFor("the guarantee as a target", () -> "目标产值".equals(text(mine, R.id.guarantee_name)));
        View again = openSetting(mine, setting);
        int on = mine.getResources().getColor(R.color.bfb_btn_on);
        assertEquals(on, ((TextView) again.findViewById(R.id.jd1_text)).getCurrentTextColor());
        assertEquals(on, ((TextView) again.findViewById(R.id.fw2_text)).getCurrentTextColor());
    }

    /** The setting saved after the server forgot the session (as after a login on another device): the save asks to log in again, nothing is saved. */
    @Test
    public void settingSavedAfterTheSessionEndedAsksToLogInAgain() {
        MyProductionActivity mine = openWorkEntry(startAndLogin(), 5, MyProductionActivity.class);
        waitFor("my value", () -> "保底产值".equals(text(mine, R.id.guarantee_name)));
        View setting = openSetting(mine, null);
        click(setting.findViewById(R.id.jd1_layout));
        server.store.dropToken(com.mivara.app.yiqi.YqApplication.getToken().getToken());
        click(setting.findViewById(R.id.ok_button));
        waitFor("the log-in-again dialog", () -> dialogTexts().contains("令牌不可用，请重新登录"));
        org.junit.Assert.assertTrue(server.store.list("czPercentageSettings").isEmpty());
    }

    /** 我的产值 → 备忘: a memo saved in the declare form (保存备忘) is listed when the memo screen shows again, and only there, until 确认申报 (我的产值 → 产值申报) sends it to the approver. */
    @Test
    public void memoShownInMyValue() throws Exception {
        MyProductionActivity mine = openWorkEntry(loginAs(WORKER), 5, MyProductionActivity.class);
        click(mine.findViewById(R.id.production_memo));
        CzNewMemoActivity memo = openWithSlowAnswer("/czapply/lists.html", () -> follow(mine, CzNewMemoActivity.class));
        waitShown(memo, "没有数据");
        click(memo.findViewById(R.id.img_memo));
        com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity declare = follow(memo, com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity.class);
        fill(declare, "订单E备料", 1200);
        click(declare.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the memo saved", declare::isFinishing);
        assertEquals("5", server.store.list("czApplies").get(0).get("status").getAsString());
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) if (c.get() == memo) c.pause().resume();
        waitRow(memo, "订单E备料");
        waitShown(memo, "1200元");
        // the memo stays 刘洋's until he declares it: not in 张伟's 产值审批 全部
        org.junit.Assert.assertFalse(bossAll().contains("订单E备料"));
        // 我的产值 → 产值申报 → the memo → 确认申报: it goes to 张伟
        MyProductionActivity again = openWorkEntry(reloginAs(WORKER), 5, MyProductionActivity.class);
        click(again.findViewById(R.id.production_apply));
        ProductionMemoActivity apply = follow(again, ProductionMemoActivity.class);
        waitRow(apply, "订单E备料");
        tapRow(apply, "订单E备料");
        com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity info = follow(apply, com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity.class);
        waitFor("确认申报", () -> info.findViewById(R.id.issTaskBtnSubmit).isShown() && "确认申报".equals(text(info, R.id.issTaskBtnSubmit)));
        click(info.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the memo declared", info::isFinishing);
        org.junit.Assert.assertTrue(bossAll().contains("订单E备料"));
    }

    /** 张伟's 产值审批 全部, as its rows read. */
    private java.util.List<String> bossAll() {
        com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity home = openWorkEntry(reloginAs(BOSS), 15, com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity.class);
        android.widget.ListView all = fragment(home, com.mivara.app.part_cz.cz_audit.CzAuditFragment.class).getView().findViewById(R.id.lv);
        waitFor("张伟's 全部", () -> all.getAdapter() != null);
        return rowTexts(all);
    }

    /** 我的产值 → 产值平台: 刘洋's days attended this month (none in the seed), 生产组's guarantee of the month and of one of its working days (Monday to Friday, none saved), the standards in force. */
    @Test
    public void platformShowsAttendanceGuaranteeAndStandards() {
        MyProductionActivity mine = openWorkEntry(loginAs(WORKER), 5, MyProductionActivity.class);
        click(mine.findViewById(R.id.production_platform));
        ProductionPlatformActivity platform = follow(mine, ProductionPlatformActivity.class);
        waitFor("the platform", () -> !text(platform, R.id.safety_month).isEmpty());
        assertEquals("生产部-刘洋", text(platform, R.id.plaform_name));
        assertEquals("0", text(platform, R.id.work_day));
        assertEquals("3000", text(platform, R.id.safety_month));
        int days = com.mivara.app.part_cz.cz_salary.WagesSupport.workdays(month());
        assertEquals(String.valueOf(Math.round(3000f / days * 100) / 100f), text(platform, R.id.safety_day));
        waitRow(platform, "完成订单加工");
        assertNotEquals("网络异常，请稍后重试", latestToast());
    }

    /** 产值查询: 刘洋 searched, then the month confirmed again (the list reloads in full, the search text stays): a tap on 张伟 opens 张伟's value. */
    @Test
    public void queryOpensTheTappedPersonAfterAReload() {
        ProductionQueryActivity query = openWorkEntry(startAndLogin(), 17, ProductionQueryActivity.class);
        android.widget.ExpandableListView people = query.findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> people.getExpandableListAdapter() != null);
        click(query.findViewById(R.id.table_before_search));
        ((TextView) query.findViewById(R.id.edit_search)).setText("刘洋");
        android.widget.ExpandableListAdapter found = people.getExpandableListAdapter();
        click(query.findViewById(R.id.msgActionBarBoxFilter));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        waitFor("the full list", () -> people.getExpandableListAdapter() != found);
        tap(people, "张伟");
        MyProductionActivity his = follow(query, MyProductionActivity.class);
        waitFor("张伟's value", () -> "张伟".equals(text(his, R.id.my_production_name)));
    }

    /** 我的产值 → 报告产值: 刘洋, the form's 录入人, enters his contracted value; the form shows it back, locked, with its 编辑. */
    @Test
    public void contractedValueReportedAndShownBack() {
        MyProductionActivity mine = openWorkEntry(loginAs(WORKER), 5, MyProductionActivity.class);
        click(mine.findViewById(R.id.production_finance));
        ProductionFinanceActivity report = follow(mine, ProductionFinanceActivity.class);
        waitFor("the standard and its 录入人", () -> "刘洋".equals(text(report, R.id.enterNameTv)));
        ((TextView) report.findViewById(R.id.production_remark_et)).setText("车间订单加工");
        ((TextView) report.findViewById(R.id.et_production_sum)).setText("2000");
        click(report.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the value shown back", () -> report.findViewById(R.id.msgActionBarText).getVisibility() == View.VISIBLE);
        assertEquals("2000", text(report, R.id.et_production_sum));
        assertEquals("录入时间", text(report, R.id.tv_date_title));
    }

    private View openSetting(MyProductionActivity mine, View before) {
        click(mine.findViewById(R.id.item_bf));
        waitFor("the percentage setting", () -> {
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.jd1_layout) != before;
        });
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }
}
