/*
 * Callbacks a presenter uses to hand CzJxJfSettingDetail load and commit results, nonzero status
 * codes, or Retrofit failures back to the screen.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.CzJxJfSettingDetail;

import retrofit.RetrofitError;

public interface CzJxJfSettingView {

    void getNetResult(CzJxJfSettingDetail czJxJfSettingDetail);
    void getCommitResult(CzJxJfSettingDetail czJxJfSettingDetail);

    void getNetResultCode(int code, String text);

    void getNetFailure(RetrofitError error);

}
