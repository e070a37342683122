/*
 * Wraps one appSource string, preset to "android" until setAppSource replaces it.
 */
package com.mivara.app.yiqi.entity;

public class AppSource {

    private String appSource="android";

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
