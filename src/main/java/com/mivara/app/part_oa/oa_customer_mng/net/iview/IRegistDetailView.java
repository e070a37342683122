/*
 * Callbacks for the registration detail screen, matching the operations in RegistDetailImpl. Every
 * failure goes through the shared error code and transport error methods. Successful fetches
 * deliver the detail, comments or constants. Comment, public-status, read-message and constant
 * commands each have their own success method with no payload.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;

import java.util.List;

public interface IRegistDetailView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getRegistDetail(CtmRegistDetailVo ctmRegistDetailVo);

    void addCommentSuccess();

    void changePublicCtmSuccess();

    void refreshReadMsgSuccess();

    void getCommentList(List<VideoCommentVo> videoCommentVos,int type);

    void getConstanstList(List<CustomerConstantsVo> infoses);
    void deleteConstantsSuccess();
    void editConstantsSuccess();
}
