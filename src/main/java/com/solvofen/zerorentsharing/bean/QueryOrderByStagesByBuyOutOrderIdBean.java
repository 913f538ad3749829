/*
 * Holds one response as plain data: an envelope with an HTTP status, a response type, an error
 * code and message and an rpcResult string, plus a nested data object. That data object carries a
 * status, an endFund string and a list of per-period records with period counters, rent amounts,
 * and payment, split-bill, voucher and withholding fields. Callers reach a record through
 * getData(), then getOrderByStagesDto(), then an index into the list. Every method reads or writes
 * one field and nothing else, so instances share no state, calls may come in any order, and each
 * value comes back exactly as it was set.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The top level mixes typed fields with Object-typed ones. errorCode, errorMessage and
 * parentIdemSerialId accept any value, so code reading them has to test with instanceof before
 * casting, or it risks a ClassCastException.
 */
public class QueryOrderByStagesByBuyOutOrderIdBean {

    /**
     * Stays null until setRpcResult is called. It is independent of httpStatus and the error
     * fields, and nothing here keeps them in agreement.
     */
    private String rpcResult;

    public String getRpcResult() {
        return rpcResult;
    }

    public void setRpcResult(String rpcResult) {
        this.rpcResult = rpcResult;
    }

    /**
     * A primitive int, so a response that never sets it reads as 0 rather than null, and 0 cannot
     * be told apart from a missing status.
     */
    private int httpStatus;
    private String responseType;
    private Object errorCode;
    private Object errorMessage;
    /**
     * Null until set. Reading a record takes getData() and then getOrderByStagesDto(), so both
     * steps need a null check before the list is indexed.
     */
    private DataBean data;
    private Object parentIdemSerialId;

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
     * Returns the held DataBean itself, so changes made through the returned object alter this
     * response.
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
     * status and endFund are kept as text with no parsing, so a numeric-looking endFund must be
     * converted by the caller before any arithmetic.
     */
    public static class DataBean {

        private String status;
        private String endFund;
        /**
         * Null until set, and it may also be empty. setOrderByStagesDto stores the given list
         * reference rather than copying it, so later changes by whoever passed it in show up here.
         */
        private List<OrderByStagesDtoBean> orderByStagesDto;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEndFund() {
            return endFund;
        }

