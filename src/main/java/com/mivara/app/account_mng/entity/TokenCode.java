/*
 * Plain data holder pairing an access token with a code; both are Strings with plain getters and
 * setters.
 */
package com.mivara.app.account_mng.entity;

public class TokenCode {
    private String accessToken;
    private String code;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
