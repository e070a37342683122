package com.mivara.app.part_cz.cz_salary;

import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

/** Wages tests: the wage overview and its manager screen, as the Work tab opens them. */
public abstract class WagesSupport extends CzSupport {

    /** The wage overview (Work tab entry 18) of the account, once its month and the account's permissions are shown. */
    protected WagesHomeActivity wagesHome(String account) {
        WagesHomeActivity home = openWorkEntry(loginAs(account), 18, WagesHomeActivity.class);
        waitFor("the month and the permissions", () -> !text(home, R.id.detail_time).isEmpty() && home.findViewById(R.id.ll_tab).isShown());
        return home;
    }

    /** The salary manager's screen (groups and personal wages), opened from the overview. */
    protected WagesManagerActivity wagesManager(WagesHomeActivity home) {
        click(home.findViewById(R.id.rl_wager_manager));
        return follow(home, WagesManagerActivity.class);
    }

    /** The working days (Monday to Friday) of a month "yyyy-MM" whose working days no one saved. */
    public static int workdays(String month) {
        java.time.YearMonth m = java.time.YearMonth.parse(month);
        int n = 0;
        for (int d = 1; d <= m.lengthOfMonth(); d++) if (m.atDay(d).getDayOfWeek().getValue() < 6) n++;
        return n;
    }
}
