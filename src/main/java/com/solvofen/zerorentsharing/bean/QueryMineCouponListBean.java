package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The user's coupons, split by state into three lists. data is one object, not a list.
 */
public class QueryMineCouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UnUseCouponListBean> unUseCouponList;
        private List<UsedCouponListBean> usedCouponList;
        private List<ExpiredCouponListBean> expiredCouponList;

        public List<UnUseCouponListBean> getUnUseCouponList() {
            return unUseCouponList;
        }

        public List<UsedCouponListBean> getUsedCouponList() {
            return usedCouponList;
        }

        public List<ExpiredCouponListBean> getExpiredCouponList() {
            return expiredCouponList;
        }

        /**
         * One coupon of any of the three lists: the unused and used ones extend it, so that
         * ExpireCouponListAdapter binds their rows too. scene "DELAYED" means delayDays is shown
         * instead of discountAmount. Times read "yyyy-MM-dd...".
         */
        public static class ExpiredCouponListBean {

            private String title;
            private String scene;
            private int delayDays;
            private double discountAmount;
            private double minAmount;
            private String startTime;
            private String endTime;
            private String rangeStr;

            public String getTitle() {
                return title;
            }

            public String getScene() {
                return scene;
            }

            public int getDelayDays() {
                return delayDays;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getRangeStr() {
                return rangeStr;
            }
        }

        public static class UnUseCouponListBean extends ExpiredCouponListBean {

            private int templateId;

            public int getTemplateId() {
                return templateId;
            }
        }

        public static class UsedCouponListBean extends ExpiredCouponListBean {
        }
    }
}
