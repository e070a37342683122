/*
 * Callback interface that receives the loaded CzProSettingModel, error text and state codes, and
 * an argument-less notice when an update succeeds.
 */
package com.mivara.app.part_cz.cz_project.net.iView;

import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;

public interface ICzProSettingView {
    void getProjectSetting(CzProSettingModel result);
    void getNetError(String errStr);
    void getNetResultCode(int state, String result);

    void updateProSuccess();
}
