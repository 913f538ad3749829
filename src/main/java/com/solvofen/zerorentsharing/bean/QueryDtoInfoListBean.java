/*
 * Holds values in a three-level tree of plain mutable objects. The outer class carries status and
 * error fields plus one DataBean. DataBean carries amounts and period counts plus a list of
 * OrderByStagesDtoListBean entries, and each entry carries per-period values. No method computes,
 * validates or links anything: each getter returns exactly what the matching setter last stored,
 * so any rule between fields must be kept by the code that fills them. Every class relies on the
 * implicit no-argument constructor and default field values, and none overrides equals or
 * hashCode, so two instances with identical contents still compare unequal.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * A new instance starts with every reference field null and httpStatus at 0; a caller that reads
 * before filling sees those defaults rather than an error.
 */
public class QueryDtoInfoListBean {
    private String rpcResult;
    /**
     * Stored as a primitive, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0; a status such as 200 means nothing until it is set.
     */
    private int httpStatus;
    private String responseType;
    /**
     * errorCode and errorMessage are typed Object, so any value type fits; readers must check the
     * runtime type before casting, since a wrong cast throws ClassCastException.
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * Null until setData is called, so getData().getSkuPrice() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;
    private Object parentIdemSerialId;

    /**
     * Accessors here have no side effects and no validation; a value written by a setter is read
     * back unchanged by the matching getter.
     */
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
     * Returns the same DataBean reference that was stored, so changes made through it are seen by
     * every holder of this outer object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so the caller and this object share one DataBean;
     * passing null makes later getData calls return null.
     */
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
     * Static nested class: it keeps no reference to an enclosing QueryDtoInfoListBean, so it can
     * be built on its own with new QueryDtoInfoListBean.DataBean() and attached later through
     * setData.
     */
    public static class DataBean {
        /**
         * Amounts are doubles, so binary rounding applies: adding 0.1 and 0.2 gives
         * 0.30000000000000004, and sums of these fields should be rounded before display or
         * comparison.
         */
        private double skuPrice;
        private double rentPrice;
        /**
         * Not derived from rentPrice and totalPeriods here; with rentPrice 100.0 and totalPeriods
         * 12, totalRent still holds whatever was set, not 1200.0.
         */
        private double totalRent;
        /**
         * This count and each list entry's own totalPeriods are separate fields, and nothing
         * checks the list size against it, so 12 here with 3 list entries is accepted.
         */
        private int totalPeriods;
        private double firstPeriodsPrice;
        private double firstPeriodsRentPrice;
        private double otherPeriodsPrice;
        /**
         * Nothing keeps restPeriods at or below totalPeriods; both counts are stored independently
         * and default to 0.
         */
        private int restPeriods;
        /**
         * Unlike the double coupon fields next to it, this one is Object, so an absent value stays
         * null, while shopCouponPrice and couponPrice read 0.0 when unset.
         */
        private Object platformCouponPrice;
        private double shopCouponPrice;
        private double couponPrice;
        /**
         * Typed int while neighbouring amounts are double, so it holds whole numbers only; a
         * caller holding 12.5 must cast or round first, and (int) 12.5 stores 12.
         */
        private int additionalServicesPrice;
        private int logisticPrice;
        /**
         * depositAmount, depositReduce and deposit are three separate fields with no relation
         * enforced, so changing one never changes another.
         */
        private double depositAmount;
        private int depositReduce;
        private double originalMonthRentPrice;
        /**
         * Not computed from the price, coupon or deposit fields; it holds only what setOrderAmount
         * stored.
         */
        private double orderAmount;
        private double freezePrice;
        private double deposit;
        private Object activityDiscountAmount;
        private Object extensionCouponCode;
        /**
         * Stored as given, with no relation to skuPrice or totalRent enforced by this class.
         */
        private double expireBuyOutPrice;
        /**
         * Null until set; an empty list and a null list are different states, so iteration should
         * guard against null first.
         */
        private List<OrderByStagesDtoListBean> orderByStagesDtoList;

