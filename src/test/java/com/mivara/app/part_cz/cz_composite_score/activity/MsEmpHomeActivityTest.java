package com.mivara.app.part_cz.cz_composite_score.activity;

import com.mivara.app.part_cz.cz_composite_score.CompositeSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * My composite score of last month, as my rater gave it in my fine scoring group; the highest score of
 * the group opens its rating details.
 */
@RunWith(RobolectricTestRunner.class)
public class MsEmpHomeActivityTest extends CompositeSupport {

    @Test
    public void myScoreAndTheHighestScore() {
        // in no scoring group yet, 赵敏 reads the group's figures as 0
        MsEmpHomeActivity none = openWorkEntry(loginAs("13800000004"), 26, MsEmpHomeActivity.class);
        waitFor("my figures", () -> text(none, R.id.tv_max_score).endsWith("分"));
        assertEquals("最高0分|最低0分", text(none, R.id.tv_max_score) + "|" + text(none, R.id.tv_min_score));
        MsMngHomeActivity mng = openWorkEntry(reloginAs(BOSS), 26, MsMngHomeActivity.class);
        createFineGroup(mng);
        // every item of 赵敏 at the best grade but 出勤率 at the middle one: (3×95 + 2×95 + 2×77.5) / 7
        rateFinely(mng, "赵敏", 0, 0, 2);

        MsEmpHomeActivity home = openWorkEntry(reloginAs("13800000004"), 26, MsEmpHomeActivity.class);
        waitFor("my score", () -> text(home, R.id.tv_score).endsWith("分"));
        assertEquals("90.0分", text(home, R.id.tv_score));
        assertEquals("最高90.0分", text(home, R.id.tv_max_score));
        click(home.findViewById(R.id.rl_max_score));
        EmpPersonalCareActivity care = follow(home, EmpPersonalCareActivity.class);
        waitFor("the rating details", () -> "1人已评/3人".equals(text(care, R.id.tv_comment_number)));
        assertEquals("赵敏", text(care, R.id.tv_name));
        // my scores of the year, headed by the latest rated month's
        click(home.findViewById(R.id.rl_my_score));
        EmpPersonalScoreActivity mine = follow(home, EmpPersonalScoreActivity.class);
        waitFor("my year's scores", () -> text(mine, R.id.tv_score).endsWith("分"));
        assertEquals("90.0分|106%", text(mine, R.id.tv_score) + "|" + text(mine, R.id.tv_month_percent));
    }
}
