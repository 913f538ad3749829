package com.solvofen.zerorentsharing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Products recommended on the detail page, read without a data wrapper.
 */
public class QueryRecommendProductBean {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Serializable because the list is handed to the detail tabs in their arguments.
     */
    public static class ProductsBean implements Serializable {

        /**
         * Local drawable of the image-only placeholder row; not part of the reply.
         */
        private int imageTmp;
        private String productId;
        private String name;
        private String src;
        private double lowestSalePrice;
        private List<String> labels;

        public int getImageTmp() {
            return imageTmp;
        }

        public void setImageTmp(int imageTmp) {
            this.imageTmp = imageTmp;
        }

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getSrc() {
            return src;
        }

        public double getLowestSalePrice() {
            return lowestSalePrice;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
