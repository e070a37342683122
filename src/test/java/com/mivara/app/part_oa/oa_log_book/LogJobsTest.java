/*
 * Runs the growth-log feature in Robolectric against the fake server: writing a log from the group
 * template, review and scoring by the reviewer, ranking and its filter, log groups and their
 * people, the group rule, photos, templates and the log output value notice. Most tests start from
 * the log home (work entry 28) under a role login. Activities are started by hand from the intent
 * the previous screen recorded, and results are delivered with shadowOf(...).receiveResult because
 * Robolectric does not route them itself. Success is judged both on the screen and in
 * server.store, whose growthLogs, logGroups and logTemplates lists are read after each save. The
 * private helpers find fragments and rows or fill forms, and most of them return null or -1 while
 * the thing they look for is not there yet, so that waitFor can keep polling.
 */
package com.mivara.app.part_oa.oa_log_book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_massage.activity.MessageOaActivity;
import com.mivara.app.part_cz.cz_audit.CzAuditFragment;
import com.mivara.app.part_cz.cz_audit.activity.CzAuditHomeActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionDeclareActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionEventChooseActivity;
import com.mivara.app.part_cz.cz_audit.activity.ProductionInfoActivity;
import com.mivara.app.part_cz.cz_mould.activity.NewEventCheckRemarkActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupDetailMemberActivity;
import com.mivara.app.part_cz.cz_salary.wagesgroup.GroupMemberActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogCzDetailActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_apply.ApplyJobsTest;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GroupMemberElvActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogGroupCreateActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogModleEditActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogModleSelectActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogRankFilterActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogRuleInfoActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogScoreDetailActivity;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.fragment.LogManagerFragment;
import com.mivara.app.part_oa.oa_log_book.fragment.LogRankFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.util.ArrayList;
import java.util.List;

