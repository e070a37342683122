/*
 * Declares one asynchronous request that loads an OptionInfo from the given string parameters and
 * hands it to the listener.
 */
package com.mivara.app.part_oa.oa_test.net.imodle;

import com.mivara.app.part_oa.oa_test.entity.OptionInfo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IOptionInfoModle {
    void requestOptionInfo(HashMap<String, String> hashMap, IrqListener<OptionInfo> listener);
}
