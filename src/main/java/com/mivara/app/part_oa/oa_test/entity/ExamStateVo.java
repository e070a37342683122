/*
 * Groups an exam batch with its topic list and an employee list, each part set and read on its own
 * through its accessor.
 */
package com.mivara.app.part_oa.oa_test.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;
import java.util.List;

public class ExamStateVo {
    /**
     * Lists that were never set stay null rather than empty, so readers must check for null before
     * iterating.
     */
    private List<EmployeeInfo> employeeInfos;
    private ExamBatch examBatch;
    private List<ExamTopic> examTopics;

    public List<EmployeeInfo> getEmployeeInfos() {
        return employeeInfos;
    }

    public void setEmployeeInfos(List<EmployeeInfo> employeeInfos) {
        this.employeeInfos = employeeInfos;
    }

    public ExamBatch getExamBatch() {
        return examBatch;
    }

    public void setExamBatch(ExamBatch examBatch) {
        this.examBatch = examBatch;
    }

    public List<ExamTopic> getExamTopics() {
        return examTopics;
    }

    public void setExamTopics(List<ExamTopic> examTopics) {
        this.examTopics = examTopics;
    }
}
