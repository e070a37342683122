/*
 * Holds one person's answer or grading record for an exam topic: who answered, the given and
 * correct answers, score figures, counts of right, wrong and omitted topics, and the paper and
 * batch it belongs to. Each field is private and has one getter and one setter. Nothing is
 * computed or checked, so every value is exactly what was stored. The count fields are primitive
 * ints that read 0 until set, and the String fields read null until set. isSelect alone starts
 * true.
 */
package com.mivara.app.part_oa.oa_test.entity;

public class AllotMemberVo {
	/*
	 * {"draw":1,"recordsTotal":1,"recordsFiltered":1,"data":[{"creationTime":"2019-09-18T11:08:44.000+0800",
	 * "sumScore":null,"id":"11e9abbfca244ea1b2422cea2b6b351d","orgName":null,"xyOrgname":null,"employeeId":6377,
	 * "departmentName":null,"departmentId":null,"sumQuantity":null,"correctQuantity":null,
	 * "mistakeSum":1,"correctAnswer":"C","xyAnswer":"D","examTopicId":"11e9abbfca240165b2422cea2b6b351d",
	 * "examId":null,"paperName":null,"barchId":"11e9abbfca245b12b2422cea2b6b351d","paperId":"11e9abbfca2448dfb2422cea2b6b351d",
	 * "editor":null,"paperStatus":null,"submissionTime":null,"omitSum":20,"isItRight":"0","orgId":3,"imagePath":null,
	 * "xyOrgid":2,"empid":9,"award":null,"scotype":"1","score":0,"topicScore":33,"sumWrong":1,"correctQuantity":20,
	 * "creationTimeStart":null,"creationTimeEnd":null,"examTestPaper":null,"examTestBatch":null}]}
	 * TestId：视频id；score：分数；scotype：分数类型；examTestPaper：试卷id;sumScore总次数;isItRight:是否正确；（人员信息为测试数据）
	 * sumQuantity题目总数：correctQuantity正确数：mistakeSum错误数：omitSum漏题数：topicScore总分数：employeeId员工id
	 */

	private String id;//每条数据id
	private String empid;//人员id
	private String xyOrgid;//机构id
	private String imagePath;//人员头像图片路径
	private String examTopicId;//试题id
	private String examId;//试题id
	private String xyAnswer;//用户答案
	private String correctAnswer;//正确答案
	/**
	 * Primitive int, so an unset score cannot be told apart from a score of 0.
	 */
	private int score;
	private String scotype;//1社长评分5班长批阅
	private String creationTime;//批阅时间
	private String examTestPaper;//试卷id
	private int sumScore;//被批阅的次数
	private String isItRight;//是否正确 0正确 1是违章、
	/**
	 * Kept beside examTestPaper; the class does not relate or reconcile the two paper ids.
	 */
	private String paperId;
	private String paperName;
	/**
	 * Stored as a String, with no parsing or format rule applied here.
	 */
	private String award;
	private String barchId;//批次id
	/**
	 * The four counts are independent ints; nothing here checks that the correct, mistake and omit
	 * sums add up to sumQuantity.
	 */
	private int correctQuantity;//正确数量
	private int mistakeSum;//错误数量
	private int omitSum;//漏题数量
	private int topicScore;//分数总和
	private String employeeId;//mis工号
	private int sumQuantity;//问题数量
	private String employeeName;//人名
	private String departmentName;//部门名字
	private String examTestBatch;//批次名字
	/**
	 * Defaults to true, so a newly built record counts as selected until setSelect(false) is
	 * called.
	 */
	private boolean isSelect = true;
	
	/**
	 * This boolean pair is named isSelect/setSelect, unlike the get/set names used for the other
	 * fields.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEmpid() {
		return empid;
	}
	public void setEmpid(String empid) {
		this.empid = empid;
	}
	public String getXyOrgid() {
		return xyOrgid;
	}
	public void setXyOrgid(String xyOrgid) {
		this.xyOrgid = xyOrgid;
	}
	/**
	 * examTopicId and examId have separate accessors; setting one leaves the other unchanged.
	 */
	public String getExamTopicId() {
		return examTopicId;
	}
	public void setExamTopicId(String examTopicId) {
		this.examTopicId = examTopicId;
	}
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public String getXyAnswer() {
		return xyAnswer;
	}
	public void setXyAnswer(String xyAnswer) {
		this.xyAnswer = xyAnswer;
	}
	public String getCorrectAnswer() {
		return correctAnswer;
	}
	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public String getScotype() {
		return scotype;
	}
	public void setScotype(String scotype) {
		this.scotype = scotype;
	}
	public String getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}
	public String getExamTestPaper() {
		return examTestPaper;
	}
	public void setExamTestPaper(String examTestPaper) {
		this.examTestPaper = examTestPaper;
	}
	public int getSumScore() {
		return sumScore;
	}
	public void setSumScore(int sumScore) {
		this.sumScore = sumScore;
	}
	/**
	 * Returns the stored flag as it is; it is not derived by comparing xyAnswer with
	 * correctAnswer.
	 */
	public String getIsItRight() {
		return isItRight;
	}
	public void setIsItRight(String isItRight) {
		this.isItRight = isItRight;
	}
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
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
	public String getAward() {
		return award;
	}
	public void setAward(String award) {
		this.award = award;
	}
	public String getPaperName() {
		return paperName;
	}
	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}
	public int getCorrectQuantity() {
		return correctQuantity;
	}
	public void setCorrectQuantity(int correctQuantity) {
		this.correctQuantity = correctQuantity;
	}
	public int getMistakeSum() {
		return mistakeSum;
	}
	public void setMistakeSum(int mistakeSum) {
		this.mistakeSum = mistakeSum;
	}
	public int getOmitSum() {
		return omitSum;
	}
	public void setOmitSum(int omitSum) {
		this.omitSum = omitSum;
	}
	public int getTopicScore() {
		return topicScore;
	}
	public void setTopicScore(int topicScore) {
		this.topicScore = topicScore;
	}
	public int getSumQuantity() {
		return sumQuantity;
	}
	public void setSumQuantity(int sumQuantity) {
		this.sumQuantity = sumQuantity;
	}
	/**
	 * employeeId is a String kept apart from empid; this class never links the two.
	 */
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	/**
	 * imagePath is stored as given; no path or link check happens here.
	 */
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	
}
