/*
 * Holds a response with the same status and error fields as QueryUserAlreadyGetCouponBean, but its
 * data is a single DataBean rather than a list. Values are stored and returned exactly as set,
 * with nothing computed or checked.
 */
package com.solvofen.zerorentsharing.bean;

public class QueryUserCertifyBean {

    private Object errorCode;
    private Object errorMessage;
    private int httpStatus;
    private Object parentIdemSerialId;
    private String responseType;
    private String rpcResult;
    /**
     * data starts as null, so getData().getPassed() throws NullPointerException when no data was
     * set.
     */
    private DataBean data;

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

    public static class DataBean {

        /**
         * passed is a String, not a boolean, and is null when unset. Compare it by calling
         * equals() on a literal, not with ==.
         */
        private String passed;

        public String getPassed() {
            return passed;
        }

        public void setPassed(String passed) {
            this.passed = passed;
        }
    }
}
