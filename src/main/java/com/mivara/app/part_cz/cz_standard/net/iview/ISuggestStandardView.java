/*
 * Callbacks that carry only a transport error message or a non-zero status code with its message.
 */
package com.mivara.app.part_cz.cz_standard.net.iview;

public interface ISuggestStandardView {

    void getNetError(String msg);

    void getNetResultCode(int code, String msg);
}
