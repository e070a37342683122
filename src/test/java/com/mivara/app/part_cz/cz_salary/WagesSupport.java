package com.mivara.app.part_cz.cz_salary;

import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

/** Wages tests: the wage overview and its manager screen, as the Work tab opens them. */
public abstract class WagesSupport extends CzSupport {

    /** The wage overview (Work tab entry 18) of the account, once its month and the account's permissions are shown. */
    protected WagesHomeActivity wagesHome(String account) {
        return wagesHome(loginAs(account));
    }

    protected WagesHomeActivity wagesHome(com.mivara.app.home.activity.NewMainActivity main) {
        WagesHomeActivity home = openWorkEntry(main, 18, WagesHomeActivity.class);
        waitFor("the month and the permissions", () -> !text(home, R.id.detail_time).isEmpty() && home.findViewById(R.id.ll_tab).isShown());
        return home;
    }

    /** The salary manager's screen (groups and personal wages), opened from the overview. */
    protected WagesManagerActivity wagesManager(WagesHomeActivity home) {
        click(home.findViewById(R.id.rl_wager_manager));
        return follow(home, WagesManagerActivity.class);
    }

    /** The manager's 薪资设置 page (the groups, their rights and 新建薪资组), shown. */
    protected static void settingsPage(WagesManagerActivity manager) {
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.vp_wager)).setCurrentItem(1, false);
        idle();
    }

    /**
     * Taps the amount field (the cursor after its text), clears it and types the amount on the app's number keyboard that
     * comes up (the one bound to the field), then its 完成.
     */
    protected static void typeAmount(android.widget.EditText field, String amount) {
        click(field);
        field.setSelection(field.length());
        android.inputmethodservice.KeyboardView board = null;
        for (android.view.View v : allViews(field.getRootView()))
            if (v instanceof android.inputmethodservice.KeyboardView && v.isShown()
                    && ((android.inputmethodservice.KeyboardView) v).getKeyboard() == field.getTag(field.getId())) board = (android.inputmethodservice.KeyboardView) v;
        org.junit.Assert.assertNotNull("the number keyboard", board);
        while (field.length() > 0) press(board, "删除");
        for (char c : amount.toCharArray()) press(board, String.valueOf(c));
        press(board, "完成");
    }

    /** A tap on the keyboard's key of that label. */
    private static void press(android.inputmethodservice.KeyboardView board, String label) {
        for (android.inputmethodservice.Keyboard.Key k : board.getKeyboard().getKeys()) {
            if (!label.contentEquals(k.label)) continue;
            float x = board.getPaddingLeft() + k.x + k.width / 2f, y = board.getPaddingTop() + k.y + k.height / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            board.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            board.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            idle();
            return;
        }
        throw new AssertionError("no key " + label);
    }

    /** The working days (Monday to Friday) of a month "yyyy-MM" whose working days no one saved. */
    public static int workdays(String month) {
        java.time.YearMonth m = java.time.YearMonth.parse(month);
        int n = 0;
        for (int d = 1; d <= m.lengthOfMonth(); d++) if (m.atDay(d).getDayOfWeek().getValue() < 6) n++;
        return n;
    }
}
