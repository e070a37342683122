/*
 * Callbacks HelperApplySettingPresent uses to deliver loaded or toggled SpAgent data, server error
 * codes and network failures.
 */
package com.mivara.app.part_oa.oa_checker.view;

import com.mivara.app.yiqi.entity.SpAgent;

import retrofit.RetrofitError;

public interface HelperApplySettingView {
    void getSpAgentDataResult(SpAgent spAgent);

    void getSetTagSuccess(SpAgent spAgent);

    void getNetFailure(RetrofitError failure);

    void getNetResultCode(int resultCode, String message);
}
