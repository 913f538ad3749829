/*
 * Holds one shop from a shop search result: its id, display name and logo, with getters only.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * 店铺搜索结果（一个店铺）
 */
public class QueryShopListBean {

    private String shopId;
    private String name;
    private String logo;

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
