/*
 * Maps a target record to an ORMLite table with targetid as the application-supplied primary key,
 * and also implements Serializable so the same instance can travel through Java serialization. The
 * annotations give no table or column names, so ORMLite uses the lowercased class name and the
 * field names. Twelve setters trim their input and leave null as null, while the rest store their
 * argument unchanged. By default ORMLite writes fields directly instead of calling setters, so
 * rows loaded from the database are not trimmed by them.
 */
package com.mivara.app.a.yiqi.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/*
    目标管理表
 */
@DatabaseTable
public class TargetInfo implements Serializable {
    /**
     * id = true makes this the primary key with no generated value, so it must be set before
     * create; setTargetid trims it, so " t1 " and "t1" become the same key when both go through
     * the setter.
     */
    @DatabaseField(id = true)
    private String targetid;
    @DatabaseField
    private String targetname;
    @DatabaseField
    private String emploreeid;
    @DatabaseField
    private String userid;
    @DatabaseField
    private String targetdegree;
    /**
     * Success and fail scores are text columns, not numbers, so sorting them in SQL sorts as text,
     * e.g. "10" before "9".
     */
    @DatabaseField
    private String sucscoreb;
    @DatabaseField
    private String failscoreb;
    @DatabaseField
    private String targetdesc;
    @DatabaseField
    private String enterpriseid;
    /**
     * 目标类型 0 被动 1主动
     **/
    @DatabaseField
    private String targettype;
    /**
     * A free-form string column; no set of allowed values is enforced here.
     */
    @DatabaseField
    private String status;
    /**
     * 上传进度时间
     **/
    @DatabaseField
    private Byte realydate;
    /**
     * 目标上传结果
     **/
    @DatabaseField
    private String resultcontent;
    /**
     * 所属组织ids
     **/
    @DatabaseField
    private String partakeids;
    /**
     * The image fields are plain text columns, and their setters store values untrimmed.
     */
    @DatabaseField
    private String reportImgUrl;//报告进度图片资源
    @DatabaseField
    private String fangongImgUrl;//负功图片资源
    @DatabaseField
    private String kaopingImgUrl;//考评图片资源
    @DatabaseField
    private String imgUrl;// 图片资源
    @DatabaseField
    private String mounth;
    /**
     * starttime and endtime are text columns, so ORMLite stores them as strings, and any ordering
     * in SQL is lexical.
     */
    @DatabaseField
    private String starttime;
    @DatabaseField
    private String endtime;


    @DatabaseField
    private String ownjk;
    /**
     * Boxed Integer column, so an unset score is saved and loaded as NULL rather than 0.
     */
    @DatabaseField
    private Integer ownjkscore;
    /**
     * 上级卡id
     **/
    @DatabaseField
    private String highterjk;
    @DatabaseField
    private Integer highterjkscore;
    /**
     * 上级评价
     **/
    @DatabaseField
    private String highterassess;
    @DatabaseField
    private String targetdate;
    @DatabaseField
    private String username;
    @DatabaseField
    private String employeename;


    @DatabaseField
    private String finallytime;
    /**
     * Primitive int, so it starts at 0, and a row saved without setting it stores 0, never NULL.
     */
    @DatabaseField
    private int exponent;//指数


    @DatabaseField
    private String tempTime;//临时使用，用于保存输入的值
    @DatabaseField
    private String tempTimeStatus;//临时使用，用于保存状态


    @DatabaseField
    private String partakeidnames;//参与组织名称

    @DatabaseField
    private String page;

    @DatabaseField
    private String fangongRemark;//负功备注

    @DatabaseField
    private String userImage;//头像
    @DatabaseField
    private String emploreeImage;//头像

    public String getFangongRemark() {
        return fangongRemark;
    }

    public void setFangongRemark(String fangongRemark) {
        this.fangongRemark = fangongRemark;
    }

    public String getFangongImgUrl() {
        return fangongImgUrl;
    }

    public void setFangongImgUrl(String fangongImgUrl) {
        this.fangongImgUrl = fangongImgUrl;
    }

    public String getReportImgUrl() {
        return reportImgUrl;
    }

    public void setReportImgUrl(String reportImgUrl) {
        this.reportImgUrl = reportImgUrl;
    }

    public String getKaopingImgUrl() {
        return kaopingImgUrl;
    }

