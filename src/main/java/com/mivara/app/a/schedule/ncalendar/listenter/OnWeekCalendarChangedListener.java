/*
 * Callback fired when the week calendar moves to another date.
 */
package com.mivara.app.a.schedule.ncalendar.listenter;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime dateTime);
}
