/*
 * Plain mutable pair of string settings with no validation; both start as null and hold whatever
 * text the setters receive.
 */
package com.mivara.app.part_cz.cz_audit.entity;

public class DefaultMember {
    private String jkTargetPower;                   //交款目的权限

    private String zxbAndFzr;                       //主席（总负责人）（分管负责人）

    public String getJkTargetPower() {
        return jkTargetPower;
    }

    public void setJkTargetPower(String jkTargetPower) {
        this.jkTargetPower = jkTargetPower;
    }

    public String getZxbAndFzr() {
        return zxbAndFzr;
    }

    public void setZxbAndFzr(String zxbAndFzr) {
        this.zxbAndFzr = zxbAndFzr;
    }
}
