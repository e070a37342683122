/*
 * Declares two asynchronous calls. One submits lists of CtmAllotCommitVo grouped under string keys
 * and reports a String. The other fetches a CtmAllotNeedVo with no parameters.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;
import com.mivara.app.part_score.score_audit.entity.CtmAllotCommitVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICtmAllotModle {
    void requestAllotCustomer(HashMap<String, ArrayList<CtmAllotCommitVo>> map, IrqListener<String> listener);

    void requestCtmAllotNeedInfo(IrqListener<CtmAllotNeedVo> listener);
}
