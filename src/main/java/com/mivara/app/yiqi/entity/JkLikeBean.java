/*
 * Serializable holder pairing a business id with an action string; both are stored unchanged, and
 * nothing here ties the action to particular values.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 点赞
 */
public class JkLikeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String businessId;
    private String action;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
