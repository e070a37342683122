/*
 * Contract for single-event operations: add, delete, check and fetch by id, each answered through
 * a listener.
 */
package com.mivara.app.part_score.score_standard.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;

public interface IAwardStandardModle  {

    void addStandard(JkEvent event, IrqListener<String> irqListener);


    void deleteStandard(JkEvent event,IrqListener<String> irqListener);

    void checkStandard(HashMap<String,String> event,IrqListener<String> irqListener);

    void requestStandard(String eventid,IrqListener<JkEvent> irqListener);
}
