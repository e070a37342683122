/*
 * Pairs a rest name with its value; both are strings.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

/**
 * 用于解析休息类型的实体类
 */
public class Rest {

    /**
     * Both fields start null and are set independently of each other.
     */
    private String rest_name;
    private String rest_value;

    public String getRest_name() {
        return rest_name;
    }

    public void setRest_name(String rest_name) {
        this.rest_name = rest_name;
    }

    public String getRest_value() {
        return rest_value;
    }

    public void setRest_value(String rest_value) {
        this.rest_value = rest_value;
    }
}
