/*
 * Generic envelope whose payload type T is chosen by the caller.
 */
package com.mivara.app.home.tools;

import com.google.gson.annotations.SerializedName;

/**
 * 地图服务的返回结构：status 为 0 表示成功，结果放在 result 中
 */
public class GpsReturnVo<T> {

    private int status;

    private String msg;

    /**
     * Gson fills this field from the JSON key "result". Gson can only know T if it is given the
     * full generic type.
     */
    @SerializedName("result")
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
