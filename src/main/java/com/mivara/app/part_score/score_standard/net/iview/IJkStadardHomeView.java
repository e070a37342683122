/*
 * Callbacks for the standard home screen, through which a presenter delivers the filter types, the
 * auditor check, the message count, and request codes or errors. The permission callback comes
 * from the extended IMkPermissionView.
 */
package com.mivara.app.part_score.score_standard.net.iview;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_score.score_duty.network.iview.IMkPermissionView;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;

import java.util.List;

public interface IJkStadardHomeView extends IMkPermissionView{
    void getSearchType(List<JkLargeClass> result);//返回大奖项筛选类型

    void getCheckPeople(AwardAuditPeopleRead result);//返回是否为审核人

    void getMessageCount(MessageCount result);//返回消息数量

    void getNetResultCode(int requestCode, String resultString);

    void getNetError(String error);
}
