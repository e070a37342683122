package com.mivara.app.part_score.score_audit;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.JkAuditDetailActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditHomeActivity;
import com.mivara.app.part_score.score_audit.activity.JkAuditSettingActivity;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreRankActivity;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.part_score.score_search.activity.ScoreHomeActivity;
import com.mivara.app.part_score.score_standard.activity.JkStandardHomeAcvitiy;
import com.mivara.app.part_score.score_standard.activity.JkStandrdSlelectAcitity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 张伟 lets 刘洋 apply for several people; 刘洋 applies for reward points (奖扣申请) with a standard,
 * handling it himself; the standard's auditor 王强 passes it from his audit list, and the points count in the ranking
 * and show in 刘洋's points with their standard and event.
 */
@RunWith(RobolectricTestRunner.class)
public class JkAuditHomeActivityTest extends ScoreSupport {

    @Test
    public void applyThenAuditShowsInRanking() {
        letApplyForSeveral("刘洋");
        JkAuditHomeActivity home = openWorkEntry(reloginAs(WORKER), 6, JkAuditHomeActivity.class);
        menu(home, R.id.iv_expand, "奖扣申请");
        JkAuditDetailActivity apply = next(home, JkAuditDetailActivity.class);
        assertEquals("刘洋", text(apply, R.id.tv_jk_object));
        // and 李娜 beside himself, picked in the company's people
        click(apply.findViewById(R.id.rl_object));
        pickPeople(apply, next(apply, RewardTargetChooseActivity.class), "李娜");
        assertEquals("刘洋,李娜", text(apply, R.id.tv_jk_object));

        // the standard: first one of the reward page
        click(apply.findViewById(R.id.rl_standard));
        JkStandrdSlelectAcitity select = next(apply, JkStandrdSlelectAcitity.class);
        ExpandableListView elv = select.findViewById(R.id.elv_sent_wages);
        waitFor("the standards", () -> elv.getExpandableListAdapter() != null);
        elv.getExpandableListAdapter().getChildView(0, 0, false, null, elv).findViewById(R.id.ll_root).performClick();
        click(select.findViewById(R.id.tv_commit));
        handBack(apply, select);

        ((EditText) apply.findViewById(R.id.incident_name)).setText("提前完成月度生产任务");
        // each person's B points on his own row
        androidx.recyclerview.widget.RecyclerView people = apply.findViewById(R.id.rcl_more_person);
        ((EditText) row(people, "刘洋").findViewById(R.id.et_dur_b)).setText("4");
        ((EditText) row(people, "李娜").findViewById(R.id.et_dur_b)).setText("2");
        // the operator: 刘洋 himself, picked in the company's people
        click(apply.findViewById(R.id.rl_operat));
        pickPeople(apply, next(apply, HelperApplySettingChooseActivity.class), "刘洋");
        assertEquals("刘洋", text(apply, R.id.tv_opeart_name));
        click(apply.findViewById(R.id.ll_commit));
        waitFor("the grant", () -> server.store.list("jfGrants").size() == 1);
        JsonObject grant = server.store.list("jfGrants").get(0);
        assertEquals("2", grant.get("status").getAsString());          // to audit, by 王强 (the standard's auditor)
        assertEquals("王强|1003", grant.get("auditid").getAsString());

        // 王强 passes it from his list; not on the 申请设置 list, he may apply for himself only
        NewMainActivity head = reloginAs("13800000003");
        JkAuditHomeActivity audit = openWorkEntry(head, 6, JkAuditHomeActivity.class);
        menu(audit, R.id.iv_expand, "奖扣申请");
        assertFalse(next(audit, JkAuditDetailActivity.class).findViewById(R.id.rl_object).isEnabled());
        com.mivara.app.yiqi.base.PinnedHeaderListView lv = waitList(audit);
        // the row names the standard and, beside it, the event typed
        assertEquals("按时完成生产任务", text(lv.getAdapter().getView(1, null, lv), R.id.tv_standard));
        assertEquals("提前完成月度生产任务", text(lv.getAdapter().getView(1, null, lv), R.id.tv_event));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        JkAuditDetailActivity detail = next(audit, JkAuditDetailActivity.class);
        waitShown(detail, "提前完成月度生产任务");
        // each person with his own points
        androidx.recyclerview.widget.RecyclerView rows = detail.findViewById(R.id.rcl_more_person);
        assertEquals("4", text(row(rows, "刘洋"), R.id.et_dur_b));
        assertEquals("2", text(row(rows, "李娜"), R.id.et_dur_b));
        // over his limit (刘洋 has no personal limit set), so the auditor agrees to the proposal
        click(detail.findViewById(R.id.checkSubmit));
        click(inDialog("同意提议"));
        click(inDialog("确定"));
        waitFor("the audit", () -> "3".equals(grant.get("status").getAsString()));
        // 王强's tabs: 我的 (the grants he sent) holds none, 他的 刘洋's
        com.google.android.material.tabs.TabLayout users = audit.findViewById(R.id.tab_jk_user);
        settle();   // the list's reload after the audit lands before the tab's own answer
        users.getTabAt(1).select();
        waitFor("none of his own", () -> !lv.isShown());
        users.getTabAt(2).select();
        waitFor("刘洋's grant", lv::isShown);
        assertEquals("提前完成月度生产任务", text(lv.getAdapter().getView(1, null, lv), R.id.tv_event));
        // 王强 gives the passed grant a 赞, 刘洋 a 踩: its bar reads both back
        JkAuditDetailActivity liked = passedGrant(head);
        click(liked.findViewById(R.id.bt_z_layout));
        waitFor("the 赞", () -> "1".equals(text(liked, R.id.bt_iv_z)));
        NewMainActivity main = reloginAs(WORKER);
        JkAuditDetailActivity stepped = passedGrant(main);
        click(stepped.findViewById(R.id.bt_c_layout));
        waitFor("the 踩", () -> "1".equals(text(stepped, R.id.bt_iv_c)));
        JkAuditDetailActivity bar = passedGrant(main);
        assertEquals("1|1", text(bar, R.id.bt_iv_z) + "|" + text(bar, R.id.bt_iv_c));

        // 刘洋: 3 + 4 points this month, still behind 王强's 8
        ScoreRankActivity rank = openWorkEntry(main, 1, ScoreRankActivity.class);
        waitShown(rank, "刘洋第 2 名 7 分");

        // his points: the booked record shows the standard it went by and the event he typed, under the screen's title
        ScoreHomeActivity mine = openWorkEntry(main, 0, ScoreHomeActivity.class);
        click(mine.findViewById(R.id.rb_award));
        waitRow(mine, "提前完成月度生产任务");
        for (android.view.View v : allViews(mine.getWindow().getDecorView()))
            if (v instanceof com.mivara.app.yiqi.base.PinnedHeaderListView && v.isShown() && ((com.mivara.app.yiqi.base.PinnedHeaderListView) v).getAdapter() != null) {
                com.mivara.app.yiqi.base.PinnedHeaderListView list = (com.mivara.app.yiqi.base.PinnedHeaderListView) v;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    java.util.List<String> t = new java.util.ArrayList<>();
                    collectTexts(list.getAdapter().getView(i, null, list), t);
                    if (t.contains("提前完成月度生产任务")) list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
                }
            }
        ScoreEventDetailActivity booked = next(mine, ScoreEventDetailActivity.class);
        waitShown(booked, "提前完成月度生产任务");
        assertEquals("按时完成生产任务", text(booked, R.id.standardNameTv));
        assertEquals("提前完成月度生产任务", text(booked, R.id.incident_name));
        assertTrue(visibleTexts(booked).contains("奖扣事件"));
    }

    /** 王强 opens 同意提议 on an over-limit grant, cancels it, then turns the proposal down: the grant is rejected. */
    @Test
    public void rejectProposalAfterCancelledAgree() {
        letApplyForSeveral("刘洋");
        JkAuditHomeActivity home = openWorkEntry(reloginAs(WORKER), 6, JkAuditHomeActivity.class);
        menu(home, R.id.iv_expand, "奖扣申请");
        JkAuditDetailActivity apply = next(home, JkAuditDetailActivity.class);
        click(apply.findViewById(R.id.rl_object));
        pickPeople(apply, next(apply, RewardTargetChooseActivity.class), "李娜");
        click(apply.findViewById(R.id.rl_standard));
        JkStandrdSlelectAcitity select = next(apply, JkStandrdSlelectAcitity.class);
        ExpandableListView elv = select.findViewById(R.id.elv_sent_wages);
        waitFor("the standards", () -> elv.getExpandableListAdapter() != null);
        elv.getExpandableListAdapter().getChildView(0, 0, false, null, elv).findViewById(R.id.ll_root).performClick();
        click(select.findViewById(R.id.tv_commit));
        handBack(apply, select);
        ((EditText) apply.findViewById(R.id.incident_name)).setText("加班抢修设备");
        ((EditText) row(apply.findViewById(R.id.rcl_more_person), "刘洋").findViewById(R.id.et_dur_b)).setText("4");
        click(apply.findViewById(R.id.rl_operat));
        pickPeople(apply, next(apply, HelperApplySettingChooseActivity.class), "刘洋");
        click(apply.findViewById(R.id.ll_commit));
        waitFor("the grant", () -> server.store.list("jfGrants").size() == 1);
        JsonObject grant = server.store.list("jfGrants").get(0);

        JkAuditHomeActivity audit = openWorkEntry(reloginAs("13800000003"), 6, JkAuditHomeActivity.class);
        com.mivara.app.yiqi.base.PinnedHeaderListView lv = waitList(audit);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        JkAuditDetailActivity detail = next(audit, JkAuditDetailActivity.class);
        waitShown(detail, "加班抢修设备");
        click(detail.findViewById(R.id.checkSubmit));
        click(inDialog("同意提议"));
        click(inDialog("取消"));
        click(detail.findViewById(R.id.checkSubmit));
        click(inDialog("驳回提议"));
        click(inDialog("确定"));
        waitFor("the rejection", () -> "4".equals(grant.get("status").getAsString()));
    }

    /**
     * 刘洋, who takes part in the ranking and may issue points, issues by a 可控 standard to two people: a B score over
     * his limit (none set) asks for a proposal; accepted, the row keeps the score and the over-limit warning shows.
     */
    @Test
    public void proposalAcceptedInAnIssuedRowShowsTheWarning() {
        newControlledStandard(openWorkEntry(loginAs(BOSS), 7, JkStandardHomeAcvitiy.class));
        server.store.single("jfRule").getAsJsonArray("targetPowerIds").add("1005");     // 刘洋 may issue

        JkAuditHomeActivity home = openWorkEntry(reloginAs(WORKER), 6, JkAuditHomeActivity.class);
        menu(home, R.id.iv_expand, "奖扣下达");
        JkAuditDetailActivity issue = next(home, JkAuditDetailActivity.class);
        click(issue.findViewById(R.id.rl_object));
        pickPeople(issue, next(issue, RewardTargetChooseActivity.class), "李娜", "王强");
        click(issue.findViewById(R.id.rl_standard));
        JkStandrdSlelectAcitity select = next(issue, JkStandrdSlelectAcitity.class);
        ExpandableListView elv = select.findViewById(R.id.elv_sent_wages);
        waitFor("the standards", () -> elv.getExpandableListAdapter() != null);
        for (int c = 0; c < elv.getExpandableListAdapter().getChildrenCount(0); c++) {
            android.view.View standard = elv.getExpandableListAdapter().getChildView(0, c, false, null, elv);
            List<String> t = new java.util.ArrayList<>();
            collectTexts(standard, t);
            if (t.contains("超额完成月产量")) standard.findViewById(R.id.ll_root).performClick();
        }
        click(select.findViewById(R.id.tv_commit));
        handBack(issue, select);
        androidx.recyclerview.widget.RecyclerView people = issue.findViewById(R.id.rcl_more_person);
        ((EditText) row(people, "李娜").findViewById(R.id.et_dur_b)).setText("3");
        click(inDialog("提交提议"));
        assertEquals("3", text(row(people, "李娜"), R.id.et_dur_b));
        assertTrue(issue.findViewById(R.id.rl_over_power).isShown());
    }

    /** 张伟 lets the person apply for several people at once (申请设置 → 多人奖扣申请权限, picked in the company's people). */
    private void letApplyForSeveral(String name) {
        JkAuditHomeActivity owner = openWorkEntry(loginAs(BOSS), 6, JkAuditHomeActivity.class);
        menu(owner, R.id.iv_expand, "申请设置");
        JkAuditSettingActivity setting = next(owner, JkAuditSettingActivity.class);
        waitShown(setting, "1人");
        click(setting.findViewById(R.id.rl_permission));
        HelperApplySettingChooseActivity picker = next(setting, HelperApplySettingChooseActivity.class);
        ExpandableListView people = picker.findViewById(R.id.tarChoLstView);
        waitFor("the people to pick", () -> people.getExpandableListAdapter() != null && people.getExpandableListAdapter().getGroupCount() > 0);
        tap(people, name);
        click(picker.findViewById(R.id.tarChoBtnSubmit));
        click(inDialog("确定"));                     // 确认添加此2个人员吗？
        handBack(setting, picker);
        assertEquals("2人", text(setting, R.id.tv_permission_num));
        click(setting.findViewById(R.id.tv_commit));
        waitFor("the saved rule", () -> "设置成功".equals(latestToast()));
    }

    /** The person's one grant, passed, opened from his list with its 赞/踩 bar. */
    private JkAuditDetailActivity passedGrant(NewMainActivity main) {
        JkAuditHomeActivity home = openWorkEntry(main, 6, JkAuditHomeActivity.class);
        com.mivara.app.yiqi.base.PinnedHeaderListView lv = waitList(home);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        JkAuditDetailActivity detail = next(home, JkAuditDetailActivity.class);
        waitFor("the 赞/踩 bar", () -> detail.findViewById(R.id.bt_toole_layout).getVisibility() == android.view.View.VISIBLE);
        return detail;
    }

    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private com.mivara.app.yiqi.base.PinnedHeaderListView waitList(Activity a) {
        com.mivara.app.yiqi.base.PinnedHeaderListView[] found = new com.mivara.app.yiqi.base.PinnedHeaderListView[1];
        waitFor("the audit list", () -> {
            idleFor(50);
            for (android.view.View v : allViews(a.getWindow().getDecorView()))
                if (v instanceof com.mivara.app.yiqi.base.PinnedHeaderListView && v.isShown()
                        && ((com.mivara.app.yiqi.base.PinnedHeaderListView) v).getAdapter() != null
                        && ((com.mivara.app.yiqi.base.PinnedHeaderListView) v).getAdapter().getCount() > 1)
                    found[0] = (com.mivara.app.yiqi.base.PinnedHeaderListView) v;
            return found[0] != null;
        });
        return found[0];
    }
}
