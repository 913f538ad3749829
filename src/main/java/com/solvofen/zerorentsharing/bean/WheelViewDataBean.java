package com.solvofen.zerorentsharing.bean;

/**
 * One entry of the wheel dialog: the id kept for the request and the name shown on the wheel.
 */
public class WheelViewDataBean {

    private String id;
    private String name;

    public WheelViewDataBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
