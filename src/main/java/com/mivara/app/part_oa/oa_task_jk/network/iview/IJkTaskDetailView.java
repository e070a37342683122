/*
 * Receives a loaded JkTargetTongJi, the message string returned by an edit, status-code errors,
 * and transport errors.
 */
package com.mivara.app.part_oa.oa_task_jk.network.iview;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;

public interface IJkTaskDetailView {
    void getJkDetail(JkTargetTongJi mJkTargetTongJi);
    void getEditResult(String result);
    void getNetResultCode(int code, String msg);
    void getNetError(String error);
}
