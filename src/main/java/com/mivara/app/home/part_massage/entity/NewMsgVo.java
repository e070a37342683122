/*
 * Holds a display model for one message source: icon resource, source name, hint text, time and
 * unread count. The constructor sets everything except msgTime, which stays null until setMsgTime
 * is called.
 */
package com.mivara.app.home.part_massage.entity;

public class NewMsgVo {
    /**
     * Holds an Android drawable resource id rather than an image.
     */
    private int iconResouce;//icon
    private String msgName;//消息来源
    private String msgHint;//消息内容
    private String msgTime;//消息时间
    private int msgCount;//未读消息数

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * msgTime is not a constructor parameter, so a new instance has no time until it is set.
     */
    public NewMsgVo(int iconResouce, String msgName, String msgHint, int msgCount) {
        this.iconResouce = iconResouce;
        this.msgName = msgName;
        this.msgHint = msgHint;
        this.msgCount = msgCount;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getIconResouce() {
        return iconResouce;
    }

    public void setIconResouce(int iconResouce) {
        this.iconResouce = iconResouce;
    }

    public String getMsgName() {
        return msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public String getMsgHint() {
        return msgHint;
    }

    public void setMsgHint(String msgHint) {
        this.msgHint = msgHint;
    }
}
