/*
 * Drives the salary-group screens end to end on Robolectric as the boss. Each test opens the
 * manager screen, taps its action-bar button and launches the create form from the Intent that tap
 * started. Each chooser is reached through pick, which is given the form, the row to tap and the
 * chooser's class, and whose lambda works on the chooser it yields. Results are read back from the
 * form's text views, or from server.store once the form is saved. The main test then returns the
 * form's result to the manager, grants create rights, and checks them at two other users' next
 * login.
 */
package com.mivara.app.part_cz.cz_salary.wagesgroup;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesManagerActivity;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.fragment.WagesSettingFragment;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new salary group, made through the app's own forms: its members, managers and checkers picked on
 * the real pickers, its working hours, base pay, allowances and deductions; the saved group answers its
 * managers and checkers again.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateWagesGroupActivityTest extends WagesSupport {

    @Test
    public void createASalaryGroup() {
        WagesHomeActivity home = wagesHome(BOSS);
        WagesManagerActivity manager = wagesManager(home);
        assertEquals(View.VISIBLE, createShown(manager));
        click(manager.findViewById(R.id.managerActionBarText));
        // The Intent is kept in open because it serves twice: it launches the form here, and it is
        // handed back at receiveResult below so the manager can pair the form's result with this
        // request.
        Intent open = nextStarted(manager);
        CreateWagesGroupActivity create = launch(CreateWagesGroupActivity.class, open);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("包装组");
        ((EditText) create.findViewById(R.id.et_base_wages)).setText("30000");

        pick(create, create.findViewById(R.id.rl_gourp_select), GroupMemberActivity.class, members -> {
            ExpandableListView elv = members.findViewById(R.id.tarChoLstView);
            waitFor("the people not yet in a group", () -> elv.getExpandableListAdapter() != null);
            // 行政部: 李娜
            elv.expandGroup(1);
            // The view is laid out after expanding group 1 so that 李娜's row exists as a view for
            // findText; clicking that item ticks her, and ll_commit returns the choice to the
            // form.
            layout(members.getWindow().getDecorView());
            View li = findText(members, "李娜");
            assertNotNull("李娜 to pick", li);
            elv.performItemClick(li, elv.getPositionForView(li), 0);
            click(members.findViewById(R.id.ll_commit));
        });
        // The same MemberSelectActivity picker serves both the managers row (张伟) and the checkers
        // row (王强); choose ticks one name and commits.
        pick(create, create.findViewById(R.id.rl_wages_mng_power), MemberSelectActivity.class, picker -> choose(picker, "张伟"));
        pick(create, create.findViewById(R.id.rl_value_check), MemberSelectActivity.class, picker -> choose(picker, "王强"));
        // The hours screen is submitted untouched, so the form shows that screen's default, which
        // the next line expects to read as 40.0 hours a week.
        pick(create, create.findViewById(R.id.rl_standard), StandardWorkingHoursActivity.class, hours -> {
            click(hours.findViewById(R.id.evChoBtnSubmit));
        });
        assertEquals("每周工作40.0小时", text(create, R.id.tv_hour_count));
        pick(create, create.findViewById(R.id.rl_base_wages), BaseWagesSettingActivity.class, base -> {
            RecyclerView rows = base.findViewById(R.id.rcl_base_wages);
            // Without this layout the RecyclerView has no child views, and getChildAt(0) would
            // return null.
            layout(rows);
            ((EditText) rows.getChildAt(0).findViewById(R.id.et_money)).setText("2200");
            click(base.findViewById(R.id.evChoBtnSubmit));
        });
        // The 2200 typed on the first row comes back with one decimal, as ¥2200.0, and not as the
        // 30000 typed into et_base_wages.
        assertEquals("¥2200.0", text(create, R.id.tv_base_count));
        // The well-pay, personal well-pay and deduction screens are each submitted untouched
        // before the form is committed.
        pick(create, create.findViewById(R.id.rl_well_wages), WellWagesSettingActivity.class, well -> click(well.findViewById(R.id.evChoBtnSubmit)));
        pick(create, create.findViewById(R.id.rl_personal_well), PersonalWellWagesActivity.class, own -> {
            click(own.findViewById(R.id.evChoBtnSubmit));
        });
        pick(create, create.findViewById(R.id.rl_take_of), TakeOffWagesActivity.class, off -> {
            click(off.findViewById(R.id.evChoBtnSubmit));
        });

        click(create.findViewById(R.id.tv_commit));
        // The form finishing is the sign that the save went through, so the store is read only
        // after it.
        waitFor("the saved group", create::isFinishing);
        // The group is found by its salaryname. empids holds only 李娜's id, 1002. The first value
        // of the first jizhun entry is the 2200 base pay, compared within 0.01 because it is a
        // float.
        JsonObject g = server.store.get("salaryGroups", "salaryname", "包装组");
        assertEquals("1002", Json.str(g, "empids"));
        assertEquals(2200f, Json.num(g.getAsJsonArray("jizhun").get(0).getAsJsonObject(), "values", 0), 0.01f);

        // the saved group opens with its managers and checkers
        WagesSettingFragment settings = fragment(manager, WagesSettingFragment.class);
        RecyclerView rcl = settings.getView().findViewById(R.id.rcl_group_wages);
        // The manager is handed the form's result code for the open request. After that, its list
        // is expected to reach two groups: the one already there plus 包装组.
        shadowOf(manager).receiveResult(open, shadowOf(create).getResultCode(), null);
        waitFor("the new group in the list", () -> ((BaseQuickAdapter<?, ?>) rcl.getAdapter()).getData().size() == 2);
        // 新建权限: 张伟 (seeded, ticked) gives it to 李娜 too; only those given it see 新建薪资组
        pick(manager, settings.getView().findViewById(R.id.rl_create_power), HelperApplySettingChooseActivity.class, people -> {
            ExpandableListView elv = people.findViewById(R.id.tarChoLstView);
            // The picker is usable only once its adapter exists and has at least one group. tap
            // then ticks 李娜, and the dialog's 确定 confirms the grant.
            waitFor("the people", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() > 0);
            tap(elv, "李娜");
            click(people.findViewById(R.id.tarChoBtnSubmit));
            click(inDialog("确定"));
        });
        // 2人 is the count after the grant: 张伟 and 李娜.
        waitFor("the two who may create", () -> "2人".equals(text(manager, R.id.tv_create_power)));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<OaSalaryGroup, ?> groups = (BaseQuickAdapter<OaSalaryGroup, ?>) rcl.getAdapter();
        // With two groups in the list, 包装组 is at index 0 or 1, whichever row holds its name.
        int at = "包装组".equals(groups.getData().get(0).getSalaryname()) ? 0 : 1;
        // A bare View carrying the id tv_change_info is passed to the adapter's child-click
        // listener for row at, as if that row's edit button were tapped, so no row has to be laid
        // out.
        View edit = new View(manager);
        edit.setId(R.id.tv_change_info);
        groups.getOnItemChildClickListener().onItemChildClick(groups, edit, at);
        ChangeWagesGroupActivity change = follow(manager, ChangeWagesGroupActivity.class);
        // Waiting for 1人 gives the change screen time to load the group; that one manager is 张伟,
        // picked on the form.
        waitFor("the group's managers", () -> "1人".equals(text(change, R.id.tv_mng_power_number)));
        // 王强, and the company's head (企业负责人), whom the picker always adds
        assertEquals("2人", text(change, R.id.tv_value_check_number));

        // at their next login 李娜, given 新建权限, sees 新建薪资组; 赵敏 does not
        assertEquals(View.VISIBLE, createShown(wagesManager(wagesHome(reloginAs("13800000002")))));
        assertEquals(View.GONE, createShown(wagesManager(wagesHome(reloginAs("13800000004")))));
    }

    /** 新建薪资组 on the manager's 薪资设置 page. */
    private static int createShown(WagesManagerActivity manager) {
        // settingsPage runs first so that the button's visibility is read with that page showing.
        settingsPage(manager);
        return manager.findViewById(R.id.managerActionBarText).getVisibility();
    }

    /** Ticks the person on the member picker and confirms. */
    void choose(MemberSelectActivity picker, String name) {
        RecyclerView people = picker.findViewById(R.id.rcl_memeber);
        // The picker's list fills in after it opens, so the row is waited for, then looked up
        // again for the click.
        waitFor(name + " to pick", () -> row(people, name) != null);
        click(row(people, name).findViewById(R.id.rl_root));
        click(picker.findViewById(R.id.ll_commit));
    }

    /** A name that no one has, typed after one that matched, leaves no member rows in the picker. */
    @Test
    public void aSearchThatMatchesNoOneEmptiesThePicker() {
        WagesManagerActivity manager = wagesManager(wagesHome(BOSS));
        click(manager.findViewById(R.id.managerActionBarText));
        // The manager screen's button starts the form, and nextStarted yields the Intent used to
        // launch it.
        CreateWagesGroupActivity create = launch(CreateWagesGroupActivity.class, nextStarted(manager));
        pick(create, create.findViewById(R.id.rl_wages_mng_power), MemberSelectActivity.class, picker -> {
            RecyclerView people = picker.findViewById(R.id.rcl_memeber);
            waitFor("the people", () -> row(people, "张伟") != null);
            EditText search = picker.findViewById(R.id.edit_search);
            // 张 still matches 张伟, while 张无忌 matches no one and empties the list. Clearing the text
            // brings 张伟 back so that choose can find him.
            search.setText("张");
            assertNotNull(row(people, "张伟"));
            search.setText("张无忌");
            assertEquals(null, row(people, "张伟"));
            search.setText("");
            choose(picker, "张伟");
        });
        // The single manager ticked shows on the form as 1人.
        assertEquals("1人", text(create, R.id.tv_mng_power_number));
    }

    /** On a device that writes a decimal comma (German) the standard working hours still come back. */
    @Test
    public void standardHoursComeBackUnderADecimalCommaLocale() {
        WagesManagerActivity manager = wagesManager(wagesHome(BOSS));
        click(manager.findViewById(R.id.managerActionBarText));
        CreateWagesGroupActivity create = launch(CreateWagesGroupActivity.class, nextStarted(manager));
        // The default locale is saved and set to GERMANY only around the chooser. finally puts it
        // back even if the pick fails, so no later code runs under it.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            pick(create, create.findViewById(R.id.rl_standard), StandardWorkingHoursActivity.class,
                    hours -> click(hours.findViewById(R.id.evChoBtnSubmit)));
        } finally {
            java.util.Locale.setDefault(locale);
        }
        // Under GERMANY a locale-formatted 40.0 would read 40,0, yet the form must still show
        // 40.0.
        assertEquals("每周工作40.0小时", text(create, R.id.tv_hour_count));
    }

    /** Standard hours picked on the hours picker (7小时50分钟) come back to the picker as they were picked. */
    @Test
    public void standardHoursPickedOnThePicker() {
        WagesManagerActivity manager = wagesManager(wagesHome(BOSS));
        click(manager.findViewById(R.id.managerActionBarText));
        CreateWagesGroupActivity create = launch(CreateWagesGroupActivity.class, nextStarted(manager));
        pick(create, create.findViewById(R.id.rl_standard), StandardWorkingHoursActivity.class, hours -> {
            click(hours.findViewById(R.id.rl_more));
            // rl_more opens the hours dialog, which is taken as the latest dialog. Its two
            // NumberPickerViews are set to 7 hours and 50 minutes and confirmed before the screen
            // is submitted.
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((com.mivara.app.yiqi.view.NumberPickerView) picker.findViewById(R.id.np_hours)).setValue(7);
            ((com.mivara.app.yiqi.view.NumberPickerView) picker.findViewById(R.id.np_minute)).setValue(50);
            click(picker.findViewById(R.id.datePicConfirm));
            click(hours.findViewById(R.id.evChoBtnSubmit));
        });
        pick(create, create.findViewById(R.id.rl_standard), StandardWorkingHoursActivity.class, hours -> {
            // On the second opening the dialog must show 7 and 50. It is then cancelled rather
            // than confirmed, and the screen is submitted to return to the form.
            click(hours.findViewById(R.id.rl_more));
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(7, ((com.mivara.app.yiqi.view.NumberPickerView) picker.findViewById(R.id.np_hours)).getValue());
            assertEquals(50, ((com.mivara.app.yiqi.view.NumberPickerView) picker.findViewById(R.id.np_minute)).getValue());
            click(picker.findViewById(R.id.datePicCancel));
            click(hours.findViewById(R.id.evChoBtnSubmit));
        });
    }
}
