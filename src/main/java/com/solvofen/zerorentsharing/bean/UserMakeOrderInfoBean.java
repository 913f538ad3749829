/*
 * Holds the reply for one value-added service order inside a data object, in the same way as the
 * other reply beans.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * A value-added service order (质选服务). status "01" means not yet paid.
 */
public class UserMakeOrderInfoBean {

    /**
     * Stays null when the JSON has no data key, so check it before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * There are no setters, so values only arrive by reflection, as Gson does. Gson matches field
     * names to JSON keys, so a renamed field is no longer filled.
     */
    public static class DataBean {

        private String serviceName;
        private String productName;
        private String orderId;
        private String originalOrderId;
        /**
         * This is a primitive, so a missing amount reads as 0.0 rather than null.
         */
        private double orderPaymentAmount;
        private String createTime;
        private String paymentTime;
        /**
         * HTML description of the service.
         */
        private String serviceContent;
        private String status;

        public String getServiceName() {
            return serviceName;
        }

        public String getProductName() {
            return productName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOriginalOrderId() {
            return originalOrderId;
        }

        public double getOrderPaymentAmount() {
            return orderPaymentAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public String getStatus() {
            return status;
        }
    }
}
