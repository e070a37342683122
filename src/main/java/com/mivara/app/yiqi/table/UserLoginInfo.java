/*
 * ORMLite table of remembered accounts: a generated Integer id plus phone, password, a
 * remember-password flag, name, avatar url, sex and type. Because the key is generated, storing
 * the same phone twice creates two rows; nothing here keeps phone unique.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 登录过的账号（登录页的账号下拉列表）
 */
@DatabaseTable
public class UserLoginInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is a boxed Integer, so it is null before the row is inserted, not 0 as in SysToken.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String password;
    /**
     * Stored as a boolean column; its getter is named isrememberpassword(), after the field, and
     * the setter is setIsrememberpassword.
     */
    @DatabaseField
    private boolean isrememberpassword;
    @DatabaseField
    private String name;
    @DatabaseField
    private String url;
    @DatabaseField
    private String sex;
    @DatabaseField
    private String type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isrememberpassword() {
        return isrememberpassword;
    }

    public void setIsrememberpassword(boolean isrememberpassword) {
        this.isrememberpassword = isrememberpassword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
