/*
 * ORMLite table of login tokens with a database-generated int id, so each stored token gets its
 * own row rather than replacing an earlier one.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 登录令牌，登录成功后保存，启动时读取最后一条
 */
@DatabaseTable
public class SysToken implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * generatedId lets the database assign id on insert; an object that has not been saved reads
     * 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
