/*
 * Carries one person's entry in a cz permission list: the person's ids, username, organisation,
 * avatar URL and sex, plus two permission strings, one for creating and one for auditing. Every
 * field is a String with a plain getter and setter and no checks, so nulls and any text pass
 * straight through. CzProSettingModel keeps a list of these in its czJurisdiction field.
 */
package com.mivara.app.part_cz.cz_project.entity;

public class CzPowerModle {
    private String id;
    private String czid;
    private String username;
    /**
     * Permission flags are kept as text, so callers compare strings rather than booleans, and an
     * unset flag is null because no default is given.
     */
    private String create_permissions;
    private String audit_permissions;
    private String orgid;
    private String imgurl;
    private String sex;//"男""女"

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCzid() {
        return czid;
    }

    public void setCzid(String czid) {
        this.czid = czid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreate_permissions() {
        return create_permissions;
    }

    public void setCreate_permissions(String create_permissions) {
        this.create_permissions = create_permissions;
    }

    public String getAudit_permissions() {
        return audit_permissions;
    }

    public void setAudit_permissions(String audit_permissions) {
        this.audit_permissions = audit_permissions;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Fields are joined by string concatenation, so a null field shows as the text null and
        // building the string cannot throw on it.
        return "CzPowerModle{" +
                "id=" + id +
                ", czid='" + czid + '\'' +
                ", username='" + username + '\'' +
                ", create_permissions='" + create_permissions + '\'' +
                ", audit_permissions='" + audit_permissions + '\'' +
                ", orgid='" + orgid + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
