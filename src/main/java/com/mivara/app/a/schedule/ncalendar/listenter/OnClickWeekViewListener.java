/*
 * Callback for when the user clicks a day in the week view.
 */
package com.mivara.app.a.schedule.ncalendar.listenter;

import org.joda.time.DateTime;

public interface OnClickWeekViewListener {

    /**
     * click current week
     */
    void onClickCurrentWeek(DateTime dateTime);
}
