/*
 * Holds one page of a tab under products: the total page count and that page's records. Every
 * product field is read-only; imgTmp alone has a setter.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * One page of products of a home tab. imgTmp is not sent by the server: it holds a local image id
 * for the placeholder row the lists put first.
 */
public class QueryIndexTabProductListBean {

    private ProductsBean products;

    public ProductsBean getProducts() {
        return products;
    }

    public static class ProductsBean {

        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * Records built from a reply keep imgTmp at 0, since the server never sends it.
             */
            private int imgTmp;
            private String itemId;
            private String productName;
            private String image;
            /**
             * price is text, so it must be parsed before any sum or comparison.
             */
            private String price;
            private List<String> labels;
            /**
             * A String here, unlike the int of the same name in the collected-products reply.
             */
            private String oldNewDegree;

            public int getImgTmp() {
                return imgTmp;
            }

            public void setImgTmp(int imgTmp) {
                this.imgTmp = imgTmp;
            }

            public String getItemId() {
                return itemId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getLabels() {
                return labels;
            }

            public String getOldNewDegree() {
                return oldNewDegree;
            }
        }
    }
}
