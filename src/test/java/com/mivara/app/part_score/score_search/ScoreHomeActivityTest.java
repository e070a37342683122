package com.mivara.app.part_score.score_search;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.SelectEmployeeActivity;
import com.mivara.app.part_score.score_search.activity.ScoreEventDetailActivity;
import com.mivara.app.part_score.score_search.activity.ScoreHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * My points (Work tab 我的积分): the month's figures, then the deduction events of the month and one event's detail;
 * a manager's 积分查询: another member's month, picked in the member picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreHomeActivityTest extends ScoreSupport {

    @Test
    public void myPointsAndAwardEvents() {
        ScoreHomeActivity home = openWorkEntry(loginAs(WORKER), 0, ScoreHomeActivity.class);
        // seeded for 刘洋 this month: +5 (按时完成生产任务) and -2 (无故迟到)
        waitShown(home, "3分");
        assertEquals("生产部-刘洋", text(home, R.id.tv_dept));
        assertEquals("第2名", text(home, R.id.tv_score_rank));   // behind 王强; the managers (ranking "2") take no place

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

    /** 张伟 may see others' points (score_myScore off, score_query on): 积分查询 shows the member picker; he picks 刘洋. */
    @Test
    public void queryAMembersPoints() {
        ScoreHomeActivity home = openWorkEntry(loginAs(BOSS), 4, ScoreHomeActivity.class);
        assertEquals("积分查询", text(home, R.id.tvtitle));
        click(home.findViewById(R.id.iv_slelect_member));
        SelectEmployeeActivity picker = next(home, SelectEmployeeActivity.class);
        android.widget.ExpandableListView elv = picker.findViewById(R.id.elv_selectemployee);
        waitFor("the departments", () -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() > 0);
        tap(elv, "刘洋");
        click(picker.findViewById(R.id.btn_confirm));
        handBack(home, picker);
        waitShown(home, "生产部-刘洋");
        waitShown(home, "3分");
    }
}
