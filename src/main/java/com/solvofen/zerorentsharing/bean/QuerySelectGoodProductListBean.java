package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Pictures of the home tab's picks block, each with the link it opens.
 */
public class QuerySelectGoodProductListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String jumpUrl;
        private String imgSrc;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getImgSrc() {
            return imgSrc;
        }
    }
}
