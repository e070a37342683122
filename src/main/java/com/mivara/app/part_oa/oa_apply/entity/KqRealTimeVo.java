/*
 * Holds text fields for one period: a period label, start and middle times each paired with a
 * status string, and a type string. All accessors store and return the strings unchanged, so the
 * type codes noted beside that field are not enforced, and any value, including null, passes
 * through.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class KqRealTimeVo {

    private String middle_time_status;

    public String getMiddle_time_status() {
        return middle_time_status;
    }

    public void setMiddle_time_status(String middle_time_status) {
        this.middle_time_status = middle_time_status;
    }

    public String getStart_time_status() {
        return start_time_status;
    }

    public void setStart_time_status(String start_time_status) {
        this.start_time_status = start_time_status;
    }

    private String start_time_status;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getMiddle_time() {
        return middle_time;
    }

    public void setMiddle_time(String middle_time) {
        this.middle_time = middle_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each time and its status are set separately; setting start_time or middle_time never updates
     * the matching status field.
     */
    private String period;
    private String start_time;
    private String middle_time;
    private String type;//"type":["1","正常的;2","迟到的";3,"请假的";]
}
