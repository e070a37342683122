/*
 * Holds one exam topic as a Serializable bean: its text, type and creation time, the points it
 * awards or deducts, several integer counts and score totals, two further topic ids with their own
 * state strings, and a list of ExamTopicOption entries. The class has no logic beyond accessors,
 * and no setter checks its argument. The option list is created with the object and handed to
 * callers by reference. Since ExamTopicOption is also Serializable, a topic and its options are
 * serialized together.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamTopic implements Serializable{
    /**
     * Boxed Integer fields such as this one start as null, so unboxing one into an int before it
     * has been set throws NullPointerException.
     */
    private Integer id;
    /**
     * examTopicId is a String kept apart from the numeric id; the two are set independently and
     * nothing here keeps them in step.
     */
    private String examTopicId;
    private String examTopicTest;
    private String examTopicType;
    private String creationTime;
    /**
     * Award and deduct are separate nullable Integers with no sign or range enforced, so whatever
     * the caller sets is kept as given.
     */
    private Integer examTopicAward;
    private Integer examTopicDeduct;
    private String examTestPaper;
    private String xyAnswer;
    private Integer number;
    private Integer headcount;
    private String xyOrgid;
    /**
     * examTopicTrue, score and examTopicFalse are set only from outside; nothing in this class
     * derives one from another.
     */
    private Integer examTopicTrue;
    private Integer score;
    private Integer examTopicFalse;
    private String examId;
    private String examTopicIdShang;
    private String examTopicIdXia;
    private String examTopicShangState;
    private String examTopicXiaState;
    private String state;
    private Integer most;
    /**
     * scoreSum is a primitive int, unlike the boxed counts, so it starts at 0 and can never be
     * null; examSum below behaves the same way.
     */
    private int scoreSum ;
    private String start;
    private String shangStart;
    private String xiaStart;
    private int examSum;
    /**
     * token is not transient, so it is included whenever the object is serialized.
     */
    private String token;
    /**
     * Created up front so a fresh topic returns an empty list rather than null from
     * getExamTopicOptions.
     */
    private ArrayList<ExamTopicOption> examTopicOptions=new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getScoreSum() {
        return scoreSum;
    }

    public void setScoreSum(int scoreSum) {
        this.scoreSum = scoreSum;
    }

    public Integer getMost() {
        return most;
    }

    public void setMost(Integer most) {
        this.most = most;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExamTopicShangState() {
        return examTopicShangState;
    }

    public void setExamTopicShangState(String examTopicShangState) {
        this.examTopicShangState = examTopicShangState;
    }

    public String getExamTopicXiaState() {
        return examTopicXiaState;
    }

    public void setExamTopicXiaState(String examTopicXiaState) {
        this.examTopicXiaState = examTopicXiaState;
    }

    public int getExamSum() {
        return examSum;
    }

    public void setExamSum(int examSum) {
        this.examSum = examSum;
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

    public Integer getExamTopicFalse() {
        return examTopicFalse;
    }

    public void setExamTopicFalse(Integer examTopicFalse) {
        this.examTopicFalse = examTopicFalse;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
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

    public String getXyAnswer() {
        return xyAnswer;
    }

    public void setXyAnswer(String xyAnswer) {
        this.xyAnswer = xyAnswer;
    }

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
    }

    /**
     * Returns the live list, not a copy, so adding or removing options through the result changes
     * this topic.
     */
    public ArrayList<ExamTopicOption> getExamTopicOptions() {
        return examTopicOptions;
    }

    /**
     * Replaces the list reference outright; passing null makes later getExamTopicOptions calls
     * return null, and later changes to the passed list show up here.
     */
    public void setExamTopicOptions(ArrayList<ExamTopicOption> examTopicOptions) {
        this.examTopicOptions = examTopicOptions;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExamTopicId() {
        return examTopicId;
    }

    public void setExamTopicId(String examTopicId) {
        this.examTopicId = examTopicId;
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

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public Integer getExamTopicAward() {
        return examTopicAward;
    }

    public void setExamTopicAward(Integer examTopicAward) {
        this.examTopicAward = examTopicAward;
    }

    public Integer getExamTopicDeduct() {
        return examTopicDeduct;
    }

    public void setExamTopicDeduct(Integer examTopicDeduct) {
        this.examTopicDeduct = examTopicDeduct;
    }

    @Override
    public String toString() {
        // Prints only id, examTopicId, text, type, creation time, award and deduct; options,
        // scores, counts and token are left out of this output.
        return "ExamTopic{" +
                "id=" + id +
                ", examTopicId='" + examTopicId + '\'' +
                ", examTopicTest='" + examTopicTest + '\'' +
                ", examTopicType='" + examTopicType + '\'' +
                ", creationTime='" + creationTime + '\'' +
                ", examTopicAward=" + examTopicAward +
                ", examTopicDeduct=" + examTopicDeduct +
                '}';
    }
}
