/*
 * Declares three requests. Each takes a map of string parameters and hands its result to an
 * IrqListener typed for that call, rather than returning it.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;

import java.util.HashMap;

public interface ICheckListModle {

    void requestCheckList(HashMap<String,String> hashMap,IrqListener<CheckModle> listener);

    /**
     * The listener receives a ReturnVo of Object, so the result arrives wrapped instead of as a
     * bare value.
     */
    void requestCheckSetting(HashMap<String,String> hashMap,IrqListener<ReturnVo<Object>> listener);

    void requestUnCheckPower(HashMap<String,String> hashMap,IrqListener<String> listener);

}
