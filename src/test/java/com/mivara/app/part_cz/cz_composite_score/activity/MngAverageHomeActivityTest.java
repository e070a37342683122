/*
 * Drives the composite-score screens as the company head. One test builds the fine group, rates 赵敏
 * item by item, reopens the result and follows the averages into her details. The other opens the
 * settings of 生产部评分组 and adds 赵敏 as a rated person. Rows are matched by the texts gathered from
 * their whole view tree, not by position.
 */
package com.mivara.app.part_cz.cz_composite_score.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_composite_score.CompositeSupport;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.fragment.AllMsScoreFragment;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MSGroupCreateActivity;
import com.mivara.app.part_cz.cz_composite_score.group.activity.MsGroupHomeActivity;
import com.mivara.app.part_cz.cz_composite_score.group.fragment.MsMngHomeFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The head rates an employee of a fine scoring group item by item (the items' weights count), sees the
 * rating again, and finds it in the averages, from where the employee's rating details open.
 */
@RunWith(RobolectricTestRunner.class)
public class MngAverageHomeActivityTest extends CompositeSupport {

    @Test
    public void averagesShowTheFineRating() {
        MsMngHomeActivity home = mngHome();
        createFineGroup(home);
        // 工作态度 (weight 3) the best, 业务能力 (2) the middle, 出勤率 (2) the worst grade: (3×95 + 2×77.5 + 2×60) / 7
        MngScoreHomeActivity rate = rateFinely(home, "赵敏", 0, 2, 4);
        ExpandableListView elv = fragment(rate, AllMsScoreFragment.class).getView().findViewById(R.id.elv_score);
        // The weighted mean works out to (285 + 155 + 120) / 7 = 560 / 7 = 80.0, the score waited
        // for on 赵敏's row.
        waitFor("赵敏 rated", () -> texts(child(elv, "赵敏")).contains("80.0分"));
        // Once she is rated, her row opens the success screen showing the grades given, not the
        // rating form.
        click(child(elv, "赵敏").findViewById(R.id.rl_mng));
        MsScareSuccessActivity done = follow(rate, MsScareSuccessActivity.class);
        // There is one entry per rated item, three in the fine group. The worst grade, index 4 of
        // 0..4, reads back as scored number 1.
        waitFor("the grades given", () -> CompositeSupport.<ModleItemVo>items(done, R.id.rcl_care).size() == 3);
        // 出勤率: the worst grade
        assertEquals(1, CompositeSupport.<ModleItemVo>items(done, R.id.rcl_care).get(2).getScorednumb());

        click(home.findViewById(R.id.rl_average));
        MngAverageHomeActivity averages = follow(home, MngAverageHomeActivity.class);
        ListView rows = averages.findViewById(R.id.lv_score);
        waitFor("the averages", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        View zhao = null;
        // The scan keeps the last row whose texts include 赵敏.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (texts(row).contains("赵敏")) zhao = row;
        }
        List<String> t = texts(zhao);
        // The text list is the failure message. 1人已评/3人 counts the head as the only one of the
        // group's three raters who has rated so far.
        assertTrue(t.toString(), t.contains("1人已评/3人") && t.contains("80.0分") && t.contains("0元") && t.contains("94.0%"));
        click(zhao.findViewById(R.id.tv_manager));
        MngPersonalCareActivity details = follow(averages, MngPersonalCareActivity.class);
        waitFor("the employee's score", () -> "80.0分".equals(text(details, R.id.tv_score)));
        assertEquals("赵敏", text(details, R.id.tv_name));
        waitShown(details, "1人");                               // 平均分: how many rated each grade
    }

    /** The head adds 赵敏 to 生产部评分组 through its 设置 → 被综合评分人员 → 更多 → 新增人员. */
    @Test
    public void aRatedPersonJoinsTheGroup() {
        MsMngHomeActivity home = mngHome();
        click(home.findViewById(R.id.rl_score_manager));
        MsGroupHomeActivity groups = follow(home, MsGroupHomeActivity.class);
        RecyclerView rcl = fragment(groups, MsMngHomeFragment.class).getView().findViewById(R.id.rcl_ms);
        waitFor("the scoring group", () -> row(rcl, "生产部评分组") != null);
        click(row(rcl, "生产部评分组").findViewById(R.id.tv_setting_info));
        MSGroupCreateActivity edit = follow(groups, MSGroupCreateActivity.class);
        // Waiting for 2人 makes sure the settings have loaded, so the count after the add starts
        // from a known two.
        waitFor("the group's rated people", () -> "2人".equals(text(edit, R.id.tv_member_number)));
        addMember(edit, R.id.rl_gourp_member, "赵敏");
        assertEquals("3人", text(edit, R.id.tv_member_number));
        // The stored ids are compared as one string, so the check also fixes their order.
        assertEquals("1003,1005,1004", Json.str(server.store.get("msGroups", "id", "MG1"), "userids"));
    }

    /**
     * Gathers every text in the view tree of v, which lets rows be matched by their content.
     */
    static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        collectTexts(v, t);
        return t;
    }
}
