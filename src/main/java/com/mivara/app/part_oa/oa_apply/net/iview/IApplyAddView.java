/*
 * Declares void callbacks that hand an implementer a status code with result text, an error text,
 * a list of ApplyTypeVo or an update result.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;

import java.util.List;

public interface IApplyAddView {
    void getNetResultCode(int statusCode,String netResult);
    void getNetError(String errorMsg);
    void getTypeList(List<ApplyTypeVo> typeVoList);
    void getUpdateTypeResult(String result);

}
