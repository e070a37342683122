/*
 * Callback interface for a project list view; besides the members of IBaseView it receives the
 * project list, the deletion result, error text and state codes.
 */
package com.mivara.app.part_cz.cz_project.net.iView;

import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.yiqi.base.IBaseView;

import java.util.List;

public interface ICzProjectView extends IBaseView {
    void getCzProjectList(List<CzProject> projects);
    void getNetError(String errStr);
    void getNetResultCode(int state, String result);
    void getCzProjectDelete(String result);
}
