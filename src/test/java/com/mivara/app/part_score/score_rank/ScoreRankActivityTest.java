package com.mivara.app.part_score.score_rank;

import android.widget.ListView;

import com.mivara.app.part_score.ScoreSupport;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreDeailActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreRankActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreRankFilterActivity;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points ranking of my department (Work tab 积分排行), then the points of the one ahead of me; a manager's, of the company, ranks only ranking "1". */
@RunWith(RobolectricTestRunner.class)
public class ScoreRankActivityTest extends ScoreSupport {

    @Test
    public void rankingAndDetailsOfAnother() {
        ScoreRankActivity rank = openWorkEntry(loginAs(WORKER), 1, ScoreRankActivity.class);
        waitShown(rank, "刘洋第 2 名 3 分");
        ListView list = rank.findViewById(R.id.chart_list);
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("8分", ((android.widget.TextView) first.findViewById(R.id.tv_placescore)).getText().toString());
        // the name and points, written white, stand on the coloured strip
        assertEquals(first.findViewById(R.id.rl_placeprogress), first.findViewById(R.id.tv_placename).getParent());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ScoreDeailActivity detail = next(rank, ScoreDeailActivity.class);
        ListView events = detail.findViewById(R.id.rwAudtPullLstView);
        waitFor("王强's events", () -> events.getAdapter() != null && rowTexts(events).contains("按时完成生产任务"));
        assertTrue(rowTexts(events).contains("王强"));
        // 筛选 by the 大类 考勤纪律 over 所有部门: 王强 and 赵敏 (销售部) with none in it, ahead of 刘洋's -2
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity filter = next(rank, ScoreRankFilterActivity.class);
        android.widget.GridView types = filter.findViewById(R.id.gv_type);
        waitFor("the categories", () -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        click(types.getAdapter().getView(2, null, types).findViewById(R.id.wbrBt));
        click(filter.findViewById(R.id.confirmBtn));
        handBack(rank, filter);
        waitShown(rank, "刘洋第 3 名 -2 分");
        // 年度, the year before on the year wheel: this month's -2 is left out
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity year = next(rank, ScoreRankFilterActivity.class);
        waitFor("the categories", () -> ((android.widget.GridView) year.findViewById(R.id.gv_type)).getAdapter() != null);
        click(year.findViewById(R.id.type_year));
        click(year.findViewById(R.id.custom_time_text));
        NumberPickerView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.np_year);
        wheel.smoothScrollToValue(wheel.getValue() - 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        click(year.findViewById(R.id.confirmBtn));
        handBack(rank, year);
        waitFor("last year's ranking", () -> text(rank, R.id.tv_myrank).endsWith(" 0 分"));
        // 自定义 people, then 筛选 → 重置 → 确定: the header reads 所有部门 again, not the old people's 范围 drop-down
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity custom = next(rank, ScoreRankFilterActivity.class);
        waitFor("the departments", () -> ((android.widget.GridView) custom.findViewById(R.id.gv_range)).getAdapter() != null);
        click(custom.findViewById(R.id.custom_range_text));
        pickPeople(custom, next(custom, RewardTargetChooseActivity.class), "王强");
        click(custom.findViewById(R.id.confirmBtn));
        handBack(rank, custom);
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity reset = next(rank, ScoreRankFilterActivity.class);
        waitFor("the lists", () -> ((android.widget.GridView) reset.findViewById(R.id.gv_range)).getAdapter() != null && ((android.widget.GridView) reset.findViewById(R.id.gv_type)).getAdapter() != null);
        click(reset.findViewById(R.id.resetActionBarText));
        click(reset.findViewById(R.id.confirmBtn));
        handBack(rank, reset);
        assertEquals("所有部门", text(rank, R.id.tv_departmentlimit));
        assertEquals(android.view.View.GONE, rank.findViewById(R.id.range_button).getVisibility());
        // a manager (张伟, ranking "2") sees the company's ranking without himself or 李娜 in it
        ScoreRankActivity all = openWorkEntry(reloginAs(BOSS), 1, ScoreRankActivity.class);
        waitShown(all, "张伟不参与积分排名");
        ListView everyone = all.findViewById(R.id.chart_list);
        assertTrue(rowTexts(everyone).contains("刘洋"));
        org.junit.Assert.assertFalse(rowTexts(everyone).contains("张伟") || rowTexts(everyone).contains("李娜"));
    }

    @Test
    public void monthPickedThenPeriodSwitchedBack() {
        ScoreRankActivity rank = openWorkEntry(loginAs(WORKER), 1, ScoreRankActivity.class);
        waitShown(rank, "刘洋第 2 名 3 分");
        // 月度 → a month of last year on the wheel → 年度 → 月度 again: the query is this month's, as the label
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity filter = next(rank, ScoreRankFilterActivity.class);
        click(filter.findViewById(R.id.custom_time_text));
        settle();
        NumberPickerView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.np_year);
        wheel.smoothScrollToValue(wheel.getValue() - 1);
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        click(filter.findViewById(R.id.type_year));
        click(filter.findViewById(R.id.type_month));
        click(filter.findViewById(R.id.confirmBtn));
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-01";
        assertEquals(month, sent(filter));
        handBack(rank, filter);
        // reopened with that state and confirmed as it stands: the same month goes out
        click(rank.findViewById(R.id.rank_filter));
        ScoreRankFilterActivity again = next(rank, ScoreRankFilterActivity.class);
        click(again.findViewById(R.id.confirmBtn));
        assertEquals(month, sent(again));
    }

    private static String sent(ScoreRankFilterActivity filter) {
        return ((com.mivara.app.part_score.score_rank.entity.JfQueryRank) org.robolectric.Shadows.shadowOf(filter).getResultIntent().getSerializableExtra("rank")).getMounth();
    }
}
