package com.mivara.app.part_cz.cz_rank;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The team's ranking of approved output value (my department, this month); a manager's, of the company, ranks only ranking "1". */
@RunWith(RobolectricTestRunner.class)
public class ProductionRankActivityTest extends CzSupport {

    @Test
    public void onlyApprovedValueCountsInTheRanking() {
        NewMainActivity main = declaredAndApproved("订单B加工", 3500);
        declare(main, "订单D加工", 900);                     // still waiting for approval
        ProductionRankActivity rank = openWorkEntry(main, 21, ProductionRankActivity.class);
        waitFor("my place", () -> text(rank, R.id.tv_myrank).contains("名"));
        assertEquals("刘洋第 1 名 3500 元", text(rank, R.id.tv_myrank));
        // 刘洋's row opens his records of the month: 张伟 handled them (产值经办 shows his name, not "张伟|1001")
        android.widget.ListView rows = rank.findViewById(R.id.myScoreRankLstView);
        waitFor("the ranking's rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.performItemClick(rows, 0, 0);
        ProductionDeailActivity detail = follow(rank, ProductionDeailActivity.class);
        waitRow(detail, "订单B加工");
        waitRow(detail, "张伟");
        // 筛选 by the 大类 销售产值: 刘洋's 3500 are 生产产值
        click(rank.findViewById(R.id.rank_filter));
        ProductionRankFilterActivity filter = follow(rank, ProductionRankFilterActivity.class);
        android.widget.GridView types = filter.findViewById(R.id.gv_type);
        waitFor("the categories", () -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        click(types.getAdapter().getView(2, null, types).findViewById(R.id.wbrBt));
        click(filter.findViewById(R.id.confirmBtn));
        handBack(rank, filter);
        waitFor("刘洋's 销售产值", () -> text(rank, R.id.tv_myrank).endsWith(" 0 元"));
        // a manager (张伟, ranking "2") sees the company's ranking without himself or 李娜 in it
        ProductionRankActivity all = openWorkEntry(reloginAs(BOSS), 21, ProductionRankActivity.class);
        waitFor("the company's ranking", () -> text(all, R.id.tv_myrank).equals("张伟不参与产值排名"));
        android.widget.ListView everyone = all.findViewById(R.id.myScoreRankLstView);
        org.junit.Assert.assertTrue(rowTexts(everyone).contains("刘洋") && rowTexts(everyone).contains("3500元"));
        org.junit.Assert.assertFalse(rowTexts(everyone).contains("张伟") || rowTexts(everyone).contains("李娜"));
        // 季度, a quarter of the year before (year wheel one up): 刘洋's 3500 of this month are left out
        click(all.findViewById(R.id.rank_filter));
        ProductionRankFilterActivity quarter = follow(all, ProductionRankFilterActivity.class);
        waitFor("the departments", () -> ((android.widget.GridView) quarter.findViewById(R.id.gv_range)).getAdapter() != null);
        click(quarter.findViewById(R.id.type_quarter));
        click(quarter.findViewById(R.id.custom_time_text));
        NumberPickerView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.np_year);
        wheel.smoothScrollToValue(wheel.getValue() - 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.datePicConfirm));
        click(quarter.findViewById(R.id.confirmBtn));
        handBack(all, quarter);
        waitFor("that quarter's ranking", () -> rowTexts(everyone).contains("刘洋") && !rowTexts(everyone).contains("3500元"));
        // 自定义 range: 刘洋 and 赵敏 picked in the people picker rank alone
        click(all.findViewById(R.id.rank_filter));
        ProductionRankFilterActivity custom = follow(all, ProductionRankFilterActivity.class);
        waitFor("the departments", () -> ((android.widget.GridView) custom.findViewById(R.id.gv_range)).getAdapter() != null);
        click(custom.findViewById(R.id.type_custom_range));
        pickPeople(custom, follow(custom, com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity.class), "刘洋", "赵敏");
        click(custom.findViewById(R.id.confirmBtn));
        handBack(all, custom);
        waitFor("the two picked", () -> rowTexts(everyone).contains("赵敏") && !rowTexts(everyone).contains("王强"));
    }
}
