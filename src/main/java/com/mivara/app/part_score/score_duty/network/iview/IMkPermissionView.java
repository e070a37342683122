/*
 * Single callback receiving the permission record fetched for a module.
 */
package com.mivara.app.part_score.score_duty.network.iview;

import com.mivara.app.yiqi.entity.AppPermissionMk;

public interface IMkPermissionView {
    void getMkPermission(AppPermissionMk appPermissionMk);
}
