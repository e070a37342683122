/*
 * Serializable, mutable record for one event in the review flow. It carries the event's own and
 * parent identifiers, the people assigned to act on and check it, review state, paging and
 * permission flags, and the employee's display data. Nearly every value, including flags and page
 * numbers, is stored as a String, so callers parse and compare text themselves. Only page and
 * uploadImgRule start with values: every other reference field starts null and allcheck starts at
 * 0. toString reports most fields but not all of them.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

public class ProductionEvent implements Serializable {
    /**
     * czparentid/czparentname and typeid/czTypename are separate pairs with separate setters.
     * Nothing here keeps them in step with each other or with cztypeid.
     */
    private String czid;                        //ID
    private String czparentid;                 //父Id
    private String czparentname;               //父名字
    private String cztypeid;                    //子Id
    private String typeid;                     //父ID
    private String czTypename;                  //父名字
    private String username;                    //员工名字
    private String addstatus;                   //添加状态
    private String userid;                      //员工id
    private String eventname;                   //事件的名称
    /**
     * Each declaration here holds a pair: a single id field and a companion EmpIds string. Both
     * are free text, and nothing in the class keeps one consistent with the other, so code that
     * changes one has to update the other itself.
     */
    private String operatid, operatidEmpIds;                   //下达给谁
    /**
     * Same pairing as the operator fields: checkedid and checkedidEmpIds are set through separate
     * setters and never reconciled.
     */
    private String checkedid, checkedidEmpIds;
    private String remark;                      //事件描述
    private String bohuireason;                  //驳回原因
    private String Orgid;                       //组织机构ID
    /**
     * The bounds are strings with no check that min is at most max or that either parses as a
     * number; a caller running Integer.parseInt on a value such as "abc" gets a
     * NumberFormatException.
     */
    private String czmin;                       //手动设置最小值
    private String czmax;                       //手动设置最大值
    /**
     * Kept as text with no enforced format, so any date ordering or arithmetic has to parse it at
     * the caller.
     */
    private String createtime;                  //具体事件发生的时间
    private String status;                      //状态
    private String initEvent;                   //进入事件的入口区分
    private String updatepeople;                //执行人的ID
    private String chushen;                     //初审人ID
    private String fushen;                      //复审人员ID
    private String searchtype;                  //0.表示要用本地找    1.代表要网络获取最新数据
    /**
     * Page number held as text. Paging arithmetic must parse it, so "1" becomes 1, and write the
     * result back as a string, for example "2".
     */
    private String page = "1";                  //开始时默认为第一页     查询的页码
    private String addrun;                      //增加执行人 0.关闭权限    1.打开权限
    private String imgpath;                     //员工头像
    private String sex;                         //表示员工性别
    private String peoplerange;                 //人员的权限范围
    private String depname;                     //部门名字
    private String type;                     //类型
    private String outrange;                    //判断底部是否能够提交按钮
    private String scoretype;              //是否是扣分项？加分项？需要扣分加分时，选择一下    是加分项为：1，是扣分为：-1；
    private String isPrintTickets;      //是否打印吊牌？	   需要打印时，选择一下				是:1，否为：0；
    private String isPublic;                 //是否公开？		需要公开时，选择一下				公开:1，否为：0；
    /**
     * An int, so it reads 0 rather than null when never set, and callers can't tell an unset value
     * from an explicit 0.
     */
    private int allcheck;                    //表示是副总初审，还是主席终审状态的按钮，  初审或者终审
    /**
     * Starts at 1 rather than the int default of 0, so an object that never calls setUploadImgRule
     * reports rule 1.
     */
    private int uploadImgRule = 1;                  //上传图片的类型
    private String sysDefault;                  //是当前安全检查下来的项目还是系统后台下来的项目。
    private String filterEmpId;                 //需要过滤掉的员工ID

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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCztypeid() {
        return cztypeid;
    }

    public void setCztypeid(String cztypeid) {
        this.cztypeid = cztypeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getCzTypename() {
        return czTypename;
    }

    public void setCzTypename(String czTypename) {
        this.czTypename = czTypename;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getOperatidEmpIds() {
        return operatidEmpIds;
    }

    public void setOperatidEmpIds(String operatidEmpIds) {
        this.operatidEmpIds = operatidEmpIds;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    public String getCheckedidEmpIds() {
        return checkedidEmpIds;
    }

    public void setCheckedidEmpIds(String checkedidEmpIds) {
        this.checkedidEmpIds = checkedidEmpIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgid() {
        return Orgid;
    }

    /**
     * The field is spelled Orgid with a capital O, so the lowercase parameter doesn't shadow it
     * and the assignment needs no this. prefix.
     */
    public void setOrgid(String orgid) {
        Orgid = orgid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInitEvent() {
        return initEvent;
    }

    public void setInitEvent(String initEvent) {
        this.initEvent = initEvent;
    }

    public String getUpdatepeople() {
        return updatepeople;
    }

    public void setUpdatepeople(String updatepeople) {
        this.updatepeople = updatepeople;
    }

    public String getChushen() {
        return chushen;
    }

    public void setChushen(String chushen) {
        this.chushen = chushen;
    }

    public String getFushen() {
        return fushen;
    }

    public void setFushen(String fushen) {
        this.fushen = fushen;
    }

    public String getCzid() {
        return czid;
    }

    public void setCzid(String czid) {
        this.czid = czid;
    }

    public String getCzparentid() {
        return czparentid;
    }

    public void setCzparentid(String czparentid) {
        this.czparentid = czparentid;
    }

    public String getCzparentname() {
        return czparentname;
    }

    public void setCzparentname(String czparentname) {
        this.czparentname = czparentname;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAddrun() {
        return addrun;
    }

    public void setAddrun(String addrun) {
        this.addrun = addrun;
    }

    public String getPeoplerange() {
        return peoplerange;
    }

    public void setPeoplerange(String peoplerange) {
        this.peoplerange = peoplerange;
    }

    public String getAddstatus() {
        return addstatus;
    }

    public void setAddstatus(String addstatus) {
        this.addstatus = addstatus;
    }

    public String getBohuireason() {
        return bohuireason;
    }

    public void setBohuireason(String bohuireason) {
        this.bohuireason = bohuireason;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    /**
     * Returns 0 for an object whose setter was never called; see the note on the field.
     */
    public int getAllcheck() {
        return allcheck;
    }

    public void setAllcheck(int allcheck) {
        this.allcheck = allcheck;
    }

    public String getIsPrintTickets() {
        return isPrintTickets;
    }

    public void setIsPrintTickets(String isPrintTickets) {
        this.isPrintTickets = isPrintTickets;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public int getUploadImgRule() {
        return uploadImgRule;
    }

    public void setUploadImgRule(int uploadImgRule) {
        this.uploadImgRule = uploadImgRule;
    }

    public String getSysDefault() {
        return sysDefault;
    }

    public void setSysDefault(String sysDefault) {
        this.sysDefault = sysDefault;
    }

    public String getFilterEmpId() {
        return filterEmpId;
    }

    public void setFilterEmpId(String filterEmpId) {
        this.filterEmpId = filterEmpId;
    }

    public String getOutrange() {
        return outrange;
    }

    public void setOutrange(String outrange) {
        this.outrange = outrange;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a one-line dump of most fields, with addstatus first. scoretype, isPrintTickets,
     * isPublic, allcheck, uploadImgRule, sysDefault and filterEmpId are left out. Null fields
     * print as the text null inside quotes, for example czid='null'.
     */
    @Override
    public String toString() {
        return "ProductionEvent{" +
                ", addstatus='" + addstatus + '\'' +
                "czid='" + czid + '\'' +
                ", czparentid='" + czparentid + '\'' +
                ", czparentname='" + czparentname + '\'' +
                ", cztypeid='" + cztypeid + '\'' +
                ", typeid='" + typeid + '\'' +
                ", czTypename='" + czTypename + '\'' +
                ", username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", eventname='" + eventname + '\'' +
                ", operatid='" + operatid + '\'' +
                ", operatidEmpIds='" + operatidEmpIds + '\'' +
                ", checkedid='" + checkedid + '\'' +
                ", checkedidEmpIds='" + checkedidEmpIds + '\'' +
                ", remark='" + remark + '\'' +
                ", Orgid='" + Orgid + '\'' +
                ", czmin='" + czmin + '\'' +
                ", czmax='" + czmax + '\'' +
                ", createtime='" + createtime + '\'' +
                ", status='" + status + '\'' +
                ", initEvent='" + initEvent + '\'' +
                ", updatepeople='" + updatepeople + '\'' +
                ", chushen='" + chushen + '\'' +
                ", fushen='" + fushen + '\'' +
                ", searchtype='" + searchtype + '\'' +
                ", page='" + page + '\'' +
                ", addrun='" + addrun + '\'' +
                ", peoplerange='" + peoplerange + '\'' +
                ", bohuireason='" + bohuireason + '\'' +
                ", type='" + type + '\'' +
                ", outrange='" + outrange + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", sex='" + sex + '\'' +
                ", depname='" + depname + '\'' +
                '}';
    }
}
