/*
 * Holds one switch value as a String; the setter accepts any text, not just the three codes listed
 * on the field.
 */
package com.mivara.app.yiqi.entity;

public class SwitchTag {
    // 0->开启自动签到 1->手动签到 2->关闭自动签到
    private String switchTag;

    public String getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(String switchTag) {
        this.switchTag = switchTag;
    }
}
