/*
 * Two accounts create notices, and the test then checks how the Messages tab reads them. The
 * workshop head writes a daily log, which gives an OA notice. The boss passes a voucher on to a
 * referred company, which gives a system notice. The test then opens the main screen's notice
 * groups and follows each group to its list and each notice to its item. It polls the stub
 * server's notices store until no unread notice for 1001 remains. The three private helpers find a
 * list row by searching each rendered row's views for an exact text.
 */
package com.mivara.app.home.part_massage;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_massage.activity.MessageOaActivity;
import com.mivara.app.home.part_massage.activity.MessageSysActivity;
import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;
import com.mivara.app.part_oa.oa_log_book.activity.GrowthLogHomeActivity;
import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.vip_voucher.activity.SelectSendEnterpriseActivity;
import com.mivara.app.vip_voucher.activity.VoucherSentDetailActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Json;
import server.Store;

import static org.junit.Assert.assertTrue;

/** The Messages tab lists the notice groups; opening a system notice (a voucher passed on) or an OA notice (a log
 * to review) marks it read and opens its item. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends CzSupport {

    @Test
    public void readASystemNoticeAndOpenItsItem() {
        // the workshop head writes today's log: his reviewer (1001) gets an OA notice of it
        GrowthLogHomeActivity logs = openWorkEntry(loginAs(HEAD), 28, GrowthLogHomeActivity.class);
        CreateDailyLogActivity write = launch(CreateDailyLogActivity.class, waitForStart(logs));
        RecyclerView rows = write.findViewById(R.id.rcl_result);
        // Waits for exactly 4 template rows, because the remark field does not exist before the
        // adapter holds its data.
        waitFor("the template's rows", () -> rows.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        // Lays the list out with a tall height so that all four rows are bound as children;
        // findViewById on the RecyclerView only sees bound children, so et_remark could be missing
        // otherwise.
        layout(rows, 4000);
        ((EditText) rows.findViewById(R.id.et_remark)).setText("完成注塑机保养");
        click(write.findViewById(R.id.ll_commit));
        waitFor("the stored log", write::isFinishing);

        // the owner passes a voucher on to a company his company referred: a system notice of that voucher
        NewMainActivity main = loginAs(BOSS);
        VoucherSentDetailActivity detail = openUnusedVoucher(main, 0, VoucherSentDetailActivity.class);
        Intent[] next = new Intent[1];
        // The tap is repeated in each poll round, so a tap that started nothing yet is simply
        // tried again; next is a one-element array so that the lambda can write the intent it
        // found.
        waitFor("the referred companies", () -> {     // counted after the voucher is shown; other screens started are passed over
            click(detail.findViewById(R.id.tv_send));
            for (Intent i = nextStarted(detail); i != null; i = nextStarted(detail))
                if (SelectSendEnterpriseActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        SelectSendEnterpriseActivity select = launch(SelectSendEnterpriseActivity.class, next[0]);
        // The company list lives in the first fragment of the select screen, so it is reached
        // through the fragment manager rather than the activity's own views.
        ListView companies = select.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        waitFor("the companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
        layout(companies);
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        click(select.findViewById(R.id.ll_sent));
        // The latest shown dialog is the confirmation raised by ll_sent; its positive button sends
        // the voucher.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the voucher passed on", select::isFinishing);

        // Activities launched by the test are kept in controllers; pausing and resuming the main
        // screen's controller replays its lifecycle as if it were shown again.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers)
            if (c.get() == main) c.pause().resume();      // back on the main screen
        click(main.findViewById(R.id.mainBtnMessage));
        ListView groups = main.findViewById(R.id.lv_msg);
        // Checking the row count alone is not enough: the two new notice texts must both appear,
        // because the groups may be filled before the new notices arrive.
        waitFor("the notice groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3
                && indexOf(groups, "代金券已转赠") >= 0 && indexOf(groups, "日志评阅") >= 0);
        ListAdapter ga = groups.getAdapter();
        int sys = row(groups, "代金券已转赠");
        // getView with a null convertView builds a fresh row to pass with the click, since the
        // ListView itself may have no laid-out children.
        groups.performItemClick(ga.getView(sys, null, groups), sys, sys);
        MessageSysActivity list = follow(main, MessageSysActivity.class);
        ListView lv = list.findViewById(R.id.lv_msg);
        waitFor("the system notices", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        click(row.findViewById(R.id.tv_detail));
        VoucherSentDetailActivity voucher = follow(list, VoucherSentDetailActivity.class);
        waitFor("the voucher passed on", () -> "限华兴电子科技有限公司购买激励宝软件使用".equals(text(voucher, R.id.tv_type_info)));
        // Read is checked in the store: no record for 1001 in group 1 still has viewClick "0".
        waitFor("the notice marked read", () -> server.store.find("notices", Json.obj("employeeid", "1001", "groupId", "1", "viewClick", "0")).isEmpty());

        // the log's OA notice names the log group and opens the log home, where the log waits for review
        int oaRow = row(groups, "日志评阅");
        groups.performItemClick(ga.getView(oaRow, null, groups), oaRow, oaRow);
        MessageOaActivity oaList = follow(main, MessageOaActivity.class);
        ListView ol = oaList.findViewById(R.id.lv_msg);
        waitFor("the OA notices", () -> ol.getAdapter() != null && ol.getAdapter().getCount() == 1);
        View oaItem = ol.getAdapter().getView(0, null, ol);
        // The body text includes today's date from Store.today(), so it matches only a log written
        // on the day of the run.
        assertTrue(findIn(oaItem, "日志评阅 (生产日志组)") && findIn(oaItem, "王强提交了" + Store.today() + "的日志"));
        click(oaItem.findViewById(R.id.tv_detail));
        follow(oaList, GrowthLogHomeActivity.class);
        // With no group filter, this waits until 1001 has no notice with viewClick "0" left in any
        // group.
        waitFor("the OA notice marked read", () -> server.store.find("notices", Json.obj("employeeid", "1001", "viewClick", "0")).isEmpty());
    }

    /**
     * Fails with the missing text instead of returning -1, so that a bad index never reaches
     * performItemClick.
     */
    private static int row(ListView lv, String text) {
        int i = indexOf(lv, text);
        if (i < 0) throw new AssertionError("no row shows " + text);
        return i;
    }

    /**
     * Renders each position anew through the adapter, which covers rows the ListView has not laid
     * out, and returns the first match or -1.
     */
    private static int indexOf(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (findIn(lv.getAdapter().getView(i, null, lv), text)) return i;
        }
        return -1;
    }

    /**
     * Depth-first search over the view tree; contentEquals compares the whole text, not a
     * substring, and it also works on styled CharSequence text.
     */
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
