/*
 * Serializable bean for a QR code entry: title, url, QR code text, remark, a close-button flag and
 * a download url, all strings with plain accessors.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 二维码推广信息
 */
public class QrCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String url;
    private String qrcode;
    private String remark;
    /**
     * showCloseBtn is a string rather than a boolean, so callers compare its text; null means it
     * was never set.
     */
    private String showCloseBtn;
    /**
     * The underscore is kept in both the field and accessor names, so the getter is getDown_url.
     */
    private String down_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowCloseBtn() {
        return showCloseBtn;
    }

    public void setShowCloseBtn(String showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
