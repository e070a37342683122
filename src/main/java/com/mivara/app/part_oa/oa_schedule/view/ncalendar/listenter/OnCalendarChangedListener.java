/*
 * Callback fired when the calendar's selected date changes.
 */
package com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
