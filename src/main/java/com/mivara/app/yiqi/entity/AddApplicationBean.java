/*
 * Holds one application entry: its name, an application string and a checked flag, all changed
 * through plain accessors with no validation.
 */
package com.mivara.app.yiqi.entity;

public class AddApplicationBean {

    private String applicationname;
    private String application;
    /**
     * Starts false until setIschecked changes it.
     */
    private boolean ischecked;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getApplicationname() {
        return applicationname;
    }

    public void setApplicationname(String applicationname) {
        this.applicationname = applicationname;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
