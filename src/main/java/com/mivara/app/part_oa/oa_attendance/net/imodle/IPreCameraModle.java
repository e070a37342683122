/*
 * Declares a request for a KqFaceUrl string and an upload of a face picture File, each answered
 * with a String.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;

public interface IPreCameraModle {
    void requestKqFaceUrl(IrqListener<String> listener);

    void uploadFacePic(File file, IrqListener<String> listener);
}