        /**
         * DataBean getters return primitives by value, so changing the returned number does not
         * alter the stored field.
         */
        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public double getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(double rentPrice) {
            this.rentPrice = rentPrice;
        }

        public double getTotalRent() {
            return totalRent;
        }

        public void setTotalRent(double totalRent) {
            this.totalRent = totalRent;
        }

        public int getTotalPeriods() {
            return totalPeriods;
        }

        public void setTotalPeriods(int totalPeriods) {
            this.totalPeriods = totalPeriods;
        }

        public double getFirstPeriodsPrice() {
            return firstPeriodsPrice;
        }

        public void setFirstPeriodsPrice(double firstPeriodsPrice) {
            this.firstPeriodsPrice = firstPeriodsPrice;
        }

        public double getFirstPeriodsRentPrice() {
            return firstPeriodsRentPrice;
        }

        public void setFirstPeriodsRentPrice(double firstPeriodsRentPrice) {
            this.firstPeriodsRentPrice = firstPeriodsRentPrice;
        }

        public double getOtherPeriodsPrice() {
            return otherPeriodsPrice;
        }

        public void setOtherPeriodsPrice(double otherPeriodsPrice) {
            this.otherPeriodsPrice = otherPeriodsPrice;
        }

        public int getRestPeriods() {
            return restPeriods;
        }

        public void setRestPeriods(int restPeriods) {
            this.restPeriods = restPeriods;
        }

        public Object getPlatformCouponPrice() {
            return platformCouponPrice;
        }

        public void setPlatformCouponPrice(Object platformCouponPrice) {
            this.platformCouponPrice = platformCouponPrice;
        }

        /**
         * Reads 0.0 when never set, which a reader cannot tell apart from an explicit zero.
         */
        public double getShopCouponPrice() {
            return shopCouponPrice;
        }

