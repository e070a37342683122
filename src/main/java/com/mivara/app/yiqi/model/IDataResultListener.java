package com.mivara.app.yiqi.model;

/**
 * 该接口用于数据处理的结果
 * @param <T> 传入的结果类对应的实体类
 */
public interface IDataResultListener<T> {
    /**
     * May receive null. onError receives -1 for network failures.
     */
    void onResult(T result);

    void onError(int errorNo, String strMsg);
}
