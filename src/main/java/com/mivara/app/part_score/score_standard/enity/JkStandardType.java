/*
 * Describes one type record with its ids, names and an org id, plus the list of JkEvent items
 * under it, all as plain properties with unchecked getters and setters.
 */
package com.mivara.app.part_score.score_standard.enity;

import com.mivara.app.yiqi.entity.JkEvent;

import java.util.List;

public class JkStandardType {

    /**
     * jktypeid : 90587cc962164102820ed8217cf19e04
     * jkparentid :
     * jkname :
     * orgid : 90587cc962164102820ed8217cf19e04
     */
    private List<JkEvent> list;

    public List<JkEvent> getList() {
        return list;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getList.
     */
    public void setList(List<JkEvent> list) {
        this.list = list;
    }

    private String jktypeid;
    private String jkparentid;
    private String jkname;
    /**
     * Stored next to jkparentid but set on its own, so the two are not kept in step.
     */
    private String jkParentName;
    private String orgid;
    /**
     * Kept as a String; no parsing or value check is done here.
     */
    private String isrank;

    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }

    public String getJkparentid() {
        return jkparentid;
    }

    public void setJkparentid(String jkparentid) {
        this.jkparentid = jkparentid;
    }

    public String getJkParentName() {
        return jkParentName;
    }

    public void setJkParentName(String jkParentName) {
        this.jkParentName = jkParentName;
    }

    public String getJkname() {
        return jkname;
    }

    public void setJkname(String jkname) {
        this.jkname = jkname;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsrank() {
        return isrank;
    }

    public void setIsrank(String isrank) {
        this.isrank = isrank;
    }
}
