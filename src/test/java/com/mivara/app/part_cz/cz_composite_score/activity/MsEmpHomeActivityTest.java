package com.mivara.app.part_cz.cz_composite_score.activity;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Job 72: my composite score of last month, the average of my raters' scores. */
@RunWith(RobolectricTestRunner.class)
public class MsEmpHomeActivityTest extends CzSupport {

    @Test
    public void myScoreIsTheAverageOfMyRatings() {
        String last = TimeUtil.getYearMonth(TimeUtil.getPreMonth());
        // the two raters of 生产部评分组 rated 刘洋 last month
        server.store.add("msScores", Json.obj("groupid", "MG1", "userid", "1005", "scorer", "1001", "month", last, "score", 88, "type", "1"), "id");
        server.store.add("msScores", Json.obj("groupid", "MG1", "userid", "1005", "scorer", "1002", "month", last, "score", 91, "type", "1"), "id");
        NewMainActivity main = loginAs(WORKER);
        MsEmpHomeActivity home = openWorkEntry(main, 26, MsEmpHomeActivity.class);
        waitFor("my score", () -> text(home, R.id.tv_score).endsWith("分"));
        assertEquals("89.5分", text(home, R.id.tv_score));
        assertEquals("最高89.5分", text(home, R.id.tv_max_score));
    }
}
