/*
 * Holds one responsibility record together with the paging and search inputs of the responsibility
 * pages. Five setters (respid, respname, respcode, emploreeid, emploreename) trim their input and
 * keep null as null. All other setters store values as given. toString covers most fields but
 * omits modifier, department, imgurl, sex and counts.
 */
package com.mivara.app.yiqi.entity;

public class ResponInfo{
    private String respid;  // 责任id
    private String respname; // 责任名称
    private String respcode; // 责任类型（I 个人责任 O 单位责任）
    private String emploreeid; // 责任人id
    private String userid; // 创建人id
    private String emploreename; // 责任人名称
    /**
     * respscore and respvalue are Integer, so null means unset; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer respscore; // 开放积分
    private Integer respvalue; // 工作价值金
    private String createdate; // 创建时间
    private String enterpriseid; //集团ID
    private String enterprisename; //责任单位名称
    private String department; // 所属部门
    /**
     * Stored as a String; the setter does not check that the value is one of the two documented
     * codes.
     */
    private String jfcheck; // 绩分查看权限：1允许查看、0禁止查看
    private String jobnumber;//工号
    /**
     * Held as a String, so callers parse it before computing offsets; for example, "2" is parsed
     * to 2 for the second page.
     */
    private String page; //分页数页数， 如第一页 1 ，第二页 2
    private  String modifier; //修改人
    /**
     * A String like page; nothing here gives it a numeric type or a range.
     */
    private String rownum;
    //责任主页上面的变量
    private String evaluation;
    private String queryResp; //  搜索栏传递搜索数据
    private String dutyxdpeople;// 责任详细页构建人
    private String evaluationpeople;  //评价人
    private String imgurl;// 人头像
    private String sex;//性别
    /**
     * A String, so callers parse it before using it as a number.
     */
    private String counts; //  参与构建的数量

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }



    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRespid() {
        return respid;
    }

    /**
     * A null input stays null; otherwise leading and trailing whitespace is removed, so " 12 " is
     * stored as "12" and a value of only spaces becomes an empty string.
     */
    public void setRespid(String respid) {
        this.respid = respid == null ? null : respid.trim();
    }

    public String getRespname() {
        return respname;
    }

    /**
     * Uses the same trim rule as setRespid, so lookups by name are not thrown off by stray spaces.
     */
    public void setRespname(String respname) {
        this.respname = respname == null ? null : respname.trim();
    }

    public String getRespcode() {
        return respcode;
    }

    /**
     * Trimmed, so " O " is stored as "O" and compares equal to the bare single-letter code.
     */
    public void setRespcode(String respcode) {
        this.respcode = respcode == null ? null : respcode.trim();
    }

    public String getEmploreeid() {
        return emploreeid;
    }

    /**
     * Trimmed with null kept as null, the same rule as setRespid.
     */
    public void setEmploreeid(String emploreeid) {
        this.emploreeid = emploreeid == null ? null : emploreeid.trim();
    }

    public String getEmploreename() {
        return emploreename;
    }

    /**
     * Trimmed with null kept as null, the same rule as setRespid.
     */
    public void setEmploreename(String emploreename) {
        this.emploreename = emploreename == null ? null : emploreename.trim();
    }

    public Integer getRespscore() {
        return respscore;
    }

    public void setRespscore(Integer respscore) {
        this.respscore = respscore;
    }

    public Integer getRespvalue() {
        return respvalue;
    }

    public void setRespvalue(Integer respvalue) {
        this.respvalue = respvalue;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    /**
     * Stored without trimming, unlike the id setters above, so surrounding whitespace is kept.
     */
    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getJfcheck() {
        return jfcheck;
    }

    public void setJfcheck(String jfcheck) {
        this.jfcheck = jfcheck;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getQueryResp() {
        return queryResp;
    }

    public void setQueryResp(String queryResp) {
        this.queryResp = queryResp;
    }

    public String getDutyxdpeople() {
        return dutyxdpeople;
    }

    public void setDutyxdpeople(String dutyxdpeople) {
        this.dutyxdpeople = dutyxdpeople;
    }

    public String getEvaluationpeople() {
        return evaluationpeople;
    }

    public void setEvaluationpeople(String evaluationpeople) {
        this.evaluationpeople = evaluationpeople;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }


    @Override
    public String toString() {
        // modifier, department, imgurl, sex and counts do not appear in this text, so log output
        // that relies on it will not show them.
        return "ResponInfo{" +
                "respid='" + respid + '\'' +
                ", respname='" + respname + '\'' +
                ", respcode='" + respcode + '\'' +
                ", emploreeid='" + emploreeid + '\'' +
                ", userid='" + userid + '\'' +
                ", emploreename='" + emploreename + '\'' +
                ", respscore=" + respscore +
                ", respvalue=" + respvalue +
                ", createdate='" + createdate + '\'' +
                ", enterpriseid='" + enterpriseid + '\'' +
                ", enterprisename='" + enterprisename + '\'' +
                ", jfcheck='" + jfcheck + '\'' +
                ", jobnumber='" + jobnumber + '\'' +
                ", page='" + page + '\'' +
                ", evaluation='" + evaluation + '\'' +
                ", queryResp='" + queryResp + '\'' +
                ", dutyxdpeople='" + dutyxdpeople + '\'' +
                ", evaluationpeople='" + evaluationpeople + '\'' +
                ", rownum='" + rownum + '\'' +
                '}';
    }
}
