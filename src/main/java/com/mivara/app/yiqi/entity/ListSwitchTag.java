/*
 * Serializable record of one switch setting, keyed by identity type and message type, with its
 * switch value; all three are Strings stored as given.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 消息开关
 */
public class ListSwitchTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identityType;
    private String messageType;
    /**
     * A String rather than a boolean, so the caller decides which values mean on or off.
     */
    private String switchTag;

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(String switchTag) {
        this.switchTag = switchTag;
    }
}
