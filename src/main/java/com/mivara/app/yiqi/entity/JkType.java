/*
 * Serializable node with its own id, a parent id, a name, an org id, a rank flag string, the
 * parent's name and a list of JkEvent items. Five setters trim surrounding spaces and keep null as
 * null. jkParentName and the list are stored exactly as passed.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.List;

public class JkType implements Serializable {
    private String jktypeid;

    private String jkparentid;

    private String jkname;

    private String orgid;

    private String isrank;
    private String jkParentName;

    /**
     * Null until setList is called. The setter keeps the caller's list by reference.
     */
    private List<JkEvent> list;


    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        // " 12 " is stored as "12". A string of only spaces becomes the empty string, not null.
        this.jktypeid = jktypeid == null ? null : jktypeid.trim();
    }

    public String getJkparentid() {
        return jkparentid;
    }

    public void setJkparentid(String jkparentid) {
        this.jkparentid = jkparentid == null ? null : jkparentid.trim();
    }

    public String getJkname() {
        return jkname;
    }

    public void setJkname(String jkname) {
        this.jkname = jkname == null ? null : jkname.trim();
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid == null ? null : orgid.trim();
    }

    public String getIsrank() {
        return isrank;
    }

    public void setIsrank(String isrank) {
        this.isrank = isrank == null ? null : isrank.trim();
    }

    public String getJkParentName() {
        return jkParentName;
    }

    public void setJkParentName(String jkParentName) {
        // Stored untrimmed, unlike jkname, so " A" stays " A".
        this.jkParentName = jkParentName;
    }

    public List<JkEvent> getList() {
        return list;
    }

    public void setList(List<JkEvent> list) {
        this.list = list;
    }

}
