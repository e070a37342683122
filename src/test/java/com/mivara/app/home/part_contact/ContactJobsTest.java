package com.mivara.app.home.part_contact;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_contact.activity.AddDepartmentActivity;
import com.mivara.app.home.part_contact.activity.AddOrRenameDepartmentActivity;
import com.mivara.app.home.part_contact.activity.ECChatGroupActivity;
import com.mivara.app.home.part_contact.activity.EmployeeInfoActivity;
import com.mivara.app.home.part_contact.activity.UpdateGroupActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import android.widget.ListView;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-20: the company directory with an employee's profile; adding a department. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest extends CzSupport {

    private ExpandableListView openContacts(NewMainActivity main) {
        click(main.findViewById(R.id.mainBtnTask));
        ExpandableListView elv = main.findViewById(R.id.elv_dept);
        waitFor("the directory", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 4);
        return elv;
    }

    /** Job 18: the directory lists the departments and their people; tapping one opens the profile. */
    @Test
    public void browseTheDirectoryAndAProfile() {
        NewMainActivity main = loginAs(BOSS);
        ExpandableListView elv = openContacts(main);
        assertEquals("5位联系人", ((TextView) main.findViewById(R.id.total_num)).getText().toString());
        elv.expandGroup(2);
        int flat = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1)) ;
        elv.performItemClick(null, flat, 0);
        EmployeeInfoActivity info = follow(main, EmployeeInfoActivity.class);
        waitFor("the profile", () -> "刘洋".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));
        assertEquals("生产部", text(info, R.id.tv_departmentname));
    }

    /** Job 19: a new top-level department is stored and shown in the tree; an empty name is refused. */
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
        shadowOf(depts).receiveResult(shadowOf(depts).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        android.widget.ListView level1 = depts.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.listView);
        android.widget.ListAdapter a = level1.getAdapter();
        assertEquals("the tree shows it", "质检部", a.getItem(a.getCount() - 1));
    }

    /** Job 20: a group chat is created through the chat service and listed among the groups. */
    @Test
    public void createAGroupChat() {
        NewMainActivity main = loginAs(BOSS);
        openContacts(main);
        click(main.findViewById(R.id.rl_group));
        ECChatGroupActivity groups = follow(main, ECChatGroupActivity.class);
        click(groups.findViewById(R.id.create_group));
        UpdateGroupActivity create = follow(groups, UpdateGroupActivity.class);
        ((EditText) create.findViewById(R.id.ed_group)).setText("生产协调群");
        click(create.findViewById(R.id.msgActionBarText));
        waitFor("the new group", () -> {
            for (EMGroup g : EMClient.getInstance().groupManager().getAllGroups())
                if ("生产协调群".equals(g.getGroupName())) return true;
            return false;
        });
        ECChatGroupActivity again = launch(ECChatGroupActivity.class);
        ListView list = again.findViewById(R.id.list);
        waitFor("the group list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        boolean shown = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            shown |= "生产协调群".contentEquals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.group_tv)).getText());
        assertTrue("the group is listed", shown);
    }
}
