/*
 * Carries an order's pricing inputs plus an optional coupon for re-pricing, set through setters
 * and read by serialisation. The nested ItemBean copies the coupon's terms field by field. Its
 * amountType, shopId, startTime and endTime are typed Object, so whatever the caller sets (a
 * string, a number or null) is stored as given.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * Request body of trailOrderByStage: the order re-priced with the chosen coupon. For "no coupon"
 * item is left empty and couponId unset.
 */
public class RequestDtoListBean {

    /**
     * price, skuId, duration and num are primitives, so each holds 0 until set.
     */
    private double price;
    private int skuId;
    private String productId;
    private int duration;
    private String start;
    private String end;
    private int num;
    private String uid;
    /**
     * Stays null until setItem is called.
     */
    private ItemBean item;
    /**
     * A string id, unlike the numeric skuId. It stays null when unset.
     */
    private String couponId;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * The chosen coupon, copied from ConfirmOrderBean.DataBean.CouponsBean.
     */
    public static class ItemBean {

        /**
         * code, scene and title are strings and stay null unless copied in.
         */
        private String code;
        private String scene;
        /**
         * Typed Object, so the stored value keeps whatever runtime type the caller passed, and the
         * serialiser decides its JSON form.
         */
        private Object amountType;
        private Object shopId;
        private String title;
        /**
         * discountAmount and minAmount are doubles, and minLease and delayDays are ints. An unset
         * one holds 0, which cannot be told apart from a coupon term of 0.
         */
        private double discountAmount;
        private int minLease;
        private int delayDays;
        private double minAmount;
        /**
         * startTime and endTime are also Object, so no date format is imposed here.
         */
        private Object startTime;
        private Object endTime;

        public void setCode(String code) {
            this.code = code;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setAmountType(Object amountType) {
            this.amountType = amountType;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setMinLease(int minLease) {
            this.minLease = minLease;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }
    }
}
