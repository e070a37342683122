/*
 * Sends salary group requests to a WagesGroupDetailImpl model and passes the model's callbacks
 * back to an IBaseView<OaSalaryGroup>: loading one group's detail, creating or updating a group,
 * and deleting one. Each method first fills the cached iView from weakReference while it is still
 * null. Each callback checks viewIsExist() before it calls the view. A fetched group arrives at
 * the view through getNetInfo. Create, update and delete report their outcome only through
 * getNetResultCode, and code 0 is turned into a fixed success message.
 */
package com.mivara.app.part_cz.cz_salary.network.persent;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.network.imodle.IWagesGroupDetailModel;
import com.mivara.app.part_cz.cz_salary.network.impl.WagesGroupDetailImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class WagesGroupDetailPersent extends BasePersenter<IBaseView<OaSalaryGroup>> {
    private IWagesGroupDetailModel iModel = new WagesGroupDetailImpl();
    /**
     * Cached view shared by all three requests; it stays null until a call finds a view in
     * weakReference, so every request retries the lookup while it is null and never refreshes it
     * once set.
     */
    private IBaseView<OaSalaryGroup> iView;

    /**
     * 请求分组详情
     * @param groupId
     * @param osId
     */
    public void requestGroupDetail(String groupId,String osId) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModel.requestGroupDetail(groupId,osId,new IrqListener<OaSalaryGroup>() {
            @Override
            public void getNetResult(OaSalaryGroup returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
     * 请求新建或修改分组
     */
    public void requestCreateOrUpdate(OaSalaryGroup bean){
        if (iView == null) {
            iView = weakReference.get();
        }
        // The listener is raw, so a successful payload arrives as a plain Object and is ignored;
        // the view learns the outcome only from the result code.
        iModel.requestUpdateGroup(bean, new IrqListener() {
            @Override
            public void getNetResult(Object returnVo) {

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                // Code 0 replaces the server's message, so (0, any text) reaches the view as (0,
                // "修改成功"), while a code such as 3 passes its msg through unchanged.
                if (resultCode==0){
                    if (viewIsExist()) {
                        iView.getNetResultCode(0,  "修改成功");
                    }
                }else{
                    if (viewIsExist()) {
                        iView.getNetResultCode(resultCode, msg);
                    }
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
     * 删除分组
     * @param map
     */
    public void requestDeleteGroup(HashMap<String,String> map){
        if (iView == null) {
            iView = weakReference.get();
        }
        // map is handed to the model as given; this method checks neither its keys nor whether it
        // is empty.
        iModel.requestDeleteGroup(map, new IrqListener() {
            @Override
            public void getNetResult(Object returnVo) {

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                // Same rewrite as for updates: code 0 becomes (0, "删除成功"), and any other code
                // keeps the server's message.
                if (resultCode==0){
                    if (viewIsExist()) {
                        iView.getNetResultCode(0,  "删除成功");
                    }
                }else{
                    if (viewIsExist()) {
                        iView.getNetResultCode(resultCode, msg);
                    }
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

}
