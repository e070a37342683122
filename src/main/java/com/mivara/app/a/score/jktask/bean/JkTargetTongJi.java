/*
 * Plain data holder for a per-employee task statistics record: every field is private and reached
 * only through a matching getter and setter, with no validation, conversion or defaults. Setters
 * store the given reference as is, so callers sharing one record see each other's changes.
 */
package com.mivara.app.a.score.jktask.bean;

public class JkTargetTongJi {

	private String jktargetid;//任务ID
	private String jktargetname;//任务内容
	private String employeename;//员工名字
	private String employeeid;//员工id
	/**
	 * Fields without comments keep their own names, and each has a getter and setter named after
	 * it, so renaming a field means renaming both accessors too.
	 */
	private String jktargetcycle;
	private String dutiesno;
	private String jobnumber;
	private String dutiesname;
	private String creatdate;//操作时间
	private String creatxun;//旬期
	private String orgid;
	private String weijf;
	private String weik;
	private String weijkrc;
	/**
	 * The counters and endtargetscore are Integer rather than int, so each starts as null and
	 * stays null until set. Reading one into an int unboxes it and throws NullPointerException
	 * when it was never set.
	 */
	private Integer cyclejfa;
	private Integer cyclejfb;
	private Integer cyclekfa;
	private Integer cyclekfb;
	private Integer endtargetscore;
	private Integer cyclekfrci;
	private Integer cyclejfrci;
	
	/**
	 * The page number is kept as a String, so a numeric page has to be turned into text before
	 * setPage; for example, 2 becomes "2".
	 */
	private String page;//分页
	
	/**
	 * lastUpdatePeople has no comment of its own and, like every other field here, is only stored
	 * and returned.
	 */
	private String lastUpdatePeople;
	
	public String getJktargetid() {
		return jktargetid;
	}
	public void setJktargetid(String jktargetid) {
		this.jktargetid = jktargetid;
	}
	public String getJktargetname() {
		return jktargetname;
	}
	public void setJktargetname(String jktargetname) {
		this.jktargetname = jktargetname;
	}
	public String getEmployeename() {
		return employeename;
	}
	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}
	public String getEmployeeid() {
		return employeeid;
	}
	public void setEmployeeid(String employeeid) {
		this.employeeid = employeeid;
	}
	public String getJktargetcycle() {
		return jktargetcycle;
	}
	public void setJktargetcycle(String jktargetcycle) {
		this.jktargetcycle = jktargetcycle;
	}
	/**
	 * Returns the stored Integer unchanged, which may be null; check it before arithmetic, and
	 * avoid == between two Integer objects, since that compares references.
	 */
	public Integer getCyclejfa() {
		return cyclejfa;
	}
	public void setCyclejfa(Integer cyclejfa) {
		this.cyclejfa = cyclejfa;
	}
	public Integer getCyclejfb() {
		return cyclejfb;
	}
	public void setCyclejfb(Integer cyclejfb) {
		this.cyclejfb = cyclejfb;
	}
	public Integer getCyclekfa() {
		return cyclekfa;
	}
	public void setCyclekfa(Integer cyclekfa) {
		this.cyclekfa = cyclekfa;
	}
	public Integer getCyclekfb() {
		return cyclekfb;
	}
	public void setCyclekfb(Integer cyclekfb) {
		this.cyclekfb = cyclekfb;
	}
	public Integer getCyclekfrci() {
		return cyclekfrci;
	}
	public void setCyclekfrci(Integer cyclekfrci) {
		this.cyclekfrci = cyclekfrci;
	}
	public Integer getCyclejfrci() {
		return cyclejfrci;
	}
	public void setCyclejfrci(Integer cyclejfrci) {
		this.cyclejfrci = cyclejfrci;
	}
	public String getDutiesno() {
		return dutiesno;
	}
	public void setDutiesno(String dutiesno) {
		this.dutiesno = dutiesno;
	}
	public String getJobnumber() {
		return jobnumber;
	}
	public void setJobnumber(String jobnumber) {
		this.jobnumber = jobnumber;
	}
	public String getDutiesname() {
		return dutiesname;
	}
	public void setDutiesname(String dutiesname) {
		this.dutiesname = dutiesname;
	}
	public String getCreatdate() {
		return creatdate;
	}
	public void setCreatdate(String creatdate) {
		this.creatdate = creatdate;
	}
	public String getCreatxun() {
		return creatxun;
	}
	public void setCreatxun(String creatxun) {
		this.creatxun = creatxun;
	}
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	public String getWeijf() {
		return weijf;
	}
	public void setWeijf(String weijf) {
		this.weijf = weijf;
	}
	public String getWeik() {
		return weik;
	}
	public void setWeik(String weik) {
		this.weik = weik;
	}
	public String getWeijkrc() {
		return weijkrc;
	}
	public void setWeijkrc(String weijkrc) {
		this.weijkrc = weijkrc;
	}
	public Integer getEndtargetscore() {
		return endtargetscore;
	}
	public void setEndtargetscore(Integer endtargetscore) {
		this.endtargetscore = endtargetscore;
	}
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public String getLastUpdatePeople() {
		return lastUpdatePeople;
	}
	public void setLastUpdatePeople(String lastUpdatePeople) {
		this.lastUpdatePeople = lastUpdatePeople;
	}
	
}
