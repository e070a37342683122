package com.mivara.app.part_oa.oa_task_jk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivara.app.part_oa.oa_schedule.OaSupport;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskCycleDetailActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.RewardTaskInfoActivity;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Store;

import static org.junit.Assert.assertEquals;

/**
 * Job 47: a manager's reward/deduction quota of the current ten-day cycle against the points he gave, a member's
 * progress picked in the member picker, and a member's quota changed in the task management.
 */
@RunWith(RobolectricTestRunner.class)
public class JkTaskJobsTest extends OaSupport {

    @Test
    public void progressOfTheCycleFromTheGivenPoints() {
        // the manager gave 12 reward points this cycle (an audited grant)
        server.store.add("jfGrants", Json.obj("userid", "1001", "status", "3", "scoretype", "1", "opertime", Store.today(),
                "creatTime", Store.now(), "eventname", "按时完成生产任务",
                "grantList", Json.parse("[{\"empid\":\"1003\",\"numb\":12}]")), "grantid");
        com.mivara.app.home.activity.NewMainActivity main = loginAs(BOSS);
        JkTaskHomeActivity home;
        // as on a device, the screen lays out its pages before the server's answers arrive
        synchronized (server.store) {
            home = openWorkEntry(main, 2, JkTaskHomeActivity.class);
            layout(home);
            idleFor(100);
        }
        ViewPager pages = home.findViewById(R.id.vp_task);
        pages.setCurrentItem(1);
        idle();
        // quota 30 reward / 10 deduction points: 18 + 10 missing, one point lost for each
        waitFor("the cycle's progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "-28分") && hasText(home.getWindow().getDecorView(), "18分");
        });

        // he looks at the workshop head's progress, picked among the members with a quota: nothing given yet
        click(home.findViewById(R.id.iv_slelect_member));
        pickPeople(home, RewardTaskInfoActivity.class, "王强");
        waitFor("the member's progress", () -> {
            layout(home);
            return hasText(home.getWindow().getDecorView(), "-25分");
        });

        // and raises that member's reward quota from the task management
        click(home.findViewById(R.id.rl_mng));
        JkTaskCycleActivity cycles = follow(home, JkTaskCycleActivity.class);
        ((com.google.android.material.tabs.TabLayout) cycles.findViewById(R.id.tab_task)).getTabAt(1).select();
        ListView quotas = cycles.findViewById(R.id.lv_detail);
        waitFor("the quotas", () -> quotas.getAdapter() != null && quotas.getAdapter().getCount() == 2);
        int at = 0;
        while (!hasText(quotas.getAdapter().getView(at, null, quotas), "王强")) at++;
        click(quotas.getAdapter().getView(at, null, quotas).findViewById(R.id.tv_manager));
        JkTaskCycleDetailActivity quota = follow(cycles, JkTaskCycleDetailActivity.class);
        waitFor("the quota", () -> "20".equals(text(quota, R.id.et_jf_cycle)));
        assertEquals("王强|张伟|2026年01月05日 09:00", text(quota, R.id.tv_task_name) + "|" + text(quota, R.id.tv_check_name) + "|" + text(quota, R.id.tv_edit_time));
        ((EditText) quota.findViewById(R.id.et_jf_cycle)).setText("25");
        click(quota.findViewById(R.id.msgActionBarText));
        waitFor("the saved quota", () -> Json.num(server.store.get("jkTargets", "jktargetid", "JT2"), "cyclejfb", 0) == 25);
        assertEquals("张伟", Json.str(server.store.get("jkTargets", "jktargetid", "JT2"), "lastUpdatePeople"));
    }

    private static void layout(JkTaskHomeActivity a) {
        layout(a.getWindow().getDecorView());
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
