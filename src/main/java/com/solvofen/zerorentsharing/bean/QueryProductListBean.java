/*
 * Holds one page of a product list reply: the total page count and the records on that page. Each
 * record summarises a product with its id, name, condition degree, lowest price, shortest rental
 * cycle, image source and label strings.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * 商品列表（搜索、分类）
 */
public class QueryProductListBean {

    /**
     * Stays 0 if the key is missing, and records then stays null.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String productId;
        private String name;
        private int oldNewDegree;
        /**
         * A double, so an absent price reads as 0.0, the same as a real zero price.
         */
        private double lowestSalePrice;
        private int minRentCycle;
        private String src;
        private List<String> labels;

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public int getOldNewDegree() {
            return oldNewDegree;
        }

        public double getLowestSalePrice() {
            return lowestSalePrice;
        }

        public int getMinRentCycle() {
            return minRentCycle;
        }

        public String getSrc() {
            return src;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
