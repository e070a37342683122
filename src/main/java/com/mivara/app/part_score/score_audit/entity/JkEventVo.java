/*
 * Bundles a list of JkGrantNew results with the nested Params holding start and end time strings.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.util.List;

public class JkEventVo {
    /**
     * Params is a static nested Serializable class, so it can be built or serialized without a
     * JkEventVo, which does not itself implement Serializable.
     */
    private Params params;
    private List<JkGrantNew> results;

    /**
     * 查询条件（起止时间），随结果一起返回
     */
    public static class Params implements java.io.Serializable {
        /**
         * Both times are plain strings; nothing here parses them or checks that the start precedes
         * the end.
         */
        private String starttime;
        private String endtime;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public List<JkGrantNew> getResults() {
        return results;
    }

    public void setResults(List<JkGrantNew> results) {
        this.results = results;
    }
}
