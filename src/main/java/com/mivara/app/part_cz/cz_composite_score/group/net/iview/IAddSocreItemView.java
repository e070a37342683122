/*
 * Callbacks a view implements to learn whether saving score items succeeded or failed.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.iview;

public interface IAddSocreItemView {

    void addScoreItemSuccess();


    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);
}
