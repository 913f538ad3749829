/*
 * Holds the products a coupon applies to, wrapped in a data object with the page count and that
 * page's records. Each record gives a product id, name, condition degree, minimum price, shortest
 * rental cycle and image.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * 优惠券可用商品列表
 */
public class QueryProductListByCouponIdBean {

    /**
     * Null when the reply has no data key, so check getData() before reading pages or records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
             * The key is minPrice here, where QueryProductListBean uses lowestSalePrice. A reply
             * that uses the other name would leave this at 0.
             */
            private double minPrice;
            private int minRentCycle;
            /**
             * Named image here, where the general product list uses src.
             */
            private String image;

            public String getProductId() {
                return productId;
            }

            public String getName() {
                return name;
            }

            public int getOldNewDegree() {
                return oldNewDegree;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public int getMinRentCycle() {
                return minRentCycle;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
