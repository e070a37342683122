package com.mivara.app.part_cz.cz_project.activity;

import android.widget.EditText;
import android.widget.ListView;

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

/** Job 65: creating an output-value project with its person in charge and a member (an empty name is refused); the list, the detail, its confirmation, chat, issue and history; who may create projects, set in the projects' settings. */
@RunWith(RobolectricTestRunner.class)
public class CreateCzProjectActivityTest extends CzSupport {

    @Test
    public void createAProject() throws Exception {
        CzProjectHomeActivity home = openHome(loginAs(BOSS));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);

        click(create.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请填写产值项目名称"));

        create.etTaskName.setText("二号产线改造");
        create.etTaskRequest.setText("月底前完成设备安装调试");
        create.etBaseCz.setText("20000");
        // the person in charge and a member, picked in the company's people
        click(create.findViewById(R.id.rl_master));
        idleFor(300);
        pickPeople(create, follow(create, ConcactsMemberActivity.class), "王强");
        click(create.findViewById(R.id.rl_mate_name));
        pickPeople(create, follow(create, RewardTargetChooseActivity.class), "刘洋");
        click(create.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the new project", () -> !server.store.list("czProjects").isEmpty());
        JsonObject p = server.store.list("czProjects").get(0);
        assertEquals("二号产线改造", Json.str(p, "projectName"));
        assertEquals("1003", Json.str(p, "principal"));
        assertEquals("王强", Json.str(p, "principalName"));
        assertEquals(20000, (int) Json.num(p, "outputM", 0));
        waitFor("the form closed", create::isFinishing);
        handBack(home, create);

        // listed as waiting for its creator's confirmation; its detail, confirmed, then a word in its chat
        waitRow(home, "二号产线改造");
        waitRow(home, "待确认");
        ListView list = projects(home);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CzProjectDetailActivity detail = next(home, CzProjectDetailActivity.class);
        waitShown(detail, "二号产线改造");
        click(detail.findViewById(R.id.ll_confirm));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_first));
        waitFor("the confirmation", () -> "2".equals(Json.str(p, "state")));
        ((EditText) detail.findViewById(R.id.et_sendmessage)).setText("设备已到货");
        click(detail.findViewById(R.id.btn_send));
        waitFor("the message in the chat", () -> row(detail.findViewById(R.id.rlc_chat), "设备已到货") != null);

        // 下达: 3000 to the member 刘洋 and his share to the person in charge, the rest of the project's value left; then its history
        click(detail.findViewById(R.id.iv_add_histroy));
        AllotCzDetailActivity allot = next(detail, AllotCzDetailActivity.class);
        waitShown(allot, "确认下达");
        ((EditText) allot.findViewById(R.id.et_name)).setText("设备安装");
        EditText share = row(allot.findViewById(R.id.rcl_cz), "刘洋").findViewById(R.id.et_duty_score);
        share.requestFocus();
        share.setText("3000");
        assertEquals("3300", text(allot, R.id.et_production_sum));     // and 10% for the person in charge
        click(allot.findViewById(R.id.submitlinear));
        click(inDialog("确定"));
        waitFor("the value issued", () -> (int) Json.num(p, "surplusMoney", 0) == 16700);
        waitFor("the issue screen closed", allot::isFinishing);
        handBack(detail, allot);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);     // the project opened again
        CzProjectDetailActivity again = next(home, CzProjectDetailActivity.class);
        waitFor("the value issued so far", () -> "3300元".equals(headerText(again, R.id.tv_histroy)));
        click(headerView(again, R.id.ll_history));
        CzProjectHistoryActivity history = next(again, CzProjectHistoryActivity.class);
        waitRow(history, "设备安装");
    }

    private ListView projects(android.app.Activity home) {
        for (android.view.View v : allViews(home.getWindow().getDecorView()))
            if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() != null && rowTexts((ListView) v).contains("二号产线改造")) return (ListView) v;
        return null;
    }

    /**
     * The project home from the Work tab. It asks for its permissions before its pages exist; the answer takes a
     * moment, as over a network, so that the pages are laid out first.
     */
    private CzProjectHomeActivity openHome(NewMainActivity main) throws Exception {
        String path = "/system/getQueryByQxIdIOS.html";
        server.Route permission = server.router.routes().get(path);
        server.router.routes().put(path, req -> {
            Thread.sleep(300);
            return permission.handle(req);
        });
        try {
            CzProjectHomeActivity home = openWorkEntry(main, 24, CzProjectHomeActivity.class);
            for (int i = 0; i < 20; i++) {
                idleFor(50);
                Thread.sleep(50);
            }
            return home;
        } finally {
            server.router.routes().put(path, permission);
        }
    }

    @Test
    public void whoMayCreateProjects() throws Exception {
        CzProjectHomeActivity home = openHome(loginAs(BOSS));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);
        click(create.findViewById(R.id.msgActionBarconfirm));                  // 更多: the projects' settings
        CzModleSettingActivity setting = follow(create, CzModleSettingActivity.class);
        click(setting.findViewById(R.id.rl_create_power));
        pickPeople(setting, follow(setting, CreaterPowerActivity.class), "王强", "赵敏");
        click(setting.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved setting", () -> "1003,1004".equals(Json.str(server.store.single("czProjectSetting"), "createCzids")));
    }

    /** A view of the detail's header (the chat list's first item), laid out. */
    private static android.view.View headerView(android.app.Activity a, int id) {
        layout(a.findViewById(R.id.rlc_chat));
        for (android.view.View v : allViews(a.getWindow().getDecorView())) if (v.getId() == id) return v;
        return null;
    }

    private static String headerText(android.app.Activity a, int id) {
        android.view.View v = headerView(a, id);
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }
}
