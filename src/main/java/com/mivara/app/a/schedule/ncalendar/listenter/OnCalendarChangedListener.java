package com.mivara.app.a.schedule.ncalendar.listenter;

import org.joda.time.DateTime;

/**
 * Callback that receives the date the calendar has changed to.
 */
public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
