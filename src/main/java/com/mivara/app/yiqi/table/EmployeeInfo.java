/*
 * Holds one employee record that ORMLite maps to a table through the @DatabaseTable and
 * @DatabaseField annotations, with employeeid as the primary key. ORMLite reads and writes the
 * fields that carry @DatabaseField. The unannotated fields live only in memory and are set and
 * read by callers through the accessors. Some setters trim surrounding whitespace before storing,
 * and all getters return fields as stored. getPinYin is a standalone helper that turns any given
 * name into a lowercase romanised string with HanziToPinyin and reads no field of the object.
 */
package com.mivara.app.yiqi.table;

import com.mivara.app.home.part_contact.utils.HanziToPinyin;
import com.mivara.app.part_cz.cz_audit.entity.ProductionPeople;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is Serializable without a serialVersionUID, so the JVM derives one from the class
 * structure. After a field is added, removed or retyped, instances serialized before the change
 * fail to deserialize with InvalidClassException.
 */
@SuppressWarnings("serial")
@DatabaseTable
public class EmployeeInfo implements Serializable {

    /**
     * Primary key column for ORMLite, so instances that share an employeeid map to the same row.
     */
    @DatabaseField(id = true)
    private String employeeid;
    @DatabaseField
    private String account;
    @DatabaseField
    private String employeename;
    @DatabaseField
    private String sex;
    @DatabaseField
    private String jobnumber;
    @DatabaseField
    private String dutiesno;//职位编号
    @DatabaseField
    private String department;//部门id
    @DatabaseField
    private String enterpriseid;
    /**
     * Persisted as a plain column like its neighbours, and toString below leaves it out.
     */
    @DatabaseField
    private String password;
    @DatabaseField
    private String jobtime;//入职时间
    @DatabaseField
    private String mailbox;
    @DatabaseField
    private String birthday;
    @DatabaseField
    private String weixinNumber;
    @DatabaseField
    private String remark;
    @DatabaseField
    private String roleid;
    @DatabaseField
    private String rolename;
    @DatabaseField
    private String departmentname;//部门名称
    @DatabaseField
    private String dutiesname;//职位名称
    /**
     * Primitive int, like newdep, so a freshly built instance holds 0, which cannot be told apart
     * from an explicit zero.
     */
    @DatabaseField
    private int logincount;
    @DatabaseField
    private String status;
    @DatabaseField
    private String kfmaxa;
    @DatabaseField
    private String kfmaxb;
    @DatabaseField
    private String jfmaxa;
    @DatabaseField
    private String jfmaxb;
    @DatabaseField
    private String imagepath;
    @DatabaseField
    private int newdep;
    @DatabaseField
    private String ranking;
    @DatabaseField
    private String identity;
    private String employee_en_name;
    private String zongfen;
    private String gudingjifen;
    private String easemobusername;
    private String parentment;
    @DatabaseField
    private String type;// 1,部门/2,考勤/3,消费/4,智能/5,发布/6,项目/7,管理/8,设置/9,测试/10,寝室
    /**
     * respScoreCount, respValueCount and count are Strings, so any numeric use needs parsing by
     * the caller, which fails on null or non-digit text.
     */
    private String respScoreCount;
    private String respValueCount;
    private String count;//系统通知条数
    private String privatechat;
    private String iswork;
    /**
     * Persisted, unlike the unannotated fields around it, so its value survives a save and reload.
     */
    @DatabaseField
    private String customize;//0.不做考核//1.已在定义区//2.未在定义区
    private String updatepwd;
    /**
     * Starts null, unlike czgrant and czquery below, so callers must null-check before iterating.
     */
    private List<JkTargetTongJi> targettongji;
    @DatabaseField
    private String homeimg;
    private String iszxb;
    @DatabaseField
    private String phoneview;
    private String ischeck;//0 可以进行指标核查 1可以新建指标 2员工查看指标
    private String islook;
    /**
     * endshenhe and endhecha are persisted, while the nearby ischeck and islook are not.
     */
    @DatabaseField
    private String endshenhe;
    @DatabaseField
    private String endhecha;
    /**
     * Fields with initialisers keep these values in every newly constructed object: templateUse,
     * czbaodi, czscore and czbaifenbi start at 0 and baseNumber at 1. None of them is persisted,
     * so an object built from a loaded row also holds these defaults.
     */
    private int templateUse = 0;//是否使用打卡模板    0：自带  1：自定义
    private String year;
    private String month;
    private int czbaodi = 0;//保底考核分
    private int czscore = 0;//补充考核分
    private int czbaifenbi = 0;//比率考核值
    private int baseNumber = 1; //基点数量
    /**
     * Both lists start empty rather than null, so getCzgrant and getCzquery return a usable list
     * unless a setter was given null. The setters store the caller's list itself, so later changes
     * to that list show through this object.
     */
    private List<ProductionValue> czgrant = new ArrayList<ProductionValue>();//授权人信息
    private List<ProductionPeople> czquery = new ArrayList<ProductionPeople>();//查询人信息

