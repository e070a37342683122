/*
 * Callbacks for a group detail view: success hooks for create, update and delete, the loaded
 * detail, and two failure paths.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;

public interface IGroupDetailView {

    void updateGroupSuccess(String vo);


    void deleteGroupSuccess(String vo);


    void createGroupSuccess(String vo);



    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);

    void getGroupDetail(MsGroupDetailVo resultVo);
}
