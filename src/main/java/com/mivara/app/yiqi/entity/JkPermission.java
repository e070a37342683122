/*
 * Serializable holder for one permission string; it has the same shape as HaveApplyPermission, and
 * nothing here interprets the value.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 积考权限
 */
public class JkPermission implements Serializable {

    private static final long serialVersionUID = 1L;

    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
