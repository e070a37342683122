package com.mivara.app.home.part_contact;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_contact.activity.AddDepartmentActivity;
import com.mivara.app.home.part_contact.activity.AddEmployeeActivity;
import com.mivara.app.home.part_contact.activity.AddOrRenameDepartmentActivity;
import com.mivara.app.home.part_contact.activity.ChoseDepartmentActivity;
import com.mivara.app.home.part_contact.activity.ECChatActivity;
import com.mivara.app.home.part_contact.activity.ECChatGroupActivity;
import com.mivara.app.home.part_contact.activity.EmployeeInfoActivity;
import com.mivara.app.home.part_contact.activity.GroupContactsActivity;
import com.mivara.app.home.part_contact.activity.GroupDeailActivity;
import com.mivara.app.home.part_contact.activity.PositionsActivity;
import com.mivara.app.home.part_contact.activity.RolesActivity;
import com.mivara.app.home.part_contact.activity.UpdateGroupActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Json;
import server.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The directory and a profile; adding a department and an employee; chatting; creating and renaming groups. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest extends CzSupport {

    private ExpandableListView openContacts(NewMainActivity main) {
        click(main.findViewById(R.id.mainBtnTask));
        ExpandableListView elv = main.findViewById(R.id.elv_dept);
        waitFor("the directory", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 5);
        return elv;
    }

    /** Signs in as the manager (1001); the chat sign-in runs on the login's own thread: waits for it too. */
    private NewMainActivity loginToChat() {
        NewMainActivity main = loginAs(BOSS);
        waitFor("the chat sign-in", () -> "1001".equals(EMClient.getInstance().getCurrentUser()));
        return main;
    }

    /** The directory's 生产部 (group 3, after the company's 企业负责人, 执行部 and 管理层), its second person (刘洋): tapped, the profile opens. */
    private EmployeeInfoActivity openProfileOfLiu(NewMainActivity main) {
        ExpandableListView elv = openContacts(main);
        elv.expandGroup(3);
        int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 1)) ;
        elv.performItemClick(null, flat, 0);
        EmployeeInfoActivity info = follow(main, EmployeeInfoActivity.class);
        waitFor("the profile", () -> "刘洋".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));
        return info;
    }

    /** The directory lists the departments and their people; tapping one opens the profile. */
    @Test
    public void browseTheDirectoryAndAProfile() {
        NewMainActivity main = loginAs(BOSS);
        EmployeeInfoActivity info = openProfileOfLiu(main);
        assertEquals("5位联系人", ((TextView) main.findViewById(R.id.total_num)).getText().toString());
        assertEquals("生产部", text(info, R.id.tv_departmentname));
    }

    /** The directory fails to load; tapping the search box and then 取消 brings the box back, still without a list. */
    @Test
    public void cancelTheSearchWhenTheDirectoryFailed() {
        NewMainActivity main = loginAs(BOSS);
        openTheDirectoryWhile(main, req -> {
            throw new Error("the server is down");
        });
        click(main.findViewById(R.id.table_before_search));
        click(main.findViewById(R.id.text_search_cancel));
        assertEquals(View.VISIBLE, main.findViewById(R.id.table_before_search).getVisibility());
        assertEquals(null, ((ExpandableListView) main.findViewById(R.id.elv_dept)).getExpandableListAdapter());
    }

    /** The server refuses the directory (a status other than 0): its loading closes all the same. */
    @Test
    public void aRefusedDirectoryClosesItsLoading() {
        openTheDirectoryWhile(loginAs(BOSS), req -> {
            throw Reply.fail("查询失败");
        });
    }

    /** Taps the contacts tab while the directory answers as {@code route} does, until its loading closes. */
    void openTheDirectoryWhile(NewMainActivity main, server.Route route) {
        String path = "/jktransmit/list.html";
        server.Route answer = server.router.routes().get(path);
        boolean[] asked = new boolean[1];
        server.router.routes().put(path, req -> {
            asked[0] = true;
            return route.handle(req);
        });
        try {
            click(main.findViewById(R.id.mainBtnTask));
            waitFor("the directory's loading to close", () -> asked[0] && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.router.routes().put(path, answer);
        }
    }

    /** From a colleague's profile to the chat; a text sent is shown and kept in the conversation. */
    @Test
    public void chatWithAColleague() {
        NewMainActivity main = loginToChat();
        EmployeeInfoActivity info = openProfileOfLiu(main);
        click(info.findViewById(R.id.send_message));
        ECChatActivity chat = follow(info, ECChatActivity.class);
        String text = "明早八点到车间碰头";
        ((EditText) first(chat.getWindow().getDecorView(), EditText.class)).setText(text);
        click(findText(chat, "发送"));
        waitFor("the message in the conversation", () -> findText(chat, text) != null);
        // the title and the sender show the names the directory loaded, not the chat ids
        assertNotNull(findText(chat, "刘洋"));
        assertNotNull(findText(chat, "张伟"));
        EMConversation c = EMClient.getInstance().chatManager().getConversation("1005");
        assertEquals(text, ((EMTextMessageBody) c.getLastMessage().getBody()).getMessage());
        assertEquals("1001", c.getLastMessage().getFrom());
    }

    /** A new top-level department is stored and shown in the tree; an empty name is refused. A seeded
     * department (生产部, after the company's fixed 企业负责人, 执行部 and 管理层) is renamed through its swipe menu (编辑). */
    @Test
    public void addADepartment() {
        NewMainActivity main = loginAs(BOSS);
        openContacts(main);
        click(main.findViewById(R.id.tv_add_department));
        AddDepartmentActivity depts = follow(main, AddDepartmentActivity.class);
        click(depts.findViewById(R.id.msgActionBarBoxPlus));
        AddOrRenameDepartmentActivity add = follow(depts, AddOrRenameDepartmentActivity.class);
        click(add.findViewById(R.id.ll_commit));
        assertEquals("请输入部门名称", latestToast());

        ((EditText) add.findViewById(R.id.et_department_name)).setText("质检部");
        ((EditText) add.findViewById(R.id.et_duty_desc)).setText("来料与成品检验");
        click(add.findViewById(R.id.ll_commit));
        waitFor("the saved department", add::isFinishing);
        List<JsonObject> found = server.store.find("departments", Json.obj("departmentname", "质检部"));
        assertEquals(1, found.size());
        assertEquals("0", Json.str(found.get(0), "parentdepartmentid"));
        assertEquals("来料与成品检验", Json.str(found.get(0), "departmentdesc"));
        returnTo(depts, add);
        ListView level1 = depts.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.listView);
        android.widget.ListAdapter a = level1.getAdapter();
        assertEquals("the tree shows it", "质检部", a.getItem(a.getCount() - 1));

        View production = level1.getAdapter().getView(3, null, level1);
        assertEquals("生产部", ((TextView) production.findViewById(R.id.tv_name)).getText().toString());
        click((View) findIn(production, "编辑").getParent());
        AddOrRenameDepartmentActivity edit = follow(depts, AddOrRenameDepartmentActivity.class);
        EditText name = edit.findViewById(R.id.et_department_name);
        assertEquals("生产部", name.getText().toString());
        name.setText("制造部");
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the renamed department", edit::isFinishing);
        assertEquals("制造部", Json.str(server.store.get("departments", "departmentid", "D3"), "departmentname"));
        returnTo(depts, edit);
        assertEquals("制造部", a.getItem(3));
    }

    /** The department screen turned (recreated; the system brings back its level lists) still lists the departments, once. */
    @Test
    public void theDepartmentScreenTurned() {
        NewMainActivity main = loginAs(BOSS);
        openContacts(main);
        click(main.findViewById(R.id.tv_add_department));
        follow(main, AddDepartmentActivity.class);
        ActivityController<?> screen = controllers.get(controllers.size() - 1);
        screen.recreate();
        AddDepartmentActivity turned = (AddDepartmentActivity) screen.get();
        ListView level1 = turned.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.listView);
        waitFor("the departments", () -> level1.getAdapter().getCount() == 5);
        int lists = 0;
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.mivara.app.home.part_contact.fragment.Department1Fragment) lists++;
        }
        assertEquals("one level-1 list, none restored under it", 1, lists);
    }

    /** A sub-department's description changed through its swipe menu (编辑) is what its next 编辑 shows. */
    @Test
    public void editASubDepartmentsDescription() {
        NewMainActivity main = loginAs(BOSS);
        openContacts(main);
        click(main.findViewById(R.id.tv_add_department));
        AddDepartmentActivity depts = follow(main, AddDepartmentActivity.class);
        ListView level1 = depts.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.listView);
        waitFor("the departments", () -> level1.getAdapter().getCount() == 5);
        level1.performItemClick(null, 3, 3);      // 生产部: its sub-departments
        click(depts.findViewById(R.id.msgActionBarBoxPlus));
        AddOrRenameDepartmentActivity add = follow(depts, AddOrRenameDepartmentActivity.class);
        ((EditText) add.findViewById(R.id.et_department_name)).setText("一车间");
        ((EditText) add.findViewById(R.id.et_duty_desc)).setText("总装");
        click(add.findViewById(R.id.ll_commit));
        waitFor("the saved department", add::isFinishing);
        returnTo(depts, add);
        ListView level2 = depts.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.listView);
        click((View) findIn(level2.getAdapter().getView(0, null, level2), "编辑").getParent());
        AddOrRenameDepartmentActivity edit = follow(depts, AddOrRenameDepartmentActivity.class);
        ((EditText) edit.findViewById(R.id.et_duty_desc)).setText("总装与调试");
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the saved description", edit::isFinishing);
        returnTo(depts, edit);
        click((View) findIn(level2.getAdapter().getView(0, null, level2), "编辑").getParent());
        AddOrRenameDepartmentActivity again = follow(depts, AddOrRenameDepartmentActivity.class);
        assertEquals("总装与调试", ((EditText) again.findViewById(R.id.et_duty_desc)).getText().toString());
    }

    /** The contacts' 群组 row: the user's group chats. */
    private ECChatGroupActivity openGroups(NewMainActivity main) {
        openContacts(main);
        click(main.findViewById(R.id.rl_group));
        return follow(main, ECChatGroupActivity.class);
    }

    /** Opens the group chat from the group list: a tap in the middle of its row, as shown on the screen. */
    private ECChatActivity openGroupChat(ECChatGroupActivity groups, String name) {
        ListView list = groups.findViewById(R.id.list);
        View[] row = new View[1];
        waitFor("the group listed", () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (findIn(list.getChildAt(i), name) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        float x = list.getWidth() / 2f, y = row[0].getTop() + row[0].getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        return follow(groups, ECChatActivity.class);
    }

    private static boolean chatGroupNamed(String name) {
        return EMClient.getInstance().groupManager().getAllGroups().stream().anyMatch(g -> name.equals(g.getGroupName()));
    }

    /** Back on a screen that was left open (paused and resumed). */
    private void resume(Activity a) {
        for (ActivityController<?> c : controllers)
            if (c.get() == a) c.pause().resume();
    }

    /** The titles of the group details' tiles (members, then 添加/删除). */
    private static String tiles(GroupDeailActivity detail) {
        GridView grid = detail.findViewById(R.id.group_grid);
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            t.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_title)).getText()).append(' ');
        return t.toString().trim();
    }

    /** 张伟 creates a group chat, renames it in its details and adds 李娜 through the 添加 tile: the tiles show
     * both members; 李娜 then finds the group among her own and reads what 张伟 wrote there. */
    @Test
    public void groupChatWithItsMembers() {
        ECChatGroupActivity groups = openGroups(loginToChat());
        click(groups.findViewById(R.id.create_group));
        UpdateGroupActivity create = follow(groups, UpdateGroupActivity.class);
        ((EditText) create.findViewById(R.id.ed_group)).setText("质量小组");
        click(create.findViewById(R.id.msgActionBarText));
        waitFor("the new group", () -> chatGroupNamed("质量小组"));      // made on the form's own thread
        resume(groups);
        ECChatActivity chat = openGroupChat(groups, "质量小组");
        assertEquals("the title in the screen's bar", "质量小组", text(chat, R.id.msgActionBarLabTitle));
        click(chat.findViewById(R.id.msgActionBarconfirm));      // 详情
        GroupDeailActivity detail = follow(chat, GroupDeailActivity.class);
        waitFor("the owner may rename", () -> detail.findViewById(R.id.update_group_name).isEnabled());
        assertEquals("张伟 添加 删除", tiles(detail));
        click(detail.findViewById(R.id.update_group_name));
        UpdateGroupActivity rename = follow(detail, UpdateGroupActivity.class);
        EditText name = rename.findViewById(R.id.ed_group);
        assertEquals("质量小组", name.getText().toString());
        name.setText("质量攻关小组");
        click(rename.findViewById(R.id.msgActionBarText));
        waitFor("the group renamed", () -> chatGroupNamed("质量攻关小组"));
        resume(detail);
        waitFor("the new name shown", () -> "质量攻关小组".equals(text(detail, R.id.group_name)));

        // 张伟 may change the members (score_myScore off): 添加 lists the company's people outside the group
        ((GridView) detail.findViewById(R.id.group_grid)).performItemClick(null, 1, 1);
        GroupContactsActivity add = follow(detail, GroupContactsActivity.class);
        ListView[] found = new ListView[1];
        waitFor("the people to add", () -> (found[0] = (ListView) first(add.findViewById(R.id.chat_linear), ListView.class)) != null
                && found[0].getAdapter() != null && found[0].getAdapter().getCount() == 4);
        ListView people = found[0];
        int li = 0;
        while (findIn(people.getAdapter().getView(li, null, people), "李娜") == null) li++;
        people.performItemClick(people.getChildAt(li), li, li);
        assertEquals("确定(1)", text(add, R.id.tv_confirm));
        click(add.findViewById(R.id.msgActionBarconfirm));
        waitFor("the members saved", add::isFinishing);
        resume(detail);
        waitFor("the new count shown", () -> "群组成员(2)".equals(text(detail, R.id.group_num)));
        assertEquals("李娜 张伟 添加 删除", tiles(detail));
        ((EditText) first(chat.getWindow().getDecorView(), EditText.class)).setText("今天质量例会改到三点");
        click(findText(chat, "发送"));
        waitFor("the message sent", () -> findText(chat, "今天质量例会改到三点") != null);

        NewMainActivity her = reloginAs("13800000002");
        waitFor("her chat sign-in", () -> "1002".equals(EMClient.getInstance().getCurrentUser()));
        ECChatActivity hers = openGroupChat(openGroups(her), "质量攻关小组");
        waitFor("张伟's message", () -> findText(hers, "今天质量例会改到三点") != null && findText(hers, "张伟") != null);
    }

    /** A group with no name is not made, and the form says so. */
    @Test
    public void aGroupWithoutANameIsNotMade() {
        ECChatGroupActivity groups = openGroups(loginToChat());
        click(groups.findViewById(R.id.create_group));
        UpdateGroupActivity create = follow(groups, UpdateGroupActivity.class);
        click(create.findViewById(R.id.msgActionBarText));
        waitFor("the failure told", () -> "创建失败".equals(latestToast()));
        assertTrue(EMClient.getInstance().groupManager().getAllGroups().isEmpty());
    }

    /** 张伟 opens 添加 in a group's details and leaves the app while the people still load; back, they are listed. */
    @Test
    public void leavingTheAddScreenWhileItLoads() {
        ECChatGroupActivity groups = openGroups(loginToChat());
        click(groups.findViewById(R.id.create_group));
        UpdateGroupActivity create = follow(groups, UpdateGroupActivity.class);
        ((EditText) create.findViewById(R.id.ed_group)).setText("安全小组");
        click(create.findViewById(R.id.msgActionBarText));
        waitFor("the new group", () -> chatGroupNamed("安全小组"));
        resume(groups);
        ECChatActivity chat = openGroupChat(groups, "安全小组");
        click(chat.findViewById(R.id.msgActionBarconfirm));
        GroupDeailActivity detail = follow(chat, GroupDeailActivity.class);
        waitFor("the owner's tiles", () -> detail.findViewById(R.id.update_group_name).isEnabled());
        server.Route answer = server.router.routes().get("/easemob/canAddPeople.html");
        server.router.routes().put("/easemob/canAddPeople.html", req -> {      // as over a network: a moment late
            Thread.sleep(300);
            return answer.handle(req);
        });
        ((GridView) detail.findViewById(R.id.group_grid)).performItemClick(null, 1, 1);
        GroupContactsActivity add = follow(detail, GroupContactsActivity.class);
        ActivityController<?> screen = controllers.get(controllers.size() - 1);
        screen.pause().saveInstanceState(new android.os.Bundle()).stop();      // 张伟 switches to another app
        waitFor("the people's answer", () -> !add.getSupportFragmentManager().getFragments().isEmpty());
        screen.start().resume();
        ListView[] found = new ListView[1];
        waitFor("the people to add", () -> (found[0] = (ListView) first(add.findViewById(R.id.chat_linear), ListView.class)) != null
                && found[0].getAdapter() != null && found[0].getAdapter().getCount() == 4);
    }

    /** A new employee with the department picked in the tree, a duty, a role and a join date. */
    @Test
    public void addAnEmployee() {
        NewMainActivity main = loginAs(BOSS);
        openContacts(main);
        click(main.findViewById(R.id.tv_add_employee));
        AddEmployeeActivity add = follow(main, AddEmployeeActivity.class);
        ((EditText) add.findViewById(R.id.et_employ_name)).setText("陈晨");
        ((EditText) add.findViewById(R.id.et_employ_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_employ_number)).setText("NO009");

        click(add.findViewById(R.id.tv_employ_department));
        ChoseDepartmentActivity tree = follow(add, ChoseDepartmentActivity.class);
        waitFor("the department tree", () -> findText(tree, "企业负责人") != null);
        click(tree.findViewById(R.id.btn_submmit));
        assertEquals("请选择部门", latestToast());
        clickRow(findText(tree, "生产部"));
        click(tree.findViewById(R.id.btn_submmit));
        returnTo(add, tree);
        assertEquals("生产部", text(add, R.id.tv_employ_department));

        click(add.findViewById(R.id.tv_employ_job));
        pick(add, follow(add, PositionsActivity.class), "操作工");
        click(add.findViewById(R.id.tv_employ_role));
        pick(add, follow(add, RolesActivity.class), "员工");
        click(add.findViewById(R.id.tv_employ_join_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, text(add, R.id.tv_employ_join_time));

        click(add.findViewById(R.id.btn_subbmit));
        waitFor("the fixed-score question", () -> ShadowDialog.getLatestDialog().isShowing()
                && findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现在就为他（她）配置固定积分?") != null);
        JsonObject e = server.store.employeeByAccount("13900000009");
        assertNotNull(e);
        assertEquals("陈晨", Json.str(e, "employeename"));
        assertEquals("D3", Json.str(e, "department"));
        assertEquals("操作工", Json.str(e, "dutiesname"));
        assertEquals("员工", Json.str(e, "rolename"));
        assertEquals(today, Json.str(e, "jobtime"));
        // 否: the form closes, and the directory's header counts the new employee
        click(inDialog("否"));
        returnTo(main, add);
        waitFor("the new count", () -> "6位联系人".equals(text(main, R.id.total_num)));
    }

    /** Taps the row (the nearest clickable parent) that holds the view. */
    private static void clickRow(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** In a duty/role list: taps the row with the name, confirms, and hands the choice back. */
    private void pick(Activity caller, Activity picker, String name) {
        ListView lv = picker.findViewById(R.id.lv_departmentrank);
        waitFor("the choices", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        int i = 0;
        while (findIn(lv.getAdapter().getView(i, null, lv), name) == null) i++;
        lv.performItemClick(null, i, i);
        click(picker.findViewById(R.id.btn_sure));
        returnTo(caller, picker);
    }

    /** What the system does when a screen started for a result finishes: hands its result to the caller. */
    private void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    private static TextView findIn(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView f = findIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
