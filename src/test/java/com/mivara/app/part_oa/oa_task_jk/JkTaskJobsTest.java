package com.mivara.app.part_oa.oa_task_jk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity;
import com.mivara.app.part_oa.oa_schedule.OaSupport;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleDetailActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkMemberDetailActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.RewardTaskInfoActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskHomeActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandrdSlelectAcitity;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Reply;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A manager's reward/deduction quota of the current ten-day cycle against the points she gave (issued in the
 * grant form and audited), a member's progress picked in the member picker, and a member's quota changed in the task
 * management.
 */
@RunWith(RobolectricTestRunner.class)
public class JkTaskJobsTest extends OaSupport {

    /** 李娜 (执行部), a manager with a quota of her own (seed: JT3). */
    private static final String MANAGER = "13800000002";

    /**
     * 李娜 (a manager with a quota), reminded of it on the main screen, issues reward points; the month's ranking and the
     * cycle's progress count them once they pass the audit.
     */
    @Test
    public void progressOfTheCycleFromTheGivenPoints() {
        // the main screen's reminder, once a window: days 6-10, 16-20 and 26-31 the ten days under way, the other days (not
        // in the hours 0-1 and 12-13) the ten days just ended; she has given nothing of her quota (20, 5 points, 3, 1 times)
        java.util.Calendar now = java.util.Calendar.getInstance();
        int day = now.get(java.util.Calendar.DATE);
        boolean current = day >= 6 && day <= 10 || day >= 16 && day <= 20 || day >= 26;
        com.mivara.app.home.activity.NewMainActivity main = loginAs(MANAGER);
        if (current || now.get(java.util.Calendar.HOUR) > 1) {
            waitFor("the reminder", () -> inShownDialog(current ? R.id.hint_tv : R.id.finish_num) != null);
            if (current) assertTrue(inShownDialog(R.id.hint_tv).getText().toString().contains(main.ToDBC("还差奖分20分，扣分5分，奖励次数3次，扣分次数1次")));
            else assertTrue(inShownDialog(R.id.finish_num).getText().toString().endsWith("奖扣任务得分：-25分"));
        }
        issueAndAudit(main);
        JkTaskHomeActivity home = openQuotas(reloginAs(MANAGER));
        // the month's ranking counts her one grant (条) to one person (人次) of 8 points
        ListView ranks = home.findViewById(R.id.listView);
        waitFor("her row in the ranking", () -> ranks.getAdapter() != null && ranks.getAdapter().getCount() > ranks.getHeaderViewsCount());
        View mine = ranks.getAdapter().getView(ranks.getHeaderViewsCount(), null, ranks);
        assertEquals("李娜|1条|1人次|8分", text(mine, R.id.itemScoDetailLabName) + "|" + text(mine, R.id.itemScoDetailScore) + "|"
                + text(mine, R.id.itemTasknum) + "|" + text(mine, R.id.itemTaskscore));
        assertEquals("1条", text(home, R.id.tv_score_count));
        // her row opens what she gave, with the event typed in the grant form
        ranks.performItemClick(mine, ranks.getHeaderViewsCount(), 0);
        PinnedHeaderListView given = follow(home, JkMemberDetailActivity.class).findViewById(R.id.lv);
        waitFor("her grants", () -> given.getAdapter() != null && given.getAdapter().getCount() == 2);
        assertEquals("按时完成三号线换模", text(given.getAdapter().getView(1, null, given), R.id.tv_event));
        ViewPager pages = home.findViewById(R.id.vp_task);
        pages.setCurrentItem(1);
        idle();
        // quota 20 reward / 5 deduction points: 12 + 5 missing, one point lost for each
        waitFor("the cycle's progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "-17分") && hasText(home.getWindow().getDecorView(), "8分");
        });

