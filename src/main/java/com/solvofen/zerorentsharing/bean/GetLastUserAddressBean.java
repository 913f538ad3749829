/*
 * Wraps one address object under data; every field is private with only a getter, so other code
 * can read the address but not change it. Callers must null-check getData before reading any part
 * of it.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * The user's most recent delivery address. data is null when the user has none.
 */
public class GetLastUserAddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so it reads 0 when the reply carries no id.
         */
        private int id;
        private String provinceStr;
        private String cityStr;
        private String areaStr;
        private String street;
        private String telephone;
        private String realname;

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

        public String getTelephone() {
            return telephone;
        }

        public String getRealname() {
            return realname;
        }
    }
}
