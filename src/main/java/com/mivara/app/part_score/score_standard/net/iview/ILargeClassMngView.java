/*
 * Callbacks that deliver the award type list, the text outcomes of editing or deleting a type, and
 * request codes and errors.
 */
package com.mivara.app.part_score.score_standard.net.iview;

import com.mivara.app.part_score.score_standard.enity.JkLargeClass;

import java.util.List;

public interface ILargeClassMngView {
    void getClassList(List<JkLargeClass> result);//返回大奖项类型列表

    void getEditResult(String result);//修改大奖项类型返回结果

    void deleteClass(String result);//删除大奖项类型返回结果

    void getNetResultCode(int requestCode,String resultString);

    void getNetError(String error);
}
