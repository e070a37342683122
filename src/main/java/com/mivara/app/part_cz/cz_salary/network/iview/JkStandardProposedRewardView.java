/*
 * Same shape as CzJxJfSettingView but typed to JkTyJlSettingDetail: load and commit results,
 * status codes with their text, and raw Retrofit failures.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_score.score_standard.enity.JkTyJlSettingDetail;

import retrofit.RetrofitError;

/**
 * Description： 推荐奖励设定 View 层接口
 */

public interface JkStandardProposedRewardView {

    void getNetResult(JkTyJlSettingDetail jkTyJlSettingDetail);
    void getCommitResult(JkTyJlSettingDetail jkTyJlSettingDetail);

    void getNetResultCode(int code, String text);

    void getNetFailure(RetrofitError error);

}
