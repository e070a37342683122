// Stand-in for Umeng social (not served; a vendor service): a failed social call.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    private int mErrorCode = 5000;

    public SocializeException(int errorCode, String msg) {
        super(msg);
        mErrorCode = errorCode;
    }

    public SocializeException(String msg) {
        super(msg);
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
