package com.mivara.app.part_oa.oa_task_jk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Store;

/** Job 47: a manager's reward/deduction quota of the current ten-day cycle, against the points he gave. */
@RunWith(RobolectricTestRunner.class)
public class JkTaskJobsTest extends CzSupport {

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
