/*
 * Holds a response envelope of status fields, error fields and a nested DataBean, where the
 * DataBean carries one order's agreement details: customer identity and contact, product and rent
 * figures, platform and shop legal details, delivery address and contract references. Every member
 * is a plain private field with a getter and setter pair, and nothing is validated, converted or
 * computed. A fresh instance therefore has null references and an httpStatus of 0 until its
 * setters are called, and DataBean is reached only through getData().
 */
package com.solvofen.zerorentsharing.bean;

public class QueryUserOrderAgreementBean {

    /**
     * rpcResult and responseType are free-form strings, and no constants for comparing them are
     * declared here, so callers decide which values count as success.
     */
    private String rpcResult;
    /**
     * httpStatus is a primitive int, so an unset status reads as 0 rather than null, and a caller
     * cannot tell a missing status from an explicit 0.
     */
    private int    httpStatus;
    private String responseType;
    /**
     * errorCode and errorMessage are typed Object, so any value can be stored. A caller that wants
     * text must check the type or use String.valueOf, which turns a null reference into the
     * four-character text "null".
     */
    private Object errorCode;
    private Object errorMessage;
    /**
     * data stays null until setData is called, so callers reading the nested order fields should
     * check getData() first to avoid a NullPointerException.
     */
    private DataBean data;
    /**
     * parentIdemSerialId is typed Object and is only stored and returned here, never read by any
     * other member.
     */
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
     * Static nested type, so it can be created without an outer instance. It holds 40 private
     * fields, each with a getter and setter pair that returns or overwrites the stored value as
     * is.
     */
    public static class DataBean {

        /**
         * The identity and contact strings userName, email, idNo and telephone are passed through
         * unchanged, with no format check or masking at this level.
         */
        private String userName;
        private String email;
        private String idNo;
        private String telephone;
        private String productName;
        private String skuTitle;
        /**
         * Money and period amounts are held as Strings, so arithmetic needs parsing first. For
         * example, Double.parseDouble("12.50") gives 12.5, while null throws NullPointerException
         * and non-numeric text throws NumberFormatException.
         */
        private String totalDeposit;
        private String originalRent;
        private String totalRent;
        private String totalPeriod;
        private String deposit;
        private String salePrice;
        /**
         * createTime is a String with no date format defined here, so turning it into a date is
         * left to the caller.
         */
        private String createTime;
        /**
         * platform and platformName are separate fields set independently, and nothing here keeps
         * them consistent with each other.
         */
        private String platformName;
        private String platformLicenseNo;
        private String platformLegalIdNo;
        private String platformLegalName;
        private String platformAddress;
        private String platform;
        private String company;
        /**
         * key is typed Object, so callers must check its runtime type before casting.
         */
        private Object key;
        /**
         * buyOutPrice and finalBuyOutPrice are independent strings, and no code here derives one
         * from the other.
         */
        private String buyOutPrice;
        private String channelId;
        private String finalBuyOutPrice;
        private String enterpriseName;
        private String businessLicenseNo;
        /**
         * signedPdf is typed Object, so its form is not fixed by this class and must be checked
         * with instanceof before any cast.
         */
        private Object signedPdf;
        private String shopLegalIdNo;
        private String shopLegalName;
        private String platformLocation;
        private String orderId;
        private String leaseTerm;
        /**
         * reciveAddress and reciveCity use this spelling in the field and in both accessors, so
         * renaming one means renaming the field, the getter and the setter together.
         */
        private String reciveAddress;
        private String reciveCity;
        /**
         * orderWithholdType is typed Object, unlike the string fields around it, and is only
         * stored and returned.
         */
        private Object orderWithholdType;
        /**
         * totalDays and totalPeriod are separate strings, and nothing here computes one from the
         * other.
         */
        private String totalDays;
        private String shopName;
        private String shopAddress;
        /**
         * shopServiceTel is typed Object, although telephone is a String, so reading it as text
         * needs a type check or String.valueOf.
         */
        private Object shopServiceTel;
        /**
         * contractNo is typed Object, so callers comparing or displaying it must handle non-string
         * values and null.
         */
        private Object contractNo;

