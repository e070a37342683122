/*
 * Receives one OptionInfo, or error text, or a status code with its message.
 */
package com.mivara.app.part_oa.oa_test.net.iview;

import com.mivara.app.part_oa.oa_test.entity.OptionInfo;

public interface IOptionInfoView {
    void getOptionInfo(OptionInfo info);
    void getNetError(String error);
    void getNetResultCode(int code, String desc);
}
