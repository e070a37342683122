/*
 * ORMLite table of contact entries keyed by employeeid, with name, image path, sex, phone,
 * department name and duty name as columns. Rows loaded from the table are built through the
 * no-argument constructor, so their imgres is 0; only objects made with the three-argument
 * constructor carry an icon.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 通讯录员工（聊天头像、昵称）
 */
@DatabaseTable
public class PhoneBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * employeeid is a non-generated primary key, so it must be set before a row is written; the
     * three-argument constructor leaves it null.
     */
    @DatabaseField(id = true)
    private String employeeid;
    @DatabaseField
    private String employeename;
    @DatabaseField
    private String imagepath;
    /**
     * For action cells, sex holds a type code instead of a sex value, so code reading sex from a
     * mixed list sees both kinds of value.
     */
    @DatabaseField
    private String sex;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String departmentname;
    @DatabaseField
    private String dutiesname;
    /** 群成员格子里“添加/删除”按钮的图标（不入库） */
    private int imgres;

    /**
     * ORMLite creates loaded rows through this no-argument constructor, so removing it would break
     * reading from the table.
     */
    public PhoneBean() {
    }

    /**
     * 群详情里的操作格子（添加、删除）：名字、类型码（放在 sex 里）和图标
     */
    public PhoneBean(String employeename, String sex, int imgres) {
        this.employeename = employeename;
        this.sex = sex;
        this.imgres = imgres;
    }

    /**
     * imgres has a getter but no setter and can only be set through the three-argument
     * constructor.
     */
    public int getImgres() {
        return imgres;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }
}
