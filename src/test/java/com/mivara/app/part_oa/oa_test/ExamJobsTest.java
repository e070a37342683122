/*
 * Drives the exam screens under Robolectric against the test server: a worker (WORKER) answers the
 * first topic of the seeded two-topic paper through answerTheFirstTopic, and the manager (BOSS)
 * checks the results through work entry 22. The manager's home is a ViewPager whose page 0 holds
 * ExamCountFragment (topics) and page 1 ExamScoreCountFragment (people's scores); fragmentView
 * finds their views. Assertions read screen texts and the records the screens leave in
 * server.store ("examAnswers", "examGrants", "notices", "examTopics"). Rows are rebuilt with
 * adapter getView calls, and the close, whoChose, personRow and rowTexts helpers wrap the repeated
 * tap-and-wait steps.
 */
package com.mivara.app.part_oa.oa_test;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_test.activity.AllotTestScoreActivity;
import com.mivara.app.part_oa.oa_test.activity.EmployeeTestActivity;
import com.mivara.app.part_oa.oa_test.activity.EmployeeTestDetailActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeMasterExamActivity;
import com.mivara.app.part_oa.oa_test.activity.HomeEmpExamActivity;
import com.mivara.app.part_oa.oa_test.activity.ExamOptionInfoActivity;
import com.mivara.app.part_oa.oa_test.activity.MasterTestActivity;
import com.mivara.app.part_oa.oa_test.activity.PersonExamDetailActivity;
import com.mivara.app.part_oa.oa_test.activity.TestManageActivity;
import com.mivara.app.part_oa.oa_test.fragment.ExamCountFragment;
import com.mivara.app.part_oa.oa_test.fragment.ExamScoreCountFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An employee answers the seeded paper's topics; the stand-in scores them from the right answers. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest extends CzSupport {

    @Test
    public void takeAnExam() {
        // Option position 1 is the wrong one; the asserts below show it is stored as xyAnswer "2",
        // one above its adapter position.
        EmployeeTestActivity test = answerTheFirstTopic(1);
        // The result is judged after the server answers, so the test waits; contentEquals compares
        // the shown CharSequence without converting it to a String first.
        waitFor("the scored answer", () -> "答题错误".contentEquals(((TextView) test.findViewById(R.id.tv_answer_result)).getText()));
        assertEquals("-1分", text(test, R.id.tv_score));
        // Only one answer has been given, so the first record is this worker's (1005 is the
        // worker's seeded employee id).
        List<JsonObject> answers = server.store.list("examAnswers");
        assertEquals("2", Json.str(answers.get(0), "xyAnswer"));
        assertEquals("1005", Json.str(answers.get(0), "employeeid"));

        // the manager closes both topics and looks at who chose the wrong option: 本题得分 -1, 总分 -1 - 1 (漏答)
        HomeMasterExamActivity home = openWorkEntry(loginAs(BOSS), 22, HomeMasterExamActivity.class);
        ListView topics = fragmentView(home, ExamCountFragment.class).findViewById(R.id.lv_duty);
        // The seeded paper has two topics, so at least two rows means the list has loaded.
        waitFor("the topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 2);
        // 试题统计's search keeps the topics whose text holds the keyword
        android.widget.EditText search = fragmentView(home, ExamCountFragment.class).findViewById(R.id.edit_search);
        // The keyword matches only the second topic's text. The empty word runs last, bringing
        // back both rows that close(topics, 0) and close(topics, 1) expect.
        for (String word : new String[]{"火情", ""}) {
            search.setText(word);
            // The search is sent as the keyboard's search action after the text is set.
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            waitFor("the topics of " + word, () -> topics.getAdapter().getCount() == (word.isEmpty() ? 2 : 1));
        }
        close(topics, 0);
        close(topics, 1);
        // whoChose always opens the first topic; option 1 is the wrong option the worker chose.
        ListView who = whoChose(home, topics, 1).findViewById(R.id.lv_person);
        waitFor("who chose it", () -> who.getAdapter() != null && who.getAdapter().getCount() == 1);
        View row = who.getAdapter().getView(0, null, who);
        // Example: this topic scores -1 and the total is -1 + -1 (the deduction for the missed
        // topic) = -2.
        assertEquals("刘洋|-1分|-2分", ((TextView) row.findViewById(R.id.tv_number)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_right_score)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_count_score)).getText());

        // his exam: the wrong option he chose is judged -1, the topic he left (漏答) costs its deduction, no option judged
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_exam)).setCurrentItem(1);
        // Page 1 is the score page; its fragment's view is looked up only after the pager has
        // moved there.
        ListView scores = fragmentView(home, ExamScoreCountFragment.class).findViewById(R.id.lv_score);
        waitFor("the score counts", () -> scores.getAdapter() != null && scores.getAdapter().getCount() == 1);
        // performItemClick needs a row view, so one is built from the adapter rather than taken
        // from the laid-out list.
        scores.performItemClick(scores.getAdapter().getView(0, null, scores), 0, 0);
        PersonExamDetailActivity person = follow(home, PersonExamDetailActivity.class);
        waitFor("the worker's exam", () -> "刘洋".equals(text(person, R.id.test_name)));
        ListView lv = person.findViewById(R.id.rwAudtPullLstView);
        // personRow gives the state, then each chosen option with its mark.
        assertEquals("错误|B. 耳机 -1", personRow(lv, 0));
        // A missed topic has no chosen options, so only its state is shown.
        assertEquals("漏答扣1分", personRow(lv, 1));
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_root));     // his answer, not the manager's
        EmployeeTestDetailActivity topic = follow(person, EmployeeTestDetailActivity.class);
        waitFor("his topic", () -> "答题错误|-1分".equals(text(topic, R.id.tv_answer_result) + "|" + text(topic, R.id.tv_score)));
        // The next button is shown because a second topic follows this one.
        assertEquals(View.VISIBLE, topic.findViewById(R.id.problem_next).getVisibility());
        click(topic.findViewById(R.id.problem_next));
        waitFor("the topic he left", () -> "本题漏答|-1分".equals(text(topic, R.id.tv_answer_result) + "|" + text(topic, R.id.tv_score)));
        // The question text shows the screen moved to the second topic, the multi-choice one he
        // left.
        assertEquals("2.发现火情应当怎样做？(多选题，最多选择3项)", text(topic, R.id.question));
    }

    /**
     * A worker answers a topic right; the manager sees the paper's results (the header counts the topics, the
     * row what is awarded and what not yet), opens the worker's exam, awards the score, closes the topic and looks
     * at who chose its right option.
     */
    @Test
    public void awardTheScoresOfAnswers() {
        // Option position 0 is the right answer, shown later as "A. 安全帽 +2".
        EmployeeTestActivity test = answerTheFirstTopic(0);
        waitFor("the right answer", () -> "答题正确".contentEquals(((TextView) test.findViewById(R.id.tv_answer_result)).getText()));

        HomeMasterExamActivity home = openWorkEntry(loginAs(BOSS), 22, HomeMasterExamActivity.class);
        // The pager's fragments must exist before fragmentView can find them; the extra idle lets
        // their loading run before the page switch.
        waitFor("the paper's batch", () -> home.getSupportFragmentManager().getFragments().size() > 0);
        idleFor(1000);
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.vp_exam);
        pages.setCurrentItem(1);
        View scorePage = fragmentView(home, ExamScoreCountFragment.class);
        ListView scores = scorePage.findViewById(R.id.lv_score);
        waitFor("the score counts", () -> scores.getAdapter() != null && scores.getAdapter().getCount() == 1);
        // Both topics of the paper are counted.
        assertEquals("全部试题2题", ((TextView) scorePage.findViewById(R.id.tv_exam_count)).getText().toString());
        // containsAll ignores order and the row's other texts. Nothing is awarded yet, and the +2
        // of the right answer is still to award.
        assertTrue(rowTexts(scores, 0).containsAll(Arrays.asList("刘洋", "已奖0分", "未奖2分")));

        // the worker's exam
        scores.performItemClick(scores.getAdapter().getView(0, null, scores), 0, 0);
        PersonExamDetailActivity person = follow(home, PersonExamDetailActivity.class);
        waitFor("the worker's exam", () -> "刘洋".equals(text(person, R.id.test_name)));
        // One right, one missed, score 2: the +2 of the right answer with no deduction applied.
        assertEquals("正确  1题|漏答  1题|2分", text(person, R.id.test_yes) + "|" + text(person, R.id.test_leak) + "|" + text(person, R.id.test_score));
        ListView lv = person.findViewById(R.id.rwAudtPullLstView);
        assertEquals("正确|A. 安全帽 +2", personRow(lv, 0));

        // The award button sits on the score page, but the screen is started by the home activity.
        click(scorePage.findViewById(R.id.iv_allot_jf));
        AllotTestScoreActivity allot = follow(home, AllotTestScoreActivity.class);
        waitFor("the answers to award", () -> items(allot, R.id.rcl_exam_score).size() == 1);
        // The award total 2 is the single right answer's +2.
        assertEquals("2", text(allot, R.id.tv_award_total));
        RecyclerView rcl = allot.findViewById(R.id.rcl_exam_score);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rcl.getAdapter();
        // The child click toggles the row's choice. After this first toggle nobody is chosen, so
        // the commit below stores no grant; the second toggle chooses the row again.
        a.getOnItemChildClickListener().onItemChildClick(a, rcl, 0);     // nobody chosen
        click(allot.findViewById(R.id.ll_commit));
        assertEquals(0, server.store.list("examGrants").size());
        a.getOnItemChildClickListener().onItemChildClick(a, rcl, 0);
        click(allot.findViewById(R.id.ll_commit));
        // The award screen finishes once the grant is saved.
        waitFor("the award", allot::isFinishing);
        JsonObject grant = server.store.list("examGrants").get(0);
        // The grant goes to employee 1005 with score 2; Json.num's third argument is the value
        // used when "score" is absent.
        assertEquals("1005|2", Json.str(grant, "employeeid") + "|" + (int) Json.num(grant, "score", 0));
        // The award also leaves exactly one notice for the worker under that title.
        assertEquals(1, server.store.find("notices", Json.obj("employeeid", "1005", "title", "答题得分")).size());

        // the manager closes the topic and sees who chose its right answer
        pages.setCurrentItem(0);
        View topicPage = fragmentView(home, ExamCountFragment.class);
        ListView topics = topicPage.findViewById(R.id.lv_duty);
        waitFor("the topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 2);
        // Only the first topic is closed, giving the contrast asserted next.
        close(topics, 0);
        // the closed topic lists only its right answers, labelled so; the open one lists its options unlabelled
        assertEquals(Arrays.asList(true, false), Arrays.asList(rowTexts(topics, 0).contains("正确答案"), rowTexts(topics, 1).contains("正确答案")));
        ExamOptionInfoActivity chose = whoChose(home, topics, 0);
        // One person chose the option, and he is the only one who answered, so the share is
        // 100.0%.
        assertEquals("1人选择|100.0%", text(chose, R.id.tv_number) + "|" + text(chose, R.id.tv_percent));
        ListView who = chose.findViewById(R.id.lv_person);
        waitFor("who chose it", () -> who.getAdapter() != null && who.getAdapter().getCount() == 1);
        assertTrue(rowTexts(who, 0).containsAll(Arrays.asList("刘洋", "2分")));
    }

    /**
     * + → 答题管理: the manager sees the paper's batch, its deadline, the people who answer and the topics'
     * numbers; he closes the first (open) topic.
     */
    @Test
    public void manageTheAnswering() {
        HomeMasterExamActivity home = openWorkEntry(loginAs(BOSS), 22, HomeMasterExamActivity.class);
        ListView topics = fragmentView(home, ExamCountFragment.class).findViewById(R.id.lv_duty);
        waitFor("the topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 2);
        // The add button opens a popup window; its management entry is tapped from the latest
        // popup.
        click(home.findViewById(R.id.rl_add));
        click(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_mng));
        TestManageActivity manage = follow(home, TestManageActivity.class);
        waitFor("the batch", () -> "安全生产考试".equals(text(manage, R.id.test_num)));
        // The deadline and the member count come from the seeded batch.
        assertEquals("2026年12月31日 18:00|共5人", text(manage, R.id.tv_stop_date) + "|" + text(manage, R.id.tv_member_number));
        RecyclerView numbers = manage.findViewById(R.id.rcl_test);
        // Lays the list out tall enough that findViewHolderForAdapterPosition(0) has a holder to
        // return.
        layout(numbers, 1600);
        click(numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num));
        // Tapping number 01 selects the first topic for closing.
        assertEquals("01共1题答题截止", text(manage, R.id.tv_finish));
        click(manage.findViewById(R.id.ll_commit));
        // Closing sets the topic's start to "3", the same value the pause in pauseAndResumeATopic
        // writes; T2 below is left at "2".
        waitFor("the closed topic", () -> "3".equals(Json.str(server.store.get("examTopics", "examTopicId", "T1"), "start")));
        assertEquals("2", Json.str(server.store.get("examTopics", "examTopicId", "T2"), "start", "2"));
    }

    /** The manager opens the first (open) topic, pauses it (暂停) and starts it again (开始答题) from the same screen. */
    @Test
    public void pauseAndResumeATopic() {
        HomeMasterExamActivity home = openWorkEntry(loginAs(BOSS), 22, HomeMasterExamActivity.class);
        ListView topics = fragmentView(home, ExamCountFragment.class).findViewById(R.id.lv_duty);
        waitFor("the topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 2);
        // Tapping the open first topic's row opens its master screen, not the close dialog.
        click(topics.getAdapter().getView(0, null, topics).findViewById(R.id.rl_root));
        MasterTestActivity master = follow(home, MasterTestActivity.class);
        // The stop button appears once the open topic has loaded.
        waitFor("the open topic", () -> master.findViewById(R.id.tv_stop_exam).getVisibility() == View.VISIBLE);
        click(master.findViewById(R.id.tv_stop_exam));
        // Pausing writes start "3" to the store; the screen then offers 开始答题.
        waitFor("the paused topic", () -> "3".equals(Json.str(server.store.get("examTopics", "examTopicId", "T1"), "start")));
        waitFor("开始答题 on the paused topic", () -> master.findViewById(R.id.tv_start_exam).getVisibility() == View.VISIBLE);
        click(master.findViewById(R.id.tv_start_exam));
        // Starting again writes start back to "2".
        waitFor("the topic open again", () -> "2".equals(Json.str(server.store.get("examTopics", "examTopicId", "T1"), "start")));
    }

    /** The worker opens the first topic of his exam home (nothing left unanswered is refused) and answers the option. */
    private EmployeeTestActivity answerTheFirstTopic(int option) {
        HomeEmpExamActivity home = openWorkEntry(loginAs(WORKER), 22, HomeEmpExamActivity.class);
        ListView lv = home.findViewById(R.id.rwAudtPullLstView);
        waitFor("the paper's topics", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        // Before answering, both topics count as missed.
        assertEquals("漏答  2题", text(home, R.id.test_leak));
        // Adapter positions include the list's header views, so the first topic sits at
        // getHeaderViewsCount().
        click(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.tv_state));
        EmployeeTestActivity test = follow(home, EmployeeTestActivity.class);
        RecyclerView options = test.findViewById(R.id.recyclerView);
        // Each topic has three options.
        waitFor("the topic", () -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);
        click(test.findViewById(R.id.confirmBtn));
        // Confirming with no option chosen shows this dialog, and the test asserts it appears.
        assertNotNull("the empty answer is refused", inDialog("请选择您的答案"));
        // Lays the options out so the view holder at the chosen position exists.
        layout(options, 1600);
        click(options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.answer_rel));
        click(test.findViewById(R.id.confirmBtn));
        return test;
    }

    /** The manager closes the row's topic (截止) in 题目统计. */
    private void close(ListView topics, int at) {
        // On an open topic's row, the state view asks to close it in a dialog.
        click(topics.getAdapter().getView(at, null, topics).findViewById(R.id.tv_state));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // A closed row shows 查看, so its presence marks the close as done.
        waitFor("the closed topic", () -> rowTexts(topics, at).contains("查看"));
    }

    /** The people who chose the option of the first (closed) topic: its 查看, then the option's share. */
    private ExamOptionInfoActivity whoChose(HomeMasterExamActivity home, ListView topics, int option) {
        // On the first topic, already closed, the state view now reads 查看 and opens its master
        // screen.
        click(topics.getAdapter().getView(0, null, topics).findViewById(R.id.tv_state));
        MasterTestActivity master = follow(home, MasterTestActivity.class);
        RecyclerView percents = master.findViewById(R.id.rcl_answer);
        // Waits for the three options' shares before laying the list out.
        waitFor("the options' shares", () -> percents.getAdapter() != null && percents.getAdapter().getItemCount() == 3);
        layout(percents, 1600);
        click(percents.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.rl_root));
        return follow(master, ExamOptionInfoActivity.class);
    }

    /**
     * Returns the view of the first fragment of the given type among the home's fragments. It
     * throws if that page's fragment has not been made yet.
     */
    private static View fragmentView(HomeMasterExamActivity home, Class<?> type) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A topic row of a person's exam: its state, then each option he chose with its mark. */
    private static String personRow(ListView lv, int at) {
        // A fresh row is built for the position, so the list does not need to be laid out.
        View row = lv.getAdapter().getView(at, null, lv);
        ListView options = row.findViewById(R.id.lv_answer);
        StringBuilder b = new StringBuilder(((TextView) row.findViewById(R.id.tv_state)).getText());
        // Walks the row's nested option list; with zero options, as for a missed topic, only the
        // state is returned.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            View o = options.getAdapter().getView(i, null, options);
            b.append("|").append(((TextView) o.findViewById(R.id.tv_answer_item)).getText()).append(" ").append(((TextView) o.findViewById(R.id.tv_score)).getText());
        }
        return b.toString();
    }

    /**
     * Collects the texts of only the one row at the position, with each row made fresh by the
     * adapter.
     */
    private static List<String> rowTexts(ListView lv, int position) {
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(lv.getAdapter().getView(position, null, lv), texts);
        return texts;
    }
}
