/*
 * Callbacks a presenter uses to give the screen an award standard's entity, its add, delete and
 * audit outcome texts, and request codes or errors.
 */
package com.mivara.app.part_score.score_standard.net.iview;

import com.mivara.app.yiqi.entity.JkEvent;

public interface IAwardStandardView {
    void getStandardEvent(JkEvent getEvent);//根据Id返回大奖项实体

    void addStandardResult(String result);//添加大奖项返回结果

    void deleteStandardResult(String result);//删除大奖项返回结果

    void checkStandardResult(String result);//审核大奖项返回结果

    void getNetResultCode(int requestCode, String resultString);

    void getNetError(String error);
}
