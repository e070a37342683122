/*
 * Declares one query that takes a TargetInfo and delivers a Page of TargetInfo entries through its
 * listener.
 */
package com.mivara.app.part_oa.oa_task_execute.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.table.TargetInfo;

public interface ITaskExeHomeModle {
    void queryTaskExeHomeList(TargetInfo targetInfo, IrqListener<Page<TargetInfo>> listener);
}
