/*
 * Holds an id, a status and a text value as a plain Serializable bean, so instances can go through
 * Java serialization; all three fields are Strings and stay null until set.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.io.Serializable;

public class LogModleItemVo implements Serializable {
    private String status;
    private String id;
    private String tempStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTempStr() {
        return tempStr;
    }

    public void setTempStr(String tempStr) {
        this.tempStr = tempStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
