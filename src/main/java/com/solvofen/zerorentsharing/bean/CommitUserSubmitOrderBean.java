/*
 * Response holder for submitting a user order. Its top-level fields mirror the keys in the sample
 * above, and the nested data object carries the order id along with the authentication flags.
 * Callers check the outcome fields and then read getData for the order details. In the sample,
 * every nested field except the two flags and the order id is null.
 */
package com.solvofen.zerorentsharing.bean;

public class CommitUserSubmitOrderBean {

    /**
     * rpcResult : 1
     * httpStatus : 200
     * responseType : UserOrdersDto
     * errorCode : null
     * errorMessage : null
     * data : {"isAuth":false,"isFaceAuth":false,"freezeUrl":null,"localAddress":null,"userOrdersDto":null,"orderInfo":null,"serialNo":null,"orderId":"1695174137029681153"}
     * parentIdemSerialId : null
     */

    private DataBean data;
    /**
     * Object, because the sample shows only null for this field.
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * A primitive int, so it defaults to 0 when it was never set.
     */
    private int httpStatus;
    private Object parentIdemSerialId;
    private String responseType;
    /**
     * Stored as text even though the sample shows the number 1.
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
     * Returns null if no data object was set, so guard before reading the order id.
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
     * Order details nested under the data key of the submit response.
     */
    public static class DataBean {
        /**
         * isAuth : false
         * isFaceAuth : false
         * freezeUrl : null
         * localAddress : null
         * userOrdersDto : null
         * orderInfo : null
         * serialNo : null
         * orderId : 1695174137029681153
         */

        private String freezeUrl;
        /**
         * A primitive boolean that reads false when it was never set, which matches the sample.
         */
        private boolean isAuth;
        private boolean isFaceAuth;
        /**
         * Object, because the sample provides only null.
         */
        private Object localAddress;
        /**
         * The sample id 1695174137029681153 has 19 digits, which is past int's limit of
         * 2147483647, so an int could not hold it; as a String it is kept exactly as given.
         */
        private String orderId;
        /**
         * Object, with no structure given by the sample.
         */
        private Object orderInfo;
        private String serialNo;
        /**
         * Object, because the sample shows null here.
         */
        private Object userOrdersDto;

        public Object getUserOrdersDto() {
            return userOrdersDto;
        }

        public void setUserOrdersDto(Object userOrdersDto) {
            this.userOrdersDto = userOrdersDto;
        }

        public String getFreezeUrl() {
            return freezeUrl;
        }

        public void setFreezeUrl(String freezeUrl) {
            this.freezeUrl = freezeUrl;
        }

        public Object getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(Object orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public Object getLocalAddress() {
            return localAddress;
        }

        public void setLocalAddress(Object localAddress) {
            this.localAddress = localAddress;
        }

        /**
         * The getter name repeats the field's is prefix, giving isIsAuth.
         */
        public boolean isIsAuth() {
            return isAuth;
        }

        public void setIsAuth(boolean isAuth) {
            this.isAuth = isAuth;
        }

        /**
         * Follows the same doubled-prefix naming as isIsAuth.
         */
        public boolean isIsFaceAuth() {
            return isFaceAuth;
        }

        public void setIsFaceAuth(boolean isFaceAuth) {
            this.isFaceAuth = isFaceAuth;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
