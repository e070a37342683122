/*
 * Contract for the data behind the standards home screen. It adds type, audit-people and
 * message-count queries to the inherited permission query.
 */
package com.mivara.app.part_score.score_standard.net.imodle;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_score.score_duty.network.imodle.IMkPermissionModle;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.List;

public interface IJkStandardHomeModle extends IMkPermissionModle {


    void requestType(IrqListener<List<JkLargeClass>> irqListener);

    void requestCheckPeople(IrqListener<AwardAuditPeopleRead> irqListener);

    /**
     * The caller's MessageCount is sent as the request, and the result arrives as a MessageCount.
     */
    void requestMessageCount(MessageCount messageCount, IrqListener<MessageCount> irqListener);
}
