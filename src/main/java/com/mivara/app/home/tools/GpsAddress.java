/*
 * Groups a reverse-geocoding reply: the formatted address text, a LocationBean holding the
 * coordinate pair, and an AddressComponentBean holding address, city and a point of interest with
 * its position and distance. The outer class only links these parts, and each of its three fields
 * stays null until set.
 */
package com.mivara.app.home.tools;

/**
 * 地址逆解析结果：格式化地址、坐标和地址组成
 */
public class GpsAddress {

    /**
     * Field names keep their underscores, and the getters and setters use the same spelling, for
     * example getFormatted_address.
     */
    private String formatted_address;

    private LocationBean location;

    private AddressComponentBean addressComponent;

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public AddressComponentBean getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(AddressComponentBean addressComponent) {
        this.addressComponent = addressComponent;
    }

    /**
     * Longitude and latitude are stored as doubles. An unset value reads as 0.0, which is also a
     * real coordinate, so a missing value cannot be told apart from zero.
     */
    public static class LocationBean {
        private double lon;
        private double lat;

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    public static class AddressComponentBean {
        private String address;
        private String city;
        private String poi;
        /**
         * The position is kept as one String and its format is not checked here.
         */
        private String poi_position;
        /**
         * A primitive int, so a missing distance reads as 0 rather than null.
         */
        private int poi_distance;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPoi() {
            return poi;
        }

        public void setPoi(String poi) {
            this.poi = poi;
        }

        public String getPoi_position() {
            return poi_position;
        }

        public void setPoi_position(String poi_position) {
            this.poi_position = poi_position;
        }

        public int getPoi_distance() {
            return poi_distance;
        }

        public void setPoi_distance(int poi_distance) {
            this.poi_distance = poi_distance;
        }
    }
}
