/*
 * Holds one page of orders under data, with the total page count beside that page's records. Each
 * record has a list of service entries, each with its own status and goods order id. showCountBtn
 * is the only member with a setter; all server fields are read-only. Status and type fields are
 * text, so checks against them need equals; buyOutSupport is the one int flag.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * One page of the user's rental orders.
 */
public class QueryMineOrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pages counts all pages; records holds this page only.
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

            private String orderId;
            private String productId;
            private String productName;
            private String skuTitle;
            private String mainImageUrl;
            private String createTime;
            /**
             * Two separate doubles, 0.0 when absent; nothing here relates them.
             */
            private double totalRent;
            private double settlementRent;
            /**
             * status, orderType, faceAuthStatus, withholdType and userIsSigned are Strings that
             * are null when absent, so call equals on the constant rather than on the field.
             */
            private String status;
            private String orderType;
            private String faceAuthStatus;
            private String withholdType;
            private String userIsSigned;
            /**
             * An int, not a boolean; it reads 0 when absent and this class gives no meaning to its
             * values.
             */
            private int buyOutSupport;
            private String serviceTel;
            /**
             * Both are null when the reply omits them.
             */
            private String unrentExpressId;
            private String unrentExpressNo;
            /**
             * Each service entry has its own status, separate from the order's, so the two can
             * differ.
             */
            private List<OrderGoodsDtoListBean> orderGoodsDtoList;
            /**
             * Worked out on the client from the status; the server never sends it.
             */
            private int showCountBtn;

            public String getOrderId() {
                return orderId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTotalRent() {
                return totalRent;
            }

            public double getSettlementRent() {
                return settlementRent;
            }

            public String getStatus() {
                return status;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getFaceAuthStatus() {
                return faceAuthStatus;
            }

            public String getWithholdType() {
                return withholdType;
            }

            public String getUserIsSigned() {
                return userIsSigned;
            }

            public int getBuyOutSupport() {
                return buyOutSupport;
            }

            /**
             * Kept as text, so leading zeros or a plus sign survive.
             */
            public String getServiceTel() {
                return serviceTel;
            }

            public String getUnrentExpressId() {
                return unrentExpressId;
            }

            public String getUnrentExpressNo() {
                return unrentExpressNo;
            }

            public List<OrderGoodsDtoListBean> getOrderGoodsDtoList() {
                return orderGoodsDtoList;
            }

            public int getShowCountBtn() {
                return showCountBtn;
            }

            /**
             * New records start at 0, so a value set here is lost when the page is fetched again.
             */
            public void setShowCountBtn(int showCountBtn) {
                this.showCountBtn = showCountBtn;
            }

            public static class OrderGoodsDtoListBean {

                private String serviceName;
                private String status;
                /**
                 * Distinct from the record's orderId.
                 */
                private String goodsOrderId;

                public String getServiceName() {
                    return serviceName;
                }

                public String getStatus() {
                    return status;
                }

                public String getGoodsOrderId() {
                    return goodsOrderId;
                }
            }
        }
    }
}
