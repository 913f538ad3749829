/*
 * Collects everything submitted for a new order through setters only. This covers ids for the
 * order, product, SKU, address and services; price figures; lease dates and length; delivery form
 * and type; coupons; instalment count; and user and channel fields. Most numbers are primitives,
 * so any not set hold 0 or 0.0. Strings, lists and localAddress stay null until set.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Request body of userSubmitOrder, built on the confirm screen and sent as JSON.
 */
public class RequestSubmitOrderBean {

    private String orderId;
    /**
     * A List here, where RequestConfirmOrderBean uses an Integer[] for the field of the same name.
     * The setter keeps the caller's list reference.
     */
    private List<Integer> repairOrderCofigsIds;
    /**
     * An int here, while RequestRealNameAuthBean carries addressId as a String, so convert when
     * passing it between them.
     */
    private int addressId;
    private double originalPrice;
    private double price;
    private String productId;
    private String start;
    private String end;
    private int duration;
    /**
     * "00": FREE, "01": PAY, "02": any other freight type.
     */
    private String logisticForm;
    private int num;
    private int skuId;
    /**
     * monthRentAmount, deposit and rentAmount are doubles like price and hold 0.0 until set.
     */
    private double monthRentAmount;
    private double deposit;
    /**
     * Coupon ids as strings. The list is kept by reference, and null means no list was set.
     */
    private List<String> couponIdList;
    private double rentAmount;
    /**
     * Held as an int, and 0 if never set.
     */
    private int installmentCount;
    /**
     * Typed Object, so any value the caller passes, or null, is stored as given.
     */
    private Object localAddress;
    private int client;
    private int logisticType;
    /**
     * An int, unlike the double money fields, so it cannot hold a fractional amount.
     */
    private int creditAmount;
    private String remark;
    private String channelId;
    /**
     * nsfLevel and antiCheatingLevel are free strings, and nothing here checks their values.
     */
    private String nsfLevel;
    private String antiCheatingLevel;
    private String uid;
    /**
     * A primitive int, so an unset value is 0, the same as an explicit 0.
     */
    private int channelProvenance;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRepairOrderCofigsIds(List<Integer> repairOrderCofigsIds) {
        this.repairOrderCofigsIds = repairOrderCofigsIds;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLogisticForm(String logisticForm) {
        this.logisticForm = logisticForm;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setMonthRentAmount(double monthRentAmount) {
        this.monthRentAmount = monthRentAmount;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setCouponIdList(List<String> couponIdList) {
        this.couponIdList = couponIdList;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }

    public void setLocalAddress(Object localAddress) {
        this.localAddress = localAddress;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public void setLogisticType(int logisticType) {
        this.logisticType = logisticType;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNsfLevel(String nsfLevel) {
        this.nsfLevel = nsfLevel;
    }

    public void setAntiCheatingLevel(String antiCheatingLevel) {
        this.antiCheatingLevel = antiCheatingLevel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannelProvenance(int channelProvenance) {
        this.channelProvenance = channelProvenance;
    }
}
