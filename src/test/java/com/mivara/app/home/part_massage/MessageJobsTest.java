package com.mivara.app.home.part_massage;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_massage.activity.MessageOaActivity;
import com.mivara.app.home.part_massage.activity.MessageSysActivity;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;
import server.Store;

import static org.junit.Assert.assertTrue;

/** Job 17: the Messages tab lists the notice groups; opening a system or an OA notice (a log to review) marks it read and opens its item. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends CzSupport {

    @Test
    public void readASystemNoticeAndOpenItsItem() {
        // the workshop head writes today's log: his reviewer (1001) gets an OA notice of it
        GrowthLogHomeActivity logs = openWorkEntry(loginAs(HEAD), 28, GrowthLogHomeActivity.class);
        CreateDailyLogActivity write = launch(CreateDailyLogActivity.class, waitForStart(logs));
        RecyclerView rows = write.findViewById(R.id.rcl_result);
        waitFor("the template's rows", () -> rows.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        layout(rows, 4000);
        ((EditText) rows.findViewById(R.id.et_remark)).setText("完成注塑机保养");
        click(write.findViewById(R.id.ll_commit));
        waitFor("the stored log", write::isFinishing);

        JsonObject notice = server.store.notice("1001", "1", "4", "代金券到账", "您收到一张代金券", null);
        NewMainActivity main = loginAs(BOSS);
        click(main.findViewById(R.id.mainBtnMessage));
        ListView groups = main.findViewById(R.id.lv_msg);
        waitFor("the notice groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3
                && indexOf(groups, "代金券到账") >= 0 && indexOf(groups, "日志评阅") >= 0);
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

        // the log's OA notice names the log group and opens the log home, where the log waits for review
        int oaRow = row(groups, "日志评阅");
        groups.performItemClick(ga.getView(oaRow, null, groups), oaRow, oaRow);
        MessageOaActivity oaList = follow(main, MessageOaActivity.class);
        ListView ol = oaList.findViewById(R.id.lv_msg);
        waitFor("the OA notices", () -> ol.getAdapter() != null && ol.getAdapter().getCount() == 1);
        View oaItem = ol.getAdapter().getView(0, null, ol);
        assertTrue(findIn(oaItem, "日志评阅 (生产日志组)") && findIn(oaItem, "王强提交了" + Store.today() + "的日志"));
        click(oaItem.findViewById(R.id.tv_detail));
        follow(oaList, GrowthLogHomeActivity.class);
        waitFor("the OA notice marked read", () -> server.store.find("notices", Json.obj("employeeid", "1001", "viewClick", "0")).isEmpty());
    }

    private static int row(ListView lv, String text) {
        int i = indexOf(lv, text);
        if (i < 0) throw new AssertionError("no row shows " + text);
        return i;
    }

    private static int indexOf(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (findIn(lv.getAdapter().getView(i, null, lv), text)) return i;
        }
        return -1;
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
