/*
 * Collects the real-name submission through setters. It holds the address, order, product and SKU
 * ids, the user id, the person's name and ID number, and the URLs of the ID card's front and back
 * images.
 */
package com.solvofen.zerorentsharing.bean;

/**
 * Body of the real-name submit, turned into JSON by StringUtils.clzToJson.
 */
public class RequestRealNameAuthBean {

    /**
     * Every field is a String, addressId and skuId included, so unset ones stay null.
     * RequestSubmitOrderBean holds the same ids as ints.
     */
    private String addressId;
    private String orderId;
    private String productId;
    private String skuId;
    private String uid;
    private String userName;
    private String idCard;
    private String idCardBackUrl;
    private String idCardFrontUrl;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }
}
