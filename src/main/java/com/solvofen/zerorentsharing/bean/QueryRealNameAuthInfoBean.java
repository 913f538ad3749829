/*
 * Holds the response to a real-name information query. It has the same envelope shape as the
 * coupon-list bean (result text, HTTP status, response type, loosely typed error and id fields)
 * but carries a single DataBean instead of a list. That DataBean holds one user's record: identity
 * number, telephone, two card image links, timestamps as text, several loosely typed fields, and
 * int and boolean flags. All accessors pass values straight through with no validation or
 * conversion. Unset references stay null and unset primitives stay 0 or false.
 */
package com.solvofen.zerorentsharing.bean;

public class QueryRealNameAuthInfoBean {

    private String rpcResult;
    private int httpStatus;
    private String responseType;
    /**
     * Typed Object, so any value is kept as given; check the runtime type before casting.
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * A single object that is null until set. Code that reads getData().getIdCard() or any other
     * nested field must test for null first, or it throws NullPointerException.
     */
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
     * One user's record as plain fields with direct accessors. It does not override equals,
     * hashCode or toString. Two beans with identical content are therefore unequal under equals,
     * and printing a bean shows only the class name and hash, not the identity or phone values.
     */
    public static class DataBean {

        /**
         * id is a primitive int and reads 0 when unset, while uid is a String and reads null. The
         * two identifiers report absence differently.
         */
        private int id;
        private String uid;
        private String userName;
        /**
         * idCard and telephone are plain Strings. Their getters return the full stored text with
         * no masking or format check.
         */
        private String idCard;
        private String telephone;
        private String idCardFrontUrl;
        private String idCardBackUrl;
        private Object limitDate;
        /**
         * Both timestamps are kept as raw text and never parsed here. Any ordering or date
         * arithmetic needs parsing by the caller.
         */
        private String createTime;
        private String updateTime;
        /**
         * This field and the others typed Object down to skuId accept any value. Their runtime
         * type depends entirely on what was passed to the setter.
         */
        private Object codeKey;
        private Object smsCode;
        private Object codeTime;
        private Object mail;
        private Object bankCardNo;
        private Object blackTime;
        private Object blackStatus;
        /**
         * modifyName, modifyPhoto and modifyFace are ints with no range check, so any int,
         * including negatives, is stored. Unset, they read 0.
         */
        private int modifyName;
        private int modifyPhoto;
        private Object orderId;
        private Object productId;
        private Object addressId;
        private Object skuId;
        /**
         * A primitive boolean, so false means either an explicit false or a value that was never
         * set.
         */
        private boolean idCardVeried;
        private int modifyFace;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public Object getLimitDate() {
            return limitDate;
        }

        public void setLimitDate(Object limitDate) {
            this.limitDate = limitDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCodeKey() {
            return codeKey;
        }

        public void setCodeKey(Object codeKey) {
            this.codeKey = codeKey;
        }

        public Object getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(Object smsCode) {
            this.smsCode = smsCode;
        }

        public Object getCodeTime() {
            return codeTime;
        }

        public void setCodeTime(Object codeTime) {
            this.codeTime = codeTime;
        }

        public Object getMail() {
            return mail;
        }

        public void setMail(Object mail) {
            this.mail = mail;
        }

        public Object getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(Object bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public Object getBlackTime() {
            return blackTime;
        }

        public void setBlackTime(Object blackTime) {
            this.blackTime = blackTime;
        }

        public Object getBlackStatus() {
            return blackStatus;
        }

        public void setBlackStatus(Object blackStatus) {
            this.blackStatus = blackStatus;
        }

        public int getModifyName() {
            return modifyName;
        }

        public void setModifyName(int modifyName) {
            this.modifyName = modifyName;
        }

        public int getModifyPhoto() {
            return modifyPhoto;
        }

        public void setModifyPhoto(int modifyPhoto) {
            this.modifyPhoto = modifyPhoto;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getAddressId() {
            return addressId;
        }

        public void setAddressId(Object addressId) {
            this.addressId = addressId;
        }

        public Object getSkuId() {
            return skuId;
        }

        public void setSkuId(Object skuId) {
            this.skuId = skuId;
        }

        /**
         * Uses the boolean "is" prefix and reads idCardVeried directly.
         */
        public boolean isIdCardVeried() {
            return idCardVeried;
        }

        public void setIdCardVeried(boolean idCardVeried) {
            this.idCardVeried = idCardVeried;
        }

        public int getModifyFace() {
            return modifyFace;
        }

        /**
         * Like every other setter here, this overwrites the field unconditionally, so the last
         * call wins.
         */
        public void setModifyFace(int modifyFace) {
            this.modifyFace = modifyFace;
        }
    }
}
