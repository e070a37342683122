/*
 * Contract for editing, listing and deleting large classes. Every operation takes its parameters
 * as a string map.
 */
package com.mivara.app.part_score.score_standard.net.imodle;

import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ILargeClassMngModle  {


    void editLargeClass(HashMap<String,String> map, IrqListener<String> irqListener);


    void getLargeClass(HashMap<String,String> map, IrqListener<List<JkLargeClass>> irqListener);



    void delteteLargeClass(HashMap<String,String> map, IrqListener<String> irqListener);
}
