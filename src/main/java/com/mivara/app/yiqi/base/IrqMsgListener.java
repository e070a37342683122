/*
 * Like a result listener, but with an extra result overload that also carries the message id.
 */
package com.mivara.app.yiqi.base;

public interface IrqMsgListener<T> {
    public void getNetResult(T object);
    public void getNetResult(T object, final String messageId);
    public void getNetError(String error);
    public void getNetResultCode(int errorcode, String msg);

}
