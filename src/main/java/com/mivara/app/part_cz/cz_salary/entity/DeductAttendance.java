/*
 * Holds one float that starts at 0 and, not being an int, can be fractional, such as 0.5.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class DeductAttendance {

    /**
     * absencesDays : 缺勤天数
     */

    private float absencesDays;

    public float getAbsencesDays() {
        return absencesDays;
    }

    public void setAbsencesDays(float absencesDays) {
        this.absencesDays = absencesDays;
    }
}