        public void setEndFund(String endFund) {
            this.endFund = endFund;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's contents.
         */
        public List<OrderByStagesDtoBean> getOrderByStagesDto() {
            return orderByStagesDto;
        }

        public void setOrderByStagesDto(List<OrderByStagesDtoBean> orderByStagesDto) {
            this.orderByStagesDto = orderByStagesDto;
        }

        /**
         * Holds one record per period. Its fields match QueryOrderByStagesByOrderIdBean.DataBean
         * except for the isCheck flag, but the two classes share no supertype, so moving data
         * between them means copying each field by hand.
         */
        public static class OrderByStagesDtoBean {

            /**
             * Primitive long, 0 when never set.
             */
            private long id;
            /**
             * createTime and updateTime stay as strings and nothing here parses them. To order
             * records by time the caller must parse first, because string comparison only follows
             * time order when every value has the same fixed-width format.
             */
            private String createTime;
            private String updateTime;
            private Object deleteTime;
            /**
             * leaseTerm, totalPeriods and currentPeriods are plain ints that default to 0. No
             * setter enforces a range, so currentPeriods 5 with totalPeriods 3 is stored exactly
             * as given.
             */
            private int leaseTerm;
            private String orderId;
            private int totalPeriods;
            private int currentPeriods;
            /**
             * totalRent and currentPeriodsRent are independent doubles. Neither is derived from
             * the other or from totalPeriods; each holds only what its setter was last given.
             */
            private double totalRent;
            private double currentPeriodsRent;
            private String status;
            /**
             * Any int is accepted, including negatives, and 0 is both the default and a stored
             * zero.
             */
            private int overdueDays;
            /**
             * repaymentDate is an Object while statementDate is a String, so readers must handle
             * the two date-like fields differently.
             */
            private Object repaymentDate;
            private String statementDate;
            private Object outTransNo;
            private Object tradeNo;
            private String debitStatus;
            private Object refundTransactionNumber;
            private String shopId;
            private String channelId;
            private Object toShopAmount;
            private Object toOpeAmount;
            private Object splitBillStatus;
            private Object userName;
            private Object splitBillTime;
            private Object agentPayStatus;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored unchanged, and
             * any test on it has to decide which values count.
             */
            private int isXuZuFlag;
            private String payType;
            private String payTypeStrName;
            /**
             * Defaults to 0.0 when never set, which reads the same as an explicit zero amount.
             */
            private double useVoucherAmount;
            private Object voucherTogetherJsonInfo;
            private Object voucherRemarkInfo;
            /**
             * rentStartDt, rentEndDt and their Str counterparts are four separate Object fields.
             * No method derives one from another, so each must be set on its own to keep them
             * consistent.
             */
            private Object rentStartDt;
            private Object rentEndDt;
            private Object rentStartDtStr;
            private Object rentEndDtStr;
            private Object isOfflinePayed;
            /**
             * withholdType, withholdStatusName and withholdStatusCode are Object-typed. The name
             * and code are held apart, and nothing keeps them in step.
             */
            private Object withholdType;
            private Object withholdStatusName;
            private Object withholdStatusCode;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public Object getDeleteTime() {
                return deleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                this.deleteTime = deleteTime;
            }

            public int getLeaseTerm() {
                return leaseTerm;
            }

            public void setLeaseTerm(int leaseTerm) {
                this.leaseTerm = leaseTerm;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getTotalPeriods() {
                return totalPeriods;
            }

            public void setTotalPeriods(int totalPeriods) {
                this.totalPeriods = totalPeriods;
            }

            public int getCurrentPeriods() {
                return currentPeriods;
            }

            public void setCurrentPeriods(int currentPeriods) {
                this.currentPeriods = currentPeriods;
            }

            public double getTotalRent() {
                return totalRent;
            }

            public void setTotalRent(double totalRent) {
                this.totalRent = totalRent;
            }

            public double getCurrentPeriodsRent() {
                return currentPeriodsRent;
            }

            public void setCurrentPeriodsRent(double currentPeriodsRent) {
                this.currentPeriodsRent = currentPeriodsRent;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getOverdueDays() {
                return overdueDays;
            }

            public void setOverdueDays(int overdueDays) {
                this.overdueDays = overdueDays;
            }

            public Object getRepaymentDate() {
                return repaymentDate;
            }

            public void setRepaymentDate(Object repaymentDate) {
                this.repaymentDate = repaymentDate;
            }

            public String getStatementDate() {
                return statementDate;
            }

            public void setStatementDate(String statementDate) {
                this.statementDate = statementDate;
            }

            public Object getOutTransNo() {
                return outTransNo;
            }

            public void setOutTransNo(Object outTransNo) {
                this.outTransNo = outTransNo;
            }

            public Object getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(Object tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getDebitStatus() {
                return debitStatus;
            }

            public void setDebitStatus(String debitStatus) {
                this.debitStatus = debitStatus;
            }

            public Object getRefundTransactionNumber() {
                return refundTransactionNumber;
            }

            public void setRefundTransactionNumber(Object refundTransactionNumber) {
                this.refundTransactionNumber = refundTransactionNumber;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public Object getToShopAmount() {
                return toShopAmount;
            }

            public void setToShopAmount(Object toShopAmount) {
                this.toShopAmount = toShopAmount;
            }

            public Object getToOpeAmount() {
                return toOpeAmount;
            }

            public void setToOpeAmount(Object toOpeAmount) {
                this.toOpeAmount = toOpeAmount;
            }

            public Object getSplitBillStatus() {
                return splitBillStatus;
            }

            public void setSplitBillStatus(Object splitBillStatus) {
                this.splitBillStatus = splitBillStatus;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getSplitBillTime() {
                return splitBillTime;
            }

            public void setSplitBillTime(Object splitBillTime) {
                this.splitBillTime = splitBillTime;
            }

            public Object getAgentPayStatus() {
                return agentPayStatus;
            }

            public void setAgentPayStatus(Object agentPayStatus) {
                this.agentPayStatus = agentPayStatus;
            }

            /**
             * The getter name follows the field name, so JavaBeans introspection reports the
             * property as isXuZuFlag, with the prefix kept.
             */
            public int getIsXuZuFlag() {
                return isXuZuFlag;
            }

            public void setIsXuZuFlag(int isXuZuFlag) {
                this.isXuZuFlag = isXuZuFlag;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayTypeStrName() {
                return payTypeStrName;
            }

            public void setPayTypeStrName(String payTypeStrName) {
                this.payTypeStrName = payTypeStrName;
            }

            public double getUseVoucherAmount() {
                return useVoucherAmount;
            }

            public void setUseVoucherAmount(double useVoucherAmount) {
                this.useVoucherAmount = useVoucherAmount;
            }

            public Object getVoucherTogetherJsonInfo() {
                return voucherTogetherJsonInfo;
            }

            public void setVoucherTogetherJsonInfo(Object voucherTogetherJsonInfo) {
                this.voucherTogetherJsonInfo = voucherTogetherJsonInfo;
            }

            public Object getVoucherRemarkInfo() {
                return voucherRemarkInfo;
            }

            public void setVoucherRemarkInfo(Object voucherRemarkInfo) {
                this.voucherRemarkInfo = voucherRemarkInfo;
            }

            public Object getRentStartDt() {
                return rentStartDt;
            }

            public void setRentStartDt(Object rentStartDt) {
                this.rentStartDt = rentStartDt;
            }

            public Object getRentEndDt() {
                return rentEndDt;
            }

            public void setRentEndDt(Object rentEndDt) {
                this.rentEndDt = rentEndDt;
            }

            public Object getRentStartDtStr() {
                return rentStartDtStr;
            }

            public void setRentStartDtStr(Object rentStartDtStr) {
                this.rentStartDtStr = rentStartDtStr;
            }

            public Object getRentEndDtStr() {
                return rentEndDtStr;
            }

            public void setRentEndDtStr(Object rentEndDtStr) {
                this.rentEndDtStr = rentEndDtStr;
            }

            public Object getIsOfflinePayed() {
                return isOfflinePayed;
            }

            public void setIsOfflinePayed(Object isOfflinePayed) {
                this.isOfflinePayed = isOfflinePayed;
            }

            public Object getWithholdType() {
                return withholdType;
            }

            public void setWithholdType(Object withholdType) {
                this.withholdType = withholdType;
            }

            public Object getWithholdStatusName() {
                return withholdStatusName;
            }

            public void setWithholdStatusName(Object withholdStatusName) {
                this.withholdStatusName = withholdStatusName;
            }

            public Object getWithholdStatusCode() {
                return withholdStatusCode;
            }

            /**
             * Like every setter in this file, it stores the argument as given, null included, with
             * no validation.
             */
            public void setWithholdStatusCode(Object withholdStatusCode) {
                this.withholdStatusCode = withholdStatusCode;
            }
        }
    }
}
