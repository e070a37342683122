/*
 * Callback fired when the month calendar moves to another date.
 */
package com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter;

import org.joda.time.DateTime;

public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
