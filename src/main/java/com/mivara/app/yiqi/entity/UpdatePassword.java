/*
 * Serializable request bean for a password change: the account plus the old and new password,
 * stored as given.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 修改密码
 */
public class UpdatePassword implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userAccount;
    private String oldPassword;
    /**
     * The class does not compare newPassword with oldPassword and does not check either one for
     * emptiness.
     */
    private String newPassword;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
