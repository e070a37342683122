package com.mivara.app.home.part_massage;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_massage.activity.MessageOaActivity;
import com.mivara.app.home.part_massage.activity.MessageSysActivity;
import com.mivara.app.part_oa.oa_apply.activity.ApplyLeaveActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;

/** Job 17: the Messages tab lists the notice groups; opening a system or an OA notice marks it read and opens its item. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends CzSupport {

    @Test
    public void readASystemNoticeAndOpenItsItem() {
        JsonObject notice = server.store.notice("1001", "1", "4", "代金券到账", "您收到一张代金券", null);
        JsonObject oa = server.store.notice("1001", "2", "22", "请假审批超时", "刘洋的请假申请待审批", Json.obj("groupid", "A7"));
        NewMainActivity main = loginAs(BOSS);
        click(main.findViewById(R.id.mainBtnMessage));
        ListView groups = main.findViewById(R.id.lv_msg);
        waitFor("the notice groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3);
        ListAdapter ga = groups.getAdapter();
        int sys = row(groups, "代金券到账");
        groups.performItemClick(ga.getView(sys, null, groups), sys, sys);
        MessageSysActivity list = follow(main, MessageSysActivity.class);
        ListView lv = list.findViewById(R.id.lv_msg);
        waitFor("the system notices", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        click(row.findViewById(R.id.tv_detail));
        follow(list, VoucherHomeActivity.class);
        waitFor("the notice marked read", () -> "1".equals(Json.str(notice, "viewClick")));

        // an OA notice (approval overdue) opens the leave application it names
        int oaRow = row(groups, "请假审批超时");
        groups.performItemClick(ga.getView(oaRow, null, groups), oaRow, oaRow);
        MessageOaActivity oaList = follow(main, MessageOaActivity.class);
        ListView ol = oaList.findViewById(R.id.lv_msg);
        waitFor("the OA notices", () -> ol.getAdapter() != null && ol.getAdapter().getCount() == 1);
        click(ol.getAdapter().getView(0, null, ol).findViewById(R.id.tv_detail));
        android.content.Intent item = nextStarted(oaList);
        assertEquals(ApplyLeaveActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("A7", item.getStringExtra("applyid"));
        waitFor("the OA notice marked read", () -> "1".equals(Json.str(oa, "viewClick")));
        assertEquals(0, server.store.find("notices", Json.obj("employeeid", "1001", "viewClick", "0")).size());
    }

    private static int row(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (findIn(lv.getAdapter().getView(i, null, lv), text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean findIn(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (findIn(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
