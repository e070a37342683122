/*
 * Serializable login bean holding an account, password, code, auth id, access token and platform,
 * all strings with plain accessors and no validation.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 用户登录信息
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String useraccount;
    /**
     * password and accessToken are ordinary non-transient fields, so they are included whenever
     * the object is serialized.
     */
    private String password;
    private String code;
    private String authId;
    private String accessToken;
    /**
     * platform is a string here, while UpdateHint keeps its platform as an int, so values from the
     * two need converting before they are compared.
     */
    private String platform;

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
