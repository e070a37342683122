/*
 * Generic envelope for a server reply, with a status code, a message, a typed data payload and a
 * separate departadd organization; MBaseActivity.getNetErrorCode acts on the same 999 and 1999
 * codes. Java serialization of an instance succeeds only when data and departadd are null or hold
 * serializable objects.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.yiqi.entity.Organization;

import java.io.Serializable;

/**
 * 服务器统一返回结构：状态码、提示信息、数据
 */
public class ReturnVo<T> implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 状态码：0 成功，999 令牌不可用（重新登录），1999 停用
     */
    private int statusCode;
    /**
     * 提示信息
     */
    private String message;
    /**
     * 返回数据
     */
    private T data;
    /**
     * 新增部门时返回的部门
     */
    private Organization departadd;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Organization getDepartadd() {
        return departadd;
    }

    public void setDepartadd(Organization departadd) {
        this.departadd = departadd;
    }
}
