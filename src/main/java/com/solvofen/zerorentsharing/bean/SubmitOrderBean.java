/*
 * Holds the reply to an order submission. It uses the same envelope fields as
 * QueryUserOrderAgreementBean (rpcResult, httpStatus, responseType, errorCode, errorMessage and
 * parentIdemSerialId), plus a nested DataBean with two strings. All members are plain getter and
 * setter pairs with no checks.
 */
package com.solvofen.zerorentsharing.bean;

public class SubmitOrderBean {

    private String rpcResult;
    /**
     * As a primitive int, httpStatus reads 0 when never set, so that value cannot be told apart
     * from an explicit 0.
     */
    private int    httpStatus;
    private String responseType;
    /**
     * errorCode and errorMessage are typed Object and need a type check or String.valueOf before
     * they are used as text.
     */
    private Object errorCode;
    private Object errorMessage;
    private DataBean data;
    private Object parentIdemSerialId;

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
     * freezeAgainUrl and serialNo are null until set, and data itself is null until setData is
     * called, so callers should check getData() before reading either one.
     */
    public static class DataBean {

        private String freezeAgainUrl;
        private String serialNo;

        public String getFreezeAgainUrl() {
            return freezeAgainUrl;
        }

        public void setFreezeAgainUrl(String freezeAgainUrl) {
            this.freezeAgainUrl = freezeAgainUrl;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
