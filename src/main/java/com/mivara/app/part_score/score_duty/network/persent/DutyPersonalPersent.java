/*
 * Presenter that asks a PersonalDutyImpl model for one person's duty data using a key/value query
 * map. It passes the resulting PersonalDutyVo, a result code or an error message to the attached
 * IPersonalDutyView. The view is fetched from the weak reference on the first request and then
 * kept. Each callback is skipped when viewIsExist() is false.
 */
package com.mivara.app.part_score.score_duty.network.persent;

import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;
import com.mivara.app.part_score.score_duty.network.imodle.IPersonalDutyModle;
import com.mivara.app.part_score.score_duty.network.impl.PersonalDutyImpl;
import com.mivara.app.part_score.score_duty.network.iview.IPersonalDutyView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class DutyPersonalPersent extends BasePersenter<IPersonalDutyView> {

    private IPersonalDutyView iView;

    private IPersonalDutyModle iModle;

    public DutyPersonalPersent() {
        iModle = new PersonalDutyImpl();
    }
    /**
     * This presenter passes the map on without reading or altering it, so the caller decides which
     * query parameters are sent.
     */
    public void requestPersonalDuty(HashMap<String, String> key_pair) {
        if(iView==null)
        {
            iView=weakReference.get();
        }
        iModle.requestPersonalDuty(key_pair, new IrqListener<PersonalDutyVo>() {
            @Override
            public void getNetResult(PersonalDutyVo returnVo) {
                if(viewIsExist())
                {
                    iView.getNetInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist())
                {
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist())
                {
                    iView.getNetError(error);
                }
            }
        });
    }
}
