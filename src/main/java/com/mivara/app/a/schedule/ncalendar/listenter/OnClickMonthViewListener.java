package com.mivara.app.a.schedule.ncalendar.listenter;

import org.joda.time.DateTime;

/**
 * Tap callbacks for a month grid, split by whether the date belongs to the shown, previous or next
 * month.
 */
public interface OnClickMonthViewListener {

    /**
     * click current month
     */
    void onClickCurrentMonth(DateTime dateTime);

    /**
     * click last month
     */
    void onClickLastMonth(DateTime dateTime);

    /**
     * click next month
     */
    void onClickNextMonth(DateTime dateTime);

}
