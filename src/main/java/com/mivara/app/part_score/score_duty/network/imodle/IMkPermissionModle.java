/*
 * Declares one call that sends the map's filter values and returns an AppPermissionMk through the
 * listener.
 */
package com.mivara.app.part_score.score_duty.network.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

/**
 * 模块权限（当前员工在某模块里能做什么）。
 */
public interface IMkPermissionModle {
    void queryMkPermission(HashMap<String, String> map, IrqListener<AppPermissionMk> listener);
}
