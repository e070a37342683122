/*
 * Declares a handler type that is constructed with a CzProjectDetailActivity instance.
 */
package com.mivara.app.part_cz.cz_project.entity;

import com.mivara.app.part_cz.cz_project.activity.CzProjectDetailActivity;

public class TimerHandler {

    public TimerHandler(CzProjectDetailActivity activity) {
    }
}
