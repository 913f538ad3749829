/*
 * Mirrors the reply for a single order. Under data sit one object each for the shop, delivery
 * address, product, order state and cash figures, plus lists of payment stages and added services.
 * Every field is private with only a getter, and nothing here assigns it, so values come only from
 * deserialisation. A missing key leaves null, 0 or false. Flags and codes such as isRelet, status,
 * faceAuthStatus and userIsSigned are strings, so callers compare them as text, not as numbers or
 * booleans.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Detail of one order: shop, address, product, state, cash figures, stages and services.
 */
public class QueryUserOrderByOrderIdBean {

    /**
     * Null when the reply has no data key. Each nested object under it can also be null on its
     * own.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string rather than a boolean. Compare its text, and expect null when the key is
         * missing.
         */
        private String isRelet;
        private ShopDtoBean shopDto;
        private OrderAddressDtoBean orderAddressDto;
        private OrderProductDetailDtoBean orderProductDetailDto;
        private UserOrdersDtoBean userOrdersDto;
        private UserOrderCashesDtoBean userOrderCashesDto;
        /**
         * One entry per stage, each carrying only that stage's rent as a double.
         */
        private List<OrderByStagesDtoListBean> orderByStagesDtoList;
        /**
         * Added services, each with a name and a price. Null rather than empty when the key is
         * missing.
         */
        private List<OrderGoodsDtosBean> orderGoodsDtos;

        public String getIsRelet() {
            return isRelet;
        }

        public ShopDtoBean getShopDto() {
            return shopDto;
        }

        public OrderAddressDtoBean getOrderAddressDto() {
            return orderAddressDto;
        }

        public OrderProductDetailDtoBean getOrderProductDetailDto() {
            return orderProductDetailDto;
        }

        public UserOrdersDtoBean getUserOrdersDto() {
            return userOrdersDto;
        }

        public UserOrderCashesDtoBean getUserOrderCashesDto() {
            return userOrderCashesDto;
        }

        public List<OrderByStagesDtoListBean> getOrderByStagesDtoList() {
            return orderByStagesDtoList;
        }

        public List<OrderGoodsDtosBean> getOrderGoodsDtos() {
            return orderGoodsDtos;
        }

        public static class ShopDtoBean {

            /**
             * The shop object keeps only its service phone number.
             */
            private String serviceTel;

            public String getServiceTel() {
                return serviceTel;
            }
        }

        public static class OrderAddressDtoBean {

            /**
             * This type keeps only a name, a phone and a street. Unlike
             * QueryOrderGiveBackAddressBean.DataBean, it has no province, city or area fields.
             */
            private String realname;
            private String telephone;
            private String street;

            public String getRealname() {
                return realname;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getStreet() {
                return street;
            }
        }

        public static class OrderProductDetailDtoBean {

            private String mainImageUrl;
            private String productId;
            private String productName;
            private String skuTitle;

            public String getMainImageUrl() {
                return mainImageUrl;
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
        }

        public static class UserOrdersDtoBean {

            /**
             * A primitive boolean, so a missing key reads as false, the same as an explicit false.
             */
            private boolean showReletButton;
            /**
             * rentStart and unrentTime are plain strings, and no format is parsed or checked here.
             */
            private String rentStart;
            private String unrentTime;
            /**
             * A string code. An unexpected or missing value arrives as that text or as null, and
             * nothing here rejects it.
             */
            private String status;
            private String remark;
            /**
             * "0" courier, "1" pay on delivery, "2" self pick-up.
             */
            private String logisticForm;
            private String unrentExpressId;
            private String unrentExpressNo;
            private String faceAuthStatus;
            private String withholdType;
            private String userIsSigned;
            /**
             * An int, unlike the string flags around it. It reads 0 when the key is missing.
             */
            private int orderBuyOutSupport;

            public boolean isShowReletButton() {
                return showReletButton;
            }

            public String getRentStart() {
                return rentStart;
            }

            public String getUnrentTime() {
                return unrentTime;
            }

            public String getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }

            public String getLogisticForm() {
                return logisticForm;
            }

            public String getUnrentExpressId() {
                return unrentExpressId;
            }

            public String getUnrentExpressNo() {
                return unrentExpressNo;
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

            public int getOrderBuyOutSupport() {
                return orderBuyOutSupport;
            }
        }

        public static class UserOrderCashesDtoBean {

            /**
             * The money figures are doubles, so sums can carry binary rounding: for example 0.1 +
             * 0.2 gives 0.30000000000000004. Round them when formatting.
             */
            private double totalRent;
            private double settlementRent;
            private double couponReduction;
            private double buyOutAmount;
            private double freezePrice;
            /**
             * The order id also travels inside the cash object, next to createTime.
             */
            private String orderId;
            /**
             * "yyyy-MM-dd HH:mm:ss"; also the start of the 24 hour payment countdown.
             */
            private String createTime;

            public double getTotalRent() {
                return totalRent;
            }

            public double getSettlementRent() {
                return settlementRent;
            }

            public double getCouponReduction() {
                return couponReduction;
            }

            public double getBuyOutAmount() {
                return buyOutAmount;
            }

            public double getFreezePrice() {
                return freezePrice;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        public static class OrderByStagesDtoListBean {

            /**
             * One double per stage. Summing over three stages of 100.0 gives 300.0.
             */
            private double currentPeriodsRent;

            public double getCurrentPeriodsRent() {
                return currentPeriodsRent;
            }
        }

        public static class OrderGoodsDtosBean {

            private String serviceName;
            /**
             * A double, and 0.0 when the key is missing.
             */
            private double servicePrice;

            public String getServiceName() {
                return serviceName;
            }

            public double getServicePrice() {
                return servicePrice;
            }
        }
    }
}
