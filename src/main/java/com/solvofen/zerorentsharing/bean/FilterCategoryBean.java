/*
 * A plain mutable holder: every field has a public getter and setter, so a sender fills it step by
 * step and a receiver reads the same values back, with nothing checked or converted on the way.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * Filters chosen in the drawer, posted on the EventBus to CategorySecondActivity.
 */
public class FilterCategoryBean {

    private int categoryId;
    /**
     * Both price bounds stay null until set, and nothing here parses them or checks that minPrice
     * is below maxPrice.
     */
    private String maxPrice;
    private String minPrice;
    private String logisticsService;
    private String minRentCycleDays;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getLogisticsService() {
        return logisticsService;
    }

    public void setLogisticsService(String logisticsService) {
        this.logisticsService = logisticsService;
    }

    public String getMinRentCycleDays() {
        return minRentCycleDays;
    }

    public void setMinRentCycleDays(String minRentCycleDays) {
        this.minRentCycleDays = minRentCycleDays;
    }
}
