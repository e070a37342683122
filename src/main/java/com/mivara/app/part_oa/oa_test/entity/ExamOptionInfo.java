/*
 * Holds one result row with department and employee names, a score and a topic score, each read
 * and written through plain accessors.
 */
package com.mivara.app.part_oa.oa_test.entity;

public class ExamOptionInfo {
    private String departmentName;
    private String empName;
    /**
     * score is a String while topicScore is an int, so callers must convert before comparing or
     * summing the two.
     */
    private String score;
    private int topicScore;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(int topicScore) {
        this.topicScore = topicScore;
    }
}
