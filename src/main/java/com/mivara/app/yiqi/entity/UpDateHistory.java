/*
 * Holds a list of release entries. Each ReleaseList entry carries a log title, a parent title, a
 * time as a long, the log content and an int pid.
 */
package com.mivara.app.yiqi.entity;

import java.util.List;

public class UpDateHistory   {


    /**
     * Null until setReleaseList is called.
     */
    private List<ReleaseList> releaseList;

    /**
     * A non-static inner class, so each instance is tied to an enclosing UpDateHistory and is
     * created with outer.new ReleaseList().
     */
    public class ReleaseList {

        private String logtitle;
        private String ptitle;
        /**
         * A long; its unit is not fixed by this class.
         */
        private long logtime;
        private String logcontent;
        /**
         * Defaults to 0 until set.
         */
        private int pid;

        public String getLogtitle() {
            return logtitle;
        }

        public void setLogtitle(String logtitle) {
            this.logtitle = logtitle;
        }

        public String getPtitle() {
            return ptitle;
        }

        public void setPtitle(String ptitle) {
            this.ptitle = ptitle;
        }

        public long getLogtime() {
            return logtime;
        }

        public void setLogtime(long logtime) {
            this.logtime = logtime;
        }

        public String getLogcontent() {
            return logcontent;
        }

        public void setLogcontent(String logcontent) {
            this.logcontent = logcontent;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }

    public List<ReleaseList> getReleaseList() {
        return releaseList;
    }

    public void setReleaseList(List<ReleaseList> releaseList) {
        this.releaseList = releaseList;
    }
}
