/*
 * Declares one request that takes a map of string parameters and reports a String result through
 * an IrqListener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ICheckDetailModle {

    void requestCheckAccrose(HashMap<String,String> hashMap, IrqListener<String> listener);
}
