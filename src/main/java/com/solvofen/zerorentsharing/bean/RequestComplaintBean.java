/*
 * Collects a complaint's fields through setters only. It has no getters, so it is built up and
 * then serialised as a whole.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Body of a complaint; serialised to JSON with these field names as keys.
 */
public class RequestComplaintBean {

    /**
     * Boxed Long rather than long, so an unset type stays null instead of becoming 0.
     */
    private Long typeId;
    private List<String> images;
    private String uid;
    private String telphone;
    private String content;
    private String orderId;
    private String name;

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setImages(List<String> images) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up in the body.
        this.images = images;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
