/*
 * Groups the answer records of one exam event: the event and event-type names, a people count, the
 * paper id and name, the batch id and name, and one AllotMemberVo per answer in examAnswer. It
 * only stores values. Fields declared below their accessors are still ordinary instance fields,
 * because Java sets no order on member declarations.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.List;

public class ExamEventVo {
	/*
	 * 	{"peopleNumber":3,"jktypeName":"班组学习考试","jkEventName":"车间学习考试","batchId":"11e9b6b2612397d1acd6cea2b6b351d",
	 * "examAnswer":[{"id":"11e9b6b26123c1d3acd6cea2b6b351d","examId":null,"paperId":"11e9a6b005662df5b80dcea2b6b351d","xyOrgid":null,
	 * "empid":9,"brachId":"11e9b6b2612397d1acd6cea2b6b351d","paperStatus":"1","submissionTime":"2019-10-24T14:28:10.000+0800",
	 * "state":null,"score":null,"imagePath":null,"departmentName":null,"editor":null,"creationTime":null,"departent":null,"sumWrong":3,
	 * "correctQuantity":20,"empName":null,"examTopicId":null,"topicScore":null,"sumQuantity":null,"mistakeSum":3,"omitSum":20,
	 * "examTopicTestBatch":null,"creationTimeStart":null,"creationTimeEnd":null},
	 * {"id":"11e9b6b26678b2a7acd6cea2b6b351d","examId":null,"paperId":"11e9a6b005662df5b80dcea2b6b351d","xyOrgid":null,"empid":33,"brachId":"11e9b6b2612397d1acd6cea2b6b351d","paperStatus":"1","submissionTime":"2019-10-24T14:28:10.000+0800","state":null,"score":null,"imagePath":null,"departmentName":null,"editor":null,"creationTime":null,"departent":null,"sumWrong":3,"correctQuantity":20,"empName":null,"examTopicId":null,"topicScore":null,"sumQuantity":null,"mistakeSum":3,"omitSum":20,"examTopicTestBatch":null,"creationTimeStart":null,"creationTimeEnd":null},
	 * {"id":"11e9b6b2661e9320acd6cea2b6b351d","examId":null,"paperId":"11e9a6b005662df5b80dcea2b6b351d","xyOrgid":null,"empid":71,"brachId":"11e9b6b2612397d1acd6cea2b6b351d","paperStatus":"1","submissionTime":"2019-10-24T14:28:10.000+0800","state":null,"score":null,"imagePath":null,"departmentName":null,"editor":null,"creationTime":null,"departent":null,"sumWrong":3,"correctQuantity":20,"empName":null,"examTopicId":null,"topicScore":null,"sumQuantity":null,"mistakeSum":3,"omitSum":20,"examTopicTestBatch":null,"creationTimeStart":null,"creationTimeEnd":null}
	 */


	private String eventName;//事件名称

	/**
	 * peopleNumber is a String, so the count is kept as text and no arithmetic is done with it
	 * here.
	 */
	private String peopleNumber;//人数

	/**
	 * Null until setExamAnswer runs, since no empty default is created; the setter keeps the
	 * caller's own list.
	 */
	private List<AllotMemberVo> examAnswer;

    /**
     * eventName is separate from jkEventName; the class never copies one into the other.
     */
    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public List<AllotMemberVo> getExamAnswer() {
        return examAnswer;
    }

    public void setExamAnswer(List<AllotMemberVo> examAnswer) {
        this.examAnswer = examAnswer;
    }

    /**
     * jkEventName and jktypeName are declared at the end of the class; their accessors work the
     * same as if the fields came first.
     */
    public String getJkEventName() {
        return jkEventName;
    }

    public void setJkEventName(String jkEventName) {
        this.jkEventName = jkEventName;
    }

    public String getJktypeName() {
        return jktypeName;
    }

    public void setJktypeName(String jktypeName) {
        this.jktypeName = jktypeName;
    }

    /**
     * examTestPaper and paperName describe the paper; neither is checked against the paper ids in
     * the answer records.
     */
    private String examTestPaper;//试卷id

    public String getExamTestPaper() {
        return examTestPaper;
    }

    public void setExamTestPaper(String examTestPaper) {
        this.examTestPaper = examTestPaper;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * batchId and batchName are separate fields; setting one does not fill in the other.
     */
    private String batchId;//批次id

    private String paperName;//试卷标题

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    private String batchName;//批次名称
	private String jkEventName;//事件内容
	private String jktypeName;//事件分类
}
