/*
 * Declares only error and result-code callbacks, so a group create or update reports back through
 * these two alone.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

public interface ICreateWagesGroupView {
    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
