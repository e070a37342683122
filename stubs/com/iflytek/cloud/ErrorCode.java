// Stand-in for iFlytek speech (not served; a vendor service and a device): result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_MATCH = 10118;
    public static final int ERROR_NO_NETWORK = 20001;
    public static final int ERROR_AUDIO_RECORD = 20006;
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
}
