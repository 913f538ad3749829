package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The user's collected products. data is null or empty when nothing is collected.
 */
public class QueryMineCollectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String productId;
        private String name;
        private String image;
        /**
         * 0 means new; n reads ConstantUtils.oldNewDegree[n - 1].
         */
        private int oldNewDegree;
        /**
         * Kept as the text the server sends, so 30 shows as "30".
         */
        private String minPrice;

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getOldNewDegree() {
            return oldNewDegree;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
