/*
 * Declares one group query that takes a string parameter map and passes an ArrayList of
 * GourpNameBean to its listener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IQueryGourpModle {
    void queryGroup(HashMap<String,String> hashMap,IrqListener<ArrayList<GourpNameBean>> listener);

}
