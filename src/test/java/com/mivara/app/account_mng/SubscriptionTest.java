/*
 * Drives the logged-in app through the Mine tab under Robolectric and checks each screen against
 * the records in the server's store. One test reads the subscription page. Another walks an
 * upgrade from the edition picker through the payment modes to a stored order. A third delays two
 * server routes to show that early taps wait for their answers. Results from picker screens are
 * handed back by hand with receiveResult, and the money shown on screen is compared with the money
 * stored on the order.
 */
package com.mivara.app.account_mng;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.RenewPaymentModeActivity;
import com.mivara.app.home.part_mine.activity.RenewTimeActivity;
import com.mivara.app.home.part_mine.activity.RenewVersionActivity;
import com.mivara.app.home.part_mine.activity.UpgradeActivity;
import com.mivara.app.home.part_mine.activity.VipinfoActivity;
import com.mivara.app.yiqi.ui.CompanyInfoActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company's subscription from the Mine tab, and a renewal that creates an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends StartSupport {

    /** Lays the list out and clicks its row. */
    static void clickRow(RecyclerView list, int position) {
        // RecyclerView creates no view holders until it is laid out, so without this
        // findViewHolderForAdapterPosition returns null and the click fails.
        layout(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void companyInfoShowsEditionUsersAndDaysLeft() throws Exception {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxComanyInfo));
        VipinfoActivity vip = follow(main, VipinfoActivity.class);
        assertEquals("50人版", text(vip, R.id.company_version));
        assertTrue(text(vip, R.id.staff_account), text(vip, R.id.staff_account).endsWith("已使用5人"));
        assertEquals("2028年12月31日", text(vip, R.id.expire_time));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and reparsing today drops the time of day, so both dates are local midnights,
        // and rounding absorbs a day that is an hour short or long across a daylight-saving
        // change; on 2028-12-30 the difference is 86400000 ms, giving 1 and the expected text
        // "1天".
        long left = Math.round((f.parse("2028-12-31").getTime() - f.parse(f.format(new java.util.Date())).getTime()) / 86400000.0);
        assertEquals(left + "天", text(vip, R.id.residue_date));
        click(vip.findViewById(R.id.re_company));
        follow(vip, CompanyInfoActivity.class);
    }

    @Test
    public void renewalCreatesAnUnpaidOrder() {
        // an edition that shows the upgrade entry (MyFragment hides it while score_myScore is set)
        server.store.single("appPermission").addProperty("score_myScore", false);
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxUpgradeInfo));
        UpgradeActivity upgrade = follow(main, UpgradeActivity.class);
        // The quote arrives from the server after the screen opens, and its text ending in 元 marks
        // that it has been filled in.
        waitFor("the quote", () -> text(upgrade, R.id.upgrade_money).endsWith("元"));
        assertEquals("50人版", text(upgrade, R.id.upgrade_scheme));
        // Kept so the wait after the edition change can tell the new quote from this one.
        String before = text(upgrade, R.id.upgrade_money);

        click(upgrade.findViewById(R.id.upgrade_version));
        // The picker's Intent is captured and launched directly so its result can be fed back to
        // the upgrade screen below.
        Intent pick = nextStarted(upgrade);
        RenewVersionActivity versions = launch(RenewVersionActivity.class, pick);
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        // Six editions are expected; rows 1 and 3 are the ones picked below, one under and one
        // over the current 50人版.
        waitFor("the editions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        clickRow(list, 1);                                   // 20人版: below the current edition
        click(versions.findViewById(R.id.version_Btn));
        assertEquals("选择版本不能低于当前版本", latestToast());
        clickRow(list, 3);                                   // 100人版
        click(versions.findViewById(R.id.version_Btn));
        assertTrue(versions.isFinishing());
        // Robolectric does not route the finished picker's result by itself, so its code and
        // Intent are delivered to the upgrade screen as onActivityResult would receive them.
        shadowOf(upgrade).receiveResult(pick, shadowOf(versions).getResultCode(), shadowOf(versions).getResultIntent());
        assertEquals("100人版", text(upgrade, R.id.upgrade_scheme));
        waitFor("the new quote", () -> !text(upgrade, R.id.upgrade_money).equals(before));
        String money = text(upgrade, R.id.upgrade_money);

        click(upgrade.findViewById(R.id.renew_Btn));
        RenewPaymentModeActivity pay = follow(upgrade, RenewPaymentModeActivity.class);
        click(pay.findViewById(R.id.rel_weixin));
        click(pay.findViewById(R.id.pay_modeBtn));
        // The order is written after pay_modeBtn without the test waiting on it, so the store is
        // polled.
        waitFor("the order", () -> !server.store.list("payOrders").isEmpty());
        JsonObject order = server.store.list("payOrders").get(0);
        assertEquals("100", order.get("peoples").getAsString());
        // The stored money has no unit, so 元 is appended to match the screen text captured after
        // the new quote.
        assertEquals(money, order.get("money").getAsString() + "元");
        assertEquals("0", order.get("status").getAsString());           // awaiting payment
        // WeChat can't complete a payment here: the subscription stays as it was
        assertEquals("50", server.store.single("enterprise").get("limitcount").getAsString());
        assertEquals("2028-12-31", server.store.single("enterprise").get("accountenddate").getAsString());

        // or by bank transfer: the account to pay to is copied
        click(pay.findViewById(R.id.rel_yinlian));
        click(pay.findViewById(R.id.pay_modeBtn));
        com.mivara.app.account_mng.pay.BankPaymentActivity bank = follow(pay, com.mivara.app.account_mng.pay.BankPaymentActivity.class);
        click(bank.findViewById(R.id.corporate_btn));
        // The pay screen stays open after the WeChat attempt; choosing rel_yinlian and confirming
        // again opens the bank page, whose button puts the account number on the system clipboard
        // read here.
        assertEquals("6222 0000 0000 0000 001", ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A renewal over a slow network: 续费 and 选择时长 tapped before the quote, and the term's 确定 before the terms, wait for them. */
    @Test
    public void tapsBeforeTheAnswersComeWaitForThem() {
        server.store.single("appPermission").addProperty("score_myScore", false);
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        // The router's map is changed in place: each original handler is kept and wrapped in one
        // that first sleeps a second, so the app's requests are still answered, only late.
        java.util.Map<String, server.Route> routes = server.router.routes();
        server.Route quote = routes.get("/feedback/payMoney.html"), terms = routes.get("/feedback/sumMoney.html");
        routes.put("/feedback/payMoney.html", req -> { Thread.sleep(1000); return quote.handle(req); });
        routes.put("/feedback/sumMoney.html", req -> { Thread.sleep(1000); return terms.handle(req); });
        try {
            click(main.findViewById(R.id.myBoxUpgradeInfo));
            UpgradeActivity upgrade = follow(main, UpgradeActivity.class);
            click(upgrade.findViewById(R.id.renew_Btn));
            click(upgrade.findViewById(R.id.choose_time));
            // Neither the early 续费 nor the early 选择时长 tap may start a screen while the quote is
            // still pending.
            assertNull(nextStarted(upgrade));
            waitFor("the quote", () -> text(upgrade, R.id.upgrade_money).endsWith("元"));
            click(upgrade.findViewById(R.id.choose_time));
            RenewTimeActivity years = follow(upgrade, RenewTimeActivity.class);
            click(years.findViewById(R.id.version_Btn));
            // With the terms not yet loaded, 确定 must leave the term screen open instead of
            // returning an empty choice.
            assertFalse(years.isFinishing());
            RecyclerView list = years.findViewById(R.id.recyclerView);
            waitFor("the terms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
            click(years.findViewById(R.id.version_Btn));                 // the preset three years
            // Once the five terms are shown, the same button returns the preselected term in the
            // "time" extra.
            assertEquals(3, shadowOf(years).getResultIntent().getIntExtra("time", 0));
        } finally {
            // Putting the original handlers back, even when an assertion fails, keeps the
            // one-second delay from reaching requests made after this test.
            routes.put("/feedback/payMoney.html", quote);
            routes.put("/feedback/sumMoney.html", terms);
        }
    }
}
