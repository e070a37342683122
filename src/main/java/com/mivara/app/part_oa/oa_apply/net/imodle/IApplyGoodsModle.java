/*
 * Declares the data operations behind a goods application: default members, a permission check,
 * detail lookup, add, update, delete and check, image upload, and default check/write settings.
 * Each method returns void and reports through an IrqListener typed with its result.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.GoodsCommitVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public interface IApplyGoodsModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    /**
     * Update and add take a GoodsCommitVo instead of a string parameter map, so goods data travels
     * as one object.
     */
    void updateApplyEvent(GoodsCommitVo goodsCommitVo, IrqListener<String> irqListener);
    void addApplyGoods(GoodsCommitVo goodsCommitVo, IrqListener<String> irqListener);
    void requestApplyPermission(HashMap<String, String> pars, IrqListener<HaveApplyPermission> irqListener);
    /**
     * Delivers the detail as an AppGoodsDetailVo.
     */
    void requestGoodsDetail(HashMap<String, String> pars, IrqListener<AppGoodsDetailVo> irqListener);
    void deleteApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void checkApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes a File and delivers an ImagePath.
     */
    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    void updateWhiteOrCheckMemberSuccess(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultCheck(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultWrite(HashMap<String, String> pars, IrqListener<String> irqListener);
}
