package com.solvofen.zerorentsharing.bean;

/**
 * Reply to a settlement payment: the Alipay order string to pay.
 */
public class UserPaySettlementBean {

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
