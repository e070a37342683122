/*
 * Holds seven string properties with plain getters and setters and no validation; every field
 * starts null, and each setter stores exactly what it is given.
 */
package com.mivara.app.a.yiqi.entity;

public class RankTypeBean {
    private String jktypeid;
    private String jkparentid;
    private String jkParentName;
    private String jkname;
    private String orgid;
    private String isrank;
    /**
     * Typed as a String despite its name, so any list content arrives as a single text value that
     * callers must split or parse themselves.
     */
    private String list;

    /**
     * Empty no-argument constructor, leaving all fields null.
     */
    public RankTypeBean() {
    }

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
