/*
 * Holds one template's settings as a Serializable bean, so the whole template, with its
 * ExtendParams object, can travel through Java serialization. Each field has a plain getter and
 * setter that store and return the value unchanged, with no checks, defaults or parsing. Nearly
 * every value is a String, so any numeric or flag meaning is worked out by callers.
 */
package com.mivara.app.part_oa.oa_task_execute.entity;

import com.mivara.app.part_oa.oa_task_jk.entity.ExtendParams;

import java.io.Serializable;

/**
 * Serializing an instance succeeds only if a non-null extendParams is itself serializable; with no
 * serialVersionUID declared, the JVM derives one from the class shape, so adding or removing
 * fields changes it.
 */
public class TargetInfoTemplate implements Serializable {
    /**
     * Boxed, so it stays null until set, unlike the int dateLong.
     */
    private Integer id;
    private String empid;
    private String orgid;
    private String isopen;
    /**
     * Four groups share this shape of a stem, the stem plus "oc" and the stem plus "time"; the
     * other stems are importantno, nourgent and nono.
     */
    private String importanturgent;
    private String importanturgentoc;
    private String importanturgenttime;
    private String importantno;
    private String importantnooc;
    private String importantnotime;
    private String nourgent;
    private String nourgentoc;
    private String nourgenttime;
    private String nono;
    private String nonooc;
    private String nonotime;
    /**
     * Kept as single Strings; any list format inside them is decided by whoever sets them.
     */
    private String publicrange;
    private String fixedpeople;

    /**
     * Stored as Strings; whoever reads them does any conversion.
     */
    private String kfkaiguan;
    private String kfbili;

    /**
     * 预定义参数对象
     */
    private ExtendParams extendParams;

    /**
     * Returns null until setExtendParams has been called.
     */
    public ExtendParams getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(ExtendParams extendParams) {
        this.extendParams = extendParams;
    }

    /**
     * Returns 0 when never set, since an int field defaults to zero.
     */
    public int getDateLong() {
        return dateLong;
    }

    public void setDateLong(int dateLong) {
        this.dateLong = dateLong;
    }

    /**
     * Declared after its accessors; Java field order has no effect on them.
     */
    private int dateLong;
    /**
     *未接受
     */
    private String notAccepted;
    /**
     *未完成
     */
    private String undone;
    /**
     *接受任务
     */
    private String acceptScore;

    /**
     *未完成任务
     */
    private String undoneScore;
    /**
     *修改时间
     */
    private String updateDate;
    /**
     *修改人
     */
    private String updateName;

    /**
     * The score and task fields above are Strings too, so their values are not checked as numbers
     * anywhere in this class.
     */
    public String getUpdateName() {
        return updateName;
    }

    /**
     * Each setter assigns the argument as given, null included.
     */
    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getKfkaiguan() {
        return kfkaiguan;
    }

    public void setKfkaiguan(String kfkaiguan) {
        this.kfkaiguan = kfkaiguan;
    }

    public String getKfbili() {
        return kfbili;
    }

    public void setKfbili(String kfbili) {
        this.kfbili = kfbili;
    }

    public String getNotAccepted() {
        return notAccepted;
    }

    public void setNotAccepted(String notAccepted) {
        this.notAccepted = notAccepted;
    }

    public String getUndone() {
        return undone;
    }

    public void setUndone(String undone) {
        this.undone = undone;
    }

    public String getAcceptScore() {
        return acceptScore;
    }

    public void setAcceptScore(String acceptScore) {
        this.acceptScore = acceptScore;
    }

    public String getUndoneScore() {
        return undoneScore;
    }

    public void setUndoneScore(String undoneScore) {
        this.undoneScore = undoneScore;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    /**
     * isopen is a String, so the values that count as open are set by callers.
     */
    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public String getImportanturgent() {
        return importanturgent;
    }

    public void setImportanturgent(String importanturgent) {
        this.importanturgent = importanturgent;
    }

    public String getImportanturgentoc() {
        return importanturgentoc;
    }

    public void setImportanturgentoc(String importanturgentoc) {
        this.importanturgentoc = importanturgentoc;
    }

    public String getImportanturgenttime() {
        return importanturgenttime;
    }

    public void setImportanturgenttime(String importanturgenttime) {
        this.importanturgenttime = importanturgenttime;
    }

    public String getImportantno() {
        return importantno;
    }

    public void setImportantno(String importantno) {
        this.importantno = importantno;
    }

    public String getImportantnooc() {
        return importantnooc;
    }

    public void setImportantnooc(String importantnooc) {
        this.importantnooc = importantnooc;
    }

    public String getImportantnotime() {
        return importantnotime;
    }

    public void setImportantnotime(String importantnotime) {
        this.importantnotime = importantnotime;
    }

    public String getNourgent() {
        return nourgent;
    }

    public void setNourgent(String nourgent) {
        this.nourgent = nourgent;
    }

    public String getNourgentoc() {
        return nourgentoc;
    }

    public void setNourgentoc(String nourgentoc) {
        this.nourgentoc = nourgentoc;
    }

    public String getNourgenttime() {
        return nourgenttime;
    }

    public void setNourgenttime(String nourgenttime) {
        this.nourgenttime = nourgenttime;
    }

    public String getNono() {
        return nono;
    }

    public void setNono(String nono) {
        this.nono = nono;
    }

    public String getNonooc() {
        return nonooc;
    }

    public void setNonooc(String nonooc) {
        this.nonooc = nonooc;
    }

    public String getNonotime() {
        return nonotime;
    }

    public void setNonotime(String nonotime) {
        this.nonotime = nonotime;
    }

    public String getPublicrange() {
        return publicrange;
    }

    public void setPublicrange(String publicrange) {
        this.publicrange = publicrange;
    }

    public String getFixedpeople() {
        return fixedpeople;
    }

    public void setFixedpeople(String fixedpeople) {
        this.fixedpeople = fixedpeople;
    }
}
