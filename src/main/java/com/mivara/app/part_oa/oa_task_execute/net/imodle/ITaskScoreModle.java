/*
 * Declares scoring operations around task grants and events: uploading an image, loading task
 * standards, adding a score, reading audit grants, the checkJkEvent and quickJkEvent lookups that
 * yield a NextGrantId, fetching and deleting an event, and confirming a score. All methods return
 * nothing and hand their results to the supplied listener.
 */
package com.mivara.app.part_oa.oa_task_execute.net.imodle;

import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface ITaskScoreModle {
    void uploadImage(File file, IrqListener<ImagePath> listener);
    void requestTaskStandard(HashMap<String,String> map, IrqListener<List<TaskStandardVo>> listener);

    void addTaskScore(JkGrantNew taskScore, IrqListener<String> listener);

    void requestJkAunditGrant(JkGrant jkGrant, IrqListener<JkGrantNewRoot> listener);

    void updateTaskState(HashMap<String, String> map, IrqListener<String> listener);

    /**
     * Unlike the other methods here, this one and quickJkEvent take the tid and user cookie as
     * plain string arguments instead of a map or entity.
     */
    void checkJkEvent(String tid, String userCookie, String jktype, IrqListener<NextGrantId> listener);

    void quickJkEvent(String tid, String userCookie, IrqListener<NextGrantId> listener);

    void getEventDetail(JkGrant jkGrant, IrqListener<JkEvent> listener);

    void deleteJkEvent(JkGrant jkGrant, IrqListener<String> listener);

    void checkTaskScoreSuccess(HashMap<String, String> map, IrqListener<String> listener);
}
