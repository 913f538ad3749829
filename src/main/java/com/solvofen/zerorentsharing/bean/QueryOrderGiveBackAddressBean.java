/*
 * Holds a parsed reply that lists the addresses an order can be sent back to. The outer object
 * wraps a data list, and each entry carries an id, a contact name and phone, and an address split
 * into province, city, area and street.
 */
package com.solvofen.zerorentsharing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's addresses an order can be returned to.
 */
public class QueryOrderGiveBackAddressBean {

    /**
     * Nothing in the class assigns this list, so it stays null when the reply has no data key.
     * Callers must null-check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because the list is handed to BackAddressActivity as an extra.
     */
    public static class DataBean implements Serializable {

        /**
         * The int id holds 0 when the key is missing, and the String fields below hold null.
         */
        private int id;
        private String name;
        private String telephone;
        private String provinceStr;
        private String cityStr;
        private String areaStr;
        private String street;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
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
    }
}
