/*
 * Declares the data operations behind a change-work application: default members, a permission
 * check, a Kq-time lookup, detail lookup, add, update, delete and check, image upload, and default
 * check/write settings. Every method returns void and reports through an IrqListener typed with
 * its result, so callers handle the value inside the listener.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public interface IApplyChangeWorkModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    void updateApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void addApplyChangeWork(HashMap<String, String> pars, IrqListener<String> irqListener);
    void requestApplyPermission(HashMap<String, String> pars, IrqListener<HaveApplyPermission> irqListener);
    /**
     * Delivers a string-to-string map rather than a typed object.
     */
    void requestLeaveApplyWithKqTime(HashMap<String, String> pars, IrqListener<HashMap<String,String>> irqListener);
    /**
     * Delivers the detail as an ApplyChangeWorkVo.
     */
    void requestChangeWorkDetail(HashMap<String, String> pars, IrqListener<ApplyChangeWorkVo> irqListener);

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
