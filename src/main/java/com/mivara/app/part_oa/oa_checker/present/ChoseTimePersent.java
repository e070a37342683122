/*
 * Presenter bound to ChoseTimeView that adds nothing to the base presenter.
 */
package com.mivara.app.part_oa.oa_checker.present;

import com.mivara.app.part_oa.oa_checker.view.ChoseTimeView;
import com.mivara.app.yiqi.base.BasePersenter;

public class ChoseTimePersent  extends BasePersenter<ChoseTimeView> {

}