import server.Json;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a log from its group's template, reviewing and scoring it, log groups and templates. */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest extends CzSupport {

    /**
     * The log home sees today's log is missing and opens the group's template; each of its three items shows
     * its row on the screen; the empty required row is refused; the three items are stored.
     */
    @Test
    public void writeTodaysLogFromTheTemplate() {
        // Writes as HEAD, so the template, its reviewer and the share list all come from that
        // person's group.
        CreateDailyLogActivity write = openLogForm();
        RecyclerView rows = write.findViewById(R.id.rcl_result);
        // Measuring and laying out at a fixed phone size decides which rows the RecyclerView
        // binds, so the hints that are collected come only from rows that fit on screen.
        View screen = write.getWindow().getDecorView();  // a phone's screen, 360 × 640
        screen.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 360, 640);
        List<String> hints = new ArrayList<>();
        List<View> shown = new ArrayList<>();
        collectById(rows, R.id.et_remark, shown);
        // String.valueOf turns a missing hint into "null", which then fails containsAll with the
        // hints visible in the message.
        for (View field : shown) hints.add(String.valueOf(((EditText) field).getHint()));
        assertTrue(hints.toString(), hints.containsAll(java.util.Arrays.asList(
                "请输入今日完成工作（必填项）", "请输入明日工作计划（选填项）", "请输入需要协调的事项（选填项）")));
        // 日志共享 offers the others, neither the writer 王强 nor his reviewer 张伟
        click(write.findViewById(R.id.rl_shared_member));
        ExpandableListView offered = follow(write, com.mivara.app.part_score.score_audit.activity.RewardTargetChooseActivity.class).findViewById(R.id.tarChoLstView);
        // positionOf returns a negative value while a name is missing; the wait ends once 刘洋 is
        // offered.
        waitFor("the people to share with", () -> ApplyJobsTest.positionOf(offered, "刘洋") >= 0);
        assertTrue(ApplyJobsTest.positionOf(offered, "王强") < 0 && ApplyJobsTest.positionOf(offered, "张伟") < 0);

        click(write.findViewById(R.id.ll_commit));
        // Committing with every row empty must show the 请填写必填项 dialog and keep the form open.
        assertNotNull("the required row is checked", inDialog("请填写必填项"));

        fillAndSubmit(write, "完成注塑机保养", "更换模具", "备件采购");
        // The stored log takes its check value from the reviewer, its checkdate from today and one
        // listplan entry for each filled row: three here.
        JsonObject log = server.store.list("growthLogs").get(0);
        assertEquals("1001", Json.str(log, "check"));
        assertEquals(Store.today(), Json.str(log, "checkdate"));
        assertEquals(3, log.getAsJsonArray("listplan").size());
        assertTrue(log.get("listplan").toString().contains("备件采购"));
    }

    /**
     * 王强's log waits for 张伟, whom his list names as reviewer; 张伟 scores it (a score above the group's maximum
     * is cut to it); the ranking then gives 王强 one log and 8 points, its row opens the score detail with the log's
     * points, and the filter narrows the ranking to a log group.
     */
    @Test
    public void reviewScoreAndRank() {
        // The log is written and submitted as HEAD first, and all activities are closed so that
        // the reviewer's session starts fresh.
        fillAndSubmit(openLogForm(), "换模两次");
        closeActivities();
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        // the home builds its pages once the log rights have come back
        waitFor("the log to review", () -> home.findViewById(R.id.lv) != null
                && ((PinnedHeaderListView) home.findViewById(R.id.lv)).getAdapter() != null
                && ((PinnedHeaderListView) home.findViewById(R.id.lv)).getAdapter().getCount() == 2);
        PinnedHeaderListView lv = home.findViewById(R.id.lv);
        // The adapter entry at position 1 is the pending log row.
        View pending = lv.getAdapter().getView(1, null, lv);
        assertEquals("张伟", ((TextView) pending.findViewById(R.id.tv_check_name)).getText().toString());
        // his logs of the month against his group's monthly minimum
        assertEquals("1/20次", ((TextView) pending.findViewById(R.id.tv_times_one)).getText() + "" + ((TextView) pending.findViewById(R.id.tv_times_two)).getText());
        lv.performItemClick(pending, 1, 0);
        CreateDailyLogActivity review = launch(CreateDailyLogActivity.class, waitForStart(home));
        RecyclerView rows = review.findViewById(R.id.rcl_result);
        // Lays the rows out again on each poll, because the state view exists only once its row is
        // bound after the data arrives.
        waitFor("the log", () -> {
            layout(rows, 4000);
            TextView state = rows.findViewById(R.id.tv_log_state);
            return state != null && "待评阅".contentEquals(state.getText());
        });
        // On a log waiting for review, ll_commit opens the update_log_daily sheet instead of
        // submitting.
        click(review.findViewById(R.id.ll_commit));
        View sheet = review.findViewById(R.id.update_log_daily);
        EditText score = sheet.findViewById(R.id.et_award_b);
        score.setText("12");
        // The score field clamps a typed 12 to 10, the group's maximum.
        assertEquals("a score above the group's maximum is cut to it", "10", score.getText().toString());
        score.setText("8");
        click(sheet.findViewById(R.id.positive_button));
        waitFor("the score", () -> review.isFinishing());
        JsonObject log = server.store.list("growthLogs").get(0);
        // After scoring, the stored status must be "2" and scoreB "8".
        assertEquals("2", Json.str(log, "status"));
        assertEquals("8", Json.str(log, "scoreB"));
        closeActivities();

        GrowthLogHomeActivity again = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the ranking tab", () -> rank(again) != null);
        ((TabLayout) again.findViewById(R.id.tab_log)).getTabAt(1).select();
        ListView ranking = rank(again).getView().findViewById(R.id.listView);
        waitFor("王强 in the ranking", () -> rankTexts(ranking).containsAll(java.util.Arrays.asList("王强", "1次", "8分")));
        // Clicks the built view of row 0, so the row's own click handler runs rather than the
        // list's item click.
        click(ranking.getAdapter().getView(0, null, ranking));
        LogScoreDetailActivity detail = follow(again, LogScoreDetailActivity.class);
        waitFor("the log's points", () -> {
            List<String> t = new ArrayList<>();
            collectTexts(detail.getWindow().getDecorView(), t);
            return t.contains(Store.today() + "工作日志") && t.contains("8分");
        });
        List<String> points = new ArrayList<>();
        collectTexts(detail.getWindow().getDecorView(), points);
        assertFalse("only log scores: " + points, points.contains("按时完成生产任务"));  // 王强's seeded points of another kind

        click(rank(again).getView().findViewById(R.id.msgActionBarBoxFilter));
        LogRankFilterActivity filter = follow(again, LogRankFilterActivity.class);
        GridView groups = filter.findViewById(R.id.gv_group);
        waitFor("the log groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        // Picks the second of the two log groups by its wbrBt button.
        click(groups.getAdapter().getView(1, null, groups).findViewById(R.id.wbrBt));
        click(filter.findViewById(R.id.confirmBt_linear));
        // Hands the filter's result code and intent back to the ranking screen by hand.
        shadowOf(again).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor("the group's ranking", () -> ((TextView) rank(again).getView().findViewById(R.id.tv_info)).getText().toString()
                .endsWith("生产日志组日志排名") && rankTexts(ranking).contains("王强"));
    }

    /** 张伟 reviews 王强's log with a written annotation; 王强 opens it: the annotation is read, his rows stay as he wrote them. */
    @Test
    public void theWriterReadsTheAnnotation() {
        // Logs in first as the reviewer, who annotates and confirms without changing the score,
        // and then again as the writer.
        fillAndSubmit(openLogForm(), "换模两次");
        closeActivities();
        CreateDailyLogActivity review = openTheLog(openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class));
        ((EditText) review.findViewById(R.id.et_annotate)).setText("换模前先停机");
        click(review.findViewById(R.id.ll_commit));
        click(review.findViewById(R.id.update_log_daily).findViewById(R.id.positive_button));
        waitFor("the review", review::isFinishing);

        CreateDailyLogActivity mine = openTheLog(openWorkEntry(reloginAs(HEAD), 28, GrowthLogHomeActivity.class));
        // The stored status changing to "4" is the sign that opening the log as the writer marked
        // the annotation as read.
        waitFor("the annotation read", () -> "4".equals(Json.str(server.store.list("growthLogs").get(0), "status")));
        // Lets pending tasks run for 500 ms before the adapter data is read, so that any late
        // change to the rows would already be visible.
        idleFor(500);
        Object first = ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.rcl_result)).getAdapter()).getData().get(0);
        List<?> voices = ((com.mivara.app.part_oa.oa_log_book.entity.LogResultItemVo) first).getListVoice();
        // The first row's voice list must be null or empty.
        assertTrue("no voice clip put into his first row: " + voices, voices == null || voices.isEmpty());
    }

    /** The only log of the log home's list, opened once its state shows. */
    private CreateDailyLogActivity openTheLog(GrowthLogHomeActivity home) {
        // The list must hold exactly two entries, and position 1 is opened as the log.
        waitFor("the log", () -> home.findViewById(R.id.lv) != null && ((PinnedHeaderListView) home.findViewById(R.id.lv)).getAdapter() != null
                && ((PinnedHeaderListView) home.findViewById(R.id.lv)).getAdapter().getCount() == 2);
        PinnedHeaderListView lv = home.findViewById(R.id.lv);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        CreateDailyLogActivity log = launch(CreateDailyLogActivity.class, waitForStart(home));
        RecyclerView rows = log.findViewById(R.id.rcl_result);
        // Any non-empty state text counts as loaded, so the helper works for both the reviewer and
        // the writer.
        waitFor("the log's state", () -> {
            layout(rows, 4000);
            TextView state = rows.findViewById(R.id.tv_log_state);
            return state != null && state.getText().length() > 0;
        });
        return log;
    }

    /**
     * The log group's output value: 刘洋 (生产日志组) declares output value in the declare form; 王强 handles it and
     * 张伟 approves it from the approval list; 张伟, the group's manager, gets the OA notice 日志产值, which opens the group's
     * output value of the ten-day period (LogCzDetailActivity); its row opens the record.
     */
    @Test
    public void logOutputValueFromItsNotice() {
        // Output value 2000 for 订单C加工 is declared and approved through the CzSupport helpers
        // before the notice is checked.
        declaredAndApproved("订单C加工", 2000);   // 刘洋 declares it, 张伟 handles and approves it

        NewMainActivity main = reloginAs(BOSS);
        click(main.findViewById(R.id.mainBtnMessage));
        ListView groups = main.findViewById(R.id.lv_msg);
        waitFor("the OA notices' group", () -> rowShowing(groups, "日志产值") >= 0);
        // The row position is looked up again after the wait, because the list may have reloaded
        // while it was being polled.
        int oa = rowShowing(groups, "日志产值");
        groups.performItemClick(groups.getAdapter().getView(oa, null, groups), oa, oa);
        MessageOaActivity notices = follow(main, MessageOaActivity.class);
        ListView nl = notices.findViewById(R.id.lv_msg);
        waitFor("the notice", () -> nl.getAdapter() != null && nl.getAdapter().getCount() == 1);
        View notice = nl.getAdapter().getView(0, null, nl);
        List<String> shown = new ArrayList<>();
        collectTexts(notice, shown);
        // Store.today() is read as yyyy-MM-dd: the day comes from index 8 onward and the month
        // from indexes 5 to 7. For example, month "03" and day 15 give 3月中旬, day 10 gives 上旬 and
        // day 21 gives 下旬.
        int day = Integer.parseInt(Store.today().substring(8));
        String period = Integer.parseInt(Store.today().substring(5, 7)) + "月" + (day <= 10 ? "上旬" : day <= 20 ? "中旬" : "下旬");
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("日志产值（生产日志组）", period + "：刘洋 完成订单加工", "2000元")));
        click(notice.findViewById(R.id.tv_detail));
        LogCzDetailActivity detail = follow(notices, LogCzDetailActivity.class);
        PinnedHeaderListView lv = detail.findViewById(R.id.lv_history);
        // The history list must hold exactly two entries, and the texts of both are pooled for one
        // containsAll check.
        waitFor("the group's output value", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertEquals(period, text(detail, R.id.tv_cz_title));
        // A hidden rl_nodate confirms that the period has data, not just an empty layout.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_nodate).getVisibility());
        List<String> row = new ArrayList<>();
        collectTexts(lv.getAdapter().getView(0, null, lv), row);
        collectTexts(lv.getAdapter().getView(1, null, lv), row);
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList(Store.today(), "刘洋", "订单C加工", "完成订单加工", "张伟", "2000元", "已通过")));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        ProductionInfoActivity info = follow(detail, ProductionInfoActivity.class);
        assertEquals("订单C加工", text(info, R.id.incident_name));
    }

    /**
     * Returns the first index whose rendered row contains exactly the text, or -1 when there is no
     * such row or no adapter yet; it builds a fresh view for each row.
     */
    private static int rowShowing(ListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(lv.getAdapter().getView(i, null, lv), t);
            if (t.contains(text)) return i;
        }
        return -1;
    }

    /** The log home (as 王强) sees today's log is missing and opens the form of his group's template. */
    private CreateDailyLogActivity openLogForm() {
        // Once the home finds today's log missing it starts the form, and the form is launched
        // from the intent that the home recorded.
        GrowthLogHomeActivity home = openWorkEntry(loginAs(HEAD), 28, GrowthLogHomeActivity.class);
        CreateDailyLogActivity write = launch(CreateDailyLogActivity.class, waitForStart(home));
        RecyclerView rows = write.findViewById(R.id.rcl_result);
        // The form is ready when its BaseQuickAdapter holds four data entries.
        waitFor("the template's rows", () -> rows.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        return write;
    }

    /** Writes the texts into the template's rows, in order, and submits the log. */
    private void fillAndSubmit(CreateDailyLogActivity write, String... texts) {
        // Fills the et_remark fields in view-tree order: fewer texts leave the remaining rows
        // empty, and more texts than fields throws IndexOutOfBoundsException.
        List<View> fields = fields(write.findViewById(R.id.rcl_result));
        for (int i = 0; i < texts.length; i++) ((EditText) fields.get(i)).setText(texts[i]);
        click(write.findViewById(R.id.ll_commit));
        // The form finishing is the sign that the stored log has been written.
        waitFor("the stored log", () -> write.isFinishing());
    }

    /**
     * Lays out a 4000-pixel-tall area so that every row is bound before its et_remark fields are
     * collected.
     */
    private static List<View> fields(RecyclerView rows) {
        layout(rows, 4000);
        List<View> out = new ArrayList<>();
        collectById(rows, R.id.et_remark, out);
        return out;
    }

    /**
     * Counts a LogRankFragment only once it has a view, and returns null until then so that
     * callers can wait on it.
     */
    private static LogRankFragment rank(GrowthLogHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogRankFragment && f.getView() != null) return (LogRankFragment) f;
        }
        return null;
    }

    /**
     * Renders every row and pools their texts; with no adapter the list is empty.
     */
    private static List<String> rankTexts(ListView list) {
        List<String> t = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) collectTexts(list.getAdapter().getView(i, null, list), t);
        return t;
    }

    /** The manager creates a log group from the management tab; a group without members is refused. */
    @Test
    public void createALogGroup() {
        // Creates the group as BOSS from the management tab, then checks the stored ids, order
        // included.
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the management tab", () -> manager(home) != null);
        click(manager(home).getView().findViewById(R.id.rl_create));
        Intent toCreate = nextStarted(home);
        LogGroupCreateActivity create = launch(LogGroupCreateActivity.class, toCreate);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("销售日志组");
        click(create.findViewById(R.id.ll_commit));
        // Committing with only a name is refused with 请选择日志组人员.
        assertNotNull(inDialog("请选择日志组人员"));

        // members, managers and default reviewers through the people picker (the 企业负责人 comes checked for the
        // last two), the template through the template list
        pickPeople(create, R.id.rl_group_member, "李娜", "赵敏");
        // No names are passed, so the people who come checked are committed unchanged.
        pickPeople(create, R.id.rl_log_mng_power);
        pickPeople(create, R.id.rl_default_read_power);
        click(create.findViewById(R.id.rl_modle));
        LogModleSelectActivity templates = follow(create, LogModleSelectActivity.class);
        ListView list = templates.findViewById(R.id.listView);
        waitFor("the templates", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Selects T2 by its id in the adapter, whatever order the two templates come in.
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("T2".equals(((LogModleVo) list.getAdapter().getItem(i)).getId())) click(row.findViewById(R.id.wbt_select));
        }
        click(templates.findViewById(R.id.ll_commit));
        // Delivers the template list's result with result code 8, not with the code the list
        // recorded.
        shadowOf(create).receiveResult(templates.getIntent(), 8, shadowOf(templates).getResultIntent());
        idle();
        click(create.findViewById(R.id.ll_commit));
        waitFor("the saved group", create::isFinishing);
        // The new group is at index 1, after the one group already stored.
        JsonObject group = server.store.list("logGroups").get(1);
        assertEquals("销售日志组", Json.str(group, "groupName"));
        assertEquals("1002,1004", Json.str(group, "logempliststr"));
        assertEquals("1001", Json.str(group, "managerempliststr"));
        assertEquals("1001", Json.str(group, "readempliststr"));
        assertEquals("T2", Json.str(group, "tempid"));
    }

    /**
     * A group's people: 未设置日志组人员 lists those in no group by department; 赵敏 joins 生产日志组 through its 设置 →
     * 日志组人员 → 更多 → 新增人员; 刘洋, made 无需提交日志人员, is no longer sent to the log form.
     */
    @Test
    public void logGroupPeople() {
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the management tab", () -> manager(home) != null);
        ((TabLayout) home.findViewById(R.id.tab_log)).getTabAt(2).select();
        layout(home.getWindow().getDecorView());
        waitFor("the groups", () -> row(manager(home).getView().findViewById(R.id.rcl_log_mng), "生产日志组") != null);
        RecyclerView groups = manager(home).getView().findViewById(R.id.rcl_log_mng);
        click(groups.findViewById(R.id.rl_un_set));
        ExpandableListView unset = follow(home, GroupMemberElvActivity.class).findViewById(R.id.tarChoLstView);
        waitFor("the people in no group", () -> unset.getExpandableListAdapter() != null);
        List<String> t = new ArrayList<>();
        // Expands each department and pools its header and child texts, so a person in no group is
        // seen together with the department names.
        for (int g = 0; g < unset.getExpandableListAdapter().getGroupCount(); g++) {
            unset.expandGroup(g);
            collectTexts(unset.getExpandableListAdapter().getGroupView(g, true, null, unset), t);
            for (int c = 0; c < unset.getExpandableListAdapter().getChildrenCount(g); c++) collectTexts(unset.getExpandableListAdapter().getChildView(g, c, false, null, unset), t);
        }
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("企业负责人", "张伟", "执行部", "李娜", "销售部", "赵敏")) && !t.contains("王强"));

        click(row(groups, "生产日志组").findViewById(R.id.tv_setting_info));
        LogGroupCreateActivity edit = follow(home, LogGroupCreateActivity.class);
        // 2人 on the group's member counter shows that its existing people have loaded.
        waitFor("the group's people", () -> "2人".equals(text(edit, R.id.tv_group_member_number)));
        // its 新增人员 offers the company's people but its own members
        pick(edit, edit.findViewById(R.id.rl_group_member), GroupDetailMemberActivity.class, members -> {
            click(members.findViewById(R.id.msgActionBarBoxMore));
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_one));
            ExpandableListView offered = follow(members, GroupMemberActivity.class).findViewById(R.id.tarChoLstView);
            waitFor("the people to add", () -> ApplyJobsTest.positionOf(offered, "李娜") >= 0);
            assertTrue(ApplyJobsTest.positionOf(offered, "王强") < 0 && ApplyJobsTest.positionOf(offered, "刘洋") < 0);
            click(members.findViewById(R.id.msgActionBarBoxBack));
        });
        addMember(edit, R.id.rl_group_member, "赵敏");
        assertEquals("3人", text(edit, R.id.tv_group_member_number));
        // 赵敏's id is added after the two existing members in logempliststr.
        assertEquals("1003,1005,1004", Json.str(server.store.get("logGroups", "groupId", "LG1"), "logempliststr"));

        click(groups.findViewById(R.id.rl_no_need));
        KqGroupMemberActivity noNeed = follow(home, KqGroupMemberActivity.class);
        ExpandableListView people = noNeed.findViewById(R.id.tarChoLstView);
        waitFor("the people", () -> ApplyJobsTest.positionOf(people, "刘洋") >= 0);
        // Marks 刘洋 as exempt by clicking her flat position in the people list.
        people.performItemClick(null, ApplyJobsTest.positionOf(people, "刘洋"), 0);
        click(noNeed.findViewById(R.id.ll_commit));
        waitFor("the exemption", noNeed::isFinishing);
        GrowthLogHomeActivity his = openWorkEntry(reloginAs(WORKER), 28, GrowthLogHomeActivity.class);
        // The iv_add button becoming visible shows that the home has finished loading her template
        // state; the idle then gives any start of the form time to happen.
        waitFor("his template", () -> his.findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        idleFor(300);
        // nextStarted must return null, meaning the home did not open the log form for the exempt
        // person.
        assertNull("no log form for 刘洋", nextStarted(his));
    }

    /** The form's 规则: the group's rule screen shows its monthly minimum and its scoring rules. */
    @Test
    public void readTheGroupRule() {
        CreateDailyLogActivity write = openLogForm();
        click(write.findViewById(R.id.msgActionBarTextAll));
        LogRuleInfoActivity rule = follow(write, LogRuleInfoActivity.class);
        // The rule screen shows its nsv container only after the rule has loaded.
        waitFor("the rule", () -> rule.findViewById(R.id.nsv).getVisibility() == View.VISIBLE);
        // The rule list is laid out tall so that every rule row is bound before the texts are
        // collected.
        layout(rule.findViewById(R.id.rcl_rule), 4000);
        List<String> t = new ArrayList<>();
        collectTexts(rule.getWindow().getDecorView(), t);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("生产日志组", "每月最少提交20次", "每一星奖分5B分",
                "日志指定提交日未提交扣分0A分15B分", "当月少于日志组设定最少提交次数扣分0A分20B分")));
    }

    /**
     * Counts a LogManagerFragment only once it has a view, and returns null otherwise so that
     * waitFor keeps polling.
     */
    private static LogManagerFragment manager(GrowthLogHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogManagerFragment && f.getView() != null) return (LogManagerFragment) f;
        }
        return null;
    }

    /** Opens the group's people picker (KqGroupMemberActivity) from the row, checks the named people, commits it and
     * hands its result back. */
    private void pickPeople(LogGroupCreateActivity create, int row, String... names) {
        click(create.findViewById(row));
        KqGroupMemberActivity picker = follow(create, KqGroupMemberActivity.class);
        ExpandableListView people = picker.findViewById(R.id.tarChoLstView);
        // Waits for 赵敏 as the sign that the people list has loaded, even when no names are passed.
        waitFor("the people by department", () -> ApplyJobsTest.positionOf(people, "赵敏") >= 0);
        // A name that is missing gives a negative position from positionOf.
        for (String name : names) people.performItemClick(null, ApplyJobsTest.positionOf(people, name), 0);
        click(picker.findViewById(R.id.ll_commit));
        // Delivers the picker's result to the form by hand, and idle() lets the form apply it
        // before the next step.
        shadowOf(create).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * A log with a photo: the camera's shot is compressed and uploaded, the form shows it, and the saved
     * log names the uploaded file. Native graphics, as the start command runs, so the shot is really decoded and scaled.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void logCarriesItsPhoto() throws Exception {
        // the phone's storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Creates DCIM on the mounted storage for the app to use on the camera path.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        CreateDailyLogActivity write = openLogForm();
        View footer = ((BaseQuickAdapter<?, ?>) ((RecyclerView) write.findViewById(R.id.rcl_result)).getAdapter()).getFooterLayout();
        click(footer.findViewById(R.id.rl_img));
        // the template takes photos from the camera only (image "1")
        Intent camera = shadowOf(write).getNextStartedActivityForResult().intent;
        // the camera writes its shot where it was asked to and hands the path back
        String shot = camera.getStringExtra("url");
        // jpeg(320, 240) writes a real 320 × 240 JPEG at the path the app named, which native
        // graphics then decode and scale.
        java.nio.file.Files.write(java.nio.file.Paths.get(shot), jpeg(320, 240));
        ArrayList<String> shots = new ArrayList<>(java.util.Collections.singletonList(shot));
        // The photo path comes back under the "list" extra as a one-element ArrayList, together
        // with RESULT_OK.
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", shots));
        RecyclerView photos = footer.findViewById(R.id.rcl_photo);
        // A visible photo list with exactly one item shows that the upload finished and the form
        // took the photo in.
        waitFor("the uploaded photo on the form", () -> photos.getVisibility() == View.VISIBLE && photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);

        fillAndSubmit(write, "巡检两条产线");
        String stored = Json.str(server.store.list("growthLogs").get(0), "imagPath");
        // store.file returns non-null only when imagPath names a file the fake server received.
        assertNotNull("the log names its photo", server.store.file(stored));
    }

    /** A new template: a row title pasted past ten characters is cut to ten, and the cut title is saved. */
    @Test
    public void pastedTemplateTitleIsCutAndSaved() {
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the management tab", () -> manager(home) != null);
        click(manager(home).getView().findViewById(R.id.rl_create));
        LogGroupCreateActivity create = launch(LogGroupCreateActivity.class, nextStarted(home));
        click(create.findViewById(R.id.rl_modle));
        LogModleSelectActivity templates = follow(create, LogModleSelectActivity.class);
        // feedBackActionBarText on the template list opens the editor for a new template.
        click(templates.findViewById(R.id.feedBackActionBarText));
        LogModleEditActivity edit = follow(templates, LogModleEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_modle_name)).setText("巡检日志");
        RecyclerView rows = edit.findViewById(R.id.rcl_modle);
        // Lays out the template's rows so that the first row's et_name exists.
        layout(rows, 4000);
        EditText title = rows.findViewById(R.id.et_name);
        title.setText("设备巡检情况及处理结果");   // eleven characters pasted at once
        // Setting eleven characters at once leaves the first ten, so the length limit also applies
        // to pasted text, not only to typing.
        assertEquals("设备巡检情况及处理结", title.getText().toString());
        click(edit.findViewById(R.id.ll_commit));
        waitFor("the saved template", edit::isFinishing);
        List<JsonObject> saved = server.store.list("logTemplates");
        // Reads the first row of the last stored template, which is the one just saved.
        JsonObject row = saved.get(saved.size() - 1).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("设备巡检情况及处理结", Json.str(row, "tempStr"));
    }

    /** The ranking's filter: after 总排名, the 旬 period shows its period picker again. */
    @Test
    public void rankFilterPeriodPickerAfterTotal() {
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the ranking tab", () -> rank(home) != null);
        ((TabLayout) home.findViewById(R.id.tab_log)).getTabAt(1).select();
        click(rank(home).getView().findViewById(R.id.msgActionBarBoxFilter));
        LogRankFilterActivity filter = follow(home, LogRankFilterActivity.class);
        // Choosing 总排名 hides the period picker as INVISIBLE; choosing 旬 afterwards must make it
        // VISIBLE again.
        click(filter.findViewById(R.id.wbt_totle));
        assertEquals(View.INVISIBLE, filter.findViewById(R.id.custom_time_selector).getVisibility());
        click(filter.findViewById(R.id.wbt_day));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.custom_time_selector).getVisibility());
    }
}
