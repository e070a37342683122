/*
 * Describes one rank type entry: organization id, a rank flag, a type id, its parent's id and
 * name, its own name, and a list value. Every field is a String, so any parsing or checking falls
 * to callers.
 */
package com.mivara.app.yiqi.entity;

public class RankTypeBean {

    private String orgid;
    /**
     * Stored as plain text; no set of allowed values is enforced here.
     */
    private String isrank;
    private String jktypeid;
    /**
     * A single String, not a collection; any splitting into items happens outside this class.
     */
    private String list;
    private String jkparentid;
    private String jkParentName;
    private String jkname;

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

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }



}
