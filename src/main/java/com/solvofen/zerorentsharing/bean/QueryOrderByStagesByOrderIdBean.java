/*
 * Holds one response as plain data: an envelope with an HTTP status, a response type, error fields
 * and an rpcResult string, plus a list of per-period records placed directly under data rather
 * than inside a wrapper object. Each record carries period counters, rent amounts, and payment,
 * split-bill, voucher and withholding fields, along with a boolean check flag. Every method reads
 * or writes one field and nothing else, so instances share no state and calls may come in any
 * order.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Unlike QueryOrderByStagesByBuyOutOrderIdBean, data here is a List of records rather than a
 * single object. There is therefore no status or endFund alongside the records.
 */
public class QueryOrderByStagesByOrderIdBean {

    /**
     * Null until setRpcResult is called, and nothing ties it to httpStatus or the error fields.
     */
    private String rpcResult;

    public String getRpcResult() {
        return rpcResult;
    }

    public void setRpcResult(String rpcResult) {
        this.rpcResult = rpcResult;
    }

    /**
     * Defaults to 0 when never set, which reads the same as a missing status.
     */
    private int httpStatus;
    private String responseType;
    /**
     * errorCode, errorMessage and parentIdemSerialId are Object-typed and accept any value, so
     * test them with instanceof before casting.
     */
    private Object errorCode;
    private Object errorMessage;
    private Object parentIdemSerialId;
    /**
     * Null until set, and possibly empty. The setter keeps the caller's list reference and getData
     * returns that same list, so element changes made through either side are shared.
     */
    private List<DataBean> data;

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
     * One period record. Its fields match
     * QueryOrderByStagesByBuyOutOrderIdBean.DataBean.OrderByStagesDtoBean plus isCheck, but the
     * classes are unrelated types, so converting between them means copying field by field.
     */
    public static class DataBean {

        /**
         * Starts false in every new instance and changes only through setCheck.
         */
        private boolean isCheck;

        /**
         * Because the getter is isCheck() and the setter is setCheck, JavaBeans introspection sees
         * a property named check even though the field is named isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter name check differs from the field name, so this plain assignment reaches
         * the field without needing this.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Primitive long, 0 when never set.
         */
        private long id;
        /**
         * createTime and updateTime are plain strings with no parsing here, so any time comparison
         * needs the caller to parse them first.
         */
        private String createTime;
        private String updateTime;
        private Object deleteTime;
        /**
         * leaseTerm and the two period counters default to 0 and are stored without range checks,
         * so currentPeriods 5 with totalPeriods 3 is kept as given.
         */
        private int leaseTerm;
        private String orderId;
        private int totalPeriods;
        private int currentPeriods;
        /**
         * totalRent and currentPeriodsRent are independent doubles. Neither is computed from the
         * other or from totalPeriods.
         */
        private double totalRent;
        private double currentPeriodsRent;
        private String status;
        /**
         * Any int is accepted, negatives included, and 0 is both the default and a stored zero.
         */
        private int overdueDays;
        /**
         * repaymentDate is an Object while statementDate is a String, so readers must handle the
         * two differently.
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
         * An int, not a boolean, so any value is stored unchanged and callers decide which values
         * count as set.
         */
        private int isXuZuFlag;
        private String payType;
        private String payTypeStrName;
        /**
         * Defaults to 0.0, which cannot be told apart from an explicit zero amount.
         */
        private double useVoucherAmount;
        private Object voucherTogetherJsonInfo;
        private Object voucherRemarkInfo;
        /**
         * The four rent date fields are separate Objects, and setting one never updates another.
         */
        private Object rentStartDt;
        private Object rentEndDt;
        private Object rentStartDtStr;
        private Object rentEndDtStr;
        private Object isOfflinePayed;
        /**
         * The withhold name and code are held apart, and nothing keeps them in step.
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
         * The getter name follows the field name, so the bean property is reported as isXuZuFlag,
         * with the prefix kept.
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
         * As with every setter here, the argument is stored as given, null included.
         */
        public void setWithholdStatusCode(Object withholdStatusCode) {
            this.withholdStatusCode = withholdStatusCode;
        }
    }
}
