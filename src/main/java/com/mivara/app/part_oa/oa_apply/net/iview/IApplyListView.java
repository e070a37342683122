/*
 * Declares three void callbacks: a status code with text, an error text, and a list of ApplyItemVo
 * entries.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;

import java.util.List;

public interface IApplyListView {
    void getNetResultCode(int statusCode,String netResult);
    void getNetError(String errorMsg);
    void getApplyEvent(List<ApplyItemVo> applyItemList);

}
