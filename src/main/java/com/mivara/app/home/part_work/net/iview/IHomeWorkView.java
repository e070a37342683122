/*
 * Callback contract a home work screen implements so its presenter can deliver results: the icon
 * update reply, message count, banner and course data, plus transport errors and non-success
 * result codes, each through its own method.
 */
package com.mivara.app.home.part_work.net.iview;

import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.entity.Course;

public interface IHomeWorkView {

    /**
     * 更新icon图标
     *
     * @param returnVo
     */
    public void updateIconResult(String returnVo);

    public void getMessageCount(MessageCount count);


    public void getBannerData(BannerData data);

    public void getCourseData(Course course);

    //服务器错误
    public void getNetError(String errorMsg);

    //返回码错误
    public void getNetResultCode(int resultCode, String msg);
}
