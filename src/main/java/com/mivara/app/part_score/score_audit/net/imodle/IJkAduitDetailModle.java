package com.mivara.app.part_score.score_audit.net.imodle;

import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;

/**
 * Model for the score-event audit detail screen. Every call is asynchronous and reports through
 * its listener in one of three ways. A zero status code delivers the data. Any other code delivers
 * that code and the server message. A failed request delivers the error text.
 */
public interface IJkAduitDetailModle {
        /**
         * 上传图片
         * @param file
         * @param irqListener
         */
        void uploadImage(File file, IrqListener<ImagePath> irqListener);

        /**
         * 添加加扣分事件
         * @param jkGrant
         * @param irqListener
         */
        void addJkEvent(JkGrantNew jkGrant,IrqListener<String> irqListener);

        /**
         * 删除加扣事件
         * @param grant
         * @param irqListener
         */
        void deleteJkEvent(JkGrant grant,IrqListener<String> irqListener);

        /**
         *  获取加扣分事件详情（包括区域信息）
         * @param grant
         * @param irqListener
         */
        void getEventArea(JkGrant grant,IrqListener<JkEvent> irqListener);

        /**
         * 快速审核
         * @param eventId
         * @param reason
         * @param irqListener
         */
        void quickJkEvent(String eventId,String reason,IrqListener<NextGrantId> irqListener);

        /**
         * 审核
         * @param eventId
         * @param isPrint
         * @param irqListener
         */
        void checkJkEvent(String eventId, String checkstatus, String isPrint,String comment,
                          IrqListener<NextGrantId> irqListener);

        /**
         * 请求
         * @param jkGrant
         * @param irqListener
         */
        void requestJkAunditGrant(JkGrant jkGrant,IrqListener<JkGrantNewRoot> irqListener);
}
