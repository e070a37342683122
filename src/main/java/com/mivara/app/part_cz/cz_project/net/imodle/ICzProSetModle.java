/*
 * Request interface to load a CzProSettingModel and to send setting updates, both using
 * String-to-String maps.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_project.entity.CzProSettingModel;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ICzProSetModle {

    void reqeustProSetting(HashMap<String, String> stringStringHashMap, IrqListener<CzProSettingModel> iListener);

    /**
     * The listener is a raw IrqListener, so no result type is fixed for updates.
     */
    void updateProSetting(HashMap<String, String> stringStringHashMap, IrqListener iListener);
}
