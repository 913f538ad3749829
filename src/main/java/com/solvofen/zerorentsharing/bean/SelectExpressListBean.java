package com.solvofen.zerorentsharing.bean;

/**
 * One express company; the list endpoint answers with a bare array of these.
 */
public class SelectExpressListBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
