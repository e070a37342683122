/*
 * Runs a list query and loads department query conditions through IInvalidCzModel, delivering
 * results to an IInvalidCzView. Each method caches the view from weakReference on first use, then
 * forwards success, a status code with tip, or a network error, each only while viewIsExist() is
 * true. The two requests share only the cached view, so conditions can be loaded before or after a
 * list query.
 */
package com.mivara.app.part_cz.cz_invalid.net.persent;

import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IInvalidCzModel;
import com.mivara.app.part_cz.cz_invalid.net.impl.InvalidCzImpl;
import com.mivara.app.part_cz.cz_invalid.net.iview.IInvalidCzView;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class PersonDutyCzPersent extends BasePersenter<IInvalidCzView>{
    private IInvalidCzModel iModle=new InvalidCzImpl();
    /**
     * Strong view reference taken from weakReference on the first request; null until then or
     * while the weak reference is empty.
     */
    private IInvalidCzView iView;


    /**
     * map is passed to the model unchanged; the returned list of InvalidCzModle goes to getCzList.
     */
    public void queryInvalidCz(HashMap<String, String> map){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryCzInvalid(map, new IrqListener<List<InvalidCzModle>>() {
            @Override
            public void getNetResult(List<InvalidCzModle> returnVo) {
                if (viewIsExist())
                    iView.getCzList(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }

    /**
     * Takes no input; the returned QueryConditionModle goes to getDepartmentList.
     */
    public void requestConditon(){
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestDepartment(new IrqListener<QueryConditionModle>() {
            @Override
            public void getNetResult(QueryConditionModle returnVo) {
                if (viewIsExist())
                    iView.getDepartmentList(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }
}
