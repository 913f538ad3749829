/*
 * Holds a query response as plain values: httpStatus, errorCode, errorMessage, responseType and
 * rpcResult alongside a list of DataBean entries. Setters store their arguments and getters return
 * them unchanged, with no checks or conversion, so how status, errors and data relate is decided
 * by the code that fills and reads the bean.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

public class QueryUserAlreadyGetCouponBean {

    /**
     * errorCode and errorMessage are Object, so their runtime type is whatever was stored. Check
     * for null before casting them or calling toString().
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * httpStatus is a primitive int, so a bean never given a status reports 0 rather than null.
     */
    private int httpStatus;
    private Object parentIdemSerialId;
    private String responseType;
    private String rpcResult;
    /**
     * data is null until setData is called. The list is stored and returned by reference, not
     * copied, so callers share it with the bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getParentIdemSerialId() {
        return parentIdemSerialId;
    }

    public void setParentIdemSerialId(Object parentIdemSerialId) {
        this.parentIdemSerialId = parentIdemSerialId;
    }

    /**
     * This class is distinct from QueryUserCertifyBean.DataBean despite the same simple name, so
     * code using both must qualify one of them. Its int and double fields read 0 or 0.0 when
     * unset, while its String and Object fields read null.
     */
    public static class DataBean {

        private int activitiesCoupon;
        private Object bind;
        private Object bindUrl;
        /**
         * canGetMaxNum is an int but userAlreadyGetNum is Object. Comparing them needs a null
         * check and then a cast or unboxing of userAlreadyGetNum.
         */
        private int canGetMaxNum;
        /**
         * channelGroupCode is a String here but an Object in QueryShopDetailBean's ShopBean and
         * RecordsBean, so matching values across them needs a conversion.
         */
        private String channelGroupCode;
        private String channelGroupName;
        /**
         * delayDayNum and delayDays are two independent int fields, and setting one leaves the
         * other unchanged.
         */
        private int delayDayNum;
        private int delayDays;
        /**
         * discountAmount and minAmount are doubles, so sums or differences of them can show binary
         * rounding error, as with 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double discountAmount;
        private Object endTime;
        private Object isBind;
        private Object isCanGet;
        private double minAmount;
        private int minLease;
        private Object rangeStr;
        private String scene;
        private Object startTime;
        private int templateId;
        private String title;
        private Object userAlreadyGetNum;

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

        public Object getRangeStr() {
            return rangeStr;
        }

        public void setRangeStr(Object rangeStr) {
            this.rangeStr = rangeStr;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public Object getBind() {
            return bind;
        }

        public void setBind(Object bind) {
            this.bind = bind;
        }

        public Object getIsBind() {
            return isBind;
        }

        public void setIsBind(Object isBind) {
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

        public Object getUserAlreadyGetNum() {
            return userAlreadyGetNum;
        }

        public void setUserAlreadyGetNum(Object userAlreadyGetNum) {
            this.userAlreadyGetNum = userAlreadyGetNum;
        }

        public Object getIsCanGet() {
            return isCanGet;
        }

        public void setIsCanGet(Object isCanGet) {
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
