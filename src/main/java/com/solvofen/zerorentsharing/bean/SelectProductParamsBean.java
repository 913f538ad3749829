/*
 * Holds one chosen product specification: two integer spec ids and a spec value, with a price and
 * an expiry buy-out price, all as plain mutable fields.
 */
package com.solvofen.zerorentsharing.bean;

public class SelectProductParamsBean {

    private int    opeSpecId;
    private int    platformSpecId;
    private String platformSpecValue;
    /**
     * The prices are doubles, so sums of decimal amounts can show binary rounding, for example 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private double expireBuyOutPrice;

    public double getExpireBuyOutPrice() {
        return expireBuyOutPrice;
    }

    public void setExpireBuyOutPrice(double expireBuyOutPrice) {
        this.expireBuyOutPrice = expireBuyOutPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }



    /**
     * The no-argument constructor leaves both ids at 0, the spec value null and both prices at
     * 0.0.
     */
    public SelectProductParamsBean() {
    }

    /**
     * Sets the two ids, the spec value and the price, while expireBuyOutPrice keeps its default
     * 0.0 until setExpireBuyOutPrice is called.
     */
    public SelectProductParamsBean(int opeSpecId, int platformSpecId, String platformSpecValue,double price) {
        this.opeSpecId = opeSpecId;
        this.platformSpecId = platformSpecId;
        this.platformSpecValue = platformSpecValue;
        this.price = price;
        this.expireBuyOutPrice = expireBuyOutPrice;
    }

    public int getOpeSpecId() {
        return opeSpecId;
    }

    public void setOpeSpecId(int opeSpecId) {
        this.opeSpecId = opeSpecId;
    }

    public int getPlatformSpecId() {
        return platformSpecId;
    }

    public void setPlatformSpecId(int platformSpecId) {
        this.platformSpecId = platformSpecId;
    }

    public String getPlatformSpecValue() {
        return platformSpecValue;
    }

    public void setPlatformSpecValue(String platformSpecValue) {
        this.platformSpecValue = platformSpecValue;
    }
}
