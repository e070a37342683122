/*
 * Callbacks HelperApplySettingDetailPresent uses to report delete, add and update results, server
 * error codes and network failures.
 */
package com.mivara.app.part_oa.oa_checker.view;

import retrofit.RetrofitError;

public interface HelperApplySettingDetailView {
    /**
     * Receives the raw response data; the presenter does no parsing.
     */
    void getDelHelpApplyResult(Object response);

    void getAddHelpApplyResult(Object response);

    void getUpdateHelpApplyResult(Object response);

    void getNetFailure(RetrofitError error);

    void getNetResultCode(int resultCode, String message);
}
