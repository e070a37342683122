/*
 * Serializable record for one person's entry in an event. It holds the names of the person,
 * creator, operator and checker, the event id and type, a score range with the signed score, a
 * type name, remarks, print state, times and images. Most values are strings; the score is a
 * nullable Integer. Images come either as a single imagepath string or as the imgList list, which
 * is the only field that starts non-null.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductionPeople implements Serializable {
    private String employeename;            //人员名字
    /**
     * The bounds are text while czSocre is a number, so checking a score of 4 against "-10" to
     * "10" means parsing both bounds first.
     */
    private String czmax;                   //分值范围最大
    private String czmin;                   //分值范围最小
    private String eventId;                 //事件ID
    private String username;                //创建人的名字
    private String cztypeid;                //事件的子类型的ID
    private String remarkdesc;              //事件已存在的信息
    private String sex;                     //用户的性别
    private String evename;                 //事件名称
    /**
     * Boxed Integer that is null until set; unboxing it into an int, as in int s = getCzSocre(),
     * throws NullPointerException when unset.
     */
    private Integer czSocre;                //加减的分值
    private String czType;                  //加减的状态
    private String operperson;              //操作人
    private String checkperson;             //考核人
    private String jktypename;              //扣款目的类型
    private String creattime;               //创建的时间
    private String remark;                  //临时存放原因
    private String eventRemark;             //事件的描述性和备注信息
    /**
     * Stored as text, so code checking whether a tag was printed compares strings; there is no
     * boolean form.
     */
    private String isprint;                 //是否已经打印过吊牌
    private String opertime;                //操作的时间
    /**
     * Single path kept apart from imgList. Nothing here adds it to the list or keeps the two in
     * step.
     */
    private String imagepath;               //图片关联的路径
    /**
     * Package-private and pre-filled with an empty list, so a new object returns an empty list,
     * not null, from getImgList. setImgList(null) brings null back, and classes in this package
     * can reach the field directly.
     */
    ArrayList<String> imgList = new ArrayList<>();           //多个图片路径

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

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    /**
     * Returns the live list, so adding a path through the returned reference changes this object.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public String getRemarkdesc() {
        return remarkdesc;
    }

    public void setRemarkdesc(String remarkdesc) {
        this.remarkdesc = remarkdesc;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getEventRemark() {
        return eventRemark;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEvename() {
        return evename;
    }

    public void setEvename(String evename) {
        this.evename = evename;
    }

    public Integer getCzSocre() {
        return czSocre;
    }

    public void setCzSocre(Integer czSocre) {
        this.czSocre = czSocre;
    }

    public String getCzType() {
        return czType;
    }

    public void setCzType(String czType) {
        this.czType = czType;
    }

    public String getOperperson() {
        return operperson;
    }

    public void setOperperson(String operperson) {
        this.operperson = operperson;
    }

    public String getCheckperson() {
        return checkperson;
    }

    public void setCheckperson(String checkperson) {
        this.checkperson = checkperson;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
