/*
 * Callback that receives one result of type T; BizManager.reloadUserInfo delivers login data
 * through it.
 */
package com.mivara.app.a.yiqi.model;

public interface IDataResultListener<T> {

    void onResult(T data);

}
