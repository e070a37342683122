/*
 * Holds a search reply made of a count and a list of PoisBean entries, each with a name, an
 * address and one combined coordinate string. The count is stored as given and is not derived from
 * pois, so the two can differ.
 */
package com.mivara.app.home.tools;

import java.util.List;

/**
 * 位置搜索结果：总数和兴趣点列表（lonlat 为 "经度,纬度"）
 */
public class GpsPoisBean {

    private int count;

    /**
     * Null when never set, so check it before iterating.
     */
    private List<PoisBean> pois;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    public static class PoisBean {
        private String name;
        private String address;
        private String lonlat;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLonlat() {
            return lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }
    }
}
