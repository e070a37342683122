package com.mivara.app.part_cz.cz_project.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.wagesgroup.ConcactsMemberActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Creating an output-value project with its person in charge and a member (an empty name is refused); the list, the detail, its confirmation, chat (words, a photo, a voice), issue and history; who may create projects, set in the projects' settings, and a keyed-in project's creator chosen among them. */
@RunWith(RobolectricTestRunner.class)
public class CreateCzProjectActivityTest extends CzSupport {

    @Test
    public void createAProject() throws Exception {
        CzProjectHomeActivity home = openHome(loginAs(BOSS));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);

        click(create.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the refusal", inDialog("请填写产值项目名称"));

        JsonObject p = submit(create);
        assertEquals("二号产线改造", Json.str(p, "projectName"));
        assertEquals("1003", Json.str(p, "principal"));
        assertEquals("王强", Json.str(p, "principalName"));
        assertEquals(20000, (int) Json.num(p, "outputM", 0));
        handBack(home, create);

        // listed as waiting for its creator's confirmation; its detail, confirmed, then a word in its chat
        waitRow(home, "待确认");
        CzProjectDetailActivity detail = confirmed(home, p);
        ListView list = projects(home);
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

    /** The project's chat takes a photo from its camera (+ → 拍摄) and a voice held to speak: each uploaded, each shown as its row. */
    @Test
    @org.robolectric.annotation.Config(shadows = Microphone.class)
    public void chatPhotoAndVoice() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        CzProjectHomeActivity home = openHome(loginAs(BOSS));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);
        JsonObject p = submit(create);
        handBack(home, create);
        CzProjectDetailActivity detail = confirmed(home, p);
        RecyclerView chat = detail.findViewById(R.id.rlc_chat);

        click(detail.findViewById(R.id.btn_more));
        layout(detail.getWindow().getDecorView());
        click(findText(detail, "拍摄"));
        CameraVideoActivity camera = follow(detail, CameraVideoActivity.class);
        layout(camera.getWindow().getDecorView());
        click(findText(camera, "拍照"));
        waitFor("the photo taken", camera::isFinishing);
        handBack(detail, camera);
        View photo = waitMedia(chat, R.id.rl_photo, "2");
        waitFor("the picture shown", () -> ((ImageView) photo.findViewById(R.id.iv_chat_photo)).getDrawable() != null);

