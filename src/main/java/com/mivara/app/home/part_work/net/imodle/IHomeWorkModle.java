/*
 * Four asynchronous requests: updateIconPower, requestMessageCount, getBannerData and
 * getCourseData. Each takes request input and an IrqListener that gets the typed payload, a server
 * status code with its message, or a network error.
 */
package com.mivara.app.home.part_work.net.imodle;

import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.Course;

import java.util.HashMap;

public interface IHomeWorkModle {

    void updateIconPower(HashMap<String, String> map, IrqListener<String> listener);

    void requestMessageCount(MessageCount messageCount, IrqListener<MessageCount> iListener);
    void getBannerData(HashMap<String, String> map, IrqListener<BannerData> iListener);

    void getCourseData(HashMap<String, String> map, IrqListener<Course> iListener);

}
