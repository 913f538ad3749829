/*
 * Holds one tab of the topic page: a name fixed at construction and the product entries under it,
 * which are set later through setDataList. Each SubData is filled completely by its constructor
 * and exposes only the image, price, product id and name; its other fields are stored but have no
 * getters.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * 专题页的一个标签及其商品
 */
public class BannerBeanList {

    private String name;
    /**
     * This is null until setDataList is called, so a reader must handle a tab that has no list
     * yet.
     */
    private List<SubData> dataList;

    public BannerBeanList(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<SubData> getDataList() {
        return dataList;
    }

    public void setDataList(List<SubData> dataList) {
        this.dataList = dataList;
    }

    public static class SubData {

        private String createTime;
        private int id;
        private String image;
        private int indexId;
        private String label;
        private int pageId;
        /**
         * Stored as a double, so sums of several prices can carry binary rounding.
         */
        private double price;
        private String productId;
        private String productName;
        private int status;

        /**
         * Values are stored exactly as given, with no checks, and there are no setters, so an
         * entry cannot change after it is built.
         */
        public SubData(String createTime, int id, String image, int indexId, String label, int pageId,
                       double price, String productId, String productName, int status) {
            this.createTime = createTime;
            this.id = id;
            this.image = image;
            this.indexId = indexId;
            this.label = label;
            this.pageId = pageId;
            this.price = price;
            this.productId = productId;
            this.productName = productName;
            this.status = status;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }
}
