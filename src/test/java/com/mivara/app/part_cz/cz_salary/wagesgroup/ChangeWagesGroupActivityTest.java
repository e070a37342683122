/*
 * Tests editing the one seeded salary group from the manager's settings page. The group card must
 * show its two people. In the member screen 李娜 is added and 王强 removed; these changes are written
 * to the store before the group's own commit. The allowances are passed through unchanged, an
 * empty name is refused with a toast, and a new name and guaranteed value are then saved and read
 * back from the salaryGroups record SG1. The names helper flattens an expandable list into a
 * string to compare member order.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.fragment.WagesSettingFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/**
 * Changing a salary group (name, guaranteed output value, its allowances as seeded); an empty name is
 * refused; the group's week starts with its working days. The payslips are computed from these settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeWagesGroupActivityTest extends WagesSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void changeTheSalaryGroup() {
        WagesHomeActivity home = wagesHome(BOSS);
        WagesManagerActivity manager = wagesManager(home);
        WagesSettingFragment settings = fragment(manager, WagesSettingFragment.class);
        RecyclerView rcl = settings.getView().findViewById(R.id.rcl_group_wages);
        // Exactly one group must be loaded before the cast that gives typed access to its
        // OaSalaryGroup data.
        waitFor("the salary groups", () -> rcl.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rcl.getAdapter()).getData().size() == 1);
        BaseQuickAdapter<OaSalaryGroup, ?> groups = (BaseQuickAdapter<OaSalaryGroup, ?>) rcl.getAdapter();
        assertEquals("生产组", groups.getData().get(0).getSalaryname());
        // the card names its people and counts them
        View card = row(rcl, "生产组");
        // Count and names are joined into one string, so one assertion covers both text views.
        assertEquals("2人 王强,刘洋", ((android.widget.TextView) card.findViewById(R.id.tv_mate_number)).getText() + " "
                + ((android.widget.TextView) card.findViewById(R.id.tv_person)).getText());
        // The settings page is shown before the edit is triggered.
        settingsPage(manager);
        View edit = new View(manager);
        edit.setId(R.id.tv_change_info);
        // The child-click listener is called with a view carrying the id tv_change_info at
        // position 0, as tapping the first card's edit control does.
        groups.getOnItemChildClickListener().onItemChildClick(groups, edit, 0);
        ChangeWagesGroupActivity change = follow(manager, ChangeWagesGroupActivity.class);
        EditText name = change.findViewById(R.id.et_group_name);
        EditText base = change.findViewById(R.id.et_base_wages);
        // Waits until the name field holds the group name, so that the settings have loaded before
        // they are edited.
        waitFor("the group's settings", () -> "生产组".equals(name.getText().toString()));

        assertEquals("每周工作40.0小时", text(change, R.id.tv_hour_count));
        // 薪资组人员: the group's two; 更多 → 新增人员 adds 李娜, 更多 → 删除人员 takes 王强 out, and the group stays
        pick(change, change.findViewById(R.id.rl_gourp_select), GroupDetailMemberActivity.class, members -> {
            android.widget.ExpandableListView elv = members.findViewById(R.id.tarChoLstView);
            // Names come department after department, so the order also checks the grouping.
            waitFor("the group's members", () -> "[王强, 刘洋]".equals(names(elv)));
            click(members.findViewById(R.id.msgActionBarBoxMore));
            pick(members, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_one), GroupMemberActivity.class, add -> {
                android.widget.ExpandableListView people = add.findViewById(R.id.tarChoLstView);
                // Only people outside any salary group are offered to add.
                waitFor("the people in no group", () -> "[张伟, 李娜, 赵敏]".equals(names(people)));
                tap(people, "李娜");
                click(add.findViewById(R.id.ll_commit));
            });
            // 李娜 comes first because the list orders people by department.
            waitFor("李娜 added", () -> "[李娜, 王强, 刘洋]".equals(names(elv)));
            click(members.findViewById(R.id.msgActionBarBoxMore));
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));
            tap(elv, "王强");
            click(members.findViewById(R.id.ll_commit));
            click(inDialog("确定"));
            // Removing needs both the commit and the 确定 confirmation before the member list
            // updates.
            waitFor("王强 taken out", () -> "[李娜, 刘洋]".equals(names(elv)));
            click(members.findViewById(R.id.msgActionBarBoxBack));
        });
        // The member changes are already in the store at this point, before the group's own
        // commit, with the ids in the order 1005,1002.
        assertEquals("1005,1002", Json.str(server.store.get("salaryGroups", "id", "SG1"), "empids"));
        // the seeded allowances keep the app's own four-character rule
        pick(change, change.findViewById(R.id.rl_well_wages), WellWagesSettingActivity.class, well -> click(well.findViewById(R.id.evChoBtnSubmit)));

        name.setText("");
        click(change.findViewById(R.id.tv_commit));
        // An empty name is refused with this toast, and the screen stays open.
        assertEquals("请填写薪资组名称", latestToast());

        name.setText("生产一组");
        base.setText("4000");
        click(change.findViewById(R.id.tv_commit));
        // The screen finishes only after a successful save, so isFinishing marks the commit.
        waitFor("the saved group", change::isFinishing);
        assertEquals("生产一组", Json.str(server.store.get("salaryGroups", "id", "SG1"), "salaryname"));
        assertEquals("4000", Json.str(server.store.get("salaryGroups", "id", "SG1"), "czbaodi"));
        // After the group's commit the same two ids read 1002,1005, in a different order than
        // after the member screen.
        assertEquals("1002,1005", Json.str(server.store.get("salaryGroups", "id", "SG1"), "empids"));
    }

    /** The people of a list by department, department after department. */
    static String names(android.widget.ExpandableListView elv) {
        // A missing adapter yields [], and each child view is built fresh with no reused view. The
        // result uses List.toString form, e.g. [王强, 刘洋].
        android.widget.ExpandableListAdapter a = elv.getExpandableListAdapter();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int g = 0; a != null && g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                out.add(((android.widget.TextView) a.getChildView(g, c, false, null, elv).findViewById(R.id.itemSubEventLabName)).getText().toString());
        return out.toString();
    }
}
