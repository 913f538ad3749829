package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * One province of the province.json asset, with its cities and each city's districts.
 */
public class ProvinceCityBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        /**
         * District names. Typed List<Object> because the picker's third level is a List<List<Object>>.
         */
        private List<Object> area;

        public String getName() {
            return name;
        }

        public List<Object> getArea() {
            return area;
        }
    }
}