        /**
         * The accessors below follow a different order from the field list, but each one touches
         * only the field of its own name.
         */
        public Object getContractNo() {
            return contractNo;
        }

        public void setContractNo(Object contractNo) {
            this.contractNo = contractNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public Object getShopServiceTel() {
            return shopServiceTel;
        }

        public void setShopServiceTel(Object shopServiceTel) {
            this.shopServiceTel = shopServiceTel;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReciveAddress() {
            return reciveAddress;
        }

        public void setReciveAddress(String reciveAddress) {
            this.reciveAddress = reciveAddress;
        }

        public String getReciveCity() {
            return reciveCity;
        }

        public void setReciveCity(String reciveCity) {
            this.reciveCity = reciveCity;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public String getTotalDeposit() {
            return totalDeposit;
        }

        public void setTotalDeposit(String totalDeposit) {
            this.totalDeposit = totalDeposit;
        }

        public String getOriginalRent() {
            return originalRent;
        }

        public void setOriginalRent(String originalRent) {
            this.originalRent = originalRent;
        }

        public String getTotalRent() {
            return totalRent;
        }

        public void setTotalRent(String totalRent) {
            this.totalRent = totalRent;
        }

        public String getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(String totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getPlatformLicenseNo() {
            return platformLicenseNo;
        }

        public void setPlatformLicenseNo(String platformLicenseNo) {
            this.platformLicenseNo = platformLicenseNo;
        }

        public String getPlatformLegalIdNo() {
            return platformLegalIdNo;
        }

        public void setPlatformLegalIdNo(String platformLegalIdNo) {
            this.platformLegalIdNo = platformLegalIdNo;
        }

        public String getPlatformLegalName() {
            return platformLegalName;
        }

        public void setPlatformLegalName(String platformLegalName) {
            this.platformLegalName = platformLegalName;
        }

        public String getPlatformAddress() {
            return platformAddress;
        }

        public void setPlatformAddress(String platformAddress) {
            this.platformAddress = platformAddress;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public String getBuyOutPrice() {
            return buyOutPrice;
        }

        public void setBuyOutPrice(String buyOutPrice) {
            this.buyOutPrice = buyOutPrice;
        }

        public String getFinalBuyOutPrice() {
            return finalBuyOutPrice;
        }

        public void setFinalBuyOutPrice(String finalBuyOutPrice) {
            this.finalBuyOutPrice = finalBuyOutPrice;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public void setBusinessLicenseNo(String businessLicenseNo) {
            this.businessLicenseNo = businessLicenseNo;
        }

        public String getShopLegalIdNo() {
            return shopLegalIdNo;
        }

        public void setShopLegalIdNo(String shopLegalIdNo) {
            this.shopLegalIdNo = shopLegalIdNo;
        }

        public String getShopLegalName() {
            return shopLegalName;
        }

        public void setShopLegalName(String shopLegalName) {
            this.shopLegalName = shopLegalName;
        }

        public String getPlatformLocation() {
            return platformLocation;
        }

        public void setPlatformLocation(String platformLocation) {
            this.platformLocation = platformLocation;
        }

        public String getLeaseTerm() {
            return leaseTerm;
        }

        public void setLeaseTerm(String leaseTerm) {
            this.leaseTerm = leaseTerm;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public Object getSignedPdf() {
            return signedPdf;
        }

        public void setSignedPdf(Object signedPdf) {
            this.signedPdf = signedPdf;
        }

        public Object getOrderWithholdType() {
            return orderWithholdType;
        }

        public void setOrderWithholdType(Object orderWithholdType) {
            this.orderWithholdType = orderWithholdType;
        }
    }
}
