/*
 * Declares the data operations behind a Kq application: default members, add, update, fetch,
 * delete and check of the application, real-time periods, a permission check, image upload, and
 * default check/write settings. Every method returns void and hands its result to an IrqListener
 * typed with that result.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 *@desc OA审批模块 考情申请的接口model
 */
public interface IApplyKqModle {
    void queryApplyDefaultMember(HashMap<String, String> pars, IrqListener<ApplyDefaultMemberVo> irqListener);
    void updateApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void addApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    /**
     * Delivers the application as an ApplyKqVo.
     */
    void requestApplyKqEvent(HashMap<String, String> pars, IrqListener<ApplyKqVo> irqListener);
    void deleteApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    void checkApplyEvent(HashMap<String, String> pars, IrqListener<String> irqListener);
    /**
     * Delivers a list of KqRealTimeVo items, not a single object.
     */
    void requestRealTimePeroid(HashMap<String, String> pars, IrqListener<List<KqRealTimeVo>> irqListener);
    void requestApplyPermission(HashMap<String, String> pars, IrqListener<HaveApplyPermission> irqListener);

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