    public void setKaopingImgUrl(String kaopingImgUrl) {
        this.kaopingImgUrl = kaopingImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getMounth() {
        return mounth;
    }

    public void setMounth(String mounth) {
        this.mounth = mounth;
    }


    public String getFinallytime() {
        return finallytime;
    }

    public void setFinallytime(String finallytime) {
        this.finallytime = finallytime;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        // Null skips trim() and is stored directly, avoiding a NullPointerException on the call.
        this.targetid = targetid == null ? null : targetid.trim();
    }

    public String getTargetname() {
        return targetname;
    }

    public void setTargetname(String targetname) {
        this.targetname = targetname == null ? null : targetname.trim();
    }

    public String getEmploreeid() {
        return emploreeid;
    }

    public void setEmploreeid(String emploreeid) {
        this.emploreeid = emploreeid == null ? null : emploreeid.trim();
    }

    public String getTargetdegree() {
        return targetdegree;
    }

    public void setTargetdegree(String targetdegree) {
        this.targetdegree = targetdegree == null ? null : targetdegree.trim();
    }

    public int getExponent() {
        return exponent;
    }

    public void setExponent(int exponent) {
        // Plain assignment with no range check; negative values are stored as given.
        this.exponent = exponent;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid == null ? null : userid.trim();
    }

    public String getSucscoreb() {
        return sucscoreb;
    }

    public void setSucscoreb(String sucscoreb) {
        // Trimmed but not parsed: " 5 " becomes "5", while non-numeric text is accepted as is.
        this.sucscoreb = sucscoreb == null ? null : sucscoreb.trim();
    }

    public String getFailscoreb() {
        return failscoreb;
    }

    public void setFailscoreb(String failscoreb) {
        this.failscoreb = failscoreb == null ? null : failscoreb.trim();
    }


    public String getTargetdesc() {
        return targetdesc;
    }

    public void setTargetdesc(String targetdesc) {
        this.targetdesc = targetdesc == null ? null : targetdesc.trim();
    }

    public String getTargettype() {
        return targettype;
    }

    public void setTargettype(String targettype) {
        // Trimmed so that values such as " 1 " match the same type code; no check here restricts
        // which codes are accepted.
        this.targettype = targettype == null ? null : targettype.trim();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    /**
     * Byte column holding only values from -128 to 127; null when unset because the type is boxed.
     */
    public Byte getRealydate() {
        return realydate;
    }

    public void setRealydate(Byte realydate) {
        this.realydate = realydate;
    }

    public String getResultcontent() {
        return resultcontent;
    }

    public void setResultcontent(String resultcontent) {
        this.resultcontent = resultcontent == null ? null : resultcontent.trim();
    }

    public String getHighterassess() {
        return highterassess;
    }

    public void setHighterassess(String highterassess) {
        this.highterassess = highterassess == null ? null : highterassess.trim();
    }

    public Integer getOwnjkscore() {
        return ownjkscore;
    }

    public void setOwnjkscore(Integer ownjkscore) {
        this.ownjkscore = ownjkscore;
    }

    public Integer getHighterjkscore() {
        return highterjkscore;
    }

    public void setHighterjkscore(Integer highterjkscore) {
        this.highterjkscore = highterjkscore;
    }


    public String getTargetdate() {
        return targetdate;
    }

    public void setTargetdate(String targetdate) {
        // targetdate, like starttime and endtime, is stored untrimmed and unvalidated, so whatever
        // date format the caller uses goes into the column unchanged.
        this.targetdate = targetdate;
    }

    public String getPartakeids() {
        return partakeids;
    }

    public void setPartakeids(String partakeids) {
        // Stored as one string column and not split or checked here.
        this.partakeids = partakeids;
    }

    public String getTempTime() {
        return tempTime;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }

    public String getTempTimeStatus() {
        return tempTimeStatus;
    }

    public void setTempTimeStatus(String tempTimeStatus) {
        this.tempTimeStatus = tempTimeStatus;
    }

    public String getOwnjk() {
        return ownjk;
    }

    public void setOwnjk(String ownjk) {
        // ownjk and highterjk are stored untrimmed, unlike the trimmed highterassess.
        this.ownjk = ownjk;
    }

    public String getHighterjk() {
        return highterjk;
    }

    public void setHighterjk(String highterjk) {
        this.highterjk = highterjk;
    }

    public String getPartakeidnames() {
        return partakeidnames;
    }

    public void setPartakeidnames(String partakeidnames) {
        this.partakeidnames = partakeidnames;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        // userImage and emploreeImage are separate columns set independently; neither setter
        // touches the other.
        this.userImage = userImage;
    }

    public String getEmploreeImage() {
        return emploreeImage;
    }

    public void setEmploreeImage(String emploreeImage) {
        this.emploreeImage = emploreeImage;
    }

    @Override
    public String toString() {
        // Prints only targetname, partakeidnames, status and realydate; the id and scores do not
        // appear, so two targets with equal values in these four fields print the same.
        return "TargetInfo{" +
                "targetname='" + targetname + '\'' +
                ", partakeidnames='" + partakeidnames + '\'' +
                ", status='" + status + '\'' +
                ", realydate=" + realydate +
                '}';
    }
}
