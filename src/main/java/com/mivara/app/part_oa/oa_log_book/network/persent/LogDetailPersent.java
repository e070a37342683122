/*
 * Presenter for creating and editing a log template (LogModleVo): each method passes the object to
 * the model and sends the model's String answer to a matching view callback. As in the other
 * presenters, the view is taken once from weakReference, and every callback checks viewIsExist()
 * before calling the view.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleDetailModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogModleDetailmpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogModleDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

public class LogDetailPersent extends BasePersenter<ILogModleDetailView> {
    private ILogModleDetailView iView;
    private ILogModleDetailModle iModle=new LogModleDetailmpl();

    /**
     * Sends the template as a new entry; the returned String goes to addLogModleResult, while
     * error codes and network errors go to the shared view handlers.
     */
    public void addLogModle(LogModleVo map){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.addLogModle(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.addLogModleResult(returnVo);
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
    /**
     * Same flow as addLogModle but uses the model's edit call, so the template is expected to be
     * one that already exists; the result goes to editLogModleResult.
     */
    public void editLogModle(LogModleVo vo){
        if(iView==null){iView=weakReference.get();}
        iModle.editLogModle(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.editLogModleResult(returnVo);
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
