package com.mivara.app.part_score.score_search;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.part_score.score_search.activity.ScoreHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 52: my points (Work tab 我的积分): the month's figures, then the deduction events of the month and one event's detail. */
@RunWith(RobolectricTestRunner.class)
public class ScoreHomeActivityTest extends ScoreSupport {

    @Test
    public void myPointsAndAwardEvents() {
        ScoreHomeActivity home = openWorkEntry(loginAs(WORKER), 0, ScoreHomeActivity.class);
        // seeded for 刘洋 this month: +5 (按时完成生产任务) and -2 (无故迟到)
        waitShown(home, "3分");
        assertEquals("生产部-刘洋", text(home, R.id.tv_dept));
        assertEquals("第3名", text(home, R.id.tv_score_rank));

        click(home.findViewById(R.id.rb_deduct));
        waitRow(home, "无故迟到");
        // its detail: the standard it was booked by, with the standard's score ranges
        com.mivara.app.yiqi.base.PinnedHeaderListView list = null;
        for (android.view.View v : allViews(home.getWindow().getDecorView()))
            if (v instanceof com.mivara.app.yiqi.base.PinnedHeaderListView && v.isShown()) list = (com.mivara.app.yiqi.base.PinnedHeaderListView) v;
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        ScoreEventDetailActivity detail = next(home, ScoreEventDetailActivity.class);
        waitShown(detail, "无故迟到一次");
        assertEquals("0-5", text(detail, R.id.tv_dur_a));
        assertEquals("1-5", text(detail, R.id.tv_dur_b));
    }
}
