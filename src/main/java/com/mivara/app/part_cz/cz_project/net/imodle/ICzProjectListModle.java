/*
 * Request interface to fetch a List<CzProject> and to delete projects, each taking a
 * String-to-String parameter map and reporting through an IrqListener.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICzProjectListModle {
    void requestCzProjectList(HashMap<String, String> param, IrqListener<List<CzProject>> iListener);

    void delCzProjectList(HashMap<String, String> stringStringHashMap, IrqListener<String> iListener);
}
