/*
 * Holds the menu as data.records, one record per entry with icon, name, jump link and
 * classification code. Reaching a record takes null checks on both data and records.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Category menu of the home tab.
 */
public class QueryCategoryCollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String icon;
            private String name;
            private String jumpUrl;
            /**
             * classificationCode is text, so match it with equals rather than ==.
             */
            private String classificationCode;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getClassificationCode() {
                return classificationCode;
            }
        }
    }
}