    private String ismanagerPeople;

    public String getEmployee_en_name() {
        return employee_en_name;
    }

    public int getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(int baseNumber) {
        this.baseNumber = baseNumber;
    }

    public String getPhoneview() {
        return phoneview;
    }

    public void setPhoneview(String phoneview) {
        this.phoneview = phoneview;
    }

    public String getIslook() {
        return islook;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }

    public String getEndshenhe() {
        return endshenhe;
    }

    public void setEndshenhe(String endshenhe) {
        this.endshenhe = endshenhe;
    }

    public String getEndhecha() {
        return endhecha;
    }

    public void setEndhecha(String endhecha) {
        this.endhecha = endhecha;
    }

    public String getHomeimg() {
        return homeimg;
    }

    public void setHomeimg(String homeimg) {
        this.homeimg = homeimg;
    }

    public List<ProductionPeople> getCzquery() {
        return czquery;
    }

    public void setCzquery(List<ProductionPeople> czquery) {
        this.czquery = czquery;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getCzbaodi() {
        return czbaodi;
    }

    public void setCzbaodi(int czbaodi) {
        this.czbaodi = czbaodi;
    }

    public int getCzscore() {
        return czscore;
    }

    public void setCzscore(int czscore) {
        this.czscore = czscore;
    }

    public int getCzbaifenbi() {
        return czbaifenbi;
    }

    public void setCzbaifenbi(int czbaifenbi) {
        this.czbaifenbi = czbaifenbi;
    }

    public List<ProductionValue> getCzgrant() {
        return czgrant;
    }

    public void setCzgrant(List<ProductionValue> czgrant) {
        this.czgrant = czgrant;
    }

    public String getIsmanagerPeople() {
        return ismanagerPeople;
    }

    public void setIsmanagerPeople(String ismanagerPeople) {
        this.ismanagerPeople = ismanagerPeople;
    }

    public String getUpdatepwd() {
        return updatepwd;
    }

    public void setUpdatepwd(String updatepwd) {
        this.updatepwd = updatepwd;
    }

    public String getIswork() {
        return iswork;
    }

    public void setIswork(String iswork) {
        this.iswork = iswork;
    }

    public String getCustomize() {
        return customize;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    public List<JkTargetTongJi> getTargettongji() {
        return targettongji;
    }

    public void setTargettongji(List<JkTargetTongJi> targettongji) {
        this.targettongji = targettongji;
    }

    public String getIszxb() {
        return iszxb;
    }

    public void setIszxb(String iszxb) {
        this.iszxb = iszxb;
    }

    public String getPrivatechat() {
        return privatechat;
    }

    public void setPrivatechat(String privatechat) {
        this.privatechat = privatechat;
    }

    public String getEasemobusername() {
        return easemobusername;
    }

    public void setEasemobusername(String easemobusername) {
        this.easemobusername = easemobusername;
    }

    public String getRespValueCount() {
        return respValueCount;
    }

    public void setRespValueCount(String respValueCount) {
        this.respValueCount = respValueCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRespScoreCount() {
        return respScoreCount;
    }

    public void setRespScoreCount(String respScoreCount) {
        this.respScoreCount = respScoreCount;
    }

    public String getParentment() {
        return parentment;
    }

    public void setParentment(String parentment) {
        this.parentment = parentment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEmployee_en_name(String employee_en_name) {
        this.employee_en_name = employee_en_name;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getZongfen() {
        return zongfen;
    }

    public void setZongfen(String zongfen) {
        this.zongfen = zongfen;
    }

    public String getGudingjifen() {
        return gudingjifen;
    }

    public void setGudingjifen(String gudingjifen) {
        this.gudingjifen = gudingjifen;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getJobtime() {
        return jobtime;
    }

    public void setJobtime(String jobtime) {
        this.jobtime = jobtime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getWeixinNumber() {
        return weixinNumber;
    }

    public void setWeixinNumber(String weixinNumber) {
        this.weixinNumber = weixinNumber;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmployeename() {
        return employeename;
    }

    /**
     * Trims leading and trailing whitespace and keeps null as null, e.g. " abc " is stored as
     * "abc" and "   " as an empty string. setAccount, setSex, setJobnumber, setDutiesno,
     * setDepartment and setRemark follow the same rule.
     */
    public void setEmployeename(String employeename) {
        this.employeename = employeename == null ? null : employeename.trim();
    }

    /**
     * Builds a romanised form of the name argument, not of employeename. Each token from
     * HanziToPinyin adds its target text when its type is 2 and its source text otherwise, in
     * token order, and the joined result is lowercased. If the tokenizer returns null or no
     * tokens, the result is an empty string. Example: tokens (type 2, target "ZHANG") then
     * (another type, source "A") give "ZHANGA", which is returned as "zhanga".
     */
    public String getPinYin(String name) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toLowerCase();
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account == null ? null : account.trim();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber == null ? null : jobnumber.trim();
    }

    public String getDutiesno() {
        return dutiesno;
    }

    public void setDutiesno(String dutiesno) {
        this.dutiesno = dutiesno == null ? null : dutiesno.trim();
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department == null ? null : department.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    /**
     * The id, enterprise id, role and duty-name setters store values without trimming, unlike
     * setAccount or setDepartment. An id that arrives with spaces therefore stays distinct from
     * its trimmed form.
     */
    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public int getLogincount() {
        return logincount;
    }

    public void setLogincount(int logincount) {
        this.logincount = logincount;
    }

    public String getKfmaxa() {
        return kfmaxa;
    }

    public void setKfmaxa(String kfmaxa) {
        this.kfmaxa = kfmaxa;
    }

    public String getKfmaxb() {
        return kfmaxb;
    }

    public void setKfmaxb(String kfmaxb) {
        this.kfmaxb = kfmaxb;
    }

    public String getJfmaxa() {
        return jfmaxa;
    }

    public void setJfmaxa(String jfmaxa) {
        this.jfmaxa = jfmaxa;
    }

    public String getJfmaxb() {
        return jfmaxb;
    }

    public void setJfmaxb(String jfmaxb) {
        this.jfmaxb = jfmaxb;
    }

    public int getNewdep() {
        return newdep;
    }

    public void setNewdep(int newdep) {
        this.newdep = newdep;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public int getTemplateUse() {
        return templateUse;
    }

    public void setTemplateUse(int templateUse) {
        this.templateUse = templateUse;
    }

    /**
     * Reports only five identifying fields and leaves out the password and all list fields, so
     * logging an instance does not print them. A null field appears as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "EmployeeInfo{" +
                "employeeid='" + employeeid + '\'' +
                ", employeename='" + employeename + '\'' +
                ", departmentname='" + departmentname + '\'' +
                ", status='" + status + '\'' +
                ", easemobusername='" + easemobusername + '\'' +
                '}';
    }
}
