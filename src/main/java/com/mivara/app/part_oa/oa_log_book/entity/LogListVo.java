/*
 * Carries one log-book entry's data between layers as a plain bean: every field is private and
 * reached only through a matching getter and setter, with no logic, validation or derived values
 * between them. Callers fill it through the setters in any order and read the values back
 * unchanged. Fields never set stay null, or 0 for the star count.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.util.List;

public class LogListVo {
    /**
     * Dates and times here (checkdate, endtime, addtime, minTime, monthtime) are kept as raw
     * strings; nothing in this class parses or checks their format, so readers get back whatever
     * text a caller stored.
     */
    private String checkdate;
    private String check;
    private String scoreB;
    private String shareYou;
    private String logflag;
    /**
     * The element type is Object, so readers must cast each entry themselves; the getter hands
     * back the same list instance that was set, so changes made through it show up in this object
     * too.
     */
    private List<Object> listresult;
    private String checkname;
    /**
     * The only primitive field: an unset star reads as 0 rather than null, so a real 0 cannot be
     * told apart from a value that was never set.
     */
    private int star;
    private String id;
    private String status;
    private String endtime;
    private String empid;
    private String orgid;
    /**
     * Independent of imagePath below; setting one leaves the other untouched, so callers must read
     * the same field they wrote.
     */
    private String imagPath;
    private String addtime;
    private String resultFW;
    private String resultB;
    private String empname;
    private String imagePath;
    private String sex;
    private String minTime;
    private String monthtime;
    private String resultstr;
    private String voicestatu;//语音判断

    public String getCheckdate() {
        return checkdate;
    }

    /**
     * Like every setter here, stores the argument as given, null included, without trimming or
     * validation.
     */
    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getScoreB() {
        return scoreB;
    }

    public void setScoreB(String scoreB) {
        this.scoreB = scoreB;
    }

    public String getShareYou() {
        return shareYou;
    }

    public void setShareYou(String shareYou) {
        this.shareYou = shareYou;
    }

    public String getLogflag() {
        return logflag;
    }

    public void setLogflag(String logflag) {
        this.logflag = logflag;
    }

    public List<Object> getListresult() {
        return listresult;
    }

    public void setListresult(List<Object> listresult) {
        this.listresult = listresult;
    }

    public String getCheckname() {
        return checkname;
    }

    public void setCheckname(String checkname) {
        this.checkname = checkname;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getImagPath() {
        return imagPath;
    }

    public void setImagPath(String imagPath) {
        this.imagPath = imagPath;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getResultFW() {
        return resultFW;
    }

    public void setResultFW(String resultFW) {
        this.resultFW = resultFW;
    }

    public String getResultB() {
        return resultB;
    }

    public void setResultB(String resultB) {
        this.resultB = resultB;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMonthtime() {
        return monthtime;
    }

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    public String getResultstr() {
        return resultstr;
    }

    public void setResultstr(String resultstr) {
        this.resultstr = resultstr;
    }

    public String getVoicestatu() {
        return voicestatu;
    }

    public void setVoicestatu(String voicestatu) {
        this.voicestatu = voicestatu;
    }
}
