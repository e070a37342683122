package com.mivara.app.part_oa.oa_log_book;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_oa.oa_log_book.activity.LogGroupCreateActivity;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.part_oa.oa_log_book.fragment.LogManagerFragment;
import com.mivara.app.part_oa.oa_log_book.fragment.LogRankFragment;
import com.mivara.app.yiqi.base.PinnedHeaderListView;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import server.Json;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40-42: writing a log from its group's template, reviewing and scoring it, log groups and templates. */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest extends CzSupport {

    /** Job 40: the log home sees today's log is missing and opens the template; the empty required row is refused. */
    @Test
    public void writeTodaysLogFromTheTemplate() {
        GrowthLogHomeActivity home = openWorkEntry(loginAs(HEAD), 28, GrowthLogHomeActivity.class);
        CreateDailyLogActivity write = launch(CreateDailyLogActivity.class, waitForStart(home));
        RecyclerView rows = write.findViewById(R.id.rcl_result);
        waitFor("the template's rows", () -> rows.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        layout(rows, 4000);

        click(write.findViewById(R.id.ll_commit));
        assertNotNull("the required row is checked", inDialog("请填写必填项"));

        ((EditText) rows.findViewById(R.id.et_remark)).setText("完成注塑机保养");
        click(write.findViewById(R.id.ll_commit));
        waitFor("the stored log", () -> write.isFinishing());
        JsonObject log = server.store.list("growthLogs").get(0);
        assertEquals("1001", Json.str(log, "check"));
        assertEquals(Store.today(), Json.str(log, "checkdate"));
        assertTrue(log.get("listplan").toString().contains("完成注塑机保养"));
    }

    /** Job 41: the reviewer opens the log from his list and scores it (a score above the group's maximum is cut to it). */
    @Test
    public void reviewAndScoreALog() {
        server.store.add("growthLogs", Json.obj("employeeid", "1003", "empid", "1003", "empname", "王强", "groupid", "LG1",
                "tempid", "T1", "check", "1001", "checkdate", Store.today(), "addtime", Store.now(), "status", "1", "scoreB", "0",
                "listplan", Json.parse("[{\"name\":\"今日完成工作\",\"remark\":\"换模两次\",\"type\":\"1\",\"must\":true}]")), "id");
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the log to review", () -> {
            PinnedHeaderListView lv = home.findViewById(R.id.lv);
            return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() == 2;
        });
        PinnedHeaderListView lv = home.findViewById(R.id.lv);
        lv.performItemClick(new View(home), 1, 0);
        CreateDailyLogActivity review = launch(CreateDailyLogActivity.class, waitForStart(home));
        RecyclerView rows = review.findViewById(R.id.rcl_result);
        waitFor("the log", () -> {
            layout(rows, 4000);
            android.widget.TextView state = rows.findViewById(R.id.tv_log_state);
            return state != null && "待评阅".contentEquals(state.getText());
        });

        click(review.findViewById(R.id.ll_commit));
        View sheet = review.findViewById(R.id.update_log_daily);
        EditText score = sheet.findViewById(R.id.et_award_b);
        score.setText("12");
        assertEquals("a score above the group's maximum is cut to it", "10", score.getText().toString());
        score.setText("8");
        click(sheet.findViewById(R.id.positive_button));
        waitFor("the score", () -> review.isFinishing());
        JsonObject log = server.store.list("growthLogs").get(0);
        assertEquals("2", Json.str(log, "status"));
        assertEquals("8", Json.str(log, "scoreB"));
    }

    /** Job 41: the ranking tab sums the month's review scores per writer. */
    @Test
    public void rankingOfTheMonth() {
        for (String score : new String[]{"8", "6"}) {
            server.store.add("growthLogs", Json.obj("employeeid", "1003", "empname", "王强", "groupid", "LG1", "tempid", "T1",
                    "check", "1001", "checkdate", Store.today(), "status", "2", "scoreB", score, "star", 4), "id");
        }
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the ranking", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof LogRankFragment && f.getView() != null) {
                    android.widget.ListView list = f.getView().findViewById(R.id.listView);
                    return list.getAdapter() != null && list.getAdapter().getCount() == 1
                            && "14".equals(((LogRankVo) list.getAdapter().getItem(0)).getScoreB())
                            && "2".equals(((LogRankVo) list.getAdapter().getItem(0)).getTimes());
                }
            }
            return false;
        });
    }

    /** Job 42: the manager creates a log group from the management tab; a group without members is refused. */
    @Test
    public void createALogGroup() {
        GrowthLogHomeActivity home = openWorkEntry(loginAs(BOSS), 28, GrowthLogHomeActivity.class);
        waitFor("the management tab", () -> manager(home) != null);
        click(manager(home).getView().findViewById(R.id.rl_create));
        Intent toCreate = nextStarted(home);
        LogGroupCreateActivity create = launch(LogGroupCreateActivity.class, toCreate);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("销售日志组");
        click(create.findViewById(R.id.ll_commit));
        assertNotNull(inDialog("请选择日志组人员"));

        // the member pickers and the template list answer with what was chosen
        pick(create, R.id.rl_group_member, "SLE_CONCACT", people("1002", "李娜", "1004", "赵敏"));
        pick(create, R.id.rl_log_mng_power, "SLE_CONCACT", people("1001", "张伟"));
        pick(create, R.id.rl_default_read_power, "SLE_CONCACT", people("1001", "张伟"));
        LogModleVo weekly = new LogModleVo();
        weekly.setId("T2");
        weekly.setTempName("周报");
        pick(create, R.id.rl_modle, "modleList", new ArrayList<>(Collections.singletonList(weekly)));
        click(create.findViewById(R.id.ll_commit));
        waitFor("the saved group", create::isFinishing);
        JsonObject group = server.store.list("logGroups").get(1);
        assertEquals("销售日志组", Json.str(group, "groupName"));
        assertEquals("1002,1004", Json.str(group, "logempliststr"));
        assertEquals("T2", Json.str(group, "tempid"));
    }

    private static LogManagerFragment manager(GrowthLogHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogManagerFragment && f.getView() != null) return (LogManagerFragment) f;
        }
        return null;
    }

    private void pick(LogGroupCreateActivity create, int row, String key, java.io.Serializable chosen) {
        click(create.findViewById(row));
        shadowOf(create).receiveResult(nextStarted(create), 8, new Intent().putExtra(key, chosen));
        idle();
    }

    private static ArrayList<EmploeeyVo> people(String... idAndName) {
        ArrayList<EmploeeyVo> list = new ArrayList<>();
        for (int i = 0; i < idAndName.length; i += 2) {
            EmploeeyVo e = new EmploeeyVo();
            e.setEmpid(idAndName[i]);
            e.setEmpname(idAndName[i + 1]);
            list.add(e);
        }
        return list;
    }

}
