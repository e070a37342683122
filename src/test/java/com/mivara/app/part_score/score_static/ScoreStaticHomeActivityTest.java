/*
 * Exercises the fixed-points screens, first as BOSS and then as WORKER: an item is created, an
 * existing item is given to a person, and the result is read back in the worker's points home.
 * Both tests reach the person in the same way: they find the shown ListView whose rows contain the
 * name, scan its adapter for that row, and tap its tv_manager control to open the personal screen,
 * which leads on to the add screen. The grant is checked in the fake server's jfGdEmp collection
 * and, after reloginAs, in ScoreHomeActivity. Two private helpers collect a row's texts and find
 * the visible view for an id.
 */
package com.mivara.app.part_score.score_static;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_search.activity.ScoreHomeActivity;
import com.mivara.app.part_score.score_search.activity.ScoreTableKindActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStandardDetailActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStaticAddActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStaticHomeActivity;
import com.mivara.app.part_score.score_static.activity.ScoreStaticPersonalActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new fixed points item (能力量化 → 标准 → 添加) of the kind 学历, then the items list; the item given to a person counts in his 我的积分, and stays out of his table's other 大类. */
@RunWith(RobolectricTestRunner.class)
public class ScoreStaticHomeActivityTest extends ScoreSupport {

