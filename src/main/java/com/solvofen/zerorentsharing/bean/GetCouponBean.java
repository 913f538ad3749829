package com.solvofen.zerorentsharing.bean;

/**
 * Reply to a coupon claim; data is the server's message.
 */
public class GetCouponBean {

    private String data;

    public String getData() {
        return data;
    }
}
