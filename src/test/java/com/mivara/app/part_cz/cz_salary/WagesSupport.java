package com.mivara.app.part_cz.cz_salary;

import com.mivara.app.part_cz.CzSupport;
import com.ralledor.app.R;

/** Wages tests: the wage overview and its manager screen, as the Work tab opens them. */
public abstract class WagesSupport extends CzSupport {

    /** The wage overview (Work tab entry 18) of the account, once its month is shown. */
    protected WagesHomeActivity wagesHome(String account) {
        WagesHomeActivity home = openWorkEntry(loginAs(account), 18, WagesHomeActivity.class);
        waitFor("the month", () -> !text(home, R.id.detail_time).isEmpty());
        return home;
    }

    /** The salary manager's screen (groups and personal wages), opened from the overview. */
    protected WagesManagerActivity wagesManager(WagesHomeActivity home) {
        click(home.findViewById(R.id.rl_wager_manager));
        return follow(home, WagesManagerActivity.class);
    }
}
