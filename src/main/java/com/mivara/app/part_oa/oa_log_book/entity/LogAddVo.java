/*
 * Holds an end time, an image path, check, copier and check-date strings, an id, a flag, a
 * template id and two lists of LogResultItemVo, each behind a getter and setter with no logic.
 * Fields start null and read back exactly as set. The setters store the list references passed in,
 * so later changes to those lists show through the getters.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.util.List;

public class LogAddVo {
    private String endtime;
    private String imagPath;
    private String check;
    private String copier;
    private String checkdate;
    /**
     * listplan and listresult share the element type LogResultItemVo but are separate fields, and
     * setting one never touches the other.
     */
    private List<LogResultItemVo>listplan;
    private List<LogResultItemVo> listresult;
    private String id;
    /**
     * logflag is a String, so any flag value is stored without validation.
     */
    private String logflag;
    private String tempid;

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogflag() {
        return logflag;
    }

    public void setLogflag(String logflag) {
        this.logflag = logflag;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getImagPath() {
        return imagPath;
    }

    public void setImagPath(String imagPath) {
        this.imagPath = imagPath;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCopier() {
        return copier;
    }

    public void setCopier(String copier) {
        this.copier = copier;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public List<LogResultItemVo> getListplan() {
        return listplan;
    }

    public void setListplan(List<LogResultItemVo> listplan) {
        this.listplan = listplan;
    }

    public List<LogResultItemVo> getListresult() {
        return listresult;
    }

    public void setListresult(List<LogResultItemVo> listresult) {
        this.listresult = listresult;
    }
}
