/*
 * Lists complaint types directly under data, each an id and a display name.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * The kinds of complaint a user can choose from.
 */
public class QueryComplaintsTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String, so keep it as text when passing it on.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
