/*
 * Response holder for an instalment order payment. The fields mirror the sample keys above, and
 * the nested data object holds the payment link and serial number. Its layout is the same as
 * BuyOutOrderPayBean, so code that reads one can read the other the same way.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * 分期支付订单返回的bean
 */
public class OrderByStagerPayBean {


    /**
     * rpcResult : 1
     * httpStatus : 200
     * responseType : Object
     * errorCode : null
     * errorMessage : null
     * data : {"payUrl":"https://pay.example/appweb/pc/payAlipayKi.html?serialNo=b92760ca-73a8-4308-80f3-5faafb1afbef","serialNo":"b92760ca-73a8-4308-80f3-5faafb1afbef","tradeNo":null}
     * parentIdemSerialId : null
     */

    private DataBean data;
    /**
     * Object, because the sample shows only null, so callers should check the type first.
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * A primitive int, so it reads 0 when it was never assigned.
     */
    private int httpStatus;
    private Object parentIdemSerialId;
    private String responseType;
    /**
     * A String, even though the sample value is the digit 1.
     */
    private String rpcResult;

    public String getRpcResult() {
        return rpcResult;
    }

    public void setRpcResult(String rpcResult) {
        this.rpcResult = rpcResult;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns null when the response had no data object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getParentIdemSerialId() {
        return parentIdemSerialId;
    }

    public void setParentIdemSerialId(Object parentIdemSerialId) {
        this.parentIdemSerialId = parentIdemSerialId;
    }

    /**
     * Payment details nested under the data key.
     */
    public static class DataBean {
        /**
         * payUrl : https://pay.example/appweb/pc/payAlipayKi.html?serialNo=b92760ca-73a8-4308-80f3-5faafb1afbef
         * serialNo : b92760ca-73a8-4308-80f3-5faafb1afbef
         * tradeNo : null
         */

        private String payUrl;
        /**
         * In the sample, this value is repeated as the serialNo query parameter of payUrl.
         */
        private String serialNo;
        /**
         * Object, with no type implied by the null sample value.
         */
        private Object tradeNo;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public Object getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(Object tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
