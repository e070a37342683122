package com.mivara.app.part_cz.cz_invalid.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ConcactsMemberActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Contracting (包干) an employee's output value (committing without choosing him is refused); then the invalid-value form opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDutyActivityTest extends CzSupport {

    @Test
    public void contractAnEmployeesValue() {
        // the owner may add contracted and invalid value: the + opens a menu of both
        NewMainActivity main = loginAs(BOSS);
        CzInvalidHomeActivity home = openWorkEntry(main, 20, CzInvalidHomeActivity.class);
        com.mivara.app.yiqi.view.ExpandableSelector add = home.findViewById(R.id.iv_expand);
        PersonalDutyActivity duty = contractForm(home, add);

        click(duty.findViewById(R.id.ll_commit));
        assertNotNull("the refusal", inDialog("请选择包干产值对象"));

        // 刘洋, picked in the company's people
        click(duty.findViewById(R.id.rl_object));
        pickPeople(duty, follow(duty, ConcactsMemberActivity.class), "刘洋");
        ((EditText) duty.findViewById(R.id.et_production_sum)).setText("6000");
        ((EditText) duty.findViewById(R.id.et_duty_info)).setText("二号产线全部订单");
        click(duty.findViewById(R.id.ll_commit));
        waitFor("the contracted value", () -> !server.store.list("czDuties").isEmpty());
        JsonObject d = server.store.list("czDuties").get(0);
        assertEquals("刘洋", Json.str(d, "empobj"));
        assertEquals("6000", Json.str(d, "czscore"));
        assertEquals("二号产线全部订单", Json.str(d, "dutyrange"));

        // now invalid value may be issued: its form comes with the built-in standard and the checkers
        idleFor(600);                                        // the menu folds itself half a second after a pick
        click(add.getChildAt(add.getChildCount() - 1));
        click(withDescription(add, "无效产值"));
        CzInvalidActivity invalid = launch(CzInvalidActivity.class, waitForStart(home));
        waitFor("the invalid-value standard", () -> "无效产值".equals(text(invalid, R.id.standardNameTv)));
        assertEquals("李娜", text(invalid, R.id.auditNameTv));
        // 查看标准: the built-in standard, handled by its issuer, for every position
        click(invalid.findViewById(R.id.production_info));
        DutyStandardActivity standard = follow(invalid, DutyStandardActivity.class);
        waitFor("the standard", () -> standard.findViewById(R.id.nsv).isShown());
        assertEquals("张伟", text(standard, R.id.agencyNameTv));
        assertEquals("适用所有职务（岗位）", text(standard, R.id.production_scopeNameTv));
    }

    /** An amount left empty is refused like 0: no contracted value is saved with a blank score. */
    @Test
    public void anEmptyAmountIsRefused() {
        CzInvalidHomeActivity home = openWorkEntry(loginAs(BOSS), 20, CzInvalidHomeActivity.class);
        com.mivara.app.yiqi.view.ExpandableSelector add = home.findViewById(R.id.iv_expand);
        PersonalDutyActivity duty = contractForm(home, add);
        click(duty.findViewById(R.id.rl_object));
        pickPeople(duty, follow(duty, ConcactsMemberActivity.class), "刘洋");
        ((EditText) duty.findViewById(R.id.et_duty_info)).setText("二号产线全部订单");
        click(duty.findViewById(R.id.ll_commit));
        assertNotNull("the refusal", inDialog("请输入包干产值金额"));
        idleFor(600);
        assertTrue("nothing saved", server.store.list("czDuties").isEmpty());
    }

    /** The value's people re-picked from two to one: the form is back to one person's total, saved without the other's share. */
    @Test
    public void rePickingOnePersonDropsTheSplit() {
        CzInvalidHomeActivity home = openWorkEntry(loginAs(BOSS), 20, CzInvalidHomeActivity.class);
        com.mivara.app.yiqi.view.ExpandableSelector add = home.findViewById(R.id.iv_expand);
        PersonalDutyActivity duty = contractForm(home, add);
        click(duty.findViewById(R.id.rl_object));
        pickPeople(duty, follow(duty, ConcactsMemberActivity.class), "刘洋");
        ((EditText) duty.findViewById(R.id.et_production_sum)).setText("6000");
        ((EditText) duty.findViewById(R.id.et_duty_info)).setText("二号产线全部订单");
        click(duty.findViewById(R.id.ll_commit));
        waitFor("the contracted value", () -> !server.store.list("czDuties").isEmpty());
        idleFor(600);
        click(add.getChildAt(add.getChildCount() - 1));
        click(withDescription(add, "无效产值"));
        CzInvalidActivity invalid = launch(CzInvalidActivity.class, waitForStart(home));
        waitFor("the invalid-value standard", () -> "无效产值".equals(text(invalid, R.id.standardNameTv)));

        click(invalid.findViewById(R.id.rl_select_member));
        pickPeople(invalid, follow(invalid, RewardTargetChooseActivity.class), "刘洋", "王强");
        click(invalid.findViewById(R.id.rl_select_member));
        pickPeople(invalid, follow(invalid, RewardTargetChooseActivity.class), "王强");   // 王强 off again
        assertEquals("刘洋", text(invalid, R.id.tv_sle_member));
        assertTrue("the total can be typed again", invalid.findViewById(R.id.et_production_sum).isEnabled());
        ((EditText) invalid.findViewById(R.id.et_event)).setText("二号产线未完成订单");
        ((EditText) invalid.findViewById(R.id.et_production_sum)).setText("500");
        click(invalid.findViewById(R.id.ll_commit));
        click(inDialog("确定"));
        waitFor("the invalid value", () -> server.store.get("czApplies", "remark", "二号产线未完成订单") != null);
        JsonObject v = server.store.get("czApplies", "remark", "二号产线未完成订单");
        assertEquals(500, Json.num(v, "score", 0), 0);
        assertTrue("no split between people", !v.has("grantList") || v.getAsJsonArray("grantList").size() == 0);
    }

    /** The + menu's 包干产值: its form, once the contracted-value standard has come. */
    private PersonalDutyActivity contractForm(CzInvalidHomeActivity home, com.mivara.app.yiqi.view.ExpandableSelector add) {
        waitFor("the add menu", () -> add.isShown() && add.getChildCount() > 0);
        click(add.getChildAt(add.getChildCount() - 1));
        click(withDescription(add, "包干产值"));
        PersonalDutyActivity duty = follow(home, PersonalDutyActivity.class);
        waitFor("the contracted-value standard", () -> "100000".equals(text(duty, R.id.production_max)));
        return duty;
    }
}
