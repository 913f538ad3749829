/*
 * Carries one order's buy-out summary: product name, SKU title, images and four money figures as
 * doubles, plus the coupons usable on it. Only the coupon entries are mutable, through a
 * constructor the screen uses for entries of its own and a checked flag it flips. The figures are
 * not combined here; any sum or difference is the caller's work.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Buy-out figures of a rented order and the coupons usable on it.
 */
public class QueryBuyOutInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String productName;
        private String skuTitle;
        /**
         * images is a single String; splitting it, if it lists several, is up to the caller.
         */
        private String images;
        /**
         * These doubles read 0.0 when the reply omits them.
         */
        private double totalRent;
        private double endFund;
        private double dueBuyOutAmount;
        private double paid;
        private List<OrderCouponDtosBean> orderCouponDtos;

        public String getProductName() {
            return productName;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public String getImages() {
            return images;
        }

        public double getTotalRent() {
            return totalRent;
        }

        public double getEndFund() {
            return endFund;
        }

        public double getDueBuyOutAmount() {
            return dueBuyOutAmount;
        }

        public double getPaid() {
            return paid;
        }

        public List<OrderCouponDtosBean> getOrderCouponDtos() {
            return orderCouponDtos;
        }

        public static class OrderCouponDtosBean {

            /**
             * -1 marks the "no coupon" entry the screen appends.
             */
            private double minAmount;
            private double discountAmount;
            private String scene;
            private int delayDays;
            private String code;
            /**
             * Client-side selection state.
             */
            private boolean checked;

            /**
             * Sets only minAmount and code; discountAmount and delayDays stay 0, scene stays null
             * and checked stays false.
             */
            public OrderCouponDtosBean(double minAmount, String code) {
                this.minAmount = minAmount;
                this.code = code;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public String getScene() {
                return scene;
            }

            public int getDelayDays() {
                return delayDays;
            }

            public String getCode() {
                return code;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Nothing here keeps only one entry checked; unchecking the others is the caller's
             * work.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
