/*
 * Backs the wage-setting screen through one WagesSetModleImpl model whose callbacks are forwarded
 * to an IWagesSetView. Its requests join a group, load the wage items for added staff, and save
 * either a whole WageDetail or a single WageDetailPre field change. Each method fills the cached
 * iView from weakReference when it is null and checks viewIsExist() before any view call. The two
 * save methods treat errors differently from the loads: an error text goes to getSaveResult, not
 * getNetError, so the view's save handler receives both success and failure strings.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.WageDetail;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPre;
import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesSetModle;
import com.mivara.app.part_cz.cz_salary.network.impl.WagesSetModleImpl;
import com.mivara.app.part_cz.cz_salary.network.iview.IWagesSetView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class WagesSetPersent extends BasePersenter<IWagesSetView> {
    private IWagesSetModle iModle = new WagesSetModleImpl();
    /**
     * Shared by all four requests; since it is only assigned while null, it keeps the first view
     * found even if the weak reference later clears.
     */
    private IWagesSetView iView;

    /**
     * 加入分组信息
     */
    public void requestJoinGroup(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Join-group and wage-detail loading return the same WagesSetModle type but reach
        // different view methods, getJoinGroupInfo here and getWagesDetail below.
        iModle.requestSetGroup(map, new IrqListener<WagesSetModle>() {
            @Override
            public void getNetResult(WagesSetModle returnVo) {
                if (viewIsExist()) {
                    iView.getJoinGroupInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 查询添加人员的薪资条目
     *
     * @param map
     */
    public void requestWagesDetai(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestWagesDetail(map, new IrqListener<WagesSetModle>() {
            @Override
            public void getNetResult(WagesSetModle returnVo) {
                if (viewIsExist()) {
                    iView.getWagesDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 保存薪资项目表
     *
     * @param wageDetail
     */
    public void saveWagesDetail(WageDetail wageDetail) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The String payload of a successful save is discarded; the view gets the fixed text "成功"
        // instead.
        iModle.sageWagesDetail(wageDetail, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getSaveResult("成功");
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                // Error text arrives through the same getSaveResult call as the success text "成功",
                // so the view can tell them apart only by comparing the string.
                if (viewIsExist()) {
                    iView.getSaveResult(error);
                }
            }
        });
    }


    /**
     * 保存薪资项目字段修改
     *
     * @param wageDetailPre
     */
    public void saveWagesDetailPre(WageDetailPre wageDetailPre) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Unlike saveWagesDetail, a successful field save passes the whole WageDetailPreResult to
        // getSavePreResult, while its error text still goes to getSaveResult.
        iModle.sageWagesDetailPre(wageDetailPre, new IrqListener<WageDetailPreResult>() {
            @Override
            public void getNetResult(WageDetailPreResult returnVo) {
                if (viewIsExist()) {
                    iView.getSavePreResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getSaveResult(error);
                }
            }
        });
    }
}
