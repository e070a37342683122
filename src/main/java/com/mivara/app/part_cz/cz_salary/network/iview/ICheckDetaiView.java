/*
 * Receives a check submission's result text, network errors or result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

public interface ICheckDetaiView {
    void getCheckResult(String result);
    void getNetError(String error);
    void getNetResultCode(int resultCode, String msg);
}
