/*
 * Nests the coupons as data.couponList; each entry has an id, a name and a discount amount. Both
 * data and couponList may be null.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Coupons offered on the home tab.
 */
public class QueryCouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {

            private int id;
            /**
             * A double, so 5 prints as 5.0 unless the caller formats it.
             */
            private double discountAmount;
            private String name;

            public int getId() {
                return id;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public String getName() {
                return name;
            }
        }
    }
}
