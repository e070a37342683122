/*
 * Receives department employees for contact selection, plus network errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;

import java.util.List;

public interface ISelectContactsView {
    void getContactInfo(List<DepartmentEmployee> memberList);
    void getNetError(String error);
    void getNetResultCode(int resultCode, String msg);
}