        // she looks at the workshop head's progress, picked among the members with a quota: nothing given yet
        click(home.findViewById(R.id.iv_slelect_member));
        pickPeople(home, RewardTaskInfoActivity.class, "王强");
        waitFor("the member's progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "-25分");
        });
    }

    /** 李娜 taps the workshop head in the member picker and looks for him by name: he stays picked through the search. */
    @Test
    public void aMemberPickedBeforeASearchStaysPicked() {
        JkTaskHomeActivity home = openQuotas(loginAs(MANAGER));
        ((ViewPager) home.findViewById(R.id.vp_task)).setCurrentItem(1);
        idle();
        waitFor("her own progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "李娜-执行部");
        });
        click(home.findViewById(R.id.iv_slelect_member));
        RewardTaskInfoActivity picker = follow(home, RewardTaskInfoActivity.class);
        ExpandableListView lv = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people to pick", () -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() > 0);
        android.widget.ExpandableListAdapter a = lv.getExpandableListAdapter();
        int g = 0, c = -1;
        for (; c < 0; g++) {
            for (int i = 0; i < a.getChildrenCount(g); i++) if (hasText(a.getChildView(g, i, false, null, lv), "王强")) c = i;
        }
        lv.expandGroup(g - 1);
        lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g - 1, c)), 0);
        click(picker.findViewById(R.id.table_before_search));
        ((EditText) picker.findViewById(R.id.edit_search)).setText("王");
        TextView found = lv.getExpandableListAdapter().getChildView(0, 0, true, null, lv).findViewById(R.id.itemSubEventLabName);
        assertEquals("王强", found.getText().toString());
        assertEquals("王强 shown picked", picker.getResources().getColor(R.color.themcolor), found.getCurrentTextColor());
        click(picker.findViewById(R.id.text_search_cancel));
        click(picker.findViewById(R.id.tarChoBtnSubmit));
        assertTrue("the picker closes with 王强", picker.isFinishing());
        assertEquals("1003", shadowOf(picker).getResultIntent().getStringExtra("empid"));
        returnTo(home, picker);
        waitFor("the member's progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "王强-生产部");
        });
    }

    /** 李娜 looks at her own progress, then at another ten days of the month: those are hers too. */
    @Test
    public void herProgressOfAnotherTenDays() {
        JkTaskHomeActivity home = openQuotas(loginAs(MANAGER));
        ViewPager pages = home.findViewById(R.id.vp_task);
        pages.setCurrentItem(1);
        idle();
        waitFor("her own progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "李娜-执行部");
        });
        View progress = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        ViewPager tens = progress.findViewById(R.id.vp_jk);
        int other = tens.getCurrentItem() == 0 ? 1 : 0;
        click(progress.findViewById(other == 0 ? R.id.rb_top : R.id.rb_mid));
        android.widget.GridView cells = ((androidx.fragment.app.FragmentPagerAdapter) tens.getAdapter()).getItem(other).getView().findViewById(R.id.listView);
        waitFor("the other ten days' progress", () -> cells.getAdapter() != null && cells.getAdapter().getCount() == 4);
    }

    /** The owner raises a member's reward quota from the task management. */
    @Test
    public void changeAMembersQuota() {
        JkTaskHomeActivity home = openQuotas(loginAs(BOSS));
        waitFor("the management entry", () -> "管理".equals(text(home, R.id.tv_mng)));
        click(home.findViewById(R.id.rl_mng));
        JkTaskCycleActivity cycles = follow(home, JkTaskCycleActivity.class);
        ((com.google.android.material.tabs.TabLayout) cycles.findViewById(R.id.tab_task)).getTabAt(1).select();
        ListView quotas = cycles.findViewById(R.id.lv_detail);
        waitFor("the quotas", () -> quotas.getAdapter() != null && quotas.getAdapter().getCount() == 3);
        // 奖分下限最低 orders them by reward points, 张伟's 30 last
        dropDown(cycles.findViewById(R.id.ssb_order), "奖分下限最低");
        waitFor("张伟's quota last", () -> hasText(quotas.getAdapter().getView(2, null, quotas), "张伟"));
        int at = 0;
        while (!hasText(quotas.getAdapter().getView(at, null, quotas), "王强")) at++;
        click(quotas.getAdapter().getView(at, null, quotas).findViewById(R.id.tv_manager));
        JkTaskCycleDetailActivity quota = follow(cycles, JkTaskCycleDetailActivity.class);
        waitFor("the quota", () -> "20".equals(text(quota, R.id.et_jf_cycle)));
        assertEquals("王强|张伟|2026年01月05日 09:00", text(quota, R.id.tv_task_name) + "|" + text(quota, R.id.tv_check_name) + "|" + text(quota, R.id.tv_edit_time));
        ((EditText) quota.findViewById(R.id.et_jf_cycle)).setText("25");
        click(quota.findViewById(R.id.msgActionBarText));
        waitFor("the saved quota", () -> Json.num(server.store.get("jkTargets", "jktargetid", "JT2"), "cyclejfb", 0) == 25);
        assertEquals("张伟", Json.str(server.store.get("jkTargets", "jktargetid", "JT2"), "lastUpdatePeople"));
    }

    /** A member's quota that failed to load: the owner's 保存 sends nothing and the screen stays. */
    @Test
    public void saveAQuotaThatFailedToLoad() {
        JkTaskHomeActivity home = openQuotas(loginAs(BOSS));
        waitFor("the management entry", () -> "管理".equals(text(home, R.id.tv_mng)));
        click(home.findViewById(R.id.rl_mng));
        JkTaskCycleActivity cycles = follow(home, JkTaskCycleActivity.class);
        ((com.google.android.material.tabs.TabLayout) cycles.findViewById(R.id.tab_task)).getTabAt(1).select();
        ListView quotas = cycles.findViewById(R.id.lv_detail);
        waitFor("the quotas", () -> quotas.getAdapter() != null && quotas.getAdapter().getCount() == 3);
        String path = "/grant/selectJkTarget.html";
        server.Route answer = server.router.routes().get(path);
        server.router.routes().put(path, req -> {
            throw Reply.fail("网络繁忙");
        });
        try {
            click(quotas.getAdapter().getView(0, null, quotas).findViewById(R.id.tv_manager));
            JkTaskCycleDetailActivity quota = follow(cycles, JkTaskCycleDetailActivity.class);
            waitFor("the refusal", () -> inDialog("网络繁忙") != null);
            click(quota.findViewById(R.id.msgActionBarText));
            idleFor(500);
            assertTrue(!quota.isFinishing());
        } finally {
            server.router.routes().put(path, answer);
        }
    }

    /**
     * 李娜 issues (奖扣下达) 8 reward points to 刘洋 by the standard 按时完成生产任务 in the grant form; its auditor 王强
     * passes it from his audit list.
     */
    private void issueAndAudit(com.mivara.app.home.activity.NewMainActivity main) {
        JkAuditHomeActivity grants = openWorkEntry(main, 6, JkAuditHomeActivity.class);
        menu(grants, R.id.iv_expand, "奖扣下达");
        JkAuditDetailActivity issue = follow(grants, JkAuditDetailActivity.class);
        click(issue.findViewById(R.id.rl_object));
        pickPeople(issue, RewardTargetChooseActivity.class, "刘洋");
        click(issue.findViewById(R.id.rl_standard));
        JkStandrdSlelectAcitity standards = follow(issue, JkStandrdSlelectAcitity.class);
        ExpandableListView elv = standards.findViewById(R.id.elv_sent_wages);
        waitFor("the standards", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() > 0);
        click(elv.getExpandableListAdapter().getChildView(0, 0, false, null, elv).findViewById(R.id.ll_root));
        click(standards.findViewById(R.id.tv_commit));
        returnTo(issue, standards);
        ((EditText) issue.findViewById(R.id.incident_name)).setText("按时完成三号线换模");
        ((EditText) issue.findViewById(R.id.et_max_a)).setText("8");
        click(issue.findViewById(R.id.ll_commit));
        waitFor("the grant to audit", () -> server.store.list("jfGrants").size() == 1);
        JsonObject grant = server.store.list("jfGrants").get(0);
        assertEquals("2|王强|1003", Json.str(grant, "status") + "|" + Json.str(grant, "auditid"));

        JkAuditHomeActivity audits = openWorkEntry(reloginAs(HEAD), 6, JkAuditHomeActivity.class);
        PinnedHeaderListView lv = find(audits.getWindow().getDecorView(), PinnedHeaderListView.class);
        waitFor("the grant to audit", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        JkAuditDetailActivity detail = follow(audits, JkAuditDetailActivity.class);
        waitFor("the grant", () -> detail.findViewById(R.id.checkSubmit).isShown());
        click(detail.findViewById(R.id.checkSubmit));
        NewEventCheckRemarkActivity remark = follow(detail, NewEventCheckRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_reason)).setText("属实");
        click(remark.findViewById(R.id.tv_commit));
        returnTo(detail, remark);
        waitFor("the audit", () -> "3".equals(Json.str(grant, "status")));
    }

    /** The quota home from the Work tab; as on a device, it lays out its pages before the server's answers arrive. */
    private JkTaskHomeActivity openQuotas(com.mivara.app.home.activity.NewMainActivity main) {
        synchronized (server.store) {
            JkTaskHomeActivity home = openWorkEntry(main, 2, JkTaskHomeActivity.class);
            layout(home);
            idleFor(100);
            return home;
        }
    }

    private static void layout(JkTaskHomeActivity a) {
        layout(a.getWindow().getDecorView());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text view of the id in a dialog shown, or null. */
    private static TextView inShownDialog(int id) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d.getWindow().getDecorView().findViewById(id);
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
