package com.solvofen.zerorentsharing.bean;

/**
 * Answer of the upload endpoint; data is the URL of the stored file.
 */
public class UploadBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
