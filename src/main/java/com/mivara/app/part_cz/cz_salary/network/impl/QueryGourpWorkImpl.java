/*
 * Implements IQueryGourpWorkModle with a queryGroup method that takes a parameter map and a
 * listener for a GourpNameBean list.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IQueryGourpWorkModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryGourpWorkImpl implements IQueryGourpWorkModle {
    @Override
    public void queryGroup(HashMap<String, String> map, IrqListener<ArrayList<GourpNameBean>> listener) {
    }
}
