/*
 * The tracking sits two levels down as data.result, which holds the carrier name and the tracking
 * lines; each line pairs a remark with its time. Any of data, result or list may be null.
 */
package com.solvofen.zerorentsharing.bean;

import java.util.List;

/**
 * Tracking of one shipment: the carrier and its tracking lines.
 */
public class QueryExpreeByOrderIdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private String company;
            private List<ListBean> list;

            public String getCompany() {
                return company;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String remark;
                /**
                 * datetime stays text and is not parsed here, so the lines keep the order they
                 * arrived in.
                 */
                private String datetime;

                public String getRemark() {
                    return remark;
                }

                public String getDatetime() {
                    return datetime;
                }
            }
        }
    }
}
