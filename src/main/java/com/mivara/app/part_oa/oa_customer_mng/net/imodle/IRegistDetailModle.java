/*
 * Declares eight asynchronous calls: fetching a CtmRegistDetailVo, changePublicCtm, listing and
 * adding comments, a read-message request, and listing, editing and deleting CustomerConstantsVo
 * entries. All but requestReadMsg take a string parameter map.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public interface IRegistDetailModle {
    void requestRegistDetail(HashMap<String, String> map, IrqListener<CtmRegistDetailVo> listener);
    void changePublicCtm(HashMap<String, String> map, IrqListener<String> listener);

    /**
     * This is the only call here that reports through IrqMsgListener rather than IrqListener.
     */
    void queryCommentList(HashMap<String, String> map, IrqMsgListener<List<VideoCommentVo>> listener);

    void addComment(HashMap<String, String> map, IrqListener<String> listener);

    /**
     * Takes its three values as separate String arguments instead of a parameter map.
     */
    void requestReadMsg(String customerId, String customername, String openidId, IrqListener<String> listener);

    void queryCustomerConstant(HashMap<String, String> map, IrqListener<List<CustomerConstantsVo>> listener);

    void editConstant(HashMap<String, String> map, IrqListener<String> listener);

    void deleteConstant(HashMap<String, String> map, IrqListener<String> listener);

}
