/*
 * Callbacks a view receives: a result object, an error string, or a code with message.
 */
package com.mivara.app.yiqi.base;

public interface IBaseView<T> {

    void getNetInfo(T object);
    void getNetError(String error);
    void getNetResultCode(int errorcode, String error);

}
