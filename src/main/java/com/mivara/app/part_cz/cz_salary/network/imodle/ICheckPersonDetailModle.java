/*
 * Declares two requests over string parameter maps. The first yields an ArrayList of
 * CheckPeopleDetail.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICheckPersonDetailModle {
    void requestCheckPersonDetail(HashMap<String,String> hashMap, IrqListener<ArrayList<CheckPeopleDetail>> listener);

    /**
     * The listener is a raw IrqListener, so callers get no compile-time type for the value it
     * receives.
     */
    void requestCheckAccrose(HashMap<String,String> hashMap,IrqListener listener);
}
