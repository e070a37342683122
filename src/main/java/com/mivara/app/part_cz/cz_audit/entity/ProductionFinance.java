/*
 * Mutable record for one scored item tied to an assessed employee: its name, allowed score range
 * and actual score, its parent and child type codes, the responsibility scope, and who last
 * changed it and when. Every value is a String with no checks or defaults. Nothing here ensures
 * czscore lies between czmin and czmax, or that any of them parses as a number.
 */
package com.mivara.app.part_cz.cz_audit.entity;

public class ProductionFinance {
    private String czname;                  //奖罚或则职务的名字信息
    /**
     * For a range of "-5" to "5" and a score of "3", a caller must parse all three, for example
     * with Integer.parseInt, to check that -5 ≤ 3 ≤ 5; a blank or non-numeric value throws
     * NumberFormatException there.
     */
    private String czmin;                   //范围值最小分值
    private String czmax;                   //范围值最大分值
    private String czscore;                 //单个项目的积分
    private String username,type;           //被考核人名字    类型
    private String empid, typedl;           //被考核的人的ID    父类项目类型
    private String dutyrange;               //责任范围
    private String cztype;                  //项目的子类项目类型
    /**
     * Four audit fields share one declaration. The class never fills them itself and does not keep
     * them consistent, and creattime has its own setter, so it can be overwritten like any other
     * field.
     */
    private String modifyUserId,modifyUserName,modifyTime,creattime;  //（修改）操作人ID  （修改）操作人名字  修改的时间  创建的时间

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getCztype() {
        return cztype;
    }

    public void setCztype(String cztype) {
        this.cztype = cztype;
    }

    public String getTypedl() {
        return typedl;
    }

    public void setTypedl(String typedl) {
        this.typedl = typedl;
    }

    public String getCzname() {
        return czname;
    }

    public void setCzname(String czname) {
        this.czname = czname;
    }

    public String getDutyrange() {
        return dutyrange;
    }

    public void setDutyrange(String dutyrange) {
        this.dutyrange = dutyrange;
    }

    public String getCzmin() {
        return czmin;
    }

    public void setCzmin(String czmin) {
        this.czmin = czmin;
    }

    public String getCzmax() {
        return czmax;
    }

    public void setCzmax(String czmax) {
        this.czmax = czmax;
    }

    public String getCzscore() {
        return czscore;
    }

    public void setCzscore(String czscore) {
        this.czscore = czscore;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
