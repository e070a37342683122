/*
 * Bundles one group of setting strings (goodtype, isopen, goodvalues, defaultchu, defaultfu, type)
 * with orgid, username and create_time, plus two lists of MemberVo. It is a plain bean with no
 * logic beyond storing and returning values.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.util.List;

public class SuggestMngVo {
    private String goodtype;
    private String orgid;
    private String isopen;
    private String goodvalues;
    private String defaultchu;

    private String username;

    /**
     * The underscore in the name yields the accessors getCreate_time/setCreate_time, so bean-based
     * mapping sees the property as create_time.
     */
    private String create_time;

    private String defaultfu;

    private String type;


    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<MemberVo> chulist;
    private List<MemberVo> fulist;



    public String getOrgid() {
        return orgid;
    }

    /**
     * A method named String that stores its argument in orgid, with the same effect as setOrgid.
     * It is not a bean setter, so property-based tools do not call it.
     */
    public void String(String orgid) {
        this.orgid = orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public String getGoodtype() {
        return goodtype;
    }

    public void setGoodtype(String goodtype) {
        this.goodtype = goodtype;
    }

    public String getGoodvalues() {
        return goodvalues;
    }

    public void setGoodvalues(String goodvalues) {
        this.goodvalues = goodvalues;
    }

    public String getDefaultchu() {
        return defaultchu;
    }

    public void setDefaultchu(String defaultchu) {
        this.defaultchu = defaultchu;
    }

    public String getDefaultfu() {
        return defaultfu;
    }

    public void setDefaultfu(String defaultfu) {
        this.defaultfu = defaultfu;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<MemberVo> getChulist() {
        return chulist;
    }

    public void setChulist(List<MemberVo> chulist) {
        this.chulist = chulist;
    }

    public List<MemberVo> getFulist() {
        return fulist;
    }

    public void setFulist(List<MemberVo> fulist) {
        this.fulist = fulist;
    }
}