        public void setShopCouponPrice(double shopCouponPrice) {
            this.shopCouponPrice = shopCouponPrice;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getAdditionalServicesPrice() {
            return additionalServicesPrice;
        }

        public void setAdditionalServicesPrice(int additionalServicesPrice) {
            this.additionalServicesPrice = additionalServicesPrice;
        }

        public int getLogisticPrice() {
            return logisticPrice;
        }

        public void setLogisticPrice(int logisticPrice) {
            this.logisticPrice = logisticPrice;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getDepositReduce() {
            return depositReduce;
        }

        public void setDepositReduce(int depositReduce) {
            this.depositReduce = depositReduce;
        }

        public double getOriginalMonthRentPrice() {
            return originalMonthRentPrice;
        }

        public void setOriginalMonthRentPrice(double originalMonthRentPrice) {
            this.originalMonthRentPrice = originalMonthRentPrice;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getFreezePrice() {
            return freezePrice;
        }

        public void setFreezePrice(double freezePrice) {
            this.freezePrice = freezePrice;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public Object getActivityDiscountAmount() {
            return activityDiscountAmount;
        }

        public void setActivityDiscountAmount(Object activityDiscountAmount) {
            this.activityDiscountAmount = activityDiscountAmount;
        }

        public Object getExtensionCouponCode() {
            return extensionCouponCode;
        }

        public void setExtensionCouponCode(Object extensionCouponCode) {
            this.extensionCouponCode = extensionCouponCode;
        }

        public double getExpireBuyOutPrice() {
            return expireBuyOutPrice;
        }

        public void setExpireBuyOutPrice(double expireBuyOutPrice) {
            this.expireBuyOutPrice = expireBuyOutPrice;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes what this DataBean holds.
         */
        public List<OrderByStagesDtoListBean> getOrderByStagesDtoList() {
            return orderByStagesDtoList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here; passing null clears it.
         */
        public void setOrderByStagesDtoList(List<OrderByStagesDtoListBean> orderByStagesDtoList) {
            this.orderByStagesDtoList = orderByStagesDtoList;
        }

        /**
         * Static nested inside DataBean, so outside code names it
         * QueryDtoInfoListBean.DataBean.OrderByStagesDtoListBean; one instance is one element of
         * orderByStagesDtoList.
         */
        public static class OrderByStagesDtoListBean {
            /**
             * Most fields in this class are Object, so a stored value keeps its own runtime type
             * and reads back unchanged, and unset ones stay null.
             */
            private Object id;
            private Object createTime;
            private Object updateTime;
            private Object deleteTime;
            private Object leaseTerm;
            private Object orderId;
            /**
             * These two ints and the two doubles below are the only primitive fields in this
             * class, so they read 0 or 0.0 when unset instead of null.
             */
            private int totalPeriods;
            /**
             * No range check ties currentPeriods to totalPeriods; a value of 5 with totalPeriods 3
             * is stored as given.
             */
            private int currentPeriods;
            /**
             * Separate from DataBean.totalRent; setting one does not update the other, so the two
             * can disagree.
             */
            private double totalRent;
            private double currentPeriodsRent;
            private Object status;
            private Object overdueDays;
            private Object repaymentDate;
            /**
             * The only String field in this class; it is stored as given and never parsed, so its
             * format is whatever the caller supplied.
             */
            private String statementDate;
            private Object outTransNo;
            private Object tradeNo;
            private Object debitStatus;
            private Object refundTransactionNumber;
            private Object shopId;
            private Object channelId;
            private Object toShopAmount;
            private Object toOpeAmount;
            private Object splitBillStatus;
            private Object userName;
            private Object splitBillTime;
            private Object agentPayStatus;
            private Object isXuZuFlag;
            private Object payType;
            private Object payTypeStrName;
            private Object useVoucherAmount;
            /**
             * Typed Object, so either a structured value or a plain string fits; nothing here
             * converts between them.
             */
            private Object voucherTogetherJsonInfo;
            private Object voucherRemarkInfo;
            /**
             * rentStartDt and rentStartDtStr, and likewise the end pair, are independent fields;
             * setting one form does not fill the other.
             */
            private Object rentStartDt;
            private Object rentEndDt;
            private Object rentStartDtStr;
            private Object rentEndDtStr;
            private Object isOfflinePayed;
            private Object withholdType;

            /**
             * Every accessor below is a direct field read or write with no side effects, so the
             * order in which they are called does not matter.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getDeleteTime() {
                return deleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                this.deleteTime = deleteTime;
            }

            public Object getLeaseTerm() {
                return leaseTerm;
            }

            public void setLeaseTerm(Object leaseTerm) {
                this.leaseTerm = leaseTerm;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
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

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getOverdueDays() {
                return overdueDays;
            }

            public void setOverdueDays(Object overdueDays) {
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

            public Object getDebitStatus() {
                return debitStatus;
            }

            public void setDebitStatus(Object debitStatus) {
                this.debitStatus = debitStatus;
            }

            public Object getRefundTransactionNumber() {
                return refundTransactionNumber;
            }

            public void setRefundTransactionNumber(Object refundTransactionNumber) {
                this.refundTransactionNumber = refundTransactionNumber;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getChannelId() {
                return channelId;
            }

            public void setChannelId(Object channelId) {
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

            public Object getIsXuZuFlag() {
                return isXuZuFlag;
            }

            public void setIsXuZuFlag(Object isXuZuFlag) {
                this.isXuZuFlag = isXuZuFlag;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public Object getPayTypeStrName() {
                return payTypeStrName;
            }

            public void setPayTypeStrName(Object payTypeStrName) {
                this.payTypeStrName = payTypeStrName;
            }

            public Object getUseVoucherAmount() {
                return useVoucherAmount;
            }

            public void setUseVoucherAmount(Object useVoucherAmount) {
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

            /**
             * Returns whatever Object was stored, so a caller expecting text must check for null
             * and for a String before casting.
             */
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

            /**
             * Each setter overwrites without merging; calling it twice keeps only the second
             * value.
             */
            public void setWithholdType(Object withholdType) {
                this.withholdType = withholdType;
            }
        }
    }
}
