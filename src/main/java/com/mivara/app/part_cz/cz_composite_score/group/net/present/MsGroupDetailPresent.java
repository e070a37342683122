/*
 * Presenter for one score group: it loads the group's detail through two different model queries
 * and creates, updates or deletes it through GroupDetailImpl. Every method follows one pattern:
 * pick up the view from the base class the first time, start the model call with an anonymous
 * IrqListener, then forward success, result codes and error text to IGroupDetailView only if
 * viewIsExist() is true. Create, update and delete pass the server's returned string on to the
 * view unchanged, and both detail queries deliver to the same getGroupDetail callback.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IGroupDetailModle;
import com.mivara.app.part_cz.cz_composite_score.group.net.impl.GroupDetailImpl;
import com.mivara.app.part_cz.cz_composite_score.group.net.iview.IGroupDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 类描述：     1.创建班级评分
 *              2.获取班级详情
 *              3.修改班级评分
 *              4.删除班级评分
 */
public class MsGroupDetailPresent extends BasePersenter<IGroupDetailView> {

    private IGroupDetailModle iModle;
    /**
     * Cached on the first call of any method below and reused afterwards; nothing in this class
     * clears it.
     */
    private IGroupDetailView iView;

    public MsGroupDetailPresent() {
        iModle = new GroupDetailImpl();
    }

    /**
     * 查询班级评分列表
     *
     * @param vo
     */
    public void requestGroupDetail(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Calls the model's requestGroupDetail, and the MsGroupDetailVo it returns is passed on
        // without changes.
        iModle.requestGroupDetail(vo, new IrqListener<MsGroupDetailVo>() {
            @Override
            public void getNetResult(MsGroupDetailVo returnVo) {
                // Checked inside every callback because the reply arrives later, when the view may
                // no longer exist.
                if (viewIsExist()) {
                    iView.getGroupDetail(returnVo);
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
     * 查询班级评分列表
     *
     * @param vo
     */
    public void requestEmpGroupDetail(HashMap<String, String> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Same flow as requestGroupDetail, but the detail comes from the model's
        // requestMixScoreDetailNew query; the parameters are still a string map.
        iModle.requestMixScoreDetailNew(vo, new IrqListener<MsGroupDetailVo>() {
            @Override
            public void getNetResult(MsGroupDetailVo returnVo) {
                if (viewIsExist()) {
                    iView.getGroupDetail(returnVo);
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
     * 删除班级评分
     *
     * @param vo
     */
    public void deleteMixScoreGroup(HashMap<String, Object> vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Delete takes a map of Object values, unlike the string maps of the detail queries, so
        // values need not be strings.
        iModle.deleteGroup(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // The string the server returned is forwarded as is, and the view decides what
                    // to do with it.
                    iView.deleteGroupSuccess(returnVo);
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
     * 修改班级评分
     *
     * @param vo
     */
    public void updateMixScoreGroup(MsGroupDetailVo vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Update and create both send a whole MsGroupDetailVo rather than a parameter map.
        iModle.updateGroup(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateGroupSuccess(returnVo);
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
     * 创建班级评分
     *
     * @param vo
     */
    public void createMixScoreGroup(MsGroupDetailVo vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // On success the view gets createGroupSuccess with the raw returned string; failures use
        // the same two view callbacks as every other request.
        iModle.createGroup(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.createGroupSuccess(returnVo);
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

}
