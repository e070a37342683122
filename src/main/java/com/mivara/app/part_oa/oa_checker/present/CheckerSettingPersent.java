/*
 * Presenter bound to CheckerSettingView that adds nothing to the base presenter.
 */
package com.mivara.app.part_oa.oa_checker.present;

import com.mivara.app.part_oa.oa_checker.view.CheckerSettingView;
import com.mivara.app.yiqi.base.BasePersenter;

public class CheckerSettingPersent extends BasePersenter<CheckerSettingView> {

}
