/*
 * Mutable entry holding id, agentApply, name, type, statu and a selected flag, each with a getter
 * and setter.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyTypeVo {
    private String id;
    /**
     * agentApply and statu are text, not booleans, so callers compare their string values.
     */
    private String agentApply;
    private String name;
    private String type;
    private String statu;
    /**
     * selected is a primitive, so it starts false and is never null, unlike the String fields,
     * which start as null.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentApply() {
        return agentApply;
    }

    public void setAgentApply(String agentApply) {
        this.agentApply = agentApply;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
