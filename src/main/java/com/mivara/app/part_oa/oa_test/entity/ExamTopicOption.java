/*
 * Holds one answer option as a Serializable bean: the option text, an examTopicId string, judge,
 * elect and examTest strings, a checked flag, a count, a float percentage and an integer right
 * score. It has only accessors and a partial toString, and ExamTopic keeps these options in its
 * list.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.io.Serializable;

public class ExamTopicOption implements Serializable{
    private Integer id;
    private String examTopicId;
    private String examTopicOption;
    private String judge;
    private String examTest;
    private String elect;
    /**
     * checked, percent and rightScore are primitives and default to false, 0.0 and 0; counts is a
     * boxed Integer and stays null until set.
     */
    private boolean checked;
    private Integer counts;
    private float percent;
    private int rightScore;

    public int getRightScore() {
        return rightScore;
    }

    public void setRightScore(int rightScore) {
        this.rightScore = rightScore;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getId() {
        return id;
    }

    public String getExamTest() {
        return examTest;
    }

    public void setExamTest(String examTest) {
        this.examTest = examTest;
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

    public String getExamTopicOption() {
        return examTopicOption;
    }

    public void setExamTopicOption(String examTopicOption) {
        this.examTopicOption = examTopicOption;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    @Override
    public String toString() {
        // Lists only id, examTopicId, option text, judge and examTest (labelled examtest); elect,
        // checked, counts, percent and rightScore are omitted.
        return "ExamTopicOption{" +
                "id=" + id +
                ", examTopicId='" + examTopicId + '\'' +
                ", examTopicOption='" + examTopicOption + '\'' +
                ", judge='" + judge + '\'' +
                ", examtest='" + examTest + '\'' +
                '}';
    }
}
