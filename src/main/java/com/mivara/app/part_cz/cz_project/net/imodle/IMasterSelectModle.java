/*
 * Request interface with two argument-less calls, each delivering an ArrayList<EmpInfo> through
 * its listener.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_project.entity.EmpInfo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;

public interface IMasterSelectModle {

    void requestCzCheckList(IrqListener<ArrayList<EmpInfo>> iListener);

    void requestCzCreateList(IrqListener<ArrayList<EmpInfo>> iListener);
}
