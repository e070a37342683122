/*
 * Plain data holder for a password reset request: the user account, the new password and an access
 * token. Each is a String with a plain getter and setter, and nothing here checks or hides the
 * values.
 */
package com.mivara.app.account_mng.entity;

public class FindPassword {
    private String accessToken;
    private String newPassword;
    private String userAccount;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
