/*
 * Tests the output-value check. An employee's records, approved by the boss, appear in the boss's
 * 工资核查 list, then in a per-employee detail list, then in a single-record screen where each record
 * can be passed or marked invalid. The main test checks the first record through the row tick and
 * the check button. It then marks the second record partly invalid, with an amount typed on the
 * app's number keyboard and a reason, and reads both results back from the fake server store and
 * the reopened screens. The shorter tests reuse firstRecordToCheck to probe the record switch, the
 * marks for the invalid kinds and the employee search.
 */
package com.mivara.app.part_cz.cz_salary.check;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.CzSupport;
import com.mivara.app.part_cz.cz_salary.WagesSupport;
import com.mivara.app.part_cz.cz_salary.WagesHomeActivity;
import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.fragment.AllPerformanceFragment;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Checking an employee's approved output value. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceCheckDetailActivityTest extends WagesSupport {

    @Test
    public void checkTheApprovedValueOfAnEmployee() {
        // 刘洋 declares two, 张伟 handles and approves each
        com.google.gson.JsonObject c = declare(declaredAndApproved("订单B加工", 3500), "订单C加工", 1200);
        // After switching the session to the boss, his main screen is used both to pass the record
        // and to open the wage overview.
        com.mivara.app.home.activity.NewMainActivity zhang = reloginAs(BOSS);
        pass(zhang, c, "数量核对无误");
        WagesHomeActivity home = openWorkEntry(zhang, 18, WagesHomeActivity.class);
        // the month, and 张伟's permissions (工资核查 among them), which show the tabs
        waitFor("the month and the permissions", () -> !text(home, R.id.detail_time).isEmpty() && home.findViewById(R.id.ll_tab).isShown());
        click(home.findViewById(R.id.rl_wager_check));
        PerformanceCheckActivity check = follow(home, PerformanceCheckActivity.class);
        AllPerformanceFragment all = fragment(check, AllPerformanceFragment.class);
        ListView lv = all.getView().findViewById(R.id.lv);
        waitFor("the employees to check", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        View row = lv.getAdapter().getView(0, null, lv);
        // The row shows the month's weekdays as a float, e.g. 22 becomes 22.0天, because nobody
        // saved the month's working days.
        assertEquals((float) workdays(month()) + "天", ((android.widget.TextView) row.findViewById(R.id.tv_protect_wages)).getText().toString());
        click(row.findViewById(R.id.tv_detail));
        PerformanceCheckDetailActivity detail = follow(check, PerformanceCheckDetailActivity.class);

        RecyclerView rcl = detail.findViewById(R.id.rcl_detail);
        // Both records must be loaded before reading by index; index 0 is the earlier 订单B加工.
        waitFor("the records", () -> CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).size() == 2);
        assertEquals("订单B加工", CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).get(0).getRemark());
        // tick the record on its row and check it
        if (rcl.getChildCount() == 0) {
            // Rows are laid out only when none exist yet, so getChildAt(0) below has a view to
            // read.
            layout(rcl);
        }
        // the record's handler by his name
        assertEquals("张伟", ((android.widget.TextView) rcl.getChildAt(0).findViewById(R.id.handle_name)).getText().toString());
        // rl_iv ticks the first record, and tv_check then submits the ticked records for checking.
        click(rcl.getChildAt(0).findViewById(R.id.rl_iv));
        click(detail.findViewById(R.id.tv_check));
        // ischeck turns "2" in the store first; the test then also waits for the reloaded list to
        // show it.
        waitFor("the check", () -> "2".equals(Json.str(server.store.list("czApplies").get(0), "ischeck")));
        waitFor("the reloaded list", () -> "2".equals(CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).get(0).getIscheck()));
        assertEquals("核查通过", latestToast());

        // the other record: 产值无效 → 部分无效, its amount typed on the number keyboard, a reason required; read back after the back button
        layout(rcl);
        click(rcl.getChildAt(1).findViewById(R.id.itemContent));
        // The started intent is kept so that the record screen's result can be handed back to this
        // list with receiveResult.
        android.content.Intent opened = nextStarted(detail);
        PerformanceDetailActivity one = launch(PerformanceDetailActivity.class, opened);
        // 审核人: who approved the record, before any check
        assertEquals("张伟", text(one, R.id.tv_pass_person));
        // tv_false opens the invalid options. The typed 500 alone is refused with a toast, then
        // the reason dialog is filled and the commit is tapped again.
        click(one.findViewById(R.id.tv_false));
        typeAmount(one.findViewById(R.id.et_non_performan), "500");
        click(one.findViewById(R.id.tv_commit));
        assertEquals("请填产值无效原因", latestToast());
        click(one.findViewById(R.id.rl_non_cause));
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) reason.findViewById(R.id.et_reason)).setText("部分数量重复申报");
        click(reason.findViewById(R.id.tv_commit));
        click(one.findViewById(R.id.tv_commit));
        // the answer taken, the screen moves to a checked record, without the commit panel
        waitFor("the part found invalid", () -> "1".equals(Json.str(c, "hcend")) && !one.findViewById(R.id.tv_commit).isShown());
        // wxscore holds the invalid amount exactly as typed on the keyboard.
        assertEquals("500", Json.str(c, "wxscore"));
        click(one.findViewById(R.id.msgActionBarBoxBack));
        // Under Robolectric the finished screen's result is not delivered on its own, so
        // receiveResult passes its result code to the detail list, which then reloads.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(opened, org.robolectric.Shadows.shadowOf(one).getResultCode(), null);
        waitFor("the reloaded list", () -> "2".equals(CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).get(1).getIscheck()));
        layout(rcl);
        click(rcl.getChildAt(1).findViewById(R.id.itemContent));
        PerformanceDetailActivity again = follow(detail, PerformanceDetailActivity.class);
        // Kind, amount, reason and checker are joined with | into one string, so a single
        // assertion covers all four fields of the reopened record.
        assertEquals("部分无效|500|部分数量重复申报|张伟", text(again, R.id.tv_check_result_info) + "|" + text(again, R.id.et_non_performan)
                + "|" + text(again, R.id.tv_userless_reason) + "|" + text(again, R.id.tv_check_person));
    }

    /** 核查通过 on the first record moves on to the second; back on the first (the switch's left half), no 无效原因 row. */
    @Test
    public void anApprovedRecordShowsNoInvalidReason() {
        PerformanceDetailActivity one = firstRecordToCheck();
        // tv_right passes the first record, and the screen moves on to the next record.
        click(one.findViewById(R.id.tv_right));
        waitFor("the next record", () -> "订单C加工".equals(text(one, R.id.tv_performance_event)));
        View change = one.findViewById(R.id.dsw_change);
        // The decor view is laid out first so the switch has a size when the touch below arrives.
        layout(one.getWindow().getDecorView());
        long t = android.os.SystemClock.uptimeMillis();
        // A tap at (5,5) lands on the switch's left half, which goes back to the first record.
        change.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        change.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals("订单B加工", text(one, R.id.tv_performance_event));
        assertFalse(one.findViewById(R.id.rl_non_cause).isShown());
    }

    /** 产值无效: 全部无效, then 部分无效 — only the chosen one keeps its mark. */
    @Test
    public void onlyTheChosenInvalidKindIsMarked() {
        PerformanceDetailActivity one = firstRecordToCheck();
        click(one.findViewById(R.id.tv_false));
        // Choosing 全部无效 and then 部分无效 must clear the red mark of the first choice.
        click(one.findViewById(R.id.all_non));
        click(one.findViewById(R.id.little_non));
        assertFalse(one.findViewById(R.id.iv_red_all).isShown());
    }

    /** 工资核查 → 全部: a name that no loaded employee has leaves no row shown. */
    @Test
    public void aSearchThatMatchesNoOneShowsNoRows() {
        declaredAndApproved("订单B加工", 3500);
        WagesHomeActivity home = wagesHome(reloginAs(BOSS));
        click(home.findViewById(R.id.rl_wager_check));
        PerformanceCheckActivity check = follow(home, PerformanceCheckActivity.class);
        View page = fragment(check, AllPerformanceFragment.class).getView();
        ListView lv = page.findViewById(R.id.lv);
        waitFor("the employees to check", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // prv is visible while employees are listed; after a search that matches nobody it must be
        // GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.prv).getVisibility());
        click(check.findViewById(R.id.table_before_search));
        android.widget.EditText search = check.findViewById(R.id.edit_search);
        search.setText("无此人");
        // The search is fired through the field's IME search action, as the keyboard's search key
        // would fire it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.prv).getVisibility());
    }

    /** 刘洋's two values, both approved by 张伟, in 张伟's 工资核查; the first record opened to check. */
    private PerformanceDetailActivity firstRecordToCheck() {
        // Same setup as the main test: two records, the second passed by the boss, then the check
        // list, the first employee and the first record.
        com.google.gson.JsonObject c = declare(declaredAndApproved("订单B加工", 3500), "订单C加工", 1200);
        com.mivara.app.home.activity.NewMainActivity zhang = reloginAs(BOSS);
        pass(zhang, c, "数量核对无误");
        WagesHomeActivity home = wagesHome(zhang);
        click(home.findViewById(R.id.rl_wager_check));
        PerformanceCheckActivity check = follow(home, PerformanceCheckActivity.class);
        ListView lv = fragment(check, AllPerformanceFragment.class).getView().findViewById(R.id.lv);
        waitFor("the employees to check", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // getView builds the first employee's row off-screen, so its tv_detail can be clicked
        // without laying out the ListView.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_detail));
        PerformanceCheckDetailActivity detail = follow(check, PerformanceCheckDetailActivity.class);
        RecyclerView rcl = detail.findViewById(R.id.rcl_detail);
        waitFor("the records", () -> CzSupport.<CheckPeopleDetail>items(detail, R.id.rcl_detail).size() == 2);
        layout(rcl);
        click(rcl.getChildAt(0).findViewById(R.id.itemContent));
        return follow(detail, PerformanceDetailActivity.class);
    }
}
