package com.mivara.app.part_oa.oa_test;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_test.activity.AllotTestScoreActivity;
import com.mivara.app.part_oa.oa_test.activity.EmployeeTestActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeMasterExamActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeEmpExamActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Jobs 48 and 49: an employee answers the seeded paper's topics; the stand-in scores them from the right answers. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest extends CzSupport {

    @Test
    public void takeAnExam() {
        HomeEmpExamActivity home = openWorkEntry(loginAs(WORKER), 22, HomeEmpExamActivity.class);
        ListView lv = home.findViewById(R.id.rwAudtPullLstView);
        waitFor("the paper's topics", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        assertEquals("漏答  2题", text(home, R.id.test_leak));
        int first = lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(first, null, lv);
        click(row.findViewById(R.id.tv_state));
        EmployeeTestActivity test = follow(home, EmployeeTestActivity.class);
        RecyclerView options = test.findViewById(R.id.recyclerView);
        waitFor("the topic", () -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);

        click(test.findViewById(R.id.confirmBtn));
        assertNotNull("the empty answer is refused", inDialog("请选择您的答案"));

        layout(options, 1600);
        click(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_rel));
        click(test.findViewById(R.id.confirmBtn));
        waitFor("the scored answer", () -> "答题错误".contentEquals(((TextView) test.findViewById(R.id.tv_answer_result)).getText()));
        assertEquals("-1分", text(test, R.id.tv_score));
        List<JsonObject> answers = server.store.list("examAnswers");
        assertEquals("2", Json.str(answers.get(0), "xyAnswer"));
        assertEquals("1005", Json.str(answers.get(0), "employeeid"));
    }

    /** Job 49: the manager sees the employees' exam results and awards the scores of their answers. */
    @Test
    public void awardTheScoresOfAnswers() {
        server.store.employee("1001").addProperty("ranking", "2");
        server.store.add("examAnswers", Json.obj("employeeid", "1005", "employeename", "刘洋", "examTopicId", "T1",
                "examTestPaper", "P1", "xyAnswer", "1", "state", "1", "score", 2, "granted", "0"), "id");
        HomeMasterExamActivity home = openWorkEntry(loginAs(BOSS), 22, HomeMasterExamActivity.class);
        waitFor("the paper's batch", () -> home.getSupportFragmentManager().getFragments().size() > 0);
        idleFor(1000);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_exam)).setCurrentItem(1);
        View page = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof com.mivara.app.part_oa.oa_test.fragment.ExamScoreCountFragment) page = f.getView();
        View scorePage = page;
        ListView scores = scorePage.findViewById(R.id.lv_score);
        waitFor("the score counts", () -> scores.getAdapter() != null && scores.getAdapter().getCount() == 1);
        assertEquals("全部试题2题", ((TextView) scorePage.findViewById(R.id.tv_exam_count)).getText().toString());

        click(scorePage.findViewById(R.id.iv_allot_jf));
        AllotTestScoreActivity allot = follow(home, AllotTestScoreActivity.class);
        waitFor("the answers to award", () -> items(allot, R.id.rcl_exam_score).size() == 1);
        assertEquals("2", text(allot, R.id.tv_award_total));
        RecyclerView rcl = allot.findViewById(R.id.rcl_exam_score);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rcl.getAdapter();
        a.getOnItemChildClickListener().onItemChildClick(a, rcl, 0);     // nobody chosen
        click(allot.findViewById(R.id.ll_commit));
        assertEquals(0, server.store.list("examGrants").size());
        a.getOnItemChildClickListener().onItemChildClick(a, rcl, 0);
        click(allot.findViewById(R.id.ll_commit));
        waitFor("the award", allot::isFinishing);
        JsonObject grant = server.store.list("examGrants").get(0);
        assertEquals("1005", Json.str(grant, "employeeid"));
        assertEquals(2, (int) Json.num(grant, "score", 0));
        assertEquals(1, server.store.find("notices", Json.obj("employeeid", "1005", "title", "答题得分")).size());
    }
}
