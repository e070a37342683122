/*
 * Contract for item changes driven by string key-value parameters. Add hands a ModleItemVo to its
 * listener, while delete, update and group update report only through a string listener.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IMsModleModle {
    void addMsModle(HashMap<String, String> map, IrqListener<ModleItemVo> listener);

    void deleteMsModle(HashMap<String, String> map, IrqListener<String> listener);

    void updateMsModle(HashMap<String, String> map, IrqListener<String> listener);

    void updateGroupMsModle(HashMap<String, String> map, IrqListener<String> listener);
}
