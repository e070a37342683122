/*
 * Pairs an int switch_tag with an int multiple; both are 0 when never set, and neither is
 * range-checked.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class Output {
    private int switch_tag;
    private int multiple;

    public int getSwitch_tag() {
        return switch_tag;
    }

    public void setSwitch_tag(int switch_tag) {
        this.switch_tag = switch_tag;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
