/*
 * Declares void callbacks for a goods form. They carry a status code with text, an error text, an
 * AppGoodsDetailVo, a local picture path, default members and an apply permission. Plain strings
 * report add, update, delete, default-setting, check and member-update outcomes.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

public interface IApplyGoodsView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getGoodsDetailVo(AppGoodsDetailVo goodsDetailVo);

    void getUploadPic(String localPath);

    void addGoodsSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    /**
     * This view calls it queryDefaultMember where most sibling views use getDefaultMember, so a
     * class implementing both needs two separate methods.
     */
    void queryDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
