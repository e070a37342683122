/*
 * Declares two reads over string parameter maps whose listeners receive a WagesSetModle. It also
 * declares two save calls that take entity objects instead of maps.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.WageDetail;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPre;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IWagesSetModle {

    void requestWagesDetail(HashMap<String,String> hashMap, IrqListener<WagesSetModle> listener);

    void requestSetGroup(HashMap<String,String> hashMap,IrqListener<WagesSetModle> listener);

    void sageWagesDetail(WageDetail wageDetail,IrqListener<String> listener);

    /**
     * This call takes a WageDetailPre and reports a WageDetailPreResult. By contrast, the listener
     * of sageWagesDetail receives only a String.
     */
    void sageWagesDetailPre(WageDetailPre wageDetailPre,IrqListener<WageDetailPreResult> listener);
}
