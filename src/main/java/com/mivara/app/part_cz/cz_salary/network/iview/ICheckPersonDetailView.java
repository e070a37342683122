/*
 * Receives a person's check detail rows and, separately, the outcome text of a check submission,
 * plus errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;

import java.util.ArrayList;

public interface ICheckPersonDetailView {
    void getPeopleDetailList(ArrayList<CheckPeopleDetail> detailList);

    void getCheckResult(String result);

    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);
}
