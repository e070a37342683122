/*
 * Wraps one string, operatid, behind a getter and setter with no other state or logic.
 */
package com.mivara.app.a.yiqi.entity;

/**
 * app直接操作此类
 * 存放用于操作的那些对象
 */
public class Operator {
    private String operatid;

    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }
}
