package com.mivara.app.part_cz.cz_rank;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Store;

import static org.junit.Assert.assertEquals;

/** Job 63: the team's ranking of approved output value (my department, this month). */
@RunWith(RobolectricTestRunner.class)
public class ProductionRankActivityTest extends CzSupport {

    private void approved(String empid, String name, int score, String status) {
        JsonObject c = Json.obj("eventid", "CE1", "eventname", "完成订单加工", "score", score, "userid", empid, "username", name,
                "status", status, "opertime", Store.now().substring(0, 16), "grantType", "czGrant");
        server.store.add("czApplies", c, "grantid");
    }

    @Test
    public void onlyApprovedValueCountsInTheRanking() {
        approved("1003", "王强", 1500, "3");
        approved("1005", "刘洋", 3500, "3");
        approved("1003", "王强", 9000, "2");   // still waiting for approval
        NewMainActivity main = loginAs(WORKER);
        ProductionRankActivity rank = openWorkEntry(main, 21, ProductionRankActivity.class);
        waitFor("my place", () -> text(rank, R.id.tv_myrank).contains("名"));
        assertEquals("刘洋第 1 名 3500 元", text(rank, R.id.tv_myrank));
    }
}
