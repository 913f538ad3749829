package com.solvofen.zerorentsharing.bean;

/**
 * Reply of appGetFaceAuthCertifyUrl: the certifyId handed to the Alipay verify SDK.
 */
public class GetFaceAuthCertifyUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String faceUrl;
        private String certifyId;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getCertifyId() {
            return certifyId;
        }
    }
}
