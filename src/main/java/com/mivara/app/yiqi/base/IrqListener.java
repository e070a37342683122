/*
 * Listener for a request outcome: a result, an error string, or code plus message.
 */
package com.mivara.app.yiqi.base;

public interface IrqListener<T> {
    public void getNetResult(T object);
    public void getNetError(String error);
    public void getNetResultCode(int errorcode, String msg);

}
