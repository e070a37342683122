/*
 * Holds one person's score record for a paper. It keeps ids, person and department names, a state,
 * score figures, counts of correct, mistaken and omitted items, a creation time, a batch id and a
 * list of ExamPaper entries. Every field has a getter and setter that store or return the value
 * unchanged. Numeric fields are boxed Integers, so each can be null when no value was set.
 * toString builds a debug line from a subset of the fields.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.ArrayList;

/*
    {
    "departent": "",
        "barchId": "11e9adb675490704979e30d05660fb0f",
        "creationTime": "2019-09-26T20:45:00+08:00",
        "state": "",
        "xyOrgid": "2",
        "id": "11e9a643d58922cb865d30d05660fb0f",
        "examTestPaper": "11e9a6b005662df5b80dcea2b6b351d",
        "paperName": "",
        "score": "",
        "topicScore": "",
        "sumQuantity": "",
        "correctQuantity": "",
        "empid": "",
        "empName": "",
        "examTopicId": "",
        "departmentName": "",
        "examTestPapers": [//Paper题目下的试卷表
                {
                    "id": "11e9a6b005662df5b80dcea2b6b351d",
                "examTest": "test",
                "remark": "dd",
                "paperState": "0",
                "geography": "1",
                "component":"{number:2,headcount:3}"
         }
         ]
         mistakeSum
     }
     */
public class ExamScore {
    private Integer id;
    private String empid;
    private String empName;
    private String xyOrgid;
    /**
     * departent and departmentName are two separate fields; neither is filled from the other.
     */
    private String departent;
    private String state;
    private Integer score;
    private Integer topicScore;
    private Integer sumQuantity;
    private Integer correctQuantity;
    /**
     * creationTime is kept as plain text; no date parsing happens here.
     */
    private String creationTime;
    private String departmentName;
    private String examTestPaper;

    /**
     * Boxed like the other counts; nothing here checks that mistakes, omissions and
     * correctQuantity add up to sumQuantity.
     */
    private Integer mistakeSum;

    private Integer omitSum;

    public Integer getMistakeSum() {
        return mistakeSum;
    }

    public void setMistakeSum(Integer mistakeSum) {
        this.mistakeSum = mistakeSum;
    }

    public Integer getOmitSum() {
        return omitSum;
    }

    public void setOmitSum(Integer omitSum) {
        this.omitSum = omitSum;
    }

    /**
     * Lists eleven fields in declaration order and leaves out departmentName, examTestPaper,
     * mistakeSum, omitSum, barchId and the paper list, among others. Strings are quoted and
     * numbers are not: id 5 and empid "9" give ExamScore{id=5, empid='9', ...}, and an unset field
     * prints as null.
     */
    @Override
    public String toString() {
        return "ExamScore{" +
                "id=" + id +
                ", empid='" + empid + '\'' +
                ", empName='" + empName + '\'' +
                ", xyOrgid='" + xyOrgid + '\'' +
                ", departent='" + departent + '\'' +
                ", state='" + state + '\'' +
                ", score=" + score +
                ", topicScore=" + topicScore +
                ", sumQuantity=" + sumQuantity +
                ", correctQuantity=" + correctQuantity +
                ", creationTime='" + creationTime + '\'' +
                '}';
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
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

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getXyOrgid() {
        return xyOrgid;
    }

    public void setXyOrgid(String xyOrgid) {
        this.xyOrgid = xyOrgid;
    }

    public String getDepartent() {
        return departent;
    }

    public void setDepartent(String departent) {
        this.departent = departent;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(Integer topicScore) {
        this.topicScore = topicScore;
    }

    public Integer getSumQuantity() {
        return sumQuantity;
    }

    public void setSumQuantity(Integer sumQuantity) {
        this.sumQuantity = sumQuantity;
    }

    public Integer getCorrectQuantity() {
        return correctQuantity;
    }

    public void setCorrectQuantity(Integer correctQuantity) {
        this.correctQuantity = correctQuantity;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Starts as an empty ArrayList, so getExamTestPapers is non-null until a setter passes null;
     * setExamTestPapers keeps the caller's own list.
     */
    private ArrayList<ExamPaper> examTestPapers = new ArrayList<>();

    public ArrayList<ExamPaper> getExamTestPapers() {
        return examTestPapers;
    }

    public void setExamTestPapers(ArrayList<ExamPaper> examTestPapers) {
        this.examTestPapers = examTestPapers;
    }

    public String getBarchId() {
        return barchId;
    }

    public void setBarchId(String barchId) {
        this.barchId = barchId;
    }

    /**
     * Declared late in the class but used by getBarchId and setBarchId above, since Java sets no
     * order on field declarations.
     */
    private String barchId;
    private String wx;

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    private String yx;

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
