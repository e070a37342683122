/*
 * Plain serializable carrier for a mobile number and an image code, with unchecked getters and
 * setters and no logic.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 账号信息（注册、找回密码：手机号与图形验证码）
 */
public class AccountInfo implements Serializable {

    /**
     * A fixed UID keeps serialized forms compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    private String mobile;
    private String imgCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }
}
