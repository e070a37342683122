/*
 * Fetches the statutory holiday settings through HolidayImpl and passes each of the listener's
 * three outcomes to the view. The view is cached in iView on first use.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.HolidayImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IHolidayView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.List;

/**
 * 法定节假日控制层
 */
public class HolidayInLawPresent extends BasePersenter<IHolidayView> {
    private IHolidayView iView;
    private HolidayImpl iModle = new HolidayImpl();

    /**查询法定节假日设置**/
    public void queryHolidayInLaw(){
        if(iView==null){
            iView = weakReference.get();
        }
        // Each callback forwards only while viewIsExist() holds, so a reply that arrives after the
        // view is gone is dropped. The list, a server code with its message, and an error string
        // each go to one view method.
        iModle.queryHolidayInLaw(new IrqListener<List<HolidayInLawVo>>() {
            @Override
            public void getNetResult(List<HolidayInLawVo> returnVo) {
                if(viewIsExist()){
                    iView.getHoliday(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
