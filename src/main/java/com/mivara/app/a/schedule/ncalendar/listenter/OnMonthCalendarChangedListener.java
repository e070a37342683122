package com.mivara.app.a.schedule.ncalendar.listenter;

import org.joda.time.DateTime;

/**
 * Receives the new date whenever the month calendar changes.
 */
public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
