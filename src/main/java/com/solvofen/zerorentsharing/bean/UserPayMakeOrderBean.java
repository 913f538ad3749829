package com.solvofen.zerorentsharing.bean;

/**
 * Reply of userPayMakeOrder: payUrl is the order string for PayTask.payV2.
 */
public class UserPayMakeOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
