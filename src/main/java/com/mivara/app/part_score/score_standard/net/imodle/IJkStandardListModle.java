/*
 * Contract for fetching one page of events from a query map, answered with a list through a
 * listener.
 */
package com.mivara.app.part_score.score_standard.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;
import java.util.List;

public interface IJkStandardListModle  {

    void requestStandard(HashMap<String,String> production, IrqListener<List<JkEvent>> irqListener);
}
