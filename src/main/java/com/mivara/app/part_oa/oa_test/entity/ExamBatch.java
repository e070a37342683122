/*
 * Carries one exam batch: its id, name, paper id, a setEmpid value, an end time and a string of
 * employee ids, each with a plain getter and setter. The fields have no access modifier, so code
 * in the same package can read or write them without going through the accessors.
 */
package com.mivara.app.part_oa.oa_test.entity;

public class ExamBatch {
    String barchId;
    String examTestBatch;
    String examTestPaper;
    String setEmpid;
    /**
     * endTime is kept as raw text; no date parsing or range check is done.
     */
    String endTime;
    /**
     * empIds stays one string; splitting it into ids is left to callers.
     */
    String empIds;

    public String getBarchId() {
        return barchId;
    }

    public void setBarchId(String barchId) {
        this.barchId = barchId;
    }

    public String getExamTestBatch() {
        return examTestBatch;
    }

    public void setExamTestBatch(String examTestBatch) {
        this.examTestBatch = examTestBatch;
    }

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
    }

    public String getSetEmpid() {
        return setEmpid;
    }

    public void setSetEmpid(String setEmpid) {
        this.setEmpid = setEmpid;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEmpIds() {
        return empIds;
    }

    public void setEmpIds(String empIds) {
        this.empIds = empIds;
    }
}
