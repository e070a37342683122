/*
 * Declares the data operations behind a business-trip application: default members, a permission
 * check, detail lookup, add, update, delete and check, image upload, and default check/write
 * settings. Every method returns void and hands its outcome to an IrqListener typed with the
 * result, so callers act on the value inside the listener.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public interface IApplyBussinessTripModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    /**
     * The business trip's own name is used here, where most sibling interfaces call this operation
     * updateApplyEvent.
     */
    void updateBussinessTrip(HashMap<String, String> pars, IrqListener<String> irqListener);
    void addApplyBussinessTrip(HashMap<String, String> pars, IrqListener<String> irqListener);
    void requestApplyPermission(HashMap<String, String> pars, IrqListener<HaveApplyPermission> irqListener);
    void requestBussinessTripDetail(HashMap<String, String> pars, IrqListener<ApplyBussinessTripVo> irqListener);
    void deleteApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void checkApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes a File instead of a parameter map and delivers an ImagePath.
     */
    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    void updateWhiteOrCheckMemberSuccess(HashMap<String, String> pars, IrqListener<String> irqListener);

    /**
     * Takes the same string-to-string parameter map as the other calls and reports a String
     * result.
     */
    void setDefaultCheck(HashMap<String, String> pars, IrqListener<String> irqListener);

    void setDefaultWrite(HashMap<String, String> pars, IrqListener<String> irqListener);
}
