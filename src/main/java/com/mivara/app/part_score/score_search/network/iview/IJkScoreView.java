package com.mivara.app.part_score.score_search.network.iview;

import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;

import java.util.ArrayList;

/**
 *
 * 积分界面回调接口
 *
 */

public interface IJkScoreView {

    /**
     * 返回请求的用于展示的赛事数据
     * @param entityList
     */
    void getNetInfo(ArrayList<ScoreJkEventVo> entityList);

    /**
     * 返回自定义的错误码
     * @param resultCode
     * @param des
     */
    void getNetResultCode(int resultCode, String des);

    /**
     * 返回网络请求出错的情况
     * @param des
     */
    void getNetError(String des);



}
