/*
 * Declares the data operations behind a Kq edit: default members, add, update, a Kq-time lookup, a
 * score lookup, detail lookup, delete and check, image upload, and default check/write settings.
 * Each method returns void and hands its result to an IrqListener typed with that result. Its
 * detail and score calls deliver the same types as IApplyLeaveModle.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.table.VacationApply;

import java.io.File;
import java.util.HashMap;

/**
 \*@desc OA审批模块 考情编辑业务的接口model
 */
public interface IKqChangeModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    void updateApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void addApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    /**
     * Delivers a string-to-string map rather than a typed object.
     */
    void requestLeaveApplyWithKqTime(HashMap<String, String> pars, IrqListener<HashMap<String,String>> irqListener);
    /**
     * Delivers the result as a VacationApply.
     */
    void requestLeaveApplyScore(HashMap<String, String> pars, IrqListener<VacationApply> irqListener);
    /**
     * Delivers the detail as an ApplyLeaveVo.
     */
    void requestLeaveApplyDetail(HashMap<String, String> pars, IrqListener<ApplyLeaveVo> irqListener);
    void deleteApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void checkApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes a File instead of a parameter map and delivers an ImagePath.
     */
    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    void updateWhiteOrCheckMemberSuccess(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultCheck(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultWrite(HashMap<String, String> pars, IrqListener<String> irqListener);
}
