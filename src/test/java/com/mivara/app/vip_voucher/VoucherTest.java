/*
 * Covers the voucher flows against the fake server: passing a voucher on to a referred company,
 * redeeming one by scanning its code, and deducting an applied voucher and then managing who may
 * deduct. Tests begin on a holder account through openUnusedVoucher, then switch to the PLATFORM
 * account with reloginAs or loginAs. They check both the screens and server.store's vouchers and
 * voucherPowers records. The scan helper taps the main screen's scan menu and gives the decoded
 * string to the scan view. Small helpers find fragments, count permission holders, read texts and
 * build store filters.
 */
package com.mivara.app.vip_voucher;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.RemoteView;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.activity.ScanCodeActivity;
import com.mivara.app.part_oa.oa_apply.ApplyJobsTest;
import com.mivara.app.part_oa.oa_attendance.kq_manager.activity.KqGroupMemberActivity;
import com.mivara.app.vip_voucher.activity.MoneyDeductDetailActivity;
import com.mivara.app.vip_voucher.activity.SelectSendEnterpriseActivity;
import com.mivara.app.vip_voucher.activity.VoucherCodeDetailActivity;
import com.mivara.app.vip_voucher.activity.VoucherDeductPowerActivity;
import com.mivara.app.vip_voucher.activity.VoucherHomeActivity;
import com.mivara.app.vip_voucher.activity.VoucherInfoActivity;
import com.mivara.app.vip_voucher.activity.VoucherSentDetailActivity;
import com.mivara.app.vip_voucher.fragment.MoneyDeductionHomeFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vouchers from the Mine tab, passed on to a referred company; the platform's staff redeem them by scanning the
 * holder's code, deduct the uses applied for, and manage the deduction permission.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends StartSupport {

    @Test
    public void passOnAVoucherToAReferredCompany() {
        // only an account that takes no part in the ranking (the owner) may pass vouchers on
        // the first tab: unused vouchers (V1 to pass on, V2 own use; V3 has expired)
        VoucherSentDetailActivity detail = openUnusedVoucher(startAndLogin(), 0, VoucherSentDetailActivity.class);
        TextView send = detail.findViewById(R.id.tv_send);
        waitFor("the voucher", () -> "转赠给推荐企业".contentEquals(send.getText()));
        // then the screen counts the referred companies
        long until = System.currentTimeMillis() + 1500;
        waitFor("the company count", () -> System.currentTimeMillis() > until);
        click(send);
        SelectSendEnterpriseActivity select = follow(detail, SelectSendEnterpriseActivity.class);
        // nothing chosen yet: the screen asks for a company
        click(select.findViewById(R.id.ll_sent));
        // dialogTexts is also the failure message, so a failed check shows what the dialogs held.
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("请选择代金券转赠企业"));
        // The company list lives in the first fragment of the screen's fragment manager.
        ListView companies = select.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        waitFor("the referred companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
        // layout gives the list real children, so getChildAt(0) returns the first company's row.
        layout(companies);
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        click(select.findViewById(R.id.ll_sent));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.positiveButton));
        waitFor("the transfer", select::isFinishing);
        // The original voucher stays in the store, marked statuszz 1 with by1 holding the
        // receiving company's name, while exactly one voucher with status 1 appears under org
        // E200.
        JsonObject v1 = server.store.get("vouchers", "id", "V1");
        assertEquals("1", v1.get("statuszz").getAsString());
        assertEquals("华兴电子科技有限公司", v1.get("by1").getAsString());
        List<JsonObject> moved = server.store.find("vouchers", com.mivara.app.vip_voucher.VoucherTest.filter("orgId", "E200"));
        assertEquals(1, moved.size());
        assertEquals("1", moved.get(0).get("status").getAsString());
    }

    /**
     * The platform's staff member who may redeem vouchers scans the code a company's holder (李娜) shows, and redeems it
     * for her; scanned again, the used voucher can't be redeemed a second time.
     */
    @Test
    public void redeemAVoucherByScanningItsCode() throws Exception {
        // Index 1 opens the holder's own-use voucher, the screen that draws its code.
        VoucherCodeDetailActivity code = openUnusedVoucher(loginAs("13800000002"), 1, VoucherCodeDetailActivity.class);
        ImageView qr = code.findViewById(R.id.iv_qrcode);
        // Until the code is drawn, the image's drawable is not a BitmapDrawable.
        waitFor("the voucher's code", () -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's pixels go through ZXing's QR reader to get the text a scanner would read;
        // decode throws when it finds no code, hence the throws clause on the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String scanned = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        NewMainActivity main = reloginAs(PLATFORM);
        VoucherInfoActivity voucher = scan(main, scanned);
        TextView name = voucher.findViewById(R.id.tv_voucher_name);
        waitFor("the voucher", () -> "实操辅导班代金券".contentEquals(name.getText()));
        click(voucher.findViewById(R.id.ll_commit));
        // Redemption sets V2's status to 2 in the store.
        waitFor("the redemption", () -> "2".equals(server.store.get("vouchers", "id", "V2").get("status").getAsString()));
        waitFor("its user", () -> "明远制造有限公司 李娜".equals(text(voucher, R.id.tv_user)));
        assertEquals("明远制造有限公司|陈静", text(voucher, R.id.tv_card_from) + "|" + text(voucher, R.id.tv_check_name));
        // userEmpId joins the user's name and employee id with a vertical bar.
        assertEquals("李娜|1002", server.store.get("vouchers", "id", "V2").get("userEmpId").getAsString());

        // Scanning the same text again opens a new info screen for the now used voucher, with the
        // commit row hidden and the used stamp shown.
        VoucherInfoActivity again = scan(main, scanned);
        waitFor("the used voucher with its user", () -> "明远制造有限公司 李娜".equals(text(again, R.id.tv_user)));
        assertEquals(android.view.View.GONE, again.findViewById(R.id.ll_commit).getVisibility());
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.iv_card_state).getVisibility());     // its used stamp
    }

    /** The scan button of the main screen's menu, the code read, and the voucher screen it opens. */
    private VoucherInfoActivity scan(NewMainActivity main, String code) {
        // The scan entry sits in a popup menu, fetched as the app's latest popup window.
        click(main.findViewById(R.id.rl_scan));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.src_code));
        ScanCodeActivity scan = follow(main, ScanCodeActivity.class);
        // The scan view is found in the scan screen's tree and handed the code text, and
        // waitForStart then returns the intent that screen starts.
        find(scan.getWindow().getDecorView(), RemoteView.class).decode(code);
        Intent info = waitForStart(scan);
        // The scan must lead to the voucher info screen, and launch starts it from that same
        // intent.
        assertEquals(VoucherInfoActivity.class.getName(), info.getComponent().getClassName());
        return launch(VoucherInfoActivity.class, info);
    }

    /**
     * A company's employee asks to use an own-use voucher; the platform's staff member finds the application in her
     * voucher home, deducts it, and there grants her colleague the deduction permission and withdraws it again.
     */
    @Test
    public void deductAnAppliedVoucherAndManageThePermission() {
        VoucherCodeDetailActivity code = openUnusedVoucher(loginAs("13800000002"), 1, VoucherCodeDetailActivity.class);
        // Waiting for tv_use to show keeps the tap from landing before the button is there.
        waitFor("the voucher's code", () -> code.findViewById(R.id.tv_use).getVisibility() == android.view.View.VISIBLE);
        click(code.findViewById(R.id.tv_use));
        // Applying sets V2's applyStatus to 0.
        waitFor("the application", () -> "0".equals(Json.str(server.store.get("vouchers", "id", "V2"), "applyStatus")));

        VoucherHomeActivity platform = voucherHome(loginAs(PLATFORM));
        // The deduction fragment appears only after the home loads, so fragmentOrNull is polled
        // here; fragment would fail at once.
        waitFor("the deduction tab", () -> fragmentOrNull(platform, MoneyDeductionHomeFragment.class) != null);
        ((androidx.viewpager.widget.ViewPager) platform.findViewById(R.id.vp_voucher)).setCurrentItem(1);
        // Page 1 of the pager is the deduction tab, and idle runs pending work so its child
        // fragment is attached before it is read.
        idle();
        Fragment deductions = fragment(platform, MoneyDeductionHomeFragment.class);
        ListView applied = deductions.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        // The adapter reports two rows while the header counts one application, and the
        // application is the second child, used below.
        waitFor("the application to deduct", () -> applied.getAdapter() != null && applied.getAdapter().getCount() == 2);
        // its header counts and sums the applications
        waitFor("the header", () -> text(deductions.getChildFragmentManager().getFragments().get(0).getView(), R.id.tv_voucher_title).startsWith("全部抵扣申请1条"));
        // Exact header text, including the four spaces before the total.
        assertEquals("全部抵扣申请1条    合计1000元", text(deductions.getChildFragmentManager().getFragments().get(0).getView(), R.id.tv_voucher_title));
        layout(applied);
        click(applied.getChildAt(1).findViewById(R.id.ll_card));
        MoneyDeductDetailActivity detail = follow(platform, MoneyDeductDetailActivity.class);
        waitFor("the applicant", () -> "李娜".equals(text(detail, R.id.tv_apply_user)));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.rl_customer_mng).getVisibility());    // not deducted yet
        // The expected source text ends with two spaces.
        assertEquals("赠券-明远制造有限公司  ", text(detail, R.id.tv_card_from));
        click(detail.findViewById(R.id.tv_use));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // Deduction sets applyStatus to 1 and status to 2.
        waitFor("the deduction", () -> "1".equals(Json.str(server.store.get("vouchers", "id", "V2"), "applyStatus")));
        assertEquals("2", server.store.get("vouchers", "id", "V2").get("status").getAsString());
        // the detail reloads and shows it deducted (its loading dialog comes and goes before the next screen)
        waitFor("the deducted state on the detail", () -> detail.findViewById(R.id.tv_use).getVisibility() == android.view.View.GONE);

        // The action bar text opens the deduction permission screen.
        click(platform.findViewById(R.id.managerActionBarText));
        VoucherDeductPowerActivity power = follow(platform, VoucherDeductPowerActivity.class);
        RecyclerView holders = power.findViewById(R.id.rcl_memeber);
        // her company's holders only (not 张伟 of 明远制造); she grants it to 吴磊 and withdraws it again
        waitFor("the holders", () -> holders.getAdapter() != null && holdersShown(holders) == 1);
        click(power.findViewById(R.id.msgActionBarBoxMore));
        // The block runs on the member picker that tv_one opens; positionOf gives the person's
        // flat position in the expandable list.
        pick(power, ShadowDialog.getLatestDialog().findViewById(R.id.tv_one), KqGroupMemberActivity.class, add -> {    // 添加
            android.widget.ExpandableListView people = add.findViewById(R.id.tarChoLstView);
            waitFor("the people", () -> ApplyJobsTest.positionOf(people, "吴磊") >= 0);
            people.performItemClick(null, ApplyJobsTest.positionOf(people, "吴磊"), 0);
            click(add.findViewById(R.id.ll_commit));
        });
        waitFor("the grant", () -> holdersShown(holders) == 2);
        click(power.findViewById(R.id.msgActionBarBoxMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two));          // 移除
        // Committing a removal with nobody marked must prompt for people.
        click(power.findViewById(R.id.ll_commit));
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("请选择所需移除人员"));
        // layout creates the view holder at position 1, the person just granted.
        layout(holders);
        click(holders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_root));      // 吴磊
        click(power.findViewById(R.id.ll_commit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor("the withdrawal", () -> holdersShown(holders) == 1);
        // The withdrawal deletes the permission record for that employee id.
        assertNull(server.store.get("voucherPowers", "empid", "1007"));
    }

    /** The platform company's (E000102) staff member who may deduct and redeem the companies' vouchers. */
    private static final String PLATFORM = "13800000006";

    /**
     * Opens the Mine tab, then its voucher row.
     */
    private VoucherHomeActivity voucherHome(NewMainActivity main) {
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.rl_voucher));
        return follow(main, VoucherHomeActivity.class);
    }

    /**
     * Returns the first of the activity's own fragments of the type, or null; child fragments are
     * not searched.
     */
    private static Fragment fragmentOrNull(VoucherHomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /**
     * Fails with the class's simple name as message when no such fragment exists.
     */
    private static Fragment fragment(VoucherHomeActivity home, Class<? extends Fragment> type) {
        Fragment f = fragmentOrNull(home, type);
        assertNotNull(type.getSimpleName(), f);
        return f;
    }

    /**
     * Reads the adapter's data list, so the count needs no layout; any other adapter type fails
     * the cast.
     */
    private static int holdersShown(RecyclerView list) {
        return ((com.mivara.app.vip_voucher.adapter.VoucherMngPowerAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Reads a TextView's text under any root view, and a view of another type fails the cast.
     */
    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a JSON object with one property, used as the match for server.store.find.
     */
    static JsonObject filter(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

}
