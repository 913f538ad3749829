/*
 * Holds one coupon-list query response as plain mutable state. The outer object is a status
 * envelope: result text, HTTP status, response type, three loosely typed error and id fields, and
 * a list of DataBean entries with one per coupon. Every accessor reads or writes its field
 * directly, with no checks, conversion or copying, so the bean holds exactly what was last set.
 * Primitive fields keep their Java defaults (0, 0.0, false) until set, and reference fields stay
 * null, so callers cannot tell a missing value from a real zero or false.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QueryProductCouponListBean {

    private String rpcResult;
    private int httpStatus;
    private String responseType;
    /**
     * errorCode, errorMessage and parentIdemSerialId are typed Object, so any value is stored as
     * given; callers must check its runtime type before casting.
     */
    private Object errorCode;
    private Object errorMessage;
    private Object parentIdemSerialId;
    /**
     * The list is kept by reference. getData returns this same list and setData stores the
     * caller's list, so a change made through either is seen by both. It is null until set, so
     * check it before iterating.
     */
    private List<DataBean> data;

    public String getRpcResult() {
        return rpcResult;
    }

    public void setRpcResult(String rpcResult) {
        this.rpcResult = rpcResult;
    }

    /**
     * A primitive int: this reads 0 when no status was ever set, which is distinct from any real
     * HTTP status.
     */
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

    public Object getParentIdemSerialId() {
        return parentIdemSerialId;
    }

    public void setParentIdemSerialId(Object parentIdemSerialId) {
        this.parentIdemSerialId = parentIdemSerialId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon entry, built the same way: plain fields with pass-through accessors and no
     * derived values.
     */
    public static class DataBean {

        private String title;
        private int templateId;
        /**
         * Both amounts are double, so decimal values such as 0.1 are not held exactly. Comparing
         * minAmount against a total with == can miss; round or use a tolerance.
         */
        private double discountAmount;
        private double minAmount;
        private int minLease;
        private int delayDays;
        /**
         * startTime and endTime are Object, not a date type. Their runtime type is whatever the
         * setter received, and null is stored as is.
         */
        private Object startTime;
        private Object endTime;
        private int delayDayNum;
        private String rangeStr;
        private String scene;
        /**
         * bind and isBind are two separate fields. isBind() reads bind, while isIsBind() reads
         * isBind, so setting one leaves the other unchanged.
         */
        private boolean bind;
        private boolean isBind;
        private Object bindUrl;
        /**
         * canGetMaxNum and userAlreadyGetNum are independent ints. Nothing here compares them or
         * derives isCanGet from them, so keeping them consistent is up to whoever sets them.
         */
        private int canGetMaxNum;
        private int userAlreadyGetNum;
        private boolean isCanGet;
        private int activitiesCoupon;
        private String channelGroupCode;
        private String channelGroupName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public int getMinLease() {
            return minLease;
        }

        public void setMinLease(int minLease) {
            this.minLease = minLease;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public int getDelayDayNum() {
            return delayDayNum;
        }

        public void setDelayDayNum(int delayDayNum) {
            this.delayDayNum = delayDayNum;
        }

        public String getRangeStr() {
            return rangeStr;
        }

        public void setRangeStr(String rangeStr) {
            this.rangeStr = rangeStr;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public boolean isIsBind() {
            return isBind;
        }

        public void setIsBind(boolean isBind) {
            this.isBind = isBind;
        }

        public Object getBindUrl() {
            return bindUrl;
        }

        public void setBindUrl(Object bindUrl) {
            this.bindUrl = bindUrl;
        }

        public int getCanGetMaxNum() {
            return canGetMaxNum;
        }

        public void setCanGetMaxNum(int canGetMaxNum) {
            this.canGetMaxNum = canGetMaxNum;
        }

        public int getUserAlreadyGetNum() {
            return userAlreadyGetNum;
        }

        public void setUserAlreadyGetNum(int userAlreadyGetNum) {
            this.userAlreadyGetNum = userAlreadyGetNum;
        }

        /**
         * The accessor name carries a doubled "is" prefix because it is formed from the field
         * isCanGet.
         */
        public boolean isIsCanGet() {
            return isCanGet;
        }

        public void setIsCanGet(boolean isCanGet) {
            this.isCanGet = isCanGet;
        }

        public int getActivitiesCoupon() {
            return activitiesCoupon;
        }

        public void setActivitiesCoupon(int activitiesCoupon) {
            this.activitiesCoupon = activitiesCoupon;
        }

        public String getChannelGroupCode() {
            return channelGroupCode;
        }

        public void setChannelGroupCode(String channelGroupCode) {
            this.channelGroupCode = channelGroupCode;
        }

        public String getChannelGroupName() {
            return channelGroupName;
        }

        public void setChannelGroupName(String channelGroupName) {
            this.channelGroupName = channelGroupName;
        }
    }
}
