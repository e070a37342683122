/*
 * Declares the data operations behind an overtime application: default members, add, update, a
 * permission check, detail lookup, delete and check, image upload, and default check/write
 * settings. Every method returns void and passes its result to an IrqListener typed with that
 * result.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

/**
 \*@desc OA审批模块 加班业务的接口model
 */
public interface IApplyOverTimeModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    void updateApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void addApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void requestApplyPermission(HashMap<String, String> pars, IrqListener<HaveApplyPermission> irqListener);
    /**
     * Delivers an ApplyOverTimeVo.
     */
    void requestLeaveApplyDetail(HashMap<String, String> pars, IrqListener<ApplyOverTimeVo> irqListener);
    void deleteApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void checkApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes a File instead of a parameter map and delivers an ImagePath.
     */
    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    void updateWhiteOrCheckMemberSuccess(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultCheck(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes a string parameter map and reports a String result.
     */
    void setDefaultWrite(HashMap<String, String> pars, IrqListener<String> irqListener);
}
