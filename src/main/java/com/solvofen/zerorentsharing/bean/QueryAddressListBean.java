/*
 * Each saved address carries both the display names of its regions and their numeric codes, all
 * read through getters only. Every number and the default flag are primitives, so a field missing
 * from the reply reads as 0 or false rather than null.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The user's saved addresses. data is null or empty when there are none.
 */
public class QueryAddressListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reads 0 when the reply has no id.
         */
        private int id;
        private String provinceStr;
        private String cityStr;
        private String areaStr;
        private String street;
        private String realname;
        private String telephone;
        private boolean isDefault;
        /**
         * Region codes; 0 when the server sends none.
         */
        private int province;
        private int city;
        private int area;

        public int getId() {
            return id;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public String getCityStr() {
            return cityStr;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public String getStreet() {
            return street;
        }

        public String getRealname() {
            return realname;
        }

        public String getTelephone() {
            return telephone;
        }

        /**
         * The getter is named isIsDefault after the field; there is no isDefault() method to call.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getArea() {
            return area;
        }
    }
}
