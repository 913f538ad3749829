/*
 * Gathers the rental choice for order confirmation through setters only. It holds the product and
 * SKU, the price and original price, the lease length with start and end strings, the quantity,
 * the delivery form, the user id, a local address and the chosen service ids.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * Request body of order/confirm, filled from the spec dialog's choice and sent as JSON.
 */
public class RequestConfirmOrderBean {

    /**
     * The primitive fields (price, originalPrice, skuId, duration, num) cannot be null, so an
     * unset one holds 0.
     */
    private double price;
    private double originalPrice;
    private String productName;
    private int skuId;
    private String productId;
    /**
     * Set apart from start and end. This class does not relate the three values or check that they
     * agree.
     */
    private int duration;
    private String start;
    private String end;
    private int num;
    /**
     * "0": FREE, "1": PAY, "2": any other freight type.
     */
    private String logisticForm;
    private String uid;
    private String localAddress;
    /**
     * An Integer array here, where RequestSubmitOrderBean uses a List for ids of the same name.
     * The setter keeps the array reference as passed, and null stays null rather than becoming
     * empty.
     */
    private Integer[] repairOrderCofigsIds;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public void setLogisticForm(String logisticForm) {
        this.logisticForm = logisticForm;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setRepairOrderCofigsIds(Integer[] repairOrderCofigsIds) {
        this.repairOrderCofigsIds = repairOrderCofigsIds;
    }
}
