/*
 * Callback interface that hands the view the results of project create and edit, image, voice and
 * video uploads, state changes and file deletion, plus getNetError and getNetResultCode for error
 * text and state codes.
 */
package com.mivara.app.part_cz.cz_project.net.iView;

import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;

import java.util.List;

public interface ICreateCzProView{
    void getEditResult(String result);
    void getCreateResult(String result);
    void getUploadImageResult(String imagePath, PicOrVideoModle modle);
    void getUploadImagesResult(List<String> paths);
    void getNetError(String errStr);
    void getNetResultCode(int state, String result);

    void updateLoadVoiceResult(String path);
    void getChangStateResult(String result);

    void deleteFileResult(String errStr);

    void updateLoadVideoResult(String path, PicOrVideoModle title);
}
