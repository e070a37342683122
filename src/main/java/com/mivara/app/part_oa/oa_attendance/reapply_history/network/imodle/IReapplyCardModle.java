/*
 * Declares the model calls for reapply records: uploading an image file that yields an ImagePath,
 * fetching the data a form needs, fetching a record's detail, submitting, deleting, and setting
 * default check and write members. Apart from the upload, which takes a File, each call takes its
 * parameters as a string map, and every call reports through an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

public interface IReapplyCardModle {

    void uploadImage(File file, IrqListener<ImagePath> irqListener);

    void deleteReapplyRecord(HashMap<String, String> map, IrqListener<String> irqListener);

    void setDefaultCheckMember(HashMap<String, String> map, IrqListener<String> irqListener);

    void setDefaultWriteMember(HashMap<String, String> map, IrqListener<String> irqListener);

    void requestReapplyNeedInfo(HashMap<String, String> map, IrqListener<ReapplyNeedVo> irqListener);

    void reapplyRecordDetail(HashMap<String, String> map, IrqListener<ReapplyDetailVo> irqListener);

    void reapplyCard(HashMap<String, String> map, IrqListener<String> irqListener);

}
