/*
 * Stores one topic-count entry and has no logic of its own. It holds counts in number and
 * headcount, an exam id, a topic id plus examTopicIdShang and examTopicIdXia ids, shangStart and
 * xiaStart strings, an optionId, and the topic's true flag, text, type, organisation and option
 * list. Each field is reached only through its getter and setter, and some accessors are declared
 * away from their field. The option list starts as an empty ArrayList, while every other field is
 * a reference that reads null until set.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.ArrayList;
import java.util.List;

public class ExamCountPercent {
    /*
    [{"componet":"{\"number\":2,\"headcount\":2,\"examId\":\"11e9a1bf28aa7804b7942cea2b6b351d\",\"examTopicId\":\"11e9a1c642930403b7942cea2b6b351d\",\"examTopicIdShang\":\"11e9a1c642930403b7942cea2b6b351d\",\"examTopicIdXia\":\"11e9a1c63b920709b7942cea2b6b351d\"}","findComponets":[{"id":"11e9a1c642930403b7942cea2b6b351d","examTest":"测试题1生成比例","examTopicTrue":0,"countPer":0.5,"scotype":"1","xyOrgid":2},{"id":"11e9a1c63b920709b7942cea2b6b351d","examTest":"测试题2生成比例","examTopicTrue":0,"countPer":0.5,"scotype":"1","xyOrgid":2}]},
    {"componet":"{\"number\":4,\"headcount\":2,\"examId\":\"11e9a1bf28aa7804b7942cea2b6b351d\",\"examTopicId\":\"11e9a1c613bfefbfb7942cea2b6b351d\",\"examTopicIdShang\":\"11e9a1c613bfefbfb7942cea2b6b351d\",\"examTopicIdXia\":\"11e9a1c5e562bc78b7942cea2b6b351d\"}",
    "findComponets":[{"id":"11e9a1c613bfefbfb7942cea2b6b351d","examTest":"3生词点","examTopicTrue":0,"countPer":0.5,"scotype":"4","xyOrgid":2},{"id":"11e9a1c5e562bc78b7942cea2b6b351d","examTest":"测试题2","examTopicTrue":0,"countPer":0.5,"scotype":"4","xyOrgid":2}]}]
     */
    //number/examTopicId   examTopicId  examTopicId/Test/Type/xyOrgid/
    private String shangStart;
    private String xiaStart;

    public String getShangStart() {
        return shangStart;
    }

    public void setShangStart(String shangStart) {
        this.shangStart = shangStart;
    }

    public String getXiaStart() {
        return xiaStart;
    }

    public void setXiaStart(String xiaStart) {
        this.xiaStart = xiaStart;
    }

    /**
     * These two ids are independent of shangStart and xiaStart; nothing links setting one pair to
     * the other.
     */
    private String examTopicIdShang;
    private String examTopicIdXia;


    /**
     * Boxed Integer, so null means no option was set, unlike a primitive's default of 0.
     */
    private Integer optionId;
    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public String getExamTopicIdShang() {
        return examTopicIdShang;
    }

    public void setExamTopicIdShang(String examTopicIdShang) {
        this.examTopicIdShang = examTopicIdShang;
    }

    public String getExamTopicIdXia() {
        return examTopicIdXia;
    }

    public void setExamTopicIdXia(String examTopicIdXia) {
        this.examTopicIdXia = examTopicIdXia;
    }

    public Integer getOptionId() {
        return optionId;
    }

    /**
     * number and headcount are boxed and may be null; no arithmetic or ratio is worked out from
     * them here.
     */
    private Integer number;
    private Integer headcount;
    private String examId;
    private String examTopicId;
    public void setExamTopicId(String examTopicId) {
        this.examTopicId = examTopicId;
    }

    /**
     * Boxed, so it can hold null as well as a number.
     */
    private Integer examTopicTrue;
    private String examTopicTest;
    private String examTopicType;
    private String xyOrgid;

    /**
     * Starts empty so getExamTopicOptions returns a list before any setter runs;
     * setExamTopicOptions stores the caller's own list, so later changes to that list show here.
     */
    private List<ExamTopicOption> examTopicOptions = new ArrayList<>();

    public String getExamTopicId() {
        return examTopicId;
    }

    public Integer getExamTopicTrue() {
        return examTopicTrue;
    }

    public void setExamTopicTrue(Integer examTopicTrue) {
        this.examTopicTrue = examTopicTrue;
    }

    public String getXyOrgid() {
        return xyOrgid;
    }

    public void setXyOrgid(String xyOrgid) {
        this.xyOrgid = xyOrgid;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getHeadcount() {
        return headcount;
    }

    public void setHeadcount(Integer headcount) {
        this.headcount = headcount;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamTopicTest() {
        return examTopicTest;
    }

    public void setExamTopicTest(String examTopicTest) {
        this.examTopicTest = examTopicTest;
    }

    public String getExamTopicType() {
        return examTopicType;
    }

    public void setExamTopicType(String examTopicType) {
        this.examTopicType = examTopicType;
    }

    public List<ExamTopicOption> getExamTopicOptions() {
        return examTopicOptions;
    }

    public void setExamTopicOptions(List<ExamTopicOption> examTopicOptions) {
        this.examTopicOptions = examTopicOptions;
    }
}
