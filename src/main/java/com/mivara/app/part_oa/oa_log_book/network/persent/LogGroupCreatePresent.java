/*
 * Presenter for the screen that creates or edits a log group: it deletes a group, loads a group's
 * details, or saves one, each through the group model. The view is fetched lazily from
 * weakReference and cached in iView. All three methods route error codes and network errors to the
 * view's shared handlers, and every callback is guarded by viewIsExist(). Loading a LogGroupVo and
 * saving one use the same type, so the object that was loaded can be edited and sent back.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogGroupCreateModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogGroupCreateImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogGroupCreateView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class LogGroupCreatePresent extends BasePersenter<ILogGroupCreateView> {

    /**
     * Filled from weakReference when any method first runs, then reused by all later callbacks.
     */
    private ILogGroupCreateView iView;
    private ILogGroupCreateModle iModle=new LogGroupCreateImpl();

    // 删除分组
    public void deleteLogGroup(HashMap<String,String>map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The map holds the server parameters chosen by the caller; the returned String goes to
        // deleteResult.
        iModle.deleteLogGroupDetail(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.deleteResult(returnVo);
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

    // 获取日志分组详情
    public void requestLogGroupDetail(HashMap<String,String>map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The model answers with a LogGroupVo, which is passed to getLogGroupDetail so the screen
        // can fill its fields.
        iModle.requestLogGrowGroupDetail(map, new IrqListener<LogGroupVo>() {
            @Override
            public void getNetResult(LogGroupVo returnVo) {
                if(viewIsExist()){
                    iView.getLogGroupDetail(returnVo);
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

    // 添加或者更新日志分组
    public void addOrUpdateLogGroup(LogGroupVo vo){
        if(iView==null){
            iView=weakReference.get();
        }
        // One model call covers both creating and updating; which one happens depends on the
        // LogGroupVo content and the model, and either way success comes back through
        // createSuccessResult.
        iModle.addOrUpdateLogGrowGroup(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.createSuccessResult(returnVo);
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
