/*
 * Pairs one ExamScore with a Page of ExamTopic items, so both can be passed around as a single
 * value; it only stores them.
 */
package com.mivara.app.part_oa.oa_test.entity;

import com.mivara.app.yiqi.entity.Page;

public class ExamReceive {
    private ExamScore examScore;
    private Page<ExamTopic> page;

    public ExamScore getExamScore() {
        return examScore;
    }

    public void setExamScore(ExamScore examScore) {
        this.examScore = examScore;
    }

    public Page<ExamTopic> getPage() {
        return page;
    }

    public void setPage(Page<ExamTopic> page) {
        this.page = page;
    }
}
