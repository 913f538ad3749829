/*
 * Holds the user's past search words as a data list, each entry carrying a single word string.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * 用户搜索词历史
 */
public class QueryUserWordHistoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String word;

        public String getWord() {
            return word;
        }
    }
}
