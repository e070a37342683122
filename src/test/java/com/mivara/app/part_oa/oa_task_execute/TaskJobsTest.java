package com.mivara.app.part_oa.oa_task_execute;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.gson.JsonObject;
import com.mivara.app.part_oa.oa_schedule.OaSupport;
import com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity;
import com.mivara.app.part_oa.oa_checker.activity.HelperApplySettingChooseActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.AllotTaskScoreActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.ModulesActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskDetailActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskExeHomeActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.TaskScoreHistoryActivity;
import com.mivara.app.part_oa.oa_task_execute.activity.WantPeopleActivity;
import com.mivara.app.part_oa.oa_task_execute.fragment.MineTaskExeFragment;
import com.mivara.app.part_oa.oa_task_execute.fragment.OtherTaskExeFragment;
import com.mivara.app.yiqi.view.ExpandableSelector;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assigning a task with the template's score range; the assignee accepts, discusses and reports it; the issuer scores it. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest extends OaSupport {

    /** The manager assigns a task to a workshop head; it then lists among the tasks he issued. */
    @Test
    public void assignATask() {
        TaskExeHomeActivity home = openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class);
        cc = "刘洋";
        Intent toAllot = assign(home);
        JsonObject task = server.store.list("tasks").get(0);
        assertEquals("1003", Json.str(task, "emploreeid"));
        assertTrue(task.get("ccEmpIds").toString(), task.get("ccEmpIds").toString().contains("1005"));
        assertEquals("1001", Json.str(task, "userid"));
        assertEquals("10", Json.str(task, "sucscoreb"));

        shadowOf(home).receiveResult(toAllot, Activity.RESULT_OK, null);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_execute)).setCurrentItem(1);
        ListView issued = fragmentList(home, OtherTaskExeFragment.class);
        waitFor("the task among those issued", () -> issued.getAdapter() != null && issued.getAdapter().getCount() == 1);

        // the type picks his part: he issued it (我下达的) but is not its 责任人 (我负责的)
        dropDown(home.findViewById(R.id.ssb_type), "我负责的");
        waitFor("none he is responsible for", () -> issued.getAdapter().getCount() == 0);
        dropDown(home.findViewById(R.id.ssb_type), "我下达的");
        waitFor("the task he issued", () -> issued.getAdapter().getCount() == 1);
    }

    /** The assignee finds the task in his list, accepts it, discusses it and reports it done; the issuer reads the report. */
    @Test
    public void acceptDiscussAndReportATask() {
        assign(openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class));
        TaskDetailActivity detail = accept();
        assertEquals(1, server.store.list("notices").stream().filter(n -> "1001".equals(Json.str(n, "employeeid"))).count());

        // the progress report in the task's discussion
        ((EditText) detail.findViewById(R.id.et_sendmessage)).setText("模具已换好，试产正常");
        click(detail.findViewById(R.id.btn_send));
        waitFor("the report", () -> server.store.list("taskComments").size() == 1);
        assertEquals("1003", Json.str(server.store.list("taskComments").get(0), "empid"));
        assertEquals("1", Json.str(server.store.list("tasks").get(0), "commentNums"));

        // the issuer opens the task and reads the text report in its discussion
        RecyclerView chat = openIssued(reloginAs(BOSS)).findViewById(R.id.rlc_chat);
        waitFor("the report in the discussion", () -> {
            layout(chat, 8000);
            List<String> texts = new java.util.ArrayList<>();
            collectTexts(chat, texts);
            return texts.contains("模具已换好，试产正常");
        });
    }

    /**
     * The issuer opens the task in progress among those he issued and scores it: the event is required;
     * the assignee's reward points and the completed state are stored and show on the task, with its participants.
     */
    @Test
    public void scoreATask() {
        assign(openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class));
        accept();
        TaskDetailActivity detail = openIssued(reloginAs(BOSS));
        waitFor("the score button", () -> detail.findViewById(R.id.iv_allot_score).getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.iv_allot_score));
        Intent toScore = nextStarted(detail);
        AllotTaskScoreActivity score = launch(AllotTaskScoreActivity.class, toScore);
        waitFor("the task's reward range", () -> "0-10".equals(text(score, R.id.tv_dur_b)));
        click(score.findViewById(R.id.ll_commit));
        assertNotNull("the event is required", inDialog("请填写奖扣事件"));

        ((EditText) score.findViewById(R.id.et_remark)).setText("提前完成换模");
        RecyclerView people = score.findViewById(R.id.rcl_more_person);
        layout(people);
        EditText points = people.getChildAt(0).findViewById(R.id.et_dur_b);
        points.requestFocus();
        points.setText("8");
        idle();
        click(score.findViewById(R.id.ll_commit));
        click(inDialog("任务已完成"));
        waitFor("the score", score::isFinishing);
        JsonObject task = server.store.list("tasks").get(0);
        waitFor("the scored state", () -> "5".equals(Json.str(task, "status")));
        assertEquals("8|提前完成换模", Json.str(task, "sumJf") + "|" + Json.str(server.store.list("taskGrants").get(0), "remark"));

        // the task screen, shown again, reloads the task with its points
        shadowOf(detail).receiveResult(toScore, 5, null);
        reshow(detail);
        waitFor("the points on the task", () -> {
            layout(detail.getWindow().getDecorView());
            android.widget.TextView sum = detail.getWindow().getDecorView().findViewById(R.id.tv_histroy_add_score);
            return sum != null && "奖分 8".contentEquals(sum.getText());
        });

        // its score history lists the score: the event, whom it was given to and the points
        click(detail.getWindow().getDecorView().findViewById(R.id.ll_history));
        TaskScoreHistoryActivity history = follow(detail, TaskScoreHistoryActivity.class);
        ListView rows = history.findViewById(R.id.lv_history);
        waitFor("the score in the history", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(rows.getAdapter().getView(1, null, rows), texts);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王强", "8分", "提前完成换模")));

        // the people it was scored for, under the title 参与执行
        click(detail.getWindow().getDecorView().findViewById(R.id.participate_rela));
        assertEquals("参与执行", text(follow(detail, WantPeopleActivity.class), R.id.msgActionBarLabTitle));
    }

    /**
     * A 悬赏任务 with 王强 and 刘洋 in its range: 王强 finds it in his list, is offered 抢任务 and its 悬赏范围 lists both;
     * he takes it and, its 责任人, adds a member to it.
     */
    @Test
    public void offerABountyTask() {
        assign(openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class), "悬赏任务", R.id.WantedScopeBox, "王强", "刘洋");
        TaskDetailActivity detail = open(openWorkEntry(reloginAs(HEAD), 11, TaskExeHomeActivity.class));
        assertEquals("抢任务", text(detail, R.id.tv_change_task));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_change_task_state).getVisibility());

        click(detail.getWindow().getDecorView().findViewById(R.id.want_more));
        RecyclerView range = follow(detail, WantPeopleActivity.class).findViewById(R.id.recyclerView);
        List<String> texts = new java.util.ArrayList<>();
        layout(range);
        collectTexts(range, texts);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王强", "刘洋")));

        // 王强 takes it and, its 责任人 now, adds 赵敏 through 添加成员: she is stored and shown among its participants
        accept();
        TaskDetailActivity running = open(openWorkEntry(reloginAs(HEAD), 11, TaskExeHomeActivity.class));
        click(running.getWindow().getDecorView().findViewById(R.id.tv_add_join_member));
        pickPeople(running, RewardTargetChooseActivity.class, "赵敏");
        waitFor("the member shown", () -> {
            layout(running.getWindow().getDecorView());
            return "1人".equals(text(running, R.id.task_participate_num));
        });
        assertEquals("赵敏|1004", Json.str(server.store.list("tasks").get(0), "partakeids"));
    }

    /** The 抄送人 of a task in progress, with no one scored on it yet, gets the input of its discussion. */
    @Test
    public void ccJoinsTheDiscussion() {
        cc = "刘洋";
        assign(openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class));
        accept();
        TaskDetailActivity detail = openIssued(reloginAs(WORKER));
        waitFor("the discussion input", () -> detail.findViewById(R.id.my_input_menu).getVisibility() == View.VISIBLE);
    }

    /** The task template (更多设置): a reminder count picked gives its default times, which its time dialog keeps when confirmed. */
    @Test
    public void keepReminderTimesOfTemplate() {
        TaskExeHomeActivity home = openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class);
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> menu.getChildCount() == 4);
        click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, "指定任务"));
        AllotTaskActivity allot = launch(AllotTaskActivity.class, nextStarted(home));
        click(allot.findViewById(R.id.modulesActionBarText));
        ModulesActivity modules = follow(allot, ModulesActivity.class);
        waitFor("the template", () -> text(modules, R.id.red_remind_tv).startsWith("提醒"));

        click(modules.findViewById(R.id.red_remind_tv));
        ((NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_level)).setValue(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        click(modules.findViewById(R.id.red_time_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_complete));
        click(modules.findViewById(R.id.msgActionBarconfirm));
        waitFor("the saved template", modules::isFinishing);
        assertEquals("08:00,12:00", Json.str(server.store.single("taskTemplate"), "importanturgenttime"));
    }

    /** The assignee's task reminders show the task another issued him, as a reminder to take part in it. */
    @Test
    public void remindTheAssigneeToTakePart() {
        assign(openWorkEntry(loginAs(BOSS), 11, TaskExeHomeActivity.class));
        reloginAs(HEAD);
        ListView list = launch(com.mivara.app.yiqi.ui.TaskRemindActivity.class).findViewById(R.id.poAdtLstView);
        waitFor("the task's reminder", () -> {
            if (list.getAdapter() == null || list.getAdapter().getCount() == 0) return false;
            List<String> texts = new java.util.ArrayList<>();
            collectTexts(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), texts);
            return texts.contains("三号线换模") && texts.contains("提醒参与执行");
        });
    }

    /** The 抄送人 the next task form picks (list-all-employee), if any. */
    private String cc;

    private Intent assign(TaskExeHomeActivity home) {
        return assign(home, "指定任务", R.id.taskTargetChooseBox, "王强");
    }

    /**
     * In the task home, the add menu's task kind (指定任务, 悬赏任务): the task form (the degree is required first, then it shows the template's
     * score range), with the people picked in the row (the assignee, the bounty range); answers the form's intent once
     * the task is stored.
     */
    private Intent assign(TaskExeHomeActivity home, String kind, int box, String... people) {
        ExpandableSelector menu = home.findViewById(R.id.es_icons);
        waitFor("the add menu", () -> menu.getChildCount() == 4);
        click(menu.getChildAt(menu.getChildCount() - 1));
        click(withDescription(menu, kind));
        Intent toAllot = nextStarted(home);
        AllotTaskActivity allot = launch(AllotTaskActivity.class, toAllot);

        ((EditText) allot.findViewById(R.id.taskName)).setText("三号线换模");
        click(allot.findViewById(R.id.issTaskBtnSubmit));
        assertNotNull("the degree is required first", inDialog("请选择挑战指数"));

        click(allot.findViewById(R.id.level_red));
        waitFor("the template's score range", () -> "10".equals(text(allot, R.id.jiangfenRange)));
        ((EditText) allot.findViewById(R.id.taskStnEdit)).setText("两小时内完成并试产");
        click(allot.findViewById(box));
        pickPeople(allot, RewardTargetChooseActivity.class, people);
        if (cc != null) {
            click(allot.findViewById(R.id.chaoSongChooseBox));
            pickPeople(allot, HelperApplySettingChooseActivity.class, cc);
        }
        click(allot.findViewById(R.id.issTaskBtnSubmit));
        waitFor("the stored task", allot::isFinishing);
        return toAllot;
    }

    /** 王强, on the device now, opens the task assigned to him from his list and accepts it; answers the task screen. */
    private TaskDetailActivity accept() {
        TaskDetailActivity detail = open(openWorkEntry(reloginAs(HEAD), 11, TaskExeHomeActivity.class));
        click(detail.findViewById(R.id.ll_change_task_state));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the acceptance", () -> "2".equals(Json.str(server.store.list("tasks").get(0), "status")));
        return detail;
    }

    /** The one task in the list of those I carry out, opened and shown. */
    private TaskDetailActivity open(TaskExeHomeActivity home) {
        ListView mine = fragmentList(home, MineTaskExeFragment.class);
        waitFor("the assigned task", () -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        TaskDetailActivity detail = launch(TaskDetailActivity.class, waitForStart(home));
        waitFor("the task", () -> {
            View root = detail.getWindow().getDecorView();
            layout(root);
            android.widget.TextView name = root.findViewById(R.id.taskName);
            return name != null && "三号线换模".contentEquals(name.getText());
        });
        return detail;
    }

    /** The issuer opens the task from those he issued (the task home's second page). */
    private TaskDetailActivity openIssued(com.mivara.app.home.activity.NewMainActivity main) {
        TaskExeHomeActivity home = openWorkEntry(main, 11, TaskExeHomeActivity.class);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_execute)).setCurrentItem(1);
        idle();
        ListView issued = fragmentList(home, OtherTaskExeFragment.class);
        waitFor("the issued task", () -> issued.getAdapter() != null && issued.getAdapter().getCount() == 1);
        issued.performItemClick(issued.getAdapter().getView(0, null, issued), 0, 0);
        return launch(TaskDetailActivity.class, waitForStart(home));
    }

    private static ListView fragmentList(TaskExeHomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type && f.getView() != null) return f.getView().findViewById(R.id.lv_task);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
