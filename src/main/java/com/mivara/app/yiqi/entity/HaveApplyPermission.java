/*
 * Holder for a single string; unlike its neighbours, it does not implement Serializable.
 */
package com.mivara.app.yiqi.entity;

/**
 * 是否可代他人申请：permission 为 "1" 时有代申请权限。
 */
public class HaveApplyPermission {
    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