    @Test
    public void addItemThenListed() {
        ScoreStaticHomeActivity home = openWorkEntry(loginAs(BOSS), 23, ScoreStaticHomeActivity.class);
        ((TabLayout) home.findViewById(R.id.tab_static)).getTabAt(1).select();
        waitRow(home, "本科学历");
        click(shown(home, R.id.iv_add));
        // The intent is peeked before next launches the screen, so it can be paired with the item
        // screen's result in receiveResult below.
        Intent add = shadowOf(home).peekNextStartedActivity();
        ScoreStandardDetailActivity item = next(home, ScoreStandardDetailActivity.class);

        ((EditText) item.findViewById(R.id.et_score_name)).setText("硕士学历");
        click(item.findViewById(R.id.rl_sle_duty));                 // the kind: the picker's first, 学历
        Dialog kinds = ShadowDialog.getLatestDialog();
        // Confirming without turning the picker keeps its first entry.
        click(kinds.findViewById(R.id.datePicConfirm));
        ((EditText) item.findViewById(R.id.et_score)).setText("150");
        ((EditText) item.findViewById(R.id.et_detail)).setText("全日制硕士研究生");
        click(item.findViewById(R.id.ll_commit));
        waitFor("the item saved", item::isFinishing);

        // Robolectric does not pass a finished screen's result back on its own; receiveResult
        // hands the result code and intent to the home screen, which then lists the new item.
        shadowOf(home).receiveResult(add, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        waitRow(home, "硕士学历");

        // given to 刘洋 (no items yet: 配置) from the people tab, then his 我的积分 counts it under 能力量化
        ((TabLayout) home.findViewById(R.id.tab_static)).getTabAt(0).select();
        waitRow(home, "刘洋");
        // Of all shown lists whose rows contain the name, the last one found is kept.
        ListView people = null;
        for (android.view.View v : allViews(home.getWindow().getDecorView()))
            if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() != null && rowTexts((ListView) v).contains("刘洋")) people = (ListView) v;
        // The loop has no bound of its own and relies on waitRow having shown that the row exists.
        int i = 0;
        while (!texts(people.getAdapter().getView(i, null, people)).contains("刘洋")) i++;
        click(people.getAdapter().getView(i, null, people).findViewById(R.id.tv_manager));
        ScoreStaticPersonalActivity personal = next(home, ScoreStaticPersonalActivity.class);
        click(personal.findViewById(R.id.msgActionBarBoxFilter));
        click(inDialog("添加固定积分项"));
        ScoreStaticAddActivity give = next(personal, ScoreStaticAddActivity.class);
        // The item given is the existing 本科学历, not the new 150-point one, so the totals below
        // depend on its score.
        waitRow(give, "本科学历");
        ListView items = give.findViewById(R.id.lv_set);
        int j = 0;
        while (!texts(items.getAdapter().getView(j, null, items)).contains("本科学历")) j++;
        // Tapping this control on the item's row marks it, and the commit then opens a confirm
        // dialog.
        click(items.getAdapter().getView(j, null, items).findViewById(R.id.tv_remove));
        click(give.findViewById(R.id.ll_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Exactly one stored assignment after the confirm shows the grant went through.
        waitFor("the item given", () -> server.store.list("jfGdEmp").size() == 1);

        // reloginAs switches to the worker, whose home must now add the item's score to the
        // month's points.
        ScoreHomeActivity mine = openWorkEntry(reloginAs(WORKER), 0, ScoreHomeActivity.class);
        waitShown(mine, "103分");                                    // 3 this month, 100 more
        waitRow(mine, mine.getString(R.string.title_nllh));
        // Each shown list with the 能力量化 title row is checked; the row right after the title holds
        // its score, 100分, which with the month's 3 gives the 103 above.
        for (android.view.View v : allViews(mine.getWindow().getDecorView()))
            if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() != null && rowTexts((ListView) v).contains(mine.getString(R.string.title_nllh))) {
                List<String> rows = rowTexts((ListView) v);
                assertEquals("100分", rows.get(rows.indexOf(mine.getString(R.string.title_nllh)) + 1));
            }
        // his 奖分 table: the 大类 生产管理 lists its own events, without the fixed item of 学历
        ((TabLayout) mine.findViewById(R.id.tab_score)).getTabAt(1).select();
        // The second tab lists the 大类, and waiting on 学历 shows the table has loaded before 生产管理 is
        // opened.
        waitRow(mine, "学历");
        tapRow(mine, "生产管理");
        ScoreTableKindActivity kind = next(mine, ScoreTableKindActivity.class);
        waitRow(kind, "按时完成生产任务");
        // The kind screen lists only that 大类's events, so the fixed item must not appear there.
        org.junit.Assert.assertFalse(rowTexts(kind.findViewById(R.id.lv)).contains("本科学历"));
    }

    @Test
    public void givenItemsNotSentTwice() {
        ScoreStaticHomeActivity home = openWorkEntry(loginAs(BOSS), 23, ScoreStaticHomeActivity.class);
        waitRow(home, "刘洋");
        ListView people = null;
        for (android.view.View v : allViews(home.getWindow().getDecorView()))
            if (v instanceof ListView && v.isShown() && ((ListView) v).getAdapter() != null && rowTexts((ListView) v).contains("刘洋")) people = (ListView) v;
        int i = 0;
        while (!texts(people.getAdapter().getView(i, null, people)).contains("刘洋")) i++;
        click(people.getAdapter().getView(i, null, people).findViewById(R.id.tv_manager));
        ScoreStaticPersonalActivity personal = next(home, ScoreStaticPersonalActivity.class);
        click(personal.findViewById(R.id.msgActionBarBoxFilter));
        click(inDialog("添加固定积分项"));
        ScoreStaticAddActivity give = next(personal, ScoreStaticAddActivity.class);
        waitRow(give, "本科学历");
        ListView items = give.findViewById(R.id.lv_set);
        int j = 0;
        while (!texts(items.getAdapter().getView(j, null, items)).contains("本科学历")) j++;
        click(items.getAdapter().getView(j, null, items).findViewById(R.id.tv_remove));
        click(give.findViewById(R.id.ll_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Both conditions are needed: the assignment stored and the list reloaded with its
        // selection count cleared, since tv_number starts with 已选 while something is marked.
        waitFor("the list reloaded", () -> server.store.list("jfGdEmp").size() == 1 && !text(give, R.id.tv_number).startsWith("已选"));
        // the list comes back with nothing checked: 确定 asks for a choice rather than giving the item again
        click(give.findViewById(R.id.ll_commit));
        // A second commit with nothing marked must stop at the prompt instead of storing the item
        // again.
        org.junit.Assert.assertNotNull(inDialog("请选择固定积分项"));
    }

    /**
     * Gathers every text under a view through collectTexts and is used to test whether an adapter
     * row contains a name.
     */
    private static List<String> texts(android.view.View v) {
        List<String> out = new java.util.ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    /**
     * Several views can carry one id, so the first shown one is returned; findViewById is the
     * fallback when none is shown and may return a hidden view or null.
     */
    private static android.view.View shown(android.app.Activity a, int id) {
        for (android.view.View v : allViews(a.getWindow().getDecorView())) if (v.getId() == id && v.isShown()) return v;
        return a.findViewById(id);
    }
}
