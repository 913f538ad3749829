/*
 * Splits one reply into two independent lists, coupon packages and single coupons; nothing here
 * links a package to the coupons inside it. Both lists may be null, so each needs its own check
 * before use.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Coupon centre contents for one scene: coupon packages and single coupons.
 */
public class QueryAvaialableCouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponPackageListBean> couponPackageList;
        private List<CouponListBean> couponList;

        public List<CouponPackageListBean> getCouponPackageList() {
            return couponPackageList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponPackageListBean {

            private int id;
            private String name;
            private boolean isBind;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * isBind reads false when the reply omits it, so an unbound package and a missing flag
             * look the same.
             */
            public boolean isIsBind() {
                return isBind;
            }
        }

        /**
         * scene "DELAYED" means delayDays is shown instead of discountAmount.
         */
        public static class CouponListBean {

            private int id;
            private String name;
            private String scene;
            /**
             * Amounts are doubles, so a value of 10 prints as 10.0 unless the caller formats it.
             */
            private double minAmount;
            private double discountAmount;
            /**
             * delayDays and delayDayNum are two separate ints, both 0 when absent; this class does
             * not relate them.
             */
            private int delayDays;
            private int delayDayNum;
            private String rangeStr;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * scene is null when absent, so compare with equals called on the constant rather than
             * on scene.
             */
            public String getScene() {
                return scene;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public int getDelayDays() {
                return delayDays;
            }

            public int getDelayDayNum() {
                return delayDayNum;
            }

            public String getRangeStr() {
                return rangeStr;
            }
        }
    }
}
