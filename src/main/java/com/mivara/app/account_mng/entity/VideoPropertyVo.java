/*
 * Plain data holder for per-video details carried inside VideoModle: lookTimes and stayTimes as
 * ints, plus title, id, statu and upFabulous as Strings. It is Serializable so that VideoModle,
 * which holds one, stays serializable.
 */
package com.mivara.app.account_mng.entity;

import java.io.Serializable;

public class VideoPropertyVo implements Serializable {
    private int lookTimes;
    private int stayTimes;
    private String title;
    private String id;
    /**
     * The video adapter compares this with "0": "0" blocks playback of a video whose statu2 is
     * "1", while null or any other value allows it.
     */
    private String statu;
    private String upFabulous;

    public int getLookTimes() {
        return lookTimes;
    }

    public void setLookTimes(int lookTimes) {
        this.lookTimes = lookTimes;
    }

    public int getStayTimes() {
        return stayTimes;
    }

    public void setStayTimes(int stayTimes) {
        this.stayTimes = stayTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getUpFabulous() {
        return upFabulous;
    }

    public void setUpFabulous(String upFabulous) {
        this.upFabulous = upFabulous;
    }
}
