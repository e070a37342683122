/*
 * Describes a shift by id, name and two strings, times and cardTimes, with a getter and setter for
 * each.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

public class Shift implements Serializable {
    private String id;
    private String name;
    /**
     * Stored as given; neither this nor cardTimes is parsed here or checked against the other.
     */
    private String times;
    private String cardTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getCardTimes() {
        return cardTimes;
    }

    public void setCardTimes(String cardTimes) {
        this.cardTimes = cardTimes;
    }
}
