package com.mivara.app.part_oa.oa_test.entity;

/**
 * Not Serializable, unlike ExamTopic. Both fields are null until set.
 */
public class PaperSonVo {
    private String barchId;
    private String examTestBatch;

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
}
