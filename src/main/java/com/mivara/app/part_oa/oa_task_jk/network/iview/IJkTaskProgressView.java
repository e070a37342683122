/*
 * Receives a JkTaskProgressVo, or else a non-zero status code with message, or transport error
 * text.
 */
package com.mivara.app.part_oa.oa_task_jk.network.iview;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;

public interface IJkTaskProgressView {
    void getNetInfo(JkTaskProgressVo progressVo);

    void getNetResultCode(int code, String msg);

    void getNetError(String error);
}
