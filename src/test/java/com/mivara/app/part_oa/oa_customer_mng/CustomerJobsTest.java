/*
 * Runs the customer module end to end in Robolectric against the fake server, with one login for
 * each role. The receiver opens a customer, posts a note and sends the customer back to the public
 * pool. The manager lists, filters and allocates customers and manages who may allocate and
 * receive them. Entry type 100 is opened only after the Apps tab has loaded its module flags,
 * which the openWorkEntry override waits for. allotToTheReceiver is the shared route to the
 * allocation screen with the single receiver already chosen. shownDialogSays and says search view
 * trees for exact texts.
 */
package com.mivara.app.part_oa.oa_customer_mng;

import android.view.View;

import com.google.gson.JsonObject;
import com.mivara.app.part_oa.oa_schedule.OaSupport;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerAllotMngActivity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_customer_mng.activity.ChangeHistoryActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerAllotActivity;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerEmpHomeActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerMngHomeActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerReceiveMngActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerSelectActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.PowerMngSingleActivity;
import com.mivara.app.part_oa.oa_customer_mng.activity.CustomerRegistDetailActivity;
import com.mivara.app.part_oa.oa_customer_mng.fragment.ReceiveCustomerFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Customers from the Apps tab, followed up by their receiver (a note, back to the public pool) and
 * allocated by the manager, who also chooses who may allocate.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest extends OaSupport {

    /** The platform company E000102's staff, whose customer module it is: 陈静 allocates, 吴磊 receives (seed). */
    private static final String ALLOTTER = "13800000006", RECEIVER = "13800000007";

    /** Type 100 opens by the module permission that the Apps tab asks for once it shows: the tap waits for its answer. */
    @Override
    protected <T extends android.app.Activity> T openWorkEntry(com.mivara.app.home.activity.NewMainActivity main, int type, Class<T> expected) {
        // Polls until some NewScoreFragment among the main screen's fragments has either flag set;
        // a tap made earlier would happen before the permission answer arrives.
        waitFor("the customer module's permission", () -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mivara.app.home.part_application.NewScoreFragment)
                .anyMatch(f -> flag(f, "tyDistribution") || flag(f, "tyDocking")));
        return super.openWorkEntry(main, type, expected);
    }

    /**
     * Reads a private boolean through reflection on the fragment's runtime class; getDeclaredField
     * does not search superclasses. A missing field fails the test at once with an AssertionError
     * instead of leaving waitFor to time out.
     */
    private static boolean flag(Object fragment, String name) {
        try {
            java.lang.reflect.Field f = fragment.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The receiver opens his second customer, adds a note, returns the customer to the public pool
     * with a reason, and then finds the customer among those he handed on and in the manager's
     * monthly count.
     */
    @Test
    public void followUpACustomer() {
        CustomerEmpHomeActivity home = openWorkEntry(loginAs(RECEIVER), 100, CustomerEmpHomeActivity.class);
        PinnedHeaderListView lv = home.findViewById(R.id.lv);
        // His list must hold exactly two adapter entries; the customer clicked next is at position
        // 1.
        waitFor("my customers", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        lv.performItemClick(new View(home), 1, 0);
        CustomerRegistDetailActivity detail = follow(home, CustomerRegistDetailActivity.class);
        waitFor("the customer", () -> "华联五金厂".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_enterprise_name)).getText()));
        assertEquals("13900000001", text(detail, R.id.tv_phone));
        assertEquals("陈刚", text(detail, R.id.tv_master_name));

        // his follow-up note on the customer, written without answering a message, joins the customer's messages
        click(detail.findViewById(R.id.rl_msg));
        ((android.widget.EditText) detail.findViewById(R.id.et_comment)).setText("已电话沟通，下周上门演示");
        click(detail.findViewById(R.id.tv_send));
        waitFor("the note among the messages", () -> items(detail, R.id.rcl_comment).size() == 2);
        // The note is stored under the customer's orgId C1, which shows it was attached to that
        // customer and not posted as a reply.
        assertEquals("C1", Json.str(server.store.find("customerMessages", Json.obj("content", "已电话沟通，下周上门演示")).get(0), "orgId"));

        // he cannot move it on: back to the public pool, with the reason (required) kept in its history
        click(detail.findViewById(R.id.rl_reallot));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first commit is made with the reason empty, so the refusal toast must appear and no
        // change may be stored.
        click(dialog.findViewById(R.id.tv_commit));
        assertEquals("请详细填写客户无法推进原因", latestToast());
        ((android.widget.EditText) dialog.findViewById(R.id.et_reason)).setText("客户暂无预算");
        click(dialog.findViewById(R.id.tv_commit));
        // The server's statu for C1 turning 1 is the signal that the customer has reached the
        // public pool.
        waitFor("the customer in the public pool", () -> (int) Json.num(server.store.get("customers", "orgId", "C1"), "statu", 0) == 1);
        // The history screen is launched with the intent that the detail screen started, because
        // Robolectric does not start activities by itself.
        ChangeHistoryActivity history = launch(ChangeHistoryActivity.class, waitForStart(detail));
        waitFor("the history", () -> items(history, R.id.rcl_history).size() == 1);
        assertEquals("转入公海：客户暂无预算", ((CtmAllotHistoryVo) items(history, R.id.rcl_history).get(0)).getRemark());
        // it left him: 转交客户 lists it
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_customer)).setCurrentItem(1);
        PinnedHeaderListView left = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReceiveCustomerFragment).findFirst().get().getView().findViewById(R.id.lv);
        waitFor("the customer among 转交客户", () -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        java.util.List<String> gone = new java.util.ArrayList<>();
        // Only the entry at position 1 is rendered, and its texts must include the customer's
        // name.
        collectTexts(left.getAdapter().getView(1, null, left), gone);
        assertTrue(gone.toString(), gone.contains("华联五金厂"));

        // the manager's allocation row of the receiver counts it among this month's 公海 (none allocated to him today)
        RecyclerView rows = allotToTheReceiver(openWorkEntry(reloginAs(ALLOTTER), 100, CustomerMngHomeActivity.class)).findViewById(R.id.rcl_allot);
        // Lays the list out 1600 pixels tall so that position 0 has a bound view holder;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        layout(rows, 1600);
        java.util.List<String> row = new java.util.ArrayList<>();
        collectTexts(rows.findViewHolderForAdapterPosition(0).itemView, row);
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("吴磊", "公海1家", "累计0家")));
    }

    /**
     * The manager's 全部 tab lists every customer, allocated or not; she allocates an unallocated customer to a
     * receiver; allocating none is refused.
     */
    @Test
    public void allocateACustomer() {
        // The manager sees all four list entries, filters by the receiver, allocates one
        // unallocated customer to him, and then edits the allocator and receiver lists.
        CustomerMngHomeActivity home = openWorkEntry(loginAs(ALLOTTER), 100, CustomerMngHomeActivity.class);
        // The fragment at index 0 is taken as the 全部 page, whose list stays the same view across
        // tab changes.
        PinnedHeaderListView all = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        waitFor("all customers", () -> all.getAdapter() != null && all.getAdapter().getCount() == 4);
        java.util.List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) collectTexts(all.getAdapter().getView(i, null, all), listed);
        // Texts from all four entries are pooled, so the check proves both statuses appear
        // somewhere and does not pair each status with its customer.
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("华联五金厂", "已分配", "宏达塑料制品", "待分配")));
        // 他的 lists only the customer docked to another (吴磊), then 全部 again
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab_customer_user)).getTabAt(2).select();
        // After filtering, there must be two entries and the second must not be 宏达塑料制品.
        waitFor("his customer only", () -> all.getAdapter().getCount() == 2 && !says(all.getAdapter().getView(1, null, all), "宏达塑料制品"));
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab_customer_user)).getTabAt(0).select();
        waitFor("all customers again", () -> all.getAdapter().getCount() == 4);
        CustomerAllotActivity allot = allotToTheReceiver(home);
        waitFor("the count to allocate", () -> "注册未分配1家".contentEquals(((TextView) allot.findViewById(R.id.tv_un_allot_number)).getText()));
        click(allot.findViewById(R.id.ll_commit));
        // The counter reads 注册未分配1家 while nothing has been chosen, and committing then must show
        // the 0家 refusal dialog.
        assertTrue("allocating no customer is refused", shownDialogSays("分配客户不能为0家"));

        RecyclerView rows = allot.findViewById(R.id.rcl_allot);
        layout(rows, 1600);
        // The iv_allot button on the first row opens the customer picker for that row.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_allot));
        CustomerSelectActivity select = follow(allot, CustomerSelectActivity.class);
        PinnedHeaderListView lv = select.findViewById(R.id.lv);
        waitFor("the unallocated customers", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        lv.performItemClick(new View(select), 1, 0);
        click(select.findViewById(R.id.ll_commit));
        returnTo(allot, select);
        // Choosing one customer in the picker turns the counter into 1家.
        assertEquals("1家", ((TextView) allot.findViewById(R.id.tv_allot_number)).getText().toString());
        click(allot.findViewById(R.id.ll_commit));
        // The screen finishing is taken as the sign that the allocation request has returned.
        waitFor("the allocation", allot::isFinishing);
        JsonObject c2 = server.store.get("customers", "orgId", "C2");
        assertEquals("1007", Json.str(c2, "empId"));
        // Exactly one 新客户分配 notice must be stored for employee 1007, so a repeated notice fails
        // the test.
        assertEquals(1, server.store.find("notices", Json.obj("employeeid", "1007", "title", "新客户分配")).size());

        // who may allocate and who receives: she lets the receiver allocate too
        click(home.findViewById(R.id.managerActionBarText));
        CustomerAllotMngActivity powers = follow(home, CustomerAllotMngActivity.class);
        // Both power counters must read 1人 before the change, so that the later 2人 is known to
        // come from this edit.
        waitFor("the people with the powers", () -> "1人".equals(text(powers, R.id.tv_allot_number)) && "1人".equals(text(powers, R.id.tv_receive_power)));
        click(powers.findViewById(R.id.rl_allot_power));
        pickPeople(powers, KqGroupMemberActivity.class, R.id.ll_commit, "吴磊");
        waitFor("the two allocators", () -> "2人".equals(text(powers, R.id.tv_allot_number)));
        assertEquals(2, server.store.list("customerAllotters").size());

        // 对接客户人员: the receiver, taking customers, reads no 暂停
        click(powers.findViewById(R.id.rl_receive_power));
        CustomerReceiveMngActivity receivers = follow(powers, CustomerReceiveMngActivity.class);
        android.widget.ListView people = receivers.findViewById(R.id.lv);
        waitFor("the receivers", () -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        java.util.List<String> row = new java.util.ArrayList<>();
        collectTexts(people.getAdapter().getView(0, null, people), row);
        // The single receiver's row is checked by exact texts: the name must be present and 暂停
        // absent.
        assertTrue(row.toString(), row.contains("吴磊") && !row.contains("暂停"));

        // 更多 → 添加: she, not yet receiving customers, is the one offered, and adds herself
        click(receivers.findViewById(R.id.msgActionBarBoxMore));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_one));
        KqGroupMemberActivity add = follow(receivers, KqGroupMemberActivity.class);
        android.widget.ExpandableListView offered = add.findViewById(R.id.tarChoLstView);
        // The list of people to add must hold exactly one department group with one child, which
        // must be 陈静.
        waitFor("the people to add", () -> offered.getExpandableListAdapter() != null && offered.getExpandableListAdapter().getGroupCount() == 1);
        offered.expandGroup(0);
        assertEquals(1, offered.getExpandableListAdapter().getChildrenCount(0));
        java.util.List<String> names = new java.util.ArrayList<>();
        collectTexts(offered.getExpandableListAdapter().getChildView(0, 0, true, null, offered), names);
        assertTrue(names.toString(), names.contains("陈静"));
        // After group 0 is expanded, flat position 1 is its first child; position 0 is the group
        // header.
        offered.performItemClick(null, 1, 0);
        click(add.findViewById(R.id.ll_commit));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the receiver added", add::isFinishing);
        returnTo(receivers, add);
        waitFor("the two receivers", () -> people.getAdapter().getCount() == 2);
        assertEquals(2, server.store.list("customerReceivers").size());
    }

    /** The manager's allocation screen with the receiver picked among 对接客户人员 (PowerMngSingleActivity). */
    private CustomerAllotActivity allotToTheReceiver(CustomerMngHomeActivity home) {
        // Picks the only person offered in PowerMngSingleActivity and returns to the allocation
        // screen; a second receiver in the seed would break the wait for exactly one.
        click(home.findViewById(R.id.iv_add));
        CustomerAllotActivity allot = follow(home, CustomerAllotActivity.class);
        click(allot.findViewById(R.id.rl_select_member));
        PowerMngSingleActivity pick = follow(allot, PowerMngSingleActivity.class);
        RecyclerView members = pick.findViewById(R.id.rcl_member);
        waitFor("the receivers", () -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        layout(members, 1600);
        // Taps rl_root inside the row, not the row itself, to select the member.
        click(members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root));
        click(pick.findViewById(R.id.tv_commit));
        returnTo(allot, pick);
        return allot;
    }

    /**
     * Checks only the dialogs that are still showing among all those Robolectric has recorded, so
     * an earlier dismissed dialog with the same text does not count.
     */
    private static boolean shownDialogSays(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && says(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; it returns true at
     * the first match and does not match parts of a text.
     */
    private static boolean says(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (says(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Switching to 转交再分配 drops the customers chosen for the receiver, so the count reads 0 and committing is refused. */
    @Test
    public void switchingModeClearsTheChosenCount() {
        // Chooses one customer exactly as allocateACustomer does, so the 1家 shown before the
        // switch proves there was a selection for tv_reallot to clear.
        CustomerAllotActivity allot = allotToTheReceiver(openWorkEntry(loginAs(ALLOTTER), 100, CustomerMngHomeActivity.class));
        RecyclerView rows = allot.findViewById(R.id.rcl_allot);
        layout(rows, 1600);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_allot));
        CustomerSelectActivity select = follow(allot, CustomerSelectActivity.class);
        PinnedHeaderListView lv = select.findViewById(R.id.lv);
        waitFor("the unallocated customers", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        lv.performItemClick(new View(select), 1, 0);
        click(select.findViewById(R.id.ll_commit));
        returnTo(allot, select);
        assertEquals("1家", ((TextView) allot.findViewById(R.id.tv_allot_number)).getText().toString());
        click(allot.findViewById(R.id.tv_reallot));
        assertEquals("0家", ((TextView) allot.findViewById(R.id.tv_allot_number)).getText().toString());
        click(allot.findViewById(R.id.ll_commit));
        assertTrue("allocating no customer is refused", shownDialogSays("分配客户不能为0家"));
    }
}