        // hold to speak for three seconds
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        click(detail.findViewById(R.id.btn_set_mode_voice));
        View speak = detail.findViewById(R.id.btn_press_to_speak);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(3000);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        View voice = waitMedia(chat, R.id.bt_audio, "1");
        assertEquals("03", ((TextView) voice.findViewById(R.id.tv_second)).getText().toString());
    }

    /** The device's recorder: Robolectric's records nothing; this one writes the file it was given (an AMR clip's header). */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends org.robolectric.shadows.ShadowMediaRecorder {
        @org.robolectric.annotation.Implementation
        @Override
        protected void start() {
            super.start();
            try {
                java.nio.file.Files.write(new File(getOutputPath()).toPath(), "#!AMR\n".getBytes());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The chat's row that shows the view of a message of the type, once that message's upload is stored. */
    private View waitMedia(RecyclerView chat, int id, String type) {
        View[] found = new View[1];
        waitFor("the chat's row of type " + type, () -> {
            layout(chat);
            for (View v : allViews(chat))
                if (v.getId() == id && v.isShown()) found[0] = v;
            return found[0] != null;
        });
        for (JsonObject c : server.store.list("czComments"))
            if (type.equals(Json.str(c, "type"))) assertNotNull(Json.str(c, "path"), server.store.file(Json.str(c, "path")));
        return found[0];
    }

    /** A project with no share for the person in charge (0%): 平均分配 of 3001 between 王强 and 刘洋 books 1501 and 1500, no more than the total. */
    @Test
    public void averageSplitKeepsToTheTotal() throws Exception {
        CzProjectHomeActivity home = openHome(loginAs(BOSS));
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);
        JsonObject p = submit(create, "0%");
        handBack(home, create);
        CzProjectDetailActivity detail = confirmed(home, p);
        click(detail.findViewById(R.id.iv_add_histroy));
        AllotCzDetailActivity allot = next(detail, AllotCzDetailActivity.class);
        waitShown(allot, "确认下达");
        ((EditText) allot.findViewById(R.id.et_name)).setText("设备调试");
        click(allot.findViewById(R.id.wbt_average));
        click(inDialog("确定"));
        ((EditText) allot.findViewById(R.id.et_production_sum)).setText("3001");
        waitFor("the split", () -> !"0".equals(((TextView) row(allot.findViewById(R.id.rcl_cz), "刘洋").findViewById(R.id.et_duty_score)).getText().toString()));
        int before = server.store.list("czApplies").size();
        click(allot.findViewById(R.id.submitlinear));
        click(inDialog("确定"));
        waitFor("the value issued", () -> server.store.list("czApplies").size() > before);
        assertEquals(3001, sharesOf(server.store.list("czApplies").get(before)));
    }

    /** The new project's form filled in (name, request, value, 王强 in charge, 刘洋 taking part) and submitted: the stored project. */
    private JsonObject submit(CreateCzProjectActivity create) {
        return submit(create, null);
    }

    /** As above, the person in charge's share (项目负责人抽成) picked first when a percent is given. */
    private JsonObject submit(CreateCzProjectActivity create, String percent) {
        create.etTaskName.setText("二号产线改造");
        create.etTaskRequest.setText("月底前完成设备安装调试");
        create.etBaseCz.setText("20000");
        // the person in charge and a member, picked in the company's people
        click(create.findViewById(R.id.rl_master));
        idleFor(300);
        pickPeople(create, follow(create, ConcactsMemberActivity.class), "王强");
        click(create.findViewById(R.id.rl_mate_name));
        pickPeople(create, follow(create, RewardTargetChooseActivity.class), "刘洋");
        if (percent != null) {
            click(create.findViewById(R.id.rl_manager_cz));
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((com.mivara.app.yiqi.view.NumberPickerView) picker.findViewById(R.id.np_percent)).setValue(
                    java.util.Arrays.asList(create.getResources().getStringArray(R.array.percents)).indexOf(percent));
            click(picker.findViewById(R.id.datePicConfirm));
        }
        click(create.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the new project", () -> !server.store.list("czProjects").isEmpty());
        waitFor("the form closed", create::isFinishing);
        return server.store.list("czProjects").get(0);
    }

    /** The project opened from the list and confirmed by its creator. */
    private CzProjectDetailActivity confirmed(CzProjectHomeActivity home, JsonObject p) {
        waitRow(home, "二号产线改造");
        ListView list = projects(home);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CzProjectDetailActivity detail = next(home, CzProjectDetailActivity.class);
        waitShown(detail, "二号产线改造");
        click(detail.findViewById(R.id.ll_confirm));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_first));
        waitFor("the confirmation", () -> "2".equals(Json.str(p, "state")));
        return detail;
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
        return openWithSlowAnswer("/system/getQueryByQxIdIOS.html", () -> openWorkEntry(main, 24, CzProjectHomeActivity.class));
    }

    /** 李娜 (执行部) keys in a project (录入项目): who may create projects is set in its settings, and its creator is chosen among them. */
    @Test
    public void whoMayCreateProjects() throws Exception {
        CzProjectHomeActivity home = openHome(loginAs("13800000002"));
        ExpandableSelector add = home.findViewById(R.id.iv_expand);
        click(add.getChildAt(add.getChildCount() - 1));
        click(withDescription(add, "录入项目"));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);
        click(create.findViewById(R.id.msgActionBarconfirm));                  // 更多: the projects' settings
        CzModleSettingActivity setting = follow(create, CzModleSettingActivity.class);
        click(setting.findViewById(R.id.rl_create_power));
        pickPeople(setting, follow(setting, CreaterPowerActivity.class), "赵敏");      // one person picked is one person kept
        assertEquals("1人", text(setting, R.id.tv_create_number));
        click(setting.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved setting", () -> "1004".equals(Json.str(server.store.single("czProjectSetting"), "createCzids")));

        pick(create, create.findViewById(R.id.rl_create), MasterSelectActivity.class, choose -> {
            RecyclerView people = choose.findViewById(R.id.rcl_memeber);
            waitFor("those who may create", () -> row(people, "赵敏") != null);
            assertEquals(null, row(people, "王强"));
            click(row(people, "赵敏"));
            click(choose.findViewById(R.id.ll_commit));
        });
        assertEquals("赵敏", text(create, R.id.tv_create_name));
    }

    /** With 赵敏 alone set to create projects and no one set to check them, the people who may check them are everyone. */
    @Test
    public void checkersAreNotTheCreators() throws Exception {
        CreateCzProjectActivity create = keyIn(openHome(loginAs("13800000002")));
        click(create.findViewById(R.id.msgActionBarconfirm));
        CzModleSettingActivity setting = follow(create, CzModleSettingActivity.class);
        click(setting.findViewById(R.id.rl_create_power));
        pickPeople(setting, follow(setting, CreaterPowerActivity.class), "赵敏");
        click(setting.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved setting", () -> "1004".equals(Json.str(server.store.single("czProjectSetting"), "createCzids")));
        java.util.List<String> names = new java.util.ArrayList<>();
        new com.mivara.app.part_cz.cz_project.net.impl.MasterSelectImpl().requestCzCheckList(new com.mivara.app.yiqi.base.IrqListener<java.util.ArrayList<com.mivara.app.part_cz.cz_project.entity.EmpInfo>>() {
            public void getNetResult(java.util.ArrayList<com.mivara.app.part_cz.cz_project.entity.EmpInfo> people) {
                for (com.mivara.app.part_cz.cz_project.entity.EmpInfo e : people) names.add(e.getEmployeename());
            }
            public void getNetError(String error) { names.add(error); }
            public void getNetResultCode(int code, String msg) { names.add(msg); }
        });
        waitFor("the people who may check", () -> !names.isEmpty());
        org.junit.Assert.assertTrue(names.toString(), names.contains("王强") && names.contains("赵敏"));
    }

    /** A keyed-in project (录入项目): its person in charge, copied people, then the person in charge's picker again: it opens. */
    @Test
    public void personInChargeAfterCopiedPeople() throws Exception {
        CreateCzProjectActivity create = keyIn(openHome(loginAs("13800000002")));
        click(create.findViewById(R.id.rl_master));
        idleFor(300);
        pickPeople(create, follow(create, ConcactsMemberActivity.class), "王强");
        click(create.findViewById(R.id.rl_chaosong_name));
        pickPeople(create, follow(create, com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity.class), "赵敏");
        click(create.findViewById(R.id.rl_master));
        idleFor(300);
        follow(create, ConcactsMemberActivity.class);
    }

    /** Who may create projects: one picked, then another found by a search, both kept. */
    @Test
    public void createPowerKeptThroughSearch() throws Exception {
        CreateCzProjectActivity create = keyIn(openHome(loginAs("13800000002")));
        click(create.findViewById(R.id.msgActionBarconfirm));
        CzModleSettingActivity setting = follow(create, CzModleSettingActivity.class);
        click(setting.findViewById(R.id.rl_create_power));
        CreaterPowerActivity picker = follow(setting, CreaterPowerActivity.class);
        android.widget.ExpandableListView people = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people to pick", () -> people.getExpandableListAdapter().getGroupCount() > 0);
        tap(people, "赵敏");
        ((EditText) picker.findViewById(R.id.edit_search)).setText("王");
        tap(people, "王强");
        pickPeople(setting, picker);
        assertEquals("2人", text(setting, R.id.tv_create_number));
    }

    private CreateCzProjectActivity keyIn(CzProjectHomeActivity home) {
        ExpandableSelector add = home.findViewById(R.id.iv_expand);
        click(add.getChildAt(add.getChildCount() - 1));
        click(withDescription(add, "录入项目"));
        return follow(home, CreateCzProjectActivity.class);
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
